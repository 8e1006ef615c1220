/*
 * Gives typed access to the adapter_item_promotion_income layout, whose root is a LinearLayout.
 * Both inflate overloads build the tree and hand its root to bind. bind resolves six child views
 * in a fixed order and passes them to the private constructor. bind either returns a binding with
 * all six children or throws naming the first one it could not find.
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

public final class AdapterItemPromotionIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemId;

  @NonNull
  public final TextView tvItemPhone;

  /**
   * Unlike its five TextView siblings, this field is a RoundTextView. The view under
   * tv_item_state1 must be of that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundTextView tvItemState1;

  @NonNull
  public final TextView tvItemState2;

  @NonNull
  public final TextView tvItemTime;

  private AdapterItemPromotionIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemDesc, @NonNull TextView tvItemId, @NonNull TextView tvItemPhone,
      @NonNull RoundTextView tvItemState1, @NonNull TextView tvItemState2,
      @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.tvItemDesc = tvItemDesc;
    this.tvItemId = tvItemId;
    this.tvItemPhone = tvItemPhone;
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
  public static AdapterItemPromotionIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPromotionIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout root. Attachment, if requested,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_promotion_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPromotionIncomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The six lookups go desc, id, phone, state1, state2, time. The id variable is overwritten
      // before each lookup, so at a break it names exactly the lookup that failed.
      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_id;
      TextView tvItemId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemId == null) {
        break missingId;
      }

      id = R.id.tv_item_phone;
      TextView tvItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPhone == null) {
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

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new AdapterItemPromotionIncomeBinding((LinearLayout) rootView, tvItemDesc, tvItemId,
          tvItemPhone, tvItemState1, tvItemState2, tvItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the entry's full resource name, such as
    // com.dramerix.elbetra.assistant:id/tv_item_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
