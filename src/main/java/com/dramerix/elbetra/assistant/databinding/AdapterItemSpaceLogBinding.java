/*
 * Gives typed access to the adapter_item_space_log layout, whose root is a FrameLayout. Both
 * inflate overloads turn the layout into a view tree and pass its root to bind. bind resolves one
 * image and four text children by id and then calls the private constructor. All fields are final,
 * and a binding is only ever returned with every child present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterItemSpaceLogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvItemFlag;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNumber;

  @NonNull
  public final TextView tvItemTime;

  private AdapterItemSpaceLogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivItemImage,
      @NonNull TextView tvItemFlag, @NonNull TextView tvItemName, @NonNull TextView tvItemNumber,
      @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemFlag = tvItemFlag;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSpaceLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-derived layout parameters and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSpaceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off here so that the value returned is the layout root, which bind needs.
    // Attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_space_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSpaceLogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run image, flag, name, number, time, and the first one that returns null stops
      // the chain. For example, if only tv_item_number is missing, the first three succeed and
      // that id is reported.
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_flag;
      TextView tvItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      TextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so any other root class throws a ClassCastException at
      // this point.
      return new AdapterItemSpaceLogBinding((FrameLayout) rootView, ivItemImage, tvItemFlag,
          tvItemName, tvItemNumber, tvItemTime);
    }
    // The id captured at the break is turned into its full resource name for the message. Only one
    // missing view is named per failure, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
