package com.brisania.tvnews.android.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list of items. A click on a row reaches listener with the row's item and
 * position; a holder's bind may install its own click handling instead.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {
    protected List<T> items;
    protected OnClickListener<T> listener;

    public BaseRecyclerAdapter(List<T> items) {
        this.items = items;
    }

    public void setListener(OnClickListener<T> listener) {
        this.listener = listener;
    }

    public void update(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        T item = items.get(position);
        // The listener is read at click time, so one set after binding still applies.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(item, holder.getAbsoluteAdapterPosition());
            }
        });
        holder.bind(item);
    }

    public interface OnClickListener<T> {
        void onClick(T data, int position);
    }
}
