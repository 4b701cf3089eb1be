/*
 * Robolectric tests that start VideosActivity through AppDriver with a channel in its intent. They
 * check the header texts, key navigation over the channel's videos (newest first), playback of the
 * highlighted or clicked row, and that two opens share one data provider. A last case checks that
 * the activity closes when no channel is given.
 */
package com.brisania.tvnews.android.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.start.AppDriver;
import com.brisania.tvnews.android.util.Playlist;
import com.brisania.tvnews.api.rest.Channel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideosActivityTest {

    private static final Channel LIBERTY = Channel.builder().id("c1").title("Liberty News")
            .country("United States").build();

    /**
     * The channel travels under the "channel" extra; a null channel still adds the key, with no
     * value, which the last test relies on.
     */
    private static Intent videos(Channel channel) {
        return new Intent(RuntimeEnvironment.getApplication(), VideosActivity.class)
                .putExtra("channel", channel);
    }

    @Test
    public void showsTheVideosNewestFirstAndPlaysTheHighlightedOne() throws Exception {
        AppDriver app = AppDriver.start(videos(LIBERTY));
        VideosActivity first = (VideosActivity) app.top();
        assertEquals("Liberty News", ((TextView) first.findViewById(R.id.channelTextView)).getText().toString());
        assertEquals("United States", ((TextView) first.findViewById(R.id.countryTextView)).getText().toString());

        // RIGHT stops at the last of the three videos, LEFT at the first
        for (String key : new String[]{"RIGHT", "RIGHT", "RIGHT", "CENTER"}) {
            app.key(key);
        }
        // The ids are in newest-first order, so three RIGHTs from c1v2 stop on c1v1, the last of
        // the three, and CENTER plays it.
        assertEquals(Arrays.asList("c1v2", "c1v3", "c1v1"), Playlist.getInstance().getItems());
        assertEquals("c1v1", app.loadedVideo());
        // BACK leaves the player; from the last row, two LEFTs reach c1v2 and the third stays
        // there, so CENTER plays the first video.
        for (String key : new String[]{"BACK", "LEFT", "LEFT", "LEFT", "CENTER"}) {
            app.key(key);
        }
        assertEquals("c1v2", app.loadedVideo());

        // A second open gets the same DataProvider, whose cache serves it; a click plays a row
        AppDriver again = AppDriver.start(videos(LIBERTY));
        VideosActivity second = (VideosActivity) again.top();
        // assertSame compares the two activities' field by identity, not by equal content.
        assertSame(first.dataProvider, second.dataProvider);
        RecyclerView list = second.findViewById(R.id.recyclerView);
        // Position 1 is the second row, c1v3 in newest-first order; settle lets the click's work
        // finish before the loaded video is read.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        again.settle();
        assertEquals("c1v3", again.loadedVideo());
    }

    @Test
    public void closesWithoutAChannel() throws Exception {
        // A null top means no activity was left on top once start returned.
        assertNull(AppDriver.start(videos(null)).top());
    }
}
