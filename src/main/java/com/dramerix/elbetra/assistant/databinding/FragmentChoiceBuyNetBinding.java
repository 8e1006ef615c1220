/*
 * Binds fragment_choice_buy_net, a LinearLayout root with one required RoundFrameLayout descendant
 * under fl_fragment_layout. bind returns a binding only when that view is found and otherwise
 * throws, naming its id. inflate builds the tree and passes the root to bind.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.dramerix.elbetra.assistant.R;

public final class FragmentChoiceBuyNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout flFragmentLayout;

  /**
   * Private, so only bind creates instances, and only after the lookup succeeds.
   */
  private FragmentChoiceBuyNetBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout flFragmentLayout) {
    this.rootView = rootView;
    this.flFragmentLayout = flFragmentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceBuyNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies layout params during inflation; attaching is done separately and needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentChoiceBuyNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choice_buy_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceBuyNetBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported below.
    int id;
    missingId: {
      id = R.id.fl_fragment_layout;
      RoundFrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLayout == null) {
        break missingId;
      }

      // The root cast happens only here, after the lookup, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-id error.
      return new FragmentChoiceBuyNetBinding((LinearLayout) rootView, flFragmentLayout);
    }
    // Reached only when fl_fragment_layout is absent, so id always names that view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
