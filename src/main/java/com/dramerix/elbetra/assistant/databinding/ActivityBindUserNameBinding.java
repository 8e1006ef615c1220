/*
 * Gives typed access to the four required child views of the activity_bind_user_name layout, which
 * has a LinearLayout root. Inflation, or a tree that already exists, goes through bind. bind
 * checks comm_title_view, et_name, et_password and tv_save in that order and only then builds the
 * object. A gap stops the search and throws NullPointerException naming the first missing id.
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
import com.dramerix.elbetra.assistant.R;

public final class ActivityBindUserNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvSave;

  private ActivityBindUserNameBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.etName = etName;
    this.etPassword = etPassword;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params here. Attaching is done on the next
    // line so that bind sees the layout's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindUserNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, when a break fires, it names the view just
    // found missing.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the tree's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityBindUserNameBinding((LinearLayout) rootView, commTitleView, etName,
          etPassword, tvSave);
    }
    // Example: a tree lacking tv_save passes three checks and breaks on the fourth, so this
    // reports the full name of R.id.tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
