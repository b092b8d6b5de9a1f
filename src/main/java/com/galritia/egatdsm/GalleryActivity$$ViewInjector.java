/*
 * Looks up each required view in the given source through the ButterKnife finder, casts it and
 * stores it in the matching GalleryActivity field, and wires the drawer icon and back button
 * clicks to the activity's drawer and back methods.
 */
package com.galritia.egatdsm;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class GalleryActivity$$ViewInjector {
  /**
   * The text passed with each lookup names the field or method the view is needed for, and each
   * cast assumes the view under that id has the stated type.
   */
  public static void inject(ButterKnife.Finder finder, final GalleryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gvm_tv_title, "field 'gvm_tv_title'");
    target.gvm_tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.gvm_tv_detail, "field 'gvm_tv_detail'");
    target.gvm_tv_detail = (TextView) view;
    view = finder.findRequiredView(source, R.id.gvm_tv_num, "field 'gvm_tv_num'");
    target.gvm_tv_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.gvm_img_cover, "field 'gvm_img_cover'");
    target.gvm_img_cover = (ImageView) view;
    view = finder.findRequiredView(source, R.id.nd_ic_drawer, "field 'ic_drawer' and method 'drawer'");
    target.ic_drawer = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.drawer();
        }
      });
    view = finder.findRequiredView(source, R.id.main_content, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.grid_layout_add, "field 'gridLayout'");
    target.gridLayout = (GridLayout) view;
    // The back button is bound only for its click, so no field holds it and reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.vdo_btn_back, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Clears every view field that inject set, so the activity stops holding those views; click
   * listeners already set on the views stay in place.
   */
  public static void reset(GalleryActivity target) {
    target.gvm_tv_title = null;
    target.gvm_tv_detail = null;
    target.gvm_tv_num = null;
    target.gvm_img_cover = null;
    target.ic_drawer = null;
    target.drawerLayout = null;
    target.gridLayout = null;
  }
}
