/*
 * Applies a skin-smoothing fragment shader to the input texture. The shader blurs the green
 * channel, turns the difference from that blur into a high-pass mask, and blends screen, lighten
 * and soft-light variants with a saturation matrix and a brightness offset. onInit sets default
 * levels and looks up uniform locations. onOutputSizeChanged records the first output size, and
 * onDrawArraysPre pushes texel offsets, params and brightness before each draw. The uniform
 * locations must be looked up before either callback writes uniforms, and mWidth/mHeight must be
 * set before onDrawArraysPre divides by them.
 */
package com.ObdeTix.box;

import android.opengl.GLES20;

import com.ObdeTix.BridaTixFilter.BridaTixFilter;

import java.nio.FloatBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import static android.opengl.GLES20.glGetUniformLocation;
import static android.opengl.GLES20.glUniform1f;
import static android.opengl.GLES20.glUniform2fv;
import static android.opengl.GLES20.glUniform4fv;

public class BridaTixTextureBeautyFilter  extends BridaTixFilter
{

    /**
     * Last smooth level given to setParams; it sets both params.b and params.a through the sharpen
     * value.
     */
    private float smoothValue;
    /**
     * Location of the vec4 params uniform that shapes alpha, gamma, soft-light weight and
     * saturation weight in the shader.
     */
    private int paramsLocation;
    /**
     * Last whiten level given to setParams; it sets params.r and params.g.
     */
    private float whitenValue;
    /**
     * Numerator of texelWidthOffset, so 2.0 makes one blur step cover two pixels.
     */
    private float widthScale;
    private float heightScale;
    /**
     * Location of singleStepOffset, which receives 2/width and 2/height each draw.
     */
    private int singleStepOffsetLocation;
    private int brightnessLocation;
    /**
     * Raw brightness level, mapped in onDrawArraysPre to (level - 0.5) * 0.6, so the range 0..1
     * becomes -0.3..0.3 added to each channel.
     */
    private float brightnessLevel;
    private int texelWidthOffsetLocation;
    private int texelHeightOffsetLocation;
    /**
     * Output size, still zero until the first onOutputSizeChanged; later size changes leave it as
     * it is, because that guard only fires while either value is zero or negative.
     */
    public int mWidth,mHeight;

    /**
     * 是否有更新
     */
    private AtomicBoolean needsUpdate =new AtomicBoolean(false);

    /**
     * Passes the vertex position through unchanged and forwards the xy of both texture coordinate
     * attributes; the fragment shader reads only textureCoordinate.
     */
    private static final String TextureBeautyVertexShader = "attribute vec4 position;\n" +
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
            "}";

