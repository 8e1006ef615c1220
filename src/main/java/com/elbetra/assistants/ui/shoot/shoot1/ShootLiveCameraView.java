/*
 * Runs a camera preview view for the shoot screen: touching a layer selects it, one finger drags
 * it, two fingers scale and rotate it, a horizontal swipe steps through saved backgrounds and a
 * two-finger tap toggles background media playback. Each ACTION_DOWN resets the gesture flags and
 * builds a fresh LayerItem that later move events edit. The onAddLayer and onDeleteLayer paths
 * check limits and sizes against a layer cache before adding image or video layers, restore stored
 * geometry from SQLite, and write geometry back when a layer is removed. Non-VIP users get a
 * watermark layer; touching it opens a dialog instead of selecting it.
 */
package com.elbetra.assistants.ui.shoot.shoot1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.ObdeTix.box.LSOAIMattingType;
import com.ObdeTix.box.LSOGreenMattingType;
import com.lansosdk.box.LSORect;
import com.ObdeTix.box.ZSLayer;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.event.UpdateLiveStickerParamsEvent;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.ShootBgEntity;
import com.elbetra.assistants.ui.live.BaseLSOActivity;
import com.elbetra.assistants.ui.live.model.LiveBgModel;
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.view.BaseLSOCameraView;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.ui.shoot.shoot2.ShootModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.dramerix.elbetra.assistant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the base view for cameraLayer, layer lookup by touch point and key, the add and
 * release calls, and the distance, rotation and isPressed helpers.
 */
public class ShootLiveCameraView extends BaseLSOCameraView {

    /**
     * Delay in milliseconds before a held touch counts as a long press, which unlocks dragging of
     * the camera layer.
     */
    protected static final long LONG_PRESS = 500;
    /**
     * One dp in pixels; drags whose |dx|+|dy| is below this are ignored by
     * LayerItem.updatePosition.
     */
    protected static final int dp1 = SizeUtils.dp2px(1);
    /**
     * Minimum horizontal travel in pixels, from down to up, before a swipe switches the
     * background.
     */
    public static final int ON_TOUCH_SLIDE = LiveModel.dp50;
    protected static final int STATUS_IDLE = 0;
    protected static final int STATUS_MOVE = 1;
    /**
     * Two-finger scale/rotate state, entered from STATUS_MOVE on ACTION_POINTER_DOWN.
     */
    protected static final int STATUS_POINT_MOVE = 4;
    /**
     * Finger distance and angle at the start of a pinch; scale is newDistance / oldDistance, while
     * rotation is applied as a delta against oldRotation, which is updated on every move.
     */
    protected float oldDistance;
    protected float oldRotation;
    protected int currentStatus;
    protected int screenWidth, screenHeight;
    private LayerItem currentItem;
    private ZSLayer waterLayer;// 水印Layer
    private ZSLayer currentLayer;
    private float currentVolume = 1.0F;
    private boolean isMoveLayer;
    private boolean isLongClickMove;
    private boolean isHasActionPointerDown;
    /**
     * Set on ACTION_POINTER_UP when a two-finger tap fires there, so ACTION_UP does not fire it a
     * second time.
     */
    private boolean isTowFingerClick;
    private boolean isPointerMoved;
    /**
     * Where the second finger went down, used to tell whether it moved during the gesture.
     */
    private float pointerDownX, pointerDownY;
    private final BaseLSOActivity mAct;
    private final Bitmap logoBitmap;
    /**
     * Index into mBgList of the shown background; it is wrapped into range only in onChangeBg.
     */
    private int mCurBgIndex;

    public ShootLiveCameraView(Context context) {
        this(context, null);
    }

