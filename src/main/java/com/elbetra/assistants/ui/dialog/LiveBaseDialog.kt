package com.elbetra.assistants.ui.dialog

import android.content.Context
import android.view.View

/**
 * Base of the panels that open over the live room and the shooting screens: a BaseDialog that a
 * subclass lays out at the bottom from its onCreate with initBottomDialog(bind.root, false).
 */
open class LiveBaseDialog(context: Context) : BaseDialog(context) {

    /**
     * Sets view as the content at the bottom of the screen. applySky dims the picture behind the
     * panel; false leaves the live picture fully visible.
     */
    override fun initBottomDialog(view: View, applySky: Boolean) {
        super.initBottomDialog(view, applySky)
    }
}
