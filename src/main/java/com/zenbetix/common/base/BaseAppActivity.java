/*
 * Base activity that sets up the status and navigation bars through ImmersionBar in onCreate and
 * keeps the activity registered in ActivityManager from onCreate until onDestroy. Subclasses steer
 * the bar setup by overriding getStatesBarColor, isInitStatusBar and getStatusBarDarkFont, which
 * initMyStatusBar reads. A single LoadingDialog per activity is created on first use and reused by
 * the show, update and dismiss methods.
 */
package com.zenbetix.common.base;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenbetix.common.R;
import com.zenbetix.common.manager.ActivityManager;
import com.zenbetix.common.view.LoadingDialog;

public class BaseAppActivity extends AppCompatActivity {

    /**
     * Null until the first showLoadingDialog call, so updateLoadingDialog and dismissLoadingDialog
     * do nothing before then.
     */
    protected LoadingDialog loadingDialog;
    /**
     * True on API 34 (UPSIDE_DOWN_CAKE) and above; the initStatusBarForSystemWindows variants then
     * hide the navigation bar. Stays false when isInitStatusBar returns false, because it is only
     * set after that check.
     */
    private boolean isHideNativeBar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMyStatusBar();
        // Paired with ActivityManager.remove in onDestroy.
        ActivityManager.add(this);
    }

    /**
     * 沉浸式初始化
     */
    protected void initMyStatusBar() {
        if (!isInitStatusBar()) return;
        isHideNativeBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
        int statesBarColor = getStatesBarColor();
        // Compares resource ids, not color values: returning R.color.transparent picks the
        // transparent path, and any other value is passed on as a color resource id.
        if (statesBarColor == R.color.transparent) {
            initTransparentStatusBar();
        } else {
            initStatusBarForDarkFont(statesBarColor, getStatusBarDarkFont());
        }
    }

    /**
     * 状态栏颜色资源
     */
    public int getStatesBarColor() {
        return R.color.white;
    }
    protected boolean isInitStatusBar() {
        return true;
    }
    protected boolean getStatusBarDarkFont() {
        return true;
    }


    /**
     * 显示加载dialog
     */
    public void showLoadingDialog(String tips) {
        showLoadingDialog(tips, false);
    }

    public void showLoadingDialog(String tips, boolean canBack) {
        try {
            if (loadingDialog == null) {
                // tips reaches the constructor only on creation; later calls change the text
                // through setLoadingText below.
                loadingDialog = new LoadingDialog(BaseAppActivity.this, tips);
                loadingDialog.initLoadingStyle(2);
            }

            // Set on every call so that the dialog's dismiss callback routes to
            // dismissLoadingDialog.
            loadingDialog.setDimissListener(this::dismissLoadingDialog);
            loadingDialog.setCanBack(canBack);
            loadingDialog.setLoadingText(tips);

            // Calling again while the dialog is visible only updates its text and back behaviour
            // instead of showing it twice.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载dialog
     */
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                // close keeps the instance, so the next showLoadingDialog reuses it.
                loadingDialog.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateLoadingDialog(String value) {
        if (loadingDialog != null)
            loadingDialog.setLoadingText(value);
    }

    /**
     * 透明状态栏
     */
    protected void initTransparentStatusBar() {
        try {
            ImmersionBar.with(BaseAppActivity.this)
                    .transparentStatusBar()
                    .statusBarDarkFont(getStatusBarDarkFont())
                    .navigationBarColor(R.color.white)
                    .init();
            // Called only after the transparent setup succeeds; the default body is empty, for
            // subclasses to override.
            initNavigationBar();

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
    public void initNavigationBar() {

    }

    /**
     * menuTextColor is first used as a color resource id; if ImmersionBar throws, the same value
     * is retried as a raw color int.
     */
    protected void initStatusBarForDarkFont(int menuTextColor, boolean fontColorDark) {
        try {
            ImmersionBar.with(BaseAppActivity.this)
                    .statusBarDarkFont(fontColorDark)
                    .statusBarColor(menuTextColor)
                    .navigationBarColor(menuTextColor)
                    .fitsSystemWindows(true)
                    .init();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            initStatusBarForDarkFontInt(menuTextColor, fontColorDark);
        }
    }
    protected void initStatusBarForDarkFontInt(int menuTextColor, boolean fontColorDark) {
        try {
            ImmersionBar.with(BaseAppActivity.this)
                    .statusBarDarkFont(fontColorDark)
                    .statusBarColorInt(menuTextColor)
                    .navigationBarColorInt(menuTextColor)
                    .fitsSystemWindows(true)
                    .init();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Dark status bar font is always on; the navigation bar is hidden only when isHideNativeBar is
     * true.
     */
    protected void initStatusBarForSystemWindows(int menuTextColor, boolean isSystemWindows) {
        try {
            ImmersionBar.with(BaseAppActivity.this)
                    .statusBarDarkFont(true)
                    .statusBarColor(menuTextColor)
                    .navigationBarColor(menuTextColor)
                    .fitsSystemWindows(isSystemWindows)
                    .hideBar(isHideNativeBar ? BarHide.FLAG_HIDE_NAVIGATION_BAR : BarHide.FLAG_SHOW_BAR)
                    .init();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Same as the two-argument variant, but the caller chooses the status bar font.
     */
    protected void initStatusBarForSystemWindows(int menuTextColor, boolean navigationBar, boolean isDarkFont) {
        try {
            ImmersionBar.with(BaseAppActivity.this)
                    .statusBarDarkFont(isDarkFont)
                    .statusBarColor(menuTextColor)
                    .navigationBarColor(menuTextColor)
                    .fitsSystemWindows(navigationBar)
                    .hideBar(isHideNativeBar ? BarHide.FLAG_HIDE_NAVIGATION_BAR : BarHide.FLAG_SHOW_BAR)
                    .init();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }


    public void initFullStateBar(){
        try {
            // Hides both the status bar and the navigation bar.
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init();
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.remove(this);
    }
}
