/*
 * A text view that shows one marquee text layer in the live room, styled and placed from a
 * TextEntity. updateView copies the entity's font, size, colors, stroke, background and alignment
 * onto the view, then positions it through initXY. initXY clamps every move to the LiveModel live
 * area, writes the result back into the entity's startX/startY, and may start one of five looping
 * ValueAnimators chosen by entity.anim. Drags, arrow-button steps and long-press repeats on
 * MyApp.pHandler all go through initXY. lastAnim and lastSpeed remember the running animation so
 * that repeated updates don't restart it, and hide and clearAnimation reset them.
 */
package com.elbetra.assistants.ui.shoot.anchor

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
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
import android.view.ViewGroup

import com.blankj.utilcode.util.ImageUtils
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.model.sq.enity.TextEntity
import com.elbetra.assistants.ui.live.font.StrokeTextView
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.view.stickerview.IWidget
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ValueAnimatorUtil
import com.elbetra.assistants.utils.fileutil.FileConfig

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 直播间 跑马灯 文字
 */
open class LiveMarqueeChildView3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StrokeTextView(context, attrs, defStyleAttr), IWidget {

    private val mScaleX = 1f
    private val mScaleY = 1f
    private var oldDistance = 0f
    /**
     * Holds STATUS_IDLE or STATUS_MOVE. Only STATUS_MOVE lets ACTION_MOVE drag the view, and it is
     * set only on an accepted ACTION_DOWN.
     */
    private var onTouchState = 0

    /**
     * The entity last passed to updateView. Most methods dereference it with !!, so updateView
     * must have been called with a non-null entity before them.
     */
    var fontEntity: TextEntity? = null
        private set
    private val mRect = RectF()

    private var isLock: Boolean = false //是否锁定位置，不能移动

    /**
     * Styling runs only when the entity exists and isToggle is true. Text is applied before the
     * background, layout is measured before initXY clamps against the new size, and initXY comes
     * last. Positions are passed as deltas, startX - translationX, because initXY adds them to the
     * current translation. For example, startX 120 with translationX 100 gives a delta of 20,
     * which lands at 120 before clamping. Animation restarts only when entity.anim differs from
     * lastAnim.
     */
    fun updateView(f: TextEntity?) {
        fontEntity = f
        if (fontEntity != null && fontEntity!!.isToggle) {
            fontEntity!!.checkSize()
            visibility = View.VISIBLE
            setCustomText(fontEntity!!.text!!)
            setTextBg(fontEntity!!.bgImagePath)
            updateLayout()

            // 0-2 横排，3 及以上旋转90度竖排
            val textAlign = fontEntity!!.getTextAlign()
            // Alignment values 0, 1 and 2 map to START, CENTER and END horizontally. Values 3, 4
            // and 5 do the same with the view rotated 90 degrees. Any other value at or above 3
            // gets START rotated, and negative values get START unrotated.
            var gravity = Gravity.CENTER
            if (textAlign < 3) {
                rotation = 0f
                when (textAlign) {
                    1 -> {
                    }
                    2 -> gravity = Gravity.END
                    else -> gravity = Gravity.START
                }
                setGravity(gravity)
            } else {
                rotation = 90f
                when (textAlign) {
                    4 -> {
                    }
                    5 -> gravity = Gravity.END
                    else -> gravity = Gravity.START
                }
                setGravity(gravity)
            }
            initXY(fontEntity!!.startX - translationX,
                fontEntity!!.startY - translationY,
                fontEntity!!.anim != lastAnim)//把设置好的坐标赋值到背景
        } else {
            // The hidden path still clamps the stored position and writes it back. Because
            // isUpdateXY defaults to true, initAnim may start an animator, but the hide() that
            // follows cancels it.
            if (fontEntity != null) initXY(fontEntity!!.startX - translationX,
                fontEntity!!.startY - translationY)//把设置好的坐标赋值到背景
            hide()
        }
    }

    /**
     * Requires a non-null fontEntity. It resets the entity and then re-applies it in full.
     */
    fun reset() {
        fontEntity!!.reset()
        updateView(fontEntity)
    }



