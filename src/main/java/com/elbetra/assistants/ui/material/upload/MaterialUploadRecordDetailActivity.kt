/*
 * Shows one uploaded material, fetched by id, with a preview and actions to change its price or
 * edit or delete it. start() stores the id and mode in companion fields before it launches the
 * activity, and initData reads whatever start() last stored. initData fetches the MaterialBean and
 * keeps it in mItem. loadData fills the text views, then initPreview shows one kind of preview:
 * the video player, a still image or the SVGA view. Successful edits call initData again to
 * refetch and redraw, and the global GSY video manager is paused, resumed and released with the
 * activity lifecycle.
 */
package com.elbetra.assistants.ui.material.upload

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.upload.dialog.MaterialPriceDialog
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.glide.GlideUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialUploadRecordDetailsBinding
import retrofit2.Call

class MaterialUploadRecordDetailActivity : BaseViewBindingActivity<ActivityMaterialUploadRecordDetailsBinding>() {
    companion object {
        const val TYPE_EDIT_PRICE = 111
        /**
         * These fields are static, so a later start() call replaces the id and mode that any
         * still-open instance uses when it refetches in initData.
         */
        private var materialId: String = ""
        private var mType: Int = 0

        /**
         * type defaults to 0. The bottom price bar appears only for TYPE_EDIT_PRICE (111), and
         * only when the item also allows price edits.
         */
        fun start(context: Activity, materialId: String, type: Int = 0) {
            this.materialId = materialId
            this.mType = type
            val intent = Intent(context, MaterialUploadRecordDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Last fetched bean, or null until the first fetch succeeds; until then the price dialog uses
     * its fallback title and the title-bar action does nothing.
     */
    private var mItem: MaterialBean? = null

    override fun initData() {
        // Runs at startup and again after each successful edit, so the whole screen is rebuilt
        // from fresh server data each time.
        MaterialModel.getMaterial(materialId, object : ICallBack<MaterialBean> {
            @SuppressLint("SetTextI18n")
            override fun onOk(item: MaterialBean) {
                mItem = item
                loadData(item)
            }

            override fun onErr(code: Int, msg: String) {
                // On failure it only shows a "msg : code" toast, and the views keep whatever they
                // showed before.
                ToastUtils.show(mAct, "$msg : $code")
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun loadData(item: MaterialBean) {
        GlideUtils.loadCircle(bind.ivCreatorAvatar, item.getItemCreatorAvatar(), R.mipmap.default_avatar)

        bind.tvCreatorName.text = item.getCreatorName()

        bind.tvItemName.text = item.getName()
        bind.tvCreatorTime.text = item.getTime()
        bind.tvItemState1.delegate.backgroundColor = item.getUploadStateColor1()
        bind.tvItemState1.text = item.getUploadState1()

        // The error row is shown only when the bean asks for it, but tvErr gets its text either
        // way.
        bind.llErr.visibility = if (item.isShowErrReason()) View.VISIBLE else View.GONE

        bind.tvErr.text = item.getReason()
        bind.tvMaterialType.text = item.getSortTagName()
        bind.tvMaterialTagName.text = "素材分类：${item.getCidName()}"
        bind.tvMaterialFormat.text = "素材格式：${item.getResType()}"
        bind.tvMaterialVip.text = "素材类型：${item.getMemberTypeName()}"

        // The price is hidden with INVISIBLE, which keeps its space, for free or team items. The
        // text is still set: with isRmb and priceStr "9.9" it reads "¥9.9", otherwise a coin value
        // of 50 gives "50个金币".
        val isHideCoin = item.coinResConfig.isFree || item.isTeam
        bind.tvMaterialAmount.visibility = if (isHideCoin) View.INVISIBLE else View.VISIBLE
        bind.tvMaterialAmount.text = if (item.coinResConfig.isRmb) "¥${item.coinResConfig.priceStr}" else "${item.coinResConfig.coin}个金币"

        bind.tvMaterialInfo.visibility = if (item.isModule()) View.VISIBLE else View.GONE
        if (item.isModule()) {
            bind.tvMaterialInfo.text = "素材描述：${item.getComment()}"
        }
        // This is cleared for non-modules so a refetch does not leave an earlier count in place.
        bind.tvModuleCount.text = if (item.isModule()) "${item.fileNum}个模板" else ""
        // Releases any player left from an earlier load before initPreview builds a new one.
        GSYVideoManager.releaseAllVideos()
        //预览
        bind.flag.visibility = View.GONE

        bind.ivItemForward.visibility = if (item.isForwardRes()) View.VISIBLE else View.INVISIBLE

        // Both conditions must hold: the screen was started with mode 111, and the item reports
        // that its price can be edited.
        val isShowBottom = (mType == TYPE_EDIT_PRICE && item.isCanEditPrice())
        bind.flBottom.visibility = if (!isShowBottom) View.INVISIBLE else View.VISIBLE

        //素材预览
        initPreview(item)
    }

    /**
     * Stops the SVGA animation and releases the video before super.finish(), so playback does not
     * outlive the screen.
     */
    override fun finish() {
        bind.svgaView.stopAnimation(true)
        bind.svgaView.clear()
        GSYVideoManager.releaseAllVideos()
        super.finish()
    }

    @SuppressLint("SetTextI18n")
    private fun initPreview(item: MaterialBean) {
        // Every preview view is reset to a baseline first, so a redraw after a refetch never
        // leaves the previous kind of preview visible.
        var url = item.getUrl()

        bind.ivVideoFlag.visibility = View.INVISIBLE
        bind.svgaView.visibility = View.INVISIBLE
        bind.tvMaterialDuration.visibility = View.GONE
        bind.gsyVideoPlayer.visibility = View.INVISIBLE
        bind.ivItemImage.visibility = View.VISIBLE


        //如果是直播支持的视频
        if ((item.isVideo() && MaterialModel.isLiveSupportVideo(url)) || (item.isModule() && MaterialModel.isLiveSupportVideo(item.getPreviewVideo()))) {

            // This branch is taken for a video whose own url the live player supports, or for a
            // module whose preview video it supports; modules play that preview video instead of
            // url.
            url = if (item.isModule()) item.getPreviewVideo() else url
            bind.gsyVideoPlayer.visibility = View.VISIBLE
            // For deleted items the play button stays hidden. Playback starts only from that
            // button's click, so the video never starts.
            bind.ivVideoFlag.visibility = if (item.isDelete1()) View.INVISIBLE else View.VISIBLE
            if (bind.gsyVideoPlayer.fullscreenButton != null) {
                bind.gsyVideoPlayer.fullscreenButton.visibility = View.GONE
            }
            if (bind.gsyVideoPlayer.backButton != null) {
                bind.gsyVideoPlayer.backButton.visibility = View.GONE
            }

            bind.tvMaterialDuration.visibility = if (item.isVideo()) View.VISIBLE else View.GONE
            bind.tvMaterialDuration.text = "素材时长：${item.getDurationFormat()}"

            bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP


            // The cover image stays on top of the player until the play button is tapped.
            GlideUtils.load(bind.ivItemImage, item.getPreview())

            GSYVideoType.setShowType(4)
            GSYVideoOptionBuilder()
                    .setLooping(true)
                    .setUrl(url)
                    .setReleaseWhenLossAudio(false)
                    .setIsTouchWiget(false)
                    .setCacheWithPlay(true)
                    .setVideoAllCallBack(object : GSYSampleCallBack() {
                        // Once the video is prepared, the player's height is set to keep the
                        // video's aspect ratio at its measured width, e.g. width 1080 with a
                        // 1920×1080 video gives 1080×1080/1920 = 607.
                        override fun onPrepared(url: String?, vararg objects: Any?) {
                            val surfaceWidth = bind.gsyVideoPlayer.measuredWidth
                            val videoWidth = bind.gsyVideoPlayer.currentVideoWidth
                            val videoHeight = bind.gsyVideoPlayer.currentVideoHeight

                            val params = bind.gsyVideoPlayer.layoutParams
                            params.width = surfaceWidth
                            params.height = (surfaceWidth * 1.0f * videoHeight / videoWidth).toInt()

                            bind.gsyVideoPlayer.layoutParams = params
                        }
                    })
                    .setMapHeadData(UrlConfig.refererMap)
                    .build(bind.gsyVideoPlayer)
        } else {
            // Clock and pre items show the preview image whole (FIT_CENTER) rather than cropped.
            if (item.isClock() || item.isPre()) {
                bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
                GlideUtils.load(bind.ivItemImage, item.getPreview())
            } else {
                if (item.isSvga()) {
                    bind.svgaView.visibility = View.VISIBLE
                    // SVGA items are parsed from the material url into the SVGA view; ivItemImage
                    // stays visible but gets no new image here.
                    bind.svgaView.parseNetSVGA(url)
                } else {
                    bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    // GIFs load the file itself rather than the preview, so the image view
                    // receives the animated source.
                    if (FileConfig.isGIF(item.getUrl())) {
                        GlideUtils.load(bind.ivItemImage, item.getUrl())
                    } else {
                        GlideUtils.load(bind.ivItemImage, item.getPreview())
                    }

                }
            }
        }

    }

    /**
     * Pausing and resuming go to the global GSY manager, which holds the active player, in step
     * with the activity.
     */
    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()

    }

    override fun initListener() {
        initTitleClick(bind.commTitleView)


        bind.flag.setOnClickListener {
        }

        // Hides the cover and the play button, then starts the player that initPreview configured.
        bind.ivVideoFlag.setOnClickListener {
            bind.ivItemImage.visibility = View.INVISIBLE
            bind.ivVideoFlag.visibility = View.INVISIBLE
            bind.gsyVideoPlayer.startPlayLogic()
        }

        bind.tvEditPrice.setOnClickListener {
            // The dialog title falls back to the default text when no item has been loaded. The
            // chosen value is cast to Int before it is sent.
            MaterialPriceDialog(mAct, mItem?.getSortTagAndName()
                    ?: "温馨提示")
                    .setDialogOkListener {
                        onEditAllPrice(it as Int)
                    }.show()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialUploadRecordDetailsBinding =
            ActivityMaterialUploadRecordDetailsBinding.inflate(inflater)

    private fun onEditAllPrice(price: Int) {
        // The price is sent for a list holding only this item's id; nothing is sent while mItem or
        // its id is null.
        mItem?.getId()?.let {
            MaterialUploadModel.onEditPrice(price, arrayListOf(it), object : BaseCallBack<Any>() {
                override fun onOk(code: Int, msg: String, data: Any) {
                    initData()
                }

                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<Any>>?) {
                    super.onErr(code, msg, call)
                    // An error callback with code 0 is handled like success and triggers a
                    // refetch; any other code shows a toast.
                    if (code == 0) {
                        initData()
                    } else {
                        ToastUtils.show(mAct, "$msg : $code")
                    }
                }
            })
        }
    }

    override fun onTitleRightClick() {
        super.onTitleRightClick()
        mItem?.let {
            // Two callbacks are passed: the first refetches after an edit (code 0 is again handled
            // as success), and the second closes the screen once the material has been deleted.
            MaterialUploadModel.onEditItem(mAct, it, object : BaseCallBack<Any>() {
                override fun onOk(code: Int, msg: String, data: Any) {
                    initData()
                }

                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<Any>>?) {
                    super.onErr(code, msg, call)
                    if (code == 0) {
                        initData()
                    } else {
                        ToastUtils.show(mAct, "$msg : $code")
                    }
                }
            }, object : ICallBack<Any> {
                override fun onOk(t: Any) {
                    ToastUtils.show(mAct, "素材已删除")
                    finish()
                }

                override fun onErr(code: Int, msg: String) {
                    ToastUtils.show(mAct, "$msg : $code")
                }
            }, true)
        }
    }

}
