/*
 * Callbacks for the background dialog: opening layers, picking a BgEntity, and background and ad
 * settings the panels send on slider release or switch click.
 */
package com.elbetra.assistants.ui.live.bg

import com.elbetra.assistants.model.sq.enity.BgEntity
import com.elbetra.assistants.ui.dialog.BaseDialog

interface OnLookBgDialogListener: BaseDialog.IDialogListener {
    fun openLayerDialog()
    fun onItemClick(bg: BgEntity)

    fun onBgVolume(volume: Int)
    fun onBgVague(vague: Int)
    fun onBgLoopTime(time: Int)
    fun onBgLoop(loop: Boolean)

    fun onAdLoopTime(volume: Int)
    fun onAdLoop(loop: Boolean)
    fun onAdToggle(b: Boolean)
}
