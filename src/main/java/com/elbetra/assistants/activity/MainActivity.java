/*
 * Runs the app's main screen: a bottom bar with a home tab and a mine tab, each backed by a
 * fragment, plus a spinning center icon that opens ElbeTraActivity. Tab clicks and the
 * "tab_position" intent extra both go through showHomeTab or showMeTab, which clear the tab
 * highlights, reuse or create the fragment by tag, and hand it to switchFragment. onCreate must
 * run initView before initData, because initData selects a tab and that needs the tab views. Login
 * and member events lead to refreshFragments, which updates the fragments that already exist; a
 * second back press within two seconds closes the screen.
 */
package com.elbetra.assistants.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ThreadUtils;
import com.landetro.bs_ucrop.BSUCropActivity2;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.account.AppInitializer;
import com.elbetra.assistants.account.ComponentHub;
import com.elbetra.assistants.account.LoginService;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.event.UpdateMemberEvent;
import com.elbetra.assistants.model.event.LoginEvent;
import com.elbetra.assistants.third.meiyan.BeautyConfigHelper;
import com.elbetra.assistants.ui.fragment.HomeActions;
import com.elbetra.assistants.ui.fragment.HomeFragment;
import com.elbetra.assistants.ui.mine.MineFragment;
import com.elbetra.assistants.util.AppManager;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.PermissionHelper;
import com.elbetra.assistants.util.PrefsStore;
import com.elbetra.assistants.util.ToastUtils;
import com.bridatix.common.util.ViewUtil;
import com.dramerix.elbetra.assistant.R;
import com.ypx.imageselect.data.PickerActivityCallBack;

