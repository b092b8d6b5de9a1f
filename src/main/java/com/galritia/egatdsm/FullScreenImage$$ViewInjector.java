/*
 * Binds FullScreenImage's TouchImageView field from the source and sends clicks on the close view
 * to close(). reset clears only the image field, leaving that listener in place.
 */
package com.galritia.egatdsm;

import android.view.View;

import butterknife.ButterKnife;

import com.galritia.egatdsm.libs.TouchImageView;

public class FullScreenImage$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galritia.egatdsm.FullScreenImage target, Object source) {
    View view;
    // A missing id, or a view that is not a TouchImageView, fails here rather than later.
    view = finder.findRequiredView(source, R.id.full_img, "field 'full_img'");
    target.full_img = (TouchImageView) view;
    view = finder.findRequiredView(source, R.id.tvclose, "method 'close'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.close();
        }
      });
  }

  public static void reset(com.galritia.egatdsm.FullScreenImage target) {
    target.full_img = null;
  }
}
