/*
 * Shows a bottom dialog for choosing a live-streaming platform: an icon tab strip bound to a
 * ViewPager with one page per platform. initTabs fills a fixed list of items and both adapters
 * read that one list, so tab i and page i always refer to the same item. Each page view is chosen
 * from its item, and TelecastSelectListener is handed to the views that take it. The constructor
 * sets up RtmpClient and its logging before the dialog exists, and onCreate must find indicator
 * and viewPager before initTabs uses them.
 */
package com.elbetra.assistants.ui.live.rtmplive;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.bean.LiveTelecastItemBean;
import com.elbetra.assistants.util.ColorHelper;
import com.elbetra.assistants.ui.dialog.BaseDialog2;
import com.elbetra.assistants.ui.live.rtmplive.kuaishou.KuaishouApi;
import com.elbetra.assistants.ui.live.rtmplive.kuaishou.KuaishouLiveView;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

import me.lake.librestreaming.rtmp.RtmpClient;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 选择直播电台
 */
public class LiveTelecastDialog extends BaseDialog2 {
    private MagicIndicator indicator;
    private ViewPager viewPager;

    /**
     * Order here is tab order and page order; initTabs clears it first, so calling it again does
     * not duplicate items.
     */
    private final List<LiveTelecastItemBean> telecastItems = new ArrayList<>();
    private final TelecastSelectListener listener;

    public LiveTelecastDialog(@NonNull Context context, TelecastSelectListener listener) {
        super(context);

        // Run once per dialog, before any page can stream; library logging is on only when
        // MyApp.isDebug() is true.
        RtmpClient.init();
        me.lake.librestreaming.tools.LogTools.setEnableLog(MyApp.isDebug());

        this.listener = listener;
    }

    /**
     * Item ids are strings compared with equals against RtmpLiveManager's current platform. With
     * platform "1003" the loop stops at index 3 and the fourth page is shown; an empty or null
     * platform keeps index 0; a platform with no match returns early, leaving the pager on its
     * default first page.
     */
    private void initTabs() {
        telecastItems.clear();

        telecastItems.add(new LiveTelecastItemBean("1000", "抖音", R.mipmap.rtmp_live_douyin));
        telecastItems.add(new LiveTelecastItemBean("1001", "快手", R.mipmap.rtmp_live_kuaishou));
        telecastItems.add(new LiveTelecastItemBean("1002", "微视", R.mipmap.rtmp_live_weishi));
        telecastItems.add(new LiveTelecastItemBean("1003", "视频号", R.mipmap.rtmp_live_wx_video_number));
        telecastItems.add(new LiveTelecastItemBean("1004", "拼多多", R.mipmap.rtmp_live_pdd));
        telecastItems.add(new LiveTelecastItemBean("1006", "斗鱼", R.mipmap.rtmp_live_douyu));
        telecastItems.add(new LiveTelecastItemBean("9999", "其他", R.mipmap.logo));

        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(activity);
        navigator.setAdapter(new TelecastTitleAdapter());
        indicator.setNavigator(navigator);

        viewPager.setAdapter(new TelecastPagerAdapter());
        // Bound after both adapters are set, so page swipes move the indicator line and tab clicks
        // move the pager.
        ViewPagerHelper.bind(indicator, viewPager);

        String platform = RtmpLiveManager.getInstance().getCurrentPlatform();
        int index = 0;
        if (!TextUtils.isEmpty(platform)) {
            for (; index<telecastItems.size(); index++) {
                if (telecastItems.get(index).id.equals(platform)) {
                    break;
                }
            }
            // 没有匹配的平台时不切换页面
            if (index >= telecastItems.size()) {
                return;
            }
        }
        viewPager.setCurrentItem(index);
    }

    /**
     * Each page's view is its own key object, which is why isViewFromObject compares by identity.
     */
    private class TelecastPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        @Override
        public int getCount() {
            return telecastItems.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final LiveTelecastItemBean item = telecastItems.get(position);

            FrameLayout view;
            // Items where isKuaiShou or isDouYin is true get their own views; every other item,
            // including "9999", gets RtmpLiveView built from the item. DouyinLiveView is the only
            // page not given the selection listener.
            if (item.isKuaiShou()) {
                view = new KuaishouLiveView(activity, listener);
            } else if (item.isDouYin()) {
                view = new DouyinLiveView(activity);
            } else {
                view = new RtmpLiveView(activity, item, listener);
            }

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removed pages are not cached; instantiateItem builds a fresh view if the page comes
            // back.
            container.removeView((View)object);
        }
    }

    private class TelecastTitleAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

        /**
         * Sizes are converted from dp to pixels once per adapter: a 42 dp square icon, 13 dp side
         * padding and a 20 dp by 3 dp indicator line drawn at exactly that width.
         */
        private final int titleWidth = com.blankj.utilcode.util.SizeUtils.dp2px(42.0F);
        private final int lineWidth = com.blankj.utilcode.util.SizeUtils.dp2px(20.0F);
        private final int titlePadding = com.blankj.utilcode.util.SizeUtils.dp2px(13.0F);

        @Override
        public int getCount() {
            return telecastItems.size();
        }

        @Override
        public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
            net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
            indicator.setMode(net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineHeight(com.blankj.utilcode.util.SizeUtils.dp2px(3.0F));
            indicator.setLineWidth(lineWidth);
            indicator.setRoundRadius(com.blankj.utilcode.util.SizeUtils.dp2px(3.0F));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setColors(ColorHelper.getColorSafe(com.bridatix.shoot.R.color.color_277660));
            return indicator;
        }

        @Override
        public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
            final LiveTelecastItemBean item = telecastItems.get(index);
            net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView v = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView(context);
            v.setPadding(titlePadding, 0, titlePadding, 0);

            ImageView iconView = new ImageView(context);
            iconView.setImageResource(item.iconId);
            v.setContentView(iconView, new FrameLayout.LayoutParams(titleWidth, titleWidth));

            // The lambda captures this tab's index, so a click jumps the pager straight to the
            // matching page.
            v.setOnClickListener(view -> onTabClicked(index, view));
            return v;
        }

        private void onTabClicked(int index, View view) {
            viewPager.setCurrentItem(index);
        }

    }

    /**
     * Implemented by the dialog's caller and passed to the page views, which report the chosen
     * LiveConfig through it.
     */
    public interface TelecastSelectListener {
        void onTelecastSelected(LiveConfig config);
    }

    private void onCloseClicked(View view) {
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout must be set before findViewById, and both views must be found before initTabs,
        // which uses them at once.
        setBottomContent(R.layout.dialog_choice_live_telecast);

        findViewById(R.id.iv_dialog_close).setOnClickListener(v -> onCloseClicked(v));
        indicator = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        initTabs();
    }

    public void clearCallback() {
        // Delegates to KuaishouApi.stopPush with a null argument; the dialog keeps no callback
        // state of its own to clear.
        KuaishouApi.stopPush(null);
    }
}
