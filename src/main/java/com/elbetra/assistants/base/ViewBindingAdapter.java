package com.elbetra.assistants.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The view-binding list adapter most screens use; it has the behaviour of BaseViewBindingAdapter.
 * A subclass that doesn't inflate its rows itself gets them from the binding class it names as VB.
 */
public abstract class ViewBindingAdapter<T, VB extends ViewBinding> extends BaseViewBindingAdapter<T, VB> {

    public ViewBindingAdapter() {
    }

    public ViewBindingAdapter(List<T> data) {
        super(data);
    }

    /** Inflates VB, the binding class given as this adapter's second type argument. */
    @Override
    @SuppressWarnings("unchecked")
    protected VB onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        Class<?> cls = getClass();
        while (cls != null && cls.getSuperclass() != ViewBindingAdapter.class) {
            cls = cls.getSuperclass();
        }
        Type type = cls == null ? null : cls.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException(getClass() + " names no binding class");
        }
        Class<VB> bindingClass = (Class<VB>) ((ParameterizedType) type).getActualTypeArguments()[1];
        try {
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
