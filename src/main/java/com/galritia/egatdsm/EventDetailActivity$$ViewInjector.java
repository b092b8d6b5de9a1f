/*
 * Connects EventDetailActivity to its layout. inject looks up ten views by id and casts them into
 * the activity's fields. It then attaches click listeners that forward the drawer icon, back
 * button, image button and share button to drawer(), back(), gallery() and share(). reset nulls
 * the ten fields but leaves the listeners attached.
 */
package com.galritia.egatdsm;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class EventDetailActivity$$ViewInjector {
  /**
   * target is final because each anonymous listener captures it and calls back into the activity.
   * source is what the finder searches, which is the activity itself when ButterKnife.inject(this)
   * is used.
   */
  public static void inject(ButterKnife.Finder finder, final com.galritia.egatdsm.EventDetailActivity target, Object source) {
    // view is reused for every lookup. Each cast assumes the layout declares that id with a
    // matching widget type; otherwise a ClassCastException is thrown here.
    View view;
    view = finder.findRequiredView(source, R.id.event_detail_tv_title, "field 'txtViewTitle'");
    target.txtViewTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.event_detail_tv_summary, "field 'txtViewSummary'");
    target.txtViewSummary = (TextView) view;
    view = finder.findRequiredView(source, R.id.event_detail_tv_sub_title, "field 'txtViewSubTitle'");
    target.txtViewSubTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.event_detail_tv_sub_summary, "field 'txtViewSubSummary'");
    target.txtViewSubSummary = (TextView) view;
    view = finder.findRequiredView(source, R.id.event_detail_tv_detail, "field 'txtViewDetail'");
    target.txtViewDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'txtViewDate'");
    target.txtViewDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.event_detail_img_cover, "field 'imgViewCover'");
    target.imgViewCover = (ImageView) view;
    view = finder.findRequiredView(source, R.id.main_content, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.image_layout, "field 'image_layout'");
    target.image_layout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = (TextView) view;
    // Method bindings keep no field, so only the listener refers back to the activity.
    view = finder.findRequiredView(source, R.id.ic_drawer, "method 'drawer'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.drawer();
        }
      });
    view = finder.findRequiredView(source, R.id.vdo_btn_back, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.event_detail_btn_image, "method 'gallery'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.gallery();
        }
      });
    view = finder.findRequiredView(source, R.id.event_detail_btn_share, "method 'share'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.share();
        }
      });
  }

  /**
   * After reset, the activity's view fields are null. Any code that touches them must run before
   * this or check for null.
   */
  public static void reset(com.galritia.egatdsm.EventDetailActivity target) {
    target.txtViewTitle = null;
    target.txtViewSummary = null;
    target.txtViewSubTitle = null;
    target.txtViewSubSummary = null;
    target.txtViewDetail = null;
    target.txtViewDate = null;
    target.imgViewCover = null;
    target.drawerLayout = null;
    target.image_layout = null;
    target.tv_month = null;
  }
}
