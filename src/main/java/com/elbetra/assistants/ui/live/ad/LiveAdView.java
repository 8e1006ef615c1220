/*
 * A horizontal ViewPager that shows live-room ad images, one ProductEntity per page. Horizontal
 * swipes change page, while vertical drags move the whole view through setTranslationY and save
 * the offset in SpUtils. mList and curBean are static, so every instance shares them, and
 * getCurAdId reads the last synced item without needing an instance. Each page change and each
 * update calls sendSyncMsg, which pushes the current ad through RemoteControlHelper. Auto-rotation
 * is an Rx interval that calls next(). show and onAdLoop start it; hide, onDestroy and a
 * turned-off toggle stop it. Remote touch commands move the view one step at a time or repeat the
 * step on a handler.
 */
package com.elbetra.assistants.ui.live.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseViewPagerAdapter;
import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.live.model.LiveBgModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.RxSchedulers;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.zenbetix.netty.chat.model.RemoteTouchBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 直播页面广告组件
 * 上下拖动移动位置 手指左右滑动切换
 */
public class LiveAdView extends ViewPager {

    /**
     * screenH and dp223 bound the vertical offset to the range from -(screenH - dp223) up to 0.
     * For example, with screenH = 2000 and dp223 = 669 the lowest allowed offset is -1331.
     */
    private final int screenH = ScreenUtils.getScreenHeight();

    private final int dp223 = SizeUtils.dp2px(223);

    /**
     * Rotation only starts while this is true. onAdLoopTime still saves a new interval while the
     * view is hidden.
     */
    private boolean isShowView = true;

    /**
     * 记录坐标的变量
     */
    private float lastY;
    private float lastX;

    /**
     * Set to false during a vertical drag, so scrollTo ignores the pager's own scrolling and the
     * page does not slide sideways.
     */
    private boolean isCanScroll = true;

    public static List<ProductEntity> mList = new ArrayList<>();

    /**
     * Index of the shown page. It is kept in step by onPageSelected, pre, next, update and
     * switchAd.
     */
    int currentSelect = 0;

    /**
     * The item most recently pushed by sendSyncMsg. It becomes null when the list is empty.
     */
    private static ProductEntity curBean;

    public static final int DIR_UP = 1;
    public static final int DIR_DOWN = 2;

    //轮播定时
    private Disposable disposable;

    public LiveAdView(Context context) {
        this(context, null);
    }

