/*
 * Shared holder type for Video rows, letting VideoAdapter return either the normal or the selected
 * holder.
 */
package com.brisania.tvnews.android.ui.video;

import android.view.View;

import com.brisania.tvnews.android.base.BaseViewHolder;
import com.brisania.tvnews.api.rest.Video;

public abstract class BaseVideoViewHolder extends BaseViewHolder<Video> {

    public BaseVideoViewHolder(View itemView) {
        super(itemView);
    }
}
