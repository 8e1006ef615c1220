/*
 * Wraps the NveEffectKit singleton and an NvsEffectSdkContext to run beauty rendering and colour
 * adjustment on camera textures. `init` must run first: it authorises the licence once, loads the
 * detection models and initialises the renderer. `onDrawFrame` sends each texture through the kit
 * only while licence, face model and beauty are all active; otherwise, or when rendering fails, it
 * returns the input texture unchanged. `onUpdateDataColorEntity` creates two video effects on
 * first use, sets their parameters from a ColorEntity and adds them to the kit once, and
 * `removeColorEntity` sets those parameters back to zero. `release` and `destroy` reset the shared
 * flags, so a later `init` runs the matching setup again.
 */
package com.elbetra.assistants.third.veltatix

import android.content.Context
import com.elbetra.assistants.model.sq.enity.ColorEntity
import com.elbetra.assistants.utils.LogUtils
import com.meicam.effect.sdk.NvsEffect
import com.meicam.effect.sdk.NvsEffectSdkContext
import com.meicam.sdk.NvsRational
import com.veltatix.nveffectkit.NveEffectKit
import com.veltatix.nveffectkit.beauty.NveBeauty
import com.veltatix.nveffectkit.constants.NveDetectionModelType
import com.veltatix.nveffectkit.render.NveRenderConfig
import com.veltatix.nveffectkit.render.NveRenderInput
import com.veltatix.nveffectkit.render.NveRenderOutput
import com.veltatix.nveffectkit.render.NveSize
import com.veltatix.nveffectkit.render.NveTexture
import com.veltatix.nveffectkit.render.enumeration.NveFormatType
import com.veltatix.nveffectkit.render.enumeration.NveRenderError
import com.veltatix.nveffectkit.render.enumeration.NveTextureType

object VeltatixConfig {
    const val TAG = "meicam"

    /**
     * True only after the kit accepts the licence; it gates re-authorisation in `init` and is part
     * of `isPreviewing`.
     */
    private var isLicInit = false
    private val mNvEffectKit: NveEffectKit
    private const val lic_path = "assets:/veltatix_key.lic"

    private var initNveEffectRender = false//美颜
    private var initModelSuccess = false//模型
    private var isAddCustomEffect = false
    /**
     * Texture id that `mRenderInput` was built for; its negative start value and the -2 set by
     * `release` make the next frame with a usual positive id rebuild the input.
     */
    private var oldTextureId:Int = -1
    private val beauty = NveBeauty()
    /**
     * Output of the latest frame, kept so that `recycleOutput` can hand it back to the kit.
     */
    var renderOutput: NveRenderOutput? = null
    private var mRenderInput: NveRenderInput? = null
    /**
     * Assigned only in `init`; calling `checkCustomEffect` before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEffectSdkContext: NvsEffectSdkContext
    private var mCustomNvsEffect: NvsEffect? = null
    private var mCustomTintEffect: NvsEffect? = null
    const val FACE_240_MODEL= "ms_face240_v4.0.1.next.model"
    const val FACE_COMMON_DAT= "facecommon_v1.0.1.dat"
    const val ADVANCED_BEAUTY_DAT= "advancedbeauty_v1.0.1.dat"
    const val FAKE_FACE_DAT= "fakeface.dat"
    const val HUMAN_SEG_MODEL="ms_humansegment_medium_v2.0.0.next.model"
    const val AVATAR_MODEL= "ms_avatar_v2.0.0.next.model"
    const val EYE_CONTOUR_MODEL= "ms_eyecontour_v2.0.0.next.model"
    init {
        mNvEffectKit = NveEffectKit.getInstance()
    }

    /**
     * Returns the face-model result rather than the licence result, so a failed licence gives
     * false even though the renderer is still initialised. A second call after success skips both
     * guarded blocks and returns the cached true.
     */
    fun init(context: Context): Boolean {
        if (!isLicInit) {
            isLicInit = mNvEffectKit.init(context, lic_path)
            // The effect context is initialised with the same licence whether or not the kit
            // accepted it.
            mEffectSdkContext = NvsEffectSdkContext.init(context, lic_path, 0)
            LogUtils.e(TAG, "veltatix lic auth state: $isLicInit")
            if (isLicInit) {
                initNvsEffectModel(context)
            }
        }
        if (!initNveEffectRender) {
            // The flag is set before `initialize`, so the renderer is set up once until `release`
            // or `destroy` clears it.
            initNveEffectRender = true
            mNvEffectKit.initialize()
        }
        return initModelSuccess
    }

    /**
     * Only the face-model result is stored; the other three results are only logged.
     */
    fun initNvsEffectModel(context: Context){
        val facePath = "assets:/facemodel/ms/$FACE_240_MODEL"
        initModelSuccess =
        mNvEffectKit.initModel(context, NveDetectionModelType.FACE, facePath)

        val faceCommonPath = "assets:/facemodel/common/$FACE_COMMON_DAT"
        val faceCommonSuccess =
            mNvEffectKit.initModel(context, NveDetectionModelType.FACE_COMMON, faceCommonPath)

        val betterBeautyPath = "assets:/facemodel/common/$ADVANCED_BEAUTY_DAT"
        val betterBeautySuccess = mNvEffectKit.initModel(
            context,
            NveDetectionModelType.ADVANCED_BEAUTY,
            betterBeautyPath
        )
        val fakeFacePath = "assets:/facemodel/common/$FAKE_FACE_DAT"
        val fakefaceSuccess = mNvEffectKit.initModel(
            context,
            NveDetectionModelType.FAKE_FACE,
            fakeFacePath
        )
        // Beauty is enabled only when the face model loaded, which keeps `isPreviewing` false
        // otherwise.
        if(initModelSuccess){
            beauty.isEnable = true
            mNvEffectKit.setBeauty(beauty)
        }
        LogUtils.e(
            TAG, "加载模型 ******************************************" + "\n" +
                    "Face :" + initModelSuccess + "\n" +
                    "FaceCommon:" + faceCommonSuccess + "\n" +
                    "AdvancedBeauty:" + betterBeautySuccess + "\n" +
                    "Fake Face:" + fakefaceSuccess + "\n" +
                    "beauty isEnable:" + beauty.isEnable + "\n" +
                    "******************************************"
        )
    }

