/*
 * Provides a GPU filter that, by default, samples the first input texture and scales its red,
 * green, blue and alpha channels by four separate uniforms, with constructors for swapping in
 * another fragment shader or both shaders. Beside it sits a static round of ready-made SDK filter
 * instances. The class initializer fills one shared list once, and getNextFilter moves a shared
 * cursor one step per call and hands back the filter at the new position, wrapping to the start.
 * Because the list and cursor are static, every caller advances the same round and receives the
 * same filter objects rather than fresh ones.
 */
package com.elbetra.assistants.ui.live.filter;

import com.ObdeTix.BridaTixFilter.ChromaKeySqrtFilter;
import com.ObdeTix.BridaTixFilter.BridaTix3x3ConvolutionFilter;
import com.ObdeTix.BridaTixFilter.BridaTix3x3TextureSamplingFilter;
import com.ObdeTix.BridaTixFilter.BridaTixAddBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixAdjustAlphaFilter;
import com.ObdeTix.BridaTixFilter.BridaTixAlphaBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixAntiqueFilter;
import com.ObdeTix.BridaTixFilter.BridaTixBitmapBeautyFilter;
import com.ObdeTix.BridaTixFilter.BridaTixBlackFilter;
import com.ObdeTix.BridaTixFilter.BridaTixBlurFilter;
import com.ObdeTix.BridaTixFilter.BridaTixBrightnessFilter;
import com.ObdeTix.BridaTixFilter.BridaTixBulgeDistortionFilter;
import com.ObdeTix.BridaTixFilter.BridaTixCGAColorspaceFilter;
import com.ObdeTix.BridaTixFilter.BridaTixChromaKeyBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixChromaKeyFilter;
import com.ObdeTix.BridaTixFilter.BridaTixColorBalanceFilter;
import com.ObdeTix.BridaTixFilter.BridaTixColorBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixColorBurnBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixColorDodgeBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixColorInvertFilter;
import com.ObdeTix.BridaTixFilter.BridaTixColorMatrixFilter;
import com.ObdeTix.BridaTixFilter.BridaTixContrastFilter;
import com.ObdeTix.BridaTixFilter.BridaTixCoolFilter;
import com.ObdeTix.BridaTixFilter.BridaTixCrayonFilter;
import com.ObdeTix.BridaTixFilter.BridaTixCrosshatchFilter;
import com.ObdeTix.BridaTixFilter.BridaTixDarkenBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixDifferenceBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixDissolveBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixDistortionPinchFilter;
import com.ObdeTix.BridaTixFilter.BridaTixDistortionStretchFilter;
import com.ObdeTix.BridaTixFilter.BridaTixDivideBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixEmbossFilter;
import com.ObdeTix.BridaTixFilter.BridaTixEmeraldFilter;
import com.ObdeTix.BridaTixFilter.BridaTixExclusionBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixExposureFilter;
import com.ObdeTix.BridaTixFilter.BridaTixFalseColorFilter;
import com.ObdeTix.BridaTixFilter.BridaTixFilter;
import com.ObdeTix.BridaTixFilter.BridaTixFilterGroup;
import com.ObdeTix.BridaTixFilter.BridaTixGM2Filter;
import com.ObdeTix.BridaTixFilter.BridaTixGammaFilter;
import com.ObdeTix.BridaTixFilter.BridaTixGaussianBlurFilter;
import com.ObdeTix.BridaTixFilter.BridaTixGlassSphereFilter;
import com.ObdeTix.BridaTixFilter.BridaTixGrayscaleFilter;
import com.ObdeTix.BridaTixFilter.BridaTixGrindFaceFilter;
import com.ObdeTix.BridaTixFilter.BridaTixGrindFilter;
import com.ObdeTix.BridaTixFilter.BridaTixHalftoneFilter;
import com.ObdeTix.BridaTixFilter.BridaTixHardLightBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixHazeFilter;
import com.ObdeTix.BridaTixFilter.BridaTixHighlightShadowFilter;
import com.ObdeTix.BridaTixFilter.BridaTixHueBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixHueFilter;
import com.ObdeTix.BridaTixFilter.BridaTixHueTestDemoFilter;
import com.ObdeTix.BridaTixFilter.BridaTixKuwaharaFilter;
import com.ObdeTix.BridaTixFilter.BridaTixLaplacianFilter;
import com.ObdeTix.BridaTixFilter.BridaTixLatteFilter;
import com.ObdeTix.BridaTixFilter.BridaTixLevelsFilter;
import com.ObdeTix.BridaTixFilter.BridaTixLightenBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixLinearBurnBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixLookupFilter;
import com.ObdeTix.BridaTixFilter.BridaTixLuminosityBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixMaskBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixMirrorFilter;
import com.ObdeTix.BridaTixFilter.BridaTixMixBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixMonochromeFilter;
import com.ObdeTix.BridaTixFilter.BridaTixMosaicRectFilter;
import com.ObdeTix.BridaTixFilter.BridaTixMultiplyBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixMyContrastFilter;
import com.ObdeTix.BridaTixFilter.BridaTixNormalBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixOpacityFilter;
import com.ObdeTix.BridaTixFilter.BridaTixOverlayBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixPixelationFilter;
import com.ObdeTix.BridaTixFilter.BridaTixPosterizeFilter;
import com.ObdeTix.BridaTixFilter.BridaTixRGBFilter;
import com.ObdeTix.BridaTixFilter.BridaTixReplacePixelToPixelFilter;
import com.ObdeTix.BridaTixFilter.BridaTixReplaceRGBFilter;
import com.ObdeTix.BridaTixFilter.BridaTixRomanceFilter;
import com.ObdeTix.BridaTixFilter.BridaTixSakuraFilter;
import com.ObdeTix.BridaTixFilter.BridaTixSaturationBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixSaturationFilter;
import com.ObdeTix.BridaTixFilter.BridaTixScreenBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixSepiaFilter;
import com.ObdeTix.BridaTixFilter.BridaTixSharpenFilter;
import com.ObdeTix.BridaTixFilter.BridaTixSketchFilter;
import com.ObdeTix.BridaTixFilter.BridaTixSoftLightBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixSourceOverBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixSphereRefractionFilter;
import com.ObdeTix.BridaTixFilter.BridaTixSubtractBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixSwirlFilter;
import com.ObdeTix.BridaTixFilter.BridaTixTestDemoBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixTestDemoChromaKeyGm4Filter;
import com.ObdeTix.BridaTixFilter.BridaTixToneCurveFilter;
import com.ObdeTix.BridaTixFilter.BridaTixToonFilter;
import com.ObdeTix.BridaTixFilter.BridaTixVignetteFilter;
import com.ObdeTix.BridaTixFilter.BridaTixWhiteBalanceFilter;
import com.ObdeTix.box.BridaTixMix3InputFilter;
import com.ObdeTix.box.BridaTixMix4InputFilter;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * BridaTix filter whose default shaders scale each colour channel by a uniform. Its static part
 * holds a catalogue of SDK filters that getNextFilter hands out in a fixed round.
 */
