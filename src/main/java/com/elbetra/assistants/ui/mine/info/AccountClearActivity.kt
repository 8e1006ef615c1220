/*
 * Last step of account deletion. It shows the current nickname and requires the user to type the
 * red prompt text exactly before the cancel request is sent. On success it shows a toast, logs out
 * through UserInfo.logout(true) and closes the screen.
 */
package com.elbetra.assistants.ui.mine.info

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.network.ApiWrapper
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.utils.ToastUtils
import com.dramerix.elbetra.assistant.databinding.ActivityAccountClearBinding

class AccountClearActivity : BaseViewBindingActivity<ActivityAccountClearBinding>() {
    override fun initListener() {
        super.initListener()
        initTitleClick(getBind().commTitleView)
        getBind().tvConfirm.setOnClickListener {
            onLogout()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityAccountClearBinding {
        return ActivityAccountClearBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        getBind().tvName.text = "当前申请注销账号为： " + UserInfo.getUserInfo().nickName
    }

    /**
     * Compares the displayed prompt text with the typed text. Empty input is rejected first so it
     * gets its own hint message.
     */
    private fun onLogout() {

        val desc1 = getBind().tvDesc.text.toString()
        val desc2 = getBind().etDesc.text.toString()

        if (desc2.isEmpty()) {
            ToastUtils.show(mAct, "请再输入框输入红色提示文字")
            return
        }
        // The comparison is exact, with no trimming, so a stray space or any other difference
        // shows the mismatch toast.
        if (desc1 == desc2) {
            ApiWrapper.getInstance().userCancel(object : BaseCallBack<Any>() {
                override fun onOk(code: Int, msg: String, data: Any) {
                    ToastUtils.show(mAct, "注销成功！")
                    // The local session is cleared only after the server reports success. On
                    // failure the user stays logged in here.
                    UserInfo.logout(true)
                    finish()
                }
            })
        } else ToastUtils.show(mAct, "输入的文字和红色提示文字不一致")

    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AccountClearActivity::class.java)
            context.startActivity(intent)
        }
    }

}
