/*
 * Builds the settings screen and wires each row to a click handler. The rows open web pages,
 * account and version screens, the disclaimer text, cache clearing and logout. The two mode
 * preferences (live type and beauty type) are stored as ints in the common SpUtils store, where 0
 * means the selected mode. Each setter writes the label, the view's selected flag and the stored
 * value together, and the dialogs for changing a mode are seeded from that selected flag. The
 * cache size comes from asynchronous AppCacheModel callbacks and is posted back to the UI thread
 * before any view is touched.
 */
package com.elbetra.assistants.ui.mine.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.ui.live.dialog.ChoiceCutoutTypeDialog;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.elbetra.assistants.ui.mine.invite.PublicTextActivity;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.utils.SingleLoginModel;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.faceunity.R;
import com.dramerix.elbetra.assistant.databinding.ActivitySettingNewBinding;

public class SettingActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; setListener and initData both dereference it, so they
     * must run after inflation.
     */
    private ActivitySettingNewBinding bind;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * The status bar colour is chosen by build environment: white when UrlConfig.isProduce() is
     * true, otherwise the theme colour.
     */
    @Override
    public int getStatesBarColor() {
        // 设置头部状态栏颜色
        if (UrlConfig.isProduce()) {
            return R.color.white;
        }
        return R.color.theme_color;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate and set the content view before anything reads bind, because the title setup,
        // listeners and initial data all go through the binding.
        bind = ActivitySettingNewBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initTitleClick(bind.commTitleView);
        setListener();
        initData();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint("SetTextI18n")
    public void initData() {
        // The version label is a fixed string here rather than read from package info.
        bind.currentVersionText.setText("Ver:8.4.1");
        bind.tvExit.setText("退出登录");
    }

    private void setListener() {
        bind.aboutLayout.setOnClickListener(v -> WebViewActivity.start(this, UrlConfig.ABOUT_URL));
        bind.llAccount.setOnClickListener(v -> AccountSafeActivity.start(this));
        bind.exitLogin.setOnClickListener(v -> showExitDialog());
        bind.userUsageProtocolLayout.setOnClickListener(v -> WebViewActivity.start(this, UrlConfig.URL_USER_SERVICE));
        bind.llCheckUpdate.setOnClickListener(v -> startActivity(new Intent(this, VersionActivity.class)));
        bind.disclaimerLayout.setOnClickListener(v -> PublicTextActivity.start(this, "免责声明", getResources().getString(com.dramerix.elbetra.assistant.R.string.disclaimer_str)));
        bind.userPrivacyPolicy.setOnClickListener(v -> WebViewActivity.start(this, UrlConfig.URL_YINSI));
        bind.llClearCache.setOnClickListener(v -> clearCache());

        // A stored 0 maps to true (fine mode) and any other stored int, such as 1, maps to false
        // (smooth mode).
        setLiveType(SpUtils.getCommSp().getInt("live_type") == 0);//0 精细模式， 1 流畅模式
        // The selected flag passed to the dialog equals (stored live_type == 0) because
        // setLiveType always sets both together.
        bind.llLiveType.setOnClickListener(v -> showChoiceLiveTypeDialog(bind.tvLiveTpye.isSelected()));


        //0 高级模式 1 基础模式
        bind.llLiveType.setVisibility(View.GONE);//屏蔽直播模式

        bind.llBeautyType.setVisibility(View.GONE);//屏蔽美颜模式
        // The default of 1 means a device with no saved beauty_type starts in basic mode (false).
        setBeautyType(SpUtils.getCommSp().getInt("beauty_type", 1) == 0);

        bind.llBeautyType.setOnClickListener(v -> showChoiceBeautyTypeDialog(bind.tvBeautyTpye.isSelected()));

        showCacheSize();

        bind.btnSwitchServer.setOnClickListener(v -> {
        });
    }

    private void showChoiceBeautyTypeDialog(boolean select) {
        // The dialog is opened with type 1 for beauty; its OK result is cast to Boolean and true
        // is saved as advanced (0).
        new ChoiceCutoutTypeDialog(mAct, select, 1).setDialogOkListener(t -> {
            setBeautyType((Boolean) t);
        }).show();
    }

    /**
     * Text, selected flag and preference are updated in one place so they cannot drift apart: true
     * is stored as 0, false as 1.
     */
    private void setBeautyType(boolean beautyType) {
        bind.tvBeautyTpye.setText(beautyType ? "当前模式：高级" : "当前模式：基础");
        bind.tvBeautyTpye.setSelected(beautyType);
        SpUtils.getCommSp().put("beauty_type", beautyType ? 0 : 1);
    }

    private void showChoiceLiveTypeDialog(boolean select) {
        // Same dialog with type 0 for the live mode; its Boolean result is saved through
        // setLiveType.
        new ChoiceCutoutTypeDialog(mAct, select, 0).setDialogOkListener(t -> {
            setLiveType((Boolean) t);
        }).show();
    }

    /**
     * Same mapping as setBeautyType: true (fine) is stored as 0, false (smooth) as 1.
     */
    private void setLiveType(boolean liveType) {
        bind.tvLiveTpye.setText(liveType ? "当前模式：精细" : "当前模式：流畅");
        bind.tvLiveTpye.setSelected(liveType);
        SpUtils.getCommSp().put("live_type", liveType ? 0 : 1);//0 精细模式， 1 流畅模式
    }

    private void showCacheSize() {
        // The callback's setText is posted with runOnUiThread, so the label is updated on the main
        // thread whichever thread delivers the size.
        AppCacheModel.INSTANCE.getCacheSize(data -> runOnUiThread(() -> bind.tvCacheSize.setText(data)));
    }

    private void clearCache() {
        new CommDialog(this, "温馨提示", "确认清除缓存吗？", "确认清除")
                .setDialogOkListener(t -> {
                    // After confirmation, the loading dialog is shown, then Glide's memory cache
                    // is cleared, then the app cache is cleared asynchronously.
                    showLoadingDialog("正在清理...");
                    GlideUtils.clearMemory(this);
                    AppCacheModel.INSTANCE.clearCacheSize(f -> {
                        // Once clearing completes, the size is re-queried (it posts its own UI
                        // update) and the loading dialog is dismissed on the UI thread.
                        showCacheSize();
                        runOnUiThread(this::dismissLoadingDialog);
                    });
                }).show();
    }

    private void showExitDialog() {
        new CommDialog(this, "您确定要退出登录？")
                .setDialogOkListener(t -> {
                    // 停止监听
                    SingleLoginModel.stopLoginOUtListern();
                    //退出
                    UserInfo.logout(true);
                    finish();
                }).show();
    }

}
