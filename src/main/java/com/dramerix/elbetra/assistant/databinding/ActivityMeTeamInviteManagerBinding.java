/*
 * Binds the activity_me_team_invite_manager layout to typed, final view fields. inflate produces
 * the root and, if asked, adds it to a parent, then passes it to bind. bind checks nine child IDs
 * in a fixed order and constructs the binding only if all are found. Otherwise the first
 * unresolved ID is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.NoScrollViewPager;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMeTeamInviteManagerBinding implements ViewBinding {
  /**
   * Exposed only by getRoot. It is obtained by casting bind's argument, so a non-LinearLayout root
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final FrameLayout flTab1;

  @NonNull
  public final FrameLayout flTab2;

  @NonNull
  public final RoundTextView tvNumber;

  @NonNull
  public final RoundTextView tvTab1;

  @NonNull
  public final RoundTextView tvTab2;

  @NonNull
  public final TextView tvTabText1;

  @NonNull
  public final TextView tvTabText2;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Only bind calls this, so every stored view has already been found and checked.
   */
  private ActivityMeTeamInviteManagerBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull FrameLayout flTab1,
      @NonNull FrameLayout flTab2, @NonNull RoundTextView tvNumber, @NonNull RoundTextView tvTab1,
      @NonNull RoundTextView tvTab2, @NonNull TextView tvTabText1, @NonNull TextView tvTabText2,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.flTab1 = flTab1;
    this.flTab2 = flTab2;
    this.tvNumber = tvNumber;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTabText1 = tvTabText1;
    this.tvTabText2 = tvTabText2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeTeamInviteManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityMeTeamInviteManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view rather than the
    // parent, which bind relies on.
    View root = inflater.inflate(R.layout.activity_me_team_invite_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeTeamInviteManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the error code after it. Full success returns
    // from inside the block.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.fl_tab1;
      FrameLayout flTab1 = ViewBindings.findChildViewById(rootView, id);
      if (flTab1 == null) {
        break missingId;
      }

      id = R.id.fl_tab2;
      FrameLayout flTab2 = ViewBindings.findChildViewById(rootView, id);
      if (flTab2 == null) {
        break missingId;
      }

      id = R.id.tv_number;
      RoundTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      RoundTextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      RoundTextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab_text1;
      TextView tvTabText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_text2;
      TextView tvTabText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText2 == null) {
        break missingId;
      }

      // Last lookup. A missing viewPager is reported only if all eight earlier IDs were found,
      // because the checks stop at the first gap.
      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only after every lookup has returned a view of the expected class.
      return new ActivityMeTeamInviteManagerBinding((LinearLayout) rootView, commTitleView, flTab1,
          flTab2, tvNumber, tvTab1, tvTab2, tvTabText1, tvTabText2, viewPager);
    }
    // id still holds the value set just before the failed lookup, so the resource name reported is
    // that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
