/*
 * Binds the bottom_dialog_tab_textview layout, whose root is a single RoundTextView with no bound
 * children, so the binding holds only that root.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class BottomDialogTabTextviewBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  private BottomDialogTabTextviewBinding(@NonNull RoundTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogTabTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogTabTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below only when requested, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.bottom_dialog_tab_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogTabTextviewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only null guard; the cast then
    // throws ClassCastException if the root is not a RoundTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomDialogTabTextviewBinding((RoundTextView) rootView);
  }
}
