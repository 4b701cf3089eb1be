/*
 * Renders the highlighted video in the grid: its thumbnail loaded through Glide with a placeholder
 * shown meanwhile, plus its title.
 */
package com.brisania.tvnews.android.ui.video;

import android.view.View;
import android.view.ViewGroup;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.databinding.ItemVideoSelectedBinding;
import com.brisania.tvnews.api.rest.Video;
import com.bumptech.glide.Glide;

public class SelectedVideoViewHolder extends BaseVideoViewHolder {

    private final ItemVideoSelectedBinding binding;

    private SelectedVideoViewHolder(View itemView) {
        super(itemView);
        binding = ItemVideoSelectedBinding.bind(itemView);
    }

    /**
     * Only way to build one, since the constructor is private; inflates the selected-row layout
     * into the parent.
     */
    public static SelectedVideoViewHolder create(ViewGroup parent) {
        return new SelectedVideoViewHolder(inflate(parent, R.layout.item_video_selected));
    }

    @Override
    public <X extends Video> void bind(X item) {
        Glide.with(binding.imageView)
                .load(item.getVideoThumb())
                .placeholder(R.drawable.placeholder)
                .into(binding.imageView);
        // Only this holder sets a title; normal rows show the thumbnail alone.
        binding.titleTextView.setText(item.getVideoTitle());
    }
}
