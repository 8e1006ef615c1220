/*
 * Shows a list of color entities and writes them to a zip with ColorZip, either just saving it or
 * saving and then handing the zip path to ShareModel for sharing. The entities arrive through a
 * static list in the companion object, which start fills before launching the activity. initData
 * binds that list to the adapter, and initShare fills in the summary texts. Both buttons go
 * through onSave, whose zip callbacks switch to the UI thread to drive the loading dialog and
 * report the result.
 */
package com.elbetra.assistants.ui.material.mine.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.ShareModel
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.sq.enity.ColorEntity
import com.elbetra.assistants.ui.live.ICompleteCallBack
import com.elbetra.assistants.ui.live.color.ColorZip
import com.elbetra.assistants.ui.live.model.IZipCallBack
import com.elbetra.assistants.ui.material.mine.adapter.EditColorAdapter
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityShareColorBinding

class ShareColorActivity : BaseViewBindingActivity<ActivityShareColorBinding>() {

    companion object {
        /**
         * Shared by every instance. A later start call replaces its contents, including the list
         * an already open screen reads.
         */
        var mList: ArrayList<ColorEntity> = ArrayList()

        /**
         * Copies the list into the static field before launching, since the activity reads it from
         * there and not from the intent.
         */
        fun start(context: Context, list: ArrayList<ColorEntity>) {
            mList.clear()
            mList.addAll(list)

            context.startActivity(
                Intent(context, ShareColorActivity::class.java)
            )


        }

    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityShareColorBinding {
        return ActivityShareColorBinding.inflate(inflater)
    }

    lateinit var mAdapter: EditColorAdapter
    override fun initData() {
        super.initData()
        bind.commTitleView.setTitle("分享自定义调色")
        mAdapter = EditColorAdapter(R.layout.adapter_item_share_my_data, null)
        mAdapter.replaceData(mList)

        bind.recyclerView.adapter = mAdapter


        initShare()

    }

    /**
     * Set by initShare and used in the save success message.
     */
    private var dirFile = ""

    @SuppressLint("SetTextI18n")
    private fun initShare() {
        dirFile = FileConfig.createSdDirFile(FileConfig.DIR_COLOR).path

        bind.tvPath.text = "分享保存为zip包，保存文件路径在 ${dirFile}\n分享保存的zip包只可导入平台使用."

        // The same number feeds both texts, so the size shown is the entry count in KB, e.g. 4
        // colors shows 4KB. It is not measured from a file.
        val count = mList.size.toString()
        bind.tvName.text = "当前分享-调色${count}个"
        bind.tvSize.text = "文件大小 ${count}KB"
    }


    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)

        bind.llShare.setOnClickListener {
            onShareWx()
        }

        bind.llSave.setOnClickListener {
            onSave(true)
        }
    }

    private fun onShareWx() {
        // Saves without the toast. The callback receives the zip path only when saving succeeds.
        onSave(false) {
            // Both result callbacks are empty, so the share outcome is not reported to the user.
            ShareModel.shareWxLocalFile(
                mAct,
                it,
                "com.tencent.mm.ui.tools.ShareImgUI",
                object : ICallBack<String> {
                    override fun onOk(t: String) {

                    }

                    override fun onErr(code: Int, msg: String) {

                    }

                }
            )
        }
    }


    /**
     * The callback is optional and runs only after a successful save.
     */
    private fun onSave(
        isShowToast: Boolean, runnable: ICompleteCallBack<String>? = null
    ) {
        val z = ColorZip()
        // Every callback posts through runOnUiThread, so the dialog and toast calls run on the
        // main thread whatever thread ColorZip calls back on.
        z.onShareColor(mList, object : IZipCallBack {
            override fun onStart() {
                runOnUiThread {
                    showLoadingDialog("正在保存调色Zip")
                }
            }

            override fun onEnd(isSuccess: Boolean, msg: String, path: String) {
                runOnUiThread {
                    dismissLoadingDialog()
                    if (isSuccess) {
                        if (isShowToast) {
                            ToastUtils.show(mAct, "保存成功，请至${dirFile}查看")
                        }
                        runnable?.onLoadOk(path)
                    } else {
                        // A failure always shows this message, even when isShowToast is false, and
                        // skips the callback, so the share step never starts.
                        ToastUtils.show(mAct, "保存失败")
                    }
                }
            }

            override fun onProgress(progress: Int) {
                runOnUiThread {
                    // The progress integer is shown as a percentage text in the dialog.
                    updateLoadingDialog("进度:$progress %")
                }
            }

        })
    }


}
