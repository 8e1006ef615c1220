/*
 * Builds the home screen from a view binding. It sets up the top icon row, the tool entries, the
 * image banner, the scrolling text notices, a home dialog sequence and a child fragment for the
 * lower content. onViewCreated wires these in order. Most clicks go through HomeModel login or
 * permission checks before an activity is started. The game and multi-camera entries exclude each
 * other based on BaseRecordModel's recording state. The app bar's collapse offset drives the
 * header and toolbar fade. onResume and onPause start and stop the notice flipper.
 */
package com.elbetra.assistants.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.base.BaseFragment;
import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.AppPageBean;
import com.elbetra.assistants.model.bean.HomeIconBean;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.ui.floatwindow.control.ALRemoteControlActivity;
import com.elbetra.assistants.ui.game.GameActivity;
import com.elbetra.assistants.ui.home.fragment.BannerImageHolder;
import com.elbetra.assistants.ui.home.fragment.HomeChildFragment;
import com.elbetra.assistants.ui.home.fragment.MyBannerAdapter;
import com.elbetra.assistants.ui.home.model.HomeDialogManager;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.home.prompter.PrompterMainActivity;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel;
import com.elbetra.assistants.ui.live.multi.LiveMultiActivity;
import com.elbetra.assistants.ui.live.record.BaseRecordModel;
import com.elbetra.assistants.ui.mine.CustomerServiceActivity;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.FragmentHomeBinding;
import com.dramerix.elbetra.assistant.databinding.ItemNomalIconTopBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Assigned in onCreateView. Every other method dereferences it, so they may only run while the
     * view exists.
     */
    private FragmentHomeBinding bind;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bind = FragmentHomeBinding.inflate(inflater, container, false);
        return bind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTopIcon();
        setListener();
        loadBanner();
        // A new dialog manager is built and shown each time the view is created, not only on the
        // first creation.
        new HomeDialogManager().initHomeDialog()
                .show(mAct);
        initMaterial();
    }

    private void setListener() {
        bind.ivShootVideo.setOnClickListener(v -> showLiveOrShootDialog());
        bind.ivGame.setOnClickListener(v -> startGamePage());
        bind.llTools2.setOnClickListener(v -> HomeModel.checkLoginOrCameraPermission(mAct,
                () -> HomeModel.startDouYinGrid(mAct)));
        bind.llTools1.setOnClickListener(v -> HomeModel.checkLogin(mAct,
                () -> WebViewActivity.start(mAct, UrlConfig.addUserToken(UrlConfig.URL_CHECK_TEXT))));
        bind.llTools4.setOnClickListener(v -> HomeModel.checkLogin(mAct, () -> {
            // When checkSuperVip returns true, the prompter page is not opened.
            if (LiveVipDialogModel.INSTANCE.checkSuperVip(22)) {
                return;
            }
            PrompterMainActivity.start(mAct);
        }));
        bind.llTools3.setOnClickListener(v -> HomeModel.checkLoginOrWritePermission(mAct,
                () -> WebViewActivity.start(mAct, "", UrlConfig.addUserToken(UrlConfig.URL_HOME_TOOL),
                        "image/*")));
        bind.ivTitleRight.setOnClickListener(v -> CustomerServiceActivity.start(mAct));
        bind.ivControl.setOnClickListener(v -> ALRemoteControlActivity.start(mAct));
        bind.ivMulti.setOnClickListener(v -> startMultiPage());
        bind.ivShowHeader.setOnClickListener(v -> bind.appBar.setExpanded(true));

        // AppBarLayout reports offsets from 0 (fully expanded) down to negative values as it
        // collapses. maxY scales the fade, and scrollTopY (-360dp) marks the point past which the
        // toolbar fully replaces the header.
        int maxY = SizeUtils.dp2px(400);
        int scrollTopY = -SizeUtils.dp2px(360);
        bind.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Fully expanded: the header is opaque and the toolbar is hidden.
            if (verticalOffset == 0) {
                bind.mainHeaderLayout.setAlpha(1f);
                bind.toolbar.setAlpha(0f);
                bind.toolbar.setVisibility(View.INVISIBLE);
            } else if (verticalOffset < scrollTopY) {
                bind.mainHeaderLayout.setAlpha(0f);
                bind.toolbar.setAlpha(1f);
                bind.toolbar.setVisibility(View.VISIBLE);
            } else {
                // Between the two states, alpha = |offset| / 400dp. For example, at -200dp alpha
                // is 0.5, so the menu scales to 0.9 and the header alpha is 0.5.
                int abs = Math.abs(verticalOffset);
                float alpha = (float) abs / maxY;
                bind.llMenu2.setScaleX(1f - (float) (alpha * 0.2));
                bind.llMenu2.setScaleY(1f - (float) (alpha * 0.2));
                bind.mainHeaderLayout.setAlpha(1 - alpha);
                // The toolbar appears only after 200dp of scroll. Its alpha, alpha / (maxY / abs),
                // equals alpha squared: at 300dp, alpha is 0.75 and the toolbar alpha is 0.5625,
                // so it fades in faster near the top.
                if (abs > maxY / 2) {
                    bind.toolbar.setAlpha(alpha / ((float) maxY / abs));
                    bind.toolbar.setVisibility(View.VISIBLE);
                } else {
                    bind.toolbar.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void showLiveOrShootDialog() {
        HomeModel.checkLogin(mAct,
                () -> new ChoiceLiveOrShootDialog(mAct)
                        .show());
    }

    private void initTopIcon() {
        // Each id here must match a case in the click switch below. An icon whose id has no case
        // does nothing when tapped.
        ArrayList<HomeIconBean> beanList = new ArrayList<>();
        beanList.add(new HomeIconBean(6, R.mipmap.home_top_open_live, "开直播"));
        beanList.add(new HomeIconBean(2, R.mipmap.paishe, "拍视频"));
        beanList.add(new HomeIconBean(7, R.mipmap.home_top_game, "小游戏"));
        beanList.add(new HomeIconBean(0, R.mipmap.yaokongqi, "遥控器"));
        beanList.add(new HomeIconBean(1, R.mipmap.duojiwei1, "多机位"));
        bind.recyclerView.setAdapter(new ViewBindingAdapter<HomeIconBean, ItemNomalIconTopBinding>(beanList) {
            @Override
            protected ItemNomalIconTopBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return ItemNomalIconTopBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<ItemNomalIconTopBinding> holder, int position, HomeIconBean item) {
                holder.bind.ivIcon.setImageResource(item.getIcon());
                holder.bind.tvName.setText(item.getName());
                holder.itemView.setOnClickListener(v -> {
                    switch (item.id) {
                        case 6:
                            LiveModel.start(mAct);
                            break;
                        case 1:
                            startMultiPage();
                            break;
                        case 0:
                            ALRemoteControlActivity.start(mAct);
                            break;
                        case 2:
                            LiveModel.startShoot(mAct);
                            break;
                        case 7:
                            startGamePage();
                            break;
                    }
                });
            }
        });
    }

    /**
     * Game mode is refused while a multi-camera session is active. Instead, the user sees a
     * single-button notice dialog.
     */
    private void startGamePage() {
        if (BaseRecordModel.isRecordMulti()) {
            String desc = "当前手机已连接多机位，" +
                    "若您需要连接小游戏，请先断开多机位或者使用另一台手机。";
            new CommDialog(mAct, "温馨提示",
                    desc, "知道了")
                    .setHideCancelBtn()
                    .show();
            return;
        }
        GameActivity.start(mAct);
    }

    /**
     * This mirrors startGamePage: multi-camera is refused while a game session is connected.
     * Otherwise the camera permission is checked before the page opens.
     */
    private void startMultiPage() {
        if (BaseRecordModel.isRecordGame()) {
            String desc = "当前手机已连接小游戏，" +
                    "若您需要连接多机位，请先断开小游戏或者使用另一台手机。";
            new CommDialog(mAct, "温馨提示",
                    desc, "知道了")
                    .setHideCancelBtn()
                    .show();
            return;
        }
        HomeModel.checkCameraPermission(mAct, () -> LiveMultiActivity.start(mAct));
    }

    private void loadBanner() {
        // The callback delivers the image banner list and the text notice list separately. Each
        // list feeds its own view.
        HomeModel.getHomeBanner(new HomeModel.IBannerCallBack() {
            @Override
            public void getBanner(List<AppPageBean> list) {
                HomeFragment.this.initBanner(list);
            }

            @Override
            public void getTextBanner(List<AppPageBean> list) {
                bind.verticalNoticeView.startWithList(list);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flipping is stopped in onPause and restarted here only when the notice view's isResume
        // reports true.
        if (bind.verticalNoticeView.isResume()) {
            bind.verticalNoticeView.startFlipping();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        bind.verticalNoticeView.stopFlipping();
    }

    private void initBanner(List<AppPageBean> bannerList) {
        // A null or empty list becomes a single empty AppPageBean, so the banner always has at
        // least one page to show.
        if (bannerList == null) bannerList = new ArrayList<>();
        if (bannerList.size() <= 0)
            bannerList.add(new AppPageBean());
        bind.homeBanner.setAdapter(new MyBannerAdapter<AppPageBean>(bannerList, mAct) {
            @Override
            public void onBindView(BannerImageHolder holder, AppPageBean data, int position, int size) {
                // Binding is skipped once the activity is destroyed, so no image load or click
                // listener targets a dead activity.
                if (mAct.isDestroyed()) return;
                GlideUtils.loadRound(holder.imageView, data.getPicUrl(), 8);
                // The tap passes the bound AppPageBean to HomeModel.toPage, which picks the
                // destination.
                holder.itemView.setOnClickListener(v -> HomeModel.toPage(mAct, data));
            }
        }).addBannerLifecycleObserver(this).isAutoLoop(bannerList.size() > 1).start();
    }

    private void initMaterial() {
        // The isAdded guard avoids using the child fragment manager when the fragment is detached.
        // replace swaps out any earlier child instead of stacking a new one on each view creation.
        if (isAdded()) {
            HomeChildFragment homeChildFragment = new HomeChildFragment();
            // commitAllowingStateLoss lets the transaction run even after state was saved,
            // accepting that it may be lost on restore.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_fragment_layout, homeChildFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        // The fragment is unregistered from the event bus before the view is torn down.
        unRegisterEventBus(this);
        super.onDestroyView();
    }
}
