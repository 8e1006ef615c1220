/*
 * Wires MemberCenterListActivity to its inflated layout. Sixteen fields are filled by id, and
 * eight of the views also get debounced click listeners that all call the same onViewClicked,
 * passing the clicked view. Those eight views are also stored here so unbind can detach their
 * listeners after it nulls the activity's fields. The constructor needs every listed id present
 * with the expected class, or it throws before binding the rest. unbind may run only once.
 */
package com.elbetra.assistants.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dramerix.elbetra.assistant.R;

/**
 * Binds MemberCenterListActivity's annotated view fields by id and sends the clicks of its @OnClick ids to onViewClicked.
 */
public class MemberCenterListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MemberCenterListActivity target;
  /**
   * One kept reference per clickable view. These are the only views whose listeners unbind clears.
   */
  private View viewNavBack;
  private View viewOperationBtn;
  private View viewIntroduceLayout;
  private View viewSetWxRadioButton;
  private View viewSetWxPayment;
  private View viewSetZfbRadioButton;
  private View viewSetZfbPayment;
  private View viewStartPayBtn;

  public MemberCenterListActivity_ViewBinding(final MemberCenterListActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views go through findRequiredView then castView, so the untyped View is still
    // available to keep and to attach the listener to.
    view = Utils.findRequiredView(source, R.id.navBack, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.navBack, "field 'navBack'", LinearLayout.class);
    viewNavBack = view;
    // Each listener passes the clicked view as p0, so onViewClicked has to tell the eight sources
    // apart by that view. Rapid repeat clicks are filtered out first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // navTitle, setUserName and setExpireTime are display-only and are found and type-checked in
    // one call.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", TextView.class);
    target.setUserName = Utils.findRequiredViewAsType(source, R.id.setUserName, "field 'setUserName'", TextView.class);
    target.setExpireTime = Utils.findRequiredViewAsType(source, R.id.setExpireTime, "field 'setExpireTime'", TextView.class);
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
    // The list view rv is bound without a listener. Its adapter is not set here.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.introduceLayout, "field 'introduceLayout' and method 'onViewClicked'");
    // introduceLayout is a LinearLayout that also takes clicks.
    target.introduceLayout = Utils.castView(view, R.id.introduceLayout, "field 'introduceLayout'", LinearLayout.class);
    viewIntroduceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price and favourable texts are bound for display only.
    target.setAmountPrice = Utils.findRequiredViewAsType(source, R.id.setAmountPrice, "field 'setAmountPrice'", TextView.class);
    target.favourable = Utils.findRequiredViewAsType(source, R.id.favourable, "field 'favourable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setWxRadioButton, "field 'setWxRadioButton' and method 'onViewClicked'");
    // setWxRadioButton is a RadioButton with its own click listener, separate from the
    // setWxPayment row below, so a tap on either reaches onViewClicked.
    target.setWxRadioButton = Utils.castView(view, R.id.setWxRadioButton, "field 'setWxRadioButton'", RadioButton.class);
    viewSetWxRadioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setWxPayment, "field 'setWxPayment' and method 'onViewClicked'");
    // setWxPayment must be a RelativeLayout.
    target.setWxPayment = Utils.castView(view, R.id.setWxPayment, "field 'setWxPayment'", RelativeLayout.class);
    viewSetWxPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // anchor1 and anchor2 are ImageViews bound without listeners.
    target.anchor1 = Utils.findRequiredViewAsType(source, R.id.anchor1, "field 'anchor1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setZfbRadioButton, "field 'setZfbRadioButton' and method 'onViewClicked'");
    // Despite its name, setZfbRadioButton is cast to CheckBox, and the layout view must be that
    // class or castView throws.
    target.setZfbRadioButton = Utils.castView(view, R.id.setZfbRadioButton, "field 'setZfbRadioButton'", CheckBox.class);
    viewSetZfbRadioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setZfbPayment, "field 'setZfbPayment' and method 'onViewClicked'");
    // setZfbPayment must be a RelativeLayout, like the other payment row.
    target.setZfbPayment = Utils.castView(view, R.id.setZfbPayment, "field 'setZfbPayment'", RelativeLayout.class);
    viewSetZfbPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.anchor2 = Utils.findRequiredViewAsType(source, R.id.anchor2, "field 'anchor2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.startPayBtn, "field 'startPayBtn' and method 'onViewClicked'");
    // startPayBtn must be a Button and is the last view bound.
    target.startPayBtn = Utils.castView(view, R.id.startPayBtn, "field 'startPayBtn'", Button.class);
    viewStartPayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberCenterListActivity target = this.target;
    // Clearing this.target first means a repeated call fails fast, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound.
    target.navBack = null;
    target.navTitle = null;
    target.setUserName = null;
    target.setExpireTime = null;
    target.operationBtn = null;
    target.rv = null;
    target.introduceLayout = null;
    target.setAmountPrice = null;
    target.favourable = null;
    target.setWxRadioButton = null;
    target.setWxPayment = null;
    target.anchor1 = null;
    target.setZfbRadioButton = null;
    target.setZfbPayment = null;
    target.anchor2 = null;
    target.startPayBtn = null;

    // Removing each listener drops the anonymous class that holds the activity. The stored view is
    // then released too.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewOperationBtn.setOnClickListener(null);
    viewOperationBtn = null;
    viewIntroduceLayout.setOnClickListener(null);
    viewIntroduceLayout = null;
    viewSetWxRadioButton.setOnClickListener(null);
    viewSetWxRadioButton = null;
    viewSetWxPayment.setOnClickListener(null);
    viewSetWxPayment = null;
    viewSetZfbRadioButton.setOnClickListener(null);
    viewSetZfbRadioButton = null;
    viewSetZfbPayment.setOnClickListener(null);
    viewSetZfbPayment = null;
    // startPayBtn's listener is the last one cleared.
    viewStartPayBtn.setOnClickListener(null);
    viewStartPayBtn = null;
  }
}
