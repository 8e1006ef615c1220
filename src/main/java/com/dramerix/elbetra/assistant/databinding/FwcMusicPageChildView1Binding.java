/*
 * Wraps an inflated fwc_music_page_child_view1 tree, a FrameLayout root with one required
 * RecyclerView. inflate builds the tree and hands it to bind, which either returns the binding or
 * throws when the list is absent.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class FwcMusicPageChildView1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRes;

  private FwcMusicPageChildView1Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvRes) {
    this.rootView = rootView;
    this.rvRes = rvRes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcMusicPageChildView1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the result detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcMusicPageChildView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the new root, which bind
    // needs. A true flag is then honoured by the explicit addView.
    View root = inflater.inflate(R.layout.fwc_music_page_child_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcMusicPageChildView1Binding bind(@NonNull View rootView) {
    // Holds the id being searched, so the failure path below can name it after breaking out of the
    // block.
    int id;
    missingId: {
      id = R.id.rv_res;
      RecyclerView rvRes = ViewBindings.findChildViewById(rootView, id);
      if (rvRes == null) {
        break missingId;
      }

      // Reached only when rv_res was found among the root's children. The root must also be a
      // FrameLayout or the cast throws.
      return new FwcMusicPageChildView1Binding((FrameLayout) rootView, rvRes);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
