/*
 * Renders the row under the focus cursor from item_language_selected; the content matches
 * CountryViewHolder, so only the layout differs. The check mark still follows the saved default
 * rather than the focus, so a row can show both.
 */
package com.brisania.tvnews.android.ui.country;

import android.view.View;
import android.view.ViewGroup;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.databinding.ItemLanguageSelectedBinding;
import com.brisania.tvnews.api.domain.Country;

public class SelectedCountryViewHolder extends BaseCountryViewHolder {
    private final ItemLanguageSelectedBinding binding;

    private SelectedCountryViewHolder(View itemView) {
        super(itemView);

        binding = ItemLanguageSelectedBinding.bind(itemView);
    }

    /**
     * The adapter uses this factory for SELECTED_TYPE only.
     */
    public static SelectedCountryViewHolder create(ViewGroup parent) {
        return new SelectedCountryViewHolder(inflate(parent, R.layout.item_language_selected));
    }

    @Override
    public <X extends Country> void bind(X model) {
        binding.backgroundImageView.setImageResource(R.drawable.ic_round_language_24);
        binding.titleTextView.setText(model.getName());
        binding.doneImageView.setVisibility(isSelected() ? View.VISIBLE : View.GONE);
    }
}
