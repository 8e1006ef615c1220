/*
 * Binds a dialog layout with a FrameLayout root to a LinearLayout, a RecyclerView, two TextViews
 * and a RoundTextView, exposed as final fields. Callers get an instance from either inflate
 * overload, which inflates the layout resource dialog_shoot_live_music before binding, or from
 * bind on an existing root. bind checks the five children in field order and throws a
 * NullPointerException naming the first absent id, so every returned binding has all five views.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogShootLiveMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Declared as RoundTextView, so if tv_get_music is a different view type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RoundTextView tvGetMusic;

  private DialogShootLiveMusicBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llTab1,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvEmpty, @NonNull RoundTextView tvGetMusic) {
    this.rootView = rootView;
    this.llTab1 = llTab1;
    this.recyclerView = recyclerView;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEmpty = tvEmpty;
    this.tvGetMusic = tvGetMusic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShootLiveMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShootLiveMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the root. The addView below attaches it only
    // when attachToParent is set, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shoot_live_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShootLiveMusicBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_tab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Last lookup, so tv_get_music is reported only when the four earlier ids were all found.
      id = R.id.tv_get_music;
      RoundTextView tvGetMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMusic == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new DialogShootLiveMusicBinding((FrameLayout) rootView, llTab1, recyclerView,
          tvDialogTitle, tvEmpty, tvGetMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
