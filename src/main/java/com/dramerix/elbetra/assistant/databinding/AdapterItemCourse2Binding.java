/*
 * Wraps one inflated item layout and keeps typed references to its seven required child views, so
 * callers can fill them without repeated lookups. Both inflate overloads read the layout and pass
 * the new view to bind. bind resolves every child by id in a fixed order and builds the binding
 * only when all of them are found. The first absent child becomes an exception naming its id.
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

import com.elbetra.assistants.ui.material.course.study.StudyCircleProgressBar;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterItemCourse2Binding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable only through getRoot; this is what callers add to a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemLine;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final RoundLinearLayout llItemState2;

  @NonNull
  public final StudyCircleProgressBar pbItemProgress;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final RoundTextView tvItemState1;

  @NonNull
  public final RoundTextView tvItemState2;

  private AdapterItemCourse2Binding(@NonNull LinearLayout rootView, @NonNull View itemLine,
      @NonNull ImageView ivItemImage, @NonNull RoundLinearLayout llItemState2,
      @NonNull StudyCircleProgressBar pbItemProgress, @NonNull TextView tvItemName,
      @NonNull RoundTextView tvItemState1, @NonNull RoundTextView tvItemState2) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.ivItemImage = ivItemImage;
    this.llItemState2 = llItemState2;
    this.pbItemProgress = pbItemProgress;
    this.tvItemName = tvItemName;
    this.tvItemState1 = tvItemState1;
    this.tvItemState2 = tvItemState2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Attaching below
    // instead keeps root as the layout's own top view, whereas attaching during inflate would
    // return the parent.
    View root = inflater.inflate(R.layout.adapter_item_course2, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCourse2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.ll_item_state2;
      RoundLinearLayout llItemState2 = ViewBindings.findChildViewById(rootView, id);
      if (llItemState2 == null) {
        break missingId;
      }

      id = R.id.pb_item_progress;
      StudyCircleProgressBar pbItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbItemProgress == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_state1;
      RoundTextView tvItemState1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemState1 == null) {
        break missingId;
      }

      id = R.id.tv_item_state2;
      RoundTextView tvItemState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemState2 == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's top view; a view of any other type throws
      // ClassCastException here even after every child was found.
      return new AdapterItemCourse2Binding((LinearLayout) rootView, itemLine, ivItemImage,
          llItemState2, pbItemProgress, tvItemName, tvItemState1, tvItemState2);
    }
    // Turns the saved numeric id into its resource name, so the message names the layout entry to
    // restore. For example, if the first lookup failed, the message names the entry for item_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
