/*
 * Hosts the login and register pages in a ViewPager tied to a tab bar, opened through static start
 * methods that share the static mType. EventBus subscriptions collect the window Y of each page's
 * submit view and the active login mode. On keyboard events the activity pads the pager and
 * scrolls so that the stored Y stays above the keyboard. A LoginEvent closes the screen.
 */
package com.elbetra.assistants.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ScreenUtils;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.LoginClickInfoEvent;
import com.elbetra.assistants.model.bean.LoginSwithPageEvent;
import com.elbetra.assistants.model.event.LoginEvent;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.keboard.KeyboardVisibleEvent;
import com.faceunity.R;
import com.zenbetix.common.manager.ActivityManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {

    ArrayList<String> tabtitleList=new ArrayList<>();
    LoginTabAdapter loginTabAdapter;
    private ImageView loginBack;
    private XTabLayout xtablayout;
    private ViewPager viewPager;
    /**
     * Static so that start can set it before the activity exists; switchType reads it in onCreate,
     * and 2 selects the second tab.
     */
    private static int mType = 0;
    private ImageView ivTop;

    /**
     * If a LoginActivity is already open, this call finishes it and returns without opening
     * anything. Otherwise an Activity context, or the current activity when the context is not an
     * Activity, goes to LoginFastModel. Only when there is no current activity is this screen
     * launched directly. Both casts need the activity to be a BaseActivity.
     */
    public  static void start(Context context ,int type){
        mType = type;
        Activity cur = ActivityManager.getAct(LoginActivity.class);
        LogUtils.e("start "+cur+" , "+context);
        if(cur!=null){
            LogUtils.e("start22 "+cur);
            cur.finish();
            return;
        }
        if(context instanceof Activity){
            LoginFastModel.INSTANCE.initModel((BaseActivity) context);
        } else {
            Activity cur1 = ActivityManager.getCur();
            if(cur1!=null){
                LoginFastModel.INSTANCE.initModel((BaseActivity) cur1);
            } else {
                startDirectly(context);
            }
        }
    }

    public  static void start(Context context ){
        start(context,0);
    }

    public static void startDirectly(Context context) {
        // Resets mType so a direct launch opens the first tab.
        mType = 0;
        Intent intent = new Intent(context,LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getStatesBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dramerix.elbetra.assistant.R.layout.activity_login_new);
        // Registers for events before the pages are built; onDestroy unregisters.
        registerEventBus(this);
        initView();
        switchType();
    }

    private void switchType() {
        if(mType == 2){
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    private void initView() {
        loginBack = findViewById(com.dramerix.elbetra.assistant.R.id.login_back);
        mScrollView = findViewById(R.id.scroll_view);
        ivTop = findViewById(com.dramerix.elbetra.assistant.R.id.iv_top);
        xtablayout =findViewById(com.dramerix.elbetra.assistant.R.id.tab);
        viewPager =findViewById(com.dramerix.elbetra.assistant.R.id.view_pager);
        addtitle();
        loginTabAdapter =new LoginTabAdapter(getSupportFragmentManager(),tabtitleList);
        viewPager.setAdapter(loginTabAdapter);
        xtablayout.setupWithViewPager(viewPager);
        // Links pager and tabs both ways: a swipe selects the tab, and a tab selection sets the
        // page.
        viewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(xtablayout));
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        loginBack.setOnClickListener((v) -> {
            finish();
        });
    }

    private void addtitle() {
        // Clears the titles first so a second call adds no duplicates; tabs and titles must stay
        // in the adapter's page order.
        tabtitleList.clear();
        xtablayout.addTab(xtablayout.newTab().setText("登录"));
        xtablayout.addTab(xtablayout.newTab().setText("注册"));
        tabtitleList.add("登录");
        tabtitleList.add("注册");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEventBus(this);
    }

    private ScrollView mScrollView;

    /**
     * Login mode on page 0, set by LoginSwithPageEvent; 0 picks the Y stored under key 0, and any
     * other value picks key 1.
     */
    private int mclickLoignType;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KeyboardVisibleEvent event) {
        if(event==null){
            return;
        }

        // A bottom margin equal to the keyboard height lifts the pager above the keyboard; it goes
        // back to 0 when the keyboard hides.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        if(event.isVisible){
            layoutParams.bottomMargin = event.keybordHight;
        } else {
            layoutParams.bottomMargin = 0;
        }
        viewPager.setLayoutParams(layoutParams);

        int currentItem = viewPager.getCurrentItem();
        Integer clickY;
        // Page 0 uses key 0 or 1 by login mode, and any other page uses key 2; if no Y is stored,
        // nothing scrolls.
        if(currentItem == 0 ){
            if(mclickLoignType==0){
                clickY = mClickYMap.get(0);
            }else {
                clickY = mClickYMap.get(1);
            }
        } else {
            clickY = mClickYMap.get(2);
        }
        if(clickY==null){
            return;
        }

        //判断是否被键盘遮挡
        if(ScreenUtils.getScreenHeight() - clickY < event.keybordHight){
            int extra = event.keybordHight-(ScreenUtils.getScreenHeight() - clickY) + com.elbetra.assistants.utils.ScreenUtils.getStatusBarHeight();
            mScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0,extra);
                }
            },200);
        }
    }

    /**
     * Maps each event type to its submit view's window Y; a later event for the same type
     * overwrites the earlier value.
     */
    private final HashMap<Integer, Integer> mClickYMap = new HashMap<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClickInfo(LoginClickInfoEvent event) {
        mClickYMap.put(event.type,event.clickY);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucess(LoginEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClickInfo(LoginSwithPageEvent event) {
        mclickLoignType = event.type;
    }

    @Override
    public void finish() {
        super.finish();
    }
}
