/*
 * Binds the three required views of the activity_choice_net_video_to_music layout to typed final
 * fields. Either inflate overload inflates the layout without attaching it, adds it to the parent
 * only on request, and hands the root to bind. bind looks each view up by id and is the only
 * caller of the private constructor. A missing view stops binding with a NullPointerException that
 * names its resource id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityChoiceNetVideoToMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final RoundTextView tvGetMusic;

  /**
   * Private, so each instance comes from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityChoiceNetVideoToMusicBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EditText etUrl,
      @NonNull RoundTextView tvGetMusic) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.etUrl = etUrl;
    this.tvGetMusic = tvGetMusic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceNetVideoToMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceNetVideoToMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout parameters;
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_choice_net_video_to_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceNetVideoToMusicBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block and skips the return, so id still holds the id that
    // was not found.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.tv_get_music;
      RoundTextView tvGetMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMusic == null) {
        break missingId;
      }

      return new ActivityChoiceNetVideoToMusicBinding((FrameLayout) rootView, commTitleView, etUrl,
          tvGetMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
