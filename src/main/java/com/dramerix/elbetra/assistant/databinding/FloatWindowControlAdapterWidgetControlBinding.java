/*
 * Wraps the float_window_control_adapter_widget_control layout: a LinearLayout row holding a flag
 * icon, a MyYLCircleImageView image and a name label. inflate builds the tree and hands its root
 * to bind. bind treats the root as itemLayout and resolves the three children by id. It throws on
 * the first child that is missing, so the returned object always has every field set. Callers fill
 * the row through the public fields and use getRoot or itemLayout, which are the same view, as the
 * row to display.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.MyYLCircleImageView;
import com.dramerix.elbetra.assistant.R;

public final class FloatWindowControlAdapterWidgetControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final MyYLCircleImageView ivItemImage;

  @NonNull
  public final AppCompatTextView tvItemName;

  private FloatWindowControlAdapterWidgetControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull AppCompatImageView ivItemFlag,
      @NonNull MyYLCircleImageView ivItemImage, @NonNull AppCompatTextView tvItemName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivItemFlag = ivItemFlag;
    this.ivItemImage = ivItemImage;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowControlAdapterWidgetControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the row detached and without container layout params; calling the three-argument
    // form with the real parent gives params sized for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowControlAdapterWidgetControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root;
    // attachToParent decides separately whether the row is added.
    View root = inflater.inflate(R.layout.float_window_control_adapter_widget_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowControlAdapterWidgetControlBinding bind(@NonNull View rootView) {
    int id;

    // The row's root is also the item layout, so no lookup is needed and both fields point to one
    // LinearLayout.
    LinearLayout itemLayout = (LinearLayout) rootView;

    // Lookups go flag, then image, then name. The first one missing throws with its resource name,
    // and the lookups after it are not run.
    id = R.id.iv_item_flag;
    AppCompatImageView ivItemFlag = ViewBindings.findChildViewById(rootView, id);
    if (ivItemFlag == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.iv_item_image;
    // The result is cast to MyYLCircleImageView by the typed assignment; another view class under
    // iv_item_image throws ClassCastException.
    MyYLCircleImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
    if (ivItemImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_item_name;
    AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
    if (tvItemName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Each earlier check throws on failure, so reaching this line means all three children were
    // found.
    return new FloatWindowControlAdapterWidgetControlBinding((LinearLayout) rootView, itemLayout,
        ivItemFlag, ivItemImage, tvItemName);
  }
}
