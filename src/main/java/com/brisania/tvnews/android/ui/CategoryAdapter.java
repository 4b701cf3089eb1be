/*
 * Vertical list of channel sections, where each row hosts its own horizontal ChannelAdapter.
 * selectUp and selectDown move activePosition between rows. selectPrev, selectNext and
 * playSelected forward to the active row's adapter. The attached RecyclerView is kept so that a
 * row change can scroll it into view.
 */
package com.brisania.tvnews.android.ui;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.tvnews.android.base.BaseRecyclerAdapter;
import com.brisania.tvnews.api.domain.Type;
import com.brisania.tvnews.api.rest.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one ChannelAdapter per section in channelAdapters, index-aligned with items. activePosition
 * indexes both, and -1 means no row is active.
 */
public class CategoryAdapter extends BaseRecyclerAdapter<Pair<String, List<Channel>>, CategoryViewHolder> {
    private final List<ChannelAdapter> channelAdapters = new ArrayList<>();
    /**
     * Starts at 0, so the first row is active until selectUp moves focus above the list.
     */
    private int activePosition;
    private RecyclerView recyclerView;
    private String country;

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    private String language;

    public CategoryAdapter(List<Pair<String, List<Channel>>> sections) {
        super(sections);
        // Only sections named LIVE or LIVE_NOW get stream adapters, in which a live channel opens
        // the player.
        for (Pair<String, List<Channel>> section : sections)
            channelAdapters.add(new ChannelAdapter(section.second,
                    section.first.equals(Type.LIVE.name()) ||
                            section.first.equals(Type.LIVE_NOW.name())));
    }

    public void selectNext() {
        // An update with no items sets activePosition to min(x, -1) = -1, so this guard also
        // covers an empty list.
        if (activePosition < channelAdapters.size() && activePosition != -1)
            channelAdapters.get(activePosition).moveNext();
    }

    @Override
    public void update(List<Pair<String, List<Channel>>> items) {
        // Rebuilt before super.update, so any rebind finds an adapter at every index of the new
        // items. The active row is kept, or moved to the last row when fewer remain.
        activePosition = Math.min(activePosition, items.size() - 1);
        channelAdapters.clear();
        for (Pair<String, List<Channel>> section : items)
            channelAdapters.add(new ChannelAdapter(section.second,
                    section.first.equals(Type.LIVE.name()) ||
                            section.first.equals(Type.LIVE_NOW.name())));
        super.update(items);

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void selectPrev() {
        if (activePosition < channelAdapters.size() && activePosition != -1)
            channelAdapters.get(activePosition).movePrev();
    }

    public boolean selectUp() {
        // With no row above (from 0 or -1), sets -1 and returns false so the caller can move focus
        // out of the list.
        if (activePosition - 1 < 0) {
            activePosition = -1;
            return false;
        }
        channelAdapters.get(activePosition).setSelected(false);
        --activePosition;
        if (recyclerView != null)
            recyclerView.scrollToPosition(activePosition);
        channelAdapters.get(activePosition).setSelected(true);
        return true;
    }

    public void selectDown() {
        // From -1 the first press selects row 0 and deselects nothing, because no row was active.
        // On the last row it does nothing.
        if (activePosition + 1 >= channelAdapters.size())
            return;
        if (activePosition != -1)
            channelAdapters.get(activePosition).setSelected(false);
        ++activePosition;
        if (recyclerView != null)
            recyclerView.scrollToPosition(activePosition);
        channelAdapters.get(activePosition).setSelected(true);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CategoryViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setLanguage(language);
        holder.setCountry(country);
        Pair<String, List<Channel>> section = items.get(position);
        ChannelAdapter adapter = channelAdapters.get(position);
        holder.bind(section, adapter);
        // Reapplied on every bind, so a recycled row's inner adapter matches activePosition.
        adapter.setSelected(activePosition == position);
    }

    public void playSelected(Context context) {
        // Plays the highlighted channel of the active row and does nothing while activePosition is
        // -1.
        if (activePosition < channelAdapters.size() && activePosition != -1)
            channelAdapters.get(activePosition).playSelected(context);
    }

}
