/*
 * Binds a list to rows that all share one inflated layout: onCreateViewHolder inflates layoutId
 * and wraps it with the click listener, onBindViewHolder passes the item at that position to the
 * subclass's convert, and setData swaps the list and redraws.
 */
package com.elbetra.assistants.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter over one row layout: each row is inflated from layoutId and handed to convert with
 * its item. Row clicks go to the optional AdapterView-style listener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<AdapterViewHolder> {

    protected List<T> data;
    private final int layoutId;
    private final AdapterView.OnItemClickListener itemClickListener;

    public BaseRecyclerAdapter(List<T> data, int layoutId, AdapterView.OnItemClickListener itemClickListener) {
        this.data = data;
        this.layoutId = layoutId;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new AdapterViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterViewHolder holder, int position) {
        // Never runs with a null list, since getItemCount then reports zero rows.
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
        // Redraws every row; the new list is kept as given, not copied.
        notifyDataSetChanged();
    }

    protected abstract void convert(AdapterViewHolder holder, T item, int position);
}
