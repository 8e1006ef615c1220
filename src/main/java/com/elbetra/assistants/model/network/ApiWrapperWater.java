/*
 * Builds one shared Retrofit client for a watermark lookup service and turns its replies into
 * listener calls. The private constructor joins an OkHttp client, whose interceptor sets a JSON
 * Content-Type and logs each exchange, to a Retrofit instance with a custom converter factory;
 * getInstance creates it once per process. getWaterMark22 enqueues the request with a MyCallback,
 * which sorts the reply by HTTP status and body type into onFinish, onFinishError or onFailure on
 * a CallbackListener2. The converter parses a reply as the declared type and, when Gson rejects
 * that, parses the same text as WaterBean, so such a body reaches onFinishError.
 */
package com.elbetra.assistants.model.network;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class ApiWrapperWater {
    /**
     * Written once under the class lock in getInstance; volatile makes the finished object visible
     * to threads that read it without taking the lock.
     */
    private static volatile ApiWrapperWater instance;
    /**
     * Built once in the constructor and reused by create, so every service made there shares this
     * client's timeouts, interceptor and converter.
     */
    private Retrofit retrofit2;
    /**
     * 自定义的
     */
    private final MyWaterMarkServer myWaterMarkServer;

    /**
     * Runs only through getInstance, so every request made later uses the client, timeouts and
     * converter set here.
     */
    private ApiWrapperWater() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Rebuilds the request with the same method and body so that only the
                        // Content-Type header changes; header() replaces any value already set
                        // under that name.
                        request = request.newBuilder()
                                .header("Content-Type", "application/json")
                                .method(request.method(), request.body())
                                .build();
                        // An IOException from proceed leaves the interceptor before the log line
                        // and reaches Retrofit's onFailure.
                        Response response = chain.proceed(request);
                        LogUtil.logHttpExchange(request,response);
                        return response;
                    }
                }).connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://api.xiuliw.com/");
        // WaterBean is the fallback class: a reply that Gson cannot parse as the declared type is
        // tried again as WaterBean.
        retrofitBuilder.addConverterFactory(WaterConverterFactory.create(WaterBean.class));
        retrofitBuilder.client(okHttpClient);
        retrofit2 = retrofitBuilder.build();
        // The service proxy is made once here and used by getWaterMark22 for every request.
        myWaterMarkServer =retrofit2.create(MyWaterMarkServer.class);
    }

    public static ApiWrapperWater getInstance() {

        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (ApiWrapperWater.class) {
                if (instance == null) {
                    instance = new ApiWrapperWater();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a new proxy on the shared Retrofit each time it is called; Retrofit accepts only
     * interfaces here and throws for any other class.
     */
    public <T> T create(final Class<T> service) {
        return retrofit2.create(service);
    }


    /**
     * 自定义解析
     */
    public interface MyWaterMarkServer {

        /**
         * Sends a GET with the three values as query parameters; the reply body goes through
         * WaterConverterFactory's response converter.
         */
        @GET("/keyjx")
        Call<WaterBaseBean<WaterMarkResult>> getWaterMark22(@Query("appid") String appid, @Query("appsecret") String appsecret, @Query("url") String url);

    }


    /**
     * Returns at once; the outcome reaches the listener later through Retrofit's callback
     * executor, which on Android posts to the main thread. The return value is the OkHttp Request
     * the call was built from, typed as Object.
     */
    public Object getWaterMark22(String url, CallbackListener2<WaterBaseBean<WaterMarkResult>> callbackListener) {
        Call<WaterBaseBean<WaterMarkResult>> waterMark22 = myWaterMarkServer.getWaterMark22("YOUR_APP_ID", "YOUR_APP_SECRET", url);

        // A Call can be enqueued only once, so each call to this method makes a new one.
        waterMark22.enqueue(new MyCallback<WaterBaseBean<WaterMarkResult>>(callbackListener));
        // request() only reads the request the call was built from; it starts no second exchange.
        return waterMark22.request();
    }

    /**
     * 自定义解析
     */
    public static class MyCallback<T> implements Callback<T> {

        /**
         * Held as the raw type, so onFinish takes the body as T without a cast; it may be null,
         * and every use checks it first.
         */
        private CallbackListener2 callbackListener;


        public MyCallback(CallbackListener2 callbackListener) {
            this.callbackListener = callbackListener;

        }

        /**
         * Only connection, unknown-host and timeout errors show a toast. Every other failure
         * returns without a toast. The listener is told of every failure first.
         */
        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // The listener hears of the failure before any toast; this FailureModel carries only
            // the exception message, with no code set.
            if (callbackListener != null) {
                FailureModel failureModel = new FailureModel();
                failureModel.setErrorMessage(t.getMessage());
                callbackListener.onFailure(failureModel);
            }

            if (t instanceof ConnectException || t instanceof UnknownHostException) {
                ToastUtils.showToast(MyApp.getAppContext(), "网络连接异常，请检测网络是否可用!");
            } else if (t instanceof SocketTimeoutException) {
                ToastUtils.showToast(MyApp.getAppContext(), "访问服务超时");
            } else if (t instanceof ConnectException) {
                ToastUtils.showToast(MyApp.getAppContext(), "您的手机无法链接网络，请检查手机设置!");
            } else {
                return;
            }


        }

        /**
         * Dispatches on HTTP status. 200 goes to the listener, 500 shows a toast, and any other
         * code becomes a FailureModel.
         */
        @Override
        public void onResponse(Call<T> call, retrofit2.Response<T> response) {
            // Logs the status of every response before the switch, including those that end in a
            // failure.
            LogUtil.logInfo("BS__RESPONSE111_CODE##" + response.code());
            switch (response.code()) {
                case 200:

                    // Status 200 lies in the 2xx range, so this check passes whenever this case is
                    // reached.
                    if (response.isSuccessful()) {
                        LogUtil.logInfo("BS__RESPONSE_BODY##" + response.body().toString());
                        T body = response.body();

                        // A WaterBean body means the declared-type parse failed and the
                        // converter's fallback parse succeeded, so it goes to onFinishError
                        // instead of onFinish.
                        if (body instanceof WaterBean) {
                            WaterBean bs_body = (WaterBean) body;
                            if (callbackListener != null) {
                                callbackListener.onFinishError(bs_body);
                            }
                        } else {
                            if (callbackListener != null) {
                                // Otherwise the body has the declared type; for getWaterMark22
                                // that is a WaterBaseBean<WaterMarkResult>.
                                callbackListener.onFinish(body);
                            }
                        }

                    }
                    break;
                // A 500 shows the code and the raw error text, then reaches onFailure.
                case 500:
                    //500的数据要从errorbody中获取
                    try {
                        // A null errorBody() throws a NullPointerException here, which the catch
                        // below absorbs, so the listener is still told.
                        BufferedSource source = response.errorBody().source();
                        source.request(Long.MAX_VALUE); // Buffer the entire body.
                        // Reading from a clone leaves the buffered bytes unconsumed in the error
                        // body.
                        String result = source.buffer().clone().readString(Charset.forName("UTF-8"));
                        ToastUtils.showToast(MyApp.getAppContext(), response.code() + ":" + result);
                    } catch (Exception e) {
                        // no toast when the error body cannot be read
                    }
                    // This FailureModel gets the code and the HTTP reason phrase but not the error
                    // text, which went only to the toast.
                    if (callbackListener != null) {
                        FailureModel failureModel = new FailureModel();
                        failureModel.setCode(response.code());
                        failureModel.setErrorMessage(response.message());
                        callbackListener.onFailure(failureModel);
                    }
                    break;
                default:
                    // Every status other than 200 and 500 lands here, including other 2xx codes
                    // such as 201; a 404, for example, yields code 404, the status-line reason and
                    // the error body text.
                    int code = response.code();
                    String error_body = null;
                    try {
                        // string() reads the whole error body and closes it, so it can be read
                        // only once; for a 2xx status errorBody() is null and error_body stays
                        // null.
                        if (response.errorBody() != null) error_body = response.errorBody().string();
                    } catch (IOException e) {
                        // error body stays null when it cannot be read
                    }
                    String message = response.message();
                    if (callbackListener != null) {
                        FailureModel failureModel = new FailureModel();
                        failureModel.setCode(code);
                        failureModel.setErrorMessage(message);
                        failureModel.setErrorBody(error_body);
                        callbackListener.onFailure(failureModel);
                    }
                    break;

            }
        }
    }

    /**
     * onFinish gets a parsed body, onFinishError the WaterBean fallback, and onFailure a status
     * other than 200, or a failed call.
     */
    public interface CallbackListener2<T> {
        void onFinish(T response);

        void onFinishError(WaterBean be);

        void onFailure(FailureModel failureModel);
    }

    static class WaterRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private static final MediaType MEDIA_TYPE =
                MediaType.parse("application/json;charset=UTF-8");

        private static final Charset UTF_8 = Charset.forName("UTF-8");

        private final Gson gson;
        private final TypeAdapter<T> adapter;

        WaterRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter flushes the OutputStreamWriter, so all the bytes are in the
            // buffer before readByteString takes them.
            jsonWriter.close();
            // readByteString drains the buffer into an immutable ByteString, so the body has a
            // fixed, known length.
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }


    /**
     * Parses with the declared type's adapter. If that throws com.google.gson.JsonSyntaxException, it parses the
     * same text again as baseBeanClazz.
     */
    static class WaterResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;
        /**
         * Kept as a raw Class; the cast to T in the fallback is unchecked, so callers tell the
         * cases apart by runtime type, as MyCallback does with instanceof WaterBean.
         */
        private final Class baseBeanClazz;

        WaterResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Class baseBeanClazz) {
            this.gson = gson;
            this.adapter = adapter;
            this.baseBeanClazz = baseBeanClazz;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // Declared outside the try so that the fallback can parse the same text; the body
            // stream can be read only once.
            String jsonString = null;
            try {
                // Reads the whole body into memory; an IOException here propagates unchanged,
                // because only JsonSyntaxException is caught.
                jsonString = value.string();
                return adapter.fromJson(jsonString);
            } catch (com.google.gson.JsonSyntaxException e) {
                try {
                    // Example: {"code":1,"msg":"err","data":""} fails the declared type because
                    // data is a string where an object is expected, then parses as WaterBean with
                    // code 1 and msg "err", since Gson skips the unknown data field.
                    return (T) gson.fromJson(jsonString, baseBeanClazz);
                } catch (com.google.gson.JsonSyntaxException | ClassCastException e2) {
                    // not the base bean either, rethrow the original exception
                }
                // Rethrowing the first exception makes the declared-type parse error the one
                // Retrofit reports through onFailure.
                throw e;
            } finally {
                // Closes the body on every path: a normal parse, the fallback, or an exception.
                value.close();
            }
        }
    }

    /**
     * Neither factory method returns null, so Retrofit uses these converters for every request and
     * response type, and no factory added after this one is consulted.
     */
    static class WaterConverterFactory extends Converter.Factory {
        private final Gson gson;
        private final Class baseClazz;

        public static WaterConverterFactory create(Gson gson, Class baseClazz) {
            return new WaterConverterFactory(gson, baseClazz);
        }

        public static WaterConverterFactory create(Class baseClazz) {
            return create(new Gson(), baseClazz);
        }

        private WaterConverterFactory(Gson gson, Class baseClazz) {
            // A null Gson fails here at construction instead of on the first request.
            if (gson == null) throw new NullPointerException("gson == null");
            this.gson = gson;
            this.baseClazz = baseClazz;
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            // Gson caches adapters by type, so looking one up for each service method costs little
            // after the first time.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new WaterRequestBodyConverter<>(gson, adapter);
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            // Every response converter shares the one fallback class given at creation, which is
            // WaterBean for this client.
            return new WaterResponseBodyConverter<>(gson, adapter, baseClazz);
        }
    }

    /**
     * Fields missing from the JSON keep Java defaults: code 0 and msg null.
     */
    public class WaterBean {

        private int code;
        private String msg;


        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }


        @Override
        public String toString() {
            return "{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    '}';
        }

    }

    public class WaterMarkResult{

        private String photo;
        private String voidename;
        private String voideurl;

        public String getPhoto() {
            return photo;
        }

        public String getVoidename() {
            return voidename;
        }

        public String getVoideurl() {
            return voideurl;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setVoidename(String voidename) {
            this.voidename = voidename;
        }

        public void setVoideurl(String voideurl) {
            this.voideurl = voideurl;
        }

    }
    /**
     * Envelope of a reply: code and msg beside a data payload whose type comes from the full
     * generic type Retrofit passes to the converter, such as WaterMarkResult for getWaterMark22.
     */
    public class WaterBaseBean<T> {

            private int code;
            private String msg;
            private T data;
        public int getCode() {
            return code;
        }

        public T getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }
        public void setCode(int code) {
            this.code = code;
        }

        public void setData(T data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
        @Override
        public String toString() {
            return "{" +
                    "data=" + data +
                    ", code=" + code +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }
}
