/*
 * Builds typed references to fifty views of the activity_material_upload layout, whose root must
 * be a FrameLayout, so calling code reaches them as fields instead of repeated lookups. The
 * inflate overloads turn the layout resource into a view tree and hand its root to bind. bind
 * looks up each child view by id in a fixed order and passes the results to the private
 * constructor. It either returns a fully populated instance or throws, so no field of a returned
 * binding is ever null. getRoot then exposes the top FrameLayout to whoever places the tree on
 * screen.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

/**
 * Implements ViewBinding, whose contract here is only getRoot. Instances come solely from bind,
 * because the constructor is private.
 */
public final class ActivityMaterialUploadBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts the view it
   * receives to FrameLayout before storing it, so the layout root must be a FrameLayout or a
   * subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor. bind refuses to build
   * an instance if any lookup comes back null, so callers can use these fields without null checks
   * for the life of the binding.
   */
  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final CardView cvPreview1;

  @NonNull
  public final EditText etMaterialAmount;

  @NonNull
  public final EditText etMaterialName;

  /**
   * The view with id fl_choice_file must be a LinearLayout or a subclass. The generic lookup in
   * bind casts to this declared type, so any other class at that id fails with a
   * ClassCastException when bind runs.
   */
  @NonNull
  public final LinearLayout flChoiceFile;

  @NonNull
  public final FrameLayout flChoicePrice;

  @NonNull
  public final FrameLayout flMaterialType;

  @NonNull
  public final FrameLayout flSvgChoiceInfo;

  /**
   * The RoundFrameLayout, RoundLinearLayout and RoundTextView fields use classes from the flyco
   * roundview library. The layout must declare those classes, or subclasses, at the matching ids
   * for the casts in bind to succeed.
   */
  @NonNull
  public final RoundFrameLayout flSvgPre;

  @NonNull
  public final ImageView ivCheckAgree;

  @NonNull
  public final ImageView ivItemForward;

  @NonNull
  public final ImageView ivPreview1;

  @NonNull
  public final ImageView ivPreviewSvg;

  @NonNull
  public final LinearLayout llAccountDesc;

  @NonNull
  public final LinearLayout llAccountInput;

  @NonNull
  public final LinearLayout llFileHint;

  @NonNull
  public final LinearLayout llForward;

  @NonNull
  public final LinearLayout llForwardClose;

  @NonNull
  public final LinearLayout llForwardOpen;

  @NonNull
  public final RoundLinearLayout llMaterialTypeCoin;

  @NonNull
  public final LinearLayout llMaterialTypeDesc;

  @NonNull
  public final RoundLinearLayout llMaterialTypeFree;

  @NonNull
  public final RoundLinearLayout llMaterialTypeRmb;

  /**
   * Typed FrameLayout, so the view with id ll_preview_file_info must be a FrameLayout or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final FrameLayout llPreviewFileInfo;

  @NonNull
  public final LinearLayout llSvgHint;

  @NonNull
  public final LinearLayout llSvgPre;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final LinearLayout llTeamClose;

  @NonNull
  public final LinearLayout llTeamOpen;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llVip1;

  @NonNull
  public final LinearLayout llVip2;

  /**
   * Only the reference is held and no adapter is set here, so the caller must attach one before
   * this list shows any rows.
   */
  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvChoiceFile;

  @NonNull
  public final TextView tvFileHint1;

  @NonNull
  public final TextView tvFileHint2;

  @NonNull
  public final TextView tvFilePreHint1;

  @NonNull
  public final TextView tvFilePreHint2;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvLookRatio;

  @NonNull
  public final TextView tvMaterialAmountHint;

  /**
   * Typed AppCompatTextView rather than TextView, so the view found at tv_material_type_coin must
   * be an AppCompatTextView or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final AppCompatTextView tvMaterialTypeCoin;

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
  public final RoundTextView tvSvgaImageChoice;

  @NonNull
  public final RoundTextView tvUpload;

  /**
   * Every parameter is stored unchanged in the field of the same name. Many parameters share a
   * type, for example tvFileHint1 and tvFileHint2 are both TextView, so swapping two of them in
   * the positional call from bind would still compile yet wire the wrong views.
   */
  private ActivityMaterialUploadBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull CardView cvPreview1,
      @NonNull EditText etMaterialAmount, @NonNull EditText etMaterialName,
      @NonNull LinearLayout flChoiceFile, @NonNull FrameLayout flChoicePrice,
      @NonNull FrameLayout flMaterialType, @NonNull FrameLayout flSvgChoiceInfo,
      @NonNull RoundFrameLayout flSvgPre, @NonNull ImageView ivCheckAgree,
      @NonNull ImageView ivItemForward, @NonNull ImageView ivPreview1,
      @NonNull ImageView ivPreviewSvg, @NonNull LinearLayout llAccountDesc,
      @NonNull LinearLayout llAccountInput, @NonNull LinearLayout llFileHint,
      @NonNull LinearLayout llForward, @NonNull LinearLayout llForwardClose,
      @NonNull LinearLayout llForwardOpen, @NonNull RoundLinearLayout llMaterialTypeCoin,
      @NonNull LinearLayout llMaterialTypeDesc, @NonNull RoundLinearLayout llMaterialTypeFree,
      @NonNull RoundLinearLayout llMaterialTypeRmb, @NonNull FrameLayout llPreviewFileInfo,
      @NonNull LinearLayout llSvgHint, @NonNull LinearLayout llSvgPre, @NonNull LinearLayout llTeam,
      @NonNull LinearLayout llTeamClose, @NonNull LinearLayout llTeamOpen,
      @NonNull LinearLayout llVip, @NonNull LinearLayout llVip1, @NonNull LinearLayout llVip2,
      @NonNull RecyclerView rvPrice, @NonNull TextView tvAgreement, @NonNull TextView tvChoiceFile,
      @NonNull TextView tvFileHint1, @NonNull TextView tvFileHint2,
      @NonNull TextView tvFilePreHint1, @NonNull TextView tvFilePreHint2,
      @NonNull TextView tvFileSize, @NonNull TextView tvLookRatio,
      @NonNull TextView tvMaterialAmountHint, @NonNull AppCompatTextView tvMaterialTypeCoin,
      @NonNull AppCompatTextView tvMaterialTypeFree, @NonNull AppCompatTextView tvMaterialTypeRmb,
      @NonNull RoundTextView tvOpenPre, @NonNull RoundTextView tvOpenPre1,
      @NonNull RoundTextView tvPreChoice, @NonNull RoundTextView tvSvgaImageChoice,
      @NonNull RoundTextView tvUpload) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.cvPreview1 = cvPreview1;
    this.etMaterialAmount = etMaterialAmount;
    this.etMaterialName = etMaterialName;
    this.flChoiceFile = flChoiceFile;
    this.flChoicePrice = flChoicePrice;
    this.flMaterialType = flMaterialType;
    this.flSvgChoiceInfo = flSvgChoiceInfo;
    this.flSvgPre = flSvgPre;
    this.ivCheckAgree = ivCheckAgree;
    this.ivItemForward = ivItemForward;
    this.ivPreview1 = ivPreview1;
    this.ivPreviewSvg = ivPreviewSvg;
    this.llAccountDesc = llAccountDesc;
    this.llAccountInput = llAccountInput;
    this.llFileHint = llFileHint;
    this.llForward = llForward;
    this.llForwardClose = llForwardClose;
    this.llForwardOpen = llForwardOpen;
    this.llMaterialTypeCoin = llMaterialTypeCoin;
    this.llMaterialTypeDesc = llMaterialTypeDesc;
    this.llMaterialTypeFree = llMaterialTypeFree;
    this.llMaterialTypeRmb = llMaterialTypeRmb;
    this.llPreviewFileInfo = llPreviewFileInfo;
    this.llSvgHint = llSvgHint;
    this.llSvgPre = llSvgPre;
    this.llTeam = llTeam;
    this.llTeamClose = llTeamClose;
    this.llTeamOpen = llTeamOpen;
    this.llVip = llVip;
    this.llVip1 = llVip1;
    this.llVip2 = llVip2;
    this.rvPrice = rvPrice;
    this.tvAgreement = tvAgreement;
    this.tvChoiceFile = tvChoiceFile;
    this.tvFileHint1 = tvFileHint1;
    this.tvFileHint2 = tvFileHint2;
    this.tvFilePreHint1 = tvFilePreHint1;
    this.tvFilePreHint2 = tvFilePreHint2;
    this.tvFileSize = tvFileSize;
    this.tvLookRatio = tvLookRatio;
    this.tvMaterialAmountHint = tvMaterialAmountHint;
    this.tvMaterialTypeCoin = tvMaterialTypeCoin;
    this.tvMaterialTypeFree = tvMaterialTypeFree;
    this.tvMaterialTypeRmb = tvMaterialTypeRmb;
    this.tvOpenPre = tvOpenPre;
    this.tvOpenPre1 = tvOpenPre1;
    this.tvPreChoice = tvPreChoice;
    this.tvSvgaImageChoice = tvSvgaImageChoice;
    this.tvUpload = tvUpload;
  }

  /**
   * Returns the same FrameLayout that bind received, so getRoot().findViewById reaches the same
   * views that the fields hold.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater has no parent to build layout params from, so the root element's layout
   * attributes are not turned into params at this point.
   */
  @NonNull
  public static ActivityMaterialUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always called with false on purpose. The parent, when given, is still used
   * to build the root's layout params. bind then runs on the inflated root itself rather than on
   * the parent, which passing true would have returned.
   */
  @NonNull
  public static ActivityMaterialUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_material_upload, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs. Attaching happens before bind, so if a lookup then
    // fails, the exception is thrown with the inflated tree already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all fifty ids, since findChildViewById searches the children
   * of rootView and their descendants. Lookups run in field order, so only the first missing id is
   * reported even when several are absent.
   */
  @NonNull
  public static ActivityMaterialUploadBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block rather than a loop. Each break jumps past the return to the error path and
    // skips every remaining lookup, while the block can never finish normally because it ends in
    // return.
    missingId: {
      // id is assigned before each search, never after, so at any break it names the lookup that
      // just failed. Worked example: if comm_title_view and cv_preview1 are found but
      // et_material_amount is not, id equals R.id.et_material_amount at the break, and the message
      // names that entry.
      id = R.id.comm_title_view;
      // The result type is inferred from the local variable, so the cast to CommTitleView happens
      // here. A view of another class at this id throws ClassCastException instead of taking the
      // missing-view path.
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.cv_preview1;
      CardView cvPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (cvPreview1 == null) {
        break missingId;
      }

      id = R.id.et_material_amount;
      EditText etMaterialAmount = ViewBindings.findChildViewById(rootView, id);
      if (etMaterialAmount == null) {
        break missingId;
      }

      id = R.id.et_material_name;
      EditText etMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (etMaterialName == null) {
        break missingId;
      }

      id = R.id.fl_choice_file;
      LinearLayout flChoiceFile = ViewBindings.findChildViewById(rootView, id);
      if (flChoiceFile == null) {
        break missingId;
      }

      id = R.id.fl_choice_price;
      FrameLayout flChoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (flChoicePrice == null) {
        break missingId;
      }

      id = R.id.fl_material_type;
      FrameLayout flMaterialType = ViewBindings.findChildViewById(rootView, id);
      if (flMaterialType == null) {
        break missingId;
      }

      id = R.id.fl_svg_choice_info;
      FrameLayout flSvgChoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (flSvgChoiceInfo == null) {
        break missingId;
      }

      id = R.id.fl_svg_pre;
      RoundFrameLayout flSvgPre = ViewBindings.findChildViewById(rootView, id);
      if (flSvgPre == null) {
        break missingId;
      }

      id = R.id.iv_check_agree;
      ImageView ivCheckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAgree == null) {
        break missingId;
      }

      id = R.id.iv_item_forward;
      ImageView ivItemForward = ViewBindings.findChildViewById(rootView, id);
      if (ivItemForward == null) {
        break missingId;
      }

      id = R.id.iv_preview1;
      ImageView ivPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview1 == null) {
        break missingId;
      }

      id = R.id.iv_preview_svg;
      ImageView ivPreviewSvg = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewSvg == null) {
        break missingId;
      }

      id = R.id.ll_account_desc;
      LinearLayout llAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDesc == null) {
        break missingId;
      }

      id = R.id.ll_account_input;
      LinearLayout llAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (llAccountInput == null) {
        break missingId;
      }

      id = R.id.ll_file_hint;
      LinearLayout llFileHint = ViewBindings.findChildViewById(rootView, id);
      if (llFileHint == null) {
        break missingId;
      }

      id = R.id.ll_forward;
      LinearLayout llForward = ViewBindings.findChildViewById(rootView, id);
      if (llForward == null) {
        break missingId;
      }

      id = R.id.ll_forward_close;
      LinearLayout llForwardClose = ViewBindings.findChildViewById(rootView, id);
      if (llForwardClose == null) {
        break missingId;
      }

      id = R.id.ll_forward_open;
      LinearLayout llForwardOpen = ViewBindings.findChildViewById(rootView, id);
      if (llForwardOpen == null) {
        break missingId;
      }

      id = R.id.ll_material_type_coin;
      RoundLinearLayout llMaterialTypeCoin = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialTypeCoin == null) {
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

      id = R.id.ll_svg_hint;
      LinearLayout llSvgHint = ViewBindings.findChildViewById(rootView, id);
      if (llSvgHint == null) {
        break missingId;
      }

      id = R.id.ll_svg_pre;
      LinearLayout llSvgPre = ViewBindings.findChildViewById(rootView, id);
      if (llSvgPre == null) {
        break missingId;
      }

      id = R.id.ll_team;
      LinearLayout llTeam = ViewBindings.findChildViewById(rootView, id);
      if (llTeam == null) {
        break missingId;
      }

      id = R.id.ll_team_close;
      LinearLayout llTeamClose = ViewBindings.findChildViewById(rootView, id);
      if (llTeamClose == null) {
        break missingId;
      }

      id = R.id.ll_team_open;
      LinearLayout llTeamOpen = ViewBindings.findChildViewById(rootView, id);
      if (llTeamOpen == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.ll_vip1;
      LinearLayout llVip1 = ViewBindings.findChildViewById(rootView, id);
      if (llVip1 == null) {
        break missingId;
      }

      id = R.id.ll_vip2;
      LinearLayout llVip2 = ViewBindings.findChildViewById(rootView, id);
      if (llVip2 == null) {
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

      id = R.id.tv_choice_file;
      TextView tvChoiceFile = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceFile == null) {
        break missingId;
      }

      id = R.id.tv_file_hint1;
      TextView tvFileHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFileHint1 == null) {
        break missingId;
      }

      id = R.id.tv_file_hint2;
      TextView tvFileHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFileHint2 == null) {
        break missingId;
      }

      id = R.id.tv_file_pre_hint1;
      TextView tvFilePreHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePreHint1 == null) {
        break missingId;
      }

      // The id spelled tv_file__pre_hint2 fills the field tvFilePreHint2. If the layout's id is
      // renamed, this R.id reference no longer exists and the build fails, so the two must be kept
      // in step.
      id = R.id.tv_file__pre_hint2;
      TextView tvFilePreHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePreHint2 == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_look_ratio;
      TextView tvLookRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvLookRatio == null) {
        break missingId;
      }

      id = R.id.tv_material_amount_hint;
      TextView tvMaterialAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_material_type_coin;
      AppCompatTextView tvMaterialTypeCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTypeCoin == null) {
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

      id = R.id.tv_svga_image_choice;
      RoundTextView tvSvgaImageChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvSvgaImageChoice == null) {
        break missingId;
      }

      // The last lookup. Its failure is reported only after forty-nine searches have succeeded,
      // because the order of the lookups decides which id the message names.
      id = R.id.tv_upload;
      RoundTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when all fifty lookups have succeeded. The lookups never check the root's own
      // class, so calling bind on a tree whose root is not a FrameLayout throws ClassCastException
      // here, after all the searches have run.
      return new ActivityMaterialUploadBinding((FrameLayout) rootView, commTitleView, cvPreview1,
          etMaterialAmount, etMaterialName, flChoiceFile, flChoicePrice, flMaterialType,
          flSvgChoiceInfo, flSvgPre, ivCheckAgree, ivItemForward, ivPreview1, ivPreviewSvg,
          llAccountDesc, llAccountInput, llFileHint, llForward, llForwardClose, llForwardOpen,
          llMaterialTypeCoin, llMaterialTypeDesc, llMaterialTypeFree, llMaterialTypeRmb,
          llPreviewFileInfo, llSvgHint, llSvgPre, llTeam, llTeamClose, llTeamOpen, llVip, llVip1,
          llVip2, rvPrice, tvAgreement, tvChoiceFile, tvFileHint1, tvFileHint2, tvFilePreHint1,
          tvFilePreHint2, tvFileSize, tvLookRatio, tvMaterialAmountHint, tvMaterialTypeCoin,
          tvMaterialTypeFree, tvMaterialTypeRmb, tvOpenPre, tvOpenPre1, tvPreChoice,
          tvSvgaImageChoice, tvUpload);
    }
    // Converts the numeric id back to its resource name, of the form package:id/entry, which is
    // far easier to trace in a crash report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; for example, it ends in id/tv_upload
    // when only the last lookup fails. No partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
