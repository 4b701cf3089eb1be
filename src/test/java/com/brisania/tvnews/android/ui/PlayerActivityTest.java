/*
 * Tests PlayerActivity: playing a list of videos from a position, pause toggling, the end of the
 * list and the error dialogs, driven through AppDriver and its YouTube bridge, which sends the
 * player's state changes and errors. play() builds Videos holding only ids, lets
 * PlayerActivity.show start the player from a plain host activity, and hands that intent to the
 * driver. The last test checks that playLiveStreams fills the shared Playlist with only the
 * channels that have a live id.
 */
package com.brisania.tvnews.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.start.AppDriver;
import com.brisania.tvnews.android.util.Playlist;
import com.brisania.tvnews.api.rest.Channel;
import com.brisania.tvnews.api.rest.Video;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A plain activity whose shadow records what it starts, so the player intent can be taken from
     * it.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private AppDriver play(int index, String... ids) throws Exception {
        List<Video> videos = new ArrayList<>();
        for (String id : ids) {
            Video video = new Video();
            video.setVideoId(id);
            videos.add(video);
        }
        PlayerActivity.show(host, videos, index);
        // Taken from the for-result queue that the driver follows, so it opens only once
        return AppDriver.start(shadowOf(host).getNextStartedActivityForResult().intent);
    }

    private String message(AppDriver player) {
        return shadowOf((AlertDialog) player.dialog()).getMessage().toString();
    }

    @Test
    public void playsFromThePositionThenTheNextAndCenterTogglesPause() throws Exception {
        AppDriver player = play(1, "v1", "v2", "v3");
        // Index 1 of v1, v2, v3 starts at v2.
        assertEquals("v2", player.loadedVideo());
        player.key("CENTER");
        assertTrue(player.screen(), player.screen().contains("player: video v2 (paused)"));
        player.key("CENTER");
        // The second CENTER resumes, so the line ends right after the id without "(paused)".
        assertTrue(player.screen(), player.screen().contains("player: video v2\n"));

        // The second end is at the end of the list: nothing more loads
        for (int ended = 0; ended < 2; ended++) {
            // The first end moves from v2 to v3; the second, at the list's end, leaves v3 loaded.
            player.youTubeBridge().sendStateChange("ENDED");
            player.settle();
            assertEquals("v3", player.loadedVideo());
        }
        player.key("BACK");
        assertNull(player.top());
        // Closing the player empties the shared Playlist.
        assertEquals(0, Playlist.getInstance().size());
    }

    @Test
    public void anErrorOffersYouTubeWhereItResolvesElseTellsAndCloses() throws Exception {
        AppDriver player = play(0, "v1");
        // The bridge reports error "100" as the player would.
        player.youTubeBridge().sendError("100");
        player.settle();
        // No app resolves the YouTube intent yet, so the dialog only tells, and CENTER closes the
        // player.
        assertEquals(app.getString(R.string.unable_play_message), message(player));
        player.key("CENTER");
        assertNull(player.top());

        ResolveInfo youTube = new ResolveInfo();
        youTube.activityInfo = new ActivityInfo();
        youTube.activityInfo.packageName = "com.google.android.youtube.tv";
        youTube.activityInfo.name = "Main";
        // Registers an activity in the YouTube TV package for a watch URL, so the player now finds
        // an app to offer.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://youtube.com/watch?v=abc")).setPackage(youTube.activityInfo.packageName),
                youTube);
        player = play(0, "v1");
        Activity activity = player.top();
        player.youTubeBridge().sendError("100");
        player.settle();
        assertEquals(app.getString(R.string.message_open_in_youtube), message(player));
        ((AlertDialog) player.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The opened URL carries the failing video's id, v1, started for result from the player.
        assertEquals("https://youtube.com/watch?v=v1", opened.getDataString());
        player.settle();
        // Once the YouTube screen is started and the driver settles, the player is closed.
        assertNull(player.top());
    }

    @Test
    public void liveStreamsSkipChannelsWithoutALiveId() {
        // The first and third have live ids; the middle is live but has none, so only "a" and "c"
        // go into the Playlist.
        PlayerActivity.playLiveStreams(host, Arrays.asList(Channel.builder().liveVideoId("a").build(),
                Channel.builder().live(true).build(), Channel.builder().liveVideoId("c").build()), 0);
        assertEquals(Arrays.asList("a", "c"), Playlist.getInstance().getItems());
        assertEquals(PlayerActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
