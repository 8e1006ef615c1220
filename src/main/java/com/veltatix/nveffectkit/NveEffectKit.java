/*
 * Acts as one shared front end that takes host-supplied module settings (beauty, shape, micro
 * shape, makeup, props, segmentation, filters and raw effects), hands each to its controller, and
 * renders frames through one renderer. The expected order is init with a license, optionally
 * initModel, then initialize to build the renderer and lists, then setters and renderEffect per
 * frame, with cleanUp or destroy to tear down. Every renderEffect call rebuilds the effect list
 * from controller state, renders it, then frees effects queued for disposal. The module setters,
 * effect-list edits, cleanUp and destroy all take mRenderLock, the same lock renderEffect holds.
 */
package com.veltatix.nveffectkit;

import android.content.Context;
import android.opengl.GLES20;
import android.text.TextUtils;

import com.meicam.effect.sdk.NvsEffect;
import com.meicam.effect.sdk.NvsEffectRenderCore;
import com.meicam.effect.sdk.NvsEffectSdkContext;
import com.meicam.effect.sdk.NvsVideoEffect;
import com.meicam.sdk.NvsARSceneManipulate;
import com.meicam.sdk.NvsAssetPackageManager;
import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.nveffectkit.beauty.NveBeauty;
import com.veltatix.nveffectkit.constants.NveDetectionModelType;
import com.veltatix.nveffectkit.controller.arScene.ArSceneController;
import com.veltatix.nveffectkit.controller.beauty.BeautyController;
import com.veltatix.nveffectkit.controller.filter.FilterController;
import com.veltatix.nveffectkit.controller.makeup.MakeUpController;
import com.veltatix.nveffectkit.controller.microShape.MicroShapeController;
import com.veltatix.nveffectkit.controller.model.ModelController;
import com.veltatix.nveffectkit.controller.prop.PropController;
import com.veltatix.nveffectkit.controller.render.TransController;
import com.veltatix.nveffectkit.controller.segmentation.SegmentationController;
import com.veltatix.nveffectkit.controller.shape.ShapeController;
import com.veltatix.nveffectkit.filter.NveFilter;
import com.veltatix.nveffectkit.makeup.NveMakeup;
import com.veltatix.nveffectkit.microShape.NveMicroShape;
import com.veltatix.nveffectkit.prop.NveFaceProp;
import com.veltatix.nveffectkit.render.NveEffectRender;
import com.veltatix.nveffectkit.render.NveRenderConfig;
import com.veltatix.nveffectkit.render.NveRenderInput;
import com.veltatix.nveffectkit.render.NveRenderOutput;
import com.veltatix.nveffectkit.render.NveTexture;
import com.veltatix.nveffectkit.render.enumeration.NveCoreFlags;
import com.veltatix.nveffectkit.render.enumeration.NveTextureLayout;
import com.veltatix.nveffectkit.segmentation.NveSegmentation;
import com.veltatix.nveffectkit.shape.NveShape;
import com.veltatix.nveffectkit.utils.EGLHelper;
import com.veltatix.nveffectkit.utils.NveLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * An entry class that connects the business application layer to each Fx, which is used to transfer Nve Modules to the corresponding controller for processing
 */
public class NveEffectKit {
    private static final String TAG = NveEffectKit.class.getSimpleName();
    /**
     * SDK context returned by init; while it is null, meaning init failed or was never called,
     * initModel and initialize refuse to run.
     */
    private NvsEffectSdkContext mEffectSdkContext;
    /**
     * Renderer created by initialize; rendering, rotation, start time and output recycling return
     * early or fall back while it is null.
     */
    private NveEffectRender effectRender;

    /**
     * Last module objects passed in by the host; they drive both use() and initArScene(), and
     * destroy releases and nulls them.
     */
    private NveBeauty beauty;
    private NveShape shape;
    private NveMicroShape microShape;
    private NveMakeup makeup;
    private NveFaceProp faceProp;
    private NveSegmentation segmentation;

