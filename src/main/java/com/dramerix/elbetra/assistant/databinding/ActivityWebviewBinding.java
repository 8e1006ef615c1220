/*
 * Binds the title bar, a FrameLayout and a WebView of one layout to typed fields. inflate creates
 * the tree and passes its root to bind. bind looks up the three ids in turn and throws at the
 * first one not found, so a holder is only built with every view present. The root must be a
 * LinearLayout because bind casts it.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.ui.view.CommTitleView;

/**
 * Holds the views of R.layout.activity_webview. Every field is non-null once bind returns;
 * bind throws when a view with one of these ids is missing.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final FrameLayout fullView;

  @NonNull
  public final WebView safeWebView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull CommTitleView commTitleView, @NonNull FrameLayout fullView, @NonNull WebView safeWebView) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.fullView = fullView;
    this.safeWebView = safeWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is not attached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      // parent must be non-null here; above it was used only for layout params, not to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.full_view;
      FrameLayout fullView = ViewBindings.findChildViewById(rootView, id);
      if (fullView == null) {
        break missingId;
      }

      id = R.id.safe_web_view;
      WebView safeWebView = ViewBindings.findChildViewById(rootView, id);
      if (safeWebView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view of the layout is not a
      // LinearLayout.
      return new ActivityWebviewBinding((LinearLayout) rootView, commTitleView, fullView, safeWebView);
    }
    // Turns the int id of the first missing view into its resource name so the message can be
    // read, for example ending in id/full_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
