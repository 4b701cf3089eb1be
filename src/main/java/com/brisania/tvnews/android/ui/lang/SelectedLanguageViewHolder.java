/*
 * Renders the row under the focus cursor from item_language_selected, with the name and the
 * saved-default check mark. The mark still follows the saved default rather than the focus, so one
 * row can show both.
 */
package com.brisania.tvnews.android.ui.lang;

import android.view.View;
import android.view.ViewGroup;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.databinding.ItemLanguageSelectedBinding;
import com.brisania.tvnews.api.domain.Language;

public class SelectedLanguageViewHolder extends BaseLanguageViewHolder {
    private final ItemLanguageSelectedBinding binding;

    private SelectedLanguageViewHolder(View itemView) {
        super(itemView);

        binding = ItemLanguageSelectedBinding.bind(itemView);
    }

    /**
     * The adapter uses this factory for SELECTED_TYPE only.
     */
    public static SelectedLanguageViewHolder create(ViewGroup parent) {
        return new SelectedLanguageViewHolder(inflate(parent, R.layout.item_language_selected));
    }

    @Override
    public <X extends Language> void bind(X model) {
        binding.titleTextView.setText(model.getName());
        binding.doneImageView.setVisibility(isSelected() ? View.VISIBLE : View.GONE);
    }
}
