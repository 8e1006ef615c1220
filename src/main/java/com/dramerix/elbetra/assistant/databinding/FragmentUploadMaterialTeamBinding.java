/*
 * Holds typed references to six views inside the fragment_upload_material_team layout, whose root
 * is a NestedScrollView, so callers avoid repeated id lookups. Either inflate overload builds the
 * view tree and passes it to bind. bind looks up each required view by id in a fixed order and
 * fails on the first one absent. Once built, the object never changes, and its fields point into
 * that single view tree.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class FragmentUploadMaterialTeamBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final RoundTextView tvPayData;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null.
   */
  private FragmentUploadMaterialTeamBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recordRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDesc,
      @NonNull AppCompatTextView tvMore, @NonNull RoundTextView tvPayData) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recordRecyclerView = recordRecyclerView;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvPayData = tvPayData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadMaterialTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadMaterialTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while the addView below does the
    // attaching. Parent must be non-null whenever attachToParent is true, since it is dereferenced
    // there.
    View root = inflater.inflate(R.layout.fragment_upload_material_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadMaterialTeamBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.record_recycler_view;
      RecyclerView recordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_pay_data;
      RoundTextView tvPayData = ViewBindings.findChildViewById(rootView, id);
      if (tvPayData == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentUploadMaterialTeamBinding((NestedScrollView) rootView, llEmpty,
          recordRecyclerView, recyclerView, tvDesc, tvMore, tvPayData);
    }
    // Only a break reaches this point, so id holds the first missing view in lookup order. For
    // example, if ll_empty and both RecyclerViews exist but tv_desc does not, the message ends
    // with a resource name of the form package:id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
