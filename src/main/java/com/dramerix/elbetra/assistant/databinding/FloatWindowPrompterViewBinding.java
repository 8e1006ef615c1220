/*
 * Gives typed access to the views of the float_window_prompter_view layout, whose root is a
 * FrameLayout. inflate builds the tree from that layout and passes the root to bind. bind fetches
 * thirteen required descendants by id in a fixed order and returns a binding only when all of them
 * exist; otherwise it throws with the resource name of the first absent one. flRoot is the root
 * itself, not a looked-up child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.AutoScrollView;
import com.elbetra.assistants.ui.view.LineView;
import com.flyco.roundview.RoundLinearLayout;
import com.dramerix.elbetra.assistant.R;

public final class FloatWindowPrompterViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same view in flRoot too.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCenterLayout;

  @NonNull
  public final FrameLayout flFloatWindowBottom;

  @NonNull
  public final FrameLayout flFloatWindowTitle;

  @NonNull
  public final FrameLayout flRoot;

  /**
   * A RoundLinearLayout, unlike the FrameLayout fields around it; the layout must declare that
   * type under fl_root_vertical.
   */
  @NonNull
  public final RoundLinearLayout flRootVertical;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFloatWindowClose;

  @NonNull
  public final ImageView ivFloatWindowMinimize;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Custom AutoScrollView type; the generic lookup casts at assignment, so a different view type
   * under scroll_view throws ClassCastException inside bind.
   */
  @NonNull
  public final AutoScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Bound from tv_line as a LineView; this type is fixed here, so the layout must declare a
   * LineView under that id.
   */
  @NonNull
  public final LineView tvLine;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FloatWindowPrompterViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCenterLayout, @NonNull FrameLayout flFloatWindowBottom,
      @NonNull FrameLayout flFloatWindowTitle, @NonNull FrameLayout flRoot,
      @NonNull RoundLinearLayout flRootVertical, @NonNull ImageView ivEdit,
      @NonNull ImageView ivFloatWindowClose, @NonNull ImageView ivFloatWindowMinimize,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSetting, @NonNull AutoScrollView scrollView,
      @NonNull TextView tvContent, @NonNull TextView tvCountdown, @NonNull LineView tvLine) {
    this.rootView = rootView;
    this.flCenterLayout = flCenterLayout;
    this.flFloatWindowBottom = flFloatWindowBottom;
    this.flFloatWindowTitle = flFloatWindowTitle;
    this.flRoot = flRoot;
    this.flRootVertical = flRootVertical;
    this.ivEdit = ivEdit;
    this.ivFloatWindowClose = ivFloatWindowClose;
    this.ivFloatWindowMinimize = ivFloatWindowMinimize;
    this.ivPlay = ivPlay;
    this.ivSetting = ivSetting;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvCountdown = tvCountdown;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment, so the root carries no container layout
   * params.
   */
  @NonNull
  public static FloatWindowPrompterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and then adds the root by hand if requested, which keeps
   * parent-based layout params; a null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static FloatWindowPrompterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_window_prompter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowPrompterViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported below.
    int id;
    missingId: {
      // Three lookups precede the root cast below, so a root of the wrong type is only detected
      // once these three ids are found.
      id = R.id.fl_center_layout;
      FrameLayout flCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (flCenterLayout == null) {
        break missingId;
      }

      id = R.id.fl_float_window_bottom;
      FrameLayout flFloatWindowBottom = ViewBindings.findChildViewById(rootView, id);
      if (flFloatWindowBottom == null) {
        break missingId;
      }

      id = R.id.fl_float_window_title;
      FrameLayout flFloatWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (flFloatWindowTitle == null) {
        break missingId;
      }

      // flRoot needs no lookup; the cast throws ClassCastException for any root that is not a
      // FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.fl_root_vertical;
      RoundLinearLayout flRootVertical = ViewBindings.findChildViewById(rootView, id);
      if (flRootVertical == null) {
        break missingId;
      }

      // Each failure stops the search, so if iv_edit and tv_line are both absent, only iv_edit is
      // reported.
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_float_window_close;
      ImageView ivFloatWindowClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatWindowClose == null) {
        break missingId;
      }

      id = R.id.iv_float_window_minimize;
      ImageView ivFloatWindowMinimize = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatWindowMinimize == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      AutoScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_line;
      LineView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the same root is passed as rootView and
      // as flRoot.
      return new FloatWindowPrompterViewBinding((FrameLayout) rootView, flCenterLayout,
          flFloatWindowBottom, flFloatWindowTitle, flRoot, flRootVertical, ivEdit,
          ivFloatWindowClose, ivFloatWindowMinimize, ivPlay, ivSetting, scrollView, tvContent,
          tvCountdown, tvLine);
    }
    // Runs only after a break, when id names the absent view; the message carries its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
