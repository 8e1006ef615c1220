/*
 * Binds a member-center feature cell with a FrameLayout root, a flag icon, an image, a container
 * layout and a name label. inflate creates the view tree, and bind checks the four children in
 * declaration order before building the instance. A missing child stops construction and throws an
 * exception naming that child's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterMemberCenterFunItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  /**
   * The LinearLayout found under ll_item. It is held apart from the FrameLayout root, so a caller
   * can work with either one.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvItemName;

  private AdapterMemberCenterFunItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemFlag, @NonNull ImageView ivItemImage,
      @NonNull LinearLayout llItem, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemFlag = ivItemFlag;
    this.ivItemImage = ivItemImage;
    this.llItem = llItem;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMemberCenterFunItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMemberCenterFunItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the cell is added as the parent's last child through addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_member_center_fun_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMemberCenterFunItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run flag, image, container, label. If both ll_item and tv_item_name are missing, the
    // message names ll_item, because it is checked first.
    missingId: {
      id = R.id.iv_item_flag;
      ImageView ivItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // All four children exist at this point; the cast still throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new AdapterMemberCenterFunItemBinding((FrameLayout) rootView, ivItemFlag, ivItemImage,
          llItem, tvItemName);
    }
    // The resource name comes from the root's Resources, for example
    // com.dramerix.elbetra.assistant:id/iv_item_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
