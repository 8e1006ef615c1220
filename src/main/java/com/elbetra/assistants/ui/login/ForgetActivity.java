/*
 * Hosts the forgotten-password flow: a LoginForgetAdapter fills the view pager, and the back
 * button closes the screen. Two EventBus handlers, registered in onCreate and unregistered in
 * onDestroy, share mClickYMap. Click-position events fill the map. Keyboard events raise the
 * pager's bottom margin by the keyboard height, and when the recorded tap of type 3 would sit
 * under the keyboard, they scroll the scroll view so that tap stays visible.
 */
package com.elbetra.assistants.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ScreenUtils;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.LoginClickInfoEvent;
import com.elbetra.assistants.ui.view.ViewPagerForScrollView;
import com.elbetra.assistants.utils.keboard.KeyboardVisibleEvent;
import com.faceunity.R;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @classname ForgetActivity
 * @description  忘记密码--容器
 */
public class ForgetActivity extends BaseActivity implements View.OnClickListener {

    LoginForgetAdapter loginTabAdapter;
    private ImageView loginBack;
    private ViewPagerForScrollView viewPager;
    private ScrollView mScrollView;
    /**
     * Holds the last reported screen Y of a tap for each event type; only key 3 is ever read, in
     * the keyboard handler.
     */
    private final HashMap<Integer, Integer> mClickYMap = new HashMap<Integer, Integer>();

    @Override
    public int getStatesBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dramerix.elbetra.assistant.R.layout.activity_forget);
        initView();
        loginTabAdapter = new LoginForgetAdapter(getSupportFragmentManager());
        viewPager.setAdapter(loginTabAdapter);
        loginBack.setOnClickListener(this);

        // Registered only after the views and the adapter are set up, because both handlers use
        // viewPager, mScrollView and the map.
        registerEventBus(this);
    }

    private void initView() {
        loginBack = findViewById(com.dramerix.elbetra.assistant.R.id.login_back);
        viewPager = findViewById(com.dramerix.elbetra.assistant.R.id.view_pager);
        // This id comes from the imported com.faceunity R class, while the other ids here come
        // from the app's own R.
        mScrollView = findViewById(R.id.scroll_view);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.dramerix.elbetra.assistant.R.id.login_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClickInfo(LoginClickInfoEvent event) {
        mClickYMap.put(event.type, event.clickY);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KeyboardVisibleEvent event) {
        if (event == null) {
            return;
        }
        // The cast assumes the pager's parent is a LinearLayout; the margin is set to the keyboard
        // height while the keyboard is shown and back to 0 when it hides.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        if (event.isVisible) {
            layoutParams.bottomMargin = event.keybordHight;
        } else {
            layoutParams.bottomMargin = 0;
        }
        viewPager.setLayoutParams(layoutParams);
        // With no recorded tap of type 3, only the margin changes and no scrolling happens.
        Integer clickY = mClickYMap.get(3);
        if (clickY == null) {
            return;
        }
        // Scrolls only when the space below the tap is smaller than the keyboard. For example,
        // with a screen of 2000, a tap at 1500, a keyboard of 800 and a status bar of 60, 500 <
        // 800, so the view scrolls to 800 - 500 - 60 = 240.
        if (ScreenUtils.getScreenHeight() - clickY < event.keybordHight) {
            final int moveHight = event.keybordHight - (ScreenUtils.getScreenHeight() - clickY) - com.elbetra.assistants.utils.ScreenUtils.getStatusBarHeight();
            // scrollTo sets an absolute offset, so repeated keyboard events land at the same
            // position instead of adding up; the call runs 200 ms later on the scroll view's
            // queue.
            mScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0, moveHight);
                }
            }, 200);
        }
    }
}
