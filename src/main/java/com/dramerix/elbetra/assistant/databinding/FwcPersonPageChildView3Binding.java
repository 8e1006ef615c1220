/*
 * Binds the fwc_person_page_child_view3 layout to six typed child references held in final fields,
 * under a FrameLayout root. inflate creates the tree and delegates to bind. bind checks each child
 * id in a fixed order and either constructs the binding with every view present or throws naming
 * the first id it could not find.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.third.meiyan.FwcBeautyControlView;
import com.dramerix.elbetra.assistant.R;

public final class FwcPersonPageChildView3Binding implements ViewBinding {
  /**
   * Returned by getRoot. The caller attaches it unless inflate was asked to.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * All six public fields are final and guaranteed non-null after bind returns.
   */
  @NonNull
  public final FwcBeautyControlView beautyView;

  @NonNull
  public final ImageView ivToggleChip;

  @NonNull
  public final ImageView ivToggleMirror;

  @NonNull
  public final ImageView ivToggleRound;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFront;

  /**
   * Private and unchecking: bind has already confirmed every argument is non-null.
   */
  private FwcPersonPageChildView3Binding(@NonNull FrameLayout rootView,
      @NonNull FwcBeautyControlView beautyView, @NonNull ImageView ivToggleChip,
      @NonNull ImageView ivToggleMirror, @NonNull ImageView ivToggleRound,
      @NonNull TextView tvBack, @NonNull TextView tvFront) {
    this.rootView = rootView;
    this.beautyView = beautyView;
    this.ivToggleChip = ivToggleChip;
    this.ivToggleMirror = ivToggleMirror;
    this.ivToggleRound = ivToggleRound;
    this.tvBack = tvBack;
    this.tvFront = tvFront;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached. Add getRoot to a container before it can be shown.
   */
  @NonNull
  public static FwcPersonPageChildView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcPersonPageChildView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params. Attaching is done separately so
    // that root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.fwc_person_page_child_view3, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FwcPersonPageChildView3Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id left in `id`.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves the failing id for the message. If
      // beauty_view and tv_front are both absent, beauty_view is named, because it is checked
      // first.
      id = R.id.beauty_view;
      FwcBeautyControlView beautyView = ViewBindings.findChildViewById(rootView, id);
      if (beautyView == null) {
        break missingId;
      }

      id = R.id.iv_toggle_chip;
      ImageView ivToggleChip = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleChip == null) {
        break missingId;
      }

      id = R.id.iv_toggle_mirror;
      ImageView ivToggleMirror = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleMirror == null) {
        break missingId;
      }

      id = R.id.iv_toggle_round;
      ImageView ivToggleRound = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleRound == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_front;
      TextView tvFront = ViewBindings.findChildViewById(rootView, id);
      if (tvFront == null) {
        break missingId;
      }

      return new FwcPersonPageChildView3Binding((FrameLayout) rootView, beautyView, ivToggleChip,
          ivToggleMirror, ivToggleRound, tvBack, tvFront);
    }
    // Converts the id into a name of the form package:id/entry so the thrown message identifies
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
