/*
 * Previews the first background in the static `mList` and lets the user either save the whole list
 * as one zip through `BgZip`, or save it and pass the zip path to `ShareModel`. `start` fills
 * `mList` before the screen opens. `initData` then calls `queryGroup`, which runs the preview and
 * `initShare`; `initShare` creates `moduleShare` and computes `fileSize`, and both buttons rely on
 * these. Video previews go through `GSYVideoManager`, which is paused, resumed and released in
 * step with the activity lifecycle.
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
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.enity.BgEntity
import com.elbetra.assistants.ui.live.ICompleteCallBack
import com.elbetra.assistants.ui.live.bg.BgZip
import com.elbetra.assistants.ui.live.model.IZipCallBack
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.glide.GlideUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityModuleShareBinding

@SuppressLint("SetTextI18n")
open class ShareBgActivity : BaseViewBindingActivity<ActivityModuleShareBinding>() {
    /**
     * Total byte size of every entry in `mList`, set in `initShare`; it stays 0 when the list is
     * empty.
     */
    private var fileSize: Long = 0
    /**
     * Created only when `mList` is non-empty, which is why `onSave` checks `isInitialized`.
     */
    private lateinit var moduleShare: BgZip
    private var dirFile: String = ""
    override fun initData() {
        super.initData()
        queryGroup()
    }

    private fun queryGroup() {
        bind.commTitleView.setTitle("分享自定义背景组")
        // With an empty list, nothing is previewed and `moduleShare` stays unset, so saving or
        // sharing does nothing.
        if (mList.size > 0) {
            loadPreDate(mList[0])
            initShare(mList[0])
        }

    }

    private fun initShare(entity: BgEntity) {
        dirFile = FileConfig.createSdDirFile(FileConfig.DIR_BG).path
        bind.tvPath.text =
            "分享保存为zip包，保存文件路径在 $dirFile\n分享保存的zip包只可导入平台使用."
        moduleShare = BgZip()
        // The size covers the whole list, not only the previewed first entry.
        fileSize = moduleShare.getFileSizeBytes(mList)
        val fileSize1 = FileConfig.getSize(fileSize)
        bind.tvSize.text = "文件大小 $fileSize1"
    }


    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)
        bind.llShare.setOnClickListener { onShareWx() }
        bind.llSave.setOnClickListener { onSave(true) }
        bind.llOpenEdit.visibility = View.GONE
        bind.llCloseEdit.visibility = View.GONE
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityModuleShareBinding {
        return ActivityModuleShareBinding.inflate(inflater)
    }


    /**
     * The zip callbacks are forwarded to the main thread. A loading dialog opens on start, shows
     * progress, and is dismissed on end. `runnable` receives the zip path only on success.
     */
    private fun onSave(isShowToast: Boolean, runnable: ICompleteCallBack<String>? = null) {
        if (!::moduleShare.isInitialized) return
        moduleShare.onShare(mList, object : IZipCallBack {
            override fun onEnd(isSuccess: Boolean, msg: String?, path: String?) {
                runOnUiThread {
                    dismissLoadingDialog()
                    if (isSuccess) {
                        if (isShowToast) ToastUtils.show(mAct, "保存成功，请至${dirFile}查看")
                        runnable?.onLoadOk(path)
                    } else {
                        ToastUtils.show(mAct, "保存失败")
                    }
                }
            }

            override fun onProgress(progress: Int) {
                runOnUiThread { updateLoadingDialog("进度:$progress %") }
            }

            override fun onStart() {
                runOnUiThread { showLoadingDialog("正在保存背景组Zip") }
            }

        })
    }

    private fun onShareWx() {
        // The limit is 1073741824 bytes (1 GiB), so a 1.5 GiB group is rejected before any zip is
        // built.
        if (fileSize > 1073741824) {
            ToastUtils.show(mAct, "您的文件大小超过微信传输限制，请保存后另行分享")
            return
        }
        // The save toast is suppressed here, and the lambda gets the saved zip path to share.
        onSave(false) {
            ShareModel.shareWxLocalFile(
                mAct,
                it,
                "com.tencent.mm.ui.tools.ShareImgUI",
                object : ICallBack<String> {
                    override fun onErr(code: Int, msg: String) {
                    }

                    override fun onOk(t: String) {
                    }

                })
        }

    }

    private fun loadPreDate(entity: BgEntity) {
        val url = entity.getPath()
        bind.tvName.text = "当前分享-" + entity.getGroupName()
        // Any video that is already playing is released before a new preview starts.
        GSYVideoManager.releaseAllVideos()
        // Paths the model reports as supported video play in a looping player, and anything else
        // is shown as a still image.
        if (MaterialModel.isLiveSupportVideo(url)) {
            bind.gsyVideoPlayer.visibility = View.VISIBLE
            bind.ivItemImage.visibility = View.INVISIBLE
            if (bind.gsyVideoPlayer.fullscreenButton != null) bind.gsyVideoPlayer.fullscreenButton.visibility =
                View.GONE
            if (bind.gsyVideoPlayer.backButton != null) bind.gsyVideoPlayer.backButton.visibility =
                View.GONE
            GSYVideoType.setShowType(4)
            GSYVideoOptionBuilder()
                .setLooping(true)
                .setUrl(url)
                .setReleaseWhenLossAudio(false)
                .setIsTouchWiget(false)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    // Once the video is prepared, the player keeps the measured width and takes
                    // its height from the video's aspect ratio; for example, a width of 1080 and a
                    // 1920x1080 video give a height of 607.
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        val measuredWidth: Int = bind.gsyVideoPlayer.measuredWidth
                        val videoWidth: Int = bind.gsyVideoPlayer.currentVideoWidth
                        val videoHeight: Int = bind.gsyVideoPlayer.currentVideoHeight
                        val params = bind.gsyVideoPlayer.layoutParams
                        params.width = measuredWidth
                        params.height = (measuredWidth * 1.0f * videoHeight / videoWidth).toInt()
                        bind.gsyVideoPlayer.layoutParams = params
                    }
                })
                .setMapHeadData(UrlConfig.refererMap)
                .build(bind.gsyVideoPlayer)
            bind.gsyVideoPlayer.startPlayLogic()
        } else {
            previewImage(url)
        }
    }

    override fun finish() {
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released when the screen is destroyed, so no video keeps running after it
        // closes.
        GSYVideoManager.releaseAllVideos()
    }

    private fun previewImage(url: String? = "") {
        bind.gsyVideoPlayer.visibility = View.INVISIBLE
        bind.ivItemImage.visibility = View.VISIBLE
        GlideUtils.load(bind.ivItemImage, url, R.mipmap.default_placeholder1)
    }

    override fun onPause() {
        super.onPause()
        // The shared video manager is paused and resumed together with the activity.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    companion object {
        /**
         * Static storage shared between `start` and the activity. `start` clears it and then
         * copies in the given elements, so adding to or removing from the caller's list afterwards
         * does not change it.
         */
        var mList: ArrayList<BgEntity> = ArrayList()
        fun start(context: Context, list: ArrayList<BgEntity>) {
            mList.clear()
            mList.addAll(list)
            context.startActivity(Intent(context, ShareBgActivity::class.java))
        }
    }
}
