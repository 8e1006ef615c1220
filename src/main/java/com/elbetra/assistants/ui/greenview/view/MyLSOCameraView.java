/*
 * Drives a live camera compositor view that holds one camera layer and up to one sticker video
 * layer in stickerLayer. It can also hold a bitmap overlay, a multi-camera surface layer fed by an
 * H264Decoder, and a protect layer whose rectangle limits the camera's green matting. Remote
 * commands enter through handleRemoteLayer and handleLocalLayer, which resolve or download a file
 * and then call handleControl or addOverlayLayer. Sticker adds run addVideoLayer's checks, build a
 * SaveWidget and hand it to addLayerFromInfo, which adds the layer asynchronously. onDestroy
 * writes the camera geometry to PrefsStore and the cached sticker widget to VIDEO_LAYER_LIST, and
 * moveCameraLast and restoreLastLayer read them back.
 */
package com.elbetra.assistants.ui.greenview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.Enity.StickerCustomBean;
import com.elbetra.assistants.activity.ElbeTraActivity;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.ui.control.RemoteControlState;
import com.elbetra.assistants.ui.greenview.LayerEditView;
import com.elbetra.assistants.ui.live.cache.LiveCacheLayerHelper;
import com.elbetra.assistants.ui.live.cache.LiveOnSelectedWidgetHelper;
import com.elbetra.assistants.ui.live.multi.H264Decoder;
import com.elbetra.assistants.ui.live.widget.SaveWidget;
import com.elbetra.assistants.util.AppSettings;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.PrefsStore;
import com.elbetra.assistants.util.ResourceRepository;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.media.MediaUtils;
import com.faceunity.fulivedemo.utils.ToastUtil;
import com.lansosdk.box.ILayerInterface;
import com.ObdeTix.box.IVideoController;
import com.lansosdk.box.LSOCamLayer;
import com.ObdeTix.box.LSOGreenMattingType;
import com.lansosdk.box.LSORect;
import com.lansosdk.box.LSOScaleType;
import com.lansosdk.box.OnAddPathListener;
import com.lansosdk.videoeditor.LSOCameraLive;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.zenbetix.netty.chat.model.VideoMsgBean;
import com.maning.updatelibrary.http.AbsFileProgressCallback;
import com.maning.updatelibrary.http.DownloadFileUtils;
import com.lormevo.android.util.AppUtil;
import com.dramerix.elbetra.assistant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyLSOCameraView extends LSOCameraLive {
    /**
     * Paths of sticker layers that are added or still loading. addLayerFromInfo records a path
     * before the async add starts, failure callbacks and removeStickerLayer drop it again, and
     * addVideoLayer refuses a path that is still present.
     */
    private final List<String> layerTags = new ArrayList<>();
    /**
     * 背景视频音量
     */
    private float bgVideoVolume = 1;
    /**
     * Set by bindLayerTouchView and null until then, so the protect-layer and camera-layer
     * handoffs to it are skipped before binding.
     */
    private LayerEditView layerTouchView;
    /**
     * setBackground compares the incoming path with this and returns early on a match. It is
     * assigned once the background call has been issued.
     */
    private String backgroundPath;//设置背景地址，相同不重新设置
    /**
     * Kept current by the getCameraLayer override, which stores the superclass's layer on every
     * call.
     */
    private LSOCamLayer cameraLayer;
    /**
     * Replaced by each successful add callback and set to null by removeStickerLayer, so at most
     * one sticker is tracked at a time.
     */
    private LSOCamLayer stickerLayer;//第一层的贴纸
    /**
     * Snapshot of AppSettings.isGuaJianGreenEnabled, taken on each sticker add callback and in
     * restoreLastLayer.
     */
    private boolean greenMatting;
    /**
     * Gate read by nudgeCamera, moveCameraLast and scaleLayers. It starts true and is changed only
     * through setIsApplying.
     */
    private boolean applying = true;
    /**
     * Bitmap layer created by addOverlayLayer; removeOverlayLayer takes it out of the compositor.
     */
    private LSOCamLayer overlayLayer;
    /**
     * Created by addMultiLayer to decode into multiLayer's surface; feedMultiFrame passes incoming
     * bytes to it.
     */
    private H264Decoder decoder;
    /**
     * Surface layer added by addMultiLayer at the size given in the VideoMsgBean.
     */
    private LSOCamLayer multiLayer;
    /**
     * Bitmap layer whose on-screen rectangle, taken relative to the camera layer, is passed to
     * setGreenMattingProtectRect by updateProtectRect.
     */
    private LSOCamLayer protectLayer;

    /**
     * Used for toasts and for the loading dialog shown while remote files download.
     */
    private ElbeTraActivity activity;

    /**
     * One twentieth of the screen width, read once at construction; a 1080 px wide screen gives 54
     * px per nudge.
     */
    private final int moveStep;
    /**
     * Screen centre, also read once; a 1080x1920 screen gives (540, 960), where addVideoLayer
     * places each new sticker.
     */
    private final Point centerPoint;

    /**
     * Two-argument constructor used for XML inflation; it delegates with a defStyleAttr of 0.
     */
    public MyLSOCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLSOCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be a ElbeTraActivity, or construction fails with a
        // ClassCastException.
        this.activity = (ElbeTraActivity) context;
        // 每次移动的像素
        this.moveStep = ScreenUtils.getScreenWidth() / 20;
        this.centerPoint = new Point(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2);
    }

    /**
     * Multiplies both scale dimensions by the same factor so the aspect ratio holds; 500x300
     * becomes 550x330 when bigger and 450x270 when smaller, and repeated calls compound. A null
     * layer is ignored.
     */
    private void scaleLayer(LSOCamLayer layer, boolean bigger) {
        if (layer == null) return;

        float p = bigger ? 1.1f : 0.9f;
        float sw = layer.getScaleWidth();
        float sh = layer.getScaleHeight();
        layer.setScaledValue(sw * p, sh * p);
    }

    /**
     * Maps a remote control code to a sticker action. path is the resolved local file for
     * non-local beans. When cid is "87", only codes 1 (add) and 2 (remove) act; otherwise codes 1
     * to 13 are handled and any other code is ignored.
     */
    private void handleControl(RemoteControlBean remoteControlBean, String path) {
        boolean local = "87".equals(remoteControlBean.cid);
        if (!local) {
            switch (remoteControlBean.control) {
                case 1:
                    // Local beans are looked up by product id and URL, and the stored sticker's
                    // own path is used instead of the path argument.
                    if (remoteControlBean.isLocal()) {
                        StickerCustomBean stickerCustomBean = ResourceRepository.getInstance().findStickerByProductAndPath(remoteControlBean.getcId(), remoteControlBean.getUrl());
                        if (stickerCustomBean != null) {
                            MaterialBean m = stickerToMaterial(stickerCustomBean);
                            addVideoLayer(m);//添加视频或图片贴纸
                        } else {
                            ToastUtils.showToast(activity, "未匹配到本地资源");
                        }
                    } else {
                        // The bean's url is overwritten with the resolved file so that
                        // remoteToMaterial copies it into localPath.
                        remoteControlBean.url = path;
                        MaterialBean m = remoteToMaterial(remoteControlBean);
                        addVideoLayer(m);
                    }
                    break;
                // Codes 4 and 5 grow or shrink the current sticker by ten percent through
                // scaleLayer.
                case 4:
                    scaleLayer(stickerLayer, true);
                    break;
                case 5:
                    scaleLayer(stickerLayer, false);
                    break;
                // Code 3 restores the sticker's default layout and code 2 removes it.
                case 3:
                    resetLayer(stickerLayer);
                    break;
                case 2:
                    removeStickerLayer(stickerLayer);
                    break;
                // Codes 8 and 9 shift y by minus or plus moveStep, 6 and 7 shift x the same way,
                // and 10 to 13 shift both axes for diagonal moves; all are no-ops when no sticker
                // exists.
                case 8:
                    moveLayer(stickerLayer, 0, -moveStep);
                    break;
                case 9:
                    moveLayer(stickerLayer, 0, moveStep);
                    break;
                case 6:
                    moveLayer(stickerLayer, -moveStep, 0);
                    break;
                case 7:
                    moveLayer(stickerLayer, moveStep, 0);
                    break;
                case 10:
                    moveLayer(stickerLayer, -moveStep, -moveStep);
                    break;
                case 11:
                    moveLayer(stickerLayer, moveStep, -moveStep);
                    break;
                case 12:
                    moveLayer(stickerLayer, -moveStep, moveStep);
                    break;
                case 13:
                    moveLayer(stickerLayer, moveStep, moveStep);
                    break;
            }
        } else {
            // With cid "87", only codes 1 and 2 are handled; scaling and moving codes fall through
            // and do nothing.
            switch (remoteControlBean.control) {
                case 1:
                    if (remoteControlBean.isLocal()) {
                        StickerCustomBean stickerCustomBean = ResourceRepository.getInstance().findStickerByProductAndPath(remoteControlBean.getcId(), remoteControlBean.getUrl());
                        if (stickerCustomBean != null) {
                            MaterialBean m = stickerToMaterial(stickerCustomBean);
                            addVideoLayer(m);//添加视频或图片贴纸
                        } else {
                            ToastUtils.showToast(activity, "未匹配到本地资源");
                        }
                    } else {
                        remoteControlBean.url = path;
                        MaterialBean m = remoteToMaterial(remoteControlBean);
                        addVideoLayer(m);
                    }
                    break;
                case 2:
                    removeStickerLayer(stickerLayer);
                    break;
            }
        }
    }

    /**
     * Builds a MaterialBean with type 2 for video and 1 otherwise, the same convention as
     * stickerToMaterial. localPath comes from the URL that handleControl has already replaced with
     * the local path.
     */
    private MaterialBean remoteToMaterial(RemoteControlBean remoteControlBean) {
        MaterialBean materialBean = new MaterialBean();
        materialBean.id = remoteControlBean.getsId();
        materialBean.cid = remoteControlBean.getcId();
        materialBean.localPath = remoteControlBean.getUrl();
        materialBean.name = remoteControlBean.getName();
        materialBean.setType(remoteControlBean.isVideo() ? 2 : 1);
        return materialBean;
    }

    /**
     * 重置保护区域
     */
    private void resetProtectLayer() {
        // Clears the SDK protect rectangle, turns off the saved setting and blanks the saved layer
        // JSON, then detaches the layer from this view and the touch view. Removing it from the
        // compositor is left to removeLayerIfMatch.
        cancelGreenMattingProtectRect();
        AppSettings.setProtectEnabled(false);
        AppSettings.setProtectLayer("");

        protectLayer = null;
        if (layerTouchView != null) layerTouchView.setProtectLayer(null);
    }

    /**
     * Result callback for setBackGroundPath: a toast on failure and a log line either way.
     */
    private void logBackgroundResult(boolean success) {
        if (!success) ToastUtils.showToast(activity, "bridatix sdk error");
        Log.e("fangzhi", "setBackGroundPath add : " + success);
    }

    /**
     * Adds the offsets to the layer's current position; with moveStep 54, a call with (54, -54)
     * moves a layer at (540, 960) to (594, 906).
     */
    private void moveLayer(LSOCamLayer layer, int xOff, int yOff) {
        if (layer != null) {
            layer.setPosition(
                    layer.getPositionX() + xOff,
                    layer.getPositionY() + yOff
            );
        }
    }

    /**
     * Removes the layer from the compositor, drops its tag from layerTags, removes the first
     * cached widget and clears stickerLayer. The first two steps sit in separate try blocks so a
     * failure in one does not stop the ones after it.
     */
    private void removeStickerLayer(LSOCamLayer layer) {
        if (layer == null) return;
        try {
            removeLayer(layer, result -> Log.e("fangzhi", "removeLayer : " + result));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The tag is the widget path set in the add callbacks, so this removes one matching
            // entry from layerTags.
            layerTags.remove(layer.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
        clearFirstLayerCache(layer);
        stickerLayer = null;
    }

    /**
     * Restores the layer's default layout through the SDK; null is ignored.
     */
    private void resetLayer(LSOCamLayer layer) {
        if (layer != null) layer.resetLayout();
    }

    /**
     * 如果有缓存信息，删除第一个
     */
    private void clearFirstLayerCache(ILayerInterface iLayer) {
        // Acts on the widget at index 0 of the cache and removes it by unique id; an empty cache
        // is left untouched.
        if (LiveCacheLayerHelper.widgetCount() > 0) {
            SaveWidget widget = LiveCacheLayerHelper.widgets.get(0);
            if (widget != null)
                LiveCacheLayerHelper.removeWidget(widget.getUniqueId());
        }
    }

    /**
     * 将贴纸转化成material，全部赋值给材料
     */
    private MaterialBean stickerToMaterial(StickerCustomBean stickerCustomBean) {
        // The numeric sticker id is converted to a String, and type is 2 for video and 1
        // otherwise.
        MaterialBean materialBean = new MaterialBean();
        materialBean.id = String.valueOf(stickerCustomBean.getId());
        materialBean.cid = stickerCustomBean.getProductId();
        materialBean.localPath = stickerCustomBean.getPath();
        materialBean.name = stickerCustomBean.getRemarkName();
        materialBean.setType(stickerCustomBean.isVideo() ? 2 : 1);
        return materialBean;
    }

    /**
     * Converts the protect layer's view rectangle into fractions of the camera layer's rectangle.
     * Example: camera x=100, width=800 and protect x=300, width=200 give left 0.25 and right 0.5.
     * Only left and top are raised to 0 and only right and bottom are lowered to 1, so protect
     * x=50 gives left -0.0625, sent as 0.
     */
    private void updateProtectRect(ILayerInterface iLayer) {
        if (cameraLayer == null || iLayer == null) return;
        //图层相对于视图的矩形
        LSORect protectRect = iLayer.getCurrentRectInView();
        LSORect cameraRect = cameraLayer.getCurrentRectInView();
        //保护区域相对于镜头的矩形
        float left = (protectRect.x - cameraRect.x) / cameraRect.width;
        float right = (protectRect.x - cameraRect.x + protectRect.width) / cameraRect.width;
        float top = (protectRect.y - cameraRect.y) / cameraRect.height;
        float bottom = (protectRect.y - cameraRect.y + protectRect.height) / cameraRect.height;
        setGreenMattingProtectRect(
                left < 0 ? 0 : left,
                right > 1 ? 1 : right,
                top < 0 ? 0 : top,
                bottom > 1 ? 1 : bottom
        );
    }

    /**
     * Adds a sticker for cid "87" entries. A non-video callback result shows a toast and untracks
     * the path. Unlike the other branch of addLayerFromInfo, the widget's position, size and
     * rotation are not applied and the widget is not added to LiveCacheLayerHelper.
     */
    private void addImageLayer(SaveWidget widget) {
        String localPath = widget.path;
        addGreenFileAsync(localPath, false, new OnAddPathListener() {
            @Override
            public void onSuccess(Object result, boolean isVideo) {
                if (!isVideo) {
                    ToastUtil.showToast(getContext(), "资源加载失败");
                    layerTags.remove(widget.getPath());
                    return;
                }
                if (result instanceof LSOCamLayer) {
                    stickerLayer = (LSOCamLayer) result;
                    stickerLayer.setTouchEnable(false);
                    // The sticker is muted unless the volume toggle is on, in which case the
                    // stored fraction is used.
                    float aFloat = 0.0f;
                    boolean stickerVolumeToggle = AppSettings.getStickerVolumeToggle();
                    if (stickerVolumeToggle)
                        aFloat = AppSettings.getStickerVolumeFraction();//音量大小
                    stickerLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);//缩放类型
                    stickerLayer.setAudioVolume(aFloat);//音量设置
                    stickerLayer.setTag(widget.getPath());//资源地址
                    greenMatting = AppSettings.isGuaJianGreenEnabled();
                    if (greenMatting) {
                        stickerLayer.setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);//开启绿幕抠图
                    } else {
                        stickerLayer.cancelGreenMatting();//关闭绿幕抠图
                    }

                }
            }

            @Override
            public void onPercent(int percent) {

            }
        });
    }

    /**
     * Records the path before the async add so that addVideoLayer sees it as pending. cid "87"
     * goes to addImageLayer. Otherwise a video result gets the widget's saved geometry, touch
     * enabled, the channel id as user object, the matting setting and a cache entry, and any other
     * result untracks the path.
     */
    private void addLayerFromInfo(SaveWidget widget) {
        try {
            layerTags.add(widget.getPath());
            if ("87".equals(widget.getCid())) {
                addImageLayer(widget);
                return;
            }
            addGreenFileAsync(widget.path, false, new OnAddPathListener() {
                @Override
                public void onSuccess(Object result, boolean isVideo) {
                    if (isVideo) {
                        if (result instanceof LSOCamLayer) {
                            stickerLayer = (LSOCamLayer) result;
                            stickerLayer.setTouchEnable(true);//添加触摸事件
                            float aFloat = 0.0f;
                            boolean stickerVolumeToggle = AppSettings.getStickerVolumeToggle();
                            if (stickerVolumeToggle)
                                aFloat = AppSettings.getStickerVolumeFraction();//音量设置
                            stickerLayer.setAudioVolume(aFloat);
                            stickerLayer.setPosition(widget.x, widget.y);
                            stickerLayer.setTag(widget.getPath());
                            // The channel id rides along as the layer's user object.
                            stickerLayer.setUserObject(widget.getChannelId());
                            stickerLayer.setScaledValue(widget.width, widget.height);
                            stickerLayer.setRotation(widget.rotation);

                            greenMatting = AppSettings.isGuaJianGreenEnabled();
                            if (greenMatting) {//是否要绿幕抠图
                                stickerLayer.setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
                            } else {
                                stickerLayer.cancelGreenMatting();
                            }

                            //添加缓存
                            LiveCacheLayerHelper.addWidget(widget);
                        }
                    } else {
                        layerTags.remove(widget.getPath());
                    }
                }

                @Override
                public void onPercent(int percent) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频控制，如果要开始就开始，要暂停就暂停
     */
    public void setVideoPlaying(boolean play) {
        // Acts on the background MediaPlayer; start is skipped when it is already playing, and a
        // null player is ignored.
        MediaPlayer mp = getMediaPlayer();
        if (mp == null) return;
        if (play) {
            if (mp.isPlaying()) return;
            mp.start();
        } else {
            mp.pause();
        }
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        // Shows a tip first, then asks the SDK to switch cameras.
        AppUtil.showTips(getContext(), "摄像头切换中...");
        changeCamera();
    }

    /**
     * 设置摄像机的属性
     */
    public void setCameraRect(float x, float y, float sw, float sh, float rotation) {
        // Scale is applied before position. Exceptions from the layer are logged and swallowed, so
        // a failure after the scale step leaves the new scale in place.
        if (cameraLayer != null) {
            try {
                cameraLayer.setScaledValue(sw, sh);
                cameraLayer.setPosition(x, y);
            } catch (Exception e) {
                LogUtil.logInfo("BS_" + e.toString());
            }

        }
    }

    /**
     * 将视频资源添加上去
     */
    public void addVideoLayer(MaterialBean material) {
        // Checks in order: not already selected, the file exists, it is MP4, its metadata is
        // readable and it runs under two minutes. It then removes the previous sticker, refuses
        // paths still in layerTags, and builds a screen-wide SaveWidget for addLayerFromInfo.
        String path = material.getLocalPath();
        String cid = material.getCId();

        // 检查选中视频是否已在预览中
        if (LiveOnSelectedWidgetHelper.hasWidget(material.getKey())) {
            // 已添加
            Log.e("fangzhi", "addVideoLayer 资源已添加");
            return;
        }
        try {
            LogUtil.logInfoWithTag("fangzhi", "checkVideo addVideoLayer path." + path);
            // A missing file and a non-MP4 file each stop here with their own toast.
            if (!FileUtils.isFileExists(path)) {
                ToastUtils.showToast(activity, "资源选择错误");
                return;
            }
            if (!MediaUtils.isMp4File(path)) {
                ToastUtils.showToast(activity, "当前资源不支持");
                return;
            }
            // If setDataSource throws, the retriever is released before returning so it is not
            // leaked.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
            } catch (RuntimeException e) {
                LogUtil.logError("addVideoLayer setDataSource err ." + e.getMessage());
                retriever.release();
                return;
            }
            String rotationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String widthString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Released straight after the four reads, before any parsing can throw.
            retriever.release();


            // A missing metadata key yields null, and Integer.parseInt then throws
            // NumberFormatException, which the outer catch logs; no layer is added.
            int rotation = Integer.parseInt(rotationString);
            int vWidth = Integer.parseInt(widthString);
            int vHeight = Integer.parseInt(heightString);
            // The limit is 120000 ms: a 119999 ms clip passes and one of exactly 120000 ms is
            // refused.
            int durationMs = Integer.parseInt(duration);
            // 超过2分不刷贴纸
            if (durationMs >= 2 * 60 * 1000) {
                ToastUtils.showToast(activity, "视频太长，暂不支持");
                return;
            }
            // 先移除上一次贴纸
            removeStickerLayer(stickerLayer);
            // 已添加
            if (layerTags.contains(path)) {
                // Reached when the path is still tracked after the previous sticker was removed,
                // for example an add of the same path whose async callback has not yet set
                // stickerLayer.
                Log.e("fangzhi", "addVideoLayer 资源已添加");
                return;
            }
            Log.e("fangzhi", "time : " + durationMs);

            // For 90 and 270 degree rotation, width and height are swapped to the displayed
            // orientation, so a 1920x1080 clip rotated 90 is treated as 1080x1920.
            if (rotation == 90 || rotation == 270) {
                vWidth = Integer.parseInt(heightString);
                vHeight = Integer.parseInt(widthString);
            }
            float w = ScreenUtils.getScreenWidth();
            // Height follows from fitting the clip to the screen width: 1080 px screen and
            // 1920x1080 video give 1080 / 1920 * 1080 = 607.5, truncated to 607.
            int h = (int) (w / vWidth * vHeight);
            LogUtil.logInfoWithTag("fangzhi", "addVideoLayer lsoCamLayer : " + vWidth + "," + h);
            if (vWidth > 0 && h > 0) {
                // The widget starts centred on the screen, as wide as the screen, with rotation 0.
                SaveWidget saveWidget = new SaveWidget(centerPoint.x, centerPoint.y, w, h, 0.0f, path, cid, material.getId(), material.getName());
                addLayerFromInfo(saveWidget);//添加贴图
            } else {
                ToastUtil.showToast(getContext(), "资源加载失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logInfo("addVideoLayer lsoCamLayer." + e.getMessage());
        }
    }

    /**
     * 清理贴纸资源
     */
    public void clearStickerLayer() {
        // Removes whichever sticker is current; nothing happens when there is none.
        removeStickerLayer(stickerLayer);
    }

    /**
     * 播放或暂停背景视频
     */
    public void toggleVideoPlay() {
        // Flips the background player between playing and paused; a null player is ignored.
        MediaPlayer mp = getMediaPlayer();
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
            } else {
                mp.start();
            }
        }
    }

    /**
     * 恢复上次保存的贴纸图层
     */
    public void restoreLastLayer() {
        // Reads the first entry of the list onDestroy saved, parses it as a SaveWidget and re-adds
        // it. An empty list, a null parse or an empty screenId adds nothing, and parse errors are
        // swallowed.
        greenMatting = AppSettings.isGuaJianGreenEnabled();
        List<String> layerListVideo = UserInfo.getLayerList("VIDEO_LAYER_LIST");
        if (layerListVideo.size() >= 1) {
            try {
                String jsonStr = layerListVideo.get(0);
                SaveWidget saveWidget = GsonUtils.fromJson(jsonStr, SaveWidget.class);
                if (saveWidget == null || TextUtils.isEmpty(saveWidget.screenId)) {
                    return;
                }
                addLayerFromInfo(saveWidget);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 配置融合编辑画面
     */
    public void bindLayerTouchView(LayerEditView layerTouchView, LayerEditView.SwipeListener swipeListener) {
        // Wires the touch view to this view, installs the listener and adds it as a child. Call it
        // before bindCameraLayer, because bindCameraLayer hands the camera layer over only when
        // layerTouchView is already set.
        this.layerTouchView = layerTouchView;
        layerTouchView.setTouchPlayer(this);//直接赋值控制类
        layerTouchView.setDisableSelectLine(false);
        layerTouchView.setOnLayerTouchListener(new LayerEditView.LayerTouchListener() {
            @Override
            public void onLayerDeleted(ILayerInterface iLayerInterface) {
                LogUtil.logInfo("BS_lsoLayerTouchView.onLayerDeleted." + iLayerInterface);
                LiveCacheLayerHelper.notifyUi = true;
                // Computed before removeLayerIfMatch runs, because that call nulls protectLayer
                // through resetProtectLayer, after which the comparison would always be false.
                boolean isProtect = iLayerInterface.equals(protectLayer);
                removeLayerIfMatch(iLayerInterface);
                // Deleting the protect layer leaves the sticker cache alone; other deletions also
                // drop the first cached widget.
                if (!isProtect) clearFirstLayerCache(iLayerInterface);//清除缓存
            }

            @Override
            public void onLayerMove(ILayerInterface iLayerInterface, float xDiff, float yDiff) {
                LogUtil.logInfo("BS_lsoLayerTouchView.onLayerMove");
                // Moving the protect layer sends its new relative rectangle to the matting.
                if (iLayerInterface.equals(protectLayer))
                    updateProtectRect(iLayerInterface);//更新保护区域
            }

            @Override
            public void onLayerScaleRotate(ILayerInterface iLayerInterface, float xDiff, float yDiff, float scale) {
                if (iLayerInterface.equals(protectLayer))
                    updateProtectRect(iLayerInterface);
                // When the camera layer is scaled, the protect layer is rescaled by the camera's
                // factor; a camera with original width 720 scaled to 1080 gives 1.5, so a 200 px
                // original protect becomes 300x300. Both sides come from the original width.
                if (iLayerInterface.equals(cameraLayer)) {
                    float cameraScale = cameraLayer.getScaleWidth() /
                            cameraLayer.getOriginalWidth();
                    if (protectLayer != null) {
                        protectLayer.setScaledValue(protectLayer.getOriginalWidth() * cameraScale,
                                protectLayer.getOriginalWidth() * cameraScale);
                    }
                }

            }

            @Override
            public void onLayerSelected(ILayerInterface iLayerInterface) {
                LogUtil.logInfo("BS_lsoLayerTouchView.onLayerSelected");
            }

            @Override
            public void onLayerTouchUp() {
                LogUtil.logInfo("BS_lsoLayerTouchView.onLayerTouchUp");
            }

            @Override
            public void onDoubleTap() {
                // A double tap toggles the background player the same way toggleVideoPlay does.
                MediaPlayer mp = getMediaPlayer();
                if (mp != null) {
                    if (mp.isPlaying()) {
                        mp.pause();
                    } else {
                        mp.start();
                    }
                }
            }

            @Override
            public void onTouchOutSide() {
                LogUtil.logInfo("BS_lsoLayerTouchView.onTouchOutSide");
            }

            @Override
            public void onSwipe(int direction) {
                // Swipes are forwarded only when a listener was supplied.
                if (swipeListener != null) {
                    swipeListener.onSwipe(direction);
                }
            }
        });
        // 添加图层触摸视图
        addView(layerTouchView);

    }

    /**
     * 绑定镜头图层
     */
    public void bindCameraLayer() {
        // Goes through the getCameraLayer override, which also stores the field. When the layer
        // exists it is configured and handed to the touch view if one is bound.
        cameraLayer = getCameraLayer();
        if (cameraLayer != null) {
            cameraLayer.setAfterDoGreenMatting(true);
            if (layerTouchView != null) {
                layerTouchView.setCameraLayer(cameraLayer);
            }
        }
    }

    /**
     * 单个镜头移动
     *
     * @param direction 1-8
     */
    public void nudgeCamera(int direction) {
        // Directions 1 and 2 shift y by minus or plus moveStep, 3 and 4 shift x, and 5 to 8 shift
        // both; with moveStep 54, direction 6 gives y -54 and x +54. Other values, and every call
        // while applying is false, do nothing.
        if (!applying) return;
        switch (direction) {
            case 1:
                moveCameraY(-moveStep);
                break;
            case 2:
                moveCameraY(moveStep);
                break;
            case 3:
                moveCameraX(-moveStep);
                break;
            case 4:
                moveCameraX(moveStep);
                break;
            case 5:
                moveCameraY(-moveStep);
                moveCameraX(-moveStep);
                break;
            case 6:
                moveCameraY(-moveStep);
                moveCameraX(moveStep);
                break;
            case 7:
                moveCameraY(moveStep);
                moveCameraX(-moveStep);
                break;
            case 8:
                moveCameraY(moveStep);
                moveCameraX(moveStep);
                break;
        }
    }

    /**
     * Restores the camera layer's default layout, the same as resetCameraLayer.
     */
    public void resetCameraLayout() {
        if (cameraLayer != null) {
            cameraLayer.resetLayout();
        }
    }

    public void moveCameraLast() {
        // Restores the geometry onDestroy saved. Missing keys default to 0, so a zero width or
        // height means nothing was saved and the layout is reset. Any exception while reading also
        // resets, and rotation is passed as 0.
        if (!applying) return;

        try {
            float x = (float) PrefsStore.getValue("camera_view_x", 0f);
            float y = (float) PrefsStore.getValue("camera_view_y", 0f);
            float sw = (float) PrefsStore.getValue("camera_view_width", 0f);
            float sh = (float) PrefsStore.getValue("camera_view_height", 0f);
            LogUtil.logInfoWithTag("fangzhi", "moveCameraLast " + x + " , " + y + " , " + sw + " , " + sh);
            if (sw == 0 || sh == 0)
                resetCameraLayer();
            else setCameraRect(x, y, sw, sh, 0);


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("fangzhi", "moveCameraLast err " + e.getMessage());
            resetCameraLayer();
        }
    }

    /**
     * Shifts only x, keeping the current y; no-op without a camera layer.
     */
    public void moveCameraX(float dx) {
        if (cameraLayer == null) return;
        float cy = cameraLayer.getPositionY();
        float cx = cameraLayer.getPositionX();
        cameraLayer.setPosition(cx + dx, cy);
    }

    /**
     * Shifts only y, keeping the current x; no-op without a camera layer.
     */
    public void moveCameraY(float dy) {
        if (cameraLayer == null) return;
        float cy = cameraLayer.getPositionY();
        float cx = cameraLayer.getPositionX();
        cameraLayer.setPosition(cx, cy + dy);
    }

    /**
     * 添加多机位，在onAddMulti时调用
     */
    public void addMultiLayer(VideoMsgBean bean, boolean isGuaJian) {
        // Visibility is set before validation: isGuaJian true passes 0, which hides the camera
        // layer, and false passes 1, which shows it, even when bean is null. The previous multi
        // layer is then removed and a new surface layer is configured before the decoder is
        // attached to its surface.
        setGreenSmooth(isGuaJian ? 0.0f : 1f);
        if (bean == null) return;
        if (bean.width <= 0 || bean.height <= 0) {
            ToastUtils.showToast(activity, "多机位数据异常");
            return;
        }
        //移除上次的图层
        removeMultiLayer(false);
        // The field is assigned before the setMulti calls below because each of them does nothing
        // while multiLayer is null.
        multiLayer = addSurfaceLayer(bean.width, bean.height, true, 0);
        if (multiLayer == null || multiLayer.getSurface() == null) {
            ToastUtils.showToast(activity, "添加多机位画面失败");
            return;
        }
        multiLayer.setTouchEnable(false);

        setMultiCutout(bean.isCutout());//抠图设置

        setMultiScaleType(bean.isFull());//缩放类型

        setMultiRotation(bean);//设置多机位旋转

        // Created last, with the bean's input rotation, size and frame rate, so frames fed
        // afterwards go to the configured surface.
        decoder = new H264Decoder(multiLayer.getSurface(), bean.inRotation, bean.width, bean.height, bean.frameRate);
        LogUtil.logInfoWithTag("fangzhi", "onAddMulti hardwareDecoder : " + decoder);

    }

    /**
     * 解码帧
     */
    public void feedMultiFrame(byte[] pcm) {
        // Bytes are dropped while no decoder has been created.
        if (decoder != null) decoder.decodeFrame(pcm);
    }

    /**
     * 移除多机位图层
     */
    public void removeMultiLayer(boolean isGuaJian) {
        // Releases the decoder, removes the layer and clears the field. Only isGuaJian true makes
        // the camera layer visible again, matching the hiding done in addMultiLayer.
        if (decoder != null) decoder.release();//删除解码器
        //删除多机位的图层
        if (multiLayer != null) {
            removeLayer(multiLayer, null);
        }
        multiLayer = null;
        if (isGuaJian) {
            setGreenSmooth(1.0f);
        }
    }

    /**
     * 设置贴纸播放或暂停
     */
    public void setStickerPlaying(boolean play) {
        // Controls the sticker's own video through its controller; exceptions from start or pause
        // are swallowed.
        if (stickerLayer != null) {
            IVideoController c = stickerLayer.getVideoController();
            try {
                if (play) {
                    c.start();
                } else {
                    c.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清除保存的图层
     */
    public void clearAllLayers() {
        // Removes the current sticker and overwrites each of the five saved layer lists with an
        // empty string.
        removeStickerLayer(stickerLayer);
        UserInfo.saveLayerList("GIF_LAYER_LIST_BASE", "");
        UserInfo.saveLayerList("VIDEO_LAYER_LIST", "");
        UserInfo.saveLayerList("VIDEO_REMOTE_LAYER_LIST", "");
        UserInfo.saveLayerList("IMG_LAYER_LIST", "");
        UserInfo.saveLayerList("IMG_REMOTE_LAYER_LIST", "");

    }

    /**
     * Flags the cache UI for a refresh, then removes the current sticker; the bean argument is not
     * read.
     */
    public void removeStickerAndMark(MaterialBean bean) {
        LiveCacheLayerHelper.notifyUi = true;
        removeStickerLayer(stickerLayer);
    }


    /**
     * Shared removal path for touch deletion, setGreenCamera(false) and setProtectedRect(false);
     * null is ignored.
     */
    public void removeLayerIfMatch(ILayerInterface iLayer) {
        if (iLayer == null) {
            return;
        }
        // The protect layer is reset and removed directly. Any other LSOCamLayer is removed
        // through removeStickerLayer.
        if (iLayer.equals(protectLayer)) {
            resetProtectLayer();//关闭绿幕保护区域
            // The argument is used here because resetProtectLayer has just set protectLayer to
            // null.
            if (iLayer instanceof LSOCamLayer) removeLayer((LSOCamLayer) iLayer, null);
            return;
        }
        if (iLayer instanceof LSOCamLayer) {
            //进行图层移除
            removeStickerLayer((LSOCamLayer) iLayer);
        }
    }

    /**
     * 移除覆层
     */
    public void removeOverlayLayer() {
        // Takes the overlay out of the compositor and clears the selection helper; nothing happens
        // when no overlay was added.
        if (overlayLayer != null) {
            removeLayer(overlayLayer, null);
            LiveOnSelectedWidgetHelper.clearSelection();
        }
    }

    /**
     * 重置镜头
     */
    public void resetCameraLayer() {
        // Restores the camera layer's default layout through the SDK.
        if (cameraLayer != null) {
            cameraLayer.resetLayout();
        }
    }

    @Override
    public LSOCamLayer getCameraLayer() {
        // Every call refreshes cameraLayer, so code that calls this, such as setMirrorRound, also
        // updates the field.
        cameraLayer = super.getCameraLayer();
        return cameraLayer;
    }

    /**
     * 缩放
     */
    public void scaleLayers(int direction) {
        // Direction 2 grows and 1 shrinks by ten percent, and the protect layer is scaled by the
        // same factor so it keeps its size relative to the camera. Other directions, a missing
        // camera layer and applying false do nothing.
        if (!applying) return;
        if (cameraLayer == null) return;
        //缩放
        float sw = cameraLayer.getScaleWidth();
        float sh = cameraLayer.getScaleHeight();
        switch (direction) {
            case 2:
                if (cameraLayer != null) {
                    cameraLayer.setScaledValue(sw * 1.1f, sh * 1.1f);
                }
                if (protectLayer != null) {
                    float psw = protectLayer.getScaleWidth();
                    float psh = protectLayer.getScaleHeight();
                    protectLayer.setScaledValue(psw * 1.1f, psh * 1.1f);
                }
                break;
            case 1:
                if (cameraLayer != null) {
                    cameraLayer.setScaledValue(sw * 0.9f, sh * 0.9f);
                }
                if (protectLayer != null) {
                    float psw = protectLayer.getScaleWidth();
                    float psh = protectLayer.getScaleHeight();
                    protectLayer.setScaledValue(psw * 0.9f, psh * 0.9f);
                }
                break;
        }
    }

    /**
     * 设置背景图像
     *
     * @param isVideo 视频背景
     * @param path    背景地址
     */
    public void setBackground(boolean isVideo, String path) {
        // A null or missing path stops the background player and toasts, leaving backgroundPath
        // unchanged. A path equal to the last one set returns early, so repeating a call costs
        // nothing.
        if (path == null || !FileUtils.isFileExists(path)) {
            LogUtil.logInfo("setBackGroundPath path  == null:");
            stopMediaPlayer();
            ToastUtils.showToast(activity, "背景数据不存在");
            return;
        }
        if (path.equals(backgroundPath)) {
            LogUtil.logInfo("setBackGroundPath path == 上次设置path");
            return;
        }
        if (isVideo) {//视频背景
            LogUtil.logInfo("setBackGroundPath BS__video_bg_path:" + path);
            Log.e("fangzhi", "setBackGroundPath videoVolumeMute :  , " + bgVideoVolume);
            // Video backgrounds play at the stored bgVideoVolume, and the result goes to
            // logBackgroundResult.
            setBackGroundPath(path, bgVideoVolume, this::logBackgroundResult);
        } else {
            LogUtil.logInfo("setBackGroundPath BS__image_bg_path:" + path);
            setBackGroundBitmapPath(path);
        }
        // Recorded for the equality check at the top of this method.
        backgroundPath = path;
    }

    /**
     * 停止绑定的媒体播放器
     */
    public void stopMediaPlayer() {
        // Stops the background player; a null player is ignored.
        MediaPlayer mediaPlayer = getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }


    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        // Saves the camera geometry that moveCameraLast reads, mutes and releases the player, and
        // releases the decoder. It then persists the sticker and protect layer and removes the
        // overlay and all child views.
        super.onDestroy();
        if (cameraLayer != null) {
            PrefsStore.putValue("camera_view_x", cameraLayer.getPositionX());
            PrefsStore.putValue("camera_view_y", cameraLayer.getPositionY());
            PrefsStore.putValue("camera_view_width", cameraLayer.getScaleWidth());
            PrefsStore.putValue("camera_view_height", cameraLayer.getScaleHeight());
        }
        // Also stores 0 in bgVideoVolume, besides setting the player's volume.
        this.setBgVideoVolume(0f);
        if (getMediaPlayer() != null)
            getMediaPlayer().release();
        if (decoder != null)
            decoder.release();
        try {

            // 只保存一个贴纸
            String videoList = "";

            // Persisting needs both a cache entry and a live sticker. The cached widget is
            // overwritten with the sticker's current position, scale and rotation and saved as a
            // one-element JSON list.
            if (LiveCacheLayerHelper.widgetCount() > 0 && stickerLayer != null) {
                SaveWidget widget = LiveCacheLayerHelper.widgets.get(0);
                List<String> list = new ArrayList<>();
                widget.x = stickerLayer.getPositionX();
                widget.y = stickerLayer.getPositionY();
                widget.width = stickerLayer.getScaleWidth();
                widget.height = stickerLayer.getScaleHeight();
                widget.rotation = stickerLayer.getRotation();
                list.add(GsonUtils.toJson(widget));
                videoList = GsonUtils.toJson(list);
            }
            // Saved even when empty, which replaces any earlier saved sticker, so restoreLastLayer
            // finds nothing next time.
            UserInfo.saveLayerList("VIDEO_LAYER_LIST", videoList);


            //移除贴纸
            removeStickerLayer(stickerLayer);

            if (protectLayer != null) {
                // Layer width and height are stored, and setProtectedRect reads them back as the
                // scaled size when the protect layer is next enabled.
                AppSettings.setProtectLayer(GsonUtils.toJson(new SaveWidget(protectLayer.getPositionX(),
                        protectLayer.getPositionY(), protectLayer.getLayerWidth(), protectLayer.getLayerHeight(),
                        protectLayer.getRotation(), protectLayer.getTag(), "")));
            }
            LogUtil.logInfo("ObdeTix.onDestroy.1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        removeOverlayLayer();//移除覆层
        removeAllViews();//移除所有子视图
    }

    /**
     * 设置视频背景的播放音量
     */
    public void setBgVideoVolume(float volume) {
        // Stored so that a later video background starts at this volume; when a player exists it
        // is applied to both channels at once.
        bgVideoVolume = volume;
        MediaPlayer mp = getMediaPlayer();
        if (mp != null) {
            mp.setVolume(volume, volume);
        }
    }

    /**
     * 绿幕镜头转化
     */
    public void setGreenCamera(boolean enabled) {
        // Cutout state 3 selects blue, 2 red and anything else green, and the stored strength is
        // applied. The protect rect is re-sent, which is a no-op without a protect layer.
        // Disabling cancels matting and removes the protect layer; the setting is saved only when
        // a camera layer exists.
        if (cameraLayer != null) {
            if (enabled) {
                int state = AppSettings.getCutoutState();
                if (state == 3) {
                    cameraLayer.setGreenMattingType(LSOGreenMattingType.BLUE_MATTING);
                } else if (state == 2) {
                    cameraLayer.setGreenMattingType(LSOGreenMattingType.RED_MATTING);
                } else {
                    cameraLayer.setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
                }
                int strength = AppSettings.getStrength();
                setGreenStrength(strength);

                updateProtectRect(protectLayer);
            } else {
                cameraLayer.cancelGreenMatting();
                //移除保护区域
                removeLayerIfMatch(protectLayer);
            }
            AppSettings.setCutoutEnabled(enabled);
        }
    }

    /**
     * 贴纸是否绿幕抠图
     */
    public void setGreenGuaJian(boolean guaJian) {
        // Turns green matting on or off for the current sticker; no-op without one.
        if (stickerLayer == null) return;
        if (guaJian) {
            stickerLayer.setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
        } else {
            stickerLayer.cancelGreenMatting();
        }
    }

    /**
     * Only exactly 1.0f shows the camera layer; any other value, such as 0.5f, hides it.
     */
    public void setGreenSmooth(float smooth) {
        if (cameraLayer != null) {
            // 0 可见，4 不可见
            cameraLayer.setVisibility(smooth == 1.0f ? 0 : 4);
        }
    }

    /**
     * 设置绿幕强度
     */
    public void setGreenStrength(int value) {
        // Logs the value and passes it unchanged to the camera layer's matting level.
        if (cameraLayer != null) {
            Log.e("fangzhi", "绿幕强度 : " + value);
            cameraLayer.setGreenMattingLevel(value);
        }
    }

    /**
     * 设置是否允许移动和缩放镜头
     */
    public void setIsApplying(boolean smooth) {
        // Enables or disables camera nudging, scaling and restoring of the last position.
        applying = smooth;
    }

    /**
     * 绿色镜头直接设置抠图范围
     */
    public void setMinThresholdValue(int value) {
        // Maps 0 to 100 linearly into the SDK's threshold range for the current matting type; with
        // a range of 0.2 to 0.6, a value of 50 gives 0.5 * 0.4 + 0.2 = 0.4. Values outside 0 to
        // 100 are not clamped, and with no matting type nothing is set.
        if (cameraLayer == null) return;
        float percent = value / 100.0f;
        if (cameraLayer.getMattingType() == LSOGreenMattingType.GREEN_MATTING) {
            float min, max;
            min = (float) cameraLayer.getMattingGreenMinThresholdRange().getLower();
            max = (float) cameraLayer.getMattingGreenMinThresholdRange().getUpper();
            cameraLayer.setMattingGreenMinThreshold((max - min) * percent + min);
        } else if (cameraLayer.getMattingType() == LSOGreenMattingType.RED_MATTING) {
            float min, max;
            min = (float) cameraLayer.getMattingRedMinThresholdRange().getLower();
            max = (float) cameraLayer.getMattingRedMinThresholdRange().getUpper();
            cameraLayer.setMattingRedMinThreshold((max - min) * percent + min);
        } else if (cameraLayer.getMattingType() == LSOGreenMattingType.BLUE_MATTING) {
            float min, max;
            min = (float) cameraLayer.getMattingBlueMinThresholdRange().getLower();
            max = (float) cameraLayer.getMattingBlueMinThresholdRange().getUpper();
            cameraLayer.setMattingBlueMinThreshold((max - min) * percent + min);
        }
    }

    /**
     * 镜子翻转
     */
    public void setMirror(boolean enable) {
        // Mirrors the camera layer when enable is true; no-op without a camera layer.
        if (cameraLayer != null) {
            cameraLayer.setLayerMirror(enable, false);
        }
    }

    /**
     * 设置圆角
     */
    public void setMirrorRound(boolean round) {
        // Enabling decodes the mask resource on each call and hands it over with the recycle flag
        // set; disabling cancels the mask.
        if (round) {
            Bitmap maskBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.white_corners);
            if (getCameraLayer() != null) {
                getCameraLayer().setMaskBitmapWithRecycle(maskBitmap, true);
            }
        } else {
            if (getCameraLayer() != null) {
                getCameraLayer().cancelMaskBitmap();
            }
        }

    }

    /**
     * 设置多机位抠图类型
     */
    public void setMultiCutout(boolean isCutout) {
        // Uses the same cutout-state mapping as setGreenCamera: 3 blue, 2 red, anything else
        // green.
        if (multiLayer != null) {
            if (isCutout) {
                int state = AppSettings.getCutoutState();
                if (state == 3) {
                    multiLayer.setGreenMattingType(LSOGreenMattingType.BLUE_MATTING);
                } else if (state == 2) {
                    multiLayer.setGreenMattingType(LSOGreenMattingType.RED_MATTING);
                } else {
                    multiLayer.setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
                }
            } else {
                multiLayer.cancelGreenMatting();
            }
        }
    }

    /**
     * Both branches apply outRotation; only non-screen-recording feeds get a mirror, and a front
     * camera inverts the isMirror flag, so a front camera with isMirror false is mirrored.
     */
    public void setMultiRotation(VideoMsgBean bean) {
        if (multiLayer != null) {
            if (bean.isRecordScreen()) {//是否录屏
                multiLayer.setRotation(bean.outRotation);
            } else {
                multiLayer.setRotation(bean.outRotation);//多机位旋转类型
                multiLayer.setMirrorX(bean.isFrontCamera() ? !bean.isMirror() : bean.isMirror());
            }

            LogUtil.logInfoWithTag("fangzhi", "onUpdateMulti : " + bean.toString());
        }
    }

    /**
     * 设置多机位缩放类型
     */
    public void setMultiScaleType(boolean isFullScreen) {
        // Full screen selects crop-fill; otherwise the video scale type is used.
        if (multiLayer != null) {
            multiLayer.setScaleType(isFullScreen ? LSOScaleType.CROP_FILL_COMPOSITION : LSOScaleType.VIDEO_SCALE_TYPE);
        }
    }

    /**
     * Enabling adds a new bitmap layer, restores the saved geometry, sends the relative rect to
     * the matting and registers the layer with the touch view. If addBitmapLayer returns null,
     * nothing else happens. Disabling removes the layer through removeLayerIfMatch.
     */
    public void setProtectedRect(boolean enabled) {
        if (enabled) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.protect_layer);
            protectLayer = addBitmapLayer(bm);
            if (protectLayer == null) {
                return;
            }

            try {
                String saveStr = AppSettings.getProtectLayer();
                // Restores the last saved protect size and position. Any failure falls back to a
                // square with both sides set to SizeUtils.dp2px(180.0f).
                SaveWidget saveWidget = GsonUtils.fromJson(saveStr, SaveWidget.class);
                protectLayer.setScaledValue(saveWidget.width, saveWidget.height);
                protectLayer.setPosition(saveWidget.x, saveWidget.y);
            } catch (Exception e) {
                e.printStackTrace();
                // At a density of 3, dp2px(180.0f) gives 540, so the fallback is a 540x540 px
                // square.
                int w = SizeUtils.dp2px(180.0f);
                protectLayer.setScaledValue(w, w);
            }
            updateProtectRect(protectLayer);//设置不被抠掉的区域
            if (layerTouchView != null) {
                layerTouchView.setProtectLayer(protectLayer);
            }
        } else {
            removeLayerIfMatch(protectLayer);
        }
    }

    /**
     * 设置声音
     */
    public void setStickerVolume(float volume) {
        // Sets the current sticker's volume; exceptions are swallowed and no sticker means no
        // effect.
        try {
            if (stickerLayer != null) {
                stickerLayer.setAudioVolume(volume);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加素材
     */
    public void addMaterial(MaterialBean m) {
        // A null material is ignored; only MP4 paths are forwarded to addVideoLayer, and
        // everything else shows a toast.
        if (m == null) {
            return;
        }
        LiveCacheLayerHelper.notifyUi = true;
        String path = m.getLocalPath();
        if (MediaUtils.isMp4File(path)) {
            LogUtil.logInfoWithTag("fangzhi", " addData path." + m.getKey());
            addVideoLayer(m);
        } else {
            ToastUtils.showToast(activity, "当前资源格式不支持");
        }
    }

    public void addOverlay(MaterialBean material) {
        // Flags the selection UI for a refresh, converts the material with
        // RemoteControlState.toMaterialBean and adds it as the overlay.
        LiveOnSelectedWidgetHelper.notifyUi = true;
        RemoteControlBean remoteControlBean = RemoteControlState.toMaterialBean(material);
        addOverlayLayer(remoteControlBean, material.getLocalPath());
    }


    /**
     * The overlay goes one slot above the camera layer in the overlay list; a camera layer at
     * index 2 puts it at 3. Without a camera layer in the list the base is 1 when a multi layer
     * exists and 0 otherwise, giving position 2 or 1.
     */
    public void addOverlayLayer(RemoteControlBean remoteControlBean, String path) {
        if (!FileUtils.isFileExists(path)) {
            ToastUtils.showToast(activity, "资源添加失败");
            return;
        }
        int pos;
        List<LSOCamLayer> layers = getOverLayerList();
        if (layers == null) {
            ToastUtils.showToast(activity, "资源添加失败");
            return;
        }
        int index = layers.indexOf(cameraLayer);
        Log.e("fangzhi", "index : " + index);
        if (index >= 0) {//覆层放置在相机层之上
            pos = index;
        } else {
            //没有找到相机层时，有多机位层则放在其上层
            pos = multiLayer != null ? 1 : 0;
        }
        //移除之前的覆层，再添加进新覆层
        removeOverlayLayer();
        overlayLayer = addBitmapLayer(path);
        if (overlayLayer != null) {
            overlayLayer.setTouchEnable(false);
            overlayLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
            setLayerPosition(overlayLayer, pos + 1);
            LiveOnSelectedWidgetHelper.selectWidget(remoteControlBean, path);
        } else {
            ToastUtils.showToast(activity, "资源添加失败");
        }
    }

    /**
     * Turns off cache UI notification for remote-driven changes. Local beans go straight to
     * handleControl, while remote MP4 URLs are served from the app dir when cached or downloaded
     * first. Download failure or cancel only dismisses the loading dialog.
     */
    public void handleRemoteLayer(RemoteControlBean bean) {
        LiveCacheLayerHelper.notifyUi = false;
        if (bean.isLocal()) {
            handleControl(bean, bean.getUrl());
        } else {
            if (MediaUtils.isMp4File(bean.getUrl())) {
                String url = bean.getUrl();
                // The name keeps its leading slash, so a URL ending in "/b.mp4" maps to b.mp4
                // inside the app dir, and URLs sharing a file name share one local file.
                String substring = url.substring(url.lastIndexOf("/"));
                File dir = MediaUtils.getAppDir();
                File file = new File(dir, substring);
                if (file.exists()) {
                    handleControl(bean, file.getPath());
                } else {
                    DownloadFileUtils.with().downloadPath(file.getPath())
                            .url(url)
                            .execute(new AbsFileProgressCallback() {
                                @Override
                                public void onStart() {
                                    if (activity != null)
                                        activity.showLoading("");
                                }

                                @Override
                                public void onProgress(long total, long max, boolean isDone) {
                                    // total is multiplied as a long before dividing; 5000000 of
                                    // 20000000 bytes gives 25.
                                    int percent = (int) (total * 100L / max);
                                    if (activity != null) {
                                        activity.updateLoadingMessage("进度" + percent + "%");
                                    }
                                }

                                @Override
                                public void onSuccess(String path) {
                                    if (activity != null)
                                        activity.dismissLoading();
                                    // Uses the planned local file rather than the callback's path
                                    // argument.
                                    handleControl(bean, file.getPath());
                                }

                                @Override
                                public void onFailed(String msg) {
                                    if (activity != null)
                                        activity.dismissLoading();
                                }

                                @Override
                                public void onCancle() {
                                    if (activity != null)
                                        activity.dismissLoading();
                                }
                            });
                }

            } else {
                ToastUtils.showToast(activity, "当前资源不支持");
            }
        }
    }


    /**
     * Overlay counterpart of handleRemoteLayer: isAdd chooses between adding and removing. Local
     * beans resolve to the stored sticker path, and lookup exceptions show a toast. Remote URLs
     * get no format check here and are reused or downloaded the same way before the add or remove
     * runs.
     */
    public void handleLocalLayer(RemoteControlBean bean) {
        LiveOnSelectedWidgetHelper.notifyUi = false;
        if (bean.isLocal()) {
            try {
                StickerCustomBean stickerCustomBean = ResourceRepository.getInstance().findStickerByProductAndPath(bean.getcId(), bean.getUrl());
                if (stickerCustomBean == null) {
                    ToastUtils.showToast(activity, "未匹配到本地资源");
                    return;
                }
                String localPath = stickerCustomBean.getPath();
                if (bean.isAdd()) {
                    addOverlayLayer(bean, localPath);
                } else {
                    removeOverlayLayer();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(activity, "资源加载失败");
            }

        } else {
            String url = bean.getUrl();
            String substring = url.substring(url.lastIndexOf("/"));
            File dir = MediaUtils.getAppDir();
            File file = new File(dir, substring);
            if (file.exists()) {
                if (bean.isAdd()) {
                    addOverlayLayer(bean, file.getPath());
                } else {
                    removeOverlayLayer();
                }
            } else {
                DownloadFileUtils.with().downloadPath(file.getPath())
                        .url(url)
                        .execute(new AbsFileProgressCallback() {
                            @Override
                            public void onStart() {
                                if (activity != null)
                                    activity.showLoading("");
                            }

                            @Override
                            public void onProgress(long total, long max, boolean isDone) {
                                int percent = (int) (total * 100L / max);
                                if (activity != null) {
                                    activity.updateLoadingMessage("进度" + percent + "%");
                                }
                            }

                            @Override
                            public void onSuccess(String path) {
                                if (activity != null)
                                    activity.dismissLoading();
                                if (bean.isAdd()) {
                                    addOverlayLayer(bean, file.getPath());
                                } else {
                                    removeOverlayLayer();
                                }
                            }

                            @Override
                            public void onFailed(String msg) {
                                if (activity != null)
                                    activity.dismissLoading();
                            }

                            @Override
                            public void onCancle() {
                                if (activity != null)
                                    activity.dismissLoading();
                            }
                        });
            }
        }
    }
}
