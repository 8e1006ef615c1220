/*
 * Sends product-usage analytics events through the Umeng MobclickAgent SDK, always with the
 * application context from MyApp. Each tracked action is a pair of constants: an ID string used as
 * the event key and a Chinese display label sent as the event's value. Callers either pass a pair
 * straight to onEvent or use one of the two dispatchers. The dispatchers turn a live-push target
 * or a numeric effect selection into the matching pair, and both fall back to a catch-all pair for
 * unknown input. The class holds no mutable state, so calls need no set order.
 */
package com.elbetra.assistants.third.umeng;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.ui.live.rtmplive.LivePushData;
import com.umeng.analytics.MobclickAgent;

/**
 * Constants come in ID/label pairs: the ID constant is the event key and the unsuffixed constant
 * is the text recorded with it.
 */
public class UMengModel {
    public static final String SHOOT_PHOTO_ID = "shoot_photo";
    public static final String SHOOT_PHOTO = "拍摄照片";
    public static final String SHOOT_VIDEO_ID = "shoot_video";
    public static final String SHOOT_VIDEO = "拍摄视频";
    public static final String ANCHOR_VIDEO_ID = "anchor_video";
    public static final String ANCHOR_VIDEO = "数字人视频";
    public static final String OPEN_CONTROL_ID = "open_control";
    public static final String OPEN_CONTROL = "启动遥控器";
    public static final String OPEN_TICIQI_ID = "open_ticiqi";
    public static final String OPEN_TICIQI = "启动提词器";
    /**
     * Platform push/record IDs are upper case while the others are lower case; the analytics
     * backend sees these exact strings, so renaming one starts a new event series.
     */
    public static final String PUSH_TAOBAO_ID = "PUSH_TAOBAO";
    public static final String PUSH_TAOBAO = "淘宝推流";
    public static final String OPEN_TAOBAO_ID = "OPEN_TAOBAO";
    public static final String OPEN_TAOBAO = "淘宝录屏";
    public static final String PUSH_DOUYIN_ID = "PUSH_DOUYIN";
    public static final String PUSH_DOUYIN = "抖音推流";
    public static final String OPEN_DOUYIN_ID = "OPEN_DOUYIN";
    public static final String OPEN_DOUYIN = "抖音录屏";
    public static final String PUSH_KUAISHOU_ID = "PUSH_KUAISHOU";
    public static final String PUSH_KUAISHOU = "快手推流";
    public static final String OPEN_KUAISHOU_ID = "OPEN_KUAISHOU";
    public static final String OPEN_KUAISHOU = "快手录屏";
    public static final String PUSH_SHIPINHAO_ID = "PUSH_SHIPINHAO";
    public static final String PUSH_SHIPINHAO = "视频号推流";
    public static final String OPEN_SHIPINHAO_ID = "OPEN_SHIPINHAO";
    public static final String OPEN_SHIPINHAO = "视频号录屏";
    public static final String PUSH_XIAOHONGSHU_ID = "PUSH_XIAOHONGSHU";
    public static final String PUSH_XIAOHONGSHU = "小红书推流";
    public static final String OPEN_XIAOHONGSHU_ID = "OPEN_XIAOHONGSHU";
    public static final String OPEN_XIAOHONGSHU = "小红书录屏";
    public static final String PUSH_OTHER_ID = "PUSH_OTHER";
    public static final String PUSH_OTHER = "其它推流";
    public static final String OPEN_OTHER_ID = "OPEN_OTHER";
    public static final String OPEN_OTHER = "其它录屏";
    public static final String LINK_GAME_ID = "link_game";
    public static final String LINK_GAME = "链接小游戏";
    public static final String LINK_MULTI_ID = "link_multi";
    public static final String LINK_MULTI = "链接多机位";

