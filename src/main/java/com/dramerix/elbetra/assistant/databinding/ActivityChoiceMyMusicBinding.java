/*
 * Binds R.layout.activity_choice_my_music to typed fields. inflate builds the tree and passes its
 * root to bind. bind finds a title view, a LinearLayout, a RecyclerView and a RoundTextView by id,
 * then hands them, with the root cast to FrameLayout, to the private constructor. All four are
 * required, and the fields keep the references found at bind time.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityChoiceMyMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView tvGetMusic;

  /**
   * Private, so every instance comes from bind after all four lookups returned non-null views.
   */
  private ActivityChoiceMyMusicBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull LinearLayout llEmptyView,
      @NonNull RecyclerView recyclerView, @NonNull RoundTextView tvGetMusic) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.llEmptyView = llEmptyView;
    this.recyclerView = recyclerView;
    this.tvGetMusic = tvGetMusic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so inflate returns the layout root, not parent. The addView below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choice_my_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceMyMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_get_music;
      RoundTextView tvGetMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMusic == null) {
        break missingId;
      }

      // Only reached with all four views found. A non-FrameLayout root makes this cast throw
      // ClassCastException.
      return new ActivityChoiceMyMusicBinding((FrameLayout) rootView, commTitleView, llEmptyView,
          recyclerView, tvGetMusic);
    }
    // For example, if recycler_view is missing, the break happens there, the message names
    // recycler_view, and tv_get_music is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
