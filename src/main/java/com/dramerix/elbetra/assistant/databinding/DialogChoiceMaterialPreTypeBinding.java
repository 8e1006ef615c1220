/*
 * Binds the dialog_choice_material_pre_type layout, which repeats one pattern three times. Each
 * slot numbered 1 to 3 has an image, a second ImageView named ivMaterialVip, a RoundFrameLayout
 * and a RoundTextView name label. inflate creates the tree and delegates to bind, which resolves
 * all twelve ids before building the instance. As a result, every field of a returned binding is
 * non-null. If any id is missing, bind throws with the first one absent in its lookup order, and
 * no binding is returned.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogChoiceMaterialPreTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivMaterialVip1;

  @NonNull
  public final ImageView ivMaterialVip2;

  @NonNull
  public final ImageView ivMaterialVip3;

  /**
   * The first slot's RoundFrameLayout is named llAddMaterial with no 1, while the other two end in
   * 2 and 3.
   */
  @NonNull
  public final RoundFrameLayout llAddMaterial;

  @NonNull
  public final RoundFrameLayout llAddMaterial2;

  @NonNull
  public final RoundFrameLayout llAddMaterial3;

  @NonNull
  public final RoundTextView tvName1;

  @NonNull
  public final RoundTextView tvName2;

  @NonNull
  public final RoundTextView tvName3;

  /**
   * Argument order matches the field order: the three images, the three ivMaterialVip views, the
   * three RoundFrameLayouts, then the three name labels.
   */
  private DialogChoiceMaterialPreTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull ImageView ivMaterialVip1, @NonNull ImageView ivMaterialVip2,
      @NonNull ImageView ivMaterialVip3, @NonNull RoundFrameLayout llAddMaterial,
      @NonNull RoundFrameLayout llAddMaterial2, @NonNull RoundFrameLayout llAddMaterial3,
      @NonNull RoundTextView tvName1, @NonNull RoundTextView tvName2,
      @NonNull RoundTextView tvName3) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivMaterialVip1 = ivMaterialVip1;
    this.ivMaterialVip2 = ivMaterialVip2;
    this.ivMaterialVip3 = ivMaterialVip3;
    this.llAddMaterial = llAddMaterial;
    this.llAddMaterial2 = llAddMaterial2;
    this.llAddMaterial3 = llAddMaterial3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceMaterialPreTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no container: the root is not attached and its layout parameters
    // are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceMaterialPreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root. A non-null parent only shapes the
    // root's layout parameters, and the addView below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choice_material_pre_type, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceMaterialPreTypeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below, keeping its id.
    int id;
    // Checks go group by group rather than slot by slot: all three images, then the ivMaterialVip
    // views, then the RoundFrameLayouts, then the labels. So a layout missing everything in slot 3
    // is reported as missing iv_image3.
    missingId: {
      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.iv_material_vip1;
      ImageView ivMaterialVip1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialVip1 == null) {
        break missingId;
      }

      id = R.id.iv_material_vip2;
      ImageView ivMaterialVip2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialVip2 == null) {
        break missingId;
      }

      id = R.id.iv_material_vip3;
      ImageView ivMaterialVip3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialVip3 == null) {
        break missingId;
      }

      id = R.id.ll_add_material;
      RoundFrameLayout llAddMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llAddMaterial == null) {
        break missingId;
      }

      id = R.id.ll_add_material2;
      RoundFrameLayout llAddMaterial2 = ViewBindings.findChildViewById(rootView, id);
      if (llAddMaterial2 == null) {
        break missingId;
      }

      id = R.id.ll_add_material3;
      RoundFrameLayout llAddMaterial3 = ViewBindings.findChildViewById(rootView, id);
      if (llAddMaterial3 == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      RoundTextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      RoundTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      RoundTextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      // Twelve lookups have succeeded by this point, but a root that is not a FrameLayout still
      // fails with ClassCastException at the cast.
      return new DialogChoiceMaterialPreTypeBinding((FrameLayout) rootView, ivImage1, ivImage2,
          ivImage3, ivMaterialVip1, ivMaterialVip2, ivMaterialVip3, llAddMaterial, llAddMaterial2,
          llAddMaterial3, tvName1, tvName2, tvName3);
    }
    // Resolves the int left in id by the break to its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // If iv_material_vip2 and tv_name3 are both absent, the message names only iv_material_vip2,
    // as in "Missing required view with ID: com.dramerix.elbetra.assistant:id/iv_material_vip2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
