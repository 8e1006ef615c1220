/*
 * Gives typed access to the five child views of the fragment_search layout, an icon, two
 * LinearLayouts and two RecyclerViews. inflate builds the tree and hands its root to bind. bind
 * looks up each id in turn and throws NullPointerException naming the first id it cannot find, so
 * every public field of a built instance is non-null.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root view, cast to LinearLayout by bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final RecyclerView ryHistory;

  @NonNull
  public final RecyclerView ryHot;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llHot,
      @NonNull RecyclerView ryHistory, @NonNull RecyclerView ryHot) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llHistory = llHistory;
    this.llHot = llHot;
    this.ryHistory = ryHistory;
    this.ryHot = ryHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching is done below with
    // addView only when asked.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block and skips the constructor call.
    missingId: {
      // id holds the id being looked up, so after a break it names the missing view; for example,
      // a missing ry_hot leaves id equal to R.id.ry_hot.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.ry_history;
      RecyclerView ryHistory = ViewBindings.findChildViewById(rootView, id);
      if (ryHistory == null) {
        break missingId;
      }

      id = R.id.ry_hot;
      RecyclerView ryHot = ViewBindings.findChildViewById(rootView, id);
      if (ryHot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSearchBinding((LinearLayout) rootView, ivDelete, llHistory, llHot,
          ryHistory, ryHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
