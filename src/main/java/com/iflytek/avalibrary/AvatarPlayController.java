/*
 * Drives an avatar session for the app. It holds the presenter that connects to the service, an
 * optional stream player and audio recorder, global playback parameters and the registered
 * listeners. start either launches the built-in UI Activity or builds a fresh presenter, wires in
 * the current stream player and connects. The text, command, audio and interrupt methods forward
 * to that presenter once the platform reports successful initialization. Errors, events and
 * results from the stream player, and from any caller of the public notify methods, are posted to
 * mListenerHandler, so listeners run on that handler's thread (the main thread by default).
 */
package com.iflytek.avalibrary;

import lib.core.media.audio.recorder.TempDirManager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.avalibrary.constant.AvatarError;
import com.iflytek.avalibrary.constant.enums.AnchorState;
import com.iflytek.avalibrary.constant.enums.InteractiveMode;
import com.iflytek.avalibrary.constant.enums.ServerState;
import com.iflytek.avalibrary.engine.AvatarPresenterFactory;
import com.iflytek.avalibrary.engine.presenter.AvatarPresenter;
import com.iflytek.avalibrary.params.AudioParams;
import com.iflytek.avalibrary.params.AvatarParams;
import com.iflytek.avalibrary.params.CmdParams;
import com.iflytek.avalibrary.params.TextParams;
import com.iflytek.avalibrary.videoplayer.rt.interfaces.IStreamPlayer;
import com.iflytek.ys.core.log.Logging;
import com.iflytek.ys.core.util.common.ArrayUtils;
import com.iflytek.ys.core.util.common.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 虚拟人播放控制器
 *
 */
public class AvatarPlayController {
    public static final String TAG = "AvatarPlayController";
    //播放引擎
    public AvatarPresenter mIAvatarPresenter;
    public AvatarParams mGlobalParams;
    public InteractiveMode mInteractiveMode = InteractiveMode.RT;

    public IStreamPlayer mStreamPlayer;
    public TempDirManager mAudioRecorder;
    public Context mContext;
    //回调
    public List<IAvatarListener> mListenerList = new CopyOnWriteArrayList<>();

    /**
     * Request id shared by successive writeAudio chunks of one segment. Empty means no segment is
     * open; destroyConnection resets it to empty.
     */
    public String mAudioRequestId = "";

    //回调通知线程，默认主线程
    public Handler mListenerHandler = new Handler(Looper.getMainLooper());

    /**
     * 设置虚拟人通知回调在指定线程
     * @param handler 回调线程
     * @return AvatarPlayController 全局播放控制器
     */
    public AvatarPlayController setListenerHandler(Handler handler){
        // A null handler is ignored and the current one is kept.
        if(handler == null){
            return this;
        }
        // The logging is wrapped so that a failure while reading the looper's thread name cannot
        // stop the handler from being stored.
        try{
            Logging.d(TAG,"setListenerHandler thread name="+handler.getLooper().getThread().getName());
        }catch (Exception ex){}
        mListenerHandler = handler;
        return this;
    }


    /**
     * 添加虚拟人回调消息
     * @param listener 回调消息
     * @return AvatarPlayController 全局播放控制器
     */
    public AvatarPlayController addAvatarListener(IAvatarListener listener){
        if(listener == null)
        {
            return this;
        }
        // Duplicates are detected by equals, so a listener added twice still gets each callback
        // once. The copy-on-write list lets the notify loops iterate while listeners are added or
        // removed.
        if(mListenerList.contains(listener))
        {
            return this;
        }
        mListenerList.add(listener);
        return this;
    }

    /**
     * 移除虚拟人回调消息
     * @param listener 回调消息
     */
    public void removeAvatarListener(IAvatarListener listener){
        if(listener == null)
        {
            return;
        }
        mListenerList.remove(listener);
    }

