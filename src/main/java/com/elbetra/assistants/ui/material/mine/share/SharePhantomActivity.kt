/*
 * Shows the phantom entities passed to start() in a list, and lets the user pack them into a zip
 * or pack them and share the result. start() fills the static mList before launching, because
 * initData and onSave both read it. The save button and the share button both go through onSave.
 * onSave runs PhantomZip.onShare and moves its start, progress and end callbacks onto the UI
 * thread to drive a loading dialog. Sharing passes the finished zip path on to
 * ShareModel.shareWxLocalFile.
 */
package com.elbetra.assistants.ui.material.mine.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.ShareModel
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.sq.enity.PhantomEntity
import com.elbetra.assistants.ui.live.ICompleteCallBack
import com.elbetra.assistants.ui.live.model.IZipCallBack
import com.elbetra.assistants.ui.live.phantom.PhantomZip
import com.elbetra.assistants.ui.material.mine.adapter.EditPhantomAdapter
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityShareColorBinding

open class SharePhantomActivity : BaseViewBindingActivity<ActivityShareColorBinding>() {

    /**
     * Assigned in initData, so reading it before initData runs throws.
     */
    lateinit var mAdapter: EditPhantomAdapter

    /**
     * Holds the target directory path once initShare has run; the success toast shows it.
     */
    private var dirFile = ""

    override fun initData() {
        super.initData()
        bind.commTitleView.setTitle("分享自定义幻影")
        mAdapter = EditPhantomAdapter(R.layout.adapter_item_share_my_data, null).apply {
            replaceData(mList)
        }
        bind.recyclerView.adapter = mAdapter
        initShare()
    }

    @SuppressLint("SetTextI18n")
    private fun initShare() {
        // createSdDirFile returns the phantom directory, and its path is shown on screen and kept
        // in dirFile.
        val dir = FileConfig.createSdDirFile(FileConfig.DIR_PHANTOM)
        dirFile = dir.path
        bind.tvPath.text =
            "分享保存为zip包，保存文件路径在 $dirFile\n分享保存的zip包只可导入平台使用."

        // The entity count as text, for example three entities give "3".
        val size: String = mList.size.toString()
        bind.tvName.text = "当前分享-幻影${size}个"
        bind.tvSize.text = "文件大小 ${size}KB"
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)
        bind.llShare.setOnClickListener {
            onShareWx()
        }
        bind.llSave.setOnClickListener {
            // Passing true shows the success toast with the save location.
            onSave(true)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityShareColorBinding {
        return ActivityShareColorBinding.inflate(inflater)
    }

    companion object {

        /**
         * A static list shared by every instance, so it keeps its contents after the activity
         * closes until start() runs again.
         */
        var mList: ArrayList<PhantomEntity> = arrayListOf()

        fun start(context: Context, list: ArrayList<PhantomEntity>) {
            // Clearing before adding replaces the old selection instead of appending to it.
            mList.clear()
            mList.addAll(list)
            context.startActivity(Intent(context, SharePhantomActivity::class.java))
        }
    }

    private fun onShareWx() {
        // Passing false suppresses the save toast; the lambda runs only when zipping succeeds and
        // receives the zip path.
        onSave(false) { path ->
            ShareModel.shareWxLocalFile(
                mAct,
                path,
                "com.tencent.mm.ui.tools.ShareImgUI",
                object : ICallBack<String> {
                    override fun onOk(t: String) {

                    }

                    override fun onErr(code: Int, msg: String) {
                    }

                })
        }
    }

    /**
     * On failure a toast always appears; on success the toast depends on isShowToast, and runnable
     * gets the path.
     */
    private fun onSave(isShowToast: Boolean, runnable: ICompleteCallBack<String>? = null) {

        PhantomZip().onShare(mList, object : IZipCallBack {

            override fun onStart() {
                // Every zip callback is posted with runOnUiThread, so the dialog is only touched
                // on the main thread, whichever thread PhantomZip calls from.
                runOnUiThread { showLoadingDialog("正在保存幻影Zip") }
            }

            override fun onEnd(isSuccess: Boolean, msg: String, path: String) {
                runOnUiThread {
                    // The dialog is closed first, so it closes on both success and failure.
                    dismissLoadingDialog()
                    if (isSuccess) {
                        if (isShowToast) {
                            ToastUtils.show(mAct, "保存成功，请至${dirFile}查看")
                        }
                        runnable?.onLoadOk(path)
                    } else {
                        ToastUtils.show(mAct, "保存失败")
                    }
                }
            }

            override fun onProgress(progress: Int) {
                runOnUiThread {
                    // A progress value of 40 shows as the number 40 followed by a percent sign.
                    updateLoadingDialog("进度:$progress %")
                }
            }
        })
    }


}
