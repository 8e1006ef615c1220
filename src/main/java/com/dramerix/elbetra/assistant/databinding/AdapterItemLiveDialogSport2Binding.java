/*
 * Holds direct references to the views of one list-item layout whose root is a LinearLayout, so
 * callers reach the checkbox, images, edit frame, name text and number badge without repeated
 * lookups. Both inflate overloads build the view tree and hand its root to bind, which resolves
 * each required child by id and only then calls the private constructor. bind can also be used on
 * its own for a view already inflated from this layout. A missing child makes bind throw instead
 * of returning a partial object, so every public field is non-null on any instance that exists.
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
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterItemLiveDialogSport2Binding implements ViewBinding {
  /**
   * Same object as itemLayout1, since bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final CardView itemLayout;

  /**
   * Not found by id: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout itemLayout1;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemType;

  @NonNull
  public final RoundFrameLayout rlEdit;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final RoundTextView tvItemNumber;

  private AdapterItemLiveDialogSport2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull CardView itemLayout,
      @NonNull LinearLayout itemLayout1, @NonNull ImageView ivAdd, @NonNull ImageView ivItemFlag,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivItemType,
      @NonNull RoundFrameLayout rlEdit, @NonNull AppCompatTextView tvItemName,
      @NonNull RoundTextView tvItemNumber) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemLayout = itemLayout;
    this.itemLayout1 = itemLayout1;
    this.ivAdd = ivAdd;
    this.ivItemFlag = ivItemFlag;
    this.ivItemImage = ivItemImage;
    this.ivItemType = ivItemType;
    this.rlEdit = rlEdit;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemLiveDialogSport2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot turn the root's layout_ attributes into
    // LayoutParams, so the caller sets sizing when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLiveDialogSport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards. A non-null parent
    // still gives the inflater LayoutParams of the parent's type. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_item_live_dialog_sport2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemLiveDialogSport2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block is one shared failure exit. Each step stores its id before the lookup, so
    // a break leaves id naming exactly the view that was not found. Checks run in a fixed order,
    // so when several views are absent only the first, for example checkbox before item_layout, is
    // reported.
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

      // The cast throws ClassCastException if the root is not a LinearLayout, before any later id
      // is checked.
      LinearLayout itemLayout1 = (LinearLayout) rootView;

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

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

      id = R.id.iv_item_type;
      ImageView ivItemType = ViewBindings.findChildViewById(rootView, id);
      if (ivItemType == null) {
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

      id = R.id.tv_item_number;
      RoundTextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      // Reached only when all nine lookups above returned non-null views.
      return new AdapterItemLiveDialogSport2Binding((LinearLayout) rootView, checkbox, itemLayout,
          itemLayout1, ivAdd, ivItemFlag, ivItemImage, ivItemType, rlEdit, tvItemName, tvItemNumber);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends with
    // something like id/rl_edit rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
