package com.elbetra.assistants.base;

import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * The view-binding list adapter most screens use; it has the behaviour of BaseViewBindingAdapter.
 */
public abstract class ViewBindingAdapter<T, VB extends ViewBinding> extends BaseViewBindingAdapter<T, VB> {

    public ViewBindingAdapter() {
    }

    public ViewBindingAdapter(List<T> data) {
        super(data);
    }
}
