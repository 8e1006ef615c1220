/*
 * Binds the activity_edit_anchor_text layout: its FrameLayout root plus six descendants, among
 * them the EditText etText and the TextViews tvCount and tvSave. Instances come only from bind,
 * reached directly or through either inflate overload, and exist only when every view was found.
 * Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundLinearLayout;
import com.dramerix.elbetra.assistant.R;

public final class ActivityEditAnchorTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final RoundLinearLayout llAdd;

  @NonNull
  public final LinearLayout llCheckBox;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so that no instance can hold a null view; bind passes the found views in declaration
   * order.
   */
  private ActivityEditAnchorTextBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EditText etText,
      @NonNull RoundLinearLayout llAdd, @NonNull LinearLayout llCheckBox,
      @NonNull TextView tvCount, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.etText = etText;
    this.llAdd = llAdd;
    this.llCheckBox = llCheckBox;
    this.tvCount = tvCount;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the layout root is returned unattached and
   * without parent-derived LayoutParams.
   */
  @NonNull
  public static ActivityEditAnchorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAnchorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with a parent and true, inflate would return the parent,
    // which bind would then treat as the layout root and cast to FrameLayout.
    View root = inflater.inflate(R.layout.activity_edit_anchor_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields, so with both et_text and tv_save missing the exception
   * names et_text.
   */
  @NonNull
  public static ActivityEditAnchorTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.ll_add;
      RoundLinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_check_box;
      LinearLayout llCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Every local is non-null at this point, since each failed lookup left the block before
      // reaching it.
      return new ActivityEditAnchorTextBinding((FrameLayout) rootView, commTitleView, etText, llAdd,
          llCheckBox, tvCount, tvSave);
    }
    // getResourceName gives the full entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
