/*
 * An ImageView that draws a stroked rectangle in the theme color, one dp wide, around its full
 * measured size. The rectangle is drawn only while isShowLine is true. onManMarkLine flips that
 * flag and asks for a redraw.
 */
package com.elbetra.assistants.ui.live.camera.setting

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.widget.ImageView
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.utils.ColorUtils

@SuppressLint("AppCompatCustomView")
class CameraAuxiliaryMemoryView(context: Context) :
    ImageView(context) {
    private val paint = Paint()
    private val rect = Rect()

    private var isShowLine = true

    init {
        paint.color = ColorUtils.themeColor
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.strokeWidth = LiveModel.dp1.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isShowLine) {
            // Sets rect to 0, 0, measuredWidth, measuredHeight each frame, so the outline follows
            // the current size.
            rect[0, 0, measuredWidth] = measuredHeight
            canvas.drawRect(rect, paint)
        }
    }

    fun onManMarkLine(isShowLine: Boolean) {
        this.isShowLine = isShowLine
        // postInvalidate lets this toggle be called from a non-UI thread.
        postInvalidate()
    }
}
