/*
 * Adds a helper that turns the status bar's light appearance on or off.
 */
package com.dramerix.toolbox.plugin.activity;

import android.os.Build;
import android.view.View;
import android.view.Window;

import com.lormevo.android.easyui.MyActivity;

public class BaseActivity extends MyActivity {

    public void setStatusBarLight(boolean isOpen) {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Existing system UI flags are kept and LAYOUT_STABLE is always added. Below API 23 that
        // is the only change, because the light-status-bar flag exists only from Android M.
        int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isOpen) {
                option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                option &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decorView.setSystemUiVisibility(option);
    }
}
