/*
 * Checks AboutActivity against the mock API. With a settings route it loads HTML into webView2
 * showing the about_image picture sized to half the screen width; without one it loads nothing.
 */
package com.galritia.egatdsm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.galritia.egatdsm.Utils.ScreenUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class AboutActivityTest extends AppTest {

    @Test
    public void fillsThePageWithTheAboutImageAtHalfTheScreenWidth() {
        // The route lists three images, and only about_image's '@8.png' may end up in the page,
        // which shows that the activity picks the entry by keyname.
        routes.put("/api/setting", "{'data':{'items':[{'keyname':'dsm_image','value':'@2.png'},"
                + "{'keyname':'about_image','value':'@8.png'},{'keyname':'project_image','value':'@4.png'}]}}");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView2));

        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);

        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("src=\"" + server.url("/8.png") + "\""));
        // For example, on a 480-pixel-wide screen the page must contain block-size:240px.
        assertTrue(html, html.contains("block-size:" + new ScreenUtils(activity).getScreenWidth() / 2 + "px"));
        // The template placeholder must have been replaced, and no height setting may remain in
        // the markup.
        assertFalse(html, html.contains("{{mainimage}}"));
        assertFalse(html, html.contains("heig"));
    }

    @Test
    public void anErrorStatusLeavesThePageEmpty() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Without a route the dispatcher answers 404; settle gives that answer time to arrive
        // before the check.
        settle();
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webView2)).getLastLoadDataWithBaseURL());
    }
}
