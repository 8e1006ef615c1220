/*
 * Renders a source texture blended with a mask texture into the off-screen framebuffer
 * `mFrameBuffers[0]` and returns `mFrameBufferTextures[0]`. The class swaps in its own fragment
 * shader and adds lookups for three extra uniforms in `getLocations`. Both `blendTextureOffScreen`
 * overloads run the same fixed sequence: bind the source to unit 0 and the mask to unit 1, bind
 * the framebuffer, and feed the MVP matrix and the drawable's vertex and texture-coordinate
 * arrays. They then set the protected-rectangle uniforms, draw one triangle strip and unbind. The
 * five-argument overload always zeroes the protected rectangle, so its whole output comes from the
 * mask branch.
 */
package com.elbetra.assistants.third.huoshan.opengl;

import android.graphics.Rect;
import android.opengl.GLES20;

/**
 * 包含一个模板的混合
 */
public class ProgramTexture2DChromaKeying extends ProgramTexture2d {
    // Outside the protected rect the mask is drawn premultiplied; inside it the original image is kept opaque.
    protected static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
                    "varying highp vec2 textureCoordinate;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "uniform sampler2D sMaskTexture;\n" +
                    "uniform vec2 protectPos;\n" +
                    "uniform vec2 protectRange;\n" +
                    " \n" +
                    "void main(){\n" +
                    "vec2 fragCoord = gl_FragCoord.xy;" +
                    "bool inProtectedArea = fragCoord.x >= protectPos.x && fragCoord.x <= protectPos.x + protectRange.x && \n" +
                    "   fragCoord.y >= protectPos.y && fragCoord.y <= protectPos.y + protectRange.y;\n" +
                    "if (inProtectedArea) {\n" +
                    "vec4 originRGBA = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "gl_FragColor = vec4(originRGBA.xyz , 1.0);\n" +
                    "}else{" +
                    "vec4 mask = texture2D(sMaskTexture, textureCoordinate);\n" +
                    "gl_FragColor = vec4(mask.xyz * mask.a, mask.a * mask.a * mask.a);\n" +
                    "}\n" +
                    "}";

    /**
     * Uniform locations for this shader's extra inputs, filled by `getLocations`; `maskTexture`
     * holds the location of the `sMaskTexture` sampler, not a texture name.
     */
    private int maskTexture;
    private int uProtectPos;
    private int uProtectRange;

    /**
     * Runs the base lookups first so `originTexture`, `muMVPMatrixLoc` and the attribute locations
     * are set, then looks up the three uniforms that only this fragment shader declares. Only the
     * sampler location goes through `GlUtil.checkLocation`.
     */
    @Override
    protected void getLocations() {
        super.getLocations();

        maskTexture = GLES20.glGetUniformLocation(mProgramHandle, "sMaskTexture");
        uProtectPos = GLES20.glGetUniformLocation(mProgramHandle, "protectPos");
        uProtectRange = GLES20.glGetUniformLocation(mProgramHandle, "protectRange");
        GlUtil.checkLocation(maskTexture, "sMaskTexture");
    }

    /**
     * Builds the program through `ProgramTexture2d` with this class's fragment shader; the uniform
     * fields are valid only once `getLocations` has run against the resulting `mProgramHandle`.
     */
    public ProgramTexture2DChromaKeying() {
        super(FRAGMENT_SHADER_2D);
    }

    /**
     * Draws the source blended with the mask into the off-screen frame buffer and returns its texture.
     */
    public int blendTextureOffScreen(
            int sourceTex, int maskTex, int width, int height, float[] mvpMatrix) {
        GlUtil.checkGlError("draw start");
        // Must run before the framebuffer bind below, because that call binds `mFrameBuffers[0]`
        // and the method returns `mFrameBufferTextures[0]`.
        initFrameBufferIfNeed(width, height);

        GlUtil.checkGlError("initFrameBufferIfNeed");

        // Select the program.
        GLES20.glUseProgram(mProgramHandle);
        GlUtil.checkGlError("glUseProgram");

        // Set the texture.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTex);
        // `glBindTexture` binds to whichever unit is active, so each `glActiveTexture` must come
        // right before its bind: the source ends up on unit 0 and the mask on unit 1.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTex);
        // `glUniform*` writes to the program currently in use, so these calls depend on the
        // `glUseProgram` above; they point the `originTexture` sampler at unit 0 and the mask
        // sampler at unit 1, matching the binds just made.
        GLES20.glUniform1i(originTexture, 0);
        GLES20.glUniform1i(this.maskTexture, 1);

        GlUtil.checkGlError("glBindTexture");

        // off screen draw
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[0]);
        GlUtil.checkGlError("glBindFramebuffer");
        // Copy the model / view / projection matrix over.
        GLES20.glUniformMatrix4fv(muMVPMatrixLoc, 1, false, mvpMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");

        // Enable the "aPosition" vertex attribute.
        GLES20.glEnableVertexAttribArray(maPositionLoc);
        // Both pointer calls read two floats per vertex with a stride of 8 bytes (2 floats × 4
        // bytes), that is, tightly packed x,y and s,t pairs from `mDrawable2d`.
        GlUtil.checkGlError("glEnableVertexAttribArray");

        // Connect vertexBuffer to "aPosition".
        GLES20.glVertexAttribPointer(maPositionLoc, 2,
                GLES20.GL_FLOAT, false, 8, mDrawable2d.getVertexArray());
        GlUtil.checkGlError("glVertexAttribPointer");

        // Enable the "aTextureCoord" vertex attribute.
        GLES20.glEnableVertexAttribArray(maTextureCoordLoc);
        GlUtil.checkGlError("glEnableVertexAttribArray");

        // Connect texBuffer to "aTextureCoord".
        GLES20.glVertexAttribPointer(maTextureCoordLoc, 2,
                GLES20.GL_FLOAT, false, 8, mDrawable2d.getTexCoorArrayFB());
        GlUtil.checkGlError("glVertexAttribPointer");

        // A zero-size rectangle at the origin protects nothing. The test needs 0 ≤ x ≤ 0, but
        // fragment centres sit at half-pixel positions such as 0.5, so every fragment takes the
        // mask branch. A mask texel with alpha 0.5 comes out as rgb × 0.5 with alpha 0.125, since
        // the alpha is cubed.
        GLES20.glUniform2f(uProtectPos, 0, 0);
        GLES20.glUniform2f(uProtectRange, 0, 0);
        // The viewport matches width × height so the strip covers the whole framebuffer.
        GLES20.glViewport(0, 0, width, height);//设置视窗大小及位置

        // Draw the rect.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mDrawable2d.getVertexCount());
        GlUtil.checkGlError("glDrawArrays");

        // Done -- disable vertex array, texture, and program.
        GLES20.glDisableVertexAttribArray(maPositionLoc);
        GLES20.glDisableVertexAttribArray(maTextureCoordLoc);
        // Only the active unit, `GL_TEXTURE1`, is unbound here; unit 0 still has `sourceTex` bound
        // after return.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // Binding framebuffer 0 sends later draws back to the default target; the blended result
        // stays in the texture returned below.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glUseProgram(0);

        return mFrameBufferTextures[0];
    }

