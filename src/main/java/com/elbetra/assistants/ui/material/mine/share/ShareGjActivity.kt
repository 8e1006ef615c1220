/*
 * Shows a share screen for a group of layer entities handed over through a static list. It
 * previews the first entity as a looping video or an image, and shows the total zip size and the
 * save folder. It offers saving or sharing to WeChat. start() fills the companion list before
 * launching, and initData then runs queryGroup, which builds the preview and prepares GjZip, the
 * size and the group name. Both actions go through onSave, which hands the whole list to GjZip and
 * reports progress on the UI thread. Video playback follows the activity's pause, resume and
 * destroy.
 */
package com.elbetra.assistants.ui.material.mine.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.ShareModel
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.ui.live.ICompleteCallBack
import com.elbetra.assistants.ui.live.gj.GjZip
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
class ShareGjActivity : BaseViewBindingActivity<ActivityModuleShareBinding>() {

    companion object {
        /**
         * Shared by every instance and read instead of intent extras. It keeps its entities after
         * the activity closes, until the next start() replaces them.
         */
        var mList = ArrayList<LayerEntity>()

        /**
         * 打开挂件组分享页
         */
        fun start(context: Context, list: ArrayList<LayerEntity>) {
            // Clearing first keeps entities from an earlier launch out of the new group.
            mList.clear()
            mList.addAll(list)
            context.startActivity(
                Intent(context, ShareGjActivity::class.java)
            )
        }
    }

    //挂件组打包工具
    private lateinit var moduleShare: GjZip

    override fun initData() {
        super.initData()
        bind.commTitleView.setTitle("分享自定义挂件组")
        queryGroup()
    }

    /**
     * Total bytes for all entities as computed by GjZip. It stays 0 when the list is empty and
     * gates the WeChat size check.
     */
    private var fileSize = 0L

    /**
     * Filled in initShare from the parent group's name, or "挂件组" when the lookup returns null.
     */
    private var name = ""
    private fun queryGroup() {
        // moduleShare is only assigned inside initShare, so onSave does nothing unless this
        // branch has run with a non-empty list.
        if (mList.size > 0) {
            //绘制预览图片
            loadPreDate(mList[0])
            //计算文件大小并获取组名称
            initShare(mList[0])
        }
    }

    /**
     * Save directory path, shown in tvPath and repeated in the success toast.
     */
    private var dirFile = ""

