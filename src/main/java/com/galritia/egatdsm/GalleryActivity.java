/*
 * Shows one gallery as a cover image, a title, a detail line, a picture count and a grid of
 * thumbnails, where tapping a cell opens GalleryDetailActivity. All input arrives as intent
 * extras, and checkActivity picks between two sources. The value 1 uses the event model for the
 * text and fetches the pictures by gallery id through Retrofit, then builds the grid from that
 * reply; any other value builds the grid from the wrapped gallery list. A progress dialog that
 * cannot be cancelled is shown in onCreate and dismissed when a grid is rendered, a thumbnail
 * loads, the fetch fails, or the activity is destroyed. Grid building waits for the cover image:
 * it starts 800 ms after the cover loads, or at once if the cover fails.
 */
package com.galritia.egatdsm;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galritia.egatdsm.Utils.ScreenUtils;
import com.galritia.egatdsm.adapter.GridAddViewAdapter;
import com.galritia.egatdsm.api.Api;
import com.galritia.egatdsm.api.PicassoTrustAll;
import com.galritia.egatdsm.model.EventModel;
import com.galritia.egatdsm.model.GalleryByIdModel;
import com.galritia.egatdsm.model.gallery.GalleryList;
import com.galritia.egatdsm.model.gallery.PictureList;

import java.io.IOException;

import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Response;

