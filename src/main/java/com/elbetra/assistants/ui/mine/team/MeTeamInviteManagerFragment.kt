/*
 * Shows one paged list of team join requests and lets the user accept, reject, reject and block,
 * or unblock each entry. type picks the filter: 0 sends an empty status and any other value is
 * sent as the status. onViewCreated builds the adapter and loads page 1. Pull-to-refresh and taps
 * on the empty view reload from page 1, while load-more moves page forward. Each row action asks
 * for confirmation, then sends its code to MeModel.teamApplyEdit. On success the list reloads from
 * page 1 and an UpdateTeamEvent lets the host refresh its badge.
 */
package com.elbetra.assistants.ui.mine.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.FriendApplyBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.event.UpdateTeamEvent
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.mine.MeModel
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemMeTeamInviteManagerBinding
import com.dramerix.elbetra.assistant.databinding.FragmentInvitaionRecordOneBinding
import org.greenrobot.eventbus.EventBus

/**
 * type is written in onSaveInstanceState and read back in onCreate, so a recreated fragment keeps
 * its filter even if it was built with the default 0.
 */
class MeTeamInviteManagerFragment(var type: Int = 0) : BaseFragment() {
    private lateinit var bind: FragmentInvitaionRecordOneBinding

    /**
     * A 1-based page index shared by refresh, load-more and edits. initRecordData reads it to
     * choose between replacing and appending rows.
     */
    private var page: Int = 1
    private lateinit var mAdapter: ViewBindingAdapter<FriendApplyBean, AdapterItemMeTeamInviteManagerBinding>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when the key is missing, which means the all-records filter.
        savedInstanceState?.let { type = it.getInt("type") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("type", type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = FragmentInvitaionRecordOneBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.refreshLayout.setEnableRefresh(true)
        bind.refreshLayout.setEnableLoadMore(true)
        // Load-more stays off while the list does not fill the screen, so a short first page does
        // not trigger a request for page 2.
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        initData()
    }

    /**
     * Runs each time the view is made. It builds a new adapter and reloads from page 1, so a
     * recreated view starts from fresh rows.
     */
    fun initData() {
        mAdapter = object :
            ViewBindingAdapter<FriendApplyBean, AdapterItemMeTeamInviteManagerBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int,
            ) =
                AdapterItemMeTeamInviteManagerBinding.inflate(inflater, parent, false)

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemMeTeamInviteManagerBinding>,
                position: Int,
                item: FriendApplyBean,
            ) {
                val bind = holder.bind
                GlideUtils.loadCircle(bind.ivItemAvatar, item.avatar, R.mipmap.default_avatar)
                bind.tvItemDesc.text = item.info
                bind.tvItemTime.text = item.createTime
                bind.tvItemPhone.text = item.phone
                bind.tvItemName.text = item.nickName
                bind.ivMemberState.setImageResource(UserInfo.getVipRes(item.level1))
                bind.tvTeamCount.text = item.stateText
                bind.tvTeamCount.setTextColor(item.getStateTextColor())

                // The accept and reject controls appear only for items whose isAgreement is true.
                bind.llManager.visibility = if (item.isAgreement) View.VISIBLE else View.GONE

                // Logged-out accounts show only the state text. Blocked accounts show only the
                // unblock button. Other accounts show the description and the state text. Every
                // branch sets each of these views, because recycled holders keep the visibility of
                // the previous item.
                if (item.isLogout) {
                    bind.ivMemberState.visibility = View.GONE
                    bind.tvTeamCount.visibility = View.VISIBLE
                    bind.tvItemPhone.visibility = View.GONE
                    bind.llDesc.visibility = View.GONE
                    bind.tvOpen.visibility = View.GONE
                } else {
                    bind.ivMemberState.visibility = View.VISIBLE
                    bind.tvItemPhone.visibility = View.VISIBLE
                    if (item.isBlack) {
                        bind.llDesc.visibility = View.GONE
                        bind.tvTeamCount.visibility = View.GONE
                        bind.tvOpen.visibility = View.VISIBLE
                    } else {
                        bind.llDesc.visibility = View.VISIBLE
                        bind.tvTeamCount.visibility = View.VISIBLE
                        bind.tvOpen.visibility = View.GONE
                    }
                }

                // The listeners are rebound on every bind so they capture this position's item.
                // The codes 1, 2, 3 and 5 are passed unchanged to teamApplyEdit.
                bind.tvAgreement.setOnClickListener {
                    onShowEditDialog(item, 1)
                }

                bind.tvDelete2.setOnClickListener {
                    onShowEditDialog(item, 2)
                }

                bind.tvDelete1.setOnClickListener {
                    onShowEditDialog(item, 3)
                }

                // 移出黑名单
                bind.tvOpen.setOnClickListener {
                    onShowEditDialog(item, 5)
                }
            }

        }
        bind.recyclerView.adapter = mAdapter

        resetRequest()
        initViewListener()
    }

    private fun onShowEditDialog(item:FriendApplyBean, index: Int) {
        // Any index other than 1 to 3 gets the unblock wording. Only 5 reaches that branch here.
        val desc = when(index) {
            1 -> "确认同意该团员加入您的团队吗？"
            2 -> "确认拒绝该团员加入您的团队吗？"
            3 -> "确认拒绝并拉黑该团员加入您的团队吗？拉黑后该团员将不能再申请加入您的团队"
            else -> "确认解除该团员的黑名单吗？解除黑名单后该团员将可以申请加入您的团队"
        }

        val okText = when(index){
            1-> "确认同意"
            2-> "确认拒绝"
            3-> "确认拒绝并拉黑"
            else-> "确认解除"
        }
        // The edit runs only from the dialog's OK button. Cancelling leaves the list as it was.
        CommDialog(mAct, "温馨提示", desc, okText)
            .setDialogOkListener {
                onEditItem(item,index)
            }
            .show()
    }

    // 点击了哪一项
    // 1 是同意, 2是拒绝，3是拉黑, 5是解除黑名单
    private fun onEditItem(item: FriendApplyBean, index:Int){
        // On success page is reset to 1, so the reload replaces the whole list with fresh server
        // state.
        MeModel.teamApplyEdit(item.userId, index, object : ICallBack<Any> {
            override fun onOk(t: Any) {
                page = 1
                initRecordData()
                EventBus.getDefault().post(UpdateTeamEvent())
            }

            override fun onErr(code: Int, msg: String) {
                // An error message that starts with this prefix (case-sensitive) gets a dialog
                // with one button. Any other error is toasted as "message:code".
                if (msg.startsWith("该用户已经注销", false)) {
                    CommDialog(mAct, "温馨提示", "该用户已经注销")
                        .setHideCancelBtn()
                        .setDescCenter()
                        .show()
                } else {
                    ToastUtils.show(mAct, "${msg}:${code}")
                }
            }
        })
    }

    /**
     * 获取申请记录
     */
    fun initRecordData() {
        // 0代表全部，其余类型按状态值请求
        val status = if (type == 0) {
            ""
        } else {
            type.toString()
        }
        // The callback stops both the refresh and the load-more indicators, whichever one started
        // the request. Page 1 replaces the rows and later pages append. If page 3 comes back
        // empty, page drops back to 2, so the next load-more asks for page 3 again and not page 4.
        MeModel.getApplyFriendList(page, status) { it ->
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore(true)
            if (page == 1) {
                mAdapter.updateData(it)
            } else {
                mAdapter.addData(it)
            }
            if (page > 1 && it.isEmpty()) {
                page--
            }

            // The empty view follows the adapter's total contents, not the last response. An empty
            // page 3 after two full pages keeps it hidden.
            bind.llEmpty.llEmptyPage.visibility = if (mAdapter.isEmpty) View.VISIBLE else View.INVISIBLE
        }
    }

    fun initViewListener() {
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            resetRequest()
        }
        bind.refreshLayout.setOnLoadMoreListener {
            // page is raised before the request. The callback in initRecordData lowers it again if
            // that page comes back empty.
            page++
            initRecordData()
        }

        bind.llEmpty.llEmptyPage.setOnClickListener {
            page = 1
            resetRequest()
        }
    }

    /**
     * Each full reload goes through here, so page is 1 before the request and the response
     * replaces the adapter's contents.
     */
    private fun resetRequest() {
        page = 1
        initRecordData()
    }
}
