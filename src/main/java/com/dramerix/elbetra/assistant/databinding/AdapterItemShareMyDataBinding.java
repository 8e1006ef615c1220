/*
 * Gives typed access to the adapter_item_share_my_data layout, whose root is a LinearLayout. Both
 * inflate overloads build the tree and pass its root to bind. bind finds six child views by id and
 * also passes the root itself as itemLayout1. The binding is built only when every lookup
 * succeeds; otherwise bind throws naming the first absent view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.dramerix.elbetra.assistant.R;

public final class AdapterItemShareMyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * A CardView found by the item_layout id. It is distinct from itemLayout1, which is the root.
   */
  @NonNull
  public final CardView itemLayout;

  /**
   * Holds the same LinearLayout object as rootView, since bind assigns the cast root to it without
   * any lookup.
   */
  @NonNull
  public final LinearLayout itemLayout1;

  @NonNull
  public final ImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final RoundFrameLayout rlEdit;

  @NonNull
  public final AppCompatTextView tvItemName;

  private AdapterItemShareMyDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull CardView itemLayout,
      @NonNull LinearLayout itemLayout1, @NonNull ImageView ivItemFlag,
      @NonNull ImageView ivItemImage, @NonNull RoundFrameLayout rlEdit,
      @NonNull AppCompatTextView tvItemName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemLayout = itemLayout;
    this.itemLayout1 = itemLayout1;
    this.ivItemFlag = ivItemFlag;
    this.ivItemImage = ivItemImage;
    this.rlEdit = rlEdit;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemShareMyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemShareMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_share_my_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemShareMyDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item_layout;
      CardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // This step sits between the item_layout and iv_item_flag lookups but cannot fail, and it
      // leaves id unchanged. A later break therefore still reports the id of the lookup that
      // actually returned null.
      LinearLayout itemLayout1 = (LinearLayout) rootView;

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

      id = R.id.rl_edit;
      RoundFrameLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      // This field is an AppCompatTextView, so the view under tv_item_name must be that class or a
      // subclass, or the assignment throws a ClassCastException.
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here and again for itemLayout1 above. A root of another
      // class fails at the first cast.
      return new AdapterItemShareMyDataBinding((LinearLayout) rootView, checkbox, itemLayout,
          itemLayout1, ivItemFlag, ivItemImage, rlEdit, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message is the prefix followed by the missing
    // view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
