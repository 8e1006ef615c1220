/*
 * Gathers the views of layout fwc_comm_zj_page into one object: inflate builds the tree from
 * R.layout.fwc_comm_zj_page and passes its root to bind. bind looks up eighteen child views by id
 * and hands them, with the root, to the private constructor. Every field is final and set once, so
 * a binding either holds all its views or is never created and callers need no null checks on
 * them. Callers either inflate a fresh tree or call bind on a tree they already have, and getRoot
 * returns the top FrameLayout of that tree.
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

import com.elbetra.assistants.ui.control.OnTouchFingerView;
import com.dramerix.elbetra.assistant.R;

public final class FwcCommZjPageBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the very view given to bind, after the
   * cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final FrameLayout flPage1;

  @NonNull
  public final FrameLayout flPage2;

  @NonNull
  public final LinearLayout llPage3;

  @NonNull
  public final RecyclerView rvControl;

  @NonNull
  public final RecyclerView rvRes;

  /**
   * Typed to the app's own OnTouchFingerView, so the view at touch_view must be that class or a
   * subclass; any other class makes the assignment in bind throw ClassCastException. The same
   * holds for every typed field here.
   */
  @NonNull
  public final OnTouchFingerView touchView;

  @NonNull
  public final TextView tvEmpty1;

  @NonNull
  public final TextView tvEmpty2;

  @NonNull
  public final TextView tvRepeatLoadClose;

  @NonNull
  public final TextView tvRepeatLoadOpen;

  @NonNull
  public final TextView tvRotateLeft;

  @NonNull
  public final TextView tvRotateRight;

  @NonNull
  public final TextView tvScaleAdd;

  @NonNull
  public final TextView tvScaleReduce;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  /**
   * Private, so instances come only from bind once every view has been found; it stores the
   * references without checks of its own and relies on bind's null tests.
   */
  private FwcCommZjPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogLayout,
      @NonNull FrameLayout flPage1, @NonNull FrameLayout flPage2, @NonNull LinearLayout llPage3,
      @NonNull RecyclerView rvControl, @NonNull RecyclerView rvRes,
      @NonNull OnTouchFingerView touchView, @NonNull TextView tvEmpty1, @NonNull TextView tvEmpty2,
      @NonNull TextView tvRepeatLoadClose, @NonNull TextView tvRepeatLoadOpen,
      @NonNull TextView tvRotateLeft, @NonNull TextView tvRotateRight, @NonNull TextView tvScaleAdd,
      @NonNull TextView tvScaleReduce, @NonNull TextView tvTab1, @NonNull TextView tvTab2,
      @NonNull TextView tvTab3) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.flPage1 = flPage1;
    this.flPage2 = flPage2;
    this.llPage3 = llPage3;
    this.rvControl = rvControl;
    this.rvRes = rvRes;
    this.touchView = touchView;
    this.tvEmpty1 = tvEmpty1;
    this.tvEmpty2 = tvEmpty2;
    this.tvRepeatLoadClose = tvRepeatLoadClose;
    this.tvRepeatLoadOpen = tvRepeatLoadOpen;
    this.tvRotateLeft = tvRotateLeft;
    this.tvRotateRight = tvRotateRight;
    this.tvScaleAdd = tvScaleAdd;
    this.tvScaleReduce = tvScaleReduce;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater does not turn the root's layout_width and layout_height into
   * layout parameters, and the returned tree is not attached anywhere.
   */
  @NonNull
  public static FwcCommZjPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcCommZjPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent without
    // adding the view. With true it would return parent instead of the layout's root, so attaching
    // is done by hand below and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fwc_comm_zj_page, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcCommZjPageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and each one sets id before testing for null, so the first
    // absent view decides the message. For example, if tv_empty2 and tv_tab1 are both absent, the
    // chain stops at tv_empty2 and the later lookups never run.
    missingId: {
      id = R.id.dialog_layout;
      FrameLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.fl_page1;
      FrameLayout flPage1 = ViewBindings.findChildViewById(rootView, id);
      if (flPage1 == null) {
        break missingId;
      }

      id = R.id.fl_page2;
      FrameLayout flPage2 = ViewBindings.findChildViewById(rootView, id);
      if (flPage2 == null) {
        break missingId;
      }

      id = R.id.ll_page3;
      LinearLayout llPage3 = ViewBindings.findChildViewById(rootView, id);
      if (llPage3 == null) {
        break missingId;
      }

      id = R.id.rv_control;
      RecyclerView rvControl = ViewBindings.findChildViewById(rootView, id);
      if (rvControl == null) {
        break missingId;
      }

      id = R.id.rv_res;
      RecyclerView rvRes = ViewBindings.findChildViewById(rootView, id);
      if (rvRes == null) {
        break missingId;
      }

      id = R.id.touch_view;
      OnTouchFingerView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_empty1;
      TextView tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty1 == null) {
        break missingId;
      }

      id = R.id.tv_empty2;
      TextView tvEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty2 == null) {
        break missingId;
      }

      id = R.id.tv_repeat_load_close;
      TextView tvRepeatLoadClose = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatLoadClose == null) {
        break missingId;
      }

      id = R.id.tv_repeat_load_open;
      TextView tvRepeatLoadOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatLoadOpen == null) {
        break missingId;
      }

      id = R.id.tv_rotate_left;
      TextView tvRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRotateLeft == null) {
        break missingId;
      }

      id = R.id.tv_rotate_right;
      TextView tvRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRotateRight == null) {
        break missingId;
      }

      id = R.id.tv_scale_add;
      TextView tvScaleAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleAdd == null) {
        break missingId;
      }

      id = R.id.tv_scale_reduce;
      TextView tvScaleReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleReduce == null) {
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

      id = R.id.tv_tab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast needs rootView to be a
      // FrameLayout, otherwise ClassCastException is thrown here, after all the lookups.
      return new FwcCommZjPageBinding((FrameLayout) rootView, dialogLayout, flPage1, flPage2,
          llPage3, rvControl, rvRes, touchView, tvEmpty1, tvEmpty2, tvRepeatLoadClose,
          tvRepeatLoadOpen, tvRotateLeft, tvRotateRight, tvScaleAdd, tvScaleReduce, tvTab1, tvTab2,
          tvTab3);
    }
    // getResourceName gives the package:type/entry form of the id, so the message carries the
    // resource's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
