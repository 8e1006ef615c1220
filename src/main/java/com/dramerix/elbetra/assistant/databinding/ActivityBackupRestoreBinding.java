/*
 * Gives typed access to the four children of the activity_backup_restore layout: a CommTitleView,
 * a BackupCircleProgressBar and two text views. Each inflate overload builds the layout and hands
 * its root to bind. bind looks up every child by ID and constructs the instance only when all four
 * are present; otherwise it throws, naming the first absent ID.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.mine.backup.BackupCircleProgressBar;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityBackupRestoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the root to LinearLayout, so a
   * layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final BackupCircleProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final TextView tvText;

  private ActivityBackupRestoreBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull BackupCircleProgressBar progressBar,
      @NonNull AppCompatTextView tvHint, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.progressBar = progressBar;
    this.tvHint = tvHint;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no parent layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout parameters, while the addView
    // below does any attaching; passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_backup_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupRestoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so a break leaves id holding the first ID
    // not found. For example, if tv_hint is absent, tv_text is never checked and the message names
    // tv_hint.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BackupCircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityBackupRestoreBinding((LinearLayout) rootView, commTitleView, progressBar,
          tvHint, tvText);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
