/*
 * Binds the AI payment fragment layout to typed fields: an agreement check image, a list, account,
 * empty, help and pay texts, and an agreement text view of a custom class. inflate builds the tree
 * and calls bind, which resolves eight ids in order. It stops at the first missing one and throws
 * a NullPointerException naming it. The instance is created only after all eight views are found.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.MyAutoLinkStyleTextView;
import com.dramerix.elbetra.assistant.R;

public final class FragmentPayAiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under iv_check_agree; the binding only holds the view, and it keeps no checked state.
   */
  @NonNull
  public final ImageView ivCheckAgree;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountDiff;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Declared as AppCompatTextView, so the view under tv_help must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvHelp;

  @NonNull
  public final TextView tvPay;

  /**
   * Declared as MyAutoLinkStyleTextView from the com.elbetra.assistants.ui.view package, so the
   * layout must use that class under tv_vip_agreement.
   */
  @NonNull
  public final MyAutoLinkStyleTextView tvVipAgreement;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private FragmentPayAiBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheckAgree,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountDiff, @NonNull TextView tvEmpty, @NonNull AppCompatTextView tvHelp,
      @NonNull TextView tvPay, @NonNull MyAutoLinkStyleTextView tvVipAgreement) {
    this.rootView = rootView;
    this.ivCheckAgree = ivCheckAgree;
    this.recyclerView = recyclerView;
    this.tvAccount = tvAccount;
    this.tvAccountDiff = tvAccountDiff;
    this.tvEmpty = tvEmpty;
    this.tvHelp = tvHelp;
    this.tvPay = tvPay;
    this.tvVipAgreement = tvVipAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root itself is returned; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_pay_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayAiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id first, so the break leaves it naming the view that was not found. If only
    // tv_pay is absent, id is R.id.tv_pay at exit.
    missingId: {
      id = R.id.iv_check_agree;
      // findChildViewById is generic, so the result is cast to the declared field type at this
      // assignment; a view of another class under that id throws ClassCastException instead of the
      // missing-view error.
      ImageView ivCheckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAgree == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_diff;
      TextView tvAccountDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDiff == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_help;
      AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      MyAutoLinkStyleTextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      // Reached with all eight views present; the root must also be a FrameLayout, or this cast
      // throws ClassCastException.
      return new FragmentPayAiBinding((FrameLayout) rootView, ivCheckAgree, recyclerView, tvAccount,
          tvAccountDiff, tvEmpty, tvHelp, tvPay, tvVipAgreement);
    }
    // Turns the failing int id into its resource name, so the message names the missing view,
    // ending in id/tv_pay for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
