/*
 * Wraps the remote open-platform HTTP calls that authorize a user, get a live push URL and stop
 * that push. Each call goes through the API from ApiWrapper, and results reach callbacks
 * asynchronously. getUserInfo exchanges an authorization code for an access token and stores the
 * token with SpUtils, then fetches and stores the user's name and avatar. openLive later reads
 * that stored token, uploads the cover image and title, and keeps the returned stream name in a
 * static field that stopPush needs. So the calls are meant to run in the order getUserInfo,
 * openLive, stopPush.
 */
package com.elbetra.assistants.ui.live.rtmplive.ks;

import android.text.TextUtils;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.KsDataBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.zenbetix.netty.chat.JsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;

public class KuaiShouModel {

    /**
     * SpUtils key for the cover image path, which openLive saves before each request.
     */
    public static final String KS_LIVE_BG = "ks_live_bg";


    /**
     * SpUtils key for the live title, which openLive saves alongside the cover path.
     */
    public static final String KS_LIVE_TITLE = "ks_live_title";

    /**
     * SpUtils key for the access token. getUserInfo writes it, and openLive and stopPush read it;
     * they send an empty string if it was never stored.
     */
    public static final String KS_TOKEN = "ks_token";

    /**
     * SpUtils keys for the user's name and large avatar. They are written only after the user-info
     * request returns a non-null user_info.
     */
    public static final String KS_USER_NAME = "ks_user_name";
    public static final String KS_USER_HEADER = "ks_user_header";


    /**
     * Stream name from the last successful openLive, kept static so stopPush can name the stream
     * to stop. It stays empty until openLive succeeds in this process, and stopPush does not clear
     * it.
     */
    private static String liveStreamName;

    // 线上环境
    public static final String BASE_URL = "https://open.kuaishou.com";

    /**
     * Fallback credentials, used only when the current UserInfo supplies an empty app id or
     * secret.
     */
    private static final String appId = "YOUR_KS_APP_ID";
    private static final String appSecret = "YOUR_KS_APP_SECRET";

    /**
     * Prefers the app id set on the current UserInfo and falls back to the built-in constant when
     * that value is null or empty.
     */
    public static String getAppId() {
        String appId = UserInfo.getUserInfo().getKhAppId();
        if (TextUtils.isEmpty(appId)) {
            appId = KuaiShouModel.appId;
        }
        return appId;
    }

    /**
     * Applies the same fallback rule as getAppId to the app secret.
     */
    public static String getAppSecret() {
        String khAppSecret = UserInfo.getUserInfo().getKhAppSecret();
        if (TextUtils.isEmpty(khAppSecret)) {
            khAppSecret = appSecret;
        }
        return khAppSecret;
    }

    /**
     * Requests an OAuth2 token with the authorization_code grant. The parameters go to getKsToken
     * as a map beside the URL, and the raw untyped response is passed straight to the caller's
     * callback.
     */
    public static void getAccessToken(String code, Callback<Object> callback) {
        String url = BASE_URL + "/oauth2/access_token?";
        Map<String, String> params = new HashMap<>();
        params.put("app_id", getAppId());
        params.put("app_secret", getAppSecret());
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        ApiWrapper.getInstance().getApi().getKsToken(url, params).enqueue(callback);
    }

