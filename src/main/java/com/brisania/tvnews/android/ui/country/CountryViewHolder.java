/*
 * Renders a non-focused country row from item_language: a fixed language icon, the country name,
 * and a check mark shown only when the adapter flagged the row as the saved default.
 */
package com.brisania.tvnews.android.ui.country;

import android.view.View;
import android.view.ViewGroup;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.databinding.ItemLanguageBinding;
import com.brisania.tvnews.api.domain.Country;

public class CountryViewHolder extends BaseCountryViewHolder {
    private final ItemLanguageBinding binding;

    /**
     * Private so instances come only from create(), which inflates the matching layout.
     */
    private CountryViewHolder(View itemView) {
        super(itemView);

        binding = ItemLanguageBinding.bind(itemView);
    }

    public static CountryViewHolder create(ViewGroup parent) {
        return new CountryViewHolder(inflate(parent, R.layout.item_language));
    }

    @Override
    public <X extends Country> void bind(X model) {
        binding.backgroundImage.setImageResource(R.drawable.ic_round_language_24);
        binding.titleTextView.setText(model.getName());
        binding.doneImageView.setVisibility(isSelected() ? View.VISIBLE : View.GONE);
    }
}