    /**
     * Rebuilt on every frame by getRenderEffectList; it is null before initialize and after
     * destroy, which makes renderEffect return null.
     */
    private List<NvsEffect> renderEffects;
    /**
     * Per-frame scratch list of effects whose resources must be freed after rendering, filled by
     * getDiscardedEffectList.
     */
    private List<NvsEffect> discardedEffects;
    /**
     * Host-supplied effects in insertion order, rendered after the AR-scene effects and before the
     * filters; created lazily together with customDiscardedEffects.
     */
    private List<NvsEffect> customEffects;
    /**
     * Host effects taken out by removeEffect, waiting to be released on the render thread after
     * the next render or cleanUp.
     */
    private List<NvsEffect> customDiscardedEffects;

    /**
     * Guards the effect lists and module fields shared between the host setters and the render
     * call.
     */
    private final Object mRenderLock = new Object();
    private Context mContext;

    /**
     * Lazy holder idiom: the instance is created when the holder class is first loaded, on the
     * first call, and the JVM's class initialisation makes that creation thread safe.
     */
    public static NveEffectKit getInstance() {
        return CacheManagerHolder.INSTANCE;
    }

    /**
     * 自定义静态内部类
     */
    private static class CacheManagerHolder {
        private static final NveEffectKit INSTANCE = new NveEffectKit();
    }

    /**
     * Private, so the shared instance from getInstance is the only one.
     */
    private NveEffectKit() {
    }

    /**
     * 初始化相应Sdk，只需要初始化一次
     *
     * @param context
     * @param sdkLicenseFilePath
     * @return 初始化结果
     */
    public boolean init(Context context, String sdkLicenseFilePath) {
        // Rejects a null or empty path before touching either SDK.
        if (TextUtils.isEmpty(sdkLicenseFilePath)) {
            NveLog.e(TAG, "The SDK authorization file is empty");
            return false;
        }
        boolean isInit = false;
        mContext = context;
        try {
            // The streaming SDK is looked up by reflection, so the kit still runs when that class
            // is absent; a failure is only logged and effect-SDK init goes on.
            Class<?> mClass = Class.forName("com.meicam.sdk.NvsStreamingContext");
            Method method = mClass.getMethod("init", Context.class, String.class, int.class);
            // The looked-up method is static, hence the null receiver.
            method.invoke(null, context, sdkLicenseFilePath, 0);
        } catch (Exception e) {
            NveLog.e(TAG, "Not a NvsStreamingContext SDK!");
        }
        // The result depends only on whether this context exists and reports itself authorised;
        // the reflective call above does not affect the returned value.
        mEffectSdkContext = NvsEffectSdkContext.init(context, sdkLicenseFilePath, 0);
        if (mEffectSdkContext != null) {
            isInit = mEffectSdkContext.isSdkAuthorised();
        }
        return isInit;
    }

    /**
     * 是否MS240版本
     *
     * @return
     */
    public boolean isMs240() {
        return NvsEffectSdkContext.functionalityAuthorised("arsceneHumanFaceDetection134");
    }


    /**
     * 是否支持抠图
     *
     * @return
     */
    public boolean isSupportMatte() {
        return ArSceneController.getInstance().isSupportMatte();
    }

    /**
     * 初始化人体检测模型，需在SDK初始化之后调用
     *
     * @param context
     * @param detectionModelType
     * @param modelFilePath
     * @return
     */
    public boolean initModel(Context context, NveDetectionModelType detectionModelType, String modelFilePath) {
        // Order matters: the model can only be loaded after init has produced an SDK context.
        if (mEffectSdkContext == null) {
            NveLog.e(TAG, "Please init the SDK first");
            return false;
        }
        if (TextUtils.isEmpty(modelFilePath)) {
            NveLog.e(TAG, "The Model Path file is empty");
            return false;
        }
        return ModelController.initHumanDetection(context, detectionModelType, modelFilePath);
    }

    /**
     * 默认初始化： 支持8k 和 按需创建GL上下文
     */
    public void initialize() {
        // ORs the two flag bits together so both options travel in one int.
        initialize(NveCoreFlags.NVE_CORE_FLAGS_SUPPORT_8K.getFlags() | NveCoreFlags.NVE_CORE_FLAGS_CREATE_GLCONTEXT_IF_NEED.getFlags());
    }

