/*
 * A floating teleprompter window shows a prompter entry's text in an auto-scrolling view, with a
 * title bar for dragging and buttons to play or pause, edit, open settings, minimize and close.
 * updateData reapplies every setting from PrompterConfig (size, colours, alpha, speed, text size,
 * countdown) before it swaps in new content. Tapping play runs an optional per-second countdown
 * before scrolling starts. ivPlay.isSelected serves as the shared "playing" flag, and any touch on
 * the text, reaching the bottom or dismissing the window clears it.
 */
package com.elbetra.assistants.ui.floatwindow.root

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.model.sq.enity.PrompterEntity
import com.elbetra.assistants.ui.floatwindow.control.view.FWCTools
import com.elbetra.assistants.ui.home.prompter.PrompterConfig
import com.elbetra.assistants.ui.home.prompter.PrompterEditActivity
import com.elbetra.assistants.ui.view.AutoScrollView
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.RxSchedulers
import com.dramerix.elbetra.assistant.databinding.FloatWindowPrompterViewBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class FWPrompterView(
    context: Context, attrs: AttributeSet? = null
) : FWBaseView(context, attrs) {

    private val dp76 = SizeUtils.dp2px(76f)
    private val dp10 = SizeUtils.dp2px(10f)

    private var bind: FloatWindowPrompterViewBinding
    private var isHorizontal: Boolean = false
    private var mEntity: PrompterEntity? = null
    /**
     * Seconds to count down before scrolling starts, read from config in onChangeCountdown. A
     * value of 0 or less makes play start at once.
     */
    private var countdownTime = 0//倒计时时间

    /**
     * Handle to the running countdown. It is disposed before a new countdown starts and in
     * dismiss, so a pending onPlay cannot fire later.
     */
    private var mCountTimeDisposable: Disposable? = null

    init {
        bind = FloatWindowPrompterViewBinding.inflate(LayoutInflater.from(context), this, true)
        PrompterConfig.init()

        initListener()
        initTouch()
    }

    private fun initListener() {
        bind.ivFloatWindowClose.setOnClickListener {
            dismiss()
            FloatWindowManager.showHome()
            bind.scrollView.setPause(true)
        }

        bind.ivFloatWindowMinimize.setOnClickListener {
            // hide removes the view from the screen but keeps it in the manager's map, so a later
            // create with this tag returns this same instance.
            FloatWindowManager.hide(this).showHome()
            bind.scrollView.setPause(true)
        }

        bind.ivPlay.setOnClickListener {
            onCheckCountdown()
        }

        bind.ivEdit.setOnClickListener {
            dismiss()
            PrompterEditActivity.start(context, mEntity?.id, 1)
        }

        bind.ivSetting.setOnClickListener {
            // Toggles the settings window: unregister removes it from both the screen and the map.
            if (FloatWindowManager.hasFloatWindow(TAG_WINDOW_PROMPTER_SETTING)) {
                FloatWindowManager.unregister(FloatWindowManager.findFloatWindow(TAG_WINDOW_PROMPTER_SETTING))
            } else {
                FloatWindowManager.showPrompterSetting()
            }
        }

        bind.scrollView.setScanScrollChangedListener(object : AutoScrollView.ISmartScrollChangedListener {
            override fun onScrolledToBottom() {
                // Clearing the flag here makes the next play tap take the start path instead of
                // the pause path.
                bind.ivPlay.isSelected = false
            }

            override fun onScrolledToTop() {

            }
        })

    }

    private fun onCheckCountdown() {
        // A selected play icon means scrolling is running, so this tap pauses it.
        if (bind.ivPlay.isSelected) {
            bind.scrollView.setPause(true)
            bind.scrollView.setScrollEnable(false)
            bind.ivPlay.isSelected = false
        } else {
            if (countdownTime > 0) {
                mCountTimeDisposable?.dispose()
                // Emits 0..countdownTime, the first value at once and then one per second. With
                // countdownTime 3 the label shows 3, 2, 1 and 0, then completion calls onPlay.
                // Tapping play again during the countdown disposes the old one and restarts from
                // the top.
                mCountTimeDisposable = Observable.intervalRange(
                    0L,
                    countdownTime + 1L,  //从0 到 countdownTime 次
                    0, //第一次等待多长时间开始发射数字
                    1, //等待多长时间继续发射下一个数字，依次发射，这里实际上是每秒
                    TimeUnit.SECONDS
                ).compose(RxSchedulers.io_main()).doOnComplete {
                    onPlay()
                }.subscribe({ aLong ->
                    bind.tvCountdown.text = (countdownTime - aLong).toString()
                }, {
                })
            } else {
                onPlay()
            }
        }
    }

    private fun onPlay() {
        bind.scrollView.setPause(false)
        bind.scrollView.setScrollEnable(true)
        bind.scrollView.startScroll()
        bind.ivPlay.isSelected = true
        bind.tvCountdown.text = ""
    }

    /**
     * Also hides the settings window if it is registered, and stops any countdown so play cannot
     * start after the window is gone.
     */
    override fun dismiss() {
        super.dismiss()

        FloatWindowManager.hide(TAG_WINDOW_PROMPTER_SETTING)

        mCountTimeDisposable?.dispose()
        bind.tvCountdown.text = ""
        bind.scrollView.setPause(true)
        bind.scrollView.setScrollEnable(false)

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouch() {
        bind.flFloatWindowTitle.setOnTouchListener { v, event ->
            val eventRawX = event.rawX
            // Raw screen Y is shifted by statusHeight before it is used as a window coordinate.
            val eventRawY = event.rawY - statusHeight
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Records where inside the title bar the finger landed, so dragging keeps that
                    // point under the finger.
                    moveStartX = event.x
                    moveStartY = event.y
                    FWCTools.vibrator()
                }

                MotionEvent.ACTION_MOVE -> {
                    // Example: a touch at x 40 in the title with the finger at rawX 300 gives a
                    // window x of 260.
                    params.x = (eventRawX - moveStartX).toInt()
                    params.y = (eventRawY - moveStartY).toInt()

                    FloatWindowManager.updatePosition(this)
                }
            }
            // Consumes the whole gesture so the title bar acts only as a drag handle.
            true
        }

        bind.tvContent.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    bind.scrollView.setPause(true)
                    bind.scrollView.setScrollEnable(false)
                    bind.ivPlay.isSelected = false
                }
            }
            // Returns false so the text view still gets the touch after scrolling is paused.
            false
        }

    }

    override fun updateData(obj: Any?) {
        // Orientation goes first because it resizes the window through onChangeWh. All settings
        // are applied even when obj is null, and content changes only for a PrompterEntity.
        onChangeOrientation()

        onChangeTextColor()
        onChangeLineColor()
        onChangeBgAlpha()

        onChangeSpeed()
        onChangeTextSize()
        onChangeCountdown()

        if (obj == null) {
            return
        }
        if (obj is PrompterEntity) {
            mEntity = obj as PrompterEntity
            bind.tvContent.text = obj.content
        }
    }

    fun onChangeTextSize() {
        bind.tvContent.textSize = PrompterConfig.getConfig().getTextSize()
    }

    fun onChangeSpeed() {
        // The speed is inverted into the rate: a speed of 70 gives a rate of 30.
        bind.scrollView.setScrollRate(100 - PrompterConfig.getConfig().speed)
    }

    fun onChangeWh() {

        // This local params shadows the window's params field, which is reached below through
        // this.params.
        val params = bind.flRoot.layoutParams

        // Width is always the full screen. Height follows the ratio: with a width of 1080, 4:3
        // gives 810, square gives 1080 and 16:9 gives 607 after integer division.
        params.width = MyApp.sScreenWidth
        when (PrompterConfig.getConfig().ratio) {
            PrompterConfig.RATIO_1 -> {
                params.height = params.width * 3 / 4
            }
            PrompterConfig.RATIO_2 -> {
                params.height = params.width
            }
            else -> {//16:9
                params.height = params.width * 9 / 16
            }
        }

        this.params.width = params.width
        this.params.height = params.height
        // updateViewLayout needs the view to already be added to the WindowManager, so
        // showPrompter calls show before updateData.
        FloatWindowManager.updatePosition(this)

        bind.flRoot.layoutParams = params

        val params1 = bind.flRootVertical.layoutParams
        params1.width = params.width
        params1.height = params.height

        bind.flRootVertical.layoutParams = params1
    }

    fun onChangeTextColor() {
        bind.tvContent.setTextColor(PrompterConfig.getConfig().getTextColor())
    }

    fun onChangeLineColor() {
        bind.tvLine.setLineColor(PrompterConfig.getConfig().getLineColor())
    }

    fun onChangeBgAlpha() {
        // Builds an #AARRGGBB string for black with the configured alpha. Color.parseColor throws
        // unless alphaToStr yields exactly two hex digits.
        val convertStringToAlpha = "#" + ColorUtils.alphaToStr(PrompterConfig.getConfig().windowAlpha) + "000000"

        bind.flRootVertical.delegate.backgroundColor = Color.parseColor(convertStringToAlpha)

    }

    fun onChangeOrientation() {
        isHorizontal = PrompterConfig.getConfig().orientation == PrompterConfig.HORIZONTAL
        onChangeWh()
        // The horizontal layout hides the title bar, which is the drag handle, and rotates the
        // content a quarter turn.
        if (isHorizontal) {
            bind.flFloatWindowTitle.visibility = View.GONE
            bind.flFloatWindowBottom.visibility = View.GONE

            bind.flCenterLayout.rotation = 90f
        } else {
            bind.flFloatWindowTitle.visibility = View.VISIBLE
            bind.flFloatWindowBottom.visibility = View.VISIBLE

            bind.flCenterLayout.rotation = 0f
        }
    }

    fun onChangeCountdown() {
        // Within this view only updateData calls this, so the countdown length is fixed when data
        // is applied.
        countdownTime = PrompterConfig.getConfig().getCountdown()
    }

}
