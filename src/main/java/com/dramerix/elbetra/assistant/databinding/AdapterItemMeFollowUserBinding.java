/*
 * Turns R.layout.adapter_item_me_follow_user into an object of typed view references: a delete
 * icon, an avatar image and two text views. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up the four child views by id and calls the private constructor
 * only after all of them are found. The holder keeps nothing but final references taken at bind
 * time, so it always points at the tree it was bound to and is not refreshed if that tree changes
 * later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

/**
 * Holds the views of R.layout.adapter_item_me_follow_user. Every field is non-null once bind returns;
 * bind throws when a view with one of these ids is missing.
 */
public final class AdapterItemMeFollowUserBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; a root of any other type
   * makes bind throw ClassCastException after the child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemName;

  private AdapterItemMeFollowUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete, @NonNull ImageView ivItemAvatar, @NonNull TextView tvItemCode, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivItemAvatar = ivItemAvatar;
    this.tvItemCode = tvItemCode;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMeFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMeFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false so the returned view is the layout root and not the
    // parent, while a non-null parent still supplies layout params. Adding the root by hand
    // afterwards keeps bind working on the root itself.
    View root = inflater.inflate(R.layout.adapter_item_me_follow_user, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMeFollowUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_avatar;
      ImageView ivItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_code;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new AdapterItemMeFollowUserBinding((LinearLayout) rootView, ivDelete, ivItemAvatar, tvItemCode, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
