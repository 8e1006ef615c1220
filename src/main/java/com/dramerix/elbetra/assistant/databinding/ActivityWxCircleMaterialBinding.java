/*
 * Binds the two views of the activity_wx_circle_material layout, a title view and a FrameLayout,
 * into public final fields, with a LinearLayout as the root. inflate builds the tree and passes
 * its root to bind, which throws with the missing id's resource name if either lookup fails.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityWxCircleMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  /**
   * bind only checks that a FrameLayout with this id exists; nothing in this class adds content to
   * it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityWxCircleMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxCircleMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxCircleMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout's own root comes back rather than parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_wx_circle_material, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxCircleMaterialBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was absent; with
      // both missing, comm_title_view is reported.
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, which is also the type getRoot
      // returns.
      return new ActivityWxCircleMaterialBinding((LinearLayout) rootView, commTitleView,
          fragmentContainer);
    }
    // For example, if fragment_container is absent, the resource name ends in
    // :id/fragment_container and follows the fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
