/*
 * Connects TabMaterialCenterFragment's two RecyclerViews and its refresh layout to views in the
 * inflated layout. Each lookup throws, naming the field, when a view is missing or has another
 * type. unbind clears the three fields, and calling it a second time throws. No click listeners
 * are installed here; the fragment sets its own handlers on the adapters and the refresh layout.
 */
package com.elbetra.assistants.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public class TabMaterialCenterFragment_ViewBinding implements Unbinder {
    private TabMaterialCenterFragment target;

    public TabMaterialCenterFragment_ViewBinding(TabMaterialCenterFragment target, View source) {
        this.target = target;

        target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'headRecyclerView'", RecyclerView.class);
        target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRecyclerView, "field 'contentRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TabMaterialCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        {
            target.headRecyclerView = null;
            target.contentRecyclerView = null;
            target.refreshLayout = null;
        }
    }
}
