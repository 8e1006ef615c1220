/*
 * Connects EditMyInfoActivity's fields to views in its layout and sends clicks on four of them to
 * onViewClicked. The constructor looks up each view, casts it into the target field and keeps the
 * clickable views so their listeners can be removed. unbind clears every injected field and
 * listener, and it throws if it is called a second time.
 */
package com.elbetra.assistants.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.dramerix.elbetra.assistant.R;

/**
 * Holds the target and the four clickable views only until unbind releases them.
 */
public class EditMyInfoActivity_ViewBinding implements Unbinder {
  private EditMyInfoActivity target;

  private View navBackView;

  private View imgSelectAvatarLayoutView;

  private View userNickNameView;

  private View userWechatNoView;

  /**
   * source is the root view searched for each id. A missing or wrongly typed view makes the lookup
   * throw, with the quoted text naming the field or method.
   */
  public EditMyInfoActivity_ViewBinding(final EditMyInfoActivity target, View source) {
    this.target = target;
    View view1 = Utils.findRequiredView(source, R.id.navBack, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view1, R.id.navBack, "field 'navBack'", LinearLayout.class);
    this.navBackView = view1;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick passes the view on.
    view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    // This id is resolved through the R class of com.landetro.bs_ucrop, not the app's own R.
    target.navTitle = Utils.findRequiredViewAsType(source, com.landetro.bs_ucrop.R.id.navTitle, "field 'navTitle'", TextView.class);
    target.imgSelectAvatar = Utils.findRequiredViewAsType(source, R.id.img_select_avatar, "field 'imgSelectAvatar'", YLCircleImageView.class);
    view1 = Utils.findRequiredView(source, R.id.imgSelectAvatarLayout, "field 'imgSelectAvatarLayout' and method 'onViewClicked'");
    target.imgSelectAvatarLayout = Utils.castView(view1, R.id.imgSelectAvatarLayout, "field 'imgSelectAvatarLayout'", LinearLayout.class);
    this.imgSelectAvatarLayoutView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    view1 = Utils.findRequiredView(source, R.id.userNickName, "field 'userNickName' and method 'onViewClicked'");
    target.userNickName = Utils.castView(view1, R.id.userNickName, "field 'userNickName'", TextView.class);
    this.userNickNameView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    view1 = Utils.findRequiredView(source, R.id.userWechatNo, "field 'userWechatNo' and method 'onViewClicked'");
    target.userWechatNo = Utils.castView(view1, R.id.userWechatNo, "field 'userWechatNo'", TextView.class);
    this.userWechatNoView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
  }

  /**
   * Setting target to null first makes a second call fall through to the IllegalStateException.
   */
  @Override
  public void unbind() {
    EditMyInfoActivity editMyInfoActivity = this.target;
    if (editMyInfoActivity != null) {
      this.target = null;
      editMyInfoActivity.navBack = null;
      editMyInfoActivity.navTitle = null;
      editMyInfoActivity.imgSelectAvatar = null;
      editMyInfoActivity.imgSelectAvatarLayout = null;
      editMyInfoActivity.userNickName = null;
      editMyInfoActivity.userWechatNo = null;
      // Removing the listeners stops the views from keeping the activity reachable through the
      // anonymous listener classes.
      this.navBackView.setOnClickListener(null);
      this.navBackView = null;
      this.imgSelectAvatarLayoutView.setOnClickListener(null);
      this.imgSelectAvatarLayoutView = null;
      this.userNickNameView.setOnClickListener(null);
      this.userNickNameView = null;
      this.userWechatNoView.setOnClickListener(null);
      this.userWechatNoView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
