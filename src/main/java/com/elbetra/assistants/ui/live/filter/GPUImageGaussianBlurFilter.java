/*
 * Blurs a texture in one pass with a 9 x 9 Gaussian-weighted kernel, using a ProgramTexture2d
 * subclass built in onInit. Each onDraw turns blurSize from pixels into a texture-coordinate step
 * based on the output size. It then draws at that size through the rotation matrix.
 */
package com.elbetra.assistants.ui.live.filter;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.elbetra.assistants.third.huoshan.opengl.ProgramTexture2d;

import jp.co.cyberagent.android.ltx.filter.GPUImageFilter;

/**
 * Gaussian blur of the live background. blurSize (0..10) is the sampling step in pixels of a
 * 9 x 9 tap weighted kernel; 0 draws the picture unblurred. onDraw(texture) draws to the bound
 * frame buffer at the output size; the program is built in onInit, on the GL thread.
 */
public class GPUImageGaussianBlurFilter extends GPUImageFilter {
    /**
     * The centre weight is 1 and the corners get exp(-32 / 18), about 0.17. Dividing by the weight
     * total keeps overall brightness unchanged.
     */
    private static final String FRAGMENT_BLUR =
            "precision mediump float;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "uniform vec2 uStep;\n" +
                    "void main() {\n" +
                    "    vec4 sum = vec4(0.0);\n" +
                    "    float total = 0.0;\n" +
                    "    for (int x = -4; x <= 4; x++) {\n" +
                    "        for (int y = -4; y <= 4; y++) {\n" +
                    "            float wt = exp(-float(x * x + y * y) / 18.0);\n" +
                    "            sum += texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * uStep) * wt;\n" +
                    "            total += wt;\n" +
                    "        }\n" +
                    "    }\n" +
                    "    gl_FragColor = sum / total;\n" +
                    "}\n";

    private float blurSize = 1f;
    private int rotation = 0;
    private final float[] matrix = new float[16];
    private BlurProgram program;

    public GPUImageGaussianBlurFilter() {
        super();
        Matrix.setIdentityM(matrix, 0);
    }

    public void setBlurSize(float blurSize) {
        // Only negative values are clamped; the value is the pixel gap between neighbouring taps.
        this.blurSize = Math.max(0f, blurSize);
    }

    public float getBlurSize() {
        return blurSize;
    }

    public void onRotationChanged(int rotation) {
        this.rotation = rotation;
        Matrix.setIdentityM(matrix, 0);
        Matrix.rotateM(matrix, 0, rotation, 0f, 0f, 1f);
    }

    @Override
    public void onInit() {
        super.onInit();
        program = new BlurProgram();
    }

    public void onDraw(int textureId) {
        if (program == null) return;
        // Example: blurSize 2 on a 1080-wide output gives a step of 2 / 1080, so the taps reach 8
        // pixels to either side. A zero output size gives step 0, which samples one texel 81 times
        // and so produces no blur.
        program.step(getOutputWidth() > 0 ? blurSize / getOutputWidth() : 0f,
                getOutputHeight() > 0 ? blurSize / getOutputHeight() : 0f);
        program.drawFrameOnScreen(textureId, getOutputWidth(), getOutputHeight(), matrix);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (program != null) {
            program.release();
            program = null;
        }
    }

    private static class BlurProgram extends ProgramTexture2d {
        private int uStep;
        private float stepX, stepY;

        BlurProgram() {
            super(FRAGMENT_BLUR);
        }

        @Override
        protected void getLocations() {
            super.getLocations();
            // Looked up after the base class finds its own locations; onSetUniforms then uploads
            // the current step on every draw.
            uStep = GLES20.glGetUniformLocation(mProgramHandle, "uStep");
        }

        void step(float x, float y) {
            stepX = x;
            stepY = y;
        }

        @Override
        protected void onSetUniforms() {
            GLES20.glUniform2f(uStep, stepX, stepY);
        }
    }
}