    /**
     * Samples with y flipped, but alpha comes from the unflipped sample texelLSO. Green blur
     * weights are centre 22, twelve taps at 1, eight at 2 and four at 3, summing to the divisor
     * 62. highPass = g - blur + 0.5, and five hard-light passes push it toward 0 or 1. alpha =
     * luminance^params.r: with params.r 0.28 and luminance 0.5, alpha is about 0.82, so brighter
     * pixels get more of the screen and lighten blends.
     */
    private static final String TextureBeautyFragmentShader =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;   " +
            "uniform sampler2D inputImageTexture; " +
            "uniform highp float smoothLevel; " +
            "uniform highp float smoothStrength; " +
            "uniform highp vec2 singleStepOffset; " +
            "uniform highp vec4 params; " +
            "uniform highp float brightness; " +
            "uniform highp float texelWidthOffset; " +
            "uniform highp float texelHeightOffset;  " +
            "highp vec3 rgb2hsv(highp vec3 c){ " +
            "\thighp vec4 K = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0); " +
            "\thighp vec4 p = mix(vec4(c.bg, K.wz), vec4(c.gb, K.xy), step(c.b, c.g)); " +
            "highp vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r)); " +
            "highp float d = q.x - min(q.w, q.y); " +
            "highp float e = 1.0e-10; " +
            "return vec3(abs(q.z + (q.w - q.y) / (6.0 * d + e)), d / (q.x + e), q.x); " +
            "}   " +
            "const highp vec3 W = vec3(0.299, 0.587, 0.114); " +
            "const highp mat3 saturateMatrix = mat3( 1.1102, -0.0598, -0.061, " +
            "\t-0.0774, 1.0826, -0.1186, " +
            "\t-0.0228, -0.0228, 1.1772); " +
            "highp vec2 blurCoordinates[24];  " +
            "highp float hardLight(highp float color) { " +
            "\tif (color <= 0.5) " +
            "\tcolor = color * color * 2.0; " +
            "\telse color = 1.0 - ((1.0 - color)*(1.0 - color) * 2.0); " +
            "\treturn color; " +
            "\t}" +
            "void main(){     " +
            "vec4 texelLSO = texture2D(inputImageTexture, textureCoordinate);\n" +
            "highp vec2 textureCoordinate = vec2(textureCoordinate.x,1.0 - textureCoordinate.y);" +
            "highp vec4 currentColor = texture2D(inputImageTexture , textureCoordinate);" +
            "highp float rbAverage = (currentColor.r + currentColor.b)*0.6;" +
            "highp vec3 hsv = rgb2hsv(currentColor.rgb);" +
            "highp float hmin = 0.19444000;" +
            "highp float hmax = 0.42777888;" +
            "highp float smin = 0.16862000;" +
            "highp float smax = 1.0;" +
            "highp float vmin = 0.18039000;" +
            "highp float vmax = 1.0;" +
            "highp vec3 centralColor = texture2D(inputImageTexture , textureCoordinate).rgb;" +
            "highp vec2 singleStepOffset=vec2(texelWidthOffset,texelHeightOffset);" +
            "blurCoordinates[0] = textureCoordinate.xy + singleStepOffset * vec2(0.0, -10.0);" +
            "blurCoordinates[1] = textureCoordinate.xy + singleStepOffset * vec2(0.0, 10.0);" +
            "blurCoordinates[2] = textureCoordinate.xy + singleStepOffset * vec2(-10.0, 0.0);" +
            "\tblurCoordinates[3] = textureCoordinate.xy + singleStepOffset * vec2(10.0, 0.0);" +
            "\tblurCoordinates[4] = textureCoordinate.xy + singleStepOffset * vec2(5.0, -8.0);" +
            "\tblurCoordinates[5] = textureCoordinate.xy + singleStepOffset * vec2(5.0, 8.0);" +
            "\tblurCoordinates[6] = textureCoordinate.xy + singleStepOffset * vec2(-5.0, 8.0);" +
            "\tblurCoordinates[7] = textureCoordinate.xy + singleStepOffset * vec2(-5.0, -8.0);" +
            "\tblurCoordinates[8] = textureCoordinate.xy + singleStepOffset * vec2(8.0, -5.0);" +
            "\tblurCoordinates[9] = textureCoordinate.xy + singleStepOffset * vec2(8.0, 5.0);" +
            "\tblurCoordinates[10] = textureCoordinate.xy + singleStepOffset * vec2(-8.0, 5.0);" +
            "blurCoordinates[11] = textureCoordinate.xy + singleStepOffset * vec2(-8.0, -5.0);" +
            "\tblurCoordinates[12] = textureCoordinate.xy + singleStepOffset * vec2(0.0, -6.0);" +
            "\tblurCoordinates[13] = textureCoordinate.xy + singleStepOffset * vec2(0.0, 6.0);" +
            "\tblurCoordinates[14] = textureCoordinate.xy + singleStepOffset * vec2(6.0, 0.0);" +
            "\tblurCoordinates[15] = textureCoordinate.xy + singleStepOffset * vec2(-6.0, 0.0);" +
            "\tblurCoordinates[16] = textureCoordinate.xy + singleStepOffset * vec2(-4.0, -4.0);" +
            "\tblurCoordinates[17] = textureCoordinate.xy + singleStepOffset * vec2(-4.0, 4.0);" +
            "\tblurCoordinates[18] = textureCoordinate.xy + singleStepOffset * vec2(4.0, -4.0);" +
            "\tblurCoordinates[19] = textureCoordinate.xy + singleStepOffset * vec2(4.0, 4.0);" +
            "\tblurCoordinates[20] = textureCoordinate.xy + singleStepOffset * vec2(-2.0, -2.0);" +
            "\tblurCoordinates[21] = textureCoordinate.xy + singleStepOffset * vec2(-2.0, 2.0);" +
            "\tblurCoordinates[22] = textureCoordinate.xy + singleStepOffset * vec2(2.0, -2.0);" +
            "\tblurCoordinates[23] = textureCoordinate.xy + singleStepOffset * vec2(2.0, 2.0);" +
            "\thighp float sampleColor = centralColor.g * 22.0;" +
            "sampleColor += texture2D(inputImageTexture, blurCoordinates[0]).g;" +
            "sampleColor += texture2D(inputImageTexture, blurCoordinates[1]).g;" +
            "sampleColor += texture2D(inputImageTexture, blurCoordinates[2]).g;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[3]).g;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[4]).g;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[5]).g;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[6]).g;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[7]).g;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[8]).g;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[9]).g;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[10]).g;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[11]).g;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[12]).g * 2.0;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[13]).g * 2.0;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[14]).g * 2.0;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[15]).g * 2.0;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[16]).g * 2.0;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[17]).g * 2.0;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[18]).g * 2.0;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[19]).g * 2.0;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[20]).g * 3.0;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[21]).g * 3.0;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[22]).g * 3.0;" +
            "\tsampleColor += texture2D(inputImageTexture, blurCoordinates[23]).g * 3.0;" +
            "\t" +
            "\tsampleColor = sampleColor / 62.0;" +
            "\t" +
            "\thighp float highPass = centralColor.g - sampleColor + 0.5;" +
            "\t" +
            "\tfor (int i = 0; i < 5; i++) {" +
            "\thighPass = hardLight(highPass);" +
            "\t}" +
            "\thighp float lumance = dot(centralColor, W);" +
            "\t" +
            "\thighp float alpha = pow(lumance, params.r);" +
            "\t" +
            "\thighp vec3 smoothColor = centralColor + (centralColor-vec3(highPass))*alpha*0.1;" +
            "\t" +
            "\tsmoothColor.r = clamp(pow(smoothColor.r, params.g), 0.0, 1.0);" +
            "\tsmoothColor.g = clamp(pow(smoothColor.g, params.g), 0.0, 1.0);" +
            "\tsmoothColor.b = clamp(pow(smoothColor.b, params.g), 0.0, 1.0);" +
            "\t" +
            "\thighp vec3 lvse = vec3(1.0)-(vec3(1.0)-smoothColor)*(vec3(1.0)-centralColor);" +
            "\thighp vec3 bianliang = max(smoothColor, centralColor);" +
            "\thighp vec3 rouguang = 2.0*centralColor*smoothColor + centralColor*centralColor - 2.0*centralColor*centralColor*smoothColor;" +
            "\t" +
            "\tgl_FragColor = vec4(mix(centralColor, lvse, alpha), 1.0);" +
            "\tgl_FragColor.rgb = mix(gl_FragColor.rgb, bianliang, alpha);" +
            "\tgl_FragColor.rgb = mix(gl_FragColor.rgb, rouguang, params.b);" +
            "\t" +
            "\thighp vec3 satcolor = gl_FragColor.rgb * saturateMatrix;" +
            "\tgl_FragColor.rgb = mix(gl_FragColor.rgb, satcolor, params.a);" +
            "\tgl_FragColor.rgb = vec3(gl_FragColor.rgb + vec3(brightness));" +
            "\tgl_FragColor.a = texelLSO.a;" + "}";
    /**
     * 构造函数
     */
    public BridaTixTextureBeautyFilter() {
        // Both constructors give the base filter the same shader pair; uniform locations are
        // looked up only later, in onInit.
        super(TextureBeautyVertexShader, TextureBeautyFragmentShader);
    }

