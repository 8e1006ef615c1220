/*
 * Shows a text-based membership prompt: the frame height comes from the bean, desc1 is styled
 * together with descVip using an orange color and a 1.35 factor, and desc2 is shown as plain text.
 * The close icon only dismisses. The button routes like the image variant, but an id of 20 changes
 * only the destination, not the layout.
 */
package com.elbetra.assistants.ui.live.dialog

import android.content.Context
import android.os.Bundle

import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterActivity
import com.elbetra.assistants.ui.mine.pay.PayActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.fileutil.StringUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.DialogLiveTextVipBinding

class LiveVipTextDialog(context: Context, val bean: LiveVipDialogModel.LiveVipDialogBean) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogLiveTextVipBinding.inflate(layoutInflater)
        initDialog(bind.root)
        bind.tvName.text = UserInfo.getVipDialogName()
        val params = bind.flLayout.layoutParams
        params.height = bean.height
        bind.flLayout.layoutParams = params
        // The color comes from the com.faceunity R class, not from this app's own resources.
        val color = ColorUtils.getColor(R.color.color_ff9c52)
        bind.tvDesc1.text = StringUtils.addLightTextSize(bean.desc1, bean.descVip, color, 1.35f)
        bind.tvDesc2.text = bean.desc2
        bind.ivBtn.setOnClickListener {
            toMemberCenter()
        }
        bind.ivDialogClose.setOnClickListener { dismiss() }
    }

    /**
     * An id of 20 opens PayActivity with argument 1 and any other id opens MemberCenterActivity;
     * the dialog is dismissed first in both cases.
     */
    private fun toMemberCenter() {
        dismiss()
        if (bean.id == 20) {
            PayActivity.start(mAct, 1)
        } else {
            MemberCenterActivity.start(mAct)
        }

    }
}
