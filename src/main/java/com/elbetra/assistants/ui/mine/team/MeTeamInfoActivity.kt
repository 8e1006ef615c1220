/*
 * Shows the full profile of the current user's mentor: nickname, join time, level badge, avatar
 * and two QR images. The mentor is requested once in initData, and both outcomes go through
 * loadInfo. On an error an empty UserInfo is drawn, so every text field shows the placeholder
 * string and each image gets its placeholder resource.
 */
package com.elbetra.assistants.ui.mine.team

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.ui.mine.MeModel
import com.elbetra.assistants.utils.glide.GlideUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityMeTeamInfoBinding

import kotlin.jvm.JvmStatic

class MeTeamInfoActivity : BaseViewBindingActivity<ActivityMeTeamInfoBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Activity) {
            val starter = Intent(context, MeTeamInfoActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun getStatesBarColor() = R.color.color_f6f6f6
    override fun initData() {
        super.initData()
        initMentor()

    }

    private fun initMentor() {
        // The team page queries again on every resume, but this screen loads only once, when
        // initData runs.
        MeModel.getMentorInfo(object : ICallBack<UserInfo> {
            override fun onOk(userInfo: UserInfo) {
                loadInfo(userInfo)
            }

            override fun onErr(code: Int, msg: String) {
                // Drawing a blank UserInfo instead of leaving the views untouched makes every
                // field show its placeholder instead of layout defaults.
                loadInfo(UserInfo())
            }

        })
    }

    private fun loadInfo(userInfo: UserInfo) {
        // level is a string, and null or non-numeric text falls back to 0. For example, "3" gives
        // getVipRes(3) and "abc" gives getVipRes(0).
        getBind().ivMemberState1.setImageResource(UserInfo.getVipRes(userInfo.level?.toIntOrNull() ?: 0))
        getBind().tvTime.text = userInfo.createTime1

        val nickName = userInfo.nickName
        val wechatNo = userInfo.wechatNo
        val douyinNo = userInfo.douyinNo
        val signature = userInfo.signature
        // TextUtils.isEmpty is true for both null and "", so either case shows the same
        // placeholder string instead of a blank field.
        getBind().tvName1.text =
            if (TextUtils.isEmpty(nickName)) "导师未填写" else nickName
        getBind().tvWechatNo.text =
            if (TextUtils.isEmpty(wechatNo)) "导师未填写" else wechatNo
        getBind().tvDouyinNo.text =
            if (TextUtils.isEmpty(douyinNo)) "导师未填写" else douyinNo
        getBind().tvDesc.text =
            if (TextUtils.isEmpty(signature)) "导师未填写" else signature

        // The avatar uses load, not loadCircle as the team page does. Both QR images share the
        // same placeholder resource.
        GlideUtils.load(getBind().ivAvatar1, userInfo.picUrl, com.dramerix.elbetra.assistant.R.mipmap.logo)
        GlideUtils.load(
            getBind().ivWechatQrcode,
            userInfo.wechatAvatarUrl,
            com.dramerix.elbetra.assistant.R.mipmap.me_team_info_default_code
        )
        GlideUtils.load(
            getBind().ivDouyinQrcode,
            userInfo.douyinAvatarUrl,
            com.dramerix.elbetra.assistant.R.mipmap.me_team_info_default_code
        )
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(getBind().commTitleView)
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMeTeamInfoBinding {
        return ActivityMeTeamInfoBinding.inflate(inflater)
    }

}
