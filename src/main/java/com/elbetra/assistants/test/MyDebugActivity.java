/*
 * Debug screen that shows the current server URL and a fixed version string, with a switch that
 * stores a boolean server choice in FaceParamsPrefs under "server_url". Flipping the switch clears
 * UserInfo, saves the new choice, shows a loading dialog and, after three seconds, finishes every
 * activity in ActivityStack and exits the process. The stored choice is the only state the switch
 * leaves behind, and the user must start the app again to use it.
 */
package com.elbetra.assistants.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.util.FaceParamsPrefs;
import com.dramerix.elbetra.assistant.R;

import app.activity.ActivityStack;

public class MyDebugActivity extends BaseActivity {

    private TextView serverNameView;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_debug);

        bindBackButton();
        setTitleText("应用信息");

        serverNameView = findViewById(R.id.tv_server_name);
        serverNameView.setText("当前服务器：" + UrlConfig.getServerUrl());

        Switch serverSwitch = findViewById(R.id.switch_server);
        // The switch defaults to checked when nothing has been stored under "server_url" yet.
        serverSwitch.setChecked(FaceParamsPrefs.getBoolean("server_url",true));
        // The listener is attached after setChecked, so setting the initial state does not trigger
        // a server switch and restart.
        serverSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onServerSwitchChanged(buttonView, isChecked));

        TextView versionNameView = findViewById(R.id.tv_version_name);
        versionNameView.setText("2.2.5.0");

        initData();
    }

    private void initData() {

    }

    /**
     * Static launcher that opens this screen from the given Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyDebugActivity.class);
        context.startActivity(intent);
    }

    private void onServerSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        switchServer(isChecked);
    }

    @SuppressLint("SetTextI18n")
    private void switchServer(boolean isCheck) {
        serverNameView.setText("当前服务器：" + UrlConfig.getServerUrl());

        showLoadingDialog("正在切换环境...");

        // Stored user data is cleared before the new choice is saved, so the session belonging to
        // the previous server is dropped.
        UserInfo.clearAll();
        FaceParamsPrefs.saveBoolean("server_url",isCheck);

        // 重启应用
        serverNameView.postDelayed(() -> restartApp(), 3000);
    }

    private void restartApp() {
        dismissLoadingDialog();
        try {
            // All tracked activities are finished before System.exit ends the VM.
            ActivityStack.finishAll();
            System.exit(0);  // 退出
            Process.killProcess(Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
