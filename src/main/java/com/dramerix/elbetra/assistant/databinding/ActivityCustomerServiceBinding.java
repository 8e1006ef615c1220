/*
 * Binds the activity_customer_service layout, giving typed, non-null access to thirteen of its
 * descendant views and its FrameLayout root. Both inflate overloads inflate the layout detached
 * and pass it to bind. bind resolves the ids one after another and constructs the binding only if
 * none is missing. Otherwise it throws a NullPointerException carrying the resource name of the
 * first id not found.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view bind received, not any parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivCopyWechatNo;

  @NonNull
  public final ImageView ivNoWechatMentor;

  @NonNull
  public final LinearLayout llOpenService;

  @NonNull
  public final LinearLayout llWechatMentor;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Six of the text fields are AppCompatTextView while tvWechatNo is a plain TextView.
   * findChildViewById returns the found view as whatever type the assignment expects, so a view of
   * another class in the layout fails with ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatTextView tvFacebook;

  @NonNull
  public final AppCompatTextView tvFunction;

  @NonNull
  public final AppCompatTextView tvLookMore;

  @NonNull
  public final AppCompatTextView tvOpenService;

  @NonNull
  public final AppCompatTextView tvProblem;

  @NonNull
  public final AppCompatTextView tvVip;

  @NonNull
  public final TextView tvWechatNo;

  private ActivityCustomerServiceBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull ImageView ivCopyWechatNo,
      @NonNull ImageView ivNoWechatMentor, @NonNull LinearLayout llOpenService,
      @NonNull LinearLayout llWechatMentor, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvFacebook, @NonNull AppCompatTextView tvFunction,
      @NonNull AppCompatTextView tvLookMore, @NonNull AppCompatTextView tvOpenService,
      @NonNull AppCompatTextView tvProblem, @NonNull AppCompatTextView tvVip,
      @NonNull TextView tvWechatNo) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.ivCopyWechatNo = ivCopyWechatNo;
    this.ivNoWechatMentor = ivNoWechatMentor;
    this.llOpenService = llOpenService;
    this.llWechatMentor = llWechatMentor;
    this.recyclerView = recyclerView;
    this.tvFacebook = tvFacebook;
    this.tvFunction = tvFunction;
    this.tvLookMore = tvLookMore;
    this.tvOpenService = tvOpenService;
    this.tvProblem = tvProblem;
    this.tvVip = tvVip;
    this.tvWechatNo = tvWechatNo;
  }

  /**
   * Returns the root held since construction, the same object on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, leaving the caller to place getRoot()
   * in a hierarchy.
   */
  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it still names the view that was
      // not found, e.g. R.id.iv_copy_wechat_no if that lookup returned null.
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.iv_copy_wechat_no;
      ImageView ivCopyWechatNo = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyWechatNo == null) {
        break missingId;
      }

      id = R.id.iv_no_wechat_mentor;
      ImageView ivNoWechatMentor = ViewBindings.findChildViewById(rootView, id);
      if (ivNoWechatMentor == null) {
        break missingId;
      }

      id = R.id.ll_open_service;
      LinearLayout llOpenService = ViewBindings.findChildViewById(rootView, id);
      if (llOpenService == null) {
        break missingId;
      }

      id = R.id.ll_wechat_mentor;
      LinearLayout llWechatMentor = ViewBindings.findChildViewById(rootView, id);
      if (llWechatMentor == null) {
        break missingId;
      }

      // The search is limited to rootView's descendants, so an id name such as recycler_view that
      // other layouts also use is resolved only within this tree.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      AppCompatTextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_function;
      AppCompatTextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      AppCompatTextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_open_service;
      AppCompatTextView tvOpenService = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenService == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      AppCompatTextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_wechat_no;
      TextView tvWechatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatNo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCustomerServiceBinding((FrameLayout) rootView, commTitleView,
          ivCopyWechatNo, ivNoWechatMentor, llOpenService, llWechatMentor, recyclerView,
          tvFacebook, tvFunction, tvLookMore, tvOpenService, tvProblem, tvVip, tvWechatNo);
    }
    // The id is turned into its resource name only on this failure path, so a successful bind
    // never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
