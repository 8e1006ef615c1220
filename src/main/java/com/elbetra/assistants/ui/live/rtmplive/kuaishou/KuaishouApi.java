/*
 * Wraps the Kuaishou open API calls for live streaming, sent through Retrofit `enqueue`, so every
 * result arrives later in a callback. `loginAndFetchUser` trades an OAuth code for an access
 * token, saves the token under `ks_token`, and then fetches the user profile with it. `startPush`
 * reads that saved token, uploads the cover as a multipart form, and gets back an RTMP push URL
 * and a stream name. The stream name is kept in a static field, so `stopPush` only sends a request
 * after a successful `startPush` in the same process.
 */
package com.elbetra.assistants.ui.live.rtmplive.kuaishou;

import android.text.TextUtils;
import android.util.Log;

import com.elbetra.assistants.bean.KsDataBean;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.server.BaseServer;
import com.elbetra.assistants.util.FaceParamsPrefs;
import com.elbetra.assistants.util.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class KuaishouApi {

    /**
     * Shared by every caller of this class. It is set only when `startPush` succeeds and is read
     * by `stopPush`; while it is null or empty, `stopPush` reports -1 without a request.
     */
    private static String liveStreamName;

    /**
     * Chains two async requests: token, then user info. `callback` is called only when the second
     * response has a non-null `user_info`; every failure along the way is only logged and never
     * reaches `callback`.
     */
    public static void loginAndFetchUser(String code, UserInfoCallback callback) {
        requestAccessToken(code, new Callback<KsDataBean>() {
            @Override
            public void onResponse(Call<KsDataBean> call, Response<KsDataBean> response) {
                KsDataBean bean = response.body();
                // Retrofit returns a null body for non-2xx responses, so an HTTP error and a reply
                // without a token both end here.
                if (bean == null || TextUtils.isEmpty(bean.access_token)) {
                    LogUtil.logErrorWithTag("kslive", "token err : " + bean);
                    return;
                }
                // The token is saved before the user-info request, so `startPush` and `stopPush`
                // can use it even if that request fails.
                FaceParamsPrefs.saveString("ks_token", bean.access_token);
                Map<String, String> params = new HashMap<>();
                params.put("app_id", "YOUR_KS_APP_ID");
                params.put("access_token", bean.access_token);
                LogUtil.logErrorWithTag("kslive", "map : " + params.keySet());
                ApiWrapper.getInstance().create(BaseServer.class)
                        .getKsUserInfo("https://open.kuaishou.com/openapi/user_info?", params).enqueue(new Callback<KsDataBean>() {
                    @Override
                    public void onResponse(Call<KsDataBean> call, Response<KsDataBean> response) {
                        LogUtil.logErrorWithTag("kslive", "ok : " + response.body());

                        KsDataBean userInfoBean = response.body();
                        if (userInfoBean != null && userInfoBean.user_info != null) {
                            // Copies the token onto the user-info bean so the listener gets the
                            // profile and token together.
                            userInfoBean.access_token = bean.access_token;
                            if (callback != null) {
                                callback.onUserInfo(userInfoBean);
                            }
                            // The name and avatar are saved after the callback runs; the view
                            // reads them back as the account label on its next `initView`.
                            FaceParamsPrefs.saveString("ks_user_name", userInfoBean.user_info.name);
                            FaceParamsPrefs.saveString("ks_user_header", userInfoBean.user_info.bigHead);

                        }
                    }

                    @Override
                    public void onFailure(Call<KsDataBean> call, Throwable t) {
                        LogUtil.logErrorWithTag("kslive", "err : " + t.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(Call<KsDataBean> call, Throwable t) {
                LogUtil.logErrorWithTag("kslive", "err : " + t.getMessage());

            }
        });
    }

    /**
     * Sends the authorization-code grant and hands the raw response, success or failure, straight
     * to the caller's callback.
     */
    public static void requestAccessToken(String code, Callback<KsDataBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "YOUR_KS_APP_ID");
        params.put("app_secret", "YOUR_KS_APP_SECRET");
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        ApiWrapper.getInstance().create(BaseServer.class).getKsToken("https://open.kuaishou.com/oauth2/access_token?", params).enqueue(callback);
    }

    /**
     * The token is an empty string if no login ever saved one, and the request is sent anyway.
     */
    public static void startPush(String coverPath, String title, boolean isShopping, PushCallback callback) {

        String token = FaceParamsPrefs.getString("ks_token", "");
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "YOUR_KS_APP_ID");
        params.put("access_token", token);
        // Title and cover path are saved before the request, so the view restores them next time
        // even when the push request fails.
        FaceParamsPrefs.saveString("ks_live_title", title);
        FaceParamsPrefs.saveString("ks_live_bg", coverPath);

        File file = new File(coverPath);
        // The whole cover file is the part body; `shopLive` goes as the string "true" or "false".
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestBody)
                .addFormDataPart("caption", title)
                .addFormDataPart("panoramic", "0")
                .addFormDataPart("shopLive", String.valueOf(isShopping))
                .build();
        ApiWrapper.getInstance().create(BaseServer.class).getKsPushUrl("https://open.kuaishou.com/openapi/kwaiUser/live/pushUrls?", params, requestBodyBuilder).enqueue(new Callback<KsDataBean>() {
            @Override
            public void onResponse(Call<KsDataBean> call, Response<KsDataBean> response) {
                KsDataBean data = response.body();
                // Only `result == 0` with a `content` counts as success. A non-zero result is
                // passed on as its code, and a null body becomes -1.
                if (data == null || data.content == null || data.result != 0) {
                    LogUtil.logErrorWithTag("kslive", "onFailure1 : " + data);
                    if (callback != null) {
                        callback.onError(data == null ? -1 : data.result);
                    }
                } else {
                    String rtmpUrl = data.content.pushUrl;
                    // Kept for a later `stopPush` on the same stream.
                    liveStreamName = data.content.liveStreamName;
                    if (callback != null) {
                        callback.onSuccess(rtmpUrl);
                    }
                }
            }

            @Override
            public void onFailure(Call<KsDataBean> call, Throwable t) {
                LogUtil.logErrorWithTag("kslive", "onFailure2 : " + t.getMessage());
                if (callback != null) {
                    callback.onError(-1);
                }
            }
        });
    }

    public static void stopPush(PushCallback callback) {
        if (TextUtils.isEmpty(liveStreamName)) {
            if (callback != null) {
                callback.onError(-1);
            }
            return;
        }
        String token = FaceParamsPrefs.getString("ks_token", "");
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "YOUR_KS_APP_ID");
        params.put("access_token", token);
        params.put("liveStreamName", liveStreamName);
        // The status and body are not inspected: any HTTP response, error codes included, is
        // reported as success.
        ApiWrapper.getInstance().create(BaseServer.class).stopKsPush("https://open.kuaishou.com/openapi/kwaiUser/live/stopPush?", params).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("kslive", "stopPush onResponse : ");
                if (callback != null) {
                    callback.onSuccess("");
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e("kslive", "stopPush onFailure : " + t.getMessage());
                if (callback != null) {
                    callback.onError(-1);
                }
            }
        });
    }

    public interface PushCallback {
        void onSuccess(String rtmpUrl);

        void onError(int code);
    }

    public interface UserInfoCallback {
        void onUserInfo(KsDataBean userInfo);
    }

}
