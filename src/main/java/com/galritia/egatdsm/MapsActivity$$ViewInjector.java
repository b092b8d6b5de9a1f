/*
 * Binds MapsActivity's drawerLayout and webView to the views with ids main_content and
 * maps_web_view, and makes a click on ic_drawer call drawer(); reset clears the two fields again.
 */
package com.galritia.egatdsm;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

public class MapsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MapsActivity target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted text names the field in
    // that failure.
    view = finder.findRequiredView(source, R.id.main_content, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.maps_web_view, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.ic_drawer, "method 'drawer'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.drawer();
        }
      });
  }

  public static void reset(MapsActivity target) {
    target.drawerLayout = null;
    target.webView = null;
  }
}
