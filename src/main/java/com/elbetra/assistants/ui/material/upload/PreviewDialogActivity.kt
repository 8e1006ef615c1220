/*
 * Shows one MaterialBean full screen, either as a looping video behind a cover image or as a still
 * image. start copies the bean into a single companion-held instance and launches the activity
 * with no extras. initData then reads that instance through loadDada, which sizes the views and
 * picks the video or image path. The video stays paused behind its cover until the play flag is
 * tapped. Pause, resume and destroy are passed on to the shared GSYVideoManager so playback
 * follows the activity's lifecycle.
 */
package com.elbetra.assistants.ui.material.upload

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.utils.glide.GlideUtils
import com.faceunity.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.dramerix.elbetra.assistant.databinding.ActivityDialogPreviewBinding

class PreviewDialogActivity : BaseViewBindingActivity<ActivityDialogPreviewBinding>() {

    companion object {
        /**
         * Shared holder for the bean being previewed; every call to start overwrites it, so the
         * activity shows whatever bean was copied most recently rather than data carried in the
         * Intent.
         */
        private val item = MaterialBean()

        fun start(context: Context, item: MaterialBean) {
            // The copy must happen before startActivity, because loadDada reads this shared
            // instance once the new activity reaches initData.
            this.item.copy1(item)
            val intent = Intent(context, PreviewDialogActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getStatesBarColor(): Int {
        return R.color.transparent
    }

    override fun initData() {
        super.initData()
        loadDada()
    }

    private fun loadDada() {
        // Stops any player still registered with the shared manager before this one is configured.
        GSYVideoManager.releaseAllVideos()
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        // CENTER_CROP fills the frame and crops the edges, while FIT_CENTER shows the whole
        // picture and may leave bars.
        if (item.isBg()) bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
        else bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
        val params1 = bind.ivItemImage.layoutParams
        params1.width = MyApp.sScreenWidth
        // Builds a portrait 9:16 frame in integer math; a 1080 px screen width gives a height of
        // 1080 * 16 / 9 = 1920.
        params1.height = params1.width * 16 / 9
        bind.ivItemImage.layoutParams = params1

        val params2 = bind.gsyVideoPlayer.layoutParams
        // The player is given the same size as the image so the cover sits exactly over the video.
        params2.width = params1.width
        params2.height = params1.height
        bind.gsyVideoPlayer.layoutParams = params2

        // The url decides the path: video with cover and play flag, or a plain image.
        if (MaterialModel.isLiveSupportVideo(item.url)) {
            bind.ivItemImage.visibility = View.VISIBLE
            // The cover comes from the preview field, not the url, and shows the placeholder while
            // loading or on failure.
            GlideUtils.load(bind.ivItemImage, item.preview , com.dramerix.elbetra.assistant.R.mipmap.default_placeholder1)
            bind.gsyVideoPlayer.visibility = View.VISIBLE
            bind.ivImageFlag.visibility = View.VISIBLE
            if (bind.gsyVideoPlayer.fullscreenButton != null) bind.gsyVideoPlayer.fullscreenButton.visibility =
                View.GONE
            if (bind.gsyVideoPlayer.backButton != null) bind.gsyVideoPlayer.backButton.visibility = View.GONE
            GSYVideoType.setShowType(2)
            // Looping, caching while playing and the refererMap request headers are set up here,
            // but playback does not start until the flag is tapped.
            GSYVideoOptionBuilder()
                .setLooping(true)
                .setUrl(item.url)
                .setReleaseWhenLossAudio(false)
                .setIsTouchWiget(false)
                .setCacheWithPlay(true)
                .setMapHeadData(UrlConfig.refererMap)
                .build(bind.gsyVideoPlayer)
        } else {
            previewImage()
        }
    }

    override fun initListener() {
        super.initListener()

        // Hiding the flag and the cover first lets the started player show through.
        bind.ivImageFlag.setOnClickListener {
            bind.ivImageFlag.visibility = View.INVISIBLE
            bind.ivItemImage.visibility = View.INVISIBLE
            bind.gsyVideoPlayer.startPlayLogic()
        }

        // Consume clicks on the image so they don't close the dialog via the root view
        bind.ivItemImage.setOnClickListener {

        }

        // A tap anywhere outside the consuming image closes the preview.
        bind.flRoot.setOnClickListener {
            finish()
        }

        bind.ivTitleBack.setOnClickListener {
            finish()
        }

    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityDialogPreviewBinding {
        return ActivityDialogPreviewBinding.inflate(inflater)
    }

    private fun previewImage() {
        // INVISIBLE keeps the player's layout space, so the image keeps the same sized frame.
        bind.gsyVideoPlayer.visibility = View.INVISIBLE
        bind.ivItemImage.visibility = View.VISIBLE
        GlideUtils.load(bind.ivItemImage, item.url)
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        // Releases playback before the activity tears down its views.
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }
}