    private fun initShare(entity: LayerEntity) {
        dirFile = FileConfig.createSdDirFile(FileConfig.DIR_BG).path
        bind.tvPath.text =
            "分享保存为zip包，保存文件路径在 ${dirFile}\n分享保存的zip包只可导入平台使用."
        moduleShare = GjZip()
        // Measures every entity in mList, not only the one being previewed.
        fileSize = moduleShare.getFileSizeBytes(mList)
        val size = FileConfig.getSize(fileSize)
        bind.tvSize.text = "文件大小 ${size}"

        //查询组名称
        val group = SQLiteModel.getInstance().getLayerById(entity.parentId)
        // Only the first entity's parentId is used to look up the group name.
        name = group?.name ?: "挂件组"
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)
        //分享到微信
        bind.llShare.setOnClickListener {
            onShareWx()
        }
        //前往保存
        bind.llSave.setOnClickListener {
            onSave(true)
        }
        // Edit toggles are hidden on this screen.
        bind.llOpenEdit.visibility = View.GONE
        bind.llCloseEdit.visibility = View.GONE
    }


    override fun createViewBinding(inflater: LayoutInflater): ActivityModuleShareBinding {
        return ActivityModuleShareBinding.inflate(inflater)
    }

    /**
     * 分享保存
     */
    private fun onSave(isShowToast: Boolean, runnable: ICompleteCallBack<String>? = null) {
        // Guards the empty-list case, where queryGroup never created moduleShare, so both buttons
        // silently do nothing.
        if (!::moduleShare.isInitialized) return
        // Each callback posts to the UI thread before touching the loading dialog or toasts.
        moduleShare.onShare(name, mList, object : IZipCallBack {
            override fun onStart() {
                runOnUiThread {
                    showLoadingDialog("正在保存挂件组Zip")
                }
            }

            override fun onProgress(progress: Int) {
                runOnUiThread {
                    updateLoadingDialog("进度:${progress} %")
                }
            }

            override fun onEnd(isSuccess: Boolean, msg: String?, path: String) {
                runOnUiThread {
                    dismissLoadingDialog()
                    if (isSuccess) {
                        if (isShowToast)
                            ToastUtils.show(
                                mAct,
                                "保存成功，请至${dirFile}查看"
                            )

                        // The completion callback runs only on success, so onShareWx never shares
                        // when saving fails.
                        runnable?.onLoadOk(path)
                    } else {
                        ToastUtils.show(mAct, "保存失败")
                    }
                }
            }
        })
    }

    /**
     * 分享到微信
     */
    private fun onShareWx() {
        // 1024·1024·1024 = 1,073,741,824 bytes. A 1.5 GiB group is refused, while exactly 1 GiB
        // passes because the check is strict.
        if (fileSize > 1024L * 1024 * 1024) {
            ToastUtils.show(
                mAct,
                "您的文件大小超过微信传输限制，请保存后另行分享"
            )
        } else {
            // Saves without the success toast, then passes the finished zip path to the share
            // call.
            onSave(false, {
                ShareModel.shareWxLocalFile(
                    mAct,
                    it,
                    "com.tencent.mm.ui.tools.ShareImgUI",
                    object : ICallBack<String> {
                        // Share results are ignored in both callbacks.
                        override fun onOk(t: String) {

                        }

                        override fun onErr(code: Int, msg: String) {

                        }

                    })
            })
        }
    }

    //加载预览内容
    private fun loadPreDate(entity: LayerEntity) {
        val imgUrl = entity.path
        // The count covers the whole list, though only the first entity is previewed.
        bind.tvName.text = "当前分享-挂件${mList.size}个"

        // Releases any earlier playback before a new player is configured.
        GSYVideoManager.releaseAllVideos()
        //如果包含一种特定视频格式，则走视频解析
        if (MaterialModel.isLiveSupportVideo(imgUrl)) {
            //展示视频播放器
            bind.gsyVideoPlayer.visibility = View.VISIBLE
            bind.ivItemImage.visibility = View.INVISIBLE
            //隐藏全屏和返回按钮
            if (bind.gsyVideoPlayer.fullscreenButton != null) {
                bind.gsyVideoPlayer.fullscreenButton.visibility = View.GONE
            }
            if (bind.gsyVideoPlayer.backButton != null) {
                bind.gsyVideoPlayer.backButton.visibility = View.GONE
            }
            GSYVideoType.setShowType(4)
            GSYVideoOptionBuilder().run {
                setLooping(true)
                setUrl(imgUrl)
                setReleaseWhenLossAudio(false)
                setIsTouchWiget(false)
                setCacheWithPlay(true)
                setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        // Once the video is prepared, the player is resized to its measured width
                        // with the height scaled to the video's aspect ratio. For example, a
                        // 1080-pixel-wide view showing a 1920×1080 video gets 1080·1080/1920 =
                        // 607.5, truncated to 607.
                        val screenWidth = bind.gsyVideoPlayer.measuredWidth
                        val videoWidth = bind.gsyVideoPlayer.currentVideoWidth
                        val videoHeight = bind.gsyVideoPlayer.currentVideoHeight
                        val layoutParams = bind.gsyVideoPlayer.layoutParams
                        layoutParams.width = screenWidth
                        layoutParams.height =
                            (screenWidth * 1.0f * videoHeight / videoWidth).toInt()
                        bind.gsyVideoPlayer.layoutParams = layoutParams
                    }
                })
                // Sends the shared referer headers with the video request.
                setMapHeadData(UrlConfig.refererMap)
            }.build(bind.gsyVideoPlayer)

            //开始自动播放
            bind.gsyVideoPlayer.startPlayLogic()
        } else {
            //非视频则按图片预览
            previewImage(imgUrl)
        }
    }

    override fun finish() {
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the activity is destroyed.
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * 预览图片
     */
    private fun previewImage(url: String? = "") {
        // The player is set INVISIBLE rather than GONE, so it keeps its layout space while the
        // image shows.
        bind.gsyVideoPlayer.visibility = View.INVISIBLE
        bind.ivItemImage.visibility = View.VISIBLE

        //加载图片
        GlideUtils.load(bind.ivItemImage, url, R.mipmap.default_placeholder1)
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback while the screen is in the background.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the playback paused in onPause.
        GSYVideoManager.onResume()
    }


}
