/*
 * Keeps the live screen's background state and decides which stored background is shown. The state
 * is a singleton holding per-group lists loaded from SQLite (mBgLists, in load order in
 * mGroupsIds) and a per-group cursor (mBgIndexs), alongside static current-group and
 * current-background fields that other classes read. Swipes, remote-control commands, direct picks
 * and a one-shot auto-switch timer only move the cursor or the group id, then checkMaterial
 * resolves the entity and changeBg hands it to the listener and syncs remote clients, with a 2000
 * ms lock against rapid repeats. saveRecordBg copies the current background with its layers, ads,
 * motion paths and sport, phantom and color bindings into a record (template) entry. The static
 * bind/unbind helpers store those bindings as database rows for record backgrounds and in single
 * in-memory caches for ordinary ones.
 */
package com.elbetra.assistants.ui.live.model;

import android.graphics.RectF;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.RefreshGroupDataBean;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgBindLayerEntity;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.model.sq.enity.ColorEntity;
import com.elbetra.assistants.model.sq.enity.ColorLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.LayerAnimEntity;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.PhantomEntity;
import com.elbetra.assistants.model.sq.enity.PhantomLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.model.sq.enity.SportEntity;
import com.elbetra.assistants.model.sq.enity.SportLinkBgEntity;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.live.ad.LiveAdView;
import com.elbetra.assistants.ui.live.color.ColorModel;
import com.elbetra.assistants.ui.live.path.AnimPathCurRectBean;
import com.elbetra.assistants.ui.live.path.LiveAnimPathSettingView;
import com.elbetra.assistants.ui.live.phantom.PhantomModel;
import com.elbetra.assistants.ui.live.sport.SportModel;
import com.elbetra.assistants.ui.live.view.ILiveLayerDataCallBack;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.RxSchedulers;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.zenbetix.netty.chat.model.RemoteControlBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * Lazily created singleton; most navigation methods assume update has already filled mBgLists for
 * the current enter type.
 */
public class LiveBgModel {

    //名字
    public static final String DEFAULT_BG_NAME = "lm_default_bg.png";
    /**
     * Asset name that initDefaultBgFile copies out to disk, so the built-in default background is
     * this video file.
     */
    public static final String DEFAULT_BG_NAME1 = "lm_default_video.mp4";
    /**
     * Id given to the in-memory default background; isDefaultBg compares against it and
     * saveRecordBg uses it to skip the database lookup.
     */
    public static final String DEFAULT_BG_ID = "lm_group_default_id";//默认背景Id
    public static final String DEFAULT_BG_PARENT_ID = "lm_group_default_parent_id";//默认背景父Id
    /**
     * Marker written into the shared sport cache by addSport when the current background is not a
     * record.
     */
    public static final String NOR_BG_LINK_SORT_ID = "nor_bg_link_sort_id";//缓存对 普通背景 运镜信息

    /**
     * Slide codes dispatched by onSlide to preGroup, nextGroup, pre and next respectively.
     */
    public static final int SLIDE_PRE_GROUP = 1;
    public static final int SLIDE_NEXT_GROUP = 2;
    public static final int SLIDE_PRE_BG = 3;
    public static final int SLIDE_NEXT_BG = 4;


    /**
     * Auto-switch modes compared with LiveModel.getBgAutoSwitch(): CLOSE stops createTimer from
     * arming, NEXT is the only mode isLoopChangeNextBg accepts.
     */
    public static final int AUTO_SWITCH_CLOSE = 0;
    public static final int AUTO_SWITCH_NEXT = 1;

    /**
     * Preference key for curGroupBgIndex, written in onDestroy and read back by refresh when no
     * group id is set.
     */
    private static final String KEY_BG_INDEX = "key_bg_index";
    /**
     * Preference key read by getGroupId.
     */
    private static final String KEY_GROUP_ID = "key_group_id";


    /**
     * Cleared in onDestroy, so the next getModel call builds a fresh model with empty lists and a
     * new timer.
     */
    public static LiveBgModel bgModel = null;
    //当前背景分类ID
    public static String curGroupId = "";
    //当前背景
    private static String curBgId = "";
    /**
     * Static, so it outlives onDestroy; getCurBg falls back to the default background only while
     * this is null.
     */
    private static BgEntity curBgData = new BgEntity();
    //禁止多次刷新背景出发界面变化
    private static final AtomicBoolean isLoadBg = new AtomicBoolean();
    /**
     * Re-entry guard for update; setGroupId also clears it so a reload is never blocked by a stale
     * flag.
     */
    private static final AtomicBoolean isUpdate = new AtomicBoolean();
    //原始背景
    private boolean isOriginalBg;
    //当前背景下标
    private int curGroupBgIndex = 0;
    /**
     * Passed to the listener with each change to say whether the group changed; each navigation
     * path sets it before calling checkMaterial or changeBg.
     */
    private boolean isSwitchGroup;
    /**
     * Set by onPause and cleared by onResume or onDestroy; only onAutoSwitchBg reads it.
     */
    private boolean isPause = false;
    /**
     * Time of the last completed changeBg, used for the 2000 ms lock in changeBg and
     * checkMaterial.
     */
    private long changeBgTime = 0;
    //普通背景url,关联的属性信息
    public static SportLinkBgEntity mNorBgLinkSportEntity = new SportLinkBgEntity();
    //默认背景数据
    private static BgEntity sDefaultBg = null;
    /**
     * When a group's stored index is null, checkMaterial starts at the last item if this is true
     * and the first if false; pre sets it, next clears it.
     */
    private boolean isPreLoopBg = false;
    /**
     * While true the auto-switch timer is disposed and onAutoSwitchBg does nothing.
     */
    private boolean isShowAnimPathView = false;
    //监听背景更改的接口
    private MaterialChangeListener materialChangeListener;
    //图层数据回调
    private ILiveLayerDataCallBack mLiveLayerDataCallBack;
    //每个分组当前预览的背景下标
    public Map<String, Integer> mBgIndexs = new HashMap<>();
    //所有组的预览组件列表
    public ConcurrentSkipListMap<String, List<BgEntity>> mBgLists = new ConcurrentSkipListMap<>();
    //per - cur - next, group
    private final ArrayList<String> mGroupsIds = new ArrayList<>();
    /**
     * The single pending auto-switch timer; createTimer disposes it before arming a new one so two
     * switches never queue up.
     */
    private Disposable disposable;

    //====================================================起始分割线====================================================
    private LiveBgModel() {
        // Arms the auto-switch timer as soon as the singleton exists, using whatever toggle config
        // LiveModel holds then.
        createTimer();
    }

    /**
     * Lazy construction on first call; not locked, so callers are expected to reach it from one
     * thread.
     */
    public static LiveBgModel getModel() {
        if (bgModel == null) {
            bgModel = new LiveBgModel();
        }
        return bgModel;
    }

