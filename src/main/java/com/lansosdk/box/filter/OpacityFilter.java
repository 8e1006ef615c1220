/*
 * Fades only semi-transparent texels. A pixel whose alpha lies strictly between 0 and 0.5 has its
 * alpha multiplied by opacity and its colour multiplied by that new alpha. Pixels with alpha 0,
 * alpha 0.5 or above, and every pixel while opacity is 1 or more, pass through unchanged. The
 * value travels from setOpacity to the shader's opacity uniform, whose location onInit finds and
 * which onDrawArraysPre resends after each change.
 */
package com.lansosdk.box.filter;

import android.opengl.GLES20;

import com.lansosdk.LanSongFilter.LanSongFilter;
import com.lansosdk.box.LSOLog;

/**
 * 用于对图片的透明度进行控制.
 */
public final class OpacityFilter extends LanSongFilter{
    private int opacityLocation;
    /**
     * setOpacity sets this and onDrawArraysPre clears it, so the uniform is resent once per
     * change.
     */
    private boolean opacityChanged = false;
    private float opacity =1.0f;

    public OpacityFilter(){
        // For example, a texel with alpha 0.4 and opacity 0.5 becomes alpha 0.2 with RGB scaled by
        // 0.2, while a texel with alpha 0.6 is left as it is.
        super(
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
                "  varying highp vec2 textureCoordinate;\n"+
                 "  uniform lowp float opacity;\n"+
                 "  \n"+
                 "  void main()\n"+
                 "  {\n"+
                "     vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n"+
                "     if(textureColor.a<0.5 && textureColor.a>0.0 && opacity<1.0){"+
                        "         float alpha= textureColor.a*opacity;"+
                        "         gl_FragColor =  vec4(textureColor.r*alpha,textureColor.g*alpha,textureColor.b*alpha,alpha);"+
                        "     }else{"+
                        "         gl_FragColor = textureColor;"+
                        "     }" +
                 "  }\n");
    }

    /**
     * Sends the value through setFloat at once and also marks it to be sent again before the next
     * draw.
     */
    public final void setOpacity(float o){
        this.opacity=o;
        LSOLog.d("setOpacity  is " + o);
        setFloat(this.opacityLocation, opacity);
        this.opacityChanged = true;
    }


    /**
     * Returns the same fragment text that the constructor passes to super.
     */
    @Override
    public final String getFragmentShader() {
        return
                "  varying highp vec2 textureCoordinate;\n" +
                        "  uniform lowp float opacity;\n" +
                        "  \n" +
                        "  void main()\n" +
                        "  {\n" +
                        "     vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "     if(textureColor.a<0.5 && textureColor.a>0.0 && opacity<1.0){" +
                        "         float alpha= textureColor.a*opacity;" +
                        "         gl_FragColor =  vec4(textureColor.r*alpha,textureColor.g*alpha,textureColor.b*alpha,alpha);" +
                        "     }else{" +
                        "         gl_FragColor = textureColor;" +
                        "     }" +

                        "  }\n";
    }
    @Override
    public final void onDrawArraysPre() {
        super.onDrawArraysPre();
        if(opacityChanged){
            opacityChanged = false;
            setFloat(opacityLocation, opacity);
        }
    }
    /**
     * Both onInit overloads look up the opacity uniform in getProgram().
     */
    @Override
    public final void onInit() {
        super.onInit();
        opacityLocation = GLES20.glGetUniformLocation(getProgram(), "opacity");
    }
    @Override
    public final void onInit(int  programId) {
        super.onInit(programId);
        opacityLocation = GLES20.glGetUniformLocation(getProgram(), "opacity");
    }

    @Override
    public final void onInitialized() {
        super.onInitialized();
        setOpacity(this.opacity);
    }
}