    /**
     * 初始化渲染OPENGL资源
     */
    public void initialize(int flags) {
        if (mEffectSdkContext == null) {
            NveLog.e(TAG, "initialize: Please init the SDK first");
            return;
        }

        // Clears hasDestroyed so renderEffect runs again after a destroy, and replaces the lists
        // and renderer under the lock so a concurrent renderEffect never sees half-built state.
        synchronized (mRenderLock) {
            hasDestroyed = false;
            renderEffects = new ArrayList<>();
            discardedEffects = new ArrayList<>();
            effectRender = new NveEffectRender();
            effectRender.setRenderCoreFlags(flags);
            effectRender.setupRenderWithContext(mContext, mEffectSdkContext);
        }
    }

    /**
     * 组合渲染列表
     *
     * @param isArScene 是否加入需要ArScene的特效
     */
    private void getRenderEffectList(boolean isArScene) {
        // Does nothing before initialize or after destroy.
        if (renderEffects == null) {
            return;
        }
        // The order of additions is the render order: segmentation first at index 0, then beauty
        // and makeup only when an AR-dependent module is on, then host effects, then filters last.
        // For example, segmentation enabled, no AR modules, two custom effects and one filter give
        // four entries: segmentation, custom, custom, filter.
        renderEffects.clear();
        if (segmentation != null && segmentation.isEnable()) {
            renderEffects.add(0, SegmentationController.getInstance().getSegmentationEffect());
        }
        if (isArScene) {
            renderEffects.addAll(BeautyController.getInstance().getRenderVideoEffectList());
            renderEffects.addAll(MakeUpController.getInstance().getRenderFilters());
        }
        if (customEffects != null && !customEffects.isEmpty()) {
            renderEffects.addAll(customEffects);
        }
        renderEffects.addAll(FilterController.getInstance().getFilterEffect());
    }

    /**
     * 组合销毁队列
     */
    private void getDiscardedEffectList() {
        // Merges host-removed effects with the makeup and filter controllers' pending clears into
        // one list for releaseDiscardedEffect.
        if (discardedEffects == null) {
            return;
        }
        discardedEffects.clear();
        if (customDiscardedEffects != null && !customDiscardedEffects.isEmpty()) {
            discardedEffects.addAll(customDiscardedEffects);
        }
        discardedEffects.addAll(MakeUpController.getInstance().getClearFilters());
        discardedEffects.addAll(FilterController.getInstance().getClearEffects());
    }

    /**
     * Set by destroy and cleared by initialize(int); while it is true, renderEffect returns null.
     */
    private boolean hasDestroyed;

    /**
     * 关键渲染代码
     *
     * @param renderInput：
     * @return
     */
    public NveRenderOutput renderEffect(NveRenderInput renderInput) {
        // Holds the lock so a module change cannot land between building the list and rendering
        // it.
        synchronized (mRenderLock) {
            if (renderInput == null) {
                NveLog.e(TAG, "renderEffect: NvRenderInput is null!");
                return null;
            }
            if (hasDestroyed) {
                NveLog.e(TAG, "renderEffect: Has Destroyed , No Render!");
                return null;
            }
            if (renderEffects == null) {
                NveLog.e(TAG, "renderEffect: RenderEffects is null!");
                return null;
            }
            if (effectRender == null) {
                NveLog.e(TAG, "renderEffect: NvEffectRender is null!");
                return null;
            }
            NveRenderOutput renderOutput;
            // initArScene decides whether the AR-scene effects join the list for this frame.
            getRenderEffectList(initArScene());
            // Must follow list building, because it appends the flip effect to the end of the
            // freshly built list.
            setTransRenderEffect(renderInput);
            renderOutput = effectRender.renderEffects(renderInput, renderEffects);
            // Release runs after rendering, on the same thread and GL context, so effects the host
            // removed are no longer in use when they are freed.
            releaseDiscardedEffect();
            return renderOutput;
        }
    }

