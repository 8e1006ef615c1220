/*
 * Connects InviteRecordOneFragment's recyclerView and refreshLayout fields to views found by id
 * under the given root view, failing if either view is missing or of the wrong type. unbind sets
 * both fields back to null.
 */
package com.elbetra.assistants.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public class InviteRecordOneFragment_ViewBinding implements Unbinder {
  private InviteRecordOneFragment target;

  public InviteRecordOneFragment_ViewBinding(InviteRecordOneFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InviteRecordOneFragment target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
