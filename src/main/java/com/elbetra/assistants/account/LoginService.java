package com.elbetra.assistants.account;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.LoginSuccessBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.bean.UserInfoUpdate;
import com.elbetra.assistants.model.event.LoginEvent;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.model.network.server.request.LoginRequest;
import com.elbetra.assistants.model.network.server.request.PasswordLoginRequest;
import com.elbetra.assistants.model.network.server.request.VerificationCodeRequest;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * LoginService handles user login, registration, and user information updates.
 */
public class LoginService {

    /**
     * Only thirdPartyLogin fires this, on both success and error.
     */
    private OnCloseListener closeListener;

    /**
     * Updates the user information for the specified field with the given value.
     *
     * @param fieldName     the name of the field to be updated
     * @param value         the new value for the field
     * @param resultCallback the callback to be notified of the update result
     */
    public void updateUser2(String fieldName, String value, final LoginService.ResultCallback<Object> resultCallback) {
        UserInfoUpdate userInfoUpdate = new UserInfoUpdate(fieldName, value);

        ApiWrapper.getInstance().updateUser(userInfoUpdate, new BaseCallBack<String>() {
            @Override
            protected void onOk(int retCode, String retMsg, String object) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(object);
                }
            }

            @Override
            protected void onErr(int retCode, String retMsg) {
                super.onErr(retCode, retMsg);
                notifyFailure(retCode, retMsg, resultCallback);
            }
        });
    }

    /**
     * Binds a phone number to the user's account.
     *
     * @param phoneNumber      the phone number to bind
     * @param verificationCode the verification code sent to the phone number
     * @param resultCallback   the callback to be notified of the binding result
     */
    public void bindPhone2(String phoneNumber, String verificationCode, final LoginService.ResultCallback<Object> resultCallback) {
        String deviceId = DeviceIdUtil.getDeviceId(MyApp.appContext);
        LoginRequest loginRequest = new LoginRequest(phoneNumber, deviceId, verificationCode, "");

        ApiWrapper.getInstance().bindPhone(loginRequest, new BaseCallBack<String>() {
            @Override
            protected void onOk(int retCode, String retMsg, String object) {
                if (resultCallback != null) {
                    // With a null callback nothing happens here, and the user info is not fetched
                    // even when binding succeeded.
                    if (retCode == 0) {
                        fetchUserInfo(resultCallback);
                    } else {
                        notifyFailure(retCode, retMsg, resultCallback);
                    }
                }
            }

            @Override
            protected void onErr(int retCode, String retMsg) {
                super.onErr(retCode, retMsg);
                notifyFailure(retCode, retMsg, resultCallback);
            }
        });
    }

    /**
     * Sends a verification code to the specified phone number.
     *
     * @param phoneNumber      the phone number to send the verification code to
     * @param resultCallback   the callback to be notified of the sending result
     */
    public void sendVerificationCode(String phoneNumber, final LoginService.ResultCallback<Object> resultCallback) {
        VerificationCodeRequest verificationCodeRequest = new VerificationCodeRequest(phoneNumber, 0);
        ApiWrapper.getInstance().getMessageVerificationCode(verificationCodeRequest, new BaseCallBack<Object>() {
            @Override
            protected void onErr(int retCode, String retMsg) {
                super.onErr(retCode, retMsg);
                if (resultCallback != null) {
                    resultCallback.onError(retCode, retMsg);
                }
            }

            @Override
            protected void onOk(int retCode, String retMsg, Object object) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(object);
                }
            }
        });
    }

    /**
     * Logs in the user using a third-party account.
     *
     * @param type             the type of third-party account
     * @param code             the authorization code received from the third-party platform
     * @param callback         the callback to be notified of the login result
     */
    protected void thirdPartyLogin(int type, String code, final LoginCallback<Object> callback) {
        LogUtil.logErrorWithTag("zhangsan", "getThirdUserInfo type : " + type);

        ApiWrapper.getInstance().thirdLogin(type, code, new BaseCallBack<LoginSuccessBean>() {
            @Override
            protected void onOk(int retCode, String retMsg, LoginSuccessBean object) {
                // The token is stored even when the phone is not bound yet, so the bind-phone step
                // can run with it.
                UserInfo.updateToken(object.getToken());
                // Without a bound phone, the callback gets onBindPhoneRequired and neither
                // onSuccess nor onError.
                if (object.isBindPhone()) {
                    fetchUserInfo(callback);
                } else {
                    if (callback != null) {
                        callback.onBindPhoneRequired();
                    }
                }
                // Fires right after the user-info fetch is started, not after it finishes.
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }

            @Override
            protected void onErr(int retCode, String retMsg) {
                super.onErr(retCode, retMsg);
                notifyFailure(retCode, retMsg, callback);
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
    }

    /**
     * Fetches the user information and notifies the callback with the result.
     *
     * @param resultCallback the callback to be notified of the result
     */
    public void fetchUserInfo(final LoginService.ResultCallback<Object> resultCallback) {
        // Always shows the success toast.
        fetchUser(resultCallback, true);
    }

    /**
     * Fetches the user information and notifies the callback with the result.
     *
     * @param resultCallback   the callback to be notified of the result
     * @param showSuccessToast true if a success toast should be shown, false otherwise
     */
    public void fetchUser(final LoginService.ResultCallback<Object> resultCallback, final boolean showSuccessToast) {
        String deviceId = DeviceIdUtil.getDeviceId(MyApp.appContext);
        ApiWrapper.getInstance().getUser1(deviceId, new BaseCallBack<Object>() {
            @Override
            protected void onOk(int retCode, String retMsg, Object object) {
                // Only retCode 0 counts as success. The loosely typed response is serialized and
                // parsed again to turn it into a UserInfo.
                if (retCode == 0) {
                    String userInfoJson = com.blankj.utilcode.util.GsonUtils.toJson(object);
                    UserInfo userInfo = null;

                    try {
                        userInfo = com.blankj.utilcode.util.GsonUtils.fromJson(userInfoJson, UserInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (userInfo != null) {
                        // The user is cached and persisted before the analytics and crash-report
                        // ids are set, the LoginEvent is posted and onUserLoggedIn runs. The toast
                        // and callback come last.
                        UserInfo.updateUserInfo(userInfo);
                        UserInfo.saveUserInfo(userInfoJson);
                        MobclickAgent.onProfileSignIn(userInfo.getPhone_number());
                        CrashReport.setUserId(userInfo.getPhone_number());
                        EventBus.getDefault().post(new LoginEvent(true));
                        onUserLoggedIn(UserInfo.getUserId());
                        if (showSuccessToast) {
                            ToastUtils.showToast(MyApp.getAppContext(), "登录成功");
                        }
                        if (resultCallback != null) {
                            resultCallback.onSuccess(object);
                        }
                        // Returning here skips the clearing below, which every failure path
                        // reaches.
                        return;
                    } else {
                        notifyFailure(retCode, "用户异常请重新登录", resultCallback);
                    }
                } else {
                    notifyFailure(retCode, retMsg, resultCallback);
                }

                // Clears the in-memory and saved user so a failed fetch leaves the app logged out
                // locally; the token is left as it is.
                UserInfo.updateUserInfo(null);
                UserInfo.saveUserInfo("");
            }

            @Override
            protected void onErr(int retCode, String retMsg) {
                super.onErr(retCode, retMsg);
                UserInfo.updateUserInfo(null);
                UserInfo.saveUserInfo("");
                // The server message is replaced with a fixed one.
                notifyFailure(retCode, "获取个人信息失败", resultCallback);
            }
        });
    }

    /**
     * Called when the user logs in. Subclasses can override this method.
     *
     * @param userId the user ID of the logged-in user
     */
    public void onUserLoggedIn(String userId) {
    }

    /**
     * Logs in with a phone number and verification code.
     *
     * @param phoneNumber        the phone number to log in with
     * @param verificationCode   the verification code sent to the phone number
     * @param resultCallback     the callback to be notified of the login result
     */
    public void loginWithVerificationCode(String phoneNumber, String verificationCode, final LoginService.ResultCallback<Object> resultCallback) {
        String deviceId = DeviceIdUtil.getDeviceId(MyApp.appContext);
        LoginRequest loginRequest = new LoginRequest(phoneNumber, deviceId, verificationCode, "");

        ApiWrapper.getInstance().userLogin(loginRequest, new BaseCallBack<LoginSuccessBean>() {
            @Override
            protected void onOk(int retCode, String retMsg, LoginSuccessBean object) {
                // handleLoginSuccess is reached without checking retCode.
                handleLoginSuccess(object, resultCallback);
            }

            @Override
            protected void onErr(int retCode, String retMsg) {
                super.onErr(retCode, retMsg);
                // Every error is reported as a wrong verification code, whatever the actual cause.
                notifyFailure(retCode, "验证码错误", resultCallback);
            }
        });
    }

    /**
     * Logs in with an account name and password.
     *
     * @param accountName from the user
     * @param password    from the user
     * @param callback    the callback to be notified of the login result
     */
    public void loginWithPassword(String accountName, String password, final LoginService.ResultCallback<Object> callback) {
        // Unlike the code login, no device id is sent.
        PasswordLoginRequest passwordLoginRequest = new PasswordLoginRequest(accountName, password, "");

        ApiWrapper.getInstance().userLogin(passwordLoginRequest, new BaseCallBack<LoginSuccessBean>() {
            @Override
            protected void onOk(int retCode, String retMsg, LoginSuccessBean object) {
                handleLoginSuccess(object, callback);
            }

            @Override
            protected void onErr(int retCode, String retMsg) {
                super.onErr(retCode, retMsg);
                notifyFailure(retCode, "账号或密码错误", callback);
            }
        });
    }

    /**
     * Notifies the callback of failure with the given error code and message.
     *
     * @param errCode        the error code to be passed to the callback
     * @param errMsg         the error message to be passed to the callback
     * @param resultCallback the callback to notify
     */
    protected void notifyFailure(int errCode, String errMsg, ResultCallback<Object> resultCallback) {
        if (resultCallback != null) {
            resultCallback.onError(errCode, errMsg);
        }
    }

    /**
     * Handles successful login by updating user token and fetching user information.
     *
     * @param loginSuccessBean the LoginSuccessBean object containing the user token
     * @param resultCallback   the callback to be notified of the result
     */
    protected void handleLoginSuccess(LoginSuccessBean loginSuccessBean, final LoginService.ResultCallback<Object> resultCallback) {
        // loginSuccessBean must be non-null. The token is stored before the fetch is started.
        UserInfo.updateToken(loginSuccessBean.getToken());
        fetchUserInfo(resultCallback);
    }

    /**
     * Registers a new user with the given phone number, password, and invitation code.
     *
     * @param phoneNumber  the phone number of the user
     * @param password     the password of the user
     * @param invitationCode the invitation code for the user
     * @param resultCallback the callback to be notified of the registration result
     */
    public void register(String phoneNumber, String password, String invitationCode, final LoginService.ResultCallback<Object> resultCallback) {
        String deviceId = DeviceIdUtil.getDeviceId(MyApp.appContext);
        // Registration goes through userLogin. It uses the five-argument request, with the
        // password where the code login puts the verification code, plus the invitation code.
        LoginRequest loginRequest = new LoginRequest(phoneNumber, deviceId, password, "", invitationCode);

        ApiWrapper.getInstance().userLogin(loginRequest, new BaseCallBack<LoginSuccessBean>() {
            @Override
            protected void onOk(int retCode, String retMsg, LoginSuccessBean object) {
                handleLoginSuccess(object, resultCallback);
            }

            @Override
            protected void onErr(int retCode, String retMsg) {
                super.onErr(retCode, retMsg);
                notifyFailure(retCode, "注册失败", resultCallback);
            }
        });
    }

    /**
     * Interface for handling login results.
     *
     * @param <T> the type of the success result
     */
    public interface LoginCallback<T> extends LoginService.ResultCallback<T> {
        /**
         * Only thirdPartyLogin calls this, when the account has no bound phone.
         */
        void onBindPhoneRequired();
    }

    public void setCloseListener(OnCloseListener closeListener) {
        // Holds a single listener, which is replaced on each call; null disables it.
        this.closeListener = closeListener;
    }

    /**
     * Interface for handling login close results.
     *
     */
    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Interface for handling callback results in a generic manner.
     *
     * @param <T> the type of the success result
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onError(int errorCode, String errorMessage);
    }
}
