/*
 * Drives a remote digital-human avatar through the AvatarPlatform SDK: it initializes the SDK from
 * the user's anchor credentials, builds the stream player and global avatar, voice, scene and
 * dispatch parameters, and feeds text, audio and action commands to the shared controller. All
 * state is static and shared across calls: init must succeed before initAnchor, and start must run
 * before text can be sent. Spoken text is also split into sentences and queued as subtitles. The
 * controller's frame_start event starts a main-thread chain that shows each sentence for its
 * length times a per-character time, which the tts_duration event recalculates.
 */
package com.elbetra.assistants.third.xunfei;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.enity.AnchorTextEntity;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.live.anchor.AnchorBean;
import com.elbetra.assistants.ui.live.anchor.AnchorModel;
import com.elbetra.assistants.ui.live.anchor.AnchorUserInfoBean;
import com.elbetra.assistants.ui.live.anchor.StickerAnchorView;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.TextSplitter;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.iflytek.avalibrary.AvatarPlatform;
import com.iflytek.avalibrary.AvatarPlatformConfig;
import com.iflytek.avalibrary.AvatarPlayController;
import com.iflytek.avalibrary.IAvatarListener;
import com.iflytek.avalibrary.constant.AvatarError;
import com.iflytek.avalibrary.params.AudioParams;
import com.iflytek.avalibrary.params.AvatarParams;
import com.iflytek.avalibrary.params.CmdParams;
import com.iflytek.avalibrary.params.TextParams;
import com.iflytek.avalibrary.videoplayer.params.StreamPlayerParams;
import com.iflytek.avalibrary.videoplayer.rt.StreamPlayerFactory;
import com.iflytek.avalibrary.videoplayer.rt.interfaces.IStreamPlayer;
import com.iflytek.ys.core.log.LogLevel;
import com.zenbetix.netty.chat.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Static-only holder for the avatar session; every method reads or mutates the same static fields,
 * so calls from different screens affect one shared session.
 */
public class XunFeiConfig {

    public static final String SERVER_URL = "wss://avatar.cn-huadong-1.xf-yun.com/v1/interact"; //正式环境
    public static final String SERVER_URL_TEST = "wss://test.xfyousheng.com/apigateway/avatar/v1/avatar"; //测试环境
    public static final String CUSTOM_ANCHOR_ID = "lpo_human"; //自定义数字人id
    private static final String TAG = "XunFei";
    /**
     * Set from the bean in initAnchor and reset to an empty string by stop and destroy.
     */
    public static String curId = ""; //当前主播id
    private static IStreamPlayer mStreamPlayer;
    private static AudioParams audioParams;
    private static final String SCENE_ID = "159217124299116544";
    /**
     * Set to true before the asynchronous SDK result arrives so repeated init calls return early;
     * the result callback sets it back to false on failure so initAnchor can retry.
     */
    private static boolean isInitSdk = false;
    private static boolean sNlp = true;
    /**
     * Gate for addText; set by the player's first_frame event or by a successful start, cleared by
     * stop and destroy.
     */
    private static boolean isLoadAnchorOk = false;
    /**
     * When false, onChangeText only clears the subtitle and no sentence chain runs.
     */
    private static boolean isLoadFont = false;//数字人字幕
    private static boolean isEditFont = false;//编辑中
    /**
     * Delay before the next subtitle step, in milliseconds; equals the previous sentence length
     * times textTime, or 0 before the first step.
     */
    private static int frameTime = 0;
    private static int textTime = 205; //每个字的显示时间 毫秒
    /**
     * Character count of the text last sent by addText(AnchorTextEntity); used as the divisor when
     * tts_duration arrives.
     */
    private static int curTextLength = 0;
    /**
     * Pending subtitle sentences; filled by addText(AnchorTextEntity) and drained one per step by
     * changeText.
     */
    private static Queue<String> sFontQueue = new ConcurrentLinkedQueue<>();
    private static String curTextId = "anchor_text";
    public static AnchorBean sBean;
    private static ITextCallBack sTextCallBack;
    /**
     * Kept even when the anchor is not loaded so getCurAnchorTextEntity still returns the latest
     * request.
     */
    private static AnchorTextEntity sAnchorTextEntity;

