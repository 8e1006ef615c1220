/*
 * Fetches one page of space log entries, 20 per page, and passes the list to an optional callback.
 */
package com.elbetra.assistants.ui.mine.space

import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.bean.LimitPageBean
import com.elbetra.assistants.model.network.ApiWrapper
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.ui.live.ICompleteCallBack
import retrofit2.Call

object SpaceModule {

    fun getLogs(page:Int,type: Int, callBack: ICompleteCallBack<List<SpaceLogBean>>? = null) {
        // Tab types map to the request's state field: 0 and 1 pass through unchanged and 2 becomes
        // 5.
        var state = type;
        if (type == 2) {
            state = 5;
        }
        var map = HashMap<String, String>().apply {
            put("page", page.toString());
            put("pagesize", "20");
            put("state",state.toString());
        };
        ApiWrapper.getInstance().api.getSpaceLog(map)
            .enqueue(object : BaseCallBack<LimitPageBean<SpaceLogBean>>() {

                override fun onErr(
                    code: Int,
                    msg: String?,
                    call: Call<ConmdBean<LimitPageBean<SpaceLogBean>>>
                ) {
                    super.onErr(code, msg, call)
                    // Failures are delivered as an empty list, so callers cannot tell an error
                    // from a page with no entries.
                    callBack?.onLoadOk(ArrayList());
                }

                override fun onOk(code: Int, msg: String, data: LimitPageBean<SpaceLogBean>) {
                    callBack?.onLoadOk(data.list);
                }
            })
    }

}
