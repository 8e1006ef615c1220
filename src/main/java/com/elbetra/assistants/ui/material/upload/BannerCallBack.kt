/*
 * Passes the banner request's list to an ICompleteCallBack on success. On error it runs the base
 * handling and then reports an empty list, so the listener always gets a list and never an error.
 */
package com.elbetra.assistants.ui.material.upload

import com.elbetra.assistants.model.bean.AppPageBean
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.ui.live.ICompleteCallBack
import retrofit2.Call

class BannerCallBack(private val callBack: ICompleteCallBack<ArrayList<AppPageBean>>?) :
    BaseCallBack<ArrayList<AppPageBean>>() {
    override fun onOk(code: Int, msg: String, data: ArrayList<AppPageBean>) {
        callBack?.onLoadOk(data)
    }

    override fun onErr(code: Int, msg: String, call: Call<ConmdBean<ArrayList<AppPageBean>>>) {
        super.onErr(code, msg, call)
        callBack?.onLoadOk(ArrayList())
    }
}
