/*
 * Exercises the home adapter's two-level selection and ChannelAdapter's play routing without a
 * home screen. Rows are bound by hand to get each row's ChannelAdapter, whose view type shows the
 * highlight. What plays is read from the next activity the plain host activity started: the
 * "channel" extra's id, or null when nothing started. The last test checks which screen opens and
 * what the shared Playlist holds.
 */
package com.brisania.tvnews.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.ui.video.VideosActivity;
import com.brisania.tvnews.android.util.Playlist;
import com.brisania.tvnews.api.rest.Channel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void selectionMovesWithinRowsAndChannels() {
        // Three rows, the middle one empty, so moving across it shows that selection can rest on a
        // row with nothing to play.
        CategoryAdapter adapter = new CategoryAdapter(Arrays.asList(
                new Pair<>("TOP", Arrays.asList(channel("a", false), channel("b", false))),
                new Pair<>("worldEnglish", Collections.emptyList()),
                new Pair<>("DEMAND", Collections.singletonList(channel("c", false)))));
        // Binding positions 0 and 2 yields their ChannelAdapters; view type 1 marks the
        // highlighted channel and 0 every other one.
        ChannelAdapter top = bind(adapter, 0);
        ChannelAdapter demand = bind(adapter, 2);
        // selectPrev at index 0 stays on the first channel, "a".
        adapter.selectPrev();
        assertEquals("a", played(adapter));
        adapter.selectNext();
        // This second selectNext is at the end of the two-channel row, so "b" stays selected.
        adapter.selectNext();
        assertEquals("b", played(adapter));
        assertEquals(1, top.getItemViewType(1));
        // Down lands on the empty worldEnglish row, where selectNext has nothing to move to and
        // playSelected starts no activity.
        adapter.selectDown();
        adapter.selectNext();
        assertNull(played(adapter));
        adapter.selectDown();
        // The first down reaches DEMAND; this one is at the last row and stays there, so "c"
        // plays.
        adapter.selectDown();
        assertEquals("c", played(adapter));
        // Leaving TOP clears its highlight on "b", and DEMAND's only channel takes it.
        assertEquals(0, top.getItemViewType(1));
        assertEquals(1, demand.getItemViewType(0));
        // Two ups cross the empty row back to TOP, which kept its index 1, so "b" plays again.
        adapter.selectUp();
        adapter.selectUp();
        assertEquals("b", played(adapter));
        // Up from the first row returns false and leaves no channel selected; the next down
        // reselects TOP at its kept index, "b".
        assertFalse(adapter.selectUp());
        assertNull(played(adapter));
        adapter.selectDown();
        assertEquals("b", played(adapter));
    }

    @Test
    public void updateWithFewerSectionsKeepsTheActiveRowInRange() {
        // The same one-channel row three times, so "a" is the channel at any row index.
        Pair<String, List<Channel>> top = new Pair<>("TOP", Collections.singletonList(channel("a", false)));
        CategoryAdapter adapter = new CategoryAdapter(Arrays.asList(top, top, top));
        adapter.selectDown();
        adapter.selectDown();
        // Row 2 was active; shrinking to one row must pull the active row back to 0, so "a" plays
        // and up from there returns false.
        adapter.update(Collections.singletonList(top));
        assertEquals("a", played(adapter));
        assertFalse(adapter.selectUp());
    }

    @Test
    public void playAtPlaysOnlyLiveChannelsOfStreamSections() {
        // "a" and "b" are live with live ids "aLive" and "bLive"; "c" is not live and has no live
        // id.
        List<Channel> row = Arrays.asList(channel("a", true), channel("b", true), channel("c", false));
        // In a stream row, index 1 opens PlayerActivity with only the live channels' ids, current
        // at the clicked one, "bLive".
        new ChannelAdapter(row, true).playAt(activity, 1);
        assertEquals(PlayerActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(Arrays.asList("aLive", "bLive"), Playlist.getInstance().getItems());
        assertEquals("bLive", Playlist.getInstance().current().get());
        // Position 2 is not live, so the started intent carries the Channel itself under
        // "channel".
        new ChannelAdapter(row, true).playAt(activity, 2);
        assertEquals("c", ((Channel) next().getSerializableExtra("channel")).getId());
        // With the stream flag false even a live channel opens VideosActivity.
        new ChannelAdapter(row, false).playAt(activity, 0);
        assertEquals(VideosActivity.class.getName(), next().getComponent().getClassName());
    }

    private static Channel channel(String id, boolean live) {
        // Live channels get their id plus "Live" as the live id, e.g. "a" gives "aLive"; the rest
        // get null.
        return Channel.builder().id(id).title(id).live(live).liveVideoId(live ? id + "Live" : null).build();
    }

    private ChannelAdapter bind(CategoryAdapter adapter, int position) {
        // The FrameLayout is only the parent to inflate into; view type 0 is passed.
        CategoryViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, position);
        return (ChannelAdapter) ((RecyclerView) holder.itemView.findViewById(R.id.recyclerView)).getAdapter();
    }

    private String played(CategoryAdapter adapter) {
        adapter.playSelected(activity);
        Intent intent = next();
        return intent == null ? null : ((Channel) intent.getSerializableExtra("channel")).getId();
    }

    private Intent next() {
        // Each call takes the started intent off the shadow's queue, so the next call sees only
        // later starts, and null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
