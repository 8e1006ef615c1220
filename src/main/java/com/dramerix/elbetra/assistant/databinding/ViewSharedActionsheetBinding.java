/*
 * Gives typed access to the four LinearLayout children of an inflated LinearLayout layout. Callers
 * either inflate the layout or pass an existing root to bind. bind resolves all four children by
 * id before building the binding, so each public field is non-null. If any child is absent, the
 * first one missing in lookup order is reported in a NullPointerException.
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

public final class ViewSharedActionsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four children share the root's LinearLayout type, so callers can treat them alike.
   */
  @NonNull
  public final LinearLayout sharedQQLayout;

  @NonNull
  public final LinearLayout sharedQzoneLayout;

  @NonNull
  public final LinearLayout sharedWechatCircleLayout;

  @NonNull
  public final LinearLayout sharedWechatLayout;

  /**
   * Reached only from bind, once all four lookups have returned non-null views.
   */
  private ViewSharedActionsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sharedQQLayout, @NonNull LinearLayout sharedQzoneLayout,
      @NonNull LinearLayout sharedWechatCircleLayout, @NonNull LinearLayout sharedWechatLayout) {
    this.rootView = rootView;
    this.sharedQQLayout = sharedQQLayout;
    this.sharedQzoneLayout = sharedQzoneLayout;
    this.sharedWechatCircleLayout = sharedWechatCircleLayout;
    this.sharedWechatLayout = sharedWechatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharedActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSharedActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below does so only on request, and a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.view_shared_actionsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharedActionsheetBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If sharedQQLayout and sharedWechatLayout were both missing, the error would name
      // sharedQQLayout, since it is checked first.
      id = R.id.sharedQQLayout;
      LinearLayout sharedQQLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharedQQLayout == null) {
        break missingId;
      }

      id = R.id.sharedQzoneLayout;
      LinearLayout sharedQzoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharedQzoneLayout == null) {
        break missingId;
      }

      id = R.id.sharedWechatCircleLayout;
      LinearLayout sharedWechatCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharedWechatCircleLayout == null) {
        break missingId;
      }

      id = R.id.sharedWechatLayout;
      LinearLayout sharedWechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharedWechatLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ViewSharedActionsheetBinding((LinearLayout) rootView, sharedQQLayout,
          sharedQzoneLayout, sharedWechatCircleLayout, sharedWechatLayout);
    }
    // Resolves the kept id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
