/*
 * Shows one subtitle overlay on a live canvas, driven by a TextEntity that updateView turns into
 * font, colours, stroke, background, gravity, rotation, measured size, clamped position and a
 * looping ValueAnimator. The measured size from updateLayout feeds both the position clamps in
 * initXY and the end points of every scroll animation, so restyling has to measure before
 * positioning. Dragging runs through onTouchEvent: it pauses the animator, moves the view through
 * initXY and, on release, restarts the animation from the new spot. Size and nudge buttons repeat
 * themselves through a handler while a long press lasts, and save writes the entity back to
 * SQLite.
 */
package com.elbetra.assistants.ui.live.font

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.NinePatchDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import com.blankj.utilcode.util.ImageUtils
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.model.sq.enity.TextEntity
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.view.stickerview.IWidget
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ValueAnimatorUtil
import com.elbetra.assistants.utils.fileutil.FileConfig

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Works as an IWidget, but several of the interface's callbacks are empty here and only the
 * text-specific ones do work.
 */
class LiveMarqueeChildView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StrokeTextView(context, attrs, defStyleAttr), IWidget {
    /**
     * Read with !! by most methods, so updateView must have been given a non-null entity before
     * touch, resize, move or save calls. initXY writes the clamped position back into it.
     */
    var fontEntity: TextEntity? = null
        private set
    /**
     * Filled by updateLayout from the unrotated measured size, and used for drag limits and scroll
     * distances.
     */
    private var mMaxMoveWidth = 0f
    private var mMaxMoveHeight = 0
    private var onTouchState = 0
    private val mRect = RectF()
    private var animDuration = -1
    private var animator: ValueAnimator? = null
    /**
     * Together with lastSpeed, remembers the animation that is running so initAnim can skip a
     * restart. Setting it to -1 forces a restart, and hide and clearAnimation set it to 0.
     */
    private var lastAnim = -1
    private var lastSpeed = 0
    /**
     * Cleared when the button is released, which stops the self-reposting fast size and move
     * loops.
     */
    private val isLongClick = AtomicBoolean(false)
    fun setListener(listener: OnClickListener?) {
        this.listener = listener
    }

    private var listener: OnClickListener? = null

    /**
     * 更新view
     *
     * @param f
     */
    fun updateView(f: TextEntity?) {
        fontEntity = f
        // The entity is shown only when its toggle is on; otherwise the stored position is still
        // clamped and the view is hidden.
        if (fontEntity != null && fontEntity!!.isToggle) {
            fontEntity!!.checkSize()
            setVisibility(VISIBLE)
            var text = fontEntity!!.text
            if (TextUtils.isEmpty(text)) {
                text =
                    "绿幕助手温馨提示：会员用户可在右侧菜单栏【字幕】中手动关闭此项提示"
            }
            // The stored size is twice the applied one, and the halved value is floored at 6. For
            // example, 20 gives 10, while 8 gives 4, which is raised to 6.
            var textSize = fontEntity!!.textSize.toInt() / 2
            if (textSize < 6) {
                textSize = 6
            }
            setTextSize(textSize.toFloat())
            setTextFont(fontEntity!!.textTypePath)
            setText(text)
            // textSpace is a percentage of an em, so 20 gives a letter spacing of 0.2.
            setLetterSpacing(fontEntity!!.textSpace / 100f) //设置字符间隙
            setLineSpacing(fontEntity!!.lineSpace.toFloat(), 1f)
            setTextColor(getColor(fontEntity!!.textColor, ColorUtils.alphaToStr(fontEntity!!.textColorAlpha)))
            val strokeColor = fontEntity!!.textStrokeColor
            if (TextUtils.isEmpty(strokeColor)) {
                setStroke(false)
            } else {
                setStroke(true)
                setStrokeColor(ColorUtils.parseColor(strokeColor))
                setStrokeWidth(fontEntity!!.textStrokeColorWidth)
            }
            setTextBg(fontEntity!!.bgImagePath)
            // 0 左对齐 1 中对齐 2 右对其
            when (fontEntity!!.textAlign) {
                1 -> setGravity(Gravity.CENTER)
                2 -> setGravity(Gravity.END)
                0 -> setGravity(Gravity.START)
                4 -> setGravity(Gravity.CENTER)
                5 -> setGravity(Gravity.END)
                3 -> setGravity(Gravity.START)
                else -> setGravity(Gravity.START)
            }
            // Alignments 3 to 5 use the same gravities as 0 to 2 but turn the view 90 degrees for
            // vertical text.
            if (fontEntity!!.textAlign < 3) {
                // 横着
                setRotation(0f)
            } else {
                setRotation(90f) // 竖着
            }
            // Must run before initXY, because the clamps there read mMaxMoveWidth and
            // mMaxMoveHeight.
            updateLayout()

            // 关键坐标
            val f1 = fontEntity!!.startX - getTranslationX()
            // initXY adds the current translation back, so subtracting it here makes the stored
            // start point act as an absolute position. The view is moved only when the animation
            // type differs from the one already running, which leaves a running scroll where it
            // is.
            val f2 = fontEntity!!.startY - getTranslationY()
            initXY(f1, f2, fontEntity!!.anim != lastAnim)
            initAnim()
        } else {
            if (fontEntity != null) {
                // 关键坐标
                val f1 = fontEntity!!.startX - getTranslationX()
                // Moves the hidden view as well, so it reappears at the clamped spot.
                initXY(f1, fontEntity!!.startY - getTranslationY())
            }
            hide()
        }
    }

