/*
 * Binds VideoDetailActivity's drawerLayout, three text views and webView to their ids and routes
 * clicks on vdo_btn_share, ic_drawer and vdo_btn_back to share, drawer and back, each lookup
 * failing with the quoted field or method name when its id is absent.
 */
package com.galritia.egatdsm;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class VideoDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VideoDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_content, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.vdo_tv_title, "field 'txtViewTitle'");
    target.txtViewTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.vdo_tv_date, "field 'txtViewDate'");
    target.txtViewDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.vdo_tv_detail, "field 'txtViewDetail'");
    target.txtViewDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.vdo_web_view, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.vdo_btn_share, "method 'share'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.share();
        }
      });
    view = finder.findRequiredView(source, R.id.ic_drawer, "method 'drawer'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.drawer();
        }
      });
    // vdo_btn_back is the same id ShareActivity's binder ties to back, so both layouts use that id
    // for their back button.
    view = finder.findRequiredView(source, R.id.vdo_btn_back, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.back();
        }
      });
  }

  /**
   * Nulls the five fields only; the three click listeners stay set and keep target reachable
   * through the final parameter.
   */
  public static void reset(VideoDetailActivity target) {
    target.drawerLayout = null;
    target.txtViewTitle = null;
    target.txtViewDate = null;
    target.txtViewDetail = null;
    target.webView = null;
  }
}
