/*
 * Shows a share screen for a list of layer entities handed over through the companion list. It
 * previews the first entity in the SVGA view and shows the entity count and the total size. The
 * share and save buttons both run SvgaZip.onShare through onSave, whose callbacks drive a loading
 * dialog. Sharing passes the finished zip path on to ShareModel.shareWxLocalFile, while saving
 * only shows a toast. The list must be filled by start before initData reads it.
 */
package com.elbetra.assistants.ui.material.mine.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.ShareModel
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.ICompleteCallBack
import com.elbetra.assistants.ui.live.model.IZipCallBack
import com.elbetra.assistants.ui.live.zj.SvgaZip
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.dramerix.elbetra.assistant.databinding.ActivityShareVideoBinding

class ShareSvgActivity : BaseViewBindingActivity<ActivityShareVideoBinding>() {
    companion object {
        /**
         * Static, so its contents live only in process memory and are shared by every instance of
         * this activity.
         */
        var mList = ArrayList<LayerEntity>()
        fun start(context: Context, list: ArrayList<LayerEntity>) {
            // Clearing before addAll keeps a second call to start from adding to the previous
            // selection.
            mList.clear()
            mList.addAll(list)
            context.startActivity(Intent(context, ShareSvgActivity::class.java))
        }
    }

    private lateinit var moduleShare: SvgaZip

    private var fileSize = 0L
    private var dirFile=""

    override fun initData() {
        super.initData()
        getBind().commTitleView.setTitle("分享自定义特效")
        initShare()
    }

    @SuppressLint("SetTextI18n")
    private fun initShare() {

        // The same directory path is repeated in the success toast of onSave.
        dirFile = FileConfig.createSdDirFile(FileConfig.DIR_SVG).path
        getBind().tvPath.setText("分享保存为zip包，保存文件路径在 $dirFile\n" + "分享保存的zip包只可导入平台使用.")
        moduleShare = SvgaZip()

        val count = mList.size.toString()
        getBind().tvName.setText("当前分享-特效${count}个")

        moduleShare = SvgaZip()

        // The total size is computed from the same list that onShare later zips, so the shown size
        // matches what gets packed.
        fileSize = moduleShare.getFileSizeBytes(mList)
        val fileSize1 = FileConfig.getSize(fileSize)
        getBind().tvSize.setText("文件大小 $fileSize1")

        getBind().gsyVideoPlayer.setVisibility(View.INVISIBLE)
        getBind().ivItemImage.setVisibility(View.INVISIBLE)
        getBind().svgaView.setVisibility(View.VISIBLE)
        // Only the first entity is previewed; after a process restart the list is empty and
        // nothing is previewed.
        if (mList.size > 0) {
            // The first entity's info field serves as the preview file path.
            getBind().svgaView.setPath(mList[0].info)
            getBind().svgaView.prepare()
        }
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(getBind().commTitleView)

        getBind().llShare.setOnClickListener { onShareWx() }
        getBind().llSave.setOnClickListener { onSave(true) }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityShareVideoBinding {
        return ActivityShareVideoBinding.inflate(inflater)
    }

    private fun onShareWx() {
        // False suppresses the success toast, and the lambda runs only when onEnd reports success.
        onSave(false) {
            ShareModel.shareWxLocalFile(mAct,
                it,
                "com.tencent.mm.ui.tools.ShareImgUI",
                object : ICallBack<String> {
                    // The share outcome is ignored, so a failed share gives no feedback.
                    override fun onOk(t: String) {}
                    override fun onErr(code: Int, msg: String) {}
                })
        }
    }

    /**
     * A null runnable means nothing follows a successful save except the optional toast.
     */
    private fun onSave(isShowToast: Boolean, runnable: ICompleteCallBack<String>? = null) {
        moduleShare.onShare(mList, object : IZipCallBack {
            override fun onStart() {
                // Each callback is wrapped in runOnUiThread because the loading dialog may only be
                // touched from the UI thread.
                runOnUiThread {
                    showLoadingDialog("正在保存特效Zip")
                }
            }

            override fun onEnd(isSuccess: Boolean, msg: String?, path: String?) {
                runOnUiThread {
                    dismissLoadingDialog()
                    if (isSuccess) {
                        if (isShowToast) {
                            ToastUtils.show(mAct, "保存成功，请至$dirFile" + "查看")
                        }
                        runnable?.onLoadOk(path)
                    } else {
                        ToastUtils.show(mAct, "保存失败")
                    }
                }

            }

            override fun onProgress(progress: Int) {
                runOnUiThread {
                    // A progress of 40 shows the label with "40 %".
                    updateLoadingDialog("进度:$progress %")
                }
            }
        })
    }

}
