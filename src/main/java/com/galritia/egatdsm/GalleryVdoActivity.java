/*
 * Shows a screen with two tabs, photo galleries and videos, inside a drawer layout, with both
 * lists fetched through Retrofit. onCreate binds views with ButterKnife and derives cell sizes
 * from the screen width. It then either restores the gallery list, video model and selected tab
 * from the saved bundle or starts a request for each one that is missing, and onSaveInstanceState
 * writes the same three values back. Galleries are rendered into a GridLayout through an adapter
 * and videos are rendered as rows in a LinearLayout, and tapping an item opens a detail activity
 * with that item's fields as extras. One progress dialog is shared by both loads and is dismissed
 * only once galleryList is non-null. Flurry events record tab switches, each gallery cell as it is
 * built and each video tap.
 */
package com.galritia.egatdsm;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galritia.egatdsm.Utils.ScreenUtils;
import com.galritia.egatdsm.adapter.GridAddViewAdapter;
import com.galritia.egatdsm.api.Api;
import com.galritia.egatdsm.api.PicassoTrustAll;
import com.galritia.egatdsm.model.VdoModel;
import com.galritia.egatdsm.model.gallery.GalleryList;
import com.flurry.android.FlurryAgent;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Response;

public class GalleryVdoActivity extends AppCompatActivity {
    private static final String TAG = "GalleryVdoActivity";
    /**
     * 0 means the gallery tab and 1 the video tab. It is saved and restored so the chosen tab
     * survives recreation.
     */
    private int tabIndex = 0;

    /**
     * Null until loaded or restored. In onCreate, a null value triggers a network load instead of
     * a render.
     */
    GalleryList galleryList;
    VdoModel vdoModel;

    @InjectView(R.id.layout_gallerylist)
    LinearLayout li_gallery;
    @InjectView(R.id.layout_vdolist)
    LinearLayout li_vdo;
    @InjectView(R.id.layout_vdo_add)
    LinearLayout layout_vdo_add;
    @InjectView(R.id.main_content)
    DrawerLayout drawerLayout;

    @InjectView(R.id.grid_layout_add)
    GridLayout gridLayout;

    /**
     * Shared by loadGallery and loadVdo. showProgress reuses it while it is showing.
     */
    ProgressDialog progressDialog;
    @InjectView(R.id.gv_tv_gallery)
    TextView txtViewGalleryMenu;
    @InjectView(R.id.gv_tv_vdo)
    TextView txtViewVdoMenu;

    /**
     * Grid column count read from resources. It must be set before any gallery render, because
     * getView divides scW by it.
     */
    int column;

    ScreenUtils screenUtils;
    /**
     * w is half the screen width and h equals w, so cover images are resized to a square. scW is
     * the full width, which is split among the columns. Example: on a 1080 px screen, w = h = 540.
     */
    int w, h, scW;

