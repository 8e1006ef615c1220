/*
 * Turns the material-upload layout into a single object holding typed references to its views, so
 * screen code can reach each one without looking it up again. Either inflate overload builds the
 * view tree from the layout resource and hands its root to bind. bind looks up each required id
 * beneath that root in a fixed order, stops at the first one that is absent, and otherwise passes
 * every view to the private constructor. Callers need an instance from inflate or bind before
 * touching any field, and getRoot gives the view to place on screen.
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
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

/**
 * Instances come only from bind, directly or through inflate, so every field is set and non-null
 * once a caller has one. The object adds no listeners, text or adapters of its own; all behaviour
 * of these views must be wired up by the code that holds the binding.
 */
public final class ActivityMaterialUploadModuleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; unlike the public fields it is not found by id,
   * and getRoot is the only way to reach it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and points at the view bind found for the matching id, so it stays
   * valid as long as that view tree is in use; reassigning views means creating a new binding.
   */
  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etMaterialAmount;

  @NonNull
  public final EditText etMaterialDesc;

  @NonNull
  public final EditText etMaterialName;

  @NonNull
  public final FrameLayout flChoiceFile;

  @NonNull
  public final FrameLayout flChoicePrice;

  @NonNull
  public final FrameLayout flMaterialType;

  @NonNull
  public final ImageView ivCheckAgree;

  @NonNull
  public final ImageView ivItemForward;

  @NonNull
  public final ImageView ivPreviewVideo;

  @NonNull
  public final LinearLayout llAccountDesc;

  @NonNull
  public final LinearLayout llAccountInput;

  @NonNull
  public final LinearLayout llCloseEdit;

  @NonNull
  public final LinearLayout llForward;

  @NonNull
  public final LinearLayout llForwardClose;

  @NonNull
  public final LinearLayout llForwardOpen;

  @NonNull
  public final RoundLinearLayout llHint;

  @NonNull
  public final LinearLayout llMaterialDesc;

  @NonNull
  public final LinearLayout llMaterialOpenEdit;

  @NonNull
  public final RoundLinearLayout llMaterialTypeCoin;

  @NonNull
  public final LinearLayout llMaterialTypeDesc;

  @NonNull
  public final RoundLinearLayout llMaterialTypeFree;

  @NonNull
  public final RoundLinearLayout llMaterialTypeRmb;

  @NonNull
  public final RoundLinearLayout llModule;

  @NonNull
  public final RoundLinearLayout llModulePre;

  @NonNull
  public final LinearLayout llOpenEdit;

  @NonNull
  public final RoundLinearLayout llPreHint;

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
   * bind only finds this list and does not configure it; whoever uses the binding must attach a
   * layout manager and an adapter before it shows any items.
   */
  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final RoundTextView tvChoice;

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
  public final TextView tvMaterialAmountHint;

  /**
   * The declared class of each field is what the lookup in bind casts to, so changing a widget's
   * class in the layout without changing the field type here makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvMaterialTypeCoin;

  @NonNull
  public final TextView tvMaterialTypeDesc;

  @NonNull
  public final AppCompatTextView tvMaterialTypeFree;

  @NonNull
  public final AppCompatTextView tvMaterialTypeRmb;

  @NonNull
  public final TextView tvModuleCount;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final RoundTextView tvOpenPre;

  @NonNull
  public final RoundTextView tvPreChoice;

  @NonNull
  public final RoundTextView tvUpload;

  /**
   * Private so that bind is the single entry point and the non-null promise on every parameter
   * holds; the argument order must match the call in bind exactly, since many parameters share a
   * type and a swap would still compile.
   */
  private ActivityMaterialUploadModuleBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EditText etMaterialAmount,
      @NonNull EditText etMaterialDesc, @NonNull EditText etMaterialName,
      @NonNull FrameLayout flChoiceFile, @NonNull FrameLayout flChoicePrice,
      @NonNull FrameLayout flMaterialType, @NonNull ImageView ivCheckAgree,
      @NonNull ImageView ivItemForward, @NonNull ImageView ivPreviewVideo,
      @NonNull LinearLayout llAccountDesc, @NonNull LinearLayout llAccountInput,
      @NonNull LinearLayout llCloseEdit, @NonNull LinearLayout llForward,
      @NonNull LinearLayout llForwardClose, @NonNull LinearLayout llForwardOpen,
      @NonNull RoundLinearLayout llHint, @NonNull LinearLayout llMaterialDesc,
      @NonNull LinearLayout llMaterialOpenEdit, @NonNull RoundLinearLayout llMaterialTypeCoin,
      @NonNull LinearLayout llMaterialTypeDesc, @NonNull RoundLinearLayout llMaterialTypeFree,
      @NonNull RoundLinearLayout llMaterialTypeRmb, @NonNull RoundLinearLayout llModule,
      @NonNull RoundLinearLayout llModulePre, @NonNull LinearLayout llOpenEdit,
      @NonNull RoundLinearLayout llPreHint, @NonNull LinearLayout llTeam,
      @NonNull LinearLayout llTeamClose, @NonNull LinearLayout llTeamOpen,
      @NonNull LinearLayout llVip, @NonNull LinearLayout llVip1, @NonNull LinearLayout llVip2,
      @NonNull RecyclerView rvPrice, @NonNull TextView tvAgreement, @NonNull RoundTextView tvChoice,
      @NonNull TextView tvFileHint1, @NonNull TextView tvFileHint2,
      @NonNull TextView tvFilePreHint1, @NonNull TextView tvFilePreHint2,
      @NonNull TextView tvFileSize, @NonNull TextView tvMaterialAmountHint,
      @NonNull AppCompatTextView tvMaterialTypeCoin, @NonNull TextView tvMaterialTypeDesc,
      @NonNull AppCompatTextView tvMaterialTypeFree, @NonNull AppCompatTextView tvMaterialTypeRmb,
      @NonNull TextView tvModuleCount, @NonNull TextView tvModuleName,
      @NonNull RoundTextView tvOpenPre, @NonNull RoundTextView tvPreChoice,
      @NonNull RoundTextView tvUpload) {
    // Plain assignments with no checks; the constructor relies on bind having already rejected
    // every null lookup.
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.etMaterialAmount = etMaterialAmount;
    this.etMaterialDesc = etMaterialDesc;
    this.etMaterialName = etMaterialName;
    this.flChoiceFile = flChoiceFile;
    this.flChoicePrice = flChoicePrice;
    this.flMaterialType = flMaterialType;
    this.ivCheckAgree = ivCheckAgree;
    this.ivItemForward = ivItemForward;
    this.ivPreviewVideo = ivPreviewVideo;
    this.llAccountDesc = llAccountDesc;
    this.llAccountInput = llAccountInput;
    this.llCloseEdit = llCloseEdit;
    this.llForward = llForward;
    this.llForwardClose = llForwardClose;
    this.llForwardOpen = llForwardOpen;
    this.llHint = llHint;
    this.llMaterialDesc = llMaterialDesc;
    this.llMaterialOpenEdit = llMaterialOpenEdit;
    this.llMaterialTypeCoin = llMaterialTypeCoin;
    this.llMaterialTypeDesc = llMaterialTypeDesc;
    this.llMaterialTypeFree = llMaterialTypeFree;
    this.llMaterialTypeRmb = llMaterialTypeRmb;
    this.llModule = llModule;
    this.llModulePre = llModulePre;
    this.llOpenEdit = llOpenEdit;
    this.llPreHint = llPreHint;
    this.llTeam = llTeam;
    this.llTeamClose = llTeamClose;
    this.llTeamOpen = llTeamOpen;
    this.llVip = llVip;
    this.llVip1 = llVip1;
    this.llVip2 = llVip2;
    this.rvPrice = rvPrice;
    this.tvAgreement = tvAgreement;
    this.tvChoice = tvChoice;
    this.tvFileHint1 = tvFileHint1;
    this.tvFileHint2 = tvFileHint2;
    this.tvFilePreHint1 = tvFilePreHint1;
    this.tvFilePreHint2 = tvFilePreHint2;
    this.tvFileSize = tvFileSize;
    this.tvMaterialAmountHint = tvMaterialAmountHint;
    this.tvMaterialTypeCoin = tvMaterialTypeCoin;
    this.tvMaterialTypeDesc = tvMaterialTypeDesc;
    this.tvMaterialTypeFree = tvMaterialTypeFree;
    this.tvMaterialTypeRmb = tvMaterialTypeRmb;
    this.tvModuleCount = tvModuleCount;
    this.tvModuleName = tvModuleName;
    this.tvOpenPre = tvOpenPre;
    this.tvPreChoice = tvPreChoice;
    this.tvUpload = tvUpload;
  }

  /**
   * Returns the same FrameLayout instance on each call, the one bind received, not a copy or a new
   * inflation.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root of the layout resource have no parent to build
   * layout params from, so the caller must supply or accept default sizing when adding the root
   * somewhere.
   */
  @NonNull
  public static ActivityMaterialUploadModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it directly.
   */
  @NonNull
  public static ActivityMaterialUploadModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; passing parent still lets the root's layout attributes become layout params suited
    // to that parent.
    View root = inflater.inflate(R.layout.activity_material_upload_module, parent, false);
    // Attaching is done here by hand, after inflation, so that bind below receives the layout's
    // own root in both cases; for example, inflate(inflater, container, true) adds the root to
    // container and still binds to the root, not to container.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree is validated immediately, so a layout missing any required id fails here
    // rather than when a field is first used.
    return bind(root);
  }

  /**
   * Accepts any view, but every required id must exist beneath it and the view itself must be a
   * FrameLayout; a missing id gives NullPointerException and a wrong root class gives
   * ClassCastException only after all lookups pass.
   */
  @NonNull
  public static ActivityMaterialUploadModuleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id, which is reported in the exception below.
    int id;
    // A labelled block instead of a loop: the only normal way out is the return at its end, so
    // reaching the code after the block means a break happened and id still holds the id that
    // failed.
    missingId: {
      // id is assigned before each lookup so that, if this one fails, the value left in id is
      // exactly the one the exception will name; lookups after the first failure are never
      // attempted.
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_material_amount;
      EditText etMaterialAmount = ViewBindings.findChildViewById(rootView, id);
      if (etMaterialAmount == null) {
        break missingId;
      }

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
      FrameLayout flChoiceFile = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_preview_video;
      ImageView ivPreviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewVideo == null) {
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

      id = R.id.ll_close_edit;
      LinearLayout llCloseEdit = ViewBindings.findChildViewById(rootView, id);
      if (llCloseEdit == null) {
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

      id = R.id.ll_hint;
      // The lookup returns a generic view type and the assignment performs the cast, so a view
      // with this id that is not a RoundLinearLayout throws ClassCastException here instead of
      // being reported as missing.
      RoundLinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_material_desc;
      LinearLayout llMaterialDesc = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialDesc == null) {
        break missingId;
      }

      id = R.id.ll_material_open_edit;
      LinearLayout llMaterialOpenEdit = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialOpenEdit == null) {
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

      id = R.id.ll_module;
      RoundLinearLayout llModule = ViewBindings.findChildViewById(rootView, id);
      if (llModule == null) {
        break missingId;
      }

      id = R.id.ll_module_pre;
      RoundLinearLayout llModulePre = ViewBindings.findChildViewById(rootView, id);
      if (llModulePre == null) {
        break missingId;
      }

      id = R.id.ll_open_edit;
      LinearLayout llOpenEdit = ViewBindings.findChildViewById(rootView, id);
      if (llOpenEdit == null) {
        break missingId;
      }

      id = R.id.ll_pre_hint;
      RoundLinearLayout llPreHint = ViewBindings.findChildViewById(rootView, id);
      if (llPreHint == null) {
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

      id = R.id.tv_choice;
      RoundTextView tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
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

      // This lookup uses the id as spelled in the layout, tv_file__pre_hint2, which differs in
      // form from the other ids; renaming it in the layout requires changing this line as well, or
      // bind reports it missing.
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

      id = R.id.tv_material_type_desc;
      TextView tvMaterialTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTypeDesc == null) {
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

      id = R.id.tv_module_count;
      TextView tvModuleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleCount == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      TextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tv_open_pre;
      RoundTextView tvOpenPre = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPre == null) {
        break missingId;
      }

      id = R.id.tv_pre_choice;
      RoundTextView tvPreChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreChoice == null) {
        break missingId;
      }

      // Last of the required lookups; when it succeeds every local above is non-null and execution
      // continues to the return below.
      id = R.id.tv_upload;
      RoundTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a layout with every id but a
      // non-FrameLayout root fails here with ClassCastException rather than the missing-view
      // exception.
      return new ActivityMaterialUploadModuleBinding((FrameLayout) rootView, commTitleView,
          etMaterialAmount, etMaterialDesc, etMaterialName, flChoiceFile, flChoicePrice,
          flMaterialType, ivCheckAgree, ivItemForward, ivPreviewVideo, llAccountDesc,
          llAccountInput, llCloseEdit, llForward, llForwardClose, llForwardOpen, llHint,
          llMaterialDesc, llMaterialOpenEdit, llMaterialTypeCoin, llMaterialTypeDesc,
          llMaterialTypeFree, llMaterialTypeRmb, llModule, llModulePre, llOpenEdit, llPreHint,
          llTeam, llTeamClose, llTeamOpen, llVip, llVip1, llVip2, rvPrice, tvAgreement, tvChoice,
          tvFileHint1, tvFileHint2, tvFilePreHint1, tvFilePreHint2, tvFileSize, tvMaterialAmountHint,
          tvMaterialTypeCoin, tvMaterialTypeDesc, tvMaterialTypeFree, tvMaterialTypeRmb,
          tvModuleCount, tvModuleName, tvOpenPre, tvPreChoice, tvUpload);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a missing
    // upload button yields a name ending in id/tv_upload, which makes the failing view
    // identifiable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind or inflate
    // never receive a partly filled binding; the message concatenates the fixed prefix with the
    // resource name looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
