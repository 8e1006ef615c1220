/*
 * Wraps a Retrofit service in a lazily created singleton that sends every app request through one
 * OkHttp client, which stamps device, token and version headers on each call and logs the
 * exchange. Each public request method builds a Call from the BaseServer proxy, enqueues it with a
 * MyCallback wrapped around the caller's CallbackListener, and returns the call's Request at once,
 * before any reply arrives. MyCallback turns the outcome into one listener call: onFinish for
 * status 200, and onFailure with a FailureModel for any other status or for a transport error. It
 * may also show a toast for a 500 or for some network errors. Callers reach the shared client
 * through getInstance, and create lets other service interfaces reuse it.
 */
package com.elbetra.assistants.model.network;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.bean.AppPageBean;
import com.elbetra.assistants.bean.AppVersionModel;
import com.elbetra.assistants.model.bean.BindInvitationModel;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.ConmdListBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.bean.VoiceBean;
import com.elbetra.assistants.util.AppUtils;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.model.network.server.BaseServer;
import com.elbetra.assistants.model.network.server.request.AddAgentRequest;
import com.elbetra.assistants.model.network.server.request.LoginRequest;
import com.elbetra.assistants.model.network.server.request.MaterialForwardRequest;
import com.elbetra.assistants.model.network.server.request.PasswordLoginRequest;
import com.elbetra.assistants.model.network.server.request.PasswordSettingRequest;
import com.elbetra.assistants.model.network.server.request.PayRequest;
import com.elbetra.assistants.model.network.server.request.TransferNumRequest;
import com.elbetra.assistants.model.network.server.request.UserActivationCodeRequest;
import com.elbetra.assistants.model.network.server.request.UserExtractRequest;
import com.elbetra.assistants.model.network.server.request.VerificationCodeRequest;
import com.elbetra.assistants.model.network.server.request.WxPayRequest;
import com.elbetra.assistants.model.network.server.request.ZFBAccountRequest;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Holds one Retrofit instance and its BaseServer proxy for the life of the app; both are set only
 * in the private constructor, so the base URL and client settings are fixed once getInstance first
 * runs.
 */
public class ApiWrapperPay {
    /**
     * Proxy that Retrofit generates for BaseServer; every request method below starts its Call
     * here.
     */
    private final BaseServer mApi;
    /**
     * Kept so create can build further service proxies on the same client, converter and base URL.
     */
    private Retrofit retrofit;
    private static ApiWrapperPay instance;

