/*
 * Shows a grid of countries from dataProvider.filters(), lets the user move a focus cursor with
 * the left and right keys, and stores the chosen country's name through CountryHandler before
 * finishing with RESULT_OK. onCreate starts the load while a shimmer placeholder animates, and
 * setupCountries then swaps the placeholder for the grid and a CountryAdapter. dispatchKeyEvent
 * forwards navigation and confirm keys to the adapter, and the adapter's item listener offers a
 * second way to pick; both paths end the activity.
 */
package com.brisania.tvnews.android.ui.country;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisania.tvnews.android.databinding.ActivityCountriesBinding;
import com.brisania.tvnews.android.helper.Helper;
import com.brisania.tvnews.android.util.CountryHandler;
import com.brisania.tvnews.android.util.DialogUtil;
import com.brisania.tvnews.api.DataProvider;
import com.brisania.tvnews.api.rest.FilterResponse;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@AndroidEntryPoint
public class CountriesActivity extends Hilt_CountriesActivity {

    @Inject
    DataProvider dataProvider;

    @Inject
    CountryHandler countryHandler;

    private ActivityCountriesBinding binding;
    /**
     * Null until the load succeeds; dispatchKeyEvent checks this to know whether there is a list
     * to drive.
     */
    private CountryAdapter countryAdapter;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCountriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Loading runs on the io scheduler and the result arrives on the main thread, where
        // setupCountries touches views. On error only a dialog is shown. The adapter then stays
        // null, so keys fall through to default handling.
        disposable = dataProvider.filters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setupCountries, e ->
                        DialogUtil.showOk(this, e.getMessage()));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restarted on every resume and stopped in onPause, so the placeholder only animates while
        // the activity is in the foreground.
        binding.shimmer.startShimmer();
    }

    @Override
    protected void onPause() {
        binding.shimmer.stopShimmer();

        super.onPause();
    }

    private void setupCountries(FilterResponse filters) {
        // The loaded data replaces the placeholder: its animation stops and it leaves the layout
        // entirely.
        binding.shimmer.stopShimmer();
        binding.shimmer.setVisibility(View.GONE);

        // Item width handed to Helper to derive the column count; left and right keys still walk
        // positions one at a time, so right from a row's last column reaches the next row's first
        // item.
        final int size = 200;

        final int spanCount = Helper.getSpanCountByItemWidth(size);

        final RecyclerView.LayoutManager manager = new GridLayoutManager(CountriesActivity.this, spanCount);

        binding.recyclerView.setLayoutManager(manager);

        countryAdapter = new CountryAdapter(filters.getCountries(), countryHandler);

        // Item listener path: saves the name of the item it receives, not the focused row, then
        // returns RESULT_OK.
        countryAdapter.setListener((data, position) -> {
            countryHandler.setDefault(data.getName());
            setResult(RESULT_OK);
            finish();
        });

        // Attaching calls the adapter's onAttachedToRecyclerView, which gives moveNext and
        // movePrev a view to scroll.
        binding.recyclerView.setAdapter(countryAdapter);

        binding.recyclerView.setVisibility(View.VISIBLE);

    }


    @Override
    protected void onDestroy() {
        // Disposed before binding is nulled, so a late result can't reach setupCountries with a
        // null binding.
        disposable.dispose();

        binding = null;

        super.onDestroy();
    }

    // Navigation keys act on key-up; their other events are consumed.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Before a successful load, or after a failed one, every key goes to default handling.
        if (countryAdapter != null) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    countryAdapter.movePrev();
                    return true;
                }

                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    countryAdapter.moveNext();
                    return true;
                }

                // Confirm saves the row under the focus cursor; with an empty list saveSelected
                // stores nothing, yet RESULT_OK is still returned.
                if (event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    countryAdapter.saveSelected();
                    setResult(RESULT_OK);
                    finish();
                    return true;
                }

            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }
}
