/*
 * Keeps the static state for the remote-control link between devices and answers their requests
 * over Netty channels. Incoming messages reach handleMessage through the callback set in
 * registerListener. A sync request is routed by its inner type to a builder that runs on a cached
 * thread pool, turns stored widgets, stickers or background groups into RemoteControlBean lists,
 * and sends them back through replyToSender. A file request is answered with a scaled thumbnail
 * through sendFileBytes. The sync* methods push the same data to every other known user without
 * waiting for a request, and a single floating overlay view and a list of selected ids are also
 * held here as shared state.
 */
package com.elbetra.assistants.ui.control;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.Enity.BackgroundBean;
import com.elbetra.assistants.Enity.ProductBean;
import com.elbetra.assistants.Enity.StickerCustomBean;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.activity.MainActivity;
import com.elbetra.assistants.account.MaterialUtils;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.bean.RemoteControlGetLiveBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.media.MediaUtils;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.PrefsStore;
import com.elbetra.assistants.util.ResourceRepository;
import com.elbetra.assistants.model.event.FinishActivityEvent;
import com.elbetra.assistants.ui.live.cache.LiveCacheLayerHelper;
import com.elbetra.assistants.ui.live.cache.LiveOnSelectedWidgetHelper;
import com.elbetra.assistants.ui.live.widget.SaveWidget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.ByteString;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyMessage;
import com.zenbetix.netty.chat.NettyUtils;
import com.zenbetix.netty.chat.control.NettyChannelManager;
import com.zenbetix.netty.chat.control.NettyClientFacade;
import com.zenbetix.netty.chat.control.NettyUserManager;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.NettyUserInfo;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.zenbetix.netty.chat.model.RemoteControlSync;

import io.netty.channel.Channel;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 远程控制共享状态与消息处理。
 */
public class RemoteControlState {

    public static RemoteControlGetLiveBean.InnerBean currentLiveBean;
    public static final List<RemoteControlBean> cachedBeans = new ArrayList<>();
    public static final List<RemoteControlBean> pendingBeans = new ArrayList<>();
    public static int syncFlagA = 1;
    public static int syncFlagB = 1;
    public static int syncFlagC = 1;
    public static int syncFlagD = 1;
    public static int syncFlagE = 1;
    public static int syncFlagF = 1;
    public static int syncFlagG = 1;
    public static int syncFlagH = 1;
    public static String pendingText;
    public static String pendingTag;

