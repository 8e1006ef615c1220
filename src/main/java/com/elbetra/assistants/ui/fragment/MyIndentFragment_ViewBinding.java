/*
 * Binds MyIndentFragment's list view and refresh view from the inflated layout when constructed,
 * and clears them once on unbind.
 */
package com.elbetra.assistants.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public class MyIndentFragment_ViewBinding implements Unbinder {
	private MyIndentFragment target;
	
	/**
	 * Each lookup requires the view to exist with the expected type. The quoted field name is used
	 * in the error raised otherwise.
	 */
	public MyIndentFragment_ViewBinding(MyIndentFragment target, View source) {
		this.target = target;
		
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
	}
	
	@Override
	public void unbind() {
		MyIndentFragment target = this.target;
		// A second unbind throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.refreshLayout = null;
	}
}
