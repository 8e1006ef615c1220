/*
 * Builds the team page: a header with the current user's profile and invite counts, a badge for
 * pending requests, the mentor card, and a paged list of team materials. initData fills the header
 * from the stored UserInfo, asks for the badge count, sets up the adapter and loads page 1.
 * onResume queries the mentor again each time the screen returns. An UpdateTeamEvent delivered on
 * the main thread refreshes the badge and fetches the user again, while load-more and a tap on the
 * empty page drive requestData through the shared page counter. The EventBus registration made in
 * initListener is undone in onDestroy.
 */
package com.elbetra.assistants.ui.mine.team

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.FriendApplyNumBean
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.event.UpdateTeamEvent
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.home.MainActivity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.upload.MaterialUploadRecordDetailActivity
import com.elbetra.assistants.ui.mine.MeModel
import com.elbetra.assistants.ui.mine.info.MyUserInfoActivity
import com.elbetra.assistants.ui.mine.invite.BindLmCodeActivity
import com.elbetra.assistants.utils.glide.GlideUtils
import com.elbetra.assistants.utils.sp.SpUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityMeTeamBinding
import com.dramerix.elbetra.assistant.databinding.AdapterUserMaterialItemBinding

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeTeamActivity : BaseViewBindingActivity<ActivityMeTeamBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Activity) {
            val starter = Intent(context, MeTeamActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun getStatesBarColor() = R.color.color_f6f6f6
    /**
     * One-based page number for requestData. A value of 1 replaces the list; any larger value
     * appends to it.
     */
    private var page = 1
    /**
     * Assigned in initTeamMaterial before its first requestData call. requestData's callback
     * writes into it, so it must exist before any load runs.
     */
    lateinit var mAdapter: BaseViewBindingAdapter<MaterialBean, *>
    override fun initData() {
        super.initData()
        val userInfo = UserInfo.getUserInfo()
        initUserMemberInfo(userInfo)
        initApply()
        initTeamMaterial()
        // The flag is written before the dialog is shown, so the prompt appears only once even if
        // the user closes it without pressing the button.
        if (!SpUtils.getSp().getBoolean("first_open_team_page")) {
            SpUtils.getSp().put("first_open_team_page", true)
            CommDialog(mAct, "欢迎使用我的团队", "请先完善您所展示在团队的联系方式和加入您的团队是否需要审核", "去设置")
                .setDialogOkListener {
                    MyUserInfoActivity.start(mAct, 1)
                }.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTeamEvent(event: UpdateTeamEvent) {
        initApply()
        // Stores the fetched user through UserInfo.updateUserInfo and then redraws the header from
        // it. Only onOk is overridden here, so a failed fetch leaves the header with its old
        // values.
        MeModel.getUserInfo(object : BaseCallBack<UserInfo>() {
            override fun onOk(code: Int, msg: String, data: UserInfo) {
                UserInfo.updateUserInfo(data)
                initUserMemberInfo(data)
            }
        })

    }

    private fun initApply() {
        // The badge is hidden before each request, so a count from an earlier request never stays
        // on screen. It reappears only when the response reports a pending request, and an error
        // leaves it hidden. For example, num 3 shows a bold "3".
        getBind().tvNumber.isVisible = false
        MeModel.getApplyFriendNum(object : ICallBack<FriendApplyNumBean> {
            override fun onOk(t: FriendApplyNumBean) {
                if (t.isHasApply()) {
                    getBind().tvNumber.paint.isFakeBoldText = true
                    getBind().tvNumber.text = t.num.toString()
                    getBind().tvNumber.isVisible = true
                }
            }

            override fun onErr(code: Int, msg: String) {
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than in initData, so returning from BindLmCodeActivity or
        // another screen redraws the mentor card from a fresh request.
        initMentor()
    }

    private fun initTeamMaterial() {

        mAdapter = object : BaseViewBindingAdapter<MaterialBean, AdapterUserMaterialItemBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterUserMaterialItemBinding {
                return AdapterUserMaterialItemBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterUserMaterialItemBinding>,
                position: Int,
                item: MaterialBean
            ) {
                // Both branches set scaleType because the RecyclerView reuses holders. Without the
                // else, a recycled view would keep FIT_CENTER left over from an earlier clock or
                // isGj item.
                if (item.isClock || item.isGj) {
                    holder.bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
                } else {
                    holder.bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                GlideUtils.load(
                    holder.bind.ivItemImage,
                    item.preview,
                    com.dramerix.elbetra.assistant.R.mipmap.default_placeholder1,
                    LiveModel.dp80,
                    LiveModel.dp142
                )
                GlideUtils.loadCircle(
                    holder.bind.ivItemAvatar, item.itemCreatorAvatar, com.dramerix.elbetra.assistant.R.mipmap.default_avatar
                )
                holder.bind.ivItemVip.setImageResource(item.vipRes)
                holder.bind.tvItemDesc.text = item.sortTagName
                holder.bind.tvItemAvatarName.text = item.creatorName
                holder.bind.tvItemName.text = item.name
                // The listener is replaced on every bind, so it always opens the detail page with
                // the current item's id and 1.
                holder.itemView.setOnClickListener {
                    MaterialUploadRecordDetailActivity.start(mAct, item.id, 1)
                }
            }

        }
        getBind().recyclerView.adapter = mAdapter
        // Assigning flags replaces all other paint flags with only the underline.
        getBind().tvEmpty.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        requestData()
    }

    private fun requestData() {
        // Each request asks for 20 items of the current page, with state empty, userType "2" and
        // team "1".
        val request = MaterialRequest(this.page, 20, "")
        request.state = ""
        request.userType = "2"
        request.team = "1"
        MaterialModel.getMyMaterials(request) {
            // Load-more is finished on every response, page 1 included, so the footer's loading
            // state ends each time.
            getBind().refreshLayout.finishLoadMore()
            // Only materials that can be downloaded are listed
            val list = ArrayList<MaterialBean>()
            // Filtering happens after paging, so a page can add fewer than 20 rows. If page 3
            // returns 20 items and 5 of them cannot be downloaded, 15 are appended.
            it.forEach { value ->
                if (value.isCanDown) {
                    list.add(value)
                }
            }
            if (this.page == 1) {
                mAdapter.updateData(list)
            } else {
                mAdapter.addData(list)
            }
            // The empty view keeps its layout space but is invisible whenever the adapter holds at
            // least one item. It shows only while the filtered list is empty, and tapping it
            // reloads from page 1.
            getBind().llEmptyPage.isInvisible = !mAdapter.isEmpty()
        }
    }

    private fun initMentor() {
        getBind().tvBindMentorCode.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        MeModel.getMentorInfo(object : ICallBack<UserInfo> {
            override fun onOk(userInfo: UserInfo) {
                // On success the mentor card and its link arrow appear and the bind-code prompt is
                // hidden. ivMemberState1 is made invisible rather than gone, so it keeps its
                // space.
                getBind().llMentorInfo.isVisible = true
                getBind().ivLinkMentor.isVisible = true
                getBind().llBindMentorCode.isVisible = false
                getBind().ivMemberState1.isInvisible = true
                getBind().tvName1.text = userInfo.nickName
                getBind().tvTime.text = userInfo.createTime1
                GlideUtils.loadCircle(getBind().ivAvatar1, userInfo.picUrl, com.dramerix.elbetra.assistant.R.mipmap.logo)
            }

            override fun onErr(code: Int, msg: String) {
                // On any error the bind-code prompt is offered instead. The link arrow turns
                // invisible, keeping its space, and an invisible view takes no taps, so
                // MeTeamInfoActivity cannot be opened from it.
                getBind().llMentorInfo.isVisible = false
                getBind().ivLinkMentor.isInvisible = true
                getBind().llBindMentorCode.isVisible = true
            }

        })

    }

    private fun initUserMemberInfo(userInfo: UserInfo) {
        // The badge comes from UserInfo.getVipRes() with no argument, while the other header
        // fields read the passed userInfo.
        getBind().ivMemberState.setImageResource(UserInfo.getVipRes())
        getBind().tvName.text = userInfo.nickName
        GlideUtils.loadCircle(getBind().ivAvatar, userInfo.picUrl, com.dramerix.elbetra.assistant.R.mipmap.logo)
        // todayInviteNum is assigned as it is, while inviteNum is converted from a number to text.
        getBind().tvTeamMember.text = userInfo.todayInviteNum
        getBind().tvTeamAllMember.text = userInfo.inviteNum.toString()
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(getBind().commTitleView)
        // Registered here and unregistered in onDestroy, so onUpdateTeamEvent is delivered only
        // while this activity is alive.
        registerEventBus(this)
        getBind().tvUserInfoSet.setOnClickListener {
            MyUserInfoActivity.start(mAct, 1)
        }
        getBind().ivLinkMentor.setOnClickListener {
            MeTeamInfoActivity.start(mAct)
        }
        getBind().tvBindMentorCode.setOnClickListener {
            BindLmCodeActivity.start(mAct)
        }
        getBind().tvMaterialUpload.setOnClickListener {
            // The upload link and the empty-list link both open MainActivity with 2.
            MainActivity.start(mAct, 2)
        }
        getBind().tvEmpty.setOnClickListener {
            MainActivity.start(mAct, 2)
        }

        getBind().llEmptyPage.setOnClickListener {
            page = 1
            requestData()
        }

        getBind().refreshLayout.setOnLoadMoreListener {
            // Advances the shared page counter before loading, so requestData appends because page
            // is now above 1.
            page += 1
            requestData()
        }
        getBind().llTeam.setOnClickListener {
            MeTeamInviteRecordActivity.start(mAct)
        }
        getBind().llApply.setOnClickListener {
            MeTeamInviteManagerActivity.start(mAct)
        }

    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMeTeamBinding {
        return ActivityMeTeamBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }
}
