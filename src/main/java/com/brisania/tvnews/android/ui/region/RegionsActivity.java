/*
 * Screen for choosing the default region with a D-pad. It loads the region filters, shows a
 * shimmer until they arrive, then builds a grid backed by RegionAdapter. Left and right key-ups
 * move the cursor. Center, enter or an unknown key saves the region under the cursor and finishes
 * with RESULT_OK. Tapping an item saves that region directly.
 */
package com.brisania.tvnews.android.ui.region;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brisania.tvnews.android.databinding.ActivityRegionsBinding;
import com.brisania.tvnews.android.helper.Helper;
import com.brisania.tvnews.android.util.DialogUtil;
import com.brisania.tvnews.android.util.RegionHandler;
import com.brisania.tvnews.api.DataProvider;
import com.brisania.tvnews.api.rest.FilterResponse;

import java.util.Objects;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@AndroidEntryPoint
public class RegionsActivity extends Hilt_RegionsActivity {

    /**
     * Set in onCreate and cleared in onDestroy.
     */
    private ActivityRegionsBinding binding;
    @Inject
    DataProvider dataProvider;
    private Disposable disposable;
    @Inject
    RegionHandler regionHandler;
    /**
     * Stays null until the load succeeds. dispatchKeyEvent checks this before routing keys to it.
     */
    private RegionAdapter regionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Load regions off the main thread and deliver them on it, since setupRegions touches
        // views. An error only shows a dialog and leaves the shimmer running.
        disposable = dataProvider.filters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setupRegions,
                        error -> DialogUtil.showOk(this, error.getMessage()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shimmer restarts on every resume while loading. After setupRegions hides it, this
        // still runs on the hidden view.
        binding.shimmer.startShimmer();
    }

    @Override
    protected void onPause() {
        binding.shimmer.stopShimmer();
        super.onPause();
    }

    private void setupRegions(FilterResponse filters) {
        // The shimmer is stopped before being hidden, so it no longer animates out of sight.
        binding.shimmer.stopShimmer();
        binding.shimmer.setVisibility(View.GONE);
        int span = Helper.getSpanCountByItemWidth(200);
        binding.recyclerView.setLayoutManager(
                new GridLayoutManager(this, span));
        // A new adapter reads the stored default here, which decides where the check mark appears.
        regionAdapter = new RegionAdapter(filters.getRegions(), regionHandler);
        // A click saves the clicked region by name, not the one under the cursor, then closes with
        // RESULT_OK.
        regionAdapter.setListener((region, position) -> {

            regionHandler.setDefault(region.getName());
            setResult(RESULT_OK);
            RegionsActivity.this.finish();
        });
        binding.recyclerView.setAdapter(regionAdapter);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Stops a pending load from calling setupRegions after the binding is cleared.
        disposable.dispose();
        binding = null;
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Before the regions load, every key goes through the normal dispatch.
        if (Objects.isNull(regionAdapter)) return super.dispatchKeyEvent(event);

        // Only key-up moves or confirms, so one press acts once even when the down event repeats.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                regionAdapter.movePrev();
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                regionAdapter.moveNext();
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN
                    || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
                    || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // An unknown key code counts as a confirm along with center and enter.
                regionAdapter.saveSelected();
                setResult(RESULT_OK);
                finish();
                return true;
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
                || event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
                || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT
                || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
                || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            // Consume the other phases of navigation keys so only key-up drives the selection
            return true;
        }

        // Back and any other key go through the normal handling.
        return super.dispatchKeyEvent(event);
    }

}
