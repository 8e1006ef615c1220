/*
 * Binds adapter_item_withdraw_log1: a LinearLayout root with five TextViews and one RoundTextView,
 * tv_item_state1. inflate builds the layout and calls bind, which checks the six IDs in the order
 * amount, id, name, state1, state2, time and stops at the first that is missing. The returned
 * binding holds every view as a non-null final field, and getRoot returns the LinearLayout itself.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterItemWithdrawLog1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemAmount;

  @NonNull
  public final TextView tvItemId;

  @NonNull
  public final TextView tvItemName;

  /**
   * Typed as the flyco RoundTextView, so the layout must declare that class for this ID; the
   * generic lookup result is cast to this type at the assignment in bind, and a mismatch fails
   * there with ClassCastException.
   */
  @NonNull
  public final RoundTextView tvItemState1;

  @NonNull
  public final TextView tvItemState2;

  @NonNull
  public final TextView tvItemTime;

  private AdapterItemWithdrawLog1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemAmount, @NonNull TextView tvItemId, @NonNull TextView tvItemName,
      @NonNull RoundTextView tvItemState1, @NonNull TextView tvItemState2,
      @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.tvItemAmount = tvItemAmount;
    this.tvItemId = tvItemId;
    this.tvItemName = tvItemName;
    this.tvItemState1 = tvItemState1;
    this.tvItemState2 = tvItemState2;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWithdrawLog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemWithdrawLog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation the same whether or not the
    // view is attached; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_item_withdraw_log1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWithdrawLog1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_amount;
      TextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_id;
      TextView tvItemId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemId == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_state1;
      RoundTextView tvItemState1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemState1 == null) {
        break missingId;
      }

      id = R.id.tv_item_state2;
      TextView tvItemState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemState2 == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      return new AdapterItemWithdrawLog1Binding((LinearLayout) rootView, tvItemAmount, tvItemId,
          tvItemName, tvItemState1, tvItemState2, tvItemTime);
    }
    // getResourceName turns the failed ID into its package:type/entry form; for a missing
    // tv_item_state2, the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
