/*
 * Binds views from a source into GalleryVdoActivity's fields and forwards clicks to its tab and
 * drawer methods. inject must run after the layout holding these ids is set, and reset clears the
 * bound view fields afterwards.
 */
package com.galritia.egatdsm;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class GalleryVdoActivity$$ViewInjector {
  /**
   * Each findRequiredView fails if its id is missing, and the quoted text names the field or
   * method in that error. The target is final so the listeners below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final GalleryVdoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_gallerylist, "field 'li_gallery'");
    target.li_gallery = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_vdolist, "field 'li_vdo'");
    target.li_vdo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_vdo_add, "field 'layout_vdo_add'");
    target.layout_vdo_add = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.gv_tv_gallery, "field 'txtViewGalleryMenu' and method 'gall'");
    target.txtViewGalleryMenu = (TextView) view;
    // Clicks on the gallery tab label go to gall(), the same method the activity marks with
    // @OnClick.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.gall();
        }
      });
    view = finder.findRequiredView(source, R.id.gv_tv_vdo, "field 'txtViewVdoMenu' and method 'video'");
    target.txtViewVdoMenu = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.video();
        }
      });
    view = finder.findRequiredView(source, R.id.main_content, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.grid_layout_add, "field 'gridLayout'");
    target.gridLayout = (GridLayout) view;
    // The drawer icon has no field, so only its click is bound, to drawer().
    view = finder.findRequiredView(source, R.id.ic_drawer, "method 'drawer'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.drawer();
        }
      });
  }
  /**
   * Nulls the seven view fields set by inject. The listeners stay on the views.
   */
  public static void reset(GalleryVdoActivity target) {
    target.li_gallery = null;
    target.li_vdo = null;
    target.layout_vdo_add = null;
    target.txtViewGalleryMenu = null;
    target.txtViewVdoMenu = null;
    target.drawerLayout = null;
    target.gridLayout = null;
  }
}
