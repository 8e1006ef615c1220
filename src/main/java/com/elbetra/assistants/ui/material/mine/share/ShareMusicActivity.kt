/*
 * Lists the custom music layers under one parent id and exports them as a zip that is saved
 * locally or handed to an external share activity. start queries the layers from SQLite into a
 * static list, drops the default music entry, and then launches the activity. initData shows that
 * list in an adapter and computes the total size. Saving runs MusicZip, whose progress callbacks
 * drive a loading dialog on the UI thread. Sharing is a save without the toast, followed by
 * ShareModel.
 */
package com.elbetra.assistants.ui.material.mine.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.ShareModel
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.ICompleteCallBack
import com.elbetra.assistants.ui.live.audio.LiveMusicModel
import com.elbetra.assistants.ui.live.audio.MusicZip
import com.elbetra.assistants.ui.live.model.IZipCallBack
import com.elbetra.assistants.ui.material.mine.adapter.MusicDetailsAdapter
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.dramerix.elbetra.assistant.databinding.ActivityShareColorBinding

class ShareMusicActivity : BaseViewBindingActivity<ActivityShareColorBinding>() {
    private var dirFile = ""
    private var fileSize = 0L

    companion object {
        /**
         * Static hand-off list filled by start before launch and read in initData. It is shared by
         * all instances and replaced on each start.
         */
        var mList = ArrayList<LayerEntity>()

        /**
         * Clears the list before querying, so each launch shows only the layers of the given
         * parent id.
         */
        fun start(context: Context, id: String = "") {
            mList.clear()
            val lastList = SQLiteModel.getInstance().getLayerByParentId(id)
            for (layerEntity in lastList) {
                //过滤默认音乐
                if (LiveMusicModel.defaultMusicId == layerEntity.layerId) {
                    continue
                }
                mList.add(layerEntity)
            }
            context.startActivity(Intent(context, ShareMusicActivity::class.java))
        }
    }

    lateinit var mAdapter: MusicDetailsAdapter
    private lateinit var moduleShare: MusicZip

    override fun initData() {
        super.initData()
        bind.commTitleView.setTitle("分享自定义音乐组")
        mAdapter = MusicDetailsAdapter(null)
        mAdapter.setEdit(false, true)
        mAdapter.replaceData(mList)
        bind.recyclerView.layoutManager = LinearLayoutManager(mAct)
        bind.recyclerView.adapter = mAdapter
        // initShare must run here, after the adapter is filled, because it creates the moduleShare
        // that onSave uses.
        initShare()
    }

    @SuppressLint("SetTextI18n")
    private fun initShare() {
        dirFile = FileConfig.createSdDirFile(FileConfig.DIR_MUSIC).path
        bind.tvPath.text =
            "分享保存为zip包，保存文件路径在 ${dirFile}\n分享保存的zip包只可导入平台使用."
        val size = mList.size
        bind.tvName.text = "当前分享-音乐${size}首"
        moduleShare = MusicZip()
        // Byte total of every listed layer. FileConfig.getSize turns it into the readable text
        // shown.
        fileSize = moduleShare.getFileSizeBytes(mList)
        val fileSize1 = FileConfig.getSize(fileSize)
        bind.tvSize.text = "文件大小 $fileSize1"
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)
        bind.llShare.setOnClickListener { onShareWx() }
        bind.llSave.setOnClickListener { onSave() }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityShareColorBinding {
        return ActivityShareColorBinding.inflate(inflater)
    }

    private fun onShareWx() {
        // Saves without the success toast, then passes the written zip path to ShareModel with the
        // named target activity.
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


    private fun onSave(isShowToast: Boolean = true, runnable: ICompleteCallBack<String?>? = null) {
        // Relies on initShare having created moduleShare during initData. The callbacks switch to
        // the UI thread before touching the dialog or toasts.
        moduleShare.onShare(mList, object : IZipCallBack {
            override fun onStart() {
                this@ShareMusicActivity.runOnUiThread {
                    showLoadingDialog("正在保存音乐组Zip")
                }
            }

            override fun onProgress(progress: Int) {
                this@ShareMusicActivity.runOnUiThread {
                    updateLoadingDialog("进度:$progress %")
                }
            }

            override fun onEnd(isSuccess: Boolean, msg: String?, path: String?) {
                this@ShareMusicActivity.runOnUiThread {
                    dismissLoadingDialog()
                    if (isSuccess) {
                        if (isShowToast)
                            ToastUtils.show(mAct, "保存成功，请至${dirFile}查看")
                        // The share continuation runs only on success and receives the zip path.
                        // On failure only the failure toast shows.
                        if (runnable != null) runnable.onLoadOk(path)
                    } else {
                        ToastUtils.show(mAct, "保存失败")
                    }
                }
            }
        })
    }

}
