/*
 * Holds the signed-in user's profile as parsed from JSON. Its static members keep the process-wide
 * session: a cached token, user id, profile, account bean and verification bean. The token and
 * profile JSON are persisted in the common preferences and reloaded lazily when the in-memory copy
 * is empty, so getUserInfo, getUserToken and getUserId work after a restart without a new login.
 * Membership checks all read memberType through getUserInfo and compare it with the VIP_ codes.
 * logout and clearAll reset the caches and stores in a fixed order, and checkLogin gates actions
 * behind isLogin.
 */
package com.elbetra.assistants.model.bean;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.GsonUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.MainModel;
import com.elbetra.assistants.model.event.LoginEvent;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.live.anchor.AnchorModel;
import com.elbetra.assistants.ui.login.LoginActivity;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.MacAddressUtils;
import com.elbetra.assistants.utils.sp.SpFunctionUtils;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.google.gson.reflect.TypeToken;
import com.zenbetix.common.manager.ActivityManager;
import com.umeng.analytics.MobclickAgent;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 用户信息
 */
@Keep
public class UserInfo extends UserInfoUpdate {
    /**
     * Membership type codes compared with memberType; VIP_PARTNER3 has the same value, 62, as the
     * literal tested in getVipRes and getVipName.
     */
    public final static int VIP_TEST = 63;
    public final static int VIP_NOR = 64;
    public final static int VIP_NO = 0;

    public final static int VIP_DAY = 1;
    public final static int VIP_MONTH = 2;
    public final static int VIP_MONTH1 = 3;
    public final static int VIP_MONTH2 = 4;
    public final static int VIP_YEAR = 5;
    public final static int VIP_FOREVER = 6;
    public final static int VIP_PARTNER1 = 61;
    public final static int VIP_PARTNER3 = 62;
    public final static int VIP_PARTNER2 = 51;

    /**
     * Holds ten codes, filled once by the static block: every VIP_ constant except VIP_NO and
     * VIP_PARTNER3. getVipList returns this same list object, so a caller that edits it changes it
     * for every other caller.
     */
    private final static List<Integer> mVipList = new ArrayList<>();

    static {
        mVipList.add(VIP_TEST);
        mVipList.add(VIP_NOR);

        mVipList.add(VIP_DAY);
        mVipList.add(VIP_MONTH);
        mVipList.add(VIP_MONTH1);
        mVipList.add(VIP_MONTH2);
        mVipList.add(VIP_YEAR);
        mVipList.add(VIP_FOREVER);

        mVipList.add(VIP_PARTNER1);
        mVipList.add(VIP_PARTNER2);


    }

    public static List<Integer> getVipList() {
        return mVipList;
    }

    /**
     * Order matters here. The phone number is saved first, while getUserPhone can still read the
     * current profile; then the token, cached id, cached profile and persisted profile JSON are
     * cleared. Clearing the stored JSON stops getUserInfo from reloading the old profile on its
     * next call. With isTip true it also posts a logged-out LoginEvent, calls
     * ActivityManager.finishFilter with MainActivity and opens the login screen; with false only
     * the state is reset.
     */
    public static void logout(boolean isTip) {
        SpFunctionUtils.saveLastPhoneNum(getUserPhone());
        UserInfo.updateToken("");
        sUserId = "";
        UserInfo.updateUserInfo(null);
        UserInfo.saveUserInfo("");
        MobclickAgent.onProfileSignOff();
        SQLiteModel.getInstance().logout();
        UserInfo.setUserVerifyBean(null);
        AnchorModel.updateAnchorUserInfoBean(null);
        if (isTip) {
            EventBus.getDefault().post(new LoginEvent(false));
            ActivityManager.finishFilter(MainActivity.class);
            UserInfo.toLogin();
        }
    }

    public static void toLogin() {
        LoginActivity.start(MyApp.getContext());
    }

