/*
 * Gives typed access to the four required child views of the adapter_item_anchor_avatar1 layout,
 * whose root must be a LinearLayout. The inflate overloads build the layout and pass its root to
 * bind. bind resolves each child by ID and either returns a complete instance or throws, so no
 * field is left null.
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

public final class AdapterItemAnchorAvatar1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemDelete;

  /**
   * The field is typed as AppCompatImageView, not ImageView. The view under iv_item_flag must
   * therefore be that class or a subclass, or bind throws ClassCastException when it assigns it.
   */
  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvItemName;

  private AdapterItemAnchorAvatar1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemDelete, @NonNull AppCompatImageView ivItemFlag,
      @NonNull ImageView ivItemImage, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemDelete = ivItemDelete;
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
  public static AdapterItemAnchorAvatar1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAnchorAvatar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_anchor_avatar1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAnchorAvatar1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failures a single exit. The first null lookup breaks to the throw
    // below, with id naming that view. The constructor runs only when all four views are found.
    missingId: {
      id = R.id.iv_item_delete;
      ImageView ivItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDelete == null) {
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

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new AdapterItemAnchorAvatar1Binding((LinearLayout) rootView, ivItemDelete, ivItemFlag,
          ivItemImage, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
