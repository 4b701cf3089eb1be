package com.brisania.tvnews.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashMovesToHomeWithTheStubSections() throws Exception {
        AppDriver app = AppDriver.launch(true);

        assertTrue(app.top() instanceof MainActivity);
        RecyclerView rows = app.top().findViewById(R.id.homeRecyclerView);
        // TOP, lc:, worldEnglish, country:, ENGLISH, DEMAND and POPULAR for English in the US
        assertEquals(7, rows.getAdapter().getItemCount());
        String screen = app.screen();
        assertTrue(screen, screen.matches("(?s).*Top English channels.*US - English"
                + ".*World services in English.*Channels from US.*"));
    }
}
