/*
 * Shows a complaint/report form for a course and submits it. The companion `start` stores the
 * course in the shared `item` before launching, and `initData` reads it to show the cover, the
 * title and the creator, whose name and avatar are fetched through `MeFollowModel` when
 * `creatorId` is present. The user picks a type in a dialog, writes a description and attaches one
 * file. `checkParams` validates these, uploads the file through `MaterialModel`, then `onFeedback`
 * sends the request with the returned URL through `CourseModel`.
 */
package com.elbetra.assistants.ui.material.course

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.bean.UploadFileBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.helper.ImagePickerHelper
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.server.request.FeedbackMaterialRequest
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.pre.MaterialFeedbackDialog
import com.elbetra.assistants.ui.mine.link.MeFollowModel
import com.elbetra.assistants.utils.MyTextWatcher
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialFeedbackBinding
import com.ypx.imageselect.bean.MimeType

import java.io.File

import retrofit2.Call

class CourseFeedbackActivity : BaseViewBindingActivity<ActivityMaterialFeedbackBinding>() {

    companion object {
        /**
         * This is a shared companion field, so `start` must run before the activity opens. It
         * holds the last course passed in, and both `initData` and `onFeedback` read it.
         */
        var item: CourseBean = CourseBean()
        fun start(context: Context, b: CourseBean) {
            item = b
            val intent = Intent(context, CourseFeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Created on the first tap and reused, so later taps reopen the same dialog; its OK listener
     * is what sets `type`.
     */
    private var feedbackDialog: MaterialFeedbackDialog? = null
    /**
     * Stays empty until the dialog reports a choice, and `checkParams` refuses to submit while it
     * is empty.
     */
    private var type = ""
    private var reason = ""
    /**
     * Holds at most one URL, which is cleared and replaced on each successful upload.
     */
    private val urls = arrayListOf<String>()
    /**
     * Holds at most one file, because `onAddFile` clears it before adding and the close button
     * empties it.
     */
    private val files = arrayListOf<File>()
    // 50 MB upload limit
    private val maxFileLength = 1024 * 1024 * 50L

    override fun getStatesBarColor(): Int {
        return R.color.color_f6f6f6
    }

    override fun initData() {
        super.initData()
        GlideUtils.load(bind.ivItemImage, item.cover, com.dramerix.elbetra.assistant.R.mipmap.default_placeholder1)
        bind.tvItemName.text = item.title
        // An empty or null `creatorId` shows the built-in name and logo; any other value triggers
        // a lookup of the creator's profile.
        if (TextUtils.isEmpty(item.creatorId)) {
            bind.tvCreatorName.text = "绿幕助手"
            GlideUtils.loadCircle(
                bind.ivCreatorAvatar,
                com.dramerix.elbetra.assistant.R.mipmap.logo,
                com.dramerix.elbetra.assistant.R.mipmap.logo
            )
        } else {
            MeFollowModel.getFollowUserInfo(item.creatorId, object : ICallBack<UserInfo> {
                override fun onOk(t: UserInfo) {
                    bind.tvCreatorName.text = t.nickName
                    GlideUtils.loadCircle(
                        bind.ivCreatorAvatar,
                        t.picUrl,
                        com.dramerix.elbetra.assistant.R.mipmap.default_avatar
                    )
                }

                // On a failed lookup, the creator name and avatar keep whatever the layout set.
                override fun onErr(code: Int, msg: String) {
                }
            })
        }
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)
        bind.tvFeedback.setOnClickListener {
            checkParams()
        }

        bind.llChoiceType.setOnClickListener {
            if (feedbackDialog == null) {
                feedbackDialog = MaterialFeedbackDialog(mAct)
                feedbackDialog?.setDialogOkListener {
                    type = it.toString()
                    bind.tvFeedbackType.text = type
                }
            }
            feedbackDialog?.show()
        }

        bind.ivImage.setOnClickListener {
            onAddFile()
        }

        // Undoes a selection by re-enabling picking, emptying `files` and restoring the
        // placeholder image.
        bind.ivImageClose.setOnClickListener {
            bind.ivImageClose.visibility = View.INVISIBLE
            bind.ivImage.isEnabled = true
            files.clear()
            GlideUtils.load(bind.ivImage, com.dramerix.elbetra.assistant.R.mipmap.live_push_ks_add_bg)
        }

        bind.etFeedbackDesc.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Shows the untrimmed length, while `checkParams` measures the trimmed text.
                bind.tvDescCount.text = s.length.toString()
            }
        })
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialFeedbackBinding {
        return ActivityMaterialFeedbackBinding.inflate(inflater)
    }

