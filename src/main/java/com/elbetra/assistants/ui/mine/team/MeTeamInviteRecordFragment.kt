/*
 * Shows a paged list of invite records fetched from myTeamInviteLog, 20 per page, with
 * pull-to-refresh, load-more and an empty placeholder. The fields page, startTime, endTime and
 * phone are shared state that initRecordData reads on every request. Refresh and the empty view
 * clear every filter. requestData replaces the filters and restarts from page 1. Removing a member
 * goes through a choice dialog, then a confirmation dialog, then MeModel.deleteTeamMember. After a
 * successful delete, the list reloads page 1 with the current filters and an UpdateTeamEvent is
 * posted.
 */
package com.elbetra.assistants.ui.mine.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.bean.InviteRecordBean
import com.elbetra.assistants.model.bean.LimitPageBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.event.UpdateTeamEvent
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.ApiWrapper
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.mine.MeModel
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemMeTeamInviteRecordBinding
import com.dramerix.elbetra.assistant.databinding.FragmentInvitaionRecordOneBinding
import org.greenrobot.eventbus.EventBus
import retrofit2.Call

/**
 * 邀请记录
 */
class MeTeamInviteRecordFragment(
    val type: Int = 1,
    //只有部分 就是指定某个类型的时候 一开始不自动请求
    val isAutoRequest: Boolean = true,
) : BaseFragment() {
    private lateinit var  bind: FragmentInvitaionRecordOneBinding

    private lateinit var mAdapter: ViewBindingAdapter<InviteRecordBean, AdapterItemMeTeamInviteRecordBinding>

    /**
     * The page number is 1-based. Load-more raises it before the request, and a failed request
     * steps it back.
     */
    private var page = 1
    /**
     * An empty string is sent when no filter is set.
     */
    private var startTime = ""
    private var endTime = ""
    private var phone = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentInvitaionRecordOneBinding.inflate(inflater, container, false)

        return bind.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.refreshLayout.setEnableRefresh(true)
        bind.refreshLayout.setEnableLoadMore(true)
        // Load-more stays off until the list content fills the view.
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        initData()

    }

    /**
     * This must run after onCreateView has assigned bind. It also assigns mAdapter, which
     * initRecordData uses. When isAutoRequest is false, nothing loads until requestData is called.
     */
    fun initData() {
        mAdapter = object : ViewBindingAdapter<InviteRecordBean, AdapterItemMeTeamInviteRecordBinding>() {
            override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterItemMeTeamInviteRecordBinding? {
                return AdapterItemMeTeamInviteRecordBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemMeTeamInviteRecordBinding>,
                position: Int,
                item: InviteRecordBean,
            ) {
                GlideUtils.loadCircle(
                    holder.bind.ivItemAvatar,
                    item.avatar,
                    R.mipmap.default_avatar
                )
                holder.bind.tvItemDesc.setText(item.result)
                holder.bind.tvItemName.text = item.nickName
                holder.bind.tvItemTime.text = item.createTime

                holder.bind.tvItemPhone.text = item.phone

                holder.bind.tvTeamCount.text = item.numCount
                holder.bind.ivMemberState.setImageResource(UserInfo.getVipRes(item.level))
                // INVISIBLE rather than GONE keeps the row layout stable when the button is
                // hidden.
                holder.bind.tvMore.visibility = if (item.isOneNum()) View.VISIBLE else View.INVISIBLE
                holder.bind.tvMore.setOnClickListener { onRemoveItem(item, position) }
            }
        }
        bind.recyclerView.setAdapter(mAdapter)

        if (isAutoRequest)
            resetRequest()

        initViewListener()
    }

    private fun onRemoveItem(item:InviteRecordBean,  position: Int) {
        MeTeamRemoveDialog(mAct).setDialogOkListener {
            // The dialog result is cast straight to Int. Value 2 selects the remove-and-blacklist
            // wording, and any other value selects plain removal. The value reaches the server
            // unchanged.
            val deleteType = it as Int
            val desc = if (deleteType == 2) {
                "确认移出并拉黑该团员吗？拉黑后该团员将不能再申请加入您的团队"
            } else {
                "确认移出该团员吗？"
            }
            val okText = if (deleteType == 2) "确认移出并拉黑" else "确认移出"
            CommDialog(mAct, "温馨提示", desc, okText).setDialogOkListener { onDelete(deleteType, item) }
                .show()
        }.show()
    }

    private fun onDelete(deleteType: Int, item: InviteRecordBean) {
        MeModel.deleteTeamMember(deleteType, item.friendId, object : ICallBack<Any> {
            override fun onOk(t: Any,) {
                // This reloads with initRecordData rather than resetRequest, so any active date or
                // phone filter survives the delete.
                page = 1
                initRecordData()
                EventBus.getDefault().post(UpdateTeamEvent())
            }

            override fun onErr(code: Int, msg: String) {
                ToastUtils.show(mAct, msg + ":" + code)
            }
        })


    }

    private fun initRecordData() {
        // The page and page size go out as strings. For example, page 3 sends "3" and "20".
        val pageSize = 20
        val map = HashMap<String, String>()
        map.put("page", page.toString())
        map.put("pageSize", pageSize.toString())
        map["type"] = type.toString()
        map["startTime"] = startTime
        map["endTime"] = endTime
        map["phone"] = phone
        ApiWrapper.getInstance().myTeamInviteLog(map, object : BaseCallBack<LimitPageBean<InviteRecordBean>>() {
            override fun onOk(code: Int, msg: String, data: LimitPageBean<InviteRecordBean>) {
                bind.refreshLayout.finishRefresh()
                bind.refreshLayout.finishLoadMore(true)

                // Page 1 replaces the whole list, and later pages append to it.
                if (page == 1) {
                    mAdapter.updateData(data.list)
                } else {
                    mAdapter.addData(data.list)
                }
                // Checked against the adapter after the update, so a later page that returns
                // nothing leaves earlier rows showing and no placeholder.
                bind.llEmpty.llEmptyPage.visibility =
                    if (mAdapter.isEmpty()) View.VISIBLE else View.INVISIBLE
                bind.llEmpty.tvEmptyPage.setText("暂无成员")
            }

            override fun onErr(code: Int, msg: String, call: Call<ConmdBean<LimitPageBean<InviteRecordBean>>>) {
                super.onErr(code, msg, call)
                // For example, a failed page 3 drops the counter to 2, so the next load-more asks
                // for page 3 again. Page 1 never goes below 1.
                if (page > 1) page--
                bind.refreshLayout.finishRefresh()
                bind.refreshLayout.finishLoadMore(true)
            }
        })
    }

    fun initViewListener() {

        bind.refreshLayout.setOnRefreshListener {
            page = 1
            // resetRequest also clears startTime, endTime and phone, so pull-to-refresh drops a
            // date range set by the activity.
            resetRequest()
        }
        bind.refreshLayout.setOnLoadMoreListener {
            page++
            initRecordData()
        }
        // Tapping the empty placeholder retries with all filters cleared.
        bind.llEmpty.llEmptyPage.setOnClickListener {
            page = 1
            resetRequest()
        }
    }

    private fun resetRequest() {
        page = 1
        startTime = ""
        endTime = ""
        phone = ""
        initRecordData()
    }

    /**
     * The filters are stored in fields, so later load-more pages keep using them until a refresh
     * or another call replaces them.
     */
    fun requestData(startTime: String = "", endTime: String = "", phone: String = "") {
        page = 1
        this.startTime = startTime
        this.endTime = endTime
        this.phone = phone
        initRecordData()
    }

}
