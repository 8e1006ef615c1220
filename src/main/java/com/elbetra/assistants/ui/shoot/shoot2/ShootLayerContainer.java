/*
 * Layer container for the shoot screen. initCamera places the camera widget as a sticker whose
 * 9:16 rectangle is scaled to cover the whole live area, publishes the camera size to LiveModel
 * and caches the camera layers. One second later, a logo watermark sticker is added for non-VIP
 * users. Each new image or video layer re-adds the watermark and brings it to the front so it
 * stays on top. Touching the watermark opens the VIP dialog instead of selecting it.
 */
package com.elbetra.assistants.ui.shoot.shoot2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.ShootBgEntity;
import com.elbetra.assistants.ui.live.gj.MyLiveLayerContainer;
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.view.ILiveLayerDataCallBack;
import com.elbetra.assistants.ui.view.stickerview.IWidget;
import com.elbetra.assistants.ui.view.stickerview.LmSticker;
import com.elbetra.assistants.ui.view.stickerview.Sticker;
import com.elbetra.assistants.ui.view.stickerview.StickerImageView;
import com.elbetra.assistants.utils.LogUtils;
import com.dramerix.elbetra.assistant.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ShootLayerContainer extends MyLiveLayerContainer implements ILiveLayerDataCallBack {
    private final List<ShootBgEntity> mBgList = new ArrayList<>();
    /**
     * Decoded once in init and used by addWaterLayer.
     */
    private Bitmap logoBitmap;
    /**
     * Stays null for VIP users and until the delayed addWaterLayer runs, so upWater does nothing
     * until then.
     */
    private LmSticker waterSticker;

    public ShootLayerContainer(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShootLayerContainer(@NotNull Context context) {
        this(context, null);
    }

    public ShootLayerContainer(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void init() {
        // The superclass setup runs before the logo is decoded.
        super.init();
        logoBitmap = ImageUtils.getBitmap(R.mipmap.shoot_logo);
    }

    @Override
    public void initCamera(IWidget widget) {
        RectF showRect = new RectF();
        RectF windowRect = new RectF();
        float screenRatio = LiveModel.sLiveWidth * 1f / LiveModel.sLiveHeight;
        float sourceRatio = 9 / 16f;
        int cameraWidth = LiveModel.getCameraViewWidthByCpu();
        // The camera window is always 9:16; for example, a width of 720 gives a height of 1280.
        int cameraHeight = (int) (cameraWidth / sourceRatio);
        windowRect.set(0, 0, cameraWidth, cameraHeight);
        float dySW = 0f;
        float dySH = 0f;
        // Overflows the screen on the axis that is too short. For example, a 1080x2340 screen
        // (ratio 0.4615 < 0.5625) takes the else branch: dySW = 2340 * 0.5625 = 1316.25, then
        // (1316.25 - 1080) / 2 = 118.125.
        if (screenRatio > sourceRatio) {
            dySH = LiveModel.sLiveWidth / sourceRatio;
            dySH = (dySH - LiveModel.sLiveHeight) / 2f;
        } else if (screenRatio == sourceRatio) {

        } else {
            dySW = LiveModel.sLiveHeight * sourceRatio;
            dySW = (dySW - LiveModel.sLiveWidth) / 2f;
        }

        // Extends the cover rectangle equally on both sides. In the example it runs from -118.125
        // to 1198.125 horizontally, 1316.25 wide, and spans the full 2340 height.
        showRect.set(0f - dySW, 0f - dySH, LiveModel.sLiveWidth + dySW, LiveModel.sLiveHeight + dySH);
        widget.getView().setLayoutParams(new FrameLayout.LayoutParams(cameraWidth, cameraHeight));

        widget.initRect(windowRect);
        addView(widget.getView());
        cameraSticker = new LmSticker(widget, windowRect, "LAYER_CAMERA_PARENT");
        cameraSticker.setType(2);
        // Scale from camera window to cover rectangle; in the example with a 720-wide camera,
        // 1316.25 / 720 ≈ 1.828.
        float scale = showRect.width() / windowRect.width();
        // In the same example, x = 658.125 + (1316.25 - 720) / 2 = 956.25. y is worked out the
        // same way from the heights.
        float x = showRect.centerX() + (showRect.width() - windowRect.width()) / 2;
        float y = showRect.centerY() + (showRect.height() - windowRect.height()) / 2;
        addSticker(cameraSticker, x, y, .0f, scale);
        LogUtils.e("rectF " + showRect + " , " + windowRect + " , " + scale + " , " + x + " , " + y);
        // Publishes the camera view size through LiveModel's static fields.
        LiveModel.cameraViewWidth = cameraWidth;
        LiveModel.cameraViewHeight = cameraHeight;
        LiveCacheLayerModel.add(checkCameraLayers(null));
        // Delayed by 1000 ms; until it runs, upWater finds no watermark to re-add.
        postDelayed(this::addWaterLayer, 1000);
    }

    @Override
    protected boolean checkDownTouchHandlingSticker() {
        // Only an unlocked sticker under the finger can be handled. The watermark opens the VIP
        // dialog and returns false, so it is never dragged.
        if (handlingSticker != null && !handlingSticker.isLock) {
            isCheckKeyBroadTouch = handlingSticker.isShootWater();
            if (isCheckKeyBroadTouch) {
                mAct.showBindVipDialog();
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void initImageLayerConfig(LayerEntity entity, Sticker sticker) {
        // upWater runs after the superclass adds the layer, so the watermark ends up above it.
        super.initImageLayerConfig(entity, sticker);
        upWater();
    }

    @Override
    protected void initVideoLayerConfig(LayerEntity entity, Sticker sticker) {
        super.initVideoLayerConfig(entity, sticker);
        upWater();
    }

    public void upWater() {
        if (waterSticker != null) {
            addSticker(waterSticker);
            // Bringing the watermark's view to the front keeps it drawn above layers added later.
            bringChildToFront(waterSticker.getView());
        }
    }

    public void addWaterLayer() {
        // VIP users never get a watermark, and waterSticker stays null for them.
        if (UserInfo.isVip()) {
            return;
        }
        StickerImageView iWidget = new StickerImageView(getContext());
        RectF rectF = new RectF();
        float logoWidth = LiveModel.dp121;
        float logoHeight = LiveModel.dp41;
        float padding = LiveModel.dp14;
        rectF.set(0, 0, logoWidth, logoHeight);
        // x is half the logo width plus padding, and y is half of LiveModel.dp178 plus the same
        // padding. They are applied with setPosition after the sticker is added at the origin.
        float x = logoWidth / 2 + padding;
        float y = LiveModel.dp178 / 2f + padding;
        iWidget.setLayoutParams(new FrameLayout.LayoutParams((int) rectF.width(), (int) rectF.height()));
        iWidget.initRect(rectF);
        LogUtils.e("addWaterLayer " + rectF + " : ");
        iWidget.setImage(logoBitmap);
        waterSticker = new LmSticker(iWidget, rectF, "WATER_LAYER", 200);
        addView(iWidget);
        addSticker(waterSticker, 0f, 0f, 0f);
        waterSticker.setPosition(x, y);
    }
}
