/*
 * Collects the views that the activity_edit_my_info layout must contain into one object with
 * public final fields: the title view, three EditText fields, six LinearLayout containers, a
 * RoundFrameLayout, a RoundTextView, two image views and three TextView fields. Callers obtain it
 * by inflating the layout through inflate or by handing an existing root to bind. bind resolves
 * seventeen children by id in a fixed order, and the root itself becomes the private rootView. If
 * any lookup fails, no instance is constructed and a NullPointerException names the first missing
 * id. The root has to be a FrameLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.MyYLCircleImageView;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityEditMyInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view to install as content or attach to a parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etDouyinNo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etWechatNo;

  /**
   * Typed as LinearLayout, so the view with id fl_dy_qrcode must be a LinearLayout; the same holds
   * for fl_wechat_qrcode below.
   */
  @NonNull
  public final LinearLayout flDyQrcode;

  /**
   * Typed as RoundFrameLayout, so the view with id fl_hint2 must be that class or a subclass.
   */
  @NonNull
  public final RoundFrameLayout flHint2;

  @NonNull
  public final LinearLayout flWechatQrcode;

  @NonNull
  public final MyYLCircleImageView ivAvatar;

  @NonNull
  public final ImageView ivSetAvatar;

  @NonNull
  public final LinearLayout llCbMan;

  @NonNull
  public final LinearLayout llCbWoman;

  @NonNull
  public final LinearLayout llTeamNor;

  @NonNull
  public final LinearLayout llTeamSel;

  @NonNull
  public final TextView tvDyQrcodeState;

  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvWechatQrcodeState;

  /**
   * Only bind calls this, after checking every argument for null; the parameters follow the same
   * order as the lookups there.
   */
  private ActivityEditMyInfoBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EditText etDouyinNo, @NonNull EditText etName,
      @NonNull EditText etWechatNo, @NonNull LinearLayout flDyQrcode,
      @NonNull RoundFrameLayout flHint2, @NonNull LinearLayout flWechatQrcode,
      @NonNull MyYLCircleImageView ivAvatar, @NonNull ImageView ivSetAvatar,
      @NonNull LinearLayout llCbMan, @NonNull LinearLayout llCbWoman,
      @NonNull LinearLayout llTeamNor, @NonNull LinearLayout llTeamSel,
      @NonNull TextView tvDyQrcodeState, @NonNull RoundTextView tvSave,
      @NonNull TextView tvSignature, @NonNull TextView tvWechatQrcodeState) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.etDouyinNo = etDouyinNo;
    this.etName = etName;
    this.etWechatNo = etWechatNo;
    this.flDyQrcode = flDyQrcode;
    this.flHint2 = flHint2;
    this.flWechatQrcode = flWechatQrcode;
    this.ivAvatar = ivAvatar;
    this.ivSetAvatar = ivSetAvatar;
    this.llCbMan = llCbMan;
    this.llCbWoman = llCbWoman;
    this.llTeamNor = llTeamNor;
    this.llTeamSel = llTeamSel;
    this.tvDyQrcodeState = tvDyQrcodeState;
    this.tvSave = tvSave;
    this.tvSignature = tvSignature;
    this.tvWechatQrcodeState = tvWechatQrcodeState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so nothing is attached and the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_edit_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMyInfoBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so on a break it still holds the id that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null; if both et_name and tv_save
      // were missing, only et_name would be reported.
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_douyin_no;
      EditText etDouyinNo = ViewBindings.findChildViewById(rootView, id);
      if (etDouyinNo == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_wechat_no;
      EditText etWechatNo = ViewBindings.findChildViewById(rootView, id);
      if (etWechatNo == null) {
        break missingId;
      }

      // findChildViewById's generic result is cast to the declared local type, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      id = R.id.fl_dy_qrcode;
      LinearLayout flDyQrcode = ViewBindings.findChildViewById(rootView, id);
      if (flDyQrcode == null) {
        break missingId;
      }

      id = R.id.fl_hint2;
      RoundFrameLayout flHint2 = ViewBindings.findChildViewById(rootView, id);
      if (flHint2 == null) {
        break missingId;
      }

      id = R.id.fl_wechat_qrcode;
      LinearLayout flWechatQrcode = ViewBindings.findChildViewById(rootView, id);
      if (flWechatQrcode == null) {
        break missingId;
      }

      // The avatar view must be a MyYLCircleImageView, while iv_set_avatar below only needs to be
      // an ImageView.
      id = R.id.iv_avatar;
      MyYLCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_set_avatar;
      ImageView ivSetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSetAvatar == null) {
        break missingId;
      }

      id = R.id.ll_cb_man;
      LinearLayout llCbMan = ViewBindings.findChildViewById(rootView, id);
      if (llCbMan == null) {
        break missingId;
      }

      id = R.id.ll_cb_woman;
      LinearLayout llCbWoman = ViewBindings.findChildViewById(rootView, id);
      if (llCbWoman == null) {
        break missingId;
      }

      id = R.id.ll_team_nor;
      LinearLayout llTeamNor = ViewBindings.findChildViewById(rootView, id);
      if (llTeamNor == null) {
        break missingId;
      }

      id = R.id.ll_team_sel;
      LinearLayout llTeamSel = ViewBindings.findChildViewById(rootView, id);
      if (llTeamSel == null) {
        break missingId;
      }

      id = R.id.tv_dy_qrcode_state;
      TextView tvDyQrcodeState = ViewBindings.findChildViewById(rootView, id);
      if (tvDyQrcodeState == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_wechat_qrcode_state;
      TextView tvWechatQrcodeState = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatQrcodeState == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new ActivityEditMyInfoBinding((FrameLayout) rootView, commTitleView, etDouyinNo,
          etName, etWechatNo, flDyQrcode, flHint2, flWechatQrcode, ivAvatar, ivSetAvatar, llCbMan,
          llCbWoman, llTeamNor, llTeamSel, tvDyQrcodeState, tvSave, tvSignature,
          tvWechatQrcodeState);
    }
    // getResourceName turns the failing id into its resource name, so the message names the view
    // rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
