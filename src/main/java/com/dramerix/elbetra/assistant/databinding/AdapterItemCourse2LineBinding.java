/*
 * Wraps the adapter_item_course2_line layout in a binding whose root is a LinearLayout. It exposes
 * an image, a title, a circular progress bar and two state views, one of which sits inside a
 * rounded container. The inflate overloads create the views and pass the root to bind. bind checks
 * the ids in a fixed order and builds the binding only when all of them resolve. A missing id ends
 * in a NullPointerException naming it, and the result is immutable.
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
import com.elbetra.assistants.ui.material.course.study.StudyCircleProgressBar;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

/**
 * Holds the views of R.layout.adapter_item_course2_line. Every field is non-null once bind returns;
 * bind throws when a view with one of these ids is missing.
 */
public final class AdapterItemCourse2LineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  /**
   * A RoundLinearLayout from the roundview library; it is bound in its own right, separately from
   * tvItemState2, even though both carry the state2 name.
   */
  @NonNull
  public final RoundLinearLayout llItemState2;

  /**
   * Typed as StudyCircleProgressBar, a custom view class; the layout must declare exactly that
   * class under pb_item_progress, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StudyCircleProgressBar pbItemProgress;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final RoundTextView tvItemState1;

  @NonNull
  public final RoundTextView tvItemState2;

  private AdapterItemCourse2LineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemImage, @NonNull RoundLinearLayout llItemState2, @NonNull StudyCircleProgressBar pbItemProgress, @NonNull TextView tvItemName, @NonNull RoundTextView tvItemState1, @NonNull RoundTextView tvItemState2) {
    this.rootView = rootView;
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
  public static AdapterItemCourse2LineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCourse2LineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the value returned is the layout's own root. parent only
    // supplies layout params, and it is required to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_course2_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCourse2LineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookups go from iv_item_image to tv_item_state2. If both pb_item_progress and
      // tv_item_state1 are absent, the error names pb_item_progress because it is checked earlier.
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

      // Only reached when none of the six lookups broke out. The cast to LinearLayout requires the
      // layout's root element to be that class.
      return new AdapterItemCourse2LineBinding((LinearLayout) rootView, ivItemImage, llItemState2, pbItemProgress, tvItemName, tvItemState1, tvItemState2);
    }
    // The id still holds the last value assigned before the break, which getResourceName turns
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
