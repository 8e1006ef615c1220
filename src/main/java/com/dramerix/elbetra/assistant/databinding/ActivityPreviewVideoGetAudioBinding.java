/*
 * Binds the activity_preview_video_get_audio layout and exposes a title bar, a
 * StandardGSYVideoPlayer and a RoundTextView named tvGetMusic on a FrameLayout root. inflate
 * creates the tree detached, optionally adds it to a parent, and passes it to bind. bind looks up
 * the three children in order. It returns the holder, or throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dramerix.elbetra.assistant.R;

public final class ActivityPreviewVideoGetAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final StandardGSYVideoPlayer gsyVideoPlayer;

  @NonNull
  public final RoundTextView tvGetMusic;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ActivityPreviewVideoGetAudioBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull StandardGSYVideoPlayer gsyVideoPlayer,
      @NonNull RoundTextView tvGetMusic) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.gsyVideoPlayer = gsyVideoPlayer;
    this.tvGetMusic = tvGetMusic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewVideoGetAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewVideoGetAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, which bind then wraps.
    View root = inflater.inflate(R.layout.activity_preview_video_get_audio, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewVideoGetAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If gsy_video_player is absent, the block exits with id set to R.id.gsy_video_player, and
    // tv_get_music is never looked up.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.gsy_video_player;
      StandardGSYVideoPlayer gsyVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyVideoPlayer == null) {
        break missingId;
      }

      id = R.id.tv_get_music;
      RoundTextView tvGetMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMusic == null) {
        break missingId;
      }

      return new ActivityPreviewVideoGetAudioBinding((FrameLayout) rootView, commTitleView,
          gsyVideoPlayer, tvGetMusic);
    }
    // getResourceName gives the full package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
