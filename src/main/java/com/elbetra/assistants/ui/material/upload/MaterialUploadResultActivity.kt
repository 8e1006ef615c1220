/*
 * Confirms a finished submission, choosing its button text and description from the static mType
 * that start() set before launch. Type 0 is a contribution awaiting review, 1 a material whose
 * quota is frozen until review, 2 a forwarded team material with its quota deducted, and 3 a
 * course. Confirm opens the record list with the same type and closes this screen.
 */
package com.elbetra.assistants.ui.material.upload

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialUploadResultBinding

class MaterialUploadResultActivity : BaseViewBindingActivity<ActivityMaterialUploadResultBinding>() {
    companion object {
        /**
         * Static and shared by every instance. A value other than 0 to 3 leaves the layout's
         * default texts in place.
         */
        var mType = 0

        fun start(activity: Activity, type: Int = 0) {
            mType = type
            val intent = Intent(activity, MaterialUploadResultActivity::class.java)
            activity.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        when (mType) {
            0 -> {
                bind.tvConfirm.text = "去查看素材"
                bind.tvDesc.text = "您发布的投稿待审核，审核状态可在发布投稿记录里查看"
            }
            1 -> {
                bind.tvConfirm.text = "发布投稿记录"
                // fileSize is read from MaterialUploadModel's current choice config when the
                // screen is shown, not passed in by start().
                bind.tvDesc.text = "您发布的素材待审核，审核状态可在发布投稿记录里查看；此次发布流量${MaterialUploadModel.mChoiceModelConfig.fileSize}已冻结，审核通过后将自动扣除，审核不通过则返还"
            }
            2 -> {
                bind.tvConfirm.text = "发布投稿记录"
                bind.tvDesc.text = "您已成功转发我的团队素材，此次发布流量${MaterialUploadModel.mChoiceModelConfig.fileSize}已扣除"
            }
            3 -> {
                bind.tvConfirm.text = "去查看课程"
                bind.tvDesc.text = "您发布的课程待审核，审核状态可在发布课程记录里查看"
            }
        }
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)

        bind.tvCancel.setOnClickListener {
            finish()
        }
        bind.tvConfirm.setOnClickListener {
            // The same mType goes to the record screen, then this screen closes so Back does not
            // return to it.
            MaterialUploadRecordActivity.start(mAct, mType)
            finish()
        }

    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialUploadResultBinding = ActivityMaterialUploadResultBinding.inflate(inflater)

}
