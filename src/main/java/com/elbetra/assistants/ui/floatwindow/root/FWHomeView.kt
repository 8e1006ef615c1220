/*
 * Floating home button that can be dragged around the screen and tapped to open a menu leading
 * back to the control window, the prompter window or the main activity. At construction and on
 * each show, checkView shows only the menu entries whose windows FloatWindowManager reports, and
 * dismisses this window when neither exists. The icon's touch listener moves the window while
 * dragging and treats a small movement as a tap that opens the menu. On release it starts
 * onExpansionSmallTouchUp, which moves the window 10 px every 5 ms toward the nearer side until it
 * leaves the screen range or a new press stops it. llMenuHeight, measured after layout, offsets
 * the dragged y so the icon stays under the finger while the menu is open.
 */
package com.elbetra.assistants.ui.floatwindow.root

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.ui.floatwindow.control.view.FWCTools
import com.elbetra.assistants.ui.home.MainActivity
import com.dramerix.elbetra.assistant.databinding.FloatWindowHomeViewBinding

class FWHomeView(
    context: Context,
    attrs: AttributeSet? = null
) : FWBaseView(context, attrs) {

    private var bind: FloatWindowHomeViewBinding = FloatWindowHomeViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the menu's measured height while it is visible, and 0 otherwise.
     */
    private var llMenuHeight = 0

    /**
     * True while a finger is down on the icon; the slide loop stops at its next step once this is
     * set.
     */
    private var isExpansionSmallDown = false

    init {
        bind.llMenu.visibility = View.GONE
        bind.ivClose.setOnClickListener {
            bind.llMenu.visibility = View.GONE
            checkMenuPosition()
        }
        bind.tvOpenControl.setOnClickListener {
            dismiss()
            FloatWindowManager.showControl()
        }
        bind.tvOpenPrompter.setOnClickListener {
            dismiss()
            FloatWindowManager.showPrompter()
        }
        bind.tvToMain.setOnClickListener {
            MainActivity.start()
        }
        initHomeTouch()
        checkView()
    }

    private fun checkView() {
        // Each menu entry is shown only while a window with its tag is registered.
        val isOpenControl =  FloatWindowManager.hasFloatWindow("tag_window_control1")
        val isOpenPrompter = FloatWindowManager.hasFloatWindow("tag_window_prompter")

        bind.tvOpenControl.visibility = if(isOpenControl) View.VISIBLE else View.GONE
        bind.tvOpenPrompter.visibility = if(isOpenPrompter) View.VISIBLE else View.GONE
        checkMenuPosition()
        if(!isOpenControl && !isOpenPrompter){
            dismiss()
        }
    }

    private fun checkMenuPosition() {
        // Posting waits for the next layout pass, so measuredHeight reflects the visibility that
        // was just set rather than the old one.
        this.post {
            llMenuHeight = if(bind.llMenu.visibility == View.VISIBLE) bind.llMenu.measuredHeight else 0
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initHomeTouch() {
        bind.ivHome.setOnTouchListener { v, event ->
            val currentX = event.rawX
            // y is taken relative to the area below the status bar.
            val currentY = event.rawY - statusHeight
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    moveStartX = event.x
                    moveStartY = event.y
                    touchStartX = currentX
                    touchStartY = currentY
                    isExpansionSmallDown = true
                    FWCTools.vibrator()
                }
                MotionEvent.ACTION_MOVE -> {
                    // For example, a finger at raw x 500 that pressed 20 px into the icon puts the
                    // window at x 480.
                    getParams().x = (currentX - moveStartX).toInt()
                    getParams().y = (currentY - moveStartY - llMenuHeight).toInt()
                    FloatWindowManager.updatePosition(this)
                }
                MotionEvent.ACTION_UP -> {
                    // A tap opens the menu and returns before the edge slide starts.
                    if (isClickPressed(touchStartX, touchStartY, currentX, currentY)) {
                        bind.llMenu.visibility = View.VISIBLE
                        checkMenuPosition()
                        return@setOnTouchListener true
                    }
                    isExpansionSmallDown = false
                    onExpansionSmallTouchUp((currentX - moveStartX).toInt())

                }
            }
            true
        }
    }

    private fun onExpansionSmallTouchUp(currentX: Int) {
        var targetX = currentX
        // With a 1080 px screen, a release at 300 moves to 290, 280 and so on until x ≤ 0, while a
        // release at 700 moves to 710, 720 and so on until x ≥ 1080.
        if(targetX < MyApp.sScreenWidth / 2){
            targetX -= 10
        }else{
            targetX += 10
        }
        getParams().x = targetX
        FloatWindowManager.updatePosition(this)
        if(isExpansionSmallDown){
            return
        }
        if(targetX <= 0){
            return
        }
        if(targetX >= MyApp.sScreenWidth){
            return
        }
        // Each step is re-posted 5 ms later instead of looping, which keeps the UI thread free so
        // that a new press can set isExpansionSmallDown and stop the slide.
        this.postDelayed({ onExpansionSmallTouchUp(targetX) }, 5)
    }

    override fun show() {
        // Entry visibility is re-checked on every show, so the window dismisses itself again if
        // neither target window exists.
        super.show()
        checkView()
    }
}
