/*
 * Screen for adjusting a remote session: five switches each map a toggle to a pair of state keys
 * and vibrate through RemoteControlState, three tab buttons swap among background, person and
 * audio fragments in one container, and the title's right action calls
 * RemoteControlState.createOverlay once the overlay permission is held. Remote state arrives as
 * UpdateRemoteControlEvent on the main thread and is copied from
 * RemoteControlState.currentLiveBean into the switches and the audio fragment. The event
 * subscription lasts from onCreate to onDestroy. currentFragment tracks the visible tab so
 * switchFragment normally has to hide only one fragment.
 */
package com.elbetra.assistants.ui.control;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.RemoteControlGetLiveBean;
import com.elbetra.assistants.model.event.UpdateRemoteControlEvent;
import com.elbetra.assistants.ui.fragment.RemoteControlAudioFragment;
import com.elbetra.assistants.ui.fragment.RemoteControlBgFragment;
import com.elbetra.assistants.ui.fragment.RemoteControlPersonFragment;
import com.elbetra.assistants.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.dramerix.elbetra.assistant.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permission.overlay.PermissionManager2;

/**
 * @description: 手机遥控调整活动
 */
public class RemoteControlActivity extends BaseActivity {


    private SwitchButton greenSwitch;
    private SwitchButton menuSwitch;
    private SwitchButton cameraSwitch;
    private SwitchButton frontGjSwitch;
    private SwitchButton widgetSwitch;

    private Fragment currentFragment;

    private View bgButton;
    private View audioButton;
    private View personButton;

