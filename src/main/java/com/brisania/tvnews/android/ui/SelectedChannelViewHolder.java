/*
 * Holds and fills one highlighted channel row. The factory inflates the selected-channel layout,
 * and bind lets the base class bind first. It then loads the thumbnail into the row's image view
 * and sets the title.
 */
package com.brisania.tvnews.android.ui;

import android.view.View;
import android.view.ViewGroup;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.databinding.ItemSelectedChannelBinding;
import com.brisania.tvnews.api.rest.Channel;
import com.bumptech.glide.Glide;

public class SelectedChannelViewHolder extends BaseChannelViewHolder {

    private final ItemSelectedChannelBinding binding;

    /**
     * The constructor is private, so rows come only from create with the matching layout.
     */
    private SelectedChannelViewHolder(View itemView) {
        super(itemView);
        binding = ItemSelectedChannelBinding.bind(itemView);
    }

    public static SelectedChannelViewHolder create(ViewGroup parent) {
        return new SelectedChannelViewHolder(inflate(parent, R.layout.item_selected_channel));
    }

    @Override
    public <X extends Channel> void bind(X data) {
        super.bind(data);
        // While the thumbnail loads, and if loading fails, the placeholder is shown in its place.
        Glide.with(binding.imageView)
                .load(data.getThumb())
                .placeholder(R.drawable.placeholder)
                .into(binding.imageView);
        binding.titleTextView.setText(data.getTitle());
    }
}
