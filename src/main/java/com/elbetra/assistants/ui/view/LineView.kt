/*
 * Draws a dashed stroke from the top-left to the bottom-right of the view, with dash and gap both
 * 3dp and rounded caps. Thickness is not fixed: onMeasure sets the stroke width to the measured
 * height. The setLineColor overloads change the colour and invalidate.
 */
package com.elbetra.assistants.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.SizeUtils

class LineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var lineColor = Color.parseColor("#ff4f5f")
    private val paint = Paint()
    private val path : Path
    init {
        paint.setColor(lineColor)
        paint.setStyle(Paint.Style.STROKE)
        // Round caps extend each dash by half the stroke width at both ends, so at a 3dp height
        // each dash grows to 6dp and the 3dp gaps close up.
        paint.setStrokeCap(Paint.Cap.ROUND)
        paint.setAntiAlias(true)
        val dp3 = SizeUtils.dp2px(3f).toFloat()
        val effects : PathEffect = DashPathEffect(floatArrayOf(dp3,dp3),0F)
        paint.setPathEffect(effects)
        path = Path()
    }

     override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec)
         // Redone on each measure pass, so a 4px-tall view draws a 4px-thick stroke.
         paint.setStrokeWidth(measuredHeight.toFloat())
     }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())
        canvas.drawPath(path,paint)
    }

    fun setLineColor(color: Int = Color.RED) {
        lineColor = color
        paint.setColor(lineColor)
        invalidate()
    }

    fun setLineColor(color: String = "#ff4f5f") {
        lineColor = Color.parseColor(color)
        paint.setColor(lineColor)
        invalidate()
    }
}
