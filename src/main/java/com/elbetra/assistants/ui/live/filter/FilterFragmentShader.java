/*
 * Holds fragment-shader source strings for screen effects, each sampling inputImageTexture at the
 * varying textureCoordinate, so a matching vertex shader must supply that varying. FOUR tiles the
 * frame 2×2 by folding each coordinate: x = 0.3 maps to 0.6, and x = 0.7 to (0.7 - 0.5) × 2 = 0.4.
 */
package com.elbetra.assistants.ui.live.filter;

/**
 * BLEND samples a second copy at uv × 0.8 + (0.1, 0.2), so (0,0) reads (0.1, 0.2) and (1,1) reads
 * (0.9, 1.0). Per pixel it takes that copy's colour, with alpha scaled by 0.6, only where its
 * alpha strictly exceeds the base's. Equal alphas, as with two opaque samples, keep the base.
 */
public class FilterFragmentShader {
    //四分屏效果
    public static final String FOUR = "precision highp float;" +
            "varying vec2 textureCoordinate;" +
            "uniform sampler2D inputImageTexture;" +
            "void main() {" +
            "      " +
            " highp vec2 uv = textureCoordinate;" +
            "   float center1 = 0.5;" +
            "   if(uv.x <= center1){" +
            "       uv.x=uv.x * 2.0;" +
            "   }else{" +
            "       uv.x=(uv.x - center1) * 2.0;" +
            "   }" +
            "   if (uv.y <= center1) {" +
            "       uv.y=uv.y * 2.0;" +
            "   }else{" +
            "       uv.y=(uv.y - center1) * 2.0;" +
            "   }" +
            "   gl_FragColor=texture2D(inputImageTexture, uv);" +
            "}";
    //    叠加缩小后的半透明画面
    public static final String BLEND = "precision highp float;" +
            "varying vec2 textureCoordinate;" +
            "uniform sampler2D inputImageTexture;" +
            "void main() {" +
            "   float scale = 0.8;   float alpha = 0.6;" +
            "   lowp vec2 uv = textureCoordinate;" +
            "   lowp vec2 uv2 = vec2(uv.x, uv.y);" +
            "   uv2 = vec2(uv2.x * scale + (1.0 - scale) * 0.5, uv2.y * scale + (1.0 - scale));" +
            "   lowp vec4 overlay = texture2D(inputImageTexture, uv2);" +
            "   lowp vec4 base = texture2D(inputImageTexture, uv);" +
            "   mediump float r;" +
            "   if (overlay.a > base.a) {" +
            "       r = overlay.r;" +
            "   } else {" +
            "       r = base.r;" +
            "   }" +
            "   mediump float g;" +
            "   if (overlay.a > base.a) {" +
            "       g = overlay.g;" +
            "   } else {" +
            "       g = base.g;" +
            "   }" +
            "   mediump float b;" +
            "   if (overlay.a > base.a) {" +
            "       b = overlay.b;" +
            "   } else {" +
            "       b = base.b;" +
            "   }" +
            "   mediump float overlayA = overlay.a * alpha;" +
            "   mediump float a = 1.0;" +
            "   if (overlay.a > base.a) {" +
            "       a = overlayA;" +
            "   }else {" +
            "       a = base.a;" +
            "   }" +
            "   gl_FragColor = vec4(r, g, b, a);" +
            "}";
}