    /**
     * 构造函数
     *
     * @param filterName 滤镜名称
     */
    public BridaTixTextureBeautyFilter(String filterName) {
        super(TextureBeautyVertexShader, TextureBeautyFragmentShader);

        setFilterName(filterName);
    }


    @Override
    public void onDestroy() {

        // Holds only uniform locations and floats, so only the base cleanup runs.
        super.onDestroy();
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();

        // With widthScale 2 and mWidth 720, texelWidthOffset is 2/720 ≈ 0.00278, so the outermost
        // taps at ±10 steps reach 20 pixels from the centre.
        glUniform1f(texelWidthOffsetLocation, widthScale  / mWidth);
        glUniform1f(texelHeightOffsetLocation, heightScale / mHeight);


        needsUpdate.set(true);
        // Re-uploads params on every draw from the stored whiten and smooth levels, so the uniform
        // follows the latest fields even when setParams ran earlier.
        setParams(whitenValue, smoothValue);

        // Default level 0.47 gives (0.47 - 0.5) * 0.6 = -0.018, a slight darkening added to every
        // channel.
        glUniform1f(brightnessLocation, (brightnessLevel +-0.5f) * 0.6f);

        // For a 720x1280 output this sends (0.00278, 0.00156).
        float[] singleStepOffsetBuffer = new float[]{2.0f / mWidth, 2.0f / mHeight};
        glUniform2fv(singleStepOffsetLocation, 1, FloatBuffer.wrap(singleStepOffsetBuffer));

    }

