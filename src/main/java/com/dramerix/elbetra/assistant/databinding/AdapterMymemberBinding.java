/*
 * Binds the adapter_mymember item layout: a LinearLayout root holding one ImageView and three
 * TextViews. Inflation and binding are split so a view inflated elsewhere can still be bound.
 * Every path ends in bind, which either returns a fully populated instance or throws naming the
 * first absent child.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterMymemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView textViewActivate;

  @NonNull
  public final TextView textViewTest;

  @NonNull
  public final TextView textViewTime;

  private AdapterMymemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull TextView textViewActivate, @NonNull TextView textViewTest,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.textViewActivate = textViewActivate;
    this.textViewTest = textViewTest;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static AdapterMymemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMymemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the item itself. When attachToParent is
    // true it is then attached through parent.addView.
    View root = inflater.inflate(R.layout.adapter_mymember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMymemberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // iv_type is checked first, so it is the ID reported whenever it is missing, even if later
      // ones are missing too.
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.textViewActivate;
      TextView textViewActivate = ViewBindings.findChildViewById(rootView, id);
      if (textViewActivate == null) {
        break missingId;
      }

      id = R.id.textViewTest;
      TextView textViewTest = ViewBindings.findChildViewById(rootView, id);
      if (textViewTest == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // The constructor runs only after all four lookups succeed. The root cast throws
      // ClassCastException for a non-LinearLayout top element.
      return new AdapterMymemberBinding((LinearLayout) rootView, ivType, textViewActivate,
          textViewTest, textViewTime);
    }
    // The resource name of the last ID assigned, e.g. package:id/textViewTime, makes the failure
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
