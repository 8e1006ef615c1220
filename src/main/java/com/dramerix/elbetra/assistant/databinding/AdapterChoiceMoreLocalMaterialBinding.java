/*
 * Binds the views of a layout whose root is a FrameLayout. inflate loads the layout and hands its
 * root to bind. bind collects five required views by id and passes them, together with the root,
 * to the private constructor. flAll is not searched for: it is the root itself, so flAll and
 * getRoot() return the same object. A missing view ends binding with a NullPointerException naming
 * the resource.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterChoiceMoreLocalMaterialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final AppCompatImageView ivItemDown;

  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final AppCompatTextView tvItemNumber;

  @NonNull
  public final TextView tvItemTime;

  private AdapterChoiceMoreLocalMaterialBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAll, @NonNull AppCompatImageView ivItemDown,
      @NonNull AppCompatImageView ivItemFlag, @NonNull ImageView ivItemImage,
      @NonNull AppCompatTextView tvItemNumber, @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.flAll = flAll;
    this.ivItemDown = ivItemDown;
    this.ivItemFlag = ivItemFlag;
    this.ivItemImage = ivItemImage;
    this.tvItemNumber = tvItemNumber;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChoiceMoreLocalMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChoiceMoreLocalMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root, not the parent. A given parent
    // still supplies layout params, but attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_choice_more_local_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChoiceMoreLocalMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting the root first means a root that is not a FrameLayout throws ClassCastException
      // before any child lookup runs.
      FrameLayout flAll = (FrameLayout) rootView;

      // Lookups run in this order and stop at the first null. id is left set to the missing
      // resource, which the message below reports.
      id = R.id.iv_item_down;
      AppCompatImageView ivItemDown = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDown == null) {
        break missingId;
      }

      id = R.id.iv_item_flag;
      AppCompatImageView ivItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      AppCompatTextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as flAll.
      return new AdapterChoiceMoreLocalMaterialBinding((FrameLayout) rootView, flAll, ivItemDown,
          ivItemFlag, ivItemImage, tvItemNumber, tvItemTime);
    }
    // Reached only by breaking out of the block. getResourceName turns the id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
