/*
 * Shows the local Wi-Fi name and a QR code that encodes this device's model, IP address and
 * control port as JSON, so that another device can scan it and connect. setWifiInfo runs once at
 * construction and again after the refresh button's Wi-Fi check, then passes the JSON to
 * createQRCode. createQRCode renders the bitmap on the IO pool and posts the result back to the
 * view's thread. The posted block and onDestroy share the destroyed flag and the current bitmap,
 * so a code that finishes after destruction is recycled instead of shown, and each new code
 * recycles the one before it.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.Enity.RemoteDeviceBean
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.ui.home.model.HomeModel
import com.elbetra.assistants.ui.live.view.BaseBottomDialogChildView
import com.zenbetix.netty.chat.JsonUtils
import com.zenbetix.netty.chat.NettyLibUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.LiveRemoteControlDialogChildView1Binding
import com.zxing.encoding.QrCodeUtils

class LiveRemoteControlDialogChildView1 @JvmOverloads constructor(
    context: Context,
    var mListener: BaseDialog.IDialogListener? = null
) : BaseBottomDialogChildView(context) {
    private var bind: LiveRemoteControlDialogChildView1Binding = LiveRemoteControlDialogChildView1Binding.inflate(LayoutInflater.from(context), this, true)


    /**
     * The cast throws ClassCastException unless the dialog is built with an Activity context,
     * which HomeModel.checkWifi is given.
     */
    private var act = context as Activity
    private var mIp = ""


    init {
        bind.tvRefresh.setOnClickListener {
            HomeModel.checkWifi(act) {
                setWifiInfo()
            }
        }
        setWifiInfo()
        bind.tvDesc.text = resources.getString(R.string.control_desc)
    }


    private fun setWifiInfo() {
        val wifiName = "WIFI名称：" + NettyLibUtils.getWifiName()
        bind.tvWifiName.text = wifiName
        mIp = NettyLibUtils.getIp()
        // With no IP the Wi-Fi name still updates, but the previous QR code and IP text stay as
        // they were and the listener is not called.
        if (TextUtils.isEmpty(mIp)) {
            return
        }
        val qrCodeData = RemoteDeviceBean()
        qrCodeData.model = DeviceUtils.getModel()
        qrCodeData.address = mIp
        qrCodeData.port = NettyLibUtils.CONTROL_PORT
        val qrCode = JsonUtils.toJson(qrCodeData)
        createQRCode(qrCode)
    }

    private var bitmap: Bitmap? = null
    private var destroyed = false

    /**
     * 创建二维码
     */
    private fun createQRCode(ip: String) {
        ThreadUtils.getIoPool().execute {
            try {
                // The code is 100dp square in pixels, for example 300 px on a density-3 screen.
                val qr = QrCodeUtils.createQRCode(ip, SizeUtils.dp2px(100f))
                post {
                    if (destroyed) {
                        qr?.recycle()
                        return@post
                    }
                    bind.ivQrCode.setImageBitmap(qr)
                    bitmap?.recycle()
                    bitmap = qr
                    bind.tvDialogIp.text = mIp
                    // The listener gets the IP only after the matching code is on screen.
                    mListener?.onClick(mIp)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }


    override fun onDestroy() {
        super.onDestroy()
        // Set before the bitmap is released, so a render still running on the IO pool recycles its
        // own result instead of displaying it.
        destroyed = true
        try {
            bind.ivQrCode.setImageBitmap(null)
            bitmap?.recycle()
            bitmap = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
