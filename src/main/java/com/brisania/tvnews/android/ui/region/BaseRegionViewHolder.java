/*
 * Base holder for region rows that stores a selected flag. RegionAdapter sets the flag before each
 * bind, and subclasses read it in bind to show or hide their check mark.
 */
package com.brisania.tvnews.android.ui.region;

import android.view.View;

import com.brisania.tvnews.android.base.BaseViewHolder;
import com.brisania.tvnews.api.domain.Region;

public abstract class BaseRegionViewHolder extends BaseViewHolder<Region> {


    private boolean selected;

    public BaseRegionViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
