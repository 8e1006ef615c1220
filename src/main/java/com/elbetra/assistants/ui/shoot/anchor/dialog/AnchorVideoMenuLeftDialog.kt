/*
 * Shows the view passed in as a menu dialog pinned to the top-start corner, LiveModel.dp60 wide
 * and wrapping its content, with 0 and the inherited dialogMarginHeight as the last setup
 * arguments.
 */
package com.elbetra.assistants.ui.shoot.anchor.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.shoot.shoot2.ShootMenuBaseDialog

class AnchorVideoMenuLeftDialog(
    context: Context, val view: View
) : ShootMenuBaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCustomDialog(
            view, Gravity.START or Gravity.TOP, LiveModel.dp60, ViewGroup.LayoutParams.WRAP_CONTENT, 0, dialogMarginHeight
        )
    }


}
