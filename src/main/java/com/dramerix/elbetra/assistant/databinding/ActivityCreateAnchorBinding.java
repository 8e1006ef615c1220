/*
 * Binds the views of the activity_create_anchor layout, under a FrameLayout root, to six typed
 * final fields. Both inflate overloads end in bind. bind checks each required id in turn and
 * either builds the binding through the private constructor or throws with the first missing
 * view's resource name.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityCreateAnchorBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; bind casts its argument to FrameLayout before
   * storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final RecyclerView rvVoice;

  @NonNull
  public final TextView tvCreate;

  /**
   * Declared as AppCompatTextView rather than TextView, so bind needs a view of that class or a
   * subclass under this id.
   */
  @NonNull
  public final AppCompatTextView tvMoreAvatar;

  private ActivityCreateAnchorBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EditText etName,
      @NonNull RecyclerView rvAvatar, @NonNull RecyclerView rvVoice, @NonNull TextView tvCreate,
      @NonNull AppCompatTextView tvMoreAvatar) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.etName = etName;
    this.rvAvatar = rvAvatar;
    this.rvVoice = rvVoice;
    this.tvCreate = tvCreate;
    this.tvMoreAvatar = tvMoreAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAnchorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from comm_title_view to tv_more_avatar, and the first absent id stops the chain.
    // For example, a missing rv_voice leaves id at R.id.rv_voice, so tv_create and tv_more_avatar
    // are never searched.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.rv_avatar;
      RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.rv_voice;
      RecyclerView rvVoice = ViewBindings.findChildViewById(rootView, id);
      if (rvVoice == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_more_avatar;
      AppCompatTextView tvMoreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAvatar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new ActivityCreateAnchorBinding((FrameLayout) rootView, commTitleView, etName,
          rvAvatar, rvVoice, tvCreate, tvMoreAvatar);
    }
    // The numeric id is turned into its resource name so the NullPointerException reports which
    // required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
