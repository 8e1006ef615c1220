/*
 * Shows a list of products as swipeable MediaItemView pages that can also be dragged vertically,
 * advanced by a timer and steered by remote commands. buildProducts replaces the list and rebuilds
 * every page. After that, swipes, next/previous, the timer and switchToProduct all move through
 * currentIndex with wrap-around and end in onPageSelected, which plays only the selected video
 * page. A vertical drag, moveProduct and restorePosition shift the view with translationY, clamped
 * to a fixed range and saved under one preferences key. Page selections are broadcast to remotes
 * only while touched is set.
 */
package com.elbetra.assistants.ui.greenview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.Enity.ProductBean;
import com.elbetra.assistants.ui.control.RemoteControlState;
import com.elbetra.assistants.ui.greenview.view.media.MediaItemView;
import com.elbetra.assistants.util.AppSettings;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.PrefsStore;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.lormevo.android.util.AppUtil;
import com.lormevo.android.util.DisplayUtil;

import app.drag.RepeatHandler;

import java.util.ArrayList;
import java.util.List;

public class BSFrontView extends ViewPager {
    /**
     * Created in initPager with a 1000 ms interval that setAutoPlay replaces. It is cancelled
     * whenever the product list is rebuilt or cleared.
     */
    RepeatHandler autoScrollTimer;
    /**
     * False while hidden; setAutoPlay does nothing in that state.
     */
    private boolean shown;
    /**
     * Set by any touch-down and cleared only by switchToProduct. While it is set, every page
     * selection, including timer-driven ones, is broadcast.
     */
    private boolean touched;
    private ProductPagerAdapter adapter;
    private float lastTouchX;
    private float lastTouchY;
    int currentIndex = 0;
    /**
     * While false, the scrollTo override drops pager scrolls, which holds the pages still during a
     * touch-down and a vertical drag.
     */
    private boolean scrollEnabled;
    private final int screenHeight = ScreenUtils.getScreenHeight();
    /**
     * The upper translation bound is -screenHeight + minVisibleHeight. For example, a 1920 px
     * screen at density 3 gives 669 px here and an allowed range of -1251 to 0.
     */
    private final int minVisibleHeight = SizeUtils.dp2px(223f);

    List<ProductBean> products;