    /**
     * Fragment tags indexed 0 background, 1 person, 2 audio; the same tag is used to look up an
     * existing fragment and to add a new one, so a restored fragment is reused rather than
     * duplicated.
     */
    private final String[] tabTags = {
            RemoteControlBgFragment.class.getName(),
            RemoteControlPersonFragment.class.getName(),
            RemoteControlAudioFragment.class.getName()
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_remote_control);
        EventBus.getDefault().register(this);
        // initView must run before showBgTab, which reads the tab buttons it assigns.
        initView();
        showBgTab();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
    }

    private void initView() {
        findViewById(com.bridatix.shoot.R.id.iv_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.tv_title_right).setOnClickListener(this::onTitleRightClick);
        //绿幕开关
        greenSwitch = findViewById(R.id.sb_control_lv_mu);
        // Each switch starts checked and only then gets its listener, so this initial state does
        // not go through the change handlers.
        greenSwitch.setChecked(true);
        greenSwitch.setOnCheckedChangeListener(this::onGreenChanged);
        //对方隐藏圆盘
        menuSwitch = findViewById(R.id.sb_control_menu);
        menuSwitch.setChecked(true);
        menuSwitch.setOnCheckedChangeListener(this::onMenuChanged);
        //绿幕摄像头切换
        cameraSwitch = findViewById(R.id.sb_control_camera);
        cameraSwitch.setChecked(true);
        cameraSwitch.setOnCheckedChangeListener(this::onCameraChanged);
        //前置挂件
        frontGjSwitch = findViewById(R.id.sb_control_front_guajian);
        frontGjSwitch.setChecked(true);
        frontGjSwitch.setOnCheckedChangeListener(this::onFrontGjChanged);
        //挂件
        widgetSwitch = findViewById(R.id.sb_control_widget);
        widgetSwitch.setChecked(true);
        widgetSwitch.setOnCheckedChangeListener(this::onWidgetChanged);

        bgButton = findViewById(R.id.iv_control_bg);
        personButton = findViewById(R.id.iv_control_person);
        audioButton = findViewById(R.id.iv_control_audio);

        bgButton.setOnClickListener(this::onBgTabClick);
        personButton.setOnClickListener(this::onPersonTabClick);
        audioButton.setOnClickListener(this::onAudioTabClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onTitleRightClick(View view) {
        requestFloatPermission();
    }

    private void onGreenChanged(CompoundButton buttonView, boolean isChecked) {
        updateSwitch(isChecked, greenSwitch);
        // Each handler recolors its switch, then maps the new state to one key of an on/off pair.
        notifySwitchChanged(isChecked ? "client_green_on" : "client_green_off");
    }

    private void onMenuChanged(CompoundButton buttonView, boolean isChecked) {
        updateSwitch(isChecked, menuSwitch);
        notifySwitchChanged(isChecked ? "client_hidemenu_on" : "client_hidemenu_off");
    }

    private void onCameraChanged(CompoundButton buttonView, boolean isChecked) {
        updateSwitch(isChecked, cameraSwitch);
        notifySwitchChanged(isChecked ? "client_usefront_on" : "client_usefront_off");
    }

    private void onFrontGjChanged(CompoundButton buttonView, boolean isChecked) {
        updateSwitch(isChecked, frontGjSwitch);
        notifySwitchChanged(isChecked ? "client_bg_frontwidgets_on" : "client_bg_frontwidgets_off");
    }

    private void onWidgetChanged(CompoundButton buttonView, boolean isChecked) {
        updateSwitch(isChecked, widgetSwitch);
        notifySwitchChanged(isChecked ? "client_bg_full_widget_on" : "client_bg_full_widget_off");
    }

    public void notifySwitchChanged(String key) {
        // Gives haptic feedback through RemoteControlState.
        RemoteControlState.vibrate();
    }

    private void onBgTabClick(View view) {
        showBgTab();
    }

    private void onPersonTabClick(View view) {
        showPersonTab();
    }

    private void onAudioTabClick(View view) {
        showAudioTab();
    }

    private void showAudioTab() {
        resetTabs();
        audioButton.setSelected(true);
        // Reuses the fragment already registered under the tag, creating one only when none
        // exists; the other two tab methods follow the same pattern.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabTags[2]);
        if (fragment == null) {
            fragment = new RemoteControlAudioFragment();
        }
        switchFragment(fragment, tabTags[2]);
    }

    private void showBgTab() {
        resetTabs();
        bgButton.setSelected(true);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabTags[0]);
        if (fragment == null) {
            fragment = new RemoteControlBgFragment();
        }
        switchFragment(fragment, tabTags[0]);
    }


    private void showPersonTab() {
        resetTabs();
        personButton.setSelected(true);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabTags[1]);
        if (fragment == null) {
            fragment = new RemoteControlPersonFragment();
        }
        switchFragment(fragment, tabTags[1]);
    }

    /**
     * Clears all three buttons so only the one the caller sets next stays selected.
     */
    private void resetTabs() {
        bgButton.setSelected(false);
        audioButton.setSelected(false);
        personButton.setSelected(false);
    }

    private void requestFloatPermission() {
        // Below API 23 a toast is shown and nothing else happens; on newer systems the overlay is
        // created directly when the permission is held, otherwise PermissionManager2 is asked to
        // request it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ToastUtils.showToast(this, "\u5f53\u524d\u624b\u673a\u7cfb\u7edf\u4e0d\u652f\u6301\u6b64\u529f\u80fd");
        } else {
            if (PermissionManager2.getInstance().hasPermission(this)) {
                RemoteControlState.createOverlay();
            } else {
                PermissionManager2.getInstance().requestPermission(this);
            }
        }
    }

    private void switchFragment(Fragment newFragment, String tag) {
        // Re-selecting the visible tab does nothing, since fragments are compared by identity.
        if (newFragment != null && this.currentFragment != newFragment) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            //隐藏当前fragment
            if (this.currentFragment != null) {
                ft.hide(this.currentFragment);
            } else {
                // After recreation the restored tabs are not tracked yet, so every other one is hidden.
                for (String t : tabTags) {
                    Fragment f = getSupportFragmentManager().findFragmentByTag(t);
                    if (f != null && f != newFragment) {
                        ft.hide(f);
                    }
                }
            }
            // Recorded before the commit so the next switch hides this fragment.
            this.currentFragment = newFragment;

            // A fragment found by tag is already added and only needs showing; a new one is added
            // into the container under its tag so later lookups find it.
            if (newFragment.isAdded()) {
                ft.show(newFragment);
            } else {
                ft.add(R.id.control_fragment_layout, newFragment, tag);
            }
            // Lets the transaction run even after the state has been saved, where commit would
            // throw; the change may then be lost on restore.
            ft.commitAllowingStateLoss();
        }
    }

    private void updateSwitch(boolean isChecked, SwitchButton button) {
        final int color;
        // Checked and unchecked map to two different background color resources, and the selected
        // state mirrors the checked state.
        if (isChecked) {
            color = com.bridatix.shoot.R.color.withe;
        } else {
            color = com.bridatix.shoot.R.color.color_529976;
        }
        button.setBackColorRes(color);
        button.setSelected(isChecked);
    }

    @Override
    public int getStatesBarColor() {
        return com.bridatix.shoot.R.color.transparent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRemoteControl(UpdateRemoteControlEvent event) {

        // Nothing is updated until a live bean has been stored in RemoteControlState.
        RemoteControlGetLiveBean.InnerBean liveBean = RemoteControlState.currentLiveBean;
        if (liveBean == null) {
            return;
        }
        greenSwitch.setChecked(liveBean.isOpenGreen());
        menuSwitch.setChecked(RemoteControlState.currentLiveBean.isOpenMenu());
        cameraSwitch.setChecked(RemoteControlState.currentLiveBean.isOpenFrontCamera());
        frontGjSwitch.setChecked(RemoteControlState.currentLiveBean.isOpenFrontGJ());

        // The audio fragment exists only after its tab has been opened; instanceof also rejects
        // the null returned before that.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabTags[2]);
        if (fragment instanceof RemoteControlAudioFragment) {
            ((RemoteControlAudioFragment) fragment).refreshState();
        }

    }
}
