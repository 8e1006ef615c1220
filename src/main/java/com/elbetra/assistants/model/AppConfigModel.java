package com.elbetra.assistants.model;

import androidx.annotation.NonNull;

import com.elbetra.assistants.model.bean.AppVersionBean;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;

import retrofit2.Call;

/**
 * The app configuration from the backend (latest version, login SDK key). It is fetched when the
 * main screen starts (checkApp), when the live room opens and when the user checks for an update;
 * getConfig gives the last one fetched.
 */
public class AppConfigModel {

    private static AppVersionBean sConfig = new AppVersionBean();

    /** The last configuration fetched; an empty one (no version, key "") before the first answer. */
    @NonNull
    public static AppVersionBean getConfig() {
        return sConfig;
    }

    /** Fetches the configuration when the main screen starts. */
    public static void checkApp() {
        checkConfig(null);
    }

    /** Fetches the configuration, keeps it, and tells callBack (may be null) how it went. */
    public static void checkConfig(ICallBack<AppVersionBean> callBack) {
        ApiWrapper.getInstance().getApi().getVersion().enqueue(new BaseCallBack<AppVersionBean>() {
            @Override
            protected void onOk(int code, String msg, AppVersionBean data) {
                sConfig = data;
                if (callBack != null) {
                    callBack.onOk(data);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<AppVersionBean>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onErr(code, msg);
                }
            }
        });
    }
}
