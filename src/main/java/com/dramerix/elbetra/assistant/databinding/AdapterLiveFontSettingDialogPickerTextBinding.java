/*
 * Holds the six child views of the adapter_live_font_setting_dialog_picker_text layout, whose root
 * is a LinearLayout. These are a down arrow, an image, a progress bar, a vip mark, a RoundTextView
 * flag and a name. The inflate overloads create the tree and defer to bind. bind checks the ids in
 * a fixed order and constructs the holder only after every one is found. The first id that fails
 * stops the search and is named in a NullPointerException. Callers then use the public fields and
 * getRoot in place of repeated view lookups.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterLiveFontSettingDialogPickerTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemDown;

  @NonNull
  public final ImageView ivItemImage;

  /**
   * A ProgressBar, despite the iv prefix the other image fields share. Its declared type here is
   * what bind assigns the found view to.
   */
  @NonNull
  public final ProgressBar ivItemProgress;

  @NonNull
  public final ImageView ivItemVip;

  /**
   * A RoundTextView from the flyco roundview library, not a plain TextView. The view carrying
   * tv_item_flag in the layout must be that class or a subclass.
   */
  @NonNull
  public final RoundTextView tvItemFlag;

  @NonNull
  public final TextView tvItemName;

  /**
   * Private, so bind is the only way to build a holder. Every argument reaching it has already
   * passed a null check.
   */
  private AdapterLiveFontSettingDialogPickerTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivItemDown, @NonNull ImageView ivItemImage,
      @NonNull ProgressBar ivItemProgress, @NonNull ImageView ivItemVip,
      @NonNull RoundTextView tvItemFlag, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemDown = ivItemDown;
    this.ivItemImage = ivItemImage;
    this.ivItemProgress = ivItemProgress;
    this.ivItemVip = ivItemVip;
    this.tvItemFlag = tvItemFlag;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLiveFontSettingDialogPickerTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The result is a detached root whose
    // layout_* attributes are not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveFontSettingDialogPickerTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the binding's root is always the layout's own root view,
    // whatever parent is given. The manual addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_live_font_setting_dialog_picker_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveFontSettingDialogPickerTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The checks run in field order. Example: if both iv_item_progress and iv_item_vip are
      // missing, the error names iv_item_progress, because its check breaks out first.
      id = R.id.iv_item_down;
      AppCompatImageView ivItemDown = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDown == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_item_progress;
      ProgressBar ivItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivItemProgress == null) {
        break missingId;
      }

      id = R.id.iv_item_vip;
      ImageView ivItemVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVip == null) {
        break missingId;
      }

      id = R.id.tv_item_flag;
      RoundTextView tvItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. The LinearLayout cast fails with
      // ClassCastException if bind is handed a root of another type.
      return new AdapterLiveFontSettingDialogPickerTextBinding((LinearLayout) rootView, ivItemDown,
          ivItemImage, ivItemProgress, ivItemVip, tvItemFlag, tvItemName);
    }
    // The break leaves id set to the failed lookup's id. getResourceName turns it into the
    // package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
