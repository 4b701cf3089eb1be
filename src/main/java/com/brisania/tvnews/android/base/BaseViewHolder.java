package com.brisania.tvnews.android.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a BaseRecyclerAdapter. bind fills the row from one item; setListener hands a
 * click on the row to a callback with the row's adapter position.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected static View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public abstract <X extends T> void bind(X item);

    protected String getString(int id, Object... args) {
        return itemView.getContext().getString(id, args);
    }

    public void setListener(Consumer<Integer> listener) {
        itemView.setOnClickListener(v -> listener.accept(getAbsoluteAdapterPosition()));
    }
}
