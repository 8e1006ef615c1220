/*
 * Holds references to the views of a LinearLayout-rooted list item: checkbox image, card, flag and
 * item images, edit frame and name text. inflate creates the tree and delegates to bind. bind
 * finds each required child by id and builds the instance only if all are present; otherwise it
 * throws. Because the constructor is private and reached only through bind, no instance ever has a
 * null field.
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

public final class AdapterItemLiveDialogSport3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final CardView itemLayout;

  /**
   * Not looked up; bind fills it with the root view, so it is the same object as rootView.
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

  private AdapterItemLiveDialogSport3Binding(@NonNull LinearLayout rootView,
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
  public static AdapterItemLiveDialogSport3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLiveDialogSport3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_live_dialog_sport3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemLiveDialogSport3Binding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so breaking out leaves id set to the first
    // missing view in this order: checkbox, item_layout, iv_item_flag, iv_item_image, rl_edit,
    // tv_item_name.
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

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view error.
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
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Only reached once all six lookups found their views.
      return new AdapterItemLiveDialogSport3Binding((LinearLayout) rootView, checkbox, itemLayout,
          itemLayout1, ivItemFlag, ivItemImage, rlEdit, tvItemName);
    }
    // The id is resolved to its resource name, so the error names the view, such as
    // id/tv_item_name, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
