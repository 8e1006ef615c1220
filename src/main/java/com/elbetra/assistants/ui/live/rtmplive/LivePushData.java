/*
 * Holds one push target as public mutable fields with defaults: Douyin, no url, voice on and 15
 * fps. Static helpers build the two choice lists in display order. They also map an id to its
 * name, icon and help page, and to the installed app that pushes it.
 */
package com.elbetra.assistants.ui.live.rtmplive;

import android.content.Context;
import android.content.Intent;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.bean.LiveTelecastItemBean;
import com.elbetra.assistants.utils.LogUtils;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One push target: a platform id ("1000" Douyin, "1001" Kuaishou, the other RTMP codes of
 * LiveTelecastItemBean, "9999" other) with the settings chosen for it. Names, icons and help pages
 * come from LiveTelecastItemBean.
 */
public class LivePushData {
    public static final String ID_TAO_BAO = LiveTelecastItemBean.LIVE_PUSH_TAO_BAO;
    public static final String ID_OTHER = LiveTelecastItemBean.LIVE_PUSH_OTHER;

    /**
     * The no-arg constructor therefore yields a Douyin target, which is how
     * RtmpRecordPushModel.pushData starts.
     */
    public String id = LiveTelecastItemBean.LIVE_PUSH_DOU_YIN;
    public String name;
    public int iconId;
    /**
     * The url starts as "" rather than null, so toConfig copies an empty url until one is set.
     */
    public String url = "";
    public boolean isVoice = true;
    public int frameRate = 15;
    public int resolution = 1;
    public int liveType;
    public String nickName;
    public String avatarThumb;

    public LivePushData() {
    }

    public LivePushData(String id, String name, int iconId) {
        this.id = id;
        this.name = name;
        this.iconId = iconId;
    }

    public boolean isOther() {
        // The constant is the receiver here, so a null id gives false instead of throwing.
        return ID_OTHER.equals(id);
    }

    public static String getName(String id) {
        // Taobao's name is fixed here, and every other id is looked up in LiveTelecastItemBean.
        if (ID_TAO_BAO.equals(id)) return "淘宝";
        return LiveTelecastItemBean.getName(id);
    }

    public static int getIconId(String id) {
        return LiveTelecastItemBean.getIconId(id);
    }

    public static String getLivePushHelperUrl(String id) {
        return LiveTelecastItemBean.getLivePushHelperUrl(id);
    }

    /**
     * Apps that are opened to record the screen themselves: Douyin, Kuaishou, Taobao, or any other.
     */
    public static List<LivePushData> getData1() {
        // The list order is the display order, and index 0 (Douyin) is the default selection in
        // LivePushChoiceDialogChildView1.
        List<LivePushData> list = new ArrayList<>();
        list.add(create(LiveTelecastItemBean.LIVE_PUSH_DOU_YIN));
        list.add(create(LiveTelecastItemBean.LIVE_PUSH_KS));
        // Taobao and "other" are built directly with the app logo as their icon, not through
        // create.
        list.add(new LivePushData(ID_TAO_BAO, getName(ID_TAO_BAO), R.mipmap.logo));
        list.add(new LivePushData(ID_OTHER, "其他", R.mipmap.logo));
        return list;
    }

    /**
     * Platforms pushed to over RTMP; "1000" and "1001" have their own views.
     */
    public static List<LivePushData> getData2() {
        // There are seven entries, from Douyin down to "other", and "other" is last.
        List<LivePushData> list = new ArrayList<>();
        list.add(create(LiveTelecastItemBean.LIVE_PUSH_DOU_YIN));
        list.add(create(LiveTelecastItemBean.LIVE_PUSH_KS));
        list.add(create(LiveTelecastItemBean.LIVE_PUSH_WEI_SHI));
        list.add(create(LiveTelecastItemBean.LIVE_PUSH_VIDEO_NUMBER));
        list.add(create(LiveTelecastItemBean.LIVE_PUSH_PDD));
        list.add(create(LiveTelecastItemBean.LIVE_PUSH_DOUYU));
        list.add(new LivePushData(ID_OTHER, "其他", R.mipmap.logo));
        return list;
    }

    private static LivePushData create(String id) {
        return new LivePushData(id, getName(id), getIconId(id));
    }

    /**
     * Opens the platform's own app; false when it is not installed or has no package here.
     */
    public static boolean startPushApp(String id) {
        // Only Douyin, Kuaishou and Taobao map to a package. Any other id, null included, returns
        // false without a launch being tried.
        String pkg;
        if (LiveTelecastItemBean.LIVE_PUSH_DOU_YIN.equals(id)) {
            pkg = "com.ss.android.ugc.aweme";
        } else if (LiveTelecastItemBean.LIVE_PUSH_KS.equals(id)) {
            pkg = "com.smile.gifmaker";
        } else if (ID_TAO_BAO.equals(id)) {
            pkg = "com.taobao.taobao";
        } else {
            return false;
        }
        try {
            Context context = MyApp.getContext();
            // This is null when the package is not installed or has no launcher activity.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent == null) return false;
            // MyApp.getContext need not be an Activity, and an activity started from a
            // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogUtils.e("startPushApp " + pkg + " " + e.getMessage());
            return false;
        }
    }
}
