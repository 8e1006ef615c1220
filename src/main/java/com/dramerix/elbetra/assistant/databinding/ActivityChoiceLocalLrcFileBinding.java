/*
 * Binds R.layout.activity_choice_local_lrc_file to typed fields. inflate builds the tree and
 * passes its root to bind. bind finds a title view, a LinearLayout, a RecyclerView and a
 * RoundTextView by id, then hands them, with the root cast to FrameLayout, to the private
 * constructor. The fields keep the references found at bind time; nothing is looked up again.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityChoiceLocalLrcFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView tvConfirm;

  /**
   * Private, so each instance comes from bind with all four views already checked non-null.
   */
  private ActivityChoiceLocalLrcFileBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull LinearLayout llEmptyView,
      @NonNull RecyclerView recyclerView, @NonNull RoundTextView tvConfirm) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.llEmptyView = llEmptyView;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceLocalLrcFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceLocalLrcFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so bind gets the layout root. attachToParent is applied by
    // addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_choice_local_lrc_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceLocalLrcFileBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All four lookups passed. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new ActivityChoiceLocalLrcFileBinding((FrameLayout) rootView, commTitleView,
          llEmptyView, recyclerView, tvConfirm);
    }
    // For example, if only tv_confirm is missing, the first three lookups succeed, id ends as
    // R.id.tv_confirm, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
