/*
 * Shows a screen with two tabs: a grid of news items and a list of expandable event categories,
 * each filled from a network model. onCreate binds the views, sizes items from the screen width,
 * and either restores the tab and both models from saved state or starts loadNews and LoadEvent.
 * Both loads share one progress dialog, which hideProgress dismisses only once newsModel and
 * eventModel are both set. setNews builds the grid through GridAddViewAdapter, and setEvent
 * inflates one ExpandableLayout row per category; tapping an item opens a detail activity with the
 * item's fields as extras. btnNews and btnEvent switch the visible panel and record tabIndex so it
 * survives recreation, while Flurry logs tab taps and runs a session between onStart and onStop.
 */
package com.galritia.egatdsm;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galritia.egatdsm.Utils.ScreenUtils;
import com.galritia.egatdsm.adapter.GridAddViewAdapter;
import com.galritia.egatdsm.api.Api;
import com.galritia.egatdsm.api.PicassoTrustAll;
import com.galritia.egatdsm.libs.ExpandableLayout;
import com.galritia.egatdsm.model.EventModel;
import com.galritia.egatdsm.model.NewsModel;
import com.flurry.android.FlurryAgent;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class NewsEventActivity extends AppCompatActivity {

    private static final String TAG = "NewsEventActivity";
    @InjectView(R.id.ne_tv_news)
    TextView ne_tv_news;
    @InjectView(R.id.ne_tv_event)
    TextView ne_tv_event;
    @InjectView(R.id.layout_listview)
    LinearLayout layout_listview;
    @InjectView(R.id.layout_exlistview)
    LinearLayout layout_exlistview;
    @InjectView(R.id.li_event_add)
    LinearLayout li_event_add;
    @InjectView(R.id.main_content)
    DrawerLayout drawerLayout;
    @InjectView(R.id.menu_tab_layout)
    LinearLayout menu_tab_layout;
    @InjectView(R.id.grid_layout_add)
    GridLayout gridLayout;

    /**
     * Single dialog shared by the news and event loads; showProgress reuses it while it is
     * showing, and onDestroy dismisses it.
     */
    ProgressDialog progressDialog;

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Rebuilt by each setEvent call and read by collapseAll; holds the ExpandableLayout of every
     * category row.
     */
    private ArrayList<ExpandableLayout> expandableLayoutsList;
    /**
     * Scratch field reused for each category row inflated in setEvent.
     */
    View view;

    NewsModel newsModel;
    EventModel eventModel;

    /**
     * w and h are half the screen width and size the news cover images; scW is the full width, and
     * column is the grid column count read from resources.
     */
    int w, h, rowHi, scW, column;
    /**
     * 0 for the news tab and 1 for the event tab; saved in onSaveInstanceState and used in
     * onCreate to reopen the event tab.
     */
    private int tabIndex = 0;

    ScreenUtils screenUtils;
    /**
     * Empty map passed as the parameters of every Flurry event.
     */
    Map<String, String> flurryParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_event);
        Api.getOkHttpClient();
        // Binding must come before any use of the injected fields below.
        ButterKnife.inject(this);
        initRecyclerView();
        screenUtils = new ScreenUtils(this);
        // Example: a 1080 px wide screen gives w = h = 540 for cover images and scW = 1080.
        w = screenUtils.getScreenWidth() / 2;
        h = w;
        scW = screenUtils.getScreenWidth();

        // Start on the news panel with the event sub-menu hidden, matching tabIndex 0.
        layout_listview.setVisibility(View.VISIBLE);
        layout_exlistview.setVisibility(View.GONE);
        menu_tab_layout.setVisibility(View.GONE);

        flurryParams = new HashMap<>();

        // A restored model skips the network request; only a null model is fetched again.
        if (savedInstanceState != null) {
            tabIndex = savedInstanceState.getInt("tabIndex");
            newsModel = Parcels.unwrap(savedInstanceState.getParcelable("newsModel"));
            eventModel = Parcels.unwrap(savedInstanceState.getParcelable("eventModel"));
        }

        if (newsModel == null) {
            loadNews();
        } else {
            setNews();
        }

        if (eventModel == null) {
            LoadEvent();
        } else {
            setEvent();
        }

        // The tab is switched after the content is set up; btnEvent also logs a Flurry tab event.
        if (tabIndex == 1) {
            btnEvent();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both models are stored so that recreation, such as a rotation, does not need to reload
        // them.
        outState.putInt("tabIndex", tabIndex);
        outState.putParcelable("newsModel", Parcels.wrap(newsModel));
        outState.putParcelable("eventModel", Parcels.wrap(eventModel));
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.tv_intent_web)
    public void intentWeb() {
        FlurryAgent.logEvent("menu_news_tab_event_subtab2", flurryParams);
        String link = "http://site.example/";
        // ACTION_VIEW hands the URL to whichever installed app handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }

    @OnClick(R.id.ic_drawer)
    public void drawer() {
        // Gravity.END opens the drawer attached to the end edge of drawerLayout.
        drawerLayout.openDrawer(Gravity.END);
    }

    public void initRecyclerView() {
        // Only reads the grid column count; getView divides scW by it to get the item width.
        column = getResources().getInteger(R.integer.news_column);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void loadNews() {
        showProgress("News");

        // The current time in milliseconds is passed with each request.
        Call<NewsModel> call = Api.api_loadNews().getNewsModel(System.currentTimeMillis());
        call.enqueue(new Callback<NewsModel>() {
            @Override
            public void onResponse(Response<NewsModel> response) {
                newsModel = response.body();
                // A response with no body, for example one with an error status, goes to the same
                // dialog as a network failure, with the response message as the exception text.
                if (newsModel == null) {
                    onFailure(new IOException(response.message()));
                    return;
                }
                setNews();
                // Dismisses the dialog only if eventModel has also arrived; otherwise the dialog
                // stays up for the event load.
                hideProgress();
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgress();
                // setCancelable(false) forces a choice: Exit ends every activity in this task via
                // finishAffinity, and Try again requests events and news again.
                new AlertDialog.Builder(NewsEventActivity.this)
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
                                LoadEvent();
                                loadNews();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .show();
            }
        });
    }

    private void setNews() {
        addNewsLayout(newsModel);
    }

    private void addNewsLayout(final NewsModel newsModel) {
        // The adapter gets its column count, per-position views and item count from these
        // overrides; renderView is then called on it to fill gridLayout.
        GridAddViewAdapter gridAddViewAdapter = new GridAddViewAdapter(gridLayout) {
            @Override
            public int getColumn() {
                return column;
            }

            @Override
            protected View getView(final int position) {
                // Example: scW 1080 and column 2 give items 540 px wide; integer division drops
                // any remainder.
                int gridWid = scW / column;

                // Create view / อ้างอิง 1 ชุดข้อมูล
                View itemView = getLayoutInflater().inflate(R.layout.item_ne_listview, gridLayout, false);

                //Set width ของ view
                itemView.getLayoutParams().width = gridWid;

                //Set click รายการ
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads from the newsModel parameter captured when the grid was built, at
                        // the position this view was made for.
                        String title = newsModel.getData().getItems().get(position).getTopic();
                        String summary = newsModel.getData().getItems().get(position).getSummary();
                        String detail = newsModel.getData().getItems().get(position).getDetail();
                        String picture = newsModel.getData().getItems().get(position).getPicture();
                        String share = newsModel.getData().getItems().get(position).getShareUrl();

                        Intent intent = new Intent(NewsEventActivity.this, NewsDetailActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("summary", summary);
                        intent.putExtra("detail", detail);
                        intent.putExtra("picture", picture);
                        intent.putExtra("share", share);
                        startActivity(intent);
                    }
                });

                // ดึง Control ต่าง ๆ มาใช้
                final TextView txtViewTitle = (TextView) itemView.findViewById(R.id.l_ne_tv_title);
                final ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar_news_item);
                final ImageView imgViewIcon = (ImageView) itemView.findViewById(R.id.l_ne_img_cover);

                //Load รูปปก
                PicassoTrustAll.getInstance(NewsEventActivity.this)
                        .load(newsModel.getData().getItems().get(position).getPicture())
                        .resize(w, h)
                        .centerCrop()
                        .placeholder(R.drawable.load)
                        .into(imgViewIcon, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                                // Show the title 300 ms after the cover has loaded
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        txtViewTitle.setText(newsModel.getData().getItems().get(position).getTopic());
                                        // Also calls hideProgress, which dismisses the dialog only
                                        // once both models are set.
                                        hideProgress();

                                        if (progressBar != null) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }
                                }, 300);
                            }

                            @Override
                            public void onError() {

                            }
                        });

                return itemView;
            }

            @Override
            protected int getCount() {
                return newsModel.getData().getItems().size();
            }
        };

        //render!
        gridAddViewAdapter.renderView();
    }

    /**
     * Holds the title, detail, cover and progress bar views of one item_ne_listview row, so
     * NewsAdapter binds them without repeated lookups.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtViewTitle, txtViewDetail;
        public ImageView imgViewIcon;
        public ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);

            txtViewTitle = (TextView) itemView.findViewById(R.id.l_ne_tv_title);
            txtViewDetail = (TextView) itemView.findViewById(R.id.l_ne_tv_detail);
            imgViewIcon = (ImageView) itemView.findViewById(R.id.l_ne_img_cover);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar_news_item);
        }
    }

    /**
     * RecyclerView adapter over the items of its own NewsModel reference; the row count, the
     * binding and the click handler all index the same items list.
     */
    public class NewsAdapter extends RecyclerView.Adapter<ViewHolder> {

        private NewsModel newsModel;

        public NewsAdapter(NewsModel newsModel) {
            this.newsModel = newsModel;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ne_listview, null);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked row's adapter position is taken from mRecyclerView, so it
                    // matches the item bound to that row.
                    int itemPosition = mRecyclerView.getChildAdapterPosition(v);
                    String title = newsModel.getData().getItems().get(itemPosition).getTopic();
                    String summary = newsModel.getData().getItems().get(itemPosition).getSummary();
                    String detail = newsModel.getData().getItems().get(itemPosition).getDetail();
                    String picture = newsModel.getData().getItems().get(itemPosition).getPicture();
                    String share = newsModel.getData().getItems().get(itemPosition).getShareUrl();

                    Intent intent = new Intent(NewsEventActivity.this, NewsDetailActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("summary", summary);
                    intent.putExtra("detail", detail);
                    intent.putExtra("picture", picture);
                    intent.putExtra("share", share);
                    // Unlike the grid click, this also passes the whole model, wrapped with
                    // Parcels.
                    intent.putExtra("newsModel", Parcels.wrap(newsModel));
                    startActivity(intent);
                }
            });

            ViewHolder viewHolder = new ViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Title and summary are set at bind time; the progress bar is hidden only when Picasso
            // reports success.
            holder.txtViewTitle.setText(newsModel.getData().getItems().get(position).getTopic());
            holder.txtViewDetail.setText(newsModel.getData().getItems().get(position).getSummary());
            PicassoTrustAll.getInstance(NewsEventActivity.this)
                    .load(newsModel.getData().getItems().get(position).getPicture())
                    .resize(w, h)
                    .centerCrop()
                    .placeholder(R.drawable.load)
                    .into(holder.imgViewIcon, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            if (holder.progressBar != null) {
                                holder.progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
        }

        @Override
        public int getItemCount() {
            // The item count comes straight from the model's list, so an empty list gives an empty
            // adapter.
            return newsModel.getData().getItems().size();
        }
    }

    //    ------------------------- Event Menu ---------------------------

    @OnClick(R.id.ne_tv_news)
    public void btnNews() {
        // Highlights the news button, shows the news grid, hides the event list and its sub-menu,
        // and sets tabIndex to 0 for saved state.
        FlurryAgent.logEvent("menu_news_tab_news", flurryParams);
        ne_tv_news.setBackgroundResource(R.drawable.news_btn_press);
        ne_tv_event.setBackgroundResource(R.drawable.event_btn_rest);

        layout_listview.setVisibility(View.VISIBLE);
        layout_exlistview.setVisibility(View.GONE);
        menu_tab_layout.setVisibility(View.GONE);
        tabIndex = 0;
    }

    @OnClick(R.id.ne_tv_event)
    public void btnEvent() {
        // Mirror of btnNews: highlights the event button, shows the event list with its sub-menu,
        // and sets tabIndex to 1.
        FlurryAgent.logEvent("menu_news_tab_event", flurryParams);
        ne_tv_news.setBackgroundResource(R.drawable.news_btn_rest);
        ne_tv_event.setBackgroundResource(R.drawable.event_btn_press);

        layout_listview.setVisibility(View.GONE);
        layout_exlistview.setVisibility(View.VISIBLE);
        menu_tab_layout.setVisibility(View.VISIBLE);
        tabIndex = 1;

    }

    @OnClick(R.id.tv_room)
    public void tvCheck() {
        // Only logs a Flurry event; the tap changes nothing on screen.
        FlurryAgent.logEvent("menu_news_tab_event_subtab1", flurryParams);
    }


    //---------------------------- Event ----------------------------//

    public void LoadEvent() {
        // Uses the same dialog as loadNews; if it is already showing, only its message changes to
        // the event text.
        showProgress("Event");

        Call<EventModel> call = Api.api_Event().getEventModel(System.currentTimeMillis());
        call.enqueue(new Callback<EventModel>() {
            @Override
            public void onResponse(Response<EventModel> response) {

                eventModel = response.body();
                // A missing body is treated as a failure and shows the error dialog with the
                // response message.
                if (eventModel == null) {
                    onFailure(new IOException(response.message()));
                    return;
                }
                setEvent();
                hideProgress();
            }

            @Override
            public void onFailure(Throwable t) {
                // Try again here repeats only the event request; Exit ends the task with
                // finishAffinity.
                new AlertDialog.Builder(NewsEventActivity.this)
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
                                LoadEvent();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .show();
            }
        });
    }


    private void setEvent() {

        // Clearing the old rows and starting a new list keeps a second call, such as after a
        // retry, from duplicating categories.
        li_event_add.removeAllViews();
        expandableLayoutsList = new ArrayList<>();

        // Example: a 1080 px wide screen loads each event cover at 1080 by 690, which is half the
        // width plus 150.
        int imgCoverW = screenUtils.getScreenWidth();
        int imgCoverH = imgCoverW;

        for (int i = 0; i < eventModel.getData().size(); i++) {

            //ดึง view ( view_event_row ) มาใช้
            view = getLayoutInflater().inflate(R.layout.view_event_row, null);

            LinearLayout layout_root_add_content = (LinearLayout) view.findViewById(R.id.layout_root_add_content);

            // Each category row's ExpandableLayout is kept in the list so that collapseAll and the
            // default-open step can reach it.
            ExpandableLayout expandableLayout = (ExpandableLayout) view.findViewById(R.id.row);
            expandableLayoutsList.add(expandableLayout);
            // Expanding any row calls collapseAll, which calls hide on every row in
            // expandableLayoutsList.
            expandableLayout.setExpandCallback(new ExpandableLayout.ExpandCallback() {
                @Override
                public void onExpand() {
                    collapseAll();
                }
            });

            TextView txtViewGroup = (TextView) view.findViewById(R.id.event_header_text);
            txtViewGroup.setText(eventModel.getData().get(i).getCategory_name());


            // A category with no items gets a single placeholder view instead of event rows.
            if (eventModel.getData().get(i).getItems().size() == 0) {
                RelativeLayout empty = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_event_empty, null);
                layout_root_add_content.addView(empty);

            } else {

                //หากมีข้อมูลภายใน category, ดึง view และเอาข้อมูลใส่
                for (int a = 0; a < eventModel.getData().get(i).getItems().size(); a++) {

                    RelativeLayout li_ev_root = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_event_content, null);

                    TextView txtViewTitle = (TextView) li_ev_root.findViewById(R.id.tv_event_title);
                    TextView txtViewSummary = (TextView) li_ev_root.findViewById(R.id.tv_event_summary);
                    ImageView imgViewCover = (ImageView) li_ev_root.findViewById(R.id.ev_img_cover);
                    TextView txtViewDay = (TextView) li_ev_root.findViewById(R.id.event_day);

                    txtViewTitle.setText(eventModel.getData().get(i).getItems().get(a).getTopic());
                    txtViewSummary.setText(eventModel.getData().get(i).getItems().get(a).getSummary());

                    // Event covers are resized without centerCrop, and the empty Picasso callbacks
                    // take no action on success or failure.
                    PicassoTrustAll.getInstance(this)
                            .load(eventModel.getData().get(i).getItems().get(a).getPicture())
                            .resize(imgCoverW, (imgCoverH / 2) + 150)
                            .into(imgViewCover, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {

                                }
                            });
                    Log.d(TAG, "setEvent() returned: " + eventModel.getData().get(i).getItems().get(a).getPicture());

                    String dateText = eventModel.getData().get(i).getItems().get(a).getEvent_date();
                    // The date text is parsed as year-month-day digits and reformatted as day,
                    // Thai-locale month name and year on three lines. A string that fails to parse
                    // throws ParseException, which is only printed, and the day text is left
                    // unset.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = format.parse(dateText);
                        SimpleDateFormat fmtOut = new SimpleDateFormat("d\nMMMM\nyyyy", new Locale("th", "TH"));
                        String getDate = fmtOut.format(date);
                        // Buddhist era offset, only logged
                        int year = date.getYear() + 543;
                        Log.e("TAG" + date.getYear(), "onResponse date = " + year);
                        txtViewDay.setText(getDate);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Final copies of the loop indices let the click listener read the same item
                    // later.
                    final int finalI = i;
                    final int finalA = a;
                    li_ev_root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String title = eventModel.getData().get(finalI).getItems().get(finalA).getTopic();
                            String summary = eventModel.getData().get(finalI).getItems().get(finalA).getSummary();
                            String detail = eventModel.getData().get(finalI).getItems().get(finalA).getDetail();
                            String imgCover = eventModel.getData().get(finalI).getItems().get(finalA).getPicture();
                            String share = eventModel.getData().get(finalI).getItems().get(finalA).getShareUrl();

                            Intent intent = new Intent(NewsEventActivity.this, EventDetailActivity.class);
                            intent.putExtra("title", title);
                            intent.putExtra("summary", summary);
                            intent.putExtra("detail", detail);
                            intent.putExtra("imgCover", imgCover);
                            // mainPo and childPo are the category and item indices into the
                            // wrapped eventModel sent alongside them.
                            intent.putExtra("mainPo", finalI);
                            intent.putExtra("childPo", finalA);
                            intent.putExtra("eventModel", Parcels.wrap(eventModel));
                            intent.putExtra("share", share);
                            Log.e(TAG, "onClick share = " + share);
                            NewsEventActivity.this.startActivity(intent);
                        }
                    });
                    layout_root_add_content.addView(li_ev_root);
                }
            }
            //add view ไปแสดงผล
            li_event_add.addView(view);
        }

        // The first category opens by default; with no categories, nothing is shown.
        if (expandableLayoutsList.size() > 0) {
            expandableLayoutsList.get(0).show();
        }

    }

    private void collapseAll() {
        for (ExpandableLayout expandableLayout : expandableLayoutsList) {
            expandableLayout.hide();
        }
    }

    /**
     * Updating the message on a dialog that is already showing means the second of two
     * back-to-back loads does not stack another dialog.
     */
    private void showProgress(String msg) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(msg + " Loading...");
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Power App");
            progressDialog.setMessage(msg + " Loading...");
            progressDialog.show();
        }
    }

    private void hideProgress() {
        // Both models must be non-null, so the dialog closes only after the later of the two loads
        // succeeds.
        if (progressDialog != null && newsModel != null && eventModel != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        // The Flurry session starts here and ends in onStop, so each visible period of the
        // activity is one session.
        FlurryAgent.addOrigin("NewsEventActivity", "NewsEventActivity");
        FlurryAgent.onStartSession(this, Flurry.FLURRY_API_KEY);

    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before destruction keeps it from outliving the activity's window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
