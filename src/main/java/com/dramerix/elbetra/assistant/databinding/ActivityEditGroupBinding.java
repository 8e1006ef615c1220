/*
 * Holds typed references to the views of the activity_edit_group layout, so callers can reach them
 * without doing their own lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up each required child by id. The holder is built only when every lookup succeeds, and the first
 * id not found stops the search and is reported in a NullPointerException. The root must be a
 * FrameLayout, and getRoot hands back that same root for setContentView or for adding to a parent.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

/**
 * Every field is final and set once in the private constructor, so an instance exists only after
 * bind has found all ten child views.
 */
public final class ActivityEditGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final RecyclerView groupRecycleView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheckBox;

  @NonNull
  public final LinearLayout llFint;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvHide;

  @NonNull
  public final AppCompatTextView tvMove;

  @NonNull
  public final AppCompatTextView tvShow;

  private ActivityEditGroupBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull RecyclerView groupRecycleView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCheckBox,
      @NonNull LinearLayout llFint, @NonNull AppCompatTextView tvCopy,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvHide,
      @NonNull AppCompatTextView tvMove, @NonNull AppCompatTextView tvShow) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.groupRecycleView = groupRecycleView;
    this.llBottom = llBottom;
    this.llCheckBox = llCheckBox;
    this.llFint = llFint;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvHide = tvHide;
    this.tvMove = tvMove;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the layout root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, and that root is what bind needs; a given parent still supplies layout params.
    // Attaching happens separately below, and passing true needs a non-null parent because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGroupBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      // findChildViewById searches the children beneath rootView, not rootView itself; a null
      // result breaks out of the labeled block and skips every later lookup.
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.groupRecycleView;
      RecyclerView groupRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecycleView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_check_box;
      LinearLayout llCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_fint;
      LinearLayout llFint = ViewBindings.findChildViewById(rootView, id);
      if (llFint == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      AppCompatTextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_move;
      AppCompatTextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_show;
      AppCompatTextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityEditGroupBinding((FrameLayout) rootView, commTitleView, groupRecycleView,
          llBottom, llCheckBox, llFint, tvCopy, tvDelete, tvHide, tvMove, tvShow);
    }
    // Turns the numeric id into its resource name for the message. For example, if tv_copy and
    // tv_hide were both absent, the checks stop at tv_copy and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
