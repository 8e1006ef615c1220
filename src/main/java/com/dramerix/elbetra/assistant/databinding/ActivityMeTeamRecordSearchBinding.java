/*
 * Binds the activity_me_team_record_search layout, whose root is a FrameLayout, to six typed view
 * fields. inflate builds the layout and hands its root to bind, and bind can also be used alone on
 * an already inflated view. bind looks the views up in a fixed order and stops at the first one
 * that is absent. A layout that lacks several of them therefore reports only the earliest in that
 * order. Every field of a returned instance is set once in the private constructor and never
 * reassigned.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class ActivityMeTeamRecordSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flFragmentLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseInput;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvSearch;

  private ActivityMeTeamRecordSearchBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etSearch, @NonNull FrameLayout flFragmentLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivCloseInput,
      @NonNull ImageView ivSearch, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flFragmentLayout = flFragmentLayout;
    this.ivBack = ivBack;
    this.ivCloseInput = ivCloseInput;
    this.ivSearch = ivSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeTeamRecordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeTeamRecordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching below keeps the return value of inflate the layout root,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_me_team_record_search, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeTeamRecordSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every failed lookup: each null result breaks out
    // to the code after the block, with id still set to the id that failed.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_fragment_layout;
      FrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_input;
      ImageView ivCloseInput = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseInput == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, and a different root type throws
      // ClassCastException.
      return new ActivityMeTeamRecordSearchBinding((FrameLayout) rootView, etSearch,
          flFragmentLayout, ivBack, ivCloseInput, ivSearch, tvSearch);
    }
    // This is reached only through a break. For example, if et_search and fl_fragment_layout are
    // found but iv_back is not, id is R.id.iv_back here. The message then ends in its
    // package:id/iv_back resource name, and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
