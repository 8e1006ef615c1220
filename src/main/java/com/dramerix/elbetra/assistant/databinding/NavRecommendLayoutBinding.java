/*
 * Binds the nav_recommend_layout layout: a LinearLayout root with two LinearLayout sections, one
 * for a graphic explanation and one for a video introduction. inflate creates the tree without
 * attaching it, adds it to the parent on request, and then calls bind. bind finds both sections by
 * ID and throws if either one is absent.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class NavRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout graphicExplanationLayout;

  @NonNull
  public final LinearLayout videoIntroduceLayout;

  private NavRecommendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout graphicExplanationLayout, @NonNull LinearLayout videoIntroduceLayout) {
    this.rootView = rootView;
    this.graphicExplanationLayout = graphicExplanationLayout;
    this.videoIntroduceLayout = videoIntroduceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves the root's layout params against the parent
    // without adding it; the addView below does the attaching.
    View root = inflater.inflate(R.layout.nav_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavRecommendLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing.
    int id;
    missingId: {
      // The search covers the views under the root; the root itself is not matched even if it has
      // this ID.
      id = R.id.graphicExplanationLayout;
      LinearLayout graphicExplanationLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphicExplanationLayout == null) {
        break missingId;
      }

      // Reached only when the first section was found, so the error names graphicExplanationLayout
      // whenever both sections are missing.
      id = R.id.videoIntroduceLayout;
      LinearLayout videoIntroduceLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoIntroduceLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new NavRecommendLayoutBinding((LinearLayout) rootView, graphicExplanationLayout,
          videoIntroduceLayout);
    }
    // The ID left in id is turned into its resource name so the message tells which layout entry
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
