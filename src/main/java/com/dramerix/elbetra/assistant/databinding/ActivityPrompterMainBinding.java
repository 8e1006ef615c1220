/*
 * Binds the activity_prompter_main layout: a title bar, an add image, an empty-page section and a
 * list. bind looks up the four children in order. The empty-page child is wrapped through
 * EmptyPageViewBinding.bind, so callers reach its contents through llEmptyPage rather than through
 * a plain view. The binding is built only when every lookup succeeds; a missing child throws with
 * the name of its id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityPrompterMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivAddPrompter;

  /**
   * A nested binding over the ll_empty_page child, not the child view itself.
   */
  @NonNull
  public final EmptyPageViewBinding llEmptyPage;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPrompterMainBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull ImageView ivAddPrompter,
      @NonNull EmptyPageViewBinding llEmptyPage, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.ivAddPrompter = ivAddPrompter;
    this.llEmptyPage = llEmptyPage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrompterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params to the inflated root even when nothing is attached; attachToParent
   * true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ActivityPrompterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prompter_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrompterMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order decides the message: if both ll_empty_page and recycler_view are missing, the
    // break happens at ll_empty_page, and only that id is reported.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.iv_add_prompter;
      ImageView ivAddPrompter = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPrompter == null) {
        break missingId;
      }

      id = R.id.ll_empty_page;
      // Found as a plain View, since only the wrapping binding is kept.
      View llEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPage == null) {
        break missingId;
      }
      // Runs after the null check, so the wrapper is never built over null.
      EmptyPageViewBinding binding_llEmptyPage = EmptyPageViewBinding.bind(llEmptyPage);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new ActivityPrompterMainBinding((LinearLayout) rootView, commTitleView, ivAddPrompter,
          binding_llEmptyPage, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
