/*
 * Gives typed access to the twelve child views of the adapter_myindent layout, with a LinearLayout
 * root. inflate creates the tree, optionally adds it to a parent, and delegates to bind. bind
 * looks up each child in a fixed order and passes them all to the private constructor. An
 * incomplete layout never yields an instance: bind throws and names the first child it could not
 * find. The public fields are final, so a binding stays tied to one view tree for its whole life.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterMyindentBinding implements ViewBinding {
  /**
   * Reference to the view passed to bind, exposed through getRoot with the narrower LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItemImage;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView ivItemName;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView payWay;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textMember;

  @NonNull
  public final TextView textMemberPayment;

  @NonNull
  public final TextView textMoney;

  @NonNull
  public final TextView textOrders;

  @NonNull
  public final TextView textOrdersPayment;

  private AdapterMyindentBinding(@NonNull LinearLayout rootView, @NonNull CardView cvItemImage,
      @NonNull ImageView ivItemImage, @NonNull TextView ivItemName, @NonNull ImageView ivRedDot,
      @NonNull ImageView ivVip, @NonNull TextView payWay, @NonNull TextView textDate,
      @NonNull TextView textMember, @NonNull TextView textMemberPayment,
      @NonNull TextView textMoney, @NonNull TextView textOrders,
      @NonNull TextView textOrdersPayment) {
    this.rootView = rootView;
    this.cvItemImage = cvItemImage;
    this.ivItemImage = ivItemImage;
    this.ivItemName = ivItemName;
    this.ivRedDot = ivRedDot;
    this.ivVip = ivVip;
    this.payWay = payWay;
    this.textDate = textDate;
    this.textMember = textMember;
    this.textMemberPayment = textMemberPayment;
    this.textMoney = textMoney;
    this.textOrders = textOrders;
    this.textOrdersPayment = textOrdersPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyindentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, for callers that place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyindentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout parameters here, because attachToRoot is false. With
    // attachToParent true the root is added afterwards by addView, and the root, not the parent,
    // is what bind receives.
    View root = inflater.inflate(R.layout.adapter_myindent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyindentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several IDs are absent the error reports
      // cv_item_image before any later one.
      id = R.id.cv_item_image;
      // findChildViewById searches below rootView, not the root itself, and its generic result is
      // cast to the declared type. A view that has this ID but is not a CardView therefore fails
      // with ClassCastException, not with the missing-view error.
      CardView cvItemImage = ViewBindings.findChildViewById(rootView, id);
      if (cvItemImage == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_item_name;
      TextView ivItemName = ViewBindings.findChildViewById(rootView, id);
      if (ivItemName == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.payWay;
      TextView payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textMember;
      TextView textMember = ViewBindings.findChildViewById(rootView, id);
      if (textMember == null) {
        break missingId;
      }

      id = R.id.textMemberPayment;
      TextView textMemberPayment = ViewBindings.findChildViewById(rootView, id);
      if (textMemberPayment == null) {
        break missingId;
      }

      id = R.id.textMoney;
      TextView textMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.textOrders;
      TextView textOrders = ViewBindings.findChildViewById(rootView, id);
      if (textOrders == null) {
        break missingId;
      }

      id = R.id.textOrdersPayment;
      TextView textOrdersPayment = ViewBindings.findChildViewById(rootView, id);
      if (textOrdersPayment == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. The root cast fails if the layout's top
      // element is not a LinearLayout.
      return new AdapterMyindentBinding((LinearLayout) rootView, cvItemImage, ivItemImage,
          ivItemName, ivRedDot, ivVip, payWay, textDate, textMember, textMemberPayment, textMoney,
          textOrders, textOrdersPayment);
    }
    // getResourceName turns the numeric ID into package:id/entry form, e.g. ending in id/textMoney
    // when that lookup failed. It throws Resources.NotFoundException if the ID is unknown to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
