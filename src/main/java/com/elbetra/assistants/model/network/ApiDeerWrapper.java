/*
 * Talks to one backend through a lazily built singleton Retrofit client, whose OkHttp interceptor
 * adds the same identity headers, including the stored user token, to every request. Each API
 * method builds a call from BaseServerDeer, enqueues it asynchronously and returns the built
 * Request. MyCallback turns the Retrofit outcome into onFinish for HTTP 200 and onFailure
 * otherwise. initLogin signs a login request with a code from verifyCode and saves the returned
 * token under "user_token_deer", the key the interceptor reads. Calls made before that login
 * completes therefore go out with the older or empty token.
 */
package com.elbetra.assistants.model.network;

import android.content.Context;
import android.util.Log;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.bean.AllCard;
import com.elbetra.assistants.bean.CardPassiveRes;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.bean.LoginDeer;
import com.elbetra.assistants.bean.LoginDeerRequest;
import com.elbetra.assistants.bean.RejectCardRequest;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.util.AppUtils;
import com.elbetra.assistants.util.DateUtils;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.PrefsStore;
import com.elbetra.assistants.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class ApiDeerWrapper {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile ApiDeerWrapper instance;
    private Retrofit retrofit;
    /**
     * Proxy for BaseServerDeer, built once in the constructor and shared by all request methods.
     */
    private BaseServerDeer mApi;

    private ApiDeerWrapper() {
        // Runs for each request on OkHttp's thread, so the token and version are read fresh every
        // time rather than fixed when the client is built.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                String deviceUid = DeviceIdUtil.getDeviceId(MyApp.APP_CONTEXT);
                String appName = "";
                String versionCode = "";
                String versionName = "2.2.5.0";
                // If the version lookup throws, versionCode stays empty and versionName keeps its
                // fallback; appName is never filled, so it is always sent empty.
                try {
                    String[] strings = AppUtils.getVersionInfo(MyApp.getAppContext());
                    versionCode = strings[0];
                    versionName = strings[1];
                } catch (Exception ignored) {
                }
                String token = (String) PrefsStore.getValue("user_token_deer", "");
                // Only whether a token exists is logged, never its value.
                LogUtil.logInfo("WS_DEER_TOKEN = " + (token == null || token.isEmpty() ? "<empty>" : "<hidden>"));
                // header replaces any value of the same name already on the request; the method
                // and body are copied so POST bodies pass through unchanged.
                Request compressedRequest = originalRequest.newBuilder()
                        .header("Accept-Charset", "UTF-8")
                        .header("Accept", " */*")
                        .header("Content-type", "application/json")
                        .header("userToken", token)
                        .header("deviceUid", deviceUid)
                        .header("platform", "Android")
                        .header("versionType", "0")
                        .header("packageName", "com.dramerix.elbetra.assistant")
                        .header("app_name", appName)
                        .header("version_code", versionCode)
                        .header("version", versionName)
                        .method(originalRequest.method(), originalRequest.body())
                        .build();
                Response response = chain.proceed(compressedRequest);
                LogUtil.logHttpExchange(compressedRequest, response);
                return response;
            }
        };

        // Connect, read and write each get a 30 second limit; past that the call fails into
        // MyCallback.onFailure, where a SocketTimeoutException shows the timeout toast.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.host.example/")
                .addConverterFactory(MyConverterFactory.create())
                .client(okHttpClient)
                .build();
        mApi = retrofit.create(BaseServerDeer.class);
    }

    /**
     * The unsynchronized first check avoids locking once the instance exists; the second check
     * inside the lock stops two threads that both saw null from building two clients.
     */
    public static ApiDeerWrapper getInstance() {
        if (instance == null) {
            synchronized (ApiDeerWrapper.class) {
                if (instance == null) {
                    instance = new ApiDeerWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Hashes inStr with MD5 and returns 32 lowercase hex characters, or an empty string if MD5 is
     * unavailable; a null input throws NullPointerException.
     */
    public static String string2MD5(String inStr) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            LogUtil.logInfo(e.toString());
            e.printStackTrace();
            return "";
        }

        char[] charArray = inStr.toCharArray();
        byte[] byteArray = new byte[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            // Only the low 8 bits of each char are kept, so 'A' (0x41) becomes byte 0x41 while any
            // char above U+00FF loses its high byte.
            byteArray[i] = (byte) charArray[i];
        }
        byte[] md5Bytes = md5.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (byte md5Byte : md5Bytes) {
            int val = (md5Byte) & 0xff;
            // Pads bytes below 16 so that each byte gives exactly two digits: 0x0a yields "0a",
            // not "a".
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /**
     * Hashes "secret-date-minute", where date comes from DateUtils.formatTimestamp(t) and minute
     * is the unpadded 0 to 59 minute of t in the device's default time zone. For example, minute 7
     * adds "-7", so the hashed string changes every minute.
     */
    public static String verifyCode(String secret, long t) {
        String date = DateUtils.formatTimestamp(t);
        Date currentTime = new Date(t);
        int minute = currentTime.getMinutes();
        return string2MD5(secret + "-" + date + "-" + minute);
    }

    /**
     * Services created here share this client, so their requests also get the interceptor's
     * headers and timeouts.
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Returns the built Request, not the result, which arrives later on the callback. Unlike the
     * other request methods, it uses ApiWrapper's listener and callback types. Retrofit leaves a
     * null isFilter out of the query string.
     */
    public Object getAllCard(int page, int pageSize, int sex, String industry, String connections,
                             String position, String senior, Integer isFilter, final ApiWrapper.CallbackListener<ConmdBean<AllCard>> callbackListener) {
        Call<ConmdBean<AllCard>> call = mApi.getAllCard(page, pageSize, sex, industry, connections, position, senior, isFilter);
        call.enqueue(new ApiWrapper.MyCallback<ConmdBean<AllCard>>(callbackListener));
        return call.request();
    }

    public Object getCardInfo(int cardId, CallbackListener<ConmdBean<AllCard.WeChatCard>> callbackListener) {
        Call<ConmdBean<AllCard.WeChatCard>> call = mApi.getCardInfo(cardId);
        call.enqueue(new MyCallback<ConmdBean<AllCard.WeChatCard>>(callbackListener));
        return call.request();
    }

    /**
     * A friendId of -1 sends nothing; otherwise the card info or the error is only logged.
     */
    public void getCardInfo(int friendId) {
        if (friendId == -1) {
            return;
        }
        getInstance().getCardInfo(friendId, new CallbackListener<ConmdBean<AllCard.WeChatCard>>() {
            @Override
            public void onFailure(FailureModel throwable) {
                LogUtil.logInfo("BS__getCardInfo throwable == " + throwable.getErrorMessage());

            }

            @Override
            public void onFinish(ConmdBean<AllCard.WeChatCard> checkInfo) {
                LogUtil.logInfo("BS__getCardInfo == == " + checkInfo);
            }
        });
    }

    /**
     * Does nothing unless a non-empty phone is stored; the request carries the phone, the user id,
     * the timestamp as a string and the matching verifyCode.
     */
    public void initLogin() {
        String userPhone = UserInfo.getUserPhone();
        if (null != userPhone && !"".equals(userPhone)) {
            String userId = UserInfo.getUserId();
            Long t = System.currentTimeMillis();
            String secret = "YOUR_VERIFY_SECRET";
            String code = verifyCode(secret, t);
            LoginDeerRequest body = new LoginDeerRequest("SECRET", userPhone, t + "", userId, code);
            getInstance().loginDeer(body, new CallbackListener<ConmdBean>() {
                @Override
                public void onFailure(FailureModel throwable) {

                }

                @Override
                public void onFinish(ConmdBean conmdBean) {
                    // A null body, a non-zero code or missing data leaves the stored token
                    // unchanged; onFailure ignores failed requests entirely.
                    if (conmdBean == null || conmdBean.getCode() != 0 || conmdBean.getData() == null) {
                        return;
                    }
                    try {
                        Gson gson = new Gson();
                        // With the raw ConmdBean, data has no LoginDeer type, so it is written
                        // back to JSON and parsed as LoginDeer; any parse error is swallowed and
                        // the old token is kept.
                        LoginDeer loginDeer = gson.fromJson(gson.toJson(conmdBean.getData()), LoginDeer.class);
                        String userToken = loginDeer.getUserToken();
                        LogUtil.logInfo("BS__deer_token" + (userToken == null ? "null" : "<hidden>"));
                        // Saved under the key the interceptor reads, so every later request
                        // carries this token.
                        PrefsStore.putValue("user_token_deer", userToken);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Like the other request methods, returns the Request at once while the call runs
     * asynchronously.
     */
    public Object loginDeer(LoginDeerRequest body, CallbackListener<ConmdBean> callbackListener) {
        Call<ConmdBean> call = mApi.loginDeer(body);
        call.enqueue(new MyCallback<ConmdBean>(callbackListener));
        return call.request();
    }

    /**
     * Sends a one-element id list for friendId; -1 sends nothing, and the outcome is only logged.
     */
    public void passive(int friendId) {
        if (friendId == -1) {
            return;
        }
        List<Integer> idList = new ArrayList<>();
        idList.add(friendId);
        CardPassiveRes cardPassiveRes = new CardPassiveRes(idList);
        getInstance().passiveCard(cardPassiveRes, new CallbackListener<ConmdBean>() {

            @Override
            public void onFailure(FailureModel throwable) {
                Log.e("wq", "getAllGroup throwable == " + throwable.getErrorMessage());
            }

            @Override
            public void onFinish(ConmdBean profileResponse) {
                if (profileResponse == null) {
                    return;
                }
                Log.e("wq", "RequestManager == == " + profileResponse);
            }
        });
    }

    public Object passiveCard(CardPassiveRes cardPassiveRes, CallbackListener<ConmdBean> callbackListener) {
        Call<ConmdBean> call = mApi.passiveCard(cardPassiveRes);
        call.enqueue(new MyCallback<ConmdBean>(callbackListener));
        return call.request();
    }

    public Object rejectCardInfo(int cardId, RejectCardRequest body, CallbackListener<ConmdBean> callbackListener) {
        Call<ConmdBean> call = mApi.rejectCardInfo(cardId, body);
        call.enqueue(new MyCallback<ConmdBean>(callbackListener));
        return call.request();
    }

    /**
     * Builds a signed body holding friendId, the timestamp as a long and its verifyCode, and posts
     * it to the path for remarkId; both outcomes are ignored.
     */
    public void rejectCardInfo(int friendId, int remarkId) {
        Long t = System.currentTimeMillis();
        String secret = "YOUR_VERIFY_SECRET";
        String code = verifyCode(secret, t);
        RejectCardRequest body = new RejectCardRequest("SECRET", friendId, t, code);
        getInstance().rejectCardInfo(remarkId, body, new CallbackListener<ConmdBean>() {
            @Override
            public void onFailure(FailureModel throwable) {

            }

            @Override
            public void onFinish(ConmdBean conmdBean) {

            }
        });
    }

    /**
     * Paths begin with "/", so Retrofit resolves each one against the root of the base URL's host.
     */
    public interface BaseServerDeer {

        /**
         * 登录
         */
        @POST("/api/src/login")
        Call<ConmdBean> loginDeer(@Body LoginDeerRequest body);

        /**
         * 获得人脉列表
         */
        @GET("/api/human/resource/card/list/get")
        Call<ConmdBean<AllCard>> getAllCard(@Query("page") int page, @Query("pageSize") int pageSize, @Query("sex") int sex,
                                           @Query("industry") String industry, @Query("connections") String connections,
                                           @Query("position") String position, @Query("senior") String senior, @Query("isFilter") Integer isFilter);

        /**
         * 添加人脉
         */
        @POST("/api/human/resource/card/passive")
        Call<ConmdBean> passiveCard(@Body CardPassiveRes body);

        /**
         * 拒绝添加
         */
        @POST("/api/human/resource/card/checkDate/{cardId}")
        Call<ConmdBean> rejectCardInfo(@Path("cardId") Integer cardId, @Body RejectCardRequest body);

        /**
         * 人脉信息
         */
        @GET("/api/human/resource/card/info")
        Call<ConmdBean<AllCard.WeChatCard>> getCardInfo(@Query("cardId") int cardId);
    }

    /**
     * onFinish receives the parsed body of an HTTP 200 reply; onFailure gets a FailureModel for
     * transport errors and for every other status code.
     */
    public interface CallbackListener<T> {

        void onFailure(FailureModel throwable);

        void onFinish(T data);
    }

    public static class MyCallback<T> implements Callback<T> {

        /**
         * Held as a raw type, so onFinish receives T without a compile-time check against the
         * listener's type argument.
         */
        private CallbackListener callbackListener;

        public MyCallback(CallbackListener callbackListener) {
            this.callbackListener = callbackListener;
        }

        /**
         * Only connect, unknown-host and timeout failures show a toast. callbackListener.onFailure
         * is called for every transport failure.
         */
        @Override
        public void onFailure(Call<T> call, Throwable e) {
            // The listener hears of the failure before any toast is shown.
            LogUtil.logInfo("WS_DEER_ERROR_" + e.toString());
            Context context = MyApp.getAppContext();
            if (callbackListener != null) {
                FailureModel failureModel = new FailureModel();
                failureModel.setErrorMessage(e.toString());
                callbackListener.onFailure(failureModel);
            }
            String msg = "";
            // UnknownHostException shares the connection message, so a lost network and a bad
            // hostname look the same to the user.
            if (e instanceof ConnectException || e instanceof UnknownHostException) {
                msg = "网络连接异常，请检测网络是否可用!";
            } else if (e instanceof SocketTimeoutException) {
                msg = "访问服务超时";
            } else if (e instanceof ConnectException) {
                msg = "您的手机无法链接网络，请检查手机设置!";
            } else {
                return;
            }
            ToastUtils.showToast(context, msg);
        }

        @Override
        public void onResponse(Call<T> call, retrofit2.Response<T> response) {
            // 200 goes to onFinish. 500 shows a toast with the error body and also goes to
            // onFailure. Every other code, including other 2xx codes, goes to onFailure.
            switch (response.code()) {
                case 200: {
                    if (response.isSuccessful()) {
                        // The body is logged through toString, and then the same object is passed
                        // to onFinish.
                        String responseBody = response.body().toString();
                        LogUtil.logInfo("WS_DEER_RESPONSE_BODY##" + responseBody);
                        T data = response.body();
                        if (callbackListener != null) {
                            callbackListener.onFinish(data);
                        }
                    }
                    break;
                }
                case 500: {
                    String errorText = "";
                    try {
                        BufferedSource source = response.errorBody().source();
                        source.request(Long.MAX_VALUE); // Buffer the entire body.
                        okio.Buffer buffer = source.buffer();
                        Charset UTF8 = Charset.forName("UTF-8");
                        // Reading a clone leaves the buffered body unconsumed; if reading fails,
                        // errorText stays empty and the failure is still reported below.
                        errorText = buffer.clone().readString(UTF8);
                        // The toast shows the status and the raw body, e.g. "500:" followed by the
                        // server's error text.
                        String msg = "" + response.code() + ":" + errorText;
                        ToastUtils.showToast(MyApp.getAppContext(), msg);
                    } catch (Exception ignored) {
                    }
                    if (callbackListener != null) {
                        FailureModel failureModel = new FailureModel();
                        failureModel.setCode(response.code());
                        failureModel.setErrorMessage(response.message());
                        failureModel.setErrorBody(errorText);
                        callbackListener.onFailure(failureModel);
                    }
                    break;
                }
                default: {
                    int code = response.code();
                    String errorBody = "";
                    if (response.errorBody() != null) {
                        try {
                            // string reads the whole body and closes it; an IOException leaves
                            // errorBody empty, and the code and reason phrase still reach the
                            // listener.
                            errorBody = response.errorBody().string();
                        } catch (IOException ignored) {
                        }
                    }
                    String msg = response.message();
                    if (callbackListener != null) {
                        FailureModel failureModel = new FailureModel();
                        failureModel.setCode(code);
                        failureModel.setErrorMessage(msg);
                        failureModel.setErrorBody(errorBody);
                        callbackListener.onFailure(failureModel);
                    }
                }
            }
        }
    }
}
