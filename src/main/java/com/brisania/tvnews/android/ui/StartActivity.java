/*
 * Shows an entry screen that counts up to the number of channels and then moves to MainActivity.
 * The count comes from an asynchronous dataCount request observed on the main thread. Success
 * animates the number and schedules the move after 6 seconds. Failure schedules the move after 1
 * second. The handler field doubles as a flag that a move was scheduled: onStop cancels the
 * pending move, and onStart then moves on immediately.
 */
package com.brisania.tvnews.android.ui;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.databinding.ActivityFirstTimeBinding;
import com.brisania.tvnews.android.helper.Helper;
import com.brisania.tvnews.api.DataProvider;
import com.brisania.tvnews.api.rest.DataCount;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@AndroidEntryPoint
public class StartActivity extends Hilt_StartActivity {

    private ActivityFirstTimeBinding binding;
    @Inject
    DataProvider dataProvider;

    private static final String TAG = "StartActivity";

    private Handler handler;

    private Disposable disposable;

    private ValueAnimator valueAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFirstTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The subscription is kept so onDestroy can dispose it.
        disposable = dataProvider.dataCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setup, throwable -> {
                    // A failed request still leads into the app after a short delay, just without
                    // the count animation.
                    scheduleToNext(1000);
                    Log.e(TAG, "Failed to load data count because " + throwable.getLocalizedMessage());
                });
        binding.bottomText.setText(Helper.htmlString(R.string.mobile_app));
    }

    private void setup(DataCount dataCount) {
        // The long count is cast to int. For a count of 250, the text runs from 0 to 250 over 5000
        // ms and slows near the end, and the move at 6000 ms leaves one second showing the final
        // number.
        valueAnimator = ValueAnimator.ofInt(0, (int) dataCount.getChannelCount());
        valueAnimator.setDuration(5000);
        valueAnimator.addUpdateListener(animation -> binding.channelsTextView.setText(animation.getAnimatedValue().toString()));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.start();
        scheduleToNext(6000);
    }

    private void scheduleToNext(long delay) {
        // Each call replaces the handler, so only the most recent one is cancelled in onStop.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::moveNext, delay);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The handler is non-null only after a move was scheduled. Returning to a stopped screen
        // therefore moves on at once, instead of relying on the cancelled delayed post.
        if (handler != null) {
            moveNext();
        }
    }

    private void moveNext() {
        startActivityFinishing(MainActivity.class);
    }

    @Override
    protected void onStop() {
        // Removing all callbacks stops a pending move from firing while the screen is not visible.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late result from calling setup after the binding is null, and
        // cancelling stops a running count from updating it.
        disposable.dispose();
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        binding = null;
        super.onDestroy();
    }
}
