/*
 * Wraps the adapter_item_home_material_end layout and references only its root, a
 * RoundLinearLayout. inflate builds the layout and passes it to bind, which looks up no child ids,
 * so no missing-view error can occur here.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.dramerix.elbetra.assistant.R;

public final class AdapterItemHomeMaterialEndBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  private AdapterItemHomeMaterialEndBinding(@NonNull RoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHomeMaterialEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHomeMaterialEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_home_material_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHomeMaterialEndBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. The cast below still throws
    // ClassCastException when the root is not a RoundLinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterItemHomeMaterialEndBinding((RoundLinearLayout) rootView);
  }
}
