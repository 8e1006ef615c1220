/*
 * Builds one shared Retrofit client and exposes the backend's endpoints as thin asynchronous
 * methods. An OkHttp interceptor stamps every outgoing request with device, token, version and app
 * headers, and logs each exchange. There are two callback styles. The older methods enqueue
 * through MyCallback, which turns the HTTP status into a CallbackListener onFinish or onFailure
 * call, then return the request. The newer methods hand the call straight to a BaseCallBack. All
 * of them share the single instance that getInstance creates lazily, whose constructor builds both
 * service proxies from the same Retrofit.
 */
package com.elbetra.assistants.model.network;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.bean.AppPageBean;
import com.elbetra.assistants.bean.AppVersionModel;
import com.elbetra.assistants.bean.BindInvitationCodeModel;
import com.elbetra.assistants.model.bean.BindInvitationModel;
import com.elbetra.assistants.bean.CardPassiveRes;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.ConmdListBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.bean.InviteShareBean;
import com.elbetra.assistants.bean.LimitPageBean;
import com.elbetra.assistants.model.bean.LoginSuccessBean;
import com.elbetra.assistants.model.bean.MemberCardBean;
import com.elbetra.assistants.model.bean.MemberPriceBean;
import com.elbetra.assistants.model.bean.MyInviteDataBean;
import com.elbetra.assistants.model.bean.PayBean;
import com.elbetra.assistants.model.bean.PromoteBean;
import com.elbetra.assistants.bean.RejectCardRequest;
import com.elbetra.assistants.bean.UploadImageBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.bean.UserInfoUpdate;
import com.elbetra.assistants.bean.VoiceBean;
import com.elbetra.assistants.util.AppUtils;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.DialogUtils;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.model.network.server.ApiServer;
import com.elbetra.assistants.model.bean.CoinLogBean;
import com.elbetra.assistants.model.bean.IndentBean;
import com.elbetra.assistants.model.bean.InviteRecordBean;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.bean.MemberPriceBean;
import com.elbetra.assistants.model.bean.UploadFileBean;
import com.elbetra.assistants.model.bean.UserAccountBean;
import com.elbetra.assistants.model.bean.UserVerifyBean;
import com.elbetra.assistants.model.bean.WithdrawLogBean;
import com.elbetra.assistants.model.bean.WithdrawLogBean1;
import com.elbetra.assistants.model.network.server.request.CleanWaterRequest;
import com.elbetra.assistants.model.network.server.request.MaterialRequest;
import java.util.Map;
import com.elbetra.assistants.model.network.server.BaseServer;
import com.elbetra.assistants.model.network.server.request.AddAgentRequest;
import com.elbetra.assistants.model.network.server.request.CheckCodeRequest;
import com.elbetra.assistants.model.network.server.request.LoginRequest;
import com.elbetra.assistants.model.network.server.request.MaterialForwardRequest;
import com.elbetra.assistants.model.network.server.request.PasswordLoginRequest;
import com.elbetra.assistants.model.network.server.request.PasswordSettingRequest;
import com.elbetra.assistants.model.network.server.request.PayRequest;
import com.elbetra.assistants.model.network.server.request.TransferNumRequest;
import com.elbetra.assistants.model.network.server.request.UserActivationCodeRequest;
import com.elbetra.assistants.model.network.server.request.UserExtractRequest;
import com.elbetra.assistants.model.network.server.request.VerificationCodeRequest;
import com.elbetra.assistants.model.network.server.request.WaterMarkRequest;
import com.elbetra.assistants.model.network.server.request.WxPayRequest;
import com.elbetra.assistants.model.network.server.request.ZFBAccountRequest;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Every method returns as soon as its call is enqueued, so results reach the caller only through
 * the callback passed in, never through the return value.
 */
public class ApiWrapper {

    /**
     * Built once in the constructor. create() builds further service proxies from it, so those
     * share the same headers, converter and timeouts.
     */
    private Retrofit retrofit;
    /**
     * BaseServer proxy. It serves every CallbackListener method and the older BaseCallBack
     * overloads above the marker comment.
     */
    private final BaseServer mApi;
    /**
     * ApiServer proxy. getApi returns it, and the methods below the marker comment use it.
     */
    private final ApiServer api;
    /**
     * Marked volatile for the double-checked locking in getInstance, so a thread that sees a
     * non-null instance also sees its fully built final fields.
     */
    private static volatile ApiWrapper instance;

