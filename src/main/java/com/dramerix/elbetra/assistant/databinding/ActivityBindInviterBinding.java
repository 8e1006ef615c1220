/*
 * Binds the activity_bind_inviter layout, which has a LinearLayout root, to its title view, an
 * AppCompatEditText and a RoundTextView. Both inflate paths end in bind. bind checks the three IDs
 * in order and creates the binding only when each is present, else throws naming the first missing
 * one.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityBindInviterBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  /**
   * Looked up by ID et_phone_num; the view must be an AppCompatEditText or a subclass.
   */
  @NonNull
  public final AppCompatEditText etPhoneNum;

  @NonNull
  public final RoundTextView tvBindInviter;

  private ActivityBindInviterBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull AppCompatEditText etPhoneNum,
      @NonNull RoundTextView tvBindInviter) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.etPhoneNum = etPhoneNum;
    this.tvBindInviter = tvBindInviter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindInviterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindInviterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can supply layout parameters; addView then attaches
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_inviter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindInviterBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so a break leaves id on the first view not found;
    // a missing et_phone_num means tv_bind_inviter is never looked up.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      AppCompatEditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_bind_inviter;
      RoundTextView tvBindInviter = ViewBindings.findChildViewById(rootView, id);
      if (tvBindInviter == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ActivityBindInviterBinding((LinearLayout) rootView, commTitleView, etPhoneNum,
          tvBindInviter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
