/*
 * Binds ProjectActivity's row container, drawer layout and cover image to its fields and makes the
 * drawer button call target.drawer(); reset nulls those three fields.
 */
package com.galritia.egatdsm;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class ProjectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galritia.egatdsm.ProjectActivity target, Object source) {
    View view;
    // Rows built from the project response are later added into this container.
    view = finder.findRequiredView(source, R.id.layout_project_add, "field 'liProjectAdd'");
    target.liProjectAdd = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.main_content, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.img_cover, "field 'img_cover'");
    target.img_cover = (ImageView) view;
    // The listener ignores its view argument and only forwards the click to the target's drawer
    // method.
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

  public static void reset(com.galritia.egatdsm.ProjectActivity target) {
    target.liProjectAdd = null;
    target.drawerLayout = null;
    target.img_cover = null;
  }
}
