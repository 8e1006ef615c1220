/*
 * Hosts a single MeTeamInviteRecordFragment in a ViewPager and adds a search entry and a
 * date-range filter around it. After the activity is recreated, initData reuses the fragment that
 * the fragment manager restored instead of creating a new one. The title's right button opens a
 * date picker. Its chosen range is pushed into the hosted fragment through requestData, and the
 * button's selected state tracks whether a start time is set. The activity registers with EventBus
 * in initListener and unregisters in onDestroy.
 */
package com.elbetra.assistants.ui.mine.team

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.event.UpdateTeamEvent
import com.elbetra.assistants.utils.LogUtils
import com.dramerix.elbetra.assistant.databinding.ActivityMeTeamInviteRecordBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeTeamInviteRecordActivity : BaseViewBindingActivity<ActivityMeTeamInviteRecordBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Activity) {
            context.startActivity(Intent(context, MeTeamInviteRecordActivity::class.java))
        }
    }

    private var datePickerDialog: DatePickerDialog1? = null
    val fragments = ArrayList<MeTeamInviteRecordFragment>()
    override fun createViewBinding(inflater: LayoutInflater): ActivityMeTeamInviteRecordBinding {
        return ActivityMeTeamInviteRecordBinding.inflate(inflater)
    }

    override fun initData() {
        super.initData()
        // 添加Fragment
        fragments.add(
            supportFragmentManager.fragments.filterIsInstance<MeTeamInviteRecordFragment>().firstOrNull()
                ?: MeTeamInviteRecordFragment(1)
        )
        getBind().viewPager.adapter =
            object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    // Fixed at one page, so getItem only ever asks for index 0.
                    return 1
                }

                override fun getItem(position: Int): Fragment {
                    return fragments.get(position)
                }
            }
        //viewPager缓存fragment数量
        getBind().viewPager.setOffscreenPageLimit(1)
        changeTab(0)
    }

    private fun changeTab(pos: Int = 0) {
        getBind().viewPager.currentItem = pos

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTeamEvent(event: UpdateTeamEvent) {

    }

    override fun initListener() {
        super.initListener()
        initTitleClick(getBind().commTitleView)
        registerEventBus(this)
        getBind().ivTitleSearch.setOnClickListener {
            MeTeamRecordSearchActivity.start(mAct)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }

    override fun onTitleRightClick() {
        super.onTitleRightClick()
        // The dialog is built on the first click only, and later clicks show the same instance.
        if (datePickerDialog == null) {
            datePickerDialog =
                DatePickerDialog1(
                    mAct,
                    "请选择邀请日期",
                    object : DatePickerDialog1.IDatePickerDialogListener {
                        override fun onResult(startTime: String, endTime: String) {
                            //设置时间
                            LogUtils.e(startTime + " : " + endTime)
                            // This relies on initData having already added the fragment at index
                            // 0.
                            fragments.get(0).requestData(startTime, endTime)
                            fragments.getOrNull(1)?.requestData(startTime, endTime)
                            // The highlight is on only while a start time is chosen, so an empty
                            // start time clears it.
                            getBind().commTitleView.ivTitleRight.isSelected =
                                startTime.isNotEmpty()

                        }
                    })
        }
        datePickerDialog?.show()
    }
}
