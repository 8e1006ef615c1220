/*
 * Runs the app's account requests: password, SMS-code, one-key and third-party login,
 * registration, verification codes, password setting, phone binding or change, and name/password
 * update. Each is an async request through ApiWrapper with an anonymous BaseCallBack. Password,
 * SMS, register and one-key login all go through onLoginSuccess, which stores the returned token
 * and then calls getUserInfo. Third-party login does those two steps itself when a phone is
 * already bound. getUserInfo parses the profile and persists it, opens the local database, tags
 * analytics and crash reports with the phone number, and posts a LoginEvent before it reports
 * onOk. The only instance state is the close listener set by setOnBindListener, which third-party
 * login uses.
 */
package com.elbetra.assistants.model;

import androidx.annotation.NonNull;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.LoginSuccessBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.bean.UserInfoUpdate;
import com.elbetra.assistants.model.event.LoginEvent;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.model.network.server.request.LoginRequest;
import com.elbetra.assistants.model.network.server.request.OneKeyLoginRequest;
import com.elbetra.assistants.model.network.server.request.PasswordLoginRequest;
import com.elbetra.assistants.model.network.server.request.PasswordSettingRequest;
import com.elbetra.assistants.model.network.server.request.VerificationCodeRequest;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.MacAddressUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.zenbetix.netty.chat.JsonUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class LoginModel {
    /**
     * Single listener slot filled by setOnBindListener. getThirdUserInfo fires it when the
     * third-party login request ends, whether it succeeded or failed, and skips it when null.
     */
    private ICloseThirdCallback mCloseThirdCallback;

    public interface ICloseThirdCallback {
        void onClose();
    }

    public interface IBaseCallBack<T> {
        void onSuccess(T user);

        void onErr(int code, String msg);
    }

    /**
     * Adds the branch for a third-party account that has no phone yet: getThirdUserInfo calls
     * onToBindPhone instead of fetching the profile.
     */
    public interface IThirdCallBack<T> extends ICallBack<T> {

        void onToBindPhone();
    }

    /**
     * Sends the password login with an empty third field. A good reply goes to onLoginSuccess, so
     * the caller's onOk comes only after the profile fetch in getUserInfo succeeds. A failure in
     * either request reaches callBack.onErr.
     */
    public void loginPassword(String username, String password, final ICallBack<Object> callBack) {
        PasswordLoginRequest request = new PasswordLoginRequest(username, password, "");
        ApiWrapper.getInstance().userLogin(request, new BaseCallBack<LoginSuccessBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull LoginSuccessBean data) {
                onLoginSuccess(data, callBack);
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<LoginSuccessBean>> call) {
                super.onErr(code, msg, call);
                onLoginErr(code, msg, callBack);
            }
        });
    }

    /**
     * The server returns the profile as an untyped object. It is written back to JSON and parsed
     * as UserInfo, and that same JSON string is what gets saved.
     */
    public void getUserInfo(ICallBack<Object> callBack) {
        ApiWrapper.getInstance().getUser1(new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                // A reply that arrives through onOk can still carry a non-zero server code, and
                // that case is handled below as a failed session.
                if (code == 0) {
                    String json = JsonUtils.toJson(data);
                    UserInfo userInfo = null;
                    // A parse exception is only printed. userInfo stays null, so the else branch
                    // reports the fixed user-abnormal message together with the server code.
                    try {
                        userInfo = JsonUtils.fromJson(json, UserInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (userInfo != null) {
                        // Before the caller hears anything, these run in order: in-memory user,
                        // saved JSON, database init, analytics and crash-report user id (the phone
                        // number), then the LoginEvent(true) broadcast.
                        UserInfo.updateUserInfo(userInfo);
                        UserInfo.saveUserInfo(json);
                        SQLiteModel.getInstance().init(MyApp.getContext());
                        MobclickAgent.onProfileSignIn(userInfo.getPhoneNumber());
                        CrashReport.setUserId(userInfo.getPhoneNumber());
                        EventBus.getDefault().post(new LoginEvent(true));
                        LogUtils.i("onOk code : " + code + " . msg : " + msg);
                        if (callBack != null) {
                            // The caller gets the raw server object, not the parsed UserInfo.
                            callBack.onOk(data);
                        }
                    } else {
                        LogUtils.e("onErr1 code : " + code + " . msg : " + msg);
                        onLoginErr(code, "用户异常请重新登录", callBack);
                    }
                } else {
                    LogUtils.e("onErr2 code : " + code + " . msg : " + msg);
                    // The caller is told before the stored profile is cleared, and clearing both
                    // the in-memory user and the saved JSON ends the local session. A transport
                    // error in onErr below reports a fixed message and leaves the stored profile
                    // as it was.
                    onLoginErr(code, msg, callBack);
                    UserInfo.updateUserInfo(null);
                    UserInfo.saveUserInfo("");
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                LogUtils.e("onErr3 code : " + code + " . msg : " + msg);
                onLoginErr(code, "获取个人信息失败", callBack);
            }
        });
    }

    /**
     * Register and SMS login share the loginOrRegister endpoint. Register differs only by also
     * sending pwd as a fifth field. The device number sent is whatever MacAddressUtils returns.
     */
    public void register(String phone, String code, String pwd,
            final ICallBack<Object> callBack) {
        String device_number = MacAddressUtils.getMacAddress();
        LoginRequest request = new LoginRequest(phone, device_number, code, "", pwd);
        ApiWrapper.getInstance().loginOrRegister(request, new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                // Data comes back untyped, so it is round-tripped through JSON into
                // LoginSuccessBean. A null result is reported with the server's own code and
                // message.
                LoginSuccessBean user = JsonUtils.fromJson(JsonUtils.toJson(data), LoginSuccessBean.class);
                if (user != null) {
                    // A reply flagged isNewUser shows the new-user toast first. New and existing
                    // users then take the same token-and-profile path.
                    if (user.isNewUser()) {
                        ToastUtils.show(MyApp.getContext(), "新用户注册成功！");
                    }
                    onLoginSuccess(user, callBack);
                } else {
                    onLoginErr(code, msg, callBack);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                // Only this path prefixes the server message with the registration-failed text.
                // SMS login passes the message through unchanged.
                onLoginErr(code, "注册失败 " + msg, callBack);
            }
        });
    }

    /**
     * Same flow as register without a password: the isNewUser toast, then onLoginSuccess, with the
     * caller's result coming from getUserInfo.
     */
    public void loginMsgCode(String phone, String code, final ICallBack<Object> callBack) {
        String device_number = MacAddressUtils.getMacAddress();
        LoginRequest request = new LoginRequest(phone, device_number, code, "");
        ApiWrapper.getInstance().loginOrRegister(request, new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, @NonNull String msg,
                    @NonNull Object data) {
                LoginSuccessBean user = JsonUtils.fromJson(JsonUtils.toJson(data), LoginSuccessBean.class);
                if (user != null) {
                    if (user.isNewUser()) {
                        ToastUtils.show(MyApp.getContext(), "新用户注册成功！");
                    }
                    onLoginSuccess(user, callBack);
                } else {
                    onLoginErr(code, msg, callBack);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                onLoginErr(code, msg, callBack);
            }
        });
    }

    /**
     * The token is stored first, and getUserInfo then finishes the login. callBack therefore
     * receives its single onOk or onErr from there, not from this method.
     */
    protected void onLoginSuccess(@NonNull LoginSuccessBean data,
            final ICallBack<Object> callBack) {
        //将token存至本地
        UserInfo.updateToken(data.getToken());
        //获取用户信息
        getUserInfo(callBack);
    }

    /**
     * Null-safe bridge to the caller's onErr. Flows started without a callback simply end here.
     */
    protected void onLoginErr(int code, String msg, ICallBack<Object> callBack) {
        if (callBack != null) {
            callBack.onErr(code, msg);
        }
    }

    /**
     * 获取验证码
     */

    public void getMsgCode(String phone, final ICallBack<Object> callBack) {
        // The 0 sent with the phone is a request field. checkPhoneAndGetCode sends the same value.
        VerificationCodeRequest request = new VerificationCodeRequest(phone, 0);
        ApiWrapper.getInstance().getMessageVerificationCode(request, new BaseCallBack<Object>() {
            @Override protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                // A non-zero code is fed to this callback's own onErr with no Call, so the caller
                // sees it the same way as a transport failure.
                if (code == 0) {
                    if (callBack != null) {
                        callBack.onOk(data);
                    }
                } else {
                    onErr(code, msg, null);
                }
            }

            @Override protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onErr(code, msg);
                }
            }
        });
    }

    /**
     * 校验号码并获取验证码
     */
    public void checkPhoneAndGetCode(String phone, final ICallBack<Object> callBack) {
        // Two chained requests: checkPhone must answer code 0 before getMsgCode is sent with the
        // same phone and callback. The caller gets one result, from whichever request ended the
        // chain.
        VerificationCodeRequest request = new VerificationCodeRequest(phone, 0);
        ApiWrapper.getInstance().checkPhone(request, new BaseCallBack<Object>() {
            @Override protected void onOk(int code, @NonNull String msg,
                    @NonNull Object data) {
                if (code == 0) {
                    getMsgCode(phone, callBack);
                } else {
                    onErr(code, msg, null);
                }
            }

            @Override protected void onErr(int code, String msg,
                    Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onErr(code, msg);
                }
            }
        });
    }

    /**
     * Sends the phone, the new password and the SMS code. Success needs server code 0; any other
     * code reaches callBack.onErr through onErr.
     */
    public void setPassword(String phone, String password, String code,
            final ICallBack<Object> callBack) {
        PasswordSettingRequest request = new PasswordSettingRequest(phone, password, code);
        ApiWrapper.getInstance().loginPasswordSetting(request, new BaseCallBack<Object>() {
            @Override protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                if (code == 0) {
                    if (callBack != null) {
                        callBack.onOk(data);
                    }
                } else {
                    onErr(code, msg, null);
                }
            }

            @Override protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onErr(code, msg);
                }
            }
        });
    }

    /**
     * After a successful bind the profile is fetched again. The caller's onOk therefore comes from
     * getUserInfo, with the saved user and the LoginEvent.
     */
    public void bindPhone(String phone, String code, final ICallBack<Object> callBack) {
        String device_number = MacAddressUtils.getMacAddress();
        LoginRequest request = new LoginRequest(phone, device_number, code, "");
        ApiWrapper.getInstance().bindPhone(request, new BaseCallBack<String>() {
            @Override protected void onOk(int code, @NonNull String msg, @NonNull String data) {
                // With a null callBack nothing happens on onOk, not even the profile refresh.
                if (callBack != null) {
                    if (code == 0) {
                        getUserInfo(callBack);
                    } else {
                        onLoginErr(code, msg, callBack);
                    }
                }
            }

            @Override protected void onErr(int code, String msg, Call<ConmdBean<String>> call) {
                super.onErr(code, msg, call);
                onLoginErr(code, msg, callBack);
            }
        });
    }

    /**
     * Same request shape as bindPhone, but success hands back the server's string directly without
     * refreshing the stored profile.
     */
    public void changePhone(String phone, String code, final ICallBack<Object> callBack) {
        String device_number = MacAddressUtils.getMacAddress();
        LoginRequest request = new LoginRequest(phone, device_number, code, "");
        ApiWrapper.getInstance().changePhone(request, new BaseCallBack<String>() {
            @Override protected void onOk(int code, @NonNull String msg, @NonNull String data) {
                if (callBack != null) {
                    if (code == 0) {
                        callBack.onOk(data);
                    } else {
                        onLoginErr(code, msg, callBack);
                    }
                }
            }

            @Override protected void onErr(int code, String msg, Call<ConmdBean<String>> call) {
                super.onErr(code, msg, call);
                onLoginErr(code, msg, callBack);
            }
        });
    }

    /**
     * Any reply that reaches onOk counts as success here. Unlike setPassword, the server code is
     * not compared with 0.
     */
    public void bindNameAndPassword(String name, String pwd,
            final ICallBack<Object> callBack) {
        UserInfoUpdate userInfoUpdate = new UserInfoUpdate(name, pwd);
        ApiWrapper.getInstance().updateUser(userInfoUpdate, new BaseCallBack<String>() {
            @Override protected void onOk(int code, @NonNull String msg, @NonNull String data) {
                if (callBack != null) {
                    callBack.onOk(data);
                }
            }

            @Override protected void onErr(int code, String msg, Call<ConmdBean<String>> call) {
                super.onErr(code, msg, call);
                onLoginErr(code, msg, callBack);
            }
        });
    }

    /**
     * 第三方登录
     */

    protected void getThirdUserInfo(int type, String code, final IThirdCallBack<Object> callBack) {
        // type and code go straight to thirdLogin. Inside onOk, the int code parameter hides this
        // String code.
        LogUtils.i("getThirdUserInfo type : " + type);
        ApiWrapper.getInstance().thirdLogin(type, code, new BaseCallBack<LoginSuccessBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull LoginSuccessBean data) {
                // The token is saved before the branch, so it is stored whether or not a phone is
                // bound.
                UserInfo.updateToken(data.getToken());
                //已绑定手机则获取个人信息，否则去绑定手机
                if (data.isBindPhone()) {
                    getUserInfo(callBack);
                } else if (callBack != null) {
                    callBack.onToBindPhone();
                }
                // The close listener fires on every outcome: here after either branch, and in
                // onErr below.
                if (mCloseThirdCallback != null) {
                    mCloseThirdCallback.onClose();
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<LoginSuccessBean>> call) {
                super.onErr(code, msg, call);
                onLoginErr(code, msg, callBack);
                if (mCloseThirdCallback != null) {
                    mCloseThirdCallback.onClose();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops the close notification.
     */
    public void setOnBindListener(ICloseThirdCallback closeThirdCallback) {
        this.mCloseThirdCallback = closeThirdCallback;
    }

    /**
     * Builds the one-key Retrofit Call directly from getApi() and enqueues it. The reply is
     * handled like SMS login: the new-user toast, then onLoginSuccess.
     */
    public void loginFast(String token, final ICallBack<Object> callBack) {
        ApiWrapper.getInstance().getApi().oneKeyLogin(OneKeyLoginRequest.create(token)).enqueue(new BaseCallBack<Object>() {
            @Override protected void onOk(int code, @NonNull String msg,
                    @NonNull Object data) {
                LoginSuccessBean user = JsonUtils.fromJson(JsonUtils.toJson(data), LoginSuccessBean.class);
                if (user != null) {
                    if (user.isNewUser()) {
                        ToastUtils.show(MyApp.getContext(), "新用户注册成功！");
                    }
                    onLoginSuccess(user, callBack);
                } else {
                    onLoginErr(code, msg, callBack);
                }
            }

            // Errors from one-key login go through the base handler and then to the caller's
            // callback.
            @Override protected void onErr(int code, String msg,
                    Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                onLoginErr(code, msg, callBack);
            }
        });
    }
}
