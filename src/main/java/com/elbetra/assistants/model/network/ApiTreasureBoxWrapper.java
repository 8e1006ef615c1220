/*
 * Wraps a Retrofit client for a card service. A lazily built singleton owns one OkHttp client
 * whose interceptor stamps every request with device, version and token headers, and
 * BaseServerTreasureBox declares the endpoints. Each public wrapper builds a call, enqueues it
 * asynchronously and returns its Request at once, while MyCallback sorts each reply into a
 * listener's onFinish or onFailure. initLogin signs a login request with verifyCode and saves the
 * returned token in PrefsStore under user_token_treasure_box. The interceptor reads that token on
 * every later call, so requests sent before a successful login carry whatever token was stored
 * before, empty by default.
 */
package com.elbetra.assistants.model.network;

import android.util.Log;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.bean.AllCard;
import com.elbetra.assistants.bean.CardPassiveRes;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.bean.LoginDeerRequest;
import com.elbetra.assistants.bean.RejectCardRequest;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.util.AppUtils;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.PrefsStore;
import com.elbetra.assistants.util.DateUtils;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.util.LogUtil;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class ApiTreasureBoxWrapper {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile ApiTreasureBoxWrapper instance;
    /**
     * Proxy created from retrofit at the end of the constructor; every endpoint wrapper below goes
     * through it.
     */
    private BaseServerTreasureBox mApi;

    /**
     * Private so only getInstance builds it; it builds the interceptor, then a client with
     * 30-second connect, read and write timeouts, then Retrofit with MyConverterFactory.
     */
    private ApiTreasureBoxWrapper() {
        //拦截器
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // The interceptor runs for each request, so device id, version and token are
                // re-read per call rather than cached, and a token saved by initLogin applies to
                // the next request.
                String did = DeviceIdUtil.getDeviceId(MyApp.appContext);
                String code = "";
                String name = "";
                try {
                    // info[0] is sent as version_code and info[1] as version; if the lookup
                    // throws, code stays "" and name falls back to a fixed version string.
                    String[] info = AppUtils.getVersionInfo(MyApp.getAppContext());
                    code = info[0];
                    name = info[1];
                } catch (Exception e) {
                    name = "2.2.5.0";
                }

                // Written by initLogin's onFinish; the default "" is used until a login has stored
                // a token.
                String token = (String) PrefsStore.getValue("user_token_treasure_box", "");
                // Logs only whether a token is present, masking its value.
                LogUtil.logInfo("WS_DEER_TOKEN = " + (token != null && !token.isEmpty() ? "***" : ""));
                //请求定制：具体根据自己的情况进行
                Request request = original.newBuilder()
                        .header("equipment", did)
                        .header("token", token)
                        .header("Content-Type", "application/json")
                        .header("platform", "android")
                        .header("version_code", code)
                        .header("version", name)
                        .header("app_name", "")
                        .header("bottom_tab_num", "4")
                        .header("versionType", "0")
                        .header("package_name", "com.dramerix.elbetra.assistant")
                        .method(original.method(), original.body())
                        .build();
                // proceed sends the rewritten request, so the logged exchange shows the headers
                // that were actually sent.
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

        // The retrofit field is declared further down but assigned here, before mApi is created
        // from it.
        retrofit = new Retrofit
                .Builder()
                .baseUrl("https://api.treasurebox.example/")
                .addConverterFactory(MyConverterFactory.create())
                .client(client)
                .build();
        //初始化请求接口
        mApi = retrofit.create(BaseServerTreasureBox.class);
    }

    /**
     * 初始化单例
     */
    public static ApiTreasureBoxWrapper getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building one.
        if (instance == null) {
            //同步锁
            synchronized (ApiTreasureBoxWrapper.class) {
                if (instance == null)
                    instance = new ApiTreasureBoxWrapper();
            }
        }
        return instance;
    }

    /**
     * 用于获取onFinish接口回调的数据对象
     */
    public static class MyCallback<T> implements Callback<T> {

        private CallbackListener callbackListener;

        public MyCallback(CallbackListener callbackListener) {
            this.callbackListener = callbackListener;
        }

        @Override
        public void onResponse(Call<T> call, retrofit2.Response<T> response) {
            // Dispatches on the raw status code: only an exact 200 reaches onFinish, so another
            // 2xx such as 204 falls to default and is reported as a failure with a null errorBody,
            // since Retrofit gives no error body for successful responses.
            switch (response.code()) {
                case 200:
                    if (response.isSuccessful()) {
                        LogUtil.logInfo("WS_DEER_RESPONSE_BODY##"+response.body().toString());
                        //成功 获取数据
                        T body = response.body();
                        // With a null listener the reply is only logged and then dropped.
                        if (this.callbackListener != null) {
                            this.callbackListener.onFinish(body);
                        }
                    }
                    break;
                // On 500 the body text is shown as a toast and the listener gets onFailure. Read
                // errors are logged.
                case 500:
                    // Stays null if the error body cannot be read, and the FailureModel then
                    // carries null as its errorBody.
                    String convertResult = null;
                    try {
                        // A null errorBody makes this throw, which the catch below logs, so the
                        // listener still receives onFailure with code 500.
                        BufferedSource source = response.errorBody().source();
                        // Buffer the entire body.
                        source.request(Long.MAX_VALUE);
                        Buffer buffer = source.buffer();
                        // Reading from a clone leaves the buffered bytes in the source untouched.
                        Buffer clone = buffer.clone();
                        Charset charset = Charset.forName("UTF-8");
                        convertResult = clone.readString(charset);
                        // For example an error body of "oops" produces the toast "500:oops".
                        ToastUtils.showToast(MyApp.getAppContext(), response.code() + ":" + convertResult);
                    } catch (Exception e) {
                        LogUtil.logInfo("WS_DEER_ERROR_" + e.toString());
                    }
                    FailureModel serverError = new FailureModel();
                    serverError.setCode(response.code());
                    serverError.setErrorMessage(response.message());
                    serverError.setErrorBody(convertResult);
                    if (this.callbackListener != null) {
                        this.callbackListener.onFailure(serverError);
                    }
                    break;
                default:
                    int code = response.code();
                    String errorBody = null;
                    // string() consumes the body, so it can be read only once and is kept in
                    // errorBody.
                    if (response.errorBody() != null) {
                        try {
                            errorBody = response.errorBody().string();
                        } catch (IOException e) {
                            LogUtil.logInfo("WS_DEER_ERROR_" + e.toString());
                        }
                    }
                    // This is the HTTP reason phrase, such as "Not Found" for a 404, not the body
                    // text.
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
         * Transport failures log and toast here, and the listener is told through onFailure.
         */
        @Override
        public void onFailure(Call<T> call, Throwable throwable) {
            //连接错误
            LogUtil.logInfo("WS_DEER_ERROR_"+throwable.toString());
            // ConnectException and UnknownHostException share one toast and SocketTimeoutException
            // gets another; any other throwable gets no toast but still reaches the listener.
            if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                ToastUtils.showToast(MyApp.getAppContext(), "网络连接异常，请检测网络是否可用!");
            } else if (throwable instanceof SocketTimeoutException) {
                ToastUtils.showToast(MyApp.getAppContext(), "访问服务超时");
            } else if (throwable instanceof ConnectException) {
                ToastUtils.showToast(MyApp.getAppContext(), "您的手机无法链接网络，请检查手机设置!");
            }
            if (this.callbackListener != null) {
                // Only errorMessage is set, from toString(), so it includes the exception class
                // name; code is left at FailureModel's default.
                FailureModel failure = new FailureModel();
                failure.setErrorMessage(throwable.toString());
                this.callbackListener.onFailure(failure);
            }
        }
    }

    /**
     * T is the body type handed to onFinish; MyCallback holds the listener raw, so the type is not
     * checked where the body is delivered.
     */
    public interface CallbackListener<T> {

        /**
         * 成功后回调
         *
         * @param t: 成功后封装的数据对象
         */

        void onFinish(T t);

        /**
         * 失败后回调
         *
         * @param throwable: 错误信息
         */
        void onFailure(FailureModel throwable);
    }

    /**
     * 内部类，用于封装所有的接口
     */
    public interface BaseServerTreasureBox {

        @GET("/card/list/get")
        Call<ConmdBean<AllCard>> getAllCard(@Query("page") int page,
                                           @Query("pageSize") int pageSize,
                                           @Query("sex") int sex,
                                           @Query("industry") String industry,
                                           @Query("connections") String connections,
                                           @Query("position") String position,
                                           @Query("senior") String senior,
                                           @Query("isFilter") Integer isFilter);

        @GET("/card/info")
        Call<ConmdBean<AllCard.WeChatCard>> getCardInfo(@Query("cardId") String cardId);

        @POST("/card/passive")
        Call<ConmdBean> passiveDeerCard(@Body CardPassiveRes account);

        /**
         * The id fills the {cardId} path segment and the request is serialized as the body by
         * MyConverterFactory.
         */
        @POST("/card/checkDate/{cardId}")
        Call<ConmdBean> rejectCardInfo(@Path("cardId") Integer id, @Body RejectCardRequest rejectCardRequest);

        /**
         * Its ConmdBean data is what initLogin stores as the token header value.
         */
        @POST("/api/src/login")
        Call<ConmdBean> loginDeer(@Body LoginDeerRequest account);
    }

    /**
     * Shared with create(), so any extra service built from it gets the same interceptor headers
     * and timeouts.
     */
    private Retrofit retrofit;

    /**
     * 获取RetrofitService
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * The callback is wrapped in ApiWrapper.MyCallback rather than this class's MyCallback, so the
     * status handling defined here does not apply to this call.
     */
    public Object getAllCard(int page, int pageSize, int sex, String industry, String connections, String position,
                             String senior, Integer isFilter,
                             final ApiWrapper.CallbackListener<ConmdBean<AllCard>> callback) {
        Call<ConmdBean<AllCard>> model = mApi.getAllCard(page, pageSize, sex, industry, connections, position, senior, isFilter);
        model.enqueue(new ApiWrapper.MyCallback<ConmdBean<AllCard>>(callback));
        return model.request();
    }

    public Object getCardInfo(final String cardId,
                              final CallbackListener<ConmdBean<AllCard.WeChatCard>> callback) {
        Call<ConmdBean<AllCard.WeChatCard>> model = mApi.getCardInfo(cardId);
        // enqueue returns at once; the listener runs later, on Android through Retrofit's default
        // callback executor on the main thread.
        model.enqueue(new MyCallback<ConmdBean<AllCard.WeChatCard>>(callback));
        return model.request();
    }

    /**
     * -1 stands for no card and sends nothing; the int is turned into a string for the cardId
     * query, and both outcomes are only logged.
     */
    public void getCardInfo(int weChatCard) {
        if (weChatCard == -1) {
            return;
        }
        ApiTreasureBoxWrapper.getInstance()
                .getCardInfo(weChatCard + "", new CallbackListener<ConmdBean<AllCard.WeChatCard>>() {
                    @Override
                    public void onFailure(FailureModel throwable) {
                        LogUtil.logInfo("BS__getCardInfo throwable == " + throwable.getErrorMessage());
                    }

                    @Override
                    public void onFinish(ConmdBean<AllCard.WeChatCard> data) {
                        LogUtil.logInfo("BS__getCardInfo == == " + data);
                    }
                });
    }


    /**
     * static MD5密码加密
     *
     * @param str 待加密的字符串
     * @return 加密后的字符串
     */
    public static String string2MD5(String str) {
        /*把明文字符串转换为密文字符串，也成为数字指纹*/

        // 1、创建一个指定加密算法的数字指纹对象
        MessageDigest digest = null;
        // If MD5 is unavailable this returns "", which verifyCode then passes on as the signature.
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            LogUtil.logInfo(e.toString());
            e.printStackTrace();
            return "";
        }

        // 2、将明文字符串转换成字节数组
        char[] charArray = str.toCharArray();
        byte[] byteArray = new byte[charArray.length];
        // Each char is cast to a byte, keeping only its low 8 bits: ASCII maps one to one, but a
        // char above U+00FF loses its high byte.
        for (int i = 0; i < charArray.length; i++) {
            byteArray[i] = (byte) charArray[i];
        }

        // 3、用生成数字指纹对象对字节数组进行摘要运算
        byte[] digestArray = digest.digest(byteArray);//一定是16个字节 ---- 128位

        // 4、将加密之后的数字指纹数组转换成指定格式的密文字符串
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digestArray.length; i++) {
            // Masking with 255 turns the signed byte into 0 to 255, so -1 becomes 255 and prints
            // as "ff" instead of a negative number.
            int temp = digestArray[i] & 255;//convert byte to int

            // Pads single-digit values so every byte yields two hex digits, e.g. 10 becomes "0a";
            // the 16 digest bytes give a 32-character string.
            if (temp < 16) {
                sb.append("0");
            }

            sb.append(Integer.toHexString(temp));
        }
        return sb.toString();
    }

    /**
     * Joins the token, the formatted timestamp and the local minute of the hour with "-", then
     * hashes; the minute is unpadded, so 12:07 contributes "7". Callers send the same currentTime
     * so the receiver can rebuild the hash.
     */
    public static String verifyCode(String token, long currentTime) {
        return string2MD5(token + "-" + DateUtils.formatTimestamp(currentTime) + "-" + new Date(currentTime).getMinutes());
    }

    /**
     * 登录token
     */

    public void initLogin() {
        final String userPhone = UserInfo.getUserPhone();
        // Without a stored phone no login is sent, and the token header keeps its previously
        // stored value.
        if (userPhone == null || "".equals(userPhone)) return;
        String userId = UserInfo.getUserId();
        // The same timestamp feeds the signature and is sent in the request as a string; taking
        // them from different clock reads would break the match.
        long timestamp = System.currentTimeMillis();
        String authToken = "YOUR_SIGN_KEY";
        String signAuthToken = verifyCode(authToken, timestamp);

        LoginDeerRequest request = new LoginDeerRequest("BAOBEI", userPhone,timestamp+"",userId,
                signAuthToken
        );


        ApiTreasureBoxWrapper.getInstance().loginDeer(request,
                new ApiTreasureBoxWrapper.CallbackListener<ConmdBean>() {
                    @Override
                    public void onFinish(ConmdBean conmdBean) {
                        if (conmdBean != null) {
                            LogUtil.logInfo("BS__treasure_box_login_" + conmdBean.getCode());
                        }
                        // Only code 0 with non-null data saves a token; any other code is logged
                        // and leaves the stored token unchanged.
                        if (conmdBean != null && conmdBean.getCode() == 0) {
                            LogUtil.logInfo("BS__treasure_box_login_data_" + (conmdBean.getData() != null ? "***" : "null"));
                            if (conmdBean.getData() != null) {
                                try {
                                    // The data's string form becomes the token that the
                                    // interceptor sends from the next request on.
                                    final String token = conmdBean.getData() + "";
                                    LogUtil.logInfo("BS__treasure_box_login_token" + "***");
                                    PrefsStore.putValue("user_token_treasure_box", token);

                                } catch (Exception e) {
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(FailureModel throwable) {
                        // Failure is only logged; there is no retry.
                        LogUtil.logInfo("BS__treasure_box_login_error_" + throwable.getErrorMessage() + throwable.getCode());
                    }
                });
    }

    /**
     * 登录token
     */

    public Object loginDeer(LoginDeerRequest request,
                            final ApiTreasureBoxWrapper.CallbackListener<ConmdBean> callback) {
        // Sent asynchronously; the returned Request is the one built for this call.
        Call<ConmdBean> model = mApi.loginDeer(request);
        model.enqueue(new ApiTreasureBoxWrapper.MyCallback<>(callback));
        return model.request();
    }

    /**
     * 作品闲置
     */

    public void passive(int id) {
        // -1 stands for no id and sends nothing.
        if (id == -1) {
            return;
        }
        //作品id
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        // The body always holds a one-element list with this id.
        CardPassiveRes cardPassiveRes =new CardPassiveRes(ids);


        // Both outcomes are only logged; nothing is stored.
        getInstance().passiveDeerCard(cardPassiveRes, new CallbackListener<ConmdBean>() {
            @Override
            public void onFailure(FailureModel throwable) {
                Log.e("wq", "getAllGroup throwable == " + throwable.getErrorMessage());
            }

            @Override
            public void onFinish(ConmdBean data) {
                if (data == null) return;
                Log.e("wq", "RequestManager == == " + data);
            }
        });
    }

    /**
     * 作品闲置
     */

    public Object passiveDeerCard(CardPassiveRes cardPassiveRes,
                                  final ApiTreasureBoxWrapper.CallbackListener<ConmdBean> callback) {
        Call<ConmdBean> model = mApi.passiveDeerCard(cardPassiveRes);
        model.enqueue(new ApiTreasureBoxWrapper.MyCallback<>(callback));
        return model.request();
    }

    public Object rejectCardInfo(int cardId, RejectCardRequest rejectCardRequest,
                                 final ApiTreasureBoxWrapper.CallbackListener<ConmdBean> callback) {
        Call<ConmdBean> model = mApi.rejectCardInfo(cardId, rejectCardRequest);
        model.enqueue(new ApiTreasureBoxWrapper.MyCallback<>(callback));
        return model.request();
    }

    /**
     * Signed the same way as initLogin; date goes into the body and weChatCard into the path, and
     * both listeners are empty, so the outcome is discarded.
     */
    public void rejectCardInfo(int date, int weChatCard) {
        long timestamp = System.currentTimeMillis();
        String authToken = "YOUR_SIGN_KEY";
        String signAuthToken = verifyCode(authToken, timestamp);

        RejectCardRequest request = new RejectCardRequest("BAOBEI", date,timestamp,
                signAuthToken
        );


        getInstance().rejectCardInfo(weChatCard, request, new CallbackListener<ConmdBean>() {
            @Override
            public void onFailure(FailureModel throwable) {
            }

            @Override
            public void onFinish(ConmdBean data) {
            }
        });
    }
}
