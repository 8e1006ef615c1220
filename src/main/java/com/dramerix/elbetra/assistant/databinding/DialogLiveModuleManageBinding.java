/*
 * Wraps the dialog_live_module_manage layout: a close icon, two titles, a RecyclerView, an
 * empty-state section, and a bottom row of five text actions. inflate creates the layout and
 * passes it to bind. bind resolves each id in field order and builds the binding only when all are
 * present; the first absent id is reported by resource name in a NullPointerException. The
 * empty-state section is an included layout, so it is exposed as a nested EmptyPageView2Binding
 * rather than a raw view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

/**
 * 模块管理
 */
public final class DialogLiveModuleManageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Nested binding over the included empty-state view found under ll_empty. Its own fields come
   * from EmptyPageView2Binding, not from this class.
   */
  @NonNull
  public final EmptyPageView2Binding llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvReplace;

  @NonNull
  public final AppCompatTextView tvSetName;

  @NonNull
  public final AppCompatTextView tvSort;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  private DialogLiveModuleManageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llBottom,
      @NonNull EmptyPageView2Binding llEmpty, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvReplace, @NonNull AppCompatTextView tvSetName,
      @NonNull AppCompatTextView tvSort, @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvReplace = tvReplace;
    this.tvSetName = tvSetName;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveModuleManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveModuleManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps attachToRoot false, so parent only supplies layout params. The addView below
    // attaches when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_module_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveModuleManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null at any step leaves id set to the id being searched, so the exception names the first
    // missing view. For instance, a missing recycler_view is reported after ll_empty has already
    // been found and bound.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // Looked up as a plain View because it is the root of an included layout whose typed wrapper
      // is built next.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Bound right after the null check and before the remaining lookups. The nested binding is
      // built even when a later id turns out to be missing and bind then throws.
      EmptyPageView2Binding binding_llEmpty = EmptyPageView2Binding.bind(llEmpty);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      AppCompatTextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tv_set_name;
      AppCompatTextView tvSetName = ViewBindings.findChildViewById(rootView, id);
      if (tvSetName == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      AppCompatTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new DialogLiveModuleManageBinding((FrameLayout) rootView, ivDialogClose, llBottom,
          binding_llEmpty, recyclerView, tvCopy, tvDelete, tvReplace, tvSetName, tvSort, tvTitle,
          tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
