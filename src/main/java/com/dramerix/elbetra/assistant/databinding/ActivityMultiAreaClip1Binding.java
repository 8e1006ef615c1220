/*
 * Binds the activity_multi_area_clip1 layout, whose root is a FrameLayout, to a LiveAreaClipView,
 * a CommTitleView and an ImageView. inflate builds the layout and passes its root to bind, and
 * bind can also wrap a tree inflated elsewhere. bind resolves the three ids in order and throws on
 * the first one that is missing, so an instance always carries three non-null views.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.live.view.LiveAreaClipView;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMultiAreaClip1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveAreaClipView clipView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivImage;

  private ActivityMultiAreaClip1Binding(@NonNull FrameLayout rootView,
      @NonNull LiveAreaClipView clipView, @NonNull CommTitleView commTitleView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.clipView = clipView;
    this.commTitleView = commTitleView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiAreaClip1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiAreaClip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, while a given parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_multi_area_clip1, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiAreaClip1Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still naming the view just searched for. For example, a
    // missing iv_image leaves id as R.id.iv_image.
    missingId: {
      id = R.id.clip_view;
      LiveAreaClipView clipView = ViewBindings.findChildViewById(rootView, id);
      if (clipView == null) {
        break missingId;
      }

      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new ActivityMultiAreaClip1Binding((FrameLayout) rootView, clipView, commTitleView,
          ivImage);
    }
    // getResourceName converts the failing id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
