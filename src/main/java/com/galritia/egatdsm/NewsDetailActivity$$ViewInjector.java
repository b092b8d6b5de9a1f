/*
 * Binds NewsDetailActivity's layout views to its fields and wires its three header buttons to its
 * methods. inject looks each id up through the Finder on the given source and casts the view to
 * the field's type. For the drawer, back and share buttons it installs click listeners that call
 * drawer, back or share on the target. reset nulls the seven view fields only, and leaves those
 * listeners on the views.
 */
package com.galritia.egatdsm;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewsDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galritia.egatdsm.NewsDetailActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field or method in that failure message.
    view = finder.findRequiredView(source, R.id.nd_tv_title, "field 'nd_tv_title'");
    target.nd_tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.nd_tv_summary, "field 'nd_tv_summary'");
    target.nd_tv_summary = (TextView) view;
    view = finder.findRequiredView(source, R.id.nd_img_cover, "field 'nd_img_cover'");
    target.nd_img_cover = (ImageView) view;
    view = finder.findRequiredView(source, R.id.nd_tv_sub_title, "field 'nd_tv_sub_title'");
    target.nd_tv_sub_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.nd_tv_sub_summary, "field 'nd_tv_sub_summary'");
    target.nd_tv_sub_summary = (TextView) view;
    view = finder.findRequiredView(source, R.id.nd_tv_detail, "field 'nd_tv_detail'");
    target.nd_tv_detail = (TextView) view;
    // The drawer field is looked up under main_content, so the layout must declare that id on a
    // DrawerLayout or this cast fails.
    view = finder.findRequiredView(source, R.id.main_content, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.ic_drawer, "method 'drawer'");
    // The listener ignores the clicked view and only forwards to the target; target is final so
    // the anonymous class can capture it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.drawer();
        }
      });
    view = finder.findRequiredView(source, R.id.vdo_btn_back, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.nd_btn_share, "method 'share'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.share();
        }
      });
  }

  /**
   * Only the view fields are cleared, so the click listeners set in inject keep a reference to the
   * target through their views.
   */
  public static void reset(com.galritia.egatdsm.NewsDetailActivity target) {
    target.nd_tv_title = null;
    target.nd_tv_summary = null;
    target.nd_img_cover = null;
    target.nd_tv_sub_title = null;
    target.nd_tv_sub_summary = null;
    target.nd_tv_detail = null;
    target.drawerLayout = null;
  }
}
