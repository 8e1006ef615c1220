/*
 * Binds the activity_shoot layout, exposing its background view, double-click view, live and layer
 * containers and countdown text as typed fields. inflate builds the layout and passes the root to
 * bind. bind looks up five children by id and reuses the root itself as flRootLayout. It
 * constructs the binding only if every lookup succeeds, and otherwise throws naming the first id
 * it could not find.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.live.view.LiveDoubleClickFingerView;
import com.elbetra.assistants.ui.shoot.shoot2.ShootBgView;
import com.elbetra.assistants.ui.shoot.shoot2.ShootLayerContainer;
import com.dramerix.elbetra.assistant.R;

public final class ActivityShootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShootBgView bgView;

  @NonNull
  public final LiveDoubleClickFingerView doubleClickView;

  @NonNull
  public final FrameLayout flLiveLayout;

  /**
   * Same object as rootView and getRoot(); bind never looks it up by id.
   */
  @NonNull
  public final FrameLayout flRootLayout;

  @NonNull
  public final ShootLayerContainer layerContainer;

  @NonNull
  public final AppCompatTextView tvCountDown;

  private ActivityShootBinding(@NonNull FrameLayout rootView, @NonNull ShootBgView bgView,
      @NonNull LiveDoubleClickFingerView doubleClickView, @NonNull FrameLayout flLiveLayout,
      @NonNull FrameLayout flRootLayout, @NonNull ShootLayerContainer layerContainer,
      @NonNull AppCompatTextView tvCountDown) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.doubleClickView = doubleClickView;
    this.flLiveLayout = flLiveLayout;
    this.flRootLayout = flRootLayout;
    this.layerContainer = layerContainer;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Attaching is done with addView
    // below, so bind receives the inflated FrameLayout. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bg_view;
      ShootBgView bgView = ViewBindings.findChildViewById(rootView, id);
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

      // The root serves as fl_root_layout, so it is taken by cast rather than by a child search,
      // and its id is never checked.
      FrameLayout flRootLayout = (FrameLayout) rootView;

      id = R.id.layer_container;
      ShootLayerContainer layerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layerContainer == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      // The lookup's result is cast to the declared type, so a view with this id that is not an
      // AppCompatTextView throws a ClassCastException instead of taking the missing-view path.
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      return new ActivityShootBinding((FrameLayout) rootView, bgView, doubleClickView, flLiveLayout,
          flRootLayout, layerContainer, tvCountDown);
    }
    // If layer_container is missing while the first three lookups succeed, id holds
    // R.id.layer_container, tv_count_down is never searched, and the exception names
    // layer_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
