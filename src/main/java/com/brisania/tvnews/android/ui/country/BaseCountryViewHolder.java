/*
 * Base for country rows: the adapter sets the selected flag before each bind, and subclasses read
 * it to show or hide the saved-default check mark.
 */
package com.brisania.tvnews.android.ui.country;

import android.view.View;

import com.brisania.tvnews.android.base.BaseViewHolder;
import com.brisania.tvnews.api.domain.Country;

public abstract class BaseCountryViewHolder extends BaseViewHolder<Country> {
    private boolean selected;

    public BaseCountryViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
