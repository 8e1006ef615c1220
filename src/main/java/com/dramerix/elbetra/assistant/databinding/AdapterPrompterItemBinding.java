/*
 * Binds the prompter list item layout, whose root is a RoundLinearLayout holding a delete icon,
 * two RoundTextViews and two TextViews. Both inflate overloads end in bind, which looks the five
 * children up by ID. bind returns an instance only when every child exists; otherwise it throws
 * with the missing child's resource name. Callers keep the binding and reach views through its
 * final fields instead of calling findViewById again.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterPrompterItemBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout so getRoot can return that class, which is why bind casts the
   * incoming root to it.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivItemDelete;

  @NonNull
  public final RoundTextView tvItemDesc;

  @NonNull
  public final RoundTextView tvItemShoot;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTitle;

  private AdapterPrompterItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivItemDelete, @NonNull RoundTextView tvItemDesc,
      @NonNull RoundTextView tvItemShoot, @NonNull TextView tvItemTime,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemDelete = ivItemDelete;
    this.tvItemDesc = tvItemDesc;
    this.tvItemShoot = tvItemShoot;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPrompterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's own layout_ attributes produce no LayoutParams until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPrompterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root, not the parent. The conditional
    // addView below does the attaching instead.
    View root = inflater.inflate(R.layout.adapter_prompter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPrompterItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The delete icon is looked up first, so its absence is reported ahead of any missing text
      // view.
      id = R.id.iv_item_delete;
      ImageView ivItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      RoundTextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_shoot;
      RoundTextView tvItemShoot = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShoot == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Reached after five successful lookups. The cast throws ClassCastException if the layout's
      // root is not a RoundLinearLayout.
      return new AdapterPrompterItemBinding((RoundLinearLayout) rootView, ivItemDelete, tvItemDesc,
          tvItemShoot, tvItemTime, tvItemTitle);
    }
    // For example, a layout without tv_item_time gives a message ending in id/tv_item_time, since
    // id was last set to that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
