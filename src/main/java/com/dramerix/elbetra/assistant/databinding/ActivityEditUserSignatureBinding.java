/*
 * Wraps the activity_edit_user_signature layout, rooted in a FrameLayout, with typed fields for
 * its title view, its etSignature text field and its tvSave view. Both inflate overloads lead into
 * bind, which checks the three children in order and throws a NullPointerException naming the
 * first missing one. An instance therefore exists only when all its fields are set.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityEditUserSignatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etSignature;

  /**
   * Must be a RoundTextView in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView tvSave;

  private ActivityEditUserSignatureBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EditText etSignature,
      @NonNull RoundTextView tvSave) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.etSignature = etSignature;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_edit_user_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserSignatureBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the failure message below reports the first child that was
    // missing.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_signature;
      EditText etSignature = ViewBindings.findChildViewById(rootView, id);
      if (etSignature == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the cast requires the root to be a
      // FrameLayout.
      return new ActivityEditUserSignatureBinding((FrameLayout) rootView, commTitleView, etSignature,
          tvSave);
    }
    // For example, with et_signature missing, the block is left at that check, tv_save is never
    // looked up, and the message carries et_signature's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
