/*
 * Turns a delete response into ICallBack<Any> calls. Success reports a new Any() instead of the
 * response data. An error first runs the base handling, then either counts as success or forwards
 * its code and message.
 */
package com.elbetra.assistants.ui.material.upload

import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.BaseCallBack
import retrofit2.Call

class DeleteMaterialCallBack(private val callback: ICallBack<Any>?) : BaseCallBack<Any>() {
    override fun onOk(code: Int, msg: String, data: Any) {
        callback?.onOk(Any())
    }

    override fun onErr(code: Int, msg: String?, call: Call<ConmdBean<Any>>?) {
        super.onErr(code, msg, call)
        // code 0 still counts as a successful delete
        if (code == 0) {
            callback?.onOk(Any())
        } else {
            callback?.onErr(code, msg)
        }
    }
}
