/*
 * Holds the static state and send helpers behind a floating remote-control panel. It keeps catalog
 * lists, selection lists and the current background, music and multi-action beans, and it turns
 * user actions into JSON or plain string messages sent through NettyClientControlHelper. Most
 * senders first call vibrator, which buzzes only when the float window's vibration toggle is on.
 * Click helpers wire views to these senders. A long press sends a press touch, then polls the view
 * every 200 ms on a background pool and sends a release touch once the view is no longer pressed.
 * Widget loading marks each widget's selection from the selection lists and requests any preview
 * file missing on disk, asking for each preview URL only once through requestFilesList.
 */
package com.elbetra.assistants.ui.floatwindow.control.view;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.third.model.BeautyItem;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.floatwindow.root.FWControlMainView;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.control.NettyClientControlHelper;
import com.zenbetix.netty.chat.model.RemoteBean;
import com.zenbetix.netty.chat.model.RemoteBeautyBean;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.zenbetix.netty.chat.model.RemoteControlSync;
import com.zenbetix.netty.chat.model.RemoteLayerBean;
import com.zenbetix.netty.chat.model.RemoteTouchBean;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class FWCTools {

    /**
     * Preview URLs already passed to the file request in requestFile. An entry is added before
     * sending and is never removed in this class, so each URL is requested at most once unless
     * this list is cleared.
     */
    public static final List<String> requestFilesList = new ArrayList<>();

    /**
     * Upper bound on the 200 ms polls in onCommLongClickMove: 10000 × 200 ms = 2,000,000 ms, about
     * 33 minutes. If the view is still pressed then, the loop simply ends.
     */
    public final static int maxLongPressCount = 10000;

    /**
     * Of these catalog lists, this class writes only allWidgetList, in loadAllGjs.
     */
    public final static List<RemoteControlBean> allBgGroup = new ArrayList<>();
    public final static List<RemoteControlBean> allWidgetList = new ArrayList<>();
    public final static List<RemoteControlBean> allMusicList = new ArrayList<>();
    public final static List<RemoteControlBean> allUseGJList = new ArrayList<>();
    public final static List<RemoteControlBean> allPhantomList = new ArrayList<>();
    public final static List<RemoteControlBean> allColorList = new ArrayList<>();
    public final static List<RemoteControlBean> mSportList = new ArrayList<>();

    /**
     * Current background. getCurBgId, isOriginalBg, getCurBgVolume and the save methods read it
     * and treat null as no background, giving "" or a volume of 100.
     */
    public static RemoteControlBean mCurBg;
    public static RemoteControlBean mMusicItem;

    public static RemoteControlBean curBgPhantomEntity;
    public static RemoteControlBean curBgColorEntity;

    public final static List<RemoteControlBean> mCurBgs = new ArrayList<>();
    public final static List<RemoteControlBean> mCurMulti = new ArrayList<>();
    public final static List<RemoteControlBean> mCurAnimPaths = new ArrayList<>();

    /**
     * Selection lists kept free of duplicates by their add methods, so contains is a linear scan
     * over plain lists.
     */
    public final static List<String> mSelectImageGJs = new ArrayList<>();
    public final static List<String> mSelectVideoGjs = new ArrayList<>();
    public final static List<String> mSelectWebs = new ArrayList<>();

    /**
     * Adds the path only if it is absent, so repeated selection of the same path leaves one entry.
     */
    public static void addGJ(String path) {
        if (!mSelectImageGJs.contains(path)) {
            mSelectImageGJs.add(path);
        }
    }

    /**
     * Returns true if the path is in either the image list or the video list, so loadAllGjs marks
     * a widget as selected for either kind.
     */
    public static boolean containsImageGj(String path) {
        return mSelectImageGJs.contains(path) || containsVideoGj(path);
    }

    /**
     * Empties both the image and the video selections at once; web selections are cleared
     * separately by clearWeb.
     */
    public static void clearGJ() {
        mSelectImageGJs.clear();
        mSelectVideoGjs.clear();
    }

    /**
     * Counts image selections only; video selections are counted by getTxSize.
     */
    public static int getGJSize() {
        return mSelectImageGJs.size();
    }

    public static void addWeb(String path) {
        if (!mSelectWebs.contains(path)) {
            mSelectWebs.add(path);
        }
    }

    public static boolean containsWeb(String path) {
        return mSelectWebs.contains(path);
    }

    public static void clearWeb() {
        mSelectWebs.clear();
    }

    public static int getWebSize() {
        return mSelectWebs.size();
    }

    public static void addVideoGj(String path) {
        if (!mSelectVideoGjs.contains(path)) {
            mSelectVideoGjs.add(path);
        }
    }

    public static boolean containsVideoGj(String path) {
        return mSelectVideoGjs.contains(path);
    }

    public static void clearVideoGj() {
    }

    public static void addZj(String path) {
    }

    public static boolean containsZj(String path) {
        return false;
    }

    public static void clearZj() {
    }

    public static int getTxSize() {
        return mSelectVideoGjs.size();
    }

    public static void sendMsg(final RemoteControlBean bean) {
        sendMsg(bean, false);
    }

    /**
     * Vibrates before the null check, so a null bean still gives haptic feedback but sends
     * nothing. When isRemoteBgWidget is true, the copy made by RemoteControlHelper is serialized
     * instead of the caller's bean.
     */
    public static void sendMsg(final RemoteControlBean bean, boolean isRemoteBgWidget) {
        vibrator();
        if (bean != null) {
            if (isRemoteBgWidget) {
                RemoteControlBean remoteControlBean = RemoteControlHelper.copyRemoteControlBean(bean);
                NettyClientControlHelper.sendRemoteControlWidgetMsg(JsonUtils.toJson(remoteControlBean));
            } else {
                NettyClientControlHelper.sendRemoteControlWidgetMsg(JsonUtils.toJson(bean));
            }
        }
    }

    public static void sendMsg(final RemoteControlBean bean, int control) {
        sendMsg(bean, control, false);
    }

    /**
     * Always works on a copy and sets control only on that copy, so the caller's bean keeps its
     * own control value. It vibrates only when asked.
     */
    public static void sendMsg(final RemoteControlBean bean, int control, boolean isVibrator) {
        if (isVibrator) {
            vibrator();
        }
        RemoteControlBean copyRemoteControlBean = RemoteControlHelper.copyRemoteControlBean(bean);
        copyRemoteControlBean.control = control;
        NettyClientControlHelper.sendRemoteControlWidgetMsg(JsonUtils.toJson(copyRemoteControlBean));
    }

    /**
     * Wraps type in a RemoteControlSync and sends it on the request channel rather than the widget
     * channel, without vibrating.
     */
    public static void sendLoadingMsg(int type) {
        NettyClientControlHelper.sendRemoteControlRequestMsg(JsonUtils.toJson(new RemoteControlSync(type)));
    }

    /**
     * Returns "" when nothing is chosen. Note that the phantom entry uses getKey while the color
     * entry uses getsId.
     */
    public static String getCurBgPhantomEntityKey() {
        return curBgPhantomEntity == null ? "" : curBgPhantomEntity.getKey();
    }

    public static String getCurBgColorEntityKey() {
        return curBgColorEntity == null ? "" : curBgColorEntity.getsId();
    }

    public static String getCurMusicKey() {
        return mMusicItem == null ? "" : mMusicItem.getKey();
    }

    public static boolean isOriginalBg(){
        return mCurBg != null && mCurBg.isOriginal();
    }

    public static String getCurBgId() {
        return mCurBg != null ? mCurBg.getsId() : "";
    }

    /**
     * Each click goes to the string form of sendMsg, which drops empty messages.
     */
    public static void setOnViewClick(View view, final String msg) {
        view.setOnClickListener(v -> {
            sendMsg(msg);
        });
    }

    /**
     * A short tap sends one touch bean whose third argument is false. A long press goes to
     * onCommLongClickMove, which sends true and later false on release.
     */
    public static void setOnViewLongClick(View view, final int sourceType, final int control) {
        view.setOnClickListener(v -> {
            sendTouchMsg(RemoteTouchBean.create(sourceType, control, false));
        });
        view.setOnLongClickListener(v -> {
            return onCommLongClickMove(v, sourceType, control);
        });
    }

    /**
     * Logs before the emptiness check, so an empty or null message is logged but neither vibrates
     * nor is sent.
     */
    public static void sendMsg(final String msg) {
        LogUtils.i("sendMsg : " + msg);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        vibrator();
        NettyClientControlHelper.sendRemoteControlMsg(msg);
    }

    public static void sendBeautyMsg(boolean isVibrator, String msg) {
        if (isVibrator) {
            vibrator();
        }
        NettyClientControlHelper.sendBeautyControlMsg(msg);
    }

    /**
     * Sends over the long-click channel with the name "cutout" and the cutout value carried as
     * toggle.
     */
    public static void sendCutoutMsg(int cutout) {
        sendOnLongClickMsg("cutout", cutout);
    }

    public static void sendLongClickMsg(final RemoteControlBean bean) {
        sendLongClickMsg(bean, false);
    }

    public static void sendLongClickMsg(final RemoteControlBean bean, boolean isVibrator) {
        if (isVibrator) {
            vibrator();
        }
        NettyClientControlHelper.sendRemoteOnLongClickMsg(JsonUtils.toJson(bean));
    }

    /**
     * Vibrates here and again inside sendLongClickMsg(bean, true), so with vibration on each call
     * buzzes twice. The stage value travels in toggle.
     */
    public static void sendOnLongClickMsg(final String msg, int stage) {
        LogUtils.i("sendMsg : " + msg);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        vibrator();
        RemoteControlBean bean = new RemoteControlBean();
        bean.name = msg;
        bean.toggle = stage;
        sendLongClickMsg(bean, true);
    }

    /**
     * Sends the message as name and the path in sid over the long-click channel. Empty messages
     * are dropped after logging.
     */
    public static void sendMusicFont(final String msg, String path) {
        LogUtils.i("sendMsg : " + msg);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        vibrator();
        RemoteControlBean bean = new RemoteControlBean();
        bean.name = msg;
        bean.sid = path;
        NettyClientControlHelper.sendRemoteOnLongClickMsg(JsonUtils.toJson(bean));
    }

    public static void setOnViewClickSelector(View view, boolean isSelected, final String msg1, final String msg2) {
        setOnViewClickSelector(view, isSelected, msg1, msg2, null);
    }

    /**
     * The view's selected state acts as the toggle. After the flip, a selected view sends msg2 and
     * an unselected one sends msg1. For example, a view that starts unselected sends msg2 on the
     * first tap and msg1 on the second. The optional runnable runs after the send.
     */
    public static void setOnViewClickSelector(View view, boolean isSelected, final String msg1, final String msg2, Runnable run) {
        view.setSelected(isSelected);
        view.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            sendMsg(v.isSelected() ? msg2 : msg1);
            if (run != null) {
                run.run();
            }
        });
    }

    /**
     * Returns true at once so the long click counts as handled, while the press loop runs on
     * ThreadUtils' IO pool. The first touch is sent with vibration off.
     */
    public static boolean onCommLongClickMove(View v, int sourceType, int action) {
        ThreadUtils.getIoPool().execute(() -> {
            sendTouchMsg(RemoteTouchBean.create(sourceType, action, true));
            for (int x = 0; x < maxLongPressCount; x++) {
                try {
                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Checked after each sleep, so a release is noticed within about 200 ms and
                // answered with exactly one release touch before the loop stops.
                if (!v.isPressed()) {  //是否抬起
                    sendTouchMsg(RemoteTouchBean.create(sourceType, action, false));
                    break;
                }
            }
        });
        return true;
    }

    /**
     * Ignores null items and preview URLs already requested. The URL is recorded before sending,
     * so a second call made while the first request is in flight is dropped.
     */
    public static void requestFile(RemoteBean item) {
        if (item == null){
            return;
        }
        final String previewUrl = item.getPreviewUrl();
        if (requestFilesList.contains(previewUrl)) {
            return;
        }
        requestFilesList.add(previewUrl);
        NettyClientControlHelper.sendControlFileRequestMsg(item);
    }

    /**
     * Replaces the contents of allWidgetList with the given beans themselves, so isLocal and
     * isSelect are set on the caller's objects.
     */
    public static void loadAllGjs(List<RemoteControlBean> list) {
        allWidgetList.clear();
        allWidgetList.addAll(list);

        for (RemoteControlBean fWBeautyModule : allWidgetList) {
            fWBeautyModule.isLocal = 1;
            fWBeautyModule.isSelect = containsImageGj(fWBeautyModule.getKey());
            // The cache path is built from DIR_CONTROL and the file name of the preview URL. When
            // that file is missing, a copy of the bean goes to requestFile, which drops URLs it
            // has already requested.
            final String localPath = FileConfig.createFilePath(FileConfig.DIR_CONTROL,
                    FileConfig.getFileName(fWBeautyModule.getPreviewUrl()));
            if (!FileConfig.isFileExists(localPath)) {
                RemoteControlBean remoteBean = RemoteControlHelper.copyRemoteControlBean(fWBeautyModule);
                requestFile(remoteBean);
            }
        }
    }

    /**
     * Builds a fresh bean from the current background, using empty sid and name when there is
     * none. isEnd true gives toggle 1, and false gives 0. The volume is also stored on mCurBg, so
     * getCurBgVolume returns it at once.
     */
    public static void onSaveBgVolume(int volume, boolean isEnd) {
        final RemoteControlBean defaultMvBean = new RemoteControlBean();
        defaultMvBean.sourceType = 3;
        defaultMvBean.control = 21;
        defaultMvBean.sid = mCurBg != null ? mCurBg.getsId() : "";
        defaultMvBean.name = mCurBg != null ? mCurBg.getName() : "";
        defaultMvBean.volume = volume;
        defaultMvBean.toggle = isEnd ? 1 : 0;
        if (mCurBg != null) {
            mCurBg.volume = volume;
        }
        sendMsg(defaultMvBean, false);
    }

    /**
     * Same bean shape as the volume save but with control 26 and no volume, taking sid and name
     * from the current background.
     */
    public static void onSaveCurMuBan() {
        final RemoteControlBean bean = new RemoteControlBean();
        bean.sourceType = 3;
        bean.control = 26;
        bean.sid = mCurBg != null ? mCurBg.getsId() : "";
        bean.name = mCurBg != null ? mCurBg.getName() : "";
        sendMsg(bean, false);
    }

    /**
     * Differs from onSaveCurMuBan only in sourceType 2 and in using the caller's id and name.
     */
    public static void onSaveOtherMuBan(String id, String name) {
        final RemoteControlBean defaultMvBean = new RemoteControlBean();
        defaultMvBean.sourceType = 2;
        defaultMvBean.control = 26;
        defaultMvBean.sid = id;
        defaultMvBean.name = name;
        sendMsg(defaultMvBean, false);
    }

    public static String mPreKey;
    public static String preKey, gameBgKey, audioKey, clockKey, svgaKey;
    public static RemoteControlBean curGameBean;

    //----------------------多动作
    public static RemoteControlBean curMultiBean;

    /**
     * Maps isLongClick to toggle 1 or 0.
     */
    public static void sendMultiMsg(int mode, boolean isLongClick) {
        sendMultiMsg(mode, isLongClick ? 1 : 0);
    }

    /**
     * Creates the shared curMultiBean on first use with sid and cid "0". The same instance is
     * changed and sent on every call, so control, toggle and sourceType 5 stay set until the next
     * call. Sending goes through sendMsg(bean), which vibrates.
     */
    public static void sendMultiMsg(int mode, int toggle) {
        if (curMultiBean == null) {
            curMultiBean = new RemoteControlBean();
            curMultiBean.sid = "0";
            curMultiBean.cid = "0";
        }
        curMultiBean.control = mode;
        curMultiBean.toggle = toggle;
        curMultiBean.sourceType = 5;
        sendMsg(curMultiBean);
    }

    public static void sendTouchMsg(RemoteBean remoteBean) {
        sendTouchMsg(remoteBean, false);
    }

    public static void sendTouchMsg(RemoteBean remoteBean, boolean isVibrator) {
        if (isVibrator) {
            vibrator();
        }
        NettyClientControlHelper.sendRemoteOnTouchClickMsg(JsonUtils.toJson(remoteBean));
    }

    /**
     * Vibrates by default, unlike sendTouchMsg, whose default is no vibration.
     */
    public static void sendMultiTouchMsg(RemoteTouchBean remoteBean) {
        sendMultiTouchMsg(remoteBean, true);
    }

    /**
     * Stamps the caller's touch bean with curMultiBean's sid and cid, creating curMultiBean with
     * "0" if it is still null, so touches follow the current multi-action target.
     */
    public static void sendMultiTouchMsg(RemoteTouchBean remoteBean, boolean isVibrator) {
        if (curMultiBean == null) {
            curMultiBean = new RemoteControlBean();
            curMultiBean.sid = "0";
            curMultiBean.cid = "0";
        }
        remoteBean.sid = curMultiBean.sid;
        remoteBean.cid = curMultiBean.cid;

        sendTouchMsg(remoteBean, isVibrator);
    }

    /**
     * Works like sendMultiTouchMsg but takes sid and cid from curGameBean, which is also created
     * with "0" values when null.
     */
    public static void sendGameTouchMsg(RemoteTouchBean remoteBean, boolean isVibrator) {
        if (curGameBean == null) {
            curGameBean = new RemoteControlBean();
            curGameBean.sid = "0";
            curGameBean.cid = "0";
        }
        remoteBean.sid = curGameBean.sid;
        remoteBean.cid = curGameBean.cid;
        sendTouchMsg(remoteBean, isVibrator);
    }

    public final static List<RemoteControlBean> allModuleGroup = new ArrayList<>();
    public final static List<RemoteControlBean> curModules = new ArrayList<>();
    public final static List<RemoteControlBean> allManMark = new ArrayList<>();
    public static String curManMarkId;

    public final static List<RemoteControlBean> allAnchors = new ArrayList<>();
    public final static List<RemoteControlBean> allAnchorTexts = new ArrayList<>();

    public static String curAnchorId;

    /**
     * Maps a layer type to a sourceType. Types 3 and 4 both give 0, and any unlisted type falls
     * through to the initial 0. For example, 13 gives 18 while 12 gives 0.
     */
    public static int layerTypeToSourceType(int type) {
        int sourceType = 0;
        switch (type) {
            case 0:     //背景
                sourceType = 3;
                break;
            case 1:     //跳跳
                sourceType = 5;
                break;
            case 2:     //跳跳特效
                sourceType = 12;
                break;
            case 3:     //大主播
            case 4:     //小主播
                sourceType = 0;
                break;
            case 8:     //拖动
                sourceType = 14;
                break;
            case 9:     //飒暴动画
                sourceType = 15;
                break;
            case 10:    //台词球
                sourceType = 13;
                break;
            case 11:
                sourceType = 10;
                break;
            case 13:    //swf动画
                sourceType = 18;
                break;
            case 14:    //头冠
                sourceType = 22;
                break;
        }
        return sourceType;
    }

    public static void sendLayerControlMsg(RemoteLayerBean bean) {
        sendLayerControlMsg(bean, false);
    }

    /**
     * Serializes the layer bean and sends it on the layer channel, vibrating first only when
     * asked.
     */
    public static void sendLayerControlMsg(RemoteLayerBean bean, boolean isVibrator) {
        if (isVibrator) {
            vibrator();
        }
        NettyClientControlHelper.sendLayerControlMsg(JsonUtils.toJson(bean));
    }

    public static void sendAnchorMsg(boolean isVibrator, String msg) {
        if (isVibrator) {
            vibrator();
        }
        NettyClientControlHelper.sendAnchorControlMsg(msg);
    }

    /**
     * Passes the raw bytes along with the message to the two-argument form of
     * sendAnchorControlMsg.
     */
    public static void sendAnchorAudioMsg(boolean isVibrator, String msg, byte[] bytes) {
        if (isVibrator) {
            vibrator();
        }
        NettyClientControlHelper.sendAnchorControlMsg(msg, bytes);
    }

    /**
     * Returns 100 when no background is set; otherwise returns the stored volume, which
     * onSaveBgVolume keeps current.
     */
    public static int getCurBgVolume(){
        return mCurBg != null ? mCurBg.volume : 100;
    }

    /**
     * Buzzes for 50 ms only when the vibration toggle is on. Any exception, including one thrown
     * while reading the toggle, is caught and printed, so the send that follows still happens.
     */
    public static void vibrator() {
        try {
            if (FWControlMainView.toggleBean.isVibratorToggle) {
                Vibrator vibrator = (Vibrator) MyApp.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(50);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final RemoteBeautyBean beautyBean = new RemoteBeautyBean();

    /**
     * Builds a new list on each call, so callers can change it freely. Items appear in the order
     * they are added here.
     */
    public static List<BeautyItem> getBeautyItems() {
        List<BeautyItem> mItems = new ArrayList<>();
        mItems.add(BeautyItem.create("磨皮", R.mipmap.fwc_beauty_beauty_1));
        mItems.add(BeautyItem.create("美白", R.mipmap.fwc_beauty_beauty_3));
        mItems.add(BeautyItem.create("红润", R.mipmap.fwc_beauty_beauty_3_3));
        mItems.add(BeautyItem.create("清晰", R.mipmap.fwc_beauty_beauty_2));
        mItems.add(BeautyItem.create("锐化", R.mipmap.fwc_beauty_beauty_rh));
        mItems.add(BeautyItem.create("去油光", R.mipmap.fwc_beauty_beauty_3_1));
        mItems.add(BeautyItem.create("法令纹", R.mipmap.fwc_beauty_beauty_32));
        mItems.add(BeautyItem.create("黑眼圈", R.mipmap.fwc_beauty_beauty_16));
        mItems.add(BeautyItem.create("亮眼", R.mipmap.fwc_beauty_beauty_17));
        mItems.add(BeautyItem.create("美牙", R.mipmap.fwc_beauty_beauty_34));
        return mItems;
    }

    /**
     * Also builds a new list on each call. Some icons are shared between entries: beauty_5,
     * beauty_7 and beauty_14 each appear twice.
     */
    public static List<BeautyItem> getBodyItems() {
        List<BeautyItem> mItems = new ArrayList<>();
        mItems.add(BeautyItem.create("瘦脸", R.mipmap.fwc_beauty_beauty_4));
        mItems.add(BeautyItem.create("小脸", R.mipmap.fwc_beauty_beauty_5));
        mItems.add(BeautyItem.create("窄脸", R.mipmap.fwc_beauty_beauty_6));
        mItems.add(BeautyItem.create("下巴", R.mipmap.fwc_beauty_beauty_9));
        mItems.add(BeautyItem.create("额头", R.mipmap.fwc_beauty_beauty_10));
        mItems.add(BeautyItem.create("大眼", R.mipmap.fwc_beauty_beauty_12));
        mItems.add(BeautyItem.create("眼角", R.mipmap.fwc_beauty_beauty_19));
        mItems.add(BeautyItem.create("瘦鼻", R.mipmap.fwc_beauty_beauty_21));
        mItems.add(BeautyItem.create("长鼻", R.mipmap.fwc_beauty_beauty_22));
        mItems.add(BeautyItem.create("嘴形", R.mipmap.fwc_beauty_beauty_28));
        mItems.add(BeautyItem.create("嘴角", R.mipmap.fwc_beauty_beauty_29));
        mItems.add(BeautyItem.create("缩头", R.mipmap.fwc_beauty_beauty_5));
        mItems.add(BeautyItem.create("瘦颧骨", R.mipmap.fwc_beauty_beauty_7));
        mItems.add(BeautyItem.create("瘦下颌骨", R.mipmap.fwc_beauty_beauty_8));
        mItems.add(BeautyItem.create("太阳穴", R.mipmap.fwc_beauty_beauty_7));
        mItems.add(BeautyItem.create("眼距", R.mipmap.fwc_beauty_beauty_13));
        mItems.add(BeautyItem.create("眼角度", R.mipmap.fwc_beauty_beauty_14));
        mItems.add(BeautyItem.create("人中", R.mipmap.fwc_beauty_beauty_31));
        mItems.add(BeautyItem.create("宽鼻梁", R.mipmap.fwc_beauty_beauty_24));
        mItems.add(BeautyItem.create("鼻头", R.mipmap.fwc_beauty_beauty_25));
        mItems.add(BeautyItem.create("眉粗细", R.mipmap.fwc_beauty_beauty_36));
        mItems.add(BeautyItem.create("眉角度", R.mipmap.fwc_beauty_beauty_41));
        mItems.add(BeautyItem.create("眉上下", R.mipmap.fwc_beauty_beauty_35));
        mItems.add(BeautyItem.create("眉间距", R.mipmap.fwc_beauty_beauty_42));
        mItems.add(BeautyItem.create("眼高度", R.mipmap.fwc_beauty_beauty_38));
        mItems.add(BeautyItem.create("眼弧度", R.mipmap.fwc_beauty_beauty_37));
        mItems.add(BeautyItem.create("眼宽度", R.mipmap.fwc_beauty_beauty_39));
        mItems.add(BeautyItem.create("眼上下", R.mipmap.fwc_beauty_beauty_14));
        return mItems;
    }
}
