/*
 * Puts a view given by the caller into a ShootMenuBaseDialog. The view is passed at construction,
 * so it exists by the time onCreate lays it out.
 */
package com.elbetra.assistants.ui.shoot.anchor.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.ui.shoot.shoot2.ShootMenuBaseDialog

class AnchorVideoMenuRightDialog(
    context: Context, val view: View
) : ShootMenuBaseDialog(context) {

    /**
     * The base dialog's own onCreate runs first, then initCustomDialog places the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mirror of AnchorVideoMenuLeftDialog: the supplied view in the top-end corner,
        // dialogMarginHeight from the top.
        initCustomDialog(
            view, Gravity.END or Gravity.TOP, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, dialogMarginHeight
        )
    }
}
