/*
 * Binds the title bar and six TextViews of the activity_reward_detail layout to typed fields.
 * inflate builds the view tree and passes its root to bind. bind looks up the seven children in a
 * fixed order and builds the binding only if all are found; otherwise it throws, naming the first
 * missing id. Every field is final and is set once in the private constructor.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityRewardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  /**
   * Despite its iv prefix, this field is bound as a TextView, like the five after it; bind looks
   * it up with R.id.iv_n_hy.
   */
  @NonNull
  public final TextView ivNHy;

  @NonNull
  public final TextView tvNHy;

  @NonNull
  public final TextView tvYHy;

  @NonNull
  public final TextView tvYYu;

  @NonNull
  public final TextView tvYjHy;

  @NonNull
  public final TextView tvYjYu;

  /**
   * Called only from bind, once all seven lookups have succeeded.
   */
  private ActivityRewardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull TextView ivNHy, @NonNull TextView tvNHy,
      @NonNull TextView tvYHy, @NonNull TextView tvYYu, @NonNull TextView tvYjHy,
      @NonNull TextView tvYjYu) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.ivNHy = ivNHy;
    this.tvNHy = tvNHy;
    this.tvYHy = tvYHy;
    this.tvYYu = tvYYu;
    this.tvYjHy = tvYjHy;
    this.tvYjYu = tvYjYu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and is then added to parent by hand when attachToParent
   * is true, which needs parent to be non-null.
   */
  @NonNull
  public static ActivityRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if only tv_yj_yu is missing, the first six lookups succeed, the break leaves id at
    // R.id.tv_yj_yu, and the message names that resource.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.iv_n_hy;
      // The lookup is generic, so if the view with this id is not a TextView, this assignment
      // throws ClassCastException.
      TextView ivNHy = ViewBindings.findChildViewById(rootView, id);
      if (ivNHy == null) {
        break missingId;
      }

      id = R.id.tv_n_hy;
      TextView tvNHy = ViewBindings.findChildViewById(rootView, id);
      if (tvNHy == null) {
        break missingId;
      }

      id = R.id.tv_y_hy;
      TextView tvYHy = ViewBindings.findChildViewById(rootView, id);
      if (tvYHy == null) {
        break missingId;
      }

      id = R.id.tv_y_yu;
      TextView tvYYu = ViewBindings.findChildViewById(rootView, id);
      if (tvYYu == null) {
        break missingId;
      }

      id = R.id.tv_yj_hy;
      TextView tvYjHy = ViewBindings.findChildViewById(rootView, id);
      if (tvYjHy == null) {
        break missingId;
      }

      id = R.id.tv_yj_yu;
      TextView tvYjYu = ViewBindings.findChildViewById(rootView, id);
      if (tvYjYu == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new ActivityRewardDetailBinding((LinearLayout) rootView, commTitleView, ivNHy, tvNHy,
          tvYHy, tvYYu, tvYjHy, tvYjYu);
    }
    // Converts the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
