/*
 * Binds MyMemberCardFragment's RecyclerView and SmartRefreshLayout fields from the inflated
 * layout, and nulls them when unbound.
 */
package com.elbetra.assistants.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public class MyMemberCardFragment_ViewBinding implements Unbinder {
	private MyMemberCardFragment target;
	
	/**
	 * Fails at once when either view is missing or has another type, naming the field in the
	 * error.
	 */
	public MyMemberCardFragment_ViewBinding(MyMemberCardFragment target, View source) {
		this.target = target;
		
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
	}
	
	@Override
	public void unbind() {
		MyMemberCardFragment target = this.target;
		// Unbinding twice throws. The target reference is dropped before its fields are cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.refreshLayout = null;
	}
}
