/*
 * Holds typed references to the activity_back_up_main layout: a FrameLayout root with an
 * ImageView, a CommTitleView, four FrameLayouts, a LinearLayout, a BackupCircleProgressBar, two
 * AppCompatTextViews and a RoundTextView. Both inflate overloads funnel into bind. bind resolves
 * the eleven children in a fixed order and passes them to the private constructor. If any lookup
 * fails, bind throws a NullPointerException naming the first missing id instead of returning a
 * binding with null fields.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.mine.backup.BackupCircleProgressBar;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityBackUpMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBackup;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final FrameLayout flFileDir;

  @NonNull
  public final FrameLayout flRestartApp;

  @NonNull
  public final FrameLayout flRestore;

  @NonNull
  public final FrameLayout flTransfer;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final BackupCircleProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final RoundTextView tvSizeUnit;

  /**
   * Parameters arrive in the same order that bind looks the views up, and each one is stored
   * unchanged in the field of the same name.
   */
  private ActivityBackUpMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBackup,
      @NonNull CommTitleView commTitleView, @NonNull FrameLayout flFileDir,
      @NonNull FrameLayout flRestartApp, @NonNull FrameLayout flRestore,
      @NonNull FrameLayout flTransfer, @NonNull LinearLayout llSize,
      @NonNull BackupCircleProgressBar progressBar, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvSize, @NonNull RoundTextView tvSizeUnit) {
    this.rootView = rootView;
    this.btnBackup = btnBackup;
    this.commTitleView = commTitleView;
    this.flFileDir = flFileDir;
    this.flRestartApp = flRestartApp;
    this.flRestore = flRestore;
    this.flTransfer = flTransfer;
    this.llSize = llSize;
    this.progressBar = progressBar;
    this.tvHint = tvHint;
    this.tvSize = tvSize;
    this.tvSizeUnit = tvSizeUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackUpMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: there is no parent to take layout parameters from and nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackUpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The root is added to it just below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_back_up_main, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackUpMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eleven lookups run inside this labeled block. The first one that returns null breaks out
    // with id still set, so the code after the block can report exactly which view was not found.
    missingId: {
      // Order matters for the error. If btn_backup and tv_hint were both missing, the message
      // would name btn_backup, because it is checked first.
      id = R.id.btn_backup;
      ImageView btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.fl_file_dir;
      FrameLayout flFileDir = ViewBindings.findChildViewById(rootView, id);
      if (flFileDir == null) {
        break missingId;
      }

      id = R.id.fl_restart_app;
      FrameLayout flRestartApp = ViewBindings.findChildViewById(rootView, id);
      if (flRestartApp == null) {
        break missingId;
      }

      id = R.id.fl_restore;
      FrameLayout flRestore = ViewBindings.findChildViewById(rootView, id);
      if (flRestore == null) {
        break missingId;
      }

      id = R.id.fl_transfer;
      FrameLayout flTransfer = ViewBindings.findChildViewById(rootView, id);
      if (flTransfer == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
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

      id = R.id.tv_size;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_size_unit;
      RoundTextView tvSizeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeUnit == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. flFileDir, flRestartApp,
      // flRestore and flTransfer are all FrameLayouts, and tvHint and tvSize are both
      // AppCompatTextViews, so swapping two of them would still compile but would bind the wrong
      // view. The cast requires the layout's root to be a FrameLayout.
      return new ActivityBackUpMainBinding((FrameLayout) rootView, btnBackup, commTitleView,
          flFileDir, flRestartApp, flRestore, flTransfer, llSize, progressBar, tvHint, tvSize,
          tvSizeUnit);
    }
    // getResourceName turns the failing id into its package-qualified name, for example one ending
    // in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the missing view's name, rather
    // than by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
