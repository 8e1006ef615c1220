/*
 * Gives typed access to the view_bottom_shoot_anchor layout: a FrameLayout root with a
 * ShootBtnView1, a RoundTextView and a TextView. The inflate overloads inflate the layout and hand
 * its root to bind. bind finds the three children by id and builds the binding only when all are
 * present; otherwise it throws.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.shoot.shoot1.ShootBtnView1;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ViewBottomShootAnchorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShootBtnView1 shootBtnView;

  @NonNull
  public final RoundTextView tvCountDown;

  @NonNull
  public final TextView tvRecordText;

  private ViewBottomShootAnchorBinding(@NonNull FrameLayout rootView,
      @NonNull ShootBtnView1 shootBtnView, @NonNull RoundTextView tvCountDown,
      @NonNull TextView tvRecordText) {
    this.rootView = rootView;
    this.shootBtnView = shootBtnView;
    this.tvCountDown = tvCountDown;
    this.tvRecordText = tvRecordText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomShootAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomShootAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so parent only provides layout params; with
    // attachToParent true a non-null parent is required.
    View root = inflater.inflate(R.layout.view_bottom_shoot_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomShootAnchorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks stop at the first missing id, in the order shown. tv_count_down is assigned to a
    // RoundTextView, so a view of another class under that id fails the assignment with a
    // ClassCastException instead of the missing-view exception.
    missingId: {
      id = R.id.shoot_btn_view;
      ShootBtnView1 shootBtnView = ViewBindings.findChildViewById(rootView, id);
      if (shootBtnView == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      RoundTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_record_text;
      TextView tvRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordText == null) {
        break missingId;
      }

      return new ViewBottomShootAnchorBinding((FrameLayout) rootView, shootBtnView, tvCountDown,
          tvRecordText);
    }
    // id holds whichever of the three lookups returned null first, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
