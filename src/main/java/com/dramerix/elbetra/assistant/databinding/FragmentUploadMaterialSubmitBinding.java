/*
 * Binds the fragment_upload_material_submit layout, a NestedScrollView root, to five views: a
 * LinearLayout, two RecyclerViews, a TextView and an AppCompatTextView. The inflate overloads load
 * the layout and pass the root to bind, which resolves each ID in turn and constructs the binding
 * only if all five are found. The first absent ID stops the search and is named in a
 * NullPointerException. It uses the same IDs as the course binding plus tv_desc, but the two
 * classes share no code.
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

import com.dramerix.elbetra.assistant.R;

public final class FragmentUploadMaterialSubmitBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The one view this layout has beyond the course layout's four; bind looks it up between
   * recycler_view and tv_more.
   */
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppCompatTextView tvMore;

  private FragmentUploadMaterialSubmitBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recordRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDesc,
      @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recordRecyclerView = recordRecyclerView;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadMaterialSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so parent only supplies layout params. Attaching happens through
   * addView when attachToParent is true, which then needs a non-null parent, and it happens before
   * bind, so a bind failure leaves the root already added.
   */
  @NonNull
  public static FragmentUploadMaterialSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upload_material_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadMaterialSubmitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // A break skips the return and lands on the throw with id still set to the failed lookup. For
    // example, a missing tv_desc after three successful lookups gives a message naming tv_desc.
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

      return new FragmentUploadMaterialSubmitBinding((NestedScrollView) rootView, llEmpty,
          recordRecyclerView, recyclerView, tvDesc, tvMore);
    }
    // getResourceName yields the full package:type/name of the ID, which concat appends to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