    public interface ITextCallBack {
        void onText(String text);
    }

    /**
     * Main-looper handler, so the subtitle chain and the loading fallback run on the UI thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final Runnable changeTextRunable = () -> {
        // The head is read before changeText polls it, so the continuation flag says whether a
        // sentence was just shown; after the last sentence one more step runs, shows an empty
        // string and stops the chain.
        String font = sFontQueue.peek();
        changeText();
        onChangeText(font != null && !font.isEmpty());
    };

    private static final String frame_end = "frame_end";
    private static final String tts_duration = "tts_duration";

    private static final String frame_start = "frame_start";
    private static final String loadSuccess = "first_frame";

    /**
     * Does nothing when the SDK is already initialized or the anchor user info lacks permission;
     * credentials and server URL come from that user info and the uid from the user's phone.
     */
    public static void init(Context context) {
        AnchorUserInfoBean userInfoBean = AnchorModel.getAnchorUserInfoBean();
        if (isInitSdk || !userInfoBean.isOpenPermission()) {
            return;
        }
        isInitSdk = true;
        AvatarPlatformConfig.Builder builder = new AvatarPlatformConfig.Builder();
        builder.setLogLevel(MyApp.isDebug() ? LogLevel.VERBOSE : LogLevel.ERROR)
                .setAppId(userInfoBean.getAppId())
                .setApikey(userInfoBean.getApiKey())
                .setApiSecret(userInfoBean.getApiSecret())
                .setServerUrl(userInfoBean.getServerUrl())
                .setUid(UserInfo.getUserPhone());
        /* SDK初始化 */
        AvatarPlatform.initialize(context, builder.build(), (code, description) -> {
            String msg = "";
            if (AvatarError.SUCCESS.getErrorCode().equals(code)) {
                msg = "anchor sdk init success";
                // Success marks the SDK ready; on failure the flag is cleared so the next
                // initAnchor call triggers init again.
                isInitSdk = true;
            } else {
                msg = "anchor sdk init fail code=" + code + " desc=" + description;
                isInitSdk = false;
            }
            LogUtils.e(TAG, "onResult " + msg);
        });
    }