    /**
     * onFinish gets the parsed body of a 200 response. onFailure gets a FailureModel for other
     * statuses and for transport errors. An HTTP 777 calls neither of them.
     */
    public interface CallbackListener<T> {
        void onFinish(T data);
        void onFailure(FailureModel failureModel);
    }

    /**
     * Holds a raw CallbackListener, so onFinish receives T unchecked. A null listener is allowed
     * because every call on it is guarded.
     */
    public static class MyCallback<T> implements Callback<T> {
        private CallbackListener callbackListener;

        public MyCallback(CallbackListener callbackListener) {
            this.callbackListener = callbackListener;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Only statuses 200, 500 and 777 have special handling. Every other status, including
            // other 2xx codes, goes through onFailure with the status, the reason phrase and
            // the error body text, if any.
            int code = response.code();
            switch (code) {
                case 200:
                    // For status 200 isSuccessful is always true, so this check never skips the
                    // body.
                    if(response.isSuccessful()) {
                        T data = response.body();
                        if(null!=callbackListener)
                        {
                            // onFinish runs before the 777 check, so the listener still sees a
                            // body whose code is 777, and then the dialog follows. For example,
                            // HTTP 200 with a ConmdBean code of 777 calls onFinish and then shows
                            // the dialog. Because this sits inside the null-listener guard, no
                            // dialog shows when the listener is null.
                            callbackListener.onFinish(data);
                            // Any exception from getCode or from the dialog is swallowed here, so
                            // the body-code check can never turn an onFinish that already ran into
                            // a crash. Bodies of other types skip the check.
                            try {
                                boolean b = true;
                                if(data instanceof ConmdBean){
                                    ConmdBean bean = (ConmdBean) data;
                                    if(bean.getCode()==777){
                                        b = false;
                                    }
                                }else if(data instanceof ConmdListBean) {
                                    ConmdListBean listBean = (ConmdListBean) data;
                                    if(listBean.getCode()==777){
                                        b = false;
                                    }
                                }
                                if(!b){
                                    DialogUtils.showDialog(MyApp.getAppContext());
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    break;

                case 500:
                    // On a 500 the listener's onFailure gets the status and reason phrase. The
                    // user also sees a toast of the status followed by the raw error text, for
                    // example "500:" plus the body.
                    try {
                        // If there is no error body, the exception is caught below, no toast is
                        // shown, and only the listener call follows.
                        BufferedSource source = response.errorBody().source();
                        // Asking for Long.MAX_VALUE bytes buffers the whole body. Reading from a
                        // clone leaves the buffer itself unconsumed.
                        source.request(Long.MAX_VALUE);
                        Buffer buffer = source.buffer();
                        String decode = buffer.clone().readString(Charset.forName("UTF-8"));
                        ToastUtils.showToast(MyApp.getAppContext(), response.code() + ":" + decode);
                    } catch (Exception e) {

                    }
                    // Unlike the default branch, the error body text is not copied into the
                    // FailureModel here; it only appears in the toast.
                    if (null != callbackListener) {
                        FailureModel failureModel = new FailureModel();
                        failureModel.setCode(code);
                        failureModel.setErrorMessage(response.message());
                        callbackListener.onFailure(failureModel);
                    }
                    break;

                // A 777 HTTP status shows the shared dialog only. Neither listener method runs, so
                // a caller's callback gets no outcome for this response.
                case 777:
                    DialogUtils.showDialog(MyApp.getAppContext());
                    break;
                default: {
                    // string() reads and closes the error body. An IOException leaves errorBody
                    // null, but the FailureModel still carries the code and reason phrase. For
                    // example, a 401 gives code 401, the server's reason phrase and the body text.
                    int errorCode = response.code();
                    String errorBody = null;
                    try {
                        if (null != response.errorBody()) {
                            errorBody = response.errorBody().string();
                        }
                    } catch (IOException e) {
                    }
                    String errorMessage = response.message();
                    if (null != callbackListener) {
                        FailureModel failureModel = new FailureModel();
                        failureModel.setCode(errorCode);
                        failureModel.setErrorMessage(errorMessage);
                        failureModel.setErrorBody(errorBody);
                        callbackListener.onFailure(failureModel);
                    }
                }

            }

        }

        @Override
        public void onFailure(Call<T> call, Throwable throwable) {
            // Every transport failure is logged before it is sorted by type.
            LogUtil.logInfo("BS__ERROR_"+throwable.toString());
            String message = "";
            boolean isConn = true;
            // Only connect failures, unknown hosts and socket timeouts produce a toast. In every
            // case, including these, the listener's onFailure is called with the error text.
            if (throwable instanceof ConnectException||throwable instanceof UnknownHostException) {
                isConn = false;
                message = "网络连接异常，请检测网络是否可用!";
            } else if(throwable instanceof SocketTimeoutException){
                isConn = false;
                message = "访问服务超时";
            } else if(!isConn){
                message = "您的手机无法链接网络，请检查手机设置!";
            }

            if (null != callbackListener) {
                FailureModel failureModel = new FailureModel();
                // Only the throwable's text is set; no status code is, since no HTTP response
                // exists for a transport failure.
                failureModel.setErrorMessage(throwable.toString());
                callbackListener.onFailure(failureModel);
            }
            // other failures are not shown to the user
            if (isConn) {
                return;
            }
            ToastUtils.showToast(MyApp.getAppContext(),message);
        }
    }

    /**
     * Private, so the client is built only once, through getInstance.
     */
    private ApiWrapper() {
        // The interceptor runs once for every call on both proxies. header() replaces any header
        // of the same name already on the request, so these values take precedence over headers
        // set on an endpoint.
        OkHttpClient mOkClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request originRequest = chain.request();
                // Device id, amd and asha are read on every request rather than cached, so a
                // change shows on the next call.
                String deviceId = DeviceIdUtil.getDeviceId(MyApp.appContext);
                String amd = AppUtils.getAmd(MyApp.appContext);
                String asha = AppUtils.getAsha(MyApp.appContext);
                String versionCode = "";
                // These act as fallbacks when getVersionInfo throws. A one-element array sets
                // versionCode and then fails on infos[1], which leaves versionName at this
                // default.
                String versionName = "2.2.5.0";
                try {
                    String[]  infos = AppUtils.getVersionInfo(MyApp.getAppContext());
                    versionCode = infos[0];
                    versionName = infos[1];
                } catch (Exception e) {}
                // The token is read per request, so logging in or out takes effect without
                // rebuilding the client.
                String token = com.elbetra.assistants.model.bean.UserInfo.getUserToken();
                Request.Builder builder = originRequest.newBuilder()
                        .header("equipment", deviceId).header("token", token)
                        .header("Content-Type", "application/json").header("platform", "android")
                        .header("version_code", versionCode).header("version", versionName)
                        .header("app_name", "").header("bottom_tab_num", "4")
                        .header("versionType", "0").header("package_name", "com.dramerix.elbetra.assistant")
                        .header("code", "YOUR_APP_CODE").header("amd", ""+amd).header("asha", ""+asha)
                        .method(originRequest.method(), originRequest.body());
                Request request = builder.build();
                // The exchange is logged after proceed returns, so the log has both request and
                // response; the response is then returned unchanged.
                okhttp3.Response response = chain.proceed(request);
                LogUtil.logHttpExchange(request, response);
                return response;
            }
        })
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL is read once here, so a later change in UrlConfig does not reach this
        // already-built singleton.
        builder.baseUrl(UrlConfig.getServerUrl());
        // MyConverterFactory serializes request bodies and parses response bodies for both
        // proxies.
        builder.addConverterFactory(MyConverterFactory.create());
        builder.client(mOkClient);
        retrofit = builder.build();
        mApi = retrofit.create(BaseServer.class);
        api = retrofit.create(ApiServer.class);
    }

