/*
 * Backs the language grid with a focus cursor, selectedPos, that picks each row's view type, and a
 * saved default, selected, that decides the check mark. moveNext and movePrev shift the cursor by
 * one, notify the old and new rows, and scroll the attached RecyclerView. saveSelected stores the
 * cursor row's name through LanguageHandler; the activity then finishes.
 */
package com.brisania.tvnews.android.ui.lang;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisania.tvnews.android.base.BaseRecyclerAdapter;
import com.brisania.tvnews.android.util.LanguageHandler;
import com.brisania.tvnews.api.domain.Language;

import java.util.List;

public class LanguageAdapter extends BaseRecyclerAdapter<Language, BaseLanguageViewHolder> {
    private static final int NORMAL_TYPE = 0;
    private static final int SELECTED_TYPE = 1;
    private int selectedPos = 0;
    private final LanguageHandler languageHandler;
    private final String selected;
    private RecyclerView recyclerView;

    public LanguageAdapter(List<Language> items, LanguageHandler languageHandler) {
        super(items);

        this.languageHandler = languageHandler;

        // Without a saved default, the check mark follows LanguageHandler.getLanguage() instead.
        this.selected = languageHandler.defaultLang().orElse(languageHandler.getLanguage());
    }

    public void moveNext() {
        if (selectedPos + 1 >= getItemCount()) {
            return;
        }

        selectedPos++;

        // E.g. 0 to 1 notifies positions 0 and 1, so both rows rebind with swapped view types.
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

        // E.g. 1 to 0 starts at 0 and covers 0 and 1.
        notifyItemRangeChanged(selectedPos, 2);

        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(selectedPos);
        }
    }

    @NonNull
    @Override
    public BaseLanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == NORMAL_TYPE) {
            return LanguageViewHolder.create(parent);
        } else {
            return SelectedLanguageViewHolder.create(parent);
        }
    }

    @Override
    public void onBindViewHolder(BaseLanguageViewHolder holder, int position) {
        // Case-insensitive comparison: a saved "english" marks a row named "English". The flag is
        // set before super binds.
        holder.setSelected(selected.toLowerCase().equals(items.get(position).getName().toLowerCase()));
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

        languageHandler.setDefault(items.get(selectedPos).getName());
    }
}
