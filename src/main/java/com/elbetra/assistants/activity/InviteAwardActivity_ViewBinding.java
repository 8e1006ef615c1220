/*
 * Wires InviteAwardActivity to its inflated layout. Eleven fields are filled by id, and navBack
 * and operationBtn also get debounced click listeners that pass the clicked view to onViewClicked.
 * The two clickable views are kept in this object so unbind can detach their listeners after it
 * nulls the activity's fields. The constructor should run once on the inflated root, and unbind
 * only once.
 */
package com.elbetra.assistants.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dramerix.elbetra.assistant.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds InviteAwardActivity's annotated view fields by id and sends the clicks of its @OnClick ids to onViewClicked.
 */
public class InviteAwardActivity_ViewBinding implements Unbinder {
  private InviteAwardActivity target;
  private View viewNavBack;
  private View viewOperationBtn;

  public InviteAwardActivity_ViewBinding(final InviteAwardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up and checks its type in one step. It throws if the
    // view is absent or of another class.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", TextView.class);
    // Views with a click handler are found first and cast second, so the same View can both fill
    // the field and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.navBack, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.navBack, "field 'navBack'", LinearLayout.class);
    viewNavBack = view;
    // The debounced listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The layout id safe_webView maps to the field safeWebView. The view must be the WebView class
    // imported here, not the platform one, or the cast check fails.
    target.safeWebView = Utils.findRequiredViewAsType(source, R.id.safe_webView, "field 'safeWebView'", WebView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.operationBtn, "field 'operationBtn' and method 'onViewClicked'");
    // operationBtn must be a Button in the layout.
    target.operationBtn = Utils.castView(view, R.id.operationBtn, "field 'operationBtn'", Button.class);
    viewOperationBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The user head, name, expiry, level and diamond views are display-only here and get no
    // listener.
    target.setUserHead = Utils.findRequiredViewAsType(source, R.id.setUserHead, "field 'setUserHead'", ImageView.class);
    target.setUserName = Utils.findRequiredViewAsType(source, R.id.setUserName, "field 'setUserName'", TextView.class);
    target.setExpireTime = Utils.findRequiredViewAsType(source, R.id.setExpireTime, "field 'setExpireTime'", TextView.class);
    target.memberLever = Utils.findRequiredViewAsType(source, R.id.memberLever, "field 'memberLever'", TextView.class);
    target.diamondImage = Utils.findRequiredViewAsType(source, R.id.diamondImage, "field 'diamondImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    InviteAwardActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the layout once the activity drops this
    // binder.
    target.navTitle = null;
    target.navBack = null;
    target.progressBar = null;
    target.safeWebView = null;
    target.errorLayout = null;
    target.operationBtn = null;
    target.setUserHead = null;
    target.setUserName = null;
    target.setExpireTime = null;
    target.memberLever = null;
    target.diamondImage = null;

    // Only the two views with listeners need clearing. Otherwise they would keep the anonymous
    // listeners and, through them, the activity.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewOperationBtn.setOnClickListener(null);
    viewOperationBtn = null;
  }
}