    /**
     * Uses the image file as a background only when it decodes to a nine-patch. A plain bitmap, a
     * missing file or a decode exception falls back to the entity's background colour.
     */
    private fun setTextBg(bgPath: String) {
        if (FileConfig.isFileExists(bgPath)) {
            try {
                val bitmap: Bitmap = ImageUtils.getBitmap(bgPath)
                val chunk: ByteArray? = bitmap.getNinePatchChunk()

                //坐标的中心点作为锚点
                val width = bitmap.getWidth() / 2
                val height = bitmap.getHeight() / 2
                //判断是否是ninepath图片
                if (NinePatch.isNinePatchChunk(chunk)) {
                    // The padding rect is half the bitmap's width and height on every side.
                    val np = NinePatchDrawable(
                            resources, bitmap, chunk, Rect(width, height, width, height), null
                    )
                    setBackground(np)
                } else {
                    setBackgroundColor(getColor(fontEntity!!.bgColor, ColorUtils.alphaToStr(fontEntity!!.bgColorAlpha)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                setBackgroundColor(getColor(fontEntity!!.bgColor, ColorUtils.alphaToStr(fontEntity!!.bgColorAlpha)))
            }
        } else {
            setBackgroundColor(getColor(fontEntity!!.bgColor, ColorUtils.alphaToStr(fontEntity!!.bgColorAlpha)))
        }
    }

    /**
     * A font file that is missing or fails to load gives Typeface.DEFAULT instead of an error.
     */
    private fun setTextFont(path: String) {
        var typeface: Typeface?
        if (FileConfig.isFileExists(path)) {
            try {
                typeface = Typeface.createFromFile(path)
            } catch (e: Exception) {
                typeface = Typeface.DEFAULT
                e.printStackTrace()
            }
        } else {
            typeface = Typeface.DEFAULT
        }
        setTypeface(typeface)
    }

    /**
     * Measuring with UNSPECIFIED specs yields the text's natural size, which then becomes the
     * layout size. This needs layoutParams to be non-null, so the view must already have a parent
     * that set them.
     */
    private fun updateLayout() {
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        this.measure(widthMeasureSpec, heightMeasureSpec)
        val params = layoutParams
        params.width = getMeasuredWidth()
        params.height = getMeasuredHeight()
        setLayoutParams(params)
        mMaxMoveWidth = params.width.toFloat()
        mMaxMoveHeight = params.height
        // Sets mRect to (0, 0, width, height), the rect that getCurRectInView hands out.
        mRect[0f, 0f, mMaxMoveWidth] = mMaxMoveHeight.toFloat()
    }

    @JvmOverloads
    fun initXY(x: Float, y: Float, isUpdateXY: Boolean = true) {
        var x = x
        var y = y
        x += getTranslationX()
        y += getTranslationY()

        // 平移
        val w = (LiveModel.sLiveWidth - LiveModel.dp80).toFloat()
        if (x > w) {
            x = w
        }
        val t = Math.max(LiveModel.dp40.toFloat(), mMaxMoveWidth / 2)
        if (x < -t) {
            x = -t
        }
        val max = Math.max(mMaxMoveHeight / 2, mMaxMoveHeight - LiveModel.dp80)
        if (y < -max) {
            y = -max.toFloat()
        }
        val minVisible = Math.min(LiveModel.dp80, mMaxMoveHeight)
        if (y > LiveModel.sLiveHeight - minVisible) {
            y = (LiveModel.sLiveHeight - minVisible).toFloat()
        }
        fontEntity!!.setStartX(x)
        fontEntity!!.setStartY(y)
        LogUtils.e("111 " + x + " , " + y + " , " + mMaxMoveHeight)


        // With false the clamped point reaches the entity but the view keeps its present
        // translation.
        if (!isUpdateXY) {
            return
        }
        setTranslationX(x)
        setTranslationY(y)
    }

    /**
     * color is expected to start with "#"; its first character is dropped and the alpha text is
     * inserted in front of the rest. For example, "#FF0000" with alpha "80" becomes "#80FF0000".
     * An empty color gives TRANSPARENT.
     */
    private fun getColor(color: String, alpha: String): Int {
        return if (TextUtils.isEmpty(color)) {
            Color.TRANSPARENT
        } else {
            val rgb = color.substring(1)
            ColorUtils.parseColor("#$alpha$rgb")
        }
    }

    fun hide() {
        clearAnimation()
        lastAnim = 0
        setVisibility(INVISIBLE)
    }


    /**
     * Setting lastSpeed to -1 means no computed speed can match, so the next initAnim always
     * builds a fresh animator.
     */
    override fun clearAnimation() {
        if (animator != null) {
            animator!!.cancel()
        }
        super.clearAnimation()
        lastAnim = 0
        lastSpeed = -1
        animator = null
    }

    /**
     * Duration in seconds is 50 - animSpeed/2 (integer division), clamped to the range 5 to 50.
     * For example, animSpeed 20 gives 40 s (40000 ms), and animSpeed 100 gives 0, which is raised
     * to 5 s. A matching type and speed leaves the running animator alone.
     */
    private fun initAnim() {
        if (fontEntity!!.isEmptyAnim) {
            clearAnimation()
            return
        }

        var speed = 5 * 10 - fontEntity!!.animSpeed / 2
        if (speed < 5) {
            speed = 5
        }
        if (speed > 50) {
            speed = 50
        }
        if (fontEntity!!.anim == lastAnim && speed == lastSpeed) {
            return
        }
        // Recomputed on every start, so the scaling done inside the showAnim methods never builds
        // up across restarts.
        animDuration = speed * 1000
        if (animator != null) {
            animator!!.cancel()
            animator!!.removeAllUpdateListeners()
        }
        if (animDuration <= 0) {
            animDuration = 50 * 1000
        }
        lastAnim = fontEntity!!.anim
        lastSpeed = speed
        // The blink animation leaves alpha at its last value, so it is restored before any new
        // animation.
        setAlpha(1f)
        // 0 无动画 1 左右滚动 2 两端滚动 3 循环向上滚动 4 循环向下滚动 5 闪动
        when (fontEntity!!.anim) {
            1 -> {
                showAnim1()
            }
            2 -> {
                showAnim2()
            }
            3 -> {
                showAnim3()
            }
            4 -> {
                showAnim4()
            }
            5 -> {
                showAnim5()
            }
        }
    }

    // 上下上
    private fun showAnim3() {
        //左上角坐标为（0，0）
        //判断文字在竖直方向是否能够显示完整
        val percent = mMaxMoveHeight * 1f / LiveModel.sLiveHeight
        // Text taller than the canvas stretches the duration in proportion. For example, a height
        // twice the canvas doubles it, which keeps the scroll speed the same.
        if (percent > 1) {
            animDuration = (animDuration * percent).toInt()
        }
        // The first pass starts from the view's current y, so scrolling continues from wherever
        // the text was dropped.
        val initX = y
        val oldPositionY = (-mMaxMoveHeight + LiveModel.diffY).toFloat()
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, initX, oldPositionY)
        animator?.addUpdateListener(AnimatorUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            translationY = value
            // When the first pass reaches the top within 1 px, the handoff to showAnim3_3 replaces
            // this animator and its listener. That listener removal is what keeps the handoff from
            // firing twice.
            if (value <= oldPositionY + 1) {
                showAnim3_3()
            }
        })
        if (animator != null) {
            animator!!.start()
        }
    }

    // 上下上预设 3
    private fun showAnim3_3() {
        if (animator != null) {
            animator!!.cancel()
            animator!!.removeAllUpdateListeners()
        }
        // Later passes enter from the bottom edge and leave past the top by the text's height,
        // shifted by diffY.
        val initX = LiveModel.sLiveHeight.toFloat()
        val oldPositionY = (-mMaxMoveHeight + LiveModel.diffY).toFloat()
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, initX, oldPositionY)
        animator?.addUpdateListener(AnimatorUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            translationY = value
        })
        if (animator != null) {
            animator!!.start()
        }
    }

    // 下上下
    private fun showAnim4() {
        // Mirrors showAnim3 downward: the first pass runs from the current y to the bottom edge,
        // then showAnim4_4 loops from just above the top.
        val percent = mMaxMoveHeight * 1f / LiveModel.sLiveHeight
        if (percent > 1) {
            animDuration = (animDuration * percent).toInt()
        }
        val initX = y
        val oldPositionY = LiveModel.sLiveHeight.toFloat()
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, initX, oldPositionY)
        animator?.addUpdateListener(AnimatorUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            translationY = value
            if (value >= oldPositionY - 1) {
                showAnim4_4()
            }
        })
        if (animator != null) {
            animator!!.start()
        }
    }

    // 下上下预设 4
    private fun showAnim4_4() {
        if (animator != null) {
            animator!!.cancel()
            animator!!.removeAllUpdateListeners()
        }
        // Starts fully above the top, offset by diffY, so the text slides in from the top.
        val initX = (-mMaxMoveHeight + LiveModel.diffY).toFloat()
        val oldPositionY = LiveModel.sLiveHeight.toFloat()
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, initX, oldPositionY)
        animator?.addUpdateListener(AnimatorUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            translationY = value
        })
        if (animator != null) {
            animator!!.start()
        }
    }

    // 左右
    private fun showAnim1() {
        //左上角坐标为（0，0）
        if (mMaxMoveWidth <= 0) {
            // If no layout has been measured yet, the width falls back to the current measured
            // width so the exit point is not 0.
            mMaxMoveWidth = measuredWidth.toFloat()
        }
        //判断文字在水平方向是否能够显示完整
        val percent = mMaxMoveWidth / LiveModel.sLiveWidth
        if (percent > 1) {
            animDuration = (animDuration * percent).toInt()
        }
        // x is the view's current left edge on screen, so the first pass starts from where the
        // text is placed and moves left until it is fully off-screen.
        val initX = x
        val oldPositionY = -mMaxMoveWidth
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, initX, oldPositionY)
        animator?.addUpdateListener(AnimatorUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            translationX = value
            if (value <= oldPositionY + 1) {
                showAnim1_1()
            }
        })
        if (animator != null) {
            animator!!.start()
        }
    }

    // 左右预设 1
    private fun showAnim1_1() {
        if (animator != null) {
            animator!!.cancel()
            animator!!.removeAllUpdateListeners()
        }
        // Each later pass enters from the right edge of the canvas.
        val initX = LiveModel.sLiveWidth.toFloat()
        val oldPositionY = -mMaxMoveWidth
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, initX, oldPositionY)
        animator?.addUpdateListener(AnimatorUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            translationX = value
        })
        if (animator != null) {
            animator!!.start()
        }
    }

    // 两端
    private fun showAnim2() {
        //左上角坐标为（0，0）
        if (mMaxMoveWidth <= 0) {
            mMaxMoveWidth = measuredWidth.toFloat()
        }

        // 预设动画时长
        if (animDuration <= 0) {
            animDuration = 50 * 1000
        }
        //判断文字在水平方向是否能够显示完整
        val percent = mMaxMoveWidth / LiveModel.sLiveWidth
        if (percent > 1) {
            animDuration = (animDuration * percent).toInt()
        }
        // Moves to the right: the first pass runs from the current x to the right edge, then
        // showAnim2_2 loops from fully off the left side.
        val initX = x
        val oldPositionY = LiveModel.sLiveWidth.toFloat()
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, initX, oldPositionY)
        animator?.addUpdateListener(AnimatorUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            translationX = value

            if (value >= oldPositionY - 1) {
                showAnim2_2()
            }
        })
        if (animator != null) {
            animator!!.start()
        }
    }

    // 2 预设
    private fun showAnim2_2() {
        if (animator != null) {
            animator!!.cancel()
            animator!!.removeAllUpdateListeners()
        }
        val initX = -mMaxMoveWidth
        val oldPositionY = LiveModel.sLiveWidth.toFloat()
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, initX, oldPositionY)
        animator?.addUpdateListener(AnimatorUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            translationX = value
        })
        if (animator != null) {
            animator!!.start()
        }
    }

    private fun showAnim5() {
        // Blinking uses a tenth of the scroll duration. For example, 40000 ms gives a 4000 ms fade
        // from 1 to 0.
        animDuration /= 10
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, 1f, 0f)
        animator?.addUpdateListener(AnimatorUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            alpha = value
        })
        if (animator != null) {
            animator!!.start()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A locked view returns false, so it consumes no touches and the gesture passes to views
        // below.
        if (isLock) {
            return false
        }
        val x = event.x
        val y = event.y
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // A non-VIP down event only reports a click to the listener, with a null view, and
                // returns false. The rest of that gesture is then not delivered here.
                if (UserInfo.isNotVip()) {
                    listener?.onClick(null)
                    return false
                }
                onTouchState = STATUS_MOVE
                // Records the touch point in view-local coordinates. Because the view moves with
                // the finger, each later event's local offset is the step to add to the
                // translation.
                mMoveStartX = event.x
                mMoveStartY = event.y
                LogUtils.e("ACTION_DOWN font : $mMoveStartX ， $mMoveStartY")
                // Pausing keeps the animation from fighting the drag over translationX and
                // translationY.
                if (animator != null) {
                    animator!!.pause()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (onTouchState == STATUS_MOVE) {
                    // Deltas are truncated to whole pixels before moving.
                    val tempx = (x - mMoveStartX).toInt().toFloat()
                    val tempY = (y - mMoveStartY).toInt().toFloat()
                    // 关键坐标
                    initXY(tempx, tempY)
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                onTouchState = STATUS_IDLE
                // Resetting lastAnim forces initAnim to rebuild the animation, so scrolling
                // restarts from the dropped position.
                lastAnim = -1
                initAnim()
            }
            else -> {}
        }
        return true
    }

    fun onDestroy() {
        listener = null
        hide()
    }

    private var mMoveStartX = 0f
    private var mMoveStartY = 0f
    fun reset() {
        // Restores the entity's defaults and reapplies every style and the position.
        fontEntity!!.reset()
        updateView(fontEntity)
    }

    /**
     * isToggle true starts repeating steps while a button is held, and false stops them and
     * applies one step. Only control == EDIT_BG_IMAGE (4) grows the text; any other value shrinks
     * it.
     */
    fun onClickChangeFontSize(control: Int, isToggle: Boolean) {
        if (isToggle) {
            isLongClick.set(true)
            fastChangeFontSize(control)
        } else {
            isLongClick.set(false)
            changeFontSize(control == EDIT_BG_IMAGE)
        }
    }

    fun onClickChangeFontMove(control: Int, isToggle: Boolean) {
        if (isToggle) {
            isLongClick.set(true)
            fastChangeFontMove(control)
        } else {
            isLongClick.set(false)
            changeFontMove(control)
        }
    }

    /**
     * Repeats by posting itself every LiveModel.FAST_MOVE_TIME until isLongClick is cleared.
     */
    private fun fastChangeFontMove(control: Int) {
        if (!isLongClick.get()) {
            return
        }
        changeFontMove(control)
        MyApp.pHandler.postDelayed({ fastChangeFontMove(control) }, LiveModel.FAST_MOVE_TIME)
    }

    fun changeFontSize(isAdd: Boolean) {
        // Works in halved units clamped to 6 to 50 and stores the result doubled. For example, a
        // stored 21 becomes 10, then 11, and is saved as 22. The view is then measured again so
        // the drag bounds follow the new size.
        var textSize = fontEntity!!.textSize.toInt() / 2
        textSize = if (isAdd) {
            textSize + 1
        } else {
            textSize - 1
        }
        if (textSize < 6) {
            textSize = 6
        }
        if (textSize > 50) {
            textSize = 50
        }
        setTextSize(textSize.toFloat())
        fontEntity!!.setTextSize(textSize * 2)
        updateLayout()
    }

    private fun fastChangeFontSize(control: Int) {
        if (!isLongClick.get()) {
            return
        }
        changeFontSize(control == EDIT_BG_IMAGE)
        MyApp.pHandler.postDelayed({ fastChangeFontSize(control) }, LiveModel.FAST_MOVE_TIME)
    }

    /**
     * Codes 6 to 9 move by one LiveModel.step left, right, up and down. Codes 10 to 13 move
     * diagonally up-left, up-right, down-left and down-right. Other codes do nothing.
     */
    private fun changeFontMove(type: Int) {
        when (type) {
            6 -> {
                initXY(-LiveModel.step.toFloat(), 0f)
            }
            7 -> {
                initXY(LiveModel.step.toFloat(), 0f)
            }
            8 -> {
                initXY(0f, -LiveModel.step.toFloat())
            }
            9 -> {
                initXY(0f, LiveModel.step.toFloat())
            }
            10 -> {
                initXY(-LiveModel.step.toFloat(), -LiveModel.step.toFloat())
            }
            11 -> {
                initXY(LiveModel.step.toFloat(), -LiveModel.step.toFloat())
            }
            12 -> {
                initXY(-LiveModel.step.toFloat(), LiveModel.step.toFloat())
            }
            13 -> {
                initXY(LiveModel.step.toFloat(), LiveModel.step.toFloat())
            }
            else -> {}
        }
    }

    /**
     * @return Distance between two points of event, or 0 if a distance can't be
     * computed.
     */
    protected fun calculateDistance(event: MotionEvent?): Float {
        // Uses only pointers 0 and 1, and returns 0 for fewer than two pointers.
        return if (event == null || event.pointerCount < 2) {
            0f
        } else calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
    }

    /**
     * @return Distance between two points.
     */
    private fun calculateDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val x = (x1 - x2).toDouble()
        val y = (y1 - y2).toDouble()
        return Math.sqrt(x * x + y * y).toFloat()
    }

    override fun onPause() {
        if (animator != null) {
            animator!!.pause()
        }
    }

    /**
     * An animator that was not paused is started again, which restarts it from its first value.
     */
    override fun onResume() {
        if (animator != null) {
            if (animator!!.isPaused) {
                animator!!.resume()
            } else {
                animator!!.start()
            }
        }
    }

    override fun isVisibility(): Boolean {
        return getVisibility() == VISIBLE
    }

    override fun release() {}
    override fun showWidget(isShow: Boolean) {
        show(isShow)
    }

    override fun reload() {
        clearAnimation()
        updateView(fontEntity)
    }

    /**
     * Returns the shared mRect instance, so a caller's changes affect this view's rect too.
     */
    override fun getCurRectInView(): RectF {
        return mRect
    }

    override fun initRect(rectF: RectF) {
        mRect.set(rectF)
    }

    override fun getView(): View {
        return this
    }

    override fun setLoop(loop: Int) {}
    override fun loadComplete() {}
    override fun onTouchUp() {}
    override fun updateView(rectF: RectF, scaleX: Float, scaleY: Float, angle: Float) {}
    override fun setCutoutType(entity: LayerEntity) {}
    override fun setPlay(isPlay: Boolean) {}
    override fun setVolume(volume: Float) {}
    fun setCutout(entity: LayerEntity) {}
    val fontId: String
        get() = if (fontEntity == null) "" else fontEntity!!.textId

    fun show(isShow: Boolean) {
        // Stores the toggle in the entity first, since updateView shows the text only when that
        // flag is set.
        if (fontEntity != null) fontEntity!!.setIsToggle(isShow)
        if (isShow) {
            updateView(fontEntity)
        } else {
            hide()
        }
    }

    /**
     * Writes only when a stored record with the same fontId exists: the record takes every field
     * of the live entity after saveSize and is added back.
     */
    fun save() {
        // 字幕样式同步入库
        if (fontEntity != null) {
            val entity = SQLiteModel.getInstance().getFontEntity(fontId)
            if (entity.isEmpty) {
                return
            }
            fontEntity!!.saveSize()
            entity.copyAll(fontEntity)
            SQLiteModel.getInstance().add(entity)
        }
    }

    /**
     * Set from outside to freeze dragging; onTouchEvent checks it first.
     */
    private var isLock = false
    fun setLock(isLock: Boolean) {
        this.isLock = isLock
    }

    companion object {
        /**
         * 做动画效果时，控制的编辑配置
         */
        const val EDIT_TEXT = 0 // 编辑文字
        const val EDIT_FONT_STYLE = 1 // 编辑字体样式
        const val EDIT_FONT_ANIM = 2 // 编辑字体动画
        const val EDIT_FONT_ANIM_SPEED = 3 // 编辑字体动画速度
        const val EDIT_BG_IMAGE = 4 // 背景图
        /**
         * Passed to ValueAnimatorUtil.ofFloat for every animation in this view.
         */
        private const val REPEAT_COUNT = 99999

        /**
         * Not being dragged.
         */
        private const val STATUS_IDLE = 0

        /**
         * Only one finger is touched to the screen. Can be dragged
         * around.
         */
        private const val STATUS_MOVE = 1
    }
}
