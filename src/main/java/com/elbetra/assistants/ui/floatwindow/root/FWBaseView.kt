/*
 * Base for floating windows: a FrameLayout that keeps its own WindowManager.LayoutParams and
 * string tag, and implements IFloatWindow with chainable setters that write into those params.
 * show and dismiss flip the shown flag and register or unregister the view with
 * FloatWindowManager, while hide only clears the flag. Subclasses use the shared touch fields and
 * isClickPressed to tell a tap from a drag.
 */
package com.elbetra.assistants.ui.floatwindow.root

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.elbetra.assistants.utils.ScreenUtils

open class FWBaseView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IFloatWindow {

    /**
     * 浮窗布局参数
     */
    private var windowLayoutParams = WindowManager.LayoutParams()

    /**
     * 浮窗标记
     */
    private var mWindowTag = ""

    /**
     * 状态栏 高度
     */
    val statusHeight = ScreenUtils.getStatusBarHeight().toFloat()

    /**
     * 手指落下点 位置
     */
    var touchStartX = 0f
    var touchStartY = 0f
    /**
     * In FWHomeView the move fields hold the touch point inside the view and the touch fields hold
     * the screen point; subtracting one from the other gives the window's position while dragging.
     */
    var moveStartX = 0f
    var moveStartY = 0f
    private var isShowFloatWindow: Boolean = false

    override fun getView(): View {
        return this
    }

    override fun getFloatWindowTag(): String {
        return mWindowTag
    }

    override fun setTag(tag: String): IFloatWindow {
        mWindowTag = tag
        return this
    }

    override fun getParams(): WindowManager.LayoutParams {
        return windowLayoutParams
    }

    override fun setParams(params: WindowManager.LayoutParams): IFloatWindow {
        windowLayoutParams = params
        return this
    }

    /**
     * updateData and showToast do nothing at this level.
     */
    override fun updateData(obj: Any?) {
    }

    override fun show() {
        isShowFloatWindow = true
        FloatWindowManager.register(this)
    }

    override fun isShow(): Boolean {
        return isShowFloatWindow
    }

    override fun dismiss() {
        isShowFloatWindow = false
        FloatWindowManager.unregister(this)
    }

    override fun showToast(text: String?) {
    }

    open fun isClickPressed(lastX: Float, lastY: Float, thisX: Float, thisY: Float): Boolean {
        // It counts as a tap when both axes moved by 10 px or less: (100,100) to (108,95) is a
        // tap, while (100,100) to (112,100) is a drag.
        if (Math.abs(thisX - lastX) <= 10 && Math.abs(thisY - lastY) <= 10) {
            return true
        }
        return false
    }



    /**
     * These setters only change the params object; FWHomeView calls
     * FloatWindowManager.updatePosition after such changes to move a window that is already shown.
     */
    override fun setPosition(x: Int, y: Int): IFloatWindow {
        getParams().x = x
        getParams().y = y
        return this
    }

    override fun setFlagModel(flags: Int): IFloatWindow {
        getParams().flags = flags
        return this
    }

    override fun setWH(width: Int, height: Int): IFloatWindow {
        getParams().width = width
        getParams().height = height
        return this
    }

    /**
     * Unlike dismiss, hide leaves the view registered with FloatWindowManager.
     */
    override fun hide() {
        isShowFloatWindow = false
    }

    override fun setGravity(gravity: Int): IFloatWindow {
        getParams().gravity = gravity
        return this
    }

    override fun toString(): String {
        return "FloatWindow -> ${getFloatWindowTag()}"
    }
}
