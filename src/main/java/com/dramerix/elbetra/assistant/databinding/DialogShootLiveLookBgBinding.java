/*
 * Binds a dialog layout with a FrameLayout root to six typed children: a RoundLinearLayout, a
 * LinearLayout, a RecyclerView and three TextViews. The two inflate overloads inflate the layout
 * resource dialog_shoot_live_look_bg and pass the root to bind, and bind can also be called on a
 * root inflated elsewhere. bind walks the ids in a fixed order and returns a binding only when all
 * six are found. Otherwise it throws a NullPointerException whose message carries the first
 * missing id's resource name.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.dramerix.elbetra.assistant.R;

public final class DialogShootLiveLookBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * If the view under ll_add has another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout llAdd;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Required like every other child, so bind fails if the layout drops it.
   */
  @NonNull
  public final TextView tvEmpty;

  private DialogShootLiveLookBgBinding(@NonNull FrameLayout rootView,
      @NonNull RoundLinearLayout llAdd, @NonNull LinearLayout llTab1,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDialogConfirm,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llTab1 = llTab1;
    this.recyclerView = recyclerView;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShootLiveLookBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root with no container, equivalent to passing a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShootLiveLookBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shoot_live_look_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShootLiveLookBgBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The order ll_add, ll_tab1, recycler_view, tv_dialog_confirm, tv_dialog_title, tv_empty
    // decides which id is reported when more than one is missing.
    missingId: {
      id = R.id.ll_add;
      RoundLinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new DialogShootLiveLookBgBinding((FrameLayout) rootView, llAdd, llTab1, recyclerView,
          tvDialogConfirm, tvDialogTitle, tvEmpty);
    }
    // Reached only through a break, so id is the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
