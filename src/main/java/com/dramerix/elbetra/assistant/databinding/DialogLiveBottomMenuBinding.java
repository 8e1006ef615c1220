/*
 * Wraps the dialog_live_bottom_menu layout as typed fields. It is a FrameLayout root with close
 * and switch icons, a rounded linear container, a bottom RecyclerView and a title text. inflate
 * inflates the layout and passes the root to bind. bind looks up the five required children in
 * order and returns a binding only when every one was found. A missing child causes an exception
 * naming its resource id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.dramerix.elbetra.assistant.R;

public final class DialogLiveBottomMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * The field name keeps the spelling of the layout id ll_bottom_mune that bind looks up. Renaming
   * that id in the layout changes this field's name.
   */
  @NonNull
  public final RoundLinearLayout llBottomMune;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field it sets is non-null.
   */
  private DialogLiveBottomMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivSwitch,
      @NonNull RoundLinearLayout llBottomMune, @NonNull RecyclerView rvBottom,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivSwitch = ivSwitch;
    this.llBottomMune = llBottomMune;
    this.rvBottom = rvBottom;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to size layout params. Attaching to parent is done separately
    // below, so the result is the same whether or not the caller attaches.
    View root = inflater.inflate(R.layout.dialog_live_bottom_menu, parent, false);
    // Passing true with a null parent fails at addView, so true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBottomMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to a single error path. id is assigned before
    // every search, so it identifies which view was missing.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_bottom_mune;
      RoundLinearLayout llBottomMune = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMune == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the root to be a
      // FrameLayout.
      return new DialogLiveBottomMenuBinding((FrameLayout) rootView, ivDialogClose, ivSwitch,
          llBottomMune, rvBottom, tvDialogTitle);
    }
    // Example: a layout without rv_bottom leaves id equal to R.id.rv_bottom. The exception text
    // then ends with that id's full resource name, and tv_dialog_title is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
