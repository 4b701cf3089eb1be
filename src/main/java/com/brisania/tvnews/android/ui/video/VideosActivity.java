/*
 * Shows one channel's header and a grid of its videos, driven by a TV remote. The channel arrives
 * in the launch intent; the video list is fetched on an io thread and delivered on the main thread
 * to setupVideos, which builds the adapter. Key events then move the adapter's selection or play
 * the selected video, and playing opens PlayerActivity with the full list and an index. The
 * subscription is disposed in onDestroy.
 */
package com.brisania.tvnews.android.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.databinding.ActivityVideosBinding;
import com.brisania.tvnews.android.helper.Helper;
import com.brisania.tvnews.android.ui.PlayerActivity;
import com.brisania.tvnews.android.util.DialogUtil;
import com.brisania.tvnews.api.DataProvider;
import com.brisania.tvnews.api.rest.Channel;
import com.brisania.tvnews.api.rest.Video;
import com.bumptech.glide.Glide;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class VideosActivity extends Hilt_VideosActivity {

    @Inject
    DataProvider dataProvider;

    private ActivityVideosBinding binding;

    private Channel channel;

    private Disposable disposable;

    private VideoAdapter videoAdapter;

    /**
     * The channel travels as a Serializable extra under the "channel" key, which onCreate reads
     * back.
     */
    public static void show(Context context, Channel channel) {
        context.startActivity(new Intent(context, VideosActivity.class)
                .putExtra("channel", channel));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        channel = (Channel) getIntent().getSerializableExtra("channel");
        // Without a channel there is nothing to show, so the activity closes before any loading
        // starts.
        if (channel == null) {
            finish();
            return;
        }
        Glide.with(binding.channelImageView)
                .load(channel.getThumb())
                .placeholder(R.drawable.placeholder)
                .into(binding.channelImageView);
        binding.channelTextView.setText(channel.getTitle());
        binding.countryTextView.setText(channel.getCountry());

        // On failure the error message is shown in a dialog and the shimmer stays in place, since
        // setupVideos never runs.
        disposable = dataProvider.videos(channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setupVideos, e ->
                        DialogUtil.showOk(VideosActivity.this, e.getMessage()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.shimmer.startShimmer();
    }

    @Override
    protected void onPause() {
        binding.shimmer.stopShimmer();
        super.onPause();
    }

    /**
     * Runs on the main thread once videos arrive: hides the loading shimmer and reveals the grid.
     */
    private void setupVideos(List<Video> videos) {
        binding.shimmer.stopShimmer();
        binding.shimmer.setVisibility(View.GONE);
        int spanCount = Helper.getSpanCountByItemWidth(230);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        // Row clicks and the play key both reach playVideo through this listener, which unpacks
        // the list and position.
        videoAdapter = new VideoAdapter(videos, (pair) -> playVideo(pair.first, pair.second));
        binding.recyclerView.setAdapter(videoAdapter);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    private void playVideo(List<Video> videos, int position) {
        PlayerActivity.show(this, videos, position);
    }

    @Override
    protected void onDestroy() {
        // No subscription exists when the activity finished early without a channel
        if (disposable != null) {
            disposable.dispose();
        }
        // Drops the binding reference so its views are not held after destruction.
        binding = null;
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Before the videos load there is no adapter, so keys get the default handling.
        if (videoAdapter != null) {
            // Actions fire only on key release.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    videoAdapter.movePrev();
                    return true;
                }
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    videoAdapter.moveNext();
                    return true;
                }
                // An unknown key code is also treated as a play press, like center and enter.
                if (event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN
                        || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
                        || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    videoAdapter.playSelected();
                    return true;
                }
            } else {
                // Press events for these keys are consumed so default focus navigation does not
                // act alongside the adapter's own selection; up and down presses are swallowed
                // here while their releases reach the default handler.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
                        || event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
                        || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT
                        || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP
                        || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