    /**
     * 更新图层
     *
     * @param text 字幕
     */
    fun setCustomText(text: String = "") {
        // The entity stores the size doubled. It is halved here and floored at 6, so a stored 10
        // gives 5, which rises to 6.
        var textusi = fontEntity!!.textSize / 2
        if (textusi < 6) textusi = 6
        setTextSize(textusi.toFloat())

        setTextFont(fontEntity!!.textTypePath)

        setText(text)
        // textSpace is divided by 100, so 50 becomes a letter spacing of 0.5.
        setLetterSpacing(fontEntity!!.textSpace / 100.toFloat())
        // lineSpace is used as the added line spacing, with a multiplier of 1.
        setLineSpacing(fontEntity!!.lineSpace.toFloat(), 1f)

        val color = getColor(fontEntity!!.textColor,
            ColorUtils.alphaToStr(fontEntity!!.textColorAlpha))
        setTextColor(color)

        //描边
        val strokeColor = fontEntity!!.textStrokeColor
        // An empty stroke color switches the stroke off. Otherwise the color and width both come
        // from the entity.
        if (TextUtils.isEmpty(strokeColor)) {//清除描边
            setStroke(false)
        } else {//设置描边
            setStroke(true)
            setStrokeColor(ColorUtils.parseColor(strokeColor))
            setStrokeWidth(fontEntity!!.textStrokeColorWidth)
        }
        updateLayout()
    }