    /**
     * 响应来自其他设备的查询请求
     * {@link RemoteControlState#sendSelectWidgetData(NMessage, int, boolean)}
     *
     * @param first 为 true 时不读取已保存的图层列表
     */
    public static void sendLmSelectWidgetData(NMessage message, int type, boolean first) {
        // The work runs on a pooled background thread, so the method returns at once; an exception
        // is only printed, and no reply goes out for that request.
        ThreadUtils.getCachedPool().execute(() -> {
            try {
                RemoteControlSync response = new RemoteControlSync(type);
                List<RemoteControlBean> beans = new ArrayList<>();
                // Widgets held in memory take precedence. The saved layer list is read only when
                // memory holds none and first is false.
                if (LiveCacheLayerHelper.widgetCount() > 0) {
                    // 只取第一个有效图层
                    for (SaveWidget saveWidget : LiveCacheLayerHelper.widgets) {
                        if (saveWidget != null) {
                            // Passing true makes toLiveBean mark the bean with sourceType 1.
                            RemoteControlBean saveBean = toLiveBean(saveWidget, true);
                            beans.add(saveBean);
                            break;
                        }
                    }
                } else {
                    if (!first) {
                        // Unlike the in-memory branch, a saved entry is skipped when it fails to
                        // parse or has an empty screen id, and the loop stops at the first entry
                        // that passes both checks.
                        List<String> layerList = UserInfo.getLayerList("VIDEO_LAYER_LIST");
                        if (layerList.size() > 0) {
                            // 只取第一个有效图层
                            for (String s : layerList) {
                                SaveWidget saveWidget = JsonUtils.fromJson(s, SaveWidget.class);
                                if (saveWidget != null) {
                                    if (!TextUtils.isEmpty(saveWidget.getScreenId())) {
                                        RemoteControlBean saveBean = toLiveBean(saveWidget, true);
                                        beans.add(saveBean);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // If nothing was found, the reply still goes out with an empty list.
                response.list = beans;
                // The request message is reused for the reply: its content is overwritten with the
                // JSON response, and replyToSender swaps from and to.
                message.setContent(JsonUtils.toJson(response));
                replyToSender(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 响应来自其他设备的查询请求
     *
     * @param type  同步类型，透传回响应
     * @param first 为 true 时不读取已保存的图层列表
     */
    public static void sendSelectWidgetData(NMessage message, int type, boolean first) {
        ThreadUtils.getCachedPool().execute(() -> {
            try {
                RemoteControlSync response = new RemoteControlSync(type);
                List<RemoteControlBean> beans = new ArrayList<>();
                // Every non-null in-memory widget is sent, not only the first. The JSON stored
                // under user_on_line_widget is used only when memory holds none and first is
                // false.
                if (LiveOnSelectedWidgetHelper.widgetCount() > 0) {
                    for (SaveWidget saveWidget : LiveOnSelectedWidgetHelper.widgets) {
                        if (saveWidget != null) {
                            RemoteControlBean saveBean = toLiveBean(saveWidget, false);
                            beans.add(saveBean);
                        }
                    }
                } else {
                    if (!first) {
                        String userOnLineLayerListJson = (String) PrefsStore.getValue("user_on_line_widget", "");
                        // The TypeToken carries the generic element type, so the JSON array can be
                        // parsed as a List of SaveWidget rather than a raw list.
                        Type type2 = new TypeToken<List<SaveWidget>>() {
                        }.getType();
                        List<SaveWidget> widgets = JsonUtils.fromJson(userOnLineLayerListJson, type2);
                        // A failed parse leaves widgets null, and this check then sends an empty
                        // list.
                        if (widgets != null && widgets.size() > 0) {
                            for (SaveWidget saveWidget : widgets) {
                                if (saveWidget != null) {
                                    if (!TextUtils.isEmpty(saveWidget.getScreenId())) {
                                        RemoteControlBean saveBean = toLiveBean(saveWidget, false);
                                        beans.add(saveBean);
                                    }
                                }
                            }
                        }
                    }
                }

                // The selected widget is added whether or not the list above already holds it, and
                // when present it is always the last entry.
                SaveWidget selectedWidget = LiveOnSelectedWidgetHelper.selectedWidget;
                if (selectedWidget != null) {
                    RemoteControlBean saveBean = toLiveBean(selectedWidget, false);
                    beans.add(saveBean);
                }

                response.list = beans;
                message.setContent(JsonUtils.toJson(response));
                replyToSender(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Maps a saved widget to the wire bean. Type is 2 when the widget reports a valid path and 1
     * otherwise, and the same flag makes the preview the path plus .png; for example, a valid path
     * /a/b.mp4 gives type 2 and preview /a/b.mp4.png. The flag sets sourceType to 1 for the
     * first-layer query and 0 for the selected-widget query. isLocal is fixed at 1, and bundlePath
     * is the app directory.
     */
    public static RemoteControlBean toLiveBean(SaveWidget widget, boolean isLmSelect) {
        RemoteControlBean saveBean = new RemoteControlBean();
        saveBean.cid = widget.getChannelId();
        saveBean.url = widget.getPath();
        saveBean.preViewUrl = buildPreviewUrl(widget.getPath(), widget.hasValidPath());
        saveBean.isLocal = 1;
        saveBean.sourceType = isLmSelect ? 1 : 0;
        saveBean.type = widget.hasValidPath() ? 2 : 1;
        saveBean.control = 0;
        saveBean.sid = widget.getScreenId();
        saveBean.name = widget.getName();
        saveBean.bundlePath = MediaUtils.getAppDirPath();
        return saveBean;
    }

    /**
     * Sends the raw string with message type 6 to every known user except this account, each on
     * its own channel. Users without an open channel are skipped.
     */
    public static void broadcastMessage(String message) {
        String self = NettyClientFacade.fromAccount;
        List<NettyUserInfo> users = NettyUserManager.getUsersExcept(self);
        for (NettyUserInfo user : users) {
            Channel channel = NettyChannelManager.getChannel(user.getAccount());
            LogUtil.logInfoWithTag("fangzhi", "sendResponseMsg channel : " + channel);
            if (channel == null) {
                continue;
            }
            NettyMessage.ChatMessage.Builder mBuilder = NettyMessage.ChatMessage.newBuilder();
            mBuilder.setType(6);
            mBuilder.setFrom(self);
            mBuilder.setTo(user.getAccount());
            mBuilder.setContent(message);
            // The frame is filled with one zero byte, since this message has no binary payload.
            mBuilder.setFrame(ByteString.copyFrom(new byte[1]));
            if (channel.isWritable()) {
                channel.writeAndFlush(mBuilder);
            } else {
                channel.writeAndFlush(mBuilder);
            }
        }
    }

    /**
     * Answers a file request on the requester's channel with type 13. The request's JSON is echoed
     * as content, the image bytes go in the frame, and from and to are swapped so the reply
     * returns to the sender. Null bytes or a missing channel end the call after at most a log
     * line.
     */
    private static void sendFileBytes(NMessage message, byte[] bytes) {
        if (bytes == null) {
            Log.e("fangzhi", "requestFile bytes null : ");
            return;
        }
        Channel channel = NettyChannelManager.getChannel(message.getFrom());
        LogUtil.logInfoWithTag("fangzhi", "requestFile channel : " + channel + " , " + bytes.length);
        if (channel == null) {
            return;
        }
        NettyMessage.ChatMessage.Builder mBuilder = NettyMessage.ChatMessage.newBuilder();
        mBuilder.setType(13);
        mBuilder.setFrom(message.getTo());
        mBuilder.setTo(message.getFrom());
        mBuilder.setContent(message.getContent());
        mBuilder.setFrame(ByteString.copyFrom(bytes));
        if (channel.isWritable()) {
            channel.writeAndFlush(mBuilder);
        } else {
            channel.writeAndFlush(mBuilder);
        }
    }

    /**
     * Uses the same fan-out as broadcastMessage, but serializes the bean to JSON and sends it with
     * message type 7.
     */
    public static void broadcastBean(RemoteControlBean bean) {
        String self = NettyClientFacade.fromAccount;
        List<NettyUserInfo> users = NettyUserManager.getUsersExcept(self);
        for (NettyUserInfo user : users) {
            Channel channel = NettyChannelManager.getChannel(user.getAccount());
            LogUtil.logInfoWithTag("fangzhi", "sendResponseMsg channel : " + channel);
            if (channel == null) {
                continue;
            }
            NettyMessage.ChatMessage.Builder mBuilder = NettyMessage.ChatMessage.newBuilder();
            mBuilder.setType(7);
            mBuilder.setFrom(self);
            mBuilder.setTo(user.getAccount());
            mBuilder.setContent(JsonUtils.toJson(bean));
            mBuilder.setFrame(ByteString.copyFrom(new byte[1]));
            if (channel.isWritable()) {
                channel.writeAndFlush(mBuilder);
            } else {
                channel.writeAndFlush(mBuilder);
            }
        }
    }

    /**
     * Sends the message back to its sender. From and to are swapped, type 11 is set, and content
     * and frame are copied as they stand, so callers set the content before calling. The reply is
     * dropped when the sender has no channel.
     */
    public static void replyToSender(NMessage nMessage) {
        Channel channel = NettyChannelManager.getChannel(nMessage.getFrom());
        if (channel == null) {
            return;
        }
        NettyMessage.ChatMessage.Builder mBuilder = NettyMessage.ChatMessage.newBuilder();
        mBuilder.setType(11);
        mBuilder.setFrom(nMessage.getTo());
        mBuilder.setTo(nMessage.getFrom());
        mBuilder.setContent(nMessage.getContent());
        mBuilder.setFrame(ByteString.copyFrom(nMessage.getFrame()));
        if (channel.isWritable()) {
            channel.writeAndFlush(mBuilder);
        } else {
            channel.writeAndFlush(mBuilder);
        }
    }

    /**
     * Holds at most one overlay view. createOverlay sets it, removeOverlay clears it, and
     * isOverlayShowing reports whether it is non-null.
     */
    @SuppressLint("StaticFieldLeak")
    private static FloatWindowControl overlayView;

    /**
     * Does nothing when no overlay exists.
     */
    public static void showOverlayText(String text) {
        if (isOverlayShowing()) {
            overlayView.showToastMessage(text);
        }
    }

    /**
     * Converts a custom sticker to the wire bean, with the sticker id as sid and the product id as
     * cid. sourceType is 0 when MaterialUtils counts that cid as a default type and 1 otherwise.
     * Type is 2 for video and 1 for images.
     */
    private static RemoteControlBean toStickerBean(StickerCustomBean remarkProduct) {
        RemoteControlBean item = new RemoteControlBean();
        item.sid = String.valueOf(remarkProduct.getId());
        item.cid = remarkProduct.getProductId();
        item.name = remarkProduct.getRemarkName();
        item.url = remarkProduct.getPath();
        item.preViewUrl = buildPreviewUrl(remarkProduct.getPath(), remarkProduct.isVideo());
        item.isLocal = 1;
        item.isSelect = false;
        item.sourceType = !MaterialUtils.isDefaultType(item.cid) ? 1 : 0;
        item.type = remarkProduct.isVideo() ? 2 : 1;
        item.control = 0;
        item.bundlePath = MediaUtils.getAppDirPath();
        return item;
    }

    /**
     * Pushes background data to every other user without a request. Each message is built as if
     * that user had sent it to this account, so replyToSender, which swaps the two, addresses it
     * to the user.
     */
    public static void syncBackgroundWidgetData() {
        List<NettyUserInfo> users = NettyUserManager.getUsersExcept(NettyClientFacade.fromAccount);
        for (NettyUserInfo user : users) {
            NMessage message = new NMessage();
            message.setFrom(user.getAccount());
            message.setTo(NettyClientFacade.fromAccount);
            // Sync type 5 matches the background case in handleMessage, so pushed and requested
            // replies have the same shape.
            syncBackgroundData(message, 5);
        }
    }

    /**
     * The flag is passed on as first, so true skips the saved layer list. Type 4 matches the
     * first-layer case in handleMessage.
     */
    public static void syncLmSelectWidgetData(boolean include) {
        Log.e("fangzhi", "syncLmSelectWidgetData : ");
        List<NettyUserInfo> users = NettyUserManager.getUsersExcept(NettyClientFacade.fromAccount);
        for (NettyUserInfo user : users) {
            NMessage message = new NMessage();
            message.setFrom(user.getAccount());
            message.setTo(NettyClientFacade.fromAccount);
            sendLmSelectWidgetData(message, 4, include);
        }
    }

    /**
     * Uses the same push pattern with type 2; true again skips the stored widget JSON when memory
     * holds no widgets.
     */
    public static void syncSelectWidgetData(boolean include) {
        Log.e("fangzhi", "syncSelectWidgetData : ");
        List<NettyUserInfo> users = NettyUserManager.getUsersExcept(NettyClientFacade.fromAccount);
        for (NettyUserInfo user : users) {
            NMessage message = new NMessage();
            message.setFrom(user.getAccount());
            message.setTo(NettyClientFacade.fromAccount);
            sendSelectWidgetData(message, 2, include);
        }
    }

    /**
     * Pushes the full sticker list with sync type 1 to every other user.
     */
    public static void syncStickerWidgetData() {
        Log.e("fangzhi", "syncWidgetData : ");
        List<NettyUserInfo> users = NettyUserManager.getUsersExcept(NettyClientFacade.fromAccount);
        for (NettyUserInfo user : users) {
            NMessage message = new NMessage();
            message.setFrom(user.getAccount());
            message.setTo(NettyClientFacade.fromAccount);
            syncStickerData(message, 1);
        }
    }

    public static void doNothing() {
    }

    /**
     * Vibrates for 50 milliseconds when the system vibrator service is present; any failure is
     * printed and ignored.
     */
    @SuppressLint("MissingPermission")
    public static void vibrate() {
        try {
            Vibrator vibrator = (Vibrator) MyApp.getAppContext().getSystemService(MyApp.getAppContext().VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores a new view built on the application context. The reference it replaces is not
     * removed from the window here.
     */
    public static void createOverlay() {
        overlayView = new FloatWindowControl(MyApp.getAppContext());
    }

    /** 返回首页并关闭当前远程页。 */
    public static void finishAndReturnToMain() {
        MainActivity.start(MyApp.getAppContext());
        EventBus.getDefault().post(new FinishActivityEvent());
    }

    /**
     * Removes the overlay from the window and disconnects it before dropping the reference. With
     * clear set, it also logs this device out of the Netty client using its local IP.
     */
    public static void removeOverlay(boolean clear) {
        if (overlayView != null) {
            WindowManager wm = (WindowManager) MyApp.getAppContext().getSystemService(MyApp.getAppContext().WINDOW_SERVICE);
            // WindowManager.removeView requires the view to be attached to this window manager at
            // this point.
            wm.removeView(overlayView);

            overlayView.disconnect();
        }
        // The reference is reset even when no overlay existed, so isOverlayShowing returns false
        // afterwards.
        overlayView = null;
        if (clear) {
            NettyClientFacade.logout(NettyUtils.getLocalIp(MyApp.getAppContext()));
        }
    }

    /**
     * Ids chosen on this device. As an ArrayList, it keeps insertion order and allows duplicates.
     */
    public static final List<String> selectedIds = new ArrayList<>();

    public static void addSelected(String id) {
        // Adding the same id twice stores it twice, and selectedCount counts both entries.
        selectedIds.add(id);
    }

    public static void removeSelected(String id) {
        // Removes only the first matching entry; an id that is not present leaves the list
        // unchanged.
        selectedIds.remove(id);
    }

    public static void clearSelected() {
        selectedIds.clear();
    }

    public static int selectedCount() {
        return selectedIds.size();
    }

    public static boolean isSelected(String id) {
        return selectedIds.contains(id);
    }

    /**
     * Builds the top-level bean for a background group with sourceType 2, using the group id as
     * sid and the numeric id as cid. toggle is 1 for a user group product and 0 otherwise.
     * syncBackgroundData later overwrites url and preview when the group has backgrounds.
     */
    public static RemoteControlBean toGroupBean(BackgroundBean groupBean) {
        RemoteControlBean item = new RemoteControlBean();
        item.sid = groupBean.getGroupId();
        item.cid = String.valueOf(groupBean.getId());
        item.name = groupBean.getGroupName();
        item.url = groupBean.getPath();
        item.preViewUrl = buildPreviewUrl(groupBean.getPath(), groupBean.isVideo());
        item.type = groupBean.isVideo() ? 2 : 1;
        item.isLocal = 1;
        item.sourceType = 2;
        item.control = 0;
        item.toggle = groupBean.isUserGroupProduct() ? 1 : 0;
        item.bundlePath = MediaUtils.getAppDirPath();
        return item;
    }

    /**
     * Builds a background bean inside a group with sourceType 3. Its group id is stored as cid,
     * which links it to the group bean whose sid holds the same id.
     */
    public static RemoteControlBean toBackgroundBean(BackgroundBean backgroundBean) {
        RemoteControlBean item = new RemoteControlBean();
        item.sid = backgroundBean.getBackgroundId();
        item.cid = backgroundBean.getGroupId();
        item.name = backgroundBean.getRemarkName();
        item.url = backgroundBean.getPath();
        item.preViewUrl = buildPreviewUrl(backgroundBean.getPath(), backgroundBean.isVideo());
        item.type = backgroundBean.isVideo() ? 2 : 1;
        item.isLocal = 1;
        item.sourceType = 3;
        item.control = 0;
        item.toggle = backgroundBean.isUserGroupProduct() ? 1 : 0;
        item.bundlePath = MediaUtils.getAppDirPath();
        return item;
    }

    /**
     * Builds a product bean with sourceType 4 and toggle fixed at 0; cid holds the product's
     * background id.
     */
    public static RemoteControlBean toProductBean(ProductBean productBean) {
        RemoteControlBean item = new RemoteControlBean();
        item.sid = productBean.getProductId();
        item.cid = productBean.getBackgroundId();
        item.name = productBean.getRemarkName();
        item.url = productBean.getPath();
        item.preViewUrl = buildPreviewUrl(productBean.getPath(), productBean.isVideo());
        item.type = productBean.isVideo() ? 2 : 1;
        item.isLocal = 1;
        item.sourceType = 4;
        item.control = 0;
        item.toggle = 0;
        item.bundlePath = MediaUtils.getAppDirPath();
        return item;
    }

    /**
     * Copies each of the listed fields. bgImageList and bgAdList are not copied, so the copy keeps
     * whatever values a new RemoteControlBean starts with.
     */
    public static RemoteControlBean copyBean(RemoteControlBean remarkProduct) {
        RemoteControlBean item = new RemoteControlBean();
        item.sid = remarkProduct.sid;
        item.cid = remarkProduct.cid;
        item.isSelect = remarkProduct.isSelect;
        item.type = remarkProduct.type;
        item.name = remarkProduct.name;
        item.preViewUrl = remarkProduct.preViewUrl;
        item.url = remarkProduct.url;
        item.toggle = remarkProduct.toggle;
        item.control = remarkProduct.control;
        item.isLocal = remarkProduct.isLocal;
        item.sourceType = remarkProduct.sourceType;
        item.bundlePath = remarkProduct.bundlePath;
        return item;
    }

    /**
     * A video's preview is its path with .png appended, so /x/clip.mp4 becomes /x/clip.mp4.png;
     * other files use their own path. The mp4 check also applies the suffix when the caller passes
     * false.
     */
    public static String buildPreviewUrl(String url, boolean video) {
        if (video || MediaUtils.isMp4File(url)) {
            return url + ".png";
        }
        return url;
    }

    public static boolean isOverlayShowing() {
        return overlayView != null;
    }

    /**
     * Maps an online material. Unlike the other converters, isLocal is 0, the preview comes from
     * the material itself, and type is taken as given. sourceType, control and toggle are left
     * unset.
     */
    public static RemoteControlBean toMaterialBean(MaterialBean remarkProduct) {
        RemoteControlBean item = new RemoteControlBean();
        item.sid = remarkProduct.getId();
        item.cid = remarkProduct.getCId();
        item.name = remarkProduct.getName();
        item.url = remarkProduct.getUrl();
        item.preViewUrl = remarkProduct.getPreview();
        item.isLocal = 0;
        item.isSelect = false;
        item.type = remarkProduct.getType();
        item.bundlePath = MediaUtils.getAppDirPath();
        return item;
    }

    /**
     * Serves as the entry point for incoming messages. Message types other than 12 and 10 are
     * ignored, as are sync requests whose content does not parse or whose inner type is not 1, 2,
     * 4 or 5.
     */
    public static void handleMessage(NMessage data) {
        if (data == null) {
            return;
        }
        // 12：文件请求，10：同步请求
        if (data.getType() == 12) {
            handleFileRequest(data);
        } else if (data.getType() == 10) {
            // The content of a sync request is a RemoteControlSync whose type chooses the data
            // set, and the same message object is reused to carry the reply.
            RemoteControlSync response = JsonUtils.fromJson(data.getContent(), RemoteControlSync.class);
            if (response == null) {
                return;
            }
            switch (response.type) {
                case 1:
                    syncStickerData(data, response.type);
                    break;
                case 2:
                    // Passing false here lets the stored lists be read when memory holds no
                    // widgets.
                    sendSelectWidgetData(data, response.type, false);
                    break;
                case 4:
                    sendLmSelectWidgetData(data, response.type, false);
                    break;
                case 5: {
                    syncBackgroundData(data, response.type);
                    break;
                }
            }
        }
    }

    /**
     * Builds a three-level tree. Each group bean gets its backgrounds in bgImageList, each
     * background gets its products in bgAdList, and products looked up by the group id go in the
     * group's own bgAdList. Nothing is sent when the group list is null or empty, so an empty
     * store gets no reply at all.
     */
    public static void syncBackgroundData(NMessage data, int type) {
        ThreadUtils.getCachedPool().execute(() -> {
            List<BackgroundBean> backGroupList = ResourceRepository.getInstance().getGroupedBackgrounds();
            if (backGroupList != null && backGroupList.size() > 0) {
                RemoteControlSync response = new RemoteControlSync(type);
                List<RemoteControlBean> beans = new ArrayList<>();
                for (int i = 0; i < backGroupList.size(); i++) {
                    BackgroundBean backGroupBean = backGroupList.get(i);
                    RemoteControlBean group = toGroupBean(backGroupBean);
                    List<BackgroundBean> backgroundList = ResourceRepository.getInstance().getBackgroundsByGroup(backGroupBean.getGroupId());
                    List<RemoteControlBean> backList = new ArrayList<>();
                    if (backgroundList != null && backgroundList.size() > 0) {
                        // When the group has at least one background, its url and preview both
                        // become the first background's path, replacing the values from
                        // toGroupBean; the preview gets no .png suffix here.
                        group.url = backgroundList.get(0).getPath();
                        group.preViewUrl = backgroundList.get(0).getPath();
                        for (BackgroundBean backgroundBean : backgroundList) {
                            RemoteControlBean background = toBackgroundBean(backgroundBean);
                            List<ProductBean> productList = ResourceRepository.getInstance().getProductsByBackgroundId(backgroundBean.getBackgroundId());
                            List<RemoteControlBean> productBeans = new ArrayList<>();
                            for (ProductBean productBean : productList) {
                                RemoteControlBean product = toProductBean(productBean);
                                productBeans.add(product);
                            }
                            background.bgAdList = productBeans;
                            backList.add(background);
                        }
                    }
                    // The group id is passed where a background id is expected, so products stored
                    // under the group's id are attached to the group itself.
                    List<ProductBean> productList = ResourceRepository.getInstance().getProductsByBackgroundId(backGroupBean.getGroupId());
                    List<RemoteControlBean> productBeans = new ArrayList<>();
                    for (ProductBean productBean : productList) {
                        RemoteControlBean product = toProductBean(productBean);
                        productBeans.add(product);
                    }
                    // The group holds its backgrounds and its direct products in separate lists,
                    // and the backgrounds list stays empty when the group has none.
                    group.bgImageList = backList;
                    group.bgAdList = productBeans;
                    beans.add(group);
                }
                response.list = beans;
                data.setContent(JsonUtils.toJson(response));
                replyToSender(data);
            }
        });
    }

    /**
     * Replies with every stored sticker. An empty but non-null list still sends a reply with an
     * empty list, while a null list sends nothing.
     */
    public static void syncStickerData(NMessage data, int type) {
        ThreadUtils.getCachedPool().execute(() -> {
            List<StickerCustomBean> stickers = ResourceRepository.getInstance().getAllStickers();
            if (stickers != null) {
                RemoteControlSync response = new RemoteControlSync(type);
                List<RemoteControlBean> beans = new ArrayList<>();
                for (StickerCustomBean stickerBean : stickers) {
                    RemoteControlBean sticker = toStickerBean(stickerBean);
                    beans.add(sticker);
                }
                response.list = beans;
                data.setContent(JsonUtils.toJson(response));
                replyToSender(data);
            }
        });
    }

    /**
     * Answers a file request with a thumbnail, not the file itself; the request content is parsed
     * as a bean whose url is the path. A local video gets a frame from MediaUtils using the values
     * shown, and an image is decoded by ImageUtils within a 120 by 200 bound. When the path does
     * not exist locally, Glide fetches it as a file, and it is decoded the same way.
     */
    private static void handleFileRequest(NMessage data) {
        ThreadUtils.getCachedPool().execute(() -> {
            RemoteControlBean bean = JsonUtils.fromJson(data.getContent(), RemoteControlBean.class);
            if (bean == null) {
                return;
            }
            String filePath = bean.getUrl();
            File file = new File(filePath);

            LogUtil.logErrorWithTag("fangzhi", "requestFile : " + bean);
            if (file.exists()) {
                // A file is treated as video when the bean says so or when MediaUtils recognizes
                // the path as mp4.
                if (bean.isVideo() || MediaUtils.isMp4File(filePath)) {
                    Bitmap bitmap = MediaUtils.getVideoBitmap(filePath, 1000000L, 120, 200);
                    if (bitmap != null) {
                        LogUtil.logInfoWithTag("fangzhi", "requestFile isVideo() ： " + bean.sourceType + " , bitmap :  " + bitmap.getByteCount());
                        byte[] bitmapBytes = MediaUtils.bitmapToBytes(bitmap);
                        sendFileBytes(data, bitmapBytes);
                        try {
                            // The bitmap is recycled only after its bytes have been produced and
                            // sent, because the reply needs only the bytes.
                            bitmap.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.e("fangzhi", "requestFile isVideo() ： " + bean.sourceType + " , bitmap == null:  ");
                    }
                } else {
                    Bitmap bit = ImageUtils.getBitmap(file, 120, 200);
                    if (bit != null) {
                        byte[] bitmapBytes = MediaUtils.bitmapToBytes(bit);
                        sendFileBytes(data, bitmapBytes);
                        try {
                            bit.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.e("fangzhi", "requestFile image ： " + bean.sourceType + " , bitmap == null:  ");
                    }
                }
            } else {
                try {
                    // 本地不存在时先通过 Glide 下载文件
                    RequestBuilder<File> requestBuilder = Glide.with(MyApp.getAppContext()).asFile();
                    requestBuilder.load(filePath);
                    // submit().get() blocks this pool thread until Glide delivers the file, and a
                    // load failure lands in the catch below.
                    Bitmap bit = ImageUtils.getBitmap(requestBuilder.submit().get(), 120, 200);
                    if (bit != null) {
                        byte[] bitmapBytes = MediaUtils.bitmapToBytes(bit);
                        sendFileBytes(data, bitmapBytes);
                        try {
                            bit.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.e("fangzhi", "requestFile : " + bean.sourceType + " , bitmap == null:  ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("fangzhi", "requestFile err : " + e.getMessage());

                }
            }
        });
    }

    /**
     * This call is needed before handleMessage receives anything. Only the third callback
     * argument, the message, is used.
     */
    public static void registerListener() {
        //添加消息监听事件
        NettyClientFacade.setLoadCallback((st, ms, m) -> handleMessage(m));
    }
}
