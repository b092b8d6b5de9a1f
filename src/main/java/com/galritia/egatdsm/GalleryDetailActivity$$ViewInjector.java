/*
 * Binds GalleryDetailActivity's views and click handlers from a layout source. inject looks up
 * each required view by resource id and casts it into the matching activity field. It also
 * attaches listeners to four more ids that forward to the activity's drawer, save, share and back
 * methods. reset nulls the seven view fields again.
 */
package com.galritia.egatdsm;

import android.view.View;

import butterknife.ButterKnife;

public class GalleryDetailActivity$$ViewInjector {
  /**
   * inject must run after the layout holding these ids is in place, because every lookup here is
   * required rather than optional.
   */
  public static void inject(ButterKnife.Finder finder, final com.galritia.egatdsm.GalleryDetailActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted description names the field or
    // method in that failure message.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    // Each cast assumes the layout declares that id with this exact view type; a different widget
    // type throws ClassCastException here.
    target.viewPager = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.gad_tv_count, "field 'tvCount'");
    target.tvCount = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.gad_tv_size, "field 'tvSize'");
    target.tvSize = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.gad_tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.gad_tv_detail, "field 'tvDetail'");
    target.tvDetail = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.save_layout, "field 'save_layout'");
    target.save_layout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.main_content, "field 'drawerLayout'");
    target.drawerLayout = (android.support.v4.widget.DrawerLayout) view;
    // These four ids are only given listeners and are not stored in fields, so reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.ic_drawer, "method 'drawer'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.drawer();
        }
      });
    view = finder.findRequiredView(source, R.id.nd_btn_save, "method 'save'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.save();
        }
      });
    view = finder.findRequiredView(source, R.id.nd_btn_share, "method 'share'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.share();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the field references are cleared; listeners attached by inject stay on their views.
   */
  public static void reset(com.galritia.egatdsm.GalleryDetailActivity target) {
    target.viewPager = null;
    target.tvCount = null;
    target.tvSize = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.save_layout = null;
    target.drawerLayout = null;
  }
}
