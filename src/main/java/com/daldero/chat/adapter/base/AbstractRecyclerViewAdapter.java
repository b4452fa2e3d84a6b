/*
 * Generic base adapter for RecyclerView lists of T. The rows live in one mutable list that
 * getItems hands out directly, and every method that changes it ends with a full
 * notifyDataSetChanged rather than a ranged notification. Binding attaches click and long-click
 * handlers to each row, and these forward to two optional listeners set through the setters below.
 * Subclasses must supply onCreateViewHolder. An override of onBindViewHolder has to call this one,
 * or the listeners are never attached.
 */
package com.daldero.chat.adapter.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView的基类Adapter
 */
public abstract class AbstractRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items = new ArrayList<>();
    protected Context context = null;

    protected AbstractRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public List<T> getItems() {
        return items;
    }

    public void removeItem(int position) {
        // List.remove(int) returns the removed element, so a null stored at that index is removed
        // without a refresh. An index outside 0..size-1 throws.
        if (items.remove(position) != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * Removes every element equal to item, with one refresh for each hit. The i-- re-checks the
     * index that the next element slid into. For [a, b, a] and a, index 0 is removed, b is then
     * checked at index 0, and a is removed at index 1. Elements must be non-null because equals is
     * called on them.
     */
    public void remove(T item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(item)) {
                removeItem(i);
                i--;
            }
        }
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void replaceItem(int position, T item) {
        // Collections.replaceAll changes every element equal to the one at position, so equal
        // duplicates elsewhere in the list are replaced as well.
        Collections.replaceAll(items, getItem(position), item);
        notifyDataSetChanged();
    }

    public void insert(int position, T item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void insert(int position, List<T> items) {
        this.items.addAll(position, items);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        // Copies into the existing list instead of keeping the argument, so the list returned by
        // getItems stays the same object.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder.itemView == null) {
            return;
        }
        // The listener fields are read at click time, so a listener set after binding still fires.
        // The position is the one captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(holder.itemView, position);
                }
                // Returning true consumes the long press even when no listener is set, so a plain
                // click does not also fire.
                return true;
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongViewClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemViewClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
