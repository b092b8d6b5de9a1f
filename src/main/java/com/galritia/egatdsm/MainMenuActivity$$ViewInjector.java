/*
 * Binds MainMenuActivity's tab layout and list view to its fields and routes clicks on two header
 * images to menu() and about(). Each lookup uses findRequiredView, so a missing id fails injection
 * with the quoted description, and reset nulls only the two fields.
 */
package com.galritia.egatdsm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

public class MainMenuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainMenuActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_tab_layout, "field 'menu_tab'");
    target.menu_tab = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
    // Both click views are unnamed locals; only their listeners, which capture target, link them
    // to the activity.
    view = finder.findRequiredView(source, R.id.imgEgatDsm, "method 'menu'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.menu();
        }
      });
    view = finder.findRequiredView(source, R.id.imgAboutE, "method 'about'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.about();
        }
      });
  }

  public static void reset(MainMenuActivity target) {
    target.menu_tab = null;
    target.listView = null;
  }
}