    /**
     * The backend's endpoints as the current screens call them; shares this wrapper's Retrofit,
     * headers and timeouts. Callers enqueue the calls with a BaseCallBack.
     */
    public ApiServer getApi() {
        return api;
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two racing threads from each building a client.
     */
    public static ApiWrapper getInstance() {
        if(null==instance)
        {
            synchronized (ApiWrapper.class) {
                if(null==instance){
                    instance = new ApiWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Any extra service interface built here shares the same client, interceptor, base URL and
     * converter.
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    //查询用户自己的会员卡
    public Object myMemberCard(int page,int limit,String phone,String activationCard,CallbackListener<ConmdListBean> cb){
        // Like every CallbackListener method here, this enqueues first and then returns
        // call.request(). That is the request as Retrofit built it, before the interceptor has
        // added its headers.
        Call<ConmdListBean> call = mApi.myMemberCard(page,limit,phone);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //发送验证码
    public Object getMessageVerificationCode(VerificationCodeRequest request,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.getPhoneNumber(request);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }


    //用户登录
    public Object userLogin(LoginRequest loginRequest,CallbackListener<ConmdBean> cb){
        // Overloads of userLogin are chosen by request and callback type, and each hits a
        // different endpoint: LoginRequest with a listener uses addUserPhoneNumber, and
        // PasswordLoginRequest with a listener uses userLogin.
        Call<ConmdBean> call = mApi.addUserPhoneNumber(loginRequest);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //设置登录密码
    public Object loginPasswordSetting(PasswordSettingRequest request, CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.loginPasswordSetting(request);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //密码登录
    public Object userLogin(PasswordLoginRequest loginRequest,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.userLogin(loginRequest);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //登录
    public void userLogin(LoginRequest loginRequest, BaseCallBack<LoginSuccessBean> cb){
         // With a BaseCallBack, LoginRequest goes to loginOrRegister on BaseServer. A separate
         // loginOrRegister method further down sends to ApiServer instead.
         mApi.loginOrRegister(loginRequest).enqueue(cb);
    }

    //密码登录
    public void userLogin(PasswordLoginRequest loginRequest,BaseCallBack<LoginSuccessBean> cb){
        // The password-login BaseCallBack overload uses userLogin1, not the userLogin endpoint
        // that the listener overload calls.
        mApi.userLogin1(loginRequest).enqueue(cb);
    }

    //绑定手机号
    public void bindPhone(LoginRequest request,BaseCallBack<String> callBack){
        mApi.bindPhone(request).enqueue(callBack);
    }

    //编辑用户
    public Object updateUser(UserInfoUpdate userInfoUpdate, CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.updateUser(userInfoUpdate);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }


    public void updateUser(UserInfoUpdate userInfoUpdate,BaseCallBack<String> cb){
        // This overload takes the bean package's UserInfoUpdate and uses BaseServer. The overload
        // near the end takes the model.bean type and uses ApiServer.
        mApi.updateUse1(userInfoUpdate).enqueue(cb);
    }

    //获取用户当前用户信息
    public void getUser(String source,BaseCallBack<UserInfo> cb){
        // Takes a source string. The no-argument getUser near the end goes through ApiServer
        // instead.
        mApi.getUser1(source).enqueue(cb);
    }

      //获取用户
    public void getUser1(String source,BaseCallBack<Object> cb){
        mApi.getUser2(source).enqueue(cb);
    }

    //发送验证码
    public void getMessageVerificationCode(VerificationCodeRequest request,BaseCallBack<Object> cb){
        mApi.getMsgCode(request).enqueue(cb);
    }

    //获取广告图片
    public Object advertisementImg(CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.getPic();
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //获取轮播图片
    public Object bannerImgs(CallbackListener<ConmdBean<List<String>>> cb){
        Call<ConmdBean<List<String>>> call = mApi.getBanner();
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    // 获取用户激活码
    public Object myActivationCode(String page,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.myActivationCode(page);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //根据手机号查询用户
    public Object myUsersByPhone(String page,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.myUsersByPhone(page);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }


    //添加用户激活码
    public Object userActivationCode(UserActivationCodeRequest request, CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.addUserActivationCode(request);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //校验码
    public Object checkCode(CheckCodeRequest loginRequest,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.checkCode(loginRequest);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //上传图片
    public Object uploadImage(File file, CallbackListener<ConmdBean<UploadImageBean>> cb){
        // The file part is sent with the multipart/form-data media type, whatever the file holds.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = null;
        try {
            // The file name is URL-encoded, so "a b.png" goes out as "a+b.png". UTF-8 is always
            // supported in Java, so the catch below is not reached in practice.
            part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(),"UTF-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Call<ConmdBean<UploadImageBean>> call = mApi.uploadImage(part);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //添加商户
    public Object addAgent(AddAgentRequest request, CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.addAgent(request);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //更新支付宝账户
    public Object updateZFBAccount(ZFBAccountRequest request, CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.updateAccount(request);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }
    //查询邀请进度
    public Object myInviteProgress(String phone,CallbackListener<ConmdBean<Integer>> cb){
        Call<ConmdBean<Integer>> call = mApi.myInviteProgress(phone);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //查询邀请的成员
    public Object myMemberInvite(int page,int limit,String phone,int level,CallbackListener<ConmdListBean> cb){
        Call<ConmdListBean> call = mApi.myMemberInvite(page,limit,phone,level);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //查询我的划转记录
    public Object getMyTransferQuota(int pageNo,int pageSize,Integer status,String transferType,String productName,CallbackListener<ConmdListBean> cb){
        Call<ConmdListBean> call = mApi.getMyTransferQuota(pageNo,pageSize,status,transferType,productName);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //划转操作
    public Object transferAgent(TransferNumRequest request,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.transferAgent(request);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //查询邀请的成员
    public Object myMemberInvite(int page,int limit,String phone,String activationCard,CallbackListener<ConmdListBean> cb){
        Call<ConmdListBean> call = mApi.myMemberInvite(page,limit,phone);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }
    //查询用户订单
    public Object queryMemberOrders(int page,int limit,String phone,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.queryMemberOrdersByPhoneNumber(page,limit,phone);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    public Object queryMemberAllOrders(String phone,String numberType,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.queryMemberAllOrdersByPhoneNumber(phone);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //查询我的代理信息
    public Object getMyAgentInfo(CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.getMyAgentInfo();
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //查询我的代理额度
    public Object getMyAgentQuota(CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.getMyAgentQuota();
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

   
    //查询提现记录
    public Object myExtractList(int page,int limit,String keyword,String ProductHashNumber,CallbackListener<ConmdListBean> cb){
        Call<ConmdListBean> call = mApi.myExtractList(page,limit,keyword);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //通知公告列表条件查询
    public Object myNotice(int page,int limit,String createDate,CallbackListener<ConmdListBean> cb){
        Call<ConmdListBean> call = mApi.myNotice(page,limit,createDate);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //保存微信支付
    public Object wechatPay(WxPayRequest request,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.postWxSave(request);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //保存微信支付
    public void wechatPay(WxPayRequest request, BaseCallBack<PayBean> cb){
        // The WxPayRequest overload with a BaseCallBack uses BaseServer's postWxSave1. The
        // PayRequest overload near the end uses ApiServer's postWxSave1.
        mApi.postWxSave1(request).enqueue(cb);
    }

    //保存支付宝支付
    public Object alipay(PayRequest request,CallbackListener<ConmdBean<String>> cb){
        // alipay (lower-case p) takes a listener and returns the request. aliPay below takes a
        // BaseCallBack and returns nothing.
        Call<ConmdBean<String>> call = mApi.postZfbSave(request);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //保存支付宝支付
    public void aliPay(PayRequest request,BaseCallBack<String> cb){
        mApi.postZfbSave1(request).enqueue(cb);
    }


    //三方登录
    public void thirdLogin(int type,String code,BaseCallBack<LoginSuccessBean> cb){
        String platform;
        // The type selects the platform name: 0 gives "wx", 1 gives "qq", and any other value,
        // such as 2 or -1, falls through to "douyin".
        if(type==0){
            platform = "wx";
        }else if(type==1){
            platform = "qq";
        }else {
            platform = "douyin";
        }
        mApi.thirdLogin(platform,code).enqueue(cb);
    }

    //注销用户
    public Object userCancel(CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.userCancel();
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }
    //申请提现
    public Object applyExtract(UserExtractRequest userExtractRequest,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.applyExtract(userExtractRequest);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //校验权限
    public Object validatePermission(String invitationCode,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.validatePermission(invitationCode);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //绑定邀请
    public Object invitationBind(BindInvitationModel bindInvitationModel,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.invitationBind(bindInvitationModel);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //绑定邀请码
    public Object invitationCodeBind(BindInvitationCodeModel bindInvitationCodeModel, CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.invitationBindCode(bindInvitationCodeModel);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //启动校验
    public Object launchValidate(String type,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.launchValidate(type);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //素材转发
    public Object materialForward(MaterialForwardRequest materialForwardRequest,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.materialForward(materialForwardRequest);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //校验版本
    public Object validateVersion(CallbackListener<ConmdBean<String>> cb){
        Call<ConmdBean<String>> call = mApi.validateVersion();
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //校验规则
    public Object checkRuleValidate(String ruleName,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.checkRuleValidate(ruleName);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //获取轮播图
    public void getScroll(String position, BaseCallBack<java.util.ArrayList<com.elbetra.assistants.model.bean.AppPageBean>> cb){
         // This BaseCallBack overload goes through ApiServer, and its list type comes from the
         // model.bean package. The listener overload further down uses BaseServer and the bean
         // package's AppPageBean.
         api.getScroll(position).enqueue(cb);
    }

    public void materialList(int pageNo,int pageSize,String searchVal,BaseCallBack<LimitPageBean<PromoteBean>> cb){
         // The BaseCallBack overload of materialList uses materialList1. The listener overload
         // below uses materialList.
         mApi.materialList1(pageNo,pageSize,searchVal).enqueue(cb);
    }

    public void materialList2(int pageNo,int pageSize,String searchVal,BaseCallBack<LimitPageBean<InviteShareBean>> cb){
        // Has the same parameters as materialList, but uses another endpoint and parses pages of
        // InviteShareBean.
        mApi.materialList2(pageNo,pageSize,searchVal).enqueue(cb);
    }

    public Object getWatermarkUrl(WaterMarkRequest request,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.getWatermarkUrl(request);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //素材列表条件查询
    public Object materialList(int pageNo,int pageSize,String searchVal,String ruleName,CallbackListener<ConmdListBean> cb){
        Call<ConmdListBean> call = mApi.materialList(pageNo,pageSize,searchVal);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //获取邀请数据
    public Object getInviteData(CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.getInviteData();
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    public Object getMemberRatingList(CallbackListener<ConmdBean> cb){
        // This overload gets a plain ConmdBean through MyCallback. The BaseCallBack overload below
        // gets a parsed list.
        Call<ConmdBean> call = mApi.getMemberPrice();
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    /**
     * Uses getMemberPrice1 and a BaseCallBack list of MemberPriceBean. The overload above
     * gets a plain ConmdBean through MyCallback.
     */
    public void getMemberRatingList(BaseCallBack<List<MemberPriceBean>> cb){
        mApi.getMemberPrice1().enqueue(cb);
    }

    //获取版本
    public Object queryVersion(CallbackListener<ConmdBean> cb){

        Call<ConmdBean> call = mApi.getAppVersion();
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //获取版本信息
    public Object getVersion(CallbackListener<ConmdBean<AppVersionModel>> cb){
        Call<ConmdBean<AppVersionModel>> call = mApi.getVersion();
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //兑换
    public Object exchangeCode(TransferNumRequest numRequest,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.exchangeCode(numRequest);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //上传口令
    public Object upUserCode(String code,CallbackListener<ConmdBean<String>> cb){
        Call<ConmdBean<String>> call = mApi.upUserCode(code);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //添加AMR音频素材
    public Object addAmrMaterial(MultipartBody.Part part, CallbackListener<ConmdBean<VoiceBean>> cb){
        // The caller builds the multipart part, including its part name and file name; this method
        // only enqueues it.
        Call<ConmdBean<VoiceBean>> call = mApi.addAmrMaterial(part);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //添加素材到阿里
    public Object addMaterialToAli(MultipartBody.Part part, CallbackListener<ConmdBean<VoiceBean>> cb){
        Call<ConmdBean<VoiceBean>> call = mApi.addMaterialToAli(part);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }


     //获取轮播图
    public Object getScroll(String position,CallbackListener<ConmdBean<List<AppPageBean>>> cb){
        Call<ConmdBean<List<AppPageBean>>> call = mApi.getScroll(position);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }



    //查询我的代理码
    public Object getMyAgentCode(int pageNo,int pageSize,Integer status,Integer couponState,Integer couponMode,String productHashNumber,String createDate,CallbackListener<ConmdListBean> cb){
        Call<ConmdListBean> call = mApi.getMyAgentCode(pageNo,pageSize,status,couponState,couponMode,productHashNumber,createDate);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //查询我的代理成员
    public Object getMyAgentMember(int pageNo,int pageSize,String productHashNumber,String type,String createDate,CallbackListener<ConmdListBean> cb){
        Call<ConmdListBean> call = mApi.getMyAgentMember(pageNo,pageSize,productHashNumber,type,createDate);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }

    //查询我的接收额度
    public Object getMyAcceptQuota(int pageNo,int pageSize,Integer status,String transferType,String productName,CallbackListener<ConmdListBean> cb){
        Call<ConmdListBean> call = mApi.getMyAcceptQuota(pageNo,pageSize,status,transferType,productName);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }


    //卡券被动绑定
    public Object passiveCard(CardPassiveRes cardPassiveRes,CallbackListener<ConmdBean> cb){
        Call<ConmdBean> call = mApi.passiveCard(cardPassiveRes);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }


    //驳回卡券信息
    public Object rejectCardInfo(int id,RejectCardRequest rejectRequest,CallbackListener<ConmdBean> cb){
        // The id is passed next to the reject request body; both go to the same rejectCardInfo
        // call.
        Call<ConmdBean> call = mApi.rejectCardInfo(id,rejectRequest);
        call.enqueue(new MyCallback<>(cb));
        return call.request();
    }





    // ---- the current screens' calls, through ApiServer (getApi()) ----

    /** The body of the material-type request: the tag whose types (categories) are asked for. */
    public static class MaterialTagRequest {
        public String tag;

        public MaterialTagRequest(String tag) {
            this.tag = tag;
        }
    }

    public void loginOrRegister(LoginRequest request, BaseCallBack<Object> cb) {
        // Same LoginRequest as the BaseServer userLogin overload, but this goes through ApiServer
        // and leaves the result unparsed as Object.
        api.loginOrRegister(request).enqueue(cb);
    }

    public void checkPhone(VerificationCodeRequest request, BaseCallBack<Object> cb) {
        api.checkPhone(request).enqueue(cb);
    }

    public void changePhone(LoginRequest request, BaseCallBack<String> cb) {
        api.changePhone(request).enqueue(cb);
    }

    /** Whether the login is still valid on the server (another device may have taken it over). */
    public void isLogin(BaseCallBack<Object> cb) {
        api.islogin().enqueue(cb);
    }

    public void invitationBind(BindInvitationModel request, BaseCallBack<Object> cb) {
        api.invitationBind1(request).enqueue(cb);
    }

    public void getKeywordList(String tag, BaseCallBack<List<String>> cb) {
        api.getKeywordList(tag).enqueue(cb);
    }

    public void getMaterialType(MaterialTagRequest request, BaseCallBack<List<MaterialBean>> cb) {
        api.getMaterialType(request).enqueue(cb);
    }

    public void getMaterialLists(MaterialRequest request, BaseCallBack<com.elbetra.assistants.model.bean.LimitPageBean<MaterialBean>> cb) {
        // The request is flattened by its getMap into the map that getMaterialList2 sends.
        api.getMaterialList2(request.getMap()).enqueue(cb);
    }

    public void getMaterial(String id, BaseCallBack<MaterialBean> cb) {
        api.getMaterial(id).enqueue(cb);
    }

    public void getNetVideoClearWater(CleanWaterRequest request, BaseCallBack<Object> cb) {
        api.getNetVideoClearWater(request).enqueue(cb);
    }

    /**
     * Uploads a material file with its preview picture and preview video (either may be null) in
     * one multipart request to /creator/upload, as the parts "file", "preview" and "previewVideo".
     */
    public void uploadFile2(File preview, File previewVideo, File file, BaseCallBack<UploadFileBean> cb) {
        // Parts are added in the order file, preview, previewVideo. A null file adds no part, so
        // the request only carries the files given.
        List<MultipartBody.Part> parts = new java.util.ArrayList<>();
        addFilePart(parts, "file", file);
        addFilePart(parts, "preview", preview);
        addFilePart(parts, "previewVideo", previewVideo);
        // The upload path is passed in as a parameter rather than fixed on the endpoint.
        api.uploadFile1("/creator/upload", parts).enqueue(cb);
    }

    private static void addFilePart(List<MultipartBody.Part> parts, String name, File file) {
        // A null file adds nothing, which is how callers leave out an optional part.
        if (file == null) {
            return;
        }
        // The part name is the one given, and the file name is URL-encoded just as in uploadImage.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        try {
            parts.add(MultipartBody.Part.createFormData(name, URLEncoder.encode(file.getName(), "UTF-8"), body));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void getUserAcccount(BaseCallBack<UserAccountBean> cb) {
        api.getUserAccount().enqueue(cb);
    }

    public void getUserVerify(BaseCallBack<UserVerifyBean> cb) {
        api.getMyAuthentication().enqueue(cb);
    }

    public void getUserCoinLog(Map<String, String> param, BaseCallBack<com.elbetra.assistants.model.bean.LimitPageBean<CoinLogBean>> cb) {
        api.getUserCoinLog(param).enqueue(cb);
    }

    public void getUserWithdrawLog(Map<String, String> param, BaseCallBack<com.elbetra.assistants.model.bean.LimitPageBean<WithdrawLogBean>> cb) {
        api.getWithdrawLog(param).enqueue(cb);
    }

    public void getMaterialWithdrawLog(Map<String, String> param, BaseCallBack<com.elbetra.assistants.model.bean.LimitPageBean<WithdrawLogBean1>> cb) {
        api.getMaterialWithdrawLog(param).enqueue(cb);
    }

    public void getPromotionWithdrawLog(int page, int pageSize, int type, BaseCallBack<com.elbetra.assistants.model.bean.LimitPageBean<WithdrawLogBean1>> cb) {
        api.getPromotionWithdrawLog(page, pageSize, type).enqueue(cb);
    }

    public void getOrders(int page, int pageSize, BaseCallBack<com.elbetra.assistants.model.bean.LimitPageBean<IndentBean>> cb) {
        api.getOrder(page, pageSize).enqueue(cb);
    }

    public void myTeamInviteLog(Map<String, String> param, BaseCallBack<com.elbetra.assistants.model.bean.LimitPageBean<InviteRecordBean>> cb) {
        api.myTeamInviteLog(param).enqueue(cb);
    }

    /** The membership levels on sale of one kind (type), with their prices. */
    public void getMemberRatingList(int type, BaseCallBack<List<MemberPriceBean>> cb) {
        // Sends exactly the same getMemberPrice2 request as getAllMemberRatingList below; the two
        // differ only by method name.
        api.getMemberPrice2(type).enqueue(cb);
    }

    /** Every membership level with its prices (type: which kind of membership). */
    public void getAllMemberRatingList(int type, BaseCallBack<List<MemberPriceBean>> cb) {
        api.getMemberPrice2(type).enqueue(cb);
    }

    public void getUser(BaseCallBack<com.elbetra.assistants.model.bean.UserInfo> cb) {
        // The names cross over: getUser calls the endpoint getUser1 and parses a UserInfo, while
        // getUser1 below calls getUser and leaves the result as Object.
        api.getUser1().enqueue(cb);
    }

    public void getUser1(BaseCallBack<Object> cb) {
        api.getUser().enqueue(cb);
    }

    public void loginPasswordSetting(PasswordSettingRequest request, BaseCallBack<Object> cb) {
        api.loginPasswordSetting(request).enqueue(cb);
    }

    public void updateUser(com.elbetra.assistants.model.bean.UserInfoUpdate update, BaseCallBack<String> cb) {
        // The model.bean UserInfoUpdate type picks this overload over the bean package version
        // near the top, which goes through BaseServer.
        api.updateUse1(update).enqueue(cb);
    }

    public void userActivationCode(UserActivationCodeRequest request, BaseCallBack<Object> cb) {
        api.addUserActivationCode(request).enqueue(cb);
    }

    public void getInviteData(BaseCallBack<MyInviteDataBean> cb) {
        api.getInviteData().enqueue(cb);
    }

    public void myMemberCard(int page, int pageSize, BaseCallBack<com.elbetra.assistants.model.bean.LimitPageBean<MemberCardBean>> cb) {
        api.getMemberCard(page, pageSize).enqueue(cb);
    }

    public void myMemberInvite(int page, int pageSize, String equipment, int type,
                               BaseCallBack<com.elbetra.assistants.model.bean.LimitPageBean<InviteRecordBean>> cb) {
        // The equipment and type arguments are passed unchanged to myMemberInvite1, along with the
        // page numbers.
        api.myMemberInvite1(page, pageSize, equipment, type).enqueue(cb);
    }

    /** A WeChat Pay order for a membership (or other purchase) the request names. */
    public void wechatPay(PayRequest request, BaseCallBack<com.elbetra.assistants.model.bean.PayBean> cb) {
        // The PayRequest type picks this ApiServer overload over the WxPayRequest one, which uses
        // BaseServer.
        api.postWxSave1(request).enqueue(cb);
    }

    /** Uploads a picture (an avatar, a QR code) as the part "file". */
    public void uploadImage(File file, BaseCallBack<UploadFileBean> cb) {
        List<MultipartBody.Part> parts = new java.util.ArrayList<>();
        addFilePart(parts, "file", file);
        // A null file leaves the list empty, and null is then passed in place of the part.
        api.uploadImage(parts.isEmpty() ? null : parts.get(0)).enqueue(cb);
    }

    /** As uploadFile2 with one preview video, with any number of preview videos (paths). */
    public void uploadFile2(File preview, List<String> previewVideos, File file, BaseCallBack<UploadFileBean> cb) {
        List<MultipartBody.Part> parts = new java.util.ArrayList<>();
        addFilePart(parts, "file", file);
        addFilePart(parts, "preview", preview);
        if (previewVideos != null) {
            // Each path becomes its own part, and all of them share the name "previewVideo". For
            // example, two paths give two previewVideo parts after the file and preview parts.
            for (String path : previewVideos) {
                addFilePart(parts, "previewVideo", new File(path));
            }
        }
        api.uploadFile1("/creator/upload", parts).enqueue(cb);
    }

    /** Asks to pay out money from the wallet to the account in the request. */
    public void applyExtract(UserExtractRequest request, BaseCallBack<Object> cb) {
        api.applyExtract(request).enqueue(cb);
    }

    /** Saves the Alipay account that pay-outs go to. */
    public void updateZFBAccount(ZFBAccountRequest request, BaseCallBack<Object> cb) {
        api.updateAccount(request).enqueue(cb);
    }

    /** Closes the user's account on the server. */
    public void userCancel(BaseCallBack<Object> cb) {
        api.userCancel().enqueue(cb);
    }
}
