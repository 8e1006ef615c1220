/*
 * Keeps typed references to the eleven required child views of one item layout: a card, two images
 * and eight texts for name, type, date, money, order and payment fields. inflate reads the layout
 * and hands it to bind, which looks each child up by id in a fixed order. bind creates the binding
 * only when every lookup succeeds. The first absent child stops the search and is reported by
 * resource name, so a layout edit that drops or renames one of these ids fails at bind time.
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

public final class AdapterItemCourseBuyBinding implements ViewBinding {
  /**
   * Outermost view, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItemImage;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivRedDot;

  /**
   * payWay and the text* fields mirror ids written in camel case in the layout, unlike the
   * snake_case ids of the other fields. Renaming one of these ids in the layout means renaming it
   * here too.
   */
  @NonNull
  public final TextView payWay;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textMemberPayment;

  @NonNull
  public final TextView textMoney;

  @NonNull
  public final TextView textOrders;

  @NonNull
  public final TextView textOrdersPayment;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemTypeName;

  private AdapterItemCourseBuyBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvItemImage, @NonNull ImageView ivItemImage, @NonNull ImageView ivRedDot,
      @NonNull TextView payWay, @NonNull TextView textDate, @NonNull TextView textMemberPayment,
      @NonNull TextView textMoney, @NonNull TextView textOrders, @NonNull TextView textOrdersPayment,
      @NonNull TextView tvItemName, @NonNull TextView tvItemTypeName) {
    this.rootView = rootView;
    this.cvItemImage = cvItemImage;
    this.ivItemImage = ivItemImage;
    this.ivRedDot = ivRedDot;
    this.payWay = payWay;
    this.textDate = textDate;
    this.textMemberPayment = textMemberPayment;
    this.textMoney = textMoney;
    this.textOrders = textOrders;
    this.textOrdersPayment = textOrdersPayment;
    this.tvItemName = tvItemName;
    this.tvItemTypeName = tvItemTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCourseBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCourseBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout's own root; attaching inside inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.adapter_item_course_buy, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCourseBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cv_item_image;
      // The found view must be a CardView; another widget type under this id throws
      // ClassCastException on assignment, not the missing-id error.
      CardView cvItemImage = ViewBindings.findChildViewById(rootView, id);
      if (cvItemImage == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      // The lookups from here to textOrdersPayment use the camel-case ids. Their order matters
      // only for which id is named when several are absent.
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

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_type_name;
      TextView tvItemTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTypeName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails here.
      return new AdapterItemCourseBuyBinding((LinearLayout) rootView, cvItemImage, ivItemImage,
          ivRedDot, payWay, textDate, textMemberPayment, textMoney, textOrders, textOrdersPayment,
          tvItemName, tvItemTypeName);
    }
    // For example, if textMoney and textOrders are both absent, id still holds textMoney, the
    // first one checked, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