    /**
     * An empty map passed with every Flurry event.
     */
    Map<String, String> flurryParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vdo_gallery);
        Api.getOkHttpClient();
        // Must follow setContentView so the ids resolve, and must precede every use of the bound
        // fields below.
        ButterKnife.inject(this);
        // Sets column before any render, which can happen synchronously below when a gallery list
        // is restored.
        initRecyclerView();

        // Starts on the gallery tab. video() switches afterwards if the restored tabIndex is 1.
        li_gallery.setVisibility(View.VISIBLE);
        li_vdo.setVisibility(View.GONE);
        screenUtils = new ScreenUtils(GalleryVdoActivity.this);

        // These sizes have to exist before setGallery, which may run a few lines below.
        w = screenUtils.getScreenWidth() / 2;
        h = w;
        scW = screenUtils.getScreenWidth();
        flurryParams = new HashMap<>();
        if (savedInstanceState != null) {
            tabIndex = savedInstanceState.getInt("tabIndex");
            galleryList = Parcels.unwrap(savedInstanceState.getParcelable("galleryList"));
            vdoModel = Parcels.unwrap(savedInstanceState.getParcelable("vdoModel"));
        }
        // Each model is handled on its own: a restored one is rendered at once and a missing one
        // is fetched. When both load, the second showProgress call only changes the message of the
        // dialog already showing.
        if (galleryList == null) {
            loadGallery();
        } else {
            setGallery();
        }
        if (vdoModel == null) {
            loadVdo();
        } else {
            setVideo();
        }
        // Only the video tab needs switching here, because the view visibilities were just set for
        // the gallery tab. This call also logs a tab event.
        if (tabIndex == 1) {
            video();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys match those read back in onCreate.
        outState.putInt("tabIndex", tabIndex);
        outState.putParcelable("galleryList", Parcels.wrap(galleryList));
        outState.putParcelable("vdoModel", Parcels.wrap(vdoModel));
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.ic_drawer)
    public void drawer() {
        // Opens the drawer from the END edge.
        drawerLayout.openDrawer(Gravity.END);
    }

    @OnClick(R.id.gv_tv_gallery)
    public void gall() {
        FlurryAgent.logEvent("menu_multimedia_tabs_gallery", flurryParams);
        li_gallery.setVisibility(View.VISIBLE);
        li_vdo.setVisibility(View.GONE);
        txtViewGalleryMenu.setBackgroundResource(R.drawable.gallery_btn_press);
        txtViewVdoMenu.setBackgroundResource(R.drawable.video_btn_rest);
        tabIndex = 0;
    }

    @OnClick(R.id.gv_tv_vdo)
    public void video() {
        FlurryAgent.logEvent("menu_multimedia_tabs_video", flurryParams);
        li_gallery.setVisibility(View.GONE);
        li_vdo.setVisibility(View.VISIBLE);
        txtViewGalleryMenu.setBackgroundResource(R.drawable.gallery_btn_rest);
        txtViewVdoMenu.setBackgroundResource(R.drawable.video_btn_press);
        tabIndex = 1;
    }

    public void initRecyclerView() {
        // Reads an integer resource, so the value can differ by device configuration.
        column = getResources().getInteger(R.integer.news_column);
    }

    public void loadGallery() {
        showProgress("Gallery");
        Call<GalleryList> call = Api.api_Gallery().getGalleryList(System.currentTimeMillis());
        call.enqueue(new retrofit.Callback<GalleryList>() {
            @Override
            public void onResponse(Response<GalleryList> response) {
                // A null body makes the response go through onFailure with the response message,
                // so the user sees the same error dialog as on a network failure.
                galleryList = response.body();
                if (galleryList == null) {
                    onFailure(new IOException(response.message()));
                    return;
                }
                // After this render, hideProgress can dismiss, because galleryList is now set.
                setGallery();
                hideProgress();
            }

            @Override
            public void onFailure(Throwable t) {
                // This leaves the dialog up, because galleryList is null whenever this path runs.
                hideProgress();
                // The dialog is not cancelable. "Exit" finishes this activity and those below it
                // with the same affinity. "Try again" restarts both loads, and setVideo clears old
                // rows first so a reload does not duplicate them.
                new AlertDialog.Builder(GalleryVdoActivity.this)
                        .setTitle("Error")
                        .setMessage("Please check your internet connection")
                        .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finishAffinity();
                            }
                        })
                        .setNegativeButton("Try again", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                loadGallery();
                                loadVdo();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .show();
            }
        });

    }

    private void setGallery() {
        addGalleryLayout(galleryList);
    }

    private void addGalleryLayout(final GalleryList galleryList) {
        // The anonymous adapter supplies the column count, the cell count and each cell's view.
        // renderView then builds the cells into gridLayout.
        GridAddViewAdapter gridAddViewAdapter = new GridAddViewAdapter(gridLayout) {

            @Override
            public int getColumn() {
                return column;
            }

            @Override
            protected View getView(final int position) {

                // Integer division: with 1000 px and 3 columns each cell is 333 px wide, and 1 px
                // is left over.
                int gridWid = scW / column;

                // Passing gridLayout as the parent without attaching it gives the view GridLayout
                // layout params, so the width can be set on the next lines before the adapter
                // places the view.
                View itemView = getLayoutInflater().inflate(R.layout.item_gallery_gridview, gridLayout, false);

                // Logged each time a cell is built, keyed by the item id, not when it is tapped.
                FlurryAgent.logEvent("gallery_["+galleryList.getData().getItems().get(position).getId()+"]", flurryParams);
                itemView.getLayoutParams().width = gridWid;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = galleryList.getData().getItems().get(position).getName();
                        String detail = galleryList.getData().getItems().get(position).getDetail();
                        // picUrl is the first picture's URL, or null when the item has no
                        // pictures.
                        int num = galleryList.getData().getItems().get(position).getPictures().size();
                        String picUrl = num > 0
                                ? galleryList.getData().getItems().get(position).getPictures().get(0).getPicture()
                                : null;
                        int checkActivity = 0;
                        Intent intent = new Intent(GalleryVdoActivity.this, GalleryActivity.class);
                        intent.putExtra("mainPosition", position);
                        intent.putExtra("title", title);
                        intent.putExtra("detail", detail);
                        intent.putExtra("num", num);
                        intent.putExtra("picUrl", picUrl);
                        // The whole list is parcelled along with the position, so the next
                        // activity gets every gallery, not just the tapped one.
                        intent.putExtra("galleryList", Parcels.wrap(galleryList));
                        intent.putExtra("checkActivity", checkActivity);
                        startActivity(intent);
                    }
                });

                ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progress_load_gallery);
                TextView txtViewTitle = (TextView) itemView.findViewById(R.id.ga_tv_title);
                TextView txtViewNum = (TextView) itemView.findViewById(R.id.gv_tv_num);
                ImageView imgViewIcon = (ImageView) itemView.findViewById(R.id.ga_img_cover);
                txtViewTitle.setText(galleryList.getData().getItems().get(position).getName());
                // With no pictures, no cover is loaded and the cell's progress bar is never
                // hidden.
                if (galleryList.getData().getItems().get(position).getPictures().size() > 0) {
                    PicassoTrustAll.getInstance(GalleryVdoActivity.this)
                            .load(galleryList.getData().getItems().get(position).getPictures().get(0).getPicture())
                            .centerCrop()
                            .resize(w, h)
                            .placeholder(R.drawable.load)
                            .into(imgViewIcon, new com.squareup.picasso.Callback() {

                                @Override
                                public void onSuccess() {
                                    // Each successful cover load tries to dismiss the shared
                                    // dialog, and galleryList is non-null here.
                                    hideProgress();
                                    if (progressBar != null)
                                        progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {
                                }
                            });
                }
                txtViewNum.setText(galleryList.getData().getItems().get(position).getPictures().size() + "");
                return itemView;
            }

            @Override
            protected int getCount() {
                // Returns the number of gallery items, which is the number of cells renderView
                // asks for.
                return galleryList.getData().getItems().size();
            }


        };

        gridAddViewAdapter.renderView();

    }

    public void loadVdo() {
        // Failures are ignored here, so a failed video load leaves the list empty and shows no
        // alert.
        showProgress("Video");
        Call<VdoModel> call = Api.api_Vdo().getVdoModel(System.currentTimeMillis());
        call.enqueue(new retrofit.Callback<VdoModel>() {

            @Override
            public void onResponse(Response<VdoModel> response) {
                vdoModel = response.body();
                if (vdoModel == null) {
                    // onFailure is empty, so a null body leaves vdoModel null.
                    onFailure(new IOException(response.message()));
                    return;
                }
                // Nothing dismisses the dialog here. That is left to the cover-image callbacks or
                // to the gallery path.
                setVideo();
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });

    }

    private void setVideo() {
        // Clears existing rows so a second load replaces the list instead of appending to it.
        layout_vdo_add.removeAllViews();
        for (int i = 0; i < vdoModel.getData().getItems().size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_vdo_listview, null);
            LinearLayout clickLayout = (LinearLayout) view.findViewById(R.id.vdo_click);
            TextView txtViewVdoTitle = (TextView) view.findViewById(R.id.vdo_title);
            TextView txtVdoDateAdd = (TextView) view.findViewById(R.id.vdo_detail);
            ImageView imgViewVdoCover = (ImageView) view.findViewById(R.id.vdo_img_cover);
            txtViewVdoTitle.setText(vdoModel.getData().getItems().get(i).getTitle());
            PicassoTrustAll.getInstance(GalleryVdoActivity.this).load(vdoModel.getData().getItems().get(i).getPicture()).into(imgViewVdoCover, new com.squareup.picasso.Callback() {

                @Override
                public void onSuccess() {
                    // As in the gallery grid, the dismissal still waits until galleryList is
                    // non-null.
                    hideProgress();
                }

                @Override
                public void onError() {
                }
            });

            String dateText = vdoModel.getData().getItems().get(i).getDate_add();
            // date_add is parsed as year-month-day and shown in the Thai locale as the day, the
            // full month name and the year, separated by double spaces. If parsing fails, the date
            // view keeps its layout text.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = format.parse(dateText);
                SimpleDateFormat fmtOut = new SimpleDateFormat("d  MMMM  yyyy", new Locale("th", "TH"));
                String getDate = fmtOut.format(date);

                Log.e("TAG", "onResponse date = " + date.getMonth());
                txtVdoDateAdd.setText(getDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The anonymous listener can capture only an effectively final local variable, not the
            // loop counter.
            final int finalI = i;
            clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged on tap, keyed by the video id.
                    FlurryAgent.logEvent("video_["+vdoModel.getData().getItems().get(finalI).getId()+"]", flurryParams);
                    String title = vdoModel.getData().getItems().get(finalI).getTitle();
                    String dateAdd = vdoModel.getData().getItems().get(finalI).getDate_add();
                    String detail = vdoModel.getData().getItems().get(finalI).getDetail();
                    String linkVdo = vdoModel.getData().getItems().get(finalI).getUrl();
                    int shareID = vdoModel.getData().getItems().get(finalI).getId();
                    Intent intent = new Intent(GalleryVdoActivity.this, VideoDetailActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("dateAdd", dateAdd);
                    intent.putExtra("detail", detail);
                    intent.putExtra("linkVdo", linkVdo);
                    intent.putExtra("shareID", shareID);
                    startActivity(intent);
                }
            });
            layout_vdo_add.addView(view);
        }
    }

    private void showProgress(String msg) {
        // If the dialog is already showing, only the message changes, to "<msg> Loading...".
        // Otherwise a new dialog shows a plain "Loading...", so the first caller's msg is never
        // displayed. In onCreate, for example, the text becomes "Video Loading..." once loadVdo
        // runs.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(msg + " Loading...");
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Power Hub");
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    private void hideProgress() {
        // Gating on galleryList means the dialog stays up until gallery data exists, even if the
        // video covers finish first.
        if (progressDialog != null && galleryList != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.addOrigin("GalleryVdoActivity","GalleryVdoActivity");
        // One Flurry session is opened per onStart and closed in onStop.
        FlurryAgent.onStartSession(this, Flurry.FLURRY_API_KEY);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity when it is destroyed
        // during a load.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
