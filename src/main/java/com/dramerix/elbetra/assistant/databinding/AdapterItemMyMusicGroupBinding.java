/*
 * Gives typed access to the views of the adapter_item_my_music_group layout, whose root is a
 * FrameLayout. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * eight child views by id and hands them, with the cast root, to the private constructor. Every
 * field is final and set once, so a binding always refers to the tree it was built from. If any
 * expected child is absent, bind throws instead of returning a partly filled binding.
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

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterItemMyMusicGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addBg;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView ivItemShare;

  /**
   * Typed as a RoundFrameLayout from the roundview library. If the view under rl_edit_bg is of
   * another class, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundFrameLayout rlEditBg;

  @NonNull
  public final FrameLayout rlShowAll;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final RoundTextView tvItemNumber;

  private AdapterItemMyMusicGroupBinding(@NonNull FrameLayout rootView, @NonNull ImageView addBg,
      @NonNull ImageView checkbox, @NonNull ImageView ivItemShare, @NonNull RoundFrameLayout rlEditBg,
      @NonNull FrameLayout rlShowAll, @NonNull TextView tvItemCount, @NonNull TextView tvItemName,
      @NonNull RoundTextView tvItemNumber) {
    this.rootView = rootView;
    this.addBg = addBg;
    this.checkbox = checkbox;
    this.ivItemShare = ivItemShare;
    this.rlEditBg = rlEditBg;
    this.rlShowAll = rlShowAll;
    this.tvItemCount = tvItemCount;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMyMusicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater derives no layout parameters for the root from a container.
    // The caller must then attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMyMusicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters. Attaching
    // is always left off here because inflating with attach set to true returns the parent rather
    // than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.adapter_item_my_music_group, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMyMusicGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, and the first null one ends the chain. Only one id is reported
      // even when several views are missing; for example, if both checkbox and tv_item_name are
      // absent, only checkbox is named.
      id = R.id.add_bg;
      ImageView addBg = ViewBindings.findChildViewById(rootView, id);
      if (addBg == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_item_share;
      ImageView ivItemShare = ViewBindings.findChildViewById(rootView, id);
      if (ivItemShare == null) {
        break missingId;
      }

      id = R.id.rl_edit_bg;
      RoundFrameLayout rlEditBg = ViewBindings.findChildViewById(rootView, id);
      if (rlEditBg == null) {
        break missingId;
      }

      id = R.id.rl_show_all;
      FrameLayout rlShowAll = ViewBindings.findChildViewById(rootView, id);
      if (rlShowAll == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      RoundTextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another root class throws a
      // ClassCastException here.
      return new AdapterItemMyMusicGroupBinding((FrameLayout) rootView, addBg, checkbox,
          ivItemShare, rlEditBg, rlShowAll, tvItemCount, tvItemName, tvItemNumber);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form, such as com.dramerix.elbetra.assistant:id/add_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
