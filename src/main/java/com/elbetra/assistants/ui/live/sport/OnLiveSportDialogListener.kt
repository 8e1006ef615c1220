/*
 * Callbacks for sport dialog actions; LiveSportDialog itself calls only onShowAll and passes the
 * listener on to LiveAddSportDialog.
 */
package com.elbetra.assistants.ui.live.sport

import com.elbetra.assistants.model.sq.enity.SportEntity

interface OnLiveSportDialogListener {
    fun onDelete()
    fun onLoop(isLoop: Boolean)
    fun onSelect(item: SportEntity)
    fun onShowAll(item: SportEntity)
    fun onPreview(
        items: MutableList<out SportEntity>,
        isNoComplete: Boolean
    )
}
