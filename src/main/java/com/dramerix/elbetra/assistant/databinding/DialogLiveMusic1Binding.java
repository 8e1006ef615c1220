/*
 * Binds the dialog_live_music1 layout to a holder of its FrameLayout root and four child views.
 * Both inflate overloads end in bind, which resolves each child once by id, in field order, and
 * stops at the first absent one. Callers therefore read the views from the final fields rather
 * than searching the tree again.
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

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogLiveMusic1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView ivDialogSetting;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTab1;

  private DialogLiveMusic1Binding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView ivDialogSetting, @NonNull LinearLayout llTab1,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTab1) {
    this.rootView = rootView;
    this.ivDialogSetting = ivDialogSetting;
    this.llTab1 = llTab1;
    this.recyclerView = recyclerView;
    this.tvTab1 = tvTab1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMusic1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMusic1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_music1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMusic1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups run in a fixed order, so the error names only the first absent view. For example, if
    // iv_dialog_setting is found but ll_tab1 is not, id still holds R.id.ll_tab1 at the break,
    // getResourceName turns it into a name of the form package:id/ll_tab1, and recycler_view and
    // tv_tab1 are never looked up.
    missingId: {
      id = R.id.iv_dialog_setting;
      RoundTextView ivDialogSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogSetting == null) {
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

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      return new DialogLiveMusic1Binding((FrameLayout) rootView, ivDialogSetting, llTab1,
          recyclerView, tvTab1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so bind either yields a fully
    // populated binding or nothing at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
