/*
 * Wraps the adapter_item_time_seekbar layout, whose root is itself the only bound view, a
 * TextView. inflate creates the layout and passes it to bind, which does no child lookup: it
 * checks for null and casts.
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

public final class AdapterItemTimeSeekbarBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root, so getRoot and tvItemName return one TextView.
   */
  @NonNull
  public final TextView tvItemName;

  private AdapterItemTimeSeekbarBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTimeSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTimeSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_time_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTimeSeekbarBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than at the cast; a root that is
    // not a TextView throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvItemName = (TextView) rootView;

    return new AdapterItemTimeSeekbarBinding((TextView) rootView, tvItemName);
  }
}
