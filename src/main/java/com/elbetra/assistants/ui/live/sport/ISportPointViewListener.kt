/*
 * Callback reporting the position of a clicked sport point.
 */
package com.elbetra.assistants.ui.live.sport

interface ISportPointViewListener {
    fun onPointClick(position: Int)
}
