/*
 * Binds the my-material-package fragment layout to typed fields: an included empty page, a rounded
 * hint frame, a list inside a refresh layout and two text views. inflate builds the tree and bind
 * resolves six ids in order, wrapping the empty page in its own binding. The private constructor
 * runs only after every view is found, and the first missing view aborts bind with its resource
 * name.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class FragmentMyMaterialPackageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding of the included empty-page layout, of type EmptyPageViewBinding rather than
   * the EmptyPageView1Binding used by the edit-price layout.
   */
  @NonNull
  public final EmptyPageViewBinding emptyPage;

  /**
   * Typed as the RoundFrameLayout from the flyco roundview library, so the view under fl_hint must
   * be that class or a subclass.
   */
  @NonNull
  public final RoundFrameLayout flHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSpace2;

  private FragmentMyMaterialPackageBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyPageViewBinding emptyPage, @NonNull RoundFrameLayout flHint,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCount, @NonNull TextView tvSpace2) {
    this.rootView = rootView;
    this.emptyPage = emptyPage;
    this.flHint = flHint;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCount = tvCount;
    this.tvSpace2 = tvSpace2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMaterialPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMaterialPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_my_material_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMaterialPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup so that a break leaves it naming the view not found, for
    // example R.id.tv_count when only the count text is absent.
    missingId: {
      id = R.id.empty_page;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // The empty page is bound before fl_hint is searched, so a fault in that included layout
      // surfaces first.
      EmptyPageViewBinding binding_emptyPage = EmptyPageViewBinding.bind(emptyPage);

      id = R.id.fl_hint;
      RoundFrameLayout flHint = ViewBindings.findChildViewById(rootView, id);
      if (flHint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike the record-child layout, the refresh layout here is a child found by id, and the
      // root is a FrameLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_space2;
      TextView tvSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace2 == null) {
        break missingId;
      }

      // Reached only with all six views present; the cast fails with ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentMyMaterialPackageBinding((FrameLayout) rootView, binding_emptyPage, flHint,
          recyclerView, refreshLayout, tvCount, tvSpace2);
    }
    // Resolves the int id to a resource name so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
