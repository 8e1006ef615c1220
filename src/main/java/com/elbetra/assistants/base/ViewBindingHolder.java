package com.elbetra.assistants.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * RecyclerView holder that keeps the item's view binding, so adapters reach the row's views as
 * holder.bind.xxx.
 */
public class ViewBindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    public final VB bind;

    public ViewBindingHolder(@NonNull VB bind) {
        super(bind.getRoot());
        this.bind = bind;
    }
}
