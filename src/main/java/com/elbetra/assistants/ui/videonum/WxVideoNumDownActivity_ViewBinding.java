/*
 * Binds the views of WxVideoNumDownActivity's layout to its fields and sends clicks on six views
 * to its onViewClicked, then undoes this in unbind. The constructor fills the target's fields and
 * keeps each clickable view in a private field. unbind needs those references to remove the
 * listeners after it has nulled the target's view fields. Calls must come in order: construct
 * once, then unbind once, because a second unbind throws.
 */
package com.elbetra.assistants.ui.videonum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetro.bs_ucrop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WxVideoNumDownActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. unbind treats null here as the mark that
   * bindings are already cleared.
   */
  private WxVideoNumDownActivity target;
  
  /**
   * Kept only so unbind can detach its click listener. deleteLayout is both bound to a target
   * field and made clickable.
   */
  private View deleteLayoutView;
  
  /**
   * navBack, navRightLayout, selectLayout, allSelectLayout and deleteSelectLayout only get
   * listeners and no target field, so these holders are the only references unbind has to them.
   */
  private View navBackView;
  
  private View navRightLayoutView;
  
  private View selectLayoutView;
  
  private View allSelectLayoutView;
  
  private View deleteSelectLayoutView;
  
  /**
   * Every lookup here is required: a missing id or a view of another type throws, so the layout
   * under source must contain all of them. navTitle and navRightText use the com.landetro.bs_ucrop
   * R class; the rest use the app's R class.
   */
  public WxVideoNumDownActivity_ViewBinding(final WxVideoNumDownActivity target, View source) {
    this.target = target;
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", TextView.class);
    target.navRightText = Utils.findRequiredViewAsType(source, R.id.navRightText, "field 'navRightText'", TextView.class);
    target.wxNameTv = Utils.findRequiredViewAsType(source, com.dramerix.elbetra.assistant.R.id.wxNameTv, "field 'wxNameTv'", TextView.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the same view also gets a listener. The description string names both uses for the error
    // message.
    View view = Utils.findRequiredView(source, com.dramerix.elbetra.assistant.R.id.deleteLayout, "field 'deleteLayout' and method 'onViewClicked'");
    target.deleteLayout = Utils.castView(view, com.dramerix.elbetra.assistant.R.id.deleteLayout, "field 'deleteLayout'", LinearLayout.class);
    this.deleteLayoutView = view;
    // Each of the six listeners passes the clicked view on, so onViewClicked must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.dramerix.elbetra.assistant.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.dramerix.elbetra.assistant.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.wxImXL = Utils.findRequiredViewAsType(source, com.dramerix.elbetra.assistant.R.id.wxImXL, "field 'wxImXL'", ImageView.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, com.dramerix.elbetra.assistant.R.id.deleteImg, "field 'deleteImg'", ImageView.class);
    target.deleteText = Utils.findRequiredViewAsType(source, com.dramerix.elbetra.assistant.R.id.deleteText, "field 'deleteText'", TextView.class);
    target.allSelectImg = Utils.findRequiredViewAsType(source, com.dramerix.elbetra.assistant.R.id.allSelectImg, "field 'allSelectImg'", ImageView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, com.dramerix.elbetra.assistant.R.id.bottomLayout, "field 'bottomLayout'", FrameLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, com.dramerix.elbetra.assistant.R.id.noDataTv, "field 'noDataTv'", TextView.class);
    // The local view is reused for each click-only lookup. It is stored in its holder field before
    // being reassigned, or unbind could not reach it.
    view = Utils.findRequiredView(source, com.dramerix.elbetra.assistant.R.id.navBack, "method 'onViewClicked'");
    this.navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = Utils.findRequiredView(source, com.dramerix.elbetra.assistant.R.id.navRightLayout, "method 'onViewClicked'");
    this.navRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = Utils.findRequiredView(source, com.dramerix.elbetra.assistant.R.id.selectLayout, "method 'onViewClicked'");
    this.selectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = Utils.findRequiredView(source, com.dramerix.elbetra.assistant.R.id.allSelectLayout, "method 'onViewClicked'");
    this.allSelectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = Utils.findRequiredView(source, com.dramerix.elbetra.assistant.R.id.deleteSelectLayout, "method 'onViewClicked'");
    this.deleteSelectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
  }
  
  @Override
  public void unbind() {
    WxVideoNumDownActivity target = this.target;
    // Checking before clearing makes a second unbind fail with a clear message instead of reaching
    // the already-nulled listener holders.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    // Only the target's references are dropped here. The views themselves change only by losing
    // their listeners below.
    target.navTitle = null;
    target.navRightText = null;
    target.wxNameTv = null;
    target.deleteLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.wxImXL = null;
    target.deleteImg = null;
    target.deleteText = null;
    target.allSelectImg = null;
    target.bottomLayout = null;
    target.noDataTv = null;
    // Removing the listeners stops the views from holding the anonymous listener classes, each of
    // which captures target.
    this.deleteLayoutView.setOnClickListener(null);
    this.deleteLayoutView = null;
    this.navBackView.setOnClickListener(null);
    this.navBackView = null;
    this.navRightLayoutView.setOnClickListener(null);
    this.navRightLayoutView = null;
    this.selectLayoutView.setOnClickListener(null);
    this.selectLayoutView = null;
    this.allSelectLayoutView.setOnClickListener(null);
    this.allSelectLayoutView = null;
    this.deleteSelectLayoutView.setOnClickListener(null);
    this.deleteSelectLayoutView = null;
  }
}
