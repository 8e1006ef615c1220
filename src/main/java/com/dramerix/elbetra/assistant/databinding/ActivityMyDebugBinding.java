/*
 * Binds the activity_my_debug layout to typed final fields. The layout is a LinearLayout holding a
 * title view, two buttons, two EditText fields, three switches, three text views and six
 * FrameLayout containers. Callers get an instance from inflate, which inflates the layout and
 * delegates to bind, or from bind on an existing root. bind resolves the 17 children one by one in
 * declaration order and stops with an exception at the first missing id. The private constructor
 * only copies the checked references.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMyDebugBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, and bind casts the passed view to it, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnUrl;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final FrameLayout flCode;

  @NonNull
  public final FrameLayout flLayer1;

  @NonNull
  public final FrameLayout flLayer2;

  @NonNull
  public final FrameLayout flOpengl;

  @NonNull
  public final FrameLayout flOpengl2;

  @NonNull
  public final FrameLayout flWeb;

  /**
   * The platform android.widget.Switch class; the views at each switch_ id must be that class or a
   * subclass.
   */
  @NonNull
  public final Switch switchBackup;

  @NonNull
  public final Switch switchRes;

  @NonNull
  public final Switch switchServer;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Takes eighteen parameters, several of the same type: six FrameLayouts, three Switches and
   * three TextViews. The call in bind must keep this order, because a swapped pair of same-typed
   * arguments still compiles.
   */
  private ActivityMyDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btnCode,
      @NonNull Button btnUrl, @NonNull CommTitleView commTitleView, @NonNull EditText etCode,
      @NonNull EditText etUrl, @NonNull FrameLayout flCode, @NonNull FrameLayout flLayer1,
      @NonNull FrameLayout flLayer2, @NonNull FrameLayout flOpengl, @NonNull FrameLayout flOpengl2,
      @NonNull FrameLayout flWeb, @NonNull Switch switchBackup, @NonNull Switch switchRes,
      @NonNull Switch switchServer, @NonNull TextView tvServerName, @NonNull TextView tvText,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnUrl = btnUrl;
    this.commTitleView = commTitleView;
    this.etCode = etCode;
    this.etUrl = etUrl;
    this.flCode = flCode;
    this.flLayer1 = flLayer1;
    this.flLayer2 = flLayer2;
    this.flOpengl = flOpengl;
    this.flOpengl2 = flOpengl2;
    this.flWeb = flWeb;
    this.switchBackup = switchBackup;
    this.switchRes = switchRes;
    this.switchServer = switchServer;
    this.tvServerName = tvServerName;
    this.tvText = tvText;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, already typed, so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root has no parent layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself for bind. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_my_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDebugBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Example: if et_url is absent but btn_code, btn_url, comm_title_view and et_code exist, the
    // block breaks after the fifth lookup with id equal to R.id.et_url. The later views are never
    // searched.
    missingId: {
      id = R.id.btn_code;
      Button btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_url;
      Button btnUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnUrl == null) {
        break missingId;
      }

      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_code;
      // The local's declared type drives the cast of the generic lookup result. A view at et_code
      // that is not an EditText throws ClassCastException rather than the missing-view error.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.fl_code;
      FrameLayout flCode = ViewBindings.findChildViewById(rootView, id);
      if (flCode == null) {
        break missingId;
      }

      id = R.id.fl_layer1;
      FrameLayout flLayer1 = ViewBindings.findChildViewById(rootView, id);
      if (flLayer1 == null) {
        break missingId;
      }

      id = R.id.fl_layer2;
      FrameLayout flLayer2 = ViewBindings.findChildViewById(rootView, id);
      if (flLayer2 == null) {
        break missingId;
      }

      id = R.id.fl_opengl;
      FrameLayout flOpengl = ViewBindings.findChildViewById(rootView, id);
      if (flOpengl == null) {
        break missingId;
      }

      id = R.id.fl_opengl2;
      FrameLayout flOpengl2 = ViewBindings.findChildViewById(rootView, id);
      if (flOpengl2 == null) {
        break missingId;
      }

      id = R.id.fl_web;
      FrameLayout flWeb = ViewBindings.findChildViewById(rootView, id);
      if (flWeb == null) {
        break missingId;
      }

      id = R.id.switch_backup;
      Switch switchBackup = ViewBindings.findChildViewById(rootView, id);
      if (switchBackup == null) {
        break missingId;
      }

      id = R.id.switch_res;
      Switch switchRes = ViewBindings.findChildViewById(rootView, id);
      if (switchRes == null) {
        break missingId;
      }

      id = R.id.switch_server;
      Switch switchServer = ViewBindings.findChildViewById(rootView, id);
      if (switchServer == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded.
      return new ActivityMyDebugBinding((LinearLayout) rootView, btnCode, btnUrl, commTitleView,
          etCode, etUrl, flCode, flLayer1, flLayer2, flOpengl, flOpengl2, flWeb, switchBackup,
          switchRes, switchServer, tvServerName, tvText, tvVersionName);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