    public BSFrontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shown = true;
        products = new ArrayList<>();
        scrollEnabled = true;
        initPager();
    }

    /**
     * Releases the media of every MediaItemView page currently attached.
     */
    private void pauseAllChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MediaItemView) {
                ((MediaItemView) child).release();
            }
        }
    }

    private void nextPageByTimer() {

        currentIndex += 1;

        if (currentIndex >= adapter.getCount()) {
            currentIndex = 0;
        }
        setCurrentItem(currentIndex);
    }

    /**
     * Broadcasts the product only when touched is set and a product was resolved; failures are
     * printed and swallowed.
     */
    private void sendProductRemote(ProductBean bean) {
        try {
            if (!touched || bean == null) return;
            RemoteControlBean remoteControlBean = RemoteControlState.toProductBean(bean);
            RemoteControlState.broadcastBean(remoteControlBean);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Keeps the pages but makes the view invisible and mutes all media by setting their volume to
     * 0.
     */
    public void hide() {
        shown = false;
        LogUtil.logError("BS__Front_hide");
        this.setVisibility(View.INVISIBLE);
        setVolume(0);
    }

    public void initPager() {
        adapter = new ProductPagerAdapter();
        setAdapter(adapter);
        BSFrontView self = this;
        autoScrollTimer = new RepeatHandler(() -> self.nextPageByTimer(), 1000L, AppUtil.getId());
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                // Plays the selected page if it is a video and stops every other video page; image
                // pages are released. Pages are matched by the position tag set in
                // instantiateItem. If the lookup throws, for example when index is beyond a
                // just-cleared list, bean stays null and nothing is broadcast, but currentIndex
                // still follows index.
                ProductBean bean = null;
                try {
                    bean = products.get(index);
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (!(child instanceof MediaItemView) || !(child.getTag() instanceof Integer)) {
                            continue;
                        }
                        int position = (Integer) child.getTag();
                        ProductBean data = products.get(position);
                        if (data.isVideo()) {
                            ((MediaItemView) child).setPlaying(position == index);
                        } else {
                            ((MediaItemView) child).release();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                currentIndex = index;
                sendProductRemote(bean);
            }
        });
    }

    /**
     * Reapplies the saved offset clamped to the drag range; the clamped value is not written back
     * to preferences.
     */
    public void restorePosition() {
        float lastPos = (float) PrefsStore.getValue("front_view_y", 0f);
        if (lastPos > 0) {
            lastPos = 0;
            this.setTranslationY(lastPos);
        } else if (lastPos < -screenHeight + minVisibleHeight) {
            lastPos = -screenHeight + minVisibleHeight;
            this.setTranslationY(lastPos);
        } else {
            this.setTranslationY(lastPos);
        }
    }

    /**
     * Direction 1 moves the view up and 2 moves it down by a twentieth of the screen height, for
     * example 96 px on a 1920 px screen. Other values are ignored.
     */
    public void moveProduct(int direction) {
        float moveStep =(float) DisplayUtil.getScreenHeight(this.getContext()) / 20;
        switch (direction) {
            case 1:
                moveBy(-moveStep);
                break;
            case 2:
                moveBy(moveStep);
                break;
        }
    }

    public void resetPosition() {
        LogUtil.logError("BS__FrontView_moveProductInit");
        PrefsStore.putValue("front_view_y", 0.0f);
        this.setTranslationY(0.0f);
    }

    /**
     * Adds distance to the current translationY and clamps it to 0 at one end and -screenHeight +
     * minVisibleHeight at the other. The result is applied and saved so restorePosition can reuse
     * it.
     */
    public void moveBy(float distance) {
        float targetPos = this.getTranslationY() + distance;
        if (targetPos > 0) {
            targetPos = 0;
        } else if (targetPos < -screenHeight + minVisibleHeight) {
            targetPos = -screenHeight + minVisibleHeight;
            this.setTranslationY(-screenHeight + minVisibleHeight);
        }
        this.setTranslationY(targetPos);
        PrefsStore.putValue("front_view_y", targetPos);
    }

    /**
     * Manual step with wrap-around; it does nothing with one page or none.
     */
    public void next() {
        System.out.println("BS_ProductPageViewer_next");

        if (adapter.getCount() <= 1) return;
        currentIndex += 1;
        if (currentIndex > adapter.getCount() - 1) {
            currentIndex = 0;
        }
        setCurrentItem(currentIndex);
    }

    /**
     * Stops auto-advance, releases media and empties the pager; exceptions are printed and
     * swallowed.
     */
    public void stopAndClear() {
        try {
            if (autoScrollTimer != null) {
                autoScrollTimer.cancelPending();
            }
            pauseAllChildren();
            products.clear();
            adapter.notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void previous() {
        System.out.println("BS_ProductPageViewer_pre");
        if (adapter.getCount() <= 1) return;
        currentIndex -= 1;
        if (currentIndex < 0) {
            currentIndex = adapter.getCount() - 1;
        }
        setCurrentItem(currentIndex);
    }

    /**
     * time is in seconds, so 5 gives a 5000 ms interval. A false flag or a non-positive time
     * cancels the pending step instead.
     */
    public void setAutoPlay(boolean autoPlay, int time) {
        if (!shown) return;
        if (autoPlay && time > 0) {
            int sTime = time * 1000;
            autoScrollTimer.setInterval(sTime);
            autoScrollTimer.scheduleNext();
        } else {
            autoScrollTimer.cancelPending();
        }
    }

    public void show() {
        shown = true;
        LogUtil.logError("BS__Front_show");
        this.setVisibility(View.VISIBLE);
        setVolume(AppSettings.getVideoVolumeFraction());
    }

    public void toggleVisibility() {
        if (this.getVisibility() != View.VISIBLE) {
            this.show();
        } else {
            this.hide();
        }
    }

    /**
     * Selects the page whose product id equals the bean's sId. touched is cleared first, so the
     * resulting onPageSelected does not broadcast back. An unmatched id leaves the page unchanged.
     */
    public void switchToProduct(RemoteControlBean remoteControlBean) {

        touched = false;
        if (products == null) return;
        for (int i = 0; i < products.size(); i++) {
            ProductBean productBean = products.get(i);
            if (remoteControlBean.getsId().equals(productBean.getProductId())) {
                currentIndex = i;
                if (currentIndex >= adapter.getCount()) {
                    currentIndex = 0;
                }
                setCurrentItem(currentIndex);
                break;
            }
        }
    }

    /**
     * Replaces the products and rebuilds all pages from index 0. The offscreen limit equals the
     * list size, which keeps every page instantiated so setVolume and onPageSelected reach each
     * one. Auto-advance starts only for more than one product, using the carousel setting and
     * interval.
     */
    public void buildProducts(List<ProductBean> productBeanList) {
        autoScrollTimer.cancelPending();
        pauseAllChildren();

        products.clear();
        products.addAll(productBeanList);
        System.out.println("BS_ProductPageViewer_build " + products.size());
        adapter.notifyDataSetChanged();
        setOffscreenPageLimit(products.size());
        currentIndex = 0;
        setCurrentItem(currentIndex);
        if (products.size() > 1) {
            setAutoPlay(AppSettings.isCarouselEnabled(), AppSettings.getTime());
        }
    }

    /**
     * Builds one MediaItemView per product, tagged with its position for onPageSelected.
     */
    class ProductPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return products.size();
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so no page
         * keeps data from a replaced list.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Releases a page's media before removing it from the container.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof MediaItemView) {
                ((MediaItemView) object).release();
            }
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ProductBean product = products.get(position);
            MediaItemView mediaItemView = new MediaItemView(container.getContext());
            mediaItemView.setData(product);
            mediaItemView.setTag(position);
            // New pages start paused, and onPageSelected starts playback.
            mediaItemView.setPlaying(false);
            container.addView(mediaItemView);
            return mediaItemView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * A vertical move of more than 10 px that exceeds the horizontal move drags the whole view by
     * the raw Y delta and blocks paging; otherwise paging is re-enabled. The event is still passed
     * to the ViewPager in every case.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                lastTouchX = ev.getRawX();
                scrollEnabled = false;
                touched = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollEnabled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getRawY() - lastTouchY;
                float moveX = ev.getRawX() - lastTouchX;
                if (Math.abs(moveY) > Math.abs(moveX) && Math.abs(moveY) > 10) {
                    scrollEnabled = false;
                    moveBy(moveY);
                } else {
                    scrollEnabled = true;
                }
                lastTouchY = ev.getRawY();
                lastTouchX = ev.getRawX();
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Ignores pager scrolls while scrollEnabled is false.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (scrollEnabled) {
            super.scrollTo(x, y);
        }
    }

    public void setAdvertShow(boolean advertShow) {
        if (advertShow) {
            show();
        } else {
            hide();
        }
    }

    /**
     * Applies the volume fraction to every attached media page. show passes the configured
     * fraction and hide passes 0.
     */
    public void setVolume(float volumeR) {
        System.out.println("BS_ProductPageViewer_setVolume " + volumeR);
        try {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof MediaItemView) {
                    ((MediaItemView) child).setVolume(volumeR);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