    /**
     * 设置虚拟人CPU音视频流播放器
     * @param streamPlayer CPU音视频流播放器
     * @return AvatarPlayController 全局播放控制器
     */
    public AvatarPlayController setStreamPlayer(IStreamPlayer streamPlayer)
    {
        // Swapping in a different player stops the old one with stopPlay(true) first. Setting the
        // same instance again leaves it playing.
        if(mStreamPlayer != null && !Objects.equals(mStreamPlayer, streamPlayer))
        {
            //当前已经存在流播放器而且和已经设置了新的播放器不相等，关闭原播放器了
            mStreamPlayer.stopPlay(true);
        }
        mStreamPlayer = streamPlayer;
        // Clearing the player also detaches it from the presenter. No listener is installed in
        // that case.
        if(streamPlayer == null)
        {
            if(mIAvatarPresenter != null)
            {
                mIAvatarPresenter.setStreamPlayer(null);
            }
            return this;
        }
        //设置全局上下文参数
        if(getGlobalParams() != null)
        {
            // Binds the avatar now only if global params were already set. Otherwise
            // setGlobalParams does the binding later.
            mStreamPlayer.bindAvatar(AvatarPlatform.getPlatformConfig(), getGlobalParams().getAvatar());
        }
        //目前统一由 AvatarPlayController 进行回调对外
        mStreamPlayer.setAvatarListener(new IAvatarListener() {
            @Override
            public void onError(String errorCode, String errorMsg, String sid) {
                notifyErrorListener(errorCode, errorMsg, sid);
            }

            @Override
            public void onEvent(String event, String data) {
                //拦截首帧为形象就绪通知播放状态
                if("first_frame".equals(event))
                {
                    // The "first_frame" event is consumed here: it moves the presenter's anchor
                    // state to showing and is not forwarded to app listeners. Every other event is
                    // forwarded.
                    if (mIAvatarPresenter != null) {
                        mIAvatarPresenter.setAnchorState(AnchorState.STATE_SHOWING);
                    }
                }
                else
                {
                    notifyEventListener(event, data);
                }
            }

            @Override
            public void onResult(String event, byte[] bytes, String result) {
                notifyResultListener(event, bytes, result);
            }
        });
        // Before start there is no presenter. start then passes mStreamPlayer to the new presenter
        // itself.
        if(mIAvatarPresenter != null)
        {
            mIAvatarPresenter.setStreamPlayer(mStreamPlayer);
        }

        return this;
    }

    /**
     * 设置虚拟人音频流输入管理器
     * @param recorder 传入音频流
     * @return AvatarPlayController 全局播放控制器
     */
    public AvatarPlayController setAudioRecorder(TempDirManager recorder)
    {
        // Records with a default-constructed AudioParams.
        return setAudioRecorder(recorder, new AudioParams());
    }

    /**
     * 设置虚拟人音频流输入管理器，可设置音频录制格式
     * @param recorder 音频流输入管理器
     * @param audioParams 音频输入格式
     * @return AvatarPlayController 全局播放控制器
     */
    public AvatarPlayController setAudioRecorder(TempDirManager recorder, AudioParams audioParams)
    {
        // Same replacement rule as the stream player: a different recorder stops the previous
        // one's recording.
        if(mAudioRecorder != null && !Objects.equals(mAudioRecorder, recorder))
        {
            //当前已经存在音频输入管理器而且和新设置的不相等，停止原录音
            mAudioRecorder.stopRecord(true);
        }
        mAudioRecorder = recorder;
        if(mIAvatarPresenter != null)
        {
            // With no presenter, the recorder is only stored in the field.
            mIAvatarPresenter.setAudioRecorder(recorder, audioParams);
        }

        return this;
    }
    /**
     * 获取虚拟人音频流输入管理器
     * @return 传入流输入管理器
     */
    public TempDirManager getRecorder() {
        return mAudioRecorder;
    }

    /**
     * 销毁当前资源，包括清理播放器回调
     */
    public void destroy(){
        destroy(true);
    }

    //断开和服务端的连接
    public void destroyConnection(){
        //清理全局变量
        mAudioRequestId = "";
        // Drops only the connection and the open audio segment. Unlike destroy, it keeps the
        // presenter, player, recorder and listeners.
        if(mIAvatarPresenter != null)
        {
            mIAvatarPresenter.disconnect();
        }
    }

