/*
 * Backs the country grid with two independent marks per row: selectedPos is a focus cursor, moved
 * by moveNext and movePrev, that picks each row's view type, while selected is the saved default,
 * read once at construction, that decides the check mark. Each move notifies the old and new rows
 * so they rebind with their new layouts, then scrolls the attached RecyclerView to the cursor.
 * saveSelected writes the cursor row's name back through CountryHandler.
 */
package com.brisania.tvnews.android.ui.country;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisania.tvnews.android.base.BaseRecyclerAdapter;
import com.brisania.tvnews.android.util.CountryHandler;
import com.brisania.tvnews.api.domain.Country;

import java.util.List;

public class CountryAdapter extends BaseRecyclerAdapter<Country, BaseCountryViewHolder> {
    private static final int NORMAL_TYPE = 0;
    private static final int SELECTED_TYPE = 1;
    /**
     * Starts at 0, not at the saved default's row.
     */
    private int selectedPos = 0;
    private final CountryHandler countryHandler;
    /**
     * Fixed at construction; a later setDefault does not change the marks this adapter shows.
     */
    private final String selected;
    private RecyclerView recyclerView;

    public CountryAdapter(List<Country> items, CountryHandler countryHandler) {
        super(items);

        this.countryHandler = countryHandler;

        this.selected = countryHandler.defaultCountry().orElse("");
    }

    public void moveNext() {
        if (selectedPos + 1 >= getItemCount()) {
            return;
        }

        selectedPos++;

        // Refreshes both old and new rows, e.g. 3 to 4 notifies 3 and 4, so getItemViewType swaps
        // their layouts.
        notifyItemRangeChanged(selectedPos - 1, 2);

        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(selectedPos);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void movePrev() {
        if (selectedPos - 1 < 0) {
            return;
        }

        selectedPos--;

        // After 4 to 3 the range starts at 3 and covers 3 and 4, the new and old rows.
        notifyItemRangeChanged(selectedPos, 2);

        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(selectedPos);
        }
    }

    @NonNull
    @Override
    public BaseCountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == NORMAL_TYPE) {
            return CountryViewHolder.create(parent);
        } else {
            return SelectedCountryViewHolder.create(parent);
        }
    }

    @Override
    public void onBindViewHolder(BaseCountryViewHolder holder, int position) {
        // The default is a name picked here or the code CountryDetector gave; matches takes both.
        // Set before super binds so bind() can read it.
        holder.setSelected(items.get(position).matches(selected));
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return selectedPos == position ? SELECTED_TYPE : NORMAL_TYPE;
    }

    public void saveSelected() {
        // Covers an empty list, where the cursor is 0 but no row exists.
        if (selectedPos >= items.size() || selectedPos <= -1) {
            return;
        }

        countryHandler.setDefault(items.get(selectedPos).getName());
    }
}
