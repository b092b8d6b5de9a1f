/*
 * Base class for the app tests. Before each test it starts a MockWebServer whose dispatcher
 * answers API paths from the routes map and image paths with generated PNGs, and it publishes the
 * server's base URL under the api.url system property. Tests fill routes before starting an
 * activity. They then use waitFor, settle and alert to run the Robolectric main looper until
 * network results show, and the text, message and next helpers to read views, dialogs and started
 * intents.
 */
package com.galritia.egatdsm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okio.Buffer;

/**
 * Runs the app against a MockWebServer on 127.0.0.1: routes maps an API path to its JSON (single quotes allowed,
 * '@' stands for the server's address), and /N.png answers a real N x N PNG.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final MockWebServer server = new MockWebServer();
    protected final Map<String, String> routes = new HashMap<>();

    @Before
    public void startServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // The query string is dropped, so /api/gallery?page=2 matches the route
                // /api/gallery.
                String path = request.getPath().split("\\?")[0];
                if (path.endsWith(".png")) {
                    // The number between the leading slash and ".png" is the side length:
                    // "/16.png" gives "16" and a 16 x 16 image.
                    int size = Integer.parseInt(path.substring(1, path.length() - 4));
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png(size)));
                }
                String json = routes.get(path);
                // Unrouted paths such as /none get a 404, which tests use to make a request or an
                // image fail. Before a routed body is served, single quotes become double quotes
                // and each '@' becomes the server's base URL, so '@8.png' turns into a loadable
                // image address.
                return json == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(json.replace('\'', '"').replace("@", server.url("/").toString()));
            }
        });
        server.start();
        // This is set after start because the URL includes the port chosen when the server starts.
        System.setProperty("api.url", server.url("/").toString());
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    static byte[] png(int size) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // ImageIO encodes a blank RGB image, so the bytes form a valid PNG that image loaders
            // can decode.
            ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, moving the clock, until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            // Each round advances the main looper's clock by 50 ms, running any due tasks, then
            // sleeps 10 ms of real time so that background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** Runs the main looper for about a second, so that the answers already on their way have arrived. */
    protected static void settle() {
        int[] rounds = {0};
        // The counter keeps the condition false for the first 20 checks, so exactly 20 rounds run
        // (1 s of looper time) and waitFor never fails here.
        waitFor(() -> ++rounds[0] > 20);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The AlertDialog shown last, once one is showing. */
    protected static AlertDialog alert() {
        // Both checks are needed because an earlier dialog may still be the latest one while
        // already dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Returns the next intent the activity started and takes it off the shadow's queue, or returns
     * null when none was started.
     */
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
