/*
 * Binds a linear item layout with an image, two flag views and a name label to typed fields. The
 * inflate methods create the view and pass it to bind. bind finds the four children one at a time
 * and stops at the first absent one, reporting it by resource name; otherwise it builds a holder
 * whose fields never change after construction.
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

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterFwcBeautyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView tvItemChangeFlag;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final RoundTextView tvItemSelectFlag;

  private AdapterFwcBeautyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull ImageView tvItemChangeFlag,
      @NonNull TextView tvItemName, @NonNull RoundTextView tvItemSelectFlag) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemChangeFlag = tvItemChangeFlag;
    this.tvItemName = tvItemName;
    this.tvItemSelectFlag = tvItemSelectFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFwcBeautyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFwcBeautyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. The
    // parent still supplies layout parameters, and addView attaches the view only on request.
    View root = inflater.inflate(R.layout.adapter_fwc_beauty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFwcBeautyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // The declared type of each local drives the generic return of findChildViewById. A view
      // whose real class differs therefore fails with ClassCastException, not a null.
      id = R.id.tv_item_change_flag;
      ImageView tvItemChangeFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChangeFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_select_flag;
      RoundTextView tvItemSelectFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelectFlag == null) {
        break missingId;
      }

      return new AdapterFwcBeautyItemBinding((LinearLayout) rootView, ivItemImage,
          tvItemChangeFlag, tvItemName, tvItemSelectFlag);
    }
    // This line is reached only through a break, so id holds the child that was not found. For
    // example, if tv_item_select_flag is missing, the message names that id after three successful
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
