/*
 * Binds the fwc_phantom_page layout, whose root is a FrameLayout, to typed fields for two nested
 * frames, a list and two text views. Callers get an instance only through inflate or bind. inflate
 * builds the view tree and hands it to bind, which resolves five child IDs in a fixed order and
 * fails at once if any is missing.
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

public final class FwcPhantomPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private FwcPhantomPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogLayout,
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
  public static FwcPhantomPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root takes no layout parameters from
    // a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcPhantomPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fwc_phantom_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcPhantomPageBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast assumes the layout's root is a FrameLayout; a different root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new FwcPhantomPageBinding((FrameLayout) rootView, dialogLayout, flPage1, rvRes,
          tvEmpty1, tvTab1);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view. For example, if only the tv_empty1 lookup failed, the message names the
    // tv_empty1 entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
