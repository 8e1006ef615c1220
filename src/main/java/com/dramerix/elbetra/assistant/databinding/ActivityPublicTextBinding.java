/*
 * Binds the activity_public_text layout, whose one required child is a TextView, to a typed field.
 * inflate builds the view tree and calls bind, which checks for that child and throws if it is
 * absent.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class ActivityPublicTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView publicText;

  /**
   * Called only from bind, after publicText has been found.
   */
  private ActivityPublicTextBinding(@NonNull LinearLayout rootView, @NonNull TextView publicText) {
    this.rootView = rootView;
    this.publicText = publicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since the root is added to it with addView
   * after inflation.
   */
  @NonNull
  public static ActivityPublicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_public_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicTextBinding bind(@NonNull View rootView) {
    // With only one lookup, no labeled block is needed; the check throws at once and names the id
    // through getResourceName.
    int id = R.id.publicText;
    TextView publicText = ViewBindings.findChildViewById(rootView, id);
    if (publicText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the given root is not a LinearLayout.
    return new ActivityPublicTextBinding((LinearLayout) rootView, publicText);
  }
}
