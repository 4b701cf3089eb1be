/*
 * Custom LinearLayout wrapping three buttons whose clicks are forwarded to optional listeners set
 * by the owner. Focus is steered by hand: focus puts it on the language button, selectPrev and
 * selectNext step along language, country and region, and select clicks whichever button holds
 * focus, running the same listener a touch would.
 */
package com.brisania.tvnews.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.util.Consumer;

import com.brisania.tvnews.android.databinding.SearchViewBinding;

/**
 * Holds three focusable buttons, language, country and region. Callers drive D-pad movement
 * between them through selectPrev, selectNext and select.
 */
public class SearchView extends LinearLayout {

    private SearchViewBinding binding;
    /**
     * Tap listeners stay null until set; a click before then does nothing.
     */
    private Consumer<Void> onLanguageTap;
    private Consumer<Void> onRegionTap;
    private Consumer<Void> onCountryTap;

    public SearchView(Context context) {
        super(context);
        init(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Focuses the layout first and then the language button, so the selection starts on language.
     */
    public void focus() {
        super.requestFocus();
        binding.langButton.requestFocus();
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflates the buttons and attaches them to this layout; every constructor comes through
        // here.
        binding = SearchViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.langButton.setOnClickListener(view -> {
            if (onLanguageTap != null) {
                // The consumer carries no value, so null is passed.
                onLanguageTap.accept(null);
            }
        });
        binding.countryButton.setOnClickListener(view -> {
            if (onCountryTap != null) {
                onCountryTap.accept(null);
            }
        });
        binding.regionButton.setOnClickListener(view -> {
            if (onRegionTap != null) {
                onRegionTap.accept(null);
            }
        });
    }

    /**
     * Each button is cleared before the layout itself, since focus may sit on a child rather than
     * this view.
     */
    @Override
    public void clearFocus() {
        binding.langButton.clearFocus();
        binding.countryButton.clearFocus();
        binding.regionButton.clearFocus();
        super.clearFocus();
    }

    /**
     * Counts as focused when any child button has focus, not only this layout.
     */
    @Override
    public boolean isFocused() {
        return binding.regionButton.isFocused() || binding.countryButton.isFocused() ||
                binding.langButton.isFocused() || super.isFocused();
    }

    public void setLanguageListener(Consumer<Void> listener) {
        this.onLanguageTap = listener;
    }

    public void setOnRegionTap(Consumer<Void> regionListener) {
        this.onRegionTap = regionListener;
    }

    public void setOnCountryTap(Consumer<Void> onCountryTap) {
        this.onCountryTap = onCountryTap;
    }

    /**
     * Unlike selectNext, this stops at language instead of wrapping; from language or with nothing
     * focused it does nothing.
     */
    public void selectPrev() {
        if (binding.regionButton.isFocused()) {
            binding.countryButton.requestFocus();
        } else if (binding.countryButton.isFocused()) {
            binding.langButton.requestFocus();
        }
    }

    /**
     * Wraps from region back to language; with no button focused, nothing happens.
     */
    public void selectNext() {
        if (binding.langButton.isFocused()) {
            binding.countryButton.requestFocus();
        } else if (binding.countryButton.isFocused()) {
            binding.regionButton.requestFocus();
        } else if (binding.regionButton.isFocused()) {
            binding.langButton.requestFocus();
        }
    }

    /**
     * callOnClick runs the listener set in init, so a key press here behaves like a tap; with no
     * button focused nothing happens.
     */
    public void select() {
        if (binding.langButton.isFocused()) {
            binding.langButton.callOnClick();
        } else if (binding.countryButton.isFocused()) {
            binding.countryButton.callOnClick();
        } else if (binding.regionButton.isFocused()) {
            binding.regionButton.callOnClick();
        }
    }
}
