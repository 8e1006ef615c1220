/*
 * Binds the view tree of layout fragment_tab_material_child1 to fourteen typed child fields and a
 * LinearLayout root. The children are one frame, a horizontal scroll view, and four choice groups
 * named sort, tag, type and vip, each with an ImageView, a LinearLayout and a TextView. inflate
 * builds the tree and passes it to bind. bind resolves every id in a fixed order and returns a
 * populated binding or throws on the first missing id, so a returned object never holds a null
 * field.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class FragmentTabMaterialChild1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor; the binding holds references only
   * and changes no property of the views.
   */
  @NonNull
  public final FrameLayout flFragmentLayout;

  /**
   * The four ImageView fields, the four LinearLayout fields and the four TextView fields share the
   * suffixes Sort, Tag, Type and Vip, giving twelve of the fourteen children.
   */
  @NonNull
  public final ImageView ivChoiceSort;

  @NonNull
  public final ImageView ivChoiceTag;

  @NonNull
  public final ImageView ivChoiceType;

  @NonNull
  public final ImageView ivChoiceVip;

  @NonNull
  public final LinearLayout llChoiceSort;

  @NonNull
  public final LinearLayout llChoiceTag;

  @NonNull
  public final LinearLayout llChoiceType;

  @NonNull
  public final LinearLayout llChoiceVip;

  /**
   * Typed as HorizontalScrollView even though its name starts with ll; bind asks the lookup for
   * that type, so the view under ll_tab must be one.
   */
  @NonNull
  public final HorizontalScrollView llTab;

  @NonNull
  public final TextView tvChoiceSort;

  @NonNull
  public final TextView tvChoiceTag;

  @NonNull
  public final TextView tvChoiceType;

  @NonNull
  public final TextView tvChoiceVip;

  /**
   * Private, so instances are created only by bind once all fourteen lookups have returned
   * non-null views.
   */
  private FragmentTabMaterialChild1Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentLayout, @NonNull ImageView ivChoiceSort,
      @NonNull ImageView ivChoiceTag, @NonNull ImageView ivChoiceType,
      @NonNull ImageView ivChoiceVip, @NonNull LinearLayout llChoiceSort,
      @NonNull LinearLayout llChoiceTag, @NonNull LinearLayout llChoiceType,
      @NonNull LinearLayout llChoiceVip, @NonNull HorizontalScrollView llTab,
      @NonNull TextView tvChoiceSort, @NonNull TextView tvChoiceTag,
      @NonNull TextView tvChoiceType, @NonNull TextView tvChoiceVip) {
    this.rootView = rootView;
    this.flFragmentLayout = flFragmentLayout;
    this.ivChoiceSort = ivChoiceSort;
    this.ivChoiceTag = ivChoiceTag;
    this.ivChoiceType = ivChoiceType;
    this.ivChoiceVip = ivChoiceVip;
    this.llChoiceSort = llChoiceSort;
    this.llChoiceTag = llChoiceTag;
    this.llChoiceType = llChoiceType;
    this.llChoiceVip = llChoiceVip;
    this.llTab = llTab;
    this.tvChoiceSort = tvChoiceSort;
    this.tvChoiceTag = tvChoiceTag;
    this.tvChoiceType = tvChoiceType;
    this.tvChoiceVip = tvChoiceVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMaterialChild1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMaterialChild1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false while parent is still supplied, letting the inflater build
    // the root's layout params; attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_tab_material_child1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because parent is dereferenced
      // here.
      parent.addView(root);
    }
    // The bind call comes after addView, so a missing child throws after the root has already been
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentTabMaterialChild1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups follow field order: the frame, the four icons, the four containers, ll_tab, then
      // the four labels. The first null result decides which id the error names.
      id = R.id.fl_fragment_layout;
      FrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLayout == null) {
        break missingId;
      }

      id = R.id.iv_choice_sort;
      ImageView ivChoiceSort = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceSort == null) {
        break missingId;
      }

      id = R.id.iv_choice_tag;
      ImageView ivChoiceTag = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceTag == null) {
        break missingId;
      }

      id = R.id.iv_choice_type;
      ImageView ivChoiceType = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceType == null) {
        break missingId;
      }

      id = R.id.iv_choice_vip;
      ImageView ivChoiceVip = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceVip == null) {
        break missingId;
      }

      id = R.id.ll_choice_sort;
      LinearLayout llChoiceSort = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceSort == null) {
        break missingId;
      }

      id = R.id.ll_choice_tag;
      LinearLayout llChoiceTag = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceTag == null) {
        break missingId;
      }

      id = R.id.ll_choice_type;
      LinearLayout llChoiceType = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceType == null) {
        break missingId;
      }

      id = R.id.ll_choice_vip;
      LinearLayout llChoiceVip = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceVip == null) {
        break missingId;
      }

      // Example: if every icon and container resolves but ll_tab does not, id is R.id.ll_tab at
      // the break, and the four tv_choice lookups never run.
      id = R.id.ll_tab;
      HorizontalScrollView llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_choice_sort;
      TextView tvChoiceSort = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceSort == null) {
        break missingId;
      }

      id = R.id.tv_choice_tag;
      TextView tvChoiceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceTag == null) {
        break missingId;
      }

      id = R.id.tv_choice_type;
      TextView tvChoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceType == null) {
        break missingId;
      }

      id = R.id.tv_choice_vip;
      TextView tvChoiceVip = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceVip == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentTabMaterialChild1Binding((LinearLayout) rootView, flFragmentLayout,
          ivChoiceSort, ivChoiceTag, ivChoiceType, ivChoiceVip, llChoiceSort, llChoiceTag,
          llChoiceType, llChoiceVip, llTab, tvChoiceSort, tvChoiceTag, tvChoiceType, tvChoiceVip);
    }
    // Only the last id assigned before the break is reported, so one failure message names a
    // single missing child even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
