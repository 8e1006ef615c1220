/*
 * Gives typed access to the two TextViews, tvLink and tvOpenGame, inside the
 * dialog_choice_game_child_view2 layout, whose root is a LinearLayout. inflate builds the tree and
 * bind resolves both views. bind returns an instance only when both views exist and otherwise
 * throws with the missing id's resource name.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogChoiceGameChildView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvOpenGame;

  private DialogChoiceGameChildView2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLink, @NonNull TextView tvOpenGame) {
    this.rootView = rootView;
    this.tvLink = tvLink;
    this.tvOpenGame = tvOpenGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceGameChildView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and its root layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceGameChildView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choice_game_child_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceGameChildView2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below, keeping its id.
    int id;
    // With only two lookups, the error names tv_link if it is absent, and names tv_open_game only
    // when tv_link was found.
    missingId: {
      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_open_game;
      TextView tvOpenGame = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenGame == null) {
        break missingId;
      }

      return new DialogChoiceGameChildView2Binding((LinearLayout) rootView, tvLink, tvOpenGame);
    }
    // getResourceName turns the int id into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
