/*
 * Tests the cursor of the Playlist singleton. update sets the items and a current index; next and
 * previous move the cursor and give an empty result at either end; updatePlaying moves the cursor
 * to a video id; and clear empties the list. Both tests share one instance, so each starts with
 * update instead of relying on earlier state.
 */
package com.brisania.tvnews.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brisania.tvnews.api.rest.Video;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    private final Playlist playlist = Playlist.getInstance();

    private static Video video(String id) {
        Video video = new Video();
        video.setVideoId(id);
        return video;
    }

    @Test
    public void movesWithinTheListAndStaysAtItsEnds() {
        playlist.update(Arrays.asList("a", "b"), 0);
        // At index 0, previous is empty and the cursor stays; next then reaches "b", and a second
        // next is empty while the cursor stays on "b".
        assertFalse(playlist.previous().isPresent());
        assertEquals("b", playlist.next().get());
        assertFalse(playlist.next().isPresent());
        assertEquals("b", playlist.current().get());
        assertEquals("a", playlist.previous().get());

        // Index 1 is out of range for a one-item list: the items are kept, but there is no current
        // item.
        playlist.update(Arrays.asList("c"), 1);
        assertEquals(Arrays.asList("c"), playlist.getItems());
        assertFalse(playlist.current().isPresent());
    }

    @Test
    public void followsThePlayingVideoAndEmpties() {
        playlist.update(Arrays.asList("a", "b"), 0);
        // isPlaying compares the video's id with the current item.
        assertTrue(playlist.isPlaying(video("a")));
        playlist.updatePlaying("b");
        assertTrue(playlist.isPlaying(video("b")));
        assertFalse(playlist.isPlaying(video("a")));

        // An unknown id leaves no current item, so no video counts as playing, not even the one
        // that was playing before.
        playlist.updatePlaying("x");
        assertFalse(playlist.current().isPresent());
        assertFalse(playlist.isPlaying(video("b")));

        playlist.clear();
        assertEquals(0, playlist.size());
        assertFalse(playlist.next().isPresent());
    }
}
