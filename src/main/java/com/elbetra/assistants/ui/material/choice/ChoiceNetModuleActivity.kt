/*
 * Lets the user pick one template package and imports it. start stores the source, tag and a
 * choice count of one in the ChoiceNoticeHelper singleton, not in the Intent. addMaterial takes
 * the first selected item and unpacks its local path with ModuleZip. ModuleZip reports start,
 * progress and end through IZipCallBack, and each callback posts to MyApp.pHandler before it
 * touches the loading dialog. On success an event goes out on EventBus and the screen closes.
 */
package com.elbetra.assistants.ui.material.choice

import android.content.Context
import android.content.Intent

import com.elbetra.assistants.MyApp
import com.elbetra.assistants.model.event.LiveAddModuleDataEvent
import com.elbetra.assistants.ui.live.module.ModuleZip
import com.elbetra.assistants.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

/**
 * 选择网络模板组
 */
open class ChoiceNetModuleActivity : ChoiceZjActivity() {


    /**
     * This is created on the first add and reused for later attempts on this screen.
     */
    private var moduleZip: ModuleZip? = null

    override fun addMaterial(isAddBack: Boolean) {
        val selectData = ChoiceNoticeHelper.get().getSelectData()
        // With an empty selection the user sees a toast and no ModuleZip is created.
        if (selectData.isEmpty()) {
            ToastUtils.show(mAct, "请选择模板素材")
            return
        }
        if (moduleZip == null) {
            moduleZip = ModuleZip()
        }
        // Only the first selection is used, which matches the choice count of 1 that start sets.
        val item = selectData[0]
        moduleZip?.onUnZipModule(item.localPath, 1, isAddBack, object : ModuleZip.IZipCallBack {
            override fun onStart() {
                // The dialog calls run through the handler, not on the thread ModuleZip calls back
                // on.
                MyApp.pHandler.post {
                    mAct.showLoadingDialog("开始导入")
                }
            }

            override fun onEnd(isSuccess: Boolean, msg: String, path: String) {
                MyApp.pHandler.post {
                    mAct.dismissLoadingDialog()
                    if (isSuccess) {
                        // The event carries no data. On failure the screen stays open, so the user
                        // can try the import again.
                        EventBus.getDefault().post(LiveAddModuleDataEvent())
                        finish()
                    } else {
                        ToastUtils.show(mAct, "导入失败 ： $msg")
                    }
                }
            }

            override fun onProgress(progress: Int) {
                MyApp.pHandler.post {
                    // The progress value is shown as given: 40 displays "导入进度：40 %".
                    mAct.updateLoadingDialog("导入进度：$progress %")
                }
            }
        })
    }

    companion object {
        fun start(context: Context, isNet: Boolean = true) {
            // These settings go only into the shared helper, so the launched screen can get them
            // only from there.
            ChoiceNoticeHelper.get().isChoiceNet = isNet
            ChoiceNoticeHelper.get().setTagId("Lmzs-Template")
            ChoiceNoticeHelper.get().setChoiceCount(1)
            val intent = Intent(context, ChoiceNetModuleActivity::class.java)
            context.startActivity(intent)
        }
    }
}
