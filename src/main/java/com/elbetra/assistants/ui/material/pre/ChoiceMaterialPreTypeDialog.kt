/*
 * Shows a bottom dialog with up to three ways to import a material: into the user's own category,
 * import and shoot a video, or import and create a digital-human video. Which rows appear depends
 * on which of LiveActivity, ShootActivity and AnchorVideoActivity ActivityManager reports as open.
 * The sortTag can then hide rows 2 and 3. Tapping a row dismisses the dialog and reports index 0,
 * 1 or 2 to the inherited mIDialogOkListener.
 */
package com.elbetra.assistants.ui.material.pre

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.ui.live.LiveActivity
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoActivity
import com.elbetra.assistants.ui.shoot.shoot2.ShootActivity
import com.elbetra.assistants.utils.LogUtils
import com.zenbetix.common.manager.ActivityManager
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.DialogChoiceMaterialPreTypeBinding

/**
 * sortTag sets row 1's label and icon and decides whether rows 2 and 3 may show; the same resId
 * badge image is applied to all three rows.
 */
class ChoiceMaterialPreTypeDialog(context: Context,var sortTag:String = "",var resId:Int) : BaseDialog(context) {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind: DialogChoiceMaterialPreTypeBinding = DialogChoiceMaterialPreTypeBinding.inflate(layoutInflater)
        initBottomDialog(bind.root,true)
        val actLive: Activity? = ActivityManager.getAct(LiveActivity::class.java)
        val actShoot: Activity? = ActivityManager.getAct(ShootActivity::class.java)
        val actShootAnchor: Activity? = ActivityManager.getAct(AnchorVideoActivity::class.java)
        // With none of the three screens open, all rows show. Otherwise ShootActivity takes
        // precedence over AnchorVideoActivity, which takes precedence over LiveActivity, so with
        // both Live and Shoot open only row 2 shows.
        if (actLive == null && actShoot == null && actShootAnchor == null)
        {
            bind.llAddMaterial.visibility = View.VISIBLE
            bind.llAddMaterial2.visibility = View.VISIBLE
            bind.llAddMaterial3.visibility = View.VISIBLE
        }
        else if (actShoot != null)
        {
            //说明是从创作发过来的
            bind.llAddMaterial.visibility = View.GONE
            bind.llAddMaterial2.visibility = View.VISIBLE
            bind.llAddMaterial3.visibility = View.GONE
        }
        else if (actShootAnchor != null)
        {
            //说明是从创作发过来的
            bind.llAddMaterial.visibility = View.GONE
            bind.llAddMaterial2.visibility = View.GONE
            bind.llAddMaterial3.visibility = View.VISIBLE
        }
        else
        {
            //说明是从直播发过来的
            bind.llAddMaterial.visibility = View.VISIBLE
            bind.llAddMaterial2.visibility = View.GONE
            bind.llAddMaterial3.visibility = View.GONE
        }
        // This runs after the screen check, so module or clock tags always hide rows 2 and 3; row
        // 1 keeps the visibility set above.
        if (MaterialModel.isModuleTag(sortTag) || MaterialModel.isClock(sortTag))
        {
            bind.llAddMaterial2.visibility = View.GONE
            bind.llAddMaterial3.visibility = View.GONE
        }
        bind.tvName1.text = "导入到我的"+MaterialModel.getSortTagName(sortTag)
        bind.tvName2.text = "导入并拍视频"
        bind.tvName3.text = "导入并创作数字人视频"
        bind.ivMaterialVip1.setImageResource(resId)
        bind.ivMaterialVip2.setImageResource(resId)
        bind.ivMaterialVip3.setImageResource(resId)
        LogUtils.e("resId $resId")
        bind.ivImage1.setImageResource(MaterialModel.getMaterialPreIcon(sortTag))
        bind.ivImage2.setImageResource(R.mipmap.material_pre_add_type_shoot)
        bind.ivImage3.setImageResource(R.mipmap.material_pre_add_type_anchor)
        bind.llAddMaterial.setOnClickListener {
            // The dialog is dismissed before the index is reported; with a null listener, the tap
            // only closes the dialog.
            dismiss()
            mIDialogOkListener?.onClick(0)
        }
        bind.llAddMaterial2.setOnClickListener {
            dismiss()
            mIDialogOkListener?.onClick(1)
        }
        bind.llAddMaterial3.setOnClickListener {
            dismiss()
            mIDialogOkListener?.onClick(2)
        }
    }
}