public class LmLSOBaseFilter extends BridaTixFilter {

    /**
     * Built once in the static block below and never cleared here; the order of the add calls is
     * the order getNextFilter walks. Because the list is public and mutable, anything added or
     * removed elsewhere changes both the round and its wrap point, since getNextFilter reads
     * size() on every call.
     */
    public static List<BridaTixFilter> mFilters=new ArrayList<>();//所有的滤镜
    /**
     * Position of the filter most recently returned by getNextFilter, shared by every caller. It
     * is advanced before each read, so its value after class setup is the slot just before the
     * first filter handed out.
     */
    static int index=0;

    static {
        // Runs once, when the class is first initialized. The entries that take MyApp.getContext()
        // receive whatever it returns at that moment, so the application context has to be ready
        // before anything touches this class, including constructing an LmLSOBaseFilter.
        mFilters.add(new ChromaKeySqrtFilter(MyApp.getContext()));
        mFilters.add(new BridaTix3x3ConvolutionFilter());
        mFilters.add(new BridaTix3x3TextureSamplingFilter());
        mFilters.add(new BridaTixAddBlendFilter());
        mFilters.add(new BridaTixAdjustAlphaFilter());
        mFilters.add(new BridaTixAlphaBlendFilter());
        mFilters.add(new BridaTixAntiqueFilter(MyApp.getContext()));
        mFilters.add(new BridaTixBitmapBeautyFilter());
        mFilters.add(new BridaTixBlackFilter());
        mFilters.add(new BridaTixBlurFilter());
        mFilters.add(new BridaTixBrightnessFilter());
        mFilters.add(new BridaTixBulgeDistortionFilter());
        mFilters.add(new BridaTixCGAColorspaceFilter());
        mFilters.add(new BridaTixChromaKeyBlendFilter());
        mFilters.add(new BridaTixChromaKeyFilter());
        mFilters.add(new BridaTixColorBalanceFilter());
        mFilters.add(new BridaTixColorBlendFilter());
        mFilters.add(new BridaTixColorBurnBlendFilter());
        mFilters.add(new BridaTixColorDodgeBlendFilter());
        mFilters.add(new BridaTixColorInvertFilter());
        mFilters.add(new BridaTixColorMatrixFilter());

        mFilters.add(new BridaTixContrastFilter());
        mFilters.add(new BridaTixCoolFilter(MyApp.getContext()));
        mFilters.add(new BridaTixCrayonFilter(MyApp.getContext()));
        mFilters.add(new BridaTixCrosshatchFilter());
        mFilters.add(new BridaTixDarkenBlendFilter());
        mFilters.add(new BridaTixDifferenceBlendFilter());
        mFilters.add(new BridaTixDissolveBlendFilter());
        mFilters.add(new BridaTixDistortionPinchFilter());
        mFilters.add(new BridaTixDistortionStretchFilter());
        mFilters.add(new BridaTixDivideBlendFilter());
        mFilters.add(new BridaTixEmbossFilter());
        mFilters.add(new BridaTixEmeraldFilter(MyApp.getContext()));
        mFilters.add(new BridaTixExclusionBlendFilter());
        mFilters.add(new BridaTixExposureFilter());

        mFilters.add(new BridaTixFalseColorFilter());
        // The bare base class and a FilterGroup with no filters added here are also steps in the
        // round, each taking one getNextFilter call like any other entry.
        mFilters.add(new BridaTixFilter());
        mFilters.add(new BridaTixFilterGroup());

        mFilters.add(new BridaTixGammaFilter());
        mFilters.add(new BridaTixGaussianBlurFilter());
        mFilters.add(new BridaTixGlassSphereFilter());
        mFilters.add(new BridaTixGM2Filter(MyApp.getContext()));
        mFilters.add(new BridaTixGrayscaleFilter());
        mFilters.add(new BridaTixGrindFaceFilter());
        mFilters.add(new BridaTixGrindFilter());
        mFilters.add(new BridaTixHalftoneFilter());
        mFilters.add(new BridaTixHardLightBlendFilter());
        mFilters.add(new BridaTixHazeFilter());
        mFilters.add(new BridaTixHighlightShadowFilter());
        mFilters.add(new BridaTixHueBlendFilter());
        mFilters.add(new BridaTixHueFilter());
        mFilters.add(new BridaTixHueTestDemoFilter(MyApp.getContext()));
        mFilters.add(new BridaTixKuwaharaFilter());
        mFilters.add(new BridaTixLaplacianFilter());
        mFilters.add(new BridaTixLatteFilter());
        mFilters.add(new BridaTixLevelsFilter());
        mFilters.add(new BridaTixLightenBlendFilter());
        mFilters.add(new BridaTixLinearBurnBlendFilter());
        mFilters.add(new BridaTixLookupFilter());
        mFilters.add(new BridaTixLuminosityBlendFilter());

        mFilters.add(new BridaTixMaskBlendFilter());
        mFilters.add(new BridaTixMirrorFilter());
        // The only entry built from inline GLSL. The string forwards position and the first
        // texture coordinate only, with no second coordinate, unlike the vertex source used by the
        // LmLSOBaseFilter constructors.
        mFilters.add(new BridaTixMixBlendFilter("" +
                "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}"));
        mFilters.add(new BridaTixMonochromeFilter());
        mFilters.add(new BridaTixMosaicRectFilter());
        mFilters.add(new BridaTixMultiplyBlendFilter());
        mFilters.add(new BridaTixMyContrastFilter());

        mFilters.add(new BridaTixNormalBlendFilter());
        mFilters.add(new BridaTixOpacityFilter());
        mFilters.add(new BridaTixOverlayBlendFilter());

        mFilters.add(new BridaTixPixelationFilter());
        mFilters.add(new BridaTixPosterizeFilter());

        mFilters.add(new BridaTixReplacePixelToPixelFilter());
        mFilters.add(new BridaTixReplaceRGBFilter());
        mFilters.add(new BridaTixRGBFilter());
        mFilters.add(new BridaTixRomanceFilter(MyApp.getContext()));
        mFilters.add(new BridaTixSakuraFilter(MyApp.getContext()));
        mFilters.add(new BridaTixSaturationBlendFilter());
        mFilters.add(new BridaTixSaturationFilter());
        mFilters.add(new BridaTixScreenBlendFilter());
        mFilters.add(new BridaTixSepiaFilter());
        mFilters.add(new BridaTixSharpenFilter());
        mFilters.add(new BridaTixSketchFilter(MyApp.getContext()));
        mFilters.add(new BridaTixSoftLightBlendFilter());
        mFilters.add(new BridaTixSourceOverBlendFilter());
        mFilters.add(new BridaTixSphereRefractionFilter());
        mFilters.add(new BridaTixSubtractBlendFilter());
        mFilters.add(new BridaTixSwirlFilter());

        mFilters.add(new BridaTixTestDemoBlendFilter(MyApp.getContext()));
        mFilters.add(new BridaTixTestDemoChromaKeyGm4Filter(MyApp.getContext()));
        mFilters.add(new BridaTixToneCurveFilter());
        mFilters.add(new BridaTixToonFilter());
        mFilters.add(new BridaTixVignetteFilter());
        mFilters.add(new BridaTixWhiteBalanceFilter());
        // BridaTixMaskBlendFilter is also added above, so the round returns a second, separate
        // instance of that type here.
        mFilters.add(new BridaTixMaskBlendFilter());

        mFilters.add(new BridaTixMix3InputFilter());
        mFilters.add(new BridaTixMix4InputFilter());
        // Types from the box package close the round. This one is written fully qualified because
        // it is not among the imports.
        mFilters.add(new com.ObdeTix.box.BridaTixTextureBeautyFilter());

        // Logs the final list size. Counting the add calls above gives 98, so getNextFilter cycles
        // through positions 0 to 97.
        LogUtils.e("mFilters "+mFilters.size());
        // Sets the cursor to 0 once the list is filled, so the round starts from a known point:
        // the first getNextFilter call moves it to 1 before reading.
        index=0;

    }



