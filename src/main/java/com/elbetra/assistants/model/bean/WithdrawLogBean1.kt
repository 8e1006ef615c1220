/*
 * Holds one settlement record and derives its display fields from the stored values: an order
 * label, state color and text, a signed amount and an item name. That item name combines a
 * category taken from the sort tag with the record's name. Every getter recomputes its value on
 * each read.
 */
package com.elbetra.assistants.model.bean

import android.text.TextUtils
import androidx.annotation.Keep
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.utils.AmountUtils
import com.elbetra.assistants.utils.ColorUtils
import com.faceunity.R

@Keep
data class WithdrawLogBean1(
    var id:String = "",
    var money:Double = 0.0,
    var time:String = "",
    var state:Int = 1,
    var sortTag:String = "",
    var name:String = ""
) {
    val idStr:String get() {
        return "订单号${id}"
    }
    val stateColor:Int get() {
        var color = ColorUtils.getColor(R.color.color_f7a349)
        // Only states 1 and 5 change the defaults, so any other state shows as pending.
        when(state) {
            1 -> color = ColorUtils.themeColor
            5 -> color = ColorUtils.getColor(R.color.color_fc3960)
        }
        return color
    }
    val stateText:String get() {
        var text = "待结算"
        when(state) {
            1 -> text = "已结算"
            5 -> text = "已退款"
        }
        return text
    }
    val moneyStr:CharSequence get() {
        val moneyStr = AmountUtils.F2Y(money)
        // Refunded records (state 5) show the bare amount; others get a leading plus, so an F2Y
        // result of "1.00" becomes "+1.00".
        if(state == 5) {
            return moneyStr
        }
        return "+$moneyStr"
    }
    val itemName:CharSequence get() {
        var type = ""
        // Checks run in order and the first match wins; an unmatched tag leaves the prefix empty.
        when {
            MaterialModel.isModuleTag(sortTag) -> type = "模板"
            MaterialModel.isBgTag(sortTag) -> type = "背景"
            MaterialModel.isGJTag(sortTag) -> type = "挂件"
            MaterialModel.isGjVideoTag(sortTag) -> type = "挂件"
            MaterialModel.isClock(sortTag) -> type = "时钟"
            MaterialModel.isZjPre(sortTag) -> type = "分镜"
            MaterialModel.isSVGA(sortTag) -> type = "特效"
        }
        // With an empty name only the generic material word follows the prefix.
        type += if(TextUtils.isEmpty(name)) {
            "素材"
        }else if (TextUtils.isEmpty(sortTag) || "videoClass" == sortTag){
            name
        }else {
            "素材 - $name"
        }
        return type
    }
}
