/*
 * Keeps the SDK's process-wide state in static fields. initialize stores the application context
 * and configuration, applies the configured logging settings, then checks appId, apiKey and
 * apiSecret in turn before setting the success flag that isInitSuccess reports. getController
 * creates the playback controller lazily and hands every caller that same instance. initialize
 * must succeed before the controller's entry points will act, because they check isInitSuccess and
 * report an error otherwise.
 */
package com.iflytek.avalibrary;

import android.content.Context;

import com.iflytek.avalibrary.constant.AvatarError;
import com.iflytek.ys.core.log.Logging;
import com.iflytek.ys.core.util.common.StringUtils;
import com.iflytek.ys.core.util.system.IflyEnvironment;

/**
 * 虚拟人平台全局类，可配置SDK唯一信息
 *
 */
public class AvatarPlatform {
    /**
     * Throws on construction, so the class can only be used through its static members.
     */
    public AvatarPlatform()
    {
        throw new RuntimeException("SHOULD not initialize");
    }
    public static final String TAG = "AvatarPlatform";
    /**
     * Set by initialize before the credential checks, so it holds the config even when
     * initialization reports a missing parameter.
     */
    public static AvatarPlatformConfig sPlatformConfig;

    public static Context sAppContext;
    // 播放控制器
    public static volatile AvatarPlayController sPlayController;
    //sdk初始化结果
    public static boolean sSdkInitResult = false;

    /**
     * 初始化回调
     */
    public interface IInitListener {
        void onResult(String errorCode, String errorMsg);
    }

    /**
     * 初始化AvatarSDK
     * 注意：此接口必须调用成功才能进行SDK其他功能的使用，初始化回调仅表示相关参数是否设置成功，并不代表认证鉴权完成
     * @param context Application context#AvatarPlatform
     *
     */
    public static void initialize
    (Context context, AvatarPlatformConfig platformConfig, IInitListener initListener) {
        if (context == null) {
            throw new IllegalArgumentException("context cannot be empty");
        }
        if (platformConfig == null) {
            throw new IllegalArgumentException("platformConfig cannot be empty");
        }
        Logging.d(TAG, "initialize platformConfig=" + platformConfig);
        // Only the application context is kept, so an Activity passed in is not held by this
        // static field.
        sAppContext = context.getApplicationContext();
        sPlatformConfig = platformConfig;
        //平台初始化
        IflyEnvironment.initEnvironment(sAppContext, false, true);
        Logging.setDebugLogging(true);
        Logging.setLogOutLevels(sPlatformConfig.getLogLevel());
        Logging.setPreTag(sPlatformConfig.getLoggingPre());

        // Checks run in the order appId, apiKey, apiSecret. Only the first empty one is reported,
        // with its name appended to the description, and the method returns without touching
        // sSdkInitResult. A true value left by an earlier successful call therefore stays true.
        if(StringUtils.isEmpty(sPlatformConfig.getAppId()))
        {
            if(initListener != null)
            {
                initListener.onResult(AvatarError.PARAMS_MISSING.getErrorCode(),
                        AvatarError.PARAMS_MISSING.getErrorDesc()+"(appId)");
            }
            return;
        }
        if(StringUtils.isEmpty(sPlatformConfig.getApiKey()))
        {
            if(initListener != null)
            {
                initListener.onResult(AvatarError.PARAMS_MISSING.getErrorCode(),
                        AvatarError.PARAMS_MISSING.getErrorDesc()+"(apiKey)");
            }
            return;
        }
        if(StringUtils.isEmpty(sPlatformConfig.getApiSecret()))
        {
            if(initListener != null)
            {
                initListener.onResult(AvatarError.PARAMS_MISSING.getErrorCode(),
                        AvatarError.PARAMS_MISSING.getErrorDesc()+"(apiSecret)");
            }
            return;
        }
        // Reached only when all three credentials are non-empty. The flag is set before the
        // listener is called, so a callback that queries isInitSuccess already sees true.
        sSdkInitResult = true;
        if(initListener != null)
        {
            initListener.onResult(AvatarError.SUCCESS.getErrorCode(),
                    AvatarError.SUCCESS.getErrorDesc());
        }
        Logging.d(TAG, "initialize platformConfig OVER success");
    }

    /**
     * 平台初始化结果
     */
    public static boolean isInitSuccess()
    {
        return sSdkInitResult;
    }


    /**
     * 获取平台上下文
     * @return Context
     */
    public static Context getAppContext(){
        return sAppContext;
    }

    /**
     * 获取当前版本
     *
     * @return String 虚拟人SDK版本
     */
    public static String getVersion() {
        int releaseNo = 1055;
        return "3.1.6" + "_" + releaseNo;
    }


    public static AvatarPlatformConfig getPlatformConfig() {
        return sPlatformConfig;
    }
    /**
     * 获取虚拟人播放控制器
     *
     * @return AvatarPlayController
     */
    public static AvatarPlayController getController() {
        // Double-checked locking. The volatile field lets the unlocked read skip the lock once the
        // controller exists. The second check inside the lock stops two racing threads from each
        // creating one.
        if (sPlayController == null) {
            synchronized (AvatarPlayController.class){
                if(sPlayController == null){
                    sPlayController = new AvatarPlayController();
                }
            }
        }
        return sPlayController;
    }
}
