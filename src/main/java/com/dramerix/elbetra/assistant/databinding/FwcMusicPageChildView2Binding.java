/*
 * Wraps an inflated fwc_music_page_child_view2 tree. The tree has a NestedScrollView root and
 * fourteen required children: a ColorGradientView, an ImageView, a LinearLayout, a RecyclerView, a
 * TextSeekBar and nine TextViews. The inflate overloads produce the tree and delegate to bind.
 * bind checks the children one by one in a fixed order and constructs the binding only after all
 * fourteen are found. If one is missing, bind throws a NullPointerException naming the first
 * absent id. Callers keep the returned object and read views from its public final fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.zenbetix.common.view.ColorGradientView;
import com.dramerix.elbetra.assistant.R;

/**
 * The constructor is private, so every instance is made by bind after all its null checks. Each
 * field is therefore set once and never null.
 */
public final class FwcMusicPageChildView2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ColorGradientView colorPicker;

  @NonNull
  public final ImageView ivToggleLyric;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextSeekBar seekBarVolume;

  @NonNull
  public final TextView tvLyricColor;

  @NonNull
  public final TextView tvLyricOne;

  @NonNull
  public final TextView tvLyricTwo;

  @NonNull
  public final TextView tvLyricVerticalOne;

  @NonNull
  public final TextView tvLyricVerticalTwo;

  @NonNull
  public final TextView tvPlayLoop;

  @NonNull
  public final TextView tvPlayNext;

  @NonNull
  public final TextView tvPlayOnce;

  @NonNull
  public final TextView tvVolume;

  /**
   * Parameters arrive in the same order bind looks the views up. Adding a view to the layout means
   * adding a field, a parameter, an assignment and a lookup in step.
   */
  private FwcMusicPageChildView2Binding(@NonNull NestedScrollView rootView,
      @NonNull ColorGradientView colorPicker, @NonNull ImageView ivToggleLyric,
      @NonNull LinearLayout llVolume, @NonNull RecyclerView recyclerView,
      @NonNull TextSeekBar seekBarVolume, @NonNull TextView tvLyricColor,
      @NonNull TextView tvLyricOne, @NonNull TextView tvLyricTwo,
      @NonNull TextView tvLyricVerticalOne, @NonNull TextView tvLyricVerticalTwo,
      @NonNull TextView tvPlayLoop, @NonNull TextView tvPlayNext, @NonNull TextView tvPlayOnce,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.ivToggleLyric = ivToggleLyric;
    this.llVolume = llVolume;
    this.recyclerView = recyclerView;
    this.seekBarVolume = seekBarVolume;
    this.tvLyricColor = tvLyricColor;
    this.tvLyricOne = tvLyricOne;
    this.tvLyricTwo = tvLyricTwo;
    this.tvLyricVerticalOne = tvLyricVerticalOne;
    this.tvLyricVerticalTwo = tvLyricVerticalTwo;
    this.tvPlayLoop = tvPlayLoop;
    this.tvPlayNext = tvPlayNext;
    this.tvPlayOnce = tvPlayOnce;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcMusicPageChildView2Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives a detached tree. The root's own layout attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcMusicPageChildView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only to build matching layout params. Attach is forced to false so
    // the inflated NestedScrollView itself is returned, and attaching happens below only when
    // requested.
    View root = inflater.inflate(R.layout.fwc_music_page_child_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcMusicPageChildView2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.color_picker;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // ColorGradientView fails with ClassCastException on assignment, not with the missing-view
      // exception.
      ColorGradientView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.iv_toggle_lyric;
      ImageView ivToggleLyric = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleLyric == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      // The TextSeekBar lookup likewise depends on the layout declaring that exact class, or a
      // subclass of it, under seek_bar_volume.
      TextSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.tv_lyric_color;
      TextView tvLyricColor = ViewBindings.findChildViewById(rootView, id);
      if (tvLyricColor == null) {
        break missingId;
      }

      id = R.id.tv_lyric_one;
      TextView tvLyricOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLyricOne == null) {
        break missingId;
      }

      // Example: if tv_lyric_two is the first absent view, the seven earlier lookups succeeded and
      // id now equals R.id.tv_lyric_two. The break then reports that id, and the six later views
      // are never searched.
      id = R.id.tv_lyric_two;
      TextView tvLyricTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLyricTwo == null) {
        break missingId;
      }

      id = R.id.tv_lyric_vertical_one;
      TextView tvLyricVerticalOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLyricVerticalOne == null) {
        break missingId;
      }

      id = R.id.tv_lyric_vertical_two;
      TextView tvLyricVerticalTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLyricVerticalTwo == null) {
        break missingId;
      }

      id = R.id.tv_play_loop;
      TextView tvPlayLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLoop == null) {
        break missingId;
      }

      id = R.id.tv_play_next;
      TextView tvPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNext == null) {
        break missingId;
      }

      id = R.id.tv_play_once;
      TextView tvPlayOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayOnce == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView. A different root type throws ClassCastException
      // here, after every child lookup has already passed.
      return new FwcMusicPageChildView2Binding((NestedScrollView) rootView, colorPicker,
          ivToggleLyric, llVolume, recyclerView, seekBarVolume, tvLyricColor, tvLyricOne, tvLyricTwo,
          tvLyricVerticalOne, tvLyricVerticalTwo, tvPlayLoop, tvPlayNext, tvPlayOnce, tvVolume);
    }
    // Runs only after a break. The exception message is the fixed prefix joined to the resource
    // name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
