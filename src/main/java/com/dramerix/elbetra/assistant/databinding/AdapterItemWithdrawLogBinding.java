/*
 * Binds the adapter_item_withdraw_log layout: a LinearLayout root with an ImageView, a nested
 * LinearLayout ll_err, an AppCompatTextView tv_err and three TextViews. inflate produces the view
 * tree and passes it to bind. bind resolves each child ID in turn and either builds the binding
 * with all six views or throws. Fields are final and public, so callers reach each view through a
 * field without another lookup.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterItemWithdrawLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  /**
   * A LinearLayout found under the root, separate from the root itself; bind requires it as it
   * does every other field.
   */
  @NonNull
  public final LinearLayout llErr;

  @NonNull
  public final AppCompatTextView tvErr;

  @NonNull
  public final TextView tvItemAccount;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemTime;

  private AdapterItemWithdrawLogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull LinearLayout llErr,
      @NonNull AppCompatTextView tvErr, @NonNull TextView tvItemAccount,
      @NonNull TextView tvItemDesc, @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.llErr = llErr;
    this.tvErr = tvErr;
    this.tvItemAccount = tvItemAccount;
    this.tvItemDesc = tvItemDesc;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWithdrawLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the result is a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemWithdrawLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_withdraw_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWithdrawLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // Every lookup, including tv_err below, searches from the root rather than from ll_err, so
      // it finds the view whether or not it sits inside ll_err.
      id = R.id.ll_err;
      LinearLayout llErr = ViewBindings.findChildViewById(rootView, id);
      if (llErr == null) {
        break missingId;
      }

      id = R.id.tv_err;
      AppCompatTextView tvErr = ViewBindings.findChildViewById(rootView, id);
      if (tvErr == null) {
        break missingId;
      }

      id = R.id.tv_item_account;
      TextView tvItemAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccount == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is cast to LinearLayout, which throws
      // ClassCastException if the layout's root has another type.
      return new AdapterItemWithdrawLogBinding((LinearLayout) rootView, ivItemImage, llErr, tvErr,
          tvItemAccount, tvItemDesc, tvItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
