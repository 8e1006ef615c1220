/*
 * A singleton that wraps the follow-related API calls. Each function enqueues a Retrofit call
 * through ApiWrapper and translates BaseCallBack's onOk/onErr into the caller's callback.
 * Callbacks are optional and invoked with safe calls, so a null callback makes the request
 * fire-and-forget. follow() toggles according to the current state and reports the new state,
 * while followUser and cancelFollowUser pass server data through, and cancelFollowUser first asks
 * the user to confirm in a dialog.
 */
package com.elbetra.assistants.ui.mine.link

import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.bean.FriendApplyBean
import com.elbetra.assistants.model.bean.LimitPageBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.ApiWrapper
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.ui.live.ICompleteCallBack
import com.elbetra.assistants.ui.live.dialog.CommDialog
import retrofit2.Call

object MeFollowModel {

    /**
     * 获取我的关注
     */
    fun getMyFollow(page: Int = 1,callback: ICompleteCallBack<List<FriendApplyBean>>? = null) {
        // The page is sent as a string next to a fixed page size of 20, so page 2 asks for items
        // 21 to 40.
        val param = hashMapOf("page" to "$page", "pageSize" to "20")
        ApiWrapper.getInstance().api.getMyFollow(param).enqueue(object : BaseCallBack<LimitPageBean<FriendApplyBean>>() {
            override fun onOk(code: Int, msg: String, data: LimitPageBean<FriendApplyBean>) {
                // Only the page's list is passed on; any other paging fields in LimitPageBean are
                // dropped.
                callback?.onLoadOk(data.list)
            }

            override fun onErr(
                code: Int,
                msg: String?,
                call: Call<ConmdBean<LimitPageBean<FriendApplyBean>>>
            ) {
                super.onErr(code, msg, call)
                // A failure is reported as an empty list through onLoadOk, after super.onErr has
                // done its shared handling, so the caller cannot tell an error from an empty page.
                callback?.onLoadOk(mutableListOf())
            }
        })
    }

    // follow 1为已关注 取消关注
    fun follow(userId: String,follow: Int = 0,callback: ICallBack<Int>? = null) {
        // follow is the current state: 1 means already followed, so this branch unfollows, and any
        // other value, including the default 0, follows.
        if (follow == 1) {
            ApiWrapper.getInstance().api.cancelFollowUser(userId)
                .enqueue(object : BaseCallBack<Any>() {
                    override fun onOk(code: Int, msg: String, data: Any) {
                        // Reports the resulting state, 0 here and 1 in the follow branch, so the
                        // caller can store the value directly as the new follow flag.
                        callback?.onOk(0)
                    }

                    override fun onErr(code: Int, msg: String?, call: Call<ConmdBean<Any>>) {
                        super.onErr(code, msg, call)
                        // The error code and the possibly null msg are passed through unchanged.
                        callback?.onErr(code,msg)
                    }

                })
        } else {
            ApiWrapper.getInstance().api.followUser(userId).enqueue(object : BaseCallBack<Any>() {
                override fun onOk(code: Int, msg: String, data: Any) {
                    callback?.onOk(1)
                }

                override fun onErr(code: Int, msg: String?, call: Call<ConmdBean<Any>>) {
                    super.onErr(code, msg, call)
                    callback?.onErr(code,msg)
                }
            })
        }
    }

    /**
     * 关注用户
     */
    public fun followUser(userId: String,callback: ICallBack<Any>? = null) {
        // Uses the same endpoint as follow()'s else branch, but forwards the server data instead
        // of a state flag.
        ApiWrapper.getInstance().api.followUser(userId).enqueue(object : BaseCallBack<Any>() {
            override fun onOk(code: Int, msg: String, data: Any) {
                callback?.onOk(data)
            }

            override fun onErr(code: Int, msg: String?, call: Call<ConmdBean<Any>>) {
                super.onErr(code, msg, call)
                callback?.onErr(code, msg)
            }
        })
    }

    /**
     * 取消关注
     */
    fun cancelFollowUser(
        mAct: BaseActivity,
        userId: String,
        callback: ICallBack<Any>? = null
    ) {
        // The request is sent only from the OK listener, so if the user closes the dialog without
        // confirming, nothing is sent and callback never fires.
        CommDialog(mAct, "温馨提示", "确认不再关注了吗？")
            .setDescCenter()
            .setDialogOkListener {
                ApiWrapper.getInstance().api.cancelFollowUser(userId)
                    .enqueue(object : BaseCallBack<Any>() {
                        override fun onOk(code: Int, msg: String, data: Any) {
                            callback?.onOk(data)
                        }

                        override fun onErr(
                            code: Int,
                            msg: String?,
                            call: Call<ConmdBean<Any>>
                        ) {
                            super.onErr(code, msg, call)
                            // An error with code 0 is treated as success, and a bare Object stands
                            // in for the data because the response carried none.
                            if (code == 0) {
                                callback?.onOk(Object())
                            } else {
                                callback?.onErr(code, msg)
                            }
                        }

                    })
            }.show()
    }

    /**
     * 通过code获取用户信息
     */
    fun getFollowUserInfo(code: String,callback: ICallBack<UserInfo>? = null) {
        // Inside onOk and onErr the name code means the response code, not this function's code
        // argument.
        ApiWrapper.getInstance().api.getFollowUserInfo1(code).enqueue(object : BaseCallBack<UserInfo>() {
            override fun onOk(code: Int, msg: String, data: UserInfo) {
                callback?.onOk(data)
            }

            override fun onErr(
                code: Int,
                msg: String?,
                call: Call<ConmdBean<UserInfo>>
            ) {
                super.onErr(code, msg, call)
                // Errors pass through as they are, and callback receives no UserInfo in that case.
                callback?.onErr(code,msg)
            }
        })
    }
}
