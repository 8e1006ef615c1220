/*
 * Binds the dialog_anchor_video_menu_left layout, whose root is a LinearLayout, to typed fields
 * for a back icon and two AppCompatTextViews. The inflate overloads build the tree and call bind,
 * which looks up three child IDs and reuses the root itself as llMenuLeftLayout.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogAnchorVideoMenuLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleBack;

  /**
   * Same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayout llMenuLeftLayout;

  @NonNull
  public final AppCompatTextView tvMenuAnchor;

  @NonNull
  public final AppCompatTextView tvMenuAnchorText;

  private DialogAnchorVideoMenuLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTitleBack, @NonNull LinearLayout llMenuLeftLayout,
      @NonNull AppCompatTextView tvMenuAnchor, @NonNull AppCompatTextView tvMenuAnchorText) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.llMenuLeftLayout = llMenuLeftLayout;
    this.tvMenuAnchor = tvMenuAnchor;
    this.tvMenuAnchorText = tvMenuAnchorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorVideoMenuLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorVideoMenuLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; a true attachToParent needs it non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_anchor_video_menu_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorVideoMenuLeftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      // No lookup here: the root view doubles as llMenuLeftLayout, so this step cannot break out,
      // and a root that is not a LinearLayout throws ClassCastException at this point, after
      // iv_title_back was found.
      LinearLayout llMenuLeftLayout = (LinearLayout) rootView;

      // findChildViewById searches below rootView, so these IDs must belong to descendants; the
      // root's own ID would not match.
      id = R.id.tv_menu_anchor;
      AppCompatTextView tvMenuAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuAnchor == null) {
        break missingId;
      }

      id = R.id.tv_menu_anchor_text;
      AppCompatTextView tvMenuAnchorText = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuAnchorText == null) {
        break missingId;
      }

      return new DialogAnchorVideoMenuLeftBinding((LinearLayout) rootView, ivTitleBack,
          llMenuLeftLayout, tvMenuAnchor, tvMenuAnchorText);
    }
    // Example: if tv_menu_anchor is missing, id holds R.id.tv_menu_anchor and tv_menu_anchor_text
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
