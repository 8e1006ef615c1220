/*
 * Answers remote-control requests that arrive over Netty, and pushes live-room state to every
 * other connected controller. Incoming NMessage objects enter through onRequestMsg, which
 * dispatches on the message type and, for sync requests, on the sub-type inside a
 * RemoteControlSync payload. Each request method then reads current state from static models,
 * converts entities into RemoteControlBean or RemoteLayerBean objects, serialises them to JSON and
 * hands them to a send helper. The send helpers find the requester's channel by the message's from
 * account, swap from and to, and write a protobuf ChatMessage whose type number marks the kind of
 * reply. The sync methods reuse the same request methods by building one message per other user,
 * so the same swap addresses each reply to that user.
 */
package com.elbetra.assistants.ui.floatwindow.control;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.bean.OnlineLyricBean;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.AnchorTextEntity;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.model.sq.enity.ColorEntity;
import com.elbetra.assistants.model.sq.enity.LayerAnimEntity;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.PhantomEntity;
import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.model.sq.enity.SportEntity;
import com.elbetra.assistants.model.sq.enity.TextEntity;
import com.elbetra.assistants.third.model.BeautyBean;
import com.elbetra.assistants.third.model.LiveBeautyModel;
import com.elbetra.assistants.third.xunfei.XunFeiConfig;
import com.elbetra.assistants.ui.floatwindow.root.FloatWindowManager;
import com.elbetra.assistants.ui.floatwindow.root.IFloatWindow;
import com.elbetra.assistants.ui.live.ad.LiveAdView;
import com.elbetra.assistants.ui.live.anchor.AnchorBean;
import com.elbetra.assistants.ui.live.anchor.AnchorModel;
import com.elbetra.assistants.ui.live.audio.LiveMusicModel;
import com.elbetra.assistants.ui.live.audio.LiveSoundModel;
import com.elbetra.assistants.ui.live.color.ColorModel;
import com.elbetra.assistants.ui.live.font.LiveFontModel;
import com.elbetra.assistants.ui.live.model.LiveBgModel;
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.model.ManMarkModel;
import com.elbetra.assistants.ui.live.path.LiveAnimPathSettingView;
import com.elbetra.assistants.ui.live.phantom.PhantomModel;
import com.elbetra.assistants.ui.live.sport.SportModel;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.bumptech.glide.Glide;
import com.google.protobuf.ByteString;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.NettyMessage;
import com.zenbetix.netty.chat.control.NettyChannelControlManager;
import com.zenbetix.netty.chat.control.NettyClientControlHelper;
import com.zenbetix.netty.chat.control.NettyUserControlManager;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.NettyUserInfo;
import com.zenbetix.netty.chat.model.RemoteBean;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.zenbetix.netty.chat.model.RemoteControlSync;
import com.zenbetix.netty.chat.model.RemoteLayerBean;
import com.zenbetix.netty.chat.multi.NettyUserMultiManager;

import io.netty.channel.Channel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members and no instance state. Every method reads shared static fields of
 * other classes such as LiveCacheLayerModel, LiveBgModel and LiveModel, often from IO pool
 * threads, so callers on different threads see and change the same models.
 */
public class RemoteControlHelper {


    /**
     * Plain string keys with no behaviour inside this class. In the trailing comments of this
     * group, the text after the first comma names the parameter that goes with the key, such as id
     * or volume.
     */
    public static final String CLIENT_HIDEMENU_ON = "client_hidemenu_on";
    public static final String CLIENT_HIDEMENU_OFF = "client_hidemenu_off";
    public static final String CLIENT_ZIMU_SHOW = "client_zimu_show";             // 显示导词参数,*
    public static final String CLIENT_ZIMU_HIDE = "client_zimu_hide";             // 隐藏导词参数,*
    public static final String CLIENT_ZIMU_RESET = "client_zimu_reset";             // 恢复默认导词参数,*
    public static final String CLIENT_MULTI_SHOW = "client_multi_show";             // 显示多机位参数,id
    public static final String CLIENT_MULTI_HIDE = "client_multi_hide";             // 隐藏多机位参数,id
    public static final String CLIENT_MULTI_FULL_SELECTED = "client_multi_full_selected";
    public static final String CLIENT_MULTI_FULL_NOR = "client_multi_full_nor";
    public static final String CLIENT_MULTI_CUTOUT_SELECTED = "client_multi_cutout_selected";
    public static final String CLIENT_MULTI_CUTOUT_NOR = "client_multi_cutout_nor";

    public static final String CLIENT_WIDGET_CLEAR = "client_widget_clear";
    public static final String CLIENT_LM_WIDGET_CLEAR = "client_lm_widget_clear";
    public static final String CLIENT_ZJ_CLEAR = "client_zj_clear";
    public static final String CLIENT_TUCENG_CLEAR = "client_tuceng_clear";


    public static final String CLIENT_CAMERA_RECORD_ON = "client_camera_record_on";  // 开始摄像头录屏,*
    public static final String CLIENT_CAMERA_RECORD_OFF = "client_camera_record_off"; // 停止摄像头录屏,*

    public static final String CLIENT_USEFRONT_ON = "client_usefront_on";            // 开启摄像头,*
    public static final String CLIENT_USEFRONT_OFF = "client_usefront_off";           // 关闭摄像头,*

    public static final String CLIENT_MUSIC_LYRIC_ON = "client_music_lyric_on";          // 开启字幕，*
    public static final String CLIENT_MUSIC_LYRIC_OFF = "client_music_lyric_off";         // 关闭字幕，*
    public static final String CLIENT_MUSIC_LYRIC = "client_music_lyric";               // 字幕显示,*
    public static final String CLIENT_MUSIC_LOOP = "client_music_loop";                 // 循环,id也不变,*
    public static final String CLIENT_MUSIC_LYRIC_ROW = "client_music_lyric_row";         // 字幕每行显示文字参数,*
    public static final String CLIENT_MUSIC_LYRIC_FONT = "client_music_lyric_font";        // 字幕字体，*
    public static final String CLIENT_MUSIC_LYRIC_COLOR = "client_music_lyric_color";       // 歌词高亮色，*
    public static final String CLIENT_MUSIC_LOOP_ON = "client_music_loop_on";              // 开启循环模式,*
    public static final String CLIENT_MUSIC_LOOP_OFF = "client_music_loop_off";             // 关闭循环模式,*

    public static final String CLIENT_GREEN_BG_VOLUME = "client_green_bg_volume";            // 绿幕音量,volume,*
    /**
     * The on and off keys end in _100 and _0 rather than _on and _off, so anything matching these
     * must compare the string value and not rely on the constant's name.
     */
    public static final String CLIENT_GREEN_BG_VOLUME_ON = "client_green_bg_volume_100";       // 绿幕开声,*
    public static final String CLIENT_GREEN_BG_VOLUME_OFF = "client_green_bg_volume_0";        // 绿幕关声
    public static final String CLIENT_GREEN_BG_LOOP_ON = "client_green_bg_loop_on";           // 绿幕循环开启
    public static final String CLIENT_GREEN_BG_LOOP_OFF = "client_green_bg_loop_off";          // 绿幕循环关闭
    public static final String CLIENT_GREEN_BG_VIDEO_PLAY = "client_green_bg_video_play";       // 绿幕视频播放,*
    public static final String CLIENT_GREEN_BG_VIDEO_PAUSE = "client_green_bg_video_pause";      // 绿幕视频暂停,*

    public static final String CLIENT_MUSIC_VOLUME = "client_music_volume";		// 音乐音量,volume,*
    public static final String CLIENT_MUSIC_PLAY = "client_music_play";			// 音乐播放，*
    public static final String CLIENT_MUSIC_PAUSE = "client_music_pause";			// 音乐暂停，*
    public static final String CLIENT_MUSIC_STOP = "client_music_stop";			// 音乐停止，*

    public static final String CLIENT_GAME_VOLUME = "client_game_volume";			// 游戏音量,volume,*

    public static final String CLIENT_AUDIO_VOLUME = "client_sound_volume";		// 音效音量,volume,*
    public static final String CLIENT_AUDIO_LOOP = "client_sound_loop";		// 音效循环,*

    public static final String CLIENT_BG_RIGHT_ARROW = "client_bg_right_arrow";// 背景向右移动,右,*
    public static final String CLIENT_BG_LEFT_ARROW = "client_bg_left_arrow";// 背景向左移动,左,*
    public static final String CLIENT_BG_UP_ARROW = "client_bg_up_arrow";// 背景向上移动,上,*
    public static final String CLIENT_BG_DOWN_ARROW = "client_bg_down_arrow";// 背景向下移动,下,*


    public static final String CLIENT_BG_ADPIC_NEXT = "client_bg_adpic_next";           //下个广告,id,*
    public static final String CLIENT_BG_ADPIC_PRE = "client_bg_adpic_pre";               //上个广告,id,*
    public static final String CLIENT_BG_ADPIC_ON = "client_bg_adpic_on";               //播放广告,*
    public static final String CLIENT_BG_ADPIC_OFF = "client_bg_adpic_off";              //关闭广告,*
    public static final String CLIENT_AD_LOOP_ON = "client_ad_Loop_on";                 //开启广告循环,以后广告轮播才有用,*
    public static final String CLIENT_AD_LOOP_OFF = "client_ad_Loop_off";                   //关闭广告循环,只播放当前广告,*


