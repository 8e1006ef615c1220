/*
 * Gives typed access to the views of the float_window_prompter_setting_view layout, so callers do
 * not repeat id lookups. The inflate overloads build the view tree and pass its root to bind,
 * which can also take a tree inflated elsewhere. bind fetches sixteen required descendants in a
 * fixed order and either returns a fully populated binding or throws, naming the first missing id.
 * Every field is final and set once in the private constructor, so a binding only ever holds
 * non-null views from one tree.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

/**
 * Holds one reference per bound view; instances come only from inflate or bind, since the
 * constructor is private.
 */
public final class FloatWindowPrompterSettingViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind stores this same object in flRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind casts the root itself to LinearLayout, so this field and rootView
   * point to one view.
   */
  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView lineRecyclerView;

  /**
   * The three TextSeekBar fields use a custom type, so the layout must declare that exact view
   * type under each id or bind fails with ClassCastException.
   */
  @NonNull
  public final TextSeekBar seekBarAlpha;

  @NonNull
  public final TextSeekBar seekBarSpeed;

  @NonNull
  public final TextSeekBar seekBarTextSize;

  @NonNull
  public final RecyclerView textRecyclerView;

  @NonNull
  public final TextView tvAlpha;

  /**
   * tvCountdown0 through tvCountdown3 are four separate RoundTextViews; bind requires each one, so
   * the layout must keep all four ids.
   */
  @NonNull
  public final RoundTextView tvCountdown0;

  @NonNull
  public final RoundTextView tvCountdown1;

  @NonNull
  public final RoundTextView tvCountdown2;

  @NonNull
  public final RoundTextView tvCountdown3;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTextSize;

  /**
   * tvWh11, tvWh169 and tvWh43 are bound from tv_wh_1_1, tv_wh_16_9 and tv_wh_4_3 respectively.
   */
  @NonNull
  public final RoundTextView tvWh11;

  @NonNull
  public final RoundTextView tvWh169;

  @NonNull
  public final RoundTextView tvWh43;

  private FloatWindowPrompterSettingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flRoot, @NonNull ImageView ivClose,
      @NonNull RecyclerView lineRecyclerView, @NonNull TextSeekBar seekBarAlpha,
      @NonNull TextSeekBar seekBarSpeed, @NonNull TextSeekBar seekBarTextSize,
      @NonNull RecyclerView textRecyclerView, @NonNull TextView tvAlpha,
      @NonNull RoundTextView tvCountdown0, @NonNull RoundTextView tvCountdown1,
      @NonNull RoundTextView tvCountdown2, @NonNull RoundTextView tvCountdown3,
      @NonNull TextView tvSpeed, @NonNull TextView tvTextSize, @NonNull RoundTextView tvWh11,
      @NonNull RoundTextView tvWh169, @NonNull RoundTextView tvWh43) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.lineRecyclerView = lineRecyclerView;
    this.seekBarAlpha = seekBarAlpha;
    this.seekBarSpeed = seekBarSpeed;
    this.seekBarTextSize = seekBarTextSize;
    this.textRecyclerView = textRecyclerView;
    this.tvAlpha = tvAlpha;
    this.tvCountdown0 = tvCountdown0;
    this.tvCountdown1 = tvCountdown1;
    this.tvCountdown2 = tvCountdown2;
    this.tvCountdown3 = tvCountdown3;
    this.tvSpeed = tvSpeed;
    this.tvTextSize = tvTextSize;
    this.tvWh11 = tvWh11;
    this.tvWh169 = tvWh169;
    this.tvWh43 = tvWh43;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FloatWindowPrompterSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that the parent still supplies layout params, then adds the
   * root itself only when asked; attachToParent true with a null parent ends in a
   * NullPointerException at addView.
   */
  @NonNull
  public static FloatWindowPrompterSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_window_prompter_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowPrompterSettingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported below.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of another type fails with
      // ClassCastException rather than a missing-id error.
      LinearLayout flRoot = (LinearLayout) rootView;

      // Lookups run in this order, so when several views are absent the message names the earliest
      // here; for example, iv_close is reported before tv_wh_4_3.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_recycler_view;
      RecyclerView lineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lineRecyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar_alpha;
      // findChildViewById returns a generic type, so the cast happens at this assignment; a
      // non-TextSeekBar view under seek_bar_alpha throws ClassCastException here.
      TextSeekBar seekBarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlpha == null) {
        break missingId;
      }

      id = R.id.seek_bar_speed;
      TextSeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpeed == null) {
        break missingId;
      }

      id = R.id.seek_bar_text_size;
      TextSeekBar seekBarTextSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTextSize == null) {
        break missingId;
      }

      id = R.id.text_recycler_view;
      RecyclerView textRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (textRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_alpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tv_countdown_0;
      RoundTextView tvCountdown0 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown0 == null) {
        break missingId;
      }

      id = R.id.tv_countdown_1;
      RoundTextView tvCountdown1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown1 == null) {
        break missingId;
      }

      id = R.id.tv_countdown_2;
      RoundTextView tvCountdown2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown2 == null) {
        break missingId;
      }

      id = R.id.tv_countdown_3;
      RoundTextView tvCountdown3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown3 == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_text_size;
      TextView tvTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSize == null) {
        break missingId;
      }

      id = R.id.tv_wh_1_1;
      RoundTextView tvWh11 = ViewBindings.findChildViewById(rootView, id);
      if (tvWh11 == null) {
        break missingId;
      }

      id = R.id.tv_wh_16_9;
      RoundTextView tvWh169 = ViewBindings.findChildViewById(rootView, id);
      if (tvWh169 == null) {
        break missingId;
      }

      id = R.id.tv_wh_4_3;
      RoundTextView tvWh43 = ViewBindings.findChildViewById(rootView, id);
      if (tvWh43 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; rootView is cast again for the private
      // root field.
      return new FloatWindowPrompterSettingViewBinding((LinearLayout) rootView, flRoot, ivClose,
          lineRecyclerView, seekBarAlpha, seekBarSpeed, seekBarTextSize, textRecyclerView, tvAlpha,
          tvCountdown0, tvCountdown1, tvCountdown2, tvCountdown3, tvSpeed, tvTextSize, tvWh11,
          tvWh169, tvWh43);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName turns it
    // into a package:id/name string, and a missing iv_close gives a message ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers get no compile-time prompt to
    // handle a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
