/*
 * Wraps the edit-price upload fragment layout so callers reach its views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind checks for eight required ids in a fixed order and creates the instance only when every one
 * is found. The fields are final and set once in the private constructor, so a binding always
 * points at the views that existed when bind ran.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class FragmentMaterialUploadEditPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyPageView1Binding emptyView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flChoice;

  @NonNull
  public final LinearLayout llChoiceAllItem;

  @NonNull
  public final LinearLayout llChoiceAllPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEditPrice;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private FragmentMaterialUploadEditPriceBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyPageView1Binding emptyView, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flChoice, @NonNull LinearLayout llChoiceAllItem,
      @NonNull LinearLayout llChoiceAllPrice, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvEditPrice) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flBottom = flBottom;
    this.flChoice = flChoice;
    this.llChoiceAllItem = llChoiceAllItem;
    this.llChoiceAllPrice = llChoiceAllPrice;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEditPrice = tvEditPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialUploadEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree gets no layout parameters from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialUploadEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the returned view is the layout root itself; a
    // given parent only supplies layout parameters, and attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_material_upload_edit_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialUploadEditPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it still names the view that was not found. If
    // empty_view and fl_bottom exist but fl_choice does not, id leaves as R.id.fl_choice.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty view is wrapped in its own binding before the remaining lookups run.
      EmptyPageView1Binding binding_emptyView = EmptyPageView1Binding.bind(emptyView);

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_choice;
      FrameLayout flChoice = ViewBindings.findChildViewById(rootView, id);
      if (flChoice == null) {
        break missingId;
      }

      id = R.id.ll_choice_all_item;
      LinearLayout llChoiceAllItem = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceAllItem == null) {
        break missingId;
      }

      id = R.id.ll_choice_all_price;
      LinearLayout llChoiceAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceAllPrice == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit_price;
      TextView tvEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPrice == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a FrameLayout fails here
      // with ClassCastException rather than the missing-view error.
      return new FragmentMaterialUploadEditPriceBinding((FrameLayout) rootView, binding_emptyView,
          flBottom, flChoice, llChoiceAllItem, llChoiceAllPrice, recyclerView, refreshLayout,
          tvEditPrice);
    }
    // getResourceName turns the int id into a readable name, so a missing fl_choice is reported by
    // a name ending in id/fl_choice, not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
