package com.elbetra.assistants.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over view bindings: subclasses inflate the row's binding in onCreateViewBinding and
 * fill it in onBindHolder. The adapter keeps its own list (mData); updateData replaces its content,
 * addData appends, and each redraws the rows.
 */
public abstract class BaseViewBindingAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<ViewBindingHolder<VB>> {
    public final List<T> mData = new ArrayList<>();

    public BaseViewBindingAdapter() {
    }

    public BaseViewBindingAdapter(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
    }

    protected abstract VB onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType);

    protected abstract void onBindHolder(ViewBindingHolder<VB> holder, int position, T item);

    @NonNull
    @Override
    public ViewBindingHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewBindingHolder<>(onCreateViewBinding(LayoutInflater.from(parent.getContext()), parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingHolder<VB> holder, int position) {
        onBindHolder(holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** The adapter's own list: changes made to it show after a notify call. */
    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }

    /** Replaces the content with a copy of data (null empties the list) and redraws every row. */
    public void updateData(List<T> data) {
        List<T> copy = data != null ? new ArrayList<>(data) : null;
        mData.clear();
        if (copy != null) {
            mData.addAll(copy);
        }
        notifyAllItem();
    }

    public void addData(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    /** Inserts item at position. */
    public void addData(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position);
    }

    public void addData(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void clear() {
        mData.clear();
        notifyAllItem();
    }

    public void notifyAllItem() {
        notifyDataSetChanged();
    }
}