public class GalleryActivity extends AppCompatActivity {
    private String TAG = "GalleryActivity";
    @InjectView(R.id.gvm_tv_title)
    TextView gvm_tv_title;
    @InjectView(R.id.gvm_tv_detail)
    TextView gvm_tv_detail;
    @InjectView(R.id.gvm_tv_num)
    TextView gvm_tv_num;
    @InjectView(R.id.gvm_img_cover)
    ImageView gvm_img_cover;
    @InjectView(R.id.nd_ic_drawer)
    ImageView ic_drawer;
    @InjectView(R.id.main_content)
    DrawerLayout drawerLayout;
    @InjectView(R.id.grid_layout_add)
    GridLayout gridLayout;
    private RecyclerView mRecyclerViewGalleryActivity;
    private PictureList pictureList;
    Parcelable parcels;
    int column;
    int w, h;
    int scW, imgW, imgH;
    ScreenUtils screenUtils;
    ProgressDialog progressDialog;
    String detail, pictures, share;
    /**
     * mainPosition and mainPosi always hold the same index because onCreate copies one into the
     * other; addGalleryLayout reads both when it picks the item from galleryList.
     */
    int mainPosition, num, mainPosi;
    String title, picUrl, shareUrl;
    GalleryByIdModel galleryByIdModel;
    GalleryList galleryList;
    /**
     * Only the value 1 is tested, so any other value takes the gallery-list path, including 0 when
     * the extra is absent.
     */
    int checkActivity; // 1 = activity from event detail
    EventModel eventModel;
    String eventGalleryId;
    /**
     * These index first into the event model's data list and then into that entry's items.
     */
    int eventDetailMainPosition, eventDetailChildPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        Api.getOkHttpClient();
        // Injection must come after setContentView, because the views it looks up exist only once
        // the layout is inflated.
        ButterKnife.inject(this);
        // Every value below comes from the launching intent; getInt gives 0 for a missing key and
        // getString gives null.
        Bundle bundle = getIntent().getExtras();
        mainPosition = bundle.getInt("mainPosition");
        num = bundle.getInt("num");
        title = bundle.getString("title");
        detail = bundle.getString("detail");
        pictures = bundle.getString("pictures");
        picUrl = bundle.getString("picUrl");
        shareUrl = bundle.getString("shareUrl");
        share = bundle.getString("share");
        mainPosi = mainPosition;
        // Parcels.unwrap turns each wrapped extra back into its model; only one of galleryList or
        // eventModel is used, depending on checkActivity.
        galleryList = Parcels.unwrap(bundle.getParcelable("galleryList"));
        checkActivity = bundle.getInt("checkActivity");
        eventModel = Parcels.unwrap(bundle.getParcelable("eventModel"));
        eventDetailMainPosition = bundle.getInt("eventDetailMainPosition");
        eventDetailChildPosition = bundle.getInt("eventDetailChildPosition");
        eventGalleryId = bundle.getString("eventGalleryId");
        Log.e(TAG, "onCreate share from GalleryVdoActivity = " + share);
        // Each grid cell is square and one column wide, so a 1080 px screen with 3 columns gives w
        // = h = 360.
        column = getResources().getInteger(R.integer.gallery_column);
        screenUtils = new ScreenUtils(this);
        w = screenUtils.getScreenWidth() / column;
        h = w;
        scW = screenUtils.getScreenWidth();
        imgW = screenUtils.getScreenWidth();
        imgH = imgW;
        // The cover is resized to the full screen width and half that width plus 150 in height, so
        // a 1080 px screen gives 1080 x 690.
        final int imgCoverW = screenUtils.getScreenWidth();
        final int imgCoverH = imgCoverW;
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("EGAT DSM");
        progressDialog.setMessage("Gallery Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // On the event path the title and summary come from the chosen event item, and the picture
        // count is set later, when the fetch returns.
        if(checkActivity == 1) {
            gvm_tv_title.setText("" + eventModel.getData().get(eventDetailMainPosition).getItems().get(eventDetailChildPosition).getTopic());
            gvm_tv_detail.setText("" + eventModel.getData().get(eventDetailMainPosition).getItems().get(eventDetailChildPosition).getSummary());
            // When the event item has no cover picture, the fetch starts at once instead of
            // waiting for the cover callback.
            if (eventModel.getData().get(eventDetailMainPosition).getItems().get(eventDetailChildPosition).getPicture() == null) {
                LoadGalleryById();
            }
            PicassoTrustAll.getInstance(this)
                    .load(eventModel.getData().get(eventDetailMainPosition).getItems().get(eventDetailChildPosition).getPicture())
                    .resize(imgCoverW, (imgCoverH / 2) + 150)
                    .into(gvm_img_cover, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            // Picasso callbacks run on the main thread, so this Handler posts the
                            // delayed grid build back to the main thread after 800 ms.
                            final Handler handler= new Handler();
                            handler.postDelayed(new Runnable(){
                                @Override
                                public void run(){
                                    LoadGalleryById();
                                }
                            }, 800);
                        }

                        @Override
                        public void onError() {
                            // A failed cover still starts the fetch straight away, so the gallery
                            // appears even without a cover.
                            LoadGalleryById();
                        }
                    });
        } else {
            // On this path the count comes straight from the num extra, and the title comes from
            // the list item at mainPosi.
            gvm_tv_title.setText("" + galleryList.getData().getItems().get(mainPosi).getName());
            gvm_tv_detail.setText(detail);
            gvm_tv_num.setText(num + "");
            // With no cover URL, the grid is built at once instead of waiting for the cover
            // callback.
            if (picUrl == null) {
                addGalleryLayout(galleryList);
            }
            PicassoTrustAll.getInstance(GalleryActivity.this).load(picUrl)
                    .resize(imgCoverW, (imgCoverH / 2) + 150)
                    .into(gvm_img_cover, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            final Handler handler= new Handler();
                            handler.postDelayed(new Runnable(){
                                @Override
                                public void run(){
                                    addGalleryLayout(galleryList);
                                }
                            }, 800);
                        }

                        @Override
                        public void onError() {
                            // A failed cover still builds the grid straight away.
                            addGalleryLayout(galleryList);
                        }
                    });
        }
    }

    /**
     * Sends an asynchronous request for the gallery named by eventGalleryId, passing the current
     * time in milliseconds with it. On a reply with data it builds the grid and sets the count to
     * the number of pictures; on any other outcome it shows the retry dialog.
     */
    public void LoadGalleryById() {
        Call<GalleryByIdModel> call = Api.api_GalleryById().getGalleryListById(eventGalleryId, System.currentTimeMillis());
        call.enqueue(new retrofit.Callback<GalleryByIdModel>() {
            @Override
            public void onResponse(retrofit.Response<GalleryByIdModel> response) {
                GalleryByIdModel galleryByIdModel = response.body();
                // A reply with no body or no data is treated as a network failure by calling
                // onFailure with the response message, so the user sees the same retry dialog.
                if (galleryByIdModel == null || galleryByIdModel.getData() == null) {
                    onFailure(new IOException(response.message()));
                    return;
                }
                addGalleryLayoutFromEventDetail(galleryByIdModel);
                Log.d(TAG, "onResponse() returned: " + response.message());
                Log.d(TAG, "onResponse() returned: " + response.errorBody());
                Log.d(TAG, "onResponse() returned: " + response.raw());
                Log.d(TAG, "onResponse() returned: " + response.code());
                gvm_tv_num.setText(galleryByIdModel.getData().getPictures().size() + "");
            }

            @Override
            public void onFailure(Throwable t) {
                // The progress dialog is dismissed first so it does not sit under the alert. Exit
                // calls finishAffinity, which closes this activity and the ones below it in the
                // same task. Try again repeats the request without showing the progress dialog
                // again.
                progressDialog.dismiss();
                new AlertDialog.Builder(GalleryActivity.this)
                        .setTitle("Error")
                        .setMessage("Please check your internet connection")
                        .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finishAffinity();
                            }
                        })
                        .setNegativeButton("Try again", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LoadGalleryById();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .show();
            }
        });
    }
    @OnClick(R.id.nd_ic_drawer)
    public void drawer() {
        // Opens the drawer on the end side of the DrawerLayout, which is right in left-to-right
        // layouts.
        drawerLayout.openDrawer(Gravity.END);
    }

    @OnClick(R.id.vdo_btn_back)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down, so its window is not left
        // attached to a destroyed activity.
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Builds the grid from the gallery list through a GridAddViewAdapter over the injected
     * GridLayout. The adapter takes the column count, one cell view for each position, and the
     * picture count of the item at mainPosition. renderView fills the grid, and the progress
     * dialog is then dismissed whether or not any thumbnails have loaded.
     */
    private void addGalleryLayout(final GalleryList galleryList) {
        GridAddViewAdapter gridAddViewAdapter = new GridAddViewAdapter(gridLayout) {
            @Override
            public int getColumn() {
                return column;
            }

            @Override
            protected View getView(final int position) {
                // Each cell is one column wide, so 1080 / 3 = 360. The local named gridLayout
                // hides the field, and the field is reached as GalleryActivity.this.gridLayout.
                // Inflating with the parent but without attaching gives the cell GridLayout params
                // that can then be resized.
                int gridWid = scW / column;
                View gridLayout = getLayoutInflater()
                        .inflate(R.layout.item_gallery_gridview_main, GalleryActivity.this.gridLayout, false);
                gridLayout.getLayoutParams().width = gridWid;
                // Each cell captures its own picture's share URL, so the tap sends that picture's
                // URL rather than the activity's share extra.
                final String share = galleryList.getData().getItems().get(mainPosi).getPictures().get(position).getShareUrl();
                final int itemPositionGallery = position;
                gridLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // checkPo 0 marks this set of extras, which is the picture position, the
                        // item index and the whole wrapped gallery list. The event path sends 1
                        // with the fetched model instead.
                        int checkPo = 0;
                        Intent intent = new Intent(GalleryActivity.this, GalleryDetailActivity.class);
                        intent.putExtra("itemPositionGallery", itemPositionGallery);
                        intent.putExtra("mainPosi", mainPosi);
                        intent.putExtra("checkPo", checkPo);
                        intent.putExtra("share", share);
                        Log.e(TAG, "onClick addGalleryLayout share = " + share);
                        intent.putExtra("galleryList", Parcels.wrap(galleryList));
                        Log.e(TAG, "onClick itemPositionGallery = " + itemPositionGallery);
                        startActivity(intent);
                    }
                });
                final ProgressBar progressbar_item_gallery_activity = (ProgressBar) gridLayout.findViewById(R.id.progressbar_item_gallery_activity);
                final ImageView imgViewPicture = (ImageView) gridLayout.findViewById(R.id.gvm_img_picture);
                // The thumbnail is centre-cropped to the w by h cell size and shows a placeholder
                // while it loads. When it loads, the progress dialog is dismissed and the cell's
                // spinner is hidden if the layout has one; on error the placeholder and spinner
                // stay.
                PicassoTrustAll.getInstance(GalleryActivity.this).load(galleryList.getData().getItems().get(mainPosition).getPictures().get(position).getPicture())
                        .centerCrop().resize(w,h).placeholder(R.drawable.load)
                        .into(imgViewPicture, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                progressDialog.dismiss();
                                if (progressbar_item_gallery_activity != null) {
                                    progressbar_item_gallery_activity.setVisibility(View.GONE);
                                }
                            }
                            @Override
                            public void onError() {

                            }
                        });
                return gridLayout;
            }

            @Override
            protected int getCount() {
                // With zero pictures the grid stays empty, but the progress dialog is still
                // dismissed after rendering.
                return galleryList.getData().getItems().get(mainPosition).getPictures().size();
            }
        };
        gridAddViewAdapter.renderView();
        progressDialog.dismiss();
    }

    /**
     * Does the same as addGalleryLayout but reads the pictures from the fetched GalleryByIdModel,
     * so the cell count is the size of its picture list.
     */
    private void addGalleryLayoutFromEventDetail(final GalleryByIdModel galleryByIdModel) {
        GridAddViewAdapter gridAddViewAdapter = new GridAddViewAdapter(gridLayout) {
            @Override
            public int getColumn() {
                return column;
            }

            @Override
            protected View getView(final int position) {
                int gridWid = scW / column;
                View gridLayout = getLayoutInflater()
                        .inflate(R.layout.item_gallery_gridview_main, GalleryActivity.this.gridLayout, false);
                gridLayout.getLayoutParams().width = gridWid;

                gridLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // checkPo 1 tells the detail screen to read the fetched model and picture
                        // position. The share value sent here is the activity's share extra, the
                        // same for every cell, not a per-picture URL.
                        int checkPo = 1;
                        final int galleryByIdItemPosition = position;
                        Intent intent = new Intent(GalleryActivity.this, GalleryDetailActivity.class);
                        intent.putExtra("galleryByIdItemPosition", galleryByIdItemPosition);
                        intent.putExtra("checkPo", checkPo);
                        intent.putExtra("galleryByIdModel", Parcels.wrap(galleryByIdModel));
                        intent.putExtra("share", share);
                        Log.e(TAG, "onClick galleryByIdItemPosition = " + galleryByIdItemPosition);
                        startActivity(intent);
                    }
                });
                final ProgressBar progressbar_item_gallery_activity = (ProgressBar) gridLayout.findViewById(R.id.progressbar_item_gallery_activity);
                final ImageView imgViewPicture = (ImageView) gridLayout.findViewById(R.id.gvm_img_picture);
                // Each cell loads the picture at its position from the fetched reply, with the
                // same crop, size, placeholder and spinner handling as the gallery-list grid.
                PicassoTrustAll.getInstance(GalleryActivity.this).load(galleryByIdModel.getData().getPictures().get(position).getPicture())
                        .centerCrop().resize(w,h).placeholder(R.drawable.load)
                        .into(imgViewPicture, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                progressDialog.dismiss();
                                if (progressbar_item_gallery_activity != null) {
                                    progressbar_item_gallery_activity.setVisibility(View.GONE);
                                }
                            }
                            @Override
                            public void onError() {

                            }
                        });
                return gridLayout;
            }

            @Override
            protected int getCount() {
                Log.e(TAG, "getCount size = " + galleryByIdModel.getData().getPictures().size());
                return galleryByIdModel.getData().getPictures().size();
            }
        };
        gridAddViewAdapter.renderView();
        // Dismissing here covers a reply with no pictures, because then no thumbnail callback ever
        // runs.
        progressDialog.dismiss();
    }
}
