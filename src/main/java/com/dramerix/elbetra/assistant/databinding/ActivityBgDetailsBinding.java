/*
 * Binds the activity_bg_details layout to twelve typed child views under a FrameLayout root. These
 * are a title view, a bottom container, a RecyclerView, four ImageViews, a FrameLayout named
 * llHint and four text views. The inflate overloads build the view tree and pass its root to bind.
 * bind resolves each child by ID in the order the fields are declared and throws at the first one
 * missing, so an instance exists only with every field set.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityBgDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the root to FrameLayout, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final FrameLayout flBottomLayout;

  /**
   * Looked up by the ID groupRecycleView, which is in camel case, not in the snake_case form of
   * the other IDs here.
   */
  @NonNull
  public final RecyclerView groupRecycleView;

  @NonNull
  public final ImageView ivAddBg;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed FrameLayout despite the ll prefix, so the view with ID ll_hint must be a FrameLayout or
   * a subclass.
   */
  @NonNull
  public final FrameLayout llHint;

  @NonNull
  public final TextView tvBottomText;

  /**
   * tvHide and tvSize are AppCompatTextView, while tvBottomText and tvPath are plain TextView; the
   * layout views must match these types, or the assignments in bind throw.
   */
  @NonNull
  public final AppCompatTextView tvHide;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final AppCompatTextView tvSize;

  private ActivityBgDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull FrameLayout flBottomLayout,
      @NonNull RecyclerView groupRecycleView, @NonNull ImageView ivAddBg,
      @NonNull ImageView ivHide, @NonNull ImageView ivImage, @NonNull ImageView ivShare,
      @NonNull FrameLayout llHint, @NonNull TextView tvBottomText,
      @NonNull AppCompatTextView tvHide, @NonNull TextView tvPath,
      @NonNull AppCompatTextView tvSize) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.flBottomLayout = flBottomLayout;
    this.groupRecycleView = groupRecycleView;
    this.ivAddBg = ivAddBg;
    this.ivHide = ivHide;
    this.ivImage = ivImage;
    this.ivShare = ivShare;
    this.llHint = llHint;
    this.tvBottomText = tvBottomText;
    this.tvHide = tvHide;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller decides later where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflation from attaching, while parent still supplies layout
    // parameters; attaching happens only through the addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_bg_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first sets id, then searches. A break therefore exits with id naming the view
    // that was not found, and the checks after it are skipped: a missing iv_hide means iv_image
    // through tv_size are never searched.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.fl_bottom_layout;
      // Found by ID under the root, unlike the sender binding, where the FrameLayout field is the
      // root itself.
      FrameLayout flBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (flBottomLayout == null) {
        break missingId;
      }

      id = R.id.groupRecycleView;
      RecyclerView groupRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecycleView == null) {
        break missingId;
      }

      id = R.id.iv_add_bg;
      ImageView ivAddBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBg == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      FrameLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      AppCompatTextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_size;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, with the root cast to FrameLayout first.
      return new ActivityBgDetailsBinding((FrameLayout) rootView, commTitleView, flBottomLayout,
          groupRecycleView, ivAddBg, ivHide, ivImage, ivShare, llHint, tvBottomText, tvHide, tvPath,
          tvSize);
    }
    // Converts the stored numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
