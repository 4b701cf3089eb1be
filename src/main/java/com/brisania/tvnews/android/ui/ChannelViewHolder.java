/*
 * Plain channel tile: it keeps the click handling of BaseChannelViewHolder and loads the channel
 * thumbnail with Glide, showing a placeholder until it arrives.
 */
package com.brisania.tvnews.android.ui;

import android.view.View;
import android.view.ViewGroup;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.databinding.ItemChannelBinding;
import com.brisania.tvnews.api.rest.Channel;
import com.bumptech.glide.Glide;

public class ChannelViewHolder extends BaseChannelViewHolder {
    private final ItemChannelBinding binding;

    private ChannelViewHolder(View itemView) {
        super(itemView);
        binding = ItemChannelBinding.bind(itemView);
    }

    public static ChannelViewHolder create(ViewGroup parent) {
        return new ChannelViewHolder(inflate(parent, R.layout.item_channel));
    }

    @Override
    public <X extends Channel> void bind(X channel) {
        // super.bind must run first, or the tile loses its click handler.
        super.bind(channel);
        Glide.with(binding.imageView)
                .load(channel.getThumb())
                .placeholder(R.drawable.placeholder)
                .into(binding.imageView);
    }

}
