package com.elbetra.assistants.ui.shoot.shoot2

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.elbetra.assistants.ui.live.model.LiveModel

class ShootMenuRightDialog(
    context: Context, var view: View
) : ShootMenuBaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mirror of the left menu: pinned to the top-end corner, LiveModel.dp50 plus
        // dialogMarginHeight from the top.
        initCustomDialog(
            view, Gravity.END or Gravity.TOP, WRAP_CONTENT, WRAP_CONTENT, 0,
            LiveModel.dp50 + dialogMarginHeight
        )
    }
}
