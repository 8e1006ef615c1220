/*
 * Wraps one inflated row layout so callers reach its two circular image views, and its root,
 * through fields rather than repeated lookups. Both inflate overloads end in bind. bind checks
 * that each required child exists before it calls the private constructor, so any instance it
 * returns has every field set. The root RelativeLayout is held twice: privately for getRoot and
 * publicly as layoutMain.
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

public final class ItemLiveBackgroudgroudAdv2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyYLCircleImageView img;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final MyYLCircleImageView materialImgAdd;

  private ItemLiveBackgroudgroudAdv2Binding(@NonNull RelativeLayout rootView,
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
  public static ItemLiveBackgroudgroudAdv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBackgroudgroudAdv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. Attaching happens by hand below, so passing attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_live_backgroudgroud_adv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBackgroudgroudAdv2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.img;
      MyYLCircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // layoutMain is never looked up by ID; it is the root cast, so it and getRoot() are the same
      // object, and a root of another type throws ClassCastException here.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.materialImgAdd;
      MyYLCircleImageView materialImgAdd = ViewBindings.findChildViewById(rootView, id);
      if (materialImgAdd == null) {
        break missingId;
      }

      return new ItemLiveBackgroudgroudAdv2Binding((RelativeLayout) rootView, img, layoutMain,
          materialImgAdd);
    }
    // If only materialImgAdd is absent, id is R.id.materialImgAdd here and the message ends with
    // the resource name "id/materialImgAdd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
