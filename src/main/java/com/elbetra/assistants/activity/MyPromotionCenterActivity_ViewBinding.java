/*
 * Fills the promotion screen's view fields and attaches debouncing click listeners to navBack and
 * navRightLayout. Both listeners forward to onViewClicked, which tells them apart by id. Lookups
 * throw when an id is missing or the view has another type, so a layout lacking any of the five
 * views fails at bind time. unbind may run once: it nulls the target, the fields and both
 * listeners, and throws if called again.
 */
package com.elbetra.assistants.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramerix.elbetra.assistant.R;

public class MyPromotionCenterActivity_ViewBinding implements Unbinder {
  private MyPromotionCenterActivity target;

  private View navBackView;

  /**
   * Held so unbind can detach the right-side listener after the target's field is cleared.
   */
  private View navRightLayoutView;

  public MyPromotionCenterActivity_ViewBinding(final MyPromotionCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.navBack, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.navBack, "field 'navBack'", LinearLayout.class);
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.navTitle = Utils.findRequiredViewAsType(source, com.landetro.bs_ucrop.R.id.navTitle, "field 'navTitle'", TextView.class);
    target.navRightText = Utils.findRequiredViewAsType(source, com.landetro.bs_ucrop.R.id.navRightText, "field 'navRightText'", TextView.class);
    target.navRightImg = Utils.findRequiredViewAsType(source, R.id.navRightImg, "field 'navRightImg'", ImageView.class);
    // Same pattern as navBack: a required lookup, a checked cast into the field, then a debouncing
    // listener so rapid repeat taps on the right-side area are dropped.
    view = Utils.findRequiredView(source, R.id.navRightLayout, "field 'navRightLayout' and method 'onViewClicked'");
    target.navRightLayout = Utils.castView(view, R.id.navRightLayout, "field 'navRightLayout'", LinearLayout.class);
    navRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyPromotionCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.navTitle = null;
    target.navRightText = null;
    target.navRightImg = null;
    target.navRightLayout = null;

    navBackView.setOnClickListener(null);
    navBackView = null;
    navRightLayoutView.setOnClickListener(null);
    navRightLayoutView = null;
  }
}
