/*
 * Binds the dialog_live_font_setting layout. bind finds four required children: a text view, a
 * close image, a BottomDialogTabLayout and a NoScrollViewPager. It stores them with the
 * FrameLayout root in an immutable binding. inflate creates the tree first and then calls bind,
 * and any missing id ends in a NullPointerException naming that id.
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

import com.elbetra.assistants.ui.view.NoScrollViewPager;
import com.elbetra.assistants.ui.view.tab.BottomDialogTabLayout;
import com.dramerix.elbetra.assistant.R;

public final class DialogLiveFontSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView etDialogEdit;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final BottomDialogTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  private DialogLiveFontSettingBinding(@NonNull FrameLayout rootView, @NonNull TextView etDialogEdit,
      @NonNull ImageView ivDialogClose, @NonNull BottomDialogTabLayout tabLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.etDialogEdit = etDialogEdit;
    this.ivDialogClose = ivDialogClose;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveFontSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveFontSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, so bind can cast it. parent,
    // if given, only shapes the layout params until the addView below.
    View root = inflater.inflate(R.layout.dialog_live_font_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveFontSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // A null from any lookup breaks to the throw. For example, if tab_layout is absent but
    // et_dialog_edit and iv_dialog_close are found, id holds tab_layout's id when the block is
    // left.
    missingId: {
      id = R.id.et_dialog_edit;
      TextView etDialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (etDialogEdit == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      BottomDialogTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor is reached only when all four views were found. It fails with a
      // ClassCastException if the layout's top view is not a FrameLayout.
      return new DialogLiveFontSettingBinding((FrameLayout) rootView, etDialogEdit, ivDialogClose,
          tabLayout, viewPager);
    }
    // The message uses the resource name rather than the raw integer, so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
