/*
 * Fills the whole view with one of three semi-transparent black gradients, chosen by an integer
 * type. Every onDraw builds a new shader for the current width and height, so the gradient always
 * follows the view size; setMaskType only stores the type and redraws.
 */
package com.elbetra.assistants.test.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 渐变蒙版效果自定义View
 */
public class GradientMaskView extends View {
    
    private Paint maskPaint;
    private int maskType = 0; // 0: 中间线性, 1: 顶部线性, 2: 径向
    
    public GradientMaskView(Context context) {
        super(context);
        init();
    }
    
    public GradientMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public GradientMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    private void init() {
        maskPaint = new Paint();
        // Software layer for all drawing in this view.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        int width = getWidth();
        int height = getHeight();
        
        // Any type other than 0, 1 or 2 matches no case, so nothing is drawn over the view.
        switch (maskType) {
            case 0: // 线性渐变
                // Vertical gradient: clear at top and bottom, 0xAA black from 40% to 60% of
                // height; at height 1000 the dark band spans 400 to 600 px.
                LinearGradient maskShader = new LinearGradient(
                    width / 2, 0, width / 2, height,
                    new int[]{0x00000000, 0xAA000000, 0xAA000000, 0x00000000},
                    new float[]{0f, 0.4f, 0.6f, 1f},
                    Shader.TileMode.CLAMP
                );
                maskPaint.setShader(maskShader);
                canvas.drawRect(0, 0, width, height, maskPaint);
                break;

            case 1: // 顶部线性渐变
                // Spans only the top half; with null positions the two colors sit at the ends, and
                // CLAMP keeps the final transparent color below height/2.
                LinearGradient topShader = new LinearGradient(
                    0, 0, 0, height / 2,
                    new int[]{0xAA000000, 0x00000000},
                    null,
                    Shader.TileMode.CLAMP
                );
                maskPaint.setShader(topShader);
                canvas.drawRect(0, 0, width, height, maskPaint);
                break;
                
            case 2: // 径向渐变
                // Radius is half the shorter side: at 1080x1920 it is 540 px, clear at the center,
                // 0xAA black at 540 px, and CLAMP keeps that dark beyond it.
                RadialGradient radialShader = new RadialGradient(
                    width / 2, height / 2,
                    Math.min(width, height) / 2,
                    new int[]{0x00000000, 0xAA000000},
                    null,
                    Shader.TileMode.CLAMP
                );
                maskPaint.setShader(radialShader);
                canvas.drawRect(0, 0, width, height, maskPaint);
                break;
        }
    }
    
    public void setMaskType(int type) {
        // No range check; see the switch in onDraw for unknown values.
        this.maskType = type;
        invalidate();
    }
}
