/*
 * Binds one row layout whose four child views callers read through final fields. inflate builds
 * the tree, attaches it only when asked, and delegates to bind. bind checks the four ids in a
 * fixed order and stops at the first one that is absent; when all are found, it builds the
 * instance around the root that getRoot returns.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

/**
 * Holds the views of R.layout.adapter_float_window_remote_material1. Every field is non-null once bind returns;
 * bind throws when a view with one of these ids is missing.
 */
public final class AdapterFloatWindowRemoteMaterial1Binding implements ViewBinding {
  /**
   * The same view that bind received; it is never replaced after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemSetting;

  @NonNull
  public final TextView tvItemName;

  private AdapterFloatWindowRemoteMaterial1Binding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivItemFlag, @NonNull ImageView ivItemImage, @NonNull ImageView ivItemSetting, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemFlag = ivItemFlag;
    this.ivItemImage = ivItemImage;
    this.ivItemSetting = ivItemSetting;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFloatWindowRemoteMaterial1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFloatWindowRemoteMaterial1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching lets the parent shape the root's layout params,
    // while addView below does the single attach.
    View root = inflater.inflate(R.layout.adapter_float_window_remote_material1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFloatWindowRemoteMaterial1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_item_flag;
      // The result type comes from the variable, so a view with this id but of another class
      // throws ClassCastException here rather than returning null.
      AppCompatImageView ivItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_item_setting;
      ImageView ivItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSetting == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new AdapterFloatWindowRemoteMaterial1Binding((LinearLayout) rootView, ivItemFlag, ivItemImage, ivItemSetting, tvItemName);
    }
    // Reached only by a break; id then holds the first id, in lookup order, that had no view, e.g.
    // iv_item_setting when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
