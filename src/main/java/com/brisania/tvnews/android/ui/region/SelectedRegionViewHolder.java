/*
 * Holder for the region row under the cursor, inflated from item_region_selected. It shows the
 * region name, and the check mark when the adapter flagged the row as the stored default.
 */
package com.brisania.tvnews.android.ui.region;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.databinding.ItemRegionSelectedBinding;
import com.brisania.tvnews.api.domain.Region;

public class SelectedRegionViewHolder extends BaseRegionViewHolder {

    private final ItemRegionSelectedBinding binding;

    private SelectedRegionViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemRegionSelectedBinding.bind(itemView);
    }

    public static SelectedRegionViewHolder create(@NonNull ViewGroup parent) {
        return new SelectedRegionViewHolder(inflate(parent, R.layout.item_region_selected));
    }

    @Override
    public <X extends Region> void bind(X item) {
        binding.titleTextView.setText(item.getName());
        // The cursor and the check mark are independent. This row can sit under the cursor and
        // still hide the mark when it is not the saved region.
        binding.doneImageView.setVisibility(isSelected() ? View.VISIBLE : View.GONE);
    }
}
