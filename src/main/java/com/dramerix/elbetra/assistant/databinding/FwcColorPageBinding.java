/*
 * Gives typed access to the five required children of the fwc_color_page layout. The inflate
 * overloads produce the view tree, and bind resolves each child by ID, in a fixed order, before
 * the private constructor stores them. The first lookup that returns null ends bind with a
 * NullPointerException that names that view. The binding keeps only these final references and the
 * root returned by getRoot.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class FwcColorPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public fields are never null, since the constructor only runs once every lookup has found
   * its view.
   */
  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final FrameLayout flPage1;

  @NonNull
  public final RecyclerView rvRes;

  @NonNull
  public final TextView tvEmpty1;

  @NonNull
  public final TextView tvTab1;

  private FwcColorPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogLayout,
      @NonNull FrameLayout flPage1, @NonNull RecyclerView rvRes, @NonNull TextView tvEmpty1,
      @NonNull TextView tvTab1) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.flPage1 = flPage1;
    this.rvRes = rvRes;
    this.tvEmpty1 = tvEmpty1;
    this.tvTab1 = tvTab1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcColorPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcColorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root stays the layout root, which bind searches.
    View root = inflater.inflate(R.layout.fwc_color_page, parent, false);
    // If true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcColorPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // id is set before each search, so a break reports the first missing view in this order; if
    // rv_res is absent, dialog_layout and fl_page1 pass and the message names rv_res.
    missingId: {
      id = R.id.dialog_layout;
      FrameLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.fl_page1;
      FrameLayout flPage1 = ViewBindings.findChildViewById(rootView, id);
      if (flPage1 == null) {
        break missingId;
      }

      id = R.id.rv_res;
      RecyclerView rvRes = ViewBindings.findChildViewById(rootView, id);
      if (rvRes == null) {
        break missingId;
      }

      id = R.id.tv_empty1;
      TextView tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty1 == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      return new FwcColorPageBinding((FrameLayout) rootView, dialogLayout, flPage1, rvRes, tvEmpty1,
          tvTab1);
    }
    // Turns the stored ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
