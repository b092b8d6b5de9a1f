package com.galritia.egatdsm.api;

import android.content.Context;

import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

/**
 * The app's one Picasso, loading through Api's client, which checks certificates and host names.
 */
public class PicassoTrustAll {

    private static Picasso picasso;

    public static synchronized Picasso getInstance(Context context) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext())
                    .downloader(new OkHttpDownloader(Api.getOkHttpClient()))
                    .build();
        }
        return picasso;
    }
}
