/*
 * Fills the activity's annotated view fields and hooks up its click handler. The constructor looks
 * up each id in the source view, casts the view and stores it on the target, then routes navBack
 * clicks through a debouncing listener to onViewClicked. unbind undoes this once by clearing the
 * fields and detaching the listener; a second call throws.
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

public class MyMaterialCircleActivity_ViewBinding implements Unbinder {
  private MyMaterialCircleActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after that field is
   * cleared.
   */
  private View navBackView;

  public MyMaterialCircleActivity_ViewBinding(final MyMaterialCircleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the text names the field and the method in that error.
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
    target.navRightLayout = Utils.findRequiredViewAsType(source, R.id.navRightLayout, "field 'navRightLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMaterialCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.navTitle = null;
    target.navRightText = null;
    target.navRightImg = null;
    target.navRightLayout = null;

    // Detaching drops the anonymous listener, which still holds a reference to the activity.
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
