/*
 * Binds the four required views of the adapter_system_msg_item layout, three TextViews and one
 * LinearLayout, to public final fields. Inflation goes through bind, which returns the binding
 * only when every view is found and otherwise throws naming the first missing id.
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

import com.dramerix.elbetra.assistant.R;

public final class AdapterSystemMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteTimeText;

  /**
   * itemLayout is found by id inside the root and is a separate field from the private root
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView noticeDescText;

  @NonNull
  public final TextView noticeTitle;

  private AdapterSystemMsgItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inviteTimeText, @NonNull LinearLayout itemLayout,
      @NonNull TextView noticeDescText, @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.inviteTimeText = inviteTimeText;
    this.itemLayout = itemLayout;
    this.noticeDescText = noticeDescText;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSystemMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSystemMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView attaches it only when asked, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.adapter_system_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSystemMsgItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids here are camel-case names. Each lookup sets id first, so if noticeDescText is absent
    // the message names noticeDescText and noticeTitle is never searched.
    missingId: {
      id = R.id.inviteTimeText;
      TextView inviteTimeText = ViewBindings.findChildViewById(rootView, id);
      if (inviteTimeText == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.noticeDescText;
      TextView noticeDescText = ViewBindings.findChildViewById(rootView, id);
      if (noticeDescText == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AdapterSystemMsgItemBinding((LinearLayout) rootView, inviteTimeText, itemLayout,
          noticeDescText, noticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
