/*
 * Binds ShareActivity's drawerLayout, txtViewTitle and imgViewCover to their ids and routes clicks
 * on share_btn_share, ic_drawer and vdo_btn_back to shareLink, drawer and back, each lookup
 * failing with the quoted field or method name if its id is absent.
 */
package com.galritia.egatdsm;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ShareActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShareActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_content, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.share_tv_title, "field 'txtViewTitle'");
    target.txtViewTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.share_img_cover, "field 'imgViewCover'");
    target.imgViewCover = (ImageView) view;
    // The one local view is reused for each click target, so each listener is set on the view just
    // looked up.
    view = finder.findRequiredView(source, R.id.share_btn_share, "method 'shareLink'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.shareLink();
        }
      });
    view = finder.findRequiredView(source, R.id.ic_drawer, "method 'drawer'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.drawer();
        }
      });
    view = finder.findRequiredView(source, R.id.vdo_btn_back, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.back();
        }
      });
  }

  /**
   * Clears only the three fields; the click listeners stay on their views and still hold target
   * through the final parameter.
   */
  public static void reset(ShareActivity target) {
    target.drawerLayout = null;
    target.txtViewTitle = null;
    target.imgViewCover = null;
  }
}
