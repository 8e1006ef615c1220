/*
 * Holds the views of the dialog_choice_game layout: a close icon, a title, a MaterialTab3Layout
 * and a ViewPager under an outer FrameLayout. inflate creates the tree and delegates to bind. bind
 * finds each view by id and only then builds the instance, so every public field is non-null once
 * construction returns. If the layout lacks any of the four ids, bind throws instead of returning
 * a partial binding.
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
import androidx.viewpager.widget.ViewPager;

import com.elbetra.assistants.ui.view.tab.MaterialTab3Layout;
import com.dramerix.elbetra.assistant.R;

public final class DialogChoiceGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final MaterialTab3Layout tabLayout;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Reached only from bind; it stores the views bind found without further checks.
   */
  private DialogChoiceGameBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDialogClose,
      @NonNull MaterialTab3Layout tabLayout, @NonNull TextView tvDialogTitle,
      @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.tabLayout = tabLayout;
    this.tvDialogTitle = tvDialogTitle;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choice_game, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceGameBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below, keeping its id.
    int id;
    // Lookups run in the order close icon, tab layout, title, pager. id always holds the last one
    // tried, which is the one reported if it was not found.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MaterialTab3Layout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new DialogChoiceGameBinding((FrameLayout) rootView, ivDialogClose, tabLayout,
          tvDialogTitle, viewPage);
    }
    // For example, if only view_page is missing, the first three lookups pass and the message
    // names view_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
