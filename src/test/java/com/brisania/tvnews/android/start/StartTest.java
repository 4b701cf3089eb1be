/*
 * Drives the app through AppDriver from the splash into home, and checks that leaving the splash
 * while its channel count runs leaves nothing pending that touches the closed screen. The first
 * test expects seven home rows from the stub sections. The second builds the splash by hand with
 * frames paused, so the count can be caught between "0" and its end.
 */
package com.brisania.tvnews.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.ui.MainActivity;
import com.brisania.tvnews.android.ui.StartActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashMovesToHomeWithTheStubSections() throws Exception {
        // Passing true launches as a TV, so home is shown instead of the only-TV dialog.
        AppDriver app = AppDriver.launch(true);

        assertTrue(app.top() instanceof MainActivity);
        RecyclerView rows = app.top().findViewById(R.id.homeRecyclerView);
        // TOP, lc:, worldEnglish, country:, ENGLISH, DEMAND and POPULAR for English in the US
        assertEquals(7, rows.getAdapter().getItemCount());
        String screen = app.screen();
        // The (?s) flag lets .* span the screen's line breaks, so the four headers only have to
        // appear in this order.
        assertTrue(screen, screen.matches("(?s).*Top English channels.*US - English"
                + ".*World services in English.*Channels from US.*"));
    }

    @Test
    public void leavingTheSplashDuringTheCountStopsTheCount() throws Exception {
        AppDriver.useApi();
        // Frames run only as the clock moves, so the count is still running when the screen goes.
        ShadowChoreographer.setPaused(true);
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
        TextView count = splash.get().findViewById(R.id.channelsTextView);
        // Waits up to ten seconds of wall time for the count to leave "0", sleeping so background
        // work can deliver and advancing the main looper 10 ms each round.
        long deadline = System.currentTimeMillis() + 10000;
        while (count.getText().toString().equals("0") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        // If the deadline passed with the text still "0", the test fails here instead of passing
        // without a running count.
        assertNotEquals("0", count.getText().toString());
        // Pause, stop and destroy run in lifecycle order, as leaving the screen would, before the
        // clock is moved past the count's end.
        splash.pause().stop().destroy();
        // A count still running would set the text through the destroyed screen's binding.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    }
}
