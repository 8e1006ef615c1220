/*
 * Wraps the course endpoints of ApiWrapper's API and adapts each BaseCallBack response to the
 * caller's ICallBack or ICompleteCallBack. The list loaders report failures as an empty list
 * through onLoadOk, so their callers see a load result either way. Several write calls treat an
 * error with code 0 as success, since the reply carries no payload. The edit, delete, list and
 * unlist actions first show MaterialUploadCourseEditDialog or a CommDialog, and the request is
 * sent only from its OK listener. The filter option lists and a search history stored in shared
 * preferences under "search_course" feed the search screens.
 */
package com.elbetra.assistants.ui.material.course

import android.app.Activity
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.ApiWrapper
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.server.request.CourseCollectRequest
import com.elbetra.assistants.model.network.server.request.FeedbackMaterialRequest
import com.elbetra.assistants.model.network.server.request.UploadCourseRequest
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.ui.home.model.HomeCourseBean
import com.elbetra.assistants.ui.live.ICompleteCallBack
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.material.upload.MaterialUploadModel
import com.elbetra.assistants.ui.material.upload.dialog.MaterialUploadCourseEditDialog
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.sp.SpUtils
import com.zenbetix.netty.chat.JsonUtils
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Call

object CourseModel {

    @JvmField
    var COURSE_PLAY_PARENT_ID= "course_play"

