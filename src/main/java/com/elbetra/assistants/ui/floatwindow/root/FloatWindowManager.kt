/*
 * A singleton owns the system WindowManager and a tag-keyed map of overlay windows. create builds
 * a window for a tag, or returns the one already registered, and gives it default overlay params.
 * register stores a window in the map and adds its view. show and hide only add or remove the
 * view, and unregister also drops the map entry. The showXxx helpers hide conflicting windows,
 * then position, size and show the target.
 */
package com.elbetra.assistants.ui.floatwindow.root

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.model.sq.enity.PrompterEntity
import com.elbetra.assistants.third.umeng.UMengModel
import com.elbetra.assistants.ui.floatwindow.control.view.FWCTools
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ScreenUtils

object FloatWindowManager {

    /**
     * Holds one window per tag. Registering an existing tag replaces the entry without removing
     * the earlier view.
     */
    private val mList = hashMapOf<String, IFloatWindow>()
    private val windowManager: WindowManager = MyApp.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager

    val dp320 = SizeUtils.dp2px(320f)
    val dp546 = SizeUtils.dp2px(546f)
    val dp10 = SizeUtils.dp2px(10f)

    private fun createParam(): WindowManager.LayoutParams {
        val mParam = WindowManager.LayoutParams()
        // Overlay windows need the overlay permission. FLAG_NOT_TOUCH_MODAL passes touches outside
        // the window to what lies behind it.
        mParam.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        mParam.format = PixelFormat.TRANSLUCENT
        mParam.packageName = MyApp.getContext().packageName
        /**设置宽高*/
        mParam.width = WindowManager.LayoutParams.WRAP_CONTENT
        mParam.height = WindowManager.LayoutParams.WRAP_CONTENT
        /**设置flags参数*/
        mParam.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL

        // With START|TOP gravity, x and y are offsets from the screen's top-left corner.
        mParam.gravity = Gravity.START or Gravity.TOP
        return mParam
    }

    fun register(floatWindow: IFloatWindow): FloatWindowManager {
        // The entry is stored before show, so the window stays registered even if addView fails.
        mList[floatWindow.getFloatWindowTag()] = floatWindow
        LogUtils.i("FloatWindowManager register $floatWindow")

        show(floatWindow)

        return this
    }

    fun unregister(floatWindow: IFloatWindow?): FloatWindowManager {
        if (floatWindow != null) {
            hide(floatWindow)
            mList.remove(floatWindow.getFloatWindowTag())
            LogUtils.i("FloatWindowManager unregister $floatWindow")
        }
        return this
    }

    fun unregister(tag: String): FloatWindowManager {
        unregister(findFloatWindow(tag))
        return this
    }

    fun show(floatWindow: IFloatWindow?): FloatWindowManager {
        if (floatWindow != null) {
            try {
                // addView throws if the view is already attached or the overlay permission is
                // missing. The error is logged here, and the vibration runs only when the add
                // succeeds.
                windowManager.addView(floatWindow.getView(), floatWindow.getParams())
                FWCTools.vibrator()
                LogUtils.i("FloatWindowManager show $floatWindow")
            } catch (e: Exception) {
                LogUtils.e("FloatWindowManager show err " + e.message)
            }
        }
        return this
    }

    fun hide(floatWindow: IFloatWindow): FloatWindowManager {
        try {
            floatWindow.hide()
            // The window's own hide callback runs first. removeView on a view that isn't attached
            // throws, and that error is only logged.
            windowManager.removeView(floatWindow.getView())
            LogUtils.i("FloatWindowManager hide $floatWindow")
        } catch (e: Exception) {
            LogUtils.e("FloatWindowManager hide err " + e.message)
        }
        return this
    }

    fun hide(tag: String): FloatWindowManager {
        // Unregistered tags are ignored.
        mList[tag]?.let {
            hide(it)
        }
        return this
    }

    fun updatePosition(floatWindow: IFloatWindow) {
        // Not guarded: this throws if the view is not attached.
        windowManager.updateViewLayout(floatWindow.getView(), floatWindow.getParams())
    }