    /**
     * Wipes all preferences first, then runs logout without the login redirect, then deletes all
     * data in the local database.
     */
    public static void clearAll() {
        SpUtils.clearAll();
        logout(false);
        SQLiteModel.getInstance().deleteAll();
    }

    private static String phoneNUmber;
    public String userId;
    public String level;//	用户等级		String 	false
    public int memberStatus;   //0正常1即将过期2过期
    public String phone_number;//	用户手机号		String		false
    public String levelName;//                等級名稱	String		false
    public String activationCode;//        推廣碼	String		false
    public String region;//        微信地域	String		false
    public int inviteNum;//        一層邀請人數	int		false
    public String codeEndTime;//                购买推广码截止时间	string		false
    public String buyCodeTime;//                购买推广码时间	string		false
    public String state;//                状态	string		false
    public int memberType;//                会员状态		integer	false		0
    public int buyResPackage;//是否已购买创作者资源包 0未购买
    public double todayBack;// 今日返现收益
    public boolean buyMember;// 购买原料会员
    public boolean upUser;// 上级用户  true 已绑定上级用户  false否
    public boolean perfect;// 个人信息完善
    public String myNoReadReplayNum;// 我的回复 未读的评论
    public String upUserWechatNo;// 上级微信号
    public String khAppId;
    public String khAppSecret;
    public String encryptionKey;// 原料key

    private int inviteTwoNum;// 两层邀请人数
    private String myInviteCode;// 自己的邀请码
    public String selectCode;// 选中的邀请码
    private int levelBackRate;// 返现比例
    private String createTime;//          注册时间
    private boolean isAgent;
    public int todayOneInviteNum;//                            今日一层邀请人数
    public int todayTwoInviteNum;//                            今日两层邀请人数

    public int fensNum;// 粉丝
    public int follow;// 是否关注 1 已关注，0 为关注 -1 不显示关注
    public MaterialCodePriceBean.MaterialCodePriceInnerBean resPackMember;// 原料会员价格信息

    public String getKhAppId() {
        return khAppId;
    }

    public void setKhAppId(String khAppId) {
        this.khAppId = khAppId;
    }

    public String getKhAppSecret() {
        return khAppSecret;
    }

    public void setKhAppSecret(String khAppSecret) {
        this.khAppSecret = khAppSecret;
    }

    public String getMyNoReadReplayNum() {
        return myNoReadReplayNum == null ? "" : myNoReadReplayNum;
    }

    public boolean isFollow() {
        return follow == 1;
    }

    public boolean isHideFollow() {
        return follow == -1;
    }

    /**
     * A null or non-numeric count makes parseInt throw, the catch leaves num at 0, and the result
     * is false; "3" gives true.
     */
    public boolean isMyNoReadReplayNum() {
        int num = 0;
        try {
            num = Integer.parseInt(myNoReadReplayNum);
        } catch (Exception e) {

        }
        return num > 0;
    }

    public static String getUserPhone() {
        return getUserInfo().getPhoneNumber();
    }


    /**
     * Prefers the selected code; when selectCode is null or empty it falls back to the user's own
     * code, which comes back as "" rather than null.
     */
    public String getShowInviteCode() {
        if (!TextUtils.isEmpty(selectCode)) {
            return selectCode;
        }
        return getSystemInviteCode();
    }