import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements LoginService.ResultCallback<Object> {
    //tab
    private View homeTabIcon;
    private View homeTabText;
    private View meTabText;
    private View meTabIcon;
    private View zhiboGuideView;
    private ImageView zhiboTabIcon;
    private Animation rotateAnimation;
    private Fragment currentFragment;
    /**
     * These strings are the fragment tags. Index 0 is the home tab and index 1 is the mine tab;
     * every tag lookup and add uses these same positions.
     */
    private final String[] fragmentClassNames = new String[]{HomeFragment.class.getName(), MineFragment.class.getName()};
    /**
     * Time of the last back press that showed the exit toast, in milliseconds. It starts at 0, so
     * the first press always shows the toast.
     */
    private long lastBackPressTime;

    private void bindListeners() {
        zhiboTabIcon.setOnClickListener(this::onZhiboClick);
        findViewById(R.id.ll_tab_home).setOnClickListener(this::onHomeClick);
        findViewById(R.id.ll_tab_me).setOnClickListener(this::onMeClick);
    }

    private void updateGuideVisibility() {
        // The cast needs the stored value to be a Boolean. The guide stays visible until
        // onZhiboClick saves true under this key.
        if((boolean) PrefsStore.getValue("isHadCard",false)) zhiboGuideView.setVisibility(View.GONE);
        else zhiboGuideView.setVisibility(View.VISIBLE);
    }

    private void startRotateAnimation() {
        // The animation is loaded once and reused. onPause detaches and cancels it, and onResume
        // starts it again.
        if (rotateAnimation==null){
            rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        }
        zhiboTabIcon.setAnimation(rotateAnimation);
        rotateAnimation.start();
    }

    private void onZhiboClick(View view) {
        // Only the launch is passed as a callback to runWithStoragePermission. The guide is hidden
        // and the flag saved right away, without waiting for that callback, so the guide never
        // comes back even if the launch does not happen.
        HomeActions.runWithStoragePermission(this,()->openElbeTraActivity());
        zhiboGuideView.setVisibility(View.GONE);
        PrefsStore.putValue("isHadCard",true);
    }

    private void onHomeClick(View view) {
        showHomeTab();
    }

    private void onMeClick(View view) {
        showMeTab();
    }

    private void openElbeTraActivity() {
        ElbeTraActivity.launch(this);
    }

    /**
     * Clears both tabs so that exactly one tab is highlighted after showHomeTab or showMeTab
     * selects theirs.
     */
    private void resetTabSelection() {
        homeTabIcon.setSelected(false);
        homeTabText.setSelected(false);
        meTabText.setSelected(false);
        meTabIcon.setSelected(false);
    }

    private void showHomeTab() {
        resetTabSelection();
        homeTabIcon.setSelected(true);
        homeTabText.setSelected(true);
        // A fragment already held by the manager, for example one restored after recreation, is
        // reused. Without this lookup a second HomeFragment would be added under the same tag.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentClassNames[0]);

        switchFragment((fragment != null) ? fragment : new HomeFragment(), fragmentClassNames[0]);
    }

    private void showMeTab() {
        resetTabSelection();
        meTabText.setSelected(true);
        meTabIcon.setSelected(true);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentClassNames[1]);
        switchFragment((fragment != null) ? fragment : new MineFragment(), fragmentClassNames[1]);
    }

    private void switchFragment(Fragment fragment, String str) {
        // Tapping the tab that is already shown does nothing, so no empty transaction is
        // committed.
        if (fragment == null || this.currentFragment == fragment)return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // When a fragment is already tracked, hiding it is enough. Otherwise every tagged fragment
        // except the target is hidden.
        if (this.currentFragment != null) transaction.hide(this.currentFragment);
        else for (String tag : fragmentClassNames) {
            // After recreation the restored tabs are not tracked yet, so every other one is hidden.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
            if (restored != null && restored != fragment) transaction.hide(restored);
        }
        this.currentFragment = fragment;
        // Adding the fragment with its tag lets later findFragmentByTag calls in this class find
        // it.
        if (!fragment.isAdded()) transaction.add(com.bridatix.shoot.R.id.fragment_container, fragment, str);
        else transaction.show(fragment);
        // Unlike commit, commitAllowingStateLoss does not throw after state is saved, for example
        // when onNewIntent arrives in the background. The switch may then be lost if the activity
        // is restored.
        transaction.commitAllowingStateLoss();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. The check only
        // covers an Application context.
        if (context instanceof Application) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void refreshFragments() {
        // Only fragments that have already been added are refreshed. The instanceof check also
        // skips a null lookup result.
        Fragment homeFragment = getSupportFragmentManager().findFragmentByTag(fragmentClassNames[0]);
        if (homeFragment instanceof HomeFragment) ((HomeFragment) homeFragment).refreshUserAvatar();
        Fragment meFragment = getSupportFragmentManager().findFragmentByTag(fragmentClassNames[1]);
        if (meFragment instanceof MineFragment) ((MineFragment) meFragment).refreshLoginState();
    }

    private void initData() {
        // The tab is chosen first, from the current intent. Permission requests and app start-up
        // steps follow, and the beauty parameters load on a background pool so the main thread is
        // not blocked.
        handleIntent(getIntent());
        PermissionHelper.requestInitialPermissions(this, null);
        AppInitializer.initializeApp();
        ThreadUtils.getCachedPool().execute(BeautyConfigHelper::loadSavedParams);
        updateGuideVisibility();
    }

    private void initView() {
        homeTabIcon = findViewById(R.id.iv_tab_home);
        homeTabText = findViewById(R.id.tv_tab_home);
        meTabIcon = findViewById(R.id.iv_tab_me);
        meTabText = findViewById(R.id.tv_tab_me);
        zhiboGuideView = findViewById(R.id.iv_zhibo_guide);
        zhiboTabIcon = findViewById(R.id.iv_tab_zhibo);
        bindListeners();
    }

    public void handleIntent(Intent intent) {
        // Only the value 1 opens the mine tab. A missing extra defaults to 0, so any other value
        // shows home.
        if (intent.getIntExtra("tab_position", 0) == 1) showMeTab();
        else  showHomeTab();
    }

    public void refreshHomeFragment() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(fragmentClassNames[0]);
        if (currentFragment instanceof HomeFragment) ((HomeFragment) currentFragment).refreshUserAvatar();
    }

    @Override
    public void onError(int i, String str) {
        // Error half of the LoginService callback, reached after fetchUser in onEventMainThread.
        // The message is logged and shown with the application context.
        LogUtil.logErrorWithTag("fangzhi", "onErr : " + str + " , " + i);
        ToastUtils.showToast(MyApp.getAppContext(), str);
    }

    @Override
    protected boolean shouldApplyStatusBar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Example: the first press at 10,000 ms shows the toast and stores 10,000. A second press
        // at 11,500 ms gives 1,500, which is not over 2,000, so finish() runs. A press at 13,000
        // ms instead would show the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showToast(this, getString(R.string.click_exit));
            lastBackPressTime = System.currentTimeMillis();
            return;
        }
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarOptions(com.bridatix.shoot.R.color.transparent, false, true);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.activity_main);
        initView();
        initData();
        // This registration is what delivers UpdateMemberEvent and LoginEvent to the subscriber
        // methods below. onDestroy removes it.
        registerEventBus(this);
        ViewUtil.mainClass = MainActivity.class;
        com.shuyu.gsyvideoplayer.player.PlayerFactory.setPlayManager(SystemPlayerManager.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PickerActivityCallBack.onDestroy();
        // Clearing this static listener stops it from keeping a reference after this screen is
        // gone.
        BSUCropActivity2.BSUCropResultListener = null;
        unregisterEventBus(this);
        AppManager.getInstance().release();
    }

    @Subscribe
    public void onEventMainThread(UpdateMemberEvent updateMemberEvent) {
        ComponentHub.getInstance().getLoginService().fetchUser(this, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        refreshFragments();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which handleIntent reads inside
        // initData. Running initView and initData again looks up the views again, rebinds the
        // listeners, and repeats the start-up steps.
        setIntent(intent);
        initView();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        zhiboTabIcon.setAnimation(null);
        if (rotateAnimation!=null) rotateAnimation.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startRotateAnimation();
    }

    @Override
    public void onSuccess(Object obj) {
        // On a successful fetch, the fragments that already exist reload their avatar and login
        // state.
        refreshFragments();
    }
}
