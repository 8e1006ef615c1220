/*
 * Shows an image-based membership prompt whose frame height and picture come from the bean. The
 * user's VIP display name fills the title. A bean id of 20 switches to an image-only layout: the
 * name and button are hidden, the whole image becomes clickable, and taps open PayActivity instead
 * of the member center.
 */
package com.elbetra.assistants.ui.live.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterActivity
import com.elbetra.assistants.ui.mine.pay.PayActivity
import com.dramerix.elbetra.assistant.databinding.DialogLiveVipBinding

class LiveVipImageDialog(context: Context, val bean: LiveVipDialogModel.LiveVipDialogBean) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogLiveVipBinding.inflate(layoutInflater)
        initDialog(bind.root)
        bind.tvName.text = UserInfo.getVipDialogName()
        // LayoutParams height is in pixels, so bean.height is used as a pixel value; the params
        // must be set back for the change to apply.
        val params = bind.flLayout.layoutParams
        params.height = bean.height
        bind.flLayout.layoutParams = params
        bind.ivImage1.setImageResource(bean.resId)
        bind.ivBtn.setOnClickListener {
            toMemberCenter()
        }
        // INVISIBLE keeps the name and button in the layout, so the image does not move when they
        // are hidden.
        if (bean.id == 20) {
            bind.ivImage1.setOnClickListener {
                toMemberCenter()
            }
            bind.tvName.visibility = View.INVISIBLE
            bind.ivBtn.visibility = View.INVISIBLE
        }
        bind.ivDialogClose.setOnClickListener { dismiss() }

    }

    /**
     * Closes this dialog before opening the next screen; the same id test as in onCreate picks
     * PayActivity with argument 1 or MemberCenterActivity.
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