    /**
     * 获取渲染开始时间
     *
     * @return
     */
    public long getRenderStartTime() {
        // Returns 0 when no renderer exists.
        if (effectRender == null) {
            return 0;
        }
        return effectRender.getRenderStartTime();
    }

    /**
     * 外部旋转纹理接口
     *
     * @param inputTexId       输入纹理
     * @param transTexId       渲染纹理
     * @param videoRes         分辨率
     * @param rotateAngle      旋转角度
     * @param trans90DstWidth  如果旋转90的结果宽
     * @param trans90DstHeight 如果旋转90的结果高
     * @param flag             标志
     * @return 输出的纹理
     */
    public int rotateTexture(int inputTexId, int transTexId, NvsVideoResolution videoRes,
                             int rotateAngle, int trans90DstWidth, int trans90DstHeight, int flag) {
        // Returns -1 instead of a texture id when there is no renderer.
        if (effectRender == null) {
            NveLog.e(TAG, "rotateTexture: NvEffectRender is null!");
            return -1;
        }
        return effectRender.rotateTexture(inputTexId, transTexId, videoRes, rotateAngle, trans90DstWidth, trans90DstHeight, flag);
    }

    /**
     * Appends the flip effect only when all of these hold: a config exists, the mode is
     * texture-to-texture, a texture exists, and its layout is upside down; in any other case the
     * list stays as built.
     */
    private void setTransRenderEffect(NveRenderInput renderInput) {
        NveRenderConfig renderConfig = renderInput.getConfig();
        if (renderConfig == null) {
            return;
        }
        NveRenderConfig.NveRenderMode renderMode = renderConfig.getRenderMode();
        if (renderMode != NveRenderConfig.NveRenderMode.TEXTURE_TEXTURE) {
            return;
        }
        NveTexture mNveTexture = renderInput.getTexture();
        if (mNveTexture == null) {
            return;
        }
        NveTextureLayout textureLayout = mNveTexture.getTextureLayout();
        if (textureLayout != NveTextureLayout.UP_SIDE_DOWN) {
            return;
        }
        renderEffects.add(TransController.getInstance().getTransFx());
    }

    /**
     * 释放销毁队列
     */
    private void releaseDiscardedEffect() {
        // Rebuilds the discard list first so the controllers' latest pending clears are picked up.
        getDiscardedEffectList(); //组合销毁队列
        if (discardedEffects == null || discardedEffects.isEmpty()) {
            return;
        }
        // Saves the currently bound framebuffer because clearing effect resources may change the
        // binding; it is restored at the end.
        int[] lastFBO = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, lastFBO, 0);
        EGLHelper.checkGlError("releaseDiscardedEffect");

        for (NvsEffect effect : discardedEffects) {
            if (effect == null) {
                continue;
            }
            // Each effect has its render-core resources cleared before the effect object itself is
            // released.
            NvsEffectRenderCore renderCore = effectRender.getEffectRenderCore();
            renderCore.clearEffectResources(effect);
            effect.release();
        }
        // Empties the queues so nothing is released twice on the next frame; the two controller
        // calls below empty the controllers' own pending lists.
        discardedEffects.clear();
        if (customDiscardedEffects != null) {
            customDiscardedEffects.clear();
        }

