/*
 * Wraps the activity_bind_vip_code layout, rooted in a LinearLayout, and exposes its button, title
 * view and code field as non-null fields. Both inflate methods inflate the layout and defer to
 * bind. bind resolves btn_confirm, comm_title_view and et_code in that order and constructs the
 * object only if all three exist. Otherwise it throws NullPointerException naming the first id
 * that was absent.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityBindVipCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnConfirm;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etCode;

  private ActivityBindVipCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnConfirm, @NonNull CommTitleView commTitleView,
      @NonNull EditText etCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.commTitleView = commTitleView;
    this.etCode = etCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindVipCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is unattached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindVipCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_vip_code, parent, false);
    // Requires a non-null parent whenever attachToParent is true; the inflate call above never
    // attaches by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindVipCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: a tree with et_code and comm_title_view but no btn_confirm fails at the first
    // check. The message names btn_confirm, and the other two ids are not searched.
    missingId: {
      id = R.id.btn_confirm;
      RoundTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // ClassCastException results here if the supplied root is not a LinearLayout.
      return new ActivityBindVipCodeBinding((LinearLayout) rootView, btnConfirm, commTitleView,
          etCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