    /**
     * Empties the in-memory sport binding that ordinary backgrounds share.
     */
    public static void clearCacheSportLinkBgEntity() {
        mNorBgLinkSportEntity.clear();
    }

    /**
     * Resets the static selection for a new group: the cached background id and default entity are
     * dropped and both guards cleared, so the next changeBg and update run immediately. Enter type
     * is -1 for an empty id, 1 for record groups and 0 otherwise, and update loads groups by that
     * type.
     */
    public static void setGroupId(String groupId, boolean isRecordEnter) {
        curGroupId = groupId;
        curBgId = "";
        sDefaultBg = null;
        isLoadBg.set(false);
        isUpdate.set(false);
        if (TextUtils.isEmpty(groupId)) {
            LiveModel.setEnterType(-1);
            // sDefaultBg was nulled just above, so this rebuilds the default entity (and restores
            // its file if missing).
            curBgData = getDefaultBg();
            // getModel may construct the singleton here if none exists yet.
            LiveBgModel.getModel().isPause = false;
        } else {
            if (isRecordEnter) {
                LiveModel.setEnterType(1);
            } else {
                LiveModel.setEnterType(0);
            }
        }
        LogUtils.i("setGroupId " + groupId + " : " + isRecordEnter);
    }

    public static boolean isLoadBg() {
        return isLoadBg.get();
    }

    /**
     * Lets other classes open or close the changeBg lock directly, for example once their own
     * loading finishes.
     */
    public static void setLoadBg(boolean isLoad) {
        isLoadBg.set(isLoad);
    }

    /**
     * 设置自动切换数据
     *
     * @param autoSwitchTime
     */
    public void setAutoSwitchTime(int autoSwitchTime) {
        // Stores the interval first, because createTimer reads it back from the toggle config when
        // re-arming.
        LiveModel.getToggleConfig().setBgAutoSwitchTime(autoSwitchTime);
        createTimer();
        LogUtils.i("setAutoSwitchTime : " + autoSwitchTime);
    }

    /**
     * 设置自动切换数据
     *
     * @param autoSwitchType
     */
    public void setAutoSwitchType(int autoSwitchType) {
        // The mode is read inside createTimer from LiveModel.getBgAutoSwitch(), so restarting the
        // timer is what applies a changed mode.
        createTimer();
        LogUtils.i("setAutoSwitchType : " + autoSwitchType);
    }

    /**
     * Arms a one-shot timer, not a periodic one. With an interval of 10, onAutoSwitchBg runs 10 s
     * later on an io thread; next then goes through checkMaterial and changeBg, which re-arm it,
     * so switching keeps repeating while the background is a picture.
     */
    public void createTimer() {
        if (disposable != null) disposable.dispose();
        // With auto switch closed the old timer is already disposed, so returning here leaves
        // nothing pending.
        if (LiveModel.getBgAutoSwitch() == AUTO_SWITCH_CLOSE) return;
        int autoSwitchTime = LiveModel.getToggleConfig().getBgAutoSwitchTime();
        disposable = Observable.timer(autoSwitchTime, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_io())
                .doOnComplete(() -> {
                    // Video backgrounds are never switched by the timer; curBgData is read when
                    // the timer fires, not when it was armed.
                    if (curBgData != null && curBgData.isVideo()) return;
                    if (curBgData != null) {
                        onAutoSwitchBg();
                    }
                }).subscribe();
    }

    public void setListener(MaterialChangeListener materialChangeListener) {
        LogUtils.i("setListener:" + materialChangeListener);
        this.materialChangeListener = materialChangeListener;
    }

    /**
     * Handles group-level remote commands: 26 saves the current background into a group (new or
     * existing), 27 moves to a given background.
     */
    public void onRemoteControlGroup(RemoteControlBean bean) {
        LogUtils.i("onRemoteControlGroup:" + bean);
        if (bean == null) return;
        switch (bean.control) {
            // 切换组
            case 26:
                String id = bean.getsId();
                // No group id means a brand new group named by the command, then the group list is
                // pushed back to remote clients.
                if (TextUtils.isEmpty(id)) {
                    saveRecordBg(BgEntity.createEmptyBgEntity(bean.name), true);
                    RemoteControlHelper.syncGroupData(true);
                    break;
                }
                // An existing group with members uses its first entry as the carrier of the
                // group's id, order and name for saveRecordBg.
                List<BgEntity> list = SQLiteModel.getInstance().getBgsFromGroupId(id);
                if (list.size() > 0) {
                    saveRecordBg(list.get(0), true);
                } else {
                    // An existing but empty group gets a blank entity carrying that group id and a
                    // fresh timestamp as its group order.
                    BgEntity entity = BgEntity.createEmptyBgEntity(bean.name);
                    entity.groupId = id;
                    entity.groupSelectIndex = System.currentTimeMillis();
                    saveRecordBg(entity, true);
                }
                break;
            case 27:
                // When switching group should also change the background, the target is shown;
                // otherwise only the group's background list is synced to remote clients.
                if (LiveModel.getToggleConfig().isSwitchBgGroupChangeBg) {
                    switchToRemoteBg(bean);
                    break;
                }
                RemoteControlHelper.syncCurBgsData(bean.getsId(), bean.isMuBan());
                break;
        }
    }

    /**
     * Returns true when the super-VIP check for feature 1 refuses the action; every caller stops
     * on true.
     */
    public boolean checkVip() {
        return LiveVipDialogModel.INSTANCE.checkSuperVip(1);
    }

    /**
     * Shows a background picked directly. Lists are reloaded only when none are cached or when the
     * pick crosses between record and non-record backgrounds, since update loads groups for only
     * one enter type at a time.
     */
    public void onChangeBg(BgEntity bean) {
        if (bean == null) return;
        // A rejected record background changes nothing, so the group stays with curBgData.
        if (bean.isRecord && checkVip()) return;
        isSwitchGroup = false;
        // Same group: the cached lists stay unless they are empty.
        if (bean.getGroupId().equals(curGroupId)) {
            if (mBgLists.isEmpty()) {
                setGroupId(curGroupId, bean.isRecord);
                update(false, bean.isRecord);
            }
        } else {
            isSwitchGroup = true;
            curGroupId = bean.getGroupId();
            // Crossing between record and ordinary backgrounds needs setGroupId to flip the enter
            // type before update reloads.
            if (curBgData == null || curBgData.isRecord != bean.isRecord) {
                setGroupId(curGroupId, bean.isRecord);
                update(false, bean.isRecord);
            } else if (mBgLists.isEmpty()) {
                setGroupId(curGroupId, bean.isRecord);
                update(false, bean.isRecord);
            }
        }
        curBgData = bean;
        List<BgEntity> materials = mBgLists.get(curGroupId);
        if (materials != null) {
            // Locates the pick in its group's list so later next/pre steps count from it; an id
            // not found falls back to position 0.
            int index = 0;
            for (int i = 0; i < materials.size(); i++) {
                if (bean.getBackgroundId().equals(materials.get(i).getBackgroundId())) {
                    index = i;
                    break;
                }
            }
            mBgIndexs.put(curGroupId, index);
        } else {
            // Group not cached: the stored cursor is kept (0 if none), so next/pre resume from
            // there once the list loads.
            Integer integer = mBgIndexs.get(curGroupId);
            curGroupBgIndex = integer == null ? 0 : integer;
            mBgIndexs.put(curGroupId, curGroupBgIndex);
        }
        // Goes straight to changeBg, bypassing checkMaterial, so the VIP check on record items and
        // the cursor wrap are not repeated.
        changeBg();

        // Videos report a playing state to remote control and get no timer; pictures report not
        // playing and re-arm auto switch.
        if (curBgData.isVideo()) {
            LiveModel.setRemoteControlBgPlayState(curBgData.isVideo());
        } else {
            LiveModel.setRemoteControlBgPlayState(false);
            createTimer();
        }
    }

