/*
 * Shows this device's Wi-Fi name and IP address and renders the IP as a QR code for another device
 * to scan. The QR code is encoded on a background IO thread and posted back to the UI thread,
 * where it is shown and the IP is passed to mListener.onLink. The refresh button runs
 * HomeModel.checkWifi and then repeats the same path. The mIp, bitmap and destroyed fields link
 * that background work to onDestroy: a QR result that arrives after destruction is recycled
 * instead of being displayed.
 */
package com.elbetra.assistants.ui.game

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

class LiveGameDialogChildView1 @JvmOverloads constructor(context: Context, var mListener: LiveGameDialog.IGameConnectDialogListener? = null) : BaseBottomDialogChildView(context) {

    private val bind = LiveRemoteControlDialogChildView1Binding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The constructor casts context, so it must be an Activity; any other Context throws
     * ClassCastException.
     */
    private val act = context as Activity

    private var mIp: String = ""
    /**
     * Holds the QR bitmap currently on screen, so it can be recycled when it is replaced and again
     * in onDestroy.
     */
    private var bitmap: Bitmap? = null
    /**
     * Set only by onDestroy and read inside the posted block, both on the UI thread.
     */
    private var destroyed = false

    init {

        bind.tvRefresh.setOnClickListener {
            HomeModel.checkWifi(act) {
                setWifiInfo()
            }
        }

        setWifiInfo()
        bind.tvDesc.text = resources.getString(R.string.live_game_desc)
    }

    private fun setWifiInfo() {
        val name = "WIFI名称：" + NettyLibUtils.getWifiName()
        bind.tvWifiName.text = name
        mIp = NettyLibUtils.getIp()
        // With no IP, no QR code is built and onLink is not called; the IP text and image keep
        // whatever they showed before.
        if (TextUtils.isEmpty(mIp)) {
            return
        }
        createQRCode(mIp)
    }

    private fun createQRCode(ip: String) {
        // Encoding runs off the main thread; any exception from the encoder is only printed, and
        // the view is left unchanged.
        ThreadUtils.getIoPool().execute {
            try {
                val qr = QrCodeUtils.createQRCode(ip, SizeUtils.dp2px(100f))
                post {
                    if (destroyed) {
                        qr?.recycle()
                        return@post
                    }
                    bind.tvDialogIp.text = mIp
                    bind.ivQrCode.setImageBitmap(qr)
                    // The old bitmap is recycled only after the ImageView holds the new one, so
                    // the view never draws a recycled bitmap.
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
            // The image is cleared before recycling for the same reason: the ImageView must not
            // keep a reference to a recycled bitmap.
            bind.ivQrCode.setImageBitmap(null)
            bitmap?.recycle()
            bitmap = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
