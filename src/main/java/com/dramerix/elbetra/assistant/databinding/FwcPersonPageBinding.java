/*
 * Wraps an inflated fwc_person_page tree in a binding. The root is a FrameLayout holding a nested
 * FrameLayout and five TextViews. The inflate overloads produce the tree and delegate to bind,
 * which looks up all six children in order. bind returns the binding only when every child is
 * present. Otherwise it throws with the name of the first missing id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

/**
 * Created only through bind, so every public field has passed a null check and is fixed after
 * construction.
 */
public final class FwcPersonPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a child of the root, separate from rootView. findChildViewById searches the root's
   * descendants for fl_layout.
   */
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final TextView tvTab5;

  private FwcPersonPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLayout,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3,
      @NonNull TextView tvTab4, @NonNull TextView tvTab5) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvTab5 = tvTab5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcPersonPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree whose root layout attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcPersonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the inflated root that bind needs. The parent is
    // still passed so the root's layout params match the parent's type.
    View root = inflater.inflate(R.layout.fwc_person_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcPersonPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      // The five tab views are checked in order tv_tab1 to tv_tab5. For example, with tv_tab3
      // missing, tabs one and two were found and tabs four and five are never looked up.
      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_tab4;
      TextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab4 == null) {
        break missingId;
      }

      id = R.id.tv_tab5;
      TextView tvTab5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab5 == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or it throws ClassCastException after all lookups
      // succeed.
      return new FwcPersonPageBinding((FrameLayout) rootView, flLayout, tvTab1, tvTab2, tvTab3,
          tvTab4, tvTab5);
    }
    // Runs only after a break, turning the id left in id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