    /**
     * The steps run in a fixed order: the interceptor-bearing OkHttpClient is built first because
     * the Retrofit builder takes it, and the proxy is made last from the finished Retrofit.
     */
    private ApiWrapperPay() {
        OkHttpClient baseClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Runs on an OkHttp worker thread for each call, so the device id, version
                        // info and token are read fresh every time; a token saved after login is
                        // sent on the next request without rebuilding the client.
                        Request request = chain.request();
                        String device = DeviceIdUtil.getDeviceId(MyApp.appContext);
                        // If getVersionInfo throws, or its array has fewer than two entries, the
                        // catch sets version to a fixed string; version_code keeps whatever was
                        // assigned before the failure, which is empty if the call itself threw.
                        String app_code = "";
                        String app_version = "";
                        try {
                            String[] data = AppUtils.getVersionInfo(MyApp.getAppContext());
                            app_code = data[0];
                            app_version = data[1];
                        } catch (Exception e) {
                            app_version = "2.2.5.0";
                        }
                        String token = UserInfo.getUserToken();
                        // header() replaces any same-named value the request already carries, so
                        // these eleven headers override matching ones set by a BaseServer method,
                        // while the method and body are copied over unchanged.
                        Request.Builder requestBuilder = request.newBuilder()
                                .header("equipment", device)
                                .header("token", token)
                                .header("Content-Type", "application/json")
                                .header("platform", "android")
                                .header("versionType", "0")
                                .header("version_code", app_code)
                                .header("version", app_version)
                                .header("app_name", "")
                                .header("bottom_tab_num", "4")
                                .header("package_name", "com.dramerix.elbetra.assistant")
                                .header("code", "APP_CODE_PLACEHOLDER")
                                .method(request.method(), request.body());
                        Request newRequest = requestBuilder.build();
                        // The rebuilt request goes down the chain, and logging happens after
                        // proceed so both the sent request and its response are available; the
                        // same response object is then returned.
                        Response actionResponse = chain.proceed(newRequest);
                        LogUtil.logHttpExchange(newRequest, actionResponse);
                        return actionResponse;
                    }

                })
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        // The 30-second connect, read and write limits set above apply to every call, and a call
        // that exceeds one reaches MyCallback.onFailure instead of onResponse.
        Retrofit.Builder builder = new Retrofit.Builder();
        // The server URL is read only here, once per instance, so a later change in UrlConfig does
        // not reach the singleton.
        builder.baseUrl(UrlConfig.getServerUrl());
        // The converter turns request objects into bodies and response bodies into the types the
        // BaseServer methods declare, which MyCallback then hands on.
        builder.addConverterFactory(MyConverterFactory.create());
        builder.client(baseClient);
        retrofit = builder.build();
        mApi = retrofit.create(BaseServer.class);
    }

    /**
     * Lazily creates the single instance with a check, a lock on the class and a second check, so
     * threads racing on first use build the client only once; later calls skip the lock.
     */
    public static ApiWrapperPay getInstance() {
        if (instance == null) {
            synchronized (ApiWrapperPay.class) {
                if (instance == null) {
                    instance = new ApiWrapperPay();
                }
            }
        }
        return instance;
    }

    /**
     * Every request method follows this pattern: build the Call, enqueue it so the reply arrives
     * later through MyCallback (on the main thread under Retrofit's Android default), and return
     * call.request(). That Request is the one Retrofit built, without the headers the interceptor
     * adds, and it is returned before the network is touched.
     */
    public Object getMyAgentInfo(final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.getMyAgentInfo();
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 查询我的代理
     */
    public Object getMyAgentMember(int pageNum, int pageSize, String starTime, String endTime,
                                   String memberPhone, final CallbackListener<ConmdListBean> callbackListener) {
        // Paging and date filters pass straight to BaseServer with no checks here, so a bad page
        // number or date string is left for the server to reject.
        Call call = mApi.getMyAgentMember(pageNum, pageSize, starTime, endTime, memberPhone);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 查询我的额度
     */
    public Object getMyAgentQuota(final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.getMyAgentQuota();
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 查询我的授信额度
     */
    public Object getMyAcceptQuota(int pageNum, int pageSize,
                                   Integer quotaTo, String starTime, String endTime,
                                   final CallbackListener<ConmdListBean> callbackListener) {
        // quotaTo is a boxed Integer, so null can be passed through to BaseServer.
        Call call = mApi.getMyAcceptQuota(pageNum, pageSize, quotaTo, starTime, endTime);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 查询我的授信码
     */
    public Object getMyAgentCode(int pageNum, int pageSize, Integer useStatus, Integer cardType,
                                 Integer createUserViewType, String starTime, String endTime,
                                 final CallbackListener<ConmdListBean> callbackListener) {
        // The three boxed Integer filters go through in the order given; swapping two of them
        // still compiles but changes the query that is sent.
        Call call = mApi.getMyAgentCode(pageNum, pageSize, useStatus, cardType, createUserViewType, starTime, endTime);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 查询我的转让额度接口
     */
    public Object getMyTransferQuota(int pageNum, int pageSize,
                                     Integer transferViewType,
                                     String starTime, String endTime,
                                     final CallbackListener<ConmdListBean> callbackListener) {
        Call call = mApi.getMyTransferQuota(pageNum, pageSize, transferViewType, starTime, endTime);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 转让额度
     */
    public Object transferAgent(final TransferNumRequest request, final CallbackListener<ConmdBean> callbackListener) {
        // transferAgent and exchangeCode take the same TransferNumRequest type but go to different
        // BaseServer methods, so the method chosen, not the argument, decides the endpoint.
        Call call = mApi.transferAgent(request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 授信
     */
    public Object addAgent(final AddAgentRequest request, final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.addAgent(request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 兑换
     */
    public Object exchangeCode(final TransferNumRequest request, final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.exchangeCode(request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }


    /**
     * 广告图
     */
    public Object advertisementImg(final CallbackListener<ConmdBean> callbackListener) {
        // Delegates to getPic. The listener is typed with a raw ConmdBean, and MyCallback is raw
        // too, so the body type is never checked at compile time.
        Call call = mApi.getPic();
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 轮播图
     */
    public Object bannerImgs(final CallbackListener<ConmdBean<List<String>>> callbackListener) {
        // The List<String> in the listener type is not enforced: MyCallback passes whatever the
        // converter produced, so a mismatch only shows up as a ClassCastException where the caller
        // reads the list.
        Call call = mApi.getBanner();
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 首页轮播
     */
    public Object getScroll(String type, final CallbackListener<ConmdBean<List<AppPageBean>>> callbackListener) {
        Call call = mApi.getScroll(type);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }


    /**
     * 添加AMR文件接口
     */
    public Object addAmrMaterial(MultipartBody.Part amrFile, final CallbackListener<ConmdBean<VoiceBean>> callbackListener) {
        // The caller builds the MultipartBody.Part, including its name and media type; this method
        // sends it as given.
        Call call = mApi.addAmrMaterial(amrFile);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 保存语音接口
     */
    public Object addMaterialToAli(MultipartBody.Part file, final CallbackListener<ConmdBean<VoiceBean>> callbackListener) {
        Call call = mApi.addMaterialToAli(file);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }


    /**
     * 去支付宝
     */
    public Object alipay(final PayRequest request, final CallbackListener<ConmdBean<String>> callbackListener) {
        // Payment calls get the same handling as the rest, and a 200 goes to onFinish without any
        // further look at the body, so any business-level result inside ConmdBean has to be read
        // by the caller.
        Call call = mApi.postZfbSave(request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 去微信
     */
    public Object wechatPay(final WxPayRequest request, final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.postWxSave(request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * Overloaded with the userLogin taking PasswordLoginRequest, and the compiler picks one by the
     * argument's static type: a LoginRequest goes to addUserPhoneNumber, a PasswordLoginRequest to
     * BaseServer.userLogin.
     */
    public Object userLogin(final LoginRequest loginRequest, final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.addUserPhoneNumber(loginRequest);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 添加激活码的接口
     */
    public Object userActivationCode(final UserActivationCodeRequest loginRequest, final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.addUserActivationCode(loginRequest);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    public Object myActivationCode(final String request, final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.myActivationCode(request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    public Object validatePermission(final String request,
                                     final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.validatePermission(request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 我的消息
     */
    public Object myNotice(int pageNum, int pageSize, String request,
                                     final CallbackListener<ConmdListBean> callbackListener) {
        Call call = mApi.myNotice(pageNum, pageSize, request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 我的成员卡
     */
    public Object myMemberCard(int pageNum, int pageSize, String request, String noticeType,
                           final CallbackListener<ConmdListBean> callbackListener) {
        Call call = mApi.myMemberCard(pageNum, pageSize, request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }
    /**
     * 我的成员邀请
     */
    public Object myMemberInvite(int pageNum, int pageSize, String request, String noticeType,
                               final CallbackListener<ConmdListBean> callbackListener) {
        // Overloaded with the next method by the fourth parameter: myMemberInvite(1, 10, "x", "y",
        // l) binds here because of the String, while myMemberInvite(1, 10, "x", 2, l) binds to the
        // int status version.
        Call call = mApi.myMemberInvite(pageNum, pageSize, request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 我的成员邀请
     */
    public Object myMemberInvite(int pageNum, int pageSize, String id, int status,
                               final CallbackListener<ConmdListBean> callbackListener) {
        // Here the int status is forwarded along with the id, unlike the String overload, which
        // sends three arguments.
        Call call = mApi.myMemberInvite(pageNum, pageSize, id, status);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 我的可提现
     */
    public Object myExtractList(int pageNum, int pageSize, String id, String userId,
                                 final CallbackListener<ConmdListBean> callbackListener) {
        Call call = mApi.myExtractList(pageNum, pageSize, id);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 邀请绑定接口
     */
    public Object invitationBind(final BindInvitationModel request, final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.invitationBind(request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 通过手机号查询
     */
    public Object myUsersByPhone(final String phoneNumber, final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.myUsersByPhone(phoneNumber);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    public Object launchValidate(final String transformationCode, final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.launchValidate(transformationCode);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 获取验证码
     */
    public Object getMessageVerificationCode(final VerificationCodeRequest request,
                                             final CallbackListener<ConmdBean> callbackListener) {
        // Delegates to getPhoneNumber on BaseServer, sending the whole VerificationCodeRequest as
        // given.
        Call call = mApi.getPhoneNumber(request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 获取我的邀请信息
     */
    public Object getInviteData(final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.getInviteData();
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 我的邀请进度
     */
    public Object myInviteProgress(final String request,
                                   final CallbackListener<ConmdBean<Integer>> callbackListener) {
        Call call = mApi.myInviteProgress(request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 获取会员级别和费用
     */
    public Object getMemberRatingList(final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.getMemberPrice();
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 查询我邀请用户的会员信息
     */
    public Object queryMemberOrders(int pageNum, int pageSize, final String request, final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.queryMemberOrdersByPhoneNumber(pageNum, pageSize, request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    public Object queryMemberAllOrders(final String customerId, final String request, final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.queryMemberAllOrdersByPhoneNumber(customerId);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }


    public Object getUser(final String request, final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.getUser(request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }


    /**
     * 提现申请
     */
    public Object applyExtract(final UserExtractRequest request, final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.applyExtract(request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 提现支付宝账户
     */
    public Object updateZFBAccount(final ZFBAccountRequest request, final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.updateAccount(request);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 获取App版本
     */
    public Object getVersion(final CallbackListener<ConmdBean<AppVersionModel>> callbackListener) {
        // getVersion, queryVersion and validateVersion each hit their own BaseServer method, and
        // their listeners expect an AppVersionModel payload, a raw ConmdBean and a String payload
        // respectively.
        Call call = mApi.getVersion();
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }



    /**
     * 查询App版本号接口
     */
    public Object queryVersion(final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.getAppVersion();
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    public Object validateVersion(final CallbackListener<ConmdBean<String>> callbackListener) {
        Call call = mApi.validateVersion();
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }


    /**
     * 帐号密码登录
     */
    public Object userLogin(final PasswordLoginRequest loginRequest, final CallbackListener<ConmdBean> callbackListener) {
        // The password overload of userLogin; see the LoginRequest overload for how the two are
        // told apart.
        Call call = mApi.userLogin(loginRequest);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 设置登录密码
     */
    public Object loginPasswordSetting(final PasswordSettingRequest loginRequest,
                                       final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.loginPasswordSetting(loginRequest);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 语音转发
     */
    public Object materialForward(final MaterialForwardRequest loginRequest,
                                       final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.materialForward(loginRequest);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * 语音列表接口
     */
    public Object materialList(int pageNum, int pageSize, final String scene,
                               String type, final CallbackListener<ConmdListBean> callbackListener) {
        Call call = mApi.materialList(pageNum, pageSize, scene);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    public Object checkRuleValidate(final String loginRequest, final CallbackListener<ConmdBean> callbackListener) {
        Call call = mApi.checkRuleValidate(loginRequest);
        call.enqueue(new MyCallback(callbackListener));
        return call.request();
    }

    /**
     * Builds a proxy for any other Retrofit interface on the same client, so its calls also get
     * the interceptor headers, logging and timeouts; a new proxy is returned on each call and
     * nothing is cached here.
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Adapts Retrofit's Callback to CallbackListener and holds the listener as a raw type so one
     * class serves every body type. A null listener is allowed, and in that case only logging and
     * toasts happen.
     */
    public static class MyCallback<T> implements Callback<T> {
        private CallbackListener callbackListener;

        public MyCallback(CallbackListener callbackListener) {
            this.callbackListener = callbackListener;
        }

        @Override
        public void onResponse(Call<T> call, retrofit2.Response<T> response) {
            // Dispatch is by exact status code, and only 200 counts as success. Any other code,
            // including 201 or 204, falls to default; for a 204, errorBody() is null, so the
            // listener gets onFailure with code 204 and an empty error body.
            int responseCode = response.code();
            switch (responseCode) {
                case 200://正常返回
                    if (response.isSuccessful()) {
                        LogUtil.logInfo("BS_RESPONSE_BODY" + "##" + response.body().toString() + "");
                        T body = response.body();
                        if (callbackListener != null) {
                            // The parsed body goes to onFinish as is; no status or code field
                            // inside it is checked here.
                            callbackListener.onFinish(body);
                        }
                    }
                    break;
                // For a 500 the user sees a toast such as "500:<error body text>", and the
                // listener gets onFailure.
                case 500://服务器错误，提示错误内容
                    String errorBodyBug = "";
                    ResponseBody responseBody = response.errorBody();
                    // Any failure in this block, including a null errorBody, is swallowed: the
                    // toast is skipped, but the listener below is still notified.
                    try {
                        // request(Long.MAX_VALUE) pulls the whole error body into the buffer, and
                        // reading a clone leaves the buffer's own bytes in place.
                        BufferedSource source = responseBody.source();
                        source.request(Long.MAX_VALUE);
                        Buffer buffer = source.buffer();
                        errorBodyBug = buffer.clone().readString(Charset.forName("UTF-8"));
                        ToastUtils.showToast(MyApp.getAppContext(), response.code() + ":" + errorBodyBug);
                    } catch (Exception e2) {
                    }
                    if (callbackListener != null) {
                        // Unlike the default branch, this model carries only the status and the
                        // HTTP reason phrase; the body text read above goes to the toast, not into
                        // setErrorBody.
                        FailureModel failureModel = new FailureModel();
                        failureModel.setCode(responseCode);
                        failureModel.setErrorMessage(response.message());
                        callbackListener.onFailure(failureModel);
                    }
                    break;
                default://请求错误
                    int responseCodeBug = response.code();
                    String error = "";
                    try {
                        // string() reads the whole body and closes it; an IOException is ignored
                        // and leaves error empty.
                        if (response.errorBody() != null) error = response.errorBody().string();
                    } catch (IOException e) {
                    }
                    // Example: a 404 whose body is an error JSON yields a model with code 404, the
                    // reason phrase from the status line, and the JSON text as its error body.
                    String errorMessage = response.message();
                    if (callbackListener != null) {
                        FailureModel failureModel = new FailureModel();
                        failureModel.setCode(responseCodeBug);
                        failureModel.setErrorMessage(errorMessage);
                        failureModel.setErrorBody(error);
                        callbackListener.onFailure(failureModel);
                    }
                    break;
            }
        }

        /**
         * Called only when no HTTP response arrived at all. The listener gets onFailure with the
         * error text.
         */
        @Override
        public void onFailure(Call<T> call, Throwable throwable) {
            LogUtil.logInfo("BS_ERROR_" + throwable.toString());
            // The listener is told before any toast is chosen, so it is notified even for
            // exception types that show no toast; Throwable.getMessage may be null, and that null
            // is what the model then holds.
            if (callbackListener != null) {
                FailureModel failureModel = new FailureModel();
                failureModel.setErrorMessage(throwable.getMessage());
                callbackListener.onFailure(failureModel);
            }
            // The toast depends on the exception type: ConnectException and UnknownHostException
            // share the connection message, SocketTimeoutException gets the timeout message, and
            // any other type returns with no toast.
            if ((throwable instanceof ConnectException) || (throwable instanceof UnknownHostException)) {
                ToastUtils.showToast(MyApp.getAppContext(), "网络连接异常，请检测网络是否可用!");
            } else if (throwable instanceof SocketTimeoutException) {
                ToastUtils.showToast(MyApp.getAppContext(), "访问服务超时");
            } else if (throwable instanceof ConnectException) {
                ToastUtils.showToast(MyApp.getAppContext(), "您的手机无法链接网络，请检查手机设置!");
            } else {
                return;
            }
        }
    }

    /**
     * Contract for callers. onFinish receives the parsed body of a 200 response. onFailure is
     * called for any other HTTP status and for a transport failure.
     */
    public interface CallbackListener<T> {
        void onFinish(T response);
        /**
         * Which FailureModel fields are set depends on the path: code and reason phrase for a 500,
         * code, reason phrase and error body for any other status, and only the exception message
         * for a transport failure.
         */
        void onFailure(FailureModel failureModel);
    }
}
