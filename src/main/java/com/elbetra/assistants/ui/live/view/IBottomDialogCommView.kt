/*
 * Contract for a page that a bottom dialog tab hosts and drives.
 */
package com.elbetra.assistants.ui.live.view

import android.view.View

interface IBottomDialogCommView {

    val view: View
    fun refresh()
    fun initData(parentId: String)
    fun onDestroy()

}
