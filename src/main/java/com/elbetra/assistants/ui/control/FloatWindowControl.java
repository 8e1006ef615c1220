/*
 * Shows a floating overlay window that works as a remote control: a small edge icon that expands
 * into a tabbed panel. Its buttons, toggles and lists turn taps into commands sent through
 * NettyClientFacade, as plain text through sendMessage or as JSON beans through sendControl and
 * sendSelection. Replies reach onEvent on the registered callback and are dispatched by message
 * type to handlers that rebuild widgetList, the RemoteControlState lists and the scene adapters,
 * then refresh the pages. Each tab page is inflated on first use, kept in a field and re-added to
 * contentLayout after clearTabSelection empties it. The constructor must build the views before
 * the window is added, and it registers the callback before sending the four initial sync
 * requests.
 */
package com.elbetra.assistants.ui.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.account.MaterialUtils;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.StatusBarHelper;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.elbetra.assistants.media.MediaUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.control.NettyClientFacade;
import com.zenbetix.netty.chat.model.Callback;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.zenbetix.netty.chat.model.RemoteControlSync;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Callback<NMessage>, so the instance itself is what
 * NettyClientFacade.setMessageCallback receives in the constructor and what disconnect removes.
 */
public class FloatWindowControl extends FrameLayout implements Callback<NMessage> {

    /**
     * Static and public, so the requested URLs are shared by every instance; the constructor
     * clears the list, so a new control asks again for each file it finds missing. recordBgUrl
     * uses it to send at most one request per url.
     */
    public static final List<String> loadedUrls = new ArrayList<>();
    private int screenWidth;
    /**
     * Pixel sizes converted once from dp and handed to ImageLoader as target sizes: smallIconSize
     * for the widget control list, bgImageWidth and bgImageHeight for background groups and
     * images, adWidth and adHeight for ads.
     */
    private final int smallIconSize = SizeUtils.dp2px(34);
    private final int bgImageWidth = SizeUtils.dp2px(41);
    private final int bgImageHeight = SizeUtils.dp2px(73);
    private final int adHeight = SizeUtils.dp2px(61);
    private final int adWidth = SizeUtils.dp2px(92);
    /**
     * initState replaces this default with StatusBarHelper's value; both touch handlers subtract
     * it from every raw y before computing layoutParams.y.
     */
    private float statusBarHeight = 60.0F;

    private WindowManager windowManager;
    /**
     * The single LayoutParams of this window; moves, expand and collapse edit its fields and then
     * pass it to updateViewLayout, so a change only shows after that call.
     */
    private WindowManager.LayoutParams layoutParams;
    private View expandedLayout;
    private View smallIconView;
    private View titleView;
    private View tabPerson;
    private View tabScene;
    private View tabAudio;
    private View tabMulti;
    private View tabLmWidget;
    private View tabWidget;
    private SwitchButton menuSwitch;
    private SwitchButton cutoutSwitch;
    private SwitchButton cameraSwitch;
    private FrameLayout contentLayout;

    private View personPage;
    private View scenePage;
    private View audioPage;
    private View multiPage;
    private View lmWidgetPage;
    private View widgetPage;

    private RecyclerView groupRecycler;
    private RecyclerView groupImageRecycler;
    private ViewPager lmWidgetPager;
    private RecyclerView adRecycler;
    private BaseQuickAdapter<RemoteControlBean, ItemViewHolder> groupAdapter;
    private BaseQuickAdapter<RemoteControlBean, ItemViewHolder> groupImageAdapter;
    private BaseQuickAdapter<RemoteControlBean, ItemViewHolder> adAdapter;
    /**
     * Target of every lm-widget command. Set from the first bean of a type 4 sync or when an lm
     * page reports onItemDeselected, cleared when it reports onItemSelected; while it is null
     * sendControl drops lm-widget commands.
     */
    private RemoteControlBean selectedLmWidget;
    /**
     * Set on touch down on the small icon and cleared only when it is released away from its start
     * point; moveWindowToEdge checks it after each step, so a new touch down stops a slide in
     * progress.
     */
    private boolean dragging;
    /**
     * Grab point inside the window at touch down: the event's x plus the touched view's left edge
     * in its parent, and the event's y. Moves subtract it so the same point stays under the
     * finger.
     */
    private float touchOffsetX;
    private float touchOffsetY;
    private float downRawX;
    private float downRawY;
    /**
     * Shared by handleLongPressTouch and handleWidgetTouch; each touch down resets both, and the
     * up handler skips its single send when the repeat has already started.
     */
    private boolean longPressFired;
    private long lastPressTime;


    public FloatWindowControl(Context context) {
        this(context, null);
    }

