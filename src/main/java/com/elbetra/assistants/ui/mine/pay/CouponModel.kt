/*
 * Fetches coupon lists from the network API asynchronously and passes each result to an optional
 * ICompleteCallBack. Both requests unwrap the paged LimitPageBean response to its list. On failure
 * they run the base error handling and then report an empty list through onLoadOk, so a failed
 * request reaches the caller as an empty page. The paged overload builds the query map from a page
 * number and a fixed page size.
 */
package com.elbetra.assistants.ui.mine.pay

import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.bean.LimitPageBean
import com.elbetra.assistants.model.network.ApiWrapper
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.ui.live.ICompleteCallBack

import retrofit2.Call

object CouponModel {

    fun getCouponList(
        map: HashMap<String, String>,
        callBack: ICompleteCallBack<List<CouponBean>>? = null
    ) {
        // enqueue returns immediately, and the result arrives later through BaseCallBack's onOk or
        // onErr.
        ApiWrapper.getInstance().api.getCouponList(map)
            .enqueue(object : BaseCallBack<LimitPageBean<CouponBean>>() {
                override fun onOk(code: Int, msg: String, data: LimitPageBean<CouponBean>) {
                    callBack?.onLoadOk(data.list)
                }

                override fun onErr(
                    code: Int,
                    msg: String?,
                    call: Call<ConmdBean<LimitPageBean<CouponBean>>>?
                ) {
                    // The base handler runs first, and then the caller still receives an empty
                    // list, so its loading state can finish.
                    super.onErr(code, msg, call)
                    callBack?.onLoadOk(mutableListOf())
                }
            })
    }

    /**
     * For example, page 3 builds {"page": "3", "page_size": "20"}. Without arguments it requests
     * page 1 with no callback.
     */
    fun getCouponList(page: Int = 1, callBack: ICompleteCallBack<List<CouponBean>>? = null) {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["page_size"] = "20"
        getCouponList(map, callBack)
    }

    fun getMyCouponList(
        map: HashMap<String, String>,
        callBack: ICompleteCallBack<List<CouponBean>>? = null
    ) {
        // Same flow as getCouponList against the getMyCouponList endpoint. The caller supplies the
        // whole query map.
        ApiWrapper.getInstance().api.getMyCouponList(map)
            .enqueue(object : BaseCallBack<LimitPageBean<CouponBean>>() {
                override fun onOk(code: Int, msg: String, data: LimitPageBean<CouponBean>) {
                    callBack?.onLoadOk(data.list)
                }

                override fun onErr(
                    code: Int,
                    msg: String?,
                    call: Call<ConmdBean<LimitPageBean<CouponBean>>>?
                ) {
                    super.onErr(code, msg, call)
                    callBack?.onLoadOk(mutableListOf())
                }
            })
    }

}
