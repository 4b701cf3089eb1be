/*
 * Base holder for a channel tile. bind attaches a click handler that passes the channel and its
 * adapter position to a listener set from outside.
 */
package com.brisania.tvnews.android.ui;

import android.content.Context;
import android.view.View;

import com.brisania.tvnews.android.base.BaseViewHolder;
import com.brisania.tvnews.api.rest.Channel;

public abstract class BaseChannelViewHolder extends BaseViewHolder<Channel> {
    private OnClickListener listener;

    public BaseChannelViewHolder(View itemView) {
        super(itemView);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public <X extends Channel> void bind(X channel) {
        itemView.setOnClickListener(v -> {
            // The listener is read when the click happens, so setting it after bind still works. A
            // click with no listener does nothing.
            if (listener != null)
                listener.onClick(v.getContext(), channel, getAbsoluteAdapterPosition());
        });
    }

    public interface OnClickListener {
        void onClick(Context context, Channel channel, int position);
    }
}
