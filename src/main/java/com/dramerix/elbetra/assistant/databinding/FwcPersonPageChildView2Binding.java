/*
 * Wraps the inflated fwc_person_page_child_view2 layout, whose root is a NestedScrollView, and
 * gives callers fourteen typed references to its children. A caller first inflates, or passes an
 * existing tree to bind. bind resolves every child by id before building the binding, so
 * construction either yields all references or fails with the name of the first missing view. The
 * only shared state is the set of final fields, fixed at construction.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class FwcPersonPageChildView2Binding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot typed as NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, final and non-null once bind has returned, because bind refuses
   * to construct until each lookup has succeeded.
   */
  @NonNull
  public final ImageView ivToggleProtect;

  @NonNull
  public final TextSeekBar seekBarColorMax;

  @NonNull
  public final TextSeekBar seekBarColorMin;

  @NonNull
  public final TextSeekBar seekBarStrength;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvColorMax;

  @NonNull
  public final TextView tvColorMaxName;

  @NonNull
  public final TextView tvColorMin;

  @NonNull
  public final TextView tvColorMinName;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvNor;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvStrength;

  /**
   * Stores the references without checking them; reachable only from bind, which has already done
   * the null checks.
   */
  private FwcPersonPageChildView2Binding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivToggleProtect, @NonNull TextSeekBar seekBarColorMax,
      @NonNull TextSeekBar seekBarColorMin, @NonNull TextSeekBar seekBarStrength,
      @NonNull TextView tvAi, @NonNull TextView tvBlue, @NonNull TextView tvColorMax,
      @NonNull TextView tvColorMaxName, @NonNull TextView tvColorMin,
      @NonNull TextView tvColorMinName, @NonNull TextView tvGreen, @NonNull TextView tvNor,
      @NonNull TextView tvRed, @NonNull TextView tvStrength) {
    this.rootView = rootView;
    this.ivToggleProtect = ivToggleProtect;
    this.seekBarColorMax = seekBarColorMax;
    this.seekBarColorMin = seekBarColorMin;
    this.seekBarStrength = seekBarStrength;
    this.tvAi = tvAi;
    this.tvBlue = tvBlue;
    this.tvColorMax = tvColorMax;
    this.tvColorMaxName = tvColorMaxName;
    this.tvColorMin = tvColorMin;
    this.tvColorMinName = tvColorMinName;
    this.tvGreen = tvGreen;
    this.tvNor = tvNor;
    this.tvRed = tvRed;
    this.tvStrength = tvStrength;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container. The returned root has no parent and no
   * container-derived layout params until the caller adds it.
   */
  @NonNull
  public static FwcPersonPageChildView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcPersonPageChildView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params that match parent while
    // still returning the layout root. The optional addView below then attaches that root, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.fwc_person_page_child_view2, parent, false);
    // A null parent combined with attachToParent true fails on this call, so attaching needs a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, or the cast at the constructor call throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static FwcPersonPageChildView2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id left in `id`.
    int id;
    missingId: {
      // Ids are assigned just before each lookup, so after a break the id variable holds the view
      // that was missing. Checks follow field order: with iv_toggle_protect and tv_red both
      // absent, iv_toggle_protect is reported.
      id = R.id.iv_toggle_protect;
      ImageView ivToggleProtect = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleProtect == null) {
        break missingId;
      }

      id = R.id.seek_bar_color_max;
      TextSeekBar seekBarColorMax = ViewBindings.findChildViewById(rootView, id);
      if (seekBarColorMax == null) {
        break missingId;
      }

      id = R.id.seek_bar_color_min;
      TextSeekBar seekBarColorMin = ViewBindings.findChildViewById(rootView, id);
      if (seekBarColorMin == null) {
        break missingId;
      }

      id = R.id.seek_bar_strength;
      TextSeekBar seekBarStrength = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStrength == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_blue;
      TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tv_color_max;
      TextView tvColorMax = ViewBindings.findChildViewById(rootView, id);
      if (tvColorMax == null) {
        break missingId;
      }

      id = R.id.tv_color_max_name;
      TextView tvColorMaxName = ViewBindings.findChildViewById(rootView, id);
      if (tvColorMaxName == null) {
        break missingId;
      }

      id = R.id.tv_color_min;
      TextView tvColorMin = ViewBindings.findChildViewById(rootView, id);
      if (tvColorMin == null) {
        break missingId;
      }

      id = R.id.tv_color_min_name;
      TextView tvColorMinName = ViewBindings.findChildViewById(rootView, id);
      if (tvColorMinName == null) {
        break missingId;
      }

      id = R.id.tv_green;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tv_nor;
      TextView tvNor = ViewBindings.findChildViewById(rootView, id);
      if (tvNor == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_strength;
      TextView tvStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvStrength == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. Any earlier break skips construction
      // entirely.
      return new FwcPersonPageChildView2Binding((NestedScrollView) rootView, ivToggleProtect,
          seekBarColorMax, seekBarColorMin, seekBarStrength, tvAi, tvBlue, tvColorMax,
          tvColorMaxName, tvColorMin, tvColorMinName, tvGreen, tvNor, tvRed, tvStrength);
    }
    // The resource name, for example package:id/tv_strength, makes the exception message readable.
    // The exception type is NullPointerException for every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
