/*
 * Binds the adapter_invite_share_video layout, which matches the share-image item except that a
 * StandardGSYVideoPlayer takes the image's place. Its bind checks item_gsy_video_player first and
 * then the same five text ids in the same order, so an item missing both the player and a text
 * view reports the player. On success it returns an instance holding all six views and the
 * LinearLayout root. Any miss throws NullPointerException with the id's resource name.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dramerix.elbetra.assistant.R;

public final class AdapterInviteShareVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held only as a view reference; nothing in this class starts, stops or releases playback, so
   * that is left to whoever holds the binding.
   */
  @NonNull
  public final StandardGSYVideoPlayer itemGsyVideoPlayer;

  @NonNull
  public final RoundTextView tvItemCopyDesc;

  @NonNull
  public final AppCompatTextView tvItemDesc;

  @NonNull
  public final RoundTextView tvItemDownRes;

  @NonNull
  public final AppCompatTextView tvItemShareWx;

  @NonNull
  public final AppCompatTextView tvItemTime;

  /**
   * Private, so the six views are always supplied by bind after each passes its null check.
   */
  private AdapterInviteShareVideoBinding(@NonNull LinearLayout rootView,
      @NonNull StandardGSYVideoPlayer itemGsyVideoPlayer, @NonNull RoundTextView tvItemCopyDesc,
      @NonNull AppCompatTextView tvItemDesc, @NonNull RoundTextView tvItemDownRes,
      @NonNull AppCompatTextView tvItemShareWx, @NonNull AppCompatTextView tvItemTime) {
    this.rootView = rootView;
    this.itemGsyVideoPlayer = itemGsyVideoPlayer;
    this.tvItemCopyDesc = tvItemCopyDesc;
    this.tvItemDesc = tvItemDesc;
    this.tvItemDownRes = tvItemDownRes;
    this.tvItemShareWx = tvItemShareWx;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInviteShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInviteShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by the addView below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_invite_share_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInviteShareVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.item_gsy_video_player;
      // Typed as StandardGSYVideoPlayer; if the view with this id is of another class, the cast at
      // this assignment throws ClassCastException before the null check.
      StandardGSYVideoPlayer itemGsyVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (itemGsyVideoPlayer == null) {
        break missingId;
      }

      id = R.id.tv_item_copy_desc;
      RoundTextView tvItemCopyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCopyDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      AppCompatTextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_down_res;
      RoundTextView tvItemDownRes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDownRes == null) {
        break missingId;
      }

      id = R.id.tv_item_share_wx;
      AppCompatTextView tvItemShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShareWx == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      AppCompatTextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      // Every lookup has passed; the root must be a LinearLayout for this cast to succeed.
      return new AdapterInviteShareVideoBinding((LinearLayout) rootView, itemGsyVideoPlayer,
          tvItemCopyDesc, tvItemDesc, tvItemDownRes, tvItemShareWx, tvItemTime);
    }
    // Reached only through a break, with id left at the id that failed, e.g. item_gsy_video_player
    // when the player is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