    fun isPreviewing():Boolean{
        return isLicInit && initModelSuccess && beauty.isEnable
    }

    fun onDrawFrame(
        inputTextureId: Int,
        width: Int,
        height: Int
    ): Int {
        if (!isPreviewing()){
            return inputTextureId
        }
        if (initNveEffectRender) {
            // The render input is rebuilt only when the texture id changes, so width and height
            // are read only at that point.
            if (oldTextureId != inputTextureId) {
                oldTextureId = inputTextureId
                val input = NveRenderInput()
                input.setPixelFormat(NveFormatType.VIDEO_FRAME_PIXEL_FROMAT_NV21.type)
                input.physicalOrientation = 180
                input.setConfig(
                    NveRenderConfig()
                        .setRenderMode(NveRenderConfig.NveRenderMode.TEXTURE_TEXTURE)
                        .setCameraOrientation(0)
                        .build()
                )
                val texture = NveTexture()
                texture.textureId = inputTextureId
                texture.textureType = NveTextureType.NV_COMMON_TEXTURE
                texture.size = NveSize(width, height)
                input.setTexture(texture)
                mRenderInput = input
                LogUtils.e(TAG, "onDrawFrame init mRenderInput :" + width + " , " + height)
            }
            renderOutput = mNvEffectKit.renderEffect(mRenderInput)
            // A null output or any error code falls through to returning the untouched input
            // texture.
            if (renderOutput != null && renderOutput!!.errorCode.code == NveRenderError.NO_ERROR.code) {
                return renderOutput!!.texture.textureId
            }
        }
        return inputTextureId
    }

    /**
     * Leaves the licence and model flags set, but clearing `initNveEffectRender` makes
     * `onDrawFrame` pass frames through until `init` runs again. Resetting `isAddCustomEffect`
     * makes the next colour update add the effects again.
     */
    fun release() {
        initNveEffectRender = false
        oldTextureId = -2
        mNvEffectKit.cleanUp()
        isAddCustomEffect =false
        if(mCustomNvsEffect != null){
            mCustomNvsEffect?.release()
            mCustomNvsEffect = null
            mCustomTintEffect?.release()
        }
    }


    /**
     * Clearing `isLicInit` makes the next `init` re-authorise and reload the models.
     */
    fun destroy() {
        LogUtils.e(TAG, "veltatix destroy " + Thread.currentThread().name)
        isLicInit = false
        initNveEffectRender =false
        mNvEffectKit.destroy()
    }

    /**
     * Only the latest frame's output is held, so only that one can be returned here.
     */
    fun recycleOutput(){
        if (renderOutput != null) {
            mNvEffectKit.recycleOutput(renderOutput)
        }
    }

    /**
     * Runs in a fixed order: create the effects if needed, copy the entity values into them, then
     * add them to the kit the first time only.
     */
    fun onUpdateDataColorEntity(entity: ColorEntity) {

        checkCustomEffect()

       mCustomNvsEffect?.let {
           it.setFloatVal("Brightness",entity.liangduValue1)
           it.setFloatVal("Contrast",entity.duibiduValue1)
           it.setFloatVal("Vibrance",entity.baoheduValue1)
       }

        mCustomTintEffect?.let {
            it.setFloatVal("Temperature",entity.sewenValue1)
            it.setFloatVal("Tint",entity.sediaoValue1)
        }

        // Later calls only change parameters on effects the kit already holds.
        if(isAddCustomEffect)return
        isAddCustomEffect=true
        mNvEffectKit.addEffect(mCustomNvsEffect)
        mNvEffectKit.addEffect(mCustomTintEffect)
    }

    /**
     * Sets the parameters to zero but leaves the effects added; it does nothing before the effects
     * exist.
     */
    fun removeColorEntity() {
        mCustomNvsEffect?.let {
            it.setFloatVal("Brightness",0.0)
            it.setFloatVal("Contrast",0.0)
            it.setFloatVal("Vibrance",0.0)
        }

        mCustomTintEffect?.let {
            it.setFloatVal("Temperature",0.0)
            it.setFloatVal("Tint",0.0)
        }

    }

    /**
     * Creates both effects together at a 9:16 aspect ratio. Only the first effect is checked for
     * null, and nothing is created while the effect SDK is unauthorised.
     */
    fun checkCustomEffect() {
        if(mCustomNvsEffect == null){
            if (mEffectSdkContext.isSdkAuthorised){
                val aspectRatio = NvsRational(9,16)
                mCustomNvsEffect = mEffectSdkContext.createVideoEffect("BasicImageAdjust", aspectRatio)
                mCustomTintEffect = mEffectSdkContext.createVideoEffect("Tint", aspectRatio)
            }
        }
    }


}