    /**
     * Effect pairs HY_1 to HY_12 line up with the integers 1 to 12 accepted by onEventHy, and
     * HY_13 is also its fallback.
     */
    public static final String HY_1_ID = "HY_1";
    public static final String HY_1 = "右后幻影";
    public static final String HY_2_ID = "HY_2";
    public static final String HY_2 = "左后幻影";
    public static final String HY_3_ID = "HY_3";
    public static final String HY_3 = "幻影分身";
    public static final String HY_4_ID = "HY_4";
    public static final String HY_4 = "三重幻影";
    public static final String HY_5_ID = "HY_5";
    public static final String HY_5 = "右后分身";
    public static final String HY_6_ID = "HY_6";
    public static final String HY_6 = "左后分身";
    public static final String HY_7_ID = "HY_7";
    public static final String HY_7 = "幻影-双胞胎";
    public static final String HY_8_ID = "HY_8";
    public static final String HY_8 = "幻影-三胞胎1";
    public static final String HY_9_ID = "HY_9";
    public static final String HY_9 = "幻影-三胞胎2";
    public static final String HY_10_ID = "HY_10";
    public static final String HY_10 = "幻影-五胞胎1";
    public static final String HY_11_ID = "HY_11";
    public static final String HY_11 = "幻影-五胞胎2";
    public static final String HY_12_ID = "HY_12";
    public static final String HY_12 = "镜像分身";
    public static final String HY_13_ID = "HY_13";
    public static final String HY_13 = "幻影自定义";
    /**
     * Every event in this class goes through here, so the context and SDK call stay in one place;
     * id is the event key and str is the value attached to it.
     */
    public static void onEvent(String id,String str) {
        MobclickAgent.onEvent(MyApp.getContext(),id,str);
    }
    /**
     * Maps the push target's string id to a platform event, for example "1005" leads to
     * PUSH_TAOBAO_ID with its label.
     */
    public static void onEventPush(LivePushData data) {
        // A String switch compares with equals, so the id must match exactly; a null data.id
        // throws NullPointerException before any case is tested.
        switch (data.id){
            case "1000":
                onEvent(UMengModel.PUSH_DOUYIN_ID,UMengModel.PUSH_DOUYIN);
                break;
            case "1001":
                onEvent(UMengModel.PUSH_KUAISHOU_ID,UMengModel.PUSH_KUAISHOU);
                break;
            case "1003":
                onEvent(UMengModel.PUSH_SHIPINHAO_ID,UMengModel.PUSH_SHIPINHAO);
                break;
            case "1005":
                onEvent(UMengModel.PUSH_TAOBAO_ID,UMengModel.PUSH_TAOBAO);
                break;
            case "1007":
                onEvent(UMengModel.PUSH_XIAOHONGSHU_ID,UMengModel.PUSH_XIAOHONGSHU);
                break;
            // Any id not listed, such as "1002", "1004" or "1006", is counted under PUSH_OTHER, so
            // adding a platform needs a new case and constant pair here.
            default:
                onEvent(UMengModel.PUSH_OTHER_ID,UMengModel.PUSH_OTHER);
                break;
        }
    }

    /**
     * Maps the selected effect number to its event pair one-to-one for 1 through 12.
     */
    public static void onEventHy(int selected) {
        switch (selected){
            case 1:
                onEvent(UMengModel.HY_1_ID,UMengModel.HY_1);
                break;
            case 2:
                onEvent(UMengModel.HY_2_ID,UMengModel.HY_2);
                break;
            case 3:
                onEvent(UMengModel.HY_3_ID,UMengModel.HY_3);
                break;
            case 4:
                onEvent(UMengModel.HY_4_ID,UMengModel.HY_4);
                break;
            case 5:
                onEvent(UMengModel.HY_5_ID,UMengModel.HY_5);
                break;
            case 6:
                onEvent(UMengModel.HY_6_ID,UMengModel.HY_6);
                break;
            case 7:
                onEvent(UMengModel.HY_7_ID,UMengModel.HY_7);
                break;
            case 8:
                onEvent(UMengModel.HY_8_ID,UMengModel.HY_8);
                break;
            case 9:
                onEvent(UMengModel.HY_9_ID,UMengModel.HY_9);
                break;
            case 10:
                onEvent(UMengModel.HY_10_ID,UMengModel.HY_10);
                break;
            case 11:
                onEvent(UMengModel.HY_11_ID,UMengModel.HY_11);
                break;
            case 12:
                onEvent(UMengModel.HY_12_ID,UMengModel.HY_12);
                break;
            // Anything outside 1 to 12, including 13, 0 or a negative number, is recorded as
            // HY_13, so bad input still counts as an effect event instead of being dropped.
            default:
                onEvent(UMengModel.HY_13_ID,UMengModel.HY_13);
                break;
        }
    }
}
