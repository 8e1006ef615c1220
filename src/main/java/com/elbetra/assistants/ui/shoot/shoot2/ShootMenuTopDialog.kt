package com.elbetra.assistants.ui.shoot.shoot2

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

class ShootMenuTopDialog(
    context: Context, var view: View
) : ShootMenuBaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-width title bar along the top edge, below the status bar margin.
        initCustomDialog(view, Gravity.TOP, MATCH_PARENT, WRAP_CONTENT, 0, dialogMarginHeight)
    }
}
