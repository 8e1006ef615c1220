/*
 * Calls a video-parse service through its own singleton Retrofit client, separate from the card
 * service client, whose interceptor only sets a form-urlencoded Content-Type and logs each
 * exchange. Callers either pass a WaterMarkRequest sent as a body or pass the same three values as
 * form fields. Each getWaterMark enqueues its call and returns the Request at once. MyCallback
 * turns the reply into a WaterMark for CallbackListener3.onFinish or a FailureModel for onFailure,
 * and WaterMark with its nested WaterMarkBean models that reply.
 */
package com.elbetra.assistants.model.network;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.util.LogUtil;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class ApiWaterMark {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile ApiWaterMark instance;
    /**
     * Set once in the constructor from retrofit; both getWaterMark overloads use it.
     */
    private final MyWaterMarkServer myWaterMarkServer;

    private ApiWaterMark() {
        //拦截器
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Each request is rebuilt with this Content-Type replacing any earlier value, and
                // its method and body are carried over unchanged.
                Request original = chain.request();
                //请求定制：具体根据自己的情况进行
                Request request = original.newBuilder()
                        .header("Content-Type", "application/x-www-form-urlencoded")
                        .method(original.method(), original.body())
                        .build();
                Response response = chain.proceed(request);
                LogUtil.logHttpExchange(request, response);
                return response;
            }
        };
        //创建 OKHttpClient
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        // Assigned before myWaterMarkServer is created from it; the base URL has no path, so
        // request paths resolve from the host root.
        retrofit = new Retrofit
                .Builder()
                .baseUrl("https://api-sv.videoparse.cn")
                .addConverterFactory(MyConverterFactory.create())
                .client(client)
                .build();
        //初始化请求接口
        myWaterMarkServer = retrofit.create(MyWaterMarkServer.class);
    }

    /**
     * 初始化单例
     */
    public static ApiWaterMark getInstance() {
        // The first check skips the lock once built; the second, under the lock, keeps two racing
        // threads from each constructing one.
        if (instance == null) {
            //同步锁
            synchronized (ApiWaterMark.class) {
                if (instance == null)
                    instance = new ApiWaterMark();
            }
        }
        return instance;
    }

    /**
     * 用于获取onFinish接口回调的数据对象
     */
    public static class MyCallback<T> implements Callback<T> {

        /**
         * Held as a raw CallbackListener3, whose onFinish always takes a WaterMark.
         */
        private CallbackListener3 callbackListener;

        public MyCallback(CallbackListener3 callbackListener) {
            this.callbackListener = callbackListener;
        }

        @Override
        public void onResponse(Call<T> call, retrofit2.Response<T> response) {
            // Only 200 reaches onFinish; a 500 shows a toast and then calls the listener's
            // onFailure.
            switch (response.code()) {
                case 200:
                    if (response.isSuccessful()) {
                        LogUtil.logInfo("BS_RESPONSE_BODY##"+response.body().toString());
                        //成功 获取数据
                        ApiWaterMark.WaterMark body = (ApiWaterMark.WaterMark) response.body();
                        if (this.callbackListener != null) {
                            this.callbackListener.onFinish(body);
                        }
                    }
                    break;
                case 500:
                    // Stays null if the body cannot be read and is passed on as the FailureModel's
                    // errorBody.
                    String convertResult = null;
                    try {
                        // A null errorBody throws here and is caught below, so the listener still
                        // gets onFailure with code 500.
                        BufferedSource source = response.errorBody().source();
                        // Buffer the entire body.
                        source.request(Long.MAX_VALUE);
                        Buffer buffer = source.buffer();
                        // Reading from the clone leaves the original buffered bytes untouched.
                        Buffer clone = buffer.clone();
                        Charset charset = Charset.forName("UTF-8");
                        convertResult = clone.readString(charset);
                        ToastUtils.showToast(MyApp.getAppContext(), response.code() + ":" + convertResult);
                    } catch (Exception e) {
                        LogUtil.logInfo("BS_ERROR_BODY##" + e);
                    }
                    FailureModel failure = new FailureModel();
                    failure.setCode(response.code());
                    failure.setErrorMessage(response.message());
                    failure.setErrorBody(convertResult);
                    if (this.callbackListener != null) {
                        this.callbackListener.onFailure(failure);
                    }
                    break;
                default:
                    int code = response.code();
                    String errorBody = null;
                    // string() consumes the body, so it is read once and kept; a read error leaves
                    // errorBody null.
                    try {
                        if (response.errorBody() != null) {
                            errorBody = response.errorBody().string();
                        }
                    } catch (IOException e) {
                        LogUtil.logInfo("BS_ERROR_BODY##" + e);
                    }
                    // HTTP reason phrase, such as "Not Found" for a 404, not the body text.
                    String errorMessage = response.message(); //服务器错误信息
                    //封装给onFailure回调
                    FailureModel throwable = new FailureModel();
                    throwable.setCode(code);
                    throwable.setErrorMessage(errorMessage);
                    throwable.setErrorBody(errorBody);
                    //此处可对全局错误进行提示
                    if (this.callbackListener != null) {
                        this.callbackListener.onFailure(throwable);
                    }
                    break;

            }
        }

        /**
         * Known transport failures are toasted, and the listener's onFailure is called for every
         * throwable.
         */
        @Override
        public void onFailure(Call<T> call, Throwable throwable) {
            //连接错误
            if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                ToastUtils.showToast(MyApp.getAppContext(), "网络连接异常，请检测网络是否可用!");
            } else if (throwable instanceof SocketTimeoutException) {
                ToastUtils.showToast(MyApp.getAppContext(), "访问服务超时");
            } else if (throwable instanceof ConnectException) {
                ToastUtils.showToast(MyApp.getAppContext(), "您的手机无法链接网络，请检查手机设置!");
            }
            // Uses getMessage(), which can be null, and sets no code; the card wrapper uses
            // toString() instead.
            FailureModel failure = new FailureModel();
            failure.setErrorMessage(throwable.getMessage());
            if (this.callbackListener != null) {
                this.callbackListener.onFailure(failure);
            }
        }
    }

    /**
     * T is not used by either method; onFinish always receives a WaterMark.
     */
    public interface CallbackListener3<T> {

        /**
         * 成功后回调
         *
         * @param t: 成功后封装的数据对象
         */

        void onFinish(ApiWaterMark.WaterMark t);

        /**
         * 失败后回调
         *
         * @param throwable: 错误信息
         */
        void onFailure(FailureModel throwable);
    }

    public static class WaterMarkRequest {

        @SerializedName("appid")
        private String appid;

        @SerializedName("appsecret")
        private String appsecret;

        @SerializedName("url")
        private String url;

        public WaterMarkRequest(String appid, String appsecret, String url) {
            this.appid = appid;
            this.appsecret = appsecret;
            this.url = url;
        }
    }

    /**
     * A non-static inner class: code and msg sit beside body, which holds the parsed
     * WaterMarkBean.
     */
    public class WaterMark {

        WaterMarkBean body;
        int code;
        String msg;

        public WaterMarkBean getBody() {
            return body;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public void setBody(WaterMarkBean body) {
            this.body = body;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public class WaterMarkBean {

            String source;
            String title;
            String url;
            String ver_url;
            String video_key;
            String video_url;

            public String getSource() {
                return source;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getVer_url() {
                return ver_url;
            }

            public String getVideo_key() {
                return video_key;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVer_url(String ver_url) {
                this.ver_url = ver_url;
            }

            public void setVideo_key(String video_key) {
                this.video_key = video_key;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }
        }
    }

    /**
     * 内部类，用于封装所有的接口
     */
    public interface MyWaterMarkServer {
        /**
         * JSON-body variant; the leading slash resolves the path from the host root.
         */
        @POST("/api/video/normalParse")
        Call<ApiWaterMark.WaterMark> getWaterMark(@Body WaterMarkRequest apiWaterMark);

        @FormUrlEncoded
        @POST("api/video/normalParse")
        Call<ApiWaterMark.WaterMark> getWaterMark(@Field("appid") String appid,
                                                 @Field("appsecret") String appsecret,
                                                 @Field("url") String url);
    }

    /**
     * Shared with create(), so extra services get the same interceptor and timeouts.
     */
    private Retrofit retrofit;

    /**
     * 获取RetrofitService
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Enqueues asynchronously and returns the built Request before any reply arrives.
     */
    public Object getWaterMark(WaterMarkRequest apiWaterMark,
                             final CallbackListener3<WaterMark> callback) {
        Call<ApiWaterMark.WaterMark> model = myWaterMarkServer.getWaterMark(apiWaterMark);
        model.enqueue(new MyCallback<>(callback));
        return model.request();
    }

    /**
     * Form-field variant; the reply goes through the same MyCallback handling as the body variant.
     */
    public Object getWaterMark(String appid, String appsecret, String url,
                             final CallbackListener3<WaterMark> callback) {
        Call<ApiWaterMark.WaterMark> model = myWaterMarkServer.getWaterMark(appid, appsecret, url);
        model.enqueue(new MyCallback<>(callback));
        return model.request();
    }

}
