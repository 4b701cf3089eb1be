/*
 * Renders a non-focused language row from the item_language layout shared with countries. It sets
 * only the name and the saved-default check mark, leaving the background image as the layout
 * defines it.
 */
package com.brisania.tvnews.android.ui.lang;

import android.view.View;
import android.view.ViewGroup;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.databinding.ItemLanguageBinding;
import com.brisania.tvnews.api.domain.Language;

public class LanguageViewHolder extends BaseLanguageViewHolder {
    private final ItemLanguageBinding binding;

    private LanguageViewHolder(View itemView) {
        super(itemView);

        binding = ItemLanguageBinding.bind(itemView);
    }

    public static LanguageViewHolder create(ViewGroup parent) {
        return new LanguageViewHolder(inflate(parent, R.layout.item_language));
    }

    @Override
    public <X extends Language> void bind(X model) {
        binding.titleTextView.setText(model.getName());
        binding.doneImageView.setVisibility(isSelected() ? View.VISIBLE : View.GONE);
    }
}
