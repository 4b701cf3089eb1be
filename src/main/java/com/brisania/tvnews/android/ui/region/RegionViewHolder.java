/*
 * Holder for region rows that are not under the cursor, inflated from item_region. It shows the
 * region name, and the check mark when the adapter flagged the row.
 */
package com.brisania.tvnews.android.ui.region;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.databinding.ItemRegionBinding;
import com.brisania.tvnews.api.domain.Region;

public class RegionViewHolder extends BaseRegionViewHolder {

    private final ItemRegionBinding binding;

    private RegionViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemRegionBinding.bind(itemView);
    }

    public static RegionViewHolder create(@NonNull ViewGroup parent) {
        return new RegionViewHolder(inflate(parent, R.layout.item_region));
    }

    @Override
    public <X extends Region> void bind(X item) {
        binding.titleTextView.setText(item.getName());
        // This relies on setSelected having run before bind, which RegionAdapter.onBindViewHolder
        // ensures.
        binding.doneImageView.setVisibility(isSelected() ? View.VISIBLE : View.GONE);
    }
}
