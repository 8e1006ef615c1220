/*
 * Gives typed access to the three text views of the adapter_item_pay_tab layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * each child up by id and builds the binding only when all three are found.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterItemPayTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemFlag;

  @NonNull
  public final TextView tvItemName;

  private AdapterItemPayTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvItemDesc,
      @NonNull TextView tvItemFlag, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemDesc = tvItemDesc;
    this.tvItemFlag = tvItemFlag;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPayTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPayTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off during inflation so that the layout root, not the parent, reaches
    // bind. The parent is still used to give the root its layout parameters.
    View root = inflater.inflate(R.layout.adapter_item_pay_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPayTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The three lookups are checked in the order desc, flag, name, and the first missing one is
      // the one reported.
      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_flag;
      TextView tvItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws a ClassCastException if the layout's root
      // is of another class.
      return new AdapterItemPayTabBinding((RelativeLayout) rootView, tvItemDesc, tvItemFlag,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the resource name, so a catch
    // for another exception type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
