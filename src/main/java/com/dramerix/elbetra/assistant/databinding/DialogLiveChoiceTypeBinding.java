/*
 * Holds typed references to the views of the dialog_live_choice_type layout, so callers can use
 * fields instead of repeated id lookups. An instance comes from inflate, which builds the view
 * tree from that layout resource, or from bind, which works on a tree that already exists. Both
 * paths end in bind. bind looks up twenty-nine child views by id in a fixed order, then either
 * passes them all to the private constructor or throws on the first one that is absent. Once
 * built, the object never changes, and its root is the FrameLayout that was handed to bind.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout through
 * getRoot.
 */
public final class DialogLiveChoiceTypeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as FrameLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and is set once by the private constructor, and bind calls
   * that constructor only after each lookup has returned non-null, so none of these fields is ever
   * null.
   */
  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  /**
   * Only three line views exist, numbered 2 to 4, so there is no line1 field to match the four
   * choice rows.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * The layout repeats one row four times: llChoice1 to llChoice4 are the row containers, and each
   * row n also has ivImagen, tvNamen with its two flag views, and tvDescn.
   */
  @NonNull
  public final LinearLayout llChoice1;

  @NonNull
  public final LinearLayout llChoice2;

  @NonNull
  public final LinearLayout llChoice3;

  @NonNull
  public final LinearLayout llChoice4;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvName1;

  /**
   * The flag fields are typed RoundTextView rather than TextView, so if the view at one of these
   * ids is of another class, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundTextView tvName1Flag1;

  @NonNull
  public final RoundTextView tvName1Flag2;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final RoundTextView tvName2Flag1;

  @NonNull
  public final RoundTextView tvName2Flag2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final RoundTextView tvName3Flag1;

  @NonNull
  public final RoundTextView tvName3Flag2;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final RoundTextView tvName4Flag1;

  @NonNull
  public final RoundTextView tvName4Flag2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; the parameters follow the same order in
   * which bind finds the views.
   */
  private DialogLiveChoiceTypeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull ImageView ivImage4, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull LinearLayout llChoice1, @NonNull LinearLayout llChoice2,
      @NonNull LinearLayout llChoice3, @NonNull LinearLayout llChoice4, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull TextView tvDesc3, @NonNull TextView tvDesc4,
      @NonNull TextView tvName1, @NonNull RoundTextView tvName1Flag1,
      @NonNull RoundTextView tvName1Flag2, @NonNull TextView tvName2,
      @NonNull RoundTextView tvName2Flag1, @NonNull RoundTextView tvName2Flag2,
      @NonNull TextView tvName3, @NonNull RoundTextView tvName3Flag1,
      @NonNull RoundTextView tvName3Flag2, @NonNull TextView tvName4,
      @NonNull RoundTextView tvName4Flag1, @NonNull RoundTextView tvName4Flag2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llChoice1 = llChoice1;
    this.llChoice2 = llChoice2;
    this.llChoice3 = llChoice3;
    this.llChoice4 = llChoice4;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvName1 = tvName1;
    this.tvName1Flag1 = tvName1Flag1;
    this.tvName1Flag2 = tvName1Flag2;
    this.tvName2 = tvName2;
    this.tvName2Flag1 = tvName2Flag1;
    this.tvName2Flag2 = tvName2Flag2;
    this.tvName3 = tvName3;
    this.tvName3Flag1 = tvName3Flag1;
    this.tvName3Flag2 = tvName3Flag2;
    this.tvName4 = tvName4;
    this.tvName4Flag1 = tvName4Flag1;
    this.tvName4Flag2 = tvName4Flag2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view passed to bind, so after inflate this is the freshly inflated layout root,
    // not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static DialogLiveChoiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies layout params and
    // the returned root stays the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_live_choice_type, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChoiceTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, when a break leaves the block, it holds the
      // id of the view that failed.
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.iv_image4;
      ImageView ivImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage4 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll_choice_1;
      LinearLayout llChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (llChoice1 == null) {
        break missingId;
      }

      id = R.id.ll_choice_2;
      LinearLayout llChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (llChoice2 == null) {
        break missingId;
      }

      id = R.id.ll_choice_3;
      LinearLayout llChoice3 = ViewBindings.findChildViewById(rootView, id);
      if (llChoice3 == null) {
        break missingId;
      }

      id = R.id.ll_choice_4;
      LinearLayout llChoice4 = ViewBindings.findChildViewById(rootView, id);
      if (llChoice4 == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc4;
      TextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name1_flag1;
      RoundTextView tvName1Flag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1Flag1 == null) {
        break missingId;
      }

      id = R.id.tv_name1_flag2;
      RoundTextView tvName1Flag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1Flag2 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name2_flag1;
      RoundTextView tvName2Flag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2Flag1 == null) {
        break missingId;
      }

      id = R.id.tv_name2_flag2;
      RoundTextView tvName2Flag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2Flag2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_name3_flag1;
      RoundTextView tvName3Flag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3Flag1 == null) {
        break missingId;
      }

      id = R.id.tv_name3_flag2;
      RoundTextView tvName3Flag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3Flag2 == null) {
        break missingId;
      }

      id = R.id.tv_name4;
      TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.tv_name4_flag1;
      RoundTextView tvName4Flag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4Flag1 == null) {
        break missingId;
      }

      id = R.id.tv_name4_flag2;
      RoundTextView tvName4Flag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4Flag2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is reached only after all twenty-nine lookups succeed, so a tree whose root is
      // not a FrameLayout throws ClassCastException here, not a missing-view error.
      return new DialogLiveChoiceTypeBinding((FrameLayout) rootView, ivDialogClose, ivImage1,
          ivImage2, ivImage3, ivImage4, line2, line3, line4, llChoice1, llChoice2, llChoice3,
          llChoice4, tvDesc1, tvDesc2, tvDesc3, tvDesc4, tvName1, tvName1Flag1, tvName1Flag2,
          tvName2, tvName2Flag1, tvName2Flag2, tvName3, tvName3Flag1, tvName3Flag2, tvName4,
          tvName4Flag1, tvName4Flag2, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/tv_title when only that view is absent: the twenty-eight earlier lookups pass and the
    // last one breaks with id still set to R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
