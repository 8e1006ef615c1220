/*
 * Shows a freshly captured photo or video, whose path arrives in the "preview_url" extra, and lets
 * the user save it to the media store before leaving. The launch happens only inside the callback
 * given to HomeModel.checkLoginOrWritePermission. onCreate reads the path once and uses
 * FileConfig.isMp4 to decide whether it is a video, and onResume redraws the preview each time the
 * screen returns. The isSave flag, set by either save path, decides whether leaving goes straight
 * through or first asks for confirmation in CommDialog. Exit type 1 closes this screen, and type 2
 * goes home and also closes ShootActivity.
 */
package com.elbetra.assistants.ui.shoot

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.blankj.utilcode.util.FileUtils
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.ui.home.MainActivity
import com.elbetra.assistants.ui.home.model.HomeModel
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterActivity
import com.elbetra.assistants.ui.shoot.shoot2.ShootActivity
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.common.manager.ActivityManager
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityShootEditBinding

class ShootEditActivity : BaseActivity()  {
    private lateinit var bind: ActivityShootEditBinding
    /**
     * Becomes true in onSaveVideo or onSaveImage and is never reset here; once it is true,
     * showExitDialog skips the confirmation.
     */
    private var isSave = false
    /**
     * Fixed in onCreate from the path; it chooses the save method and whether the play icon is
     * shown.
     */
    private var isVideo  = false
    /**
     * Local file path taken from the intent; it stays "" when the extra is absent.
     */
    private var url = ""
    companion object{
        @JvmStatic
        fun start(mAct: BaseActivity,url:String = "") {
            HomeModel.checkLoginOrWritePermission(mAct){
                mAct.startActivity(Intent(mAct, ShootEditActivity::class.java).putExtra("preview_url", url))
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityShootEditBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initTitleClick(bind.commTitleView)
        // A missing extra falls back to "", and that value then flows into isMp4, Glide, the save
        // calls and the delete.
        url = intent.getStringExtra("preview_url") ?: ""
        LogUtils.e("ShootEditActivity url ${url} , ${FileUtils.isFileExists(url)}")
        isVideo = FileConfig.isMp4(url)
        bind.tvSave.setOnClickListener {
            onSave()
        }
        bind.tvToMain.setOnClickListener {
            // The home button uses exit type 2, while the back key and the title's left button use
            // type 1.
            showExitDialog(2)
        }
        bind.ivImage.setOnClickListener {
            // Tapping opens the preview screen with the same path, for images as well as videos.
            ShootPreviewVideoActivity.start(this,url)
        }
        bind.tvOpenVip.setOnClickListener{
            MemberCenterActivity.start(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the flags and the image are applied again after returning from
        // the preview or the member centre.
        initData()
    }

    /**
     * Starts MainActivity, finishes ShootActivity if ActivityManager still holds it, and then
     * finishes this screen.
     */
    private fun toMain(){
        MainActivity.start(mAct)
        val act = ActivityManager.getAct(ShootActivity::class.java)
        act?.finish()
        finish()
    }
    private fun onSave(){
        if(isVideo){
            onSaveVideo()
        }else{
            onSaveImage()
        }
    }

    private fun onSaveVideo(){
        isSave = true
        FileConfig.insertVideoToMediaStore(url)
        ToastUtils.show(mAct,"视频已保存到相册")
    }
    private fun onSaveImage(){
        isSave = true
        FileConfig.insertImageToMediaStore(url)
        ToastUtils.show(mAct,"照片已保存到相册")
    }
    private fun initData(){
        // The VIP button and the image flag are always hidden here, whatever the layout declares.
        bind.tvOpenVip.visibility = View.GONE
        bind.ivImageFlag.visibility = View.GONE
        bind.ivPlay.visibility = if(isVideo) View.VISIBLE else View.GONE
        GlideUtils.load(bind.ivImage, url, R.mipmap.default_placeholder1)
    }

    override fun onTitleLeftClick() {
        showExitDialog(1)
    }
    /**
     * Type 1 means close this screen, and any other value means toMain. If the work is unsaved and
     * the user confirms, type 1 also deletes the file at url, while type 2 keeps it.
     */
    private fun showExitDialog(type:Int){
        if(isSave){
            if(type==1){
                finish()
            }else{
                toMain()
            }
        }else{
            CommDialog(mAct,"温馨提示","作品未保存是否确认返回？").setDialogOkListener {
                if(type==1){
                    finish()
                    FileUtils.delete(url)
                }else{
                    toMain()
                }
            }.show()
        }
    }
    /**
     * The back key is handled on key-up and consumed by returning true, so the default back action
     * does not close the screen behind the dialog.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog(1)
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