    public static final String CLIENT_MAN_HIDE = "client_man_hide";			// 隐藏人物,id,*
    public static final String CLIENT_MAN_SHOW = "client_man_show";			// 显示人物,id,*

    public static final String CLIENT_MAN_CLIP_OPEN = "client_man_clip_open";	                // 开启人物剪切,id,*
    public static final String CLIENT_MAN_CLIP_CLOSE = "client_man_clip_close";		            // 关闭人物剪切,id,*

    public static final String CLIENT_MAN_MIRROR_OPEN = "client_man_mirror_open";	                // 开启镜象,id,*
    public static final String CLIENT_MAN_MIRROR_CLOSE = "client_man_mirror_close";		            // 关闭镜象,id,*

    public static final String CLIENT_MAN_CORNER_OPEN = "client_man_corner_open";			    // 开启人物边框,id,*
    public static final String CLIENT_MAN_CORNER_CLOSE = "client_man_corner_close";			    // 关闭人物边框,id,*

    public static final String CLIENT_CAMERA_CAPTURE = "client_camera_capture";			        // 摄像头截图,*

    public static final String CLIENT_CAMERA_MAN_CAPTURE = "client_camera_man_capture";			    // 摄像头,人物同时截图,*


    /**
     * This value carries no client_ prefix, unlike the keys above it, so a prefix check on client_
     * will not match it.
     */
    public static final String CLIENT_CUTOUT = "cutout"; // 直接更改人物参数，cutout

    public static final String VOLUME_KEY_TOOGLE = "volume_key_toogle";//音量变化
    public static final String VIBRATOR_KEY_TOOGLE = "vibrator_key_toogle";//震动变化

    //相机
    public static final String CAMERA_MATTING_LEVEL = "camera_matting_level";
    public static final String CAMERA_MATTING_PROTECT = "camera_matting_protect";
    public static final String CAMERA_MATTING_GREEN_MIN = "camera_matting_green_min";
    public static final String CAMERA_MATTING_RED_MIN = "camera_matting_red_min";
    public static final String CAMERA_MATTING_BLUE_MIN = "camera_matting_blue_min";
    public static final String CAMERA_MATTING_GREEN_MAX = "camera_matting_green_max";
    public static final String CAMERA_MATTING_RED_MAX = "camera_matting_red_max";
    public static final String CAMERA_MATTING_BLUE_MAX = "camera_matting_blue_max";

    public static final String CAMERA_ENTER_TIME = "camera_enter_time";
    public static final String CAMERA_ALPHA = "camera_alpha";
    public static final String BG_VAGUE = "bg_vague";

    /**
     * The constant names start with CLIENT_ but the string values start with camera_, in line with
     * the other camera keys below.
     */
    public static final String CLIENT_CAMERA_RED_INTENSITY = "camera_red_intensity";
    public static final String CLIENT_CAMERA_GREEN_INTENSITY = "camera_green_intensity";
    public static final String CLIENT_CAMERA_BLUE_INTENSITY = "camera_blue_intensity";

    public static final String CAMERA_RED_SMOOTH = "camera_red_smooth";
    public static final String CAMERA_GREEN_SMOOTH = "camera_green_smooth";
    public static final String CAMERA_BLUE_SMOOTH = "camera_blue_smooth";
    public static final String CAMERA_RED_SPILL = "camera_red_spill";
    public static final String CAMERA_GREEN_SPILL = "camera_green_spill";
    public static final String CAMERA_BLUE_SPILL = "camera_blue_spill";


    /**
     * Unregisters any window held under the control tag before asking the manager to show the
     * control, so repeated calls begin from a cleared registration instead of stacking a second
     * entry under the same tag.
     */
    public static void addFloatWindowControl(){
        clearFloatWindowControl();
        FloatWindowManager.INSTANCE.showControl();
    }

    /**
     * The tag string here must match the one used by showToast and isExistFloatWindowControl. All
     * three look the window up by this exact value.
     */
    private static void clearFloatWindowControl() {
        FloatWindowManager.INSTANCE.unregister("tag_window_control1");
    }

    /**
     * Does nothing when no window is registered under the control tag, so callers may call it
     * whether or not the control window is open.
     */
    public static void showToast(String content) {
        IFloatWindow floatWindow = FloatWindowManager.INSTANCE.findFloatWindow("tag_window_control1");
        if (floatWindow!=null){
            floatWindow.showToast(content);
        }
    }

    /**
     * Order matters. The client logs out for the local IP first, then the control window is
     * removed, and only then is the home window shown, so the home view never appears while the
     * control window is still registered.
     */
    public static void logoutAndClearFloatWindowControl() {
        NettyClientControlHelper.logout(NettyLibUtils.getIp());
        clearFloatWindowControl();
        FloatWindowManager.INSTANCE.showHome();
    }

    /**
     * Entry point for every request a controller sends. A null message is ignored. Outer type 12
     * asks for a preview image, 10 asks for a list sync, 14 for the toggle state, 23 for beauty
     * settings and 27 for the layer list. Any other type is dropped without a reply.
     */
    public static void onRequestMsg(NMessage msg) {
        if (msg == null) return;
        if (msg.getType() == 12) {
            requestFile(msg);
        } else if (msg.getType() == 10) {
            // The content must parse as RemoteControlSync JSON. If parsing yields null the request
            // is dropped and the controller gets no reply.
            RemoteControlSync bean = JsonUtils.fromJson(msg.getContent(), RemoteControlSync.class);
            if (bean == null) return;
            // The sub-type is passed on as the sourceType of the reply, so the controller can tell
            // which list an answer belongs to. For example, a request with type 14 gets back a
            // RemoteControlSync whose type is also 14. Unknown sub-types fall to default and get
            // no reply.
            switch (bean.type) {
                case 1:// 同步所有挂件
                    requestAllWidget(msg, bean.type);
                    break;
                // Sub-types 2, 21 and 23 share one handler, and that handler uses the sub-type to
                // pick which cached layers to include.
                case 2:// 同步正在使用的控件
                case 21:
                case 23:
                    requestUsedWidget(msg, bean.type);
                    break;
                case 13:// 请求所有动画路径
                    requestAnimPaths(msg, bean.type);
                    break;
                case 10:// 请求所有挂件分类
                    requestAllGJClassify(msg, bean.type);
                    break;
                case 12:// 请求所有音乐分类
                    requestAllMusicClassify(msg, bean.type);
                    break;
                // Sub-types 5 and 28 both list background groups. requestMyGroups uses the value
                // both to choose which groups to load and to filter them by their record flag.
                case 5:// 请求所有自建分组
                case 28:
                    requestMyGroups(msg, bean.type);
                    break;
                case 6:
                    requestAllMulti(msg, bean.type);
                    break;
                case 7:
                    requestMusic(msg, bean.type);
                    break;
                case 8:// 请求正在使用的音乐
                    requestUsedMusic(msg, bean.type);
                    break;
                case 14:// 请求当前组背景
                case 29:
                    requestCurBgs(msg, bean.type);
                    break;
                case 15:// 请求当前自建下的广告
                case 30:
                    requestCurAds(msg, bean.type);
                    break;
                case 17:// 请求当前自建的字体
                    requestFonts(msg, bean.type);
                    break;
                // This sub-type ignores bean.type. requestAllLayer answers with a type 28 message
                // holding a bare list, not a type 11 RemoteControlSync, which is the same reply
                // the outer type 27 produces.
                case 9:// 请求多层
                    requestAllLayer(msg);
                    break;
                case 25:// 请求当前人物预设
                    requestUsedPre(msg, bean.type);
                    break;
                case 31:// 请求全部贴图
                    requestAllManMark(msg, bean.type);
                    break;
                case 32:// 请求当前贴图
                    requestCurManMark(msg, bean.type);
                    break;
                case 26:
                    requestAllPhantom(msg,bean.type);
                    break;
                case 27:
                    requestUsedPhantom(msg,bean.type);
                    break;
                case 18:
                    requestSports(msg,bean.type);
                    break;
                case 19:
                    requestCurBgSports(msg,bean.type);
                    break;
                // The third argument is passed through, but requestOtherLayer picks its category
                // only from the sub-type, 20 or 22.
                case 20:
                    requestOtherLayer( msg,bean.type,10);
                    break;
                case 22:
                    requestOtherLayer( msg,bean.type,8);
                    break;
                case 33:
                    requestAllAnchor(msg,bean.type);
                    break;
                case 34:
                    requestCurAnchor(msg,bean.type);
                    break;
                case 35:
                    requestAllColor(msg,bean.type);
                    break;
                case 36:
                    requestCurColor(msg,bean.type);
                    break;
                case 37:
                    requestUsedAudio(msg,bean.type);
                    break;
                case 38:
                    requestAllText(msg,bean.type);
                    break;
                default:
                    break;
            }
        } else if (msg.getType() == 14) {
            requestAllToggle(msg);
        }else if (msg.getType() == 23) {
            requestAllBeauty(msg);
        }else if (msg.getType() == 27) {
            requestAllLayer(msg);
        }
    }

