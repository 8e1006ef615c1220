/*
 * Wraps the Douyin open SDK and broadcast SDK for three jobs: authorizing a login, sharing images
 * or one video, and starting or stopping a live broadcast. Login and share each rebuild the
 * DouYinOpenApi, then store a single response handler in mCallBack, which getDouYinLoginCallBack
 * hands out. The broadcast path runs initLiveBroadcast, onLiveLogin, getPushUrl and stopPush in
 * that order. The last two share openRoomId. SDK calls in that path run on the IO pool, and their
 * results come back on the UI thread.
 */
package com.elbetra.assistants.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.bytedance.android.dy.sdk.DouYinSDK;
import com.bytedance.android.dy.sdk.api.InitializeListener;
import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.api.privacy.DYPrivacyConfig;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastApi;
import com.bytedance.android.openlive.broadcast.api.AccountAuthCallback;
import com.bytedance.android.openlive.broadcast.api.model.AccountInfoResp;
import com.bytedance.android.openlive.broadcast.api.model.CamType;
import com.bytedance.android.openlive.broadcast.api.model.EndLiveResp;
import com.bytedance.android.openlive.broadcast.api.model.LiveAngle;
import com.bytedance.android.openlive.broadcast.api.model.StartLiveResp;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.base.IMediaObject;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.zenbetix.common.manager.ActivityManager;

import java.util.ArrayList;

public class DouYinModel extends LoginModel {

    /**
     * DOU_YIN_APPID goes into SdkInitConfig for the broadcast SDK, and DOU_YIN_KEY goes into
     * DouYinOpenConfig for the open API.
     */
    public static final String DOU_YIN_APPID = "YOUR_DOUYIN_APP_ID";
    public static final String DOU_YIN_KEY = "YOUR_DOUYIN_CLIENT_KEY";
    public static final String DOU_YIN_SECRET = "YOUR_DOUYIN_CLIENT_SECRET";
    public static final String DY_NAME = "dy_name";
    public static final String DY_AVATAR = "dy_avatar";

    public static final String BROADCAST_PLUGIN_PKG = "com.byted.broadcast.lite";

    /**
     * One slot shared by login and share. Each call replaces it, so a response goes to whichever
     * of the two flows set it last.
     */
    private ICallBack<BaseResp> mCallBack;
    /**
     * Null until createApi runs, and replaced on every later createApi call.
     */
    private DouYinOpenApi mApi;
    /**
     * Set by getPushUrl from any non-null start response and cleared only by a stopPush that
     * succeeds.
     */
    private String openRoomId;

    /**
     * Builds a fresh API instance bound to the given activity each time, dropping the earlier one.
     */
    public void createApi(Activity activity) {
        mApi = DouYinOpenApiFactory.create(activity, new DouYinOpenConfig(DOU_YIN_KEY));
    }

    public DouYinOpenApi getApi(){
        return mApi;
    }

    /**
     * If Douyin is not installed, only a toast is shown and callBack is never invoked. Otherwise
     * the handler is stored before openDouYin so it is in place when the authorization response
     * arrives.
     */
    public void douYinLogin(Activity activity, IThirdCallBack<Object> callBack) {
        createApi(activity);
        if (!mApi.isAppInstalled()) {
            ToastUtils.show(activity , "请先安装抖音app再使用");
            return;
        }

        mCallBack = new ICallBack<BaseResp>() {
            @Override
            public void onOk(BaseResp data) {
                // Only an Authorization.Response moves on to the user-info lookup. Any other
                // response type is dropped and callBack receives nothing.
                if(data instanceof Authorization.Response){
                    Authorization.Response response = (Authorization.Response) data;
                    // The authorization code goes to the inherited getThirdUserInfo with the same
                    // callBack, so that method reports the final result.
                    getThirdUserInfo(2 , response.authCode , callBack);
                }
            }

            @Override
            public void onErr(int code, String msg) {
                if(callBack != null){
                    callBack.onErr(code , msg);
                }
            }
        };

        openDouYin();
    }

    /**
     * Returns the handler set by the latest douYinLogin or share call, or null if neither has run.
     */
    public ICallBack<BaseResp> getDouYinLoginCallBack() {
        return mCallBack;
    }

    /**
     * Requests the user_info scope and names the local entry activity that receives the
     * authorization result.
     */
    private void openDouYin() {
        Authorization.Request request = new Authorization.Request();
        request.scope      = "user_info";
        request.state      = "ww";
        request.callerLocalEntry = "com.dramerix.elbetra.assistant.douyinapi.DouYinEntryActivity";
        mApi.authorize(request);
    }