    /**
     * Same draw as the five-argument overload, except that when `protectPos` is true and
     * `protectMarginRect` is non-null and non-empty, fragments inside that rectangle show the
     * source texture opaque instead of the mask.
     */
    public int blendTextureOffScreen(
            int sourceTex, int maskTex, int width, int height, float[] mvpMatrix, boolean protectPos, Rect protectMarginRect) {

        GlUtil.checkGlError("draw start");
        initFrameBufferIfNeed(width, height);

        GlUtil.checkGlError("initFrameBufferIfNeed");

        // Select the program.
        GLES20.glUseProgram(mProgramHandle);
        GlUtil.checkGlError("glUseProgram");

        // Set the texture.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTex);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTex);
        GLES20.glUniform1i(originTexture, 0);
        GLES20.glUniform1i(this.maskTexture, 1);

        GlUtil.checkGlError("glBindTexture");

        // off screen draw
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[0]);
        GlUtil.checkGlError("glBindFramebuffer");
        // Copy the model / view / projection matrix over.
        GLES20.glUniformMatrix4fv(muMVPMatrixLoc, 1, false, mvpMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");

        // Enable the "aPosition" vertex attribute.
        GLES20.glEnableVertexAttribArray(maPositionLoc);
        GlUtil.checkGlError("glEnableVertexAttribArray");

        // Connect vertexBuffer to "aPosition".
        GLES20.glVertexAttribPointer(maPositionLoc, 2,
                GLES20.GL_FLOAT, false, 8, mDrawable2d.getVertexArray());
        GlUtil.checkGlError("glVertexAttribPointer");

        // Enable the "aTextureCoord" vertex attribute.
        GLES20.glEnableVertexAttribArray(maTextureCoordLoc);
        GlUtil.checkGlError("glEnableVertexAttribArray");

        // Connect texBuffer to "aTextureCoord".
        GLES20.glVertexAttribPointer(maTextureCoordLoc, 2,
                GLES20.GL_FLOAT, false, 8, mDrawable2d.getTexCoorArrayFB());
        GlUtil.checkGlError("glVertexAttribPointer");

        // `Rect.isEmpty` is true when right ≤ left or bottom ≤ top, so such rectangles fall to the
        // zeroed branch. For `Rect(100, 200, 300, 500)` the shader gets pos (100, 200) and range
        // (200, 300), protecting x 100–300 and y 200–500. These values are compared directly with
        // `gl_FragCoord`, whose y grows upward from the bottom of the framebuffer.
        if (protectPos && protectMarginRect != null && !protectMarginRect.isEmpty()) {
            GLES20.glUniform2f(uProtectPos, protectMarginRect.left, protectMarginRect.top);
            GLES20.glUniform2f(uProtectRange, protectMarginRect.right - protectMarginRect.left, protectMarginRect.bottom - protectMarginRect.top);
        } else {
            GLES20.glUniform2f(uProtectPos, 0, 0);
            GLES20.glUniform2f(uProtectRange, 0, 0);
        }
        GLES20.glViewport(0, 0, width, height);//设置视窗大小及位置

        // Draw the rect.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mDrawable2d.getVertexCount());
        GlUtil.checkGlError("glDrawArrays");

        // Done -- disable vertex array, texture, and program.
        GLES20.glDisableVertexAttribArray(maPositionLoc);
        GLES20.glDisableVertexAttribArray(maTextureCoordLoc);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glUseProgram(0);

        return mFrameBufferTextures[0];
    }
}
