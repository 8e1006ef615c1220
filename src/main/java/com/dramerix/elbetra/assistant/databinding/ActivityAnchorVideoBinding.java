/*
 * Binds the activity_anchor_video layout, whose FrameLayout root holds a marquee text view, a
 * background view, a double-click finger view, an inner FrameLayout and a ShootLayerContainer.
 * bind checks five children by id in a fixed order. It also takes the root itself as flRootLayout,
 * so getRoot and flRootLayout return the same object. The binding is built only when every lookup
 * succeeds; otherwise bind throws with the resource name of the first missing id. Both inflate
 * overloads end in bind.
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

import com.elbetra.assistants.ui.live.view.LiveDoubleClickFingerView;
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoBgView;
import com.elbetra.assistants.ui.shoot.anchor.LiveMarqueeChildView3;
import com.elbetra.assistants.ui.shoot.shoot2.ShootLayerContainer;
import com.dramerix.elbetra.assistant.R;

public final class ActivityAnchorVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveMarqueeChildView3 anchorText;

  @NonNull
  public final AnchorVideoBgView bgView;

  @NonNull
  public final LiveDoubleClickFingerView doubleClickView;

  @NonNull
  public final FrameLayout flLiveLayout;

  /**
   * Refers to the same FrameLayout object that getRoot returns. bind assigns it from rootView
   * without any lookup.
   */
  @NonNull
  public final FrameLayout flRootLayout;

  @NonNull
  public final ShootLayerContainer layerContainer;

  private ActivityAnchorVideoBinding(@NonNull FrameLayout rootView,
      @NonNull LiveMarqueeChildView3 anchorText, @NonNull AnchorVideoBgView bgView,
      @NonNull LiveDoubleClickFingerView doubleClickView, @NonNull FrameLayout flLiveLayout,
      @NonNull FrameLayout flRootLayout, @NonNull ShootLayerContainer layerContainer) {
    this.rootView = rootView;
    this.anchorText = anchorText;
    this.bgView = bgView;
    this.doubleClickView = doubleClickView;
    this.flLiveLayout = flLiveLayout;
    this.flRootLayout = flRootLayout;
    this.layerContainer = layerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent if one is given. Attaching is decided separately below.
    View root = inflater.inflate(R.layout.activity_anchor_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block. A null lookup breaks out with id holding the id that was not found.
    missingId: {
      id = R.id.anchor_text;
      LiveMarqueeChildView3 anchorText = ViewBindings.findChildViewById(rootView, id);
      if (anchorText == null) {
        break missingId;
      }

      id = R.id.bg_view;
      AnchorVideoBgView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.double_click_view;
      LiveDoubleClickFingerView doubleClickView = ViewBindings.findChildViewById(rootView, id);
      if (doubleClickView == null) {
        break missingId;
      }

      id = R.id.fl_live_layout;
      FrameLayout flLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLiveLayout == null) {
        break missingId;
      }

      // No lookup is made here: the root view itself is cast and used. Because id is not changed
      // at this step, flRootLayout can never be the view named in the error.
      FrameLayout flRootLayout = (FrameLayout) rootView;

      // When both fl_live_layout and layer_container are missing, the error names fl_live_layout,
      // because it is checked first.
      id = R.id.layer_container;
      ShootLayerContainer layerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layerContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as flRootLayout. The cast fails with
      // ClassCastException if the root is not a FrameLayout.
      return new ActivityAnchorVideoBinding((FrameLayout) rootView, anchorText, bgView,
          doubleClickView, flLiveLayout, flRootLayout, layerContainer);
    }
    // Produces the package-qualified resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