    fun create(tag: String): IFloatWindow {
        // Only registered windows are found here. An instance from create is not put in the map,
        // so an unregistered tag gets a fresh instance on each call.
        findFloatWindow(tag)?.apply {
            return this
        }

        val floatWindow = when (tag) {
            TAG_WINDOW_PROMPTER -> {
                FWPrompterView(MyApp.getContext())
            }
            TAG_WINDOW_CONTROL1 -> {
                FWControlMainView(MyApp.getContext())
            }
            TAG_WINDOW_PROMPTER_SETTING -> {
                FWPrompterSettingView(MyApp.getContext())
            }
            else -> {
                // Any other tag, including TAG_WINDOW_HOME, gets the home view.
                FWHomeView(MyApp.getContext())
            }
        }
        
        floatWindow.also { it ->
            val x = (MyApp.sScreenWidth - dp320) / 2
            it.setParams(createParam()).setTag(tag).setPosition(x, dp10).setGravity(Gravity.START or Gravity.TOP).setFlagModel(FLAG_FLOAT_WINDOW1)
        }
        return floatWindow
    }

    fun hasFloatWindow(tag: String): Boolean {
        return mList[tag] != null
    }

    fun findFloatWindow(tag: String): IFloatWindow? {
        return mList[tag]
    }

    fun show(tag: String) {
        hide(TAG_WINDOW_PROMPTER)
        hide(TAG_WINDOW_HOME)
        create(tag).show()
    }

    fun showControl() {
        hide(TAG_WINDOW_PROMPTER)
        hide(TAG_WINDOW_HOME)

        // These locals shadow the object's fields and are computed through ScreenUtils instead.
        val dp320 = ScreenUtils.dip2px(MyApp.getContext(), 320f)
        val dp546 = ScreenUtils.dip2px(MyApp.getContext(), 546f)
        val dp30 = ScreenUtils.dip2px(MyApp.getContext(), 30f)

        val x = (MyApp.sScreenWidth - dp320) / 2
        var floatWindow = findFloatWindow(TAG_WINDOW_CONTROL1)
        if (floatWindow == null) {
            floatWindow = create(TAG_WINDOW_CONTROL1)
        }
        floatWindow.setPosition(x, dp30).setWH(dp320, dp546).setGravity(Gravity.START or Gravity.TOP).setFlagModel(FLAG_FLOAT_WINDOW1).show()
        UMengModel.onEvent("open_control", "启动遥控器")
    }

    fun showPrompter(entity: PrompterEntity? = null) {
        hide(TAG_WINDOW_CONTROL1)
        create(TAG_WINDOW_PROMPTER).also {
            // The window is shown before updateData because updateData resizes it through
            // updatePosition, which needs the view attached.
            it.setPosition(0, 0)
            it.setWH(MyApp.sScreenWidth, SizeUtils.dp2px(180f))
            it.setGravity(Gravity.START or Gravity.TOP)
            it.show()
            it.updateData(entity)
        }
        UMengModel.onEvent("open_ticiqi", "启动提词器")

    }

    fun showHome() {
        LogUtils.e("showHome")
        hide(TAG_WINDOW_PROMPTER_SETTING)
        create(TAG_WINDOW_HOME).also {
            // Starts at x equal to the screen width, at the right edge, halfway down.
            it.setPosition(MyApp.sScreenWidth, MyApp.sScreenHeight / 2)
            it.setGravity(Gravity.START or Gravity.TOP)
            it.setFlagModel(FLAG_FLOAT_WINDOW2)
            it.show()
        }
    }

    fun showPrompterSetting() {
        create(TAG_WINDOW_PROMPTER_SETTING).also {
            it.setPosition(0, 0)
            it.setWH(MyApp.sScreenWidth, ScreenUtils.dip2px(MyApp.getContext(), 400f))
            // BOTTOM replaces START|TOP, so the y offset counts from the bottom edge.
            it.setGravity(Gravity.BOTTOM)
            it.setFlagModel(FLAG_FLOAT_WINDOW2)
            it.show()
        }
    }

}
