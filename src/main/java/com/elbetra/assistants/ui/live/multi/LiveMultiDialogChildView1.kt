/*
 * Shows the Wi-Fi name, the local IP and a QR code of that IP. The refresh button rechecks Wi-Fi
 * through HomeModel before reloading. The QR bitmap is built on an IO pool thread, then posted
 * back to the view thread, where it replaces and recycles the previous bitmap and reports the IP
 * to the listener. A destroyed flag keeps a late result from touching the view after teardown.
 */
package com.elbetra.assistants.ui.live.multi

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.ui.home.model.HomeModel
import com.elbetra.assistants.ui.live.view.BaseBottomDialogChildView
import com.zenbetix.netty.chat.NettyLibUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.LiveRemoteControlDialogChildView1Binding
import com.zxing.encoding.QrCodeUtils

/**
 * @description 机位接入
 */
class LiveMultiDialogChildView1 @JvmOverloads constructor(
    context: Context,
    var mListener: LiveMultiDialog.IMultiConnectDialogListener? = null
) : BaseBottomDialogChildView(context) {
    private var bind: LiveRemoteControlDialogChildView1Binding
    private var act: Activity
    private var mIp: String
    private var bitmap: Bitmap? = null
    private var destroyed = false
    private fun setWifiInfo() {
        val wifiName = "WIFI名称：" + NettyLibUtils.getWifiName()
        bind.tvWifiName.text = wifiName
        mIp = NettyLibUtils.getIp()
        // With no IP, the old IP text and QR code stay as they are, and the listener is not
        // called.
        if (TextUtils.isEmpty(mIp)) {
            return
        }
        createQRCode(mIp)
    }

    private fun createQRCode(ip: String) {
        ThreadUtils.getIoPool().execute {
            try {
                val qr = QrCodeUtils.createQRCode(ip, SizeUtils.dp2px(100.0f))
                post {
                    if (destroyed) {
                        qr?.recycle()
                        return@post
                    }
                    bind.tvDialogIp.text = mIp
                    bind.ivQrCode.setImageBitmap(qr)
                    // The old bitmap is recycled only after the view has switched to the new one,
                    // so the view never draws a recycled bitmap.
                    bitmap?.recycle()
                    bitmap = qr
                    mListener?.onLink(mIp)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        try {
            bind.ivQrCode.setImageBitmap(null)
            bitmap?.recycle()
            bitmap = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refresh() {
        super.refresh()
    }

    init {
        mIp = ""
        bind = LiveRemoteControlDialogChildView1Binding.inflate(LayoutInflater.from(context), this, true)
        // The cast throws if the view is built from a context that is not an Activity.
        act = context as Activity
        bind.tvRefresh.setOnClickListener { HomeModel.checkWifi(act) { setWifiInfo() } }
        setWifiInfo()
        bind.tvDesc.text = resources.getString(R.string.multi_desc)
    }
}
