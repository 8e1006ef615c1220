/*
 * Base FrameLayout for control pages; showDialog, showToast and updateToggle do nothing until a
 * subclass overrides them.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class FWCPageBaseView(context: Context) : FrameLayout(context) {
    var mTopTab = 0

    open fun showDialog(view: View) { }

    open fun showToast(text: String) { }

    /**
     * 更新显示开关状态
     */
    open fun updateToggle() {

    }
}
