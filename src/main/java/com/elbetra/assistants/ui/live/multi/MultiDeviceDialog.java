/*
 * Bottom sheet on the host device that shows its local IP as text and as a QR code, lets the user
 * pick normal or shopping mode, and slides in a list of connected devices taken from
 * DeviceRegistry. The integer state (0 idle, 1 waiting, 2 connected) is set by the show*State
 * methods or updateState and drawn by refreshUi. Tapping a device sends it a start-push message
 * and closing one sends a leave message, both as type-3 NMessages from the host's account through
 * NettyClientFacade. The public state methods touch views found in onCreate, so they must only be
 * called after the dialog is created.
 */
package com.elbetra.assistants.ui.live.multi;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.activity.ElbeTraActivity;
import com.elbetra.assistants.ui.dialog.BaseDialog2;
import com.elbetra.assistants.util.ColorHelper;
import com.elbetra.assistants.utils.NetworkUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.NettyUserInfo;
import com.zenbetix.netty.chat.multi.DeviceRegistry;
import com.zenbetix.netty.chat.multi.NettyClientFacade;
import com.zenbetix.netty.chat.NettyUtils;
import com.dramerix.elbetra.assistant.R;

import app.drag.ViewUtils;

import java.util.List;

public class MultiDeviceDialog extends BaseDialog2 {
    /**
     * 0 shows the masked IP and the confirm button, 1 waits for devices, and 2 shows the connected
     * count; only 2 lets the device list open.
     */
    private int state;
    private String localIp;
    private TextView linkHintText;
    private TextView ipText;
    private RoundTextView normalButton;
    private RoundTextView shoppingButton;
    private ImageView qrCodeView;
    private View qrLogoView;
    private TextView confirmButton;
    /**
     * Built on a pooled background thread in buildQrBitmap and set on the view from the main
     * thread; releaseQrCode recycles it and sets it to null.
     */
    private Bitmap qrBitmap;
    private TextView linkStateText;
    private View listLayout;

    private final BaseQuickAdapter<NettyUserInfo, BaseViewHolder> deviceAdapter = new BaseQuickAdapter<NettyUserInfo, BaseViewHolder>(R.layout.adapter_multi_list_item) {
        // The row is removed from the adapter before disconnectDevice runs, because that method
        // checks whether the list is now empty and, if so, redraws the UI and slides the list
        // away.
        private void removeItem(int position, NettyUserInfo item, View view) {
            remove(position);
            disconnectDevice(item);
        }

        private void onItemClicked(NettyUserInfo item, View v) {
            // An already selected device is ignored, so tapping it again does not resend the
            // start-push message.
            if (item.isSelect) {
                return;
            }
            // The selection change and the start-push message happen only when
            // ViewUtils.isRapidClick() returns true.
            if (ViewUtils.isRapidClick()) {
                List<NettyUserInfo> currData = getData();
                for (NettyUserInfo datum : currData) {
                    // Marks the items equal to the tapped one as selected and clears every other
                    // item, then redraws all rows.
                    datum.isSelect = datum.equals(item);
                }
                notifyDataSetChanged();
                sendStartPush(item);
            }
        }

        @Override
        protected void convert(BaseViewHolder holder, NettyUserInfo item) {
            // The position is read at bind time and captured by the close listener, so the close
            // button removes the index this row had when it was last bound.
            int position = holder.getBindingAdapterPosition();
            holder.itemView.setSelected(item.isSelect);
            holder.setText(R.id.tv_item_name, item.getDeviceName());
            holder.getView(R.id.tv_item_close).setOnClickListener(v -> {
                removeItem(position, item, v);
            });
            holder.itemView.setOnClickListener(v -> onItemClicked(item, v));
        }
    };

    public MultiDeviceDialog(Context context) {
        super(context);
    }

    private void onListOpenClicked(View v) {
        // The list can only open while connected (state 2); tapping the hint in any other state is
        // ignored.
        if (state != 2) {
            return;
        }
        slideList(true);
    }

    private void onListCloseClicked(View v) {
        slideList(false);
    }

    private void updateQrCode() {
        qrCodeView.setImageBitmap(qrBitmap);
    }

    private void onDismissClicked(View v) {
        dismiss();
    }

