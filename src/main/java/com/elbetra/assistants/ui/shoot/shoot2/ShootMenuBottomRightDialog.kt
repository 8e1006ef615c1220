package com.elbetra.assistants.ui.shoot.shoot2

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

class ShootMenuBottomRightDialog(
    context: Context, var view: View
) : ShootMenuBaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Anchored to the bottom-end corner and sized to its content, with no offset.
        initCustomDialog(view, Gravity.END or Gravity.BOTTOM, WRAP_CONTENT, WRAP_CONTENT, 0, 0)
    }
}
