/*
 * Shows a swipeable pager of one gallery's pictures with a one-based position counter, title and
 * detail text, and buttons to save, share, open a side drawer or close. The intent's checkPo extra
 * picks the source: 0 reads an item of a parcelled GalleryList, 1 reads a parcelled
 * GalleryByIdModel. onCreate runs ButterKnife before touching any view field, builds one inflated
 * page per picture into a SliderAdapter and records the current page index, which save later
 * reads. Saving loads the picture through Picasso, writes a PNG on a worker thread and registers
 * the file with the media store.
 */
package com.galritia.egatdsm;

import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galritia.egatdsm.Utils.ScreenUtils;
import com.galritia.egatdsm.adapter.SliderAdapter;
import com.galritia.egatdsm.api.PicassoTrustAll;
import com.galritia.egatdsm.model.GalleryByIdModel;
import com.galritia.egatdsm.model.gallery.GalleryList;
import com.flurry.android.FlurryAgent;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.parceler.Parcels;

public class GalleryDetailActivity extends AppCompatActivity {

    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.gad_tv_count)
    TextView tvCount;
    @InjectView(R.id.gad_tv_size)
    TextView tvSize;
    @InjectView(R.id.gad_tv_title)
    TextView tvTitle;
    @InjectView(R.id.gad_tv_detail)
    TextView tvDetail;
    @InjectView(R.id.save_layout)
    RelativeLayout save_layout;
    @InjectView(R.id.main_content)
    DrawerLayout drawerLayout;
    /**
     * txtTitleShare is filled in onCreate from the model's name and handed to ShareActivity by
     * share(); imgLink is set only inside share().
     */
    String imgLink, txtTitleShare;

    /**
     * checkPo 0 uses galleryList with mainPosi as the item index, and 1 uses galleryByIdModel; any
     * other value leaves both models null and builds no pages.
     */
    int itemPosition, mainPosi, checkPo, itemPositionEvent;
    int lastPo = 1;

    private String TAG = "GalleryDetailActivity";

    GalleryList galleryList;
    GalleryByIdModel galleryByIdModel;
    SliderAdapter sliderAdapter;
    ScreenUtils screenUtils;
    int screenWidth;
    int screenHeight;
    private static Bitmap bmp;
    String share;

    int eventDetailMainPosition;

    /**
     * In mode 0 itemPositionGallery is both the start page and the current page. In mode 1
     * galleryByIdItemPosition is only the start page, and itemPositionEvent tracks the current
     * one.
     */
    int itemPositionGallery;
    int galleryByIdItemPosition;

    private FileOutputStream fos;
    /**
     * Picasso keeps only a weak reference to a Target, so storing it in this field keeps the save
     * callback reachable while the load runs.
     */
    private Target saveTarget;
    Parcelable parcels;

    Map<String, String> flurryParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gallery_detail);
        ButterKnife.inject(GalleryDetailActivity.this);

        // The save confirmation overlay starts fully transparent; save() fades it in and back out.
        save_layout.setAlpha(0);

        screenUtils = new ScreenUtils(GalleryDetailActivity.this);
        screenWidth = screenUtils.getScreenWidth();
        // Height is set equal to width, giving a square area.
        screenHeight = screenWidth;

        // getExtras returns null when the intent carries no extras, in which case the first getInt
        // throws.
        Bundle bundle = getIntent().getExtras();
        itemPosition = bundle.getInt("itemPosition");
        mainPosi = bundle.getInt("mainPosi");
        checkPo = bundle.getInt("checkPo");
        share = bundle.getString("share");
        itemPositionGallery = bundle.getInt("itemPositionGallery");
        galleryByIdItemPosition = bundle.getInt("galleryByIdItemPosition");
        // This reads the same key as the line above, so in mode 1 the tracked current page starts
        // at the same index as the start page.
        itemPositionEvent = bundle.getInt("galleryByIdItemPosition");
        sliderAdapter = new SliderAdapter();

        Log.e(TAG, "onCreate out share = " + share);
        Log.e(TAG, "onCreate itemPositionEvent =" + itemPositionEvent);
        Log.e(TAG, "onCreate itemPositionGallery = " + itemPositionGallery);

        if (checkPo == 0) {
            // Converts the zero-based page index to the one-based counter text, e.g. index 2 shows
            // "3".
            int po = itemPositionGallery + 1;
            galleryList = Parcels.unwrap(bundle.getParcelable("galleryList"));
            tvCount.setText("" + po);
            Log.e(TAG, "onCreate itemPositionEvent = " + itemPositionGallery);
            // The size label is the total picture count of the selected item, so the counter reads
            // e.g. 3 of 10.
            tvSize.setText("" + galleryList.getData().getItems().get(mainPosi).getPictures().size());
            setGalleryDetail();
            txtTitleShare = galleryList.getData().getItems().get(mainPosi).getName();

            for (int i = 0; i < galleryList.getData().getItems().get(mainPosi).getPictures().size(); i++) {
                LinearLayout li_gda_content = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_gda_content_add, null);
                ImageView imgGdaCover = (ImageView) li_gda_content.findViewById(R.id.imgGdaCover);
                PicassoTrustAll.getInstance(GalleryDetailActivity.this).load(galleryList.getData().getItems().get(mainPosi).getPictures().get(i).getPicture())
                        .into(imgGdaCover);

                Log.e(TAG, "onCreate gallery link share = " + share);

                // The anonymous listener needs an effectively final copy of i; each page then
                // opens its own picture full screen.
                final int finalI = i;
                li_gda_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String image = galleryList.getData().getItems().get(mainPosi).getPictures().get(finalI).getPicture();
                        Intent intent = new Intent(GalleryDetailActivity.this, FullScreenImage.class);
                        intent.putExtra("image", image);
                        startActivity(intent);
                    }
                });
                // Pages are added in picture order, so pager page i always matches picture i of
                // the model.
                sliderAdapter.addView(li_gda_content);
            }
            viewPager.setAdapter(sliderAdapter);
            // The start page is set after the adapter, because before that the pager has no pages
            // to select.
            viewPager.setCurrentItem(itemPositionGallery);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps itemPositionGallery on the visible page so save() downloads that
                    // picture. Title and detail stay unchanged because all pages belong to one
                    // item.
                    itemPositionGallery = position;
                    int po = position + 1;
                    tvCount.setText("" + po);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else if (checkPo == 1) {
            int po = galleryByIdItemPosition + 1;
            galleryByIdModel = Parcels.unwrap(bundle.getParcelable("galleryByIdModel"));
            tvCount.setText("" + po);
            tvSize.setText("" + galleryByIdModel.getData().getPictures().size());
            setEventDetail();
            txtTitleShare = galleryByIdModel.getData().getName();


            for (int i = 0; i < galleryByIdModel.getData().getPictures().size(); i++) {
                LinearLayout li_gda_content = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_gda_content_add, null);
                ImageView imgGdaCover = (ImageView) li_gda_content.findViewById(R.id.imgGdaCover);
                PicassoTrustAll.getInstance(GalleryDetailActivity.this).load(galleryByIdModel.getData().getPictures().get(i).getPicture())
                        .into(imgGdaCover);

                Log.e(TAG, "onCreate event link share = " + share);

                final int finalI = i;
                li_gda_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String image = galleryByIdModel.getData().getPictures().get(finalI).getPicture();
                        Intent intent = new Intent(GalleryDetailActivity.this, FullScreenImage.class);
                        intent.putExtra("image", image);
                        startActivity(intent);
                    }
                });

                sliderAdapter.addView(li_gda_content);
            }
            viewPager.setAdapter(sliderAdapter);
            // galleryByIdItemPosition itself is never updated after this; swipes change
            // itemPositionEvent instead.
            viewPager.setCurrentItem(galleryByIdItemPosition);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Within this branch checkPo is 1, so the else path runs: it updates
                    // itemPositionEvent for save() and rewrites title and detail from the same
                    // model.
                    if (checkPo == 0) {
                        itemPositionGallery = position;
                        setGalleryDetail();
                    } else {
                        itemPositionEvent = position;
                        setEventDetail();
                    }

                    int po = position + 1;
                    tvCount.setText("" + po);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }


    /**
     * Reads only the mainPosi item, so the text is the same for every picture in that gallery.
     */
    private void setGalleryDetail() {
        tvTitle.setText(galleryList.getData().getItems().get(mainPosi).getName());
        tvDetail.setText(galleryList.getData().getItems().get(mainPosi).getDetail());
    }

    /**
     * Same as setGalleryDetail but for the single gallery held by galleryByIdModel.
     */
    private void setEventDetail() {
        tvTitle.setText(galleryByIdModel.getData().getName());
        tvDetail.setText(galleryByIdModel.getData().getDetail());
    }


    @OnClick(R.id.ic_drawer)
    public void drawer() {
        // Opens the drawer from the end edge, which is the right side in left-to-right layouts.
        drawerLayout.openDrawer(Gravity.END);
    }


    @OnClick(R.id.nd_btn_save)
    public void save() {

        // Both branches log an event carrying the picture id and download the current page's
        // picture. The file name is the gallery name, an underscore and the picture id, e.g. name
        // "Trip" and id 42 give "Trip_42.png".
        if (checkPo == 0) {

            FlurryAgent.logEvent("gallery_save_[" + galleryList.getData().getItems().get(mainPosi).getPictures().get(itemPositionGallery).getId()+"]", flurryParams);

            file_download(galleryList.getData().getItems().get(mainPosi).getPictures().get(itemPositionGallery).getPicture()
                    , galleryList.getData().getItems().get(mainPosi).getName() + "_" + galleryList.getData().getItems().get(mainPosi).getPictures().get(itemPositionGallery).getId());

            // Eight alpha keyframes over 1000 ms split into seven segments of about 143 ms.
            // Opacity reaches 1 at about 286 ms, holds until about 714 ms, then falls through 0.5
            // at about 857 ms back to 0.
            ObjectAnimator anim = ObjectAnimator.ofFloat(save_layout, "alpha", 0f, .5f, 1f, 1f, 1f, 1f, .5f, 0f);
            anim.setDuration(1000);
            anim.start();

        } else if (checkPo == 1) {

            // Here the animation starts before the download, which makes no difference because the
            // download finishes asynchronously either way.
            FlurryAgent.logEvent("gallery_event_save_[" + galleryByIdModel.getData().getPictures().get(itemPositionEvent).getId()+"]", flurryParams);

            ObjectAnimator anim = ObjectAnimator.ofFloat(save_layout, "alpha", 0f, .5f, 1f, 1f, 1f, 1f, .5f, 0f);
            anim.setDuration(1000);
            anim.start();


            file_download(galleryByIdModel.getData().getPictures().get(itemPositionEvent).getPicture()
                    , galleryByIdModel.getData().getName() + "_" + galleryByIdModel.getData().getPictures().get(itemPositionEvent).getId());

        }


    }

    // Loads the image and writes it as PNG into EGATDSM on external storage, then registers it with the gallery
    public void file_download(String url, final String attachmentFileName) {

        // Any picture URL reaches disk only through the onBitmapLoaded callback below.
        PicassoTrustAll.getInstance(this).load(url)
                .into(saveTarget = new Target() {
                          @Override
                          public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                              // Picasso delivers onBitmapLoaded on the main thread, so the
                              // compression and file write are moved to a new thread.
                              new Thread(new Runnable() {
                                  @Override
                                  public void run() {


                                      // The folder sits under the external storage root; mkdirs
                                      // returning false when it already exists is ignored.
                                      File direct = new File(Environment.getExternalStorageDirectory() + "/EGATDSM/");

                                      direct.mkdirs();

                                      File file = new File(direct, attachmentFileName + ".png");

                                      try {
                                          // A name that resolves outside the folder, e.g. one
                                          // containing "../", makes the canonical path fail this
                                          // prefix test, and the method returns without writing.
                                          if (!file.getCanonicalPath().startsWith(direct.getCanonicalPath() + File.separator)) {
                                              return;
                                          }
                                          FileOutputStream out = new FileOutputStream(file);
                                          try {
                                              // PNG is lossless, so the quality argument 90 has no
                                              // effect on the output.
                                              bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                                              out.flush();
                                          } finally {
                                              // The stream is closed even if compress or flush
                                              // throws.
                                              out.close();
                                          }
                                          // The file is registered only after a complete write.
                                          // The call runs on the worker thread.
                                          addImageToGallery(file);
                                      } catch (FileNotFoundException e) {
                                          // Write errors are only printed; the confirmation
                                          // animation has already played regardless.
                                          e.printStackTrace();
                                      } catch (IOException e) {
                                          e.printStackTrace();
                                      }

                                  }
                              }).start();

                          }

                          @Override
                          public void onBitmapFailed(Drawable errorDrawable) {
                          }

                          @Override
                          public void onPrepareLoad(Drawable placeHolderDrawable) {

                          }
                      }

                );

    }


    @OnClick(R.id.nd_btn_share)
    public void share() {
        Intent intent = new Intent(GalleryDetailActivity.this, ShareActivity.class);
        if (checkPo == 0) {
            // The shared image is always picture index 0 of the gallery, not the page currently
            // visible.
            imgLink = galleryList.getData().getItems().get(mainPosi).getPictures().get(0).getPicture();
            intent.putExtra("share", share);
            intent.putExtra("txtTitleShare", txtTitleShare);
            intent.putExtra("imgLink", imgLink);
            startActivity(intent);
            Log.e(TAG, "share 0 = " + share);
        } else if (checkPo == 1) {
            imgLink = galleryByIdModel.getData().getPictures().get(0).getPicture();
            intent.putExtra("share", share);
            intent.putExtra("txtTitleShare", txtTitleShare);
            intent.putExtra("imgLink", imgLink);
            startActivity(intent);
            Log.e(TAG, "share 1 = " + share);
        }

    }


    @OnClick(R.id.btn_back)
    public void back() {
        // Closes this screen and returns to whichever activity launched it.
        finish();
    }


    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.addOrigin("GalleryDetailActivity","GalleryDetailActivity");
        // The analytics session opened here is paired with onEndSession in onStop.
        FlurryAgent.onStartSession(this, Flurry.FLURRY_API_KEY);


    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    public void addImageToGallery(File filePath) {
        // Below API 21 a media store row is inserted with the absolute path, PNG MIME type and
        // current time. From 21 on, a media scanner broadcast for the file URI is sent instead.
        if (Build.VERSION.SDK_INT < 21) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.MediaColumns.DATA, filePath.getAbsolutePath());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(filePath)));
        }
    }

}
