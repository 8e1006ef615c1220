/*
 * Receives a backup archive from a server device over the Netty backup channel and saves it
 * locally. On create it registers itself as the helper's callback, opens a stream on the temp file
 * and sends a type-20 "start" message to the server IP taken from the intent. Type-21 messages
 * carry a progress number in content and a byte chunk in frame; non-empty chunks are appended, and
 * an empty chunk closes the stream and hands over to checkZip, which copies the temp file to the
 * backup path. A type-5 message or a write error leads to checkProgress, which shows the failure
 * and offers a reload. isComplete decides both whether that failure screen appears and whether
 * finish asks for confirmation.
 */
package com.elbetra.assistants.ui.mine.backup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.sp.SpUtils
import com.faceunity.R
import com.zenbetix.netty.chat.NettyLibUtils
import com.zenbetix.netty.chat.backup.NettyClientBackupHelper
import com.zenbetix.netty.chat.model.Callback
import com.zenbetix.netty.chat.model.NMessage
import com.dramerix.elbetra.assistant.databinding.ActivityBackupSenderBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

// 备份数据接收端页面
class BackupReceiverActivity : BaseActivity(), Callback<NMessage> {
    /**
     * The sender layout is reused; initData hides its QR section and shows the progress section.
     */
    private lateinit var bind: ActivityBackupSenderBinding
    /**
     * Reopened by every sendStartMsg. If it is null when the empty end chunk arrives, the transfer
     * counts as failed.
     */
    private var fos: FileOutputStream? = null
    private var zipFile: File? = null
    /**
     * Running byte total, reset when a chunk reports progress 0, and used only in the log.
     * Example: chunks of 1024, 1024 and 0 bytes give 2048.
     */
    private var size = 0
    /**
     * Set only in checkZip. Once true, checkProgress returns at once and finish closes without a
     * dialog.
     */
    private val isComplete: AtomicBoolean = AtomicBoolean()
    private var serverIp = ""

    companion object {
        @JvmStatic
        fun start(context: Context, ip: String) {
            context.startActivity(Intent(context, BackupReceiverActivity::class.java).putExtra("server_ip", ip))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //传输过程中保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        bind = ActivityBackupSenderBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initData()
    }

    override fun getStatesBarColor(): Int {
        return R.color.transparent
    }

    private fun initData() {
        initTitleClick(bind.commTitleView)
        bind.commTitleView.setTitle("接收端")
        bind.llQrcode.visibility = View.GONE
        bind.llProgress.visibility = View.VISIBLE
        bind.tvText.text = "正在接收中..."
        // The !! throws if the activity is launched without the extra, so start(context, ip) is
        // the entry point.
        serverIp = intent.getStringExtra("server_ip")!!
        // Registered before sendStartMsg so that replies from the server reach onEvent.
        NettyClientBackupHelper.register(this)
        sendStartMsg()
    }

    private fun sendStartMsg() {
        //准备写文件
        if (zipFile == null) {
            // The same File object is reused across retries; opening a FileOutputStream on it
            // truncates it again.
            zipFile = File(BackupModel.getBackupTempPath())
        }
        // Closes the stream from an earlier attempt before replacing it. Any close error is
        // swallowed.
        runCatching { fos?.close() }
        fos = null
        try {
            // If this throws, fos stays null: later chunks are skipped by fos?.write and the end
            // chunk goes to checkProgress.
            fos = FileOutputStream(zipFile!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //推送消息，告知服务端可以发送文件数据了
        val msg = NMessage(20)
        msg.from = NettyLibUtils.getIp()
        msg.to = serverIp
        msg.content = "start"
        NettyClientBackupHelper.sendRemoteBackUpMsg(msg)
    }

    private fun updateProgressText(progress: Int) {
        bind.progressBar.setProgress(progress)
    }

    override fun onEvent(code: Int, msg: String?, data: NMessage?) {
        // Events with null data are ignored, as are types other than 1, 5 and 21.
        data?.let { message ->
            when (message.type) {
                1 -> {
                    // Only code 200 resets the text and restarts writing from an empty file; the
                    // toast shows msg for any code.
                    if (code == 200) {
                        bind.tvText.text = "正在接收中..."
                        sendStartMsg()
                    }
                    ToastUtils.show(mAct, msg)
                }
                5 -> {
                    ToastUtils.show(mAct, "连接已关闭")
                    // After a successful transfer this only shows the toast, because checkProgress
                    // is then a no-op.
                    checkProgress()
                }
                21 -> {
                    onReceiverByte(message)
                }
            }
        }
    }

    private fun checkProgress() {
        if (isComplete.get()) {
            return
        }
        bind.progressBar.checkProgress(true)
        bind.tvReload.visibility = View.VISIBLE
        bind.tvText.text = "接收失败"
        zipFile?.delete()
        bind.tvReload.setOnClickListener {
            bind.tvReload.visibility = View.INVISIBLE
            bind.progressBar.checkProgress(false)
            // The click only calls login. The stream is reopened when onEvent later gets type 1
            // with code 200.
            NettyClientBackupHelper.login(NettyLibUtils.getIp(), serverIp)
        }
    }

    private fun onReceiverByte(msg: NMessage) {
        try {
            // Content that is not a number throws NumberFormatException. The second catch only
            // logs it, and the chunk is dropped.
            val progress = msg.content.toInt()
            if (progress == 0) { //开始
                size = 0
            }
            val bytes = msg.frame
            val length = bytes.size
            size += length
            updateProgressText(progress)
            LogUtils.i("onReceiverByte :  $progress, $length , $size")
            // An empty frame marks the end of the transfer.
            if (length <= 0) { //完成了
                if (fos == null) {
                    checkProgress()
                    return
                }
                fos?.flush()
                fos?.close()
                checkZip()
            } else {
                fos?.write(bytes) //写出
            }
        } catch (e: IOException) {
            // A failed write, flush or close drops the stream and shows the failure screen.
            e.printStackTrace()
            runCatching { fos?.close() }
            fos = null
            checkProgress()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkZip() {
        SpUtils.getCommSp().put("backup_time", System.currentTimeMillis())//更新备份时间
        // Set before the copy finishes, so finish no longer asks for confirmation from here on.
        isComplete.set(true)
        bind.tvText.post {
            bind.tvText.text = "接收成功"
            ToastUtils.show(mAct, "接收成功")
            //通知服务端
            val msg = NMessage(20)
            msg.from = NettyLibUtils.getIp()
            msg.to = serverIp
            msg.content = "complete"
            NettyClientBackupHelper.sendRemoteBackUpMsg(msg)
        }
        // The copy runs on the IO pool. On success the temp file is deleted and the activity
        // closes without a dialog, because isComplete is already true.
        ThreadUtils.getIoPool().execute {
            zipFile?.apply {
                val to = File(BackupModel.getBackupPath())
                if (FileUtils.copy(this, to)) {
                    delete()
                    finish()
                } else {
                    bind.tvText.post { bind.tvText.text = "接收失败" }
                }
            }
        }
        LogUtils.i("checkZip zipFile : " + zipFile?.exists())
    }

    /**
     * Before completion a dialog asks first. In both branches the helper is shut down after
     * super.finish.
     */
    override fun finish() {
        if (isComplete.get()) {
            super.finish()
            NettyClientBackupHelper.onDestroy()
        } else {
            CommDialog(this, "温馨提示", "当前操作可能会导致传输失败!").setDialogOkListener {
                super.finish()
                NettyClientBackupHelper.onDestroy()
            }.show()
        }
    }
}