    public FloatWindowControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Clearing the static url list and bgIndexMap first makes this instance request missing files
     * again. initState must inflate the views before initWindow, because initWindow ends in
     * showExpanded, which uses expandedLayout and smallIconView. The callback is registered before
     * requestInitialSync sends its requests.
     */
    public FloatWindowControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadedUrls.clear();
        bgIndexMap.clear();
        initState(context);
        initWindow();
        NettyClientFacade.setMessageCallback(this);
        requestInitialSync();
    }

    /**
     * The selected state is flipped first and the message is chosen from the new state. Example:
     * the audio toggle starts selected, so its first click deselects it and sends the off message
     * "client_sound_sound_off". The extra runnable runs after the send and so sees the new state,
     * which the video play label relies on.
     */
    private void toggleWithMessage(String selectedMsg, String unselectedMsg, Runnable extra, View view) {
        view.setSelected(!view.isSelected());
        sendMessage(view.isSelected() ? selectedMsg : unselectedMsg);
        if (extra != null) {
            extra.run();
        }
    }

    /**
     * Refills RemoteControlState.cachedBeans in place rather than assigning a new list, so every
     * holder of that list object sees the new contents; an empty sync leaves it empty. Each
     * MaterialBindView page of both pagers is then told to removeLocalData. Only current pager
     * children are reached; the offscreen limit set when each pager is built keeps every category
     * page as a child.
     */
    private void updateAllWidgets(RemoteControlSync sync) {
        LogUtil.logInfoWithTag("fangzhi", "updateAllWidget : " + sync.getList().size());
        List<RemoteControlBean> allWidgets = RemoteControlState.cachedBeans;
        allWidgets.clear();
        if (sync.getList().size() > 0) {
            allWidgets.addAll(sync.getList());
        }

        if (widgetPager != null) {
            for (int i = 0; i < widgetPager.getChildCount(); i++) {
                View widgetView = widgetPager.getChildAt(i);
                if (widgetView instanceof MaterialBindView) {
                    MaterialBindView bindView = (MaterialBindView) widgetView;
                    bindView.removeLocalData();
                }
            }
        }
        if (lmWidgetPager != null) {
            for (int i = 0; i < lmWidgetPager.getChildCount(); i++) {
                View widgetView = lmWidgetPager.getChildAt(i);
                if (widgetView instanceof MaterialBindView) {
                    MaterialBindView bindView = (MaterialBindView) widgetView;
                    bindView.removeLocalData();
                }
            }
        }
    }

    /**
     * Mirrors a selection without sending anything back: the ad whose key equals bean's key
     * becomes selected and all others are cleared. The scroll goes to the last matching index, or
     * to 0 if no key matches. Example: keys a, b, c and an incoming key b select only b and scroll
     * to index 1. Before the scene page is first opened the adapter is null and the message is
     * ignored.
     */
    private void updateSelectedAdImage(RemoteControlBean bean) {
        LogUtil.logInfoWithTag("fangzhi", "updateSelectedAdImage : " + bean);
        if (adAdapter == null) {
            return;
        }
        int adPosition = 0;
        for (int i = 0; i < adAdapter.getData().size(); i++) {
            RemoteControlBean adBean = adAdapter.getData().get(i);
            adBean.isSelect = adBean.getKey().equals(bean.getKey());
            if (adBean.isSelect) {
                adPosition = i;
            }
        }
        adAdapter.notifyDataSetChanged();
        if (adRecycler == null) {
            return;
        }
        adRecycler.scrollToPosition(adPosition);
    }

    /**
     * bindTouchLongPress passes the background frame as the first view, which shows the pressed
     * state, and the touched view as the third, which is selected while held and is the view the
     * repeat loop polls. Every action returns true, so the whole touch stream is consumed. The 500
     * ms test runs only when an ACTION_MOVE arrives: down at 0 ms and a move at 520 ms start the
     * repeat and the up then sends nothing more, while an up at 300 ms sends once.
     */
    private boolean handleLongPressTouch(View foregroundView, String command, View backgroundView, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                foregroundView.setPressed(true);
                backgroundView.setSelected(true);
                longPressFired = false;
                lastPressTime = System.currentTimeMillis();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (System.currentTimeMillis() - lastPressTime > 500 && !longPressFired) {
                    longPressFired = true;
                    startRepeatSend(backgroundView, command);
                }
                return true;
            case MotionEvent.ACTION_UP:
                foregroundView.setPressed(false);
                backgroundView.setSelected(false);
                if (!longPressFired) {
                    sendMessage(command);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Same marking and scrolling as updateSelectedAdImage, for the background group list. The
     * notify makes the selected group rebind, and its refreshSubItems reloads the image and ad
     * lists, so a group change that arrives as a message also reloads those lists.
     */
    private void updateSelectedGroup(RemoteControlBean targetBean) {
        LogUtil.logInfoWithTag("fangzhi", "updateSelectedGroup : " + targetBean);
        if (groupAdapter == null) {
            return;
        }
        int targetIndex = 0;
        for (int i = 0; i < groupAdapter.getData().size(); i++) {
            RemoteControlBean item = groupAdapter.getData().get(i);
            item.isSelect = item.getKey().equals(targetBean.getKey());
            if (item.isSelect) {
                targetIndex = i;
            }
        }
        groupAdapter.notifyDataSetChanged();
        if (groupRecycler == null) {
            return;
        }
        groupRecycler.scrollToPosition(targetIndex);
    }

    /**
     * Same key match for the background image list; when the selected image rebinds it records its
     * index in bgIndexMap and, if its group's toggle is off, reloads the ads from the image.
     */
    private void updateSelectedGroupImage(RemoteControlBean targetBean) {
        LogUtil.logInfoWithTag("fangzhi", "updateSelectedGroupImage : " + targetBean);
        if (groupImageAdapter == null) {
            return;
        }
        int targetIndex = 0;
        for (int i = 0; i < groupImageAdapter.getData().size(); i++) {
            RemoteControlBean item = groupImageAdapter.getData().get(i);
            item.isSelect = item.getKey().equals(targetBean.getKey());
            if (item.isSelect) {
                targetIndex = i;
            }
        }
        groupImageAdapter.notifyDataSetChanged();
        if (groupImageRecycler == null) {
            return;
        }
        groupImageRecycler.scrollToPosition(targetIndex);
    }

    /**
     * Only the first bean of the list is used: its key becomes RemoteControlState.pendingTag and
     * the bean becomes selectedLmWidget. An empty list leaves pendingTag as the empty string and
     * selectedLmWidget null. Each lm page is then told to selectVideos.
     */
    private void updateSelectedLmWidgetData(RemoteControlSync sync) {
        LogUtil.logInfoWithTag("fangzhi", "updateSelectedLmWidgetData : " + sync.getList().size());
        RemoteControlState.pendingTag = "";
        selectedLmWidget = null;
        for (RemoteControlBean bean : sync.getList()) {
            RemoteControlState.pendingTag = bean.getKey();
            selectedLmWidget = bean;
            break;
        }

        if (lmWidgetPager != null) {
            for (int i = 0; i < lmWidgetPager.getChildCount(); i++) {
                View widgetView = lmWidgetPager.getChildAt(i);
                if (widgetView instanceof MaterialBindView) {
                    MaterialBindView bindView = (MaterialBindView) widgetView;
                    bindView.selectVideos();
                }
            }
        }
    }

    /**
     * Drags the expanded panel by its title bar: the new top-left is the raw finger position minus
     * the grab offset, with the status bar height also taken off y. Example: status bar 60, a grab
     * point 20 px below the window top and raw y 500 give layoutParams.y = 500 - 60 - 20 = 420.
     * Unlike the icon, nothing snaps to an edge on release.
     */
    private boolean onDragTouch(View dragView, MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY() - statusBarHeight;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = event.getX() + dragView.getLeft();
                touchOffsetY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                layoutParams.x = (int) (rawX - touchOffsetX);
                layoutParams.y = (int) (rawY - touchOffsetY);
                windowManager.updateViewLayout(this, layoutParams);
                break;
        }
        return true;
    }

    /**
     * Rebuilds widgetList and RemoteControlState's selected set from the sync. A bean whose cId is
     * "73" is not listed; its key goes to pendingText instead, and among several such beans the
     * last one wins. The beans keep whatever isSelect they were parsed with, which decides the
     * plain sendControl target. The counter restarts at 1 before the notify so unnamed local
     * entries are numbered from 1 again, and each widget page then reapplies selectByCategory.
     */
    private void updateSelectedWidgetData(RemoteControlSync sync) {
        LogUtil.logInfoWithTag("fangzhi", "updateSelectedWidgetData : " + sync.getList().size());
        widgetList.clear();
        RemoteControlState.clearSelected();
        RemoteControlState.pendingText = null;
        for (RemoteControlBean bean : sync.getList()) {
            if (bean.getcId().equals("73")) {
                RemoteControlState.pendingText = bean.getKey();
                continue;
            }
            widgetList.add(bean);
            RemoteControlState.addSelected(bean.getKey());
        }
        if (widgetControlAdapter != null) {
            customNameCounter = 1;
            widgetControlAdapter.notifyDataSetChanged();
        }

        if (widgetPager != null) {
            for (int i = 0; i < widgetPager.getChildCount(); i++) {
                View widgetView = widgetPager.getChildAt(i);
                if (widgetView instanceof MaterialBindView) {
                    MaterialBindView bindView = (MaterialBindView) widgetView;
                    bindView.selectByCategory();
                }
            }
        }
    }

    /**
     * Long-click handler from bindWidgetControl; the true returned by startRepeatControl marks the
     * long click as consumed.
     */
    private boolean onWidgetLongClick(int command, boolean isLmWidget, View view) {
        return startRepeatControl(view, command, isLmWidget);
    }

    /**
     * Keeps widgetList in step with page events and ignores beans whose cId is "73" or "75".
     * Removal drops only the first entry with the same key, and the loop breaks right after
     * removing so the for-each iterator is not advanced over the changed list, which would throw
     * ConcurrentModificationException. Both branches reset the name counter before the notify.
     */
    private void updateWidgetSelection(RemoteControlBean targetBean, boolean isSelect) {
        if ("73".equals(targetBean.getcId())) {
            return;
        }
        if ("75".equals(targetBean.getcId())) {
            return;
        }
        if (!isSelect) {
            for (RemoteControlBean bean : widgetList) {
                if (targetBean.getKey().equals(bean.getKey())) {
                    widgetList.remove(bean);
                    break;
                }
            }
        } else {
            // Adding a widget makes it the only selected entry, so sendControl targets the newest
            // one. The list gets the result of RemoteControlState.copyBean, not targetBean itself.
            for (RemoteControlBean bean : widgetList) {
                bean.isSelect = false;
            }
            RemoteControlBean newBean = RemoteControlState.copyBean(targetBean);
            newBean.isSelect = true;
            widgetList.add(newBean);
        }
        if (widgetControlAdapter != null) {
            customNameCounter = 1;
            widgetControlAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles both tap and drag on the collapsed icon. Down records the grab offset and start
     * point and sets dragging; moves follow the finger like onDragTouch. On up, a release within
     * 10 px of the start on both axes counts as a tap and expands the panel; any other release
     * clears dragging and slides the window toward a side from the release x. Example: down at
     * (100, 300) and up at (106, 295) expands; up at (400, 300) slides.
     */
    private boolean onSmallIconTouch(View smallIconView, MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY() - statusBarHeight;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = event.getX() + smallIconView.getLeft();
                touchOffsetY = event.getY();
                downRawX = rawX;
                downRawY = rawY;
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                layoutParams.x = (int) (rawX - touchOffsetX);
                layoutParams.y = (int) (rawY - touchOffsetY);
                windowManager.updateViewLayout(this, layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                if (isNearPoint(downRawX, downRawY, rawX, rawY)) {
                    showExpanded();
                } else {
                    dragging = false;
                    moveWindowToEdge((int) rawX);
                }
                break;
        }
        return true;
    }

    /**
     * Same press, 500 ms and up handling as handleLongPressTouch, but the single send and the
     * repeat go through sendControl with an int command, so they only reach a widget when
     * widgetList has a selected entry or, with isLmWidget, when selectedLmWidget is set. Argument
     * order follows bindMoveTouch: the frame shows the pressed state and the touched view is
     * selected and polled.
     */
    private boolean handleWidgetTouch(View foregroundView, int command, boolean isLmWidget, View backgroundView, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                foregroundView.setPressed(true);
                backgroundView.setSelected(true);
                longPressFired = false;
                lastPressTime = System.currentTimeMillis();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (System.currentTimeMillis() - lastPressTime > 500 && !longPressFired) {
                    longPressFired = true;
                    startRepeatControl(backgroundView, command, isLmWidget);
                }
                return true;
            case MotionEvent.ACTION_UP:
                foregroundView.setPressed(false);
                backgroundView.setSelected(false);
                if (!longPressFired) {
                    sendControl(command, isLmWidget);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Back and minimize both end on the collapsed icon; only back also calls
     * RemoteControlState.finishAndReturnToMain, through resetToHome.
     */
    private void onBackClick(View view) {
        resetToHome();
    }

    private void onMinimizeClick(View view) {
        showCollapsed();
    }

    /**
     * Types 11, 7, 6 and 13 go to the four handlers; other types and null messages are ignored. No
     * thread switch happens here, so the handlers touch views and adapters on whatever thread
     * NettyClientFacade calls back on, except that handleFileMessage moves its disk write to a
     * pool thread and posts the refresh.
     */
    @Override
    public void onEvent(int messageId, String requestId, NMessage message) {
        if (message == null) {
            return;
        }

        if (message.getType() == 11) {
            //同步数据
            handleSyncMessage(message);
        } else if (message.getType() == 7) {
            //更新背景组界面  ,更新背景界面
            handleBeanMessage(message);
        } else if (message.getType() == 6) {
            //隐藏菜单
            handleMenuMessage(message);
        } else if (message.getType() == 13) {
            //获取文件 更新对应界面
            handleFileMessage(message);
        }
    }

    /**
     * Only "client_hidemenu_off" has an effect: the menu switch is turned off with
     * setCheckedNoEvent, so the listener set by bindSwitch does not fire and no message is sent
     * back. A null content or any other text is ignored.
     */
    private void handleMenuMessage(NMessage message) {
        String content = message.getContent();
        if (content == null) {
            return;
        }
        switch (content) {
            case "client_hidemenu_off":
                if (menuSwitch != null) {
                    menuSwitch.setCheckedNoEvent(false);
                }
                break;
        }
    }

    /**
     * Runs on a pool thread. The frame bytes go to the file named from the bean's preview url, the
     * same name the scene adapters build with getFileName when they load thumbnails; the refresh
     * is posted because RecyclerView adapters must be notified on the main thread.
     */
    private void saveFileAndRefresh(NMessage message, RemoteControlBean bean) {
        MediaUtils.writeBytesToFile(message.getFrame(), MediaUtils.getFileName(bean.getPreviewUrl()));
        post(() -> {
            refreshAdapterFor(bean);
        });
    }

    /**
     * Types 1, 5, 2 and 4 are the four requestInitialSync asks for: 1 refills the widget cache, 5
     * the background groups, 2 the chosen widgets and 4 the chosen lm widget. A null parse result
     * or an unknown type does nothing.
     */
    private void handleSyncMessage(NMessage message) {
        RemoteControlSync sync = JsonUtils.fromJson(message.getContent(), RemoteControlSync.class);
        if (sync == null) {
            return;
        }
        switch (sync.type) {
            case 1:
                updateAllWidgets(sync);
                break;
            case 5:
                updateAllBgGroups(sync);
                break;
            case 2:
                updateSelectedWidgetData(sync);
                break;
            case 4:
                updateSelectedLmWidgetData(sync);
                break;
        }
    }

    /**
     * The sourceType values match those sendSelection stamps on outgoing beans, 2 for a background
     * group, 3 for a background image and 4 for an ad, so a bean carrying one of them is mirrored
     * into the matching list without sending anything back. Other values are ignored.
     */
    private void handleBeanMessage(NMessage message) {
        RemoteControlBean bean = JsonUtils.fromJson(message.getContent(), RemoteControlBean.class);
        if (bean == null) {
            return;
        }
        switch (bean.sourceType) {
            case 2:
                updateSelectedGroup(bean);
                break;
            case 3:
                updateSelectedGroupImage(bean);
                break;
            case 4:
                updateSelectedAdImage(bean);
                break;
        }
    }

    /**
     * The bean's kind is tested in a fixed order and only the first match is refreshed. The three
     * scene lists are just notified, which reloads their thumbnails from disk; widget and lm pages
     * are told to reselect through selectByCategory or selectVideos. A list whose page was never
     * opened is skipped.
     */
    private void refreshAdapterFor(RemoteControlBean bean) {
        if (bean.isGroup()) {
            if (groupAdapter == null) {
                return;
            }
            groupAdapter.notifyDataSetChanged();
        } else if (bean.isGroupImage()) {
            if (groupImageAdapter == null) {
                return;
            }
            groupImageAdapter.notifyDataSetChanged();
        } else if (bean.isAd()) {
            if (adAdapter == null) {
                return;
            }
            adAdapter.notifyDataSetChanged();
        } else if (bean.isWidget()) {
            if (widgetPager != null) {
                for (int i = 0; i < widgetPager.getChildCount(); i++) {
                    View widgetView = widgetPager.getChildAt(i);
                    if (widgetView instanceof MaterialBindView) {
                        MaterialBindView bindView = (MaterialBindView) widgetView;
                        bindView.selectByCategory();
                    }
                }
            }
        } else if (bean.isLmWidget()) {
            if (lmWidgetPager != null) {
                for (int i = 0; i < lmWidgetPager.getChildCount(); i++) {
                    View widgetView = lmWidgetPager.getChildAt(i);
                    if (widgetView instanceof MaterialBindView) {
                        MaterialBindView bindView = (MaterialBindView) widgetView;
                        bindView.selectVideos();
                    }
                }
            }
        }
    }

    /**
     * Parsing and the null check run on the callback thread; only the file write and the posted
     * refresh go through the cached pool of ThreadUtils.
     */
    private void handleFileMessage(NMessage message) {
        RemoteControlBean bean = JsonUtils.fromJson(message.getContent(), RemoteControlBean.class);
        LogUtil.logErrorWithTag("fangzhi", "loadFile : " + bean);
        if (bean == null) {
            return;
        }
        com.blankj.utilcode.util.ThreadUtils.getCachedPool().execute(() -> saveFileAndRefresh(message, bean));
    }

    private void resetToHome() {
        RemoteControlState.finishAndReturnToMain();
        showCollapsed();
    }

    /**
     * Runs on a pool thread. Each round sleeps 100 ms and then sends, the send sitting in finally
     * so an interrupted sleep still sends. The press check follows the send, so at least one
     * command goes out and a view that stays pressed gets 20. Example: released 350 ms after the
     * repeat started, it sends at about 100, 200, 300 and 400 ms, and the fourth check finds the
     * view released. sendMessage runs on this pool thread rather than being posted.
     */
    private void repeatSendLoop(String command, View backgroundView) {
        int maxRepeatCount = 20;
        for (int i = 0; i < maxRepeatCount; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                sendMessage(command);
            }
            if (!backgroundView.isPressed()) {
                break;
            }
        }
    }

    /**
     * Returns true at once after handing the loop to the pool, so the touch or long-click handler
     * does not block; for a long-click listener the true marks the event consumed.
     */
    private boolean startRepeatSend(View backgroundView, String command) {
        com.blankj.utilcode.util.ThreadUtils.getCachedPool().execute(() -> {
            repeatSendLoop(command, backgroundView);
        });
        return true;
    }

    /**
     * The delayed step of moveWindowToEdge, run through postDelayed on the view's thread.
     */
    private void continueMove(int x) {
        moveWindowToEdge(x);
    }

    /**
     * Each step moves 15 px toward the side chosen from the current x and repeats every 10 ms
     * until the target reaches 0 or the screen width, or a new touch sets dragging. The first step
     * starts from the finger's raw x, not from layoutParams.x. Example: width 1080 and release at
     * 300 go 285, 270, ... 0 in 20 steps, about 200 ms; release at 800 goes 815, ... 1085 in 19
     * steps. The window is updated before the checks, so the last applied x can lie past the edge,
     * as 1085 does.
     */
    private void moveWindowToEdge(int currentX) {
        int targetX;
        if (currentX < screenWidth / 2) {
            targetX = currentX - 15;
        } else {
            targetX = currentX + 15;
        }
        layoutParams.x = targetX;
        windowManager.updateViewLayout(this, layoutParams);

        if (dragging) {
            return;
        }
        if (targetX <= 0) {
            return;
        }
        if (targetX >= screenWidth) {
            return;
        }
        postDelayed(() -> continueMove(targetX), 10);
    }

    /**
     * Same timing and limits as repeatSendLoop, but each send is posted to the view's thread, so
     * sendControl, which reads widgetList and selectedLmWidget, and its vibration run there; only
     * the sleep and the press check stay on the pool thread.
     */
    private void repeatWidgetAction(int command, boolean isLmWidget, View backgroundView) {
        int maxRepeatCount = 20;
        for (int i = 0; i < maxRepeatCount; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                post(() -> sendControl(command, isLmWidget));
            }
            if (!backgroundView.isPressed()) {
                break;
            }
        }
    }

    private void showExpanded() {
        expandedLayout.setVisibility(VISIBLE);
        smallIconView.setVisibility(GONE);
        // The window is a panel SizeUtils.dp2px(320) wide, centered. Example: a screen 1080 wide with SizeUtils.dp2px(320)
        // of 840 gives x = 120.
        layoutParams.width = SizeUtils.dp2px(320);
        layoutParams.x = (screenWidth - SizeUtils.dp2px(320)) / 2;
        // y is reset to 48 dp on every expand, so a panel dragged elsewhere reopens at the same
        // height.
        layoutParams.y = SizeUtils.dp2px(48);
        windowManager.updateViewLayout(this, layoutParams);
    }

    private void showCollapsed() {
        expandedLayout.setVisibility(GONE);
        smallIconView.setVisibility(VISIBLE);
        // x equals the screen width, so the icon sits at the right edge, at half of ScreenUtils.getScreenHeight() in
        // height. The window wraps the icon.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = screenWidth;
        layoutParams.y = ScreenUtils.getScreenHeight() / 2;
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * Chooses the target: for lm widgets selectedLmWidget, where a widget whose cid is "87"
     * accepts only commands 1 and 2; otherwise the first widgetList entry with isSelect set. With
     * no target the command is dropped without the vibration sendWidgetCommand gives. Example:
     * with cid "87", move command 6 is dropped while 1 goes out.
     */
    private void sendControl(int command, boolean isLmWidget) {
        if (isLmWidget) {
            if (selectedLmWidget == null) {
                return;
            }
            if (!"87".equals(selectedLmWidget.cid) || 1 == command || 2 == command) {
                sendWidgetCommand(selectedLmWidget, isLmWidget, command);
            }
            return;
        }
        for (RemoteControlBean bean : widgetList) {
            if (bean.isSelect) {
                sendWidgetCommand(bean, isLmWidget, command);
                break;
            }
        }
    }

    /**
     * Sends command 3 to the lm target, as resetWidgetPosition does for the plain list. The reset
     * views reach it through bindClick with an empty text command, which sendMessage drops.
     */
    private void resetPosition() {
        sendControl(3, true);
    }

    /**
     * A tap sends once; the long-click listener that bindWidgetControl pairs with it starts the
     * repeat instead.
     */
    private void onWidgetClick(int command, boolean isLmWidget, View view) {
        sendControl(command, isLmWidget);
    }

    /**
     * Same hand-off as startRepeatSend, for int commands; returns true at once.
     */
    private boolean startRepeatControl(View backgroundView, int command, boolean isLmWidget) {
        com.blankj.utilcode.util.ThreadUtils.getCachedPool().execute(() -> {
            repeatWidgetAction(command, isLmWidget, backgroundView);
        });
        return true;
    }

    /**
     * Emptying contentLayout is what lets each show method add its cached page again, because
     * addView on a view that still has a parent throws IllegalStateException.
     */
    private void clearTabSelection() {
        tabPerson.setSelected(false);
        tabScene.setSelected(false);
        tabAudio.setSelected(false);
        tabWidget.setSelected(false);
        tabLmWidget.setSelected(false);
        tabMulti.setSelected(false);
        contentLayout.removeAllViews();
    }

    /**
     * Built only on the first visit; later visits re-add the cached view, so toggle states survive
     * tab switches. The nine number buttons send one text each on click, and the three toggles
     * start selected.
     */
    private void showAudioPage() {
        if (audioPage == null) {
            audioPage = LayoutInflater.from(getContext()).inflate(R.layout.float_window_control_audio_page, contentLayout, false);
            bindClickSend(audioPage.findViewById(R.id.tv_audio_1), "client_sound_num_1");
            bindClickSend(audioPage.findViewById(R.id.tv_audio_2), "client_sound_num_2");
            bindClickSend(audioPage.findViewById(R.id.tv_audio_3), "client_sound_num_3");
            bindClickSend(audioPage.findViewById(R.id.tv_audio_4), "client_sound_num_4");
            bindClickSend(audioPage.findViewById(R.id.tv_audio_5), "client_sound_num_5");
            bindClickSend(audioPage.findViewById(R.id.tv_audio_6), "client_sound_num_6");
            bindClickSend(audioPage.findViewById(R.id.tv_audio_7), "client_sound_num_7");
            bindClickSend(audioPage.findViewById(R.id.tv_audio_8), "client_sound_num_8");
            bindClickSend(audioPage.findViewById(R.id.tv_audio_9), "client_sound_num_9");
            View audioToggle = audioPage.findViewById(R.id.fl_audio_audio_toggle);
            View videoToggle = audioPage.findViewById(R.id.fl_audio_video_toggle);
            View lmWidgetToggle = audioPage.findViewById(R.id.fl_audio_lm_widget_toggle);
            audioToggle.setSelected(true);
            videoToggle.setSelected(true);
            lmWidgetToggle.setSelected(true);
            bindToggle(audioToggle, true, "client_sound_sound_off", "client_sound_sound_on");
            bindToggle(videoToggle, true, "client_sound_video_off", "client_sound_video_on");
            bindToggle(lmWidgetToggle, true, "client_sound_lm_widget_off", "client_sound_lm_widget_on");
        }
        contentLayout.addView(audioPage);
    }

    /**
     * The four arrows use bindTouchLongPress, pairing each touched text view with its frame for
     * the pressed look; the corner and size buttons send on click and repeat on long click, while
     * reset sends once. The mirror toggle starts deselected and the show or hide toggle starts
     * selected.
     */
    private void showPersonPage() {
        if (personPage == null) {
            personPage = LayoutInflater.from(getContext()).inflate(R.layout.float_window_control_person_page, contentLayout, false);
            bindSendAction(personPage.findViewById(R.id.tv_person_reset_position), "client_man_reset_arrow", false);
            bindTouchLongPress(personPage.findViewById(R.id.tv_person_move_left), personPage.findViewById(R.id.fl_person_move_left), "client_man_left_arrow");
            bindTouchLongPress(personPage.findViewById(R.id.tv_person_move_right), personPage.findViewById(R.id.fl_person_move_right), "client_man_right_arrow");
            bindTouchLongPress(personPage.findViewById(R.id.tv_person_move_top), personPage.findViewById(R.id.fl_person_move_top), "client_man_up_arrow");
            bindTouchLongPress(personPage.findViewById(R.id.tv_person_move_bottom), personPage.findViewById(R.id.fl_person_move_bottom), "client_man_down_arrow");
            bindSendAction(personPage.findViewById(R.id.iv_person_top_left), "client_man_leftup_arrow", true);
            bindSendAction(personPage.findViewById(R.id.iv_person_top_right), "client_man_rightup_arrow", true);
            bindSendAction(personPage.findViewById(R.id.iv_person_bottom_left), "client_man_leftdown_arrow", true);
            bindSendAction(personPage.findViewById(R.id.iv_person_bottom_right), "client_man_rightdown_arrow", true);
            bindSendAction(personPage.findViewById(R.id.fl_person_size_add), "client_man_add", true);
            bindSendAction(personPage.findViewById(R.id.fl_person_size_reduce), "client_man_reduce", true);
            bindToggle(personPage.findViewById(R.id.fl_person_mirror), false, "client_man_mirror_close", "client_man_mirror_open");
            bindToggle(personPage.findViewById(R.id.fl_person_show_or_hide), true, "client_hide", "client_man_show");
        }
        contentLayout.addView(personPage);
    }

    /**
     * Builds three linked horizontal lists: background groups over
     * RemoteControlState.pendingBeans, the selected group's images over bgData and ads over
     * adData. bgData and adData are local lists captured by the adapters and refilled in place by
     * the nested refreshSubItems methods, which then pass them to replaceData. Taps go out through
     * sendSelection, while incoming messages reach the same lists through updateSelectedGroup,
     * updateSelectedGroupImage and updateSelectedAdImage.
     */
    private void showScenePage() {
        if (scenePage == null) {
            scenePage = LayoutInflater.from(getContext()).inflate(R.layout.float_window_control_scene_page, contentLayout, false);
            groupRecycler = scenePage.findViewById(R.id.rv_scene_bg_group);
            TextView groupNameText = scenePage.findViewById(R.id.tv_scene_bg_group_name);
            CenterLayoutManager groupLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            groupRecycler.setLayoutManager(groupLayoutManager);
            TextView adNameText = scenePage.findViewById(R.id.tv_scene_ad_name);
            adRecycler = scenePage.findViewById(R.id.rv_scene_ad);
            CenterLayoutManager adLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            adRecycler.setLayoutManager(adLayoutManager);
            groupImageRecycler = scenePage.findViewById(R.id.rv_scene_bg_image);
            TextView bgNameText = scenePage.findViewById(R.id.tv_scene_bg_image_name);
            CenterLayoutManager bgLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            groupImageRecycler.setLayoutManager(bgLayoutManager);
            List<RemoteControlBean> bgData = new ArrayList<>();
            List<RemoteControlBean> adData = new ArrayList<>();
            bgData.clear();
            // The group adapter is built on this shared list itself, so updateAllBgGroups
            // refilling it and notifying is enough to show new groups. With no groups nothing is
            // selected and the image and ad lists start empty.
            List<RemoteControlBean> bgGroups = RemoteControlState.pendingBeans;
            if (bgGroups.size() > 0) {
                bgGroups.get(0).isSelect = true;
            }
            // The starting image list comes from every selected group, and ads are taken from a
            // group only when its toggle is on.
            for (RemoteControlBean groupBean : bgGroups) {
                if (groupBean.isSelect) {
                    bgData.addAll(groupBean.getBgImageList());
                    if (groupBean.isToggle()) {
                        adData.addAll(groupBean.getBgAdList());
                    }
                }
            }
            groupAdapter = new BaseQuickAdapter<RemoteControlBean, ItemViewHolder>(R.layout.float_window_control_adapter_scene_bg_image, bgGroups) {
                // A tap on the group already selected does nothing, so it is not sent again.
                // Otherwise only the tapped group stays selected, the notify makes it rebind and
                // refresh the image and ad lists, its choice is sent with sourceType 2 and the
                // list scrolls to it.
                private void selectItem(RemoteControlBean bean, CenterLayoutManager layoutManager, int pos, View v) {
                    if (bean.isSelect) {
                        return;
                    }
                    for (RemoteControlBean item : getData()) {
                        item.isSelect = item.equals(bean);
                    }
                    notifyDataSetChanged();
                    sendSelection(bean, 2);
                    layoutManager.smoothScrollToPosition(groupRecycler, new RecyclerView.State(), pos);
                }

                @Override
                protected void convert(@NonNull ItemViewHolder holder, RemoteControlBean bean) {
                    if (bean.getBgImageList().size() > 0) {
                        RemoteControlBean imageBean = bean.getBgImageList().get(0);
                        String url = imageBean.getPreviewUrl();
                        ImageLoader.loadImageWithPlaceholder(holder.imageView, MediaUtils.getSavePath(MediaUtils.getFileName(url)), R.mipmap.float_window_widget_default_image, bgImageWidth, bgImageHeight);
                    } else {
                        ImageLoader.loadImageWithPlaceholder(holder.imageView, MediaUtils.getSavePath(MediaUtils.getFileName(bean.getPreviewUrl())), R.mipmap.float_window_widget_default_image, bgImageWidth, bgImageHeight);
                    }
                    final int bgGroupPos = holder.getBindingAdapterPosition();
                    holder.flagView.setVisibility(bean.isSelect ? VISIBLE : GONE);
                    if (bean.isSelect) {
                        if (TextUtils.isEmpty(bean.getName())) {
                            bean.name = "背景组" + (bgGroupPos + 1);
                        }
                        groupNameText.setText(bean.getName());
                        refreshSubItems(bean);
                    }
                    holder.itemView.setOnClickListener(v -> selectItem(bean, groupLayoutManager, bgGroupPos, v));
                }

                // Refills the image list from the group; an empty image list returns before the ad
                // part, leaving the ads unchanged. bgIndexMap is searched with the group's sId: a
                // hit selects that image index and clears the others, a miss keeps the images' own
                // flags. The scroll goes to the index, or to 0 when it is outside the list, and
                // that case also returns before the ad part. Example: a remembered 4 in a group of
                // 3 images clears every image, scrolls to 0 and leaves the ads. Ads reload from
                // the group only when its toggle is on, with the first selected.
                private void refreshSubItems(RemoteControlBean groupBean) {
                    if (groupImageAdapter != null) {
                        bgData.clear();
                        bgData.addAll(groupBean.getBgImageList());
                        if (bgData.size() <= 0) {
                            return;
                        }
                        boolean hasRecord = false;
                        int position = 0;
                        for (String key : bgIndexMap.keySet()) {
                            if (groupBean.getsId().equals(key)) {
                                Integer posInt = bgIndexMap.get(key);
                                if (posInt != null) {
                                    position = posInt;
                                }
                                hasRecord = true;
                                break;
                            }
                        }
                        // Only a remembered position for this group changes the image selection
                        if (hasRecord) {
                            for (int i = 0; i < bgData.size(); i++) {
                                RemoteControlBean bean = bgData.get(i);
                                bean.isSelect = (i == position);
                            }
                        }
                        groupImageAdapter.replaceData(bgData);
                        int groupSize = groupImageAdapter.getItemCount();
                        if (position < 0 || position >= groupSize) {
                            bgLayoutManager.smoothScrollToPosition(groupImageRecycler, new RecyclerView.State(), 0);
                            return;
                        }
                        bgLayoutManager.smoothScrollToPosition(groupImageRecycler, new RecyclerView.State(), position);
                    }
                    if (groupBean.isToggle() && adAdapter != null) {
                        adData.clear();
                        adData.addAll(groupBean.getBgAdList());
                        for (int i = 0; i < adData.size(); i++) {
                            RemoteControlBean bean = adData.get(i);
                            bean.isSelect = (i == 0);
                        }
                        adAdapter.replaceData(adData);
                    }
                }
            };
            groupRecycler.setAdapter(groupAdapter);
            adAdapter = new BaseQuickAdapter<RemoteControlBean, ItemViewHolder>(R.layout.float_window_control_adapter_scene_ad_image, adData) {
                // Unlike the group list, a tap on the ad already selected sends it again, with
                // sourceType 4.
                private void selectItem(RemoteControlBean bean, CenterLayoutManager layoutManager, int pos, View v) {
                    for (RemoteControlBean item : getData()) {
                        item.isSelect = item.equals(bean);
                    }
                    notifyDataSetChanged();
                    sendSelection(bean, 4);
                    layoutManager.smoothScrollToPosition(adRecycler, new RecyclerView.State(), pos);
                }

                @Override
                protected void convert(@NonNull ItemViewHolder holder, RemoteControlBean bean) {
                    String url = bean.getPreviewUrl();
                    if (url.startsWith("file:/")) {
                        //本地url
                        ImageLoader.loadImageWithPlaceholder(holder.imageView, bean.getPreviewUrl(), R.mipmap.float_window_widget_default_image, adWidth, adHeight);
                    } else {
                        ImageLoader.loadImageWithPlaceholder(holder.imageView, MediaUtils.getSavePath(MediaUtils.getFileName(bean.getPreviewUrl())), R.mipmap.float_window_widget_default_image, adWidth, adHeight);
                        if (!MediaUtils.isFileExist(bean.getPreviewUrl())) {
                            recordBgUrl(bean);
                        }
                    }
                    final int adPos = holder.getBindingAdapterPosition();
                    holder.flagView.setVisibility(bean.isSelect ? VISIBLE : GONE);
                    if (bean.isSelect) {
                        if (TextUtils.isEmpty(bean.getName())) {
                            bean.name = "宣传图" + (adPos + 1);
                        }
                        adNameText.setText(bean.getName());
                    }
                    holder.itemView.setOnClickListener(v -> selectItem(bean, adLayoutManager, adPos, v));
                }
            };
            adRecycler.setAdapter(adAdapter);
            groupImageAdapter = new BaseQuickAdapter<RemoteControlBean, ItemViewHolder>(R.layout.float_window_control_adapter_scene_bg_image, bgData) {
                // A tap always sends, with sourceType 3, even on the image already selected.
                private void selectItem(RemoteControlBean bean, CenterLayoutManager layoutManager, int pos, View v) {
                    for (RemoteControlBean item : getData()) {
                        item.isSelect = item.equals(bean);
                    }
                    notifyDataSetChanged();
                    sendSelection(bean, 3);
                    layoutManager.smoothScrollToPosition(groupImageRecycler, new RecyclerView.State(), pos);
                }

                @Override
                protected void convert(@NonNull ItemViewHolder holder, RemoteControlBean bean) {
                    String url = bean.getPreviewUrl();
                    ImageLoader.loadImageWithPlaceholder(holder.imageView, MediaUtils.getSavePath(MediaUtils.getFileName(url)), R.mipmap.float_window_widget_default_image, bgImageWidth, bgImageHeight);
                    if (!MediaUtils.isFileExist(bean.getPreviewUrl())) {
                        recordBgUrl(bean);
                    }
                    final int imagePos = holder.getBindingAdapterPosition();
                    holder.flagView.setVisibility(bean.isSelect ? VISIBLE : GONE);
                    if (bean.isSelect) {
                        if (TextUtils.isEmpty(bean.getName())) {
                            bean.name = "背景图" + (imagePos + 1);
                        }
                        bgNameText.setText(bean.getName());
                        bgIndexMap.put(bean.getcId(), imagePos);
                        refreshSubItems(bean);
                    }
                    holder.itemView.setOnClickListener(v -> selectItem(bean, bgLayoutManager, imagePos, v));
                }

                // Finds the group whose sId equals the image's cId; with several matches the last
                // decides. When that group's toggle is off, or no group matches, the ads reload
                // from the image with the first one selected; when it is on, the ads stay as the
                // group set them.
                private void refreshSubItems(RemoteControlBean imageBean) {
                    boolean enableMultiAd = false;
                    for (RemoteControlBean bean : RemoteControlState.pendingBeans) {
                        if (imageBean.getcId().equals(bean.getsId())) {
                            enableMultiAd = bean.isToggle();
                        }
                    }
                    if (adAdapter != null && !enableMultiAd) {
                        adData.clear();
                        adData.addAll(imageBean.getBgAdList());
                        for (int i = 0; i < adData.size(); i++) {
                            RemoteControlBean bean = adData.get(i);
                            bean.isSelect = (i == 0);
                        }
                        adAdapter.replaceData(adData);
                    }
                }
            };
            groupImageRecycler.setAdapter(groupImageAdapter);
            TextView videoPlayText = scenePage.findViewById(R.id.tv_scene_bg_video_play);
            View videoPlayToggle = scenePage.findViewById(R.id.fl_scene_bg_video_play);
            // The label is set after the toggle has flipped and sent its message, choosing one of
            // two texts from the new selected state.
            bindToggleWithAction(videoPlayToggle, true, "client_green_bg_video_pause", "client_green_bg_video_play", () -> {
                videoPlayText.setText(videoPlayToggle.isSelected() ? "播放" : "暂停");
            });
            View adToggle = scenePage.findViewById(R.id.fl_scene_ad_show_or_hide);
            bindToggle(adToggle, true, "client_bg_adpic_off", "client_bg_adpic_on");
            bindSendAction(scenePage.findViewById(R.id.ll_scene_ad_move_top), "client_ad_move_up", true);
            bindSendAction(scenePage.findViewById(R.id.ll_scene_ad_move_down), "client_ad_move_down", true);
        }
        contentLayout.addView(scenePage);
        if (groupAdapter != null && groupAdapter.getItemCount() == 0) {
            groupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The model and screen options act as two radio pairs: a tap on the selected option does
     * nothing, a tap on the other selects it, sends its command and clears its partner. The second
     * option of each pair starts selected, as does the cutout toggle.
     */
    private void showMultiPage() {
        if (multiPage == null) {
            multiPage = LayoutInflater.from(getContext()).inflate(R.layout.float_window_control_multi_page, contentLayout, false);
            bindClickSend(multiPage.findViewById(R.id.tv_multi_1), "client_multi_selected_1");
            bindClickSend(multiPage.findViewById(R.id.tv_multi_2), "client_multi_selected_2");
            bindClickSend(multiPage.findViewById(R.id.tv_multi_3), "client_multi_selected_3");
            bindClickSend(multiPage.findViewById(R.id.tv_multi_4), "client_multi_selected_4");
            bindClickSend(multiPage.findViewById(R.id.tv_multi_5), "client_multi_selected_5");
            bindClickSend(multiPage.findViewById(R.id.tv_multi_6), "client_multi_selected_6");
            bindClickSend(multiPage.findViewById(R.id.tv_multi_7), "client_multi_selected_7");
            bindClickSend(multiPage.findViewById(R.id.tv_multi_8), "client_multi_selected_8");
            bindClickSend(multiPage.findViewById(R.id.tv_multi_9), "client_multi_selected_9");
            View modelNor = multiPage.findViewById(R.id.fl_multi_model_nor);
            View modelShopping = multiPage.findViewById(R.id.fl_multi_model_shopping);
            View screenNor = multiPage.findViewById(R.id.fl_multi_screen_nor);
            View screenFull = multiPage.findViewById(R.id.fl_multi_screen_full);
            bindMultiOption(modelNor, false, "client_multi_model_nor", () -> modelShopping.setSelected(false));
            bindMultiOption(modelShopping, true, "client_multi_model_shopping", () -> modelNor.setSelected(false));
            View cutoutToggle = multiPage.findViewById(R.id.fl_multi_cutout);
            bindToggle(cutoutToggle, true, "client_multi_cutout_nor", "client_multi_cutout_selected");
            bindMultiOption(screenNor, false, "client_multi_full_nor", () -> screenFull.setSelected(false));
            bindMultiOption(screenFull, true, "client_multi_full_selected", () -> screenNor.setSelected(false));
        }

        contentLayout.addView(multiPage);
    }

    /**
     * One pager page per category from MaterialUtils.loadCategories, each a MaterialBindView built
     * in lm mode by createWidgetPage. The offscreen limit equals the category count, so every page
     * stays a pager child and the loops over getChildCount in the sync handlers reach them all.
     * The child area swaps between the list and a control page whose commands all pass isLmWidget
     * true and so go to selectedLmWidget.
     */
    private void showLmWidgetPage() {
        if (lmWidgetPage == null) {
            lmWidgetPage = LayoutInflater.from(getContext()).inflate(R.layout.float_window_control_lm_widget_page, contentLayout, false);
            FrameLayout childContent = lmWidgetPage.findViewById(R.id.fl_widget_child_view_layout);
            View sizeView = lmWidgetPage.findViewById(R.id.fl_widget_size);
            View sizeHideView = lmWidgetPage.findViewById(R.id.fl_widget_size_hide);
            View widgetView = lmWidgetPage.findViewById(R.id.fl_widget_widget);
            View controlView = lmWidgetPage.findViewById(R.id.fl_widget_control);
            View floatIcon = lmWidgetPage.findViewById(R.id.iv_widget_float);
            View widgetListPage = LayoutInflater.from(getContext()).inflate(R.layout.float_window_control_widget_chlid_widget_page, childContent, false);
            SlidingTabLayout slidingTabLayout = widgetListPage.findViewById(R.id.tab_layout);
            lmWidgetPager = widgetListPage.findViewById(R.id.view_pager);
            List<MaterialBean> categories = new ArrayList<>();
            MaterialUtils.loadCategories(categories);
            lmWidgetPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Uses the pager child at the selected index and tells it to selectVideos.
                    View view = lmWidgetPager.getChildAt(position);
                    if (view instanceof MaterialBindView) {
                        MaterialBindView bindView = (MaterialBindView) view;
                        bindView.selectVideos();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // One title per page, in the same order as the pages the adapter builds from the same
            // list.
            String[] tabTitles = new String[categories.size()];
            for (int i = 0; i < categories.size(); i++) {
                tabTitles[i] = categories.get(i).name;
            }
            lmWidgetPager.setAdapter(new PagerAdapter() {
                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }

                @Override
                public int getCount() {
                    return categories.size();
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    MaterialBean category = categories.get(position);
                    View page = createWidgetPage(container, category.getId(), true);
                    container.addView(page);
                    return page;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }
            });
            lmWidgetPager.setOffscreenPageLimit(categories.size());
            slidingTabLayout.setViewPager(lmWidgetPager, tabTitles);
            childContent.removeAllViews();
            childContent.addView(widgetListPage);
            View sizeAddView = lmWidgetPage.findViewById(R.id.fl_widget_size_add);
            View sizeReduceView = lmWidgetPage.findViewById(R.id.fl_widget_size_reduce);
            View controlPage = LayoutInflater.from(getContext()).inflate(R.layout.float_window_control_widget_lm_chlid_control_page, childContent, false);
            // The empty command makes sendMessage return at once, so the click only runs
            // resetPosition.
            bindClick(controlPage.findViewById(R.id.tv_widget_control_reset_position), "", () -> resetPosition());
            bindMoveTouch(controlPage.findViewById(R.id.tv_widget_control_move_left), controlPage.findViewById(R.id.fl_widget_control_move_left), 6, true);
            bindMoveTouch(controlPage.findViewById(R.id.tv_widget_control_move_right), controlPage.findViewById(R.id.fl_widget_control_move_right), 7, true);
            bindMoveTouch(controlPage.findViewById(R.id.tv_widget_control_move_top), controlPage.findViewById(R.id.fl_widget_control_move_top), 8, true);
            bindMoveTouch(controlPage.findViewById(R.id.tv_widget_control_move_bottom), controlPage.findViewById(R.id.fl_widget_control_move_bottom), 9, true);
            bindWidgetControl(controlPage.findViewById(R.id.iv_widget_control_top_left), 10, true);
            bindWidgetControl(controlPage.findViewById(R.id.iv_widget_control_top_right), 11, true);
            bindWidgetControl(controlPage.findViewById(R.id.iv_widget_control_bottom_left), 12, true);
            bindWidgetControl(controlPage.findViewById(R.id.iv_widget_control_bottom_right), 13, true);
            // The widget and control views act as a pair: the widget view starts selected,
            // choosing one deselects the other and swaps the child area, and tapping the one
            // already selected does nothing. The list view hides the size buttons while keeping
            // their space; the control view shows them again.
            LmWidgetPageSwitcher widgetSwitcher = new LmWidgetPageSwitcher(controlView, sizeView, sizeHideView, floatIcon, childContent, widgetListPage);
            bindSelectable(widgetView, true, widgetSwitcher);
            bindSelectable(controlView, false, () -> {
                widgetView.setSelected(false);
                sizeView.setVisibility(VISIBLE);
                sizeHideView.setVisibility(INVISIBLE);
                floatIcon.setVisibility(GONE);
                childContent.removeAllViews();
                childContent.addView(controlPage);
            });
            bindWidgetControl(sizeAddView, 4, true);
            bindWidgetControl(sizeReduceView, 5, true);
            View audioToggle = lmWidgetPage.findViewById(R.id.fl_widget_player);
            bindToggle(audioToggle, true, "client_bg_frontwidgets_off", "client_bg_frontwidgets_on");
        }
        contentLayout.addView(lmWidgetPage);
    }

    private void sendSelection(RemoteControlBean bean, int sourceType) {
        if (bean == null) {
            return;
        }
        // sourceType is set on the result of RemoteControlState.copyBean, so the adapter's bean keeps
        // its own value.
        RemoteControlBean newBean = RemoteControlState.copyBean(bean);
        newBean.sourceType = sourceType;
        NettyClientFacade.sendControl(JsonUtils.toJson(newBean));
    }

    /**
     * Next number for default names of local entries in the widget control list; every full notify
     * of widgetControlAdapter is preceded by a reset to 1, and convert raises it once per renamed
     * bean.
     */
    private int customNameCounter = 1;
    /**
     * Backs widgetControlAdapter directly, so changes only need a notify. It holds the chosen
     * plain widgets, and the entry with isSelect set is the target of plain sendControl calls.
     */
    private final List<RemoteControlBean> widgetList = new ArrayList<>();
    private BaseQuickAdapter<RemoteControlBean, WidgetControlViewHolder> widgetControlAdapter;
    /**
     * Null until the widget tab is first opened; the sync handlers check it, while clearWidgets
     * reads it unchecked and is only bound on that page, after the pager is set.
     */
    private ViewPager widgetPager;

    /**
     * Built like the lm page, but categories come from loadTypesWithDefault, pages are built in
     * plain mode, commands go to the selected widgetList entry, and there is no page-change
     * listener. The control page adds a horizontal list of the chosen widgets where a tap makes
     * one the target. Clear all sends its text command and then empties the local selection.
     */
    private void showWidgetPage() {
        if (widgetPage == null) {
            widgetPage = LayoutInflater.from(getContext()).inflate(R.layout.float_window_control_widget_page, contentLayout, false);
            FrameLayout childContent = widgetPage.findViewById(R.id.fl_widget_child_view_layout);
            View sizeView = widgetPage.findViewById(R.id.fl_widget_size);
            View sizeHideView = widgetPage.findViewById(R.id.fl_widget_size_hide);
            View widgetView = widgetPage.findViewById(R.id.fl_widget_widget);
            View controlView = widgetPage.findViewById(R.id.fl_widget_control);
            View floatIcon = widgetPage.findViewById(R.id.iv_widget_float);
            View widgetListPage = LayoutInflater.from(getContext()).inflate(R.layout.float_window_control_widget_chlid_widget_page, childContent, false);
            SlidingTabLayout slidingTabLayout = widgetListPage.findViewById(R.id.tab_layout);
            widgetPager = widgetListPage.findViewById(R.id.view_pager);
            List<MaterialBean> categories = new ArrayList<>();
            MaterialUtils.loadTypesWithDefault(categories);
            String[] tabTitles = new String[categories.size()];
            for (int i = 0; i < categories.size(); i++) {
                tabTitles[i] = categories.get(i).name;
            }
            widgetPager.setAdapter(new PagerAdapter() {
                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }

                @Override
                public int getCount() {
                    return categories.size();
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    MaterialBean category = categories.get(position);
                    View page = createWidgetPage(container, category.getId(), false);
                    container.addView(page);
                    return page;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }
            });
            widgetPager.setOffscreenPageLimit(categories.size());
            slidingTabLayout.setViewPager(widgetPager, tabTitles);
            childContent.removeAllViews();
            childContent.addView(widgetListPage);
            View sizeAddView = widgetPage.findViewById(R.id.fl_widget_size_add);
            View sizeReduceView = widgetPage.findViewById(R.id.fl_widget_size_reduce);
            View controlPage = LayoutInflater.from(getContext()).inflate(R.layout.float_window_control_widget_chlid_control_page, childContent, false);
            RecyclerView widgetControlRecycler = controlPage.findViewById(R.id.rv_widget_control);
            widgetControlRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            bindClick(controlPage.findViewById(R.id.tv_widget_control_reset_position), "", () -> resetWidgetPosition());
            bindMoveTouch(controlPage.findViewById(R.id.tv_widget_control_move_left), controlPage.findViewById(R.id.fl_widget_control_move_left), 6, false);
            bindMoveTouch(controlPage.findViewById(R.id.tv_widget_control_move_right), controlPage.findViewById(R.id.fl_widget_control_move_right), 7, false);
            bindMoveTouch(controlPage.findViewById(R.id.tv_widget_control_move_top), controlPage.findViewById(R.id.fl_widget_control_move_top), 8, false);
            bindMoveTouch(controlPage.findViewById(R.id.tv_widget_control_move_bottom), controlPage.findViewById(R.id.fl_widget_control_move_bottom), 9, false);
            bindWidgetControl(controlPage.findViewById(R.id.iv_widget_control_top_left), 10, false);
            bindWidgetControl(controlPage.findViewById(R.id.iv_widget_control_top_right), 11, false);
            bindWidgetControl(controlPage.findViewById(R.id.iv_widget_control_bottom_left), 12, false);
            bindWidgetControl(controlPage.findViewById(R.id.iv_widget_control_bottom_right), 13, false);
            widgetControlAdapter = new BaseQuickAdapter<RemoteControlBean, WidgetControlViewHolder>(R.layout.float_window_control_adapter_widget_control, widgetList) {
                // Makes the tapped entry the only selected one, which is what the plain
                // sendControl looks for; nothing is sent.
                private void selectOnly(RemoteControlBean bean, View v) {
                    for (RemoteControlBean item : getData()) {
                        item.isSelect = item.equals(bean);
                    }
                    notifyDataSetChanged();
                }

                @SuppressLint("SetTextI18n")
                @Override
                protected void convert(@NonNull WidgetControlViewHolder holder, RemoteControlBean bean) {
                    // Local beans with no name or exactly the default prefix get the prefix plus
                    // the counter, written into the bean so they keep it, and the counter then
                    // grows. Example: after a reset, two such beans bound in order get the
                    // suffixes 1 and 2. Local beans load from the save path, others straight from
                    // their preview url.
                    if (bean.isLocal()) {
                        if (TextUtils.isEmpty(bean.getName()) || bean.getName().equals("自定义")) {
                            bean.name = "自定义" + customNameCounter;
                            customNameCounter++;
                        }
                        ImageLoader.loadImageWithPlaceholder(holder.imageView, MediaUtils.getSavePath(MediaUtils.getFileName(bean.getPreviewUrl())), R.mipmap.float_window_widget_default_image, smallIconSize, smallIconSize);
                    } else {
                        ImageLoader.loadImageWithPlaceholder(holder.imageView, bean.getPreviewUrl(), R.mipmap.float_window_widget_default_image, smallIconSize, smallIconSize);
                    }
                    holder.flagView.setVisibility(bean.isSelect ? VISIBLE : GONE);
                    holder.nameView.setText(bean.getName());
                    holder.itemView.setOnClickListener(v -> selectOnly(bean, v));
                }
            };
            widgetControlRecycler.setAdapter(widgetControlAdapter);
            WidgetPageSwitcher widgetSwitcher = new WidgetPageSwitcher(controlView, sizeView, sizeHideView, floatIcon, childContent, widgetListPage);
            bindSelectable(widgetView, true, widgetSwitcher);
            bindSelectable(controlView, false, () -> {
                widgetView.setSelected(false);
                sizeView.setVisibility(VISIBLE);
                sizeHideView.setVisibility(INVISIBLE);
                floatIcon.setVisibility(GONE);
                childContent.removeAllViews();
                childContent.addView(controlPage);
            });
            bindWidgetControl(sizeAddView, 4, false);
            bindWidgetControl(sizeReduceView, 5, false);
            View clearAllView = widgetPage.findViewById(R.id.fl_widget_clear_all);
            bindClick(clearAllView, "client_widget_clear", () -> clearWidgets());
        }
        contentLayout.addView(widgetPage);
    }

    /**
     * Empties RemoteControlState's selected set, clears the selection on every widget page and
     * empties widgetList, then renumbers. bindClick sends the clear text before calling this, so
     * the text goes out before local state is cleared.
     */
    private void clearWidgets() {
        RemoteControlState.clearSelected();
        for (int i = 0; i < widgetPager.getChildCount(); i++) {
            View widgetView = widgetPager.getChildAt(i);
            if (widgetView instanceof MaterialBindView) {
                MaterialBindView bindView = (MaterialBindView) widgetView;
                bindView.clearSelection();
            }
        }
        widgetList.clear();

        if (widgetControlAdapter != null) {
            customNameCounter = 1;
            widgetControlAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each request is a RemoteControlSync carrying only the type, sent as an ack; the types used
     * match those handleSyncMessage switches on for incoming type 11 messages.
     */
    private void requestSync(int syncType) {
        NettyClientFacade.sendAck(JsonUtils.toJson(new RemoteControlSync(syncType)));
    }

    /**
     * sourceType 1 marks an lm widget and 0 a plain one. The fields are set on the result of
     * RemoteControlState.copyBean, not on bean.
     */
    private void sendWidgetCommand(RemoteControlBean bean, boolean isLmWidget, int command) {
        // Vibrates before sending, so each command that finds a target gives feedback.
        RemoteControlState.vibrate();
        RemoteControlBean newBean = RemoteControlState.copyBean(bean);
        newBean.sourceType = isLmWidget ? 1 : 0;
        newBean.control = command;
        NettyClientFacade.sendControl(JsonUtils.toJson(newBean));
    }

    private void resetWidgetPosition() {
        sendControl(3, false);
    }

    /**
     * Tap tolerance of at most 10 px on both axes. Example: start (100, 200) and end (108, 191) is
     * near; end (111, 200) is not.
     */
    private boolean isNearPoint(float x, float y, float fz_x, float fz_y) {
        return Math.abs(fz_x - x) <= 10 && Math.abs(fz_y - y) <= 10;
    }

    /**
     * bindSwitch takes offMsg first but hands onMsg first to onSwitchChanged; a switch turned on
     * sends onMsg. handleMenuMessage avoids this listener by using setCheckedNoEvent.
     */
    private void bindSwitch(SwitchButton toggle, String offMsg, String onMsg) {
        toggle.setOnCheckedChangeListener((v, isChecked) -> onSwitchChanged(onMsg, offMsg, v, isChecked));
    }

    private void onSwitchChanged(String onMsg, String offMsg, CompoundButton v, boolean isChecked) {
        sendMessage(isChecked ? onMsg : offMsg);
    }

    /**
     * Clicks go through onTabClick, which ignores the tab already selected.
     */
    private void bindTab(View tabView, Runnable onSwitch) {
        tabView.setOnClickListener(v -> onTabClick(onSwitch, v));
    }

    private boolean onLongSend(String command, View view) {
        return startRepeatSend(view, command);
    }

    /**
     * defaultOn only sets the starting look; nothing is sent until the first click.
     */
    private void bindToggle(View toggleView, boolean defaultOn, String offMsg, String onMsg) {
        bindToggleWithAction(toggleView, defaultOn, offMsg, onMsg, null);
    }

    private void bindToggleWithAction(View toggleView, boolean defaultOn, String offMsg, String onMsg, Runnable extraAction) {
        toggleView.setSelected(defaultOn);
        toggleView.setOnClickListener(view -> toggleWithMessage(onMsg, offMsg, extraAction, view));
    }

    /**
     * The starting state is set without sending; onOptionClick ignores taps on the option already
     * selected.
     */
    private void bindMultiOption(View optionView, boolean defaultSelected, String command, Runnable extraAction) {
        optionView.setSelected(defaultSelected);
        optionView.setOnClickListener(view -> onOptionClick(command, extraAction, view));
    }

    /**
     * Ignoring the current tab also keeps its page from being added a second time. Otherwise every
     * tab is cleared together with the content, this tab is selected and then its page is added.
     */
    private void onTabClick(Runnable onSwitch, View view) {
        if (view.isSelected()) {
            return;
        }
        clearTabSelection();
        view.setSelected(true);
        if (onSwitch != null) {
            onSwitch.run();
        }
    }

    private void onSendOnly(String command, View v) {
        sendMessage(command);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchLongPress(View target, View background, String command) {
        target.setOnTouchListener((view, event) -> handleLongPressTouch(background, command, view, event));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindDragTouch() {
        // Only the title bar drags the expanded panel; the icon has its own handler that also
        // detects taps.
        titleView.setOnTouchListener(this::onDragTouch);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindSmallTouch() {
        smallIconView.setOnTouchListener(this::onSmallIconTouch);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindMoveTouch(View moveTarget, View background, int command, boolean isLmWidget) {
        moveTarget.setOnTouchListener((view, event) -> handleWidgetTouch(background, command, isLmWidget, view, event));
    }

    /**
     * Selection is one-way here: a tap on a selected view does nothing, and the action must
     * deselect the partner view.
     */
    private void bindSelectable(View target, boolean defaultSelected, Runnable action) {
        target.setSelected(defaultSelected);
        target.setOnClickListener(view -> {
            if (view.isSelected()) {
                return;
            }
            view.setSelected(true);
            if (action != null) {
                action.run();
            }
        });
    }

    /**
     * Sends the command first and then runs the action; an empty command skips straight to the
     * action.
     */
    private void bindClick(View target, String command, Runnable action) {
        target.setOnClickListener(view -> onSendClick(command, action, view));
    }

    /**
     * A tap sends once; a long click starts the repeat of up to 20 sends at 100 ms spacing while
     * the view stays pressed.
     */
    private void bindWidgetControl(View target, int command, boolean isLmWidget) {
        target.setOnClickListener(view -> onWidgetClick(command, isLmWidget, view));
        target.setOnLongClickListener(view -> onWidgetLongClick(command, isLmWidget, view));
    }

    private void onSendClick(String command, Runnable extraAction, View view) {
        sendMessage(command);
        if (extraAction != null) {
            extraAction.run();
        }
    }

    private void bindClickSend(View target, String command) {
        bindSendAction(target, command, false);
    }

    /**
     * Asks for types 1, 2, 4 and 5, the ones whose handlers fill the widget cache, the chosen
     * widgets, the chosen lm widget and the background groups.
     */
    private void requestInitialSync() {
        requestSync(1);
        requestSync(2);
        requestSync(4);
        requestSync(5);
    }

    /**
     * A click sends once; with supportLongPress, a long click starts the repeat on the clicked
     * view itself, and because onLongSend returns true the release after a long click does not
     * also fire the click.
     */
    private void bindSendAction(View target, String command, boolean supportLongPress) {
        target.setOnClickListener(v -> onSendOnly(command, v));
        if (supportLongPress) {
            target.setOnLongClickListener(view -> onLongSend(command, view));
        }
    }

    /**
     * Refills the shared group list in place, forgets every remembered image index and marks the
     * first group selected; an empty sync leaves no groups. The notify makes the selected group
     * rebind and reload the image and ad lists.
     */
    private void updateAllBgGroups(RemoteControlSync sync) {
        LogUtil.logInfoWithTag("fangzhi", "updateAllBgGroups : " + sync.getList().size());
        List<RemoteControlBean> bgGroups = RemoteControlState.pendingBeans;
        bgGroups.clear();
        bgIndexMap.clear();
        if (sync.getList().size() > 0) {
            bgGroups.addAll(sync.getList());
            bgGroups.get(0).isSelect = true;
        }
        if (groupAdapter != null) {
            groupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps an image's cId to the index it last had when bound as selected; the group list reads it
     * back with the group's sId. The constructor and each type 5 sync clear it.
     */
    public final Map<String, Integer> bgIndexMap = new HashMap<>();

    /**
     * Requests a file at most once per url while the static list holds it; the check here uses
     * getUrl, while the adapters' missing-file test uses getPreviewUrl. A null bean is ignored.
     */
    private void recordBgUrl(RemoteControlBean bean) {
        if (bean == null) {
            return;
        }
        if (!loadedUrls.contains(bean.getUrl())) {
            loadedUrls.add(bean.getUrl());
            NettyClientFacade.sendRemoteControl(RemoteControlState.copyBean(bean));
        }
    }

    /**
     * Only removes the message callback; the window stays added.
     */
    public void disconnect() {
        NettyClientFacade.clearMessageCallback();
    }

    private void hideToast() {
        toastView.setVisibility(GONE);
    }


    /**
     * Null or empty commands return before the vibration, which is how the reset buttons' empty
     * commands are dropped. It runs on the caller's thread, including the pool thread of
     * repeatSendLoop.
     */
    public void sendMessage(String command) {
        //发送指令
        LogUtil.logInfoWithTag("fangzhi", "sendMsg : " + command);

        if (TextUtils.isEmpty(command)) {
            return;
        }
        RemoteControlState.vibrate();
        NettyClientFacade.sendText(command);
    }


    /**
     * The overlay type depends on the API level: TYPE_APPLICATION_OVERLAY from Android O,
     * TYPE_SYSTEM_ALERT before it. FLAG_NOT_FOCUSABLE leaves key focus with the windows behind,
     * and FLAG_NOT_TOUCH_MODAL passes touches outside the window to them. START and TOP gravity
     * make x and y offsets from the top-left corner, which the drag and edge-slide code relies on.
     * The window opens expanded.
     */
    private void initWindow() {
        this.windowManager = (WindowManager) MyApp.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        RemoteControlState.removeOverlay(false);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.packageName = MyApp.getAppContext().getPackageName();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        windowManager.addView(FloatWindowControl.this, layoutParams);
        showExpanded();
    }

    /**
     * Inflates straight into this view and hides the scale view. The person tab is marked selected
     * and its page added directly, not through onTabClick.
     */
    private void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.float_window_control_home_view, this, true);
        expandedLayout = rootView.findViewById(R.id.fl_float_window_expansion_layout);
        smallIconView = rootView.findViewById(R.id.iv_float_window_remote_control_small);
        titleView = rootView.findViewById(R.id.iv_float_window_title);
        View scaleView = rootView.findViewById(R.id.iv_float_window_scale);
        scaleView.setVisibility(GONE);
        toastView = rootView.findViewById(R.id.tv_float_window_toast);

        View backView = rootView.findViewById(R.id.iv_float_window_back);
        backView.setOnClickListener(this::onBackClick);
        View minimizeView = rootView.findViewById(R.id.iv_float_window_minimize);
        minimizeView.setOnClickListener(this::onMinimizeClick);

        bindSmallTouch();
        bindDragTouch();

        menuSwitch = rootView.findViewById(R.id.sb_home_menu);
        cutoutSwitch = rootView.findViewById(R.id.sb_home_cutout);
        cameraSwitch = rootView.findViewById(R.id.sb_home_camera);

        tabPerson = rootView.findViewById(R.id.fl_home_tab_person);
        tabScene = rootView.findViewById(R.id.fl_home_tab_scene);
        tabAudio = rootView.findViewById(R.id.fl_home_tab_audio);
        tabWidget = rootView.findViewById(R.id.fl_home_tab_widget);
        tabLmWidget = rootView.findViewById(R.id.fl_home_tab_lm_widget);
        tabMulti = rootView.findViewById(R.id.fl_home_tab_multi);
        contentLayout = rootView.findViewById(R.id.float_window_control_fragment_layout);

        bindTab(tabPerson, this::showPersonPage);
        bindTab(tabScene, this::showScenePage);
        bindTab(tabAudio, this::showAudioPage);
        bindTab(tabWidget, this::showWidgetPage);
        bindTab(tabLmWidget, this::showLmWidgetPage);
        bindTab(tabMulti, this::showMultiPage);

        bindSwitch(menuSwitch, "client_hidemenu_off", "client_hidemenu_on");
        bindSwitch(cutoutSwitch, "client_green_off", "client_green_on");
        bindSwitch(cameraSwitch, "client_usefront_off", "client_usefront_on");

        tabPerson.setSelected(true);
        showPersonPage();
    }

    /**
     * The screen width is read once here and used by moveWindowToEdge, showExpanded and
     * showCollapsed; it is not read again later. The two material fetches pass null callbacks.
     */
    private void initState(Context context) {
        screenWidth = ScreenUtils.getScreenWidth();
        statusBarHeight = StatusBarHelper.getStatusBarHeight(context);

        initViews(context);
        RemoteControlState.clearSelected();

        MaterialUtils.fetchMaterialsByType("guajian", null);
        MaterialUtils.fetchMaterialsByType("LMTUOZHAN", null);
    }

    private TextView toastView;

    /**
     * Looks up the image and flag views by id once per holder; every item layout used with it must
     * contain both ids.
     */
    private static class ItemViewHolder extends BaseViewHolder {

        public final ImageView imageView;
        public final ImageView flagView;


        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_item_image);
            flagView = itemView.findViewById(R.id.iv_item_flag);
        }
    }

    /**
     * Adds the name view, so the widget control item layout must also contain tv_item_name.
     */
    private static class WidgetControlViewHolder extends ItemViewHolder {


        private final TextView nameView;

        public WidgetControlViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_item_name);
        }

    }

    /**
     * Select type and local data type follow the page: lm pages use 0 and 0; plain id "0" uses 1
     * and 0, "73" uses 0 and 0, "75" uses 2 and -1, any other id 1 and -1. onItemSelected sends
     * command 2 and onItemDeselected sends 1. An lm page then clears selectedLmWidget on
     * onItemSelected and sets it on onItemDeselected; a plain page removes the bean from
     * widgetList or adds it.
     */
    private View createWidgetPage(ViewGroup container, String widgetId, boolean isLmWidget) {
        MaterialBindView materialBindView = new MaterialBindView(container.getContext());
        if (isLmWidget) {
            materialBindView.setSelectType(0);
            materialBindView.setAddLocalDataType(0);
        } else {
            if ("0".equals(widgetId)) {
                materialBindView.setSelectType(1);
                materialBindView.setAddLocalDataType(0);
            } else {
                if ("73".equals(widgetId)) {
                    materialBindView.setSelectType(0);
                    materialBindView.setAddLocalDataType(0);
                } else {
                    if ("75".equals(widgetId)) {
                        materialBindView.setSelectType(2);
                    } else {
                        materialBindView.setSelectType(1);
                    }
                    materialBindView.setAddLocalDataType(-1);
                }

            }
        }
        materialBindView.updateData(widgetId, new MaterialBindView.MaterialSelectListener() {

            @Override
            public void onItemSelected(RemoteControlBean bean) {
                sendWidgetCommand(bean, isLmWidget, 2);
                if (isLmWidget) {
                    selectedLmWidget = null;
                } else {
                    updateWidgetSelection(bean, false);
                }
            }

            @Override
            public void onItemDeselected(RemoteControlBean bean) {
                sendWidgetCommand(bean, isLmWidget, 1);
                if (isLmWidget) {
                    selectedLmWidget = bean;
                } else {
                    updateWidgetSelection(bean, true);
                }
            }
        });
        return materialBindView;
    }

    /**
     * A tap on the option already selected does nothing; otherwise it selects, sends and then runs
     * the action that clears its partner.
     */
    private void onOptionClick(String command, Runnable extraAction, View view) {
        if (view.isSelected()) {
            return;
        }
        view.setSelected(true);
        sendMessage(command);
        if (extraAction != null) {
            extraAction.run();
        }
    }


    /**
     * Shows the widget list in the child area: deselects the view passed as controlView, kept in
     * the field named widgetView, makes the size buttons INVISIBLE so they keep their space, and
     * shows sizeHideView and the float icon.
     */
    private class LmWidgetPageSwitcher implements Runnable {

        private final View widgetView;
        private final View sizeView;
        private final View sizeHideView;
        private final View widgetListPage;
        private final FrameLayout childContent;
        private final View floatIcon;

        public LmWidgetPageSwitcher(View controlView, View sizeView, View sizeHideView, View floatIcon, FrameLayout childContent, View widgetListPage) {
            this.widgetView = controlView;
            this.floatIcon = floatIcon;
            this.sizeView = sizeView;
            this.sizeHideView = sizeHideView;
            this.childContent = childContent;
            this.widgetListPage = widgetListPage;
        }

        @Override
        public void run() {
            widgetView.setSelected(false);
            sizeView.setVisibility(INVISIBLE);
            sizeHideView.setVisibility(VISIBLE);
            floatIcon.setVisibility(VISIBLE);
            childContent.removeAllViews();
            childContent.addView(widgetListPage);
        }

    }

    /**
     * Same steps as LmWidgetPageSwitcher, used by the plain widget page.
     */
    private class WidgetPageSwitcher implements Runnable {

        private final View widgetView;
        private final View sizeView;
        private final View sizeHideView;
        private final View widgetListPage;
        private final FrameLayout childContent;
        private final View floatIcon;

        public WidgetPageSwitcher(View controlView, View sizeView, View sizeHideView, View floatIcon, FrameLayout childContent, View widgetListPage) {
            this.widgetView = controlView;
            this.floatIcon = floatIcon;
            this.sizeView = sizeView;
            this.sizeHideView = sizeHideView;
            this.childContent = childContent;
            this.widgetListPage = widgetListPage;
        }

        @Override
        public void run() {
            widgetView.setSelected(false);
            sizeView.setVisibility(INVISIBLE);
            sizeHideView.setVisibility(VISIBLE);
            floatIcon.setVisibility(VISIBLE);
            childContent.removeAllViews();
            childContent.addView(widgetListPage);
        }

    }

    /**
     * Does nothing before initViews has set toastView; each call shows the text and schedules its
     * own hideToast 2000 ms later on the toast view.
     */
    public void showToastMessage(String message) {
        if (toastView == null) {
            return;
        }
        toastView.setVisibility(VISIBLE);
        toastView.setText(message);
        toastView.postDelayed(() -> hideToast(), 2000);
    }


}
