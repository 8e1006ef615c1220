/*
 * Shows a preview of one module entry and exports all the module entries passed in as a zip,
 * either saved locally or handed to an external share activity. A caller first fills the static
 * list through start. initData then previews and sizes the data, and initListener wires the
 * buttons and sets the edit toggle to open. Saving stamps every entry with an edit type taken from
 * the toggle, then ModuleZip writes the archive while its callbacks drive a loading dialog on the
 * UI thread. Video preview uses the global GSY player manager, which follows the activity
 * lifecycle.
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
import com.elbetra.assistants.ui.live.module.ModuleZip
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
class ShareModuleActivity : BaseViewBindingActivity<ActivityModuleShareBinding>() {
    /**
     * 预览使用的数据
     */
    companion object {
        /**
         * Static hand-off list. start replaces its contents before launching and initData reads
         * it, so it must be filled before the activity is created. It outlives any single
         * instance.
         */
        var mList = ArrayList<BgEntity>()

        /**
         * Copies the list into the static holder instead of putting it in the Intent. Clearing
         * first keeps entries from an earlier launch out of the new share.
         */
        fun start(context: Context, list: ArrayList<BgEntity>) {
            mList.clear()
            mList.addAll(list)
            context.startActivity(Intent(context, ShareModuleActivity::class.java))
        }
    }

    /**
     * Set by the open/close buttons. onSave turns it into each entry's editType: true gives 0,
     * false gives 1.
     */
    private var isOpenEdit = false
    private var dirFile = ""
    /**
     * Total byte size of all entries, as reported by ModuleZip in initShare. It stays 0 when the
     * list is empty.
     */
    private var fileSize = 0L
    private lateinit var moduleShare: ModuleZip

    override fun initData() {
        super.initData()
        queryGroup()
    }

    private fun queryGroup() {
        // Only the first entry is previewed and named. With an empty list neither the preview nor
        // initShare runs, so moduleShare stays uninitialized.
        if (mList.size > 0) {
            loadPreDate(mList[0])
            initShare(mList[0])
        }
    }

    private fun initShare(entity: BgEntity) {
        dirFile = FileConfig.createSdDirFile(FileConfig.DIR_MODULE).path
        bind.tvPath.text =
            "分享保存为zip包，保存文件路径在 ${dirFile}\n分享保存的zip包只可导入平台使用."

        moduleShare = ModuleZip()
        // The size covers the whole list, not just the previewed first entry.
        fileSize = moduleShare.getFileSizeBytes(mList)
        val fileSize1 = FileConfig.getSize(fileSize)
        bind.tvSize.text = "文件大小 $fileSize1"
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)
        bind.llShare.setOnClickListener { onShareWx() }
        bind.llSave.setOnClickListener { onSave() }
        // Sets the default before the buttons get listeners, so a save made without touching the
        // toggle exports editable modules.
        openEdit(true)
        bind.llOpenEdit.setOnClickListener { openEdit(true) }
        bind.llCloseEdit.setOnClickListener { openEdit(false) }
    }

    private fun openEdit(b: Boolean) {
        this.isOpenEdit = b
        bind.llOpenEdit.isSelected = b
        bind.llCloseEdit.isSelected = !b
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityModuleShareBinding {
        return ActivityModuleShareBinding.inflate(inflater)
    }

    private fun onSave(isShowToast: Boolean = true, runnable: ICompleteCallBack<String?>? = null) {
        // Covers the empty-list case from queryGroup, where initShare never created the zipper;
        // the tap then does nothing.
        if (!::moduleShare.isInitialized) return
        // Writes the mode into the shared entries in place, so the flag is part of what gets
        // zipped.
        mList.forEach {
            it.editType = if (isOpenEdit) {
                0//可以修改自己的模板
            } else {
                1//闭源模板
            }
        }
        // Each zip callback is wrapped in runOnUiThread, so dialog and toast calls reach the main
        // thread whichever thread ModuleZip reports from.
        moduleShare.onShareModule(mList, object : ModuleZip.IZipCallBack {
            override fun onStart() {
                this@ShareModuleActivity.runOnUiThread {
                    showLoadingDialog("正在保存模板")
                }
            }

            override fun onProgress(progress: Int) {
                this@ShareModuleActivity.runOnUiThread {
                    updateLoadingDialog("进度:$progress %")
                }
            }

            override fun onEnd(isSuccess: Boolean, msg: String?, path: String?) {
                this@ShareModuleActivity.runOnUiThread {
                    dismissLoadingDialog()
                    if (isSuccess) {
                        if (isShowToast)
                            ToastUtils.show(mAct, "保存成功，请至${dirFile}查看")
                        // The continuation gets the zip path only on success. On failure only the
                        // failure toast shows, and the share step never runs.
                        if (runnable != null) runnable.onLoadOk(path)
                    } else {
                        ToastUtils.show(mAct, "保存失败")
                    }
                }
            }
        })
    }

    private fun onShareWx() {
        // 1073741824 bytes is 1 GiB. A larger total is refused with a toast telling the user to
        // save and share separately, and nothing is written.
        if (fileSize > 1073741824L) {
            ToastUtils.show(mAct, "您的文件大小超过微信传输限制，请保存后另行分享")
            return
        } else {
            // Saves without the success toast, then passes the written zip path to ShareModel with
            // the named target activity.
            onSave(false) {
                ShareModel.shareWxLocalFile(mAct, it, "com.tencent.mm.ui.tools.ShareImgUI",
                    object : ICallBack<String> {
                        override fun onOk(t: String) {

                        }

                        override fun onErr(code: Int, msg: String) {

                        }

                    })
            }
        }
    }


    private fun loadPreDate(bgEntity: BgEntity) {
        val path: String = bgEntity.path
        bind.tvName.text = "当前分享-${bgEntity.groupName}"
        // The GSY manager is global, so any playing video is released before a new preview starts.
        GSYVideoManager.releaseAllVideos()
        // Video paths get the looping player and the image view is hidden. All other paths go to
        // Glide through previewImage.
        if (MaterialModel.isLiveSupportVideo(path)) {
            bind.gsyVideoPlayer.visibility = View.VISIBLE
            bind.ivItemImage.visibility = View.INVISIBLE
            if (bind.gsyVideoPlayer.fullscreenButton != null)
                bind.gsyVideoPlayer.fullscreenButton.visibility = View.GONE

            if (bind.gsyVideoPlayer.backButton != null)
                bind.gsyVideoPlayer.backButton.visibility = View.GONE
            GSYVideoType.setShowType(4)
            val gsyVideoOption = GSYVideoOptionBuilder()
            gsyVideoOption
                .setLooping(true)
                .setUrl(path)
                .setReleaseWhenLossAudio(false)
                .setIsTouchWiget(false)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        //获取视频的宽高
                        val imageWidth = bind.gsyVideoPlayer.measuredWidth
                        val videoWidth = bind.gsyVideoPlayer.currentVideoWidth.toFloat()
                        val videoHeight = bind.gsyVideoPlayer.currentVideoHeight.toFloat()
                        val params = bind.gsyVideoPlayer.layoutParams
                        params.width = imageWidth
                        // Keeps the video's aspect ratio at the player's measured width. For
                        // example, a width of 1080 with a 1920×1080 video gives 1080 * 1080 / 1920
                        // = 607 px height.
                        params.height = (imageWidth * 1.0f * videoHeight / videoWidth).toInt()
                        bind.gsyVideoPlayer.layoutParams = params
                    }

                })
                .setMapHeadData(UrlConfig.refererMap)
                .build(bind.gsyVideoPlayer)
            bind.gsyVideoPlayer.startPlayLogic()

        } else {
            previewImage(path)
        }

    }


    override fun finish() {
        super.finish()
    }

    /**
     * Reverses the video branch: hides the player and shows the image view, where Glide shows the
     * placeholder until the image loads.
     */
    private fun previewImage(url: String = "") {
        bind.gsyVideoPlayer.visibility = View.INVISIBLE
        bind.ivItemImage.visibility = View.VISIBLE
        GlideUtils.load(
            bind.ivItemImage,
            url,
            R.mipmap.default_placeholder1
        )
    }

    /**
     * Playback follows the activity lifecycle through the global manager, and onDestroy releases
     * all videos so the player does not outlive the screen.
     */
    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
