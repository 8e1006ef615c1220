/*
 * Wraps the dialog_bg_details_add_product_new layout and exposes its root FrameLayout and five
 * child views as final fields, so callers reach them without separate lookups. Callers get an
 * instance from either inflate overload, which inflates the layout and passes the root to bind, or
 * they call bind directly on a view tree they already hold. bind resolves each required child in a
 * fixed order and builds the holder only when all five are found; otherwise it throws.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elbetra.assistants.ui.view.tab.BottomDialogTabLayout;
import com.dramerix.elbetra.assistant.R;

public final class DialogBgDetailsAddProductNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView switchGroupProduct;

  @NonNull
  public final BottomDialogTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private DialogBgDetailsAddProductNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull ImageView switchGroupProduct,
      @NonNull BottomDialogTabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.switchGroupProduct = switchGroupProduct;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBgDetailsAddProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBgDetailsAddProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate with true returns the parent
    // rather than the new view. The parent is still passed so the root's layout parameters are
    // built for it, and adding the root by hand afterwards keeps root as the inflated view that
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_bg_details_add_product_new, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBgDetailsAddProductNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // error below names the first missing view. For example, if iv_dialog_close is found but
    // switch_group_product is not, the message ends with id/switch_group_product.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.switch_group_product;
      ImageView switchGroupProduct = ViewBindings.findChildViewById(rootView, id);
      if (switchGroupProduct == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      BottomDialogTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogBgDetailsAddProductNewBinding((FrameLayout) rootView, ivDialogClose,
          switchGroupProduct, tabLayout, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
