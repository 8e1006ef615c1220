/*
 * Hosts the GL camera preview inside a movable, scalable widget layer and runs each camera frame
 * through a chain of steps: background removal, then an optional beauty pass, then a phantom
 * (studio) overlay drawn straight to the screen. Background removal uses AI matting for cutout
 * type 4; otherwise a chroma-key matte is blended with the original texture, respecting a
 * protected rectangle. The per-frame callbacks read fields that UI and remote-control calls set,
 * such as cutoutType, the keying strength/spill/smooth values, protectRect and isPrePhantom.
 * dispatchDraw clips the children to rounded, oval or curved outlines taken from the persisted
 * toggle config. onSurfaceCreate must run before phantom settings can reach the drawer, because
 * the drawer is created there.
 */
package com.elbetra.assistants.ui.live.camera.camera1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.opengl.GLES30;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ObdeTix.MyLSOAiMatting;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.ColorEntity;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.PhantomEntity;
import com.elbetra.assistants.third.huoshan.opengl.ProgramTexture2DChromaKeying;
import com.elbetra.assistants.third.veltatix.VeltatixConfig;
import com.elbetra.assistants.third.umeng.UMengModel;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.live.BaseLSOActivity;
import com.elbetra.assistants.ui.live.camera.pre.LivePreModel;
import com.elbetra.assistants.ui.live.camera.pre.LivePreView;
import com.elbetra.assistants.ui.live.camera.setting.CameraAuxiliaryMemoryView;
import com.elbetra.assistants.ui.live.color.ColorModel;
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.model.ManMarkModel;
import com.elbetra.assistants.ui.live.phantom.PhantomModel;
import com.elbetra.assistants.ui.live.phantom.PhantomProgramTexture2d;
import com.elbetra.assistants.ui.live.view.LiveAreaSettingView;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel;
import com.elbetra.assistants.ui.view.stickerview.IWidget;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.effectsar.labcv.effectsdk.BefChromaKeyingAlgorithmInfo;
import com.effectsar.labcv.effectsdk.BefChromaKeyingTextureInfo;
import com.effectsar.labcv.effectsdk.ChromaKeying;
import com.effectsar.labcv.effectsdk.EffectsSDKEffectConstants;
import com.lansosdk.box.BridaTixLib;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.dramerix.elbetra.assistant.R;

