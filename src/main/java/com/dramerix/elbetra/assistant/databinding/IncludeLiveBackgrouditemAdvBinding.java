/*
 * Wraps the include_live_backgrouditem_adv layout, a RelativeLayout root holding a list and an
 * image, in an object with a final field for each. inflate builds the tree and hands it to bind.
 * bind looks up adv_recycler first and iv_add_no_adv second, and constructs the binding only when
 * both are present.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class IncludeLiveBackgrouditemAdvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView advRecycler;

  @NonNull
  public final ImageView ivAddNoAdv;

  private IncludeLiveBackgrouditemAdvBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView advRecycler, @NonNull ImageView ivAddNoAdv) {
    this.rootView = rootView;
    this.advRecycler = advRecycler;
    this.ivAddNoAdv = ivAddNoAdv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveBackgrouditemAdvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveBackgrouditemAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_live_backgrouditem_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveBackgrouditemAdvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adv_recycler;
      RecyclerView advRecycler = ViewBindings.findChildViewById(rootView, id);
      if (advRecycler == null) {
        break missingId;
      }

      // Reached only if adv_recycler was found, so when both views are missing the exception names
      // adv_recycler.
      id = R.id.iv_add_no_adv;
      ImageView ivAddNoAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNoAdv == null) {
        break missingId;
      }

      return new IncludeLiveBackgrouditemAdvBinding((RelativeLayout) rootView, advRecycler,
          ivAddNoAdv);
    }
    // id still holds the ID whose lookup returned null, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
