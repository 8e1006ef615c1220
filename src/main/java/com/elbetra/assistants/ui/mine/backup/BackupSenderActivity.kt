/*
 * Runs the sending side of a device-to-device backup transfer. It starts a local Netty backup
 * server and, when the helper reports code 200 on a type-1 message, shows this device's IP as a QR
 * code for a peer to scan. A type-20 "start" message streams the file at
 * BackupModel.getBackupPath() to the first other user in 1 MiB type-21 chunks, and each chunk
 * waits for the previous write's flush. The final chunk or a type-20 "complete" message sets
 * isComplete, which finish checks before warning about leaving. Events arrive through onEvent
 * because the activity registers itself as the helper's Callback.
 */
package com.elbetra.assistants.ui.mine.backup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.faceunity.R
import com.google.protobuf.ByteString
import com.zenbetix.netty.chat.NettyLibUtils
import com.zenbetix.netty.chat.NettyMessage
import com.zenbetix.netty.chat.backup.NettyChannelBackupManager
import com.zenbetix.netty.chat.backup.NettyClientBackupHelper
import com.zenbetix.netty.chat.backup.NettyUserBackupManager
import com.zenbetix.netty.chat.model.Callback
import com.zenbetix.netty.chat.model.NMessage
import com.dramerix.elbetra.assistant.databinding.ActivityBackupSenderBinding
import com.zxing.encoding.QrCodeUtils

import java.io.File
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicBoolean

class BackupSenderActivity : BaseActivity(), Callback<NMessage> {
    private lateinit var bind: ActivityBackupSenderBinding
    /**
     * Gate shared by the IO-pool send loop and the Netty flush listener; true means the next chunk
     * may be written.
     */
    private val isSender = AtomicBoolean()
    /**
     * Set after the closing chunk is sent or when the receiver sends "complete"; finish reads it
     * to decide whether to ask for confirmation.
     */
    private val isComplete = AtomicBoolean()
    override fun getStatesBarColor(): Int {
        return R.color.transparent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on while this activity is visible, for the length of the transfer.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        bind = ActivityBackupSenderBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initData()
    }

    private fun initData() {
        initTitleClick(bind.commTitleView)
        bind.commTitleView.setTitle("传输端")
        // Registers this activity for helper events before the server starts; those events reach
        // onEvent.
        NettyClientBackupHelper.register(this)
        NettyClientBackupHelper.startServerServer()
        switch_(false)
    }

    /**
     * Switches between the QR code view (false) and the progress view (true); INVISIBLE keeps both
     * views' layout space.
     */
    private fun switch_(isShowProgress: Boolean) {
        bind.llQrcode.visibility = if (isShowProgress) View.INVISIBLE else View.VISIBLE
        bind.llProgress.visibility = if (isShowProgress) View.VISIBLE else View.INVISIBLE
        bind.flRootLayout.setBackgroundResource(
            if (isShowProgress) com.dramerix.elbetra.assistant.R.mipmap.backup_restore_bg
            else com.dramerix.elbetra.assistant.R.drawable.shape_white
        )
    }

