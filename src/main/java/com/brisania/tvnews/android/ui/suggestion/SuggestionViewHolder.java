/*
 * Holder for one suggestion string, inflated from item_suggestion. The adapter sets the selected
 * flag before bind, and bind applies it to the text view.
 */
package com.brisania.tvnews.android.ui.suggestion;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.base.BaseViewHolder;
import com.brisania.tvnews.android.databinding.ItemSuggestionBinding;

public class SuggestionViewHolder extends BaseViewHolder<String> {

    private final ItemSuggestionBinding binding;
    /**
     * Must be set before bind, because bind applies it only then. Changing it later has no visible
     * effect until the next bind.
     */
    private boolean selected;

    private SuggestionViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemSuggestionBinding.bind(itemView);
    }

    public static SuggestionViewHolder create(@NonNull ViewGroup parent) {
        return new SuggestionViewHolder(inflate(parent, R.layout.item_suggestion));
    }

    @Override
    public <X extends String> void bind(X item) {
        // This uses the view's selected state, so the layout can style the text differently for
        // the highlighted row.
        binding.textView.setSelected(selected);
        binding.textView.setText(item);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
