/*
 * Turns the `activity_material_upload_course` layout into one object whose final fields point at
 * its views, each typed as the class that layout uses. Both `inflate` overloads inflate the layout
 * and then hand its root to `bind`. `bind` looks up every required view by id and passes the
 * results to the private constructor. If a lookup finds nothing, `bind` throws instead, naming the
 * first id that failed. The object keeps no other state, and its fields are set once.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

/**
 * Instances come only from `bind`, because the constructor is private. So every instance holds a
 * non-null reference for each field, all taken from the same inflated tree.
 */
public final class ActivityMaterialUploadCourseBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by `getRoot`. `bind` casts the passed view to
   * `FrameLayout`, so the layout's top element must be a `FrameLayout` or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field's declared class must match the view's class in the layout, or a supertype
   * of it. The lookup result is cast to this type when it is assigned in `bind`, so a mismatch
   * fails there with a `ClassCastException`.
   */
  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etMaterialDesc;

  @NonNull
  public final EditText etMaterialName;

  @NonNull
  public final RoundFrameLayout flChoiceFile;

  @NonNull
  public final RoundFrameLayout flChoiceFile2;

  @NonNull
  public final LinearLayout flChoicePrice;

  @NonNull
  public final FrameLayout flMaterialType;

  @NonNull
  public final ImageView ivCheckAgree;

  @NonNull
  public final ImageView ivChoiceImage;

  @NonNull
  public final ImageView ivItemForward;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivPreview1;

  @NonNull
  public final ImageView ivVideoFlag;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final RoundLinearLayout llFileHint;

  @NonNull
  public final LinearLayout llFileHintVideo;

  @NonNull
  public final LinearLayout llMaterialDesc;

  @NonNull
  public final LinearLayout llMaterialTypeDesc;

  @NonNull
  public final RoundLinearLayout llMaterialTypeFree;

  @NonNull
  public final RoundLinearLayout llMaterialTypeRmb;

  @NonNull
  public final FrameLayout llPreviewFileInfo;

  @NonNull
  public final FrameLayout llPreviewFileVideo;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvMaterialTag;

  @NonNull
  public final AppCompatTextView tvMaterialTypeFree;

  @NonNull
  public final AppCompatTextView tvMaterialTypeRmb;

  @NonNull
  public final RoundTextView tvOpenPre;

  @NonNull
  public final RoundTextView tvOpenPre1;

  @NonNull
  public final RoundTextView tvPreChoice;

  @NonNull
  public final RoundTextView tvPreChoice2;

  @NonNull
  public final RoundTextView tvUpload;

  /**
   * Takes the root followed by every view in the same order as the fields. `bind` has already
   * checked each one for null, so this constructor only stores the references.
   */
  private ActivityMaterialUploadCourseBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EditText etMaterialDesc,
      @NonNull EditText etMaterialName, @NonNull RoundFrameLayout flChoiceFile,
      @NonNull RoundFrameLayout flChoiceFile2, @NonNull LinearLayout flChoicePrice,
      @NonNull FrameLayout flMaterialType, @NonNull ImageView ivCheckAgree,
      @NonNull ImageView ivChoiceImage, @NonNull ImageView ivItemForward,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivPreview1,
      @NonNull ImageView ivVideoFlag, @NonNull LinearLayout llDesc,
      @NonNull RoundLinearLayout llFileHint, @NonNull LinearLayout llFileHintVideo,
      @NonNull LinearLayout llMaterialDesc, @NonNull LinearLayout llMaterialTypeDesc,
      @NonNull RoundLinearLayout llMaterialTypeFree, @NonNull RoundLinearLayout llMaterialTypeRmb,
      @NonNull FrameLayout llPreviewFileInfo, @NonNull FrameLayout llPreviewFileVideo,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvPrice, @NonNull TextView tvAgreement,
      @NonNull TextView tvMaterialTag, @NonNull AppCompatTextView tvMaterialTypeFree,
      @NonNull AppCompatTextView tvMaterialTypeRmb, @NonNull RoundTextView tvOpenPre,
      @NonNull RoundTextView tvOpenPre1, @NonNull RoundTextView tvPreChoice,
      @NonNull RoundTextView tvPreChoice2, @NonNull RoundTextView tvUpload) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.etMaterialDesc = etMaterialDesc;
    this.etMaterialName = etMaterialName;
    this.flChoiceFile = flChoiceFile;
    this.flChoiceFile2 = flChoiceFile2;
    this.flChoicePrice = flChoicePrice;
    this.flMaterialType = flMaterialType;
    this.ivCheckAgree = ivCheckAgree;
    this.ivChoiceImage = ivChoiceImage;
    this.ivItemForward = ivItemForward;
    this.ivItemImage = ivItemImage;
    this.ivPreview1 = ivPreview1;
    this.ivVideoFlag = ivVideoFlag;
    this.llDesc = llDesc;
    this.llFileHint = llFileHint;
    this.llFileHintVideo = llFileHintVideo;
    this.llMaterialDesc = llMaterialDesc;
    this.llMaterialTypeDesc = llMaterialTypeDesc;
    this.llMaterialTypeFree = llMaterialTypeFree;
    this.llMaterialTypeRmb = llMaterialTypeRmb;
    this.llPreviewFileInfo = llPreviewFileInfo;
    this.llPreviewFileVideo = llPreviewFileVideo;
    this.rvImage = rvImage;
    this.rvPrice = rvPrice;
    this.tvAgreement = tvAgreement;
    this.tvMaterialTag = tvMaterialTag;
    this.tvMaterialTypeFree = tvMaterialTypeFree;
    this.tvMaterialTypeRmb = tvMaterialTypeRmb;
    this.tvOpenPre = tvOpenPre;
    this.tvOpenPre1 = tvOpenPre1;
    this.tvPreChoice = tvPreChoice;
    this.tvPreChoice2 = tvPreChoice2;
    this.tvUpload = tvUpload;
  }

  /**
   * Returns the same `rootView` on every call, as the `ViewBinding` interface requires. Views
   * reached through the public fields are descendants of this root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachment off, so the root comes back unattached. With no parent,
   * the inflater has nothing to build layout params from, so the root's own `layout_*` attributes
   * are not resolved here.
   */
  @NonNull
  public static ActivityMaterialUploadCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is passed to the inflater with `attachToParent` false, and the view is
   * added to it afterwards. When `attachToParent` is true, `parent` must be non-null, because
   * `addView` is called on it.
   */
  @NonNull
  public static ActivityMaterialUploadCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here because `LayoutInflater.inflate` returns the parent instead of
    // the new view when it attaches. Inflating detached keeps `root` as the layout's own top view,
    // which is what `bind` needs. The parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_material_upload_course, parent, false);
    if (attachToParent) {
      // The root is added at the end of the parent's children with the layout params the inflater
      // created from the parent.
      parent.addView(root);
    }
    // Binding runs only after any attachment, so a missing view throws while the root is already
    // inside `parent`.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be the root of this layout, which is a `FrameLayout`. The result
   * is never null. A missing view causes a `NullPointerException`, and a view of the wrong class
   * causes a `ClassCastException`.
   */
  @NonNull
  public static ActivityMaterialUploadCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // A labeled block acts as an early exit. Any failed lookup jumps past the `return` to the
    // error path after the block. Reaching the end of the block normally is impossible, because it
    // ends in `return`.
    missingId: {
      id = R.id.comm_title_view;
      // `ViewBindings.findChildViewById` searches the children of `rootView` for the id and
      // returns null when none matches. The generic result is cast to the declared type on
      // assignment.
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of the resource id names. Only the first failure is
      // reported. For example, if both `iv_preview1` and `tv_upload` are absent, the message names
      // `iv_preview1` because its check runs first.
      id = R.id.et_material_desc;
      EditText etMaterialDesc = ViewBindings.findChildViewById(rootView, id);
      if (etMaterialDesc == null) {
        break missingId;
      }

      id = R.id.et_material_name;
      EditText etMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (etMaterialName == null) {
        break missingId;
      }

      id = R.id.fl_choice_file;
      RoundFrameLayout flChoiceFile = ViewBindings.findChildViewById(rootView, id);
      if (flChoiceFile == null) {
        break missingId;
      }

      id = R.id.fl_choice_file2;
      RoundFrameLayout flChoiceFile2 = ViewBindings.findChildViewById(rootView, id);
      if (flChoiceFile2 == null) {
        break missingId;
      }

      id = R.id.fl_choice_price;
      LinearLayout flChoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (flChoicePrice == null) {
        break missingId;
      }

      id = R.id.fl_material_type;
      FrameLayout flMaterialType = ViewBindings.findChildViewById(rootView, id);
      if (flMaterialType == null) {
        break missingId;
      }

      id = R.id.iv_check_agree;
      ImageView ivCheckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAgree == null) {
        break missingId;
      }

      id = R.id.iv_choice_image;
      ImageView ivChoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceImage == null) {
        break missingId;
      }

      id = R.id.iv_item_forward;
      ImageView ivItemForward = ViewBindings.findChildViewById(rootView, id);
      if (ivItemForward == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_preview1;
      ImageView ivPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview1 == null) {
        break missingId;
      }

      id = R.id.iv_video_flag;
      ImageView ivVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFlag == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_file_hint;
      RoundLinearLayout llFileHint = ViewBindings.findChildViewById(rootView, id);
      if (llFileHint == null) {
        break missingId;
      }

      id = R.id.ll_file_hint_video;
      LinearLayout llFileHintVideo = ViewBindings.findChildViewById(rootView, id);
      if (llFileHintVideo == null) {
        break missingId;
      }

      id = R.id.ll_material_desc;
      LinearLayout llMaterialDesc = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialDesc == null) {
        break missingId;
      }

      id = R.id.ll_material_type_desc;
      LinearLayout llMaterialTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialTypeDesc == null) {
        break missingId;
      }

      id = R.id.ll_material_type_free;
      RoundLinearLayout llMaterialTypeFree = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialTypeFree == null) {
        break missingId;
      }

      id = R.id.ll_material_type_rmb;
      RoundLinearLayout llMaterialTypeRmb = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialTypeRmb == null) {
        break missingId;
      }

      id = R.id.ll_preview_file_info;
      FrameLayout llPreviewFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewFileInfo == null) {
        break missingId;
      }

      id = R.id.ll_preview_file_video;
      FrameLayout llPreviewFileVideo = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewFileVideo == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_material_tag;
      TextView tvMaterialTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTag == null) {
        break missingId;
      }

      id = R.id.tv_material_type_free;
      AppCompatTextView tvMaterialTypeFree = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTypeFree == null) {
        break missingId;
      }

      id = R.id.tv_material_type_rmb;
      AppCompatTextView tvMaterialTypeRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTypeRmb == null) {
        break missingId;
      }

      id = R.id.tv_open_pre;
      RoundTextView tvOpenPre = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPre == null) {
        break missingId;
      }

      id = R.id.tv_open_pre1;
      RoundTextView tvOpenPre1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPre1 == null) {
        break missingId;
      }

      id = R.id.tv_pre_choice;
      RoundTextView tvPreChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreChoice == null) {
        break missingId;
      }

      id = R.id.tv_pre_choice2;
      RoundTextView tvPreChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreChoice2 == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      RoundTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast of `rootView` happens only here, after all thirty-three child lookups have
      // succeeded. If the root is not a `FrameLayout`, the exception comes from this line, not
      // from a lookup.
      return new ActivityMaterialUploadCourseBinding((FrameLayout) rootView, commTitleView,
          etMaterialDesc, etMaterialName, flChoiceFile, flChoiceFile2, flChoicePrice, flMaterialType,
          ivCheckAgree, ivChoiceImage, ivItemForward, ivItemImage, ivPreview1, ivVideoFlag, llDesc,
          llFileHint, llFileHintVideo, llMaterialDesc, llMaterialTypeDesc, llMaterialTypeFree,
          llMaterialTypeRmb, llPreviewFileInfo, llPreviewFileVideo, rvImage, rvPrice, tvAgreement,
          tvMaterialTag, tvMaterialTypeFree, tvMaterialTypeRmb, tvOpenPre, tvOpenPre1, tvPreChoice,
          tvPreChoice2, tvUpload);
    }
    // `getResourceName` turns the integer id held in `id` into its `package:type/entry` form. For
    // example, a missing `tv_upload` gives `com.dramerix.elbetra.assistant:id/tv_upload`. This
    // works because each id comes from this app's `R` class, and `id` always holds the id of the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends `bind`, so callers never get a partly filled binding. The message is the
    // fixed prefix followed directly by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
