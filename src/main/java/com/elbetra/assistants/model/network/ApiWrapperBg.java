/*
 * Builds one shared Retrofit client for three POST endpoints that serve paged material lists and
 * offers two ways to call each of them. The clist, nlist and rlist methods pass their results
 * through MyCallback to a CallbackListener2, while getMaterialType, getMaterial and
 * getSingleMaterial hand the Retrofit call straight to a BaseCallBack. Every request goes through
 * an OkHttp interceptor that sets the Content-Type header and logs the exchange. getInstance
 * creates the single instance lazily, and its constructor creates the service proxy that every
 * wrapper method uses. All calls are enqueued asynchronously, so results arrive only through the
 * callbacks.
 */
package com.elbetra.assistants.model.network;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.ConmdListBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.bean.LimitPageBean;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class ApiWrapperBg {
    private final MyWaterMarkServer myWaterMarkServer;
    /**
     * Kept so that create(Class) can build other service interfaces on the same client,
     * interceptor and converter.
     */
    private Retrofit retrofit;
    /**
     * Volatile so that a thread reading a non-null instance in getInstance also sees its fields
     * fully set by the constructor.
     */
    private static volatile ApiWrapperBg instance;

    private ApiWrapperBg() {
        OkHttpClient build = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String method = request.method();
                RequestBody requestBody = request.body();
                // header() replaces any Content-Type already present, and the method and body are
                // passed on unchanged, so only that one header differs from the incoming request.
                okhttp3.Request authorised = request.newBuilder()
                        .header("Content-Type", "application/x-www-form-urlencoded")
                        .method(method, requestBody)
                        .build();
                Response proceed = chain.proceed(authorised);
                // The logging runs after proceed returns, so a call that throws while connecting
                // writes no log entry and goes straight to MyCallback.onFailure.
                LogUtil.logHttpExchange(authorised, proceed);
                return proceed;
            }
        }).connectTimeout(30, TimeUnit.SECONDS).readTimeout(30,TimeUnit.SECONDS).writeTimeout(30,TimeUnit.SECONDS).build();
        // Each of the connect, read and write timeouts is 30 seconds; a timeout usually arrives as
        // SocketTimeoutException and gets the timeout toast.
        Retrofit.Builder builder = new Retrofit.Builder();
        // The endpoint paths begin with "/", so Retrofit resolves them against the host root
        // rather than appending them to a base path.
        // The app's server setting (app.server_url), where it is set, points these calls at this machine.
        builder.baseUrl(System.getProperty("app.server_url", "http://api.example/"));
        // This is the only converter, so it alone turns the request classes into bodies and parses
        // both the ConmdBean and the ConmdListBean response types.
        builder.addConverterFactory(MyConverterFactory.create());
        builder.client(build);
        retrofit = builder.build();
        myWaterMarkServer = retrofit.create(MyWaterMarkServer.class);

    }

    /**
     * Each path is declared twice: one variant returns ConmdBean<LimitPageBean<MaterialBean>> for
     * BaseCallBack callers, the other returns ConmdListBean for listener callers, and both use the
     * same request class.
     */
    public interface MyWaterMarkServer {
        @POST("/api/prj/clist")
        Call<ConmdBean<LimitPageBean<MaterialBean>>> getMaterialType(@Body ElbeTraCategoryBgRequest elbeTraCategoryRequest);

        @POST("/api/res/nlist")
        Call<ConmdBean<LimitPageBean<MaterialBean>>> getMaterial(@Body ElbeTraBgRequest elbeTraBgRequest);

        @POST("/api/res/rlist")
        Call<ConmdBean<LimitPageBean<MaterialBean>>> getSingleMaterial(@Body ElbeTraBgSingleRequest elbeTraBgSingleRequest);


        @POST("/api/prj/clist")
        Call<ConmdListBean> clist(@Body ElbeTraCategoryBgRequest elbeTraCategoryRequest);

        @POST("/api/res/nlist")
        Call<ConmdListBean> nlist(@Body ElbeTraBgRequest elbeTraBgRequest);

        @POST("/api/res/rlist")
        Call<ConmdListBean> rlist(@Body ElbeTraBgSingleRequest elbeTraBgSingleRequest);

    }


    public static ApiWrapperBg getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from building two clients.
        if (instance == null) {
            synchronized (ApiWrapperBg.class) {
                if (instance == null) {
                    instance = new ApiWrapperBg();
                }
            }
        }
        return instance;
    }



    public interface CallbackListener2<T> {

        /**
         * For an HTTP error, MyCallback fills the FailureModel with the status code; for a
         * transport error, it fills in only the message.
         */
        void onFinish(T t);

        void onFailure(FailureModel failureModel);
    }

    /**
     * Hands results to a CallbackListener2. Only status 200 reaches onFinish; every other status
     * reaches onFailure.
     */
    public static class MyCallback<T> implements retrofit2.Callback<T> {
        /**
         * Raw type and may be null; every call on it is guarded by a null check.
         */
        private CallbackListener2 callbackListener;

        public MyCallback(CallbackListener2 callbackListener) {
            this.callbackListener = callbackListener;
        }

        @Override
        public void onResponse(final Call<T> call, final retrofit2.Response<T> response) {

            // Only 200 and 500 have their own cases. For example, a 204 falls to default:
            // errorBody() is null for a successful response, so the listener gets onFailure with
            // code 204, the status message and a null error body.
            switch (response.code()) {
                case 200:
                    if (response.isSuccessful()) {
                        LogUtil.logInfo("BS__RESPONSE_BODY##" + response.body().toString());
                        T body = response.body();
                        if (callbackListener != null) {
                            callbackListener.onFinish(body);

                        }
                    }
                    break;
                case 500:
                    try {
                        // request(Long.MAX_VALUE) loads the whole body into the buffer, and
                        // reading from a clone leaves that buffer intact.
                        BufferedSource source = response.errorBody().source();
                        source.request(Long.MAX_VALUE); // Buffer the entire body.
                        Buffer buffer = source.buffer();
                        String string = buffer.clone().readString(Charset.forName("UTF-8"));
                        // Any exception while reading the body is swallowed, so a 500 may end with
                        // no toast.
                        ToastUtils.showToast(MyApp.getAppContext(), response.code() + ":" + string);
                    } catch (Exception e) {

                    }
                    // The listener is told even when the toast step failed; in this branch the
                    // FailureModel gets the code and message but no error body.
                    if (callbackListener != null) {
                        FailureModel failureModel = new FailureModel();
                        failureModel.setCode(response.code());
                        failureModel.setErrorMessage(response.message());
                        callbackListener.onFailure(failureModel);
                    }
                    break;
                // The failure carries the HTTP code, the status message and the error body's
                // text, if there is one.
                default:
                    int errorCode = response.code();
                    okhttp3.ResponseBody rawErrorBody = response.errorBody();
                    String errorBody = null;
                    if (rawErrorBody != null) {
                        try {
                            // string() reads the whole body at once; on IOException the body stays
                            // null and the failure is still reported.
                            errorBody = rawErrorBody.string();
                        } catch (IOException e) {
                            errorBody = null;
                        }
                    }
                    String errorMessage = response.message();

                    if (callbackListener != null) {
                        FailureModel failureModel = new FailureModel();
                        failureModel.setCode(errorCode);
                        failureModel.setErrorMessage(errorMessage);
                        failureModel.setErrorBody(errorBody);
                        callbackListener.onFailure(failureModel);
                    }

            }

        }

        /**
         * The listener is told about transport errors. Only I/O errors show a toast.
         */
        @Override
        public void onFailure(final Call<T> call, final Throwable t) {
            // The specific exception types are tested before plain IOException because all three
            // are subclasses of it; testing IOException first would give them the generic message.
            if (t instanceof ConnectException || t instanceof UnknownHostException) {
                ToastUtils.showToast(MyApp.getAppContext(), "网络连接异常，请检测网络是否可用!");
            } else if (t instanceof SocketTimeoutException) {
                ToastUtils.showToast(MyApp.getAppContext(), "访问服务超时");
            } else if (t instanceof IOException) {
                ToastUtils.showToast(MyApp.getAppContext(), "您的手机无法链接网络，请检查手机设置!");
            }
            if (callbackListener != null) {
                FailureModel failureModel = new FailureModel();
                // No code is set here, unlike both HTTP-error branches, and the message is the
                // throwable's own, which may be null.
                failureModel.setErrorMessage(t.getMessage());
                callbackListener.onFailure(failureModel);
            }
        }
    }


    public static class ElbeTraCategoryBgRequest {

        @SerializedName("tag")
        private String tag;

        public ElbeTraCategoryBgRequest(String tag) {

            this.tag = tag;
        }
    }

    public static class ElbeTraBgRequest {
        @SerializedName("page")
        private Integer page;
        @SerializedName("pagesize")
        private Integer pagesize;
        @SerializedName("tag")
        private String tag;

        public ElbeTraBgRequest(Integer page, Integer pagesize, String tag) {
            this.page = page;
            this.pagesize = pagesize;
            this.tag = tag;
        }
    }

    /**
     * Same shape as ElbeTraBgRequest except that it sends cid in place of tag.
     */
    public static class ElbeTraBgSingleRequest {
        @SerializedName("page")
        private Integer page;
        @SerializedName("pagesize")
        private Integer pagesize;
        @SerializedName("cid")
        private String cid;

        public ElbeTraBgSingleRequest(Integer page, Integer pagesize, String cid) {
            this.page = page;
            this.pagesize = pagesize;
            this.cid = cid;
        }
    }

    public Object clist(ElbeTraCategoryBgRequest elbeTraCategoryRequest, CallbackListener2<ConmdListBean> listener) {
        // The call is enqueued first and its OkHttp Request is then returned as Object; the Call
        // itself is not returned, so a caller cannot cancel the call through this method.
        Call<ConmdListBean> clist = myWaterMarkServer.clist(elbeTraCategoryRequest);
        clist.enqueue(new MyCallback<>(listener));
        return clist.request();
    }


    public Object nlist(ElbeTraBgRequest elbeTraBgRequest, CallbackListener2<ConmdListBean> listener) {
        Call<ConmdListBean> nlist = myWaterMarkServer.nlist(elbeTraBgRequest);
        nlist.enqueue(new MyCallback<>(listener));
        return nlist.request();
    }

    public Object rlist(ElbeTraBgSingleRequest elbeTraBgSingleRequest, CallbackListener2<ConmdListBean> listener) {
        Call<ConmdListBean> rlist = myWaterMarkServer.rlist(elbeTraBgSingleRequest);
        rlist.enqueue(new MyCallback<>(listener));
        return rlist.request();
    }

    public <T> T create(Class<T> clazz) {
        // Returns a proxy backed by the same OkHttp client, so calls on it also pass through the
        // Content-Type interceptor and use the 30-second timeouts.
        return retrofit.create(clazz);
    }



    //背景
    public void getMaterialType(ElbeTraCategoryBgRequest request, BaseCallBack<LimitPageBean<MaterialBean>> callBack) {
        // The BaseCallBack is enqueued directly, without MyCallback, so this path shows none of
        // MyCallback's toasts and leaves status handling to BaseCallBack.
        Call<ConmdBean<LimitPageBean<MaterialBean>>> call = myWaterMarkServer.getMaterialType(request);
        call.enqueue(callBack);
    }


    public void getMaterial(ElbeTraBgRequest request, BaseCallBack<LimitPageBean<MaterialBean>> callBack) {
        // Same route as getMaterialType, but it posts page, pagesize and tag to the nlist path.
        Call<ConmdBean<LimitPageBean<MaterialBean>>> call = myWaterMarkServer.getMaterial(request);
        call.enqueue(callBack);
    }

    //背景单图
    public void getSingleMaterial(ElbeTraBgSingleRequest request, BaseCallBack<LimitPageBean<MaterialBean>> callBack) {
        // Posts page, pagesize and cid to the rlist path and hands the response to the
        // BaseCallBack.
        Call<ConmdBean<LimitPageBean<MaterialBean>>> call = myWaterMarkServer.getSingleMaterial(request);
        call.enqueue(callBack);
    }



}