    private void onSlideUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        // A positive value equal to the screen width puts the list a full width to the right, off
        // screen; 0 puts it in place.
        listLayout.setTranslationX(animatedValue);
    }

    /**
     * Tells one device to leave, then calls the listener's onClose for every removal, not only the
     * last one.
     */
    private void disconnectDevice(NettyUserInfo data) {
        NMessage msg = new NMessage();
        msg.setFrom(NettyClientFacade.getUserInfo().getAccount());
        msg.setTo(data.getAccount());
        msg.setType(3);
        msg.setContent("netty_lmzs_client_leave");
        NettyClientFacade.sendMessage(msg);
        if (secondaryCallback instanceof MultiDeviceListener) {
            ((MultiDeviceListener) secondaryCallback).onClose();
        }

        // refreshUi here does not change state, so the current state is redrawn while the emptied
        // list slides out.
        if (deviceAdapter.getData().isEmpty()) {
            refreshUi();
            slideList(false);
        }
    }

    /**
     * Same message shape as disconnectDevice, with the start-push content addressed to the tapped
     * device.
     */
    private void sendStartPush(NettyUserInfo data) {
        NMessage msg = new NMessage();
        msg.setFrom(NettyClientFacade.getUserInfo().getAccount());
        msg.setTo(data.getAccount());
        msg.setType(3);
        msg.setContent("netty_lmzs_client_start_push");
        NettyClientFacade.sendMessage(msg);
    }

    private void slideList(boolean open) {
        // Opening refills the list from the registry before showing it. Closing leaves it VISIBLE
        // but moved a full screen width away, e.g. on a 1080-pixel-wide screen opening animates
        // translationX from 1080 to 0 over 500 ms and closing from 0 to 1080.
        if (open) {
            refreshDeviceList();
            listLayout.setVisibility(View.VISIBLE);
        }

        int screenWidth = ScreenUtils.getScreenWidth();
        int from = open ? screenWidth : 0;
        int to = open ? 0 : screenWidth;

        ValueAnimator va = ValueAnimator.ofInt(from, to);

        va.setDuration(500);

        // 启动动画
        va.start();

        // 设置监听器 = 监听每个属性值的改变从而获取改变后的属性值 & 赋值给对象的属性从而实现动画效果
        va.addUpdateListener(this::onSlideUpdate);
    }

    /**
     * Rebuilds the adapter's own backing list in place and skips the entry whose account equals
     * localIp, the host itself; a registry holding the host and two cameras gives two rows.
     */
    private void refreshDeviceList() {
        List<NettyUserInfo> data = deviceAdapter.getData();
        data.clear();
        for (NettyUserInfo userInfo : DeviceRegistry.getDevices()) {
            if (userInfo.getAccount().equals(localIp)) { // 排除主机
                continue;
            }
            data.add(userInfo);
        }
        deviceAdapter.replaceData(data);
    }

    private void generateQrCode(String localIp) {
        // The QR code is built only on Wi-Fi; otherwise the user sees a toast and the image view
        // is left as it was.
        if(NetworkUtil.isWifiConnected(activity)){
            ThreadUtils.getCachedPool().execute(() -> {
                buildQrBitmap(localIp);
            });
        }else {
            ToastUtils.showToast(MyApp.getAppContext(),"需要连接wifi网络才可使用");
        }
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this::onIpClicked);
        // The initial mode comes from ElbeTraActivity.multiFlip. selectMode never notifies the
        // listener; only the button handlers do.
        selectMode(ElbeTraActivity.multiFlip);
        normalButton.setOnClickListener(this::onNormalModeClicked);
        shoppingButton.setOnClickListener(this::onShoppingModeClicked);

        linkHintText.setOnClickListener(this::onListOpenClicked);
    }

    private void initViews() {
        listLayout = findViewById(R.id.fl_dialog_multi_list_layout);
        listLayout.setVisibility(View.INVISIBLE);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(deviceAdapter);

        ImageView closeBtn = findViewById(R.id.iv_dialog_close_list);
        closeBtn.setOnClickListener(this::onListCloseClicked);

        // Runs the closing slide, 0 to screen width, so the list already sits off screen before it
        // is first opened.
        slideList(false);
    }

    private void buildQrBitmap(String localIp) {
        // Encodes the local IP string into a square QR bitmap 78 dp on a side with no logo. It is
        // shown by posting updateQrCode to the main handler, since this runs on a pool thread and
        // views may only be touched on the UI thread.
        qrBitmap = com.king.zxing.util.CodeUtils.createQRCode(
                localIp,
                com.blankj.utilcode.util.SizeUtils.dp2px(78.0F),
                null
        );
        MyApp.mainHandler.post(this::updateQrCode);
    }

    private void onIpClicked(View v) {
        // Refuses to report an empty IP, as when no local IP was found, and shows a toast instead.
        if (TextUtils.isEmpty(localIp)) {
            ToastUtils.showToast(MyApp.getAppContext(), "获取ip失败");
            return;
        }
        if (secondaryCallback != null) {
            secondaryCallback.onResult(localIp);
        }
    }

    private void onNormalModeClicked(View v) {
        // The normal button reports true to onModeChanged; the shopping button below reports
        // false.
        selectMode(true);
        if (secondaryCallback instanceof MultiDeviceListener) {
            ((MultiDeviceListener) secondaryCallback).onModeChanged(true);
        }
    }

    private void onShoppingModeClicked(View v) {
        selectMode(false);
        if (secondaryCallback instanceof MultiDeviceListener) {
            ((MultiDeviceListener) secondaryCallback).onModeChanged(false);
        }
    }

    public void releaseQrCode() {
        // Recycling frees the bitmap's pixel memory; qrBitmap is then null, so a later
        // updateQrCode would clear the image.
        try {
            if (qrBitmap != null) {
                qrBitmap.recycle();
            }
            qrBitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showConnectedState() {
        state = 2;
        refreshUi();
    }

    public void showConnectingState() {
        state = 1;
        refreshUi();
    }

    public void showIdleState() {
        state = 0;
        refreshUi();
    }

    public void updateState() {
        // The registry count includes the host. More than one entry means at least one other
        // device is present (state 2), exactly one means only the host (state 1), and none gives
        // idle; for example, 3 entries give state 2.
        int deviceCount = DeviceRegistry.getDeviceCount();
        if (deviceCount > 1) {
            state = 2;
        } else if (deviceCount == 1) {
            state = 1;
        } else {
            state = 0;
        }
        refreshUi();
    }

    public void setDeviceListener(MultiDeviceListener listener) {
        // Stored as the secondary callback, so the same listener also gets the IP through onResult
        // when confirm is tapped.
        this.secondaryCallback = listener;
    }

    public void selectMode(boolean isNormal) {
        // Gives the chosen button the color_277660 background and the selected state, and makes
        // the other transparent and unselected.
        if (isNormal) {
            normalButton.setSelected(true);
            shoppingButton.setSelected(false);

            normalButton.getDelegate().setBackgroundColor(ColorHelper.getColorSafe(com.bridatix.shoot.R.color.color_277660));
            shoppingButton.getDelegate().setBackgroundColor(ColorHelper.getColorSafe(com.bridatix.shoot.R.color.transparent));
        } else {
            normalButton.setSelected(false);
            shoppingButton.setSelected(true);

            normalButton.getDelegate().setBackgroundColor(ColorHelper.getColorSafe(com.bridatix.shoot.R.color.transparent));
            shoppingButton.getDelegate().setBackgroundColor(ColorHelper.getColorSafe(com.bridatix.shoot.R.color.color_277660));
        }
    }

    @SuppressLint("SetTextI18n")
    public void refreshUi() {
        // States 1 and 2 hide the confirm button and QR logo and show the IP. State 2 also writes
        // the connected count, refreshes the list and returns early, so only the other states get
        // the same-LAN hint. Any state other than 1 or 2 is drawn as idle with the IP masked.
        if (state == 1) {
            confirmButton.setVisibility(View.GONE);
            qrLogoView.setVisibility(View.GONE);
            ipText.setText(localIp);
            linkStateText.setVisibility(View.VISIBLE);
            linkStateText.setText("等待多机机位连接...");
        } else if (state == 2) {
            confirmButton.setVisibility(View.GONE);
            qrLogoView.setVisibility(View.GONE);
            ipText.setText(localIp);
            linkStateText.setVisibility(View.VISIBLE);
            linkStateText.setText("多机位已连接");
            // One is subtracted for the host: 3 registry entries read as 2 devices connected.
            linkHintText.setText((DeviceRegistry.getDeviceCount() - 1) + "台设备已连接");
            refreshDeviceList();
            return;
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            qrLogoView.setVisibility(View.VISIBLE);
            ipText.setText("**********");
            linkStateText.setVisibility(View.GONE);
        }
        linkHintText.setText("请确保多机位端与直播主机端连接相同局域网");


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBottomContent(R.layout.dialog_web_rtc_djw_connect);
        ipText = findViewById(R.id.tv_dialog_ip);
        normalButton = findViewById(R.id.tv_dialog_djw_nor);
        shoppingButton = findViewById(R.id.tv_dialog_djw_shopping);

        qrCodeView = findViewById(R.id.iv_multi_qr_code);
        qrLogoView = findViewById(R.id.iv_multi_qr_code_logo);


        // Read once here; this IP is what the QR code encodes, what confirm reports and what
        // refreshDeviceList filters out.
        localIp = NettyUtils.getLocalIp(MyApp.getAppContext());
        ipText.setText(localIp);

        findViewById(R.id.iv_dialog_close).setOnClickListener(this::onDismissClicked);

        confirmButton = findViewById(R.id.tv_dialog_confirm);
        linkHintText = findViewById(R.id.tv_link_hint);
        linkStateText = findViewById(R.id.tv_dialog_link_state);

        initViews();

        // refreshUi needs confirmButton, qrLogoView, ipText and both link texts, all found above;
        // state 0 replaces the IP just written to ipText with asterisks.
        state = 0;
        refreshUi();

        generateQrCode(localIp);
        // Comes last because its selectMode call uses both mode buttons.
        bindListeners();
    }

    public interface MultiDeviceListener extends SecondaryCallback {
        void onModeChanged(boolean isNormal);

        void onClose();
    }
}
