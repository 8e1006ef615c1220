/*
 * Binds the dialog_choice_team_member_type layout: a FrameLayout root holding a close icon and
 * three TextViews numbered 0 to 2. Either inflate overload inflates the layout and passes the root
 * to bind, which also accepts a tree inflated elsewhere. bind finds the four children in a fixed
 * order and returns them in one object with final fields. If any child is missing, it throws
 * instead of returning a partial binding.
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

import com.dramerix.elbetra.assistant.R;

public final class DialogChoiceTeamMemberTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvType0;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /**
   * Private; bind is the only caller and has already rejected null views.
   */
  private DialogChoiceTeamMemberTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull TextView tvType0, @NonNull TextView tvType1,
      @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.tvType0 = tvType0;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceTeamMemberTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceTeamMemberTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself; attaching is done below only on request,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_choice_team_member_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceTeamMemberTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it naming the missing view. For
    // example, if tv_type1 is absent, iv_dialog_close and tv_type0 are found, and the message
    // names tv_type1 while tv_type2 is never checked.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_type0;
      TextView tvType0 = ViewBindings.findChildViewById(rootView, id);
      if (tvType0 == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new DialogChoiceTeamMemberTypeBinding((FrameLayout) rootView, ivDialogClose, tvType0,
          tvType1, tvType2);
    }
    // Converts the failed integer ID into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
