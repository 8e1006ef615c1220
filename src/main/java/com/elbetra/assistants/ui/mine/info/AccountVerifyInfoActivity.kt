/*
 * Shows the signed-in user's avatar, nickname, verified real name and ID card number, all read
 * from UserInfo in initData. The companion start passes no extras, so everything shown comes from
 * that stored state.
 */
package com.elbetra.assistants.ui.mine.info

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityAccountVerifyInfoBinding

class AccountVerifyInfoActivity : BaseViewBindingActivity<ActivityAccountVerifyInfoBinding>() {

    companion object {
        fun start(context: Activity) {
            val starter = Intent(context, AccountVerifyInfoActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initData() {
        super.initData()

        GlideUtils.load(bind.ivImage, UserInfo.getUserInfo().picUrl, R.mipmap.default_avatar)

        bind.tvUserName.text = UserInfo.getUserInfo().nickName

        // Name and ID card come from getUserVerify, a separate record from the getUserInfo used
        // above.
        bind.tvName.text = UserInfo.getUserVerify().name
        bind.tvIdCard.text = UserInfo.getUserVerify().idCard

    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityAccountVerifyInfoBinding {
        return ActivityAccountVerifyInfoBinding.inflate(inflater)
    }

}
