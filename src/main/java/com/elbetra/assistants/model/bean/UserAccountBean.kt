/*
 * Holds a user's account totals and exposes read-only text and number forms of them for display.
 * Every field defaults to zero or empty except feeRate, which starts at 1.
 */
package com.elbetra.assistants.model.bean

import androidx.annotation.Keep

/**
 *  账户总额的bean类
 */
@Keep
data class UserAccountBean(
    var accountName: String = "",//帐户名称
    var accountNo: String = "",//帐号
    var coin: Int = 0,//游戏币数量
    var allMoney: Double = 0.0,//帐户总金额
    var lockMany: Double = 0.0,//锁定金额
    var withdrawBalance: Double = 0.0,//可提现金额
    var withdrawSum: Double = 0.0,//已经提现的总金额
    var feeRate: Int = 1,//手续费 百分比
    var oneFit: Double = 0.0,//一级推广佣金
    var twoFit: Double = 0.0,//二级推广佣金
    var myResIncome: Double = 0.0,//本人手续费总收益
    var materialNew: Double = 0.0,//新增收益
    var materialLock: Double = 0.0,//锁定余额
    var materialBalance: Double = 0.0,//可提现余额
    var materialSettlement: Double = 0.0,//结算金额
    var myBackIncome: Double = 0.0,//本人返利总收益
    var promotionNew: Double = 0.0,//新增返利佣金
    var promotionLock: Double = 0.0,//冻结余额
    var promotionBalance: Double = 0.0,//可提现余额
    var promotionSettlement: Double = 0.0,//结算金额
) {

    val accountStr: String
    get() {
        // Uses Double.toString, so 12.5 prints as 12.5 and 10 as 10.0.
        return withdrawBalance.toString()
    }

    val coinStr :String
    get() = coin.toString()

    val promotionNewAddAccount: String
        get() {
            // Zero and negative promotion earnings both show as 0.0; only positive values get a
            // plus sign.
            if (promotionNew > 0) {
                return "+$promotionNew"
            } else {
                return "0.0"
            }
        }

    val materialNewAddAccount: String
        get() {
            if (materialNew > 0)
                return "+$materialNew"
            else
                return "0.0"
        }

    val allWithdraw: Double
    get() {
        return withdrawBalance
    }

    val feeRateFloat:Double
    get() {
        // Turns the whole-number percentage into a fraction, e.g. the default 1 becomes 0.01;
        // dividing by 100.0 keeps it from truncating to zero.
        return feeRate/100.0
    }


    val feeRateStr : String
    get() {
        return "$feeRate%"
    }



}
