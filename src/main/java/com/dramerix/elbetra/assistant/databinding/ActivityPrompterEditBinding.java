/*
 * Binds the title bar and the two EditTexts of the activity_prompter_edit layout to typed fields.
 * inflate builds the view tree and calls bind. bind finds the three children by id in order and
 * builds the binding only when all exist; otherwise it throws with the name of the first missing
 * id.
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
import com.dramerix.elbetra.assistant.R;

public final class ActivityPrompterEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  /**
   * Called only from bind, after all three lookups have succeeded.
   */
  private ActivityPrompterEditBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EditText etContent, @NonNull EditText etTitle) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.etContent = etContent;
    this.etTitle = etTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrompterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; attaching is done here with addView, which needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static ActivityPrompterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prompter_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrompterEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if et_content is missing, the break leaves id at R.id.et_content, and et_title is
    // never looked up.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // The cast needs the root of the inflated layout to be a LinearLayout; any other view type
      // throws ClassCastException.
      return new ActivityPrompterEditBinding((LinearLayout) rootView, commTitleView, etContent,
          etTitle);
    }
    // getResourceName turns the id left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