    public String getSystemInviteCode() {
        return myInviteCode == null ? "" : myInviteCode;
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

    public boolean isAgent() {
        return isAgent;
    }

    public void setAgent(boolean agent) {
        isAgent = agent;
    }

    public int getInviteTwoNum() {
        return inviteTwoNum;
    }

    /**
     * Counts only the first-level invitations in inviteNum; inviteTwoNum is not added.
     */
    public int getAllTeam() {
        return getInviteNum();
    }

    public int getInviteNum() {
        return inviteNum;
    }

    /**
     * A count of 3 gives "+3"; zero or a negative count gives "0", while the two similar methods
     * below return "" in that case.
     */
    public String getTodayInviteNum() {
        if (todayOneInviteNum > 0) {
            return "+" + todayOneInviteNum;
        }
        return "0";
    }

    public String getTodayInviteTwoNum() {
        if (todayTwoInviteNum > 0) {
            return "+" + todayTwoInviteNum;
        }
        return "";
    }

    public String getTodayAllTeam() {
        if (todayOneInviteNum > 0) {
            return "+" + todayOneInviteNum;
        }
        return "";
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Keeps only the text before the first space and writes it back into the field, so later reads
     * and toString see the shortened value; for "a b" the field becomes "a". A null field becomes
     * "" and is stored as well.
     */
    public String getCodeEndTime() {
        if (codeEndTime != null) {
            if (codeEndTime.contains(" ")) {
                String[] arr = codeEndTime.split(" ");
                codeEndTime = arr[0];
            }
        } else {
            codeEndTime = "";
        }

        return codeEndTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * A null or empty level gives 0; a non-numeric value such as "abc" is logged and also gives 0,
     * so callers cannot tell it apart from level 0.
     */
    public int getLevel() {
        if (TextUtils.isEmpty(level)) {
            return 0;
        }
        int leve = 0;
        try {
            leve = Integer.parseInt(level);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return leve;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    /**
     * Falls back to the last phone number saved by updateUserInfo or logout when the profile has
     * none; getPhoneNumber1 falls back to "" instead.
     */
    public String getPhoneNumber() {
        return TextUtils.isEmpty(phone_number) ? SpFunctionUtils.getLastPhoneNum() : phone_number;
    }

    public String getPhoneNumber1() {
        return TextUtils.isEmpty(phone_number) ? "" : phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getLevelName() {
        return levelName == null ? "" : levelName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getCreateTime1() {
        return "绑定时间：" + getCreateTime();
    }

    public String getUpUserWechatNo() {
        return upUserWechatNo == null ? "" : upUserWechatNo;
    }

    /**
     * Session caches shared process-wide through the static methods; sUserInfo and sToken are
     * refilled from preferences when they are empty.
     */
    private static UserInfo sUserInfo;
    private static String sToken;
    private static String sUserId;
    private static UserAccountBean sUserAccountBean;
    private static UserVerifyBean sUserVerifyBean;

    /**
     * Updates the cache and the stored "user_token" together; passing "" clears both, which makes
     * isLogin return false.
     */
    public static void updateToken(String token) {
        UserInfo.sToken = token;
        SpUtils.getCommSp().put("user_token", token);
    }

    public static void checkLogin(Context context) {
        checkLogin(context, 0, null);
    }

    public static void checkLogin(Context context, Runnable runnable) {
        checkLogin(context, 0, runnable);
    }

    /**
     * sMainTab is set before the login check, so it changes even when the user is sent to log in.
     * The runnable runs synchronously only when the user is already logged in. Otherwise it is not
     * run, and LoginActivity is started with the given context.
     */
    public static void checkLogin(Context context, int selectIndex, Runnable runnable) {
        MainModel.sMainTab = selectIndex;
        if (isLogin()) {
            if (runnable != null) {
                runnable.run();
            }
        } else {
            LoginActivity.start(context);
        }
    }

    public static void saveUserInfo(String str) {
        SpUtils.getCommSp().put("ws_baby_user_info", str);
    }

    /**
     * Keeps sUserId in step with the profile, and a null profile resets it to "". Only memory is
     * updated, so the caller must persist the JSON separately with saveUserInfo. Because
     * getPhoneNumber() is saved, a profile without a phone number re-saves the previous last
     * number.
     */
    public static void updateUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            UserInfo.sUserId = userInfo.userId;
            SpFunctionUtils.saveLastPhoneNum(userInfo.getPhoneNumber());
        } else {
            UserInfo.sUserId = "";
        }
        if (MyApp.isDebug()) {
            LogUtils.i("sUserId " + sUserId);
        }
        UserInfo.sUserInfo = userInfo;
    }

    /**
     * Returns the cached profile, or else parses the stored JSON and caches the result. When
     * nothing is stored or parsing fails, it returns a fresh blank UserInfo without caching it.
     * Changes made to that object are lost, and each call returns a new one with memberType 0
     * (VIP_NO).
     */
    public static UserInfo getUserInfo() {
        if (sUserInfo != null) {
            return sUserInfo;
        }
        try {
            String json = SpUtils.getCommSp().getString("ws_baby_user_info");
            if (!TextUtils.isEmpty(json)) {
                sUserInfo = GsonUtils.fromJson(json, UserInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sUserInfo == null ? new UserInfo() : sUserInfo;
    }


    /**
     * While the cache is empty, each call reads the preferences again, until a non-empty token has
     * been cached.
     */
    public static String getUserToken() {
        if (!TextUtils.isEmpty(sToken)) {
            return sToken;
        }
        sToken = SpUtils.getCommSp().getString("user_token");
        return sToken;
    }

    /**
     * Requires both a non-empty user id and a non-empty token; logout clears both.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserId()) && !(TextUtils.isEmpty(getUserToken()));
    }

    public static boolean isVip() {
        return isSuperVip() || isNorVip();
    }

    public static boolean isNorVip() {
        return VIP_NOR == getUserInfo().memberType;
    }

    public static boolean isNotVip() {
        return getUserInfo().memberType == VIP_NO;
    }

    public static boolean isOutTimeVip() {
        return 2 == getUserInfo().getMemberStatus();
    }

    /**
     * Accepts the day code, all three month codes, the year code and, through isForeverVip,
     * VIP_FOREVER, VIP_PARTNER1 and VIP_PARTNER2; code 62 is not included.
     */
    public static boolean isSuperVip() {
        int type = getUserInfo().memberType;
        return VIP_DAY == type
                || VIP_MONTH == type
                || VIP_MONTH1 == type
                || VIP_MONTH2 == type
                || isYearVip()
                || isForeverVip();
    }

    /**
     * isMonthVip1, isMonthVip2 and isMonthVip3 each test one of the three month codes; this method
     * accepts any of them.
     */
    public static boolean isMonthVip() {
        int type = getUserInfo().memberType;
        return VIP_MONTH == type || VIP_MONTH1 == type || VIP_MONTH2 == type;
    }

    public static boolean isMonthVip1() {
        int type = getUserInfo().memberType;
        return VIP_MONTH == type;
    }

    public static boolean isMonthVip2() {
        int type = getUserInfo().memberType;
        return VIP_MONTH1 == type;
    }

    public static boolean isMonthVip3() {
        int type = getUserInfo().memberType;
        return VIP_MONTH2 == type;
    }

    public static boolean isYearVip() {
        return VIP_YEAR == getUserInfo().memberType;
    }

    public static boolean isTestVip() {
        return VIP_TEST == getUserInfo().memberType;
    }

    public static boolean isPartner1Vip() {
        return VIP_PARTNER1 == getUserInfo().memberType;
    }

    public static boolean isPartner2Vip() {
        return getUserInfo().memberType == VIP_PARTNER2;
    }

    public static boolean isPartnerVip() {
        return isPartner1Vip() || isPartner2Vip();
    }

    /**
     * True for VIP_FOREVER and for both partner codes, so partner members also pass isSuperVip and
     * isVip.
     */
    public static boolean isForeverVip() {
        return isForeverVip1() || isPartnerVip();
    }

    public static boolean isForeverVip1() {
        return getUserInfo().memberType == VIP_FOREVER;
    }

    public static int getVipRes() {
        return getVipRes(getUserInfo().memberType);
    }

    /**
     * Maps a type code to a mipmap badge. The day code and the three month codes share one image,
     * and any code not listed, including VIP_NO, gets vip_no.
     */
    public static int getVipRes(int type) {
        if (VIP_TEST == type) {
            return R.mipmap.vip_10;
        }
        if (VIP_NOR == type) {
            return R.mipmap.vip_3;
        }
        if (VIP_DAY == type) {
            return R.mipmap.vip_11;
        }
        if (VIP_MONTH == type
                || VIP_MONTH1 == type
                || VIP_MONTH2 == type) {
            return R.mipmap.vip_11;
        }
        if (VIP_YEAR == type) {
            return R.mipmap.vip_12;
        }
        if (VIP_FOREVER == type) {
            return R.mipmap.vip_13;
        }

        if (VIP_PARTNER1 == type || VIP_PARTNER2 == type) {
            return R.mipmap.vip_14;
        }

        if (62 == type) {
            return R.mipmap.vip_15;
        }
        return R.mipmap.vip_no;
    }

    /**
     * Labels follow the same grouping as getVipRes: the codes from day through forever share one
     * label, the two partner codes share another, 62 has its own, and any other code gets the
     * not-opened label.
     */
    public static String getVipName(int type) {
        if (VIP_TEST == type) {
            return "体验会员";
        }
        if (VIP_NOR == type) {
            return "普通会员";
        }
        if (VIP_DAY == type) {
            return "超级会员";
        }
        if (VIP_MONTH == type
                || VIP_MONTH1 == type
                || VIP_MONTH2 == type) {
            return "超级会员";
        }
        if (VIP_YEAR == type) {
            return "超级会员";
        }
        if (VIP_FOREVER == type) {
            return "超级会员";
        }

        if (VIP_PARTNER1 == type || VIP_PARTNER2 == type) {
            return "运营商会员";
        }
        if (62 == type) {
            return "合伙人会员";
        }
        return "未开通会员";
    }

    /**
     * Unlike isSuperVip, this gives "" for the partner codes.
     */
    public static String getSVipName(int type) {
        if (VIP_DAY == type
                || VIP_MONTH == type
                || VIP_MONTH1 == type
                || VIP_MONTH2 == type
                || VIP_YEAR == type
                || VIP_FOREVER == type) {
            return "超级会员";
        }
        return "";
    }

    public static String getSVipName() {
        return getSVipName(getUserInfo().memberType);
    }

    /**
     * Prefers the cached id; when it is empty, it reads the id through getUserInfo, which may load
     * the stored profile.
     */
    public static String getUserId() {
        if (!TextUtils.isEmpty(UserInfo.sUserId)) {
            return UserInfo.sUserId;
        }
        return getUserInfo().getCurUserId();
    }

    public String getCurUserId() {
        return userId == null ? "" : userId;
    }

    public String getCurUserId1() {
        return priUserId == null ? "" : priUserId;
    }

    /**
     * Builds a query string to append to web URLs. With token "abc" the result begins
     * "?token=abc&platform=android&uuid=", followed by the value from MacAddressUtils and
     * "&head=0". A null token is formatted as "null".
     */
    public static String getWebInfo() {

        return String.format("?token=%s&platform=android&uuid=%s&head=%s", getUserToken(), MacAddressUtils.getMacAddress(), 0);
    }

    public static void setUserAccount(UserAccountBean data) {
        sUserAccountBean = data;
    }

    /**
     * This getter and getUserVerify return a new empty bean when nothing has been set, so callers
     * never get null, but changes made to that bean are not kept.
     */
    public static UserAccountBean getUserAccount() {
        return sUserAccountBean == null ? new UserAccountBean() : sUserAccountBean;
    }

    public static void setUserVerifyBean(UserVerifyBean data) {
        sUserVerifyBean = data;
    }

    public static UserVerifyBean getUserVerify() {
        return sUserVerifyBean == null ? new UserVerifyBean() : sUserVerifyBean;
    }

    /**
     * Read only by getCurUserId1, which maps null to "".
     */
    public String priUserId;

    @Override
    public String toString() {
        return super.toString() + '\n' +
                "\t UserInfo{" +
                "userId='" + userId + '\'' +
                ", level='" + level + '\'' +
                ", memberStatus=" + memberStatus +
                ", phone_number='" + phone_number + '\'' +
                ", levelName='" + levelName + '\'' +
                ", activationCode='" + activationCode + '\'' +
                ", region='" + region + '\'' +
                ", inviteNum=" + inviteNum +
                ", codeEndTime='" + codeEndTime + '\'' +
                ", buyCodeTime='" + buyCodeTime + '\'' +
                ", state='" + state + '\'' +
                ", memberType=" + memberType +
                ", todayBack=" + todayBack +
                ", buyMember=" + buyMember +
                ", upUser=" + upUser +
                ", perfect=" + perfect +
                ", myNoReadReplayNum='" + myNoReadReplayNum + '\'' +
                ", upUserWechatNo='" + upUserWechatNo + '\'' +
                ", khAppId='" + khAppId + '\'' +
                ", khAppSecret='" + khAppSecret + '\'' +
                ", encryptionKey='" + encryptionKey + '\'' +
                ", inviteTwoNum=" + inviteTwoNum +
                ", myInviteCode='" + myInviteCode + '\'' +
                ", selectCode='" + selectCode + '\'' +
                ", levelBackRate=" + levelBackRate +
                ", isAgent=" + isAgent +
                ", createTime='" + createTime + '\'' +
                ", todayOneInviteNum=" + todayOneInviteNum +
                ", todayTwoInviteNum=" + todayTwoInviteNum +
                '}';
    }


    /**
     * Masks the middle four digits of an 11-character number: "12345678901" becomes "123****8901".
     * Any other length gives "", including the "null" string built from a null number. data is
     * never null here, because getUserInfo always returns an object.
     */
    public static String getPhoneEncrypt() {
        UserInfo data = getUserInfo();
        if (data != null) {
            String phone = "" + data.getPhoneNumber();
            if (phone.length() == 11) {
                return phone.substring(0, 3) + "****" + phone.substring(7, 11);
            }
        }
        return "";
    }

    /**
     * Only a null nickName falls back to the phone number; an empty nickName is returned as is.
     */
    public String getNickName() {
        return nickName == null ? getPhoneNumber1() : nickName;
    }

    public String getMaterialKey() {
        return encryptionKey == null ? "" : encryptionKey;
    }


    public static void saveBannerInfo(String str) {
        try {
            SpUtils.getCommSp().put("USER_BANNER_INFO", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the list stored by saveBannerInfo; a parse error or a null result gives a new empty
     * list, so callers can iterate without a null check.
     */
    public static List<AppPageBean> getBannerInfo() {
        try {
            String json = SpUtils.getCommSp().getString("USER_BANNER_INFO");
            List<AppPageBean> data = GsonUtils.fromJson(json, new TypeToken<List<AppPageBean>>() {
            }.getType());
            if (data != null) {
                return data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


    /**
     * The result is "当前账号：", the nickname, and the getVipName label in full-width parentheses.
     */
    public static String getVipDialogName() {
        return "当前账号：" + UserInfo.getUserInfo().getNickName() + "（" + UserInfo.getVipName(UserInfo.getUserInfo().memberType) + "）";
    }

    public static boolean isUserVerify() {
        return getUserVerify().isVerify();
    }

    /**
     * Creates and stores an empty bean on first access, so later calls return the same instance
     * that the profile holds.
     */
    public MaterialCodePriceBean.MaterialCodePriceInnerBean getResPackMember() {
        if (resPackMember == null) {
            resPackMember = new MaterialCodePriceBean.MaterialCodePriceInnerBean();
        }
        return resPackMember;
    }

    public int getFensNum() {
        return fensNum;
    }
}
