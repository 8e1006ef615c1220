/*
 * Holds one withdrawal record and maps its numeric state to display text, an icon and an error
 * flag, with amount formatting handed to AmountUtils.F2Y.
 */
package com.elbetra.assistants.model.bean

import androidx.annotation.Keep
import com.elbetra.assistants.utils.AmountUtils
import com.dramerix.elbetra.assistant.R

@Keep
data class WithdrawLogBean(
    var time:String = "",
    var withdrawAmount:Double = 0.0,
    var result:String = "",
    var state:Int = 0
) {
    fun getWithdrawAmountStr(): String {
        return AmountUtils.F2Y(withdrawAmount)
    }

    fun getStateStr():String {
        // State 3 reads as success and 4 as failure; every other value, including the default 0,
        // reads as in progress.
        when(state) {
            3 -> {
                return "提现成功"
            }
            4 -> {
                return "提现失败"
            }
            else -> {
                return "提现中"
            }
        }
    }

    fun getStateImage():Int {
        when(state) {
            3 -> {
                return R.mipmap.withdraw_state_3
            }
            4 -> {
                return R.mipmap.withdraw_state_4
            }
            else -> {
                return R.mipmap.withdraw_state_1
            }
        }
    }

    fun isErr():Boolean {
        return state == 4
    }
}
