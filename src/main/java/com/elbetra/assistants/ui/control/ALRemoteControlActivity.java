/*
 * Shows this phone's network identity as a QR code, starts the remote-control socket service, and
 * connects to another device picked by scanning a QR code or from a saved record. onCreate wires
 * the views, then initData builds a RemoteDeviceBean from the local IP, model, MAC, phone and
 * port. It turns that bean into JSON, draws the QR code off the main thread and starts the service
 * with this activity as its state callback. Scan or record results reach onActivityResult, which
 * sets remoteAddress and calls connectToDevice. Socket events come back through onEvent and update
 * the connected flag, the scan and end-link buttons, and the device list.
 */
package com.elbetra.assistants.ui.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.Enity.RemoteDeviceBean;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.PermissionHelper;
import com.elbetra.assistants.util.ResourceRepository;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.model.event.FinishActivityEvent;
import com.elbetra.assistants.ui.QRCodeActivity;
import com.king.zxing.CameraScan;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyUtils;
import com.zenbetix.netty.chat.control.NettyClientFacade;
import com.zenbetix.netty.chat.control.NettyUserManager;
import com.zenbetix.netty.chat.model.Callback;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.NettyUserInfo;
import com.dramerix.elbetra.assistant.R;
import permission.PermissionCallback;
import permission.overlay.PermissionManager2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ALRemoteControlActivity extends BaseActivity implements Callback<NMessage> {
    private LinearLayout connectListLayout;
    TextView currentDeviceText;
    private View scanView;
    private View endLinkView;
    ImageView qrCodeImage;
    private String localIp;
    /**
     * Created on the first missing-permission check and reused afterwards, so a second check does
     * not stack another dialog.
     */
    private FloatPermissionDialog permissionDialog;
    /**
     * Target device address, set in onActivityResult from a raw scan result, a parsed QR bean or
     * the record page, and read by connectToDevice.
     */
    private String remoteAddress;
    /**
     * Set when the permission dialog is shown, so that onResume runs checkAndConnect again after
     * the user comes back from the permission screen.
     */
    private boolean pendingPermissionCheck;
    /**
     * Holds the value of the last updateConnectedState call; onActivityResult reads it to block
     * switching devices while connected.
     */
    private boolean connected;

    /**
     * Keeps the end-link and scan buttons exclusive: when connected only end-link is visible,
     * otherwise only scan.
     */
    private void updateConnectedState(boolean isConnected) {
        endLinkView.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        scanView.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        connected = isConnected;
    }

    private void generateQrCode(String payload) {
        // The bitmap is encoded on a cached pool thread, and createQrBitmap posts it back to the
        // UI thread because the ImageView must only be touched there.
        ThreadUtils.getCachedPool().execute(() -> createQrBitmap(payload));
    }

    private void startRemoteService() {
        // The callback is registered before the service starts, so onEvent receives the service's
        // state events.
        NettyClientFacade.setStateCallback(this);
        NettyClientFacade.startServerService(MyApp.getAppContext());
        ToastUtils.showToast(this, "遥控器服务已开启");
    }

    private void createQrBitmap(String payload) {
        // 550 is the pixel size passed to the encoder; the null third argument means no logo is
        // drawn.
        Bitmap bitmap = com.king.zxing.util.CodeUtils.createQRCode(payload, 550, null);
        runOnUiThread(() -> showQrCode(bitmap));
    }

    private void openRecordPage(View view) {
        // Request code 2 matches the onActivityResult branch that reads the "address" extra.
        RemoteRecordActivity.start(this, 2);
    }

    private void checkPermissionAndScan(View view) {
        // The scanner opens only after camera permission is granted; if it is denied, nothing
        // happens.
        PermissionHelper.requestCamera(this, new PermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                openQrScanner();
            }

            @Override
            public void onDenied(String[] permissions) {
            }
        });
    }

    private void showQrCode(Bitmap bitmap) {
        qrCodeImage.setImageBitmap(bitmap);
    }

    private void requestPermissions(Object source) {
        // Called from the permission dialog's secondary button; the source argument is not used.
        PermissionManager2.getInstance().requestPermission(this);
    }

    private void checkAndConnect() {
        // Below Android M, only a not-supported toast is shown and the connected state stays as it
        // was.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ToastUtils.showToast(this, "当前手机系统不支持此功能");
            return;
        }
        // With overlay permission, the floating control is created and the UI switches to
        // connected. Without it, the UI shows scan, and the dialog is shown unless it is already
        // visible.
        if (PermissionManager2.getInstance().hasPermission(this)) {
            RemoteControlState.createOverlay();
            updateConnectedState(true);
        } else {
            updateConnectedState(false);
            pendingPermissionCheck = true;
            if (permissionDialog == null) {
                permissionDialog = new FloatPermissionDialog(this);
                permissionDialog.setSecondaryCallback(source -> requestPermissions(source));
            }
            if (!permissionDialog.isShowing()) {
                permissionDialog.show();
            }
        }
    }

    private void saveScannedDevice(RemoteDeviceBean deviceBean) {
        // System.nanoTime gives the saved record its id, and the creation time is wall-clock
        // milliseconds.
        deviceBean.setId(System.nanoTime());
        deviceBean.setCreateTime(System.currentTimeMillis());
        ResourceRepository.getInstance().saveRemoteDevice(deviceBean);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ALRemoteControlActivity.class);
        context.startActivity(intent);
    }

    private void connectToDevice() {
        // If the client is already online, only the overlay step is needed. Otherwise it logs in
        // with localIp and remoteAddress, and a later type 1, result 200 event calls
        // checkAndConnect.
        if (NettyClientFacade.isOnline()) {
            checkAndConnect();
        } else {
            NettyClientFacade.login(localIp, remoteAddress);
        }
    }

    private void openQrScanner() {
        Intent intent = new Intent(this, QRCodeActivity.class);
        // Request code 1 is the scan branch in onActivityResult.
        ActivityCompat.startActivityForResult(this, intent, 1, null);
    }

    private void initData() {
        // localIp is also used by refreshConnectedDevices to leave this device out of the list.
        localIp = NettyUtils.getLocalIp(MyApp.getAppContext());
        RemoteDeviceBean deviceBean = new RemoteDeviceBean();
        deviceBean.setModel(DeviceUtils.getModel());
        deviceBean.setMac(UserInfo.getMackAddress());
        deviceBean.setPhone(UserInfo.getPhoneEncrypt());
        deviceBean.setAddress(localIp);
        deviceBean.setPort(NettyUtils.port);
        LogUtil.logInfo("WS_BABY_scan_ALSocket_ALRemoteControlActivity_qr" + deviceBean);
        // This JSON is the QR payload; a scanning device parses it back into a RemoteDeviceBean in
        // onActivityResult.
        String payload = JsonUtils.toJson(deviceBean);
        generateQrCode(payload);
        startRemoteService();
        // The first button state follows whether the overlay is already showing, for example when
        // the screen is reopened during a session.
        updateConnectedState(RemoteControlState.isOverlayShowing());
    }

    private void initView() {
        bindBackButton();
        setTitleText("手机遥控器");
        currentDeviceText = (TextView) findViewById(R.id.currentConnectDevice);
        qrCodeImage = (ImageView) findViewById(R.id.qrCodeImage);
        connectListLayout = (LinearLayout) findViewById(R.id.ll_connect_list);
        endLinkView = findViewById(R.id.tv_end_link);
        scanView = findViewById(R.id.ll_scan);
        findViewById(R.id.iv_title_right).setOnClickListener(view -> openRecordPage(view));
        scanView.setOnClickListener(view -> checkPermissionAndScan(view));
        // Ending the link only removes the overlay here; the buttons change when a later event
        // calls updateConnectedState.
        endLinkView.setOnClickListener(view -> RemoteControlState.removeOverlay(true));
    }

    @SuppressLint("SetTextI18n")
    public void refreshConnectedDevices() {
        // Lists every user whose IP differs from localIp. For example, two remote accounts give a
        // header showing 2 and two 12sp rows, each padded 6dp on top.
        List<NettyUserInfo> users = NettyUserManager.getUsersExcept(localIp);
        if (users.size() > 0) {
            currentDeviceText.setVisibility(View.VISIBLE);
            currentDeviceText.setText("已连接设备(" + users.size() + ")");
            // The list is cleared before it is rebuilt, so repeated calls do not duplicate rows.
            connectListLayout.removeAllViews();
            int topSpacing = SizeUtils.dp2px(6.0f);
            for (NettyUserInfo userInfo : users) {
                TextView itemView = new TextView(this);
                itemView.setPadding(0, topSpacing, 0, 0);
                itemView.setText(userInfo.getAccount());
                itemView.setTextSize(12.0f);
                itemView.setTextColor(getResources().getColor(com.bridatix.shoot.R.color.color_7bb39f));
                connectListLayout.addView(itemView);
            }
        } else {
            currentDeviceText.setVisibility(View.GONE);
            connectListLayout.removeAllViews();
            LogUtil.logInfo("ALSocket.ALRemoteControlActivity.0个连接");
        }
    }

    @Override
    public void onEvent(int socketResult, String detail, NMessage message) {
        BaseActivity target;
        // Type 1 messages carry connection results, and type 5 switches the UI to disconnected
        // with a toast; other types are ignored.
        if (message.getType() == 1) {
            if (socketResult == 200) {
                // A result whose sender equals its recipient is dropped without connecting.
                if (message.getTo().equals(message.getFrom())) {
                    return;
                }
                checkAndConnect();
                target = currentActivity;
                ToastUtils.showToast(target, "连接成功");
                return;
            }
            // Results 201 and 401 rebuild the device list and then toast the detail text.
            if (socketResult == 201 || socketResult == 401) {
                refreshConnectedDevices();
                target = currentActivity;
            } else if (socketResult == 210) {
                return;
            } else if (socketResult == 400) {
                updateConnectedState(false);
                RemoteControlState.removeOverlay(true);
                return;
            } else if (TextUtils.isEmpty(detail)) {
                return;
            } else {
                target = currentActivity;
            }
            ToastUtils.showToast(target, detail);
            return;
        }
        if (message.getType() == 5) {
            updateConnectedState(false);
            target = currentActivity;
            ToastUtils.showToast(target, detail);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing the callback after finishing stops the service from calling onEvent on this
        // activity.
        NettyClientFacade.clearStateCallback();
    }


    @Override
    public int getStatesBarColor() {
        return com.bridatix.shoot.R.color.transparent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and missing data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            boolean shouldConnect = false;
            String rawResult = null;
            if (requestCode == 1) {
                rawResult = CameraScan.parseScanResult(data);
                if (rawResult == null) {
                    ToastUtils.showToast(this, "扫描数据异常, ");
                    return;
                }
                // A result starting with "192." is taken as a bare address and used without
                // parsing.
                if (rawResult.startsWith("192.")) {
                    remoteAddress = rawResult;
                    shouldConnect = true;
                } else {
                    try {
                        RemoteDeviceBean deviceBean = JsonUtils.fromJson(rawResult, RemoteDeviceBean.class);
                        String ip1 = NettyUtils.getLocalIp(MyApp.getAppContext());
                        String mask1 = ip1.substring(0, ip1.lastIndexOf("."));
                        String ip2 = deviceBean.getAddress();
                        String mask2 = ip2.substring(0, ip2.lastIndexOf("."));
                        LogUtil.logInfo("WS_BABY_scan3_" + ip1 + "，" + ip2);
                        if (mask1.equals(mask2)) {
                            shouldConnect = true;
                            saveScannedDevice(deviceBean);
                            remoteAddress = ip2;
                        } else {
                            ToastUtils.showToast(this, "您与" + deviceBean.getModel() + "手机，不在同一个局域网下！");
                        }
                    } catch (Exception e) {
                        // On any parse or address failure, remoteAddress is cleared but
                        // shouldConnect is true, so the unrecognised-QR toast below is shown.
                        e.printStackTrace();
                        remoteAddress = null;
                        shouldConnect = true;
                    }
                }
            } else if (requestCode == 2) {
                // A record cannot be picked while connected; the link must be ended first.
                if (connected) {
                    ToastUtils.showToast(currentActivity, "当前设备已连接遥控器服务，请先断开再切换其他设备");
                    return;
                }
                remoteAddress = data.getStringExtra("address");
                shouldConnect = true;
            }
            if (shouldConnect) {
                // An empty address means nothing usable came back, so a toast asks for manual
                // input instead of connecting.
                if (TextUtils.isEmpty(remoteAddress)) {
                    ToastUtils.showToast(currentActivity, "扫描失败,未识别的二维码,请手动输入");
                } else {
                    connectToDevice();
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_al_remote_control);
        initView();
        initData();
        // Registering lets a FinishActivityEvent posted elsewhere close this screen on the main
        // thread.
        registerEventBus(this);
        RemoteControlState.registerListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivityEvent(FinishActivityEvent event) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the call; checkAndConnect sets it again if permission is
        // still missing, so each return retries once.
        if (pendingPermissionCheck) {
            pendingPermissionCheck = false;
            checkAndConnect();
        }
        // The device list is rebuilt on every resume.
        refreshConnectedDevices();
    }
}
