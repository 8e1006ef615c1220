/*
 * Wires MemberPrivilegeActivity to its inflated layout. Five fields are filled by id, and only
 * navBack gets a debounced click listener that calls onViewClicked. unbind clears the fields and
 * that one listener and may run only once. Any missing id or wrong view class makes the
 * constructor throw.
 */
package com.elbetra.assistants.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dramerix.elbetra.assistant.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds MemberPrivilegeActivity's annotated view fields by id and sends the clicks of its @OnClick ids to onViewClicked.
 */
public class MemberPrivilegeActivity_ViewBinding implements Unbinder {
  private MemberPrivilegeActivity target;
  private View viewNavBack;

  public MemberPrivilegeActivity_ViewBinding(final MemberPrivilegeActivity target, View source) {
    this.target = target;

    View view;
    // navBack is found untyped first so the same View can be kept for unbind and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.navBack, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.navBack, "field 'navBack'", LinearLayout.class);
    viewNavBack = view;
    // Rapid repeat taps are filtered out. The tapped view reaches onViewClicked as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Here the layout id is safeWebView itself. The view must be the imported WebView class.
    target.safeWebView = Utils.findRequiredViewAsType(source, R.id.safeWebView, "field 'safeWebView'", WebView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberPrivilegeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.navTitle = null;
    target.progressBar = null;
    target.safeWebView = null;
    target.errorLayout = null;

    // Only navBack holds a listener, so it is the one view kept and cleared.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
