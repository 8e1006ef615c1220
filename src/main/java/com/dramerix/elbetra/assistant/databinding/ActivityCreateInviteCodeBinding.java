/*
 * Binds the views of the activity_create_invite_code layout, under a LinearLayout root, to
 * thirteen typed final fields. The one-argument inflate delegates to the three-argument overload,
 * which inflates the layout and hands the root to bind. bind looks each id up in declaration
 * order. If all are found, it builds the binding through the private constructor; otherwise it
 * throws with the resource name of the first view it could not find. The fields are set once and
 * are non-null on any instance that bind returns.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityCreateInviteCodeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts its argument to LinearLayout before it reaches
   * this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final FrameLayout flCode2;

  @NonNull
  public final FrameLayout flCode22;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final RoundTextView tvCode1Copy;

  /**
   * An EditText, so its content is editable, unlike tvCode1 and tvCode22, which are declared as
   * plain TextViews.
   */
  @NonNull
  public final EditText tvCode2;

  @NonNull
  public final TextView tvCode22;

  /**
   * Declared as an ImageView, unlike tvCode1Copy, which is a RoundTextView.
   */
  @NonNull
  public final ImageView tvCode2Copy;

  @NonNull
  public final RoundTextView tvCode2Set;

  /**
   * Another EditText, paired with tvCode3Set in the same way that tvCode2 is paired with
   * tvCode2Set.
   */
  @NonNull
  public final EditText tvCode3;

  @NonNull
  public final RoundTextView tvCode3Set;

  private ActivityCreateInviteCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull FrameLayout flCode2,
      @NonNull FrameLayout flCode22, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCode1,
      @NonNull RoundTextView tvCode1Copy, @NonNull EditText tvCode2, @NonNull TextView tvCode22,
      @NonNull ImageView tvCode2Copy, @NonNull RoundTextView tvCode2Set,
      @NonNull EditText tvCode3, @NonNull RoundTextView tvCode3Set) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.flCode2 = flCode2;
    this.flCode22 = flCode22;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvCode1 = tvCode1;
    this.tvCode1Copy = tvCode1Copy;
    this.tvCode2 = tvCode2;
    this.tvCode22 = tvCode22;
    this.tvCode2Copy = tvCode2Copy;
    this.tvCode2Set = tvCode2Set;
    this.tvCode3 = tvCode3;
    this.tvCode3Set = tvCode3Set;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachToRoot stays false so the
    // inflated root is returned, and attaching is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_create_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateInviteCodeBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run from comm_title_view to tv_code3_set, and the first null ends the
    // block. For example, if fl_code2 is present but fl_code2_2 is absent, id stays at
    // R.id.fl_code2_2, and recycler_view and every later id are never searched.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.fl_code2;
      FrameLayout flCode2 = ViewBindings.findChildViewById(rootView, id);
      if (flCode2 == null) {
        break missingId;
      }

      // The resource id fl_code2_2 fills the field flCode22; tv_code2_2 and tvCode22 follow the
      // same pattern further down.
      id = R.id.fl_code2_2;
      FrameLayout flCode22 = ViewBindings.findChildViewById(rootView, id);
      if (flCode22 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code1_copy;
      RoundTextView tvCode1Copy = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1Copy == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      EditText tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code2_2;
      TextView tvCode22 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode22 == null) {
        break missingId;
      }

      id = R.id.tv_code2_copy;
      ImageView tvCode2Copy = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2Copy == null) {
        break missingId;
      }

      id = R.id.tv_code2_set;
      RoundTextView tvCode2Set = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2Set == null) {
        break missingId;
      }

      id = R.id.tv_code3;
      EditText tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code3_set;
      RoundTextView tvCode3Set = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3Set == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityCreateInviteCodeBinding((LinearLayout) rootView, commTitleView, flCode2,
          flCode22, recyclerView, scrollView, tvCode1, tvCode1Copy, tvCode2, tvCode22, tvCode2Copy,
          tvCode2Set, tvCode3, tvCode3Set);
    }
    // Resolves the id left by the break into a resource name; an id unknown to these resources
    // would make getResourceName throw before the intended exception.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view ends binding with a NullPointerException that names it, so no view in this
    // layout is optional.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
