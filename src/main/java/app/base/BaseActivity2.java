/*
 * Base activity that tints the status bar and registers with ActivityStack when created, and
 * unregisters when destroyed. onCreate calls applyStatusBar. That method reads the overridable
 * hooks shouldApplyStatusBar, getStatesBarColor and isDarkStatusBarFont, then either makes the bar
 * transparent or tints it through ImmersionBar. showLoadingDialog, updateLoadingMessage and
 * dismissLoading share one MessageDialog field, so each activity holds at most one loading dialog.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import app.res2.ColorIds;
import app.activity.ActivityStack;
import app.dialog.MessageDialog;

public class BaseActivity2 extends AppCompatActivity {
    /**
     * Created lazily by showLoadingDialog and cleared by dismissLoading; null means no loading
     * dialog exists.
     */
    protected MessageDialog dialog;

    /**
     * Subclasses can override this value to customize the status bar color.
     */
    public int getStatesBarColor() {
        return ColorIds.white;
    }
    public void dismissLoading(){
        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            // Cleared even when dismissDialog was skipped, so the next showLoadingDialog builds a
            // fresh dialog and applies its level again.
            dialog = null;
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void applyStatusBar() {
        if (!shouldApplyStatusBar()) {
            return;
        }
        int statusBarColor = getStatesBarColor();
        // Compares resource ids, not colour values, so only ColorIds.transparent itself selects
        // the transparent path.
        if (statusBarColor == ColorIds.transparent) {
            applyTransparentStatusBar();
        } else {
            applyStatusBarColor(statusBarColor, isDarkStatusBarFont());
        }
    }

    protected void applyStatusBarColor(int color, boolean darkFont) {
        try {
            // Turns the colour resource id into an ARGB int, which statusBarColorInt takes; an id
            // with no resource throws here and lands in the catch.
            color = ContextCompat.getColor(this, color);
            ImmersionBar bar = ImmersionBar.with(this);
            bar.statusBarDarkFont(darkFont);
            bar.statusBarColorInt(color);
            bar.fitsSystemWindows(true);
            bar.init();
        } catch (Exception e) {
            e.printStackTrace();
            // color is the colour value here, or the raw value if it is no resource id (0, say). The
            // fallback has no catch, so an exception there propagates out of onCreate.
            applyStatusBarFallback(color, darkFont);
        }
    }

    protected void applyStatusBarFallback(int color, boolean darkFont) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(darkFont);
        bar.statusBarColorInt(color);
        bar.fitsSystemWindows(true);
        bar.init();
    }

    protected void applyStatusBarOptions(int color, boolean hasStatusBar, boolean darkFont) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(darkFont);
        // Unlike applyStatusBarColor, hands color to statusBarColor without resolving it through
        // ContextCompat, and lets the caller choose fitsSystemWindows.
        bar.statusBarColor(color);
        bar.fitsSystemWindows(hasStatusBar);
        bar.init();
    }

    protected void applyTransparentStatusBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.init();
    }

    protected boolean shouldApplyStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs inside the base onCreate, before a subclass's own onCreate body continues past
        // super, so overrides of the status-bar hooks must not rely on fields that body sets.
        applyStatusBar();
        ActivityStack.push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
    }

    protected boolean isDarkStatusBarFont() {
        return true;
    }

    public void showLoading(String msg) {
        showLoadingDialog(msg, true);
    }

    public void showLoadingDialog(String msg, boolean level) {
        try {
            if (dialog == null) {
                dialog = new MessageDialog(BaseActivity2.this);
                // level is read only when the dialog is built: showLoadingDialog("a", false) then
                // showLoadingDialog("b", true) reuses the first dialog, still set with
                // setTouchCancel(true), and changes only its message.
                dialog.setTouchCancel(!level);
                dialog.setMode(MessageDialog.MODE_LOADING);
            }
            dialog.setMessage(msg);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateLoadingMessage(String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }
}
