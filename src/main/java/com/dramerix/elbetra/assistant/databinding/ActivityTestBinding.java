/*
 * Holds typed references to ten views of the activity_test layout, under a FrameLayout root: seven
 * Buttons, a CommTitleView, an LSOTextureRenderView and a TextView. Either inflate overload hands
 * the inflated root to bind, which looks up the ten ids in a fixed order and builds the holder
 * only when all of them are found. Callers can use the fields without null checks. A layout
 * missing any id fails at bind time rather than at first use.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.lansosdk.box.LSOTextureRenderView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddBg;

  @NonNull
  public final Button btnAddImage;

  @NonNull
  public final Button btnAddVideo;

  @NonNull
  public final Button btnAddView;

  @NonNull
  public final Button btnAddView2;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final LSOTextureRenderView textureRenderView;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so instances come only from bind, which has already shown every argument to be
   * non-null.
   */
  private ActivityTestBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddBg,
      @NonNull Button btnAddImage, @NonNull Button btnAddVideo, @NonNull Button btnAddView,
      @NonNull Button btnAddView2, @NonNull Button btnEnd, @NonNull Button btnStart,
      @NonNull CommTitleView commTitleView, @NonNull LSOTextureRenderView textureRenderView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnAddBg = btnAddBg;
    this.btnAddImage = btnAddImage;
    this.btnAddVideo = btnAddVideo;
    this.btnAddView = btnAddView;
    this.btnAddView2 = btnAddView2;
    this.btnEnd = btnEnd;
    this.btnStart = btnStart;
    this.commTitleView = commTitleView;
    this.textureRenderView = textureRenderView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root typed as FrameLayout rather than View, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it;
    // attaching happens only through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Lookups run in field order. For example, a layout lacking only btn_end passes the first five
    // checks and breaks at the sixth with id equal to R.id.btn_end, so the last four ids are never
    // searched.
    missingId: {
      id = R.id.btn_add_bg;
      Button btnAddBg = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBg == null) {
        break missingId;
      }

      id = R.id.btn_add_image;
      Button btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btn_add_video;
      Button btnAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideo == null) {
        break missingId;
      }

      id = R.id.btn_add_view;
      Button btnAddView = ViewBindings.findChildViewById(rootView, id);
      if (btnAddView == null) {
        break missingId;
      }

      id = R.id.btn_add_view2;
      Button btnAddView2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddView2 == null) {
        break missingId;
      }

      id = R.id.btn_end;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.texture_render_view;
      LSOTextureRenderView textureRenderView = ViewBindings.findChildViewById(rootView, id);
      if (textureRenderView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityTestBinding((FrameLayout) rootView, btnAddBg, btnAddImage, btnAddVideo,
          btnAddView, btnAddView2, btnEnd, btnStart, commTitleView, textureRenderView, tvText);
    }
    // Reached only through a break, so id holds the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
