/*
 * Previews one MaterialBean full screen and lets the user add it to or remove it from the shared
 * selection kept by ChoiceNoticeHelper. start() stores the bean in the companion field before
 * launching, and onCreate reads it through initView, so the bean must be set before the activity
 * is created. initView picks looping video, an SVGA animation or a Glide image from the bean's
 * flags and URLs. finish() stops the SVGA view before closing.
 */
package com.elbetra.assistants.ui.material.choice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.BaseVideoActivity
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.glide.GlideUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.dramerix.elbetra.assistant.databinding.ActivityChoicePreviewMaterialBinding

class ChoicePreviewMaterialActivity : BaseVideoActivity() {
    companion object {
        /**
         * This holder is shared by the whole process and every start() call overwrites it; until
         * the first call it holds an empty MaterialBean.
         */
        var item = MaterialBean()

        @JvmStatic
        fun start(context: Context, m: MaterialBean) {
            // The bean is assigned before startActivity so that onCreate in the new instance
            // already sees it.
            item = m
            context.startActivity(Intent(context, ChoicePreviewMaterialActivity::class.java))
        }
    }

    private lateinit var bind: ActivityChoicePreviewMaterialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityChoicePreviewMaterialBinding.inflate(layoutInflater)
        setContentView(bind.root)
        // The background flag sets both the player's show type and the image crop. The clock/pre
        // image branch and the default image branch in initView reset the crop to FIT_CENTER
        // anyway.
        if (ChoiceNoticeHelper.get().isBg()) {
            GSYVideoType.setShowType(4)
            bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
            bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        initView()
    }

    override fun onTitleRightClick() {
        super.onTitleRightClick()
        // Only adding is gated. The isSelected test short-circuits, so checkVipMax runs only when
        // going from unselected to selected, and removing is always allowed.
        if (!bind.commTitleView.ivTitleRight.isSelected && ChoiceNoticeHelper.get()
                .checkVipMax(mAct)
        ) return
        bind.commTitleView.ivTitleRight.isSelected = !bind.commTitleView.ivTitleRight.isSelected
        if (bind.commTitleView.ivTitleRight.isSelected) {
            item.isSelect = true
            ChoiceNoticeHelper.get().add(item)
        } else {
            item.isSelect = false
            ChoiceNoticeHelper.get().remove(item)
        }
    }

    //单视图初始化
    private fun initView() {
        // The title toggle is restored from the bean, so an item that was already chosen opens
        // marked.
        bind.commTitleView.ivTitleRight.isSelected = item.isSelect
        initTitleClick(bind.commTitleView)
        bind.commTitleView.setTitle(item.name)
        var url = item.url
        bind.svgaView.visibility = View.INVISIBLE
        bind.sgyItemVideoPlayer.visibility = View.INVISIBLE
        // With no remote URL, the downloaded local file is previewed instead. For example, an item
        // with an empty url and a localPath plays or parses that path.
        if (TextUtils.isEmpty(url)) {
            url = item.localPath
        }
        // Video mode is used when the resolved URL is a supported video, or when a module item has
        // a supported previewVideo. In this branch, module items always play previewVideo.
        if (MaterialModel.isLiveSupportVideo(url)
            || (item.isModule && MaterialModel.isLiveSupportVideo(item.previewVideo))
        ) {
            if (item.isModule) {
                url = item.previewVideo
            }
            bind.sgyItemVideoPlayer.visibility = View.VISIBLE
            if (bind.sgyItemVideoPlayer.backButton != null) {
                bind.sgyItemVideoPlayer.backButton.visibility = View.GONE
            }

            bind.sgyItemVideoPlayer.setLayoutBottom(SizeUtils.dp2px(28f))

            GSYVideoOptionBuilder()
                .setLooping(true)
                .setReleaseWhenLossAudio(true)
                .setShowFullAnimation(false)
                .setIsTouchWiget(false)
                .setCacheWithPlay(true)
                .setStartAfterPrepared(true)
                .setUrl(url)
                .build(bind.sgyItemVideoPlayer)
            bind.sgyItemVideoPlayer.startPlayLogic()
        } else {
            // Clock and pre items always show their static preview image.
            if (item.isClock || item.isPre) {
                bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
                GlideUtils.load(
                    bind.ivItemImage, item.preview
                )
            } else if (item.isSvga) {
                bind.svgaView.visibility = View.VISIBLE
                // SVGA uses the resolved URL, so the local-path fallback from above also reaches
                // parseNetSVGA.
                bind.svgaView.parseNetSVGA(url)
            } else {
                // The GIF test checks item.url, not the fallback. A GIF shows its original file,
                // and anything else shows the preview.
                bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
                //gif优先原图
                if (FileConfig.isGIF(item.url))
                    GlideUtils.load(
                        bind.ivItemImage, item.url
                    )
                else
                    GlideUtils.load(
                        bind.ivItemImage, item.preview
                    )
            }
        }
    }

    override fun finish() {
        // This runs in every mode, even when the SVGA view was never made visible.
        bind.svgaView.stopAnimation(true)
        bind.svgaView.clear()
        super.finish()
    }
}
