package com.elbetra.assistants.ui.live.gj;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.ClockBean;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.model.sq.enity.LayerAnimEntity;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.TextEntity;
import com.elbetra.assistants.third.xunfei.XunFeiConfig;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.game.GameModel;
import com.elbetra.assistants.ui.game.GameTextureView;
import com.elbetra.assistants.ui.live.BaseLSOActivity;
import com.elbetra.assistants.ui.live.anchor.AnchorBean;
import com.elbetra.assistants.ui.live.anchor.StickerAnchorView;
import com.elbetra.assistants.ui.live.font.LiveMarqueeChildView2;
import com.elbetra.assistants.ui.live.gj.media.MediaPlayerWrapper;
import com.elbetra.assistants.ui.live.gj.media.VideoInfo;
import com.elbetra.assistants.ui.live.model.LiveBgModel;
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel;
import com.elbetra.assistants.ui.live.model.LiveCameraLayerAnimModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.model.LiveMoreLayerAnimModel1;
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel;
import com.elbetra.assistants.ui.live.multi.MultiGLTextureView;
import com.elbetra.assistants.ui.live.path.AnimPathCurRectBean;
import com.elbetra.assistants.ui.live.path.LiveAnimPathSettingView;
import com.elbetra.assistants.ui.live.view.ILiveLayerDataCallBack;
import com.elbetra.assistants.ui.live.zj.StickerSVGAView;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.ui.material.choice.DownloadHelper;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel;
import com.elbetra.assistants.ui.view.stickerview.IWidget;
import com.elbetra.assistants.ui.view.stickerview.LmSticker;
import com.elbetra.assistants.ui.view.stickerview.MyLayerContainer;
import com.elbetra.assistants.ui.view.stickerview.Sticker;
import com.elbetra.assistants.ui.view.stickerview.StickerClockView;
import com.elbetra.assistants.ui.view.stickerview.StickerImageView;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.keboard.LiveKeyBroadHelper;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.NettyUserInfo;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.zenbetix.netty.chat.model.RemoteLayerBean;
import com.zenbetix.netty.chat.model.RemoteTouchBean;
import com.zenbetix.netty.chat.model.VideoMsgBean;
import com.zenbetix.netty.chat.multi.NettyClientMultiHelper;
import com.zenbetix.netty.chat.multi.NettyUserMultiManager;
import com.dramerix.elbetra.assistant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @Description : 直播图层容器
 */
public class MyLiveLayerContainer extends MyLayerContainer implements ILiveLayerDataCallBack {

    // 人像图层
    public static Sticker cameraSticker;
    // 多机位图层
    protected Sticker multiSticker;
    // 游戏图层
    protected Sticker gameSticker;
    // 主播语音图层
    protected Sticker anchorSticker;

    /**
     * Host activity. The constructor casts the inflating context to BaseLSOActivity, so this view
     * only works inside such an activity; setAct can swap it later. Menu, ad, game volume, camera
     * delay and background playback calls all go through it.
     */
    protected BaseLSOActivity mAct;
    /**
     * Screen size is copied from MyApp once in init. It drives the delete zones, default multi and
     * game sizes, and the random placement of new pendants and clocks.
     */
    protected int screenWidth;
    protected int screenHeight;

    /**
     * One third of the screen width, set in init. It is the default width of a newly added image
     * pendant and the size unit of the delete zones.
     */
    protected int widgetWidth;
    /**
     * Icon drawn by dispatchDraw while a dragged sticker is over the delete zone; recycled in
     * onDestroy.
     */
    protected Bitmap deleteBitmap;
    /**
     * Pixel distance of one remote nudge, copied from LiveModel.step in init and used by
     * controlMoveWidget and moveCamera.
     */
    protected int step;
    // 删除按钮
    protected RectF mShowDeleteRect;
    /**
     * Drop target: releasing a drag inside it deletes the sticker. It is a widgetWidth-sized
     * square centred on the bottom-right corner, lifted by LiveModel.diffY, so half of it lies off
     * screen and a finger near the corner still hits it.
     */
    protected RectF mDeleteRect;
    /**
     * Where the icon is drawn: flush with the right edge and with the bottom edge lifted by
     * LiveModel.diffY.
     */
    protected RectF mDeleteBitmapDstRect;
    protected Rect mDeleteBitmapSrcRect;
    /**
     * Written by checkDragPos and read by dispatchDraw; the icon is drawn only while it is true.
     */
    protected boolean isDrawDeleteRect;
    /**
     * White, filled and anti-aliased; used only to draw the delete icon.
     */
    protected Paint mPaint;
    // 当前是否加载了背景绑定的图层
    protected final AtomicBoolean isLoadSticker = new AtomicBoolean(false);

    /**
     * Created by onAddMulti and set to null by onMultiEnd; controlMultiLayer also uses it to
     * switch the multi-camera cutout.
     */
    protected MultiGLTextureView multiView;
    /**
     * Created by onAddGame and set to null by onGameEnd.
     */
    protected GameTextureView gameView;
    /**
     * Created on the first addAnchorLayer and then reused; its children are cleared on every add
     * and remove.
     */
    protected StickerAnchorView anchorView;


    /**
     * The one- and two-argument constructors chain to the three-argument one, so init always runs.
     */
    public MyLiveLayerContainer(Context context) {
        this(context, null);
    }

