/*
 * Binds R.layout.activity_choice_custom_module to typed fields. inflate creates the tree and
 * passes its root to bind. bind finds a title view, the groupRecycleView RecyclerView, a
 * LinearLayout and a TextView by id, then hands them, with the root cast to FrameLayout, to the
 * private constructor. All four are required, so bind fails if any one is absent from the layout,
 * whatever its visibility.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityChoiceCustomModuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final RecyclerView groupRecycleView;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final TextView tvEmptyPage;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ActivityChoiceCustomModuleBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull RecyclerView groupRecycleView,
      @NonNull LinearLayout llEmptyPage, @NonNull TextView tvEmptyPage) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.groupRecycleView = groupRecycleView;
    this.llEmptyPage = llEmptyPage;
    this.tvEmptyPage = tvEmptyPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceCustomModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceCustomModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the layout root. parent only supplies layout params here;
    // it receives the root through addView when attachToParent is true, in which case it must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_choice_custom_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceCustomModuleBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.groupRecycleView;
      RecyclerView groupRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecycleView == null) {
        break missingId;
      }

      id = R.id.ll_empty_page;
      LinearLayout llEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPage == null) {
        break missingId;
      }

      id = R.id.tv_empty_page;
      TextView tvEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPage == null) {
        break missingId;
      }

      // All four lookups succeeded. The FrameLayout cast throws ClassCastException for any other
      // root type.
      return new ActivityChoiceCustomModuleBinding((FrameLayout) rootView, commTitleView,
          groupRecycleView, llEmptyPage, tvEmptyPage);
    }
    // For example, if comm_title_view and groupRecycleView are found but ll_empty_page is missing,
    // id is R.id.ll_empty_page and tv_empty_page is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