import io.reactivex.disposables.Disposable;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class LiveCameraView extends FrameLayout implements IWidget, OnCustomDrawTextureListener {

    public BaseLSOActivity mAct = null;
    public LivePreView livePreView;
    public LiveAreaSettingView protectedAreaView;
    public CameraGlTextureView cameraView;
    public MyLSOAiMatting aiMatting;
    /**
     * Only disposed here, in removePhantomLayer1, and only when non-null; nothing in this class
     * assigns it.
     */
    public Disposable disposablePhantom;//影棚定时器
    /**
     * Stored by updateView; update() applies only scale and translation from the widget state.
     */
    public float mAngle;//锁定角度
    public float mScale = 1;
    /**
     * Accumulated translation: initRect seeds it with the rect's left/top, and updateView adds
     * each move of the rect's centre. For example, a centre moving from (300,500) to (340,480)
     * adds (40,-20).
     */
    public PointF mPoint = new PointF();
    /**
     * Current on-screen rect of the widget. updateView replaces the reference with the caller's
     * RectF instead of copying into it.
     */
    public RectF mRectF = new RectF();
    /**
     * Unscaled size captured by initRect. It is used for the rounded-clip rect, for mapping the
     * protect rect back to view pixels, and for sizing the auxiliary memory view.
     */
    public RectF mOriginalRectF = new RectF();
    public long startTime = 0;
    public boolean isPreLive;
    /**
     * Selects the per-frame path: 4 runs AI matting, and any other value goes through the
     * chroma-key path. isNotCutout treats every value above 0 as active keying.
     */
    public int cutoutType;//0透明

    /**
     * Both clip flags are read in dispatchDraw and set by setRound/onCameraCilp, which then call
     * postInvalidate so a redraw picks them up.
     */
    public AtomicBoolean isLoadRound = new AtomicBoolean();
    public AtomicBoolean isLoadClip = new AtomicBoolean();
    public ChromaKeying chromaKeying;
    public ProgramTexture2DChromaKeying texture2DChromaKeying;
    /**
     * Kept as fractions 0..1 converted from 0..100 settings; the fields keep their value even when
     * zero is sent to the keyer for cutout type 0.
     */
    public float strength, smooth, spill;//强度 融合 过度
    public boolean isOpenProtectRect;
    private float cameraShadow;//阴影
    /**
     * One instance is reused for every processTexture call instead of allocating per frame.
     */
    private BefChromaKeyingAlgorithmInfo algorithmInfo = new BefChromaKeyingAlgorithmInfo();
    /**
     * Only switchTab cases 1-3 assign it, so types 0 and 4 keep whichever colour was set last
     * while their other parameters are zeroed.
     */
    private int color;//0 透明  120 绿色  360红色  240蓝色
    /**
     * When set, the phantom overlay is drawn even if PhantomModel reports the studio as closed, so
     * a remote preview can be shown.
     */
    private AtomicBoolean isPrePhantom = new AtomicBoolean();//开启预览
    private boolean isOpenBeauty = true;
    public CameraAuxiliaryMemoryView memoryView;//辅助记忆覆盖图

    private Path clipPath = new Path();
    private Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Created lazily by initRender on the first surface and reused afterwards; until then
     * updatePhantomLayer does nothing and onDrawFrameAfter passes frames through.
     */
    private PhantomProgramTexture2d phanttomDrawder;//影棚绘制
    private final TextView tvFrameInfo;

    /**
     * Protected region in unscaled view pixels, handed to the chroma-key blend every frame; it is
     * empty whenever isOpenProtectRect is false.
     */
    protected Rect protectRect = new Rect();
    protected float mScaleX = 1, mScaleY = 1;

    public LiveCameraView(@NonNull Context context) {
        this(context, null);
    }

    public LiveCameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveCameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast requires the hosting context to be a BaseLSOActivity; any other context throws
        // ClassCastException at construction.
        mAct = (BaseLSOActivity) context;

        View view= LayoutInflater.from(context).inflate(R.layout.camera_view, this, true);
        cameraView = view.findViewById(R.id.camera_view);
        tvFrameInfo = view.findViewById(R.id.tv_frame_info);
        setBackgroundColor(Color.TRANSPARENT);
        // The camera is configured from the shared toggle config (facing and preview size) before
        // this view registers itself as the texture draw listener.
        cameraView.initCameraProvider();
        cameraView.setFrontCamera(LiveModel.getToggleConfig().isFront);
        cameraView.setInputSize(LiveModel.getToggleConfig().getPreviewSize1(),false);
        cameraView.setCustomDrawTextureListener(this);
        // Raw preview bytes reach LivePreModel only while its preview is active, together with
        // whether the front camera is in use.
        cameraView.getCameraProvider().setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                if (LivePreModel.isPreView()){
                    LivePreModel.addData(data,cameraView.isFrontCamera());
                }
            }
        });
    }


    /**
     * Re-applies every persisted camera toggle to this view. Calling it while protection is on
     * rebuilds the protect overlay from the stored rect.
     */
    public void initLiveConfig(){
        setMirror(LiveModel.getToggleConfig().isMirror());
        setRound(LiveModel.getToggleConfig().isRound());
        onCameraProtect(LiveModel.getToggleConfig().isProtectRect());
        onCameraCilp(LiveModel.getToggleConfig().isClipRect());
        onCameraShadow(LiveModel.getToggleConfig().cameraShadow);
    }

    /**
     * Converts a 0..100 slider value to a fraction, e.g. 75 becomes 0.75. Nothing is stored when
     * the keyer is null, and cutout type 0 sends 0 to the keyer while keeping the field.
     */
    public void setLayerStrength(int value) {
        if (chromaKeying != null) {
            strength = (value * 1.0f / 100);
            chromaKeying.setProcessParam(EffectsSDKEffectConstants.ChromaKeyingUniformType.BEF_AI_CHROMA_KEYING_UNIFORM_INTENSITY,
                    isNotCutout()?strength:0);
        }
    }

    /**
     * True for every type above 0, including AI matting type 4.
     */
    private boolean isNotCutout(){
        return cutoutType > 0;
    }

    /**
     * Same conversion as strength, applied to the spill uniform; a value of 40 becomes 0.4.
     */
    public void setLayerColorMin(int value) {//色彩范围
        if (chromaKeying != null) {
            spill = (value * 1.0f / 100);
            chromaKeying.setProcessParam(EffectsSDKEffectConstants.ChromaKeyingUniformType.BEF_AI_CHROMA_KEYING_UNIFORM_SPILL,
                    isNotCutout()?spill:0);
        }
    }

    /**
     * Same conversion applied to the edge-smooth uniform; type 0 again sends 0 while remembering
     * the fraction.
     */
    public void setLayerColorMax(int value) {//色彩过度
        if (chromaKeying != null) {
            smooth = (value * 1.0f / 100);
            chromaKeying.setProcessParam(EffectsSDKEffectConstants.ChromaKeyingUniformType.BEF_AI_CHROMA_KEYING_UNIFORM_EDGE_SMOOTH,
                    isNotCutout()?smooth:0);
        }
    }

    //保护区域------------------------------------------------------------------------------------

    public void onCameraProtect(boolean isOpen) {
        // Opening always removes any existing overlay first, so re-opening does not add the same
        // view twice; the same instance is reused and re-initialised from the stored rect.
        if (isOpen) {
            if (protectedAreaView != null) {
                removeCustomView(protectedAreaView);
            }
            if (protectedAreaView == null) {
                protectedAreaView= new LiveAreaSettingView(mAct, new LiveAreaSettingView.IProtectedAreaViewListener() {
                    @Override
                    public void update() {
                        // Every move or resize of the overlay re-maps it into camera pixels so the
                        // next frame's blend uses the new region.
                        updateProtectedRect();
                    }

                    @Override
                    public void onDelete() {
                        onCameraProtect(false);
                    }
                });
            }
            protectedAreaView.init(LiveModel.getToggleConfig().getProtectRect());
            addCustomView(protectedAreaView);
        } else {
            deleteProtectCustomLayer();
        }
    }

    public void addCustomView(View view){

    }

    public void onCameraCilp(boolean isOpen) {
        // The flag is read in dispatchDraw; postInvalidate may be called from any thread to
        // request that redraw.
        isLoadClip.set(isOpen);
        postInvalidate();//重新绘制
    }


    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        // 重写该方法实现android相机View圆角
        if (isLoadClip.get()|| isLoadRound.get()) {
            // Saving and restoring around the clip keeps the clip path from affecting anything
            // drawn after the children.
            int count = canvas.save();
            clipPath.reset();
            RectF rectF = LiveModel.getToggleConfig().getClipRect();
            int clipType = LiveModel.getToggleConfig().clipType;
            // With no stored clip rect, only the round option has an effect: the whole original
            // area is clipped with corners of radius dp8.
            if (rectF.isEmpty()){
                if (isLoadRound.get()){
                    int radius = LiveModel.dp8;
                    // The rect is inset by half the radius on each side. With a radius of 24 and a
                    // 1080x1920 original rect, it becomes (12,12,1068,1908).
                    RectF selfRect = new RectF(radius/2  , radius/2 , (int)mOriginalRectF.width() - radius/2, (int)mOriginalRectF.height()- radius/2 );
                    LogUtils.e("selfRect ");
                    clipPath.addRoundRect(selfRect, radius, radius, Path.Direction.CW);
                }

            }else{
                // Clip types 0 and 1 give a rectangle, rounded only when the round flag is on;
                // types 2 and 3 give an oval; any other type gives a heart-like outline.
                if (clipType == 0 || clipType == 1){
                    int radius  = isLoadRound.get()?LiveModel.dp8 : 0;
                    clipPath.addRoundRect(rectF, radius, radius, Path.Direction.CW);

                }else{
                    if (clipType == 2 || clipType == 3){
                        clipPath.addOval(rectF,Path.Direction.CW);
                    }else{
                        float centerX = rectF.centerX(), centerY = rectF.centerY();
                        // The half-height of the shape is 38% of the rect's width, so a 200 px
                        // wide rect gives px = 76, with the top point at centerY-76 and the bottom
                        // point at centerY+76.
                        int  px = (int)(rectF.width()/2f * 0.76f);
                        clipPath.moveTo(centerX, centerY-px);  // 顶点
                        // Two mirrored cubic curves join the top and bottom points. Their control
                        // points reach 2.2*px above the centre, so the lobes bulge above the top
                        // point.
                        clipPath.cubicTo(centerX-px*1.5f, centerY-px*2.2f ,centerX-px*2, centerY+px/4f ,centerX, centerY+px);
                        clipPath.cubicTo(centerX+px*2, centerY+px/4f,centerX+px*1.5f, centerY-px*2.2f ,centerX, centerY-px);
                        // The finished path is moved down by px/8 (9.5 px when px is 76) to offset
                        // the upward bulge of the lobes.
                        clipPath.offset(0, px/8f);
                    }
                }
            }
            canvas.clipPath(clipPath);

            super.dispatchDraw(canvas);
            canvas.restoreToCount(count);
        } else {
            super.dispatchDraw(canvas);
        }
    }

    private void onDrawShadow(Canvas canvas, RectF rectF) {
    }

    public void onCameraShadow(int value) {//阴影
        cameraShadow = value / 400f;
    }


    //保护矩
    protected void updateProtectedRect() {
        // With no overlay, or with protection off in the config, the region is cleared so the
        // blend ignores it.
        if (protectedAreaView==null || !LiveModel.getToggleConfig().isProtectRect()) {
            protectRect.setEmpty();
            isOpenProtectRect = false;
            return;
        }
        RectF rectF = protectedAreaView.getCurRect();
        // The overlay rect is persisted before mapping, so it is restored in parent coordinates on
        // the next initLiveConfig.
        LiveModel.getToggleConfig().setProtectRect(rectF);
        // Left and top are offsets from the widget's on-screen rect, and right and bottom are
        // measured back from the original size. Example: mRectF (100,200,640,1160), scale 0.5,
        // original 1080x1920 and overlay (150,300,540,960) give (100,200,880,1520) after scaling.
        int left = (int) (rectF.left - mRectF.left),top = (int) (rectF.top - mRectF.top);
        int right = (int) (mOriginalRectF.width() - (mRectF.right - rectF.right) / mScaleX),bottom = (int) (mOriginalRectF.height() - (mRectF.bottom - rectF.bottom) / mScaleX);

        left = (int)(left / mScaleX);top = (int)(top / mScaleX);

        // Only left and top are clamped to zero, which handles an overlay dragged above or left of
        // the widget.
        if (left < -0) {
            left = 0;
        }
        if (top < -0) {
            top = 0;
        }
        protectRect.set(left, top, right, bottom);
        isOpenProtectRect = true;
    }

    protected void deleteProtectCustomLayer() {
        // Clears both the persisted flag and the per-frame state, so the next frame's blend stops
        // protecting the region.
        LiveModel.getToggleConfig().setProtectRect(false);
        protectRect.setEmpty();
        isOpenProtectRect = false;
        if (protectedAreaView != null) {
            removeCustomView(protectedAreaView);
        }
    }

    public void removeCustomView(View view){

    }

    //裁剪
    protected void deleteCameraClipRect() {
        LiveModel.getToggleConfig().setClipRect(false);
    }

    public void showSmallWindowPre(LivePreView livePreView, boolean isPreLive) {
        // The window and mode are stored even when the window is null, so onResume and
        // changeCamera reuse whatever was last passed.
        this.livePreView = livePreView;
        this.isPreLive = isPreLive;
        if (this.livePreView == null) {
            return;
        }
        int width = cameraView.getCameraWidth();
        int height = cameraView.getCameraHeight();
        // The preview window is sized from the camera's current output dimensions.
        this.livePreView.init(width, height);
        this.livePreView.startPreview(this.isPreLive,null);
    }

    public void changeCamera(){
        // The small preview is stopped and re-initialised before the camera is switched.
        if (livePreView!=null){
            livePreView.startPreview(false);
        }
        showSmallWindowPre(livePreView,isPreLive);
        switchCamera();
    }

    @Override
    public void onResume(){
        if (livePreView!=null){
            // Re-showing waits one second after resume; the lambda reads the fields when it runs,
            // not when it is posted.
            postDelayed(()->showSmallWindowPre(livePreView,isPreLive),1000);
        }
    }

    @Override
    public void onPause(){
        if (livePreView!=null){
            livePreView.startPreview(false);
        }
    }

    public void switchTab(int position) {
        // The type is stored even when the keyer is null, so onDrawFrame and initRender still see
        // the latest tab.
        cutoutType = position;
        LogUtils.i("switchTab cutoutType " + cutoutType);
        if (chromaKeying != null) {
            switch (position){
                case 1:
                    color = 120;
                    // Each colour keeps its own saved 0..100 settings; a stored green intensity of
                    // 80 becomes 0.8 here.
                    strength = (LiveModel.getToggleConfig().getGreenIntensity() *1.0f/ 100);
                    spill = (LiveModel.getToggleConfig().getGreenSpill()*1.0f / 100);
                    smooth = (LiveModel.getToggleConfig().getGreenSmooth() *1.0f/ 100);
                    break;
                case 2:
                    color = 360;
                    strength = (LiveModel.getToggleConfig().getRedIntensity()*1.0f / 100);
                    spill = (LiveModel.getToggleConfig().getRedSpill() *1.0f/ 100);
                    smooth = (LiveModel.getToggleConfig().getRedSmooth()*1.0f / 100);
                    break;
                case 3:
                    color = 240;
                    strength = (LiveModel.getToggleConfig().getBlueIntensity()*1.0f / 100);
                    spill = (LiveModel.getToggleConfig().getBlueSpill() *1.0f/ 100);
                    smooth = (LiveModel.getToggleConfig().getBlueSmooth() *1.0f/ 100);
                    break;
                // Types 0 and 4 zero all three parameters but leave color unchanged.
                default:
                    strength = 0;
                    spill = 0;
                    smooth = 0;
                    break;
            }

            // All four uniforms are pushed together so a colour switch never keeps the previous
            // colour's strength, spill or smoothing.
            chromaKeying.setProcessParam(EffectsSDKEffectConstants.ChromaKeyingUniformType.BEF_AI_CHROMA_KEYING_UNIFORM_COLOR, color);
            chromaKeying.setProcessParam(EffectsSDKEffectConstants.ChromaKeyingUniformType.BEF_AI_CHROMA_KEYING_UNIFORM_INTENSITY ,strength);
            chromaKeying.setProcessParam(EffectsSDKEffectConstants.ChromaKeyingUniformType.BEF_AI_CHROMA_KEYING_UNIFORM_SPILL, spill);
            chromaKeying.setProcessParam(EffectsSDKEffectConstants.ChromaKeyingUniformType.BEF_AI_CHROMA_KEYING_UNIFORM_EDGE_SMOOTH,smooth);
        }
    }

    public void setMirror(boolean isChecked) {
        cameraView.setMirror(isChecked,false);
    }

    public void setRound(boolean isChecked) {
        // The round flag is read in dispatchDraw, which postInvalidate triggers.
        isLoadRound.set(isChecked);
        postInvalidate();
    }



    protected void initRender(){
        // The drawer is built only once for the view's lifetime; if a saved phantom exists, its
        // parameters are applied right away.
        if (phanttomDrawder==null){
            phanttomDrawder = new PhantomProgramTexture2d();
            PhantomEntity curPhantomEntity = PhantomModel.getCurPhantomEntity();
            if (curPhantomEntity != null && !curPhantomEntity.isEmpty()) {
                updatePhantomLayer(curPhantomEntity);
            }
        }
        // Re-applies the current tab's keying parameters to whichever keyer instance is present
        // after surface creation.
        switchTab(cutoutType);
    }

    @Override
    public void onSurfaceCreate() {
        // A new blend program is built for each surface; onDestroySurface releases it.
        texture2DChromaKeying = new ProgramTexture2DChromaKeying();
        initRender();
    }

    public void initAIMatting(){
        // Created only once; on destroy only its GPU side is released, and the object is kept.
        if (aiMatting == null){
            aiMatting = BridaTixLib.initAiMatting(mAct);
        }
    }

    @Override
    public int onDrawFrame(int texture, int width, int height) {
        long start = System.currentTimeMillis();
        // Type 4 passes the raw texture on the first frame when the matting object is missing and
        // creates it, so matting starts from the next frame.
        if (cutoutType == 4) {
            texture = (aiMatting != null) ? aiMatting.mattingSample2DTextureOnGPU(texture, width, height):texture;
            if (aiMatting == null){
                initAIMatting();
            }
        } else {
            // Types 0-3 go through the chroma keyer; with type 0 its parameters are zero.
            texture = onDrawFrameCutoutId(texture, width, height);
        }

        //美颜
        if (isOpenBeauty) {
            // Each stage receives the texture id produced by the previous one, so beauty works on
            // the keyed or matted image.
            texture = VeltatixConfig.INSTANCE.onDrawFrame(texture, width, height);
        }
        // The result is either a texture id or -1 when the phantom drawer has already drawn to the
        // screen.
        texture = onDrawFrameAfter(texture, width, height);
        return texture;
    }

    public void testTextureBitmap(int framebuffers,int w,int h){
        long s = System.currentTimeMillis();
        int[] mFrame = new int[1];
        // Attaches the given texture to a temporary framebuffer, reads w*h RGBA pixels into a
        // direct buffer, copies them into a bitmap, and then recycles it.
        GLES30.glGenFramebuffers(1, mFrame, 0);
        //开始绑定
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, mFrame[0]);

        GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER,//绑定到帧缓冲
                GLES30.GL_COLOR_ATTACHMENT0, //适用于放置一个纹理图像作为颜色缓冲区
                GLES30.GL_TEXTURE_2D,
                framebuffers, 0);

        int[] DrawBuffers = {GLES30.GL_COLOR_ATTACHMENT0};
        GLES30.glDrawBuffers(1, DrawBuffers, 0);
        int status = GLES30.glCheckFramebufferStatus(GLES30.GL_FRAMEBUFFER);
        // An incomplete framebuffer is unbound and deleted before returning, so no pixels are
        // read.
        if (status != GLES30.GL_FRAMEBUFFER_COMPLETE){
            GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
            GLES30.glDeleteFramebuffers(1, mFrame, 0);
            return;
        }

        ByteBuffer mBuffer = ByteBuffer.allocateDirect(w * h * 4);
        mBuffer.position(0);
        GLES30.glReadPixels(0, 0, w, h, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, mBuffer);

        long end1 = System.currentTimeMillis();
        Bitmap bitmap = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(mBuffer);
        long end2 = System.currentTimeMillis();


        bitmap.recycle();

        IntBuffer mFrameBuffer = IntBuffer.wrap(mFrame);
        GLES30.glDeleteFramebuffers(1, mFrameBuffer);
        //扫尾工作
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
    }

    @Override
    public void onDrawFrameEnd() {
        // Releases the beauty pass output once the frame has been drawn.
        VeltatixConfig.INSTANCE.recycleOutput();
    }

    public int onDrawFrameCutoutId(int inputId, int width, int height) {// cutoutType 0透明 1 绿色 2红色 3 蓝色
        if (chromaKeying != null) {
            // The keyer produces a matte texture, which is blended off-screen with the original
            // camera texture using the camera's transform matrix and the protected rect.
            BefChromaKeyingTextureInfo textureInfo = chromaKeying.processTexture(inputId, width, height, algorithmInfo);
            if (textureInfo != null) {
                return texture2DChromaKeying.blendTextureOffScreen(inputId, textureInfo.getOutputTexture(), width, height,
                        cameraView.getOriginTransitionMatrix(),isOpenProtectRect,protectRect);
            }
        }
        // With no keyer or no result, the input texture passes through unchanged.
        return inputId;
    }

    public int onDrawFrameAfter(int inputId, int width, int height) {
        if (phanttomDrawder==null){
            return inputId;
        }
        // Drawing is skipped only when the studio is closed and no remote preview is active.
        if (PhantomModel.isClose() && !isPrePhantom.get()) {//关闭影棚都不需要绘制
            return inputId;
        }
        // Draws the camera texture with the phantom overlay directly on screen, which is why -1 is
        // returned instead of a texture id.
        phanttomDrawder.drawFrameOnScreen(inputId, width, height, cameraView.getOriginTransitionMatrix());
        return -1;
    }


    @Override
    public void onDestroySurface() {
        // Each GPU resource is released only if it exists; the phantom drawer is kept.
        if (chromaKeying != null) {
            chromaKeying.release();
        }
        VeltatixConfig.INSTANCE.release();
        if (texture2DChromaKeying != null) {
            texture2DChromaKeying.release();
        }
        if (aiMatting != null) {
            aiMatting.releaseOnGPU();
        }
    }

    public void setBeautificationOn(boolean isOpenBeauty) {
        this.isOpenBeauty = isOpenBeauty;
    }

    public void onAddColorEntity(ColorEntity colorEntity){
        // A null entity is treated as removal. Otherwise the entity is applied to the beauty pass
        // and replaced in ColorModel before being added there.
        if (colorEntity==null){
            onRemoveColorEntity();
            return;
        }
        onUpdateDataColorEntity(colorEntity);
        ColorModel.add(colorEntity);
    }

    public void onRemoveColorEntity(){//移除
        VeltatixConfig.INSTANCE.removeColorEntity();
        ColorModel.remove();
    }

    public void onUpdateDataColorEntity(ColorEntity colorEntity){
        // Applies the entity without adding it to ColorModel's list, which suits previews and live
        // parameter changes.
        if (colorEntity==null){
            onRemoveColorEntity();
            return;
        }
        VeltatixConfig.INSTANCE.onUpdateDataColorEntity(colorEntity);
        ColorModel.replace(colorEntity);
    }

    public void onRemoteControlColor(RemoteControlBean bean) {
        LogUtils.i("onRemoteControlColor " + bean.control + " ， " + bean.toString());
        ColorEntity colorEntity = null;
        // Control codes: 1 adds a stored entity by id, 2 removes, 19 and 24 apply JSON without
        // saving, 20 restores the saved current entity, and 26 saves. Other codes are ignored.
        switch (bean.control) {
            case 1://添加
                colorEntity =  ColorModel.getColorEntity(bean.getsId());
                if (colorEntity != null) {
                    LogUtils.e("add entity " + colorEntity);
                    onAddColorEntity(colorEntity);
                }
                break;
            case 2://移除
                onRemoveColorEntity();
                break;
            case 19://开启预覧
                colorEntity = JsonUtils.fromJson(bean.getJsonInfo(), ColorEntity.class);
                if (colorEntity==null){
                    return;
                }
                onUpdateDataColorEntity(colorEntity);
                break;
            case 20://停止预览
                // Ending a preview restores the saved current colour, or removes colour when none
                // is saved or it is empty.
                colorEntity = ColorModel.getCurColorEntity();
                LogUtils.e("colorEntity3 " + colorEntity);
                if (colorEntity == null || colorEntity.isEmpty()) {
                    onRemoveColorEntity();
                } else {
                    onAddColorEntity(colorEntity);
                }
                break;
            case 24://参数数据更新
                colorEntity = JsonUtils.fromJson(bean.getJsonInfo(), ColorEntity.class);
                if (colorEntity==null){
                    return;
                }
                onUpdateDataColorEntity(colorEntity);
                break;
            case 26://保存
                colorEntity = JsonUtils.fromJson(bean.getJsonInfo(), ColorEntity.class);
                if (colorEntity==null){
                    LogUtils.e("CONTROL_SAVE phantomEntity is null");
                    return;
                }
                // When the id already exists, the incoming values are merged into the stored
                // record; otherwise the incoming entity is saved with a new creation time.
                ColorEntity colorEntity1 = SQLiteModel.getInstance().getColorEntity(bean.getsId());
                if (colorEntity1!=null){
                    colorEntity1.copy1(colorEntity);
                }else{
                    colorEntity1 = colorEntity;
                    colorEntity1.setCreateTime(System.currentTimeMillis());
                }
                // A missing id is replaced with the current time in milliseconds.
                if (TextUtils.isEmpty(colorEntity1.getColorId())){
                    colorEntity1.colorId = String.valueOf(System.currentTimeMillis());
                }
                colorEntity1.setParentId("color_default_cate");
                // The record is written to SQLite, synced to remote controllers, and then made the
                // active colour in ColorModel.
                SQLiteModel.getInstance().add(colorEntity1);
                RemoteControlHelper.syncAllColors();
                ColorModel.replace(colorEntity1);
                break;
        }
    }

    protected boolean checkVip() {
        // Returns true after opening the VIP dialog when a non-VIP user has more than 2 cached
        // layers; with exactly 3 layers the call is blocked.
        if (!UserInfo.isVip() && LiveCacheLayerModel.size() > 2) {
            MemberCenterModel.openVipDialog();
            return true;
        }
        return false;
    }


    public void changeCameraAuto() {
        LiveModel.showToast(getContext(),"摄像头切换中...");
        changeCamera();
        // The facing read right after switching is reported to remote control so it can update its
        // state.
        LiveModel.setRemoteControlPersonShowState(isFrontCamera());
    }

    public boolean isFrontCamera() {
        return cameraView.isFrontCamera();
    }


    @Override
    public RectF getCurRectInView() {
        return mRectF;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void updateView(RectF rectF, float scaleX, float scaleY, float angle) {
        // Translation follows the centre of the new rect. Scale is applied around the view's
        // pivot, so the translation moves only the centre.
        mPoint.x += rectF.centerX() - mRectF.centerX();
        mPoint.y += rectF.centerY() - mRectF.centerY();
        mRectF = rectF;
        mScaleX = scaleX;
        mScaleY = scaleY;
        mAngle = angle;
        update();
    }

    protected void update() {
        // Scale and translation are applied as view properties; postInvalidate redraws so the clip
        // path is rebuilt.
        setScaleX(mScaleX);
        setScaleY(mScaleY);
        setTranslationX(mPoint.x);
        setTranslationY(mPoint.y);
        postInvalidate();
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
    }

    @Override
    public void setVolume(float volume) {

    }

    @Override
    public void reload() {
    }

    @Override
    public void setLoop(int mLoop) {

    }

    @Override
    public void setCutoutType(@Nullable LayerEntity cutoutEntity){

    }

    @Override
    public void release() {
        LogUtils.e("camera release");
    }

    protected void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void showWidget(boolean show) {
        // INVISIBLE keeps the view's layout space while hiding it.
        setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onTouchUp() {

    }

    @Override
    public void initRect(RectF rectF) {
        // Values are copied, so later changes to the caller's rect do not affect these fields; the
        // translation starts at the rect's top-left corner.
        mOriginalRectF.set(rectF);
        mRectF.set(rectF);
        mPoint.set(rectF.left, rectF.top);
    }

    @Override
    public boolean isVisibility() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setPlay(boolean isPlay) {

    }

    @Override
    public void loadComplete() {

    }

    public void onCameraShoot(){
    }

    //操作影棚
    public void addPhantomLayer(PhantomEntity phantomEntity){
        addPhantomLayer(phantomEntity,true);
    }
    public void addPhantomLayer(PhantomEntity phantomEntity,boolean isNewAdd) {
        // A null entity clears the current phantom and stops any timer, but does not touch the
        // drawer's settings.
        if (phantomEntity==null){
            LogUtils.i("addPhantomLayer entity is null");
            removePhantomLayer1();
            return;
        }
        if (isNewAdd) {
            // The analytics type defaults to 20. An id such as "shadow_zdy_15" gives 15, and a
            // parse failure is logged and keeps 20.
            int type = 20;
            try {
                String phantomId = phantomEntity.getPhantomId();
                if (phantomId.startsWith("shadow_zdy_")){
                    String substring = phantomId.substring(phantomId.lastIndexOf("_") + 1);
                    type = Integer.parseInt(substring);
                }
            }catch (Exception e){
                LogUtils.e(phantomEntity.getPhantomId() + "  err " + e.getMessage());
            }
            UMengModel.onEventHy(type);
            PhantomModel.setCurPhantom(phantomEntity);
        }
        // Parameters are applied whether or not the entity was recorded as new.
        updatePhantomLayer(phantomEntity);
    }

    public void updatePhantomLayer(PhantomEntity phantomEntity) {
        // Does nothing until initRender has created the drawer; initRender re-applies the saved
        // current phantom at that point.
        if (phanttomDrawder==null){
            return;
        }
        int type = 20;
        try {
            // A null id throws inside the try, and the generic catch leaves the type at 20.
            String phantomId = phantomEntity.getPhantomId();
            if (phantomId.startsWith("shadow_zdy_")){
                String substring = phantomId.substring(phantomId.lastIndexOf("_") + 1);
                type = Integer.parseInt(substring);
                LogUtils.e("substring " + substring + " , " + type);

            }
        }catch (Exception e){
            LogUtils.e(phantomEntity.getPhantomId() + "  err " + e.getMessage());
        }
        phanttomDrawder.setPhantomType(type);
        // Types 12 and below only set the type, so the entity's position, alpha, mirroring and
        // gradient fields are not applied; ids without the prefix use type 20 and get every
        // parameter.
        if (type<=12){//内置影棚
            return;
        }
        phanttomDrawder.setPhantomFront(phantomEntity.getFront());
        phanttomDrawder.setPhantomAlpha(phantomEntity.getRealAlpha());
        phanttomDrawder.setPhantomScale(phantomEntity.getScale());
        phanttomDrawder.setPhantomMoveH(phantomEntity.gethMove());
        phanttomDrawder.setPhantomMoveV(phantomEntity.getvMove());
        phanttomDrawder.setPhantomMirrorH(phantomEntity.getHMirror());
        phanttomDrawder.setPhantomMirrorV(phantomEntity.getVMirror());
        phanttomDrawder.setPhantomAngleH(phantomEntity.gethAngle());
        phanttomDrawder.setPhantomAngleV(phantomEntity.getvAngle());
        phanttomDrawder.setPhantomOrigin(phantomEntity.getOrigin());
        phanttomDrawder.setPhantomGradualT(phantomEntity.getGradualT());
        phanttomDrawder.setPhantomGradualB(phantomEntity.getGradualB());
        phanttomDrawder.setPhantomGradualL(phantomEntity.getGradualL());
        phanttomDrawder.setPhantomGradualR(phantomEntity.getGradualR());
    }

    public void onClosePrePhantom(PhantomEntity phantomEntity) {
        // Closing a preview falls back to the saved current phantom, or removes the layer when
        // none is saved or it is empty.
        PhantomEntity curPhantomEntity = PhantomModel.getCurPhantomEntity();
        if (curPhantomEntity==null || curPhantomEntity.isEmpty()){//当前影棚为空则移除
            removePhantomLayer();
        }else{
            addPhantomLayer(curPhantomEntity);
        }
    }

    public void onOpenPrePhantom(PhantomEntity phantomEntity) {
        // The flag is set before the layer is applied, so drawing happens even while the studio is
        // closed; isNewAdd false keeps the preview from becoming the saved current phantom.
        isPrePhantom.set(true);
        addPhantomLayer(phantomEntity,false);
    }


    public void removePhantomLayer(){
        PhantomModel.removePhantom();
        isPrePhantom.set(false);
        removePhantomLayer1();
    }

    public void removePhantomLayer1(){
        // Besides clearing the model and the preview flag, this also disposes the phantom timer
        // when present.
        PhantomModel.removePhantom();
        isPrePhantom.set(false);
        if (disposablePhantom != null) {
            disposablePhantom.dispose();
        }
    }

    public void setCameraSize(Size size,boolean isSwitchCamereSize){
        cameraView.setInputSize(size,isSwitchCamereSize);
    }


    public void onRemoteControlPhantom(RemoteControlBean bean) {
        PhantomEntity phantomEntity = null;
        // Uses the same control codes as the colour handler: 1 add by id, 2 remove, 19 preview, 20
        // end preview, 24 live update, 26 save.
        switch (bean.control) {
            case 1://添加
                phantomEntity =  PhantomModel.getPhantomEntity(bean.getsId());
                if (phantomEntity != null) {
                    LogUtils.e("add entity " + phantomEntity);
                    addPhantomLayer(phantomEntity);
                }
                break;
            case 2://移除
                removePhantomLayer();
                break;
            case 19://开启预览
                phantomEntity = JsonUtils.fromJson(bean.getJsonInfo(), PhantomEntity.class);
                if (phantomEntity==null){
                    return;
                }
                onOpenPrePhantom(phantomEntity);
                break;
            case 20://停止预览
                onClosePrePhantom(null);
                break;
            case 24://参数数据更新
                phantomEntity = JsonUtils.fromJson(bean.getJsonInfo(), PhantomEntity.class);
                if (phantomEntity==null){
                    return;
                }
                updatePhantomLayer(phantomEntity);
                break;
            case 26://保存
                phantomEntity = JsonUtils.fromJson(bean.getJsonInfo(), PhantomEntity.class);
                if (phantomEntity==null){
                    LogUtils.e("CONTROL_SAVE phantomEntity is null");
                    return;
                }
                // Unlike colours, the existing record is looked up through PhantomModel; when
                // found, the incoming values are merged into it by copy2.
                PhantomEntity phantomEntity1 = PhantomModel.getPhantomEntity(bean.getsId());
                if (phantomEntity1!=null){
                    phantomEntity1.copy2(phantomEntity);
                }else{
                    phantomEntity1 = phantomEntity;
                    phantomEntity1.setCreateTime(System.currentTimeMillis());
                }
                if (TextUtils.isEmpty(phantomEntity1.phantomId)){
                    phantomEntity1.phantomId = String.valueOf(System.currentTimeMillis());
                }
                phantomEntity1.setParentId("shadow_default_cate");
                // After saving, the phantom list is synced to remote controllers and the saved
                // entity becomes the current phantom.
                SQLiteModel.getInstance().add(phantomEntity1);
                RemoteControlHelper.syncAllPhantoms();
                PhantomModel.replaceCurPhantom(phantomEntity1);
                break;
        }
    }
    public void onDestroy(){
        release();
    }

    public Bitmap getCameraBitmap(){
        // The bitmap is requested at this view's layout size, not the camera output size.
        return cameraView.getBitmap(getWidth(),getHeight());
    }


    //辅助记忆覆盖图
    public void onAddCameraAuxiliaryMemory(LayerEntity entity){
        // The overlay is created once, sized to the widget's original rect, and added only if it
        // has no parent, so repeated calls do not add it twice.
        if (memoryView==null){
            memoryView = new CameraAuxiliaryMemoryView(mAct);
            memoryView.setLayoutParams(new LayoutParams((int) mOriginalRectF.width(),(int) mOriginalRectF.height()));
            memoryView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (memoryView.getParent()==null){
            addView(memoryView);
        }
        // The camera view is made fully transparent but not stopped, so the reference image shows
        // while frames keep flowing.
        cameraView.setAlpha(0.f);
        // Loads the entity's image path, with a resource id from ManMarkModel for the layer as the
        // other argument, and records the entity in the static cache read by remote sync.
        GlideUtils.load(memoryView,entity.getPath(),ManMarkModel.getResId(entity.getLayerId()));
        LiveCacheLayerModel.sManMarkKey = entity.getLayerId();
        LiveCacheLayerModel.sManMarkEntity = entity;
        onManMarkLine(LiveModel.getToggleConfig().isManMarkLine());
        RemoteControlHelper.syncCurManMarkData();
    }


    //移除
    public void onRemoveCameraAuxiliaryMemory(){
        if (memoryView!=null){
            removeView(memoryView);
        }
        // Restores camera visibility, clears the cached key and entity, hides the line, and
        // notifies remote controllers.
        cameraView.setAlpha(1.f);
        LiveCacheLayerModel.sManMarkKey ="";
        LiveCacheLayerModel.sManMarkEntity = null;
        onManMarkLine(false);
        RemoteControlHelper.syncCurManMarkData();
    }

    //辅助记忆线
    public void onManMarkLine(boolean isShow){
        // Has no effect before the overlay view has been created.
        if (memoryView!=null){
            memoryView.onManMarkLine(isShow);
        }
    }

    public void startPreview() {
        cameraView.startPreview();
    }

    public void stopPreview(){
        cameraView.stopPreview();
    }

    public void switchCamera() {
        cameraView.changeCamera();
    }

    public interface GLCameraXViewErrorListener {
        void onError();
    }

    public interface ICameraLayerPositionCallBack {
        void checkChangeBgCameraAnim(@NonNull RectF rectF);
    }

}
