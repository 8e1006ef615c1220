/*
 * Draws one dashed stroke from the view's top-left corner to its bottom-right corner. The paint is
 * set up once at construction, and onDraw rebuilds the path from the measured size on every draw.
 * Either setLineColor overload swaps the paint colour and invalidates, so the next draw uses the
 * new colour.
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
import com.elbetra.assistants.utils.ColorUtils

class DashedLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var lineColor = ColorUtils.themeColor
    private val paint = Paint()
    private val pathEffect: PathEffect

    private val path: Path

    init {
        paint.setColor(lineColor)
        paint.setStyle(Paint.Style.STROKE)
        paint.setAntiAlias(true)
        paint.setStrokeWidth(SizeUtils.dp2px(2.0f).toFloat())
        // Intervals are raw pixels, 6 on and 10 off, unlike the stroke width, which is converted
        // from 2dp.
        pathEffect = DashPathEffect(floatArrayOf(6.0f, 10.0f), 0.0f)
        path = Path()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.setPathEffect(pathEffect)
        path.reset()
        path.moveTo(0f, 0f)
        // Ends at (width, height), so a wide, short view shows a nearly flat line.
        path.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())
        canvas.drawPath(path, paint)
    }

    fun setLineColor(color: Int = ColorUtils.themeColor) {
        lineColor = color
        paint.setColor(lineColor)
        invalidate()
    }


    /**
     * Color.parseColor throws on an unrecognised string.
     */
    fun setLineColor(color: String = "#ff4f5f") {
        lineColor = Color.parseColor(color)
        paint.setColor(lineColor)
        invalidate()
    }
}