    /**
     * 更新背景
     * @param bgPath 背景图片路径
     */
    private fun setTextBg(bgPath: String) {
        // If the file exists and its bitmap carries a valid nine-patch chunk, it becomes a
        // NinePatchDrawable. Otherwise, and on any exception, the background falls back to the
        // entity's solid color with its alpha.
        if (FileConfig.isFileExists(bgPath)) {
            try {
                val bitmapTitleBg = ImageUtils.getBitmap(bgPath)
                // 获取Bitmap的Chunk信息
                val chunk = bitmapTitleBg.ninePatchChunk
                // Padding is half the bitmap size on each side. A 200×80 bitmap gives 100 px left
                // and right and 40 px top and bottom.
                val bt_Width: Int = bitmapTitleBg.width / 2
                val bt_Height: Int = bitmapTitleBg.height / 2
                if (NinePatch.isNinePatchChunk(chunk)) {
                    val npd = NinePatchDrawable(resources,
                        bitmapTitleBg,
                        chunk,
                        Rect(bt_Width, bt_Height, bt_Width, bt_Height),
                        null)
                    setBackground(npd)
                } else {
                    val alphaStr = ColorUtils.alphaToStr(fontEntity!!.bgColorAlpha)
                    val color = getColor(fontEntity!!.bgColor, alphaStr)
                    setBackgroundColor(color)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val alphaStr = ColorUtils.alphaToStr(fontEntity!!.bgColorAlpha)
                val color = getColor(fontEntity!!.bgColor, alphaStr)
                setBackgroundColor(color)
            }
        } else {
            val alphaStr = ColorUtils.alphaToStr(fontEntity!!.bgColorAlpha)
            val color = getColor(fontEntity!!.bgColor, alphaStr)
            setBackgroundColor(color)
        }
    }


    private fun setTextFont(path: String) {
        // Typeface.DEFAULT is kept when the font file is missing or fails to load.
        var typeface = Typeface.DEFAULT
        if (FileConfig.isFileExists(path)) {
            try {
                typeface = Typeface.createFromFile(path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        setTypeface(typeface)
    }


    /**
     * 计算图层所占空间范围
     */
    private fun updateLayout() {
        // Measuring with UNSPECIFIED gives the text its natural size.
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        this.measure(w, h)

        // The cast needs layout params that are MarginLayoutParams, so the view must already have
        // them from its parent.
        val params = this.layoutParams as ViewGroup.MarginLayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT

        this.layoutParams = params
        this.gravity = Gravity.CENTER_HORIZONTAL
        // MATCH_PARENT is the constant -1, so both fields hold -1 here. showAnim1 and showAnim2
        // detect a non-positive width and use measuredWidth instead.
        mMaxMoveWidth = params.width.toFloat()
        mMaxMoveHeight = params.height
        mRect.set(0f, 0f, mMaxMoveWidth, mMaxMoveHeight.toFloat())
    }

    /**
     * 改变图层坐标
     * @param x1 x坐标
     * @param y1 Y坐标 设置坐标实际是附加
     */
    fun initXY(x1: Float, y1: Float, isUpdateXY: Boolean = true) {
        // The arguments are offsets added to the current translation, not absolute coordinates.
        var x = translationX + x1
        var y = translationY + y1
        LogUtils.e("1 $x , $y , $translationX , $x1")
        // The right edge is capped at sLiveWidth - dp80. For example, if sLiveWidth were 1080 and
        // dp80 were 160, x could not exceed 920.
        val r = LiveModel.sLiveWidth - LiveModel.dp80
        if (x > r) {
            x = r.toFloat()
        }
        // The view may go left off screen by at most max(dp40, half its width).
        val d = Math.max(LiveModel.dp40.toFloat(), mMaxMoveWidth / 2)
        if (x < -d) {
            x = -d
        }

        // The top limit allows the view to go up off screen by the larger of half its height and
        // its height minus dp80. The bottom limit keeps at least min(dp80, height) inside
        // sLiveHeight.
        val h = Math.max(mMaxMoveHeight / 2, mMaxMoveHeight - LiveModel.dp80)
        if (y < -h) {
            y = -h.toFloat()
        }

        val hh = Math.min(LiveModel.dp80, mMaxMoveHeight)
        if (y > LiveModel.sLiveHeight - hh) {
            y = (LiveModel.sLiveHeight - hh).toFloat()
        }

        // The clamped position is written to the entity before translation is applied, so the
        // entity always matches what is drawn.
        fontEntity!!.startX = x //设置完成定位坐标后可以赋值给背景，应用到素材
        fontEntity!!.startY = y
        LogUtils.e("111 $x , $y , $mMaxMoveHeight")
        setTranslationX(x)
        setTranslationY(y)
        // initAnim returns early when the animation index and speed are unchanged, so frequent
        // drag moves don't restart it.
        if (isUpdateXY) initAnim()
    }

    /**
     * Expects a color in the form "#RRGGBB". The leading '#' is dropped and the alpha is inserted,
     * so "#FF0000" with alpha "80" becomes "#80FF0000". An empty color returns 0, which is fully
     * transparent.
     */
    private fun getColor(color: String, alpha: String): Int {
        if (TextUtils.isEmpty(color)) return 0
        val colorReal = color.substring(1)
        val newColor = "#$alpha$colorReal"
        return ColorUtils.parseColor(newColor)
    }

    /**
     * INVISIBLE keeps the view's layout space. isVisibility then reports false.
     */
    fun hide() {
        clearAnimation()
        lastAnim = 0
        visibility = View.INVISIBLE
    }

    /**
     * Cancels the ValueAnimator as well as any view Animation. lastSpeed -1 can never equal a
     * clamped speed of 5 to 50, so the next initAnim always rebuilds.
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

    private var animDuration = -1
    private var lastAnim = -1
    private var lastSpeed = 0
    /**
     * Speed is 50 - animSpeed/2, clamped to 5 to 50, and used as seconds. animSpeed 40 gives 30000
     * ms, and animSpeed 100 gives 0, which rises to 5 and so 5000 ms. The old animator is
     * cancelled before the switch. alpha is reset to 1 because showAnim5 fades it. An index
     * outside 1 to 5 starts nothing, but it is still recorded as lastAnim.
     */
    private fun initAnim() {
        if (fontEntity!!.isEmptyAnim) {
            clearAnimation()
        } else {
            val animIndex = fontEntity!!.anim
            var speed = 50 - fontEntity!!.animSpeed / 2
            if (speed < 5) speed = 5
            if (speed > 50) speed = 50
            if (animIndex == lastAnim && speed == lastSpeed) return
            animDuration = speed * 1000

            if (animator != null) {
                animator!!.cancel()
                animator!!.removeAllUpdateListeners()
            }
            if (animDuration <= 0) animDuration =
                50 * 1000//不写动画在图层停留最少的时间的速度50s

            lastAnim = animIndex
            lastSpeed = speed
            alpha = 1f
            when (animIndex) {
                1 -> showAnim1()
                2 -> showAnim2()
                3 -> showAnim3()
                4 -> showAnim4()
                5 -> showAnim5()
            }
        }
    }

    /**
     * The single animator shared by all animation methods. Each follow-on segment cancels it,
     * strips its listeners and replaces it.
     */
    private var animator: ValueAnimator? = null

    /**
     * If the height exceeds sLiveHeight, the duration is stretched by that ratio. The first pass
     * moves from the current y until the text is above -height + diffY. After that, showAnim3_3
     * loops from the bottom edge.
     */
    private fun showAnim3() {
        val y = mMaxMoveHeight
        val sy = y * 1f / LiveModel.sLiveHeight
        if (sy > 1) {
            animDuration = (animDuration * sy).toInt()
        }
        // The end point puts the text fully above the top, offset by diffY.
        val end = -y + LiveModel.diffY
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT,
            (animDuration),
            floatArrayOf(getY(), end.toFloat()))
        if (animator != null) {
            animator!!.addUpdateListener { animation -> //更新动画执行时间
                val value = animation.animatedValue as Float
                setTranslationY(value)
                // Within one pixel of the end, the first pass hands off to the looping segment.
                // That segment cancels this animator from inside its own listener.
                if (value <= 1 + end) {
                    showAnim3_3()
                }
            }
        }
        if (animator != null) animator!!.start()
    }

    private fun showAnim3_3() {
        if (animator != null) {
            animator!!.cancel()
            animator!!.removeAllUpdateListeners()
        }
        val start = LiveModel.sLiveHeight.toFloat()
        val end = -mMaxMoveHeight + LiveModel.diffY
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT,
            (animDuration),
            floatArrayOf(start, end.toFloat()))
        if (animator != null) {
            animator!!.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                setTranslationY(value)
            }
        }
        if (animator != null) animator!!.start()
    }

    /**
     * Scrolls downward from the current y to sLiveHeight. showAnim4_4 then loops from just above
     * the top down to the bottom edge, and the duration is stretched as in showAnim3.
     */
    private fun showAnim4() {
        val ry = mMaxMoveHeight
        val sy = ry * 1f / LiveModel.sLiveHeight
        if (sy > 1) {
            animDuration = (animDuration * sy).toInt()
        }
        val end = LiveModel.sLiveHeight
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT,
            (animDuration),
            floatArrayOf(getY(), end.toFloat()))
        if (animator != null) {
            animator!!.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                setTranslationY(value)
                if (value >= end - 1) {
                    showAnim4_4()
                }
            }
        }
        if (animator != null) animator!!.start()
    }

    private fun showAnim4_4() {
        if (animator != null) {
            animator!!.cancel()
            animator!!.removeAllUpdateListeners()
        }
        // Starts just above the top edge, by height minus diffY, so the text enters from above.
        val start = -mMaxMoveHeight + LiveModel.diffY
        val end = LiveModel.sLiveHeight
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT,
            (animDuration),
            floatArrayOf(start.toFloat(), end.toFloat()))
        if (animator != null) {
            animator!!.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                setTranslationY(value)
            }
        }
        if (animator != null) animator!!.start()
    }

    /**
     * Scrolls left until the text is fully off the left edge, then showAnim1_1 loops it in from
     * the right edge. Wide text stretches the duration: a width of 2160 against an sLiveWidth of
     * 1080 gives sx 2, turning 30000 ms into 60000 ms.
     */
    private fun showAnim1() {
        if (mMaxMoveWidth <= 0f) {
            mMaxMoveWidth = measuredWidth.toFloat()
        }
        val sx = mMaxMoveWidth / LiveModel.sLiveWidth
        if (sx > 1) {
            animDuration = (animDuration * sx).toInt()
        }
        val end = -mMaxMoveWidth
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT,
            (animDuration),
            floatArrayOf(getX(), end))
        if (animator != null) {
            animator!!.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                setTranslationX(value)
                // The one-pixel tolerance allows for float values that stop just short of the
                // exact end.
                if (value <= 1 + end) {
                    showAnim1_1()
                }
            }
        }
        if (animator != null) animator!!.start()
    }

    private fun showAnim1_1() {
        if (animator != null) {
            animator!!.cancel()
            animator!!.removeAllUpdateListeners()
        }
        val start = LiveModel.sLiveWidth.toFloat()
        val end = -mMaxMoveWidth
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT,
            (animDuration),
            floatArrayOf(start, end))
        if (animator != null) {
            animator!!.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                setTranslationX(value)
            }
        }
        if (animator != null) animator!!.start()
    }

    /**
     * Mirrors showAnim1 to the right. The first pass runs from the current x to sLiveWidth, then
     * showAnim2_2 loops from fully off the left edge.
     */
    private fun showAnim2() {
        if (mMaxMoveWidth <= 0f) {
            mMaxMoveWidth = measuredWidth.toFloat()
        }
        if (animDuration <= 0) animDuration = 50000
        val sx = mMaxMoveWidth / LiveModel.sLiveWidth
        if (sx > 1) {
            animDuration = (animDuration * sx).toInt()
        }
        val end = LiveModel.sLiveWidth.toFloat()
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT,
            (animDuration),
            floatArrayOf(getX(), end))
        if (animator != null) {
            animator!!.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                setTranslationX(value)
                if (value >= end - 1) {
                    showAnim2_2()
                }
            }
        }
        if (animator != null) animator!!.start()
    }

    private fun showAnim2_2() {
        if (animator != null) {
            animator!!.cancel()
            animator!!.removeAllUpdateListeners()
        }
        val start = -mMaxMoveWidth
        val end = LiveModel.sLiveWidth.toFloat()
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT,
            (animDuration),
            floatArrayOf(start, end))
        if (animator != null) {
            animator!!.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                setTranslationX(value)
            }
        }
        if (animator != null) animator!!.start()
    }

    /**
     * Fades alpha from 1 to 0 over one tenth of the computed duration, so 30000 ms becomes 3000 ms
     * per fade. The division changes the field, but initAnim recomputes it before each dispatch,
     * so it never compounds.
     */
    private fun showAnim5() {
        animDuration /= 10
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, (animDuration), floatArrayOf(1f, 0f))
        if (animator != null) {
            animator!!.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                alpha = value
            }
        }
        if (animator != null) animator!!.start()
    }

    /**
     * The down point in view coordinates. Each ACTION_MOVE measures its offset from here.
     */
    private var mMoveStartX = 0f
    private var mMoveStartY = 0f
    /**
     * The width and height that the clamping in initXY and the scroll ranges of the animations are
     * based on. updateLayout sets them.
     */
    private var mMaxMoveWidth = 0f
    private var mMaxMoveHeight = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent) :Boolean{
        // A locked view returns false, so it does not consume touches.
        if (isLock) {
            return false
        }
        val x = event.x
        val y = event.y
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_POINTER_DOWN -> {
            }
            MotionEvent.ACTION_MOVE -> {
                if (onTouchState == STATUS_MOVE) {
                    // event.x is relative to the view, which moves with each step. If the finger
                    // goes from 50 to 60, the view shifts by 10. The next event at that same
                    // finger spot reads 50 again, giving a delta of 0, so the view tracks the
                    // finger. Deltas are truncated to whole pixels.
                    val curX = (x - mMoveStartX).toInt()
                    val curY = (y - mMoveStartY).toInt()
                    initXY(curX.toFloat(), curY.toFloat())
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onTouchState = STATUS_IDLE
                // Resetting lastAnim makes the next initAnim rebuild the animation instead of
                // returning early.
                lastAnim = -1
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onTouchState = STATUS_IDLE
                lastAnim = -1
            }
            MotionEvent.ACTION_DOWN -> {
                // For non-VIP users, the listener receives a null view and false is returned.
                // Android then sends no further events of that gesture here, so no drag happens.
                if(UserInfo.isNotVip()){
                    listener?.onClick(null)
                    return false
                }

                onTouchState = STATUS_MOVE
                mMoveStartX = event.x
                mMoveStartY = event.y
                LogUtils.e("ACTION_DOWN font : $mMoveStartX ， $mMoveStartY")
                // The animation is paused while dragging so it doesn't fight the position set by
                // initXY.
                if (animator != null) {
                    animator!!.pause()
                }
            }
        }

        return true
    }

    companion object {
        private const val STATUS_IDLE = 0
        private const val STATUS_MOVE = 1

        /**
         * The repeat count passed to ValueAnimatorUtil for every animation segment.
         */
        private const val REPEAT_COUNT = 99999

        const val EDIT_TEXT = 0     //获取焦点，编辑文字
        const val EDIT_FONT_STYLE = 1       //文字，编辑文字样式
        const val EDIT_FONT_ANIM = 2        //文字，编辑动画
        const val EDIT_FONT_ANIM_SPEED = 3        //文字，编辑动画速度
        const val EDIT_BG_IMAGE = 4        //文字，编辑背景
    }

    /**
     * Returns 0 without a second pointer. Otherwise it returns the straight-line distance between
     * pointers 0 and 1, so (0,0) and (3,4) give 5.
     */
    protected fun calculateDistance(event: MotionEvent?): Float {
        return if (event == null || event.pointerCount < 2) 0f else calculateDistance(event.getX(0),
            event.getY(0),
            event.getX(1),
            event.getY(1))
    }

    private fun calculateDistance(x: Float, y: Float, x2: Float, y2: Float): Float {
        val x1 = (x - x2).toDouble()
        val y1 = (y - y2).toDouble()
        return Math.sqrt(x1 * x1 + y1 * y1).toFloat()
    }

    /**
     * Notified when a non-VIP user touches the view. onDestroy clears it.
     */
    private var listener: View.OnClickListener? = null

    fun setListener(l: View.OnClickListener?) {
        listener = l
    }

    fun onDestroy() {
        listener = null
        hide()
    }

    /**
     * One flag shared by the move and size repeat loops. A short press clears it, which ends any
     * running loop at its next tick.
     */
    private val isLongClick = AtomicBoolean(false)

    /**
     * 点击了移动图层坐标
     * @param control 方向
     */
    fun onClickChangeFontMove(control: Int, isToggle: Boolean) {
        // isToggle true starts a repeating move, and false does a single step and stops repeats.
        if (isToggle) {
            //长按
            isLongClick.set(true)
            fastChangeFontMove(control)
        } else {
            isLongClick.set(false)
            changeFontMove(control)
        }
    }

    /**
     * 点击了缩放图层
     * @param control 方向
     */
    fun onClickChangeFontSize(control: Int, isToggle: Boolean) {
        if (isToggle) {
            isLongClick.set(true)
            fastChangeFontSize(control)
        } else {
            isLongClick.set(false)
            // Control 4 enlarges the text, and any other value shrinks it.
            changeFontSize(control == 4)
        }
    }

    /**
     * 快速移动
     * @param control
     */
    private fun fastChangeFontMove(control: Int) {
        // Reschedules itself every FAST_MOVE_TIME ms on MyApp.pHandler until isLongClick is
        // cleared.
        if (!isLongClick.get()) return
        changeFontMove(control)
        MyApp.pHandler.postDelayed({
            fastChangeFontMove(control)
        }, LiveModel.FAST_MOVE_TIME.toLong())
    }


    /**
     * 改变字体大小
     */
    fun changeFontSize(isAdd: Boolean) {
        // Works in halved units, steps by 1, clamps to 6 to 50 and stores the result doubled. A
        // stored 20 becomes 10, then 11, stored as 22, and a stored 100 cannot grow past 100. Only
        // the size changes, and updateLayout then re-measures.
        var textSize = fontEntity!!.textSize / 2
        if (isAdd) {
            textSize += 1
        } else {
            textSize -= 1
        }
        if (textSize < 6) textSize = 6
        if (textSize > 50) textSize = 50
        setTextSize(textSize.toFloat())

        fontEntity!!.textSize = textSize * 2
        updateLayout()
    }

    /**
     * 快速缩放
     * @param control
     */
    private fun fastChangeFontSize(control: Int) {
        if (!isLongClick.get()) return
        changeFontSize(control == 4)
        MyApp.pHandler.postDelayed({
            fastChangeFontSize(control)
        }, LiveModel.FAST_MOVE_TIME.toLong())
    }

    /**
     * 改变字体移动过程
     */
    private fun changeFontMove(type: Int) {
        // Codes 6 to 9 move left, right, up and down. Codes 10 to 13 move up-left, up-right,
        // down-left and down-right. Each step is LiveModel.step and is clamped by initXY, and
        // other codes do nothing.
        when (type) {
            6 -> {
                initXY(-LiveModel.step.toFloat(),
                    0f)
            }
            7 -> initXY(LiveModel.step.toFloat(), 0f)
            8 -> initXY(0f, -LiveModel.step.toFloat())
            9 -> initXY(0f, LiveModel.step.toFloat())
            10 -> initXY(-LiveModel.step.toFloat(),
                -LiveModel.step.toFloat())
            11 -> initXY(LiveModel.step.toFloat(), -LiveModel.step.toFloat())
            12 -> initXY(-LiveModel.step.toFloat(),
                LiveModel.step.toFloat())
            13 -> initXY(LiveModel.step.toFloat(), LiveModel.step.toFloat())
            else -> {
            }
        }
    }

    /**
     * True only for VISIBLE, so the INVISIBLE state set by hide counts as not visible.
     */
    override fun isVisibility(): Boolean {
        return visibility == View.VISIBLE
    }

    override fun setPlay(isPlay: Boolean) {
    }

    fun save() {
    }

    override fun loadComplete() {
    }

    override fun reload() {
    }

    /**
     * Returns the same RectF instance that updateLayout and initRect overwrite in place.
     */
    override fun getCurRectInView(): RectF {
        return mRect
    }

    /**
     * Copies the values, so later changes to the caller's rect do not affect this view.
     */
    override fun initRect(rectF: RectF) {
        this.mRect.set(rectF)
    }

    override fun getView(): View {
        return this
    }

    override fun updateView(rectF: RectF, scaleX: Float, scaleY: Float, angle: Float) {
    }

    override fun release() {
    }

    override fun showWidget(isShow: Boolean) {
        show(isShow)
    }

    override fun onTouchUp() {
    }

    override fun setVolume(volume: Float) {
    }

    override fun setLoop(loop: Int) {
    }

    override fun setCutoutType(entity: LayerEntity) {
    }

    fun setCutout(entity: LayerEntity) {

    }

    override fun onPause() {
        if (animator != null) {
            animator!!.pause()
        }
    }

    /**
     * A paused animator resumes where it stopped, which includes one paused by a touch. Otherwise
     * start() runs it from the beginning.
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

    fun getFontId(): String {
        return if (fontEntity == null) "" else fontEntity!!.textId
    }

    /**
     * isToggle is set first so that updateView sees the new state. Calling it with a null entity
     * and true still ends in hide, through the else branch of updateView.
     */
    fun show(isShow: Boolean) {
        if (fontEntity != null) {
            fontEntity!!.setIsToggle(isShow)
        }
        if (isShow) {
            updateView(fontEntity)
        } else {
            hide()
        }
    }

    fun setLock(isLock: Boolean) {
        this.isLock = isLock
    }
}