    public ShootLiveCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The cast requires the view to be created with a BaseLSOActivity context, otherwise it throws
     * ClassCastException.
     */
    public ShootLiveCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAct = (BaseLSOActivity) context;
        logoBitmap = ImageUtils.getBitmap(R.mipmap.shoot_logo);
    }

    /**
     * startX/startY track the previous move point for incremental drags; downX/downY keep the
     * ACTION_DOWN point for swipe and tap checks.
     */
    private float startX, startY;
    private float downX, downY;

    /**
     * Backgrounds that can be swiped through, filled from SQLite by loadAllBg.
     */
    private final List<ShootBgEntity> mBgList = new ArrayList<ShootBgEntity>();

    /**
     * Replaces the list contents, so calling it again reloads rather than appends.
     */
    public void loadAllBg() {
        List<ShootBgEntity> bgs = SQLiteModel.getInstance().getShootBgs();
        mBgList.clear();
        mBgList.addAll(bgs);
        LogUtils.e("loadAllBg : " + bgs.size());
    }

    public void loadDefaultBg() {
        updateBackGround(ShootModel.getDefaultBg().getPath());
    }

    /**
     * Records pos so that later swipes step from this background.
     */
    public void updateBackGround(ShootBgEntity entity, int pos) {
        mCurBgIndex = pos;
        updateBackGround(entity);
    }

    /**
     * A null entity falls back to the shoot default background.
     */
    public void updateBackGround(ShootBgEntity entity) {
        if (entity == null) {
            loadDefaultBg();
        } else {
            updateBackGround(entity.getPath());
        }
    }

    /**
     * Only a deletion of the currently selected background (matched by bg id) switches the view to
     * the default.
     */
    public void deleteBackGround(ShootBgEntity entity) {
        if (entity == null) {
            return;
        }
        mBgList.remove(entity);
        if (ShootModel.getCurBgId().equals(entity.getBgId())) {
            loadDefaultBg();
        }
    }

    /**
     * Missing files are replaced with the live default path, which differs from the ShootModel
     * default used by loadDefaultBg.
     */
    public void updateBackGround(String path) {
        if (!FileConfig.isFileExists(path)) {
            path = LiveBgModel.getDefaultBg().getPath();
        }
        // Resets the volume from config on every background change, so a value set through
        // setBgVideoVolume lasts only until the next change.
        currentVolume = LiveModel.getToggleConfig().getRealBgVolume();// 获取配置的音量
        // When checkSupporMaxWH returns true for the path, the live default is shown instead.
        if (checkSupporMaxWH(path)) {
            setBgPath(LiveBgModel.getDefaultBg().getPath(), currentVolume);
            return;
        }
        setBgPath(path, currentVolume);
    }

    /**
     * Returns true for every event it handles so it keeps receiving the gesture; the one exception
     * is a touch on the watermark.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Every new gesture starts idle with all flags cleared; stale values from the last
                // gesture would otherwise skip swipes or taps.
                currentStatus = STATUS_IDLE;
                isMoveLayer = false;
                isHasActionPointerDown = false;
                isTowFingerClick = false;
                isPointerMoved = false;
                isLongClickMove = false;
                // Selecting a layer here decides the gesture: with a layer it is a drag, and it
                // becomes a pinch if a second finger joins; without one it can only be a swipe or
                // two-finger tap.
                ZSLayer layer = getTouchPointLayer(x, y);
                if (null != layer) {
                    if (null != waterLayer && waterLayer.equals(layer)) {
                        mAct.showBindVipDialog();
                        // Returning false on ACTION_DOWN tells Android this view wants no more
                        // events from this gesture.
                        return false;
                    } else {
                        setLayer(layer);
                        currentStatus = STATUS_MOVE;
                        oldDistance = calculateDistance(event);
                        // After LONG_PRESS ms the runnable copies currentItem.isLongClickMove into
                        // isLongClickMove; ACTION_UP cancels it if the finger lifts first.
                        postDelayed(onLongClickRunnable, LONG_PRESS);
                        postInvalidate();
                    }
                }
                // These are set even when no layer was hit, so swipe distances are measured from
                // here.
                startX = x;
                startY = y;
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the second finger leaves the isPressed range of pointerDownX/Y, the gesture
                // can no longer count as a two-finger tap.
                if (event.getPointerCount() > 1 && !isPressed(pointerDownX, pointerDownY, event.getX(1), event.getY(1))) {
                    isPointerMoved = true;
                }
                // dx/dy are the change since the previous move event, and startX/startY advance
                // after each one, so each call offsets the layer by a small step.
                if (currentStatus == STATUS_MOVE) {
                    float dx = x - startX;
                    float dy = y - startY;

                    if (currentItem != null) {
                        // The camera layer moves only after the long press has fired; any other
                        // layer moves right away.
                        if (currentItem.isLongClickMove) {
                            if (isLongClickMove) {
                                isMoveLayer = true;
                                moveLayerXY(dx, dy);
                            } else {
                                isMoveLayer = false;
                            }
                        } else {
                            isMoveLayer = true;
                            moveLayerXY(dx, dy);
                        }
                    }
                } else if (currentStatus == STATUS_POINT_MOVE) {
                    // scale is cumulative from the pinch start: fingers that start 200 px apart
                    // and are now 300 px apart give 1.5, applied to the size captured on the first
                    // update.
                    if (currentItem != null) {
                        float newDistance = calculateDistance(event);
                        float scale = newDistance / oldDistance;
                        //缩放素材
                        currentItem.updateScale(scale);
                        //旋转素材
                        float newRotation = calculateRotation(event);
                        // A zero angle from calculateRotation is passed as a zero delta rather
                        // than as a jump from oldRotation.
                        if (newRotation == 0) {
                            currentItem.updateRotate(0);
                        } else {
                            float rotateY = newRotation - oldRotation;
                            currentItem.updateRotate(rotateY);
                        }
                        oldRotation = newRotation;
                    }
                }
                // Runs in every state so the next move measures from this point.
                startX = x;
                startY = y;
                break;

            case MotionEvent.ACTION_UP:
                LogUtils.i(" ACTION_UP : " + action + " , " + isHasActionPointerDown);
                // If a second finger ever went down, ACTION_UP only checks for a two-finger tap
                // and never treats the gesture as a swipe.
                if (isHasActionPointerDown) {
                    // Already handled in ACTION_POINTER_UP; handling it again would toggle
                    // playback twice.
                    if (isTowFingerClick) {
                        // 已在 ACTION_POINTER_UP 中处理
                    } else {
                        // Catches a two-finger tap that ACTION_POINTER_UP rejected, checking the
                        // primary finger's lift point against its down point.
                        if (!isPointerMoved && isPressed(downX, downY, x, y)) {
                            // 双指点击
                            LogUtils.i("双指点击");
                            onTwoFingerClick();
                        }
                    }
                } else if (!isMoveLayer) {
                    // 这里需要处理滑动手势
                    final float dx = x - downX;
                    final float dy = y - downY;
                    // Positive only when the gesture was more horizontal than vertical, so
                    // vertical swipes are ignored.
                    float xy = Math.abs(dx) - Math.abs(dy);
                    if (xy > 0) {
                        // Example: dx = 120 and dy = 30 give xy = 90 > 0; if 120 also exceeds
                        // ON_TOUCH_SLIDE, this is a right swipe, and code 3 steps the index back
                        // by one.
                        if (dx > ON_TOUCH_SLIDE) {
                            // 右滑
                            onFingerScrollTouch(3);
                        } else if (dx < -ON_TOUCH_SLIDE) {
                            // 左滑
                            onFingerScrollTouch(4);
                        }
                    }
                }
                currentStatus = STATUS_IDLE;
                // Cancels the pending long-press runnable; getHandler() is null when the view is
                // not attached to a window.
                if (null != getHandler()) {
                    getHandler().removeCallbacks(onLongClickRunnable);
                }
                sendTouchUpListener();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The first extra finger records its own position from the action index, not
                // pointer 0's.
                isHasActionPointerDown = true;
                pointerDownX = event.getX(event.getActionIndex());
                pointerDownY = event.getY(event.getActionIndex());
                // A pinch starts only if the first finger was already dragging a layer; reset()
                // makes the next updateScale capture the layer's current size as the base.
                if (currentItem != null && currentStatus == STATUS_MOVE) {
                    currentItem.reset();
                    currentStatus = STATUS_POINT_MOVE;
                    oldRotation = calculateRotation(event);
                    oldDistance = calculateDistance(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (isHasActionPointerDown) {
                    // event.getX()/getY() are pointer 0's coordinates, compared with where that
                    // finger went down.
                    isTowFingerClick = !isPointerMoved && isPressed(downX, downY, x, y);
                    if (isTowFingerClick) {
                        LogUtils.i("双指点击");
                        onTwoFingerClick();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Code 4 (left swipe) moves to the next background; any other code moves to the previous one.
     */
    private void onFingerScrollTouch(int slide) {
        if (slide == 4) {
            mCurBgIndex += 1;
        } else {
            mCurBgIndex -= 1;
        }
        onChangeBg();
    }

    /**
     * Wraps the index at both ends; with 3 backgrounds, index 3 becomes 0 and -1 becomes 2.
     */
    private void onChangeBg() {
        if (mBgList.isEmpty()) {
            loadDefaultBg();
            return;
        }
        if (mCurBgIndex >= mBgList.size()) {
            mCurBgIndex = 0;
        }
        if (mCurBgIndex < 0) {
            mCurBgIndex = mBgList.size() - 1;
        }
        updateBackGround(mBgList.get(mCurBgIndex));
    }

    private void sendTouchUpListener() {

    }

    /**
     * 双指点击 播放暂停
     */
    private void onTwoFingerClick() {
        onBgPlay();

    }

    /**
     * 切换背景媒体的播放/暂停状态
     */
    public void onBgPlay() {
        // Does nothing while no media player exists, for example when the background has no
        // player.
        MediaPlayer player = getMediaPlayer();
        if (player == null) {
            return;
        }
        if (!player.isPlaying()) {
            player.start();
        } else {
            player.pause();
        }
    }


    /**
     * A new LayerItem is built on every selection, so geometry from an earlier drag is not carried
     * over; it starts from the layer's current rect and rotation.
     */
    public void setLayer(ZSLayer layer) {
        if (null == layer) {
            return;
        }
        currentLayer = layer;
        currentItem = new LayerItem();
        currentItem.init(layer);
        currentItem.isRotate = true;
        // Only the camera layer needs a long press before it can be dragged.
        currentItem.isLongClickMove = isCamera();
        postInvalidate();
    }

    /**
     * Compares by equals against the base view's cameraLayer.
     */
    private boolean isCamera() {
        return null != currentLayer && currentLayer.equals(cameraLayer);
    }

    private void moveLayerXY(float dx, float dy) {
        if (null != currentItem) {
            currentItem.updatePosition(dx, dy);
        }
    }

    /**
     * 不需要
     */
    @Override
    public void changeCameraSize(boolean isShowEnterAnim, float centerX, float centerY, float width, float height) {

    }

    /**
     * Passes progress straight through as the layer's matting level.
     */
    public void setLayerStrength(int progress, ZSLayer layer) {
        if (null != layer) {
            LogUtils.i("绿幕强度 : " + progress);
            layer.setGreenMattingLevel(progress);
        }
    }

    /**
     * Changes the minimum threshold for whichever colour the layer is currently keyed on; a layer
     * with no matting type is left unchanged.
     */
    public void setLayerColorMin(int progress, ZSLayer layer) {
        if (null == layer) {
            return;
        }

        if (layer.getGreenMattingType() == LSOGreenMattingType.GREEN_MATTING) {
            layer.setMattingGreenMinThreshold(progress);
        } else if (layer.getGreenMattingType() == LSOGreenMattingType.RED_MATTING) {
            layer.setMattingRedMinThreshold(progress);
        } else if (layer.getGreenMattingType() == LSOGreenMattingType.BLUE_MATTING) {
            layer.setMattingBlueMinThreshold(progress);
        }

    }

    /**
     * Maximum-threshold counterpart of setLayerColorMin, chosen by the layer's current matting
     * type.
     */
    public void setLayerColorMax(int progress, ZSLayer layer) {
        if (layer.getGreenMattingType() == LSOGreenMattingType.GREEN_MATTING) {
            layer.setMattingGreenMaxThreshold(progress);
        } else if (layer.getGreenMattingType() == LSOGreenMattingType.RED_MATTING) {
            layer.setMattingRedMaxThreshold(progress);
        } else if (layer.getGreenMattingType() == LSOGreenMattingType.BLUE_MATTING) {
            layer.setMattingBlueMaxThreshold(progress);
        }

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onTxVolumeToggle(boolean isToggle) {

    }

    /**
     * Reloads the stored entity and the live layer by key; both must exist for anything to change.
     */
    @Override
    public void onUpdateLiveStickerParamsEvent(UpdateLiveStickerParamsEvent event) {
        LayerEntity entity = SQLiteModel.getInstance().getLayerById(event.id, event.parentId);
        if (entity == null) {
            return;
        }
        ZSLayer layer = findLayer(event.getKey());
        if (layer == null) {
            return;
        }
        // Only entities whose isVideoGj returns true get their volume and matting reapplied.
        if (entity.isVideoGj()) {
            setLayerVolume(layer, entity.getRealVolume());
            setTxVideoCutout(layer, entity);
        }
    }


    @Override
    public void resetCamera() {
        if (null != cameraLayer) {
            cameraLayer.resetLayout();
        }
    }

    @Override
    public boolean isShowAnimPath() {
        return false;
    }

    /**
     * Maps a 0 to 100 slider to a player volume, for example 50 to 0.5f, on both channels.
     */
    @Override
    public void setBgVideoVolume(int progress) {
        currentVolume = progress / 100.0f;
        try {
            if (null != getMediaPlayer()) {
                getMediaPlayer().setVolume(currentVolume, currentVolume);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("setBgVideoVolume err " + e.getMessage());
        }
    }


    /**
     * Snapshot of a selected layer's view-space geometry that the touch handler edits; each update
     * is also pushed to the layer.
     */
    static class LayerItem {
        public ZSLayer lsoLayer;
        /**
         * Origin-based rect with the layer's width and height; dstRect is the same size placed at
         * the layer's position in the view.
         */
        public Rect srcRect;
        public RectF dstRect;
        public boolean isRotate;
        public float rotateAngle = 0.0f;
        public boolean isLongClickMove;
        public RectF lockRect = new RectF();

        /**
         * Reuses existing rects rather than allocating new ones, and copies the layer's current
         * rotation.
         */
        public void init(ZSLayer layer) {
            lsoLayer = layer;
            LSORect rect = layer.getCurrentRectInView();
            if (srcRect == null) {
                srcRect = new Rect(0, 0, (int) rect.width, (int) rect.height);
            } else {
                srcRect.set(0, 0, (int) rect.width, (int) rect.height);
            }

            if (dstRect == null) {
                dstRect = new RectF(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height);
            } else {
                dstRect.set(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height);
            }

            rotateAngle = layer.getRotation();

        }

        /**
         * Moves the tracked rect, then sets the layer's centre to the rect's centre.
         */
        public void updatePosition(final float dx, final float dy) {
            // Small offsets are dropped rather than stored, because the caller has already
            // advanced its previous point.
            if (Math.abs(dx) + Math.abs(dy) < dp1) {
                // 偏移量过小，忽略移动
                return;
            }
            dstRect.offset(dx, dy);
            final float x = dstRect.left + (dstRect.width() / 2.0f);
            final float y = dstRect.top + (dstRect.height() / 2.0f);
            try {

                // A centre exactly 0 on either axis is not sent to the layer; exceptions from the
                // layer call are caught and printed.
                if ((null != lsoLayer) && (Math.abs(x) > 0.0f) && (Math.abs(y) > 0.0f)) {
                    lsoLayer.setCenterPositionInView(x, y);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The base size that the cumulative pinch scale multiplies.
         */
        private float scaleWidth, scaleHeight;// 缩放开始时素材的宽和高
        float lastScale;

        /**
         * lastScale only marks whether the base size was captured; 0 means a new pinch has started
         * since reset().
         */
        public void updateScale(float scale) {
            if (lastScale == 0) {
                scaleWidth = lsoLayer.getScaleWidth();
                scaleHeight = lsoLayer.getScaleHeight();
                lastScale = scale;
            }
            float curWidth = scaleWidth * scale;
            // Refuses any size wider than twice the screen width; for example, a 700 px base at
            // scale 3 gives 2100, which is rejected on a 1000 px screen.
            if (curWidth > MyApp.sScreenWidth * 2f) {
                return;
            }
            // A zero or negative scale leaves the layer's size unchanged.
            if (scale > 0) {
                lsoLayer.setScaledValue(scaleWidth * scale, scaleHeight * scale);
            }
            scaleRect(dstRect, scale);
        }

        /**
         * 控制旋转
         *
         * @param rotateY 旋转角度增量
         */
        public void updateRotate(float rotateY) {
            // Rotation happens only while the config's isRotateLimit flag is true; otherwise the
            // delta is dropped.
            if (!LiveModel.getToggleConfig().isRotateLimit()) {
                return;
            }
            if (lsoLayer != null) {
                float cRotate = lsoLayer.getRotation();
                lsoLayer.setRotation(cRotate + rotateY);
            }
            // rotateAngle tracks the sum of deltas applied since init.
            rotateAngle += rotateY;
        }

        /**
         * Clears the sentinel so the next pinch captures a fresh base size.
         */
        public void reset() {
            lastScale = 0;
        }

        /**
         * Grows or shrinks the rect about its centre; for example, a 400 px wide rect at scale 1.5
         * becomes 600 px wide, 100 px on each side.
         */
        public void scaleRect(RectF rect, float scale) {
            float w = rect.width();
            float h = rect.height();
            float newW = w * scale;
            float newH = h * scale;
            // Sizes below 0.3 or above 2 times the screen width leave the rect unchanged.
            if (newW < MyApp.sScreenWidth * 0.3f) {
                return;
            }
            if (newW > MyApp.sScreenWidth * 2f) {
                return;
            }
            float dx = (newW - w) / 2f;
            float dy = (newH - h) / 2f;
            rect.left -= dx;
            rect.top -= dy;
            rect.right += dx;
            rect.bottom += dy;
        }
    }


    @Override
    public void changeCameraAuto() {
        super.changeCamera();
    }

    /**
     * Loads lazily; while the table is empty, every call queries SQLite again.
     */
    public List<ShootBgEntity> getBgList() {
        if (mBgList.isEmpty()) {
            loadAllBg();
        }
        return mBgList;
    }

    /**
     * MaterialModel decides from the path whether the material goes through the video checks or
     * the image checks.
     */
    public void onAddLayer(LayerEntity entity) {
        if (MaterialModel.isLiveSupportVideo(entity.getPath())) {
            checkVideo(entity);
        } else {
            checkImageLayer(entity);
        }
    }

    /**
     * Checks run in order: the image-layer limit, a duplicate key in the cache, then a decodable
     * bitmap with non-zero size.
     */
    private void checkImageLayer(LayerEntity entity) {
        if (LiveCacheLayerModel.isGjMax()) {
            LiveModel.showToast("最多可添加5个挂件");
            return;
        }
        if (LiveCacheLayerModel.check(entity.getKey())) {
            LogUtils.e("addVideoLayer 资源已添加");
            return;
        }
        String path = entity.getPath();
        // The bitmap is decoded only to read its size; the layer is added from the path, and the
        // bitmap is recycled after that call.
        Bitmap bitmap = ImageUtils.getBitmap(path);
        if (bitmap == null) {
            LiveModel.showToast("资源加载失败");
            LogUtils.e("checkImageLayer 资源加载失败 " + path);
            return;
        }
        float bWidth = bitmap.getWidth();
        float bHeight = bitmap.getHeight();
        if (bWidth == 0 || bHeight == 0) {
            LiveModel.showToast("资源加载失败");
            LogUtils.e("checkImageLayer 资源加载失败 width is 0 ");
            return;
        }
        // The layer defaults to screen width with height kept in ratio; for example, on a 1080 px
        // screen a 540x960 image gets scale 2 and a height of 1920.
        float ratio = bWidth / bHeight;
        int width = MyApp.sScreenWidth;
        float scale = width / bWidth;
        int height = (int) (scale * bHeight);
        // Oversized images are compressed to a new file, and the layer uses that file's path.
        if (bWidth > LiveModel.MAX_RES_WIDTH || bHeight > LiveModel.MAX_RES_HEIGHT) {
            LogUtils.e("checkImage width or height > MAX_RES_WIDTH or MAX_RES_HRIGHT ");
            File compressImageFile = FileConfig.compressImageFile(path, ratio);
            path = compressImageFile.getPath();
        }
        // A stored record with the same ids replaces the passed entity, so saved position, size
        // and rotation come back.
        LayerEntity tempEntity = SQLiteModel.getInstance().getLayerById(entity.getLayerId(), entity.getParentId());
        if (tempEntity != null) {
            entity = tempEntity;
        }
        // A width or centre X of 0 counts as never placed, and the default size, the centre point
        // and zero rotation are filled in.
        if (entity.getWidth() == 0 || entity.getCenterX() == 0) {
            entity.setWidth(width);
            entity.setHeight(height);
            entity.setCenterX(LiveModel.centerPoint.x);
            entity.setCenterY(LiveModel.centerPoint.y);
            entity.setRotation(0);
        }
        entity.setPath(path);
        final LayerEntity finalEntity = entity;
        addImageLayer(entity.getPath(), new ILayerLoadCallBack<ZSLayer>() {
            @Override
            public void onSuccess(@NonNull ZSLayer layer) {
                initImageLayerData(layer, finalEntity);
            }

            @Override
            public void onErr(String errMsg) {
                LogUtils.e("挂件素材加载失败 ：" + errMsg);
                LiveModel.showToast("挂件素材加载失败 ：" + errMsg);
            }
        });
        // Recycling can throw; the exception is only printed.
        try {
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the layer has loaded; it writes the entity's geometry to the layer and registers
     * the entity in the cache.
     */
    private void initImageLayerData(ZSLayer netLayer, LayerEntity entity) {
        final boolean isAnim = entity.hasAnim();
        // Animated entities start fully transparent and others fully opaque; setLayerVisible below
        // sets opacity again from isShow.
        netLayer.setOpacityPercent(isAnim ? 0.0f : 1.0f);
        netLayer.setTag(entity.getKey());
        netLayer.setUserObject(entity);// 放入数据缓存
        // The key goes into the tag and the entity into the user object so other code can map this
        // layer back to its data.
        setLayerPositionTryCatch(netLayer, entity.centerX, entity.centerY);
        netLayer.setScaledValue(entity.width, entity.height);
        netLayer.setRotation(entity.rotation);
        netLayer.setGreenMattingType(LSOGreenMattingType.NONE);
        setLayerVisible(netLayer, entity.isShow());
        LiveCacheLayerModel.add(entity);
    }


    /**
     * Same limit and duplicate checks as images, but an oversized video is rejected rather than
     * compressed.
     */
    private void checkVideo(LayerEntity entity) {
        if (LiveCacheLayerModel.isTxMax()) {
            LiveModel.showToast("最多可添加3个视频挂件");
            return;
        }
        if (LiveCacheLayerModel.check(entity.getKey())) {
            LogUtils.e("addVideoLayer 资源已添加");
            return;
        }
        String path = entity.getPath();
        // The retriever is released in finally, including on the early returns inside try.
        MediaMetadataRetriever m = new MediaMetadataRetriever();
        try {
            // The existence check lies inside try, so the retriever is still released when it
            // fails.
            if (!FileUtils.isFileExists(path)) {
                LiveModel.showToast("资源选择错误");
                LogUtils.e("addVideoLayer 资源文件错误");
                return;
            }
            m.setDataSource(path);
            String rotation = m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String widthMeta = m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightMeta = m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // A missing metadata value makes parseInt throw, which lands in the catch below and
            // shows the unsupported-resource toast.
            int brot = Integer.parseInt(rotation);
            int bWidth = Integer.parseInt(widthMeta);
            int bHeight = Integer.parseInt(heightMeta);
            // For 90 or 270 degree rotation the stored width and height are swapped; for example,
            // a 1920x1080 file becomes 1080 wide and 1920 tall.
            if ((brot == 90) || (brot == 270)) {
                bWidth = Integer.parseInt(heightMeta);
                bHeight = Integer.parseInt(widthMeta);
            }

            //检测宽高
            if (bWidth > LiveModel.MAX_RES_WIDTH || bHeight > LiveModel.MAX_RES_HEIGHT) {
                LiveModel.showToast(mAct, "当前视频资源尺寸过大 " + bWidth + ":" + bHeight);
                LogUtils.e("checkVideo width or height > MAX_RES_WIDTH or MAX_RES_HRIGHT ");
                return;
            }
            int width = MyApp.sScreenWidth;
            float scale;
            // Fits the screen width and keeps the aspect ratio: with a 1080 px screen and a
            // 1080x1920 video the scale is 1 and the height 1920.
            scale = (float) width / (float) bWidth;
            int height = (int) (scale * bHeight);

            LogUtils.i("addVideoLayer layer : " + bWidth + "," + height);
            // These flags are set on the passed entity; if a stored record replaces it below, the
            // stored record's own values are used.
            entity.setAscIndex(-1);
            entity.setIsShow(true);
            entity.setIsCanDelete(true);
            entity.setIsCanDrag(true);
            // Stored geometry wins over defaults, as in checkImageLayer.
            LayerEntity tempEntity = SQLiteModel.getInstance().getLayerById(entity.getLayerId(), entity.getParentId());
            if (tempEntity != null) {
                entity = tempEntity;
            }
            if (entity.getWidth() == 0 || entity.getCenterX() == 0) {
                entity.setWidth(width);
                entity.setHeight(height);
                entity.setCenterX(LiveModel.centerPoint.x);
                entity.setCenterY(LiveModel.centerPoint.y);
                entity.setRotation(0);
            }
            final LayerEntity finalEntity = entity;
            addVideoLayer(entity.getPath(), new ILayerLoadCallBack<ZSLayer>() {
                @Override
                public void onSuccess(@NonNull ZSLayer layer) {
                    initVideoLayerData(layer, finalEntity);
                }

                @Override
                public void onErr(String errMsg) {
                    LogUtils.e("视频挂件加载失败 ：" + errMsg);
                    LiveModel.showToast("视频挂件加载失败 ：" + errMsg);
                }
            });
        } catch (Exception e) {
            // Any failure here, including bad metadata, ends in a toast and a log line; the layer
            // is not added.
            e.printStackTrace();
            LiveModel.showToast("当前资源不支持");
            LogUtils.i("addVideoLayer layer." + e.getMessage());
        } finally {
            // release() is wrapped on its own so an error there does not escape finally.
            try {
                m.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs when the video layer has loaded; a locked entity's layer has touch disabled, and volume
     * and matting come from the entity.
     */
    private void initVideoLayerData(ZSLayer videoLayer, LayerEntity entity) {
        videoLayer.setTag(entity.getKey());
        videoLayer.setUserObject(entity);
        videoLayer.setUserObject(entity);
        videoLayer.setTouchEnable(!entity.getIsLock());
        setLayerPositionTryCatch(videoLayer, entity.centerX, entity.centerY);
        videoLayer.setScaledValue(entity.width, entity.height);
        videoLayer.setRotation(entity.rotation);
        setLayerVisible(videoLayer, entity.isShow());
        videoLayer.getVideoController().setVolume(entity.getRealVolume());
        setTxVideoCutout(videoLayer, entity);
        LogUtils.e("initVideoLayerData ok ：" + videoLayer);
        LiveCacheLayerModel.add(entity);
    }

    /**
     * cutout selects the keyed colour: 1 green, 2 red, 3 blue, and any other value turns matting
     * off; AI matting is set to NONE in every case.
     */
    public void setTxVideoCutout(ZSLayer layer, LayerEntity entity) {
        LogUtils.i("setTxVideoCutout");
        if (layer == null || entity == null) {
            LogUtils.e("setTxVideoCutout layer is null or entity is null");
            return;
        }
        int cutout = entity.getCutout();
        // The matting level is set before the type, whichever branch follows.
        layer.setGreenMattingLevel(entity.getStrength());
        if (cutout == 1) {
            layer.setAIMattingType(LSOAIMattingType.NONE);
            layer.setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
            layer.setMattingGreenMaxThreshold(entity.getGreenMaxColor());
            layer.setMattingGreenMinThreshold(entity.getGreenMinColor());
        } else if (cutout == 2) {
            layer.setAIMattingType(LSOAIMattingType.NONE);
            layer.setGreenMattingType(LSOGreenMattingType.RED_MATTING);
            layer.setMattingRedMaxThreshold(entity.getRedMaxColor());
            layer.setMattingRedMinThreshold(entity.getRedMinColor());
        } else if (cutout == 3) {
            layer.setAIMattingType(LSOAIMattingType.NONE);
            layer.setGreenMattingType(LSOGreenMattingType.BLUE_MATTING);
            layer.setMattingBlueMaxThreshold(entity.getBlueMaxColor());
            layer.setMattingBlueMinThreshold(entity.getBlueMinColor());
        } else {
            layer.setAIMattingType(LSOAIMattingType.NONE);
            layer.setGreenMattingType(LSOGreenMattingType.NONE);
        }
    }

    /**
     * Visibility and opacity change together, and the watermark is repositioned after every call,
     * even when lsoLayer is null.
     */
    @Override
    public void setLayerVisible(ZSLayer lsoLayer, boolean isShow) {
        if (null != lsoLayer) {
            lsoLayer.setVisibility(isShow);
            lsoLayer.setOpacityPercent(isShow ? 1 : 0);
        }
        // The watermark position is recomputed from getLayerSize.
        upWater();// 更新水印位置
    }

    @Override
    protected void setLayerPositionTryCatch(ZSLayer lsoLayer, float x, float y) {
        try {
            lsoLayer.setPosition(x, y);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("setLayerPositionTryCatch err " + e.getMessage());
        }
    }

    /**
     * Removes the layer, saving its geometry first, then drops the entity from the layer cache;
     * nothing happens if no layer has the key.
     */
    public void onDeleteLayer(LayerEntity entity) {
        ZSLayer layer = findLayer(entity.getKey());
        if (layer == null) {
            LogUtils.e("onDeleteLayer layer is null " + entity.getKey());
            return;
        }
        removeLayerAndSaveLayerPosition(layer);
        LiveCacheLayerModel.remove(entity.getKey());
    }

    /**
     * Geometry is read before releaseLayer so the values come from the live layer; the cache and
     * SQLite lookups come after.
     */
    @Override
    public void removeLayerAndSaveLayerPosition(ZSLayer layer) {
        if (layer == null){
            LogUtils.e("removeLayerAndSaveLayerPosition layer is null ");
            return;
        }
        float positionX = layer.getPositionX();
        float positionY = layer.getPositionY();
        float width = layer.getScaleWidth();
        float height = layer.getScaleHeight();
        float rotation = layer.getRotation();
        releaseLayer(layer);
        // The cache is searched by the layer's name, then the full record is reloaded from SQLite
        // before the geometry is written to it.
        LayerEntity e = LiveCacheLayerModel.getData(layer.getName());
        if (e == null){
            LogUtils.e("removeLayerAndSaveLayerPosition layer find LayerEntity is null ");
            return;
        }
        LayerEntity entity = SQLiteModel.getInstance().getLayerById(e.getLayerId(), e.getParentId());
        if (entity == null){
            LogUtils.e("removeLayerAndSaveLayerPosition layer find sqlite layerEntity is null ");
            return;
        }
        entity.centerX = positionX;
        entity.centerY = positionY;
        entity.width = width;
        entity.height = height;
        entity.rotation = rotation;
        // Saves the updated record so the next add of this material restores its position, size
        // and rotation.
        SQLiteModel.getInstance().add(entity);
    }

    public void upWater() {
        if (null != waterLayer) {
            setLayerPosition(waterLayer, getLayerSize());
        }
    }

    /**
     * Fires LONG_PRESS ms after a touch lands on a layer; for the camera layer it sets
     * isLongClickMove to true, which allows dragging.
     */
    private final Runnable onLongClickRunnable = () -> {
        if (currentItem == null) {
            return;
        }
        isLongClickMove = currentItem.isLongClickMove;
    };

    /**
     * VIP users get no watermark; for others the loaded layer is stored in waterLayer, which
     * onTouchEvent checks to show the dialog.
     */
    public void addWater() {
        if (UserInfo.isVip()) {
            return;
        }
        addImageLayer(logoBitmap, new ILayerLoadCallBack<ZSLayer>() {
            @Override
            public void onSuccess(@NonNull ZSLayer layer) {
                waterLayer = layer;
                waterLayer.setScaledValue(LiveModel.dp121, LiveModel.dp41);
                // Position is half of dp184 plus dp10 across and half of dp178 plus dp50 down,
                // with a size of dp121 by dp41.
                float w = (LiveModel.dp184 / 2.0f) + LiveModel.dp10;
                float h = (LiveModel.dp178 / 2.0f) + LiveModel.dp50;
                waterLayer.setPosition(w, h);
            }

            @Override
            public void onErr(String errMsg) {
            }
        });
    }
}