    /**
     * Checks run in this order: empty or null list, app not installed, FileProvider sharing
     * unsupported, and more than one video. Each failure reports -1 and returns before mCallBack
     * is touched.
     */
    public void share(Activity activity, boolean isVideo, ArrayList<String> uris , ICallBack<Object> callBack){
        if(uris == null || uris.isEmpty()){
            if(callBack != null){
                callBack.onErr(-1 , "分享数据错误");
            }
            return;
        }
        createApi(activity);

        if (!mApi.isAppInstalled()) {
            if(callBack != null){
                callBack.onErr(-1 , "请先安装抖音app再使用");
            }
            return;
        }

        if (!mApi.isShareSupportFileProvider()) {
            if(callBack != null){
                callBack.onErr(-1 , "当前抖音版本暂不支持");
            }
            return;
        }


        // Grants read access on every URI to the named package, so that app can open the shared
        // files.
        for (String s : uris) {
            activity.grantUriPermission("com.ss.android.ugc.aweme",
                    Uri.parse(s),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // 构造一个Req
        Share.Request request = new Share.Request();

        IMediaObject media;
        if (isVideo) {
            // A video share takes exactly one URI. For example, isVideo with two URIs reports an
            // error and share is not called.
            if (uris.size() > 1) {
                if(callBack != null){
                    callBack.onErr(-1 , "只能分享一个视频");
                }
                return;
            }
            VideoObject video = new VideoObject();
            video.mVideoPaths = uris;
            media = video;
        } else {
            // An image share takes the whole list as given.
            ImageObject image = new ImageObject(uris);
            media = image;
        }
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = media;
        request.mMediaContent = mediaContent;

        // Installed just before mApi.share, so the share response goes to this caller's callBack
        // and not to a previous login handler.
        mCallBack = new ICallBack<BaseResp>() {
            @Override
            public void onOk(BaseResp data) {
                if(callBack != null){
                    callBack.onOk(data);
                }
            }

            @Override
            public void onErr(int code, String msg) {
                if(callBack != null){
                    callBack.onErr(code , msg);
                }
            }
        };
        mApi.share(request);

    }





    /**
     * Uses the current activity to build the API, then initializes the SDK in broadcast-only mode.
     * The listener only logs. startBroadcast is called right after init and does not wait for
     * onInitializeSuccess.
     */
    public void initLiveBroadcast() {

        // 创建DouYinOpenApi实例
        createApi(ActivityManager.getCur());

        DouYinSDK.getInstance().init(
                new SdkInitConfig.Builder(
                        MyApp.getInstance(),
                        DOU_YIN_APPID,
                        "绿幕助手",
                        "8.4.1",
                        841L
                )
                        .privacyConfig(new DYPrivacyConfig.Builder().build())
                        .authInjection(null)
                        .isInitBroadcast(true)
                        .initBroadcastOnly(true)
                        .initializeListener(new InitializeListener() {
                            @Override
                            public void onInitializeSuccess() {
                                LogUtils.e("douyin onInitializeSuccess: ");
                            }

                            @Override
                            public void onInitializeFail(int reason) {
                                LogUtils.e("douyin onInitializeFail: " + reason);
                            }
                        })
                        .isNightMode(false)
                        .build()
        );
        DouYinSDK.getInstance().startBroadcast();
    }

    /**
     * On authorization success, getAccountInfo runs on the IO pool and the result is handled on
     * the UI thread. A null result reports -1, statusCode 0 calls onOk, and any other status
     * reports that code with its prompts.
     */
    public void onLiveLogin(Activity act , ICallBack<AccountInfoResp> c){
        try {

            DouyinBroadcastApi.login(act, new AccountAuthCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.e("login 授权成功");

                    ThreadUtils.getIoPool().execute(() -> {
                        AccountInfoResp accountInfo = DouyinBroadcastApi.getAccountInfo();
                        ThreadUtils.runOnUiThread(() -> {


                            if (accountInfo == null) {

                                LogUtils.e("获取头像昵称失败：accountInfo is null");
                                if(c != null){
                                    c.onErr(-1 , "获取头像昵称失败");
                                }

                            }else if (accountInfo.statusCode == 0) {

                                LogUtils.e("获取头像昵称成功: " + accountInfo.nickName + "  ： " + accountInfo.avatarThumb);

                                if(c != null){
                                    c.onOk(accountInfo);
                                }
                            }else{

                                LogUtils.e("获取头像昵称失败："+ accountInfo.statusCode + " " + accountInfo.prompts);

                                if(c != null){
                                    c.onErr(accountInfo.statusCode , accountInfo.prompts);
                                }

                            }
                        });

                    });



                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    LogUtils.e("授权失败：" + errorCode + " " + errorMsg);
                    if(c != null){
                        c.onErr(errorCode , errorMsg);
                    }
                }
            });
        }catch (Exception e){
            LogUtils.e("授权失败： " +e.getMessage());
            if(c != null){
                c.onErr(-1 , "授权失败 " + e.getMessage());
            }
        }



    }

