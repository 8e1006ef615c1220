/*
 * Binds the fragment_tab_study layout, a FrameLayout root holding one WebView, so that WebView is
 * reachable through a typed field. The inflate overloads load the layout and pass its root to
 * bind, which looks up the WebView and throws a NullPointerException naming its ID if it is
 * absent.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class FragmentTabStudyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView safeWebView;

  private FragmentTabStudyBinding(@NonNull FrameLayout rootView, @NonNull WebView safeWebView) {
    this.rootView = rootView;
    this.safeWebView = safeWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabStudyBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block, so a failed check throws at once; the
    // FrameLayout cast below fails with ClassCastException for a root of another type.
    int id = R.id.safeWebView;
    WebView safeWebView = ViewBindings.findChildViewById(rootView, id);
    if (safeWebView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentTabStudyBinding((FrameLayout) rootView, safeWebView);
  }
}
