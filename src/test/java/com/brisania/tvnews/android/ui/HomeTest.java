/*
 * Tests the splash, home, remote navigation, the exit dialog and the search bar's pickers through
 * AppDriver, mostly against the stub API. store() writes the language, country and region
 * preferences before launch, and splash() starts StartActivity on a TV-mode device without going
 * through launch. Time moves only through idle(), which advances the main looper and then lets the
 * driver settle. Two tests point tvnews.api.url at a closed port and put the previous value back
 * in finally.
 */
package com.brisania.tvnews.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.start.AppDriver;
import com.brisania.tvnews.api.rest.Channel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void splashCountsTheChannelsThenOpensHome() throws Exception {
        // settling runs the 5 s count
        AppDriver app = splash();
        assertTrue(app.top() instanceof StartActivity);
        // After the count the splash still shows, with 11 channels counted; one more second of
        // looper time moves it to home.
        assertEquals("11", ((TextView) app.top().findViewById(R.id.channelsTextView)).getText().toString());
        idle(app, 1000);
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void unreachableApiMovesOnAfterOneSecondToTheError() throws Exception {
        AppDriver.useApi();
        String url = System.getProperty("tvnews.api.url");
        // Port 1 on the loopback address has nothing listening, so the connection fails right
        // away.
        System.setProperty("tvnews.api.url", "http://127.0.0.1:1/");
        try {
            AppDriver app = splash();
            // 900 ms keeps the splash and the next 100 ms reaches home, so the move happens at one
            // second and not earlier.
            idle(app, 900);
            assertTrue(app.top() instanceof StartActivity);
            idle(app, 100);
            assertTrue(app.top() instanceof MainActivity);
            assertTrue(app.screen().contains("Failed to connect to /127.0.0.1:1"));
        } finally {
            System.setProperty("tvnews.api.url", url);
        }
    }

    @Test
    public void homeShowsTheSectionsOfTheStoredChoicesInOrder() throws Exception {
        store("tv_news.lang", "default_lang", "Hindi");
        store("tv_news.country", "default_country", "India");
        store("tv_news.region", "default_region", "South Asia");
        // Ten headers in order, read through headers(), which scrolls each row into view before
        // reading it.
        assertEquals(Arrays.asList("Live now: Hindi", "Live now: India", "Top Hindi channels",
                "India - Hindi", "World services in Hindi", "Channels from India", "Region: South Asia",
                "English channels", "On demand", "Popular channels"), headers(AppDriver.launch(true)));
    }

    @Test
    public void homeOnAnotherDeviceClosesWithTheOnlyTvDialog() throws Exception {
        // Passing false launches as a device that is not a TV.
        AppDriver app = AppDriver.launch(false);
        assertTrue(app.screen().contains("This app runs on Android TV only."));
        // CENTER presses the dialog's button, which closes the app, so no activity is left on top.
        app.key("CENTER");
        assertNull(app.top());
    }

    @Test
    public void remoteMovesWithinBoundsAndOpensTheLivePlayerOrTheVideos() throws Exception {
        store("tv_news.lang", "default_lang", "Hindi");
        AppDriver app = AppDriver.launch(true);
        // LIVE_NOW [c7, c6] first: plays the row's live ids from index 1
        keys(app, "RIGHT RIGHT LEFT LEFT LEFT RIGHT CENTER");
        assertTrue(app.top() instanceof PlayerActivity);
        assertEquals("dsLive01", app.loadedVideo());
        // 7 rows: DOWN stops at the last, POPULAR [c4, c10]: videos of c4
        keys(app, "BACK DOWN DOWN DOWN DOWN DOWN DOWN DOWN CENTER");
        // The opened screen gets the chosen channel as its "channel" extra, here POPULAR's first
        // one.
        assertEquals("c4", ((Channel) app.top().getIntent().getSerializableExtra("channel")).getId());
    }

    @Test
    public void backAsksOnceAndYesClosesTheApp() throws Exception {
        AppDriver app = AppDriver.launch(true);
        app.key("BACK");
        Dialog dialog = app.dialog();
        assertNotNull(dialog);
        // A second back while the dialog shows must not open another one, so the same dialog is
        // still returned.
        app.top().onBackPressed();
        app.settle();
        assertSame(dialog, app.dialog());
        // CENTER answers yes on the dialog and closes the app.
        app.key("CENTER");
        assertNull(app.top());
    }

    @Test
    public void searchBarPickersReloadHomeOnOkAndKeepItOnCancel() throws Exception {
        AppDriver app = AppDriver.launch(true);
        keys(app, "UP CENTER RIGHT CENTER"); // language: Hindi
        assertTrue(app.screen().contains("Live now: Hindi"));
        keys(app, "RIGHT CENTER CENTER"); // the search bar keeps focus; country: India
        assertTrue(app.screen().contains("Live now: India"));
        // Kept so that after cancelling the picker the same adapter instance proves home was not
        // reloaded.
        RecyclerView.Adapter<?> shown = rows(app).getAdapter();
        keys(app, "RIGHT CENTER BACK");
        assertSame(shown, rows(app).getAdapter());
        keys(app, "CENTER RIGHT RIGHT CENTER"); // region: South Asia
        assertTrue(headers(app).contains("Region: South Asia"));
    }

    private static AppDriver splash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // TV mode is set by hand, as this path skips launch and its TV flag.
        shadowOf((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE))
                .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        return AppDriver.start(new Intent(context, StartActivity.class));
    }

    private static void idle(AppDriver app, long millis) {
        // Advances the main looper's clock by the given time, running what falls due, then lets
        // the driver settle what that started.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        app.settle();
    }

    private static void keys(AppDriver app, String keys) {
        // Splits on single spaces, so key names must be separated by exactly one space.
        for (String key : keys.split(" ")) {
            app.key(key);
        }
    }

    // first_run false keeps the stored language
    private static void store(String file, String key, String value) {
        // commit writes at once, so the values are stored before the following launch reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).edit()
                .putString(key, value).putBoolean("first_run", false).commit();
    }

    private static RecyclerView rows(AppDriver app) {
        return app.top().findViewById(R.id.homeRecyclerView);
    }

    private static List<String> headers(AppDriver app) {
        RecyclerView rows = rows(app);
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // A row has a view holder only once it is laid out, so each row is scrolled to and
            // settled before findViewHolderForAdapterPosition, which would otherwise give null.
            rows.scrollToPosition(i);
            app.settle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            headers.add(((TextView) row.findViewById(R.id.headerTextView)).getText().toString());
        }
        return headers;
    }
}
