/*
 * Binds the fwc_person_page_child_view4 layout, whose root is a RoundFrameLayout, to eight typed
 * final fields. One of these, llItem, is the root itself and needs no lookup; the other seven are
 * children found by id. The inflate methods create the tree and pass its root to bind. bind
 * resolves each child in a fixed order and either constructs the binding or throws with the name
 * of the first missing child.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.control.OnTouchFingerView;
import com.flyco.roundview.RoundFrameLayout;
import com.dramerix.elbetra.assistant.R;

public final class FwcPersonPageChildView4Binding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also held in llItem.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final FrameLayout flPreControl;

  /**
   * Refers to the same object as rootView, because bind passes the root cast once for each.
   */
  @NonNull
  public final RoundFrameLayout llItem;

  @NonNull
  public final RecyclerView rvPre;

  /**
   * Every public field is final and non-null after bind. The root-derived llItem cannot be null,
   * and each looked-up child is checked before construction.
   */
  @NonNull
  public final OnTouchFingerView touchView;

  @NonNull
  public final TextView tvScaleAdd;

  @NonNull
  public final TextView tvScaleReduce;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  /**
   * Private, so only bind creates instances, after all of its checks have passed.
   */
  private FwcPersonPageChildView4Binding(@NonNull RoundFrameLayout rootView,
      @NonNull FrameLayout flPreControl, @NonNull RoundFrameLayout llItem,
      @NonNull RecyclerView rvPre, @NonNull OnTouchFingerView touchView,
      @NonNull TextView tvScaleAdd, @NonNull TextView tvScaleReduce, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2) {
    this.rootView = rootView;
    this.flPreControl = flPreControl;
    this.llItem = llItem;
    this.rvPre = rvPre;
    this.touchView = touchView;
    this.tvScaleAdd = tvScaleAdd;
    this.tvScaleReduce = tvScaleReduce;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The caller must attach getRoot itself.
   */
  @NonNull
  public static FwcPersonPageChildView4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcPersonPageChildView4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching with addView afterwards keeps the layout
    // root, not parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.fwc_person_page_child_view4, parent, false);
    // attachToParent true needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RoundFrameLayout. The casts for llItem and for the constructor argument
   * throw ClassCastException otherwise.
   */
  @NonNull
  public static FwcPersonPageChildView4Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id left in `id`.
    int id;
    missingId: {
      // Each id is assigned before its lookup so a break leaves the failing one. The first missing
      // view in order is reported: with fl_pre_control and tv_tab2 both absent, fl_pre_control is
      // named.
      id = R.id.fl_pre_control;
      FrameLayout flPreControl = ViewBindings.findChildViewById(rootView, id);
      if (flPreControl == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up. ViewBindings.findChildViewById
      // searches only below rootView, so it would not return the root itself.
      RoundFrameLayout llItem = (RoundFrameLayout) rootView;

      id = R.id.rv_pre;
      RecyclerView rvPre = ViewBindings.findChildViewById(rootView, id);
      if (rvPre == null) {
        break missingId;
      }

      id = R.id.touch_view;
      OnTouchFingerView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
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

      return new FwcPersonPageChildView4Binding((RoundFrameLayout) rootView, flPreControl, llItem,
          rvPre, touchView, tvScaleAdd, tvScaleReduce, tvTab1, tvTab2);
    }
    // Turns the failing id into a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
