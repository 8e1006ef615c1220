/*
 * Holds typed references to a CommTitleView, two LinearLayouts (llCheckUpdate and llQupinglu) and
 * a TextView in the activity_version layout, whose root is a ConstraintLayout. The inflate
 * overloads build the view tree and pass it to bind, which looks up the four ids in order and
 * either returns a fully filled holder or throws, naming the first missing id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llQupinglu;

  @NonNull
  public final TextView tvVersion;

  private ActivityVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull LinearLayout llCheckUpdate,
      @NonNull LinearLayout llQupinglu, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.llCheckUpdate = llCheckUpdate;
    this.llQupinglu = llQupinglu;
    this.tvVersion = tvVersion;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the same type bind casts the root
   * to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a given parent only supplies layout params, and
    // passing true for attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_qupinglu;
      LinearLayout llQupinglu = ViewBindings.findChildViewById(rootView, id);
      if (llQupinglu == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ActivityVersionBinding((ConstraintLayout) rootView, commTitleView, llCheckUpdate,
          llQupinglu, tvVersion);
    }
    // For example, if ll_qupinglu is absent, id still holds R.id.ll_qupinglu after the break, and
    // the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
