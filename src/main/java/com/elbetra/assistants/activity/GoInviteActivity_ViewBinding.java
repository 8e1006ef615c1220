/*
 * Wires GoInviteActivity to its inflated layout. The constructor finds each required view under
 * source and stores it in the activity's field. It gives the two clickable views debounced
 * listeners that call onViewClicked. unbind undoes this once by nulling the fields and detaching
 * those listeners. target is captured by the listeners, so it stays reachable until unbind runs.
 */
package com.elbetra.assistants.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.androidkun.xtablayout.XTabLayout;
import com.dramerix.elbetra.assistant.R;

/**
 * Binds GoInviteActivity's annotated view fields by id and sends the clicks of its @OnClick ids to onViewClicked.
 */
public class GoInviteActivity_ViewBinding implements Unbinder {
  private GoInviteActivity target;
  private View viewInviteRewardLayout;
  private View viewArrowBack;

  public GoInviteActivity_ViewBinding(final GoInviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the layout lacks this id, so a missing view
    // stops binding here. The text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.inviteRewardLayout, "field 'inviteRewardLayout' and method 'onViewClicked'");
    target.inviteRewardLayout = Utils.castView(view, R.id.inviteRewardLayout, "field 'inviteRewardLayout'", LinearLayout.class);
    viewInviteRewardLayout = view;
    // The clicked view is passed on as p0, so the single handler can tell this view from
    // arrowBack. Rapid repeat clicks are filtered out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_back, "field 'arrowBack' and method 'onViewClicked'");
    // The id arrow_back is bound to the field arrowBack. castView checks that it is a
    // LinearLayout.
    target.arrowBack = Utils.castView(view, R.id.arrow_back, "field 'arrowBack'", LinearLayout.class);
    viewArrowBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.myFragment = Utils.findRequiredViewAsType(source, R.id.myFragment, "field 'myFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GoInviteActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRewardLayout = null;
    target.arrowBack = null;
    target.xTabLayout = null;
    target.myFragment = null;

    // These kept references are needed because the target fields are already null, and clearing
    // the listener stops the view from holding the activity.
    viewInviteRewardLayout.setOnClickListener(null);
    viewInviteRewardLayout = null;
    viewArrowBack.setOnClickListener(null);
    viewArrowBack = null;
  }
}
