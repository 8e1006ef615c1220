/*
 * Binds an inflated list-item layout to typed fields for two circular image views and its
 * RelativeLayout root. Callers either inflate through this class or pass an existing root view to
 * bind. In both paths bind finds each child first and constructs the object only when all are
 * present, otherwise it throws before anything is returned.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.MyYLCircleImageView;
import com.dramerix.elbetra.assistant.R;

public final class ItemLiveBackgroudgroudAdvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyYLCircleImageView img;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final MyYLCircleImageView materialImgAdd;

  private ItemLiveBackgroudgroudAdvBinding(@NonNull RelativeLayout rootView,
      @NonNull MyYLCircleImageView img, @NonNull RelativeLayout layoutMain,
      @NonNull MyYLCircleImageView materialImgAdd) {
    this.rootView = rootView;
    this.img = img;
    this.layoutMain = layoutMain;
    this.materialImgAdd = materialImgAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBackgroudgroudAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBackgroudgroudAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; attaching is done below only on request,
    // which also means a null parent is acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_live_backgroudgroud_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBackgroudgroudAdvBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break jumps out of this block, the error
    // path can name the view that was missing.
    missingId: {
      id = R.id.img;
      MyYLCircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root itself serves as layoutMain by a cast, not a search, so both references point to
      // one view.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.materialImgAdd;
      MyYLCircleImageView materialImgAdd = ViewBindings.findChildViewById(rootView, id);
      if (materialImgAdd == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; this succeeds whenever the earlier
      // cast did.
      return new ItemLiveBackgroudgroudAdvBinding((RelativeLayout) rootView, img, layoutMain,
          materialImgAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
