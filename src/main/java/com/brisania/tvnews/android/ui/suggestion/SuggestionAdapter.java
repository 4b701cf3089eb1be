/*
 * List of suggestion strings with a cursor moved by selectNext and selectPrev. The cursor
 * highlights one row and scrolls the list to it. playSelected passes the string under the cursor
 * to the listener inherited from BaseRecyclerAdapter.
 */
package com.brisania.tvnews.android.ui.suggestion;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisania.tvnews.android.base.BaseRecyclerAdapter;

import java.util.List;
import java.util.Objects;

public class SuggestionAdapter extends BaseRecyclerAdapter<String, SuggestionViewHolder> {

    private int selectedPos = 0;
    private RecyclerView recyclerView;

    public SuggestionAdapter(List<String> items) {
        super(items);
    }


    /**
     * Stops at the last item. Moving from 0 to 1 refreshes rows 0 and 1, so the highlight moves.
     */
    public void selectNext() {

        if (selectedPos + 1 >= getItemCount()) return;
        selectedPos++;
        notifyItemRangeChanged(selectedPos - 1, 2);
        if (Objects.nonNull(recyclerView)) recyclerView.smoothScrollToPosition(selectedPos);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Stops at 0. Moving from 1 to 0 refreshes rows 0 and 1.
     */
    public void selectPrev() {

        if (selectedPos - 1 < 0) return;
        selectedPos--;
        notifyItemRangeChanged(selectedPos, 2);
        if (Objects.nonNull(recyclerView)) recyclerView.smoothScrollToPosition(this.selectedPos);
    }

    /**
     * Does nothing when no listener is set or the list is empty, because 0 is not below a size of
     * 0.
     */
    public void playSelected() {

        if (Objects.nonNull(listener) && (selectedPos > -1 && selectedPos < items.size())) {
            listener.onClick(items.get(selectedPos), selectedPos);
        }
    }

    @NonNull
    @Override
    public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SuggestionViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionViewHolder holder, int position) {
        // The selected state is recomputed on every bind, so rebinding a recycled holder clears
        // any old highlight.
        holder.setSelected(position == selectedPos);
        super.onBindViewHolder(holder, position);
    }
}
