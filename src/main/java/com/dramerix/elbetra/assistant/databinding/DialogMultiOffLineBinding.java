/*
 * Binds the dialog_multi_off_line layout to a FrameLayout root and four text views, two of them
 * the custom MyAutoLinkStyleTextView and RoundTextView types. inflate creates the view tree and
 * passes it to bind. bind fetches each child by id in a fixed order, and a failed lookup ends in a
 * NullPointerException that names the id. A returned binding holds only non-null views.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.MyAutoLinkStyleTextView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogMultiOffLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as MyAutoLinkStyleTextView, so the view under tv_auto_link in the layout must be of that
   * class.
   */
  @NonNull
  public final MyAutoLinkStyleTextView tvAutoLink;

  @NonNull
  public final TextView tvDialogCancel;

  /**
   * Typed as RoundTextView rather than plain TextView, so callers can reach that class's own
   * members without a cast.
   */
  @NonNull
  public final RoundTextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogMultiOffLineBinding(@NonNull FrameLayout rootView,
      @NonNull MyAutoLinkStyleTextView tvAutoLink, @NonNull TextView tvDialogCancel,
      @NonNull RoundTextView tvDialogConfirm, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.tvAutoLink = tvAutoLink;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiOffLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiOffLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and addView attaches only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_multi_off_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiOffLineBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_auto_link;
      // The typed assignment throws ClassCastException if tv_auto_link names a view of an
      // unrelated class.
      MyAutoLinkStyleTextView tvAutoLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoLink == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      // Same check for tv_dialog_confirm: it must be a RoundTextView or a subclass.
      RoundTextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast throws ClassCastException if the layout root is
      // not a FrameLayout.
      return new DialogMultiOffLineBinding((FrameLayout) rootView, tvAutoLink, tvDialogCancel,
          tvDialogConfirm, tvDialogTitle);
    }
    // The message gives the full resource name of the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
