/*
 * Turns touches on a floating control panel into listener callbacks: eight arrow views report taps
 * and held presses, and a central touch area reports drags, two-finger pinch scaling and double
 * taps. A small state machine in currentStatus decides which gesture a move belongs to.
 * startX/startY are reset after each move, so onMove gets the step since the previous event rather
 * than the total. Callbacks carry type 1 while a gesture runs and 0 when it ends. A held arrow is
 * tracked by polling its pressed state on a background thread, so that callback arrives off the
 * main thread.
 */
package com.elbetra.assistants.ui.control

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.ui.floatwindow.control.view.FWCTools
import com.elbetra.assistants.ui.live.model.LiveModel
import com.dramerix.elbetra.assistant.databinding.FwcTouchViewBinding
import io.reactivex.disposables.Disposable
import kotlin.math.abs
import kotlin.math.sqrt

open class OnTouchFingerView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context,attr,defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private val bind = FwcTouchViewBinding.inflate(LayoutInflater.from(context),this,true)


    init {
        bind.ivMoveUp.setOnViewLongClick(TOP)
        bind.ivMoveDown.setOnViewLongClick(BOTTOM)
        bind.ivMoveLeft.setOnViewLongClick(LEFT)
        bind.ivMoveRight.setOnViewLongClick(RIGHT)
        bind.ivTopLeft.setOnViewLongClick(TOP_LEFT)
        bind.ivTopRight.setOnViewLongClick(TOP_RIGHT)
        bind.ivBottomLeft.setOnViewLongClick(BOTTOM_LEFT)
        bind.ivBottomRight.setOnViewLongClick(BOTTOM_RIGHT)
        initTouch()
    }

    /**
     * When false, double taps are still detected but not reported, and the hint text is replaced.
     */
    private var isShowDoubleClick=true
    fun showDoubleClick(isShowDoubleClick:Boolean){
        this.isShowDoubleClick=isShowDoubleClick
        if (!isShowDoubleClick) bind.tvHint.text="单指长按移动 双指捏合缩放"
    }

    private var mListener:OnTouchFingerViewListener? = null
    fun setListener(l: OnTouchFingerViewListener){
        this.mListener=l
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun View.setOnViewLongClick(arrow:Int){
        this.setOnClickListener {
            FWCTools.vibrator()
            mListener?.onClick(arrow,false)
        }
        this.setOnLongClickListener {
            onCommLongClickMove(it,arrow)
            true
        }
    }
    /**
     * Upper bound on the 200 ms polling loop in onCommLongClickMove, about 2000 seconds of
     * holding.
     */
    private val maxLongPressCount=10000
    //触摸
    private val STATUS_IDLE = 0
    private val STATUS_MOVE = 1
    private val STATUS_POINT_MOVE = 4
    /**
     * Stays STATUS_IDLE until the finger travels past dp5, then becomes STATUS_MOVE. A second
     * finger switches it to STATUS_POINT_MOVE, which holds until ACTION_UP or ACTION_CANCEL.
     */
    private var currentStatus = STATUS_IDLE

    var disposable: Disposable? = null
    private var startX: Float = 0.0f
    private var startY: Float = 0.0f
    private val LONG_PRESS = 500L//单击时间间隔
    private var onDoubleClickTime=0L
    /**
     * 最后记录的坐标
     */
    private var downX: Float = 0.0f
    private var downY: Float = 0.0f
    private val dp5= SizeUtils.dp2px(5f)

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouch() {
        // Spacing of the first two pointers at the last update, kept across events so each pinch
        // step can be reported as a ratio.
        var oldDistance = 0f
        bind.flTouchView.setOnTouchListener { v, event ->
            val x = event.x
            val y = event.y
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    oldDistance = calculateDistance(event)
                    startX = x
                    startY = y

                    downX = x
                    downY = y

                    bind.ivFinger.visibility=View.INVISIBLE
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = x - startX
                    val dy = y - startY
                    if (currentStatus == STATUS_IDLE) {
                        // Drag threshold: a step of dx 3 and dy 4 gives a distance of 5 px, which
                        // starts a move only if it exceeds dp5. The event that crosses the
                        // threshold sends no onMove itself.
                        val distance = sqrt(dx*dx + dy*dy)
                        if (distance > dp5){
                            currentStatus = STATUS_MOVE
                        }
                    } else if (currentStatus == STATUS_MOVE) {
                        mListener?.onMove(dx, dy,1)
                    } else if (currentStatus == STATUS_POINT_MOVE) {
                        val scale = calculateDistance(event)
                        // Ratio of the new spacing to the old one, for example 220 / 200 gives 1.1
                        // to enlarge. With fewer than two pointers the distance is 0, and the
                        // check below skips the call.
                        val dScale = scale/oldDistance
                        if (dScale > 0){
                            mListener?.onScale(dScale,1)
                        }
                        oldDistance = scale
                    }
                    startX = x
                    startY = y
                }
                MotionEvent.ACTION_CANCEL -> {
                    if (currentStatus == STATUS_MOVE){
                        mListener?.onMove(x - startX,y - startY,0)
                    } else if (currentStatus == STATUS_POINT_MOVE){
                        mListener?.onScale(1f,0)
                    }
                    currentStatus = STATUS_IDLE

                    bind.ivFinger.visibility=View.VISIBLE
                }
                MotionEvent.ACTION_UP -> {
                    if (currentStatus == STATUS_MOVE){
                        mListener?.onMove(x - startX,y - startY,0)
                    }
                    currentStatus = STATUS_IDLE

                    // Only a lift within the tap tolerance of the down point counts toward a
                    // double tap.
                    if (isPressed(downX,downY,x,y)) checkDoubleClick()

                    bind.ivFinger.visibility=View.VISIBLE
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    currentStatus = STATUS_POINT_MOVE
                    oldDistance = calculateDistance(event)
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    if (currentStatus == STATUS_POINT_MOVE){
                        // The lifting pointer is still counted during ACTION_POINTER_UP, so the
                        // final spacing can be measured and sent with type 0.
                        val scale = calculateDistance(event)
                        val dScale = scale/oldDistance
                        if (dScale > 0){
                            mListener?.onScale(dScale,0)
                        }
                        oldDistance = scale
                    }
                }
            }
            return@setOnTouchListener true
        }
    }

    private fun checkDoubleClick(){
        // A tap more than LONG_PRESS (500 ms) after the recorded time starts a new window. A tap
        // inside it, say 300 ms later, counts as a double tap.
        if (System.currentTimeMillis()-onDoubleClickTime>LONG_PRESS){
            onDoubleClickTime=System.currentTimeMillis()
        }else{
            if (isShowDoubleClick) mListener?.onDoubleClick()
        }
    }

    fun setBgColor(color:Int){
        bind.flRoot.setCardBackgroundColor(color)
    }

    private fun onCommLongClickMove(v:View,arrow:Int):Boolean{
        mListener?.onClick(arrow,true)
        FWCTools.vibrator()
        // Polls every 200 ms until the view is no longer pressed, then sends onClick with isGo
        // false from the IO pool thread.
        ThreadUtils.getIoPool().execute {
            for (x in 0 until maxLongPressCount){
                try {
                    Thread.sleep(200)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (v.isPressed){
                    continue
                }
                mListener?.onClick(arrow,false)
                break
            }
        }

        return true
    }

    private fun isPressed(lastX:Float,lastY:Float,thisX:Float,thisY:Float):Boolean{
        val offsetX= abs(thisX- lastX)
        val offsetY= abs(thisY- lastY)
        // A tap only if both axis offsets are at most LiveModel.dp10. A move of 4 px across and 3
        // px down passes as long as dp10 is at least 4.
        val offsetDistance= LiveModel.dp10.toFloat()
        return !(offsetX > offsetDistance || offsetY > offsetDistance)
    }

    //计算双点之间的距离
    private fun calculateDistance(event: MotionEvent?): Float {
        // Only the first two pointers are measured; with fewer than two the result is 0.
        if (event == null || event.pointerCount < 2) {
            return 0f
        }
        return calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
    }

    //计算双点之间的距离
    private fun calculateDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val x = (x1 - x2).toDouble()
        val y = (y1 - y2).toDouble()
        return sqrt(x * x + y * y).toFloat()
    }
}