    private fun onSender() {
        switch_(true)
        bind.progressBar.progress = 0
        bind.tvText.text = "正在传输中..."
        // File reads and socket writes run on the IO pool. Each early return below leaves the
        // progress view at 0 with only a log entry.
        ThreadUtils.getIoPool().execute {
            val exist = File(BackupModel.getBackupPath())
            if (!exist.exists()) {
                LogUtils.e("请先备份数据")
                return@execute
            }
            LogUtils.i("onSender exists : " + exist.exists() + " , length " + exist.length())
            val myAccount = NettyLibUtils.getIp()
            val otherUsers = NettyUserBackupManager.getOtherUsers(
                myAccount
            )
            if (otherUsers.isEmpty()) {
                LogUtils.e("otherUsers isEmpty : ")
                return@execute
            }
            // Only the first other user receives the backup; its account is the key for the
            // channel lookup.
            val userInfo = otherUsers[0]
            val toAccount = userInfo.account
            val channel = NettyChannelBackupManager.get(toAccount)
            if (channel == null) {
                LogUtils.e("channel isEmpty : ")
                return@execute
            }
            var index = 0
            var max = 0
            val length = exist.length()
            // Starts true so the first pass of the loop sends without waiting. After that, the
            // flush listener of the previous write sets it again, or the pass itself when nothing was read.
            isSender.set(true)
            var buffer = ByteArray(1048576)
            val fis = FileInputStream(exist.absolutePath)
            // The count of full 1 MiB chunks. For example, a 2,621,440-byte file gives maxCount 2
            // and a lastBuffer of 524,288 bytes; if the length is an exact multiple, lastBuffer is
            // empty.
            val maxCount = (length / buffer.size).toInt()
            val lastBuffer = ByteArray((length - buffer.size * maxCount).toInt())
            LogUtils.i("maxIndex :  $maxCount, endByte.length ${lastBuffer.size}")
            try {
            while (true) {
                // wait until the previous chunk has been flushed
                if (!isSender.get()) {
                    continue
                }
                isSender.set(false)
                // From index maxCount on, reads go into the smaller lastBuffer, so the last data
                // chunk matches the remaining bytes.
                if (index >= maxCount) {
                    buffer = lastBuffer
                }
                // Once the file is used up, read returns -1, or 0 for an empty lastBuffer, and
                // both take the else branch.
                val len = fis.read(buffer)
                if (len > 0) {
                    max += len
                    val builder = NettyMessage.ChatMessage.newBuilder()
                    builder.setFrom(myAccount)
                        .setType(21)
                        .setTo(toAccount)
                    // The percentage of bytes read so far. After the first chunk of the
                    // 2,621,440-byte example, max is 1,048,576, which gives 40.
                    val currentProgress = (max * 100f / length).toInt()
                    updateProgressText(currentProgress)
                    // The content field carries the percentage as text, and the frame carries the
                    // chunk bytes.
                    builder.setContent(currentProgress.toString())
                    builder.setFrame(ByteString.copyFrom(buffer))
                    channel.writeAndFlush(builder)
                        .addListener { isSender.set(true) }
                    LogUtils.i("onSend :  " + currentProgress + ", " + index + " , " + len + " ， " + max)
                } else {
                    // Nothing was read, so the gate is opened here; without this the loop would
                    // spin forever.
                    isSender.set(true)
                }
                // With maxCount 2, indexes 0 to 2 send data, and pass 3 reads nothing and then
                // sends this closing type-21 message with content "100" and an empty frame.
                if (index > maxCount) {
                    val builder = NettyMessage.ChatMessage.newBuilder()
                    builder.setFrom(myAccount)
                        .setType(21)
                        .setTo(toAccount)
                    updateProgressText(100)
                    builder.setContent(100.toString())
                    builder.setFrame(ByteString.copyFrom(ByteArray(0)))
                    channel.writeAndFlush(builder)
                    LogUtils.i("onSend  complete ： $index")
                    fis.close()
                    onComplete()
                    break
                }
                index++
            }
            } finally {
                fis.close()
            }
        }
    }

    private fun onComplete() {
        isComplete.set(true)
        // Posted because onComplete runs on the IO-pool thread.
        bind.tvText.post {
            bind.tvText.text = "传输成功"
            ToastUtils.show(mAct, "传输成功")
        }
    }

    private fun updateProgressText(currentProgress: Int) {
        bind.progressBar.progress = currentProgress
    }

    /**
     * A dialog asks for confirmation only while a peer is present and the transfer is not
     * complete. Otherwise the activity closes and the helper is torn down right away.
     */
    override fun finish() {
        val otherUsers = NettyUserBackupManager.getOtherUsers(
            NettyLibUtils.getIp()
        )
        if (!isComplete.get() && !otherUsers.isEmpty()) {
            CommDialog(this, "温馨提示", "当前操作可能会导致传输失败!")
                .setDialogOkListener {
                    // Teardown happens only after confirmation; dismissing the dialog keeps the
                    // activity and the transfer going.
                    super.finish()
                    NettyClientBackupHelper.onDestroy()
                }
                .show()
            return
        }
        super.finish()
        NettyClientBackupHelper.onDestroy()
    }

    /**
     * Events without a message are ignored. Type-1 messages carry helper status codes, and type-20
     * messages carry commands from the receiving side.
     */
    override fun onEvent(code: Int, msg: String?, nMessage: NMessage?) {
        if (nMessage == null) {
            return
        }
        if (nMessage.type == 1) {
            when (code) {
                200 -> {
                    showQrcode()
                }
                201 -> {
                    ToastUtils.show(mAct, msg)
                }
                210 -> {
                    val ip = NettyLibUtils.getIp()
                    // Logs in with this device's IP as both arguments.
                    NettyClientBackupHelper.login(ip, ip)
                }
                401 -> {
                    ToastUtils.show(mAct, msg)
                    // Shows the message and returns to the QR code view.
                    switch_(false)
                }
                else -> {
                    Log.e("nettt_log", "msg ： $msg")
                    ToastUtils.show(mAct, msg)
                }
            }
        } else if (nMessage.type == 20) {
            if ("start" == nMessage.getContent()) {
                onSender()
            } else if ("complete" == nMessage.getContent()) {
                // Set before finish so that no confirmation dialog appears.
                isComplete.set(true)
                finish()
            }
        }
    }

    private fun showQrcode() {
        val ip = NettyLibUtils.getIp()
        // The 124 dp QR bitmap is encoded on the IO pool and posted back to the ImageView, while
        // the IP text is set at once.
        ThreadUtils.getIoPool().execute {
            val qrCode = QrCodeUtils.createQRCode(ip, SizeUtils.dp2px(124f))
            bind.ivQrcode.post {
                bind.ivQrcode.setImageBitmap(qrCode)
            }
        }
        bind.tvIp.text = ip
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Launches this activity from any Context.
            val starter = Intent(context, BackupSenderActivity::class.java)
            context.startActivity(starter)
        }
    }
}
