/*
 * Starts two independent requests at startup: a version check that sets the "version_open" flag in
 * FaceParamsPrefs, and a refresh of the signed-in user. The flag is set false only when three
 * things hold: the local version name has four dot-separated parts, the server's shield list
 * contains the fourth part, and the server's market code plus that part equals the local name.
 * Every other handled outcome sets it true. The version reply can also carry a share URL, which is
 * kept in MyApp.tempPath and PrefsStore.
 */
package com.elbetra.assistants.account;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.bean.AppVersionModel;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.util.AppUtils;
import com.elbetra.assistants.util.FaceParamsPrefs;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.PrefsStore;
import com.elbetra.assistants.util.ToastUtils;

/**
 * Startup-time server-side checks (version_open flag + user info refresh).
 */
public class StartupChecker {

    public static void runStartupChecks() {
        // Neither call waits for the other, so their results arrive through callbacks in whatever
        // order the network gives.
        checkAppVersion();
        refreshUserInfo();
    }

    private static void checkAppVersion() {
        ApiWrapper.getInstance().getVersion(new ApiWrapper.CallbackListener<ConmdBean<AppVersionModel>>() {
            @Override
            public void onFinish(ConmdBean<AppVersionModel> responseData) {
                // The reply is handled on a cached pool thread, so these prefs writes happen off
                // the callback thread, while onFailure writes directly.
                ThreadUtils.getCachedPool().execute(() -> {
                    if (responseData == null) {
                        FaceParamsPrefs.saveBoolean("version_open", true);
                        return;
                    }
                    AppVersionModel data = responseData.getData();
                    if (data == null) {
                        FaceParamsPrefs.saveBoolean("version_open", true);
                        return;
                    }

                    String shareUrl = data.getShareUrl();
                    if (shareUrl != null && !"".equals(shareUrl)) {
                        MyApp.tempPath = shareUrl;
                        PrefsStore.putValue("user_inviteUrl", shareUrl);
                    }

                    String localVersionName = AppUtils.getVersionName(MyApp.getAppContext());
                    // The fourth part is taken as the channel; for example, "1.2.3.abc" gives
                    // "abc". Any other part count leaves version_open true.
                    String[] split = localVersionName.split("\\.");
                    if (split != null && split.length == 4) {
                        String appChanel = split[3];
                        if (data.getVersion() == null) {
                            FaceParamsPrefs.saveBoolean("version_open", true);
                            return;
                        }
                        String shieldChannel = data.getVersion().getShieldChannel();
                        if (shieldChannel != null && !"".equals(shieldChannel)) {
                            // contains is a substring test, so a shield list of "abcd" also
                            // matches the channel "abc".
                            boolean contans = shieldChannel.contains(appChanel);
                            // With market code "1.2.3" and channel "abc", this builds "1.2.3.abc",
                            // which must equal the local name exactly for the channel to be
                            // shielded.
                            String remoteVersionName = data.getVersion().getMarketCode() + "." + appChanel;
                            if (contans && localVersionName.equals(remoteVersionName)) {
                                // channel is shielded for this version
                                LogUtil.logInfo("WS_VERSION0" + responseData.toString());
                                FaceParamsPrefs.saveBoolean("version_open", false);
                                return;
                            } else {
                                // channel not shielded
                                LogUtil.logInfo("WS_VERSION1" + responseData.toString());
                                FaceParamsPrefs.saveBoolean("version_open", true);
                                return;
                            }
                        } else {
                            // no shielded channels
                            LogUtil.logInfo("WS_VERSION2" + responseData.toString());
                            FaceParamsPrefs.saveBoolean("version_open", true);
                            return;
                        }
                    } else {
                        // version name has no channel part
                        LogUtil.logInfo("WS_VERSION2" + responseData.toString());
                        FaceParamsPrefs.saveBoolean("version_open", true);
                        return;
                    }
                });
            }

            @Override
            public void onFailure(FailureModel failureModel) {
                LogUtil.logInfo("WS_VERSION4" + failureModel.toString());
                FaceParamsPrefs.saveBoolean("version_open", true);
            }
        });
    }

    private static void refreshUserInfo() {
        // Without a stored token there is no user to refresh.
        String userToken = UserInfo.getUserToken();
        if (TextUtils.isEmpty(userToken)) {
            return;
        }
        // A success is ignored; only errors are shown, as a toast.
        ComponentHub.getInstance().getLoginService().fetchUser(new LoginService.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(MyApp.getAppContext(), msg);
            }
        }, false);
    }
}