    /**
     * Control 26 saves the current background through saveRecordBg with a blank entity and
     * isCreate false; any other code switches to the named background.
     */
    public void onChangeBg(RemoteControlBean bean) {
        if (bean == null) return;
        LogUtils.i("onRemoteControlBg : " + bean);
        if (bean.control == 26) {
            saveRecordBg(new BgEntity(), false);
        } else {
            switchToRemoteBg(bean);
        }
    }

    /**
     * Moves to the background a remote command names, by group id (getcId) and background id
     * (getsId). An id absent from the list falls back to position 0.
     */
    private void switchToRemoteBg(RemoteControlBean bean) {
        curGroupId = bean.getcId();
        List<BgEntity> materials = mBgLists.get(curGroupId);
        // Group already cached: only the cursor moves, and isSwitchGroup false tells the listener
        // the group did not change.
        if (materials != null) {
            int index = 0;
            for (int i = 0; i < materials.size(); i++) {
                if (bean.getsId().equals(materials.get(i).getBackgroundId())) {
                    index = i;
                    break;
                }
            }
            isSwitchGroup = false;
            mBgIndexs.put(curGroupId, index);
            checkMaterial();
        } else {
            // Compares the enter type before and after setGroupId to learn whether the target
            // group belongs to the set of groups already loaded.
            int enterType = LiveModel.getEnterType();
            List<BgEntity> bgEntities = SQLiteModel.getInstance().getBgsFromGroupId(curGroupId);
            if (bgEntities.size() > 0) {
                setGroupId(curGroupId, bgEntities.get(0).isRecord);
            }
            int newEnterType = LiveModel.getEnterType();
            // Same enter type: this group's list is simply added to the cache and to the end of
            // the group order.
            if (enterType == newEnterType) {
                mBgLists.put(curGroupId, bgEntities);
                if (!mGroupsIds.contains(curGroupId)) {
                    mGroupsIds.add(curGroupId);
                }
                int index = 0;
                for (int i = 0; i < bgEntities.size(); i++) {
                    if (bean.getsId().equals(bgEntities.get(i).getBackgroundId())) {
                        index = i;
                        break;
                    }
                }
                isSwitchGroup = true;
                mBgIndexs.put(curGroupId, index);
                checkMaterial();
            } else {
                // Enter type changed, so all lists are reloaded for the new type; the target group
                // may be absent there (hidden or empty), and the index stays 0.
                update(false, false);
                List<BgEntity> rebuiltBgEntities = mBgLists.get(curGroupId);
                int index = 0;
                if (rebuiltBgEntities != null && rebuiltBgEntities.size() > 0) {
                    for (int i = 0; i < rebuiltBgEntities.size(); i++) {
                        if (bean.getsId().equals(rebuiltBgEntities.get(i).getBackgroundId())) {
                            index = i;
                            break;
                        }
                    }
                }
                isSwitchGroup = true;
                mBgIndexs.put(curGroupId, index);
                checkMaterial();
            }
        }
    }

    /**
     * Saves the current background as a record (template): either a new entry in a given group, a
     * new group, or an overwrite of the current record. Its layers, ads, motion paths and sport,
     * phantom and color bindings are stored under the saved background id, then the cache is
     * updated and a refresh event is posted.
     */
    public void saveRecordBg(BgEntity group, boolean isCreate) {
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(1)) return;
        BgEntity curBg;
        // The default background has no database row, so its in-memory entity is the source.
        if (getCurBgId().equals(DEFAULT_BG_ID)) {
            curBg = getDefaultBg();
        } else {
            curBg = SQLiteModel.getInstance().getBackgroundBean(getCurBgId());
            if (curBg == null || group == null) {
                LiveModel.showToast("数据保存失败");
                return;
            }
        }
        // A record whose author disallows edits cannot be saved again; the toast is posted to the
        // main handler because this may run off the UI thread.
        if (curBg.isRecord && !curBg.isEdit()) {
            MyApp.pHandler.post(() -> LiveModel.showToast("当前模板原作者不允许二创"));
            return;
        }
        BgEntity bean;
        boolean isCurData = false;
        // Empty group with isCreate, or a non-record source: a new group and background are made
        // with timestamp ids. Otherwise the current record is overwritten in place and isCurData
        // marks that case.
        if (group.isEmptyBg()) {
            if (isCreate || !curBg.isRecord) {
                bean = curBg.copy();
                bean.backgroundId = String.valueOf(System.currentTimeMillis());
                bean.groupId = String.valueOf(System.currentTimeMillis());
                bean.groupSelectIndex = System.currentTimeMillis();
                bean.groupSelectIndex = System.currentTimeMillis();
                bean.groupName = group.getGroupName();
            } else {
                bean = curBg;
                isCurData = true;
            }
        } else {
            // Target is an existing group: new background id, but group id, group order and name
            // come from the group entity.
            bean = curBg.copy();
            bean.backgroundId = String.valueOf(System.currentTimeMillis());
            bean.groupId = group.getGroupId();
            bean.selectIndex = System.currentTimeMillis();
            bean.groupSelectIndex = group.getGroupSelectIndex();
            bean.groupName = group.getGroupName();
        }
        // Every saved entry becomes a record and takes the module type of the background currently
        // shown.
        bean.isRecord = true;
        bean.moduleType = getCurBg().moduleType;
        String saveBgId = bean.getBackgroundId();//模板ID
        boolean isHasFont = false;
        // Only editable entries carry attached data; the layer list in the entity is emptied
        // because layers live as separate bound rows.
        if (bean.isEdit()) {
            List<LayerEntity> layers = new ArrayList<>();
            if (mLiveLayerDataCallBack != null) layers.addAll(mLiveLayerDataCallBack.getLayers());
            bean.setLayerList(new ArrayList<>());
            bean.setLiveToggle(LiveModel.getLayerBgConfig());
            long time = System.currentTimeMillis();
            // Old bindings are removed first, which matters in the overwrite case where saveBgId
            // is an existing id.
            SQLiteModel.getInstance().deleteBgBindLayerEntity(saveBgId);
            for (LayerEntity e : layers) {
                BgBindLayerEntity e1 = new BgBindLayerEntity();
                e1.copyLayerEntity(e);
                e1.bgId = saveBgId;
                // Consecutive createTime values keep layer order: three layers saved at time t get
                // t, t+1 and t+2.
                e1.createTime = time++;
                SQLiteModel.getInstance().add(e1);
                if (e.isFont()) isHasFont = true;
            }
            //广告列表（产品列表）
            List<ProductEntity> productBeanList = SQLiteModel.getInstance().getAdsFromId(bean.getBackgroundId());
            for (ProductEntity e : productBeanList) {
                SQLiteModel.getInstance().delete(e);
            }
            for (ProductEntity e : LiveAdView.mList) {
                ProductEntity copy = e.copy();
                copy.backgroundId = bean.backgroundId;
                SQLiteModel.getInstance().add(copy);
            }
            //运动数据
            SportLinkBgEntity sportLinkBgEntity = getBgBindSportEntity(curBg);
            if (sportLinkBgEntity != null) {
                sportLinkBgEntity = sportLinkBgEntity.copy();
                sportLinkBgEntity.bgId = bean.getBackgroundId();
                SQLiteModel.getInstance().add(sportLinkBgEntity);
            }
            //添加虚拟Item
            PhantomEntity phantomLinkBgEntity = PhantomModel.getCurPhantomEntity();
            if (phantomLinkBgEntity != null) {
                PhantomLinkBgEntity phantomEntity = PhantomLinkBgEntity.create(saveBgId, phantomLinkBgEntity.getPhantomId());
                SQLiteModel.getInstance().add(phantomEntity);
            }
            //添加色卡
            ColorEntity colorEntity = ColorModel.getCurColorEntity();
            if (colorEntity != null) {
                ColorLinkBgEntity colorLinkBgEntity = ColorLinkBgEntity.create(saveBgId, colorEntity.getColorId());
                SQLiteModel.getInstance().add(colorLinkBgEntity);
            }
        }

