/*
 * Shows the user's material income totals read from UserInfo.getUserAccount() and hosts three
 * MaterialIncomeFragment pages in a tabbed view pager, built with type values -1, 1 and 0. The
 * title's right button opens a date picker. The date range it returns is passed to every page
 * through requestData, which resets each page to its first page and reloads it with that range.
 * The right title icon's selected state shows whether a start time was chosen.
 */
package com.elbetra.assistants.ui.mine.wallet

import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.ui.mine.team.DatePickerDialog1
import com.elbetra.assistants.utils.LogUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialIncomeBinding

class MaterialIncomeActivity : BaseViewBindingActivity<ActivityMaterialIncomeBinding>() {
    private var datePickerDialog: DatePickerDialog1? = null
    /**
     * Holds the pages in tab order. Its indexes must line up with the names list, because getItem
     * reads from it by position and the date callback walks it to refilter every page.
     */
    val mFragments = ArrayList<MaterialIncomeFragment>()


    override fun getStatesBarColor(): Int {
        return R.color.color_f6f6f6
    }

    override fun initData() {
        super.initData()
        bind.tvAllAmount.text = UserInfo.getUserAccount().myResIncome.toString()
        bind.tvWithdrawAmount.text = UserInfo.getUserAccount().materialSettlement.toString()
        bind.tvAmount.text = UserInfo.getUserAccount().materialLock.toString()
        val names = listOf("全部", "已结算账单", "待结算账单")

        // These type values go, in tab order, to the fragment, which passes them as strings to
        // WalletModel.getMaterialWithdrawLog.
        mFragments.add(MaterialIncomeFragment(-1))
        mFragments.add(MaterialIncomeFragment(1))
        mFragments.add(MaterialIncomeFragment(0))
        // The adapter returns the instances stored in mFragments instead of building new ones, so
        // a requestData call on a list entry reaches the same fragment the pager shows.
        bind.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return names.size
            }

            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }
        }
        // A limit equal to the page count (3) keeps all pages alive, so every tab loads its
        // records when it is created, not when it is first swiped to.
        bind.viewPager.offscreenPageLimit = names.size
        bind.tabLayout.setViewPager(bind.viewPager, names.toTypedArray())
    }
    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)
    }


    override fun onTitleRightClick() {
        super.onTitleRightClick()
        // The dialog is built on the first click only and then reused, so later opens show the
        // same instance.
        if (datePickerDialog == null) {
            datePickerDialog =
                DatePickerDialog1(mAct, "请选择订单日期", object : DatePickerDialog1.IDatePickerDialogListener {
                    override fun onResult(startTime: String, endTime: String) {
                        LogUtils.e("$startTime : $endTime")
                        mFragments.forEach {
                            it.requestData(startTime, endTime)
                        }
                        // An empty start time leaves the icon unselected. Any non-empty start
                        // marks the filter as active.
                        bind.commTitleView.ivTitleRight.isSelected = startTime.length > 0
                    }
                })
        }
        datePickerDialog?.show()
    }


    companion object {
        @JvmStatic
        fun start(activity: BaseActivity) {
            val intent = Intent(activity, MaterialIncomeActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialIncomeBinding {
        return ActivityMaterialIncomeBinding.inflate(inflater)
    }
}
