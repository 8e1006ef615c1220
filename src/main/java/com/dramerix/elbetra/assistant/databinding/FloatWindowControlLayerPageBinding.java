/*
 * Binds the views of the float_window_control_layer_page layout. inflate creates the tree, and
 * bind finds eleven required children by id in a fixed order and throws on the first one missing.
 * The private constructor then stores them in final public fields. The root must be a FrameLayout,
 * and getRoot returns it as given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

/**
 * The constructor is private, so an instance comes only from bind and each field is set once with
 * a view that passed its null check.
 */
public final class FloatWindowControlLayerPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDialogLayout;

  @NonNull
  public final FrameLayout flLayerChildViewLayout;

  /**
   * bind assigns the view found under ll_comm_layer to a FrameLayout variable. A view of another
   * type there fails with ClassCastException rather than the missing-view error, and the same
   * holds for llOtherLayer.
   */
  @NonNull
  public final FrameLayout llCommLayer;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llNextBg;

  @NonNull
  public final FrameLayout llOtherLayer;

  @NonNull
  public final LinearLayout llPreBg;

  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final RoundTextView tvSave1;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  private FloatWindowControlLayerPageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDialogLayout, @NonNull FrameLayout flLayerChildViewLayout,
      @NonNull FrameLayout llCommLayer, @NonNull LinearLayout llControl,
      @NonNull LinearLayout llNextBg, @NonNull FrameLayout llOtherLayer,
      @NonNull LinearLayout llPreBg, @NonNull RoundTextView tvSave, @NonNull RoundTextView tvSave1,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2) {
    this.rootView = rootView;
    this.flDialogLayout = flDialogLayout;
    this.flLayerChildViewLayout = flLayerChildViewLayout;
    this.llCommLayer = llCommLayer;
    this.llControl = llControl;
    this.llNextBg = llNextBg;
    this.llOtherLayer = llOtherLayer;
    this.llPreBg = llPreBg;
    this.tvSave = tvSave;
    this.tvSave1 = tvSave1;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowControlLayerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the caller has
    // to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowControlLayerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for the root's layout params
    // while still returning the layout's own root to bind.
    View root = inflater.inflate(R.layout.float_window_control_layer_page, parent, false);
    // Attaching happens only after inflation, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowControlLayerPageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // On the first null lookup the block is left with id naming that view and later lookups are
    // skipped, so each error reports only one missing id.
    missingId: {
      // The same id is also checked by the home view binding. Each binding searches only under its
      // own root, so the two lookups do not affect each other.
      id = R.id.fl_dialog_layout;
      FrameLayout flDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (flDialogLayout == null) {
        break missingId;
      }

      id = R.id.fl_layer_child_view_layout;
      FrameLayout flLayerChildViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayerChildViewLayout == null) {
        break missingId;
      }

      id = R.id.ll_comm_layer;
      FrameLayout llCommLayer = ViewBindings.findChildViewById(rootView, id);
      if (llCommLayer == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.ll_next_bg;
      LinearLayout llNextBg = ViewBindings.findChildViewById(rootView, id);
      if (llNextBg == null) {
        break missingId;
      }

      id = R.id.ll_other_layer;
      FrameLayout llOtherLayer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLayer == null) {
        break missingId;
      }

      id = R.id.ll_pre_bg;
      LinearLayout llPreBg = ViewBindings.findChildViewById(rootView, id);
      if (llPreBg == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save1;
      RoundTextView tvSave1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSave1 == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have found a view. The cast of rootView assumes a
      // FrameLayout root.
      return new FloatWindowControlLayerPageBinding((FrameLayout) rootView, flDialogLayout,
          flLayerChildViewLayout, llCommLayer, llControl, llNextBg, llOtherLayer, llPreBg, tvSave,
          tvSave1, tvTab1, tvTab2);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