    @Override
    public void onInit() {
        // The defaults below overwrite any levels set through setParams before initialisation.
        super.onInit();
        widthScale = 2.0f;
        heightScale = 2.0f;
        // A smooth level of -0.5 gives sharpen = -0.5 * 0.3 + 0.1 = -0.05, so the soft-light and
        // saturation mixes use a small negative weight.
        smoothValue = -0.5f;
        // A whiten level of 1.2 gives params.r = 1 - 0.72 = 0.28 and params.g = 1 - 0.36 = 0.64.
        whitenValue = 1.2f;
        brightnessLevel = 0.47f;
        needsUpdate.set(true);
        paramsLocation = GLES20.glGetUniformLocation(getProgram(), "params");
        brightnessLocation = GLES20.glGetUniformLocation(getProgram(), "brightness");
        singleStepOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "singleStepOffset");

        texelWidthOffsetLocation = glGetUniformLocation(getProgram(), "texelWidthOffset");
        texelHeightOffsetLocation = glGetUniformLocation(getProgram(), "texelHeightOffset");
    }

    @Override
    public void onInit(int program) {
        // Same defaults and lookups as onInit(), but against the program passed in rather than
        // getProgram(), and needsUpdate is not touched.
        super.onInit(program);
        widthScale = 2.0f;
        heightScale = 2.0f;
        smoothValue = -0.5f;
        whitenValue = 1.2f;
        brightnessLevel = 0.47f;
        paramsLocation = glGetUniformLocation(program, "params");
        brightnessLocation = glGetUniformLocation(program, "brightness");
        singleStepOffsetLocation = glGetUniformLocation(program, "singleStepOffset");

        texelWidthOffsetLocation = glGetUniformLocation(program, "texelWidthOffset");
        texelHeightOffsetLocation = glGetUniformLocation(program, "texelHeightOffset");
    }
    @Override
    public void onInitialized() {
        super.onInitialized();
    }



    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
        // Records only the first valid size and sets the texel offsets for it; onDrawArraysPre
        // sends them again before each draw.
        if (mWidth<=0 || mHeight<=0){
            mWidth=width;
            mHeight=height;
            glUniform1f(texelWidthOffsetLocation, widthScale  / mWidth);
            glUniform1f(texelHeightOffsetLocation, heightScale / mHeight);
        }
    }



    /**
     * 设置美颜参数, 写入shader的params.
     *
     * @param whitenValue 决定params的前两个分量
     * @param smoothValue 决定params的后两个分量
     */
    public void setParams(float whitenValue ,float smoothValue) {
        // Stores the levels and then writes the uniform at once; glUniform acts on the program in
        // use in the current GL context.
        this.whitenValue = whitenValue;
        this.smoothValue = smoothValue;

        // A smooth level of 1 gives 0.4 and a level of 0 gives 0.1; the same value drives both the
        // soft-light weight and the saturation weight.
        float sharpen = smoothValue * 0.3f + 0.1f;
        // Components are the alpha exponent, the gamma on smoothColor, the soft-light weight and
        // the saturation weight; whiten 0 gives (1, 1), so alpha equals luminance and no gamma is
        // applied.
        float[] vector = new float[]{
                1.0f - 0.6f * whitenValue,
                1.0f - 0.3f * whitenValue,
                sharpen, sharpen,
        };
        glUniform4fv(paramsLocation, 1,  FloatBuffer.wrap(vector));
    }
}