    /**
     * Replies with at most one entry: the anchor held in the shared static bean, or an empty list
     * when that bean is null. The reply still goes out when the list is empty, so the controller
     * can clear its current selection.
     */
    private static void requestCurAnchor(NMessage msg, int sourceType) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(sourceType);
            List<RemoteControlBean> list = new ArrayList<>();
            if (XunFeiConfig.sBean!=null){
                RemoteControlBean bgGroup = anchorToRemoteControlBean(XunFeiConfig.sBean);
                list.add(bgGroup);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Converts every cached anchor into a bean. Each bean's isSelect flag is worked out during
     * conversion by comparing ids with the static current id, so the controller learns the whole
     * list and the selection in one reply.
     */
    private static void requestAllAnchor(NMessage msg, int sourceType) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(sourceType);
            List<RemoteControlBean> list = new ArrayList<>();
            ArrayList<AnchorBean> allPhantoms = AnchorModel.getCacheList();
            for (AnchorBean entity : allPhantoms) {
                RemoteControlBean bgGroup = anchorToRemoteControlBean(entity);
                list.add(bgGroup);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Lists every anchor text entity from AnchorModel, one bean per entity, tagged with sourceType
     * 21 by anchorTextToRemoteControlBean.
     */
    private static void requestAllText(NMessage msg, int type) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(type);
            List<RemoteControlBean> list = new ArrayList<>();
            List<AnchorTextEntity> entities = AnchorModel.getAnchorTexts();
            for (AnchorTextEntity entity : entities) {
                RemoteControlBean bgGroup = anchorTextToRemoteControlBean(entity);
                list.add(bgGroup);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * The text itself goes into name and the parent id into cid. isLocal is 0 and no preview or
     * url is set, so a controller has nothing to fetch for these entries.
     */
    private static RemoteControlBean anchorTextToRemoteControlBean(AnchorTextEntity b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.sid = b.getTextId();
        bean.cid = b.getParentId();
        bean.isLocal = 0;
        bean.sourceType = 21;
        bean.type = 1;
        bean.name = b.getText();
        bean.bundlePath = FileConfig.DIR_LM;
        return bean;
    }

    /**
     * Calls equals on the anchor's id, so every anchor passed in must have a non-null id or the
     * conversion throws inside the IO task and no reply is sent.
     */
    private static RemoteControlBean anchorToRemoteControlBean(AnchorBean b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.sid = b.getId();
        bean.cid = "";
        bean.preViewUrl=b.getPreview();
        bean.isLocal = 0;
        bean.sourceType = 18;
        bean.type = 1;
        bean.name = b.getName();
        bean.isSelect= b.getId().equals(XunFeiConfig.curId);
        bean.bundlePath = FileConfig.DIR_LM;
        return bean;
    }

    /**
     * The sync methods push state without being asked. For each other user they build a message
     * with from set to that user's account and to set to this device, so the send helper, which
     * swaps the two, writes the reply to that user's channel. The sub-type passed in, here 34,
     * matches the one a controller would send to ask for the same data.
     */
    public static void syncCurAnchorData(){
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestCurAnchor(msg,34);
        }
    }

    /**
     * Same push pattern, with sub-type 33, so controllers receive the full anchor list as if they
     * had asked for it.
     */
    public static void syncAllAnchorData(){
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestAllAnchor(msg,33);
        }
    }

    /**
     * Same push pattern, with sub-type 38, the value onRequestMsg routes to requestAllText.
     */
    public static void syncAllAnchorText(){
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestAllText(msg,38);
        }
    }

