/*
 * Keeps the signed-in user's profile and session token in static fields that are filled lazily
 * from PrefsStore: the profile as Gson JSON under "ws_baby_user_info" and the token under
 * "user_token". A user counts as logged in when both the user id and the token are non-empty.
 * logout empties the token, the in-memory profile and the stored JSON; clearAll also wipes other
 * preference stores and the database session. Saving the profile takes two calls: saveUserInfo
 * writes the JSON to storage and updateUserInfo changes only the in-memory state, so a caller
 * needs both to keep memory and storage in step. The same store also holds string lists and banner
 * lists as JSON.
 */
package com.elbetra.assistants.bean;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.GsonUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.activity.LoginActivity;
import com.elbetra.assistants.greendao.gen.DaoSession;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.FaceParamsPrefs;
import com.elbetra.assistants.util.PrefsStore;
import com.elbetra.assistants.model.event.LoginEvent;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeping the class and its field names intact through shrinking matters because Gson maps JSON
 * keys to field names, so a renamed field would silently stay empty after parsing.
 */
@Keep
public class UserInfo {

    /**
     * Public preference keys, each equal to its own name, usable with saveLayerList and
     * getLayerList.
     */
    public static final String IMG_LAYER_LIST = "IMG_LAYER_LIST";

    public static final String IMG_REMOTE_LAYER_LIST = "IMG_REMOTE_LAYER_LIST";

    public static final String VIDEO_LAYER_LIST = "VIDEO_LAYER_LIST";

    public static final String VIDEO_REMOTE_LAYER_LIST = "VIDEO_REMOTE_LAYER_LIST";

    public static final String GIF_LAYER_LIST_BASE = "GIF_LAYER_LIST_BASE";

    /**
     * In-memory copy of the token; empty or null means it must be re-read from "user_token".
     */
    private static String sToken;
    /**
     * Only ever set to "" in this class, so getUserId falls through to the profile's userId.
     */
    private static String sUserId;

    /**
     * Cached profile, null until first loaded from storage or after updateUserInfo(null).
     */
    private static UserInfo sUserInfo;
    private String picUrl;
    /**
     * Kept as text because getLevel parses it on demand, and getLevel may shorten it in place.
     */
    private String level;
    private String nickName;
    private String accountNo;
    private String accountName;
    private String memberStatus;
    private String phone_number;
    /**
     * 等级名称
     */
    private String levelName;

    private String govtIdType;

    private String activationCode;

    private String region;

    private String govtIdNo;

    // 邀请人数
    private int inviteNum;
    // 付费人数
    private int invitePaymentNum;

    private double withdrawSum;
    // 可提现金额
    public double withdrawBalance;

    /**
     * These three public values are parsed with the profile but are not included in toString.
     */
    public double lockBalance;

    public double oneFit;

    public double twoFit;

    private String codeEndTime;

    private String buyCodeTime;

    private String state;

    // 邀请人数
    private int inviteTwoNum;
    // 付费人数
    private int inviteTwoPaymentNum;

    private String myInviteCode;

    private int levelBackRate;

    /**
     * Gson maps this field by name, so the JSON key must be "isAgent".
     */
    private boolean isAgent;
    private double todayBack;

    /**
     * Has no getter of its own; it is read through the static getUserId fallback.
     */
    private String userId;

    /**
     * Clears the token first so isLogin turns false, then drops the cached profile and blanks the
     * stored JSON so getUserInfo cannot reload the old user. With openLogin true, a
     * LoginEvent(false) is posted before the login screen opens.
     */
    public static void logout(boolean openLogin) {
        updateToken("");
        sUserId = "";
        updateUserInfo(null);
        // Without this, the next getUserInfo call would parse the previous user's JSON again.
        saveUserInfo("");

        // Tells the Umeng analytics SDK that the user profile is signed off.
        MobclickAgent.onProfileSignOff();
        if (openLogin) {
            EventBus.getDefault().post(new LoginEvent(false));
            LoginActivity.start(MyApp.getAppContext(), 0);
        }
    }

    /**
     * Runs logout without opening the login screen, then wipes FaceParamsPrefs and every
     * PrefsStore value, which also removes the blank token and profile entries logout just wrote.
     */
    public static void clearAll() {
        logout(false);

        FaceParamsPrefs.clearAll();

        PrefsStore.clearAll();

        // Clears the greenDAO session's cached entities when a session exists.
        DaoSession session = MyApp.instance.getDaoSession();
        if (session != null) {
            session.clear();
        }
    }

