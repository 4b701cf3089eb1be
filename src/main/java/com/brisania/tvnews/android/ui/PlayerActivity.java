/*
 * Plays a list of YouTube video ids one after another in an embedded player and pauses or resumes
 * it from the remote's select keys. Callers use show or playLiveStreams to load the ids and the
 * start position into the shared Playlist before launching the activity. The activity then reads
 * that playlist once the player reports ready. It moves to the next id when a video ends and
 * clears the playlist when destroyed. Player errors offer a handoff to the YouTube TV app if it is
 * installed, and otherwise close the activity.
 */
package com.brisania.tvnews.android.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.databinding.ActivityPlayerBinding;
import com.brisania.tvnews.android.util.DialogUtil;
import com.brisania.tvnews.android.util.Playlist;
import com.brisania.tvnews.api.rest.Channel;
import com.brisania.tvnews.api.rest.Video;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import java8.util.Optional;

@AndroidEntryPoint
public class PlayerActivity extends Hilt_PlayerActivity {

    /**
     * The playlist is a process-wide singleton shared with the static launchers, so it must be
     * filled before the activity starts.
     */
    private final Playlist playlist = Playlist.getInstance();
    private ActivityPlayerBinding binding;


    /**
     * Tracks the last reported player state so the key handler can decide between pause and play.
     */
    private PlayerConstants.PlayerState playerState;
    private YouTubePlayer youTubePlayer;

    private final AbstractYouTubePlayerListener youTubePlayerListener = new AbstractYouTubePlayerListener() {

        @Override
        public void onReady(YouTubePlayer youTubePlayer) {
            super.onReady(youTubePlayer);
            PlayerActivity.this.youTubePlayer = youTubePlayer;
            // Playback can only begin here, because play ignores requests until the player
            // reference is set.
            playlist.current().ifPresent(PlayerActivity.this::play);
        }

        @Override
        public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
            super.onStateChange(youTubePlayer, state);
            playerState = state;
            // When the last video ends, next presumably yields an empty Optional, so playback
            // simply stops on the last item.
            if (state == PlayerConstants.PlayerState.ENDED) {
                playlist.next().ifPresent(PlayerActivity.this::play);
            }
        }

        @Override
        public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
            super.onError(youTubePlayer, error);
            if (isYoutubeInstalled()) {
                new AlertDialog.Builder(PlayerActivity.this)
                        .setMessage(R.string.message_open_in_youtube)
                        .setPositiveButton(R.string.yes, (dialog, which) -> openYoutube(playlist.current()))
                        .setNegativeButton(R.string.no, (dialog, whichButton) -> finish())
                        .show();
            } else {
                DialogUtil.showOk(PlayerActivity.this, getString(R.string.unable_play_message), dialogInterface -> finish());
            }
        }
    };

    private boolean isYoutubeInstalled() {
        try {
            // The probe intent is only resolved and never started, so any id serves. Resolution
            // failures of any kind count as not installed.
            return getPackageManager().resolveActivity(youtubeIntent("abc"), 0) != null;
        } catch (Exception ignored) {

        }
        return false;
    }

    private Intent youtubeIntent(String videoId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.google.android.youtube.tv");
        intent.setData(Uri.parse("https://youtube.com/watch?v=" + videoId));
        return intent;
    }

    private void openYoutube(Optional<String> optional) {
        // The current video can be absent. In that case nothing is opened and the activity stays
        // open.
        if (optional.isEmpty()) return;
        String videoId = optional.get();
        try {
            startActivity(youtubeIntent(videoId));
            finish();
        } catch (ActivityNotFoundException exception) {
            DialogUtil.showOk(this, R.string.youtube_not_found, dialog -> finish());
        }
    }

    /**
     * Converts the videos to their ids in the same order, so currentIndex still points at the same
     * item.
     */
    public static void show(Context context, List<Video> videos, int currentIndex) {
        List<String> videoIds = new ArrayList<>();
        for (Video video : videos) {
            videoIds.add(video.getVideoId());
        }
        start(videoIds, context, currentIndex);
    }


    public static void playLiveStreams(Context context, List<Channel> channels, int currentIndex) {
        List<String> videoIds = new ArrayList<>();
        for (Channel channel : channels) {
            // Channels without a live video are skipped, so currentIndex refers to positions in
            // the filtered list. For example, with channels [A (live), B (none), C (live)], index
            // 1 selects C.
            if (channel.getLiveVideoId() != null) {
                videoIds.add(channel.getLiveVideoId());
            }
        }
        start(videoIds, context, currentIndex);
    }


    private static void start(List<String> videoIds, Context context, int currentIndex) {
        // The playlist is updated before the activity launches, so it is already populated when
        // onReady reads current.
        Playlist.getInstance().update(videoIds, currentIndex);
        Intent intent = new Intent(context, PlayerActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.playerView.addYouTubePlayerListener(youTubePlayerListener);
    }


    private void play(String videoId) {
        // Calls made before onReady are dropped rather than queued.
        if (youTubePlayer == null) return;
        playlist.updatePlaying(videoId);
        youTubePlayer.loadVideo(videoId, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing here means a later launch starts from whatever the static launchers write, not
        // from leftovers. The player view is released before the binding is dropped.
        playlist.clear();
        binding.playerView.release();
        binding = null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The key is handled only on release and only after the player exists. In a state other
        // than playing or paused, such as buffering, the key is still consumed but nothing
        // toggles.
        if (youTubePlayer != null
                && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER)
                && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (playerState == PlayerConstants.PlayerState.PLAYING) {
                youTubePlayer.pause();
                playerState = PlayerConstants.PlayerState.PAUSED;
            } else if (playerState == PlayerConstants.PlayerState.PAUSED) {
                youTubePlayer.play();
                playerState = PlayerConstants.PlayerState.PLAYING;
            }
            // Focus is cleared so the player view does not keep the select key for itself.
            binding.playerView.clearFocus();
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }
}
