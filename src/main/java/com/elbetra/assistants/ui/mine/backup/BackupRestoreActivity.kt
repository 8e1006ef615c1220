/*
 * Shows progress while BackupModel unpacks a backup, then either restarts the app or reports the
 * error. initData creates the model and passes onUnZip a callback that updates the screen through
 * runOnUiThread. isStart is true from onStart until onEnd or onErr; while it is true, finish asks
 * for confirmation and cancels the unzip if the user confirms. Success opens a dialog that cannot
 * be cancelled and restarts the app; failure or onErr opens a dialog that closes the page.
 */
package com.elbetra.assistants.ui.mine.backup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityBackupRestoreBinding
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

// 备份数据恢复页面
open class BackupRestoreActivity : BaseActivity() {
    lateinit var bind: ActivityBackupRestoreBinding
    /**
     * Kept so that finish can cancel the running unzip.
     */
    private var backupModel: BackupModel? = null
    private val isStart = AtomicBoolean()

    override fun getStatesBarColor(): Int {
        return R.color.transparent
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, BackupRestoreActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //恢复过程中保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        bind = ActivityBackupRestoreBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initTitleClick(bind.commTitleView)
        initData()
    }

    private fun initData() {
        backupModel = BackupModel()
        bind.progressBar.progress = 0
        bind.tvText.text = "开始恢复"
        // Cleared before onUnZip, so finish closes directly until onStart fires.
        isStart.set(false)
        backupModel?.onUnZip(object : BackupModel.IBackupCallBack {
            override fun onStart() {
                isStart.set(true)
                // Every callback posts to the UI thread, so the model may call them from any
                // thread.
                runOnUiThread {
                    bind.tvText.text = "正在恢复中…"
                }
            }

            override fun onEnd(isSuccess: Boolean, msg: String) {
                // Cleared before any dialog, so the finish calls made from the dialogs close the
                // page without a second prompt.
                isStart.set(false)
                runOnUiThread {
                    val text = if (isSuccess) "数据恢复成功，需要重启应用！" else "数据恢复失败 $msg"
                    bind.tvText.text = text
                    if (isSuccess) {
                        // The dialog cannot be cancelled and has no cancel button, so the only way
                        // on is the restart.
                        val dialog = CommDialog(mAct, "温馨提示", text)
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setDescCenter()
                        dialog.setHideCancelBtn()
                        dialog.setDialogOkListener {
                            //重启应用
                            restartApp()
                        }
                        dialog.show()
                    } else {
                        // Marks the progress bar as failed before the error dialog is shown.
                        bind.progressBar.checkProgress(true)
                        CommDialog(mAct, "温馨提示", text).setDescCenter().setHideCancelBtn()
                            .setDialogOkListener {
                                finish()
                            }.show()
                    }
                }
            }

            override fun onProgress(progress: Int) {
                runOnUiThread {
                    bind.progressBar.progress = progress
                }
            }

            override fun onErr() {
                // An account mismatch ends the restore the same way as a failure, but leaves the
                // progress bar unmarked.
                isStart.set(false)
                runOnUiThread {
                    val text = "备份账号错误，备份数据只可自己使用"
                    CommDialog(mAct, "温馨提示", text).setDescCenter().setHideCancelBtn().setDialogOkListener {
                        finish()
                    }.show()
                }
            }
        })
    }

    private fun restartApp() {
        // isStart is already false here, so this closes without a dialog before
        // BackupModel.restartApp runs.
        finish()
        BackupModel.restartApp()
    }

    override fun finish() {
        if (!isStart.get()) {
            super.finish()
        } else {
            CommDialog(this, "温馨提示", "当前操作可能会导致恢复失败!").setDialogOkListener {
                // Closes the page first, then asks the model to cancel the unzip.
                super.finish()
                backupModel?.onCancelUnBackup()
            }.show()
        }

    }
}
