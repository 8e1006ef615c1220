/*
 * Connects a PaymentProtocolActivity to its layout. The constructor finds the back area and title
 * views inside source, stores them in the activity's fields, and routes back-area clicks to
 * onViewClicked; unbind undoes all of this once.
 */
package com.elbetra.assistants.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramerix.elbetra.assistant.R;

public class PaymentProtocolActivity_ViewBinding implements Unbinder {
  private PaymentProtocolActivity target;

  private View boundView;

  public PaymentProtocolActivity_ViewBinding(final PaymentProtocolActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.navBack, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.navBack, "field 'navBack'", LinearLayout.class);
    // Kept so that unbind can detach the click listener later.
    boundView = view;
    // The clicked view is forwarded, and onViewClicked compares its id against navBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.navTitle = Utils.findRequiredViewAsType(source, com.landetro.bs_ucrop.R.id.navTitle, "field 'navTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentProtocolActivity target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.navTitle = null;

    boundView.setOnClickListener(null);
    boundView = null;
  }
}
