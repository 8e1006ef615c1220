/*
 * Connects the fragment's recyclerView and refreshLayout fields to views found by id in the given
 * root view, and clears them again on unbind.
 */
package com.elbetra.assistants.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public class TabMaterialForwardFragment_ViewBinding implements Unbinder {
    private TabMaterialForwardFragment target;

    /**
     * findRequiredViewAsType throws if a view with that id is missing or has another type, naming
     * the quoted field in its message.
     */
    public TabMaterialForwardFragment_ViewBinding(TabMaterialForwardFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TabMaterialForwardFragment target = this.target;
        // A second unbind throws, since target is set to null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
