/*
 * Binds the pop_audio_item_layout layout: a LinearLayout root holding two LinearLayout entries,
 * one for adding audio and one helper entry. The inflate overloads build the tree and hand it to
 * bind, which looks up both entries in order and throws at the first one it cannot find. The
 * binding only holds references; it adds no listeners or state.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class PopAudioItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Entry found by ID under the root; typed as LinearLayout, so a different view class under this
   * ID would fail the lookup's cast.
   */
  @NonNull
  public final LinearLayout llAddAudio;

  @NonNull
  public final LinearLayout llAddAudioHelper;

  private PopAudioItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddAudio, @NonNull LinearLayout llAddAudioHelper) {
    this.rootView = rootView;
    this.llAddAudio = llAddAudio;
    this.llAddAudioHelper = llAddAudioHelper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAudioItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAudioItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_audio_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAudioItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing.
    int id;
    missingId: {
      // Checked before the helper entry, so if both are missing the error names ll_add_audio.
      id = R.id.ll_add_audio;
      LinearLayout llAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAddAudio == null) {
        break missingId;
      }

      // Found by its own ID under the root, in the same search space as the first entry.
      id = R.id.ll_add_audio_helper;
      LinearLayout llAddAudioHelper = ViewBindings.findChildViewById(rootView, id);
      if (llAddAudioHelper == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException.
      return new PopAudioItemLayoutBinding((LinearLayout) rootView, llAddAudio, llAddAudioHelper);
    }
    // For example, a layout without the helper entry ends the message with
    // ":id/ll_add_audio_helper".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
