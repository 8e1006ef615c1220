/*
 * Holds typed references to the views of the activity_bind_lm_code layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an existing view tree to bind. Both paths end in bind, which looks up seven child views by id
 * and only then calls the private constructor. Because construction is reachable only through
 * bind, every public field is set once and is non-null for the object's lifetime.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityBindLmCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnConfirm;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvState1;

  @NonNull
  public final TextView tvState2;

  private ActivityBindLmCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnConfirm, @NonNull CommTitleView commTitleView,
      @NonNull EditText etCode, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvState1, @NonNull TextView tvState2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.commTitleView = commTitleView;
    this.etCode = etCode;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvState1 = tvState1;
    this.tvState2 = tvState2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindLmCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root's layout attributes have no parent to turn
    // them into layout params and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindLmCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params. Attaching
    // is done by hand on the next line, so bind receives the layout's own root and not the parent.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_lm_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindLmCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that was
    // missing. Checks run in field order and stop at the first gap. Example: if btn_confirm and
    // comm_title_view exist but et_code does not, the third check breaks and id stays
    // R.id.et_code.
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

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_state1;
      TextView tvState1 = ViewBindings.findChildViewById(rootView, id);
      if (tvState1 == null) {
        break missingId;
      }

      id = R.id.tv_state2;
      TextView tvState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvState2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout, for example
      // when bind is given a view inflated from another layout.
      return new ActivityBindLmCodeBinding((LinearLayout) rootView, btnConfirm, commTitleView,
          etCode, tvDesc2, tvDesc3, tvState1, tvState2);
    }
    // getResourceName turns the saved id back into its full resource name, which ends in
    // id/et_code for the example above, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