    /**
     * 按序获取所有的滤镜;
     */
    public static BridaTixFilter getNextFilter(){
        // Increments before reading. The first call after class setup therefore returns
        // mFilters.get(1), the convolution filter, and the ChromaKeySqrtFilter at position 0 is
        // reached only after one full wrap.
        index++;
        // Wraps once index reaches size. With 98 entries, the call after position 97 raises index
        // to 98, which resets it to 0 and returns the first entry. If the list were emptied from
        // outside, get(0) would throw IndexOutOfBoundsException.
        if(index>=mFilters.size()){
            index=0;
        }
        // Returns the shared instance stored in the list, not a new one. Any settings a caller
        // changes on it are still there the next time the round reaches that slot.
        return mFilters.get(index);
    }



    /**
     * Default pair: the vertex stage copies position and two texture coordinates into varyings,
     * and the fragment stage reads only inputImageTexture at textureCoordinate and multiplies each
     * channel by its own uniform. The four percent uniforms get no values in this class, so
     * whoever uses the filter has to load them. For example, with red at 0.5 and the others at
     * 1.0, a texel of (0.8, 0.4, 0.2, 1.0) comes out as (0.4, 0.4, 0.2, 1.0).
     */
    public LmLSOBaseFilter() {
        // Passes both sources straight to BridaTixFilter instead of chaining through the
        // two-argument constructor. The vertex text here is therefore repeated in
        // LmLSOBaseFilter(String), and the two copies have to be edited together to stay alike.
        super("" +
                "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                "attribute vec4 inputTextureCoordinate2;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                "varying vec2 textureCoordinate2;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
                "}",
                "precision mediump float;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform sampler2D inputImageTexture2;\n" +
                        "uniform sampler2D inputImageTexture3;\n" +
                        "uniform sampler2D inputImageTexture4;\n" +
                        " \n" +
                        " uniform lowp float alphaPercent;\n" +
                        " uniform lowp float redPercent;\n" +
                        " uniform lowp float greenPercent;\n" +
                        " uniform lowp float bluePercent;\n" +
                        "\n" +
                        "void main() {\n" +
                        "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "    gl_FragColor=vec4(color.r*redPercent,color.g *greenPercent,color.b *bluePercent,color.a*alphaPercent);}\n");

    }

    /**
     * Pairs a caller's fragment shader with the same two-coordinate vertex shader the default
     * constructor uses, then delegates to the two-argument constructor. The fragment source should
     * read its coordinates through textureCoordinate or textureCoordinate2, the only varyings this
     * vertex stage writes.
     */
    public LmLSOBaseFilter(String fragmentShader) {
        this("" +
                        "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        "attribute vec4 inputTextureCoordinate2;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        "varying vec2 textureCoordinate2;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
                        "}",
                fragmentShader);
    }

    /**
     * Hands both sources to BridaTixFilter as given.
     */
    public LmLSOBaseFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
