/*
 * Shows one image full screen in a TouchImageView. The image URL arrives as the "image" extra, and
 * tapping the close view finishes the activity.
 */
package com.galritia.egatdsm;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galritia.egatdsm.api.PicassoTrustAll;
import com.galritia.egatdsm.libs.TouchImageView;

public class FullScreenImage extends AppCompatActivity {

    @InjectView(R.id.full_img)
    TouchImageView full_img;

    String image;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        image = bundle.getString("image");
        // No resize is requested, so Picasso decodes the full downloaded bitmap into the touch
        // view.
        PicassoTrustAll.getInstance(this).load(image).into(full_img);
    }

    @OnClick(R.id.tvclose)
    public void close() {
        finish();
    }

}