    /**
     * Callers must call again after a failed-init toast, because this path only restarts init and
     * returns without building the anchor.
     */
    public static void initAnchor(Context context, StickerAnchorView viewGroup, AnchorBean bean) {
        if (!isInitSdk) {
            ToastUtils.show(context, "sdk初始化失败，正在重试");
            init(context);
            return;
        }
        try {
            // Stops any running session and clears curId, sBean and isLoadAnchorOk before the new
            // bean is applied.
            stop();
            sBean = bean;
            String mSelectStreamMode = "xrtc";
            curId = bean.getId();
            //创建播放器
            if (mStreamPlayer == null) {
                // The player is created once and reused; its listener is attached only here, so it
                // keeps the view group passed on the call that created it.
                mStreamPlayer = StreamPlayerFactory.createPlayer(context, mSelectStreamMode);
                StreamPlayerParams playerParams = new StreamPlayerParams();
                playerParams.setRenderTimeout(5000);// 播放器首帧加载超时时间，单位：毫秒
                mStreamPlayer.setPlayerParams(playerParams);
                //注册播放器监听
                mStreamPlayer.setPlayerListener(new IAvatarListener() {

                    @Override
                    public void onResult(String type, byte[] data, String params) {
                    }

                    @Override
                    public void onEvent(String type, String params) {
                        LogUtils.i(TAG, "StreamPlayer.setPlayerListener onEvent " + type + " , " + params);
                        // The first rendered frame marks the anchor as loaded and hides the
                        // loading view.
                        if (loadSuccess.equals(type)) {
                            if (viewGroup != null) {
                                isLoadAnchorOk = true;
                                viewGroup.dismissLoading();
                            }
                        }
                    }

                    @Override
                    public void onError(String type, String params, String data) {
                        LogUtils.e(TAG, "StreamPlayer.setPlayerListener onError " + type + " , " + params + " , " + data);
                        if (viewGroup != null) {
                            viewGroup.dismissLoading();
                        }
                    }
                });
            }
            //设置render
            mStreamPlayer.setRenderArea(viewGroup);
            AvatarPlayController controller = AvatarPlatform.getController();
            // Clearing existing controller listeners keeps repeated initAnchor calls from stacking
            // callbacks from earlier anchors.
            if (controller.mListenerList != null) {
                controller.mListenerList.clear();
            }
            /* 全局参数配置 */
            AvatarParams globalParams = new AvatarParams();
            {
                /* 形象相关参数 */
                AvatarParams.Avatar avatar = new AvatarParams.Avatar();
                avatar.setAvatarId(bean.getAnchorId());
                //自定义数字人
                if (CUSTOM_ANCHOR_ID.equals(bean.getAnchorId()) && MaterialModel.isHttp(bean.getUrl())) {
                    // Only the custom anchor id with an HTTP image URL sends its own image, with
                    // an encoding derived from the URL's file format.
                    String imageEncode = FileConfig.getFileFormat1(bean.getUrl());
                    avatar.setAvatarImgUrl(bean.getUrl());
                    avatar.setAvatarImgEncode(imageEncode);
                    LogUtils.e(TAG, "is custom anchor " + bean.getUrl());
                }
                avatar.setWidth(540);
                avatar.setHeight(960);
                avatar.setScale(1.0);
                avatar.setMoveH(0);
                avatar.setMoveV(0);
                //流参数，setProtocol 值与播放器模式保持一致
                AvatarParams.Stream stream = new AvatarParams.Stream();
                stream.setProtocol(mSelectStreamMode);
                stream.setAlpha(1);
                avatar.setStream(stream);

                globalParams.setAvatar(avatar);
            }

            /* 发音参数 */
            {
                AvatarParams.TTS tts = new AvatarParams.TTS();
                tts.setVcn(bean.getVcn());
                tts.setSpeed(50);
                tts.setPitch(50);
                tts.setVolume(LiveModel.getToggleConfig().anchorVolume);
                globalParams.setTTS(tts);
            }

            /* 场景参数 */
            {
                AvatarParams.Scene scene = new AvatarParams.Scene();
                scene.setSceneId(bean.getSceneId());
                globalParams.setScene(scene);
            }

            /* 交互参数 */
            {
                AvatarParams.Dispatch dispatch = new AvatarParams.Dispatch();
                dispatch.setInteractiveMode(1);
                dispatch.setContentAnalysis(0);
                dispatch.setAudioMode(0);
                globalParams.setDispatch(dispatch);
            }

            /* 回调监听 */
            String anchorId = bean.getAnchorId();
            // Captures the anchor id so error logs name the anchor even after sBean changes.
            controller.addAvatarListener(new IAvatarListener() {
                @Override
                public void onResult(String type, byte[] data, String params) {
                    if (!isInitSdk) {
                        return;
                    }
                }

                @Override
                public void onEvent(String type, String params) {
                    LogUtils.i(TAG, "controller.addAvatarListener onEvent " + type + " " + params);
                    // This disconnect type with this code restarts the session through start.
                    if ("server_disconnect".equals(type) && "1009".equals(params)) {
                        start();
                    } else if (frame_start.equals(type)) {//字幕
                        onChangeText(true);
                        if (viewGroup != null) {
                            viewGroup.dismissLoading();
                        }
                    } else if (tts_duration.equals(type)) {
                        //根据语音时长重新计算每个字的显示时间
                        if (isLoadFont) {
                            // No pending subtitles means no timing to adjust; the editing flag is
                            // cleared and the event is ignored.
                            if (sFontQueue.size() <= 0) {
                                isEditFont = false;
                                return;
                            }
                            XunFeiAnchorTextBean bean = JsonUtils.fromJson(params, XunFeiAnchorTextBean.class);
                            if (bean == null) {
                                return;
                            }
                            // Integer division spreads the speech duration over the text: 41000 ms
                            // for 200 characters gives 205 ms per character, while 100 ms for 200
                            // characters gives 0 and falls back to 205.
                            textTime = bean.getTts_duration() / curTextLength;
                            LogUtils.e(TAG, "textTime " + textTime);
                            if (textTime <= 0) {
                                textTime = 205;
                            }
                        }


                    }
                }

                @Override
                public void onError(String type, String params, String data) {
                    LiveModel.showToast("数字人加载失败 错误码：" + type + " " + params);
                    LogUtils.e(TAG, "controller.addAvatarListener onError " + type + " , " + params + " , " + data + " , anchorId：" + anchorId);
                }
            });
            //设置全局参数
            controller.setGlobalParams(globalParams)
                    //注入播放器
                    .setStreamPlayer(mStreamPlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback that hides the loading view after 5 seconds, matching the player's render
        // timeout, whether or not setup threw.
        sHandler.postDelayed(() -> {
            if (viewGroup != null) {
                viewGroup.dismissLoading();
            }
        }, 5000);

    }

    /**
     * Posts the next subtitle step after frameTime; when isChange is false the post is removed
     * again, which ends the chain. With subtitles off it only clears the subtitle text.
     */
    private static void onChangeText(boolean isChange) {
        if (!isLoadFont) {
            if (sTextCallBack != null) {
                sTextCallBack.onText("");
            }
            return;
        }
        sHandler.postDelayed(changeTextRunable, frameTime);
        if (!isChange) {
            sHandler.removeCallbacks(changeTextRunable);
        }
    }

    /**
     * 添加音频
     *
     * @param bytes        数据
     * @param audioDataMsg 音频数据状态
     */
    public static void addAudio(byte[] bytes, int audioDataMsg) {
        // Empty or null audio is logged and dropped rather than sent to the controller.
        if (bytes == null || bytes.length == 0) {
            LogUtils.e(TAG, "addAudio bytes is null ");
            return;
        }
        // One AudioParams is reused across calls; its nlp flag is refreshed from sNlp on every
        // write.
        if (audioParams == null) {
            audioParams = new AudioParams();
        }
        audioParams.setNlp(sNlp);
        AvatarPlatform.getController().writeAudio(bytes, audioDataMsg, audioParams);
    }


    /**
     * text转音频播放
     *
     * @param text 驱动文字
     */
    public static void addText(String text) {
        // Plain text path with no subtitle queue; it only speaks the text, and only once the
        // anchor is loaded.
        if (!isLoadAnchorOk) {
            LiveModel.showToast("请先加载数字人");
            return;
        }
        LogUtils.e(TAG, "addText " + text.length());
        TextParams textParams = new TextParams();
        textParams.setNlp(false);
        AvatarPlatform.getController().writeText(text, textParams);
    }

    /**
     * Stores the entity, then speaks its text and rebuilds the subtitle queue; a null entity is
     * replaced with the default anchor text.
     */
    public static void addText(AnchorTextEntity anchorTextEntity) {
        sAnchorTextEntity = anchorTextEntity;
        if (!isLoadAnchorOk) {
            return;
        }
        if (anchorTextEntity == null) {
            sAnchorTextEntity = AnchorTextEntity.createAnchorDefault();
        }
        String text = sAnchorTextEntity.getText();
        curTextLength = text.length();
        // Interrupting before the length check means an oversize request still stops current
        // speech and clears the subtitle.
        interrupt();
        // Texts over 2000 characters are rejected after the interrupt, so nothing new is spoken.
        if (curTextLength > 2000) {
            HomeModel.showToast("最大支持2000文字");
            return;
        }
        setIsLoadFont(sAnchorTextEntity.isTextToggle());
        curTextId = sAnchorTextEntity.textId;
        List<String> strings = TextSplitter.splitIntoSentences1(text);
        sFontQueue.clear();
        // When the splitter yields one piece or none, the whole text becomes the single subtitle
        // entry.
        if (strings.size() > 1) {
            sFontQueue.addAll(strings);
        } else {
            sFontQueue.add(text);
        }
        // Resets timing so the first subtitle shows immediately on frame_start and uses the
        // default 205 ms per character until tts_duration arrives.
        frameTime = 0;
        textTime = 205;
        TextParams textParams = new TextParams();
        textParams.setNlp(false);
        AvatarPlatform.getController().writeText(text, textParams);
    }

    /**
     * Without a callback nothing is polled, so the queue and frameTime stay unchanged.
     */
    private static void changeText() {
        if (sTextCallBack != null) {
            String curText = sFontQueue.poll();
            if (curText != null) {
                // The shown sentence sets how long it stays: 12 characters at 205 ms gives a 2460
                // ms delay before the next step.
                frameTime = curText.length() * textTime;
            } else {
                frameTime = 0;
            }
            if (curText == null) {
                curText = "";
            }
            sTextCallBack.onText(curText);
        }
    }

    /**
     * @param action 动作名称；已选数字人时使用其配置的动作
     */
    public static void addAction(String action) {
        final List<CmdParams> list = new ArrayList<>();
        CmdParams cmdParams = new CmdParams();
        cmdParams.setType("action");
        // A selected anchor's configured action always overrides the argument.
        if (sBean != null) {
            action = sBean.getAction();
        }
        LogUtils.e(TAG, "action " + action);
        cmdParams.setValue(action);
        list.add(cmdParams);
        AvatarPlatform.getController().writeCmd(list);
    }

    /**
     * 打断驱动直播
     */
    public static void interrupt() {
        // Cancels any pending subtitle step before the controller interrupt, then clears the
        // displayed subtitle.
        sHandler.removeCallbacks(changeTextRunable);
        AvatarPlatform.getController().interrupt();
        if (sTextCallBack != null) {
            sTextCallBack.onText("");
        }
    }

    /**
     * Requires global parameters from initAnchor; a missing player only triggers a warning toast,
     * and the session still starts. Exceptions are logged rather than thrown.
     */
    public static void start() {
        try {
            AvatarPlayController platform = AvatarPlatform.getController();
            if (platform.getGlobalParams() == null) {
                LiveModel.showToast("请先进行参数设置");
                return;
            }
            if (platform.getStreamPlayer() == null) {
                LiveModel.showToast("未注入播放器，数字人将无法播放");
            }
            platform.start();
            // Marking the anchor loaded here lets addText work after a restart without waiting for
            // first_frame.
            isLoadAnchorOk = true;
        } catch (Exception e) {
            LogUtils.e(TAG, "start err " + e.getMessage());
        }

    }

    /**
     * Keeps the player and text callback so initAnchor can reuse them.
     */
    public static void stop() {
        LogUtils.e(TAG, "stop anchor");
        curId = "";
        sBean = null;
        isLoadAnchorOk = false;
        AvatarPlatform.getController().stop();
    }

    public static void destroy() {
        // Dropping the player makes the next initAnchor create a new one with a fresh listener.
        mStreamPlayer = null;
        curId = "";
        sBean = null;
        isLoadAnchorOk = false;
        sTextCallBack = null;
        AnchorModel.destroy();
        AvatarPlatform.getController().destroy();
    }

    public static void setNlp(boolean nlp) {
        sNlp = nlp;
    }

    /**
     * 数字人字幕
     *
     * @param loadFont 是否显示字幕
     */
    public static void setIsLoadFont(boolean loadFont) {
        isLoadFont = loadFont;
    }

    /**
     * 直播间中 数字人音量大小调节
     *
     * @param volume 音量 0-100
     */
    public static void onChangeAnchorVolume(int volume) {
        try {
            // Maps the 0 to 100 range to the player's 0.0 to 1.0 scale, so 50 becomes 0.5; a
            // missing player throws and is only logged.
            AvatarPlatform.getController().getStreamPlayer().setVolume(volume / 100.0);
        } catch (Exception e) {
            LogUtils.e(XunFeiConfig.TAG, "onChangeAnchorVolume err " + e.getMessage());
        }
    }

    /**
     * 直播间 字幕开关
     *
     * @param isToggle 是否显示字幕
     */
    public static void initAnchorToggle(boolean isToggle) {
        setIsLoadFont(isToggle);
    }

    public static void setTextCallback(ITextCallBack callBack) {
        sTextCallBack = callBack;
    }

    public static String getCurTextId() {
        // Never returns null, falling back to an empty string.
        return curTextId == null ? "" : curTextId;
    }

    public static AnchorTextEntity getCurAnchorTextEntity() {
        return sAnchorTextEntity;
    }
}
