/*
 * Binds adapter_live_anim_path_popup_all_point: a FrameLayout root holding two plain Views, a
 * LinearLayout and three TextViews. inflate produces the layout and calls bind, which resolves the
 * six IDs in a fixed order and returns a binding only when all exist. On the first missing ID the
 * method leaves the labeled block and throws a NullPointerException whose message holds that ID's
 * resource name.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterLiveAnimPathPopupAllPointBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View itemLine1;

  @NonNull
  public final View itemLine2;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNumber;

  @NonNull
  public final TextView tvItemTime;

  private AdapterLiveAnimPathPopupAllPointBinding(@NonNull FrameLayout rootView,
      @NonNull View itemLine1, @NonNull View itemLine2, @NonNull LinearLayout llLine,
      @NonNull TextView tvItemName, @NonNull TextView tvItemNumber, @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.itemLine1 = itemLine1;
    this.itemLine2 = itemLine2;
    this.llLine = llLine;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLiveAnimPathPopupAllPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveAnimPathPopupAllPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done below by addView, so with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_live_anim_path_popup_all_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveAnimPathPopupAllPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, item_line1 first; if both item_line1 and tv_item_time
      // are missing, only item_line1 is reported because the first break ends the search.
      id = R.id.item_line1;
      View itemLine1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLine1 == null) {
        break missingId;
      }

      id = R.id.item_line2;
      View itemLine2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLine2 == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      TextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new AdapterLiveAnimPathPopupAllPointBinding((FrameLayout) rootView, itemLine1,
          itemLine2, llLine, tvItemName, tvItemNumber, tvItemTime);
    }
    // Reached only after a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
