/*
 * Holds a name and ID card value; verification passes only when both are non-empty.
 */
package com.elbetra.assistants.model.bean

import androidx.annotation.Keep

@Keep
data class UserVerifyBean(
    var name: String = "",
    var idCard: String = ""
) {
    fun isVerify(): Boolean {
        return if (name.isEmpty() || idCard.isEmpty()) {
            false
        } else true
    }
}
