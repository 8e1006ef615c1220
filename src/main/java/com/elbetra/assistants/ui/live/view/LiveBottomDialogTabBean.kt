/*
 * Tab descriptor that counts as empty only when its id is blank, whatever name and res hold.
 */
package com.elbetra.assistants.ui.live.view

import android.text.TextUtils
import androidx.annotation.Keep

@Keep
data class LiveBottomDialogTabBean(
    var id: String = "",
    var name: String = "",
    var res: Int = 0
) {
    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(id)
    }
}
