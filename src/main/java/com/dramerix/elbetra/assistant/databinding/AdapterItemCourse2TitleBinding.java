/*
 * Binds a layout whose root TextView is the only view of interest, returning it both from getRoot
 * and as tvItemName. bind looks up no children, so it never reports a missing id; it only rejects
 * null and casts.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramerix.elbetra.assistant.R;

public final class AdapterItemCourse2TitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemName;

  private AdapterItemCourse2TitleBinding(@NonNull TextView rootView, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCourse2TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCourse2TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_course2_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCourse2TitleBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time, so this check gives an explicit failure with the
    // parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a TextView, this cast throws ClassCastException.
    TextView tvItemName = (TextView) rootView;

    return new AdapterItemCourse2TitleBinding((TextView) rootView, tvItemName);
  }
}
