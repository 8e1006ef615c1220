/*
 * Centered dialog that shows the user's avatar and a QR code describing this device for remote
 * control. On creation it requires Wi-Fi and starts the Netty server service. It then packs model,
 * MAC, encrypted phone, local IP and port into a RemoteDeviceBean and serializes it to JSON. The
 * QR bitmap is rendered on a cached background thread and posted back to the main thread for
 * display. Each tutorial link opens a web page and closes the dialog.
 */
package com.elbetra.assistants.ui.live.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.Enity.RemoteDeviceBean;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.elbetra.assistants.ui.dialog.BaseDialog2;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.utils.NetworkUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.king.zxing.util.CodeUtils;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyUtils;
import com.zenbetix.netty.chat.control.NettyClientFacade;
import com.dramerix.elbetra.assistant.R;

public class RemoteControlQrDialog extends BaseDialog2 {
    private ImageView qrCodeView;

    public RemoteControlQrDialog(Context context) {
        super(context);
    }

    /**
     * Encoding runs on a pooled thread so building the bitmap does not block the main thread.
     */
    private void generateQrCodeAsync(String json) {
        // 异步生成二维码
        ThreadUtils.getCachedPool().execute(()-> {
            renderQrCode(json);
        });
    }

    /**
     * 生成二维码
     **/
    private void createQrCode() {
        // Without Wi-Fi only a toast is shown and no code is generated, so the image view stays
        // empty.
        if (!NetworkUtil.isWifiConnected(activity)) {
            ToastUtils.showToast(MyApp.getAppContext(), "需要连接wifi网络才可使用");
            return;
        }
        // Started before the local address and port are read into the code.
        NettyClientFacade.startServerService(MyApp.getAppContext());
        String localIp = NettyUtils.getLocalIp(MyApp.getAppContext());
        try {
            RemoteDeviceBean deviceInfo = new RemoteDeviceBean();
            deviceInfo.setModel(DeviceUtils.getModel());
            deviceInfo.setMac(UserInfo.getMackAddress());
            deviceInfo.setPhone(UserInfo.getPhoneEncrypt());
            deviceInfo.setAddress(localIp);
            deviceInfo.setPort(NettyUtils.port);
            generateQrCodeAsync(JsonUtils.toJson(deviceInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 异步线程生成二维码
    private void renderQrCode(String text) {
        Bitmap bitmap = CodeUtils.createQRCode(text, 550, null);
        // Posted to the main handler because the ImageView must be updated on the UI thread.
        MyApp.mainHandler.post(()-> {
            showQrCode(bitmap);
        });
    }

    private void showQrCode(Bitmap image) {
        qrCodeView.setImageBitmap(image);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onBluetoothTutorialClick(View v) {
        WebViewActivity.start(activity, "蓝牙遥控器使用教程", "https://help.example/app/#/help/index?id=13");
        dismiss();
    }

    private void onPhoneTutorialClick(View v) {
        WebViewActivity.start(activity, "手机遥控器使用教程", "https://help.example/app/#/help/index?id=12");
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterContent(R.layout.dialog_remote_control_qrcode);
        findViewById(R.id.iv_dialog_close).setOnClickListener(v -> onCloseClick(v));
        findViewById(R.id.tv_blue_tooth_remote_control).setOnClickListener(v -> onBluetoothTutorialClick(v));
        findViewById(R.id.tv_phone_remote_control).setOnClickListener(v -> onPhoneTutorialClick(v));
        ImageView head = (ImageView)findViewById(R.id.iv_user_head);
        // 头像
        String avatar = UserInfo.getUserInfo().getPicUrl();
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader.loadCircleImage(head, avatar);
        }
        qrCodeView = (ImageView)findViewById(R.id.iv_qr_code);
        // Runs last, so qrCodeView is assigned before the async result reaches showQrCode.
        createQrCode();
    }
}
