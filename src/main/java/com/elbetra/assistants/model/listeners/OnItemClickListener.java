/*
 * Single-method generic callback that receives one item of type T.
 */
package com.elbetra.assistants.model.listeners;

public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
