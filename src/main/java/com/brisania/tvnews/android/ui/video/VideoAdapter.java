/*
 * Adapter for the video grid that tracks one selected position, moved by remote-control keys from
 * the activity. getItemViewType gives that position the selected type, so after a move the old and
 * new rows are notified and rebind with the other holder kind. Row clicks and playSelected both
 * hand the whole list and a position to the listener.
 */
package com.brisania.tvnews.android.ui.video;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.brisania.tvnews.android.base.BaseRecyclerAdapter;
import com.brisania.tvnews.api.rest.Video;

import java.util.List;

public class VideoAdapter extends BaseRecyclerAdapter<Video, BaseVideoViewHolder> {

    private final static int NORMAL_TYPE = 0;
    private final static int SELECTED_TYPE = 1;

    /**
     * Starts on the first row; the guards in moveNext and movePrev keep it between zero and the
     * last index.
     */
    private int selectedPos = 0;
    private final Consumer<Pair<List<Video>, Integer>> listener;

    private RecyclerView recyclerView;

    public VideoAdapter(List<Video> videos, Consumer<Pair<List<Video>, Integer>> listener) {
        super(videos);
        this.listener = listener;
    }

    public void moveNext() {
        if ((selectedPos + 1) >= getItemCount()) {
            return;
        }
        // Post-increment passes the old index, so the two notified rows are the old and the new
        // one; from 3, rows 3 and 4 rebind and 4 becomes selected.
        notifyItemRangeChanged(selectedPos++, 2);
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
        if ((selectedPos - 1) < 0) {
            return;
        }
        // Pre-decrement starts the range at the new index, so it covers the new row and the old
        // one just after it.
        notifyItemRangeChanged(--selectedPos, 2);
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(selectedPos);
        }
    }

    @NonNull
    @Override
    public BaseVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == NORMAL_TYPE) {
            return VideoViewHolder.create(parent);
        } else {
            return SelectedVideoViewHolder.create(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVideoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The click hands over the whole list with the clicked index, the same pair playSelected
        // builds.
        holder.setListener(clickedPosition ->
                listener.accept(Pair.create(items, clickedPosition)));
    }


    @Override
    public int getItemViewType(int position) {
        if (selectedPos == position) {
            return SELECTED_TYPE;
        }
        return NORMAL_TYPE;
    }

    public void playSelected() {
        listener.accept(Pair.create(items, selectedPos));
    }
}