    /**
     * Sends one entry built from the shared preset key when that key is non-empty, otherwise an
     * empty list. Any exception is caught and printed, and in that case no reply is sent at all.
     */
    private static void requestUsedPre(NMessage msg, int type) {
        ThreadUtils.getIoPool().execute(() -> {
            try {
                RemoteControlSync bean = new RemoteControlSync(type);
                List<RemoteControlBean> list = new ArrayList<>();
                if (!TextUtils.isEmpty(LiveCacheLayerModel.sManPreKey)){
                    RemoteControlBean remoteControlBean = RemoteControlBean.create(LiveCacheLayerModel.sManPreKey, "", 15, 0);
                    list.add(remoteControlBean);
                }
                bean.list = list;
                LogUtils.i("list : " + list.size());
                msg.setContent(JsonUtils.toJson(bean));
                sendResponseMsg(msg);

            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Sends the current man-mark layer as a single entry, or an empty list when none is set, using
     * the same conversion as the full list so that both replies carry the same fields.
     */
    private static void requestCurManMark(NMessage msg, int type) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(type);
            List<RemoteControlBean> list = new ArrayList<>();
            if (LiveCacheLayerModel.sManMarkEntity!=null){
                RemoteControlBean bgGroup = manMarkToRemoteControlBean(LiveCacheLayerModel.sManMarkEntity);
                list.add(bgGroup);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Lists every man-mark layer from ManMarkModel. Each entry's sourceType comes from
     * getSourceType, so it reflects that layer's own flags rather than a fixed value.
     */
    private static void requestAllManMark(NMessage msg, int type) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(type);
            List<RemoteControlBean> list = new ArrayList<>();
            List<LayerEntity> allManMark = ManMarkModel.getAllManMark();
            for (LayerEntity entity : allManMark) {
                RemoteControlBean bgGroup = manMarkToRemoteControlBean(entity);
                list.add(bgGroup);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Always marks the entry as local and derives its preview path with getImagePath treating it
     * as a non-video. A path that MaterialModel reports as video still gets ".png" appended.
     */
    private static RemoteControlBean manMarkToRemoteControlBean(LayerEntity b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.cid = b.getParentId();
        bean.sid = b.getLayerId();
        bean.url = b.getPath();
        bean.preViewUrl = getImagePath(b.getPath(), false);
        bean.isLocal = 1;
        bean.sourceType = getSourceType(b);
        bean.type = 1;
        bean.name = b.getName();
        bean.bundlePath = FileConfig.DIR_LM;
        // jsonInfo carries the current background id when LiveBgModel.contLayerAnim reports the
        // layer id, and an empty string otherwise, so a controller can tell which layers are tied
        // to the current background.
        if (LiveBgModel.contLayerAnim(b.getLayerId())){
            bean.jsonInfo=LiveBgModel.getCurBgId();
        }else{
            bean.jsonInfo="";
        }
        return bean;
    }

    /**
     * Lists every phantom entity. The whole entity is also serialised into jsonInfo by the
     * conversion, so the controller receives all of its settings and not just the id and name.
     */
    private static void requestAllPhantom(NMessage msg, int type) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(type);
            List<RemoteControlBean> list = new ArrayList<>();
            List<PhantomEntity> allPhantoms = PhantomModel.getAll();
            LogUtils.e("requestAllPhantom");
            for (PhantomEntity entity : allPhantoms) {
                RemoteControlBean bgGroup = phantomEntityToRemoteControlBean(entity);
                list.add(bgGroup);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Lists every colour entity, each with its own isSelect flag copied from the entity rather
     * than computed here.
     */
    private static void requestAllColor(NMessage msg, int type) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(type);
            List<RemoteControlBean> list = new ArrayList<>();
            List<ColorEntity> allPhantoms = ColorModel.getAll();
            LogUtils.e("requestAllColor");
            for (ColorEntity entity : allPhantoms) {
                RemoteControlBean bgGroup = colorEntityToRemoteControlBean(entity);
                list.add(bgGroup);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Replies with the current colour entity as one entry, or with an empty list when ColorModel
     * has no current entity.
     */
    private static void requestCurColor(NMessage msg, int type) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(type);
            List<RemoteControlBean> list = new ArrayList<>();
            ColorEntity entity = ColorModel.getCurColorEntity();
            if (entity!=null){
                RemoteControlBean bgGroup = colorEntityToRemoteControlBean(entity);
                list.add(bgGroup);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Sets proBeauty on the bean returned by LiveBeautyModel to 1 or 0 from the pro flag before
     * serialising, so the controller sees that flag together with the other beauty values. The
     * reply uses message type 24 and is sent on the calling thread.
     */
    private static void requestAllBeauty(NMessage msg) {
        BeautyBean beautyModel = LiveBeautyModel.getBeautyModel();
        beautyModel.proBeauty = LiveBeautyModel.isBeautyPro? 1 : 0;
        msg.setContent(JsonUtils.toJson(beautyModel));
        sendResponseToggleMsg(msg,24);
    }

    /**
     * Lists the layers stored under a fixed category id chosen by the sub-type. The anchorId
     * argument does not take part in the query.
     */
    private static void requestOtherLayer(NMessage msg, int type,int anchorId) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(type);
            List<RemoteControlBean> list = new ArrayList<>();

            String cid="";
            // Sub-type 22 selects the svg category and 20 the clock category. Any other sub-type
            // leaves cid empty, and the database query runs with that empty parent id.
            if (type==22){
                cid=  "svg_default_cate";
            }else if (type==20){
                cid=  "clock_default_cate";
            }

            List<LayerEntity> allPhantoms = SQLiteModel.getInstance().getLayerByParentId(cid);
            for (LayerEntity entity : allPhantoms) {
                RemoteControlBean bgGroup = layerEntityToRemoteControlBean(entity);
                list.add(bgGroup);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Lists every sport group. Each entry's toggle field carries the entity's loop flag, as set by
     * sportEntityToRemoteControlBean.
     */
    private static void requestSports(NMessage msg, int type) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(type);
            List<RemoteControlBean> list = new ArrayList<>();
            List<SportEntity> allSports = SportModel.Companion.getAllSportGroup();
            for (SportEntity entity : allSports) {
                RemoteControlBean bgGroup1 = sportEntityToRemoteControlBean( entity);
                list.add(bgGroup1);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Replies with the sport bound to the current background, or with an empty list when
     * LiveBgModel returns null.
     */
    private static void requestCurBgSports(NMessage msg, int type) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(type);
            List<RemoteControlBean> list = new ArrayList<>();
            SportEntity bgSport = LiveBgModel.getBgSport();
            if (bgSport!=null){
                RemoteControlBean bgGroup1 = sportEntityToRemoteControlBean( bgSport);
                list.add(bgGroup1);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Replies with the phantom currently in use, or with an empty list when there is none. The
     * entry has the same shape as those in requestAllPhantom.
     */
    private static void requestUsedPhantom(NMessage msg, int type) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(type);
            List<RemoteControlBean> list = new ArrayList<>();
            PhantomEntity entity = PhantomModel.getCurPhantomEntity();
            if (entity!=null){
                RemoteControlBean bgGroup = phantomEntityToRemoteControlBean(entity);
                list.add(bgGroup);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * url and preViewUrl are both the entity path, so the controller previews the raw file.
     * jsonInfo holds the full entity as JSON.
     */
    private static RemoteControlBean phantomEntityToRemoteControlBean(PhantomEntity b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.cid = b.getParentId();
        bean.sid = b.getPhantomId();
        bean.sourceType = 16;
        bean.name = b.getName();
        bean.isSelect = b.isSelect;
        bean.bundlePath = FileConfig.DIR_LM;
        bean.url = b.getPath();
        bean.preViewUrl=b.getPath();
        bean.jsonInfo = JsonUtils.toJson(b);
        return bean;
    }

    /**
     * Carries no url or preview. The colour settings reach the controller only through the entity
     * JSON in jsonInfo.
     */
    private static RemoteControlBean colorEntityToRemoteControlBean(ColorEntity b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.cid = b.getParentId();
        bean.sid = b.getColorId();
        bean.sourceType = 19;
        bean.name = b.getName();
        bean.isSelect = b.isSelect;
        bean.bundlePath = FileConfig.DIR_LM;
        bean.jsonInfo = JsonUtils.toJson(b);
        return bean;
    }

    /**
     * Loads the fonts stored under the "live_font" key and sends them all in one reply with
     * sub-type 17.
     */
    private static void requestFonts(NMessage msg, int type) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(type);
            List<RemoteControlBean> list = new ArrayList<>();
            List<TextEntity> allFonts = LiveFontModel.getAll("live_font");
            for (TextEntity entity : allFonts) {
                RemoteControlBean bgGroup = fontEntityToRemoteControlBean(entity);
                list.add(bgGroup);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * The loop flag is sent through toggle (1 or 0) and vip is always 0. url and preViewUrl are
     * both the sport path.
     */
    public static RemoteControlBean sportEntityToRemoteControlBean(SportEntity b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.cid = b.getParentId();
        bean.sid = b.getSportId();
        bean.sourceType = 11;
        bean.name = b.getName();
        bean.isSelect = b.isSelect;
        bean.bundlePath = FileConfig.DIR_LM;
        bean.url = b.getPath();
        bean.preViewUrl=b.getPath();
        bean.toggle = b.isLoop?1:0;
        bean.vip =0;
        return bean;
    }


    /**
     * hidden is the inverse of the entity's isToggle flag, so an entity with isToggle false
     * arrives at the controller as hidden.
     */
    public static RemoteControlBean fontEntityToRemoteControlBean(TextEntity b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.cid = b.getParentId();
        bean.sid = b.getTextId();
        bean.sourceType = 10;
        bean.name = b.getText();
        bean.hidden = !b.isToggle;
        bean.bundlePath = FileConfig.DIR_LM;
        bean.jsonInfo = JsonUtils.toJson(b);
        bean.vip =0;
        return bean;
    }


    /**
     * Lists the animation paths held in the view's static list, in list order. An empty list still
     * produces a reply with no entries.
     */
    private static void requestAnimPaths(NMessage msg, int sourceType) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(sourceType);
            List<RemoteControlBean> list = new ArrayList<>();
            if (LiveAnimPathSettingView.mList.size() > 0) {
                int i=0;
                for (LayerAnimEntity bean1 : LiveAnimPathSettingView.mList) {
                    RemoteControlBean bgGroup = layerAnimEntityToRemoteControlBean(bean1);
                    // Selection is by position. With mCurPos 1, only the second path has isSelect
                    // true; a position outside the list selects none.
                    bgGroup.isSelect = i==LiveAnimPathSettingView.mCurPos;
                    list.add(bgGroup);
                    i+=1;
                }
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Only ids, duration and bundle path are filled. No name, url or preview is sent for animation
     * paths.
     */
    public static RemoteControlBean layerAnimEntityToRemoteControlBean(LayerAnimEntity b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.cid = b.getParentId();
        bean.sid = b.getAnimId();
        bean.sourceType = 9;
        bean.duration = b.getDuration();
        bean.bundlePath = FileConfig.DIR_LM;
        return bean;
    }


    private static void requestUsedZJ(NMessage msg, int sourceType) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(sourceType);
            List<RemoteControlBean> list = new ArrayList<>();
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Lists the local widget categories. They go through the general layer conversion, so each
     * carries a preview path and a source type like a real layer.
     */
    private static void requestAllGJClassify(NMessage msg, int sourceType) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(sourceType);
            List<RemoteControlBean> list = new ArrayList<>();
            List<LayerEntity> widgetGroup = MaterialModel.loadWidgetLocalClassify();
            for (LayerEntity s : widgetGroup) {
                RemoteControlBean bgGroup = layerEntityToRemoteControlBean(s);
                list.add(bgGroup);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Categories are converted with musicToRemoteControlBean, so each entry arrives with type 3,
     * sourceType 6 and a duration worked out from the category entity.
     */
    private static void requestAllMusicClassify(NMessage msg, int sourceType) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(sourceType);
            List<RemoteControlBean> list = new ArrayList<>();
            List<LayerEntity> widgetGroup = MaterialModel.loadMusicLocalClassify();
            for (LayerEntity s : widgetGroup) {
                RemoteControlBean bgGroup = musicToRemoteControlBean(s);
                list.add(bgGroup);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * When recording is on, the current record time is copied into recordDuration before
     * serialising, so the controller gets an up-to-date elapsed time. This writes into the shared
     * toggle bean, and the reply uses message type 15.
     */
    private static void requestAllToggle(NMessage msg) {
        if (LiveModel.mRemoteToggleBean.isRecord){
            LiveModel.mRemoteToggleBean.recordDuration= LiveModel.recordTime;
        }
        msg.setContent(JsonUtils.toJson(LiveModel.mRemoteToggleBean));
        sendResponseToggleMsg(msg,15);
    }

    /**
     * Builds the whole layer stack as RemoteLayerBean objects and sends it with message type 28. A
     * synthetic background layer is always the first entry, and the cached layers follow in the
     * order LiveCacheLayerModel returns them.
     */
    private static void requestAllLayer(NMessage msg) {
        ThreadUtils.getIoPool().execute(() -> {
            List<RemoteLayerBean> listLayers = new ArrayList<>();
            // The synthetic background entry is passed type 0 here, but layerToRemoteControlBean
            // sets the bean's type from getLayerSourceType, so this argument does not reach the
            // output.
            listLayers.add(layerToRemoteControlBean(LayerEntity.createBg(), 0));
            List<LayerEntity> layers = LiveCacheLayerModel.getAll();
            for (LayerEntity layerEntity : layers) {
                listLayers.add(layerToRemoteControlBean(layerEntity,layerEntity.getType()));
            }
            msg.setContent(JsonUtils.toJson(listLayers));
            sendResponseToggleMsg(msg,28);
        });
    }

    /**
     * Uses NettyUserMultiManager, not the control user manager, so the list covers multi-camera
     * peers rather than remote controllers. Each peer becomes one entry, and its position is
     * passed along to the conversion.
     */
    private static void requestAllMulti(NMessage msg, int type) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(type);
            List<RemoteControlBean> list = new ArrayList<>();
            List<NettyUserInfo> otherUsers = NettyUserMultiManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
            if (otherUsers.size() > 0) {
                for (int i = 0; i < otherUsers.size(); i++) {
                    RemoteControlBean bgGroup = nettyUserInfoToRemoteControlBean(otherUsers.get(i), i);
                    list.add(bgGroup);
                }
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }


    /**
     * The account is used as sid, so a controller refers to a camera peer by its account. The
     * selected state comes from the user info.
     */
    public static RemoteControlBean nettyUserInfoToRemoteControlBean(NettyUserInfo u, int i) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.sid = u.getAccount();
        bean.cid = "";
        bean.name = u.getDeviceName();
        bean.sourceType = 5;
        bean.isSelect = u.isSelect;
        return bean;
    }

    /**
     * Replies with the selected audio from LiveMusicModel as a single music entry, or with an
     * empty list when nothing is selected.
     */
    private static void requestUsedMusic(NMessage msg, int type) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(type);
            List<RemoteControlBean> list = new ArrayList<>();
            if (LiveMusicModel.get().mSelectedAudio!=null){
                RemoteControlBean bgGroup = musicToRemoteControlBean(LiveMusicModel.get().mSelectedAudio);
                list.add(bgGroup);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Unlike the other current-item handlers, this one always sends exactly one entry, built from
     * whatever LiveSoundModel reports as the selected sound.
     */
    private static void requestUsedAudio(NMessage msg, int type) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(type);
            List<RemoteControlBean> list = new ArrayList<>();
            RemoteControlBean bgGroup = audioToRemoteControlBean(LiveSoundModel.INSTANCE.getMSelectedSound());
            list.add(bgGroup);
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Lists every music layer from LiveMusicModel. The isEmpty check only skips the loop, because
     * an empty list is sent either way.
     */
    private static void requestMusic(NMessage msg, int type) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(type);
            List<RemoteControlBean> list = new ArrayList<>();
            List<LayerEntity> beans = LiveMusicModel.getAll();
            if (!beans.isEmpty()) {
                for (LayerEntity b : beans) {
                    RemoteControlBean bgGroup = musicToRemoteControlBean(b);
                    list.add(bgGroup);
                }
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Lyrics are never included, since the lyric field is always empty; only the duration is
     * filled in, converted from milliseconds to seconds as a float.
     */
    public static RemoteControlBean musicToRemoteControlBean(LayerEntity b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.sid = b.getLayerId();
        bean.cid = b.getParentId();
        bean.type = 3;
        bean.name = b.getName();
        bean.sourceType = 6;
        OnlineLyricBean onlineLyricBean = new OnlineLyricBean();
        onlineLyricBean.lyric = "";
        // For example, a duration of 185500 divided by 1000f gives 185.5. The float cast keeps the
        // fraction that integer division would drop.
        onlineLyricBean.duration = b.getDuration() / (float) 1000;
        bean.jsonInfo = JsonUtils.toJson(onlineLyricBean);
        return bean;
    }

    /**
     * Copies only id, category id and name, marked with type 3 and sourceType 20. No url or
     * jsonInfo is sent for sounds.
     */
    public static RemoteControlBean audioToRemoteControlBean(MaterialBean b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.sid = b.getId();
        bean.cid = b.getCId();
        bean.type = 3;
        bean.name = b.getName();
        bean.sourceType = 20;
        return bean;
    }

    /**
     * Reverses a bean coming from a controller into a LayerEntity, with sid as layer id, cid as
     * parent id, url as path, and info set to an empty string.
     */
    public static LayerEntity remoteControlBeanToAudioMaterialBean(RemoteControlBean b) {
        LayerEntity bean = new LayerEntity();
        bean.setLayerId(b.getsId());
        bean.setParentId(b.getcId());
        bean.setName(b.getName());
        bean.setPath(b.getUrl());
        bean.setInfo("");
        return bean;
    }

    /**
     * Serves a preview image for a path the controller names. A local file is decoded as a video
     * frame or an image, anything else is loaded through Glide, and the result is sent back as
     * bytes in a type 13 message. This runs on the IO pool because both decoding and Glide's
     * blocking get stall the thread.
     */
    private static void requestFile(NMessage msg) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteBean bean = JsonUtils.fromJson(msg.getContent(), RemoteBean.class);
            if (bean == null) return;
            String path = bean.getPreviewUrl();
            File file = new File(path);
            // 本地预览文件不存在时去掉追加的 ".png" 扩展名再查找原文件
            if (!file.exists() && path.length() > 5 && !path.startsWith("http") && path.endsWith(".png")) {
                // For example, "clip.mp4.png" has length 12, so substring(0, 8) gives "clip.mp4",
                // undoing the suffix that getImagePath adds for videos.
                path = path.substring(0, path.length() - 4);
            }
            File file1 = new File(path);
            LogUtils.i("requestFile2 : " + bean);
            if (file1.exists()) {
                // A path counts as video if the request marks it as a video widget or if
                // MaterialModel says the live view supports it as video; a frame is then taken at
                // 120 by 200.
                if (bean.isVideoGj() || MaterialModel.isLiveSupportVideo(path)) {
                    Bitmap bitmap = FileConfig.getVideoBitmap(path, 120, 200);
                    if (bitmap != null) {
                        sendFileMsg(msg, FileConfig.bitmap2byte(bitmap));
                        try {
                            // The bitmap is recycled only after bitmap2byte has turned it into
                            // bytes, so the bytes already queued for sending are not affected. A
                            // failing recycle is printed and ignored.
                            bitmap.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        LogUtils.e("requestFile isVideo() ： " + bean.sourceType + " , bitmap == null:  ");
                    }
                } else {
                    // Non-video local files are decoded by ImageUtils scaled to 120 by 200. A null
                    // bitmap is logged and no reply is sent.
                    Bitmap bitmap = ImageUtils.getBitmap(file1, 120, 200);
                    if (bitmap != null) {
                        sendFileMsg(msg, FileConfig.bitmap2byte(bitmap));
                        try {
                            bitmap.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        LogUtils.e("requestFile image ： " + bean.sourceType + " , bitmap == null:  ");
                    }
                }
            } else {
                // Reached when no local file exists, for example for an http URL. Glide's
                // submit().get() blocks this pool thread until the 120 by 120 bitmap is loaded,
                // and any load failure is caught and logged without sending a reply.
                try {
                    Bitmap bitmap = Glide.with(MyApp.getContext())
                            .asBitmap()
                            .load(path).submit(120, 120)
                            .get();
                    if (bitmap != null) {
                        sendFileMsg(msg, FileConfig.bitmap2byte(bitmap));
                        try {
                            bitmap.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        LogUtils.e("requestFile : " + bean.sourceType + " , bitmap == null:  ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("requestFile err : " + e.getMessage());
                }
            }
        });
    }

    /**
     * Null bytes are logged and nothing is sent. The reply goes to the requester's channel, and
     * without a channel it is dropped silently.
     */
    private static void sendFileMsg(NMessage msg, byte[] bytes) {
        if (bytes != null) {
            Channel channel = NettyChannelControlManager.get(msg.getFrom());
            if (channel == null) return;
            NettyMessage.ChatMessage.Builder r = NettyMessage.ChatMessage.newBuilder();
            r.setType(13);
            r.setFrom(msg.getTo());
            r.setTo(msg.getFrom());
            // The original request content is echoed back beside the image bytes, so the
            // controller can match the image to the item it asked about.
            r.setContent(msg.getContent());
            r.setFrame(ByteString.copyFrom(bytes));
            channel.isWritable();
            channel.writeAndFlush(r);
        } else {
            LogUtils.e("requestFile bytes null : ");
        }
    }

    /**
     * The ad counts as selected when its product id equals LiveAdView's current ad id.
     * getProductId must be non-null because equals is called on it.
     */
    public static RemoteControlBean productBeanToRemoteControlBean(ProductEntity b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.sid = b.getProductId();
        bean.cid = b.getBackgroundId();
        bean.name = b.getRemarkName();
        bean.url = b.getPath();
        bean.preViewUrl = getImagePath(b.getPath(),b.isVideo());
        bean.type = b.isVideo() ? 2 : 1;
        bean.isLocal = 1;
        bean.sourceType = 4;
        bean.control = 0;
        bean.toggle = 0;
        bean.bundlePath = FileConfig.DIR_LM;
        bean.isSelect = b.getProductId().equals(LiveAdView.getCurAdId());
        return bean;
    }

    /**
     * Lists every ad held in LiveAdView's static list. The sub-type passed in, 15 or 30, is only
     * echoed back, and the list is not filtered by it.
     */
    public static void requestCurAds(NMessage msg, int sourceType) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(sourceType);
            List<RemoteControlBean> list = new ArrayList<>();
            for (ProductEntity b : LiveAdView.mList) {
                RemoteControlBean bgGroup = productBeanToRemoteControlBean(b);
                list.add(bgGroup);
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }

    /**
     * Reads the current group id on the calling thread, before the task is queued, so the reply
     * covers the group that was current at the time of the call.
     */
    public static void requestCurBgs(NMessage msg, int sourceType) {
        requestCurBgs(msg, sourceType, LiveBgModel.curGroupId);
    }


    /**
     * Loads every background in the group and keeps only those whose record flag matches the
     * sub-type. Any sub-type other than 14 or 29 produces an empty list.
     */
    public static void requestCurBgs(NMessage msg, int sourceType, String groupId) {
        ThreadUtils.getIoPool().execute(() -> {
            LogUtils.i("changeMaterial requestCurBgs2 : " + groupId + " " + sourceType);
            RemoteControlSync bean = new RemoteControlSync(sourceType);
            List<RemoteControlBean> list = new ArrayList<>();
            List<BgEntity> bgsFromGroupId = SQLiteModel.getInstance().getBgsFromGroupId(groupId);
            for (BgEntity b : bgsFromGroupId) {
                // Sub-type 29 keeps record backgrounds and 14 keeps non-record ones. For example,
                // a group with two record and three plain backgrounds answers 29 with two entries
                // and 14 with three.
                if (b.isRecord && sourceType == 29) {
                    RemoteControlBean bgGroup = bgsToRemoteControlBean(b);
                    list.add(bgGroup);
                } else if (!b.isRecord && sourceType == 14) {
                    RemoteControlBean bgGroup = bgsToRemoteControlBean(b);
                    list.add(bgGroup);
                }
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });

    }

    /**
     * The database query is asked for module groups exactly when the sub-type is 28, and the
     * record-flag filter below then keeps record groups for 28 and non-record groups for 5.
     */
    public static void requestMyGroups(NMessage msg, int sourceType) {
        ThreadUtils.getIoPool().execute(() -> {
            List<BgEntity> bgsFromGroupId = SQLiteModel.getInstance().getBgGroups(sourceType == 28);
            RemoteControlSync bean = new RemoteControlSync(sourceType);
            List<RemoteControlBean> list = new ArrayList<>();
            for (BgEntity b : bgsFromGroupId) {
                // Groups flagged as hidden in live are never sent, whatever the sub-type.
                if (b.isHideLive()) {
                    continue;
                }
                if (b.isRecord && sourceType == 28) {
                    RemoteControlBean bgGroup = bgGroupToRemoteControlBean(b);
                    list.add(bgGroup);
                } else if (!b.isRecord && sourceType == 5) {
                    RemoteControlBean bgGroup = bgGroupToRemoteControlBean(b);
                    list.add(bgGroup);
                }
            }
            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });

    }


    /**
     * jsonInfo carries "2" for record groups and "1" for others. The entry is selected when its
     * group id equals LiveBgModel's current group id, and toggle reports whether the group is a
     * user group product.
     */
    public static RemoteControlBean bgGroupToRemoteControlBean(BgEntity b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.sid = b.getGroupId(); //是背景用groupId
        bean.cid = b.getGroupId();
        bean.jsonInfo = b.isRecord ? "2" : "1";
        bean.url = b.getPath();
        bean.name = b.groupName;
        bean.preViewUrl = getImagePath(b.getPath(),b.isVideo());
        bean.type = b.isVideo() ? 2 : 1;
        bean.isLocal = 1;
        bean.sourceType = 2;
        bean.control = 0;
        bean.toggle = b.isUserGroupProduct() ? 1 : 0;
        bean.bundlePath = FileConfig.DIR_LM;
        bean.isSelect = b.getGroupId().equals(LiveBgModel.curGroupId);
        bean.moduleType = b.moduleType;
        return bean;
    }

    /**
     * For video paths the preview is the path with ".png" appended. For example, a video path
     * "a/b.mp4" gives "a/b.mp4.png", while an image path is returned unchanged; requestFile strips
     * the suffix again when no such file exists.
     */
    public static String getImagePath(String preview,boolean isVideo){
        if (isVideo || MaterialModel.isLiveSupportVideo(preview)){
            return preview+".png";
        }else{
            return preview;
        }
    }

    /**
     * Like the group conversion, but keyed by background id within its group. The volume is
     * truncated to int, and the entry is selected when its background id equals the current
     * background id.
     */
    public static RemoteControlBean bgsToRemoteControlBean(BgEntity b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.sid = b.getBackgroundId();
        bean.cid = b.getGroupId();
        bean.jsonInfo = b.isRecord ? "2" : "1";
        bean.name = b.getRemarkName();
        bean.url = b.getPath();
        bean.preViewUrl = getImagePath(b.getPath(),b.isVideo());
        bean.type = b.isVideo() ? 2 : 1;
        bean.isLocal = 1;
        bean.sourceType = 3;
        bean.control = 0;
        bean.volume = (int) b.volume;
        bean.toggle = b.isUserGroupProduct() ? 1 : 0;
        bean.bundlePath = FileConfig.DIR_LM;
        bean.isSelect = b.getBackgroundId().equals(LiveBgModel.getCurBgId());
        bean.moduleType = b.moduleType;
        // editType is 1 only for a record background that is not in edit mode; every non-record
        // background, and every record background in edit mode, gets 0.
        bean.editType = !b.isRecord || b.isEdit() ? 0 : 1;
        return bean;
    }

    /**
     * Lists the cached layers that match the sub-type. Any exception is caught and printed, and in
     * that case no reply is sent.
     */
    public static void requestUsedWidget(NMessage msg, int sourceType) {
        ThreadUtils.getIoPool().execute(() -> {
            try {
                RemoteControlSync bean = new RemoteControlSync(sourceType);
                List<RemoteControlBean> list = new ArrayList<>();
                if (LiveCacheLayerModel.size() > 0) {
                    for (LayerEntity s : LiveCacheLayerModel.getAll()) {
                        // Sub-type 2 keeps widget or Tx layers, 21 keeps clock layers and 23 keeps
                        // SVGA layers. A layer that matches none of these is left out.
                        if (sourceType == 2 && s.isGJOrTx()) {
                            list.add(layerEntityToRemoteControlBean1(s));
                        }else if (sourceType == 21 && s.isZjClock()) {
                            list.add(layerEntityToRemoteControlBean1(s));
                        }else if (sourceType == 23 && s.isZjSVGA()) {
                            list.add(layerEntityToRemoteControlBean1(s));
                        }
                    }
                }
                bean.list = list;
                LogUtils.i("list : " + list.size());
                msg.setContent(JsonUtils.toJson(bean));
                sendResponseMsg(msg);

            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Converts a layer for list replies. getPath must be non-null because startsWith is called on
     * it. isPlay is always 1, and toggle reports the full-screen flag.
     */
    public static RemoteControlBean layerEntityToRemoteControlBean(LayerEntity b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.cid = b.getParentId();
        bean.sid = b.getLayerId();
        String path = b.getPath();
        bean.url = path;
        // An http path is treated as remote: it is used as the preview directly and isLocal is 0.
        // Other paths get a local preview path through getImagePath.
        if (path.startsWith("http")) {
            bean.preViewUrl=path;
            bean.isLocal = 0;
        }else{
            bean.preViewUrl = getImagePath(path,b.isVideoGj());
            bean.isLocal = 1;
        }
        bean.sourceType = getSourceType(b);
        bean.type = b.isVideoGj() ? 2 : 1;
        bean.toggle =  b.getFull() ? 1 : 0;
        bean.isPlay = 1;
        bean.loop = b.isLoop();
        bean.loop1 = b.loop1;
        bean.volume = b.volume;
        bean.cutout = b.getCutout();
        bean.name = b.getName();
        bean.bundlePath = FileConfig.DIR_LM;
        if (LiveBgModel.contLayerAnim(b.getLayerId())){
            bean.jsonInfo=LiveBgModel.getCurBgId();
        }else{
            bean.jsonInfo="";
        }
        return bean;
    }

    /**
     * The checks run in this order and the first match wins, so a layer that reports more than one
     * flag gets the earlier code. A layer that matches none of the flags gets 0.
     */
    private static int getSourceType(LayerEntity b) {
        if (b.isZjClock()){
            return 13;
        }else if (b.isZjPre()){
            return 15;
        }else if (b.isZjSVGA()){
            return 14;
        }   else if (b.isCamera()) {
            return 12;
        } else if (b.isMulti()) {
            return 5;
        } else if (b.isFont()) {
            return 10;
        } else if (b.isManMark()) {
            return 17;
        } else if (b.isColor()) {
            return 19;
        } else if (b.isBg()) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * Gives the type codes used in the layer-list reply, which differ from getSourceType's codes.
     * For example, a camera layer is 12 there but 2 here, and a layer with no matching flag falls
     * through to 4.
     */
    private static int getLayerSourceType(LayerEntity b) {
        if (b.isZjClock()){
            return 10;
        }else if (b.isZjPre()){
            return 9;
        }else if (b.isZjSVGA()){
            return 8;
        }   else if (b.isCamera()) {
            return 2;
        } else if (b.isMulti()) {
            return 1;
        } else if (b.isFont()) {
            return 11;
        } else if (b.isManMark()) {
            return 100;
        } else if (b.isColor()) {
            return 10;
        } else if (b.isBg()) {
            return 0;
        } else if (b.isAnchor()) {
            return 13;
        } else if (b.isGame()) {
            return 14;
        }
        return 4;
    }

    /**
     * Same as layerEntityToRemoteControlBean, but also sends the continue flag, the alpha and the
     * enter delay, which the used-widget replies need for editing.
     */
    public static RemoteControlBean layerEntityToRemoteControlBean1(LayerEntity b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.cid = b.getParentId();
        bean.sid = b.getLayerId();
        String path = b.getPath();
        bean.url = path;
        if (path.startsWith("http")) {
            bean.preViewUrl=path;
            bean.isLocal = 0;
        }else{
            bean.preViewUrl = getImagePath(path,b.isVideoGj());
            bean.isLocal = 1;
        }
        bean.sourceType = getSourceType(b);
        bean.type = b.isVideoGj() ? 2 : 1;
        bean.toggle =  b.getFull() ? 1 : 0;
        bean.isPlay = 1;
        bean.loop = b.isLoop();
        bean.loop1 = b.loop1;
        bean.volume = b.volume;
        bean.cutout = b.getCutout();
        bean.name = b.getName();
        bean.isContinue = b.isContinue;
        // Alpha and delay are truncated toward zero by the int casts, so a delayTime of 2.9 is
        // sent as enterTime 2.
        bean.alpha = (int) b.alpha;
        bean.enterTime = (int) b.delayTime;
        bean.name = b.getName();
        bean.bundlePath = FileConfig.DIR_LM;
        if (LiveBgModel.contLayerAnim(b.getLayerId())){
            bean.jsonInfo=LiveBgModel.getCurBgId();
        }else{
            bean.jsonInfo="";
        }
        return bean;
    }

    /**
     * For SVGA and preset layers, url and preview both come from the layer's info rather than its
     * path. sourceType is fixed at 8, and toggle reports the lock flag rather than the full-screen
     * flag.
     */
    public static RemoteControlBean layerEntityZjToRemoteControlBean(LayerEntity b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.cid = b.getParentId();
        bean.sid = b.getLayerId();
        bean.url = b.getPath();
        bean.isLocal = 0;
        if (b.isZjSVGA() || b.isZjPre()) {
            bean.url = b.getInfo();
            bean.preViewUrl = b.getInfo();
        } else {
            bean.url = b.getPath();
            bean.preViewUrl = b.getPath();
        }
        bean.sourceType = 8;
        bean.type = b.getType();
        bean.toggle = b.getIsLock() ? 1 : 0;
        bean.isPlay = 1;
        bean.loop = b.isLoop();
        bean.volume = b.volume;
        bean.cutout = b.getCutout();
        bean.name = b.getName();
        bean.bundlePath = FileConfig.DIR_LM;
        bean.jsonInfo = b.info;
        return bean;
    }

    /**
     * Walks two levels below the root widget category, first its child categories and then each
     * one's layers, and flattens every layer into a single reply. A category with no layers adds
     * nothing.
     */
    public static void requestAllWidget(NMessage msg, int sourceType) {
        ThreadUtils.getIoPool().execute(() -> {
            RemoteControlSync bean = new RemoteControlSync(sourceType);
            List<RemoteControlBean> list = new ArrayList<>();
            List<LayerEntity> l1 = SQLiteModel.getInstance().getLayerByParentId("lm_sticker_gj_000");
            for (LayerEntity l : l1) {
                List<LayerEntity> l2 = SQLiteModel.getInstance().getLayerByParentId(l.getLayerId());
                for (LayerEntity s : l2) {
                    RemoteControlBean bgGroup = layerEntityToRemoteControlBean(s);
                    list.add(bgGroup);
                }
            }

            bean.list = list;
            msg.setContent(JsonUtils.toJson(bean));
            sendResponseMsg(msg);
        });
    }


    /**
     * Like sendResponseMsg, but the caller chooses the message type, such as 15 for toggles, 24
     * for beauty and 28 for layers. With no channel for the requester the reply is dropped.
     */
    public static void sendResponseToggleMsg(NMessage msg, int type) {
        Channel channel = NettyChannelControlManager.get(msg.getFrom());
        if (channel == null) return;
        NettyMessage.ChatMessage.Builder r = NettyMessage.ChatMessage.newBuilder();
        r.setType(type);
        r.setFrom(msg.getTo());
        r.setTo(msg.getFrom());
        r.setContent(msg.getContent());
        r.setFrame(ByteString.copyFrom(msg.getFrame()));
        channel.isWritable();
        channel.writeAndFlush(r);
    }

    /**
     * Every list reply goes out as type 11. from and to are swapped so the reply returns to the
     * requester, and the request's frame is copied back unchanged.
     */
    public static void sendResponseMsg(NMessage msg) {
        Channel channel = NettyChannelControlManager.get(msg.getFrom());
        if (channel == null) return;
        NettyMessage.ChatMessage.Builder r = NettyMessage.ChatMessage.newBuilder();
        r.setType(11);
        r.setFrom(msg.getTo());
        r.setTo(msg.getFrom());
        r.setContent(msg.getContent());
        r.setFrame(ByteString.copyFrom(msg.getFrame()));
        channel.isWritable();
        channel.writeAndFlush(r);
    }

    /**
     * Builds one entry of the layer-list reply. Preview and fileType depend on the layer kind, and
     * anim, alpha and delay come either from the camera config or from the layer itself.
     */
    private static RemoteLayerBean layerToRemoteControlBean(LayerEntity b,int type) {
        RemoteLayerBean bean = new RemoteLayerBean();
        bean.sid = b.getLayerId();
        bean.cid = b.getParentId();
        bean.name = b.getName();
        // Clock, preset and SVGA layers use their raw path as the preview and leave fileType
        // unset.
        if (b.isZjClock() || b.isZjPre()||b.isZjSVGA()) {
            bean.preViewUrl = b.getPath();
        } else {
            // Background layers decide video by the path alone, while other layers use their
            // video-widget flag. Either way fileType is 1 for video and 0 otherwise.
            if (b.isBg()){
                boolean supportVideo = MaterialModel.isLiveSupportVideo(b.getPath());
                bean.preViewUrl =getImagePath(b.getPath(),supportVideo);
                bean.fileType = supportVideo ? 1 : 0;
            }else{
                bean.preViewUrl =getImagePath(b.getPath(),b.isVideoGj());
                bean.fileType = b.isVideoGj() ? 1 : 0;
            }
        }
        bean.sourceType = 7;
        bean.type = getLayerSourceType(b);
        bean.toggle = b.getIsLock() ? 1 : 0;
        // Camera layers take animation, alpha and delay from the shared layer background config
        // rather than from the entity, so changes in that config show up in the next sync.
        if (b.isCamera()){
            bean.anim = LiveModel.getLayerBgConfig().getCameraAnimIndex();
            // The stored time is in tenths, so an anim time of 25 gives an animDuration of 2.5
            // seconds.
            bean.animDuration = LiveModel.getLayerBgConfig().getCameraAnimTime() / (float) 10;
            bean.hidden = !b.getIsShow();
            bean.alpha = LiveModel.getLayerBgConfig().getCameraAlpha();
            bean.delay = LiveModel.getLayerBgConfig().getCameraEnterAnimTimeProgress();
        }else{
            bean.anim = b.getAnimIndex();
            bean.animDuration = b.getAnimTime() / (float) 10;
            bean.hidden = !b.getIsShow();
            bean.alpha = (int) b.getAlpha();
            bean.delay = (int) b.getDelayTime();
        }
        bean.volume = b.getVolume();
        bean.loop = b.getLoop1();
        bean.lock = b.isLock()?1:0;

        // bindGuiJi is set only for widget, Tx and Zj layers, to 1 when LiveBgModel.contLayerAnim
        // reports the layer id and 0 otherwise. Other layers keep the bean's default value.
        if (b.isGJOrTx()||b.isZj()){
            if (LiveBgModel.contLayerAnim(b.getLayerId())){
                bean.bindGuiJi=1;
            }else{
                bean.bindGuiJi=0;
            }
        }

        //抠图
        bean.cutout = b.cutout;
        // The matting strength and per-channel colour bounds are copied as stored, with no
        // scaling.
        bean.mattingLevel = b.strength;
        bean.mattingGreenMin = b.greenMinColor;
        bean.mattingGreenMax = b.greenMaxColor;
        bean.mattingRedMin = b.redMinColor;
        bean.mattingRedMax = b.redMaxColor;
        bean.mattingBlueMin = b.blueMinColor;
        bean.mattingBlueMax = b.blueMaxColor;
        return bean;
    }


    /**
     * Used for online material: isLocal is always 0 and isSelect always false, and the material's
     * info and vip flag are passed through.
     */
    public static RemoteControlBean materialBeanToRemoteControlBean(MaterialBean b) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.sid = b.getId();
        bean.cid = b.getCId();
        bean.name = b.getName();
        bean.url = b.getUrl();
        bean.preViewUrl = b.getPreview();
        bean.isLocal = 0;
        bean.isSelect = false;
        bean.type = b.getType();
        bean.bundlePath = FileConfig.DIR_LM;
        bean.jsonInfo = b.getInfo();
        bean.vip = b.vip;
        return bean;
    }


    /**
     * Same name but the opposite direction: it turns a controller bean back into a MaterialBean,
     * carrying only ids, name and url.
     */
    public static MaterialBean materialBeanToRemoteControlBean(RemoteControlBean b) {
        MaterialBean bean = new MaterialBean();
        bean.id = b.getsId();
        bean.cid = b.getcId();
        bean.name = b.getName();
        bean.url = b.getUrl();
        bean.isSelect = false;
        return bean;
    }

    /**
     * Unlike most sync methods, each toggle reply is built and sent right away on the calling
     * thread, one per other user.
     */
    public static void syncToggle() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestAllToggle(msg);
        }

    }

    /**
     * Sends every other user the font list with sub-type 17, the value onRequestMsg routes to
     * requestFonts.
     */
    public static void syncFontsData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestFonts(msg,17);
        }
    }

    public static void syncCurManMarkData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestCurManMark(msg,32);
        }
    }

    public static void syncAllManMarkData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestAllManMark(msg,31);
        }
    }

    public static void syncAllPhantoms() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestAllPhantom(msg,  26);
        }
    }

    public static void syncAllColors() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestAllColor(msg,  35);
        }
    }

    public static void syncCurColors() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestCurColor(msg,  36);
        }
    }

    public static void syncSportData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestSports(msg, 18);
        }
    }

    public static void syncCurBgSportData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestCurBgSports(msg, 19);
        }
    }

    public static void syncUsedPhantomData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestUsedPhantom(msg, 27);
        }
    }

    /**
     * isModule picks the module sub-type 28 or the plain sub-type 5, and requestMyGroups filters
     * the groups by that value.
     */
    public static void syncGroupData(boolean isModule) {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestMyGroups(msg, isModule ? 28 : 5);
        }
    }

    /**
     * Each reply reads LiveBgModel's current group id at the moment it is queued.
     */
    public static void syncCurBgsData(boolean isModule) {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestCurBgs(msg, isModule ? 29 : 14);
        }
    }

    /**
     * Lists the backgrounds of the given group rather than the current one, so a controller can be
     * shown a group before it becomes current.
     */
    public static void syncCurBgsData(String selectId, boolean isModule) {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestCurBgs(msg, isModule ? 29 : 14, selectId);
        }
    }

    /**
     * isModule selects sub-type 30 or 15. requestCurAds only echoes the value, so both send the
     * same ad list.
     */
    public static void syncCurAdsData(boolean isModule) {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestCurAds(msg, isModule ? 30 : 15);
        }
    }

    public static void syncAllMusicData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestMusic(msg, 7);
        }
    }

    public static void syncUsedMusicData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestUsedMusic(msg, 8);
        }
    }

    public static void syncUsedAudioData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestUsedAudio(msg, 37);
        }
    }

    public static void syncAllMultiData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestAllMulti(msg, 6);
        }
    }

    /**
     * Pushes the full layer stack, including the synthetic background entry, to each other user as
     * a type 28 message.
     */
    public static void syncAllLayerData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestAllLayer(msg);
        }
    }

    /**
     * Beauty replies are built on the calling thread, and each one writes the pro flag into the
     * model's bean again.
     */
    public static void syncBeautyData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestAllBeauty(msg);
        }
    }

    public static void syncAllZjLayerData() {
    }


    /**
     * Broadcasts one bean as a type 7 message to every other user with an open channel, skipping
     * users without one. The frame is a single zero byte, not an empty array.
     */
    public static void sendGroupMsg(RemoteControlBean bean) {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            Channel channel = NettyChannelControlManager.get(userBean.getAccount());
            LogUtils.i("sendResponseMsg channel : " + channel);
            if (channel == null) continue;
            NettyMessage.ChatMessage.Builder r = NettyMessage.ChatMessage.newBuilder();
            r.setType(7);
            r.setFrom(NettyClientControlHelper.sMyAccount);
            r.setTo(userBean.getAccount());
            r.setContent(JsonUtils.toJson(bean));
            r.setFrame(ByteString.copyFrom(new byte[1]));
            channel.isWritable();
            channel.writeAndFlush(r);
        }
    }


    /**
     * Sends the given string, unchanged, as a type 6 message to every other user with an open
     * channel, with the same one-byte frame as sendGroupMsg.
     */
    public static void sendControlMsg(String bean) {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            Channel channel = NettyChannelControlManager.get(userBean.getAccount());
            LogUtils.i("sendResponseMsg channel : " + channel);
            if (channel == null) continue;
            NettyMessage.ChatMessage.Builder r = NettyMessage.ChatMessage.newBuilder();
            r.setType(6);
            r.setFrom(NettyClientControlHelper.sMyAccount);
            r.setTo(userBean.getAccount());
            r.setContent(bean);
            r.setFrame(ByteString.copyFrom(new byte[1]));
            channel.isWritable();
            channel.writeAndFlush(r);
        }
    }

    /**
     * Pushes the full two-level widget list with sub-type 1 to each other user.
     */
    public static void syncAllWidgetData() {
        LogUtils.i("syncWidgetData : ");
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestAllWidget(msg, 1);
        }
    }

    public static void syncAnimPathsData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestAnimPaths(msg, 13);
        }
    }

    public static void syncGjClassifyData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestAllGJClassify(msg, 10);
        }
    }

    public static void syncMusicClassifyData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestAllMusicClassify(msg, 12);
        }
    }

    /**
     * Pushes the widget and Tx layers currently in use, with sub-type 2.
     */
    public static void syncSelectWidgetData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestUsedWidget(msg, 2);
        }
    }

    /**
     * Pushes the SVGA layers currently in use, with sub-type 23.
     */
    public static void syncSelectSvgaData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestUsedWidget(msg, 23);
        }
    }

    /**
     * The type must be 20 or 22 for requestOtherLayer to pick a category, and anchorId is passed
     * through.
     */
    public static void syncOtherZjData(int type, int anchorId) {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestOtherLayer(msg, type, anchorId);
        }
    }

    public static void syncSelectPreData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestUsedPre(msg, 25);
        }
    }
    /**
     * Pushes the clock layers currently in use, with sub-type 21.
     */
    public static void syncSelectClockData() {
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestUsedWidget(msg, 21);
        }
    }

    public static void syncSelectZjData() {
        LogUtils.i("syncSelectZjData : ");
        List<NettyUserInfo> otherUsers = NettyUserControlManager.getOtherUsers(NettyClientControlHelper.sMyAccount);
        for (NettyUserInfo userBean : otherUsers) {
            NMessage msg = new NMessage();
            msg.setFrom(userBean.getAccount());
            msg.setTo(NettyClientControlHelper.sMyAccount);
            requestUsedZJ(msg, 3);
        }


    }

    /**
     * Copies the listed fields one by one into a new bean, and the string fields share references
     * with the source. Any field added to RemoteControlBean has to be added here too, or copies
     * will carry its default value.
     */
    public static RemoteControlBean copyRemoteControlBean(RemoteControlBean bean) {
        RemoteControlBean b = new RemoteControlBean();
        b.sid = bean.sid;
        b.cid = bean.cid;
        b.isSelect = bean.isSelect;
        b.type = bean.type;
        b.name = bean.name;
        b.preViewUrl = bean.preViewUrl;
        b.url = bean.url;
        b.toggle = bean.toggle;
        b.control = bean.control;
        b.isLocal = bean.isLocal;
        b.isPlay = bean.isPlay;
        b.volume = bean.volume;
        b.cutout = bean.cutout;
        b.duration = bean.duration;
        b.sourceType = bean.sourceType;
        b.bundlePath = bean.bundlePath;
        b.jsonInfo = bean.jsonInfo;
        b.hidden = bean.hidden;
        b.vip = bean.vip;
        b.loop = bean.loop;
        b.isContinue = bean.isContinue;
        b.alpha = bean.alpha;
        b.enterTime = bean.enterTime;
        b.loop1 = bean.loop1;
        return b;
    }

    /**
     * Returns true whenever the control client is logged in, even if the control window has been
     * removed, and otherwise only when a window is registered under the control tag.
     */
    public static boolean isExistFloatWindowControl(){
        return NettyClientControlHelper.isLogin()|| FloatWindowManager.INSTANCE.hasFloatWindow("tag_window_control1");
    }

    /**
     * Field names differ between the two types: animDuration becomes duration, delay becomes
     * enterTime, the layer bean's loop field becomes loop1, and its isLoop() becomes loop.
     */
    public static RemoteControlBean remoteLayerBeanToRemoteControlBean(RemoteLayerBean bean) {
        RemoteControlBean b = new RemoteControlBean();
        b.sid = bean.sid;
        b.cid = bean.cid;
        b.isSelect = bean.isSelect;
        b.type = bean.type;
        b.name = bean.name;
        b.preViewUrl = bean.preViewUrl;
        b.toggle = bean.toggle;
        b.control = bean.control;
        b.volume = bean.volume;
        b.cutout = bean.cutout;
        b.duration = bean.animDuration;
        b.sourceType = bean.sourceType;
        b.jsonInfo = bean.jsonInfo;
        b.hidden = bean.hidden;
        b.loop = bean.isLoop();
        b.alpha = bean.alpha;
        b.enterTime = bean.delay;
        b.loop1 = bean.loop;
        return b;
    }

    public static void syncAnchorTextData() {
    }
}