        // Captures the current frame rectangle and angle; they replace the geometry of the first
        // motion path entry below.
        RectF rectF = null;
        float angle = 0;
        if (mLiveLayerDataCallBack != null) {
            AnimPathCurRectBean curRectF = mLiveLayerDataCallBack.getCurRectF();
            rectF = curRectF.getRectF();
            angle = curRectF.angle;
        }
        //重置为当前页面所有的状态
        List<LayerAnimEntity> entity = SQLiteModel.getInstance().getAnimPathEntity(bean.getBackgroundId());
        for (LayerAnimEntity e : entity) {
            SQLiteModel.getInstance().delete(e);
        }
        // With no motion path configured, the callback's default path is stored so the record
        // still has one.
        if (LiveAnimPathSettingView.mList.isEmpty() && mLiveLayerDataCallBack != null) {
            LayerAnimEntity animEntity = mLiveLayerDataCallBack.onCreateAnimPath(saveBgId);
            animEntity.parentId = saveBgId;
            SQLiteModel.getInstance().add(animEntity);
        }
        int i = 0;
        for (LayerAnimEntity e : LiveAnimPathSettingView.mList) {
            LayerAnimEntity copy = e.copy();
            // Only the first entry gets the live rectangle, and only when it is non-empty; every
            // entry gets its list position as asc index.
            if (i == 0) {
                if (rectF != null && !rectF.isEmpty()) {
                    copy.setCenterX(rectF.centerX());
                    copy.setCenterY(rectF.centerY());
                    copy.setWidth(rectF.width());
                    copy.setHeight(rectF.height());
                    copy.setRotation(angle);
                }
            }
            copy.parentId = saveBgId;
            copy.setAscIndex(i);
            SQLiteModel.getInstance().add(copy);
            i++;
        }


