package com.elbetra.assistants.ui.live.phantom;

import android.opengl.GLES20;

import com.elbetra.assistants.third.huoshan.opengl.ProgramTexture2d;

/**
 * The phantom (影棚) pass: draws the keyed person and a second, see-through copy of it. The copy
 * is scaled, moved (-1..1 of the frame), mirrored, sheared by the horizontal angle, squeezed by
 * the vertical one, faded towards its edges by the gradual values and drawn in front of or behind
 * the person. Built-in types 1 to 12 use preset placements; other types use the custom values.
 */
public class PhantomProgramTexture2d extends ProgramTexture2d {
    private static final String FRAGMENT_PHANTOM =
            "precision mediump float;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "uniform float uScale;\n" +
                    "uniform vec2 uMove;\n" +
                    "uniform vec2 uMirror;\n" +
                    "uniform vec2 uAngle;\n" +
                    "uniform float uAlpha;\n" +
                    "uniform float uFront;\n" +
                    "uniform float uHideOrigin;\n" +
                    "uniform vec4 uGradual;\n" + // top, left, bottom, right
                    "void main() {\n" +
                    "    vec2 uv = textureCoordinate;\n" +
                    "    vec4 person = texture2D(inputImageTexture, uv) * (1.0 - uHideOrigin);\n" +
                    "    vec2 p = (uv - vec2(0.5) - uMove * 0.5) / uScale;\n" +
                    "    p.x += p.y * uAngle.x;\n" +
                    "    p.y /= max(uAngle.y, 0.01);\n" +
                    "    p = mix(p, -p, uMirror);\n" +
                    "    p += vec2(0.5);\n" +
                    "    float inside = step(0.0, p.x) * step(p.x, 1.0) * step(0.0, p.y) * step(p.y, 1.0);\n" +
                    "    float fade = clamp(min(min(p.y / max(uGradual.x, 0.001), p.x / max(uGradual.y, 0.001)),\n" +
                    "        min((1.0 - p.y) / max(uGradual.z, 0.001), (1.0 - p.x) / max(uGradual.w, 0.001))), 0.0, 1.0);\n" +
                    "    vec4 phantom = texture2D(inputImageTexture, clamp(p, 0.0, 1.0)) * inside * uAlpha * fade;\n" +
                    "    vec4 back = mix(phantom, person, uFront);\n" +
                    "    vec4 top = mix(person, phantom, uFront);\n" +
                    "    gl_FragColor = top + back * (1.0 - top.a);\n" +
                    "}\n";

    private int uScale, uMove, uMirror, uAngle, uAlpha, uFront, uHideOrigin, uGradual;

    private int type = 20;
    private int front;
    private float alpha = 0.5f;
    private float scale = 1.2f;
    private float moveH, moveV;
    private int mirrorH, mirrorV;
    private float angleH = 20f / 45f, angleV = 1f;
    private int origin;
    private float gradualT, gradualL, gradualB, gradualR;

    public PhantomProgramTexture2d() {
        super(FRAGMENT_PHANTOM);
    }

    @Override
    protected void getLocations() {
        super.getLocations();
        uScale = GLES20.glGetUniformLocation(mProgramHandle, "uScale");
        uMove = GLES20.glGetUniformLocation(mProgramHandle, "uMove");
        uMirror = GLES20.glGetUniformLocation(mProgramHandle, "uMirror");
        uAngle = GLES20.glGetUniformLocation(mProgramHandle, "uAngle");
        uAlpha = GLES20.glGetUniformLocation(mProgramHandle, "uAlpha");
        uFront = GLES20.glGetUniformLocation(mProgramHandle, "uFront");
        uHideOrigin = GLES20.glGetUniformLocation(mProgramHandle, "uHideOrigin");
        uGradual = GLES20.glGetUniformLocation(mProgramHandle, "uGradual");
    }

    @Override
    protected void onSetUniforms() {
        if (type >= 1 && type <= 12) {
            // Presets: odd types put the copy to the right, even ones to the left, further out
            // and smaller as the type grows; types above 6 put it in front.
            float side = (type % 2 == 1) ? 1f : -1f;
            int step = (type - 1) / 2 % 3;
            GLES20.glUniform1f(uScale, 1f - 0.15f * step);
            GLES20.glUniform2f(uMove, side * (0.5f + 0.2f * step), 0f);
            GLES20.glUniform2f(uMirror, 1f, 0f);
            GLES20.glUniform2f(uAngle, 0f, 1f);
            GLES20.glUniform1f(uAlpha, 0.5f);
            GLES20.glUniform1f(uFront, type > 6 ? 1f : 0f);
            GLES20.glUniform1f(uHideOrigin, 0f);
            GLES20.glUniform4f(uGradual, 0f, 0f, 0f, 0f);
            return;
        }
        GLES20.glUniform1f(uScale, scale);
        GLES20.glUniform2f(uMove, moveH, moveV);
        GLES20.glUniform2f(uMirror, mirrorH, mirrorV);
        GLES20.glUniform2f(uAngle, angleH, angleV);
        GLES20.glUniform1f(uAlpha, alpha);
        GLES20.glUniform1f(uFront, front);
        GLES20.glUniform1f(uHideOrigin, origin);
        GLES20.glUniform4f(uGradual, gradualT, gradualL, gradualB, gradualR);
    }

    public void setPhantomType(int type) {
        this.type = type;
    }

    public void setPhantomFront(int front) {
        this.front = front;
    }

    public void setPhantomAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setPhantomScale(float scale) {
        this.scale = scale <= 0 ? 0.01f : scale;
    }

    public void setPhantomMoveH(float moveH) {
        this.moveH = moveH;
    }

    public void setPhantomMoveV(float moveV) {
        this.moveV = moveV;
    }

    public void setPhantomMirrorH(int mirrorH) {
        this.mirrorH = mirrorH;
    }

    public void setPhantomMirrorV(int mirrorV) {
        this.mirrorV = mirrorV;
    }

    public void setPhantomAngleH(float angleH) {
        this.angleH = angleH / 45f;
    }

    public void setPhantomAngleV(float angleV) {
        this.angleV = 1f - angleV / 90f;
    }

    /**
     * 1 hides the person and leaves only the copy (see PhantomEntity.getOrigin).
     */
    public void setPhantomOrigin(int origin) {
        this.origin = origin;
    }

    public void setPhantomGradualT(float gradualT) {
        this.gradualT = gradualT;
    }

    public void setPhantomGradualB(float gradualB) {
        this.gradualB = gradualB;
    }

    public void setPhantomGradualL(float gradualL) {
        this.gradualL = gradualL;
    }

    public void setPhantomGradualR(float gradualR) {
        this.gradualR = gradualR;
    }
}
