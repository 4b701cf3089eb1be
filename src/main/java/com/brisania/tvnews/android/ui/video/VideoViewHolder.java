/*
 * Renders an unselected video in the grid as only its thumbnail, loaded through Glide with a
 * placeholder until the image arrives.
 */
package com.brisania.tvnews.android.ui.video;

import android.view.View;
import android.view.ViewGroup;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.databinding.ItemVideoBinding;
import com.brisania.tvnews.api.rest.Video;
import com.bumptech.glide.Glide;

public class VideoViewHolder extends BaseVideoViewHolder {

    private final ItemVideoBinding binding;

    private VideoViewHolder(View itemView) {
        super(itemView);
        binding = ItemVideoBinding.bind(itemView);

    }

    /**
     * Sole way to build one, since the constructor is private; inflates the plain item layout into
     * the parent.
     */
    public static VideoViewHolder create(ViewGroup parent) {
        return new VideoViewHolder(inflate(parent, R.layout.item_video));
    }

    @Override
    public <X extends Video> void bind(X item) {
        Glide.with(binding.imageView)
                .load(item.getVideoThumb())
                .placeholder(R.drawable.placeholder)
                .into(binding.imageView);
    }
}
