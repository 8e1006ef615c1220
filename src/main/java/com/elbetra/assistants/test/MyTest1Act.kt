/*
 * Hosts a test screen whose four buttons pick a video, run a temp-directory step, preview a video
 * and call a merge handler. The picker callback stores the chosen path in choicePath. Preview then
 * plays outPath when it is set, and choicePath otherwise, in the embedded GSY player with looping
 * and caching on. A VideoToSubtitleProcessor is built once in onCreate, and a helper writes text
 * to srtPath.
 */
package com.elbetra.assistants.test

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.model.helper.ImagePickerHelper
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.third.baidu.VideoToSubtitleProcessor
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.dramerix.elbetra.assistant.databinding.ActivityMyTest1Binding
import com.ypx.imageselect.bean.MimeType

import java.io.FileWriter

class MyTest1Act: BaseActivity() {

    private lateinit var bind: ActivityMyTest1Binding
    /**
     * Starts non-empty, so the preview and temp-directory guards pass before any pick; choiceFile
     * replaces it.
     */
    private var choicePath = "/sdcard/Lmzs/temp/45f01ce067490e1d13a98442b6d89395.mp4"
    /**
     * When non-empty, preVideo plays this path in place of choicePath.
     */
    private var outPath = ""


    private var audioPath = ""
    private var srtPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityMyTest1Binding.inflate(layoutInflater)
        setContentView(bind.root)

        bind.btn1.setOnClickListener {
            choiceFile()
        }
        bind.btn2.setOnClickListener {
            testVideo()
        }
        bind.btn3.setOnClickListener {
            preVideo()
        }
        bind.btn4.setOnClickListener {
            mergeVideo()
        }

        // processor is lateinit, so this must run in onCreate before any handler uses it.
        initVideoEdit()
    }

    private fun mergeVideo() {
    }

    private lateinit var processor : VideoToSubtitleProcessor
    private fun initVideoEdit() {
        processor = VideoToSubtitleProcessor(mAct)
    }
    private fun preVideo() {
        // Returns with a toast when no path is set, so the player is never given an empty URL.
        if (TextUtils.isEmpty(choicePath)){
            ToastUtils.show(mAct,"请选择视频")
            return
        }
        // With outPath "" and choicePath set, the url is choicePath; once outPath is non-empty it
        // wins.
        val url = if (TextUtils.isEmpty(outPath))choicePath else outPath
        // The null checks mean each control is hidden only when the player layout provides it.
        if (bind.gsyVideoPlayer.fullscreenButton != null) {
            bind.gsyVideoPlayer.fullscreenButton.visibility = View.GONE
        }
        if (bind.gsyVideoPlayer.backButton != null) {
            bind.gsyVideoPlayer.backButton.visibility = View.GONE
        }
        // The show type is set through a static call before the options are built and applied.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        val gsyVideoOption = GSYVideoOptionBuilder()
        // Builds a looping preview with touch gestures off, caching while playing and the
        // UrlConfig header map. build applies the options to the player, which must happen before
        // startPlayLogic begins playback.
        gsyVideoOption.setLooping(true)
            .setUrl(url)
            .setReleaseWhenLossAudio(false)
            .setIsTouchWiget(false)
            .setCacheWithPlay(true)
            .setMapHeadData(UrlConfig.refererMap)
            .build(bind.gsyVideoPlayer)
        bind.gsyVideoPlayer.startPlayLogic()
    }

    private fun testVideo() {
        if (TextUtils.isEmpty(choicePath)){
            ToastUtils.show(mAct,"请选择视频")
            return
        }
        // Only the FileConfig call itself matters here; the returned path is not stored.
        FileConfig.createSdDirFile(FileConfig.DIR_TEMP).absolutePath
    }

    private fun saveSRTFile(content: String) {
        // Any exception is printed and logged, so callers never see a failure.
        try {
            val fos = FileWriter(srtPath)
            fos.write(content)
            fos.close()
            LogUtils.e("★绿幕助手★","SRT文件保存成功：$srtPath")
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("SRT保存失败")
        }
    }




    private fun choiceFile(){
        // On an empty result choicePath stays unchanged; otherwise only the first item's path is
        // taken.
        ImagePickerHelper.selectSingle(mAct, MimeType.ofVideo1()){
            if (it.isEmpty())return@selectSingle
            val item = it[0]
            choicePath = item.path
            LogUtils.e("choicePath $choicePath")
        }
    }
}
