/*
 * Binds a list row with a FrameLayout root, a name container, a name label and a close button
 * built on the flyco RoundTextView. inflate loads the layout and hands it to bind, which resolves
 * the three children in order and throws on the first one missing. Callers then reach each child
 * through the final public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterMultiListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llName;

  /**
   * Typed as the library's RoundTextView, so the view under tv_item_close must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundTextView tvItemClose;

  @NonNull
  public final TextView tvItemName;

  private AdapterMultiListItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llName,
      @NonNull RoundTextView tvItemClose, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.llName = llName;
    this.tvItemClose = tvItemClose;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMultiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMultiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the row's layout params, while addView below attaches it,
    // and only when asked.
    View root = inflater.inflate(R.layout.adapter_multi_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMultiListItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id being tried. A null result breaks out, so the throw reports the first
    // absent view: ll_name, then tv_item_close, then tv_item_name.
    missingId: {
      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_item_close;
      RoundTextView tvItemClose = ViewBindings.findChildViewById(rootView, id);
      if (tvItemClose == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast needs the layout root to be a
      // FrameLayout.
      return new AdapterMultiListItemBinding((FrameLayout) rootView, llName, tvItemClose,
          tvItemName);
    }
    // Turns the numeric id into its full resource name, such as
    // com.dramerix.elbetra.assistant:id/tv_item_close, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
