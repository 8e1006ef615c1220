/*
 * Wraps the fwc_touch_view layout, a CardView root holding a touch area, nine images and a hint
 * text, in one object with a final field per view. inflate creates the tree and passes it to bind.
 * bind takes the root itself as flRoot, then resolves eleven child IDs one after another, and
 * builds the binding only when every lookup returns a view. A missing ID ends binding with an
 * exception naming that ID.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class FwcTouchViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind assigns the root itself here; flRoot and getRoot()
   * return one CardView.
   */
  @NonNull
  public final CardView flRoot;

  /**
   * Typed as plain View, so the view with this ID may be of any class; callers that need a subtype
   * must cast it.
   */
  @NonNull
  public final View flTouchView;

  @NonNull
  public final ImageView ivBottomLeft;

  @NonNull
  public final ImageView ivBottomRight;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final ImageView ivMoveDown;

  @NonNull
  public final ImageView ivMoveLeft;

  @NonNull
  public final ImageView ivMoveRight;

  @NonNull
  public final ImageView ivMoveUp;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final TextView tvHint;

  private FwcTouchViewBinding(@NonNull CardView rootView, @NonNull CardView flRoot,
      @NonNull View flTouchView, @NonNull ImageView ivBottomLeft, @NonNull ImageView ivBottomRight,
      @NonNull ImageView ivFinger, @NonNull ImageView ivMoveDown, @NonNull ImageView ivMoveLeft,
      @NonNull ImageView ivMoveRight, @NonNull ImageView ivMoveUp, @NonNull ImageView ivTopLeft,
      @NonNull ImageView ivTopRight, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.flTouchView = flTouchView;
    this.ivBottomLeft = ivBottomLeft;
    this.ivBottomRight = ivBottomRight;
    this.ivFinger = ivFinger;
    this.ivMoveDown = ivMoveDown;
    this.ivMoveLeft = ivMoveLeft;
    this.ivMoveRight = ivMoveRight;
    this.ivMoveUp = ivMoveUp;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcTouchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcTouchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the CardView as the returned view. It is added to
    // parent afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fwc_touch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcTouchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a CardView fails with
      // ClassCastException before any missing ID can be reported.
      CardView flRoot = (CardView) rootView;

      // Lookups run in this order and stop at the first missing view. If both iv_finger and
      // tv_hint were absent, id would still hold iv_finger when the block breaks.
      id = R.id.fl_touch_view;
      View flTouchView = ViewBindings.findChildViewById(rootView, id);
      if (flTouchView == null) {
        break missingId;
      }

      id = R.id.iv_bottom_left;
      ImageView ivBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeft == null) {
        break missingId;
      }

      id = R.id.iv_bottom_right;
      ImageView ivBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRight == null) {
        break missingId;
      }

      id = R.id.iv_finger;
      ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.iv_move_down;
      ImageView ivMoveDown = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveDown == null) {
        break missingId;
      }

      id = R.id.iv_move_left;
      ImageView ivMoveLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveLeft == null) {
        break missingId;
      }

      id = R.id.iv_move_right;
      ImageView ivMoveRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveRight == null) {
        break missingId;
      }

      id = R.id.iv_move_up;
      ImageView ivMoveUp = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveUp == null) {
        break missingId;
      }

      id = R.id.iv_top_left;
      ImageView ivTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new FwcTouchViewBinding((CardView) rootView, flRoot, flTouchView, ivBottomLeft,
          ivBottomRight, ivFinger, ivMoveDown, ivMoveLeft, ivMoveRight, ivMoveUp, ivTopLeft,
          ivTopRight, tvHint);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null;
    // getResourceName resolves it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
