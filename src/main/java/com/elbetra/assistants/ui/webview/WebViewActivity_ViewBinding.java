/*
 * Fills WebViewActivity's view fields from a root view and wires the back row's clicks, then
 * undoes both in unbind. The constructor looks up each required id under source and assigns the
 * result to the target's field. unbind nulls those fields and the click listener, and it can run
 * only once per binding.
 */
package com.elbetra.assistants.ui.webview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.dramerix.elbetra.assistant.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View navBackView;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The description string names the field and
    // method that depend on it, so the error shows what broke.
    view = Utils.findRequiredView(source, R.id.navBack, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.navBack, "field 'navBack'", LinearLayout.class);
    navBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it forwards a click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // navTitle is looked up through the other module's R class rather than the app's.
    target.navTitle = Utils.findRequiredViewAsType(source, com.landetro.bs_ucrop.R.id.navTitle, "field 'navTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.safeWebView = Utils.findRequiredViewAsType(source, R.id.safeWebView, "field 'safeWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.navTitle = null;
    target.progressBar = null;
    target.errorLayout = null;
    target.safeWebView = null;

    // navBackView is kept only so its click listener can be removed here.
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
