/*
 * Binds the activity_module_share layout, whose root is a FrameLayout, to ten typed view fields: a
 * CommTitleView, a PreviewGSYVideoPlayer, an ImageView, four LinearLayouts and three TextViews.
 * inflate builds the layout and passes its root to bind, which can also be called directly on a
 * view inflated elsewhere. bind checks the ids in declaration order and constructs the binding
 * only when every one resolves. The first absent id ends the checks and is reported in a
 * NullPointerException.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.player.PreviewGSYVideoPlayer;
import com.dramerix.elbetra.assistant.R;

public final class ActivityModuleShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final PreviewGSYVideoPlayer gsyVideoPlayer;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final LinearLayout llCloseEdit;

  @NonNull
  public final LinearLayout llOpenEdit;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSize;

  /**
   * Private; bind calls this only after all ten lookups returned non-null views.
   */
  private ActivityModuleShareBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull PreviewGSYVideoPlayer gsyVideoPlayer,
      @NonNull ImageView ivItemImage, @NonNull LinearLayout llCloseEdit,
      @NonNull LinearLayout llOpenEdit, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llShare, @NonNull TextView tvName, @NonNull TextView tvPath,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.gsyVideoPlayer = gsyVideoPlayer;
    this.ivItemImage = ivItemImage;
    this.llCloseEdit = llCloseEdit;
    this.llOpenEdit = llOpenEdit;
    this.llSave = llSave;
    this.llShare = llShare;
    this.tvName = tvName;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false guarantees that root is the layout root; with true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_module_share, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleShareBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it identifies the
    // view that could not be found.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.gsy_video_player;
      // The player is only located and checked for presence here; bind performs no setup on it.
      PreviewGSYVideoPlayer gsyVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyVideoPlayer == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.ll_close_edit;
      LinearLayout llCloseEdit = ViewBindings.findChildViewById(rootView, id);
      if (llCloseEdit == null) {
        break missingId;
      }

      id = R.id.ll_open_edit;
      LinearLayout llOpenEdit = ViewBindings.findChildViewById(rootView, id);
      if (llOpenEdit == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and another root type throws ClassCastException.
      return new ActivityModuleShareBinding((FrameLayout) rootView, commTitleView, gsyVideoPlayer,
          ivItemImage, llCloseEdit, llOpenEdit, llSave, llShare, tvName, tvPath, tvSize);
    }
    // Example: if comm_title_view, gsy_video_player, iv_item_image, ll_close_edit and ll_open_edit
    // are found but ll_save is not, id is R.id.ll_save here. The message then ends in id/ll_save,
    // and ll_share, tv_name, tv_path and tv_size are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
