/*
 * Home screen for TV devices. It loads home data for the chosen language, country and region
 * through DataProvider and shows it as section rows in a CategoryAdapter. The search view opens
 * the language, country and region pickers, and an OK result from any of them reloads the data.
 * dispatchKeyEvent splits D-pad keys between the search view and the adapter. Up from the first
 * row moves focus into the search view, and down takes it back to the rows.
 */
package com.brisania.tvnews.android.ui;

import android.app.UiModeManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.databinding.ActivityMainBinding;
import com.brisania.tvnews.android.ui.country.CountriesActivity;
import com.brisania.tvnews.android.ui.lang.LanguagesActivity;
import com.brisania.tvnews.android.ui.region.RegionsActivity;
import com.brisania.tvnews.android.ui.widget.ExitAppDialog;
import com.brisania.tvnews.android.util.CountryHandler;
import com.brisania.tvnews.android.util.DialogUtil;
import com.brisania.tvnews.android.util.LanguageHandler;
import com.brisania.tvnews.android.util.RegionHandler;
import com.brisania.tvnews.api.DataProvider;
import com.brisania.tvnews.api.rest.HomeData;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity {
    private static final String TAG = "MainActivity";

    private ActivityMainBinding binding;
    @Inject
    DataProvider dataProvider;
    @Inject
    LanguageHandler languageHandler;
    @Inject
    CountryHandler countryHandler;
    @Inject
    RegionHandler regionHandler;
    /**
     * Holds the current load. It is disposed before a new load and in onDestroy, so an older
     * result never reaches setup.
     */
    private Disposable disposable;
    private ExitAppDialog exitAppDialog;
    /**
     * Stays null until the first load succeeds, and until then dispatchKeyEvent passes keys
     * through unchanged.
     */
    private CategoryAdapter categoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        // On a non-TV device only a dialog is shown, the activity finishes when it is dismissed,
        // and nothing loads.
        if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
            DialogUtil.showOk(this, R.string.only_tv_message,
                    dialogInterface -> finish());
            return;
        }

        // Called before loadData, which uses languageHandler.getLanguage when no default language
        // is set.
        languageHandler.saveSystemLanguageOnFirstRun();
        binding.searchView.setLanguageListener(v ->
                startActivityForResult(new Intent(this, LanguagesActivity.class),
                        100));
        binding.searchView.setOnCountryTap(v ->
                startActivityForResult(new Intent(this, CountriesActivity.class),
                        101));
        binding.searchView.setOnRegionTap(v ->
                startActivityForResult(new Intent(this, RegionsActivity.class),
                        102));
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current data shown.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadData();
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            loadData();
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            loadData();
        }
    }

    private void loadData() {
        String language = languageHandler.defaultLang().orElse(languageHandler.getLanguage());
        // Country and region stay null when unset, whereas setup uses "" for the country header.
        String country = countryHandler.defaultCountry().orElse(null);
        String region = regionHandler.defaultRegion().orElse(null);
        binding.shimmer.setVisibility(View.VISIBLE);
        binding.homeRecyclerView.setVisibility(View.GONE);
        if (disposable != null) disposable.dispose();
        disposable = dataProvider.get(language, country, region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setup, error -> {
                    DialogUtil.showOk(this, error.getMessage());
                });
    }

    private void setup(HomeData data) {
        // Each load builds a new adapter, so row selection starts again at the first row.
        categoryAdapter = new CategoryAdapter(data.getChannels());
        categoryAdapter.setLanguage(languageHandler.defaultLang().orElse(languageHandler.getLanguage()));
        categoryAdapter.setCountry(countryHandler.defaultCountry().orElse(""));
        binding.shimmer.stopShimmer();
        binding.shimmer.setVisibility(View.GONE);
        binding.homeRecyclerView.setLayoutManager(
                new LinearLayoutManager(this));

        binding.homeRecyclerView.setAdapter(categoryAdapter);
        binding.homeRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Created once and reused. The isAdded check stops a second show while it is open.
        if (exitAppDialog == null)
            exitAppDialog = new ExitAppDialog();
        if (!exitAppDialog.isAdded())
            exitAppDialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.shimmer.startShimmer();
    }

    @Override
    protected void onPause() {
        // The shimmer animates only while the activity is resumed.
        binding.shimmer.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) disposable.dispose();
        binding = null;
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (categoryAdapter == null)
            return super.dispatchKeyEvent(event);

        // Navigation acts only on key release.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (binding.searchView.isFocused()) {
                    binding.searchView.selectPrev();
                } else {
                    categoryAdapter.selectPrev();
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (binding.searchView.isFocused()) {
                    binding.searchView.selectNext();
                } else {
                    categoryAdapter.selectNext();
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Down always leaves the search view. Arriving from the rows left activePosition
                // at -1, so selectDown picks row 0.
                binding.searchView.clearFocus();
                categoryAdapter.selectDown();
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                boolean move = categoryAdapter.selectUp();
                // false means no row is above, so focus passes to the search view.
                if (!move) binding.searchView.focus();
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN ||
                    event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER ||
                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (binding.searchView.isFocused()) {
                    binding.searchView.select();
                } else {
                    categoryAdapter.playSelected(this);
                }
                return true;
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER ||
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER ||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT ||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN ||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }
}