        //清除滤镜缓存
        MakeUpController.getInstance().releaseClearFilters();
        FilterController.getInstance().releaseClearEffects();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, lastFBO[0]);
    }

    /**
     * 下放控制器数据
     *
     * @param beauty 想要渲染的美颜数据
     */
    public void setBeauty(NveBeauty beauty) {
        // Stores the module before calling use(), because use() reads the stored fields to build
        // the detection options.
        synchronized (mRenderLock) {
            this.beauty = beauty;
            use();
            BeautyController.getInstance().applyBeauty(beauty);
        }
    }

    /**
     * 获取beauty
     *
     * @return
     */
    public NveBeauty getBeauty() {
        return beauty;
    }

    /**
     * 下放控制器数据
     *
     * @param shape 想要渲染的美型数据
     */
    public void setShape(NveShape shape) {
        // Same order as setBeauty: store, recompute the AR options, then hand the data to the
        // controller.
        synchronized (mRenderLock) {
            this.shape = shape;
            use();
            ShapeController.getInstance().applyShape(shape);
        }
    }

    public NveShape getShape() {
        return shape;
    }

    /**
     * 设置微整形
     *
     * @param microShape
     */
    public void setMicroShape(NveMicroShape microShape) {
        synchronized (mRenderLock) {
            this.microShape = microShape;
            use();
            MicroShapeController.getInstance().applyMicroShape(microShape);
        }
    }

    /**
     * 获取微整形
     *
     * @return
     */
    public NveMicroShape getMicroShape() {
        return microShape;
    }

    /**
     * 宿主下放控制器数据
     *
     * @param makeup 想要渲染的美妆数据
     */
    public void setMakeup(NveMakeup makeup) {
        synchronized (mRenderLock) {
            this.makeup = makeup;
            use();
            MakeUpController.getInstance().applyMakeup(makeup);
        }
    }

    /**
     * 获取美妆
     *
     * @return
     */
    public NveMakeup getMakeup() {
        return makeup;
    }

    /**
     * 宿主下放控制器数据
     *
     * @param faceProp 想要渲染的Fx道具数据
     */
    public void setFaceProp(NveFaceProp faceProp) {
        synchronized (mRenderLock) {
            this.faceProp = faceProp;
            use();
            PropController.getInstance().applyFaceProp(faceProp);
        }
    }

    /**
     * 宿主下放控制器数据
     *
     * @param filter 想要渲染的滤镜数据
     */
    public void addFilter(NveFilter filter) {
        synchronized (mRenderLock) {
            // Filters are identified by package ID; a null filter or a null or empty ID is logged
            // and ignored.
            if (filter == null || filter.getPackageID() == null || filter.getPackageID().isEmpty()) {
                NveLog.e(TAG, "addFilter: filter is error!");
                return;
            }
            FilterController.getInstance().applyFilter(filter);
        }
    }

    /**
     * 删除滤镜
     *
     * @param filter 要删除的滤镜
     */
    public void removeFilter(NveFilter filter) {
        synchronized (mRenderLock) {
            if (filter == null || filter.getPackageID() == null || filter.getPackageID().isEmpty()) {
                NveLog.e(TAG, "removeFilter: filter is error!");
                return;
            }
            FilterController.getInstance().removeFilter(filter.getPackageID());
        }
    }

    /**
     * 下放控制器数据
     *
     * @param segmentation 想要渲染的抠图数据
     */
    public void setSegmentation(NveSegmentation segmentation) {
        synchronized (mRenderLock) {
            this.segmentation = segmentation;
            use();
            SegmentationController.getInstance().applySegmentation(segmentation);
        }
    }

    /**
     * 宿主下放控制器数据
     *
     * @param effect 想要渲染的滤镜数据 ：放到最后
     */
    public void addEffect(NvsEffect effect) {
        synchronized (mRenderLock) {
            // A null effect is ignored without logging.
            if (effect == null) {
                return;
            }
            initCustomEffects();
            customEffects.add(effect);
        }
    }

    /**
     * 宿主下放控制器数据
     *
     * @param effect 想要渲染的滤镜数据
     * @param index  渲染数据 插入位置
     */
    public void insertEffect(NvsEffect effect, int index) {
        synchronized (mRenderLock) {
            // An index equal to the list size appends; a negative or larger index is ignored
            // without logging. For example, with two custom effects, index 2 appends and index 3
            // is dropped.
            if (effect == null || index < 0) {
                return;
            }
            initCustomEffects();
            if (index > customEffects.size()) {
                return;
            }
            customEffects.add(index, effect);
        }
    }

    /**
     * 初始化自定义effect列表
     */
    private void initCustomEffects() {
        // Both lists are created together, so removeEffect can use customDiscardedEffects whenever
        // customEffects exists.
        if (customEffects == null) {
            customEffects = new ArrayList<>();
        }
        if (customDiscardedEffects == null) {
            customDiscardedEffects = new ArrayList<>();
        }
    }

    /**
     * 删除滤镜列表
     *
     * @param effect
     * @return
     */
    public boolean removeEffect(NvsEffect effect) {
        synchronized (mRenderLock) {
            if (effect == null) {
                NveLog.e(TAG, "removeEffect: The effect that needs to be added is Null");
                return false;
            }
            if (customEffects == null || customEffects.isEmpty()) {
                NveLog.e(TAG, "removeEffect: Please add effects first");
                return false;
            }
            // 将删除的效果放到缓存队列
            boolean removed = customEffects.remove(effect);
            // Only an effect that was actually found is queued, so a repeated removal of the same
            // effect queues nothing more.
            if (removed) {
                customDiscardedEffects.add(effect);
            }
            return removed;
        }
    }

    /**
     * 是否有需要ARScene的模块处于启用状态
     */
    private boolean initArScene() {
        // Makeup counts only when its controller reports that it needs the AR scene; segmentation
        // and filters never count.
        return (beauty != null && beauty.isEnable()) || (shape != null && shape.isEnable()) ||
                (microShape != null && microShape.isEnable()) || (makeup != null && makeup.isEnable() && MakeUpController.getInstance().isMakeupNeedArScene()) ||
                (faceProp != null && faceProp.isEnable());
    }

    /**
     * 根据启用的模块组合检测选项，控制arScene 的初始化
     */
    private void use() {
        // Builds a bitmask with 1 for props, 2 for beauty, 4 for shape and 8 for makeup or micro
        // shape; for example, beauty and shape enabled give 2 | 4 = 6.
        int opt = 0;
        if (faceProp != null && faceProp.isEnable()) {
            opt |= 1;
        }
        if (shape != null && shape.isEnable()) {
            opt |= 4;
        }
        if (beauty != null && beauty.isEnable()) {
            opt |= 2;
        }
        if ((makeup != null && makeup.isEnable()) || (microShape != null && microShape.isEnable())) {
            opt |= 8;
        }

        NveLog.e(TAG, "use: " + opt);
        // When no module is enabled the AR scene is not set up at all, so a 0 option value is
        // never passed.
        if (opt != 0) {
            ArSceneController.getInstance().initArScene(opt, mArSceneManipulateCallback);
        }
    }

    /**
     * Kept so that later AR scene setups in use() receive the host callback.
     */
    private NvsARSceneManipulate.NvsARSceneManipulateCallback mArSceneManipulateCallback;

    public void setArSceneManipulateCallback(NvsARSceneManipulate.NvsARSceneManipulateCallback manipulateCallback) {
        this.mArSceneManipulateCallback = manipulateCallback;
        // If the manipulate object already exists the callback is attached now; otherwise it is
        // only passed to initArScene at the next use().
        NvsARSceneManipulate nvsARSceneManipulate = ArSceneController.getInstance().getArSceneManipulate();
        if (nvsARSceneManipulate != null && manipulateCallback != null) {
            nvsARSceneManipulate.setARSceneCallback(mArSceneManipulateCallback);
        }
    }

    /**
     * 回收NveRenderOutput
     *
     * @param renderOutput 旧的渲染状态
     */
    public void recycleOutput(NveRenderOutput renderOutput) {
        // Does nothing when there is no renderer.
        if (effectRender != null) {
            effectRender.recycleOutput(renderOutput);
        }
    }

    /**
     * 清空所有渲染列表
     */
    private void releaseRenderEffect() {
        // 组合全部数据
        getRenderEffectList(true);
        // Null before initialize or after destroy, in which case nothing is released; the list was
        // built with true so every controller's effects are included.
        if (renderEffects == null) {
            return;
        }

        //加入翻转特效
        List<NvsVideoEffect> entrySubVideoEffects = TransController.getInstance().releaseRenderTrans();
        // The flip effects handed back by the trans controller are released along with the rest.
        if (!entrySubVideoEffects.isEmpty()) {
            renderEffects.addAll(entrySubVideoEffects);
        }

        if (renderEffects.isEmpty()) {
            return;
        }

        for (NvsEffect effect : renderEffects) {
            if (effect == null) {
                continue;
            }
            NvsEffectRenderCore renderCore = effectRender.getEffectRenderCore();
            renderCore.clearEffectResources(effect);
            effect.release();
        }
        renderEffects.clear();

        //清除滤镜缓存
        MakeUpController.getInstance().releaseRenderFilters();
    }

    /**
     * 类似反初始化，比如切换分辨率或切换格式可以调用这个避免重新初始化
     */
    public void cleanUp() {
        // Frees effects before the renderer's own cleanUp, and keeps the module fields and the SDK
        // context.
        synchronized (mRenderLock) {
            releaseRenderEffect();
            releaseDiscardedEffect();
            if (effectRender != null) {
                effectRender.cleanUp();
            }
            if (customEffects != null) {
                customEffects.clear();
            }
            if (customDiscardedEffects != null) {
                customDiscardedEffects.clear();
            }
            // The makeup, shape, micro shape, prop and AR scene controllers are not destroyed
            // here.
            BeautyController.getInstance().destroy();
            FilterController.getInstance().destroy();
            TransController.getInstance().destroy();
            SegmentationController.getInstance().destroy();
        }
    }

    /**
     * 释放所有模块数据
     */
    private void releaseNveEffect() {
        // Each module is released and nulled, so initArScene and use() treat it as disabled
        // afterwards.
        if (beauty != null) {
            beauty.release();
            beauty = null;
        }
        if (shape != null) {
            shape.release();
            shape = null;
        }
        if (makeup != null) {
            makeup.release();
            makeup = null;
        }
        if (microShape != null) {
            microShape.release();
            microShape = null;
        }
        if (faceProp != null) {
            faceProp.release();
            faceProp = null;
        }
        if (segmentation != null) {
            segmentation.release();
            segmentation = null;
        }
    }

    /**
     * 获取资源包提示语
     *
     * @param packageId
     * @return
     */
    public String getARSceneAssetPackagePrompt(String packageId) {
        // Returns an empty string for an empty ID or when the SDK context or its package manager
        // is unavailable.
        if (TextUtils.isEmpty(packageId)) {
            return "";
        }
        NvsEffectSdkContext effectSdkContext = NvsEffectSdkContext.getInstance();
        if (effectSdkContext == null) {
            return "";
        }
        NvsAssetPackageManager assetPackageManager = effectSdkContext.getAssetPackageManager();
        if (assetPackageManager == null) {
            return "";
        }
        return assetPackageManager.getARSceneAssetPackagePrompt(packageId);
    }

    /**
     * 销毁 所有资源
     */
    public void destroy() {
        synchronized (mRenderLock) {
            // A second call returns at once, so the SDK is closed only once until initialize runs
            // again.
            if (hasDestroyed) {
                return;
            }
            hasDestroyed = true;

            // The lists are only cleared and nulled here, without clearing effect resources; that
            // is done by cleanUp.
            if (renderEffects != null) {
                renderEffects.clear();
                renderEffects = null;
            }
            if (discardedEffects != null) {
                discardedEffects.clear();
                discardedEffects = null;
            }
            if (customEffects != null) {
                customEffects.clear();
                customEffects = null;
            }
            if (customDiscardedEffects != null) {
                customDiscardedEffects.clear();
                customDiscardedEffects = null;
            }

            releaseNveEffect();
            // Human detection is closed only when the AR module is present, and before the SDK
            // context itself is closed.
            if (NvsEffectSdkContext.hasARModule() == 1) {
                NvsEffectSdkContext.closeHumanDetection();
            }
            NvsEffectSdkContext.close();
        }
    }

    /**
     * 获取特效渲染核心类
     *
     * @return
     */
    public NvsEffectRenderCore getEffectRenderCore() {
        // Null when initialize has not been called.
        if (effectRender == null) {
            return null;
        }
        return effectRender.getEffectRenderCore();
    }
}