    public LiveAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayoutView();

    }

    public void initLayoutView() {

        // onPageSelected fires for user swipes and for setCurrentItem calls, so every page change
        // is synced to clients.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentSelect = position;
                sendSyncMsg();
            }
        });
    }


    /**
     * Each call replaces the static list and installs a fresh adapter. The offscreen limit equals
     * the list size, so all pages stay built. An empty list hides the view, and a sync is sent in
     * both cases.
     */
    public void update(List<ProductEntity> list) {

        mList.clear();
        mList.addAll(list);
        setAdapter(new BaseViewPagerAdapter(mList.size()) {

            @NonNull
            @Override
            public Object createView(ViewGroup container, int position) {
                ProductEntity productBean = getItem(position);
                ImageView imageView = new ImageView(container.getContext());
                // Every page is sized to the screen width from LiveModel and 223dp tall.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) LiveModel.sScreenWidth, dp223);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.load(imageView, productBean.getPath());
                imageView.setLayoutParams(params);
                container.addView(imageView);
                return imageView;
            }
        });
        setOffscreenPageLimit(mList.size());
        if (mList.size() > 0) {
            currentSelect = 0;
            setCurrentItem(currentSelect);

            setAdShow(LiveModel.getToggleConfig().isAdShow());
        } else {
            hide();
        }
        sendSyncMsg();
    }


    /**
     * An out-of-range position returns an empty ProductEntity instead of throwing, so callers
     * always get a non-null item.
     */
    public ProductEntity getItem(int position) {
        try {
            return mList.get(position);
        } catch (Exception e) {
            //防止数组越界
            return new ProductEntity();
        }
    }

    /**
     * curBean is refreshed before the sync call, so getCurAdId already returns the new id while
     * the sync runs.
     */
    private void sendSyncMsg() {

        //同步给所有客户端
        curBean = getItem();
        RemoteControlHelper.syncCurAdsData(LiveBgModel.getCurBg().isRecord);
    }

    /**
     * 当前item
     */
    private ProductEntity getItem() {
        // Unlike getItem(int), this returns null when currentSelect is out of range or the list is
        // empty.
        try {
            return mList.get(currentSelect);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The interval is saved to the config even while hidden, so a later show() picks it up through
     * onAdLoop. A value of 0 or less becomes 1 second.
     */
    public void onAdLoopTime(int time) {
        LogUtils.i("setReviewInterval : " + time + " isShowView " + isShowView);
        LiveModel.getToggleConfig().setAdAutoSwitchTime(time);
        if (!isShowView) {
            return;
        }
        time = time <= 0 ? 1 : time;
        if (LiveModel.getToggleConfig().isAdAutoSwitch()) {
            // Any previous timer is disposed first, so at most one interval drives next(). The
            // first tick comes one full period after subscribing, and errors are swallowed.
            cancelAutoPlay();
            disposable = Observable.interval(time, TimeUnit.SECONDS)
                    .compose(RxSchedulers.io_main())
                    .subscribe(aLong -> next(), t -> {

                    });
        } else {
            cancelAutoPlay();
        }

    }

    /**
     * The reference is kept after dispose. Disposing an already disposed Disposable again has no
     * effect.
     */
    public void cancelAutoPlay() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Steps back with wrap-around: with 3 items, index 0 becomes 2. Lists with fewer than two
     * items are left unchanged.
     */
    public void pre() {
        if (mList.size() <= 1) {
            return;
        }
        currentSelect--;
        if (currentSelect < 0) {
            currentSelect = mList.size() - 1;
        }
        setCurrentItem(currentSelect);
    }

    /**
     * Steps forward with wrap-around: with 3 items, index 2 becomes 0.
     */
    public void next() {
        if (mList.size() <= 1) {
            return;
        }
        currentSelect++;
        if (currentSelect >= mList.size()) {
            currentSelect = 0;
        }
        setCurrentItem(currentSelect);
    }

    public void setAdShow(boolean b) {
        if (b) {
            show();
        } else {
            hide();
        }
    }

    /**
     * Selects the first ad whose productId equals the remote bean's sId. If nothing matches, the
     * selection stays where it was.
     */
    public void switchAd(RemoteControlBean bean) {
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {

                ProductEntity p = getItem(i);
                if (bean.getsId().equals(p.getProductId())) {
                    currentSelect = i;
                    if (currentSelect >= mList.size()) {
                        currentSelect = 0;
                    }
                    setCurrentItem(currentSelect);
                    return;
                }

            }

        }
    }

    private void resetAll() {
        removeAllViews();
    }

    /**
     * Clearing isLongClick stops any pending fastMoveProduct loop at its next run. Clearing mList
     * empties the list shared by all instances.
     */
    public void onDestroy() {
        isLongClick.set(false);
        try {
            if (disposable != null) {
                disposable.dispose();
            }
            resetAll();
            mList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds y to the current offset and clamps the result to the allowed range. For example, an
     * offset of -100 with y = 150 gives 50, which is clamped to 0. The clamped value is saved so
     * moveLastPosition can restore it.
     */
    public void moveV(float y) {
        float last_y = getTranslationY() + y;
        if (last_y > 0) {
            last_y = 0;
        } else if (last_y < -screenH + dp223) {
            last_y = -screenH + dp223;
            setTranslationY(-screenH + dp223);
        }
        setTranslationY(last_y);
        SpUtils.getSp().put("key_ad_trans", last_y);
    }

    /**
     * The saved offset is clamped again with the current screen bounds before it is applied. The
     * saved show or hide state is then applied as well.
     */
    public void moveLastPosition() {

        float last_y = SpUtils.getSp().getFloat("key_ad_trans");


        if (last_y > 0) {
            setTranslationY(0f);
        } else if (last_y < -screenH + dp223) {
            setTranslationY(-screenH + dp223);
        } else {
            setTranslationY(last_y);
        }
        setAdShow(LiveModel.getToggleConfig().isAdShow());
    }

    public void moveProductInit() {
        SpUtils.getSp().put("key_ad_trans", 0f);
        setTranslationY(0f);
    }

    public void show() {
        isShowView = true;
        LogUtils.i("ad_show");
        setVisibility(VISIBLE);
        onAdLoop(LiveModel.getToggleConfig().isAdAutoSwitch());
    }

    /**
     * INVISIBLE keeps the view's layout space, unlike GONE.
     */
    public void hide() {
        isShowView = false;
        cancelAutoPlay();
        LogUtils.i("ad_hide");

        setVisibility(INVISIBLE);
    }

    /**
     * Each call moves by LiveModel.step pixels. Direction values other than DIR_UP and DIR_DOWN do
     * nothing.
     */
    public void moveProduct(int dir) {
        switch (dir) {
            case DIR_UP:
                moveV(-1 * LiveModel.step);
                break;
            case DIR_DOWN:
                moveV(LiveModel.step);
                break;
        }
    }

    /**
     * The flipped flag is saved to LiveModel before it is applied, so the saved state matches what
     * is shown.
     */
    public void showHideAd() {
        final boolean advertIsShow = LiveModel.getToggleConfig().isAdShow();
        final boolean advertIsShowNew = !advertIsShow;
        LiveModel.putAdShow(advertIsShowNew);
        setAdShow(advertIsShowNew);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (isCanScroll) {
            super.scrollTo(x, y);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // ACTION_DOWN blocks paging until a move shows the gesture's direction. A move counts as
        // vertical only if |dy| > |dx| and |dy| > 10. For example, dy = 15 and dx = 4 drags the
        // view, while dy = 8 lets paging run. The last coordinates are reset on every move, so dy
        // is a per-event delta. ACTION_UP allows paging again.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                lastX = ev.getRawX();
                isCanScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:

                float dy = ev.getRawY() - lastY;
                float dx = ev.getRawX() - lastX;


                if (Math.abs(dy) > Math.abs(dx) && Math.abs(dy) > 10) {
                    isCanScroll = false;
                    moveV(dy);
                } else {
                    isCanScroll = true;
                }

                lastY = ev.getRawY();
                lastX = ev.getRawX();

                break;
            case MotionEvent.ACTION_UP:
                isCanScroll = true;
                break;
            default:
                break;
        }
        // The event always reaches ViewPager, which handles horizontal paging. During vertical
        // drags its scroll is blocked through scrollTo.
        return super.onTouchEvent(ev);
    }

    public static String getCurAdId () {
        if (curBean == null) {
            return "";
        }
        return curBean.getProductId();
    }

    /**
     * The toggle is saved before use, so show() later reads the same setting.
     */
    public void onAdLoop(boolean isToggle) {
        LiveModel.putAdSwitchToggle(isToggle);
        if (isToggle) {
            onAdLoopTime(LiveModel.getToggleConfig().getAdAutoSwitchTime());
        } else {
            cancelAutoPlay();
        }
    }

    /**
     * Control code 8 moves the view up and 9 moves it down. Other codes are ignored.
     */
    public void controlProduct(RemoteTouchBean bean) {
        switch (bean.control) {
            case 8:
                moveProduct(bean.toggle, DIR_UP);
                break;
            case 9:
                moveProduct(bean.toggle, DIR_DOWN);
                break;
        }
    }

    /**
     * Stop signal for the repeating fast move. It is cleared by a non-1 toggle or by onDestroy.
     */
    private final AtomicBoolean isLongClick = new AtomicBoolean(false);

    /**
     * A toggle of 1 starts repeated stepping. Any other value stops the repeat and moves a single
     * step.
     */
    private void moveProduct(int toggle, int i) {

        if (toggle == 1) {
            isLongClick.set(true);
            fastMoveProduct(i);
        } else {
            isLongClick.set(false);
            moveProduct(i);
        }
    }

    /**
     * Steps once, then posts itself again after LiveModel.FAST_MOVE_TIME on the app handler. It
     * repeats until isLongClick becomes false.
     */
    private void fastMoveProduct(int i) {
        if (!isLongClick.get()) {
            return;
        }
        moveProduct(i);
        MyApp.pHandler.postDelayed(() -> {
            fastMoveProduct(i);
        }, LiveModel.FAST_MOVE_TIME);
    }
}
