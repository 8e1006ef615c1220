/*
 * Connects MyIndentActivity's view fields to its layout and later releases them. The constructor
 * looks up each id in the source view, checks it against the field's type and stores it on the
 * activity. The text argument names the field in the error raised when a lookup fails. unbind sets
 * each field to null and marks this binding as used.
 */
package com.elbetra.assistants.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elbetra.assistants.ui.view.NoScrollAnimationViewPager;
import com.dramerix.elbetra.assistant.R;

public class MyIndentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings have already been cleared.
   */
  private MyIndentActivity target;

  public MyIndentActivity_ViewBinding(MyIndentActivity target, View source) {
    this.target = target;

    target.navBack = Utils.findRequiredViewAsType(source, R.id.navBack, "field 'navBack'", LinearLayout.class);
    target.navTitle = Utils.findRequiredViewAsType(source, com.landetro.bs_ucrop.R.id.navTitle, "field 'navTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollAnimationViewPager.class);
    target.navRightText = Utils.findRequiredViewAsType(source, com.landetro.bs_ucrop.R.id.navRightText, "field 'navRightText'", TextView.class);
    target.navRightLayout = Utils.findRequiredViewAsType(source, R.id.navRightLayout, "field 'navRightLayout'", LinearLayout.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    MyIndentActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind hits the check above.
    this.target = null;

    // Setting these to null drops the activity's references to the views once unbinding is done.
    target.navBack = null;
    target.navTitle = null;
    target.viewPager = null;
    target.navRightText = null;
    target.navRightLayout = null;
    target.xTabLayout = null;
  }
}
