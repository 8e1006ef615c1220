/*
 * Binds the activity_material_choice layout, rooted in a FrameLayout, to fifteen typed fields:
 * LinearLayouts, a FrameLayout, ImageViews, TextViews, a RecyclerView and a ViewPager. Both
 * inflate overloads route the new view through bind. bind resolves every child by id in
 * declaration order and constructs the instance only when all fifteen are found. The first id that
 * yields null is turned into its resource name and thrown inside a NullPointerException. The
 * declared field types must also match the layout's elements, or the lookups throw
 * ClassCastException.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dramerix.elbetra.assistant.R;

public final class ActivityMaterialChoiceBinding implements ViewBinding {
  /**
   * Holds the FrameLayout root, returned by getRoot; it is not looked up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field type decides the check, not the name: the element with fl_select must be a
   * LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flSelect;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * Held as a LinearLayout, as is ivAddfront, so both matching layout elements must be
   * LinearLayouts or subclasses.
   */
  @NonNull
  public final LinearLayout ivAddback;

  @NonNull
  public final LinearLayout ivAddfront;

  @NonNull
  public final ImageView ivArrowCenter;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final LinearLayout llBottomLeft;

  @NonNull
  public final LinearLayout llTabLocal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddRes;

  @NonNull
  public final TextView tvTabBuy;

  @NonNull
  public final TextView tvTabCollect;

  @NonNull
  public final TextView tvTabLocal;

  @NonNull
  public final TextView tvTabNet;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, after each of the fifteen lookups has returned non-null, so
   * no field is ever null.
   */
  private ActivityMaterialChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flSelect, @NonNull FrameLayout flTitle, @NonNull LinearLayout ivAddback,
      @NonNull LinearLayout ivAddfront, @NonNull ImageView ivArrowCenter,
      @NonNull ImageView ivTitleLeft, @NonNull LinearLayout llBottomLeft,
      @NonNull LinearLayout llTabLocal, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddRes, @NonNull TextView tvTabBuy, @NonNull TextView tvTabCollect,
      @NonNull TextView tvTabLocal, @NonNull TextView tvTabNet, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flSelect = flSelect;
    this.flTitle = flTitle;
    this.ivAddback = ivAddback;
    this.ivAddfront = ivAddfront;
    this.ivArrowCenter = ivArrowCenter;
    this.ivTitleLeft = ivTitleLeft;
    this.llBottomLeft = llBottomLeft;
    this.llTabLocal = llTabLocal;
    this.recyclerView = recyclerView;
    this.tvAddRes = tvAddRes;
    this.tvTabBuy = tvTabBuy;
    this.tvTabCollect = tvTabCollect;
    this.tvTabLocal = tvTabLocal;
    this.tvTabNet = tvTabNet;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below rather than by the inflater. parent, when given, only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_material_choice, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialChoiceBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first missing view ID.
    int id;
    // Each step first records the id, so that a break leaves the id of the failed view for the
    // message after the block.
    missingId: {
      id = R.id.fl_select;
      LinearLayout flSelect = ViewBindings.findChildViewById(rootView, id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_addback;
      LinearLayout ivAddback = ViewBindings.findChildViewById(rootView, id);
      if (ivAddback == null) {
        break missingId;
      }

      id = R.id.iv_addfront;
      LinearLayout ivAddfront = ViewBindings.findChildViewById(rootView, id);
      if (ivAddfront == null) {
        break missingId;
      }

      id = R.id.iv_arrow_center;
      ImageView ivArrowCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCenter == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.ll_bottom_left;
      LinearLayout llBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLeft == null) {
        break missingId;
      }

      id = R.id.ll_tab_local;
      LinearLayout llTabLocal = ViewBindings.findChildViewById(rootView, id);
      if (llTabLocal == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView and ViewPager fields are the androidx classes, so the layout elements
      // must be those classes or subclasses for these assignments to succeed.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_res;
      TextView tvAddRes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRes == null) {
        break missingId;
      }

      id = R.id.tv_tab_buy;
      TextView tvTabBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBuy == null) {
        break missingId;
      }

      id = R.id.tv_tab_collect;
      TextView tvTabCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCollect == null) {
        break missingId;
      }

      id = R.id.tv_tab_local;
      TextView tvTabLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLocal == null) {
        break missingId;
      }

      id = R.id.tv_tab_net;
      TextView tvTabNet = ViewBindings.findChildViewById(rootView, id);
      if (tvTabNet == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all fifteen
      // lookups have passed.
      return new ActivityMaterialChoiceBinding((FrameLayout) rootView, flSelect, flTitle, ivAddback,
          ivAddfront, ivArrowCenter, ivTitleLeft, llBottomLeft, llTabLocal, recyclerView, tvAddRes,
          tvTabBuy, tvTabCollect, tvTabLocal, tvTabNet, viewPager);
    }
    // For example, with every view present except view_pager, the fourteen earlier checks pass, id
    // is left at R.id.view_pager, and the message ends in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
