/*
 * Gives typed access to a row with a flag image and two name texts. inflate creates the row and
 * hands its root to bind. bind looks up the three ids in order and builds the holder only when all
 * exist; otherwise it throws with the name of the first missing id. The root must be a
 * LinearLayout, since bind casts it.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

/**
 * Holds the views of R.layout.adapter_float_window_control_multi. Every field is non-null once bind returns;
 * bind throws when a view with one of these ids is missing.
 */
public final class AdapterFloatWindowControlMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under iv_item_flag must be an AppCompatImageView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemName1;

  private AdapterFloatWindowControlMultiBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivItemFlag, @NonNull TextView tvItemName, @NonNull TextView tvItemName1) {
    this.rootView = rootView;
    this.ivItemFlag = ivItemFlag;
    this.tvItemName = tvItemName;
    this.tvItemName1 = tvItemName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFloatWindowControlMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFloatWindowControlMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_float_window_control_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFloatWindowControlMultiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view that was missing.
    missingId: {
      id = R.id.iv_item_flag;
      AppCompatImageView ivItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_name1;
      TextView tvItemName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName1 == null) {
        break missingId;
      }

      return new AdapterFloatWindowControlMultiBinding((LinearLayout) rootView, ivItemFlag, tvItemName, tvItemName1);
    }
    // Example: if tv_item_name1 is missing, the two earlier lookups succeed, id holds
    // R.id.tv_item_name1, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