    public MyLiveLayerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run before anything is drawn because it creates the paint, the delete rects and
     * the icon. isLoadSticker starting false means the canvas is taken to hold the
     * plain-background layers.
     */
    public MyLiveLayerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mAct = (BaseLSOActivity) context;
        init();
        isLoadSticker.set(false);
    }


    /**
     * Replaces the activity captured by the constructor.
     */
    public void setAct(BaseLSOActivity act) {
        this.mAct = act;
    }

    /**
     * Derives every delete-zone rect from the screen size. Example: a 1080x1920 screen gives
     * widgetWidth 360 and y 640, so mShowDeleteRect covers x 720..1080 and y (1280 -
     * diffY/2)..(1920 - diffY/2).
     */
    protected void init() {
        screenWidth = MyApp.sScreenWidth;
        screenHeight = MyApp.sScreenHeight;
        step = LiveModel.step;
        widgetWidth = screenWidth / 3;
        // Height of the band at the bottom where the delete icon starts to show.
        int y = screenHeight / 3;

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);

        // Show zone: right third of the width and bottom third of the height, lifted by half of
        // LiveModel.diffY. Dragging into it only shows the icon; deletion needs mDeleteRect.
        mShowDeleteRect = new RectF(screenWidth - widgetWidth, screenHeight - y - LiveModel.diffY / 2f, screenWidth, screenHeight - LiveModel.diffY / 2f);
        // Example with width 1080 and widgetWidth 360: left = 720 + 180 = 900 and right = 1260,
        // while top and bottom sit 180 above and below 1920 - diffY.
        mDeleteRect = new RectF(mShowDeleteRect.left + widgetWidth / 2f, screenHeight - widgetWidth / 2f - LiveModel.diffY, screenWidth + widgetWidth / 2f, screenHeight + widgetWidth / 2f - LiveModel.diffY);
        // If the resource can't be loaded the bitmap is null: the rects then use half of
        // widgetWidth, and dispatchDraw draws nothing.
        deleteBitmap = ImageUtils.getBitmap(R.mipmap.live_sticker_delete);
        int deleteBitmapWidth = widgetWidth / 2;
        if (deleteBitmap != null) {
            deleteBitmapWidth = deleteBitmap.getWidth();
        }
        // The source rect uses the icon's width for both sides, so only a square region of the
        // icon is drawn.
        mDeleteBitmapSrcRect = new Rect(0, 0, deleteBitmapWidth, deleteBitmapWidth);
        mDeleteBitmapDstRect = new RectF(screenWidth - deleteBitmapWidth, screenHeight - deleteBitmapWidth - LiveModel.diffY, screenWidth, screenHeight - LiveModel.diffY);
    }

    // 注入人像view
    public void initCamera(IWidget camera) {
        // Fits the camera view over the live canvas. The view is sized to 9:16 by CPU tier, and
        // deltaRect is the live area grown on one axis so that it also has a 9:16 shape. Example:
        // on a 1080x2400 live area, dist is 0.45 < 0.5625, so cW = 2400 * 0.5625 = 1350 and diffX
        // = 135, giving deltaRect -135..1215 by 0..2400.
        RectF deltaRect = new RectF();
        RectF mapRect = new RectF();
        float dist = (LiveModel.sLiveWidth * 1.0f) / LiveModel.sLiveHeight;
        float cDist = 9f / 16;
        // The height follows from the 9:16 ratio: a width of 720 gives (int)(720 / 0.5625) = 1280.
        int viewWidth = LiveModel.getCameraViewWidthByCpu();
        int viewHeight = (int) (viewWidth / cDist);
        mapRect.set(0, 0, viewWidth, viewHeight);
        float diffX = 0;
        float diffY = 0;
        // If the live area is wider than 9:16, deltaRect grows by diffY at top and bottom; if it
        // is narrower, it grows by diffX at left and right; if the ratio is exactly equal, no
        // padding is added.
        if (dist > cDist) {
            float cH = LiveModel.sLiveHeight / cDist;
            diffY = (cH - LiveModel.sLiveHeight) / 2;
        } else if (dist == cDist) {
            diffX = 0;
            diffY = 0;
        } else {
            float cW = LiveModel.sLiveHeight * cDist;
            diffX = (cW - LiveModel.sLiveWidth) / 2;
        }
        // Target rect on the canvas, centred on the live area and padded symmetrically.
        deltaRect.set(-diffX, -diffY, LiveModel.sLiveWidth + diffX, LiveModel.sLiveHeight + diffY);
        camera.getView().setLayoutParams(new FrameLayout.LayoutParams(viewWidth, viewHeight));
        camera.initRect(mapRect);
        addView(camera.getView());
        // The placeholder key is replaced by the entity's key later in checkCameraLayers; type 2
        // is the value checkCameraLayers also writes into every camera entity.
        cameraSticker = new LmSticker(camera, mapRect, "LAYER_CAMERA_PARENT");
        cameraSticker.setType(2);
        // Scale from view width to target width: continuing the example, 1350 / 720 = 1.875.
        float scale = deltaRect.width() / mapRect.width();
        // The x passed to addSticker is the target centre plus half the width difference: 540 +
        // (1350 - 720) / 2 = 855 in the example; y is computed the same way.
        float tX = deltaRect.centerX() + (deltaRect.width() - mapRect.width()) / 2;
        float tY = deltaRect.centerY() + (deltaRect.height() - mapRect.height()) / 2;
        addSticker(cameraSticker, tX, tY, 0f, scale);
        LogUtils.e("rectF " + deltaRect + " , " + mapRect + " , " + scale + " , " + tX + " , " + tY);
        // The chosen view size is published in LiveModel for other code that reads it.
        LiveModel.cameraViewWidth = viewWidth;
        LiveModel.cameraViewHeight = viewHeight;
        // Registers the camera entity, built by checkCameraLayers from the cache, the database or
        // these bounds, in the layer cache.
        LiveCacheLayerModel.add(checkCameraLayers(null));
    }

    // 切换背景修改图层的数据后的回调
    public void changeBackGround(BgEntity bg) {
        // Acts only while LiveBgModel reports a background load in progress. Every load path ends
        // with setLoadBg(false), so repeated calls for the same switch do nothing.
        if (!LiveBgModel.isLoadBg()) {
            return;
        }

        // 如果正在播放动画路径，则关闭
        if (null != animPathSettingView && animPathSettingView.isPlay()) {
            // A playing path would keep moving the camera while layers are rebuilt, so it is
            // cancelled first.
            animPathSettingView.onCancelAnim(false);
        }

        // Runs once every layer has been added, on the main thread in both loadLayer branches. It
        // then loads the new background's animation path.
        initBgBindLayer(bg, () -> {
            LogUtils.e("load layer end " + (System.currentTimeMillis() - startTime));
            initAnimPath(bg);
        });
    }

    /**
     * Set at the start of initBgBindLayer; used only to log how long loading took.
     */
    protected long startTime;

    /**
     * Chooses the layer set for a background. A non-recorded background either restores the saved
     * plain layers (if a template is on screen) or finishes at once. A recorded background first
     * saves the plain layers if needed, then loads the layers bound to its id.
     */
    protected void initBgBindLayer(BgEntity bean, Runnable runnable) {
        startTime = System.currentTimeMillis();

        // 移除所有路径动画

        for (LiveMoreLayerAnimModel1 entity : mLayerAnimManager.values()) {
            // Ends every running layer animation so none keeps driving a sticker that is about to
            // be hidden or replaced.
            if (null != entity) {
                entity.onAnimComplete1();
            }
        }

        // isRecord false means the target is a plain background. isLoadSticker tells whether a
        // template's layers are on screen and must be swapped back for the saved plain set.
        if (!bean.isRecord) {
            if (isLoadSticker.get()) {
                isLoadSticker.set(false);
                loadLayer(LiveCacheLayerModel.getNorBgLayers(), runnable);
            } else {
                isLoadSticker.set(false);
                LiveBgModel.setLoadBg(false);
                if (null != runnable) {
                    runnable.run();
                }
            }
            return;
        }

        // 如果！=原始背景，当前画布所有的数据都是普通背景数据，需要先保存在加载新的
        if (!isLoadSticker.get()) {
            LogUtils.i("普通背景切换模板，保存普通背景数据");
            // Snapshot taken only on the first switch away from the plain background; later
            // template-to-template switches keep the first snapshot.
            LiveCacheLayerModel.copyNorBgLayer(getLayers());
        }

        // Marks template layers as loaded before the database query, so the next plain switch
        // restores the snapshot.
        isLoadSticker.set(true);
        List<LayerEntity> list = SQLiteModel.getInstance().getBgBindLayerEntity1(bean.getBackgroundId());
        loadLayer(list, runnable);
    }

    /**
     * Clears the canvas down to the fixed layers and re-registers their entities in the cache.
     * Multi and game go to index 0, anchor and camera are appended; the loading flag is cleared at
     * the end.
     */
    protected void loadEmptyCameraLayer() {
        // 移除所有图层，除了人像层
        removeAllLayer();
        // Multi and game are added only if their stickers exist, so the cache never gets an entry
        // for a feature that isn't running.
        if (null != multiSticker) {
            LiveCacheLayerModel.add(checkMultiLayers(null), 0);
        }
        if (null != anchorSticker) {
            LiveCacheLayerModel.add(checkAnchorLayers(null));
        }
        if (null != gameSticker) {
            LiveCacheLayerModel.add(checkGameLayers(null), 0);
        }
        // 人像必须放在最后面，添加多机位和人像都不影响图层添加顺序
        LiveCacheLayerModel.add(checkCameraLayers(null));
        LiveBgModel.setLoadBg(false);
    }

    //所有图层都有checkLayers，用于设置图层的初始化属性
    protected LayerEntity checkCameraLayers(LayerEntity entity) {
        // With no entity passed, the camera entry comes from the cache, then the database, then a
        // new one sized from the sticker's bounds or the full live area with ascIndex 0; only in
        // that case are show and unlock forced. A passed entity keeps its own flags. Every path
        // sets type 2, makes the entry non-deletable and pushes visibility, key and lock onto the
        // sticker, but not its geometry.
        boolean isHas = (null != entity);
        if (!isHas) {
            entity = LiveCacheLayerModel.getCameraLayer();
            if (null == entity) {
                entity = SQLiteModel.getInstance().getLayerById("LAYER_CAMERA");
            }
            if (null == entity) {
                if (null != cameraSticker) {
                    RectF rectF = cameraSticker.getMappedBound();
                    // Without a saved record the camera keeps whatever bounds initCamera gave it.
                    entity = LayerEntity.create("LAYER_CAMERA", "LAYER_CAMERA_PARENT", "人像层", "", rectF.width(), rectF.height(), rectF.centerX(), rectF.centerY(), 0, 2);
                } else {
                    entity = LayerEntity.create("LAYER_CAMERA", "LAYER_CAMERA_PARENT", "人像层", "", LiveModel.sLiveWidth, LiveModel.sLiveHeight, LiveModel.centerPoint.x, LiveModel.centerPoint.y, 0, 2);
                }
                entity.setAscIndex(0);
            }
            entity.setIsShow(true);
            entity.setIsLock(false);
        }
        entity.setType(2);
        entity.setCanDelete(false);
        if (null != cameraSticker) {
            setLayerVisible(cameraSticker, entity.isShow);
            cameraSticker.setKey(entity.getKey());
            cameraSticker.setLock(entity.getIsLock());
        }
        return entity;
    }

    public void changeCameraSize(boolean isAlpha, float cX, float cY, float w, float h, float r) {
        LogUtils.i("changeCameraSize1 " + isAlpha);
        // A zero or negative width or height is ignored, so an unsaved size leaves the camera
        // where it is.
        if (null != cameraSticker && w > 0 && h > 0) {
            // Incoming values are in saved-layer units and are converted to screen units here.
            // changeCameraScreenSize expects values already converted.
            w = LiveModel.getLoadLayerWidth(w);
            h = LiveModel.getLoadLayerHeight(h);
            cX = LiveModel.getLoadLayerCenterX(cX);
            cY = LiveModel.getLoadLayerCenterY(cY);
            changeCameraScreenSize(isAlpha, cX, cY, w, h, r);
        }
    }


    public void changeCameraScreenSize(boolean isAlpha, float cX, float cY, float w, float h, float r) {
        LogUtils.i("changeCameraSize2 " + isAlpha);
        if (null != cameraSticker && w > 0 && h > 0) {
            // isAlpha true hides the camera by setting alpha 0; false restores the configured
            // transparency through onCameraAlpha.
            onCameraAlpha(isAlpha ? 0 : 1);
            // h is only checked in the guard; the sticker receives width, centre and rotation.
            cameraSticker.setWHPosRotation(w, cX, cY, r);
        }
    }


    protected LayerEntity checkMultiLayers(LayerEntity entity) {
        // Builds or finds the multi-camera entry. It falls back to the cache, then to a new
        // half-screen entry at the canvas centre. Type 1 and non-deletable are always set, and
        // lock, key, size, position and visibility are pushed onto multiSticker when it exists.
        boolean isHas = (null != entity);
        if (!isHas) {
            entity = LiveCacheLayerModel.getMultiLayer();
            if (null == entity) {
                entity = LayerEntity.create("LAYER_MULTI", "LAYER_MULTI_PARENT", "多机位", "", screenWidth / 2f, screenHeight / 2f, LiveModel.centerPoint.x, LiveModel.centerPoint.y, 0, 1);
                entity.setIsShow(true);
                entity.setIsLock(false);
            }
        }
        entity.setCanDelete(false);
        entity.setType(1);
        if (null != multiSticker) {
            multiSticker.setLock(entity.getIsLock());
            multiSticker.setKey(entity.getKey());
            entity.checkSize();
            multiSticker.setWHPosRotation(entity.width, entity.centerX, entity.centerY, entity.rotation);
            onShowOrHideLayer(multiSticker, entity);
        }
        return entity;
    }


    /**
     * Replaces the on-screen layers with layerList. The fixed stickers are kept. Video or SVGA
     * stickers whose key reappears can be reused. Missing fixed entries are inserted, and the
     * remaining layers are built either directly or one at a time from a background thread.
     * Afterwards the cache is rebuilt and the old stickers are removed. The caller's list is
     * modified in place.
     */
    public void loadLayer(List<LayerEntity> layerList, Runnable runnable) {

        // An empty list leaves only the fixed layers; the callback still runs and the loading flag
        // is cleared inside loadEmptyCameraLayer.
        if (layerList.isEmpty()) {
            LogUtils.i("loadLayer layerList isEmpty ");
            loadEmptyCameraLayer();
            if (null != runnable) {
                runnable.run();
            }
            return;
        }
        // 取消图层选择状态
        for (LayerEntity entity : layerList) {
            // The select flag is reused below to mark entries that matched an existing sticker, so
            // it must start false for every entry.
            entity.setSelect(false);
        }

        // 对layer进行分类
        boolean isHasCamera = false;
        boolean isHasMulti = false;
        boolean isHasAnchor = false;
        boolean isHasGame = false;

        // 判断透传视频图层播放
        boolean isCommTxPlay = LiveModel.getToggleConfig().isCommGjVideoPlay();
        boolean isCommSVGAPlay = LiveModel.getToggleConfig().isCommSVGAPlay();
        LogUtils.i(" isCommTxPlay " + isCommTxPlay + " , " + isCommSVGAPlay);
        // Collects the stickers that belong to the previous set; they are hidden now and removed
        // only after the new layers are in place.
        lastCacheLayers.clear();
        // First pass over the current stickers: the fixed kinds are remembered in their fields and
        // skipped, and every other sticker is marked for removal unless it can be reused.
        for (Sticker layer : mStickers) {
            if (null == layer) {
                continue;
            }
            if (layer.isCamera()) {
                cameraSticker = layer;
                continue;
            }
            if (layer.isMulti()) {
                multiSticker = layer;
                continue;
            }
            if (layer.isGame()) {
                gameSticker = layer;
                continue;
            }
            if (layer.isAnchor()) {
                anchorSticker = layer;
                continue;
            }
            boolean isLoadCatchLayer = false;
            // A sticker is reused only when an entry has the same key, is a video pendant or SVGA,
            // and the matching reuse toggle is on. The entry is marked selected so it isn't
            // counted as a new video.
            for (LayerEntity entity : layerList) {
                if (entity.isVideoGj() && isCommTxPlay && entity.getKey().equals(layer.getKey())) {
                    isLoadCatchLayer = true;
                    entity.setSelect(true);
                    break;
                }
                if (entity.isZjSVGA() && isCommSVGAPlay && entity.getKey().equals(layer.getKey())) {
                    isLoadCatchLayer = true;
                    entity.setSelect(true);
                    break;
                }
            }
            if (!isLoadCatchLayer) {
                lastCacheLayers.add(layer);
            }
        }
        LogUtils.i(" checkCache " + lastCacheLayers.size());
        // Old layers are hidden at once and removed later, so the old and new sets are never
        // visible together.
        for (Sticker layer : lastCacheLayers) {
            layer.showWidget(false);
        }

        // Path-linked layers and animation engines are reset here; the add and init methods
        // register the new ones.
        mAnimPathLayers.clear();
        mLayerAnimManager.clear();

        // 第二步，添加当前需要加载的控件
        for (LayerEntity entity : layerList) {
            // Second pass: records which fixed kinds the list already contains.
            if (entity.isCamera()) {
                isHasCamera = true;
                continue;
            }
            if (entity.isMulti()) {
                isHasMulti = true;
                continue;
            }
            if (entity.isAnchor()) {
                isHasAnchor = true;
                continue;
            }
            if (entity.isGame()) {
                isHasGame = true;
            }
        }

        // 如果都没有，则添加
        if (!isHasCamera) {
            // Missing fixed entries are added: camera, multi and game at index 0, anchor at the
            // end. Example: [A, B] without any fixed entry becomes [camera, A, B], then [multi,
            // camera, A, B], and with a game sticker [game, multi, camera, A, B].
            LayerEntity entity = checkCameraLayers(null);
            layerList.add(0, entity);
        }
        if (!isHasMulti) {
            LayerEntity entity = checkMultiLayers(null);
            layerList.add(0, entity);
        }
        if (!isHasAnchor && null != anchorSticker) {
            LayerEntity entity = checkAnchorLayers(null);
            layerList.add(entity);
        }
        if (!isHasGame && null != gameSticker) {
            LayerEntity entity = checkGameLayers(null);
            layerList.add(0, entity);
        }

        // 需要新建的视频挂件超过一个时，使用子线程逐个加载图层，否则直接加载
        int videoGjCount = 0;
        // Counts video pendants that must be built fresh, skipping fonts and reused entries.
        // Zero-size entries are filled from their database record.
        for (LayerEntity entity : layerList) {
            if (entity.isFont()) {
                continue;
            }
            if (!entity.isSelect && entity.isVideoGj()) {
                videoGjCount = videoGjCount + 1;
            }
            // Entries saved without geometry borrow width, height, centre and rotation from the
            // database; if there is no record they stay at zero, and the image and SVGA adders
            // then skip them.
            if (entity.width == 0 || entity.height == 0) {
                LayerEntity entity1 = SQLiteModel.getInstance().getLayerById(entity.getLayerId(), entity.getParentId());
                if (null != entity1) {
                    entity.width = entity1.width;
                    entity.height = entity1.height;
                    entity.centerX = entity1.centerX;
                    entity.centerY = entity1.centerY;
                    entity.rotation = entity1.rotation;
                }
            }
        }
        // Zero or one new video is built synchronously on the calling thread; two or more go
        // through the worker thread below.
        if (videoGjCount < 2) {
            try {
                for (int i = 0; i < layerList.size(); i++) {
                    LayerEntity entity = layerList.get(i);
                    // Each layer has its own try block, so one failed layer does not stop the
                    // rest.
                    try {
                    // Fixed stickers are re-applied from their entries and re-added. The game goes
                    // in at index 0 without an update so it stays at the bottom, and the others
                    // are brought to the front in list order.
                    if (entity.isMulti() && null != multiSticker) {
                        checkMultiLayers(entity);
                        addSticker(multiSticker); // 设置布局属性，添加图层，设置显示
                        this.bringChildToFront(multiSticker.getView());
                    } else if (entity.isCamera() && null != cameraSticker) {
                        checkCameraLayers(entity);
                        addSticker(cameraSticker);
                        this.bringChildToFront(cameraSticker.getView());
                    } else if (entity.isGame() && null != gameSticker) {
                        checkGameLayers(entity);
                        addStickerWithoutUpdate(gameSticker, 0);
                    } else if (entity.isAnchor() && null != anchorSticker) {
                        checkAnchorLayers(entity);
                        addSticker(anchorSticker);
                        this.bringChildToFront(anchorSticker.getView());
                    } else if (entity.isGJ()) {
                        addImageLayer(entity);
                    } else if (entity.isVideoGj()) {
                        addVideoLayer(entity, true, null);
                    } else if (entity.isZjClock()) {
                        ClockBean clockBean = JsonUtils.fromJson(entity.getInfo(), ClockBean.class);
                        addClockLayer(entity, clockBean);
                    } else if (entity.isZjSVGA()) {
                        addSVGALayer(entity);
                    } else if (entity.isFont()) {
                        addFontLayer(entity);
                    }
                    } catch (Exception e) {
                        LogUtils.e("initBgBindLayer load layer err  " + e.getMessage());
                    }
                }

                // A single update after all adds. The cache is then rebuilt from only those
                // entries that produced a sticker, in list order; an image whose file is gone, for
                // example, drops out of the cache.
                updateStickerAll();
                List<LayerEntity> list = new ArrayList<>();
                for (LayerEntity entity : layerList) {
                    Sticker sticker = findLayer(entity.getKey());
                    if (null == sticker) {
                        continue;
                    }
                    list.add(entity);
                }
                LiveCacheLayerModel.replaceAll(list);
            } catch (Exception e) {
                LogUtils.e("initBgBindLayer load err  " + e.getMessage());
            }
            // Runs even when the outer try failed, so old stickers are always detached once the
            // new ones exist.
            removeLastCacheLayers();
            if (null != runnable) {
                runnable.run();
            }
            // Clearing the flag last lets changeBackGround accept the next switch.
            LiveBgModel.setLoadBg(false);
        } else {
            // Two or more new videos: a pool thread walks the list and posts each build to the
            // main handler, waiting for each to finish before posting the next.
            ThreadUtils.getIoPool().execute(() -> {
                final ListIterator<LayerEntity> iterator = layerList.listIterator();
                // Handshake flag between the worker and the main thread. It starts true so the
                // first entry is taken at once.
                AtomicBoolean isAscLoadLayer = new AtomicBoolean(true);
                try {
                    // The loop keeps going while entries remain or the last posted build hasn't
                    // reported back; while the flag is false it just repeats without taking the
                    // next entry.
                    while (iterator.hasNext() || !isAscLoadLayer.get()) { // 添加图层是从背景到前景，按照图层顺序，从下层数据加载层上层数据及显示动画
                        if (!isAscLoadLayer.get()) {
                            continue;
                        }
                        // Cleared before posting; each posted task sets it back when its layer is
                        // built.
                        isAscLoadLayer.set(false);
                        LayerEntity entity = iterator.next();
                        if (null == entity) {
                            continue;
                        }
                        if (entity.isMulti() && null != multiSticker) {
                            MyApp.pHandler.post(() -> {
                                checkMultiLayers(entity);
                                addSticker(multiSticker); // 设置布局属性，添加图层，设置显示
                                this.bringChildToFront(multiSticker.getView());
                                isAscLoadLayer.set(true);
                            });
                        } else if (entity.isCamera() && null != cameraSticker) {
                            MyApp.pHandler.post(() -> {
                                checkCameraLayers(entity);
                                addSticker(cameraSticker);
                                this.bringChildToFront(cameraSticker.getView());
                                isAscLoadLayer.set(true);
                            });
                        } else if (entity.isGame() && null != gameSticker) {
                            MyApp.pHandler.post(() -> {
                                checkGameLayers(entity);
                                addStickerWithoutUpdate(gameSticker, 0);
                                isAscLoadLayer.set(true);
                            });
                        } else if (entity.isAnchor() && null != anchorSticker) {
                            MyApp.pHandler.post(() -> {
                                checkAnchorLayers(entity);
                                addSticker(anchorSticker);
                                this.bringChildToFront(anchorSticker.getView());
                                isAscLoadLayer.set(true);
                            });
                        } else if (entity.isGJ()) {
                            MyApp.pHandler.post(() -> {
                                addImageLayer(entity);
                                isAscLoadLayer.set(true);
                            });
                        } else if (entity.isVideoGj()) {
                            // For a video the flag is set by addVideoLayer's runnable, which fires
                            // on the view's draw callback, on reuse, or when the file is missing,
                            // so the next layer waits for the video's first frame.
                            MyApp.pHandler.post(() -> addVideoLayer(entity, true, () -> isAscLoadLayer.set(true)));
                        } else if (entity.isZjClock()) {
                            MyApp.pHandler.post(() -> {
                                ClockBean clockBean = JsonUtils.fromJson(entity.getInfo(), ClockBean.class);
                                addClockLayer(entity, clockBean);
                                isAscLoadLayer.set(true);
                            });
                        } else if (entity.isZjSVGA()) {
                            MyApp.pHandler.post(() -> {
                                addSVGALayer(entity);
                                isAscLoadLayer.set(true);
                            });
                        } else if (entity.isFont()) {
                            MyApp.pHandler.post(() -> {
                                addFontLayer(entity);
                                isAscLoadLayer.set(true);
                            });
                        } else {
                            // Entries of any other kind are skipped at once.
                            isAscLoadLayer.set(true);
                        }
                    }
                    LogUtils.i("loadLayer add layer end ");
                } catch (Exception e) {
                    LogUtils.e("loadLayer err " + e.getMessage());
                } finally {
                    // Posted after every per-layer task on the same handler, so it runs after
                    // them. It does the same cleanup as the synchronous branch: update, rebuild
                    // the cache, remove old stickers, run the callback and clear the flag.
                    MyApp.pHandler.post(() -> {
                        updateStickerAll();
                        List<LayerEntity> list1 = new ArrayList<>();
                        for (LayerEntity entity : layerList) {
                            Sticker sticker = findLayer(entity.getKey());
                            if (null == sticker) {
                                continue;
                            }
                            list1.add(entity);
                        }
                        LiveCacheLayerModel.replaceAll(list1);
                        removeLastCacheLayers();
                        if (null != runnable) {
                            runnable.run();
                        }
                        LiveBgModel.setLoadBg(false);
                    });
                }
            });
        }
    }

    /**
     * Removes the previous set with removeLastCache, so no position is saved and no cache entry is
     * touched.
     */
    protected void removeLastCacheLayers() {
        LogUtils.i("removeLastCacheLayers mStickers.size() : " + mStickers.size() + " , " + "viewSize : " + (getChildCount()) + " , lastCacheLayers : " + lastCacheLayers.size());
        for (Sticker layer : lastCacheLayers) {
            removeLastCache(layer);
        }
        lastCacheLayers.clear();
    }

    /**
     * Same scheme as checkMultiLayers for the game layer: new entries are half-screen at the
     * canvas centre, type 14 and non-deletable are always set, and the geometry is pushed onto
     * gameSticker.
     */
    protected LayerEntity checkGameLayers(LayerEntity entity) {
        boolean isHas = (null != entity);
        if (!isHas) {
            entity = LiveCacheLayerModel.getGameLayer();
            if (null == entity) {
                entity = LayerEntity.create("LAYER_GAME", "LAYER_GAME_PARENT", "小游戏", "", screenWidth / 2f, screenHeight / 2f, LiveModel.centerPoint.x, LiveModel.centerPoint.y, 0, 14);
                entity.setIsShow(true);
                entity.setIsLock(false);
            }
        }
        entity.setCanDelete(false);
        entity.setType(14);
        if (null != gameSticker) {
            gameSticker.setLock(entity.getIsLock());
            gameSticker.setKey(entity.getKey());
            entity.checkSize();
            gameSticker.setWHPosRotation(entity.width, entity.centerX, entity.centerY, entity.rotation);
            onShowOrHideLayer(gameSticker, entity);
        }
        return entity;
    }

    /**
     * The fallback is the shared anchor default that removeLayerAndSavePosition updates on
     * removal, so a re-added anchor returns to its last place. Rotation isn't passed to the
     * sticker here.
     */
    protected LayerEntity checkAnchorLayers(LayerEntity entity) {
        boolean isHas = (null != entity);
        if (!isHas) {
            entity = LiveCacheLayerModel.getAnchorLayer();
            if (null == entity) {
                entity = LiveCacheLayerModel.getAnchorDefaultLayer();
            }
            entity.setShow(true);
            entity.setIsLock(false);
        }
        entity.setCanDelete(false);
        entity.setType(13);
        if (null != anchorSticker) {
            anchorSticker.setLock(entity.getIsLock());
            anchorSticker.setKey(entity.getKey());
            anchorSticker.setWHPosRotation(entity.width, entity.centerX, entity.centerY);
            onShowOrHideLayer(anchorSticker, entity);
        }
        return entity;
    }


    /**
     * Walks backwards because each removal shortens mStickers. It keeps camera, multi, anchor and
     * game, and then clears both animation registries.
     */
    public void removeAllLayer() {
        for (int i = mStickers.size() - 1; i >= 0; i--) {
            Sticker sticker = mStickers.get(i);
            if (null != sticker && !sticker.isCamera() && !sticker.isMulti() && !sticker.isAnchor() && !sticker.isGame()) {
                removeLayerAndSavePosition(sticker);
            }
        }
        mAnimPathLayers.clear();
        mLayerAnimManager.clear();
    }


    /**
     * Like removeAllLayer, but the anchor is removed too.
     */
    public void onCleatAllLayer() {
        for (int i = mStickers.size() - 1; i >= 0; i--) {
            Sticker sticker = mStickers.get(i);
            if (null != sticker && !sticker.isCamera() && !sticker.isMulti() && !sticker.isGame()) {
                removeLayerAndSavePosition(sticker);
            }
        }
        mAnimPathLayers.clear();
        mLayerAnimManager.clear();
    }


    /**
     * Removes only image and video pendants, each through the position-saving path.
     */
    protected void removeAllGJ() {
        for (int i = mStickers.size() - 1; i >= 0; i--) {
            Sticker sticker = mStickers.get(i);
            if (null != sticker && (sticker.isVideoGj() || sticker.isImageGj())) {
                removeLayerAndSavePosition(sticker);
            }
        }
        mLayerAnimManager.clear();
        mAnimPathLayers.clear();
    }


    /**
     * Removes a sticker and remembers where it was. Geometry is read before remove() releases the
     * sticker. The entry is then taken out of the cache, and the position is persisted according
     * to kind: not at all for animated layers and fonts, into the anchor default, into GameModel,
     * or into the layer's database record.
     */
    protected void removeLayerAndSavePosition(@Nullable Sticker sticker) {
        if (null == sticker) {
            return;
        }
        String key = sticker.getKey();
        float cX = sticker.getCenterX();
        float cY = sticker.getCenterY();
        float w = sticker.getCurrentWidth();
        float h = sticker.getCurrentHeight();
        float r = sticker.getViewRotation();

        // Taken out of the path list and the animation registry first, so neither keeps driving a
        // released sticker.
        mAnimPathLayers.remove(sticker);
        LiveMoreLayerAnimModel1 entity = mLayerAnimManager.remove(key);
        remove(sticker);

        // If the cache had no entry, there is nothing to persist.
        LayerEntity data = LiveCacheLayerModel.removeAndReturn(key);
        if (null == data) {
            LogUtils.e("removeLayerAndSavePosition sticker find LayerEntity is null, anim not save position");
            return;
        }
        // A layer removed mid-animation would save an in-between position, so it isn't saved.
        boolean isLayerAnim = null != entity && entity.isAnim();
        if (isLayerAnim) {
            LogUtils.e("removeLayerAndSavePosition layer is anim not save position");
            return;
        }

        if (data.isFont()) {
            return;
        }
        // The anchor saves into the shared default that checkAnchorLayers falls back to, then
        // onRemoveAnchor(true) stops XunFeiConfig and clears anchorSticker.
        if (data.isAnchor()) {
            LiveCacheLayerModel.anchorDefaultEntity.centerX = cX;
            LiveCacheLayerModel.anchorDefaultEntity.centerY = cY;
            LiveCacheLayerModel.anchorDefaultEntity.width = w;
            LiveCacheLayerModel.anchorDefaultEntity.height = h;
            LiveCacheLayerModel.anchorDefaultEntity.rotation = r;
            LiveCacheLayerModel.anchorDefaultEntity.saveSize();
            onRemoveAnchor(true);
            return;
        }
        // GameModel.getPosition reads this back in onAddGame.
        if (data.isGame()) {
            data.centerX = cX;
            data.centerY = cY;
            data.width = w;
            data.height = h;
            data.rotation = r;
            GameModel.savePosition(data);
            return;
        }

        //如果已经删除了，则不再记录到sp中
        LayerEntity spEntity = SQLiteModel.getInstance().getLayerById(data.getLayerId(), data.getParentId());
        if (null == spEntity) {
            return;
        }
        // Only a record still present in the database is updated, so a resource deleted elsewhere
        // is not recreated.
        spEntity.centerX = cX;
        spEntity.centerY = cY;
        spEntity.width = w;
        spEntity.height = h;
        spEntity.rotation = r;
        spEntity.saveSize();
        SQLiteModel.getInstance().add(spEntity);
    }

    /**
     * Entry point for adding one layer. A null entity only shows a toast. A saved database record
     * overrides the entity's fields. Files whose path LiveModel treats as video go to checkVideo
     * even if the entity isn't typed as a video pendant.
     */
    public void onAddLayer(LayerEntity entity) {
        if (null == entity) {
            LiveModel.showToast("组件资源加载失败");
            return;
        }
        LayerEntity entity1 = SQLiteModel.getInstance().getLayerById(entity.getLayerId(), entity.getParentId());
        if (null != entity1) {
            entity.copy(entity1);
        }
        if (entity.isZjClock()) {
            addClockLayer(entity);
        } else if (entity.isZjSVGA()) {
            checkSVGA(entity);
        } else if (entity.isVideoGj() || MaterialModel.isLiveSupportVideo(entity.getPath())) {
            // Anything that isn't a clock, an SVGA or a video is treated as an image pendant.
            checkVideo(entity);
        } else {
            checkImage(entity);
        }
    }

    protected void checkWeb(LayerEntity entity) {

    }

    /**
     * A new SVGA without size fills the whole live canvas at its centre; type 8 is the type later
     * given to its sticker.
     */
    protected void checkSVGA(LayerEntity entity) {
        if (entity.width == 0 || entity.height == 0) {
            entity.setCenterX(LiveModel.centerPoint.x);
            entity.setCenterY(LiveModel.centerPoint.y);
            entity.setWidth(LiveModel.sLiveWidth);
            entity.setHeight(LiveModel.sLiveHeight);
        }
        entity.setType(8);
        entity.setShow(true);
        addSVGALayer(entity);
    }

    /**
     * Builds the SVGA layer. It is gated by checkVip and by a non-zero size. A cached sticker is
     * reused when the SVGA reuse toggle is on. Otherwise any existing SVGA is removed first, so
     * only one exists at a time.
     */
    protected void addSVGALayer(LayerEntity entity) {
        LogUtils.i("onAddSVGA : " + entity.getPath() + " , " + entity.size());
        // 非VIP用户图层数量受限
        if (checkVip()) {
            // checkVip has already shown the membership dialog when it returns true.
            return;
        }
        // Callers that skip checkSVGA can arrive here without a size; such entries are dropped.
        if (entity.width == 0 || entity.height == 0) {
            LogUtils.e("onAddSVGA  width or height = 0  ");
            return;
        }

        // 如果是透传资源加载，直接使用缓存中的资源
        if (LiveModel.getToggleConfig().isCommSVGAPlay()) {
            // Reuse keeps the playing view and only re-applies the entity's settings to it.
            Sticker sticker = findLayer(entity.getKey());
            if (null != sticker) {
                LogUtils.e("onAddSVGA  initSVGALayerConfig  ");
                initSVGALayerConfig(entity, sticker);
                addSticker(sticker);
                return;
            }
        }

        // Removes the cached SVGA layer and every cached widget of the default SVGA category
        // before the new one is added.
        LayerEntity swgEntity = LiveCacheLayerModel.getSVGALayer();
        if (null != swgEntity) {
            removeWidget(swgEntity.getKey());
        }
        LiveCacheLayerModel.removeZjByParentId("svg_default_cate");

        entity.checkSize();
        // The rect is the entity size moved so its centre is the entity centre. Example: 400x200
        // centred at (540, 960) gives 340..740 by 860..1060.
        RectF rectF = new RectF(0, 0, entity.width, entity.height);
        float tX = entity.centerX - entity.width / 2;
        float tY = entity.centerY - entity.height / 2;
        rectF.offset(tX, tY);
        StickerSVGAView imageView = new StickerSVGAView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rectF.width(), (int) rectF.height());
        imageView.setLayoutParams(params);
        imageView.initRect(rectF);
        addView(imageView);

        imageView.setPath(entity.getInfo());
        // The sticker is created at alpha 0 when an entrance animation or a delayed start will
        // fade it in.
        LmSticker sticker = new LmSticker(imageView, rectF, entity.getKey(), 8);
        // 是否有入场动画
        boolean isAnim = entity.hasAnim();
        boolean isDelayLoad = entity.hasDelayLoad();
        if (isAnim || isDelayLoad) {
            sticker.setAlpha(0);
        }
        Sticker finalSticker = sticker;
        // When playback completes the layer is hidden.
        imageView.setCompleteCallback(() -> setLayerVisible(finalSticker, false));
        // Scale limits relative to the live width: with a live width of 1080 and an entity width
        // of 540, maxScale is 4 and minScale is 0.6.
        sticker.maxScale = LiveModel.sLiveWidth * 2f / entity.width;
        sticker.minScale = (LiveModel.sLiveWidth * 0.3f) / entity.width;
        sticker.setLock(entity.getIsLock()); // 先设置lock，再add。
        setLayerLoop(sticker, entity.getLoopInt());
        setLayerVolume(sticker, entity.getRealVolume());
        addSticker(sticker, entity.centerX, entity.centerY, entity.rotation);
        // 判断是否需要联动，或者传送带动画
        if (LiveBgModel.contLayerAnim(entity.getLayerId()) && !mAnimPathLayers.contains(sticker)) {
            mAnimPathLayers.add(sticker);
        }
        // 在添加到布局中，再设置动画和显示隐藏，否则动画播放会出现从左侧飞入
        if ((isDelayLoad || isAnim) && entity.isShow()) {
            onUpdateGjOrTxCustomAnim(sticker, entity.getAnimIndex(), entity.getAnimTime(), entity.getRealAlpha(), entity.getDelayTime(), true);
        } else {
            setLayerVisibleAlpha(sticker, entity.isShow(), entity.getRealAlpha());
        }
        // The cache entry is added only when prepare returns true.
        boolean prepare = imageView.prepare();
        if (prepare) {
            LiveCacheLayerModel.add(entity);
        }
    }

    /**
     * Re-applies an entity to a reused SVGA sticker: geometry, key, lock, scale limits, loop,
     * volume, path linking and visibility or animation. The entry is cached again and the
     * completion callback is re-bound to this sticker.
     */
    protected void initSVGALayerConfig(LayerEntity entity, Sticker sticker) {
        boolean isAnim = entity.hasAnim();
        boolean isDelayLoad = entity.hasDelayLoad();
        if (isAnim || isDelayLoad) {
            sticker.setAlpha(0);
        }
        sticker.setWHPosRotation(entity.width, entity.centerX, entity.centerY, entity.rotation);
        bringChildToFront(sticker.getView());

        sticker.setKey(entity.getKey());
        sticker.setLock(entity.getIsLock());
        sticker.maxScale = (LiveModel.sLiveWidth * 2f) / entity.width;
        sticker.minScale = (LiveModel.sLiveWidth * 0.3f) / entity.width;
        setLayerLoop(sticker, entity.getLoopInt());
        setLayerVolume(sticker, entity.getRealVolume());
        //判断联动或传送带动画
        if (LiveBgModel.contLayerAnim(entity.getLayerId()) && !mAnimPathLayers.contains(sticker)) {
            mAnimPathLayers.add(sticker);
        }
        // 在添加到布局中，再设置动画和显示隐藏，否则动画播放会出现从左侧飞入
        if ((isDelayLoad || isAnim) && entity.isShow()) {
            onUpdateGjOrTxCustomAnim(sticker, entity.getAnimIndex(), entity.getAnimTime(), entity.getRealAlpha(), entity.getDelayTime(), true);
        } else {
            setLayerVisibleAlpha(sticker, entity.isShow(), entity.getRealAlpha());
        }
        LiveCacheLayerModel.add(entity);
        if (sticker.getView() instanceof StickerSVGAView) {
            ((StickerSVGAView) sticker.getView()).setCompleteCallback(() -> setLayerVisible(sticker, false));
        }
    }

    /**
     * Places a new clock when the entity has no size. The top-left point is random, then clamped
     * to at least 20 px from the left and top, at least 20 px from the right edge, and no lower
     * than mid-screen. Example on 1080x1920 with a 300x150 clock: x is drawn from 150..630, y from
     * 200..760, and the centre is that point plus (150, 75).
     */
    protected void addClockLayer(LayerEntity entity) {
        String info = entity.getInfo();
        ClockBean clockBean = JsonUtils.fromJson(info, ClockBean.class);
        if (null == clockBean) {
            return;
        }
        // Clock size comes from the JSON info; an info string that doesn't parse adds nothing.
        float bHeight = clockBean.height;
        float bWidth = clockBean.width;
        int tempTX = getRandomX((int) bWidth);
        int tempTY = getRandomY((int) bHeight);

        if (tempTX >= (screenWidth - (int) bWidth - 20)) {
            tempTX = screenWidth - (int) bWidth - 20;
        }
        if (tempTY >= (screenHeight / 2)) {
            tempTY = screenHeight / 2;
        }
        if (tempTX <= 20) {
            tempTX = 20;
        }
        if (tempTY <= 20) {
            tempTY = 20;
        }
        // An entity that already has a size keeps its own geometry; the random position is
        // discarded.
        if ((entity.width == 0) || (entity.height == 0)) {
            entity.setCenterX(tempTX + bWidth / 2);
            entity.setCenterY(tempTY + bHeight / 2);
            entity.setWidth(bWidth);
            entity.setHeight(bHeight);
        }
        addClockLayer(entity, clockBean);
    }

    /**
     * Replaces any existing clock layer and clears the default clock category from the cache. Only
     * then does it check membership and size, so a blocked add still removes the old clock.
     */
    protected void addClockLayer(LayerEntity entity, ClockBean clockBean) {

        // Only one clock layer exists at a time.
        LayerEntity layerEntity = LiveCacheLayerModel.getClockLayer();
        if (null != layerEntity) {
            removeWidget(layerEntity.getKey());
        }
        LiveCacheLayerModel.removeZjByParentId("clock_default_cate");

        if (checkVip()) {
            return;
        }

        if (entity.width == 0 || entity.height == 0) {
            LogUtils.e("onAddSVGA  width or height = 0  ");
            return;
        }

        entity.checkSize();
        RectF rectF = new RectF(0, 0, entity.width, entity.height);
        float tX = entity.centerX - entity.width / 2;
        float tY = entity.centerY - entity.height / 2;
        rectF.offset(tX, tY);
        StickerClockView clockView = new StickerClockView(this.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rectF.width(), (int) rectF.height());
        params.gravity = Gravity.START;
        clockView.setLayoutParams(params);

        clockView.initRect(rectF);
        // The clock content is scaled by entity width over designed width: a 300-wide design shown
        // 450 wide is scaled 1.5.
        float scale = entity.width / clockBean.width;
        clockBean.scale(scale);
        clockView.setInfo(clockBean);
        addView(clockView);
        LmSticker sticker = new LmSticker(clockView, rectF, entity.getKey(), 10);
        // An entrance animation starts from alpha 0. The four-argument overload plays it with
        // alpha 1 and no delay.
        boolean isAnim = entity.hasAnim(); // 是否有入场动画
        if (isAnim) {
            sticker.setAlpha(0);
        }
        sticker.setLock(entity.getIsLock());
        sticker.maxScale = (LiveModel.sLiveWidth * 2f) / entity.width;
        sticker.minScale = (LiveModel.sLiveWidth * 0.3f) / entity.width;
        sticker.setLock(entity.isLock);
        addSticker(sticker, entity.getCenterX(), entity.getCenterY(), entity.getRotation());
        // Hidden entries, or entries without animation, just have their visibility set.
        if (isAnim && entity.isShow()) {
            onUpdateGjOrTxCustomAnim(sticker, entity.getAnimIndex(), entity.getAnimTime(), true);
        } else {
            setLayerVisible(sticker, entity.isShow());
        }

        LiveCacheLayerModel.add(entity);
    }

    /**
     * Validates a video pendant before building it. It checks membership, the three-video limit,
     * duplicate keys and that the file exists. The size comes from the metadata, and the first
     * placement spans the screen width at the canvas centre, stored in the database once. The
     * retriever is released in finally on every path, including the early returns.
     */
    public void checkVideo(LayerEntity bean) {
        if (checkVip()) {
            return;
        }
        // isTxMax enforces the limit shown in the toast.
        if (LiveCacheLayerModel.isTxMax()) {
            LiveModel.showToast("最多只能添加3个视频挂件哦！");
            return;
        }
        if (LiveCacheLayerModel.check(bean.getKey())) {
            LogUtils.e("addVideoLayer 资源已添加");
            return;
        }
        String path = bean.getPath();
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            LogUtils.i("checkVideo addVideoLayer path：" + path);
            if (!FileUtils.isFileExists(path)) {
                LiveModel.showToast(mAct, "资源文件已被删除，请重新添加");
                LogUtils.e("addVideoLayer 资源文件错误");
                return;
            }
            mmr.setDataSource(path);
            // Rotation, width and height come back as strings; a missing value makes parseInt
            // throw, which is caught and reported as an unsupported resource.
            String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String widthS = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightS = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int r = Integer.parseInt(rotation);
            int w = Integer.parseInt(widthS);
            int h = Integer.parseInt(heightS);
            // The time is in microseconds, so the frame is taken at one second.
            Bitmap bitmap = mmr.getFrameAtTime(1000L * 1000);
            // 如果能取到帧图，就以帧图尺寸为准
            if (bitmap != null) {
                // A decoded frame already reflects rotation, so its size wins over the metadata.
                w = bitmap.getWidth();
                h = bitmap.getHeight();
            } else if (r == 90 || r == 270) {
                // Without a frame, a 90 or 270 degree rotation swaps width and height: a 1920x1080
                // clip rotated 90 becomes 1080x1920.
                w = Integer.parseInt(heightS);
                h = Integer.parseInt(widthS);
            }

            // Clips above LiveModel's maximum resource size are refused.
            if (w > LiveModel.MAX_RES_WIDTH || h > LiveModel.MAX_RES_HEIGHT) {
                LiveModel.showToast(mAct, "当前视频资源尺寸过大 " + w + ":" + h);
                LogUtils.e("checkVideo width or height > MAX_RES_WIDTH or MAX_RES_HRIGHT ");
                return;
            }

            int screenWidth = MyApp.sScreenWidth;
            // Height is scaled to fit the screen width: a 1920x1080 clip on a 1080 screen gives
            // scale 0.5625 and h 607.
            float scale = (screenWidth * 1f) / w;
            h = (int) (h * scale);
            LayerEntity entity = SQLiteModel.getInstance().getLayerById(bean.getLayerId(), bean.getParentId());
            if (null != entity) {
                // Geometry is written only when the record has no width or centre yet; otherwise
                // the saved placement is kept.
                if (entity.getWidth() == 0 || entity.getCenterX() == 0) {
                    entity.setWidth(screenWidth);
                    entity.setHeight(h);
                    entity.setCenterX(LiveModel.centerPoint.x);
                    entity.setCenterY(LiveModel.centerPoint.y);
                    entity.setRotation(0f);
                    SQLiteModel.getInstance().add(entity);
                }
                // ascIndex -1, show, deletable and draggable are set on the loaded record before
                // it is built.
                entity.setAscIndex(-1);
                entity.setIsShow(true);
                entity.setIsCanDelete(true);
                entity.setIsCanDrag(true);
                addVideoLayer(entity, false, null);
            } else {
                LiveModel.showToast(mAct, "当前资源不支持");
                LogUtils.e("addVideoLayer 当前视频挂件资源不支持1");
            }
            // The frame was only used for measuring.
            if (null != bitmap) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LiveModel.showToast(mAct, "当前资源不支持");
            LogUtils.i("addVideoLayer 当前视频挂件资源不支持2 " + e.getMessage());
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds or reuses a video-pendant sticker. The optional runnable is called once the layer is
     * on screen, reused, or skipped for a missing file; loadLayer's worker waits on it.
     */
    protected void addVideoLayer(LayerEntity entity, boolean isCache, Runnable runnable) {
        // A width or height of 1 or less falls back to LiveModel.sLiveVideoWidth before checkSize.
        if (entity.getWidth() <= 1 || entity.getHeight() <= 1) {
            entity.width = LiveModel.sLiveVideoWidth;
        }
        entity.checkSize();

        // 如果存在缓存，直接加载
        if (LiveModel.getToggleConfig().isCommGjVideoPlay()) {
            // With the video reuse toggle on, an existing sticker with the same key keeps playing
            // and only its settings are re-applied.
            Sticker sticker = findLayer(entity.getKey());
            if (null != sticker) {
                LogUtils.e("缓存复用 " + sticker.getKey());
                initVideoLayerConfig(entity, sticker);
                addSticker(sticker);
                if (null != runnable) {
                    runnable.run();
                }
                return;
            }
        }

        if (!FileUtils.isFileExists(entity.getRealPath())) {
            LogUtils.e("addVideoLayer 资源文件错误" + entity.getPath());
            // 通知加载方继续加载下一个图层
            if (null != runnable) {
                // The runnable still runs for a missing file, so a loader waiting on this layer is
                // not blocked.
                runnable.run();
            }
            return;
        }
        // initVideo reads the clip into a VideoInfo, whose size is used when the entity still has
        // none.
        VideoGLTextureView iWidget = new VideoGLTextureView(getContext());
        VideoInfo info = iWidget.initVideo(entity);
        RectF rectF = new RectF();
        float tX = entity.centerX - entity.width / 2;
        float tY = entity.centerY - entity.height / 2;
        if (entity.getWidth() <= 1 || entity.getHeight() <= 1) {
            entity.width = info.getWidth();
            entity.height = info.getHeight();
        }
        // The view is always sLiveVideoWidth wide with a proportional height, and the sticker is
        // scaled by sScale. Example: sLiveVideoWidth 540, sLiveWidth 1080 and an entity of
        // 1080x608 give scale 2, h 304, w 540 and sScale 1.
        float scale = (entity.width / LiveModel.sLiveVideoWidth);
        float sScale = (entity.width / LiveModel.sLiveWidth);
        // The height is cast to int, so the fraction is dropped.
        int h = (int) (entity.height / scale);
        int w = LiveModel.sLiveVideoWidth;
        LogUtils.e("initVideo " + w + " ， " + h + ", " + entity.width + " , " + entity.height);
        rectF.set(0, 0, w, h);

        iWidget.setLayoutParams(new FrameLayout.LayoutParams(w, h));
        rectF.offset(tX, tY);
        iWidget.initRect(rectF);
        addView(iWidget.getView());

        LmSticker sticker = new LmSticker(iWidget, rectF, entity.getKey(), entity.type);
        // Starts invisible; initVideoLayerConfig sets the real alpha or the entrance animation.
        sticker.setAlpha(0);
        sticker.maxScale = (LiveModel.sLiveWidth * 2) / entity.width;
        sticker.minScale = (LiveModel.sLiveWidth * 0.3f) / entity.width;
        sticker.setLock(entity.isLock);
        // The runnable is tied to the view's draw callback.
        iWidget.setOnDrawCallBack(() -> {
            if (null != runnable) {
                runnable.run();
            }
        });
        LogUtils.e("add Video  " + sticker + " , " + iWidget);
        addSticker(sticker, rectF.centerX(), rectF.centerY(), entity.rotation, sScale, !entity.hasAnim(), -1);
        // Shared with the reuse path, so new and reused stickers end in the same state.
        initVideoLayerConfig(entity, sticker);
    }

    /**
     * Applies a video pendant's entity to its sticker: geometry, key, lock, scale limit, loop,
     * cutout, volume, path linking and visibility or animation. It then caches the entity and
     * binds the completion callback.
     */
    protected void initVideoLayerConfig(LayerEntity entity, Sticker sticker) {
        boolean isAnim = entity.hasAnim();
        boolean isDelayLoad = entity.hasDelayLoad();
        if (isAnim || isDelayLoad) {
            sticker.setAlpha(0);
        }
        // The origin width is the base that path movement scales from (see onMove).
        sticker.initOriginWh(entity.width);
        sticker.setWHPosRotation(entity.width, entity.centerX, entity.centerY, entity.rotation);
        bringChildToFront(sticker.getView());

        sticker.setKey(entity.getKey());
        sticker.setLock(entity.getIsLock());
        // Example: a 1080 screen and a 360-wide layer give maxScale 6.
        sticker.maxScale = (MyApp.sScreenWidth / entity.width) * 2;
        setLayerLoop(sticker, entity.loop1);
        setLayerCutout(sticker, entity); // 视频抠图
        // A hidden video plays muted.
        setLayerVolume(sticker, entity.isShow() ? entity.getRealVolume() : 0f);

        //判断联动
        if (LiveBgModel.contLayerAnim(entity.getLayerId()) && !mAnimPathLayers.contains(sticker)) {
            mAnimPathLayers.add(sticker);
        }
        if ((isDelayLoad || isAnim) && entity.isShow()) {
            onUpdateGjOrTxCustomAnim(sticker, entity.getAnimIndex(), entity.getAnimTime(), entity.getRealAlpha(), entity.getDelayTime(), true);
        } else {
            setLayerVisibleAlpha(sticker, entity.isShow(), entity.getRealAlpha());
        }

        // The cache entry is refreshed on both the new and the reuse path.
        LiveCacheLayerModel.add(entity);

        if (sticker.getView() instanceof VideoGLTextureView) {
            ((VideoGLTextureView) sticker.getView()).setIMediaCallback(new MediaPlayerWrapper.MediaCallback() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The entity is looked up by the sticker's key at completion time, so later
                    // edits are respected; if the entry is gone nothing happens.
                    String key = sticker.getKey();
                    LayerEntity data = LiveCacheLayerModel.getData(key);
                    if (null == data) {
                        return;
                    }
                    if (data.isPlayEndHide()) {
                        setLayerVisible(sticker, false);
                    }
                }
            });
        }
    }

    /**
     * Validates an image pendant. It checks membership, the five-image limit and duplicate keys,
     * then decodes the file to measure it. Oversized images are compressed to a new file, and new
     * placements get a random position one third of the screen wide. The decoded bitmap is
     * recycled at the end.
     */
    public void checkImage(LayerEntity bean) {
        if (checkVip()) {
            return;
        }
        if (LiveCacheLayerModel.isGjMax()) {
            LogUtils.i("最多只能添加5个图片挂件哦");
            LiveModel.showToast("最多只能添加5个图片挂件哦");
            return;
        }
        if (LiveCacheLayerModel.check(bean.getKey())) {
            LogUtils.i(" checkImageLayer 资源已经添加." + bean.getKey());
            return;
        }
        String path = bean.getPath();
        // The bitmap is decoded only to read its size.
        Bitmap bitmap = ImageUtils.getBitmap(path);
        if (null == bitmap) {
            LiveModel.showToast(mAct, "资源文件已被删除，请重新添加");
            LogUtils.e("checkImageLayer 资源加载失败 " + path);
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (width == 0 || height == 0) {
            LiveModel.showToast(mAct, "资源加载失败");
            LogUtils.e("checkImageLayer 资源加载失败 width is 0 ");
            return;
        }
        float dist = (width / height);
        // Above the maximum resource size, a compressed copy with the same aspect ratio replaces
        // the path used for the layer.
        if (width > LiveModel.MAX_RES_WIDTH || height > LiveModel.MAX_RES_HEIGHT) {
            File file = FileConfig.compressImageFile(path, dist);
            path = file.getPath();
        }
        // Height from aspect: widgetWidth 360 and a 1000x500 image give 180.
        int widgetHeight = (int) ((widgetWidth * height) / width);
        int tempTX = getRandomX(widgetWidth);
        int tempTY = getRandomY(widgetHeight);
        LayerEntity entity = SQLiteModel.getInstance().getLayerById(bean.getLayerId(), bean.getParentId());
        if (null != entity) {
            // A first placement is stored in the database so the image comes back where it first
            // appeared.
            if (entity.getWidth() == 0 || entity.getCenterX() == 0) {
                entity.setWidth(widgetWidth);
                entity.setHeight(widgetHeight);
                entity.setCenterX(tempTX + widgetWidth / 2f);
                entity.setCenterY(tempTY + widgetHeight / 2f);
                entity.setRotation(0f);
                SQLiteModel.getInstance().add(entity);
            }
            // The path set here may be the compressed copy.
            entity.setAscIndex(-1);
            entity.setIsShow(true);
            entity.setPath(path);
            entity.setIsCanDelete(true);
            entity.setIsCanDrag(true);
            addImageLayer(entity);
        } else {
            LiveModel.showToast(mAct, "当前资源不支持");
            LogUtils.e("addImageLayer 当前资源不支持");
        }

        try {
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an image-pendant sticker. Zero size or a missing file returns without creating one,
     * which is how loadLayer drops such entries from the cache.
     */
    protected void addImageLayer(LayerEntity entity) {
        if (entity.width == 0 || entity.height == 0) {
            LogUtils.e("addImageLayer 资源文件错误 width or height = 0 " + entity.getPath());
            return;
        }
        entity.checkSize();
        if (!FileUtils.isFileExists(entity.getRealPath())) {
            LogUtils.e("addImageLayer 资源文件错误" + entity.getPath());
            return;
        }
        StickerImageView iWidget = new StickerImageView(getContext());
        RectF rectF = new RectF();
        // The view's layout size is the entity size, and the rect is moved to the entity centre
        // the same way as for SVGA.
        rectF.set(0, 0, entity.width, entity.height);
        float tX = entity.centerX - entity.width / 2;
        float tY = entity.centerY - entity.height / 2;
        iWidget.setLayoutParams(new FrameLayout.LayoutParams((int) rectF.width(), (int) rectF.height()));
        rectF.offset(tX, tY);
        iWidget.initRect(rectF);
        iWidget.setImage(entity.getPath());
        LmSticker sticker = new LmSticker(iWidget, rectF, entity.getKey(), entity.type);
        // With a live width of 1080 and a 360-wide image, maxScale is 6 and minScale 0.9;
        // initImageLayerConfig then replaces maxScale with a screen-based value.
        sticker.maxScale = (LiveModel.sLiveWidth * 2) / entity.width;
        sticker.minScale = (LiveModel.sLiveWidth * 0.3f) / entity.width;
        addView(iWidget);
        // Scale 0f is passed; initImageLayerConfig then sets width, position and rotation from the
        // entity.
        addSticker(sticker, rectF.centerX(), rectF.centerY(), entity.rotation, 0f, !entity.hasAnim(), -1);
        initImageLayerConfig(entity, sticker);
    }

    /**
     * Applies an image pendant's entity to its sticker, including the origin width used by path
     * movement, linking, visibility or animation, and refreshes its cache entry.
     */
    protected void initImageLayerConfig(LayerEntity entity, Sticker sticker) {
        boolean isAnim = entity.hasAnim();
        boolean isDelayLoad = entity.hasDelayLoad();
        if (isAnim || isDelayLoad) {
            sticker.setAlpha(0);
        }
        bringChildToFront(sticker.getView());

        sticker.setKey(entity.getKey());
        sticker.setLock(entity.getIsLock());
        // Example: screen 1080 and width 360 give 6.
        sticker.maxScale = (MyApp.sScreenWidth / entity.width) * 2;

        sticker.initOriginWh(entity.width);
        sticker.setWHPosRotation(entity.width, entity.centerX, entity.centerY, entity.rotation);

        // 判断联动
        if (LiveBgModel.contLayerAnim(entity.getLayerId()) && !mAnimPathLayers.contains(sticker)) {
            mAnimPathLayers.add(sticker);
        }
        if ((isDelayLoad || isAnim) && entity.isShow()) {
            onUpdateGjOrTxCustomAnim(sticker, entity.getAnimIndex(), entity.getAnimTime(), entity.getRealAlpha(), entity.getDelayTime(), true);
        } else {
            setLayerVisibleAlpha(sticker, entity.isShow(), entity.getRealAlpha());
        }

        LiveCacheLayerModel.add(entity);
    }

    protected int getRandomX(int deltaW) {
        // 控件随机生成的范围起点位置
        int sX = Math.max((deltaW / 2), 100);
        // Rightmost left edge that keeps the widget on screen.
        int mX = screenWidth - deltaW;
        // 控件随机生成的范围结束位置
        int eX = mX - sX;
        // Uniform pick in sX..eX. Example: screen 1080, deltaW 300: sX 150, mX 780, eX 630, so
        // 150..630.
        return (int) Math.round((Math.random() * (eX - sX)) + sX);
    }

    protected int getRandomY(int deltaH) {
        // 控件随机生成的范围起点位置
        int sY = Math.max((deltaH / 2), 200);
        // 控件随机生成的范围结束位置
        int eY = screenHeight - (sY + deltaH < screenHeight / 2 ? (screenHeight / 2) : deltaH) - sY;
        // If the widget and its top margin fit in the top half, the range ends at mid-screen;
        // otherwise it ends deltaH above the bottom. Example: 1920 high, deltaH 150: sY 200, eY
        // 1920 - 960 - 200 = 760.
        return (int) Math.round((Math.random() * (eY - sY)) + sY);
    }

    /**
     * A key with no sticker passes null, which removeLayerAndSavePosition ignores.
     */
    public void removeWidget(String key) {
        removeLayerAndSavePosition(findLayer(key));
    }

    /**
     * Linear scan returning the first sticker with an equal key; key must not be null.
     */
    public Sticker findLayer(String key) {
        for (Sticker sticker : mStickers) {
            if (key.equals(sticker.getKey())) {
                return sticker;
            }
        }
        return null;
    }

    public Sticker getCameraSticker() {
        return cameraSticker;
    }

    /**
     * Returns the position in mStickers, or mStickers.size() when no key matches; it never returns
     * a negative value.
     */
    protected int findCustomStickerIndexByKey(String key) {
        int i = 0;
        for (Sticker sticker : mStickers) {
            if (key.equals(sticker.getKey())) {
                return i;
            }
            i++;
        }
        return i;
    }

    /**
     * Drives drag-to-delete when the fast-delete toggle is on. Camera, multi and game never show
     * the zone. While dragging, the icon shows inside mShowDeleteRect; releasing inside
     * mDeleteRect removes the handled sticker.
     */
    @Override
    protected void checkDragPos(MotionEvent event, boolean isDrag) {
        if (!LiveModel.getToggleConfig().isFastDelete()) {
            return;
        }
        // With no handled sticker or a fixed one, the icon is cleared and redrawn.
        if (handlingSticker == null || handlingSticker.isCamera() || handlingSticker.isMulti() || handlingSticker.isGame()) {
            isDrawDeleteRect = false;
            invalidate();
            return;
        }
        if (isDrag) {
            isDrawDeleteRect = mShowDeleteRect.contains(event.getX(), event.getY());
        } else {
            if (mDeleteRect.contains(event.getX(), event.getY())) {
                if (handlingSticker == null) {
                    return;
                }
                removeWidget(handlingSticker.getKey());
            }
            isDrawDeleteRect = false;
        }
        invalidate();
    }

    protected boolean isCheckKeyBroadTouch;

    /**
     * Returns whether the container takes the touch, decided by checkDownTouchHandlingSticker
     * after the base class has picked the handled sticker.
     */
    @Override
    protected boolean onTouchDown(@NonNull MotionEvent event) {
        super.onTouchDown(event);

        // Touches starting in the keyboard helper's area are recorded so handleCurrentMode won't
        // move layers for them.
        isCheckKeyBroadTouch = LiveKeyBroadHelper.checkLayerContainerTouchViewDown(event.getX(), event.getY());
        return checkDownTouchHandlingSticker();
    }

    /**
     * Locked stickers are never intercepted. The camera always is. Other stickers are only
     * intercepted on a non-original background.
     */
    protected boolean checkDownTouchHandlingSticker() {
        if (null == handlingSticker) {
            return false;
        }
        if (handlingSticker.isLock) { // 如果锁定状态，不做触摸拦截
            return false;
        }
        if (handlingSticker.isCamera()) {
            return true;
        }
        return !LiveBgModel.getModel().isOriginalBg();
    }

    @Override
    protected void handleCurrentMode(@NonNull MotionEvent event, float w, float h) {
        // While the touch belongs to the keyboard area, layer moves are suppressed for the whole
        // gesture.
        if (isCheckKeyBroadTouch) {
            isMoveLayer = false;
            return;
        }
        super.handleCurrentMode(event, w, h);
    }

    // +++++++ Touch Event -----------

    @Override
    protected void onTouchUp(@NonNull MotionEvent event) {
        // The flag is cleared on every touch-up. The handled sticker's final geometry is copied
        // into its cache entry before the sticker is notified.
        super.onTouchUp(event);
        isCheckKeyBroadTouch = false;
        if (handlingSticker == null) {
            return;
        }
        onSaveStickerSize(handlingSticker);
        handlingSticker.onTouchUp();
    }

    /**
     * Copies centre, size and rotation into the first cached entity with the sticker's key. Only
     * the cache is changed; the database is written on removal.
     */
    protected void onSaveStickerSize(Sticker sticker) {
        if (null == sticker) {
            return;
        }
        List<LayerEntity> layers = LiveCacheLayerModel.getAll();
        for (LayerEntity entity : layers) {
            if (!entity.getKey().equals(sticker.getKey())) {
                continue;
            }
            entity.centerX = sticker.getCenterX();
            entity.centerY = sticker.getCenterY();
            entity.width = sticker.getCurrentWidth();
            entity.height = sticker.getCurrentHeight();
            entity.rotation = sticker.getViewRotation();
            break;
        }
    }
    //------ Touch Event -----------

    public void onDestroy() {
        // Fonts are saved first, while their views still exist. Every IWidget child is released
        // separately, so one failure doesn't stop the others. The static camera field is cleared
        // because it would otherwise outlive this view.
        saveFonts();
        for (int i = 0; i < getChildCount(); i++) {
            try {
                View view = getChildAt(i);
                if (view instanceof IWidget) {
                    ((IWidget) view).release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (null != deleteBitmap) {
            try {
                deleteBitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (null != animPathSettingView) {
            animPathSettingView.onDestroy();
        }
        cameraSticker = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!isDrawDeleteRect) {
            return;
        }
        if (null == deleteBitmap) {
            return;
        }
        // Drawn after the children, so the icon sits above every layer.
        canvas.drawBitmap(deleteBitmap, mDeleteBitmapSrcRect, mDeleteBitmapDstRect, mPaint);
    }

    public void onClear() {
        onCleatAllLayer();
        // After the layers are removed the whole cache is emptied, so the fixed layers lose their
        // entries too.
        LiveCacheLayerModel.removeAll();
    }

    /**
     * Removes image and video pendants from the screen and from the cache.
     */
    public void onClearGj() {
        removeAllGJ();
        LiveCacheLayerModel.removeAllGJ();
    }

    protected void onRemoteTouchScale(Sticker sticker, float scale) {
        if (null == sticker || scale <= 0) {
            return;
        }
        Matrix matrix = sticker.getMatrix();
        // Scales around the sticker's centre: 1.2 makes it 20% larger. Zero and negative factors
        // are ignored.
        matrix.postScale(scale, scale, sticker.getCenterX(), sticker.getCenterY());
        sticker.setMatrix(matrix);
        invalidate();
        sticker.updateView();
    }


    /**
     * Applies a remote move, scale or rotate command, then saves the result into the cache. The
     * camera is accepted unless a path is playing. Other layers are accepted only on a
     * non-original background, with multi and game picked by flag and the rest by key.
     */
    public void controlMoveWidget(RemoteTouchBean bean) {
        Sticker layer;
        if (bean.isCamera()) {
            if (isAnimPathPlay()) {
                LogUtils.e("scaleCamera isAnimPathPlay is true ");
                return;
            }
            layer = cameraSticker;
        }

        // 非原始背景同步
        else if (!LiveBgModel.getModel().checkOriginal()) {
            if (bean.isMulti()) {
                layer = multiSticker;
            } else if (bean.isGame()) {
                layer = gameSticker;
            } else {
                layer = findLayer(bean.getKey());
            }
        } else {
            // On the original background, commands for anything but the camera are ignored.
            return;
        }

        LogUtils.i("controlWidget " + bean + " , " + layer);
        // For codes 4 to 13 and 40 to 41, toggle 1 starts a repeat that runs until a later command
        // with another toggle; code 35 moves by the bean's offsets once.
        switch (bean.control) {
            case 3://重置
                resetSticker(layer);
                break;
            case 4://放大 touch
                scaleStickerSize(bean.toggle, layer, true);
                break;
            case 5://缩小 touch
                scaleStickerSize(bean.toggle, layer, false);
                break;
            case 6://左移 touch
                moveSticker(bean.toggle, layer, -step, 0);
                break;
            case 7://右移 touch
                moveSticker(bean.toggle, layer, step, 0);
                break;
            case 8://上移 touch
                moveSticker(bean.toggle, layer, 0, -step);
                break;
            case 9://下移 touch
                moveSticker(bean.toggle, layer, 0, step);
                break;
            case 10: //左上
                moveSticker(bean.toggle, layer, -step, -step);
                break;
            case 11:
                moveSticker(bean.toggle, layer, step, -step);
                break;
            case 12:
                moveSticker(bean.toggle, layer, -step, step);
                break;
            case 13: //右下
                moveSticker(bean.toggle, layer, step, step);
                break;
            case 34: //快速缩放
                onRemoteTouchScale(layer, bean.scale);
                break;
            case 35: //快速移动
                moveSticker(layer, bean.moveX, bean.moveY);
                break;
            case 40: // 旋转 touch
                remoteRotateSticker(bean.toggle, layer, 0);
                break;
            case 41: // 旋转 touch
                remoteRotateSticker(bean.toggle, layer, 1);
                break;
            default:
                break;
        }

        // Saves whatever geometry the command produced, including a repeat's first step.
        onSaveStickerSize(layer);
    }


    // 标识控制点击和长按
    protected final AtomicBoolean isFastClickMove = new AtomicBoolean(false);

    /**
     * toggle 1 starts a repeating rotation; any other toggle stops a running repeat and turns once
     * by 2 degrees, clockwise for type 1 and counter-clockwise otherwise.
     */
    protected void remoteRotateSticker(int toggle, Sticker sticker, int type) {
        if (null == sticker) {
            return;
        }
        if (toggle == 1) {
            isFastClickMove.set(true);
            fastRemoteRotateSticker(sticker, type);
        } else {
            isFastClickMove.set(false);
            float rotation = sticker.getViewRotation();
            if (type == 1) {
                rotation = rotation + 2;
            } else {
                rotation = rotation - 2;
            }
            sticker.setRotation(rotation);
        }
    }

    protected void fastRemoteRotateSticker(Sticker sticker, int type) {
        if (null == sticker || !isFastClickMove.get()) {
            return;
        }
        float rotation = sticker.getViewRotation();
        if (type == 1) {
            rotation = rotation + 2;
        } else {
            rotation = rotation - 2;
        }
        sticker.setRotation(rotation);
        // Re-posts itself every LiveModel.FAST_MOVE_TIME ms until isFastClickMove is cleared by a
        // non-repeating command.
        postDelayed(() -> fastRemoteRotateSticker(sticker, type), LiveModel.FAST_MOVE_TIME);
    }

    /**
     * Same toggle scheme for moves; toggle 0 moves once by the given pixels.
     */
    protected void moveSticker(int toggle, Sticker sticker, int moveX, int moveY) {
        if (toggle == 1) {
            isFastClickMove.set(true);
            moveFastSticker(sticker, moveX, moveY);
        } else {
            isFastClickMove.set(false);
            if (null != sticker) {
                sticker.getMatrix().postTranslate(moveX, moveY);
                invalidate();
                sticker.updateView();
            }
        }
    }


    /**
     * Moves, redraws and re-posts itself every FAST_MOVE_TIME ms while the shared flag is set.
     */
    protected void moveFastSticker(Sticker sticker, int moveX, int moveY) {
        if (!isFastClickMove.get()) {
            return;
        }
        if (null != sticker) {
            sticker.getMatrix().postTranslate(moveX, moveY);
            invalidate();
            sticker.updateView();
            postDelayed(() -> moveFastSticker(sticker, moveX, moveY), LiveModel.FAST_MOVE_TIME);
        }
    }

    /**
     * One-off translation used by quick-move code 35.
     */
    protected void moveSticker(Sticker layer, float moveX, float moveY) {
        if (null != layer) {
            layer.getMatrix().postTranslate(moveX, moveY);
            invalidate();
            layer.updateView();
        }
    }

    /**
     * Each step scales by 5% around the centre: a 400-wide sticker becomes 420 or 380.
     */
    protected void scaleStickerSize(int toggle, Sticker sticker, boolean isAdd) {
        if (null == sticker) {
            return;
        }
        if (toggle == 1) {
            isFastClickMove.set(true);
            fastScaleStickerSize(sticker, isAdd);
        } else {
            isFastClickMove.set(false);
            Matrix matrix = sticker.getMatrix();
            if (isAdd) {
                matrix.postScale(1.05f, 1.05f, sticker.getCenterX(), sticker.getCenterY());
            } else {
                matrix.postScale(0.95f, 0.95f, sticker.getCenterX(), sticker.getCenterY());
            }
            sticker.setMatrix(matrix);
            invalidate();
            sticker.updateView();
        }
    }

    protected void fastScaleStickerSize(Sticker sticker, boolean isAdd) {
        if (null == sticker || !isFastClickMove.get()) {
            return;
        }
        Matrix matrix = sticker.getMatrix();
        if (isAdd) {
            matrix.postScale(1.05f, 1.05f, sticker.getCenterX(), sticker.getCenterY());
        } else {
            matrix.postScale(0.95f, 0.95f, sticker.getCenterX(), sticker.getCenterY());
        }
        sticker.setMatrix(matrix);
        invalidate();
        sticker.updateView();
        // Repeats every FAST_MOVE_TIME ms while the shared flag stays set.
        postDelayed(() -> fastScaleStickerSize(sticker, isAdd), LiveModel.FAST_MOVE_TIME);
    }


    /**
     * Resets the matrix, then scales the sticker so its longer side matches the live canvas. It is
     * centred on the canvas, its rotation is cleared and the result is saved into the cache.
     */
    public void resetSticker(Sticker layer) {
        if (null == layer) {
            return;
        }
        // Size and scale are read before the reset, because the reset discards them.
        float h = layer.getCurrentHeight();
        float w = layer.getCurrentWidth();
        float s = layer.getCurrentScale();
        PointF pointF = layer.getCenterPoint();
        float oriW = pointF.x;
        float oriH = pointF.y;

        Matrix matrix = layer.getMatrix();
        matrix.reset(); // 清除所有属性

        float scaleValue = 1;
        // Current size divided by scale gives the base size. Example: base width 270 at scale 2 is
        // 540 wide, so scaleValue = 1080 / 540 * 2 = 4, which brings the base back to 1080.
        if (w > h) {
            scaleValue = (LiveModel.sLiveWidth / w) * s;
        } else {
            scaleValue = (LiveModel.sLiveHeight / h) * s;
        }
        // A non-positive result falls back to scale 1.
        if (scaleValue <= 0) {
            scaleValue = 1;
        }
        matrix.postScale(scaleValue, scaleValue, oriW, oriH);
        matrix.postRotate(0, oriW, oriH);

        // 移动到屏幕中心
        float tempW = LiveModel.centerPoint.x - oriW;
        float tempH = LiveModel.centerPoint.y - oriH;
        // Translates by the offset from the old centre point to the canvas centre.
        matrix.postTranslate(tempW, tempH);
        layer.setMatrix(matrix);
        layer.updateView();
        // The view rotation is cleared too, so getViewRotation matches the reset matrix.
        layer.resetViewRotation();
        onSaveStickerSize(layer);
        LogUtils.e("resetSticker " + layer.getKey() + " , " + layer.getCurrentWidth() + " , " + layer.getCurrentHeight());
    }

    // 获取所有图层保存到本地
    @Override
    public List<LayerEntity> getLayers() {
        // Snapshot used for saving, in sticker order. Entries are copied so the cache is left
        // untouched, and stickers with no cache entry are skipped. ascIndex counts only the
        // stickers included, so it runs 0, 1, 2 with no gaps.
        List<LayerEntity> list = new ArrayList<>();
        int i = 0;
        for (Sticker sticker : mStickers) {
            LayerEntity catchEntity = LiveCacheLayerModel.getData(sticker.getKey());
            if (null == catchEntity) {
                continue;
            }
            LayerEntity entity = catchEntity.copy();
            // Font info is refreshed from the live view, which holds the current text state, and
            // the cached font is replaced with it.
            if (catchEntity.isFont()) {
                View view = sticker.getView();
                if (view instanceof LiveMarqueeChildView2) {
                    LiveMarqueeChildView2 childView = (LiveMarqueeChildView2) view;
                    TextEntity textEntity = childView.getFontEntity();
                    entity.setInfo(JsonUtils.toJson(textEntity));
                    LiveCacheLayerModel.replaceFont(textEntity);
                }
            }
            // Rotation and lock come from the sticker, because onSaveStickerSize may not have run
            // since the last change.
            entity.rotation = sticker.getViewRotation();
            entity.ascIndex = i;
            entity.setIsLock(sticker.isLock);
            entity.saveSize();
            list.add(entity);
            i = i + 1;
        }
        return list;
    }

    // 动画路径
    protected LiveAnimPathSettingView animPathSettingView;
    /**
     * Filled by the init and config methods and by the link toggles; onMove repositions every
     * entry when the camera moves.
     */
    protected final List<Sticker> mAnimPathLayers = new ArrayList<>(); // 同步动画路径缓存layer，移除后不在绘制
    /**
     * One entrance-animation engine per layer key, created lazily by onUpdateGjOrTxCustomAnim.
     */
    protected final ArrayMap<String, LiveMoreLayerAnimModel1> mLayerAnimManager = new ArrayMap<>();
    /**
     * Whether the path editor is shown; mirrored into LiveBgModel on open and close.
     */
    protected boolean isShowAnimPathView;
    /**
     * Camera width captured at path progress 0. Zero means the path hasn't started; initAnimPath
     * resets it.
     */
    protected float animPathCameraStartWidth;
    /**
     * Camera x at the first path step; zero until that step.
     */
    protected float animPathCameraStartPositionX;
    /**
     * Rotation from the previous step; a change makes onMove rotate the linked layers around the
     * camera.
     */
    protected float animPathLastRotation = 0f;
    /**
     * Camera centre after the current step, used as the pivot for rotating linked layers.
     */
    protected PointF pointA;
    /**
     * Every getCurRectF call refills and returns this one instance.
     */
    RectF curCameraRectF = new RectF();

    // -------------------- ILiveLayerDataCallBack -------------------- //
    @Override
    @NonNull
    public AnimPathCurRectBean getCurRectF() {
        // Returns the camera bounds in saved-layer units plus its rotation. It returns an empty
        // rect while a path plays or the camera's entrance animation runs, and the full live size
        // with no camera.
        curCameraRectF.setEmpty();
        AnimPathCurRectBean bean = new AnimPathCurRectBean();
        if (isAnimPathPlay()) { // 保存动画中
            bean.rectF = curCameraRectF;
            return bean;
        }
        // The no-camera case uses the live size as is, without the saved-layer conversion.
        if (null == cameraSticker) {
            curCameraRectF.set(0, 0, LiveModel.sLiveWidth, LiveModel.sLiveHeight);
        } else {
            if (cameraSticker.isAnim()) { // 人像正在播放入场动画中
                bean.rectF = curCameraRectF;
                return bean;
            }

            float w = cameraSticker.getCurrentWidth();
            float h = cameraSticker.getCurrentHeight();
            float cx = cameraSticker.getCenterX();
            float cy = cameraSticker.getCenterY();
            w = LiveModel.getSaveLayerWidth(w);
            h = LiveModel.getSaveLayerHeight(h);
            cx = LiveModel.getSaveLayerCenterX(cx);
            cy = LiveModel.getSaveLayerCenterY(cy);
            curCameraRectF.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
            bean.angle = cameraSticker.getViewRotation();
        }
        bean.rectF = curCameraRectF;
        return bean;
    }

    @Override
    public LayerAnimEntity onCreateAnimPath(String bakId) {
        // Returns null until initAnimPath has created the path view.
        if (null != animPathSettingView) {
            return animPathSettingView.onCreateAndSaveAnimPath();
        }
        return null;
    }

    @Override
    public void updateAnimPath(BgEntity bgEntity) {
        // Does nothing until initAnimPath has created the path view.
        if (null != animPathSettingView) {
            animPathSettingView.loadPathPoints(bgEntity);
        }
    }

    // --------------------

    // -------------------- Init Anim -------------------- //
    // 传送带动画功能
    // 根据勾选联动的图层进行移动联动
    protected final AtomicBoolean isStartChangeLayerAnimPath = new AtomicBoolean(false);
    /**
     * Set by the first step that moves linked layers, so each linked layer's own animation is
     * ended only once per path run.
     */
    protected final AtomicBoolean isClearLayerAnim = new AtomicBoolean(false);
    /**
     * Stickers from the previous layer set, waiting for removal at the end of loadLayer.
     */
    protected final List<Sticker> lastCacheLayers = new ArrayList<>();

    /**
     * Prepares the animation path for a background. It resets the path state, creates the path
     * view once with a listener that moves the camera and linked layers, and loads the
     * background's path only for VIP users.
     */
    public void initAnimPath(BgEntity bean) {
        isStartChangeLayerAnimPath.set(false);
        isClearLayerAnim.set(false);
        animPathCameraStartWidth = 0;
        animPathCameraStartPositionX = 0;

        // -------------------- camera 叠加 -------------------- //
        pointA = null;
        // The path view is added to this container's parent, so the container must already be
        // attached to a ViewGroup on the first call.
        if (null == animPathSettingView) {
            animPathSettingView = new LiveAnimPathSettingView(getContext());
            animPathSettingView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            animPathSettingView.initLiveListener(new LiveAnimPathSettingView.OnLiveAnimPathSettingViewListener() {

                // 人像移动
                @Override
                public void onMove(float w, float h, final float tempCX, final float tempCY, final float tempR, final int progress) {
                    // Path callbacks may arrive off the UI thread, so each step is posted. Width
                    // and centre arrive in saved-layer units and are converted to screen units.
                    post(() -> {
                        if (null == cameraSticker || w == 0 || h == 0) {
                            return;
                        }

                        float mW = LiveModel.getLoadLayerWidth(w);
                        float cX = LiveModel.getLoadLayerCenterX(tempCX);
                        float cY = LiveModel.getLoadLayerCenterY(tempCY);
                        float cCX = cameraSticker.getCenterX();
                        float cCY = cameraSticker.getCenterY();
                        float cW = cameraSticker.getCurrentWidth();

                        // The start width is captured only at progress 0; steps before it are
                        // ignored.
                        if (animPathCameraStartWidth == 0) {
                            if (progress != 0) {
                                return;
                            }
                            LogUtils.i("initAnimPath start");
                            animPathCameraStartWidth = cW;
                        }
                        // tempScale is relative to the start width and totalScale to the current
                        // width. Example: start 540 and new 810 give 1.5 and 1.5; the next step at
                        // 1080 gives 2 and 1.333.
                        float tempScale = mW / animPathCameraStartWidth;
                        float totalScale = mW / cW;
                        cameraSticker.setWHPosRotation(mW, cX, cY, tempR);

                        pointA = cameraSticker.getMappedCenterPoint();
                        // Compares with the previous step's rotation to decide whether linked
                        // layers must be rotated around the camera.
                        boolean isCountRotationXy = animPathLastRotation - tempR != 0;

                        // camera开始移动的时候，重置顶点坐标，重置图层数据
                        if (animPathCameraStartPositionX == 0) {
                            // On the first moved step, every linked layer's rotation offset is
                            // cleared and its origin width is re-based on its current width, so
                            // scaling starts from what is on screen.
                            animPathCameraStartPositionX = cCX;
                            int pX1 = (int) (animPathCameraStartPositionX * 100);
                            int pX2 = (int) (cCX * 100);
                            if (pX1 == pX2) {
                                for (Sticker layer : mAnimPathLayers) {
                                    if (null == layer) {
                                        continue;
                                    }
                                    float cw1 = layer.getOriginWidth();
                                    float cw2 = layer.getCurrentWidth();
                                    if (cw1 != cw2) {
                                        layer.initOriginWh(cw2);
                                    }
                                    layer.setRotateMovePointC(0, 0);
                                }
                            } else {
                                for (Sticker layer : mAnimPathLayers) {
                                    if (null == layer) {
                                        continue;
                                    }
                                    layer.setRotateMovePointC(0, 0);
                                }
                            }
                        }

                        // The first moving step only arms the flag; linked layers follow from the
                        // second step on.
                        if (isStartChangeLayerAnimPath.get()) {
                            if (!isClearLayerAnim.get()) { // 如果第一次进入清除动画，执行移除并从第一位开始播放
                                for (Sticker layer : mAnimPathLayers) {
                                    if (null == layer) {
                                        continue;
                                    }
                                    LiveMoreLayerAnimModel1 engine = mLayerAnimManager.get(layer.getKey());
                                    if (null != engine) {
                                        engine.onAnimComplete2();
                                    }
                                }
                            }
                            isClearLayerAnim.set(true);
                            for (Sticker layer : mAnimPathLayers) {
                                if (null == layer) {
                                    continue;
                                }

                                // 移动镜头视图后，重新定位图层位置,
                                // 当缩放镜头大小时，重新适配图层大小
                                float gjW = layer.getOriginWidth() * tempScale;
                                // A layer keeps its offset from the camera centre scaled by
                                // totalScale, minus the stored rotation correction. Example: layer
                                // at x 700, camera at 540, totalScale 1.5 and new camera x 600
                                // give 600 + 240 = 840.
                                float gjCX = ((layer.getCenterX() - cCX) * totalScale) + cX - layer.getRotateMovePointC().x * totalScale;
                                float gjCY = ((layer.getCenterY() - cCY) * totalScale) + cY - layer.getRotateMovePointC().y * totalScale;
                                layer.setWHPosRotation(gjW, gjCX, gjCY, tempR);
                                if (isCountRotationXy) { // 角度变化，需要对图层顶点进行计算，并重新设置位置
                                    PointF pointB = layer.getMappedCenterPoint();
                                    // tempR is an absolute angle in degrees, converted to radians
                                    // for the rotation about pointA.
                                    float mRotate = (float) (tempR * (Math.PI / 180));
                                    // Standard 2D rotation of B around A. Example: B - A = (100,
                                    // 0) at 90 degrees gives C = A + (0, 100).
                                    float pointCX = (float) (((pointB.x - pointA.x) * Math.cos(mRotate)) - ((pointB.y - pointA.y) * Math.sin(mRotate))) + pointA.x;
                                    float pointCY = (float) (((pointB.x - pointA.x) * Math.sin(mRotate)) + ((pointB.y - pointA.y) * Math.cos(mRotate))) + pointA.y;
                                    // The difference is stored as the correction subtracted on the
                                    // next step, then the layer is placed at the rotated point.
                                    float diffX = pointCX - gjCX;
                                    float diffY = pointCY - gjCY;
                                    // Only diffX is checked; when it is zero the whole correction
                                    // is cleared.
                                    if (diffX != 0) {
                                        layer.setRotateMovePointC(diffX, diffY);
                                        layer.setPosition(pointCX, pointCY);
                                    } else {
                                        layer.setRotateMovePointC(0, 0);
                                    }
                                } else {
                                    layer.setRotateMovePointC(0, 0);
                                }
                            }
                        } else {
                            // camera开始移动时
                            isStartChangeLayerAnimPath.set(true);
                        }
                        // Saved for the next step's rotation-change check.
                        animPathLastRotation = tempR;
                    });
                }

                @Override
                @NonNull
                public AnimPathCurRectBean getCurRectF() {
                    return MyLiveLayerContainer.this.getCurRectF();
                }

                @Override
                public void onClose() {
                    // Closing restores the activity's menu and ad and tells LiveBgModel the editor
                    // is hidden.
                    isShowAnimPathView = false;
                    animPathSettingView.hide();
                    postInvalidate();
                    mAct.showHideMenu(true);
                    mAct.showAd(true);
                    LiveBgModel.getModel().setShowAnimPathView(isShowAnimPathView);
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onCameraAlpha(float alpha) {
                    // Forwarded on the UI thread to the container's own onCameraAlpha.
                    post(() -> MyLiveLayerContainer.this.onCameraAlpha(alpha));
                }

                @Override
                @NonNull
                public MyLiveLayerContainer getStickerContainer() {
                    return MyLiveLayerContainer.this;
                }
            });
            // Created hidden; showAnimPathPopup shows it.
            animPathSettingView.hide();
            ((ViewGroup) this.getParent()).addView(animPathSettingView);
        }
        // -------------------- camera 叠加 -------------------- //

        if (!UserInfo.isVip()) {
            return;
        }
        // Non-VIP users get the view created but no path loaded for the background.
        animPathSettingView.update(bean);
    }


    /**
     * Membership check with code 11; the editor is opened and then all path points are cleared.
     */
    public void onClearAllAnimPath() {
        if (LiveVipDialogModel.INSTANCE.checkVip(11)) {
            return;
        }
        showAnimPathPopup();
        if (null != animPathSettingView) {
            animPathSettingView.onRemoveAll();
        }
    }

    /**
     * Hides the activity's menu and ad while the editor is open; the listener's onClose undoes
     * this.
     */
    public void showAnimPathPopup() {
        if (LiveVipDialogModel.INSTANCE.checkVip(11)) {
            return;
        }
        isShowAnimPathView = true;
        mAct.showHideMenu(false);
        mAct.showAd(false);
        if (null != animPathSettingView) {
            animPathSettingView.show();
        }
        LiveBgModel.getModel().setShowAnimPathView(isShowAnimPathView);
    }

    public boolean isShowAnimPathView() {
        return isShowAnimPathView;
    }

    public void onUpdateRemoteControlAnimPath(RemoteControlBean bean) {
        if (null != animPathSettingView) {
            animPathSettingView.onUpdateRemoteControlAnimPath(bean);
        }
    }
    // --------------------




    public void onShowOrHideLayer(LayerEntity entity) {
        // The key must match a sticker, otherwise the two-argument version only logs.
        Sticker layer = findLayer(entity.getKey());
        onShowOrHideLayer(layer, entity);
    }

    /**
     * Shows or hides a layer according to entity.isShow and replaces its cache entry. The camera
     * uses its configured entrance animation. Camera, multi and game also report their state for
     * remote control. Pendants and SVGA are muted when hidden and animate with no delay when they
     * have an animation.
     */
    public void onShowOrHideLayer(Sticker layer, LayerEntity entity) {
        if (layer == null) {
            LogUtils.e("onShowOrHideLayer sticker is null");
            return;
        }
        if (entity.isCamera()) { // 人像
            LogUtils.i("isCamera onShowOrHideLayer " + entity.isShow + " , " + entity.hasAnim());
            // The camera's animation index comes from the layer-background config, not from the
            // entity.
            if (entity.hasAnim()) {
                onUpdateCameraLayerAnim(LiveModel.getLayerBgConfig().getCameraAnimIndex(), entity.isShow);
            } else {
                setLayerVisible(layer, entity.isShow);
            }
            LiveCacheLayerModel.replace(entity);
            LiveModel.setRemoteControlPersonShow(entity.isShow);
        } else if (entity.isMulti()) { // 多机位
            LogUtils.e("isMulti onShowOrHideLayer " + entity.isShow + " , " + entity.hasAnim());
            setLayerVisible(layer, entity.isShow);
            LiveCacheLayerModel.replace(entity);
            LiveModel.setRemoteControlMultiShowState(entity.isShow);
        } else if (entity.isGame()) {
            LogUtils.e("isGame onShowOrHideLayer " + entity.isShow + " , " + entity.hasAnim());
            setLayerVisible(layer, entity.isShow);
            LiveCacheLayerModel.replace(entity);
            LiveModel.setRemoteControlGameShowState(entity.isShow);
        } else if (entity.isGJOrTx()) {
            LogUtils.i("onShowOrHideLayer isShow " + entity.isShow + " , hasAnim " + entity.hasAnim());
            // Volume follows visibility, so a hidden video or SVGA plays silent.
            setLayerVolume(layer, entity.isShow ? entity.getRealVolume() : 0f);
            if (entity.hasAnim()) {
                onUpdateGjOrTxCustomAnim(layer, entity.getAnimIndex(), entity.getAnimTime(), entity.getRealAlpha(), 0f, entity.isShow);
            } else {
                setLayerVisible(layer, entity.isShow);
            }
            LiveCacheLayerModel.replace(entity);
        } else if (entity.isZjSVGA()) {
            setLayerVolume(layer, entity.isShow ? entity.getRealVolume() : 0f);
            if (entity.hasAnim()) {
                onUpdateGjOrTxCustomAnim(layer, entity.getAnimIndex(), entity.getAnimTime(), entity.getRealAlpha(), 0f, entity.isShow);
            } else {
                setLayerVisible(layer, entity.isShow);
            }
            LiveCacheLayerModel.replace(entity);
        } else {
            // Every other kind, such as clock, font or anchor, simply toggles visibility.
            setLayerVisible(layer, entity.isShow);
            LiveCacheLayerModel.replace(entity);
        }
    }

    public void onDeleteLayer(LayerEntity entity) {
        if (null == entity) {
            return;
        }
        removeWidget(entity.getKey());
    }

    /**
     * Moves a layer one step toward the front. Later positions in mStickers are drawn on top, and
     * the cache order is changed to match.
     */
    public void onLayerIndexUp(LayerEntity entity) {
        if (null == entity) {
            return;
        }
        int index = findCustomStickerIndexByKey(entity.getKey());
        if (index < 0) {
            LogUtils.e("onLayerIndexUp index is less 0");
            return;
        }
        // The last sticker can't move further up.
        int newPos = index + 1;
        if (newPos >= mStickers.size()) {
            return;
        }
        swapLayers(index, newPos);
        LiveCacheLayerModel.onLayerIndexUp(entity.getKey());
    }

    /**
     * After the base swap every view is brought to the front in list order, so the child order
     * matches mStickers and the last sticker is drawn on top.
     */
    @Override
    public void swapLayers(int oldPosition, int newPosition) {
        super.swapLayers(oldPosition, newPosition);
        for (Sticker sticker : mStickers) {
            bringChildToFront(sticker.getView());
        }
    }

    public void onLayerIndexDown(LayerEntity entity) {
        if (null == entity) {
            return;
        }
        int index = findCustomStickerIndexByKey(entity.getKey());
        if (index < 0) {
            LogUtils.e("onLayerIndexDown index is less 0");
            return;
        }
        // The first sticker can't move further down.
        int newPos = index - 1;
        if (newPos < 0) {
            return;
        }
        swapLayers(index, newPos);
        LiveCacheLayerModel.onLayerIndexDown(entity.getKey());
    }

    /**
     * Same view re-ordering as swapLayers after the base class moves a sticker.
     */
    @Override
    public void sendToLayer(int oldPosition, int newPosition) {
        super.sendToLayer(oldPosition, newPosition);
        for (Sticker sticker : mStickers) {
            bringChildToFront(sticker.getView());
        }
    }

    public void onSwapLayer(int oldIndex, int newIndex) {
        sendToLayer(oldIndex, newIndex);
        // The cache order is updated with the same indices as the sticker list.
        LiveCacheLayerModel.onSwip(oldIndex, newIndex);
    }

    public void onLockLayer(LayerEntity entity) {
        Sticker layer = findLayer(entity.getKey());
        if (layer == null) {
            LogUtils.e("onLockLayer sticker is null");
            return;
        }
        // Only the sticker's lock and the cache change; the database isn't written here.
        layer.setLock(entity.getIsLock());
        LogUtils.e("onLockLayer sticker is null " + entity.getIsLock());
        LiveCacheLayerModel.replace(entity);
    }

    /**
     * Full screen means resetSticker, which fits the longer side to the canvas.
     */
    public void onFullItem(LayerEntity entity) {
        if (null == entity) {
            return;
        }
        Sticker layer = findLayer(entity.getKey());
        resetSticker(layer);
    }

    /**
     * Remote commands for the multi-camera layer. 1 asks the chosen device to start pushing, 3
     * resets, 19 shows or hides, 22 switches cutout and 33 rotates by 90 degrees.
     */
    public void controlMultiLayer(RemoteControlBean bean) {
        switch (bean.control) {
            case 1:
                onSelectedMulit(bean);
                break;
            case 3:
                resetSticker(multiSticker);
                break;
            case 19:
                LayerEntity entity = LiveCacheLayerModel.getMultiLayer();
                if (null != entity) {
                    entity.setShow(bean.isToggle());
                    onShowOrHideLayer(entity);
                }
                break;
            case 22:
                LiveModel.setRemoteControlMultiCutout(bean.isToggle());
                if (null != multiView) {
                    multiView.setMultiCutout(bean.isToggle());
                }
                break;
            case 33:
                if (null != multiSticker) {
                    // Steps wrap to zero: 270 + 90 = 360 becomes 0.
                    float rotation = multiSticker.getViewRotation() + 90;
                    if (rotation >= 360) {
                        rotation = 0;
                    }
                    multiSticker.setRotation(rotation);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Remote commands for the game layer. 19 shows or hides, 21 forwards a volume to the activity
     * and 33 rotates by 90 degrees with the same wrap as the multi-camera.
     */
    public void controlGameLayer(RemoteControlBean bean) {
        switch (bean.control) {
            case 19:
                LayerEntity entity = LiveCacheLayerModel.getGameLayer();
                if (null != entity) {
                    entity.setShow(bean.isToggle());
                    onShowOrHideLayer(entity);
                }
                break;
            case 21:
                mAct.onGameVolume(bean.volume);
                break;
            case 33:
                if (null != gameSticker) {
                    float rotation = gameSticker.getViewRotation() + 90;
                    if (rotation >= 360) {
                        rotation = 0;
                    }
                    gameSticker.setRotation(rotation);
                }
                break;
            default:
                break;
        }
    }

    protected void onSelectedMulit(RemoteControlBean bean) {
        // The id must match an online multi-camera user; otherwise a toast is shown and no message
        // is sent.
        NettyUserInfo info = NettyUserMultiManager.getUser(bean.getsId());
        if (null == info) {
            LiveModel.showToast(mAct, "未匹配到在线多机位");
            LogUtils.e(" 未匹配到在线多机位 : " + bean.getsId());
            return;
        }
        LogUtils.i("onSelectedMulit 多机位 : " + bean.getsId());
        // A type 3 message from this client's account to the user's account carrying a fixed
        // start-push command.
        NMessage cMessage = new NMessage();
        cMessage.setFrom(NettyClientMultiHelper.getMyInfo().getAccount());
        cMessage.setTo(info.getAccount());
        cMessage.setType(3);
        cMessage.setContent("netty_lmzs_client_start_push");
        NettyClientMultiHelper.sendMsg(cMessage);
    }

    public void updateRemoteControlLayer(RemoteLayerBean bean) {
        // Remote layer edits are ignored on the original background.
        if (LiveBgModel.getModel().checkOriginal()) {
            return;
        }
        // The entity may be null when the key is unknown. Most handlers check for it; codes 7, 8
        // and 13 to 21 look up the sticker by key instead.
        LayerEntity entity = LiveCacheLayerModel.getData(bean.getKey());
        switch (bean.control) {
            case 1:// 向上
                onLayerIndexUp(entity);
                break;
            case 2:// 向下
                onLayerIndexDown(entity);
                break;
            case 3:// 全屏
                onFullItem(entity);
                break;
            case 4:// 锁定
                if (null != entity) {
                    entity.setIsLock(bean.isLock());
                    onLockLayer(entity);
                }
                break;
            case 5:// 开关
                if (null != entity) {
                    entity.isShow = bean.isShow();
                    onShowOrHideLayer(entity);
                }
                break;
            case 6:// 删除
                onDeleteLayer(entity);
                break;
            // Volume, loop, link and matting act on the sticker and then read its entity from the
            // cache.
            case 7:  // 通知更新音量大小
                onUpdateLayerVolume(findLayer(bean.getKey()), bean.volume, bean.isToggle());
                break;
            case 8: // 循环
                onUpdateLayerLoop(findLayer(bean.getKey()), bean);
                break;
            // Animation kind and duration are membership-gated with code 10; a blocked command
            // leaves the switch.
            case 9:
                if (LiveVipDialogModel.INSTANCE.checkVip(10)) {
                    return;
                }
                onChangeRemoteLayerAnim(entity, bean.anim);
                break;
            case 10:
                if (LiveVipDialogModel.INSTANCE.checkVip(10)) {
                    return;
                }
                onChangeRemoteLayerAnimTime(entity, bean.animDuration, bean.isToggle());
                break;
            case 11:
                onDelayItem(entity, bean.delay);
                break;
            case 12:
                onAlphaItem(entity, bean.alpha, bean.isToggle());
                break;
            case 13: // 传送带动画
                onUpdateLayerLink(findLayer(bean.getKey()), bean.isBindGuiji());
                break;
            case 14: // 智能抠图
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                onTxMattingLevel(findLayer(bean.getKey()), bean);
                break;
            default:
                break;
        }
    }

    /**
     * Stores a start delay. The camera's delay goes to the activity, other layers go into the
     * cache, and both are written to the database when a record exists.
     */
    protected void onDelayItem(LayerEntity entity, int delay) {
        if (null == entity) {
            return;
        }
        entity.setDelayTime(delay);
        if (entity.isCamera()) {
            mAct.onCameraEnterTime(delay);
        } else {
            LiveCacheLayerModel.replace(entity);
        }
        LayerEntity sqEntity = SQLiteModel.getInstance().getLayerById(entity.getLayerId(), entity.getParentId());
        if (null != sqEntity) {
            sqEntity.delayTime = entity.delayTime;
            SQLiteModel.getInstance().add(sqEntity);
        }
    }

    // 透明度
    protected void onAlphaItem(LayerEntity entity, int alpha, boolean isEnd) {
        // Alpha is applied live while the slider moves and persisted only when isEnd is set. For
        // the camera the value is a transparency percentage and needs super membership with code
        // 6.
        if (null == entity) {
            return;
        }
        Sticker layer = findLayer(entity.getKey());
        if (entity.isCamera()) {
            if (LiveVipDialogModel.INSTANCE.checkSuperVip(6)) {
                return;
            }
            entity.setAlpha(alpha);
            // For the camera, 30 becomes an opacity of 0.7 through setCameraTransparency.
            setCameraTransparency(alpha);
            if (isEnd) {
                LiveModel.setRemoteControlCameraAlpha(alpha);
            }
        } else {
            entity.setAlpha(alpha);
            if (null != layer) {
                layer.setAlpha(entity.getRealAlpha());
            }
            // Other layers use getRealAlpha on every update but write the cache and database only
            // at the end.
            if (isEnd) {
                LiveCacheLayerModel.replace(entity);
                LayerEntity sqEntity = SQLiteModel.getInstance().getLayerById(entity.getLayerId(), entity.getParentId());
                if (null != sqEntity) {
                    sqEntity.alpha = entity.alpha;
                    SQLiteModel.getInstance().add(sqEntity);
                }
            }
        }
    }

    protected void onChangeRemoteLayerAnimTime(LayerEntity entity, float speed, boolean isEnd) {
        // The remote value is multiplied by ten and truncated: 1.5 becomes 15.
        int animTime = (int) (speed * 10);
        LogUtils.e("onChangeRemoteLayerAnimTime v : " + speed + " , " + animTime);
        // No entity means the command targets the background animation.
        if (null == entity) {
            LiveModel.setBgAnimTime(animTime);
        } else {
            if (entity.isCamera()) {
                entity.setAnimTime(animTime);
                LiveModel.getLayerBgConfig().setCameraAnimTime(animTime);
            } else {
                entity.setAnimTime(animTime);
            }
            if (isEnd) {
                LiveCacheLayerModel.replace(entity);
            }
        }
    }

    protected void onChangeRemoteLayerAnim(LayerEntity entity, int index) {
        // No entity means the background: the index is stored and a background entity is created
        // to trigger its animation.
        if (null == entity) {
            LiveModel.setBgAnimIndex(index);
            onChangeAnim(LayerEntity.createBg());
        } else {
            if (entity.isCamera()) {
                entity.setAnimIndex(index);
            } else {
                entity.setAnimIndex(index);
            }
            onChangeAnim(entity);
        }
    }


    // 非VIP用户图层数超过2个时，弹出会员弹窗并拦截
    public static boolean checkVip() {
        // Returns true when the add must be blocked, having already opened the membership dialog;
        // callers return at once.
        if (!UserInfo.isVip() && LiveCacheLayerModel.size() > 2) {
            MemberCenterModel.openVipDialog();
            return true;
        }
        return false;
    }

    // 人像布控回复默认值
    public void resetCamera() {
        // Restores the camera: fitted to the canvas, centred, rotation cleared and fully opaque. A
        // fresh entity is built only to get the default key when none is cached.
        LayerEntity entity = LiveCacheLayerModel.getCameraLayer();
        if (null == entity) {
            entity = LayerEntity.create("LAYER_CAMERA", "LAYER_CAMERA_PARENT", "人像层", "", LiveModel.sLiveWidth, LiveModel.sLiveHeight, LiveModel.centerPoint.x, LiveModel.centerPoint.y, 0, 2);
        }
        Sticker sticker = findLayer(entity.getKey());
        resetSticker(sticker);
        if (null != sticker) {
            sticker.setAlpha(1);
        }
    }

    public void addBgListener() {
        LiveBgModel.getModel().setLiveLayerDataCallBack(this);
    }

    public Sticker getCameraLayer() {
        return cameraSticker;
    }

    // 切换原始背景人像透明度
    public void onCameraAlpha(float alpha) {
        LogUtils.i("onCameraAlpha alpha " + alpha);
        // Zero hides the camera by alpha. Any other value restores the configured transparency
        // rather than using the given value.
        if (alpha == 0) {
            if (null != cameraSticker) {
                cameraSticker.setAlpha(0);
            }
        } else {
            setCameraTransparency(LiveModel.getLayerBgConfig().getCameraAlpha());
        }
    }

    public void setCameraTransparency(float alpha) {
        LogUtils.i("setCameraTransparency notAlpha " + alpha);
        if (null != cameraSticker) {
            // The value is a transparency percentage: 25 gives an opacity of 0.75.
            cameraSticker.setAlpha(1 - (alpha / 100));
        }
    }

    // 检查图层是否存在，不存在就从画布中移除
    public void checkLayerExists() {
        // Walks backwards because removals shorten the list. Camera, multi, game and font stickers
        // are skipped. Stickers with no cache entry, or whose source record is gone from the
        // database, are removed with their positions saved.
        for (int i = mStickers.size() - 1; i >= 0; i--) {
            Sticker layer = mStickers.get(i);
            if (layer.isCamera() || layer.isMulti() || layer.isGame() || layer.isFont()) {
                continue;
            }
            LayerEntity layerEntity = getLayerEntityByLayer(layer);
            if (null == layerEntity) {
                removeLayerAndSavePosition(layer);
            } else if (!layerEntity.isCamera() && !layerEntity.isMulti() && !layerEntity.isGame() && !layerEntity.isFont() && !layerEntity.isAnchor()) {
                // Anchor entries are not checked against the database.
                LayerEntity entity = SQLiteModel.getInstance().getLayerById(layerEntity.getLayerId(), layerEntity.getParentId());
                if (null == entity) {
                    removeLayerAndSavePosition(layer);
                }
            }
        }
    }

    protected LayerEntity getLayerEntityByLayer(Sticker layer) {
        if (layer == null) {
            LogUtils.e("getLayerEntityByLSOCamLayer layer is null");
            return null;
        }
        // Only the cache is consulted; a null result is logged and returned to the caller.
        LayerEntity entity = LiveCacheLayerModel.getData(layer.getKey());
        if (entity == null) {
            LogUtils.e("getLayerEntityByLSOCamLayer entity catch is null");
            return null;
        }
        return entity;
    }


    /**
     * Re-applies edited settings to a live sticker. Alpha for every kind, volume, loop and cutout
     * for videos, volume and loop for SVGA, and path linking added or removed to match
     * LiveBgModel.
     */
    public void onUpdateLiveStickerParamsEvent(LayerEntity entity) {
        Sticker layer = findLayer(entity.getKey());
        layer.setAlpha(entity.getRealAlpha());
        if (entity.isVideoGj()) {
            setLayerVolume(layer, entity.getRealVolume());
            setLayerLoop(layer, entity.loop1);
            setLayerCutout(layer, entity);
        } else if (entity.isZjSVGA()) {
            setLayerVolume(layer, entity.getRealVolume());
            setLayerLoop(layer, entity.getLoopInt());
        }
        // 判断是否需要联动
        if (LiveBgModel.contLayerAnim(entity.getLayerId())) {
            // Kept in step with LiveBgModel so the layer starts or stops following the camera at
            // once.
            if (!mAnimPathLayers.contains(layer)) {
                mAnimPathLayers.add(layer);
            }
        } else {
            mAnimPathLayers.remove(layer);
        }
    }

    /**
     * These helpers accept a null sticker and do nothing, so callers can pass findLayer results
     * directly.
     */
    protected void setLayerCutout(Sticker layer, LayerEntity entity) {
        if (null != layer) {
            layer.setCutout(entity);
        }
    }

    protected void setLayerVolume(Sticker layer, float realVolume) {
        if (null != layer) {
            layer.setVolume(realVolume);
        }
    }

    protected void setLayerLoop(Sticker layer, int loop) {
        if (null != layer) {
            layer.setLoop(loop);
        }
    }

    protected void setTxVideoPlay(Sticker layer, boolean isPlay) {
        if (null != layer) {
            layer.setPlay(isPlay);
        }
    }

    /**
     * Uses the cached camera entry so the cache and the remote-control state are updated along
     * with visibility.
     */
    public void setCameraVisible(boolean isVisible) {
        LayerEntity bean = LiveCacheLayerModel.getCameraLayer();
        if (null == bean) {
            LogUtils.e("setCameraVisible entity is null");
            return;
        }
        bean.setShow(isVisible);
        onShowOrHideLayer(cameraSticker, bean);
    }

    /**
     * Types 1 to 4 move up, down, left and right by one step, and 5 to 8 move diagonally. Other
     * values do nothing.
     */
    public void moveCamera(int type) {
        switch (type) { //移动位置，上 下 左 右
            case 1:
                moveCamera(0f, -step);
                break;
            case 2:
                moveCamera(0f, step);
                break;
            case 3:
                moveCamera(-step, 0f);
                break;
            case 4:
                moveCamera(step, 0f);
                break;
            case 5: //左上
                moveCamera(-step, -step);
                break;
            case 6:
                moveCamera(step, -step);
                break;
            case 7:
                moveCamera(-step, step);
                break;
            case 8:
                moveCamera(step, step);
                break;
            default:
                break;
        }
    }

    public void moveCamera(float x, float y) {
        if (isAnimPathPlay()) {
            LogUtils.e("moveCamera layer is null ");
            return;
        }
        // Toggle 0 means a single step, which also stops any repeating remote move.
        moveSticker(0, cameraSticker, (int) x, (int) y);
    }

    /**
     * Always false in this class, so the path-play checks in the camera methods never block here.
     */
    protected boolean isAnimPathPlay() {
        return false;
    }

    /**
     * Type 2 enlarges by 5% and any other type shrinks by 5%, once per call.
     */
    public void scaleCamera(int type) {
        if (null == cameraSticker) {
            LogUtils.e("scaleCamera layer is null ");
            return;
        }
        if (isAnimPathPlay()) {
            LogUtils.e("scaleCamera isAnimPathPlay is true ");
            return;
        }
        scaleStickerSize(0, cameraSticker, type == 2);
    }

    public void onChangeAnim(LayerEntity entity) {
        LogUtils.e("entity " + entity.type);
        // The background animation is handled by the activity. The camera stores the new index and
        // replays. Other layers replay with no delay and refresh their cache entry.
        if (entity.isBg()) {
            mAct.onUpdateBgAnim();
        } else if (entity.isCamera()) {
            LiveModel.setCameraAnim(entity.animIndex);
            onUpdateCameraLayerAnim(LiveModel.getLayerBgConfig().getCameraAnimIndex(), entity.isShow);
        } else {
            Sticker layer = findLayer(entity.getKey());
            if (null != layer) {
                onUpdateGjOrTxCustomAnim(layer, entity.getAnimIndex(), entity.getAnimTime(), entity.getRealAlpha(), 0f, true);
                LiveCacheLayerModel.replace(entity);
            }
        }
    }

    /**
     * Plays at full alpha with no delay.
     */
    protected void onUpdateGjOrTxCustomAnim(Sticker layer, int showAnim, int duration, boolean isAnim) {
        onUpdateGjOrTxCustomAnim(layer, showAnim, duration, 1, 0f, isAnim);
    }

    /**
     * Starts or queues an entrance or exit animation. With no animation and no delay it just sets
     * visibility. Each key has one engine: a running engine gets the new target queued, and an
     * idle one starts and is registered.
     */
    protected void onUpdateGjOrTxCustomAnim(Sticker layer, int showAnim, int duration, float alpha, float delayTime, boolean isAnim) {
        LogUtils.i("onUpdateGjOrTxCustomAnim showAnim : " + showAnim + " , time : " + duration + " ， delayTime : " + delayTime + " , " + layer);
        if (null == layer) {
            return;
        }
        // isAnim here is the target visibility, not a flag that an animation exists.
        if (showAnim == 0 && delayTime == 0) {
            setLayerVisible(layer, isAnim);
            return;
        }

        // 如果原始是隐藏，用户操作显示，进入动画，需要先将alpha设置为0
        // 出场动画，正常播放，不需要管alpha，否则在场景1播放动画，场景2清除动画，会出现人像闪现
        if (!layer.isVisibility() && isAnim) {
            layer.setAlpha(0f);
        }

        // A new engine is stored only when it starts; a running one is already registered.
        String key = layer.getKey();
        LiveMoreLayerAnimModel1 animEngine = mLayerAnimManager.get(key);
        if (animEngine == null) {
            animEngine = new LiveMoreLayerAnimModel1();
        }
        // Only the new visibility is queued; the new kind, duration and alpha are not passed on.
        if (animEngine.isAnim()) {
            // 队列中加入时，没有延迟动画，需要判断显示隐藏问题
            // 进入：处理完成队列之前动画后，在不处理该消息下一个动画，则不显示图层
            // 出场：处理完成队列之前动画后，在不处理该消息下一个动画，则隐藏图层
            animEngine.update(isAnim);
        } else {
            animEngine.showAnim(layer, showAnim, duration, alpha, delayTime, isAnim);
            mLayerAnimManager.put(key, animEngine);
        }
    }

    /**
     * Camera counterpart using the shared LiveCameraLayerAnimModel. Indices 0 and 9 only switch
     * visibility. Other indices first make a hidden camera visible at alpha 0 when showing, then
     * start or queue the animation.
     */
    protected void onUpdateCameraLayerAnim(int showAnim, boolean isShow) {
        if (showAnim == 0) {
            setLayerVisible(cameraSticker, isShow);
            return;
        }
        if (showAnim == 9) {
            setLayerVisible(cameraSticker, isShow);
            return;
        }

        if (null != cameraSticker && !cameraSticker.isVisibility() && isShow) {
            cameraSticker.setAlpha(0f);
            cameraSticker.showWidget(true);
        }
        if (null != cameraSticker) {
            // Hiding an already hidden camera does nothing, because the animation only runs on a
            // visible sticker.
            if (cameraSticker.isVisibility()) {
                if (LiveCameraLayerAnimModel.get().isAnim()) {
                    LiveCameraLayerAnimModel.get().update(isShow);
                } else {
                    LiveCameraLayerAnimModel.get().showAnim(cameraSticker, showAnim, isShow, LiveModel.getLayerBgConfig().getCameraAnimTime(), null);
                }
            }
        }
    }


    /**
     * The flag named isAnim is the visibility passed to showWidget.
     */
    protected void setLayerVisible(Sticker layer, boolean isAnim) {
        if (null != layer) {
            layer.showWidget(isAnim);
        }
    }

    protected void setLayerVisibleAlpha(Sticker layer, boolean isAnim, float realAlpha) {
        if (null != layer) {
            // Alpha is set before the layer is shown, so it appears at the requested opacity.
            layer.setAlpha(realAlpha);
            layer.showWidget(isAnim);
        }
    }


    /**
     * Every widget is paused; onResume resumes them in the same way.
     */
    public void onPause() {
        for (Sticker sticker : mStickers) {
            sticker.getWidget().onPause();
        }
    }

    public void onResume() {
        for (Sticker sticker : mStickers) {
            sticker.getWidget().onResume();
        }
    }

    public MultiGLTextureView getMultiView() {
        return multiView;
    }

    public GameTextureView getGameView() {
        return gameView;
    }


    /**
     * Saves the multi-camera's position and removes its sticker and cache entry. The fields are
     * cleared even when no sticker existed.
     */
    public void onMultiEnd() {
        if (null != multiSticker) {
            removeLayerAndSavePosition(multiSticker);
            LiveCacheLayerModel.remove(multiSticker.getKey());
        }
        multiSticker = null;
        multiView = null;
    }


    public void onAddMulti(VideoMsgBean bean, NMessage cMessage) {
        if (null == bean) {
            LogUtils.e("onAddMulti bean = null");
            LiveModel.showToast(mAct, "多机位数据异常");
            return;
        }
        // Zero or negative source sizes show a toast and add nothing.
        if (bean.width > 0 && bean.height > 0) {
            // Any existing multi-camera layer is removed first, so only one exists at a time.
            onMultiEnd();
            int scaleX = LiveModel.sLiveWidth;
            // The height follows the source aspect at the live width: a 1280x720 stream on a 1080
            // canvas gives 607.
            int scaleY = (int) ((scaleX * bean.height * 1.0f) / bean.width);
            LogUtils.e("bean " + bean + " , " + scaleX + " , " + scaleY);
            multiView = new MultiGLTextureView(getContext());
            LayerEntity entity = LiveCacheLayerModel.getMultiLayer();
            if (null == entity) {
                entity = LayerEntity.create("LAYER_MULTI", "LAYER_MULTI_PARENT", "多机位", "", scaleX, scaleY, screenWidth * 0.05f + (scaleX / 2f), screenWidth * 0.05f + (scaleY / 2f), 0, 1);
            }
            // Whatever the cached entry says, the new layer starts at the canvas centre at the
            // scaled size.
            entity.setAscIndex(0);
            entity.width = scaleX;
            entity.height = scaleY;
            entity.centerX = LiveModel.centerPoint.x;
            entity.centerY = LiveModel.centerPoint.y;
            entity.setIsCanDelete(false);
            RectF rectF = new RectF();
            rectF.set(0, 0, entity.width, entity.height);
            float tX = entity.centerX - entity.width / 2;
            float tY = entity.centerY - entity.height / 2;
            multiView.setLayoutParams(new FrameLayout.LayoutParams((int) rectF.width(), (int) rectF.height()));
            rectF.offset(tX, tY);
            LogUtils.e("multi rect " + rectF);
            multiView.initRect(rectF);

            multiView.initData(bean, cMessage);
            // Scale limits use the shorter side: 607 gives a maxScale of about 3.56 and a minScale
            // of about 0.53 on a 1080 canvas.
            float minW = Math.min(entity.width, entity.height);
            multiSticker = new LmSticker(multiView, rectF, entity.getKey(), 1);
            multiSticker.maxScale = (LiveModel.sLiveWidth * 2) / minW;
            multiSticker.minScale = ((LiveModel.sLiveWidth * 0.3f) / minW);
            multiSticker.setScaledValue(LiveModel.sLiveWidth / 2f);

            addView(multiView.getView());
            addSticker(multiSticker, 0, 0, 0f); // 需要加载到布局容器中，才能置顶
            // The entity is refreshed from the sticker after adding, so the cache holds the size
            // the sticker actually took.
            entity.width = multiSticker.getCurrentWidth();
            entity.height = multiSticker.getCurrentHeight();
            entity.centerX = multiSticker.getCenterX();
            entity.centerY = multiSticker.getCenterY();
            LiveCacheLayerModel.add(entity);
        } else {
            LiveModel.showToast(mAct, "多机位数据异常");
            LogUtils.e("onAddMulti 多机位数据异常");
        }
    }


    public void onMultiShow(boolean isShow) {
        if (null != multiSticker) {
            multiSticker.showWidget(isShow);
        }
    }

    /**
     * isFull is only logged; the layer is always reset to fill the canvas.
     */
    public void onMultiFull(boolean isFull) {
        resetSticker(multiSticker);
        LogUtils.i("onMultiFull " + isFull);
    }


    /**
     * Same teardown as onMultiEnd for the game layer; GameModel keeps the saved position.
     */
    public void onGameEnd() {
        if (null != gameSticker) {
            removeLayerAndSavePosition(gameSticker);
            LiveCacheLayerModel.remove(gameSticker.getKey());
        }
        gameSticker = null;
        gameView = null;
    }

    public void onAddGame(VideoMsgBean bean, NMessage cMessage) {
        if (null == bean) {
            LogUtils.e("onAddMulti bean = null");
            return;
        }
        if (bean.width > 0 && bean.height > 0) {
            // The previous game layer is removed and its position saved before the new one is
            // built.
            onGameEnd();
            gameView = new GameTextureView(getContext());
            LayerEntity entity = LiveCacheLayerModel.getGameLayer();
            if (null == entity) {
                entity = LayerEntity.create("LAYER_GAME", "LAYER_CAMERA_PARENT", "小游戏", "", 14);
            }
            // A landscape source is fitted to the live height: 1280x720 on a 1080x1920 canvas
            // gives 1920 by 1080, while a 720x1280 source gives 1080 by 1920.
            int scaleW = LiveModel.sLiveWidth;
            int scaleH = LiveModel.sLiveHeight;
            boolean isHorizontal = bean.width > bean.height;
            if (isHorizontal) {
                scaleW = LiveModel.sLiveHeight; // 横屏根据高度进行适配
            }
            int scaleH2 = (int) ((scaleW * bean.height * 1.0f) / bean.width);
            LogUtils.e("bean " + scaleW + " , " + scaleH2 + " , " + bean);

            entity.setAscIndex(0);
            entity.width = scaleW;
            entity.height = scaleH2;
            entity.centerX = LiveModel.centerPoint.x;
            entity.centerY = LiveModel.centerPoint.y;
            entity.setIsCanDelete(false);
            RectF rectF = new RectF();
            float minW = Math.min(entity.width, entity.height);

            rectF.set(0, 0, entity.width, entity.height);
            float tX = entity.centerX - entity.width / 2;
            float tY = entity.centerY - entity.height / 2;
            gameView.setLayoutParams(new FrameLayout.LayoutParams((int) rectF.width(), (int) rectF.height()));
            rectF.offset(tX, tY);
            LogUtils.e("game rect " + rectF + " , " + rectF.width() + " , " + rectF.height());
            gameView.initRect(rectF);
            gameView.initData(bean, cMessage);
            gameSticker = new LmSticker(gameView, rectF, entity.getKey(), 14);
            gameSticker.maxScale = (LiveModel.sLiveWidth * 2) / minW;
            gameSticker.minScale = ((LiveModel.sLiveWidth * 0.3f) / minW);
            // 游戏放到最底层
            addView(gameView.getView(), 0);
            // Both the view and the sticker go in at index 0, under every other layer.
            addSticker(gameSticker, 0);

            // A saved position is restored and adjusted to the new orientation. For a landscape
            // source the saved width becomes the height and the width follows the aspect: a saved
            // width of 1000 with 1280x720 gives 1777.8 by 1000.
            LayerEntity tempEntity = GameModel.getPosition();
            if (null != tempEntity) {
                entity.width = tempEntity.width;
                entity.height = tempEntity.height;
                entity.centerX = tempEntity.centerX;
                entity.centerY = tempEntity.centerY;
                entity.rotation = tempEntity.rotation;
                if (isHorizontal) {
                    float h = tempEntity.width;
                    entity.width = h * bean.width * 1.0f / bean.height; // 横屏
                    entity.height = h;
                } else {
                    // A portrait source after a saved landscape uses the saved height as its width
                    // and derives the height from the aspect.
                    if (tempEntity.width > tempEntity.height) { // 上次横屏，竖屏
                        float w = tempEntity.height;
                        entity.width = w;
                        entity.height = w * bean.height * 1.0f / bean.width;
                    }
                }
            } else {
                // With nothing saved, the centre is set to half the size, which puts the top-left
                // corner at the origin.
                entity.width = gameSticker.getCurrentWidth();
                entity.height = gameSticker.getCurrentHeight();
                entity.centerX = entity.width / 2;
                entity.centerY = entity.height / 2;
                entity.rotation = 0;
            }

            gameView.setEdging(isHorizontal);
            LogUtils.e(entity.size());
            gameSticker.setWHPosRotation(entity.width, entity.centerX, entity.centerY, entity.rotation);
            // Cached at index 0 to match its bottom position on screen.
            LiveCacheLayerModel.add(entity, 0);
        } else {
            LiveModel.showToast(mAct, "小游戏数据异常");
            LogUtils.e("onAddMulti 多机位数据异常");
        }
    }


    public void onGameShow(boolean isShow) {
        if (null != gameSticker) {
            gameSticker.showWidget(isShow);
        }
    }

    public void onGameFull(boolean isFull) {
        resetSticker(gameSticker);
        LogUtils.i("gameSticker " + isFull);
    }

    /**
     * Remote commands for pendants. 1 adds from the database, 2 removes with the position saved, 3
     * and 14 reset, 15 plays or pauses, 21 sets volume, 22 cutout, 29 and 30 link or unlink the
     * path, 37 alpha, 38 delay and 39 the continuous-play toggles.
     */
    public void controlGjWidget(RemoteControlBean bean) {
        // The sticker is looked up before the switch; it is null for an add command, which doesn't
        // use it.
        Sticker layer = findLayer(bean.getKey());
        switch (bean.control) {
            case 1://添加
                addControlLayer(bean);
                break;
            case 2://删除
                removeLayerAndSavePosition(layer);
                break;
            case 3: //全屏
                resetSticker(layer);
                break;
            case 14: // 重置
                resetSticker(layer);
                break;
            case 15: // 视频播放
                setTxVideoPlay(layer, bean.isPlay());
                break;
            case 21: // 视频音量
                onUpdateLayerVolume(layer, bean.volume, bean.isToggle());
                break;
            case 22: // 视频抠图
                onTxCutout(layer, bean.cutout);
                break;
            case 29://绑定轨迹
                onUpdateLayerLink(layer, true);
                break;
            case 30://取消轨迹
                onUpdateLayerLink(layer, false);
                break;
            case 37:
                onUpdateLayerAlpha(layer, bean.alpha);
                break;
            case 38: // 延迟播放
                onUpdateLayerDelayTime(layer, bean.enterTime);
                break;
            case 39: // 连续播放
                onUpdateLayerContinue(bean);
                break;
            default:
                break;
        }
    }

    /**
     * Updates a layer's loop setting in the cache and the database. SVGA gets the entity's derived
     * loop count and other layers get the raw loop1 value.
     */
    protected void onUpdateLayerLoop(Sticker layer, RemoteLayerBean bean) {
        if (layer == null) {
            LogUtils.e("onUpdateLayerLoop layer is null");
            return;
        }
        LayerEntity entity = getLayerEntityByLayer(layer);
        if (entity == null) {
            LogUtils.e("onUpdateLayerLoop entity sq is null");
            return;
        }

        entity.setLoop(bean.isLoop());
        entity.setLoop1(bean.loop);
        if (entity.isZjSVGA()) {
            setLayerLoop(layer, entity.getLoopInt()); // 更新loop次数
        } else {
            setLayerLoop(layer, entity.getLoop1()); // 更新loop次数
        }
        LiveCacheLayerModel.replace(entity);
        LayerEntity sqEntity = SQLiteModel.getInstance().getLayerById(entity.getLayerId(), entity.getParentId());
        if (null != sqEntity) {
            sqEntity.setLoop(bean.isLoop());
            sqEntity.setLoop1(bean.loop);
            SQLiteModel.getInstance().add(sqEntity);
        }
    }

    /**
     * Sets the reuse toggles that loadLayer reads: one for video pendants and one for SVGA.
     */
    protected void onUpdateLayerContinue(RemoteControlBean bean) {
        if (bean.isGJOrTx()) {
            LiveModel.putCommGjVideoPlay(bean.isContinue);
        } else if (bean.isSVGA()) {
            LiveModel.putCommSvgaPlay(bean.isContinue);
        }
    }

    /**
     * Applied live and written to the cache and database on every call.
     */
    protected void onUpdateLayerAlpha(Sticker layer, float alpha) {
        if (layer == null) {
            LogUtils.e("onUpdateLayerLoop layer is null");
            return;
        }
        LayerEntity entity = getLayerEntityByLayer(layer);
        if (entity == null) {
            LogUtils.e("onUpdateLayerLoop entity sq is null");
            return;
        }
        LogUtils.i("onUpdateLayerAlpha " + alpha);
        entity.alpha = alpha;
        layer.setAlpha(entity.getRealAlpha());
        LiveCacheLayerModel.replace(entity);
        LayerEntity sqEntity = SQLiteModel.getInstance().getLayerById(entity.getLayerId(), entity.getParentId());
        if (null != sqEntity) {
            sqEntity.alpha = entity.alpha;
            SQLiteModel.getInstance().add(sqEntity);
        }
    }

    /**
     * Only stored; a layer already on screen isn't re-timed until its next animation.
     */
    protected void onUpdateLayerDelayTime(Sticker layer, float time) {
        if (layer == null) {
            LogUtils.e("onUpdateLayerLoop layer is null");
            return;
        }
        LayerEntity entity = getLayerEntityByLayer(layer);
        if (entity == null) {
            LogUtils.e("onUpdateLayerLoop entity sq is null");
            return;
        }
        LogUtils.i("onUpdateLayerLoop " + time);
        entity.delayTime = time;
        LiveCacheLayerModel.replace(entity);
        LayerEntity sqEntity = SQLiteModel.getInstance().getLayerById(entity.getLayerId(), entity.getParentId());
        if (null != sqEntity) {
            sqEntity.delayTime = entity.delayTime;
            SQLiteModel.getInstance().add(sqEntity);
        }
    }

    protected void addControlLayer(RemoteControlBean bean) {
        // The bean's sId and cId are used as the layer and parent ids; the found record goes
        // through onAddLayer's checks.
        LayerEntity b = SQLiteModel.getInstance().getLayerById(bean.getsId(), bean.getcId());
        if (null == b) {
            LiveModel.showToast(mAct, "资源加载失败");
            LogUtils.e("addControlLayer local source layer is null");
            return;
        }
        onAddLayer(b);
    }

    /**
     * 视频动画轨迹
     *
     * @param sticker sticker
     * @param isLink  是否绑定轨迹
     */
    protected void onUpdateLayerLink(Sticker sticker, boolean isLink) {
        // Linking is recorded in both mAnimPathLayers and LiveBgModel by layer id, so
        // contLayerAnim restores it when the layer is rebuilt.
        LayerEntity entity = getLayerEntityByLayer(sticker);
        if (entity == null) {
            LogUtils.e("onLinkLayer entity sq is null");
            return;
        }
        if (isLink) {
            if (!mAnimPathLayers.contains(sticker)) {
                mAnimPathLayers.add(sticker);
            }
            LiveBgModel.addLayerAnim(entity.getLayerId());
        } else {
            mAnimPathLayers.remove(sticker);
            LiveBgModel.removeLayerAnim(entity.getLayerId());
        }
        LiveCacheLayerModel.replace(entity);
    }

    /**
     * Sets the cutout mode on the sticker, the cache and the database record.
     */
    protected void onTxCutout(Sticker layer, int cutout) {
        if (layer == null) {
            LogUtils.e("onTxCutout layer is null");
            return;
        }
        LayerEntity entity = getLayerEntityByLayer(layer);
        if (entity == null) {
            LogUtils.e("onTxCutout entity sq is null");
            return;
        }
        entity.setCutout(cutout);
        setLayerCutout(layer, entity);
        LiveCacheLayerModel.replace(entity);
        LayerEntity sqEntity = SQLiteModel.getInstance().getLayerById(entity.getLayerId(), entity.getParentId());
        if (null != sqEntity) {
            sqEntity.cutout = entity.cutout;
            SQLiteModel.getInstance().add(sqEntity);
        }
    }

    /**
     * Matting strength and colour limits are applied live on every call and persisted only when
     * the bean's toggle is set.
     */
    protected void onTxMattingLevel(Sticker layer, RemoteLayerBean bean) {
        if (layer == null) {
            LogUtils.e("onTxCutout layer is null");
            return;
        }
        LayerEntity entity = getLayerEntityByLayer(layer);
        if (entity == null) {
            LogUtils.e("onTxCutout entity sq is null");
            return;
        }
        entity.setCutout(bean.cutout);
        entity.setStrength(bean.mattingLevel);
        entity.setGreenMaxColor(bean.mattingGreenMax);
        entity.setGreenMinColor(bean.mattingGreenMin);
        entity.setBlueMaxColor(bean.mattingBlueMax);
        entity.setBlueMinColor(bean.mattingBlueMin);
        entity.setRedMaxColor(bean.mattingRedMax);
        entity.setRedMinColor(bean.mattingRedMin);
        setLayerCutout(layer, entity);
        if (bean.isToggle()) {
            LiveCacheLayerModel.replace(entity);
            LayerEntity sqEntity = SQLiteModel.getInstance().getLayerById(entity.getLayerId(), entity.getParentId());
            if (null != sqEntity) {
                sqEntity.setCutout(bean.cutout);
                sqEntity.setStrength(bean.mattingLevel);
                sqEntity.setGreenMaxColor(bean.mattingGreenMax);
                sqEntity.setGreenMinColor(bean.mattingGreenMin);
                sqEntity.setBlueMaxColor(bean.mattingBlueMax);
                sqEntity.setBlueMinColor(bean.mattingBlueMin);
                sqEntity.setRedMaxColor(bean.mattingRedMax);
                sqEntity.setRedMinColor(bean.mattingRedMin);
                SQLiteModel.getInstance().add(sqEntity);
            }
        }
    }

    /**
     * Volume is applied live; the cache and database are written only when isEnd is set.
     */
    protected void onUpdateLayerVolume(Sticker layer, int volume, boolean isEnd) {
        if (layer == null) {
            LogUtils.e("onTxVolume layer is null");
            return;
        }
        LayerEntity entity = getLayerEntityByLayer(layer);
        if (entity == null) {
            LogUtils.e("onTxVolume entity sq is null");
            return;
        }
        LogUtils.i("onTxVolume " + volume);
        entity.setVolume(volume);
        setLayerVolume(layer, entity.getRealVolume());
        if (isEnd) {
            LiveCacheLayerModel.replace(entity);
            LayerEntity sqEntity = SQLiteModel.getInstance().getLayerById(entity.getLayerId(), entity.getParentId());
            if (null != sqEntity) {
                sqEntity.setVolume(volume);
                SQLiteModel.getInstance().add(sqEntity);
            }
        }
    }

    // ---------------- ILiveLayerDataCallBack ---------------- //
    @Override
    public void onFingerScrollTouch(int slidePreGroup) {
        // Forwards a multi-finger swipe to LiveBgModel.
        LiveBgModel.getModel().onSlide(slidePreGroup);
    }


    @Override
    public void onTwoFingerClick() {
        // A two-finger tap asks the activity to play the background.
        mAct.onBgPlay();
    }
    // ---------------- ILiveLayerDataCallBack ----------------


    // ---------------- Rewrite MyLayerContainer ---------------- //
    @Override
    public boolean remove(@Nullable Sticker sticker) {
        // The camera sticker is never removed. Otherwise the listener is notified, the sticker is
        // released and its view detached, and the handled sticker is cleared if it was this one.
        if (null != sticker && mStickers.contains(sticker)) {
            if (sticker.isCamera()) { // 禁止删除人像
                return false;
            }
            mStickers.remove(sticker);

            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerDeleted(sticker);
            }

            // Release and view removal share one try block, so a failed release leaves the view
            // attached.
            try {
                sticker.release();
                this.removeView(sticker.getView());
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
            if (handlingSticker == sticker) {
                handlingSticker = null;
            }
            invalidate();

            return true;
        } else {
            Log.d("lmApp", "remove: the sticker is not in this StickerView");
            return false;
        }
    }

    // for 处理缓存复用移除的， 对于缓存复用重新循环的图层，需要使用此方法移除资源
    public void removeLastCache(Sticker sticker) {
        // Variant for stickers from the previous set in loadLayer. There is no membership check,
        // and release and view removal have separate try blocks, so the view is detached even if
        // release throws.
        if (null != sticker) {
            if (sticker.isCamera()) { // 禁止删除人像
                return;
            }
            mStickers.remove(sticker);
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerDeleted(sticker);
            }
            try {
                sticker.release();
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }

            try {
                removeView(sticker.getView());
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
            invalidate();
        } else {
            Log.d("lmApp", "remove: the sticker is not in this StickerView");
        }
    }
    //---------------- Rewrite MyLayerContainer ----------------


    // ---------------- FontTextUtils ---------------- //
    public void checkFonts() {
        // Asks every font sticker to reload its content.
        for (Sticker s : mStickers) {
            if (s.isFont()) {
                s.reload();
            }
        }
    }


    public void checkFonts(List<TextEntity> allFonts) {
        // Non-VIP users keep all their font layers.
        if (UserInfo.isNotVip()) {
            return;
        }
        // Walks backwards because removals shorten the list; font layers whose key isn't in
        // allFonts are removed.
        for (int i = mStickers.size() - 1; i >= 0; i--) {
            Sticker sticker = mStickers.get(i);
            if (sticker.isFont()) {
                boolean isFind = false;
                for (TextEntity t : allFonts) {
                    if (sticker.getKey().equals(t.getKey())) {
                        isFind = true;
                        break;
                    }
                }
                if (!isFind) {
                    removeLayerAndSavePosition(sticker);
                }
            }
        }
    }

    public void addFontLayer(TextEntity font) {
        // Only a font switched on is added.
        if (font.isToggle) {
            // An existing sticker is re-added and the font re-cached instead of building a second
            // view.
            Sticker sticker = findLayer(font.getKey());
            if (null != sticker) {
                LiveCacheLayerModel.add(font);
                addSticker(sticker);
                return;
            }
            // The layer entry is taken from the database record or created new, then forced
            // visible, unlocked and typed 11 with the font serialised into its info.
            LayerEntity entity = SQLiteModel.getInstance().getLayerById(font.getTextId(), font.getParentId());
            if (null == entity) {
                entity = LayerEntity.create(font.getTextId(), font.getParentId(), "字幕层");
            }
            entity.isShow = true;
            entity.isLock = false;
            entity.setType(11);
            entity.setName("字幕层");
            entity.setInfo(JsonUtils.toJson(font));
            LiveMarqueeChildView2 iWidget = new LiveMarqueeChildView2(mAct);
            // The view is screen-wide and wraps its content in height.
            iWidget.setLayoutParams(new FrameLayout.LayoutParams(MyApp.sScreenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The rect is empty, so the sticker is added at its centre (0, 0).
            RectF rectF = new RectF();
            iWidget.initRect(rectF);
            iWidget.updateView(font);
            addView(iWidget);
            Sticker sticker1 = new LmSticker(iWidget, rectF, entity.getKey(), 11);
            // Font stickers are set to intercept touch events.
            sticker1.setInterceptTouchEvent(true);
            sticker1.setShowAndAlpha(entity.isShow);
            sticker1.setLock(entity.isLock);
            addSticker(sticker1, rectF.centerX(), rectF.centerY(), 0f);
            // Both the layer entry and the font are cached, so getLayers and updateFont can find
            // them.
            LiveCacheLayerModel.add(entity);
            LiveCacheLayerModel.add(font);
        }
    }

    public void addFontLayer(LayerEntity entity) {
        if (null == entity) {
            LogUtils.e("addLayerFont entity is null");
            return;
        }
        // Rebuilds a subtitle from a saved layer entry whose info holds the font JSON; an info
        // string that doesn't parse is skipped.
        TextEntity f = JsonUtils.fromJson(entity.getInfo(), TextEntity.class);
        if (null == f) {
            LogUtils.e("addLayerFont textEntity is null " + entity.getInfo());
            return;
        }
        // The font's toggle follows the entry's visibility.
        f.setIsToggle(entity.isShow);
        RectF rectF = new RectF();
        LiveMarqueeChildView2 iWidget = new LiveMarqueeChildView2(mAct);
        iWidget.setLayoutParams(new FrameLayout.LayoutParams(MyApp.sScreenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        iWidget.initRect(rectF);
        iWidget.updateView(f);
        addView(iWidget);
        Sticker sticker = new LmSticker(iWidget, rectF, entity.getKey(), 11);
        sticker.setInterceptTouchEvent(true);
        sticker.setShowAndAlpha(entity.isShow);
        sticker.setLock(entity.isLock);
        addSticker(sticker, rectF.centerX(), rectF.centerY(), 0f);
        LiveCacheLayerModel.add(entity);
        LiveCacheLayerModel.add(f);
    }

    /**
     * Goes through the position-saving removal, which returns early for fonts after dropping the
     * cache entry.
     */
    public void removeLayerFont(TextEntity font) {
        removeLayerAndSavePosition(findLayer(font.getKey()));
    }

    /**
     * Returns the subtitle view for a key, or null when no font sticker matches.
     */
    protected LiveMarqueeChildView2 findFontView(String key) {
        for (Sticker sticker : mStickers) {
            if (sticker.isFont() && sticker.getKey().equals(key)) {
                if (sticker.getView() instanceof LiveMarqueeChildView2) {
                    return (LiveMarqueeChildView2) sticker.getView();
                }
            }
        }
        return null;
    }

    public void updateFont(TextEntity font) {
        if (null == font) {
            return;
        }
        LiveMarqueeChildView2 view = findFontView(font.getKey());
        if (null != view) {
            view.updateView(font);
        }
        // The cache is updated even when no view exists, and the change is then synced to remote
        // control.
        LiveCacheLayerModel.replaceFont(font);
        RemoteControlHelper.syncFontsData();
    }

    /**
     * Each subtitle view saves its own state; onDestroy calls this before releasing the views.
     */
    public void saveFonts() {
        for (Sticker sticker : mStickers) {
            if (sticker.isFont() && sticker.getView() instanceof LiveMarqueeChildView2) {
                ((LiveMarqueeChildView2) sticker.getView()).save();
            }
        }
    }

    /**
     * Remote commands for subtitles. 1 switches one on, 2 off, 3 resets it and 26 edits its style.
     * A font that isn't in the database is ignored.
     */
    public void onUpdateRemoteControlFont(RemoteControlBean bean) {
        TextEntity entity = SQLiteModel.getInstance().getFontEntity(bean.getsId());
        if (entity.isEmpty()) {
            return;
        }
        switch (bean.control) {
            case 1:
                entity.setIsToggle(true);
                // count covers every font sticker and visibleCount only the visible ones.
                int count = 0;
                int visibleCount = 0;
                for (Sticker sticker : mStickers) {
                    if (sticker.isFont()) {
                        count = count + 1;
                        if (sticker.isVisibility()) visibleCount = visibleCount + 1;
                    }
                }
                // For test and normal VIP users, showing another font while one is already visible
                // goes to the super-membership check and stops.
                if (visibleCount > 0 && (UserInfo.isTestVip() || UserInfo.isNorVip())) {
                    LiveVipDialogModel.INSTANCE.checkSuperVip(9);
                    return;
                }
                // Five font layers already present refuse a sixth: count 5 > 4.
                if (count > 4) {
                    entity.isToggle = false;
                    LiveModel.showToast("字幕同时最大显示为5个");
                    return;
                }
                SQLiteModel.getInstance().add(entity);
                addFontLayer(entity);
                break;
            case 2:
                entity.setIsToggle(false);
                SQLiteModel.getInstance().add(entity);
                removeLayerFont(entity);
                break;
            // Reset is membership-gated with code 9, and the reset state is pushed through
            // updateFont.
            case 3:
                if (LiveVipDialogModel.INSTANCE.checkVip(9)) {
                    return;
                }
                LiveMarqueeChildView2 view = findFontView(entity.getKey());
                if (null != view) {
                    view.reset();
                    updateFont(view.getFontEntity());
                }
                break;
            case 26:
                if (LiveVipDialogModel.INSTANCE.checkVip(9)) {
                    return;
                }
                TextEntity textEntity = JsonUtils.fromJson(bean.jsonInfo, TextEntity.class);
                if (null == textEntity) {
                    return;
                }
                // The edit applies to the cached font with the same key; the local font and
                // background paths are rebuilt from their ids.
                entity = LiveCacheLayerModel.getFont(textEntity.getKey());
                if (null == entity) {
                    return;
                }
                entity.copy1(textEntity);
                entity.textTypePath = FileConfig.createFilePath(FileConfig.DIR_FONT, entity.getFontTypeId() + ".ttf");
                entity.bgImagePath = FileConfig.createFilePath(FileConfig.DIR_FONT_BG, entity.getBgImageId() + ".png");
                // Type 1 changes the typeface and type 4 the background image; both may need a
                // download first, and anything else is saved and shown at once.
                if (bean.type == 1) {
                    checkFontPath(bean, entity);
                } else if (bean.type == 4) {
                    checkFontImageBg(bean, entity);
                } else {
                    SQLiteModel.getInstance().add(entity);
                    updateFont(entity);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches a subtitle's background image. Membership checks come first, then the local path is
     * set and saved. The change is shown at once when there is no image id or the file already
     * exists; otherwise the material is looked up, downloaded to that path and shown on success.
     */
    protected void checkFontImageBg(RemoteControlBean bean, TextEntity entity) {
        if (bean.isVip() && !UserInfo.isVip()) {
            MemberCenterModel.openVipDialog();
            return;
        }
        if (bean.isSuperVip() && !UserInfo.isSuperVip()) {
            MemberCenterModel.openVipDialog();
            return;
        }
        File file = FileConfig.createFile(FileConfig.DIR_FONT_BG, entity.getBgImageId() + ".png");
        String localPath = file.getPath();
        entity.bgImagePath = localPath;
        SQLiteModel.getInstance().add(entity);
        // An empty id means no background image, so nothing needs downloading.
        if (entity.getBgImageId().isEmpty() || file.exists()) {
            updateFont(entity);
        } else {
            MaterialModel.getMaterial(entity.getBgImageId(), new ICallBack<MaterialBean>() {
                @Override
                public void onOk(MaterialBean bean) {
                    // The font is updated only after the download finishes; both failure paths
                    // only show a toast.
                    DownloadHelper.get().down(mAct, localPath, bean.getUrl(), bean.getId(), new ICallBack<Object>() {
                        @Override
                        public void onOk(Object o) {
                            updateFont(entity);
                        }

                        @Override
                        public void onErr(int code, String msg) {
                            LiveModel.showToast("字体背景下载失败 " + msg);
                        }
                    });
                }

                @Override
                public void onErr(int code, String msg) {
                    LiveModel.showToast("字体背景请求失败 " + msg);
                }
            });
        }
    }


    /**
     * Same flow as checkFontImageBg for the typeface file, stored as a .ttf under the font
     * directory.
     */
    protected void checkFontPath(RemoteControlBean bean, TextEntity entity) {
        if (bean.isVip() && !UserInfo.isVip()) {
            MemberCenterModel.openVipDialog();
            return;
        }
        if (bean.isSuperVip() && !UserInfo.isSuperVip()) {
            MemberCenterModel.openVipDialog();
            return;
        }
        File file = FileConfig.createFile(FileConfig.DIR_FONT, entity.getFontTypeId() + ".ttf");
        String localPath = file.getPath();
        entity.textTypePath = localPath;
        SQLiteModel.getInstance().add(entity);
        // An empty typeface id or an existing file skips the download.
        if (entity.getFontTypeId().isEmpty() || file.exists()) {
            updateFont(entity);
        } else {
            MaterialModel.getMaterial(entity.getFontTypeId(), new ICallBack<MaterialBean>() {
                @Override
                public void onOk(MaterialBean bean) {
                    DownloadHelper.get().down(mAct, localPath, bean.getUrl(), bean.getId(), new ICallBack<Object>() {
                        @Override
                        public void onOk(Object o) {
                            updateFont(entity);
                        }

                        @Override
                        public void onErr(int code, String msg) {
                            LiveModel.showToast("字体下载失败 " + msg);
                        }
                    });
                }

                @Override
                public void onErr(int code, String msg) {
                    LiveModel.showToast("字体请求失败 " + msg);
                }
            });
        }
    }

    /**
     * Remote gestures on a subtitle. 4 and 5 resize, 6 to 13 move, 34 grows when scale is above 1
     * and shrinks otherwise, and 35 passes the move offsets to initXY.
     */
    public void controlFont(RemoteTouchBean bean) {
        LiveMarqueeChildView2 view = findFontView(bean.getKey());
        if (null == view) {
            return;
        }
        switch (bean.control) {
            case 4:
            case 5:
                view.onClickChangeFontSize(bean.control, bean.isToggle());
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                view.onClickChangeFontMove(bean.control, bean.isToggle());
                break;
            case 34:
                view.changeFontSize(bean.scale > 1f);
                break;
            case 35:
                view.initXY(bean.moveX, bean.moveY);
                break;
            default:
                break;
        }
    }
    // ---------------- FontTextUtils ----------------


    // ---------------- AnchorPathUtils ----------------
    public void addAnchorLayer(LayerEntity entity, AnchorBean bean) {
        // Creates the anchor layer. Any current anchor is removed first without stopping
        // XunFeiConfig, then membership is checked. The entity is filled from the bean and
        // defaults to the full canvas when it has no size. The one anchor view is reused,
        // XunFeiConfig is started with it, and the entity is cached.
        if (null == bean) {
            LogUtils.i("addAnchorLayer bean is null ");
            return;
        }

        // false keeps XunFeiConfig running while the old anchor sticker is swapped out.
        onRemoveAnchor(false);
        LogUtils.i("addAnchorLayer :  , " + entity.size());
        if (checkVip()) {
            return;
        }
        // The bean is stored as JSON info, and its id replaces the layer id with an empty parent
        // id.
        entity.setInfo(JsonUtils.toJson(bean));
        entity.path = bean.getUrl();
        entity.setLayerId(bean.getId());
        entity.setParentId("");

        if (entity.width == 0 || entity.height == 0) {
            entity.setCenterX(LiveModel.centerPoint.x);
            entity.setCenterY(LiveModel.centerPoint.y);
            entity.setWidth(LiveModel.sLiveWidth);
            entity.setHeight(LiveModel.sLiveHeight);
        }
        entity.checkSize();

        RectF rectF = new RectF(0, 0, entity.width, entity.height);
        float tX = entity.centerX - entity.width / 2;
        float tY = entity.centerY - entity.height / 2;
        rectF.offset(tX, tY);
        // The view is created once with a callback that removes the anchor and stops XunFeiConfig.
        if (null == anchorView) {
            anchorView = new StickerAnchorView(getContext(), () -> onRemoveAnchor(true));
        }
        anchorView.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rectF.width(), (int) rectF.height());
        anchorView.setLayoutParams(params);
        anchorView.initRect(rectF);
        // Removed before adding, because adding a view that already has a parent throws in
        // Android.
        removeView(anchorView);
        addView(anchorView);
        // A new sticker is made on each add; the type is then taken from the entity.
        anchorSticker = new LmSticker(anchorView, rectF, entity.getKey(), 13);
        anchorSticker.maxScale = (LiveModel.sLiveWidth * 2f) / entity.width;
        anchorSticker.minScale = (LiveModel.sLiveWidth * 0.3f) / entity.width;
        anchorSticker.setLock(entity.getIsLock()); // 先设置lock，再add。
        setLayerLoop(anchorSticker, entity.getLoopInt());
        setLayerVolume(anchorSticker, entity.getRealVolume());
        anchorSticker.setType(entity.getType());
        addSticker(anchorSticker, entity.centerX, entity.centerY, entity.rotation);
        setLayerVisible(anchorSticker, entity.isShow());
        // XunFeiConfig is bound to the view and started, and the view shows loading in the
        // meantime.
        XunFeiConfig.initAnchor(mAct, anchorView, bean);
        anchorView.showLoading();
        XunFeiConfig.start();
        LiveCacheLayerModel.add(entity);
    }

    public void onRemoveAnchor(boolean isRemove) {
        // Only a real removal stops XunFeiConfig; addAnchorLayer passes false so it keeps running.
        if (isRemove) {
            XunFeiConfig.stop();
        }
        // The cached anchor entry locates the sticker, which is removed with its position saved
        // into the shared default.
        LayerEntity entity = LiveCacheLayerModel.getAnchorLayer();
        if (null != entity) {
            removeLayerAndSavePosition(findLayer(entity.getKey()));
        }
        // Cleared even when no entry was cached; the view is kept for reuse with its children
        // cleared.
        anchorSticker = null;
        if (null != anchorView) {
            anchorView.removeAllViews();
        }
    }
    // ---------------- AnchorPathUtils ----------------
}