        // When the shown record was overwritten, the in-memory selection and the motion path view
        // follow the new data, and fonts are synced if any layer is text.
        if (getCurBg().isRecord) {
            if (isCurData) {
                curBgData = bean;
                if (mLiveLayerDataCallBack != null) {
                    mLiveLayerDataCallBack.updateAnimPath(curBgData);
                }
                if (isHasFont) RemoteControlHelper.syncFontsData();
            }
        }
        // Persists the entity, patches the cached list copy and asks group views to refresh.
        SQLiteModel.getInstance().add(bean);
        replaceCurBg(bean);
        EventBus.getDefault().post(new RefreshGroupDataBean(1));
        // Locals fix the values captured by the posted toast lambda.
        BgEntity sourceBg = curBg;
        BgEntity savedBg = bean;
        MyApp.pHandler.post(() -> {
            if (sourceBg.isEdit() || !sourceBg.isRecord) {
                String toast = "已保存模板-" + savedBg.getRemarkName() + "请到模板里查看";
                LiveModel.showToast(toast);
            } else {
                LiveModel.showToast("当前模板原作者不允许二创");
            }
        });
    }


    //============================================自动切换背景============================================

    public void onAutoSwitchBg() {
        // Skipped while paused or while the motion path view is open; the timer is not re-armed
        // here, so a skipped tick ends the chain until something calls createTimer again.
        if (isPause || isShowAnimPathView) {
            LogUtils.e("onAutoSwitchBg  isPause ");
            return;
        }
        //判断是否需要循环
        boolean loop = isLoopChangeNextBg(LiveModel.getBgAutoSwitch());
        if (loop) {
            // Navigation mutates shared lists and notifies UI listeners, so it is moved from the
            // timer's io thread to the UI thread.
            ThreadUtils.runOnUiThread(this::next);
        } else {
            LogUtils.e("isLoopChangeNextBg  false ");
        }
    }

    /**
     * True only in NEXT mode, and then either the group has more than one background or in-group
     * looping is off. Example: one background with looping on gives false (nothing to cycle); with
     * looping off it gives true, because next overruns the end and checkSwitchBgLoop moves to the
     * next group.
     */
    public boolean isLoopChangeNextBg(int type) {
        return type == AUTO_SWITCH_NEXT && (getCurGroupBgCount() > 1 || !LiveModel.getToggleConfig().isSwitchBgLoop);
    }

    /**
     * Returns 0 when the current group has no cached list.
     */
    public int getCurGroupBgCount() {
        List<BgEntity> list = mBgLists.get(curGroupId);
        if (list == null) return 0;
        return list.size();
    }

    /**
     * 更改选中的对象
     *
     * @param entity
     */
    public void replaceCurBg(BgEntity entity) {
        // Copies the given entity's fields into the matching cached instance so code holding that
        // instance sees the change, and saves it. If it is the shown background, that cached
        // instance becomes curBgData and is synced.
        if (entity == null) return;
        List<BgEntity> list = mBgLists.get(entity.getGroupId());
        if (list == null) return;
        for (BgEntity b : list) {
            if (b.getBackgroundId().equals(entity.getBackgroundId())) {
                b.copy(entity);
                SQLiteModel.getInstance().add(entity);
                if (b.getBackgroundId().equals(getCurBg().getBackgroundId())) {
                    curBgData = b;
                    RemoteControlHelper.syncCurBgsData(b.isRecord);
                }
                break;
            }
        }
        // Puts back the same list object; the map entry already referenced it.
        mBgLists.put(entity.getGroupId(), list);
    }


    /**
     * Set only by initDefaultBgFile, which getDefaultBg calls when FileConfig reports no file at
     * this path.
     */
    private static String defaultBgPath;

    public void setLiveLayerDataCallBack(ILiveLayerDataCallBack l) {
        this.mLiveLayerDataCallBack = l;
    }

    public void setLiveZjDataCallBack(ILiveLayerDataCallBack l) {
    }

    /**
     * Pause and resume only gate the auto switch; they do not touch the timer itself.
     */
    public void onResume() {
        LogUtils.i("onAutoSwitchBg  onResume " + isPause + " ， ");
        isPause = false;
    }

    public void onPause() {
        LogUtils.i("onAutoSwitchBg  onPause " + isPause + " ， ");
        isPause = true;
    }

    /**
     * Unknown codes are ignored.
     */
    public void onSlide(int type) {
        LogUtils.e("LiveBgModel onSlide " + type);
        if (type == SLIDE_PRE_GROUP) {
            preGroup();
        } else if (type == SLIDE_NEXT_GROUP) {
            nextGroup();
        } else if (type == SLIDE_PRE_BG) {
            pre();
        } else if (type == SLIDE_NEXT_BG) {
            next();
        }
    }

    /**
     * Opening the path view disposes the pending switch; closing it re-arms the timer from
     * scratch.
     */
    public void setShowAnimPathView(boolean isShowAnimPathView) {
        this.isShowAnimPathView = isShowAnimPathView;
        if (isShowAnimPathView) {
            if (disposable != null) disposable.dispose();
        } else {
            createTimer();
        }
    }

    public boolean isShowAnimPathView() {
        return isShowAnimPathView;
    }

    /**
     * The default background is reset in memory only; any other is reset and written back through
     * replaceCurBg.
     */
    public void resetCurBg() {
        BgEntity curBg = getCurBg();
        if (isDefaultBg(curBg.getBackgroundId())) {
            getDefaultBg().reset();
            return;
        }
        curBg.reset();
        replaceCurBg(curBg);
    }

    /**
     * Shows the no-edit toast when the current background is a locked record, and returns the same
     * flag.
     */
    public boolean checkOriginal() {
        if (isOriginalBg) LiveModel.showToast("当前模板原作者不允许二创");
        return isOriginalBg;
    }

    /**
     * Re-shows the current group from its remembered position. With no group id, the persisted
     * index is restored and the first key of the sorted map is used, which is the lowest group id,
     * not the first entry in mGroupsIds.
     */
    public void refresh() {
        if (TextUtils.isEmpty(curGroupId)) {
            curGroupBgIndex = getGroupBgIndex();
        }
        if (TextUtils.isEmpty(curGroupId) && mBgLists.keySet().size() > 0) {
            curGroupId = mBgLists.keySet().iterator().next();
        }
        mBgIndexs.put(curGroupId, curGroupBgIndex);
        isSwitchGroup = true;
        checkMaterial();
    }

    /**
     * Increments the cursor without bounds; checkMaterial either wraps it or hands over to the
     * next group. Example: 3 items at index 2 becomes 3, which wraps to 0 or moves group when
     * looping is off.
     */
    public void next() {
        if (mBgLists.isEmpty()) {
            LogUtils.e("next mBgLists is empty");
            return;
        }
        List<BgEntity> list = mBgLists.get(curGroupId);
        if (list == null) {
            LogUtils.e("bg next list is null or list.size = " + 1);
            return;
        }
        Integer integer = mBgIndexs.get(curGroupId);
        LogUtils.i("next list " + list.size() + " ， " + integer);
        int index = integer == null ? 0 : integer;
        index++;
        isSwitchGroup = false;
        mBgIndexs.put(curGroupId, index);
        isPreLoopBg = false;
        checkMaterial();
    }

    /**
     * Mirror of next: index 0 becomes -1, which checkMaterial turns into the last item or the
     * previous group.
     */
    public void pre() {
        if (mBgLists.isEmpty()) {
            LogUtils.e("pre mBgLists is empty");
            return;
        }
        List<BgEntity> list = mBgLists.get(curGroupId);
        if (list == null) {
            LogUtils.e("bg pre list is null or list.size = " + 1);
            return;
        }
        LogUtils.i("pre list " + list.size());
        Integer integer = mBgIndexs.get(curGroupId);
        int index = integer == null ? 0 : integer;
        index--;
        isSwitchGroup = false;
        mBgIndexs.put(curGroupId, index);
        isPreLoopBg = true;
        checkMaterial();
    }

    /**
     * Steps back through mGroupsIds, wrapping from the first to the last; a current id not in the
     * list goes to the first group. Does nothing with a single group.
     */
    public void preGroup() {
        if (mBgLists.isEmpty() || mGroupsIds.size() == 1) {
            return;
        }
        isSwitchGroup = true;
        int index = 0;
        if (mGroupsIds.contains(curGroupId)) {
            for (int i = 0; i < mGroupsIds.size(); i++) {
                if (curGroupId.equals(mGroupsIds.get(i))) {
                    index = i - 1;
                    if (index < 0) index = mGroupsIds.size() - 1;
                    curGroupId = mGroupsIds.get(index);
                    break;
                }
            }
        } else {
            curGroupId = mGroupsIds.get(index);
        }
        LogUtils.i("preGroup curGroupId : " + curGroupId);
        checkMaterial();
    }

    /**
     * Does nothing with a single group, so looping-off overruns stay in that group's wrap logic.
     */
    public void nextGroup() {
        if (mBgLists.isEmpty() || mGroupsIds.size() == 1) {
            LogUtils.e("nextGroup mBgLists is null or mGroupsIds is 1");
            return;
        }
        nextGroup1();
    }

    /**
     * Same as nextGroup without the single-group check; checkMaterial uses it to skip an empty or
     * missing group.
     */
    public void nextGroup1() {
        if (mBgLists.isEmpty()) {
            LogUtils.e("nextGroup1 mBgLists is empty");
            return;
        }
        isSwitchGroup = true;
        int index = 0;
        if (mGroupsIds.contains(curGroupId)) {
            for (int i = 0; i < mGroupsIds.size(); i++) {
                if (curGroupId.equals(mGroupsIds.get(i))) {
                    index = i + 1;
                    if (index >= mGroupsIds.size()) index = 0;
                    curGroupId = mGroupsIds.get(index);
                    break;
                }
            }
        } else {
            curGroupId = mGroupsIds.get(index);
        }
        LogUtils.i("nextGroup curGroupId : " + curGroupId);
        checkMaterial();
    }

    /**
     * With in-group looping off and more than one group cached, an index past either end moves to
     * the neighbouring group and returns true. All cursors are nulled first so the new group
     * starts at its last item when going back and its first when going forward. Replacing values
     * of existing keys is not a structural change, so the keySet iteration is not disturbed.
     */
    private boolean checkSwitchBgLoop(int index, int maxIndex) {
        if (!LiveModel.getToggleConfig().isSwitchBgLoop && mBgLists.size() > 1) {
            if (index < 0) {
                for (String key : mBgIndexs.keySet()) {
                    mBgIndexs.put(key, null);
                }
                isPreLoopBg = true;
                preGroup();
                return true;
            } else if (index > maxIndex) {
                for (String key : mBgIndexs.keySet()) {
                    mBgIndexs.put(key, null);
                }
                isPreLoopBg = false;
                nextGroup();
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Turns the current group and cursor into the background to show. Missing or empty groups are
     * skipped, out-of-range cursors wrap or change group, locked records stop, and a change inside
     * the 2000 ms lock is refused.
     */
    private void checkMaterial() {
        List<BgEntity> list = mBgLists.get(curGroupId);
        if (list == null || list.size() <= 0) {
            LogUtils.e("changeMaterial list is null load nextGroup ");
            // If no cached list has items, nextGroup1 and checkMaterial would call each other
            // without end, so this stops the recursion.
            if (!hasLoadedBgs()) return;
            nextGroup1();
            return;
        }
        int i = list.size() - 1;
        Integer integer = mBgIndexs.get(curGroupId);
        // A null cursor means a fresh group, started at the end when moving backwards.
        int index = integer == null ? (isPreLoopBg ? i : 0) : integer;
        if (checkSwitchBgLoop(index, i)) return;
        // Wrap within the group: with 3 items, -1 becomes 2 and 3 becomes 0.
        if (index < 0) index = i;
        if (index > i) index = 0;
        BgEntity bean = list.get(index);
        if (bean == null) {
            LogUtils.e("curBgData is null ");
            LiveModel.showToast("背景数据不存在");
            return;
        }
        if (bean.isRecord && checkVip()) return;
        // Inside the lock window the request is dropped: the cursor is set back to where the shown
        // background sits so the next step counts from it, and for pictures the timer is re-armed
        // so auto switch retries.
        if (isLoadBg.get() && System.currentTimeMillis() - changeBgTime <= 2000) {
            for (int k = 0; k < list.size(); k++) {
                if (list.get(k).getBackgroundId().equals(getCurBg().getBackgroundId())) {
                    mBgIndexs.put(curGroupId, k);
                    break;
                }
            }
            if (!getCurBg().isVideo()) {
                createTimer();
            }
            return;
        }
        // Remembered for onDestroy, which persists it, and for refresh.
        curGroupBgIndex = index;
        mBgIndexs.put(curGroupId, index);
        curBgData = bean;
        changeBg();
        if (!curBgData.isVideo()) {
            createTimer();
        }
    }

    /**
     * True when at least one cached group has entries.
     */
    private boolean hasLoadedBgs() {
        for (List<BgEntity> l : mBgLists.values()) {
            if (l != null && !l.isEmpty()) return true;
        }
        return false;
    }

    /**
     * 需要先加载资源，等待资源加载完成才监听变化
     */
    private void changeBg() {
        // The lock is dropped once 2000 ms have passed since the last change, so a load that never
        // reports back cannot block changes forever.
        if (isLoadBg.get()) {
            if (System.currentTimeMillis() - changeBgTime > 2000) {
                isLoadBg.set(false);
            }
            if (isLoadBg.get()) {
                return;
            }
        }
        // Set before the listener check, so with no listener the lock stays on until its 2000 ms
        // expire.
        isLoadBg.set(true);
        if (materialChangeListener == null) {
            LogUtils.e("materialChangeListener is null ");
            return;
        }

        // Updates the cached id and the locked-record flag from the entity about to be shown.
        curBgId = curBgData.getBackgroundId();
        isOriginalBg = !curBgData.isEdit() && curBgData.isRecord;
        LiveModel.initLayerAnimToggle(curBgData);
        // Re-arms the auto-switch timer with the current interval on every change.
        setAutoSwitchTime(LiveModel.getToggleConfig().getBgAutoSwitchTime());
        LogUtils.i("changeMaterial curBgId : " + curBgId + " , path" + curBgData.getPath() + " , " + curBgData.isUserGroupProduct + " , " + isSwitchGroup + " , " + Thread.currentThread());
        materialChangeListener.onBgChange(curBgData, isSwitchGroup);
        RemoteControlHelper.syncCurBgsData(curBgData.isRecord);
        // Stamped after the listener call; the lock window is measured from here.
        changeBgTime = System.currentTimeMillis();
        RemoteControlHelper.syncAllLayerData();
    }

    /**
     * Rebuilds both caches from the database for the current enter type, keeping groups that are
     * not hidden and have at least one background, in database order. The isUpdate flag makes a
     * nested call return without work. isSysn then pushes the group list to remote clients, with
     * isModule passed through.
     */
    public void update(boolean isSysn, boolean isModule) {
        if (isUpdate.get()) return;
        isUpdate.set(true);
        mBgLists.clear();
        mGroupsIds.clear();
        List<BgEntity> allBgGroup = SQLiteModel.getInstance().getBgGroups(LiveModel.getEnterType());
        List<BgEntity> curGroups = new ArrayList<>();
        for (BgEntity b : allBgGroup) {
            if (b.isHideLive) continue;
            curGroups.add(b);
        }
        for (BgEntity group : curGroups) {
            if (group.isHideLive()) continue;
            String groupId = group.getGroupId();
            List<BgEntity> backgroundBeans = SQLiteModel.getInstance().getBgsFromGroupId(groupId);
            if (backgroundBeans != null && backgroundBeans.size() > 0) {
                mBgLists.put(groupId, backgroundBeans);
                if (!mGroupsIds.contains(groupId)) {
                    mGroupsIds.add(groupId);
                }
            }
        }
        if (isSysn) RemoteControlHelper.syncGroupData(isModule);
        isUpdate.set(false);
    }

    /**
     * Loads the lists and shows the remembered group, or the default background when nothing was
     * loaded.
     */
    public void initBg(boolean isChangeBg) {
        update(true, false);
        LogUtils.i("refreshBg.   " + isChangeBg + " ， " + LiveModel.getEnterType() + " ， " + mBgLists.size());
        if (mBgLists.size() > 0) {
            refresh();
        } else {
            initDefaultBg();
        }
    }

    /**
     * Re-checks the selection after data may have changed. A shown background that still belongs
     * to the current group stays unless its row was deleted or hidden, which falls back to the
     * default. A default selection or a group mismatch re-shows the current group.
     */
    public void checkCurBg(boolean isUpdate) {
        boolean isChangeBg = false;
        if (isUpdate) {
            update(true, curBgData != null && curBgData.isRecord);
        }
        if (curBgData != null && !curBgData.getGroupId().equals(curGroupId)) {
            isChangeBg = true;
        }
        LogUtils.e("isUpdate " + isChangeBg + " , " + curGroupId);
        if (!getCurBgId().equals(DEFAULT_BG_ID) && !isChangeBg) {
            BgEntity bean = SQLiteModel.getInstance().getBackgroundBean(getCurBgId());
            LogUtils.e("isUpdate2 " + bean);
            if (bean == null || bean.isHideLive) {
                initDefaultBg();
            }
        } else {
            if (mBgLists.size() > 0) {
                refresh();
            } else {
                initDefaultBg();
            }
        }
    }

    public boolean isOriginalBg() {
        return isOriginalBg;
    }

    /**
     * Shows the built-in background; changeBg may still refuse it while the lock is on.
     */
    private void initDefaultBg() {
        LogUtils.i("initDefaultBg  , " + LiveModel.getEnterType());
        isSwitchGroup = true;
        curBgData = getDefaultBg();
        changeBg();
    }

    /**
     * Drops the singleton, listeners, timer and caches but leaves the static selection
     * (curGroupId, curBgData) intact; the cursor is persisted for the next refresh.
     */
    public void onDestroy() {
        isPause = false;
        bgModel = null;
        materialChangeListener = null;
        mLiveLayerDataCallBack = null;
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        mBgLists.clear();
        mBgIndexs.clear();
        putGroupBgIndex(curGroupBgIndex);
    }

    public static void putGroupBgIndex(int index) {
        SpUtils.getSp().put(KEY_BG_INDEX, index);
    }

    public static int getGroupBgIndex() {
        return SpUtils.getSp().getInt(KEY_BG_INDEX, 0);
    }

    public static String getGroupId() {
        return SpUtils.getSp().getString(KEY_GROUP_ID);
    }

    /**
     * Caches the id until setGroupId clears it or changeBg sets a new one.
     */
    public static String getCurBgId() {
        if (!TextUtils.isEmpty(curBgId)) return curBgId;
        curBgId = getCurBg().getBackgroundId();
        return curBgId;
    }

    /**
     * 获取当前背景
     */
    public static BgEntity getCurBg() {
        // Never returns null: an absent selection yields the default entity.
        return curBgData == null ? getDefaultBg() : curBgData;
    }

    /**
     * Reads the stored row rather than the cached entity; 0 when no row exists for the current id.
     */
    public static int getCurBgVolume() {
        BgEntity bean = SQLiteModel.getInstance().getBackgroundBean(getCurBgId());
        if (bean != null) {
            return (int) bean.getVolume();
        }
        return 0;
    }

    public static float getCurBgRealVolume() {
        BgEntity bean = SQLiteModel.getInstance().getBackgroundBean(getCurBgId());
        if (bean != null) return bean.getRealVolume();
        return 0;
    }

    //=====================================================动画=====================================================
    public static boolean addLayerAnim(String id) {
        // Layer animations cannot be bound to the default background; the change is saved through
        // replaceCurBg, which only writes if the entity is found in its group's cached list.
        if (curBgData == null) return false;
        if (isDefaultBg(getCurBgId())) {
            LiveModel.showToast("默认背景不能绑定挂件");
            return false;
        }
        curBgData.addLayerAnim(id);
        LogUtils.e("addLayerAnim " + getCurBgId() + " , " + id + " , " + curBgData.layerAnim.toString());
        getModel().replaceCurBg(curBgData);
        return true;
    }

    /**
     * Always false for the default background.
     */
    public static boolean contLayerAnim(String id) {
        if (curBgData != null && !isDefaultBg(getCurBgId()))
            return curBgData.getLayerAnimList().contains(id);
        return false;
    }

    /**
     * Mirror of addLayerAnim, with the same default-background refusal.
     */
    public static void removeLayerAnim(String id) {
        if (curBgData == null) return;
        if (isDefaultBg(getCurBgId())) {
            LiveModel.showToast("默认背景不能绑定轨迹");
            return;
        }
        curBgData.removeLayerAnim(id);
        LogUtils.e("removeLayerAnim " + getCurBgId() + " , " + id + " , " + curBgData.layerAnim.toString());
        getModel().replaceCurBg(curBgData);
    }

    public static boolean isDefaultBg(String id) {
        return DEFAULT_BG_ID.equals(id);
    }
    //=====================================================动画=====================================================

    //=====================================================运镜=====================================================

    /**
     * 添加运镜
     */
    public static void addSport(String id) {
        // Records store their sport link as a database row keyed by background id; ordinary
        // backgrounds share one in-memory binding, so a sport set on one applies to every ordinary
        // background until cleared.
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(2)) return;
        if (isDefaultBg(getCurBgId())) {
            LiveModel.showToast("默认背景不能绑定运镜");
            return;
        }
        if (curBgData == null) return;
        if (curBgData.isRecord) {
            String bgBindSportId = getCurBgId();
            SportLinkBgEntity entity = SQLiteModel.getInstance().getSportLinkBgEntity(bgBindSportId);
            if (entity == null) {
                entity = SportLinkBgEntity.create(bgBindSportId,
                        id);
            }
            entity.sportId = id;
            SQLiteModel.getInstance().add(entity);
        } else {
            //普通背景先放内存缓存
            mNorBgLinkSportEntity.bgId = NOR_BG_LINK_SORT_ID;
            mNorBgLinkSportEntity.sportId = id;
        }
        LogUtils.e("addSport isMuBan " + curBgData.isRecord + " : " + id);
        RemoteControlHelper.syncCurBgSportData();
    }

    /**
     * Resolves the sport bound to the current background through getBgBindSportEntity; null for
     * the default background or when nothing is bound.
     */
    public static SportEntity getBgSport() {
        if (isDefaultBg(getCurBgId())) {
            return null;
        }
        SportLinkBgEntity entity = getBgBindSportEntity(curBgData);
        if (entity == null) {
            LogUtils.i("getBgSport SportLinkBgEntity is null " + getCurBgId());
            return null;
        }
        return SportModel.getSportEntity(entity.getSportId());
    }

    /**
     * Records read their own row; an ordinary background gets the shared cache unless it is empty
     * or the background is the default one.
     */
    public static SportLinkBgEntity getBgBindSportEntity(BgEntity bgEntity) {
        if (bgEntity == null) return null;
        if (bgEntity.isRecord) {
            return SQLiteModel.getInstance().getSportLinkBgEntity(bgEntity.getBackgroundId());
        }
        if (mNorBgLinkSportEntity.isEmpty()) {
            return null;
        }
        if (isDefaultBg(bgEntity.getBackgroundId())) {
            return null;
        }
        return mNorBgLinkSportEntity;
    }

    /**
     * Deletes the record's row or empties the shared cache, then syncs sport data to remote
     * clients either way.
     */
    public static void removeSport() {
        if (curBgData == null) return;
        if (curBgData.isRecord) {
            String bgBindSportId = getCurBgId();
            SportLinkBgEntity entity = SQLiteModel.getInstance().getSportLinkBgEntity(bgBindSportId);
            if (entity != null) {
                SQLiteModel.getInstance().delete(entity);
            }
        } else {
            clearCacheSportLinkBgEntity();
        }
        RemoteControlHelper.syncCurBgSportData();
    }
    //=====================================================运镜=====================================================

    //region 虚拟Item

    public static void addPhantom(PhantomEntity phantomEntity) {
        // Same storage split as addSport: records get a database link row, ordinary backgrounds
        // replace PhantomModel's shared cached entity.
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(3)) return;
        if (curBgData == null || phantomEntity.isEmpty()) {
            LogUtils.e("addPhantom phantomEntity isEmpty ");
            return;
        }
        if (curBgData.isRecord) {
            String bgId = getCurBgId();
            PhantomLinkBgEntity entity = SQLiteModel.getInstance().getPhantomLinkBgEntity(bgId);
            if (entity == null) {
                entity = PhantomLinkBgEntity.create(bgId, phantomEntity.getPhantomId());
            }
            entity.phantomId = phantomEntity.getPhantomId();
            SQLiteModel.getInstance().add(entity);
        } else {
            PhantomModel.mNorBgCatchPhantomEntity = phantomEntity;
        }
    }

    /**
     * Returns PhantomModel's notion of the current phantom, which saveRecordBg also uses.
     */
    public static PhantomEntity getCurPhantomEntity() {
        return PhantomModel.getCurPhantomEntity();
    }

    /**
     * Records resolve their link row into a phantom entity; ordinary backgrounds return the shared
     * cache, which may be null.
     */
    public static PhantomEntity getCurBgBindPhantomEntity() {
        if (curBgData == null) return null;
        if (curBgData.isRecord) {
            PhantomLinkBgEntity entity = SQLiteModel.getInstance().getPhantomLinkBgEntity(getCurBgId());
            if (entity == null) {
                LogUtils.e("getCurBgBindPhantomEntity PhantomLinkBgEntity is null " + getCurBgId());
                return null;
            }
            return PhantomModel.getPhantomEntity(entity.getPhantomId());
        } else {
            return PhantomModel.mNorBgCatchPhantomEntity;
        }
    }

    /**
     * Deletes the record's link row or clears the shared cache.
     */
    public static void removePhantom() {
        if (curBgData == null) return;
        if (curBgData.isRecord) {
            PhantomLinkBgEntity entity = SQLiteModel.getInstance().getPhantomLinkBgEntity(getCurBgId());
            if (entity != null) {
                SQLiteModel.getInstance().delete(entity);
            }
        } else {
            PhantomModel.mNorBgCatchPhantomEntity = null;
        }
    }
//endregion

    //region 色卡

    /**
     * 添加色卡
     *
     * @param colorEntity
     */
    public static void addColor(ColorEntity colorEntity) {
        // Same storage split as addPhantom, using ColorModel's shared cache for ordinary
        // backgrounds.
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(3)) return;
        if (curBgData == null || colorEntity.isEmpty()) return;
        if (curBgData.isRecord) {
            String bgId = getCurBgId();
            ColorLinkBgEntity entity = SQLiteModel.getInstance().getColorLinkBgEntity(bgId);
            if (entity == null) {
                entity = ColorLinkBgEntity.create(bgId, colorEntity.getColorId());
            }
            entity.colorId = colorEntity.getColorId();
            SQLiteModel.getInstance().add(entity);
        } else {
            ColorModel.mNorBgCatchColorEntity = colorEntity;
        }
        LogUtils.i("add colorEntity is muban " + curBgData.isRecord + " , " + colorEntity);
    }

    /**
     * 获取当前背景绑定的色卡数据
     *
     * @return
     */
    public static ColorEntity getCurBgBindColorEntity() {
        // Records resolve their color link row; ordinary backgrounds return the shared cache,
        // which may be null.
        if (curBgData == null) {
            LogUtils.e("getCurBgBindColorEntity curBgData is null");
            return null;
        }
        if (curBgData.isRecord) {
            ColorLinkBgEntity entity = SQLiteModel.getInstance().getColorLinkBgEntity(getCurBgId());
            if (entity == null) {
                LogUtils.i("getCurBgBindColorEntity ColorLinkBgEntity is null " + getCurBgId());
                return null;
            }
            return ColorModel.getColorEntity(entity.getColorId());
        } else {
            return ColorModel.mNorBgCatchColorEntity;
        }
    }

    /**
     * 移除当前背景绑定的色卡数据
     */
    public static void removeColor() {
        // Deletes the record's color link row or clears the shared cache.
        if (curBgData == null) return;
        if (curBgData.isRecord) {
            ColorLinkBgEntity entity = SQLiteModel.getInstance().getColorLinkBgEntity(getCurBgId());
            if (entity != null) {
                SQLiteModel.getInstance().delete(entity);
            }
        } else {
            ColorModel.mNorBgCatchColorEntity = null;
        }
        LogUtils.i("removeColor is muban " + curBgData.isRecord + " , ");
    }

    //endregion

    //====================================================结束分割线====================================================

    public interface MaterialChangeListener {
        /**
         * Called from changeBg with the entity to show and whether the group changed.
         */
        void onBgChange(BgEntity bgEntity, boolean isSwitchGroup);
    }

    /**
     * Reads through getCurBg, so the default background counts as not a record.
     */
    public static boolean isRecord() {
        return getCurBg().isRecord;
    }

    /**
     * Built once and cached until setGroupId clears it. If FileConfig reports the video file
     * missing, the path is deleted and the asset copied out again before the entity is filled in.
     */
    public static BgEntity getDefaultBg() {
        if (sDefaultBg != null) return sDefaultBg;
        sDefaultBg = new BgEntity();
        if (!FileConfig.isFileExists(defaultBgPath)) {
            FileUtils.delete(defaultBgPath);
            initDefaultBgFile();
        }
        sDefaultBg.setPath(defaultBgPath);
        sDefaultBg.setBackgroundId(LiveBgModel.DEFAULT_BG_ID);
        sDefaultBg.setGroupId(LiveBgModel.DEFAULT_BG_PARENT_ID);
        sDefaultBg.setGroupName("默认组");
        sDefaultBg.setRemarkName("默认背景");
        sDefaultBg.isRecord = false;
        return sDefaultBg;
    }

    /**
     * Creates the target path under the background directory and copies the bundled video asset
     * there.
     */
    public static void initDefaultBgFile() {
        defaultBgPath = FileConfig.createFilePath(FileConfig.DIR_BG, DEFAULT_BG_NAME1);
        FileConfig.copyAssetsDataToFile(DEFAULT_BG_NAME1, defaultBgPath);
    }

}
