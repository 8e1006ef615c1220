/*
 * Binds the popup choice item layout, whose root is a FrameLayout holding an image view and two
 * TextViews. inflate creates the layout from R.layout.adapter_popup_item_choice_dir and delegates
 * to bind. bind finds the three children by ID and builds the instance, or throws naming the first
 * one it could not find.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.MyYLCircleImageView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterPopupItemChoiceDirBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyYLCircleImageView ivItemImage;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemName;

  private AdapterPopupItemChoiceDirBinding(@NonNull FrameLayout rootView,
      @NonNull MyYLCircleImageView ivItemImage, @NonNull TextView tvItemDesc,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemDesc = tvItemDesc;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopupItemChoiceDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopupItemChoiceDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without receiving the view, because attachToRoot is
    // false. The explicit addView below attaches it only on request.
    View root = inflater.inflate(R.layout.adapter_popup_item_choice_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopupItemChoiceDirBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_item_image;
      // The result is cast to MyYLCircleImageView. A plain view carrying iv_item_image would raise
      // ClassCastException here rather than reach the missing-view error.
      MyYLCircleImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // All three children were found, so every final field is non-null. The root cast requires
      // the layout's top element to be a FrameLayout.
      return new AdapterPopupItemChoiceDirBinding((FrameLayout) rootView, ivItemImage, tvItemDesc,
          tvItemName);
    }
    // id names the failed lookup, for example package:id/tv_item_desc if the description view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
