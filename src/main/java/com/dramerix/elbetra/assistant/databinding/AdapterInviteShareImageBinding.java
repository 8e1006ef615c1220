/*
 * Binds the adapter_invite_share_image layout: a LinearLayout root holding an image, two
 * RoundTextView controls and three AppCompatTextView labels. bind fetches those six by id and
 * hands them to the private constructor. It fails fast, with the resource name of the first view
 * it cannot find. The inflate overloads only create the root and delegate to bind. The fields are
 * public and final, so callers can read and change the views but cannot replace them.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterInviteShareImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  /**
   * Typed as RoundTextView rather than a platform TextView; the layout element with this id must
   * be that class, or the lookup in bind fails.
   */
  @NonNull
  public final RoundTextView tvItemCopyDesc;

  @NonNull
  public final AppCompatTextView tvItemDesc;

  @NonNull
  public final RoundTextView tvItemDownRes;

  @NonNull
  public final AppCompatTextView tvItemShareWx;

  @NonNull
  public final AppCompatTextView tvItemTime;

  /**
   * Called only from bind, once every child has been found.
   */
  private AdapterInviteShareImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull RoundTextView tvItemCopyDesc,
      @NonNull AppCompatTextView tvItemDesc, @NonNull RoundTextView tvItemDownRes,
      @NonNull AppCompatTextView tvItemShareWx, @NonNull AppCompatTextView tvItemTime) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemCopyDesc = tvItemCopyDesc;
    this.tvItemDesc = tvItemDesc;
    this.tvItemDownRes = tvItemDownRes;
    this.tvItemShareWx = tvItemShareWx;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInviteShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInviteShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent forced to false so that the addView below does the attaching;
    // passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_invite_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInviteShareImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_copy_desc;
      // The unchecked generic return is cast at this assignment, so a plain TextView with this id
      // throws ClassCastException here instead of the missing-view error.
      RoundTextView tvItemCopyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCopyDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      AppCompatTextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_down_res;
      RoundTextView tvItemDownRes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDownRes == null) {
        break missingId;
      }

      id = R.id.tv_item_share_wx;
      AppCompatTextView tvItemShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShareWx == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      AppCompatTextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      // The root cast comes after all six children are found, so a missing child is reported
      // before a wrong root type.
      return new AdapterInviteShareImageBinding((LinearLayout) rootView, ivItemImage,
          tvItemCopyDesc, tvItemDesc, tvItemDownRes, tvItemShareWx, tvItemTime);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
