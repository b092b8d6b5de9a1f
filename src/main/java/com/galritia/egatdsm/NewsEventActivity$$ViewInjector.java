/*
 * Binds NewsEventActivity's views and click handlers from a view source through a
 * ButterKnife.Finder, and clears those references again. inject looks up each id with
 * findRequiredView, stores eight of the views in the activity's fields and wires five views so
 * that a click calls an activity method. reset nulls the same eight fields. inject has to run
 * before the activity touches any of those fields.
 */
package com.galritia.egatdsm;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewsEventActivity$$ViewInjector {
  /**
   * Each findRequiredView call carries a description of the field or method that needs the id,
   * which the Finder can report if the view is absent. The same local view variable is reused for
   * every lookup.
   */
  public static void inject(final ButterKnife.Finder finder, final NewsEventActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ne_tv_news, "field 'ne_tv_news' and method 'btnNews'");
    target.ne_tv_news = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.btnNews();
        }
      });
    view = finder.findRequiredView(source, R.id.ne_tv_event, "field 'ne_tv_event' and method 'btnEvent'");
    target.ne_tv_event = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.btnEvent();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_listview, "field 'layout_listview'");
    target.layout_listview = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_exlistview, "field 'layout_exlistview'");
    target.layout_exlistview = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.li_event_add, "field 'li_event_add'");
    target.li_event_add = (LinearLayout) view;
    // The DrawerLayout field is filled from the main_content id, not from an id named after the
    // field.
    view = finder.findRequiredView(source, R.id.main_content, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.menu_tab_layout, "field 'menu_tab_layout'");
    target.menu_tab_layout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.grid_layout_add, "field 'gridLayout'");
    target.gridLayout = (GridLayout) view;
    // The last three ids are looked up only to attach click listeners, and no field keeps those
    // views.
    view = finder.findRequiredView(source, R.id.tv_intent_web, "method 'intentWeb'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.intentWeb();
        }
      });
    view = finder.findRequiredView(source, R.id.ic_drawer, "method 'drawer'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.drawer();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_room, "method 'tvCheck'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.tvCheck();
        }
      });
  }

  /**
   * Only the eight stored fields are cleared; listeners set on the views are left in place.
   */
  public static void reset(NewsEventActivity target) {
    target.ne_tv_news = null;
    target.ne_tv_event = null;
    target.layout_listview = null;
    target.layout_exlistview = null;
    target.li_event_add = null;
    target.drawerLayout = null;
    target.menu_tab_layout = null;
    target.gridLayout = null;
  }
}
