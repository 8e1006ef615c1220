/*
 * Collects a complaint about one MaterialBean and submits it in two network steps. start stores
 * the bean in the companion's shared instance, and both initData and onFeedback read it there. The
 * user picks a type from MaterialFeedbackDialog, types a reason and attaches one file. checkParams
 * validates all three and uploads the file. Only after the upload succeeds does onFeedback send
 * the request with the returned URL. One loading dialog stays open across both calls and closes on
 * either failure or on final success.
 */
package com.elbetra.assistants.ui.material.pre

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.bean.UploadFileBean
import com.elbetra.assistants.model.helper.ImagePickerHelper
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.server.request.FeedbackMaterialRequest
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.utils.MyTextWatcher
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialFeedbackBinding
import com.ypx.imageselect.bean.MimeType
import java.io.File
import java.util.ArrayList
import retrofit2.Call

class MaterialFeedbackActivity : BaseViewBindingActivity<ActivityMaterialFeedbackBinding>() {
    /**
     * Returns a color resource id from com.faceunity.R, not the app's own R, which the other
     * lookups in this class name in full.
     */
    override fun getStatesBarColor(): Int {
        return R.color.color_f6f6f6
    }

    override fun initData() {
        super.initData()
        // item is the companion's shared bean that start filled before launching, so no Intent
        // extras are read here.
        GlideUtils.load(bind.ivItemImage, item.preview, com.dramerix.elbetra.assistant.R.mipmap.default_placeholder1)
        GlideUtils.loadCircle(bind.ivCreatorAvatar, item.itemCreatorAvatar, com.dramerix.elbetra.assistant.R.mipmap.default_avatar)
        bind.tvCreatorName.text = item.creatorName
        bind.tvItemName.text = item.name
    }


    /**
     * Created on first tap and then reused, so the dialog keeps its last selection between
     * openings.
     */
    private var feedbackDialog: MaterialFeedbackDialog? = null
    private var type:String = ""
    private var reason:String = ""
    /**
     * Holds at most one URL: the upload callback clears it before adding the new one.
     */
    private val urls = ArrayList<String>()
    private val files = ArrayList<File>()
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes. The Long type matches File.length() in the comparison.
     */
    private val maxFileLength = 50 * 1024 * 1024L

    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)
        bind.tvFeedback.setOnClickListener { checkParams() } //投诉提交
        bind.llChoiceType.setOnClickListener { //投诉类型显示
            if (feedbackDialog == null) {
                feedbackDialog = MaterialFeedbackDialog(mAct)
                feedbackDialog?.setDialogOkListener {
                    // The dialog's OK listener hands over the chosen reason string, which becomes
                    // the complaint type checked first in checkParams.
                    type = it.toString()
                    bind.tvFeedbackType.text = type
                }
            }
            feedbackDialog?.show()
        }
        bind.ivImage.setOnClickListener { onAddFile() } //图片选择
        // Undoes onAddFile: it hides the close icon, re-enables the picker, empties files and
        // restores the add placeholder.
        bind.ivImageClose.setOnClickListener { //删除图片
            bind.ivImageClose.visibility = View.INVISIBLE
            bind.ivImage.isEnabled = true
            files.clear()
            GlideUtils.load(bind.ivImage, com.dramerix.elbetra.assistant.R.mipmap.live_push_ks_add_bg)
        }


        bind.etFeedbackDesc.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Shows the raw length, including spaces that checkParams later trims away before
                // its 10-character check.
                bind.tvDescCount.text = "${s.length}"
            }
        })
    }

    /**
     * The picker accepts any MIME type and returns a list, of which only the first entry is used.
     * An empty result leaves the current state untouched.
     */
    private fun onAddFile() {
        ImagePickerHelper.selectSingle(mAct, MimeType.ofAll()) {
            if (it.isEmpty()) {
                return@selectSingle
            }
            // files is cleared before the size check, so an oversized pick also drops any
            // previously kept file.
            files.clear()
            val fileItem = it[0]
            val file = File(fileItem.path)
            // For example, a 60 MB file gives 62,914,560 bytes, which is over the limit. The toast
            // then shows, and the preview and close icon stay as they were.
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
     * Checks run in a fixed order and stop at the first failure, each with its own toast: type,
     * non-empty trimmed reason, reason of at least 10 characters, then one attached file. A
     * 9-character reason fails at the third check.
     */
    private fun checkParams() {
        if(type.isEmpty()) {
            ToastUtils.show(mAct, "请选择投诉举报类型")
            return
        }

        reason = bind.etFeedbackDesc.text.toString().trim()
        if(reason.isEmpty()) {
            ToastUtils.show(mAct, "请选择投诉举报原因")
            return
        }

        if(reason.length < 10) {
            ToastUtils.show(mAct, "投诉举报原因不低于10个字")
            return
        }

        if(files.isEmpty()) {
            ToastUtils.show(mAct, "请选择投诉证明")
            return
        }

        // The loading dialog is not dismissed when the upload succeeds; onFeedback closes it once
        // the second request ends.
        showLoadingDialog("提交中...")
        MaterialModel.uploadFile(files[0], object : BaseCallBack<UploadFileBean>() {
            override fun onOk(code: Int, msg: String, data: UploadFileBean) {
                urls.clear()
                urls.add(data.url)
                onFeedback()
            }

            // An upload failure only closes the loading dialog here, leaving any message to
            // BaseCallBack's onErr. The user stays on the form and can submit again.
            override fun onErr(code: Int, msg: String?, call: Call<ConmdBean<UploadFileBean>>?) {
                super.onErr(code, msg, call)
                dismissLoadingDialog()
            }
        })
    }

    private fun onFeedback() {
        // Built from the shared item's id plus the fields validated in checkParams and the single
        // uploaded URL.
        val request: FeedbackMaterialRequest = FeedbackMaterialRequest.createRequest(item.id, type, reason, urls)
        MaterialModel.feedbackResource(request, object : BaseCallBack<Any>() {
            override fun onOk(code: Int, msg: String, data: Any) {
                ToastUtils.show(mAct, "提交成功 $msg")
                dismissLoadingDialog()
                finish()
            }

            // Unlike the upload failure, this shows the server's message and code, and the screen
            // stays open for another try.
            override fun onErr(code: Int, msg: String?, call: Call<ConmdBean<Any>>?) {
                super.onErr(code, msg, call)
                dismissLoadingDialog()
                ToastUtils.show(mAct, "$msg : $code")
            }
        })
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialFeedbackBinding {
        return ActivityMaterialFeedbackBinding.inflate(inflater)
    }

    companion object {
        /**
         * A single bean for the whole process. Each start refills it, so it always reflects the
         * most recently opened complaint.
         */
        private val item = MaterialBean()
        fun getItem(): MaterialBean {
            return item
        }

        fun start(context: Context, b: MaterialBean) {
            // Passes b to copy1 on the shared instance rather than putting it into the Intent.
            getItem().copy1(b)

            context.startActivity(Intent(context, MaterialFeedbackActivity::class.java))
        }
    }
}
