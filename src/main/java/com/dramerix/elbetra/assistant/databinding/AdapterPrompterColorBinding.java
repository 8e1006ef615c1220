/*
 * Binds the prompter color item layout: a FrameLayout root with one RoundFrameLayout and three
 * RoundTextView children. inflate builds the tree and passes the root to bind. bind resolves each
 * child by ID in a fixed order before calling the private constructor. A missing child stops
 * binding with an exception that names its resource, so no half-filled instance is returned.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterPrompterColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundFrameLayout flItemFlag;

  @NonNull
  public final RoundTextView tvItemColor;

  @NonNull
  public final RoundTextView tvItemFlag1;

  @NonNull
  public final RoundTextView tvItemFlag2;

  private AdapterPrompterColorBinding(@NonNull FrameLayout rootView,
      @NonNull RoundFrameLayout flItemFlag, @NonNull RoundTextView tvItemColor,
      @NonNull RoundTextView tvItemFlag1, @NonNull RoundTextView tvItemFlag2) {
    this.rootView = rootView;
    this.flItemFlag = flItemFlag;
    this.tvItemColor = tvItemColor;
    this.tvItemFlag1 = tvItemFlag1;
    this.tvItemFlag2 = tvItemFlag2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPrompterColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPrompterColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives layout parameters suited to that
    // parent while returning the item root. attachToParent then decides whether addView places it.
    View root = inflater.inflate(R.layout.adapter_prompter_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPrompterColorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fl_item_flag;
      // The lookup result is cast to RoundFrameLayout. An ID present on a different view class
      // fails at this assignment with ClassCastException.
      RoundFrameLayout flItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (flItemFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_color;
      RoundTextView tvItemColor = ViewBindings.findChildViewById(rootView, id);
      if (tvItemColor == null) {
        break missingId;
      }

      id = R.id.tv_item_flag1;
      RoundTextView tvItemFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlag1 == null) {
        break missingId;
      }

      id = R.id.tv_item_flag2;
      RoundTextView tvItemFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlag2 == null) {
        break missingId;
      }

      // Only reached when all four lookups returned views. The root cast fails unless the layout's
      // top element is a FrameLayout.
      return new AdapterPrompterColorBinding((FrameLayout) rootView, flItemFlag, tvItemColor,
          tvItemFlag1, tvItemFlag2);
    }
    // Because checks run in order, a layout lacking both flag views reports tv_item_flag1, the
    // earlier one, as package:id/tv_item_flag1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
