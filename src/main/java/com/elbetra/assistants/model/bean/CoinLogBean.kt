/*
 * Holds one coin log entry with display-ready amount and id text.
 */
package com.elbetra.assistants.model.bean

import androidx.annotation.Keep

@Keep
data class CoinLogBean(
    var id: String = "",
    var createTime: String = "",
    var coinTypeName: String = "",
    var money: Int = 0,
){
    val moneyStr: String
    get() {
        // Only positive amounts get a plus sign, e.g. 5 gives +5.
        return if (money > 0){
            "+$money"
        }else{
            money.toString()
        }
    }

    val ID:String
    get()  = "ID：$id"
}