    /**
     * 销毁当前资源，并设置是否清理播放器回调
     * @param isClearListener 是否清理播放器回调
     */
    private void destroy(boolean isClearListener)
    {
        // Release order is presenter, then stream player, then recorder. Each is nulled
        // afterwards, so later calls see no session.
        Logging.i(TAG,"destroy mIAvatarPresenter=null "+(mIAvatarPresenter==null)
                +" isClearListener="+isClearListener);
        if(mIAvatarPresenter != null)
        {
            mIAvatarPresenter.release();
            mIAvatarPresenter = null;
        }
        if(mStreamPlayer != null)
        {
            mStreamPlayer.stopPlay(true);
            mStreamPlayer = null;
        }
        if(mAudioRecorder != null)
        {
            mAudioRecorder.stopRecord(true);
            mAudioRecorder = null;
        }
        if(isClearListener)
        {
            // The clear is posted to the listener handler instead of run directly. Notifications
            // already queued on that handler therefore still reach the listeners before the list
            // empties.
            mListenerHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListenerList.clear();
                }
            });
        }
        Logging.i(TAG,"destroy over");
    }

    /**
     * 获取形象连接状态
     * @return ServerState 形象连接状态
     */
    public ServerState getServerState(){
        if(mIAvatarPresenter != null)
        {
            return mIAvatarPresenter.getServerState();
        }
        // With no presenter, the state is reported as unconnected. getAnchorState likewise reports
        // unloaded.
        return ServerState.STATE_UNCONNECTED;
    }

    /**
     * 获取形象当前状态
     * @return AnchorState 形象显示状态
     */
    public AnchorState getAnchorState(){
        if(mIAvatarPresenter != null)
        {
            return mIAvatarPresenter.getAnchorState();
        }
        return AnchorState.STATE_UNLOAD;
    }

    //播放推流文本
    public void writeText(String inputText) {
        writeText(inputText, null);
    }

    /**
     * 播放推流文本
     * @param inputText 文本字符串
     * @param param 文本参数设置，包括云端预设参数和播放状态区分等
     */
    public void writeText(String inputText, TextParams param) {
        // When the platform is not initialized, checkRequirement sends an SDK_NOT_INIT error to
        // listeners and nothing is written.
        if (!checkRequirement()) {
            return;
        }
        if(StringUtils.isEmpty(inputText)){
            Logging.i(TAG,"writeText but is empty");
            return;
        }
        if (mIAvatarPresenter != null) {
            //过滤换行
            String text = inputText.replaceAll("\\r?\\n","").trim();
            Logging.i(TAG,"writeText= "+text);
            if(StringUtils.isEmpty(text)) {
                Logging.i(TAG,"writeText filter but is empty");
                return;
            }
            // A missing param is replaced by a fresh TextParams whose request id is the current
            // time in milliseconds. A caller-supplied param is passed on as is.
            if(param == null)
            {
                param = new TextParams();
                param.setRequestId(""+System.currentTimeMillis());
            }
            mIAvatarPresenter.writeText(text, param);
        }
    }

    //播放预设指令
    public void writeCmd(String cmdType, String cmdValue) {
        // Wraps the single type/value pair in a one-element list for the list overload.
        List<CmdParams> cmds = new ArrayList<>();
        CmdParams param = new CmdParams();
        param.setType(cmdType);
        param.setValue(cmdValue);
        cmds.add(param);
        writeCmd(cmds);
    }

    /**
     * 播放预设指令
     * @param cmds 预设指令
     */
    public void writeCmd(List<CmdParams> cmds) {
        //需要说明，此处不做预设命令过滤，只要启动播放会话即可
        Logging.i(TAG,"writeCmd : "+cmds);
        if (!checkRequirement()) {
            return;
        }
        if (mIAvatarPresenter != null) {
            // The list is forwarded as given, including null or empty.
            mIAvatarPresenter.writeCmd(cmds);
        }
    }

    /**
     * 获取当前虚拟人播放静默状态
     * @return boolean 静默true；播放false
     */
    public boolean isQuietState(){
        if(mIAvatarPresenter != null){
            return mIAvatarPresenter.isQuiet();
        }
        // With no presenter, this reports playing (false) even though nothing is playing.
        return false;
    }

    //写audio流
    public void writeAudio(byte[] pcmAudio, int audioStatus) {
        // Status 0 opens a new segment with a fresh millisecond id, and later non-zero statuses
        // reuse that id. If a non-zero status (say 1) arrives while the id is empty, for example
        // after destroyConnection, the status is rewritten to 0 and a new id is made. The
        // presenter therefore sees a segment start before its continuation.
        if(audioStatus == 0)
        {
            mAudioRequestId = ""+System.currentTimeMillis();
        }
        else
        {
            if(StringUtils.isEmpty(mAudioRequestId)){
                audioStatus = 0;
                mAudioRequestId = ""+System.currentTimeMillis();
            }
        }
        AudioParams audioParams = new AudioParams();
        audioParams.setRequestId(mAudioRequestId);
        writeAudio(pcmAudio, audioStatus, audioParams);
    }

    //写音频流接口
    public void writeAudio(byte[] pcmAudio, int audioStatus, AudioParams audioParams) {
        // This overload skips the request-id handling above and uses the caller's audioParams
        // unchanged.
        if (!checkRequirement()) {
            return;
        }
        if (mIAvatarPresenter != null) {
            mIAvatarPresenter.writeAudio(pcmAudio, audioStatus, audioParams);
        }
    }


    /**
     * 虚拟人取消当前播放任务
     */
    public void interrupt(){
        if (!checkRequirement()) {
            return;
        }
        if (mIAvatarPresenter != null) {
            // Only acts when initialized and a presenter exists.
            mIAvatarPresenter.interrupt();
        }
    }

    /**
     * 启动虚拟人播放，根据配置参数默认启动虚拟人UI
     */
    public void start(){
        AvatarPlatformConfig config = AvatarPlatform.getPlatformConfig();
        // A missing platform config is treated as not using the built-in UI.
        this.start((config != null) ? config.isUseInnerUI() : false);
    }

    /**
     * 启动虚拟人播放
     * @param useInnerUI true 启动SDK提供的虚拟人UI Activity;
     * false 等待外部UI调用writeText来播放
     */
    public void start(boolean useInnerUI) {
        if (!checkRequirement()) {
            return;
        }
        //获取平台上下文信息
        mContext = AvatarPlatform.getAppContext();
        if (useInnerUI) {
            //如果使用SDK提供的UI界面，则启动后跳转界面
            Intent intent = null;
            try {
                // The Activity class is loaded by the name the configured UI type gives. If it
                // cannot be found, the stack trace is printed and nothing starts. No presenter is
                // created on this path.
                intent = new Intent(mContext, Class.forName(AvatarPlatform.getPlatformConfig().getInnerUIType().getClassName()));
                intent.putExtra("jump_type", 1);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return;
            }
            // NEW_TASK is needed because mContext is the application context, not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            //清理原来虚拟人
            if(mIAvatarPresenter != null)
            {
                // The old presenter is released, and its reference is then overwritten by the new
                // one.
                mIAvatarPresenter.release();
            }

            InteractiveMode interactiveMode = InteractiveMode.RT;
            //设置本地流模式
            if ("local".equals(this.getStreamMode())) {
                interactiveMode = InteractiveMode.RT_ONESHOT;
            }
            //重新启动虚拟人
            mIAvatarPresenter = AvatarPresenterFactory.create(mContext, interactiveMode);
            // The new presenter is attached to this controller and given the current player, which
            // may be null, before connect is called.
            mIAvatarPresenter.attachController(this);
            mIAvatarPresenter.setStreamPlayer(mStreamPlayer);
            mIAvatarPresenter.connect();
        }
    }

    /**
     * 获取虚拟人播放模型参数
     * @return AvatarParams 全局播放参数模型
     */
    public AvatarParams getGlobalParams() {
        return mGlobalParams;
    }

    //设置播放参数
    public AvatarPlayController setGlobalParams(AvatarParams globalParams) {
        this.mGlobalParams = globalParams;
        //设置全局上下文参数
        if(mStreamPlayer != null && globalParams != null)
        {
            mStreamPlayer.bindAvatar(AvatarPlatform.getPlatformConfig(), getGlobalParams().getAvatar());
        }
        return this;
    }

    /**
     * 停止虚拟人播放会话，断开连接并停止当前播放
     */
    public void stop() {
        Logging.i(TAG,"stop so destroyConnection");
        if (!checkRequirement()) {
            return;
        }

        // Unlike destroy, stop keeps both objects. It passes false to stopPlay, whereas destroy
        // and player replacement pass true.
        if (mIAvatarPresenter != null) {
            //退出房间
            mIAvatarPresenter.disconnect();
        }
        if(mStreamPlayer != null)
        {
            //停止当前播放，但保存播放器
            mStreamPlayer.stopPlay(false);
        }
    }

    /**
     * 获取当前启动流播放类型
     * @return String 流传输类型
     */
    public String getStreamMode(){
        // Falls back to "webrtc" when params, the avatar or its stream is null.
        if(mGlobalParams!= null && mGlobalParams.getAvatar()!= null && mGlobalParams.getAvatar().getStream() != null)
        {
            return mGlobalParams.getAvatar().getStream().getProtocol();
        }
        return "webrtc";
    }

    /**
     * 获取当前是否初始化了播放器
     * @return IStreamPlayer 播放器引用
     */
    public IStreamPlayer getStreamPlayer()
    {
        return mStreamPlayer;
    }

    //检查启动条件
    private boolean checkRequirement(){
        // Reports SDK_NOT_INIT with an empty session id and returns false. Every public action
        // that calls this then stops.
        if(!AvatarPlatform.isInitSuccess())
        {
            notifyErrorListener(AvatarError.SDK_NOT_INIT.getErrorCode(),
                    AvatarError.SDK_NOT_INIT.getErrorDesc(), "");
            return false;
        }
        return true;
    }

    /**
     * 通知异常事件
     * @param errCode 异常码
     * @param errMsg    异常描述
     * @param sid   异常会话id
     */
    public void notifyErrorListener(String errCode, String errMsg, String sid){
        //通知线程
        Logging.e(TAG, "notifyErrorListener errorCode="+errCode+" errorDesc= "+errMsg);
        // With no listeners, nothing is posted and only a log line remains. The arguments are
        // captured by the Runnable and delivered later on the handler's thread.
        if(ArrayUtils.isEmpty(mListenerList))
        {
            Logging.e(TAG, "notifyErrorListener but ErrorListenerList isEmpty");
            return;
        }
        mListenerHandler.post(new Runnable() {
            @Override
            public void run() {
                Logging.e(TAG, "start notifyErrorListener ");
                for(IAvatarListener listener : mListenerList)
                {
                    if(listener != null)
                    {
                        listener.onError(errCode, errMsg, sid);
                    }
                }
            }
        });
    }

    public void notifyEventListener(String event, String msg){
        //通知线程
        Logging.i(TAG, "notifyEventListener event="+event+" extraParams= "+msg);
        // Same delivery rule as notifyErrorListener, but each listener's onEvent is called.
        if(ArrayUtils.isEmpty(mListenerList))
        {
            Logging.e(TAG, "notifyEventListener but InfoListenerList isEmpty");
            return;
        }
        mListenerHandler.post(new Runnable() {
            @Override
            public void run() {
                for(IAvatarListener listener : mListenerList)
                {
                    if(listener != null)
                    {
                        listener.onEvent(event, msg);
                    }
                }
            }
        });
    }

    public void notifyResultListener(String type, byte[] data, String msg){
        // Returns silently with no listeners. The same byte array is handed to every listener.
        if(ArrayUtils.isEmpty(mListenerList))
        {
            return;
        }
        mListenerHandler.post(new Runnable() {
            @Override
            public void run() {
                for(IAvatarListener listener : mListenerList)
                {
                    if(listener != null)
                    {
                        listener.onResult(type, data, msg);
                    }
                }
            }
        });
    }
}