    private fun onAddFile() {
        ImagePickerHelper.selectSingle(mAct, MimeType.ofAll()) {
            // Only the first picked item is used.
            if (it.isEmpty()) return@selectSingle
            files.clear()
            val fileItem = it[0]
            val file = File(fileItem.path)
            // The comparison is strictly greater-than, so 52,428,800 bytes passes and 52,428,801
            // is rejected. A rejected file leaves `files` empty because it was cleared above.
            if (file.length() > maxFileLength) {
                ToastUtils.show(mAct, "文件最大上传为50M, 请重新选择")
                return@selectSingle
            }
            GlideUtils.load(bind.ivImage, fileItem.path, com.dramerix.elbetra.assistant.R.mipmap.live_push_ks_add_bg)
            bind.ivImage.isEnabled = false
            bind.ivImageClose.visibility = View.VISIBLE
            files.add(file)
        }
    }

    /**
     * Checks run in order, and each one stops with a toast: a type is chosen, the trimmed
     * description is non-empty and at least 10 characters long, and a file is attached. For
     * example, "  short  " trims to 5 characters and stops at the length check.
     */
    private fun checkParams() {
        if (type.isEmpty()) {
            ToastUtils.show(mAct, "请选择投诉举报类型")
            return
        }
        reason = bind.etFeedbackDesc.text.toString().trim()
        if (reason.isEmpty()) {
            ToastUtils.show(mAct, "请选择投诉举报原因")
            return
        }
        if (reason.length < 10) {
            ToastUtils.show(mAct, "投诉举报原因不低于10个字")
            return
        }
        if (files.isEmpty()) {
            ToastUtils.show(mAct, "请选择投诉证明")
            return
        }
        // The loading dialog stays up across both the upload and the feedback call. Either error
        // path closes it, or success in `onFeedback` does.
        showLoadingDialog("提交中...")
        MaterialModel.uploadFile(files[0], object : BaseCallBack<UploadFileBean>() {
            override fun onOk(code: Int, msg: String, data: UploadFileBean) {
                urls.clear()
                urls.add(data.url)
                // Upload success leaves the dialog open; `onFeedback` closes it when it finishes.
                onFeedback()
            }

            override fun onErr(code: Int, msg: String, call: Call<ConmdBean<UploadFileBean>>) {
                super.onErr(code, msg, call)
                dismissLoadingDialog()
            }
        })
    }

    private fun onFeedback() {
        // Sends the course id, the chosen type, the trimmed reason, the list holding the uploaded
        // URL, the title and the creator id.
        val request = FeedbackMaterialRequest.createRequest1(
            item.idStr, type, reason, urls, item.title, item.creatorId
        )
        CourseModel.feedbackCourse(request, object : BaseCallBack<Any>() {
            override fun onOk(code: Int, msg: String, data: Any) {
                ToastUtils.show(mAct, "提交成功 " + msg)
                dismissLoadingDialog()
                // The screen closes only after a successful submission; on error the form stays
                // open with its inputs.
                finish()
            }

            override fun onErr(code: Int, msg: String, call: Call<ConmdBean<Any>>) {
                super.onErr(code, msg, call)
                dismissLoadingDialog()
                ToastUtils.show(mAct, "$msg : $code")
            }
        })
    }
}