    /**
     * Masks the middle four digits of an 11-character phone, for example "13812345678" becomes
     * "138****5678"; any other length gives "".
     */
    public static String getPhoneEncrypt() {
        UserInfo info = getUserInfo();
        if (info == null) {
            return "";
        }
        // Appending "" turns a null phone into the four-character text "null", which fails the
        // length check and yields "".
        String phone = info.getPhone_number() + "";
        if (phone != null && phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        return "";
    }

    /**
     * Returns the cached profile, otherwise parses the stored JSON and caches it. Read or parse
     * errors are printed and ignored.
     */
    public static UserInfo getUserInfo() {
        if (sUserInfo != null) {
            return sUserInfo;
        }
        try {
            Object data = PrefsStore.getValue("ws_baby_user_info", "");
            if (!TextUtils.isEmpty((String) data)) {
                sUserInfo = GsonUtils.fromJson((String) data, UserInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The empty fallback is not cached, so each later call tries storage again; callers never
        // get null.
        if (sUserInfo == null) {
            return new UserInfo();
        }
        return sUserInfo;
    }

    /**
     * A non-empty sUserId takes priority; otherwise the userId of getUserInfo is used, which is
     * null when no profile is stored.
     */
    public static String getUserId() {
        if (!TextUtils.isEmpty(sUserId)) {
            return sUserId;
        }
        return getUserInfo().userId;
    }

    /**
     * Caches whatever is stored, including "", so an empty stored token causes a fresh read on
     * every call.
     */
    public static String getUserToken() {
        if (!TextUtils.isEmpty(sToken)) {
            return sToken;
        }
        Object data = PrefsStore.getValue("user_token", "");
        sToken = (String) data;

        return sToken;
    }

    /**
     * Both parts are required: a stored profile without a token, or a token without a profile id,
     * counts as logged out.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserId()) && !TextUtils.isEmpty(getUserToken());
    }

    /**
     * Accepts the status as "1" or "1.0"; any other value, including null, is treated as non-VIP.
     */
    public static boolean isVip() {
        UserInfo info = getUserInfo();
        String memberStatus = info.getMemberStatus();
        return "1".equals(memberStatus) || "1.0".equals(memberStatus);
    }

    /**
     * The runnable runs only when already logged in. Otherwise the login screen opens and the
     * runnable is dropped, not deferred until after login.
     */
    public static void checkLogin(Context context, Runnable login) {
        if (isLogin()) {
            if (login != null) {
                login.run();
            }
        } else {
            LoginActivity.start(context, 0);
        }
    }

    /**
     * Writes storage only; the cached sUserInfo is left untouched until updateUserInfo is called.
     */
    public static void saveUserInfo(String json) {
        PrefsStore.putValue("ws_baby_user_info", json);
    }

    public static void updateToken(String token) {
        sToken = token;
        PrefsStore.putValue("user_token", sToken);
    }

    /**
     * Changes memory only and resets sUserId, so getUserId then reads userId from the new object.
     */
    public static void updateUserInfo(UserInfo userInfo) {
        sUserId = "";
        sUserInfo = userInfo;

    }

    public static void saveLayerList(String key, String json) {
        PrefsStore.putValue(key, json);

    }

    /**
     * Never returns null: a missing, empty, unparsable or null-parsing value all give a new empty
     * list.
     */
    public static List<String> getLayerList(String key) {
        try {
            Object data = PrefsStore.getValue(key, "");
            if (data != null && !"".equals((String) data)) {
                List<String> imgLayerList = GsonUtils.fromJson((String) data, new TypeToken<List<String>>() {
                }.getType());
                if (imgLayerList != null) {
                    return imgLayerList;
                }
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    /**
     * Any exception from the store is swallowed, so a failed save is silent.
     */
    public static void saveBannerInfo(String json) {
        try {
            PrefsStore.putValue("USER_BANNER_INFO", json);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike getLayerList, a missing, empty or unparsable value gives null here, so callers must
     * null-check.
     */
    public static List<AppPageBean> getBannerInfo() {
        try {
            Object data = PrefsStore.getValue("USER_BANNER_INFO", "");
            if (data != null && !"".equals((String) data)) {
                List<AppPageBean> list = GsonUtils.fromJson((String) data, new TypeToken<List<AppPageBean>>() {
                }.getType());
                if (list != null) {
                    return list;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 是否是代理
     */
    public boolean isAgent() {
        return isAgent;
    }

    public void setAgent(boolean agent) {
        isAgent = agent;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Parses only the first character and writes the shortened text back to the field. For example
     * "2.0" becomes "2" and returns 2, "12" is stored as "1" and returns 1, and "-1" becomes "-",
     * which fails to parse and returns 0.
     */
    public int getLevel() {
        if (TextUtils.isEmpty(level)) {
            return 0;
        }

        // Changing the field here means toString and any later serialization of this object show
        // the shortened level.
        if (level.length() > 1) {
            level = level.substring(0, 1);
        }

        int i = 0;
        try {
            i = Integer.parseInt(level);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return i;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getGovtIdType() {
        return govtIdType;
    }

    public void setGovtIdType(String govtIdType) {
        this.govtIdType = govtIdType;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getGovtIdNo() {
        return govtIdNo;
    }

    public void setGovtIdNo(String govtIdNo) {
        this.govtIdNo = govtIdNo;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public int getInvitePaymentNum() {
        return invitePaymentNum;
    }

    public void setInvitePaymentNum(int invitePaymentNum) {
        this.invitePaymentNum = invitePaymentNum;
    }

    public double getWithdrawSum() {
        return withdrawSum;
    }

    public void setWithdrawSum(double withdrawSum) {
        this.withdrawSum = withdrawSum;
    }

    public double getWithdrawBalance() {
        return withdrawBalance;
    }

    public void setWithdrawBalance(double withdrawBalance) {
        this.withdrawBalance = withdrawBalance;
    }

    public String getCodeEndTime() {
        return codeEndTime;
    }

    public void setCodeEndTime(String codeEndTime) {
        this.codeEndTime = codeEndTime;
    }

    public String getBuyCodeTime() {
        return buyCodeTime;
    }

    public void setBuyCodeTime(String buyCodeTime) {
        this.buyCodeTime = buyCodeTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getInviteTwoNum() {
        return inviteTwoNum;
    }

    public void setInviteTwoNum(int inviteTwoNum) {
        this.inviteTwoNum = inviteTwoNum;
    }

    public int getInviteTwoPaymentNum() {
        return inviteTwoPaymentNum;
    }

    public void setInviteTwoPaymentNum(int inviteTwoPaymentNum) {
        this.inviteTwoPaymentNum = inviteTwoPaymentNum;
    }

    public String getMyInviteCode() {
        return myInviteCode;
    }

    public void setMyInviteCode(String myInviteCode) {
        this.myInviteCode = myInviteCode;
    }

    public int getLevelBackRate() {
        return levelBackRate;
    }

    public void setLevelBackRate(int levelBackRate) {
        this.levelBackRate = levelBackRate;
    }

    public double getTodayBack() {
        return todayBack;
    }

    public void setTodayBack(double todayBack) {
        this.todayBack = todayBack;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Lists every field except lockBalance, oneFit and twoFit; level appears as currently stored,
     * possibly already shortened by getLevel.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "picUrl='" + picUrl + '\'' +
                ", level='" + level + '\'' +
                ", nickName='" + nickName + '\'' +
                ", accountNo='" + accountNo + '\'' +
                ", accountName='" + accountName + '\'' +
                ", memberStatus='" + memberStatus + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", levelName='" + levelName + '\'' +
                ", govtIdType='" + govtIdType + '\'' +
                ", activationCode='" + activationCode + '\'' +
                ", region='" + region + '\'' +
                ", govtIdNo='" + govtIdNo + '\'' +
                ", inviteNum=" + inviteNum +
                ", invitePaymentNum=" + invitePaymentNum +
                ", withdrawSum=" + withdrawSum +
                ", withdrawBalance=" + withdrawBalance +
                ", codeEndTime='" + codeEndTime + '\'' +
                ", buyCodeTime='" + buyCodeTime + '\'' +
                ", state='" + state + '\'' +
                ", inviteTwoNum=" + inviteTwoNum +
                ", inviteTwoPaymentNum=" + inviteTwoPaymentNum +
                ", myInviteCode='" + myInviteCode + '\'' +
                ", levelBackRate=" + levelBackRate +
                ", isAgent=" + isAgent +
                ", todayBack=" + todayBack +
                ", userId='" + userId + '\'' +
                '}';
    }

    /**
     * Returns whatever DeviceIdUtil.getDeviceId gives for the application context; it does not
     * read the profile.
     */
    public static String getMackAddress() {
        return DeviceIdUtil.getDeviceId(MyApp.appContext);
    }

    /**
     * Null when no profile is stored, because the empty fallback from getUserInfo has no phone
     * set.
     */
    public static String getUserPhone() {
        return getUserInfo().getPhone_number();
    }
}
