/*
 * Shows a screen of team join requests as two pager pages: every record on the first and pending
 * ones on the second, under a custom two-tab header. Tab clicks go through changeTab, which
 * restyles the header, moves the pager and reloads that page's list. The pending badge is
 * refreshed by checkNum on each resume and whenever an UpdateTeamEvent arrives on the main thread.
 * The pages post that event after an edit succeeds. The event-bus subscription starts in
 * initListener and ends in onDestroy.
 */
package com.elbetra.assistants.ui.mine.team

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.FriendApplyNumBean
import com.elbetra.assistants.model.event.UpdateTeamEvent
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.ui.mine.MeModel
import com.dramerix.elbetra.assistant.databinding.ActivityMeTeamInviteManagerBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的团队管理
 */
class MeTeamInviteManagerActivity :
    BaseViewBindingActivity<ActivityMeTeamInviteManagerBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Activity) {
            // The intent carries no extras, so the screen always opens on the first tab.
            context.startActivity(Intent(context, MeTeamInviteManagerActivity::class.java))
        }
    }

    override fun createViewBinding(inflater: LayoutInflater) =
        ActivityMeTeamInviteManagerBinding.inflate(inflater)

    /**
     * Filled once in initData. The adapter's getItem reads it by position, so it must hold both
     * entries before the adapter is set.
     */
    val fragments: ArrayList<MeTeamInviteManagerFragment> = ArrayList()

    override fun initData() {
        super.initData()

        // List order must match the tab positions in changeTab: index 0 is type 0 (all) and index
        // 1 is type 3 (pending review).
        // After a recreation the pager shows the fragments it restored, so those are the ones kept.
        val restored = supportFragmentManager.fragments.filterIsInstance<MeTeamInviteManagerFragment>()
        fragments.add(restored.getOrNull(0) ?: MeTeamInviteManagerFragment(0))  // 全部
        fragments.add(restored.getOrNull(1) ?: MeTeamInviteManagerFragment(3)) // 待审核

        // getCount is fixed at 2 to match the two entries added above. A third tab would need
        // another entry, a new count and a branch in changeTab.
        bind.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return 2
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }

        // A limit of 2 covers the only other page, so switching tabs keeps the other fragment
        // alive. changeTab then reloads the page explicitly.
        bind.viewPager.offscreenPageLimit = 2
        // At this point the pager has not built the fragment views yet, so changeTab skips the
        // reload. The first page loads itself from its onViewCreated.
        changeTab(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTeamEvent(event: UpdateTeamEvent) {
        // This event is posted after an accept, reject, block or unblock succeeds in a page, so
        // the badge follows the edit without leaving the screen.
        checkNum()
    }

    /**
     * pos = 0 全部
     * pos = 1 待审核
     */
    private fun changeTab(pos: Int = 0) {
        // Any pos other than 0 styles the second tab. The callers pass only 0 or 1.
        if (pos == 0) {
            bind.tvTab1.visibility = View.VISIBLE
            bind.tvTab2.visibility = View.INVISIBLE

            bind.tvTabText1.setSelected(true)
            bind.tvTabText1.paint.isFakeBoldText = true

            bind.tvTabText2.isSelected = false
            bind.tvTabText2.paint.isFakeBoldText = false
        } else {
            bind.tvTab1.visibility = View.INVISIBLE
            bind.tvTab2.visibility = View.VISIBLE

            bind.tvTabText1.isSelected = false
            bind.tvTabText1.paint.isFakeBoldText = false

            bind.tvTabText2.isSelected = true
            bind.tvTabText2.paint.isFakeBoldText = true
        }
        bind.viewPager.currentItem = pos
        // Every tab switch reloads that fragment's list. A page whose view is not made yet (the
        // first one from initData) loads its list itself once its view is made.
        if (fragments[pos].view != null) fragments[pos].initRecordData()
    }

    /**
     * 检查审核数量
     */
    private fun checkNum() {
        MeModel.getApplyFriendNum(object : ICallBack<FriendApplyNumBean> {
            override fun onOk(t: FriendApplyNumBean) {
                // The count is shown only when isHasApply is true. Otherwise, and on an error, the
                // badge is GONE, so a failed request hides the badge and leaves no old number.
                if (t.isHasApply) {
                    bind.tvNumber.paint.isFakeBoldText = true
                    bind.tvNumber.text = "${t.num}"
                    bind.tvNumber.visibility = View.VISIBLE
                } else {
                    bind.tvNumber.visibility = View.GONE
                }
            }

            override fun onErr(code: Int, msg: String) {
                bind.tvNumber.visibility = View.GONE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first. The badge is fetched when the screen opens
        // and again after coming back from another screen.
        checkNum()
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)

        registerEventBus(this)

        bind.flTab1.setOnClickListener {
            changeTab(0)
        }
        bind.flTab2.setOnClickListener {
            changeTab(1)
        }
    }
}
