/*
 * Shows a BottomShootView3 as a dialog on the bottom edge, sized to its content, with zero x and y
 * offsets, through ShootMenuBaseDialog.initCustomDialog.
 */
package com.elbetra.assistants.ui.shoot.anchor.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.elbetra.assistants.ui.shoot.anchor.BottomShootView3
import com.elbetra.assistants.ui.shoot.shoot2.ShootMenuBaseDialog

class AnchorVideoMenuBottomDialog(
    context: Context, var view: BottomShootView3
) : ShootMenuBaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCustomDialog(view, Gravity.BOTTOM, WRAP_CONTENT, WRAP_CONTENT, 0, 0)
    }
}
