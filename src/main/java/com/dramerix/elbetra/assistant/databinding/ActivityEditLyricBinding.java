/*
 * Binds the activity_edit_lyric layout, whose root must be a LinearLayout, to typed references for
 * its title view and its etLyric text field. inflate builds the view tree and then defers to bind,
 * which finds both children by id and fails fast with the resource name of the first one missing.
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

public final class ActivityEditLyricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etLyric;

  private ActivityEditLyricBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EditText etLyric) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.etLyric = etLyric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditLyricBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; attaching
    // happens afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_edit_lyric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditLyricBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception below names the lookup that failed: if
    // comm_title_view is absent, et_lyric is never checked.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_lyric;
      EditText etLyric = ViewBindings.findChildViewById(rootView, id);
      if (etLyric == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityEditLyricBinding((LinearLayout) rootView, commTitleView, etLyric);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
