/*
 * Binds the dialog_choice_game_child_view1 layout to typed fields. Its root is a LinearLayout
 * holding a further LinearLayout and two RecyclerViews. bind checks all three ids before
 * constructing, so a successful bind guarantees every field is set. inflate is a shortcut that
 * inflates and then binds.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogChoiceGameChildView1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvRecord;

  private DialogChoiceGameChildView1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecord, @NonNull RecyclerView rvAll, @NonNull RecyclerView rvRecord) {
    this.rootView = rootView;
    this.llRecord = llRecord;
    this.rvAll = rvAll;
    this.rvRecord = rvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceGameChildView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceGameChildView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is supplied, it lends layout parameters to the root. attachToRoot stays false
    // so that bind receives the root view, not the parent.
    View root = inflater.inflate(R.layout.dialog_choice_game_child_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceGameChildView1Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below, keeping its id.
    int id;
    // Checks ll_record, then rv_all, then rv_record; the first one not found ends the block with
    // id still set to it.
    missingId: {
      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one; otherwise a
      // ClassCastException is thrown after the lookups.
      return new DialogChoiceGameChildView1Binding((LinearLayout) rootView, llRecord, rvAll,
          rvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
