/*
 * Wraps the dialog_live_bg_search layout, a FrameLayout root holding a search field, clear and
 * search icons, a close view, a search button, a result list and an embedded empty page, as typed
 * fields. Callers either call inflate, which builds the view tree and passes it to bind, or give
 * an existing tree straight to bind. bind looks up every required child once, and the binding then
 * only holds those references. If any required child is absent, no binding is made and an
 * exception names that view's id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogLiveBgSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCloseInput;

  @NonNull
  public final TextView ivDialogClose;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Holds a nested binding rather than a plain view: bind finds the ll_empty view and wraps it
   * with EmptyPageView2Binding.bind, so the empty page's own children are reached through this
   * field.
   */
  @NonNull
  public final EmptyPageView2Binding llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView tvSearch;

  /**
   * Private, so instances only come from bind, which passes a non-null value for every field.
   */
  private DialogLiveBgSearchBinding(@NonNull FrameLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivCloseInput, @NonNull TextView ivDialogClose,
      @NonNull ImageView ivSearch, @NonNull EmptyPageView2Binding llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull RoundTextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCloseInput = ivCloseInput;
    this.ivDialogClose = ivDialogClose;
    this.ivSearch = ivSearch;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that inflate produced or that bind received.
    return rootView;
  }

  @NonNull
  public static DialogLiveBgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout params from a container
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater create layout params suited
    // to parent without adding the view. Whether the view is attached is decided just below.
    View root = inflater.inflate(R.layout.dialog_live_bg_search, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBgSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the search. When a break leaves the block, id still names the
    // view that was not found. Lookups run in a fixed order, and the first missing view is the one
    // reported.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close_input;
      ImageView ivCloseInput = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseInput == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      TextView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Runs only after ll_empty was found, so the nested bind gets a non-null view. A failure
      // inside it is raised by that nested bind.
      EmptyPageView2Binding binding_llEmpty = EmptyPageView2Binding.bind(llEmpty);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      RoundTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root itself to be a FrameLayout. The lookups above only
      // search below the root.
      return new DialogLiveBgSearchBinding((FrameLayout) rootView, etSearch, ivCloseInput,
          ivDialogClose, ivSearch, binding_llEmpty, recyclerView, tvSearch);
    }
    // Example: if iv_close_input is absent, id still holds R.id.iv_close_input here.
    // getResourceName turns it into a full name of the form package:id/iv_close_input, which the
    // message then appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
