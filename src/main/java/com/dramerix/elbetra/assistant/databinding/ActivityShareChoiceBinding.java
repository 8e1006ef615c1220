/*
 * Binds the seven views of the share-choice layout to typed fields beside its FrameLayout root.
 * The inflate overloads build the tree from the layout resource and call bind. bind resolves each
 * id in turn and returns a filled binding only when all seven are found, and otherwise throws with
 * the name of the first absent id. The fields are public and final, so callers use the views
 * directly and cannot swap them.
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

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityShareChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  /**
   * Only the RecyclerView itself is bound here, and its adapter and layout manager are left unset
   * by this class.
   */
  @NonNull
  public final RecyclerView groupRecycleView;

  @NonNull
  public final FrameLayout llBottom;

  @NonNull
  public final LinearLayout llCheckBox;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final TextView tvHint;

  /**
   * Typed as the roundview library's RoundTextView, so the layout view under tv_share must be of
   * that class or a subclass for callers to use it as one.
   */
  @NonNull
  public final RoundTextView tvShare;

  /**
   * Private, so instances exist only after bind has checked every argument for null.
   */
  private ActivityShareChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull RecyclerView groupRecycleView,
      @NonNull FrameLayout llBottom, @NonNull LinearLayout llCheckBox, @NonNull LinearLayout llHint,
      @NonNull TextView tvHint, @NonNull RoundTextView tvShare) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.groupRecycleView = groupRecycleView;
    this.llBottom = llBottom;
    this.llCheckBox = llCheckBox;
    this.llHint = llHint;
    this.tvHint = tvHint;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout params come from its own layout
    // attributes alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, and the root is added by hand
    // afterwards. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareChoiceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the block, so later ids are never
      // checked once one is missing.
      id = R.id.comm_title_view;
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
      FrameLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_check_box;
      LinearLayout llCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_share;
      RoundTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Casting the root to FrameLayout fails with ClassCastException if the given view is some
      // other type.
      return new ActivityShareChoiceBinding((FrameLayout) rootView, commTitleView, groupRecycleView,
          llBottom, llCheckBox, llHint, tvHint, tvShare);
    }
    // The message carries the full resource name, such as one ending in id/tv_share, which points
    // straight at the layout id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
