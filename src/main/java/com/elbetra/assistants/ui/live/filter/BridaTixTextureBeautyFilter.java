/*
 * Applies a skin-smoothing and tone pass on the GPU by handing a fixed vertex and fragment shader
 * to the BridaTixFilter base and feeding the shader's uniforms from Java fields. Initialization
 * looks up uniform locations and resets the default levels. Before each draw, onDrawArraysPre
 * recomputes the blur step from the stored output size and pushes the tone parameters through
 * setParams and the brightness uniform. The output size is captured by onOutputSizeChanged, and
 * glUniform calls act on whichever program is current, so these methods rely on running while this
 * filter's program is in use.
 */
package com.elbetra.assistants.ui.live.filter;

import android.opengl.GLES20;

import com.ObdeTix.BridaTixFilter.BridaTixFilter;

import java.nio.FloatBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Settings live in Java fields and are re-sent as uniforms on every draw, so the fields, not the
 * GL program, hold the current settings.
 */
public class BridaTixTextureBeautyFilter extends BridaTixFilter {
    /**
     * Output size in pixels, used as divisors for the sampling step; zero until
     * onOutputSizeChanged first records them, and once both are positive later size changes are
     * ignored. Being public, they can also be assigned directly, which skips that one-time
     * capture.
     */
    public int mWidth, mHeight;
    /**
     * Uniform locations read from the program in onInit; glGetUniformLocation returns -1 for a
     * name the linked shader doesn't actively use, and glUniform calls on -1 are silently ignored.
     */
    private int singleStepOffsetLocation;
    private int texelWidthOffsetLocation;
    private int texelHeightOffsetLocation;
    private int paramsLocation;
    private int brightnessLocation;
    /**
     * Second argument of setParams; drives params.b and params.a, the weights of the soft-light
     * and saturation mixes. The default -0.5 gives 0.1 + 0.3 × -0.5 = -0.05 for both.
     */
    private float smoothOffset;
    /**
     * First argument of setParams; drives params.r (luminance exponent for the blend weight) and
     * params.g (gamma on the smoothed colour). The default 1.2 gives 0.28 and 0.64.
     */
    private float whiteningLevel;
    /**
     * Mapped around 0.5 to an additive offset in onDrawArraysPre: the default 0.47 becomes (0.47 -
     * 0.5) × 0.6 = -0.018, added to every RGB channel.
     */
    private float brightnessLevel;
    /**
     * Sampling step in pixels, divided by the output size to get texture-space offsets; e.g. 2 /
     * 720 ≈ 0.00278, so a tap 10 steps out lands 20 pixels from the centre.
     */
    private float blurWidth;
    private float blurHeight;
    private AtomicBoolean needsUpdate = new AtomicBoolean(false);
    /**
     * Passes the vertex position straight to gl_Position and forwards the xy of both
     * texture-coordinate attributes unchanged as varyings.
     */
    private static final String VERTEX_SHADER = "" +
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
            "}";
    /**
     * Per fragment: flips y, then blurs the green channel with 24 taps, 12 about 9.4–10 steps out
     * at weight 1, 8 about 5.7–6 out at weight 2, 4 at about 2.8 at weight 3, plus the centre at
     * 22, so the divisor is 22 + 12 + 16 + 12 = 62. The high-pass (centre green minus blur plus
     * 0.5) is pushed toward 0 or 1 by five hardLight rounds, e.g. 0.6 → 0.68 → 0.795. With alpha =
     * luminance^params.r, screen, max and soft-light layers are mixed in, then a saturation matrix
     * weighted by params.a and the brightness offset; alpha comes from the unflipped sample.
     */
    private static final String FRAG_SHADER =
            "precision highp float;\n"
                    + "varying highp vec2 textureCoordinate;"
                    + " uniform sampler2D inputImageTexture;"
                    + "   uniform highp float smoothLevel;"
                    + " uniform highp float smoothStrength;"
                    + " uniform highp vec2 singleStepOffset;"
                    + " uniform highp vec4 params;"
                    + " uniform highp float brightness;"
                    + " uniform highp float texelWidthOffset;"
                    + " uniform highp float texelHeightOffset;"
                    + " "
                    + " highp vec3 rgb2hsv(highp vec3 c)"
                    + "{"
                    + " \thighp vec4 K = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);"
                    + " \thighp vec4 p = mix(vec4(c.bg, K.wz), vec4(c.gb, K.xy), step(c.b, c.g));"
                    + " highp vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r));"
                    + " highp float d = q.x - min(q.w, q.y);"
                    + " highp float e = 1.0e-10;"
                    + " return vec3(abs(q.z + (q.w - q.y) / (6.0 * d + e)), d / (q.x + e), q.x);"
                    + " }"
                    + "   const highp vec3 W = vec3(0.299, 0.587, 0.114);"
                    + " const highp mat3 saturateMatrix = mat3(" +
                    " 1.1102, -0.0598, -0.061," +
                    " \t-0.0774, 1.0826, -0.1186," +
                    " \t-0.0228, -0.0228, 1.1772);"
                    + " highp vec2 blurCoordinates[24];"
                    + " "
                    + " highp float hardLight(highp float color)"
                    + " {" +
                    " \tif (color <= 0.5)" +
                    " \tcolor = color * color * 2.0;" +
                    " \telse" +
                    " color = 1.0 - ((1.0 - color)*(1.0 - color) * 2.0);" +
                    " \treturn color;" +
                    " \t}" +
                    "void main()" +
                    "{" +
                    "     " +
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
                    "\tgl_FragColor.a = texelLSO.a;" +
                    "}";

