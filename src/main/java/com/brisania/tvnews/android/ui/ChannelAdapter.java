/*
 * Horizontal list of one section's channels. selectedPos is a cursor moved by moveNext and
 * movePrev, and selected is set by CategoryAdapter for the active row. The cursor item uses a
 * separate view type while the row is selected, so every change notifies the affected positions
 * and RecyclerView rebinds them with the other holder. Clicks and playSelected both start playback
 * through playAt.
 */
package com.brisania.tvnews.android.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.tvnews.android.base.BaseRecyclerAdapter;
import com.brisania.tvnews.android.ui.video.VideosActivity;
import com.brisania.tvnews.api.rest.Channel;

import java.util.List;

public class ChannelAdapter extends BaseRecyclerAdapter<Channel, BaseChannelViewHolder> {
    private static final int NORMAL_TYPE = 0;
    private static final int SELECTED_TYPE = 1;
    private final boolean streamSection;
    /**
     * Kept while the row is inactive, so coming back to a row restores its last cursor.
     */
    private int selectedPos = 0;
    private boolean selected;
    private RecyclerView recyclerView;

    public ChannelAdapter(List<Channel> items, boolean isStream) {
        super(items);
        this.streamSection = isStream;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (recyclerView != null)
            recyclerView.scrollToPosition(selectedPos);
        // Only the cursor item can change view type, so only it is notified.
        notifyItemChanged(selectedPos);
    }

    public void moveNext() {
        if (selectedPos + 1 >= getItemCount())
            return;
        ++selectedPos;
        if (recyclerView != null)
            recyclerView.scrollToPosition(selectedPos);
        // Rebinds the old and the new cursor; moving from 2 to 3 notifies 2 and 3.
        notifyItemRangeChanged(selectedPos - 1, 2);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(BaseChannelViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The handler ignores the clicked channel and plays by position, so a click follows the
        // same stream rule as a key press.
        holder.setListener((context, channel, pos) -> playAt(context, pos));
    }

    public void movePrev() {
        if (selectedPos - 1 < 0)
            return;
        selectedPos--;
        if (recyclerView != null)
            recyclerView.scrollToPosition(selectedPos);
        // Moving from 3 to 2 notifies positions 2 and 3.
        notifyItemRangeChanged(selectedPos, 2);
    }

    @Override
    public BaseChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == NORMAL_TYPE ? ChannelViewHolder.create(parent)
                : SelectedChannelViewHolder.create(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Inactive rows draw their cursor item as a normal tile.
        return (selected && selectedPos == position) ? SELECTED_TYPE : NORMAL_TYPE;
    }

    public void playSelected(Context context) {
        if (selectedPos >= items.size())
            return;
        playAt(context, selectedPos);
    }

    public void playAt(Context context, int position) {
        if (position >= items.size())
            return;
        Channel selectedChannel = items.get(position);
        // A live channel in a stream section opens the player with the whole list and its index.
        // Any other channel opens its videos screen.
        if (selectedChannel.isLive() && streamSection) {
            PlayerActivity.playLiveStreams(context, items, position);
        } else {
            VideosActivity.show(context, selectedChannel);
        }
    }
}
