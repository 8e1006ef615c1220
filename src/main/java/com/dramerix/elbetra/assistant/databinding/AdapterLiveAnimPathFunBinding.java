/*
 * Binds adapter_live_anim_path_fun, whose root is a flyco RoundFrameLayout with one TextView under
 * it. inflate builds the layout and hands the root to bind. bind looks up tv_item_name and either
 * wraps both views or throws, naming the missing ID.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.dramerix.elbetra.assistant.R;

public final class AdapterLiveAnimPathFunBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final TextView tvItemName;

  private AdapterLiveAnimPathFunBinding(@NonNull RoundFrameLayout rootView,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLiveAnimPathFunBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting view is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveAnimPathFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_live_anim_path_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveAnimPathFunBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_name;
      // The lookup searches the root's descendants, so a root that itself carried this ID would
      // not match.
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RoundFrameLayout.
      return new AdapterLiveAnimPathFunBinding((RoundFrameLayout) rootView, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