    /**
     * Same shaders as the no-argument constructor, additionally tagging the instance with
     * filterName through the base class.
     */
    public BridaTixTextureBeautyFilter(String filterName) {
        super(VERTEX_SHADER, FRAG_SHADER);
        setFilterName(filterName);
    }

    public BridaTixTextureBeautyFilter() {
        super(VERTEX_SHADER, FRAG_SHADER);
    }


    /**
     * Variant taking the program id explicitly: resets the four levels to their defaults and reads
     * the uniform locations from programId; unlike onInit(), it leaves needsUpdate untouched.
     */
    @Override
    public void onInit(int programId) {
        super.onInit(programId);
        blurWidth = blurHeight = 2f;
        smoothOffset = -0.5f;
        whiteningLevel = 1.2f;
        brightnessLevel = 0.47f;
        paramsLocation = GLES20.glGetUniformLocation(programId, "params");
        brightnessLocation = GLES20.glGetUniformLocation(programId, "brightness");
        singleStepOffsetLocation = GLES20.glGetUniformLocation(programId, "singleStepOffset");
        texelWidthOffsetLocation = GLES20.glGetUniformLocation(programId, "texelWidthOffset");
        texelHeightOffsetLocation = GLES20.glGetUniformLocation(programId, "texelHeightOffset");
    }

    /**
     * Same defaults and lookups as onInit(int), but queries the id returned by getProgram() after
     * super.onInit() has returned, and also raises needsUpdate.
     */
    @Override
    public void onInit() {
        super.onInit();
        blurWidth = blurHeight = 2f;
        smoothOffset = -0.5f;
        whiteningLevel = 1.2f;
        brightnessLevel = 0.47f;
        needsUpdate.set(true);
        paramsLocation = GLES20.glGetUniformLocation(getProgram(), "params");
        brightnessLocation = GLES20.glGetUniformLocation(getProgram(), "brightness");
        singleStepOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "singleStepOffset");
        texelWidthOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "texelWidthOffset");
        texelHeightOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "texelHeightOffset");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs before each draw and re-uploads the texel offsets, tone parameters and brightness every
     * time, so field changes made through setParams show up on the next draw.
     */
    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        // Texture-space step = pixel step / size; while mWidth or mHeight is still 0 the float
        // division yields Infinity rather than throwing, so the size must be set before the first
        // draw for finite offsets.
        GLES20.glUniform1f(texelWidthOffsetLocation, blurWidth / mWidth);
        GLES20.glUniform1f(texelHeightOffsetLocation, blurHeight / mHeight);
        needsUpdate.set(true);
        // Re-sends params from the stored levels; setParams writes the same values back into those
        // fields, so this only uploads and changes no state.
        setParams(whiteningLevel, smoothOffset);
        GLES20.glUniform1f(brightnessLocation, (brightnessLevel + -0.5f) * 0.6f);
        // 左右、上下模糊度
        float[] mSingleStepOffset = new float[]{2f / mWidth, 2f / mHeight};
        // glUniform2fv reads two floats from the wrapped array for a count of 1, i.e. (2 / width,
        // 2 / height).
        GLES20.glUniform2fv(singleStepOffsetLocation, 1, FloatBuffer.wrap(mSingleStepOffset));
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    /**
     * Records the size only while either stored dimension is still non-positive: 720×1280 followed
     * by 1080×1920 keeps 720×1280. The offsets are also uploaded here, and onDrawArraysPre
     * re-sends them before each draw.
     */
    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        if (mWidth <= 0 || mHeight <= 0) {
            mWidth = width;
            mHeight = height;
            GLES20.glUniform1f(texelWidthOffsetLocation, blurWidth / mWidth);
            GLES20.glUniform1f(texelHeightOffsetLocation, blurHeight / mHeight);
        }
    }

    // 美白、程度
    public void setParams(final float t, final float l) {
        // Stores both levels and uploads them as the vec4 params: whitening t sets r = 1 - 0.6t
        // and g = 1 - 0.3t, and the second level l sets b and a to 0.1 + 0.3l. With t = 1.2 and l
        // = -0.5 the upload is (0.28, 0.64, -0.05, -0.05). glUniform4fv targets the current
        // program, so call this only while it is in use.
        whiteningLevel = t;
        smoothOffset = l;
        float[] mParams = new float[4];
        mParams[0] = 1.0F - 0.6F * t;
        mParams[1] = 1.0F - 0.3F * t;
        mParams[2] = 0.1F + 0.3F * l;
        mParams[3] = 0.1F + 0.3F * l;
        GLES20.glUniform4fv(paramsLocation, 1, FloatBuffer.wrap(mParams));
    }
}
