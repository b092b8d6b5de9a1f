/*
 * Binds MainActivity's layout views to its fields and connects its click handlers when the
 * activity calls ButterKnife.inject. inject looks up each id in source with findRequiredView,
 * which fails with the quoted description if the view is absent, then casts the view to the
 * field's type. For the five click views it installs a listener that forwards the click to the
 * matching no-argument activity method. reset clears the three view fields.
 */
package com.galritia.egatdsm;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    // The view found for main_content is cast to DrawerLayout on the next line, so a layout where
    // this id belongs to another widget type throws ClassCastException here.
    view = finder.findRequiredView(source, R.id.main_content, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.main_img_cover, "field 'main_img_cover'");
    target.main_img_cover = (ImageView) view;
    view = finder.findRequiredView(source, R.id.wvMain, "field 'wvMain'");
    target.wvMain = (WebView) view;
    // Click-only views are not kept in fields; the local view variable is reused, and each
    // listener captures target, which is why the parameter is final.
    view = finder.findRequiredView(source, R.id.ic_drawer, "method 'drawer'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.drawer();
        }
      });
    view = finder.findRequiredView(source, R.id.imgProject, "method 'btnProject'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.btnProject();
        }
      });
    view = finder.findRequiredView(source, R.id.imgNews, "method 'btnNews'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.btnNews();
        }
      });
    view = finder.findRequiredView(source, R.id.imgGallery, "method 'btnGallery'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.btnGallery();
        }
      });
    view = finder.findRequiredView(source, R.id.imgContact, "method 'btnContact'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.btnContact();
        }
      });
  }

  /**
   * Only the field-bound views are nulled; the click listeners hold target, not these fields, and
   * stay on their views.
   */
  public static void reset(MainActivity target) {
    target.drawerLayout = null;
    target.main_img_cover = null;
    target.wvMain = null;
  }
}
