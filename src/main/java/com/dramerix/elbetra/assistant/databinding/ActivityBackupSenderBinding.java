/*
 * Maps the activity_backup_sender layout, whose root is a FrameLayout, onto typed fields. These
 * cover a title view, ivQrcode, two LinearLayout containers, a progress bar and four text views,
 * one of them a RoundTextView. Both inflate overloads end in bind. bind takes the root as
 * flRootLayout, searches the other nine children by ID in a fixed order, and builds the binding
 * only when every one is found. flRootLayout and the private root refer to the same object.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.mine.backup.BackupCircleProgressBar;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.MyYLCircleImageView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityBackupSenderBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot and also exposed publicly as flRootLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  /**
   * Not found by an ID search: bind fills this from the root itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final FrameLayout flRootLayout;

  /**
   * Typed MyYLCircleImageView, so the view with ID iv_qrcode must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyYLCircleImageView ivQrcode;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final BackupCircleProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final RoundTextView tvReload;

  @NonNull
  public final TextView tvText;

  private ActivityBackupSenderBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull FrameLayout flRootLayout,
      @NonNull MyYLCircleImageView ivQrcode, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llQrcode, @NonNull BackupCircleProgressBar progressBar,
      @NonNull AppCompatTextView tvHint, @NonNull TextView tvIp, @NonNull RoundTextView tvReload,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.flRootLayout = flRootLayout;
    this.ivQrcode = ivQrcode;
    this.llProgress = llProgress;
    this.llQrcode = llQrcode;
    this.progressBar = progressBar;
    this.tvHint = tvHint;
    this.tvIp = tvIp;
    this.tvReload = tvReload;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attach, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent give layout parameters without attaching;
    // attaching is done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_backup_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupSenderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, with id left on that miss; if
    // ll_qrcode is absent, progress_bar and the views after it are not checked.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      // The root is cast rather than searched, so id is not changed here; a root that is not a
      // FrameLayout throws ClassCastException at this cast, before any later lookup.
      FrameLayout flRootLayout = (FrameLayout) rootView;

      id = R.id.iv_qrcode;
      MyYLCircleImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayout llQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llQrcode == null) {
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

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      // tv_reload must be a RoundTextView (or subclass), unlike the plain TextView lookups around
      // it.
      RoundTextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The first two FrameLayout arguments are the same root object, passed once by cast and once
      // as flRootLayout.
      return new ActivityBackupSenderBinding((FrameLayout) rootView, commTitleView, flRootLayout,
          ivQrcode, llProgress, llQrcode, progressBar, tvHint, tvIp, tvReload, tvText);
    }
    // Reached only through a break, so id is always the first missing child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
