/*
 * Shows the app's version and offers two actions: opening the app's store page and checking for an
 * update. onCreate finds the views, fills in the version label, then makes this activity the click
 * listener, and onClick routes taps by view id. The update check shows a loading dialog and calls
 * AppConfigModel.checkConfig. When the call returns, it either lets HomeDialogManager's update
 * dialog appear or shows a toast saying there is no update or the check failed.
 */
package com.elbetra.assistants.ui.mine.info;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.AppConfigModel;
import com.elbetra.assistants.model.bean.AppVersionBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.ui.home.model.HomeDialogManager;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.utils.PackageUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.dramerix.elbetra.assistant.R;

public class VersionActivity extends BaseActivity implements View.OnClickListener {

    private ImageView navRightImg;
    private TextView navRightText;
    private LinearLayout navRightLayout;

    private LinearLayout llQupinglu;
    private LinearLayout llCheckUpdate;
    private TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        initView();
        // initView must run first because initData and setLisnter use the fields it assigns; in
        // any other order they throw a NullPointerException.
        initData();
        setLisnter();
    }

    private void setLisnter() {
        llCheckUpdate.setOnClickListener(this);
        llQupinglu.setOnClickListener(this);
    }

    private void initData() {
        // Fallback label used when the lookup below throws, so the text is never left empty; index
        // 1 of the returned array is taken as the version name.
        String versionName = "8.4.1";
        try {
            versionName = PackageUtils.getWSBabyVersion(MyApp.getContext())[1];
        } catch (Exception ignored) {
        }

        tvVersion.setText("Ver:" + versionName);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    private void initView() {
        navRightLayout = findViewById(R.id.navRightLayout);
        navRightText = findViewById(com.landetro.bs_ucrop.R.id.navRightText);
        navRightImg = findViewById(R.id.navRightImg);
        tvVersion = findViewById(R.id.tv_version);

        llQupinglu = findViewById(R.id.ll_qupinglu);
        llCheckUpdate = findViewById(R.id.ll_check_update);

        CommTitleView mCommTitleView = (CommTitleView) findViewById(R.id.comm_title_view);
        initTitleClick(mCommTitleView);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_check_update:
                onCheckUpdate();
                break;
            case R.id.ll_qupinglu:
                String pkgName = getPackageName();
                Uri uri = Uri.parse("market://details?id=" + pkgName);
                Intent RateIt = new Intent(Intent.ACTION_VIEW, uri);
                // ACTION_VIEW throws ActivityNotFoundException when no installed app handles the
                // market scheme; the catch swallows it, so the tap simply does nothing.
                try {
                    RateIt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(RateIt);
                } catch (Exception ignored) {
                }
                break;
            default:
                break;
        }
    }

    private void onCheckUpdate() {
        showLoadingDialog("正在检测");
        AppConfigModel.checkConfig(new ICallBack<AppVersionBean>() {
            @Override
            public void onOk(AppVersionBean bean) {
                // Both callbacks dismiss the loading dialog first, so it never outlives the
                // request.
                dismissLoadingDialog();
                // show reports whether an update dialog was displayed; the up-to-date toast
                // appears only when it was not.
                boolean show = new HomeDialogManager.AppUpdateDialogModel().show(mAct);
                if (show) {
                    return;
                }
                ToastUtils.show(mAct,"当前已是最新版本");

            }

            @Override
            public void onErr(int code, String msg) {
                dismissLoadingDialog();
                // Prefers the server message; a null or empty one falls back to a text carrying
                // the code, e.g. code 500 shows 检测失败(500).
                ToastUtils.show(mAct, msg != null && !msg.isEmpty() ? msg : "检测失败(" + code + ")");
            }
        });
    }
}
