/*
 * Binds a tab item whose CardView root holds one name label, following the same inflate-then-bind
 * path as the FrameLayout tab items.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterMaterialTabItem3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvItemName;

  private AdapterMaterialTabItem3Binding(@NonNull CardView rootView,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMaterialTabItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMaterialTabItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the layout params; attaching happens afterwards, and only when
    // requested.
    View root = inflater.inflate(R.layout.adapter_material_tab_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMaterialTabItem3Binding bind(@NonNull View rootView) {
    // Single required view, so no labeled block: a null lookup throws right here, naming
    // tv_item_name.
    int id = R.id.tv_item_name;
    TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
    if (tvItemName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a CardView; any other root type throws
    // ClassCastException.
    return new AdapterMaterialTabItem3Binding((CardView) rootView, tvItemName);
  }
}
