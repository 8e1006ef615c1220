/*
 * Holds one pay tab's id, labels and optional flag, as built by PayModel.getTabItems.
 */
package com.elbetra.assistants.ui.mine.pay

import androidx.annotation.Keep

@Keep
data class PayTabBean(
    var id: Int = 0,
    var name: String = "",
    var desc: String = "",
    var flagIcon: Int = 0,
    var flagText: String = "",
)
