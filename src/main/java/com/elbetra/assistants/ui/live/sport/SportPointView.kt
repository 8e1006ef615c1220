/*
 * Lets the user drag a path through a set of circles, records the order of the touched circle
 * indices, and turns that order into entities in SportModel.mEntityList. onMeasure makes the view
 * square and builds the circle hit rects. onTouchEvent grows the path and the trailing line that
 * follows the finger. dispatchDraw paints outline circles, filled visited circles joined by lines,
 * and the selected circle. isCanCanvas allows a new path to be drawn, and isCanvasComplete freezes
 * it. Once a path is finished or loaded, a tap on one of its circles selects that circle and
 * reports it to the listener.
 */
package com.elbetra.assistants.ui.live.sport

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.utils.ColorUtils
import com.faceunity.R

class SportPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Hit rects for the circles, rebuilt on each measure; a rect's index is the value kept in
     * mSportPoints and in entity.position.
     */
    private val mPoints = arrayListOf<RectF>()
    /**
     * Circle indices in the order they were touched; ACTION_MOVE skips an index that is already
     * present, so none repeats.
     */
    private val mSportPoints = arrayListOf<Int>()
    private val pointPaint = Paint()
    private val mLinePaint = Paint()
    private val mPaint = Paint()


    /**
     * Margin between the view edge and the drawing square; dp19 below is the diameter of each
     * circle.
     */
    private val dp38 = SizeUtils.dp2px(38f)

    private val dp19 = SizeUtils.dp2px(19f)

    private val lineColor = ColorUtils.themeColor

    /**
     * The theme color set here is replaced in init, so selected circles are painted with
     * color_ff4f5a.
     */
    private var onClickSelectColor = ColorUtils.themeColor

    /**
     * An empty rect means nothing is selected, and dispatchDraw then skips the highlight.
     */
    private var onClickSelectPointRect = RectF()

    /**
     * Side of the inner square, for example at density 3 on a 1080px view: 1080 - 114 - 114 = 852.
     */
    var drawWidth = 0

    private var mViewRectF = RectF()

    private var mListener: ISportPointViewListener? = null

    private var isSave = false

    /**
     * A moveX of 0 means there is no trailing line to draw.
     */
    var moveX = 0f

    var moveY = 0f

    /**
     * Set to -1 when ACTION_DOWN misses every circle.
     */
    private var lastPoint = 0

    var parentId = ""

    private var isCanvasComplete = false

    private var isCanCanvas = false

    init {
        pointPaint.color = Color.WHITE
        pointPaint.isAntiAlias = true
        pointPaint.style = Paint.Style.STROKE
        pointPaint.strokeWidth = LiveModel.dp3.toFloat()

        mPaint.style = Paint.Style.FILL_AND_STROKE
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = LiveModel.dp3.toFloat()

        mLinePaint.color = lineColor
        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.strokeWidth = LiveModel.dp8.toFloat()
        mLinePaint.isAntiAlias = true

        onClickSelectColor = ColorUtils.getColor(R.color.color_ff4f5a)
    }


    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions use the smaller of the two spec sizes as EXACTLY, which makes the view
        // square.
        val width = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.EXACTLY)
        super.onMeasure(width, width)
        drawWidth = measuredWidth - dp38 - dp38

        mViewRectF.set(
            dp38.toFloat(),
            dp38.toFloat(),
            (dp38 + drawWidth).toFloat(),
            (dp38 + drawWidth).toFloat()
        )

        mPoints.clear()
        // With drawWidth 852 and dp19 57, the step is 426 - 28 = 398, so the circles in a row
        // start at left edges 114, 512 and 910, and the rows start at the same tops.
        for (i in 0 until 10) {
            var tempL = dp38
            var tempT = dp38
            if (i < 3) {
                tempL = dp38 + i * (drawWidth / 2 - dp19 / 2)
            } else if (i < 6) {
                tempL = dp38 + (i - 3) * (drawWidth / 2 - dp19 / 2)
                tempT = dp38 + drawWidth / 2 - dp19 / 2
            } else {
                tempL = dp38 + (i - 6) * (drawWidth / 2 - dp19 / 2)
                tempT = dp38 + (drawWidth / 2 - dp19 / 2) * 2
            }
            val rectF = RectF(
                tempL.toFloat(),
                tempT.toFloat(),
                (tempL + dp19).toFloat(),
                (tempT + dp19).toFloat()
            )
            mPoints.add(rectF)
        }
    }


    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        mPoints.forEach {
            canvas.drawCircle(it.centerX(), it.centerY(), dp19 / 2f, pointPaint)
        }
        // With no path, only the outline circles are drawn.
        if (mSportPoints.isEmpty()) return

        mPaint.color = lineColor
        // Cleared for each frame so that the first visited circle draws no connecting line; the
        // width() > 0 test detects this.
        lastPathRectF.setEmpty()
        mSportPoints.forEach {
            val rectF = mPoints[it]
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), dp19 / 2f, mPaint)
            if (lastPathRectF.width() > 0) {
                canvas.drawLine(
                    lastPathRectF.centerX(),
                    lastPathRectF.centerY(),
                    rectF.centerX(),
                    rectF.centerY(),
                    mLinePaint
                )
            }
            lastPathRectF.set(rectF)
        }

        // Trailing line from the last visited circle to the finger while the path is still being
        // drawn.
        if (!isCanvasComplete && mSportPoints.size > 0 && moveX > 0) {
            val rectF = mPoints[mSportPoints[mSportPoints.size - 1]]
            canvas.drawLine(rectF.centerX(), rectF.centerY(), moveX, moveY, mLinePaint)

        }

        if (isCanvasComplete && !onClickSelectPointRect.isEmpty) {
            mPaint.color = onClickSelectColor
            canvas.drawCircle(
                onClickSelectPointRect.centerX(),
                onClickSelectPointRect.centerY(),
                dp19 / 2f,
                mPaint
            )
        }
    }

    /**
     * Kept as a field and reused, so no RectF is allocated on every draw.
     */
    private val lastPathRectF: RectF = RectF()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //down时记录下点的位置
                lastPoint = checkPoint(x, y)
                moveX = 0f
                moveY = 0f
                // A press starts a new path only when drawing is allowed and the current path is
                // not finished.
                if (!isCanvasComplete && isCanCanvas) {
                    mSportPoints.clear()
                    if (lastPoint >= 0) {
                        mSportPoints.add(lastPoint)
                    }
                    invalidate()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isCanvasComplete) {
                    val tempPoint = checkPoint(x, y)
                    //没有连接过并且存在不重复的点时
                    if (tempPoint >= 0 && tempPoint != lastPoint && !mSportPoints.contains(tempPoint)) {
                        lastPoint = tempPoint
                        mSportPoints.add(lastPoint)
                        moveX = 0f
                        moveY = 0f
                    }

                    // The trailing line follows the finger only while it stays inside the square.
                    if (mSportPoints.size > 0 && mViewRectF.contains(x, y)) {
                        moveX = x
                        moveY = y
                    }

                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                moveX = 0f
                moveY = 0f
                // When the view is unsaved and drawing is allowed, lifting the finger ends the
                // drawing. Otherwise the release is treated as a tap on an existing path.
                if (!isSave && isCanCanvas) {
                    if (mSportPoints.isEmpty()) {
                        mSportPoints.clear()
                        SportModel.mEntityList.clear()
                    } else {
                        // Freezes the path and blocks redrawing until clear() is called.
                        isCanvasComplete = true
                        isCanCanvas = false
                        addEntity()
                    }
                } else {
                    // A tap counts only on a circle that belongs to the path.
                    val checkPoint = checkPoint(x, y)
                    if (checkPoint >= 0) {
                        if (mSportPoints.contains(checkPoint)) {
                            onClickSelectPointRect = mPoints[checkPoint]
                            mListener?.onPointClick(checkPoint)
                        }
                    }
                }
                invalidate()
            }
        }
        // Every event is consumed so that MOVE and UP keep arriving after DOWN.
        return true
    }


    /**
     * position indexes mPoints, so it must lie within 0 to 9 and must be called after measurement.
     */
    fun updateSelectPoint(position: Int = 0) {
        onClickSelectPointRect = mPoints[position]
        invalidate()
    }


    /**
     * Rebuilds the shared entity list from the path. sportId starts at the current millis and
     * rises by 1 per point, so three points at time T get ids T, T+1 and T+2.
     */
    private fun addEntity() {
        var sportId = System.currentTimeMillis()
        SportModel.mEntityList.clear()
        mSportPoints.forEach {
            val entity = SportModel.createSportEntity()
            entity.sportId = sportId.toString()
            entity.parentId = parentId
            entity.createTime = sportId
            entity.position = it
            entity.isEdit = true
            entity.scale = 1.2f

            // The entity's center comes from SportModel.getPoint using its index and the 1.2
            // scale.
            var point = SportModel.getPoint(entity.position, entity.scale)
            entity.centerX = point.x
            entity.centerY = point.y
            SportModel.mEntityList.add(entity)
            sportId++
        }
    }


    /**
     * Returns the index of the first rect containing the point, or -1 when none does.
     */
    private fun checkPoint(x: Float, y: Float): Int {
        val size = mPoints.size
        for (i in 0 until size) {
            val rectF = mPoints[i]
            if (rectF.contains(x, y)) {
                return i
            }
        }
        return -1
    }



    fun updateSportPoints(id: String) {
        parentId = id
        // An empty id is replaced by the current millis, which acts as a new parent id.
        if (parentId.isEmpty()) {
            parentId = System.currentTimeMillis().toString()
        }
        var entity = SQLiteModel.getInstance().getSportEntity(parentId)
        mSportPoints.clear()
        SportModel.mEntityList.clear()
        // Posted to the view's message queue, so the load and the redraw run after the current UI
        // work.
        post {
            for (item in SQLiteModel.getInstance().getSportEntityByParentId(parentId)) {
                mSportPoints.add(item.position)
                item.isEdit = true
                SportModel.mEntityList.add(item)
            }
            isCanvasComplete = mSportPoints.isNotEmpty()
            // The path is treated as saved only when a stored entity exists for parentId and
            // points were loaded. An empty result reopens drawing instead.
            isSave = entity != null && isCanvasComplete
            isCanCanvas = mSportPoints.isEmpty()
            invalidate()
        }
    }


    fun setListener(l: ISportPointViewListener) {
        this.mListener = l
    }

    /**
     * Resets to drawing mode, leaving isSave and the selected rect unchanged.
     */
    fun clear() {
        SportModel.mEntityList.clear()
        mSportPoints.clear()
        isCanvasComplete = false
        isCanCanvas = true
        invalidate()
    }

}
