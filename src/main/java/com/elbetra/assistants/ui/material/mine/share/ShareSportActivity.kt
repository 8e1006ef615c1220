/*
 * Shows the sport entities passed to start() and lets the user save them as a zip or share that
 * zip. start() fills the static mList before launching, because initData, initShare and onSave all
 * read it. initShare asks a SportZip for the total byte size of the list and formats it for the
 * size label. Both buttons lead to onSave, which creates a new SportZip and runs onShare on it,
 * posting each callback to the UI thread to drive a loading dialog. On success the share path
 * hands the zip path to ShareModel.shareWxLocalFile.
 */
package com.elbetra.assistants.ui.material.mine.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.ShareModel
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.sq.enity.SportEntity
import com.elbetra.assistants.ui.live.ICompleteCallBack
import com.elbetra.assistants.ui.live.model.IZipCallBack
import com.elbetra.assistants.ui.live.sport.SportZip
import com.elbetra.assistants.ui.material.mine.adapter.EditSportAdapter
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityShareColorBinding

open class ShareSportActivity : BaseViewBindingActivity<ActivityShareColorBinding>() {

    /**
     * Assigned in initData; reading it earlier throws.
     */
    lateinit var mAdapter: EditSportAdapter

    /**
     * Set by initShare to the sport directory path and shown in the success toast.
     */
    private var dirFile = ""

    override fun initData() {
        super.initData()
        bind.commTitleView.setTitle("分享自定义运镜")
        mAdapter = EditSportAdapter(R.layout.adapter_item_live_dialog_sport3, null).apply {
            replaceData(mList)
        }

        bind.recyclerView.adapter = mAdapter
        initShare()
    }


    @SuppressLint("SetTextI18n")
    private fun initShare() {
        // createSdDirFile returns the sport directory, whose path is displayed and kept in
        // dirFile.
        val dir = FileConfig.createSdDirFile(FileConfig.DIR_SPORT)
        dirFile = dir.path
        bind.tvPath.text =
            "分享保存为zip包，保存文件路径在 $dirFile\n分享保存的zip包只可导入平台使用."

        val size: String = mList.size.toString()
        bind.tvName.text = "当前分享-运镜${size}个"

        // moduleShare is assigned here first, so initShare must run before onSave or fileSize are
        // used.
        moduleShare = SportZip()
        fileSize = moduleShare.getFileSizeBytes(mList)
        // getFileSizeBytes gives a raw byte count, and FileConfig.getSize turns it into the label
        // text.
        val size1 = FileConfig.getSize(fileSize)
        bind.tvSize.text = "文件大小 $size1"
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
         * A static list shared by all instances; start() replaces its contents before each launch.
         */
        var mList: ArrayList<SportEntity> = arrayListOf()

        fun start(context: Context, list: ArrayList<SportEntity>) {
            mList.clear()
            mList.addAll(list)
            context.startActivity(Intent(context, ShareSportActivity::class.java))
        }
    }

    /**
     * Replaced with a new SportZip on every save, so each zip run uses a fresh instance.
     */
    private lateinit var moduleShare: SportZip

    /**
     * The byte total from getFileSizeBytes, used only for the size label.
     */
    private var fileSize: Long = 0L

    private fun onShareWx() {
        // Passing false skips the save toast; the lambda runs only when zipping succeeds and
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
     * A failure always shows a toast; success shows one only when isShowToast is true, and
     * runnable receives the path.
     */
    private fun onSave(isShowToast: Boolean, runnable: ICompleteCallBack<String>? = null) {
        // This overwrites the instance created in initShare.
        moduleShare = SportZip()
        moduleShare.onShare(mList, object : IZipCallBack {

            override fun onStart() {
                // Every callback goes through runOnUiThread, so dialog updates run on the main
                // thread whichever thread SportZip uses.
                runOnUiThread { showLoadingDialog("正在保存运镜Zip") }
            }

            override fun onEnd(isSuccess: Boolean, msg: String, path: String) {
                runOnUiThread {
                    // The dialog is closed before the branch, so it closes on both success and
                    // failure.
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
                    // A progress value of 75 shows as the number 75 followed by a percent sign.
                    updateLoadingDialog("进度:$progress %")
                }
            }
        })
    }


}
