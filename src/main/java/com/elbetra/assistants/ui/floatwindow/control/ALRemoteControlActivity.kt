/*
 * Runs the screen where this phone becomes a remote controller for a main device over the netty
 * client. It shows the Wi-Fi name and the state of the overlay and battery permissions. It starts
 * a login by typed IP, QR scan or a saved record. serverIp is set by each of these paths before
 * checkLogin reads it, and myAccount is refreshed from the local IP on every resume. Login and
 * logout results come back through onEvent, which updates the link button, stores the device and
 * last IP, then opens the floating control. finish undoes the EventBus and netty registrations.
 */
package com.elbetra.assistants.ui.floatwindow.control

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.NetworkUtils
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.Enity.RemoteDeviceBean
import com.elbetra.assistants.model.event.FinishActivityEvent
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.RemoteDeviceEntity
import permission.overlay.PermissionManager2
import com.elbetra.assistants.ui.home.model.HomeModel
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.dialog.IpLinkDialog
import com.elbetra.assistants.ui.live.dialog.OpenWifiDialog
import com.elbetra.assistants.ui.shoot.ScanActivity
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.NetworkUtil
import com.elbetra.assistants.utils.StartOtherAppUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.sp.SpUtils
import com.faceunity.R
import com.zenbetix.netty.chat.JsonUtils
import com.zenbetix.netty.chat.NettyLibUtils
import com.zenbetix.netty.chat.control.NettyClientControlHelper
import com.zenbetix.netty.chat.model.Callback
import com.zenbetix.netty.chat.model.NMessage
import com.zenbetix.theme.utils.MobileButlerUtil
import com.dramerix.elbetra.assistant.databinding.ActivityAlRemoteControlBinding
import com.zxing.encoding.QrCodeUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ALRemoteControlActivity : BaseViewBindingActivity<ActivityAlRemoteControlBinding>(), Callback<NMessage> {
    companion object {
        val TAG: String = ALRemoteControlActivity::class.java.name

        /**
         * Request codes tell onActivityResult whether the result came from the QR scanner or from
         * the connection record list.
         */
        const val REQUEST_CODE_SCAN = 1
        const val REQUEST_CODE_RECORD = 2
        @JvmStatic
        fun start(context: Activity){
            val intent = Intent(context,ALRemoteControlActivity::class.java)
            context.startActivity(intent)
        }
    }
    /**
     * The client server is started only when not already logged in, so reopening this screen does
     * not restart a live connection.
     */
    override fun initData() {
        bind.tvHelper.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        if (!NettyClientControlHelper.isLogin()) {
            NettyClientControlHelper.startClientServer()
        }
    }

    override fun initListener() {
        // Registered here and unregistered in finish, so a FinishActivityEvent posted anywhere
        // closes this screen.
        registerEventBus(this)

        initTitleClick(bind.commTitleView)

        bind.tvLink.setOnClickListener {
            showLinkDialog()
        }
        bind.tvRefresh.setOnClickListener {
            if (NetworkUtil.isWifiActivate(this)) {
                // The checkWifi callback may arrive off the main thread, so the view update is
                // posted with runOnUiThread.
                HomeModel.checkWifi(mAct) {
                    runOnUiThread {
                        setWifiInfo()
                    }
                }
            } else {
                OpenWifiDialog(mAct).show()
            }
        }
        bind.tvHelper.setOnClickListener {
            WebViewActivity.start(this, UrlConfig.URL_HELP_PHONE_CONTROL)
        }
        bind.ivFloatWindowToggle.setOnClickListener {
            // isSelected mirrors the overlay permission, refreshed in onResume, so taps are
            // ignored once the permission is granted.
            if (it.isSelected) return@setOnClickListener
            showFloatPermissionDialog()
        }
        // Opens system settings; the toggle state is re-read in onResume when the user comes back.
        bind.ivBackRunToggle.setOnClickListener { StartOtherAppUtils.startSetting(mAct) }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityAlRemoteControlBinding {
        return ActivityAlRemoteControlBinding.inflate(inflater)
    }

    override fun onTitleRightClick() {
        RemoteRecordActivity.start(this, REQUEST_CODE_RECORD)
    }

    fun startScan() {
        // Camera permission is checked first, then Wi-Fi; the scan only starts when both pass.
        HomeModel.checkCameraPermission(this) {
            //检查网络
            if (NetworkUtil.isWifiActivate(this@ALRemoteControlActivity)) {
                val intent = Intent(this, ScanActivity::class.java)
                ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN, null)
            } else {
                OpenWifiDialog(this@ALRemoteControlActivity).show()
            }
        }
    }

    private fun setWifiInfo() {
        bind.tvWifiName.text = "WIFI名称：${NettyLibUtils.getWifiName()}"
        // The local IP serves as the account passed to NettyClientControlHelper.login in
        // startLogin.
        myAccount = NettyLibUtils.getIp()
        // Runs on every onResume and refresh, so this activity is registered as the message
        // callback again each time it becomes visible.
        NettyClientControlHelper.register(this)
        // The button shows "connected" whenever a floating control window exists, even before a
        // new login result arrives.
        setLinkState(RemoteControlHelper.isExistFloatWindowControl())
        // Without Wi-Fi the link button is disabled and dimmed to alpha 0.6.
        if (NetworkUtils.isWifiConnected()) {
            bind.tvLink.isEnabled = true
            bind.tvLink.alpha = 1f
        } else {
            bind.tvLink.isEnabled = false
            bind.tvLink.alpha = 0.6f
        }
    }

    override fun onResume() {
        super.onResume()
        setWifiInfo()
        // Both toggles are recomputed here because the user may have changed the permission or
        // battery setting in system screens.
        bind.ivFloatWindowToggle.isSelected = PermissionManager2.getInstance().hasPermission(this)
        bind.ivBackRunToggle.isSelected = MobileButlerUtil.isIgnoringBatteryOptimizations(this)
    }

    private fun showLinkDialog() {
        if (check()) return
        // 检查悬浮窗权限
        if (!bind.ivFloatWindowToggle.isSelected) {
            showFloatPermissionDialog()
            return
        }

        // tvLink.isSelected is the connected flag kept by setLinkState; when set, a tap
        // disconnects instead of connecting.
        if (bind.tvLink.isSelected) {
            // 断开连接
            RemoteControlHelper.logoutAndClearFloatWindowControl()
        } else {
            if (NetworkUtil.isWifiActivate(this)) {
                // The IP stored after the last successful login, code 200 in onEvent, pre-fills
                // the dialog.
                var lastIp = SpUtils.getCommSp().getString("link_last_ip")
                val dialog = IpLinkDialog(
                    this, "遥控器连接", "点击连接前请打开主设备开启服务，" +
                            "并且连接成功后，主设备请勿切换至后台状态。", lastIp
                )
                dialog .show()
                dialog.setListener(object : IpLinkDialog.IpLinkDialogListener {
                    override fun connect(ip: String) {
                        // serverIp must be set before checkLogin, because startLogin, save() and
                        // the 200 handler all read it.
                        serverIp = ip
                        checkLogin()
                    }

                    override fun scan() {
                        startScan()
                    }
                })
            } else {
                OpenWifiDialog(this).show()
            }
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun check(): Boolean {
        return false
    }

    private fun startLogin() {
        ToastUtils.show(mAct,"开始连接")
        // While a floating control already exists, the existing one is reopened and no login to
        // another device is attempted.
        if (RemoteControlHelper.isExistFloatWindowControl()) {
            openFloatRemoteControl()
            ToastUtils.show(mAct, "当前设备已连接遥控器服务，请先断开再切换其他设备")
            return
        }
        // The result arrives later through onEvent, not from this call.
        NettyClientControlHelper.login(myAccount, serverIp)
    }

    private fun checkLogin() {
        //检查网络
        if (NetworkUtil.isWifiActivate(this)) {
            startLogin()
        } else {
            OpenWifiDialog(mAct).show()
        }
    }

    // 启动遥控器
    private fun openFloatRemoteControl() {
        if (check()) return
        if (bind.ivFloatWindowToggle.isSelected) {
            // Called after a successful login and from startLogin; the window is added only when
            // the overlay toggle says permission was granted.
            RemoteControlHelper.addFloatWindowControl()
        } else {
            showFloatPermissionDialog()
        }
    }

    // 显示悬浮窗权限对话框
    private fun showFloatPermissionDialog() {
        CommDialog(mAct, "温馨提示", "需要开启悬浮遥控器权限\n才能使用直播手机遥控器", "去开启")
            .setDialogOkListener {
                // After the permission screen returns, onResume refreshes ivFloatWindowToggle.
                PermissionManager2.getInstance().requestPermission(this)
            }
            .show()
    }

    private var serverIp = ""
    private var myAccount = ""

    /**
     * Upserts a scanned device keyed by address and type 0. An existing row gets the new mac,
     * model and a fresh createTime, and keeps its phone and port. A new row gets id and createTime
     * from the current millis and the default CONTROL_PORT.
     */
    private fun save(bean: RemoteDeviceEntity) {
        val b = SQLiteModel.getInstance().getRemoteDeviceBeanByAddressAndType(bean.address, 0)
        if (b != null) {
            b.mac = bean.mac
            b.address = bean.address
            b.createTime = System.currentTimeMillis()
            b.model = bean.model
            b.phone = b.phone
            b.port = b.port
            SQLiteModel.getInstance().add(b)
        } else {
            bean.createTime = System.currentTimeMillis()
            bean.id = System.currentTimeMillis()
            bean.port = NettyLibUtils.CONTROL_PORT
            SQLiteModel.getInstance().add(bean)
        }
    }

    /**
     * Stamps the record for serverIp with the current time after a successful login, creating it
     * with id equal to the timestamp and CONTROL_PORT if no type-0 row exists for that address.
     */
    private fun save() {
        var bean = SQLiteModel.getInstance().getRemoteDeviceBeanByAddressAndType(serverIp, 0)
        if (bean != null) {
            bean.createTime = System.currentTimeMillis()
        } else {
            bean = RemoteDeviceEntity()
            bean.id = System.currentTimeMillis()
            bean.createTime = System.currentTimeMillis()
            bean.address = serverIp
            bean.port = NettyLibUtils.CONTROL_PORT
        }
        LogUtils.i("save : ${bean.address} , ${bean.id}")
        SQLiteModel.getInstance().add(bean)
    }

    /**
     * Messages of type 1 carry login results by code: 200 success, 400 failure shown with msg, 210
     * ignored, any other code shown only if msg is non-empty. Type 5 means the connection was
     * closed; all other types and null messages are ignored.
     */
    override fun onEvent(code: Int, msg: String, nMessage: NMessage?) {
        if (nMessage == null) return
        if (nMessage.type == 1) {
            when (code) {
                200 -> {
                    setLinkState(true)
                    // The device record and last IP are saved before the floating control opens,
                    // so they persist even if the window cannot be shown.
                    save()
                    SpUtils.getCommSp().put("link_last_ip", serverIp)
                    ToastUtils.show(mAct, "连接成功")
                    NettyLibUtils.i("ALRemoteControlActivity LOGIN_OK ")
                    openFloatRemoteControl()
                }
                210 -> {

                }
                400 -> {
                    setLinkState(false)
                    ToastUtils.show(mAct, msg)
                    NettyLibUtils.i("ALRemoteControlActivity LOGIN_ERR ")

                }
                else -> {
                    NettyLibUtils.i("ALRemoteControlActivity : $code , $msg")
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.show(mAct, msg)
                    }
                }
            }
        } else {
            //退出登录
            if (nMessage.type == 5) {
                NettyLibUtils.i("ALRemoteControlActivity EXIT_LOGIN ")
                ToastUtils.show(mAct, "连接已关闭")
                // 更新UI状态
                setLinkState(false)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //处理扫码及连接记录返回的结果
        if (resultCode == RESULT_OK) {
            if (null != data) {
                when (requestCode) {
                    REQUEST_CODE_SCAN -> {
                        val result = QrCodeUtils.parseScanResult(data)
                        LogUtils.i("REQUEST_CODE_SCAN result : $result")
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.show(this, "扫描数据异常, ")
                            return
                        }

                        try {
                            // The QR text must be JSON for a RemoteDeviceBean; a null result or a
                            // parse exception both end in a failure toast without logging in.
                            val bean = JsonUtils.fromJson<RemoteDeviceBean>(result, RemoteDeviceBean::class.java)
                            if (bean == null) {
                                ToastUtils.show(mAct, "扫描失败,未识别的二维码1")
                                return
                            }
                            serverIp = bean.address
                            // The login is started before the scanned address and model are saved,
                            // and on success save() stamps the same row again.
                            checkLogin()
                            val r = RemoteDeviceEntity()
                            r.address = serverIp
                            r.model = bean.model
                            save(r)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            LogUtils.e("REQUEST_CODE_SCAN result err : ${e.message}")
                            ToastUtils.show(mAct, "扫描失败,未识别的二维码2")
                        }
                    }

                    REQUEST_CODE_RECORD -> {
                        // A missing "address" extra becomes an empty string, which the check below
                        // rejects before any login.
                        val address = data.getStringExtra("address") ?: ""
                        serverIp = address
                        if (TextUtils.isEmpty(serverIp)) {
                            ToastUtils.show(mAct, "连接失败，请输入正确的ip")
                            return
                        }
                        checkLogin()
                    }
                }
            }
        }
    }

    /***
     * 更新连接按钮状态
     */
    private fun setLinkState(isLink: Boolean) {
        // This flag is what showLinkDialog reads to choose between disconnecting and opening the
        // IP dialog.
        bind.tvLink.isSelected = isLink
        LogUtils.i("setLinkState : $isLink")
        if (isLink) {
            bind.tvLink.text = "断开连接"
            // Connected shows a white fill with a grey stroke; disconnected shows a dark fill with
            // a transparent stroke.
            bind.tvLink.delegate.backgroundColor = Color.WHITE
            bind.tvLink.delegate.strokeColor = ColorUtils.getColor(R.color.color_bbbbbb)
        } else {
            bind.tvLink.text = "点击连接"
            bind.tvLink.delegate.backgroundColor = ColorUtils.getColor(R.color.color_333333)
            bind.tvLink.delegate.strokeColor = Color.TRANSPARENT
        }
    }

    /**
     * Cleanup is tied to finish, so closing through onFinishActivityEvent also removes the
     * EventBus subscription and the netty callback.
     */
    override fun finish() {
        super.finish()
        unRegisterEventBus(this)
        NettyClientControlHelper.unRegister()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishActivityEvent(e: FinishActivityEvent?) {
        finish()
    }
}
