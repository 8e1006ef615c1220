/*
 * Shows a membership prompt whose artwork depends on vip. It has a button that leads to the member
 * center and a button that closes the dialog.
 */
package com.elbetra.assistants.ui.dialog

import android.content.Context
import android.os.Bundle
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterActivity
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.DialogMaterialVipBinding

class MaterialVipDialog(context: Context, val vip:Int=0): BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bind = DialogMaterialVipBinding.inflate(layoutInflater)
        initDialog(bind.root)

        bind.tvName.text=UserInfo.getVipDialogName()

        // vip 4 and 6 each select their own background and badge images. Any other value,
        // including the default 0, uses the base pair.
        val vipBg=when(vip){
            4-> R.mipmap.dialog_material_vip_bg4
            6-> R.mipmap.dialog_material_vip_bg6
            else-> R.mipmap.dialog_material_vip_bg
        }
        val vipId=when(vip){
            4-> R.mipmap.dialog_material_vip2
            6-> R.mipmap.dialog_material_vip3
            else-> R.mipmap.dialog_material_vip1
        }

        bind.ivVipBg.setImageResource(vipBg)
        bind.ivVip.setImageResource(vipId)

        bind.ivBtn.setOnClickListener { toMemberCenter() }
        bind.ivDialogClose.setOnClickListener { dismiss() }
    }

    private fun toMemberCenter(){
        // The dialog is dismissed before the member center activity is started from mAct.
        dismiss()
        MemberCenterActivity.start(mAct)
    }
}