    /**
     * The result arrives asynchronously through enqueue. An error with code 0 is reported as
     * success with a placeholder Any(), because no data object comes with it. Any other code goes
     * to callBack.onErr.
     */
    fun addVideoClass(json: UploadCourseRequest,callBack: ICallBack<Any>?=null) {
        ApiWrapper.getInstance().api.addVideoClass(json)
            .enqueue(object : BaseCallBack<Any>() {
                override fun onOk(code: Int, msg: String, data: Any) {
                    callBack?.onOk(data)
                }

                // The base handling in super.onErr runs before the code-0 check, so it happens on
                // both outcomes.
                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<Any>>) {
                    super.onErr(code, msg, call)
                    if (code == 0){
                        callBack?.onOk(Any())
                    }else {
                        callBack?.onErr(code, msg)
                    }
                }
            })
    }

    /**
     * Same flow as addVideoClass, but editCourse is given the course id, and a code-0 error still
     * counts as success.
     */
    fun editVideoClass(id:String,json: UploadCourseRequest,callBack: ICallBack<Any>?=null) {
        ApiWrapper.getInstance().api.editCourse(id,json)
            .enqueue(object : BaseCallBack<Any>() {
                override fun onOk(code: Int, msg: String, data: Any) {
                    callBack?.onOk(data)
                }

                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<Any>>) {
                    super.onErr(code, msg, call)
                    if (code == 0){
                        callBack?.onOk(Any())
                    }else {
                        callBack?.onErr(code, msg)
                    }
                }
            })
    }

    /**
     * Builds the fixed query for a page of the user's own uploads. For example, page 3 gives
     * {"page":"3","page_size":"20","sort":"1"}. The sort value is the same one getSortTypes pairs
     * with "最新".
     */
    fun getMyUploadCourse(page: Int, callBack: ICompleteCallBack<List<CourseBean>>?=null) {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["page_size"] = "20"
        map["sort"] = "1"
        getMyUploadCourse(map, callBack)
    }

    /**
     * With the default empty map the request is sent with no query parameters. A failure is
     * delivered as an empty list through onLoadOk, so callers cannot tell it apart from a page
     * with no items.
     */
    fun getMyUploadCourse(map: Map<String, String> =HashMap<String, String>(),callBack: ICompleteCallBack<List<CourseBean>>?=null) {
        ApiWrapper.getInstance().api.getMyUploadVideoClass(map)
            .enqueue(object : BaseCallBack<List<CourseBean>>() {
                override fun onOk(code: Int, msg: String, data: List<CourseBean>) {
                    callBack?.onLoadOk(data)
                }

                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<List<CourseBean>>>) {
                    super.onErr(code, msg, call)
                    callBack?.onLoadOk(ArrayList<CourseBean>())
                }
            })
    }

    /**
     * userId is passed as its own argument to getCourseByUserId, apart from the query map. The
     * error handling matches the other list loaders: an empty list is delivered instead of an
     * error.
     */
    fun getCourseListByUserId(userId:String, map: Map<String, String> =HashMap<String, String>(),callBack: ICompleteCallBack<List<CourseBean>>?=null) {
        ApiWrapper.getInstance().api.getCourseByUserId(userId,map)
            .enqueue(object : BaseCallBack<List<CourseBean>>() {
                override fun onOk(code: Int, msg: String, data: List<CourseBean>) {
                    callBack?.onLoadOk(data)
                }

                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<List<CourseBean>>>) {
                    super.onErr(code, msg, call)
                    callBack?.onLoadOk(ArrayList<CourseBean>())
                }
            })
    }

    /**
     * The search criteria travel only in the map, whose values can come from the option lists
     * below. Errors become an empty list.
     */
    fun getCourseListBySearch(
        map: Map<String, String> =HashMap<String, String>(),
        callBack: ICompleteCallBack<List<CourseBean>>?=null
    ) {
        ApiWrapper.getInstance().api.getCourseBySearch(map)
            .enqueue(object : BaseCallBack<List<CourseBean>>() {
                override fun onOk(code: Int, msg: String, data: List<CourseBean>) {
                    callBack?.onLoadOk(data)
                }

                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<List<CourseBean>>>) {
                    super.onErr(code, msg, call)
                    callBack?.onLoadOk(ArrayList<CourseBean>())
                }
            })
    }

    /**
     * Same pattern as the other list loaders, against getCourseByLook: data on success, an empty
     * list on any error.
     */
    fun getCourseListByLook(
        map: Map<String, String> =HashMap<String, String>(),
        callBack: ICompleteCallBack<List<CourseBean>>?=null
    ) {
        ApiWrapper.getInstance().api.getCourseByLook(map)
            .enqueue(object : BaseCallBack<List<CourseBean>>() {
                override fun onOk(code: Int, msg: String, data: List<CourseBean>) {
                    callBack?.onLoadOk(data)
                }

                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<List<CourseBean>>>) {
                    super.onErr(code, msg, call)
                    callBack?.onLoadOk(ArrayList<CourseBean>())
                }
            })
    }

    /**
     * Loads the collected courses. The items can later be removed in bulk with delCollect. An
     * error yields an empty list.
     */
    fun getCourseListByCollect(
        map: Map<String, String> =HashMap<String, String>(),
        callBack: ICompleteCallBack<List<CourseBean>>?=null
    ) {
        ApiWrapper.getInstance().api.getCourseCollectList(map)
            .enqueue(object : BaseCallBack<List<CourseBean>>() {
                override fun onOk(code: Int, msg: String, data: List<CourseBean>) {
                    callBack?.onLoadOk(data)
                }

                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<List<CourseBean>>>) {
                    super.onErr(code, msg, call)
                    callBack?.onLoadOk(ArrayList<CourseBean>())
                }
            })
    }

    /**
     * Loads the bought courses through getCourseBuytList. Errors yield an empty list, so onLoadOk
     * is the only callback this method uses.
     */
    fun getCourseListByBuy(
        map: Map<String, String> =HashMap<String, String>(),
        callBack: ICompleteCallBack<List<CourseBean>>?=null
    ) {
        ApiWrapper.getInstance().api.getCourseBuytList(map)
            .enqueue(object : BaseCallBack<List<CourseBean>>() {
                override fun onOk(code: Int, msg: String, data: List<CourseBean>) {
                    callBack?.onLoadOk(data)
                }

                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<List<CourseBean>>>) {
                    super.onErr(code, msg, call)
                    callBack?.onLoadOk(ArrayList<CourseBean>())
                }
            })
    }

    /**
     * Unlike the list loaders, a failure here goes to onErr with its code and message, and code 0
     * gets no special treatment.
     */
    fun getCourse(id:String,callBack: ICallBack<CourseBean>?=null) {
        ApiWrapper.getInstance().api.getCourse(id)
            .enqueue(object : BaseCallBack<CourseBean>() {
                override fun onOk(code: Int, msg: String, data: CourseBean) {
                    callBack?.onOk(data)
                }

                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<CourseBean>>) {
                    super.onErr(code, msg, call)
                    callBack?.onErr(code, msg)
                }
            })
    }

    /**
     * collect is the current state. 1 means the course is already collected, so it is uncollected;
     * any other value collects it. The callback receives the new state: collect=1 ends in onOk(0),
     * and collect=0 ends in onOk(1).
     */
    fun collect(id:String,collect:Int=0,callBack: ICallBack<Int>?=null) {
        if (collect==1){
            ApiWrapper.getInstance().api.cancelCollectionCourse(id)
                .enqueue(object : BaseCallBack<Any>() {
                    override fun onOk(code: Int, msg: String, data: Any) {
                        callBack?.onOk(0)
                    }

                    // An error with code 0 counts as a completed uncollect, just like onOk.
                    override fun onErr(code: Int, msg: String, call: Call<ConmdBean<Any>>) {
                        super.onErr(code, msg, call)
                        if (code == 0){
                            callBack?.onOk(0)
                        }else {
                            callBack?.onErr(code, msg)
                        }
                    }
                })
        }else {
            ApiWrapper.getInstance().api.collectionCourse(id)
                .enqueue(object : BaseCallBack<Any>() {
                    override fun onOk(code: Int, msg: String, data: Any) {
                        callBack?.onOk(1)
                    }

                    // Likewise, code 0 is treated as a completed collect and reports state 1.
                    override fun onErr(code: Int, msg: String, call: Call<ConmdBean<Any>>) {
                        super.onErr(code, msg, call)
                        if (code == 0){
                            callBack?.onOk(1)
                        }else {
                            callBack?.onErr(code, msg)
                        }
                    }
                })
        }

    }

    /**
     * Removes several collected courses in one request, with a body built from the id list.
     * Success reports 0, and every error, including code 0, goes to onErr.
     */
    fun delCollect(id:ArrayList<String>,callBack: ICallBack<Int>?=null){
        val body = CourseCollectRequest.create(id)
        ApiWrapper.getInstance().api.delCollectionCourse(body)
            .enqueue(object : BaseCallBack<Any>() {
                override fun onOk(code: Int, msg: String, data: Any) {
                    callBack?.onOk(0)
                }

                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<Any>>) {
                    super.onErr(code, msg, call)
                    callBack?.onErr(code, msg)
                }
            })
    }

    /**
     * Shows the edit dialog for one course, then dispatches on item.state and the button pressed.
     * id!! throws if getIdStr() returns null, and the cast of the result throws if the dialog
     * reports anything other than an Int.
     */
    fun onEditItem(
        act: BaseActivity,
        item: CourseBean,
        callback: BaseCallBack<Any>,
        deleteCall: ICallBack<Any>?=null,
        isClose:Boolean=false
    ) {
        val state=item.state
        val id=item.getIdStr()
        LogUtils.e("onEditItem "+state)
        val dialog: BaseDialog = MaterialUploadCourseEditDialog(act,item)
        dialog.setDialogOkListener { result -> //dialog 按钮点击回调：1 为第一个按钮，其余为第二个按钮
            val clickType=result as Int
            // State 3 offers delete or list again, state 10 offers unlist or re-edit, and every
            // other state offers delete or re-edit.
            when(state){
                3->{
                    if(clickType==1){
                        // A deleteCall goes to the ICallBack overload, which maps code 0 to
                        // success. Otherwise the raw BaseCallBack overload receives the response
                        // unchanged.
                        if (deleteCall!=null){
                            CourseModel.onDeleteCourse(act,id!!,deleteCall)
                        }else{
                            CourseModel.onDeleteCourse(act,id!!,callback)
                        }
                    }else{
                        // Sends 4 as the type argument to onAddCourse, whose body sends only the
                        // id.
                        CourseModel.onAddCourse(act,id!!,4,callback)
                    }

                }

                10->{
                    //已上架
                    if(clickType==1){
                        CourseModel.onDownCourse(act,id!!,callback)
                    }else{
                        // In this branch the activity finishes whenever the upload screen reports
                        // that it opened, whatever isClose says.
                        if (MaterialUploadModel.openMaterialUploadCourseActivity(act,item,4)){
                            act.finish()
                        }
                    }
                }
                else ->{
                    if(clickType==1){
                        if (deleteCall!=null){
                            CourseModel.onDeleteCourse(act,id!!,deleteCall)
                        }else{
                            CourseModel.onDeleteCourse(act,id!!,callback)
                        }

                    }else{
                        // Here the activity finishes only if the upload screen opened and the
                        // caller passed isClose=true.
                        if (MaterialUploadModel.openMaterialUploadCourseActivity(act,item,4)){
                           if (isClose){
                               act.finish()
                           }
                        }

                    }
                }
            }

        }.show()
    }

    /**
     * Overload for ICallBack callers. The delete request is sent only after the confirm button,
     * and an error with code 0 is reported as success.
     */
    private fun onDeleteCourse(act: Activity, id: String,callback: ICallBack<Any>) {
        CommDialog(
            act, "温馨提示", "确定删除吗？删除后将不再恢复", "确认删除"
        ).setDescCenter().setDialogOkListener {
            ApiWrapper.getInstance().api.deleteCourse(id)
                .enqueue(object : BaseCallBack<Any>() {
                    override fun onOk(code: Int, msg: String, data: Any) {
                        callback.onOk(Any())
                    }

                    override fun onErr(code: Int, msg: String, call: Call<ConmdBean<Any>>) {
                        super.onErr(code, msg, call)
                        if (code==0){
                            callback.onOk(Any())
                        }else{
                            callback.onErr(code, msg)
                        }
                    }
                })
        }.show()
    }
    /**
     * Overload for BaseCallBack callers. The response goes straight to the caller's callback, so
     * any code-0 handling is left to it.
     */
    private fun onDeleteCourse(act: Activity, id: String,callback: BaseCallBack<Any>) {
        CommDialog(
            act, "温馨提示", "确定删除吗？删除后将不再恢复", "确认删除"
        ).setDescCenter().setDialogOkListener {
            ApiWrapper.getInstance().api.deleteCourse(id)
                .enqueue(callback)
        }.show()
    }

    /**
     * Sends upCourse with the id only after the user confirms the prompt.
     */
    fun onAddCourse(act: Activity, id: String,type:Int,callback: BaseCallBack<Any>) {
        val desc = "确定上架吗？"
        CommDialog(
            act, "温馨提示", desc, "确认上架"
        ).setDescCenter().setDialogOkListener {
            ApiWrapper.getInstance().api.upCourse(id)
                .enqueue(callback)
        }.show()
    }

    /**
     * Confirms, then calls cancelCourse with the course id.
     */
    fun onDownCourse(act: Activity, id: String,callback: BaseCallBack<Any>) {
        CommDialog(
            act, "温馨提示", "确定下架吗？下架后将不再展示", "确认下架"
        ).setDescCenter().setDialogOkListener {
            ApiWrapper.getInstance().api.cancelCourse(id)
                .enqueue(callback)
        }.show()
    }
    /**
     * Also calls cancelCourse, with a different confirmation text.
     */
    fun onCancelCourse(act: Activity, id: String,callback: BaseCallBack<Any>) {
        CommDialog(
            act, "温馨提示", "确认取消发布吗？取消后此条数据在审核失败 列表中，原因为：用户自主取消申请", "确认取消发布"
        ).setDescCenter().setDialogOkListener {
            ApiWrapper.getInstance().api.cancelCourse(id)
                .enqueue(callback)
        }.show()
    }

    /**
     * Each MaterialBean pairs a request value with its display label. A new list is built on every
     * call, so callers may change it freely.
     */
    fun getSortTypes(): MutableList<MaterialBean> {
        val list= ArrayList<MaterialBean>()
        list.add(MaterialBean("", "综合排序（默认）"))
        list.add(MaterialBean("1", "最新"))
        list.add(MaterialBean("3", "热门"))
        return list
    }

    /**
     * Built fresh on each call like the other option lists, and the first entry stays the default
     * choice.
     */
    fun getDiffTypes(): MutableList<MaterialBean> {
        //难度分类：空为不限，1为简易，2为进阶
        val list= ArrayList<MaterialBean>()
        list.add(MaterialBean("", "不限"))
        list.add(MaterialBean("1", "简易"))
        list.add(MaterialBean("2", "进阶"))
        return list
    }

    /**
     * Same shape: a no-limit entry, then "1" and "0" as the request values.
     */
    fun getVipTypes(): MutableList<MaterialBean> {
        val list= ArrayList<MaterialBean>()
        list.add(MaterialBean("", "不限"))
        list.add(MaterialBean("1", "付费"))
        list.add(MaterialBean("0", "免费"))
        return list
    }

    /**
     * The entries are in display order, with the default entry first, as in the other option
     * lists.
     */
    fun getTypes(): MutableList<MaterialBean> {
        val list= ArrayList<MaterialBean>()
        list.add(MaterialBean("", "默认"))
        list.add(MaterialBean("1", "官方"))
        list.add(MaterialBean("2", "用户"))
        return list
    }

    /**
     * Reads the JSON array stored under "search_course" and returns at most its first 10 entries;
     * 15 stored terms yield the first 10. Any exception while reading or parsing is caught, so the
     * result is then empty.
     */
    fun getSearchHistory(): MutableList<String> {
        val strings = ArrayList<String>()
        try {
            val jsonStr = SpUtils.getCommSp().getString("search_course", "")
            val strs = JsonUtils.fromJsonArr(jsonStr, String::class.java)
            if (strs.size > 10) {
                strings.addAll(strs.subList(0, 10))
            } else {
                strings.addAll(strs)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtils.i("getSearchHistory size " + strings.size)

        return strings
    }

    /**
     * Overwrites the whole stored history with the JSON of list. No cap is applied here, so the
     * 10-item limit comes only from getSearchHistory.
     */
    fun saveSearchHistory(list: List<String>) {
        SpUtils.getCommSp().put("search_course", JsonUtils.toJson(list))
    }

    /**
     * Fire-and-forget: the result is never reported to the caller. Note that the arguments go to
     * rateCourse in the order id, then rate.
     */
    fun onCountRate(rate: Int, id:String="") {
        ApiWrapper.getInstance().api.rateCourse(id,rate)
            .enqueue(object : BaseCallBack<Any>() {
                override fun onOk(code: Int, msg: String, data: Any) {

                }

                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<Any>>) {
                    super.onErr(code, msg, call)
                }
            })
    }

    /**
     * Passes the caller's BaseCallBack straight to enqueue, so the caller sees every result code.
     */
    fun feedbackCourse(json: FeedbackMaterialRequest,callBack: BaseCallBack<Any>) {
        ApiWrapper.getInstance().api.feedbackCourse(json)
            .enqueue(callBack)
    }

    /**
     * Recommendations arrive as HomeCourseBean rather than CourseBean. As with the other loaders,
     * a failure is delivered as an empty list through onLoadOk.
     */
    fun courseRecommend( callBack: ICompleteCallBack<List<HomeCourseBean>>?=null) {
        ApiWrapper.getInstance().api.courseRecommend()
            .enqueue(object : BaseCallBack<List<HomeCourseBean>>() {
                override fun onOk(code: Int, msg: String, data: List<HomeCourseBean>) {
                    callBack?.onLoadOk(data)
                }

                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<List<HomeCourseBean>>>) {
                    super.onErr(code, msg, call)
                    callBack?.onLoadOk(ArrayList<HomeCourseBean>())
                }
            })
    }
}