    /**
     * Chains two requests: the token exchange, then the user-info call using that token. callBack
     * fires only when both succeed and user_info is present. Every other path returns after
     * logging, or after a toast with the server's error_msg and result when the token is missing.
     */
    public static void getUserInfo(String code, IGetKsUserInfoCallBack callBack) {
        getAccessToken(code, new retrofit2.Callback<Object>() {

            @Override
            public void onResponse(@NotNull Call<Object> call, @NotNull retrofit2.Response<Object> response) {
                // The token call is typed Object, so the body is serialized back to JSON and
                // parsed into KsDataBean to reach its fields.
                String s = JsonUtils.toJson(response.body());
                KsDataBean ksDataBean = JsonUtils.fromJson(s, KsDataBean.class);
                LogUtils.i("getAccessToken : " + (ksDataBean == null ? null : ksDataBean.result));
                if (ksDataBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(ksDataBean.getAccessToken())) {
                    LiveModel.showToast(MyApp.getContext(), ksDataBean.error_msg + " , " + ksDataBean.result);
                    return;
                }
                // 拿到token后，存起来
                SpUtils.getSp().put(KS_TOKEN, ksDataBean.access_token);

                // 拿到token后，再获取用户信息
                String url = BASE_URL + "/openapi/user_info?";
                // The user-info request needs the same app id plus the token just received.
                Map<String, String> params = new HashMap<>();
                params.put("app_id", getAppId());
                params.put("access_token", ksDataBean.getAccessToken());
                ApiWrapper.getInstance().getApi().getKsUserInfo(url, params).enqueue(new retrofit2.Callback<KsDataBean>() {
                    @Override
                    public void onResponse(@NotNull Call<KsDataBean> call, @NotNull retrofit2.Response<KsDataBean> response) {
                        KsDataBean userInfoBean = response.body();
                        if (userInfoBean == null || userInfoBean.user_info == null) {
                            return;
                        }
                        // The user-info response does not carry the token, so it is copied from
                        // the first response before the bean goes to the caller.
                        userInfoBean.access_token = ksDataBean.access_token;
                        SpUtils.getSp().put(KS_USER_NAME, userInfoBean.user_info.name);
                        SpUtils.getSp().put(KS_USER_HEADER, userInfoBean.user_info.bigHead);
                        if (callBack != null) {
                            callBack.getUserInfo(userInfoBean);
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<KsDataBean> call, @NotNull Throwable t) {
                        LogUtils.i("err : " + t.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(@NotNull Call<Object> call, @NotNull Throwable t) {
                LogUtils.i("err : " + t.getMessage());
            }
        });
    }

    /**
     * Uploads the cover file at path, with the title, as a multipart form and asks for push URLs
     * using the stored token. type 1 sets shopLive true, type 2 sets localLife true, and any other
     * value sends both as false. For example, type 2 sends shopLive=false and localLife=true.
     */
    public static void openLive(String path, String title, int type, IGetOpenUrlInfoCallBack callBack) {
        String token = SpUtils.getSp().getString(KS_TOKEN, "");
        String url = BASE_URL + "/openapi/kwaiUser/live/pushUrls?";
        Map<String, String> params = new HashMap<>();
        params.put("app_id", getAppId());
        params.put("access_token", token);

        // Title and cover path are saved before the request, so they are kept even if the call
        // fails.
        SpUtils.getSp().put(KS_LIVE_TITLE, title);
        SpUtils.getSp().put(KS_LIVE_BG, path);
        File file = new File(path);
        boolean shopLive = type == 1;
        boolean localLife = type == 2;
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestBody)
                .addFormDataPart("caption", title)
                .addFormDataPart("panoramic", "0")
                .addFormDataPart("shopLive", String.valueOf(shopLive))
                .addFormDataPart("localLife", String.valueOf(localLife))
                .build();
        ApiWrapper.getInstance().getApi().getKsPushUrl(url, params, multipartBody).enqueue(new retrofit2.Callback<KsDataBean>() {
            @Override
            public void onResponse(@NotNull Call<KsDataBean> call, @NotNull retrofit2.Response<KsDataBean> response) {
                KsDataBean data = response.body();
                LogUtils.i("onResponse : " + data);
                // A missing body is reported as onErr(-1), the same code used for a network
                // failure.
                if (data == null) {
                    if (callBack != null) {
                        callBack.onErr(-1);
                    }
                    return;
                }

                // A non-zero result goes to onErr with the server code. The one exception is
                // 400020 with a content bean, which goes to onVerify with that bean's verify code
                // and URL; 400020 without content still reaches onErr(400020).
                if (data.result != 0) {
                    if (data.result == 400020) {
                        if (data.getContentBean() != null) {
                            if (callBack != null) {
                                callBack.onVerify(data.getContentBean().verifyErrorCode, data.getContentBean().envokeKwaiFaceVerifyUrl);
                            }
                            return;
                        }
                    }
                    if (callBack != null) {
                        callBack.onErr(data.result);
                    }
                    return;
                }
                // A zero result without a content bean is reported as onErr(0).
                if (data.getContentBean() == null) {
                    if (callBack != null) {
                        callBack.onErr(data.result);
                    }
                    return;
                }

                String pushUrl = data.getContentBean().pushUrl;
                // Saving the stream name here is what makes a later stopPush possible.
                liveStreamName = data.getContentBean().liveStreamName;
                if (callBack != null) {
                    callBack.onSuccess(pushUrl);
                }
            }

            @Override
            public void onFailure(@NotNull Call<KsDataBean> call, @NotNull Throwable t) {
                LogUtils.i("onFailure2 : " + t.getMessage());
                if (callBack != null) {
                    callBack.onErr(-1);
                }
            }
        });


    }


    /**
     * Ends the stream opened by the last successful openLive. With no saved stream name it reports
     * onErr(-1) and sends nothing. Any HTTP response, whatever its status or body, is reported as
     * onSuccess with an empty string; only a transport failure gives onErr(-1).
     */
    public static void stopPush(IGetOpenUrlInfoCallBack callBack) {
        if (TextUtils.isEmpty(liveStreamName)) {
            if (callBack != null) {
                callBack.onErr(-1);
                return;
            }
            return;
        }
        String token = SpUtils.getSp().getString(KS_TOKEN, "");
        String url = BASE_URL + "/openapi/kwaiUser/live/stopPush?";
        Map<String, String> params = new HashMap<>();
        params.put("app_id", getAppId());
        params.put("access_token", token);
        params.put("liveStreamName", liveStreamName);
        ApiWrapper.getInstance().getApi().stopKsPush(url, params).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(@NotNull Call<Object> call, @NotNull retrofit2.Response<Object> response) {

                LogUtils.i("stopPush onResponse : ");

                if (callBack != null) {
                    callBack.onSuccess("");
                }
            }

            @Override
            public void onFailure(@NotNull Call<Object> call, @NotNull Throwable t) {

                LogUtils.i("stopPush onFailure : " + t.getMessage());
                if (callBack != null) {
                    callBack.onErr(-1);
                }
            }
        });
    }

    /**
     * Callback shared by openLive and stopPush. onSuccess receives the push URL from openLive or
     * an empty string from stopPush. onErr receives -1 for local or network failures and the
     * server's result code otherwise.
     */
    public interface IGetOpenUrlInfoCallBack {

        /**
         * 开启直播返回结果
         *
         * @param rtmpUrl
         */
        void onSuccess(String rtmpUrl);

        /**
         * 开启直播返回错误信息
         *
         * @param errId
         */
        void onErr(int errId);

        /**
         * 活体验证
         *
         * @param errId
         * @param url
         */
        void onVerify(int errId, String url);

    }


    /**
     * Receives the user-info bean with access_token filled in from the token response.
     */
    public interface IGetKsUserInfoCallBack {

        void getUserInfo(KsDataBean ksDataBean);

    }


}
