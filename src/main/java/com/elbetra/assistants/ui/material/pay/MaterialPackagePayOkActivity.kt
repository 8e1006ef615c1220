/*
 * Confirms the purchase of all of one creator's materials. start saves the creator's name and id
 * in companion fields and opens the screen. initData writes a title and a description that shows
 * the name in the theme color. Confirm closes the screen and opens that creator's info page by the
 * saved id, while cancel only closes it. The values are companion state rather than Intent extras,
 * so they always come from the last start call.
 */
package com.elbetra.assistants.ui.material.pay

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.ui.material.pre.CreatorInfoActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.fileutil.StringUtils
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialPayOkBinding

import kotlin.jvm.JvmStatic

class MaterialPackagePayOkActivity : BaseViewBindingActivity<ActivityMaterialPayOkBinding>() {

    companion object {

        private var mUserName = ""
        private var mUserId = ""

        @JvmStatic
        fun start(
            context: Context,
            name: String? = "",
            userId: String = "",
        ) {
            // A null name is kept as an empty string before it is shown and passed for
            // highlighting.
            mUserName = name.orEmpty()
            // userId is already a non-null String, so toString keeps the same value.
            mUserId = userId.toString()
            context.startActivity(
                Intent(
                    context,
                    MaterialPackagePayOkActivity::class.java,
                ),
            )
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialPayOkBinding {
        return ActivityMaterialPayOkBinding.inflate(inflater)
    }

    override fun initData() {
        super.initData()
        bind.tvName.text = "素材购买成功"
        var desc =
            "您已成功购买 $mUserName 的所有投稿素材（包含后续更新），可以直接在ta的个人主页下载ta的投稿素材，不需要额外付费。"

        // The same mUserName that was put into desc is passed as the text to highlight, so the
        // name is picked out inside the sentence.
        bind.tvDesc.text = StringUtils.addLightText(desc, mUserName, ColorUtils.themeColor)
    }

    override fun initListener() {
        super.initListener()
        bind.tvCancel.setOnClickListener {
            finish()
        }
        bind.tvConfirm.setOnClickListener {
            finish()
            // mUserId is read from the companion here, after finish has been called, so the
            // creator page gets the id from the last start call.
            CreatorInfoActivity.start(this@MaterialPackagePayOkActivity.mAct, mUserId)
        }
    }
}
