/*
 * Holds a readiness flag set by init and a fixed list of product IDs for member purchases. As
 * written, initProductInfo does nothing, mergeData returns its input unchanged, findProductPrice
 * returns an empty string, and buy returns without calling its callback.
 */
package com.elbetra.assistants.ui.mine.membercenter

import android.app.Activity
import android.content.Context

import com.elbetra.assistants.model.bean.MemberPriceBean

object GooglePayModel {
    private var isInitGoogleServer: Boolean = false
    private var callback: IGooglePayCallback? = null
    /**
     * A compile-time constant, so branches that test it are fixed when the code is compiled.
     */
    const val isGoogle = false
    private val productIdList = arrayListOf(
        "1",
        "4",
        "5",
        "10",
        "11001",
        "20001",
        "20002",
        "20003",
        "20004",
        "20005",
        "20006",
        "29999",
    )
    private var productId = ""

    fun init(context: Context) {
        isInitGoogleServer = true
    }

    fun initProductInfo() {
        // Leaves at once when init has not run.
        if (!isInitGoogleServer) {
            return
        }
    }

    fun mergeData(list: List<MemberPriceBean>): List<MemberPriceBean> {
        return list
    }

    private fun findProductPrice(id: String = ""): String {
        return ""
    }

    fun buy(activity: Activity, id: String = "", callback: IGooglePayCallback) {
    }

}