    /**
     * Success is judged by a non-empty rtmpPushUrl, not by statusCode. A null response reports -1.
     */
    public void getPushUrl(IDyPushListener listener){

        ThreadUtils.getIoPool().execute(() -> {

            StartLiveResp liveResp = DouyinBroadcastApi.startBroadcast(LiveAngle.STANDARD, CamType.APP);


            ThreadUtils.runOnUiThread(() -> {


                if (liveResp == null) {
                    LogUtils.e("开播失败: liveResp is null");
                    if(listener != null){
                        listener.onErr(-1, "获取直播数据失败");
                    }
                    return;
                }

                // Stored before the push URL is checked, so a failed start that carries a room id
                // still replaces the previous id.
                openRoomId = liveResp.openRoomId;

                int code = liveResp.statusCode;
                String pushUrl = liveResp.rtmpPushUrl;
                LogUtils.e("开播成功 : " + openRoomId);


                if (!TextUtils.isEmpty(pushUrl)) {

                    LogUtils.e("开播成功: " + openRoomId);

                    if (listener != null) {
                        listener.onSuccess(pushUrl);
                    }


                } else {

                    LogUtils.e("开播失败: " + liveResp.statusCode + "  ： " + liveResp.prompts);
                    // With an empty URL, status 4019002 asks the user to authorize again. Any
                    // other code is passed through with the response's prompts.
                    if (code == 4019002) {
                        //未授权, 需要重新登录
                        if (listener != null) {
                            listener.onErr(code, "未授权, 请重新授权");
                        }
                    } else {
                        if (listener != null) {
                            listener.onErr(code, liveResp.prompts);
                        }
                    }
                }


            });
        });
    }

    /**
     * When openRoomId is null, nothing is called and the listener never hears back. A null end
     * response reports -1 with an empty message.
     */
    public void stopPush(IDyPushListener l){
        ThreadUtils.getIoPool().execute(() -> {
            LogUtils.e("stopPush openRoomId : " + openRoomId);
            if(openRoomId != null){

                EndLiveResp liveResp = DouyinBroadcastApi.turnOffBroadcast(openRoomId);
                ThreadUtils.runOnUiThread(() -> {

                    if (liveResp == null) {
                        LogUtils.e("stopPush : liveResp is null");
                        if (l != null) {
                            l.onErr(-1, "");
                        }
                        return;
                    }

                    LogUtils.e("stopPush : " + liveResp.statusCode+ "  ： " + liveResp.prompts);
                    // A non-zero statusCode is reported as an error and keeps the id. On success the
                    // id is reset to null, so a later stopPush does nothing.
                    if (liveResp.statusCode != 0) {
                        if (l != null) {
                            l.onErr(liveResp.statusCode, liveResp.prompts);
                        }
                        return;
                    }
                    openRoomId = null;
                    if (l != null) {
                        l.onSuccess("");
                    }


                });
            }
        });
    }

    /**
     * onSuccess receives the RTMP push URL from getPushUrl and an empty string from stopPush.
     */
    public interface IDyPushListener{
        void onSuccess(String pushUrl);
        void onErr(int code ,String msg);
    }




    /**
     * Creates the API from the current activity only when none exists yet, then reports whether
     * Douyin is installed.
     */
    public boolean validateApp(){
        if(mApi == null){
            createApi(ActivityManager.getCur());
        }
        return mApi.isAppInstalled();
    }

    /**
     * 退出登录
     */
    public void quitLogin(){
        DouyinBroadcastApi.quitLogin();
    }



    /**
     * 解析是否抖音小程序链接
     */
    public static boolean isMiniUrl(String uri){
        if(uri == null || uri.length() < 10){
            return false;
        }
        return uri.startsWith("snssdk1128://");
    }

    /**
     * Checks installation through the shared DouYinModel from LoginManager. FLAG_ACTIVITY_NEW_TASK
     * lets the link open outside the caller's task.
     */
    public static void parseMiniUrl(Activity context , String uri){
        if(LoginManager.getInstance().getDouYinModel().validateApp()){
            Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse(uri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        }else{
            ToastUtils.show(context , "请先安装抖音app");
        }


    }
}
