/*
 * Hosts one invite-record list fragment and runs keyword searches against it. initData either
 * reuses the fragment that the fragment manager restored into the container, or creates one with
 * arguments 1 and false and adds it. initListener wires the back button to finish and the search
 * button to request, which passes non-empty input text to the fragment's requestData as the phone
 * argument. The fragment field is lateinit, so it must be assigned in initData before any search
 * click reaches request.
 */
package com.elbetra.assistants.ui.mine.team

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.utils.ToastUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityMeTeamRecordSearchBinding

class MeTeamRecordSearchActivity :
    BaseViewBindingActivity<ActivityMeTeamRecordSearchBinding>() {
    private lateinit var fragment: MeTeamInviteRecordFragment
    override fun initData() {
        super.initData()
        // After recreation the fragment manager has already re-added the old fragment, so reusing
        // it here keeps a second copy from stacking in the same container.
        val restored = supportFragmentManager
            .findFragmentById(R.id.fl_fragment_layout) as? MeTeamInviteRecordFragment
        if (restored != null) {
            fragment = restored
            return
        }
        fragment = MeTeamInviteRecordFragment(1, false)
        // commitAllowingStateLoss lets the add go through even after state was saved, though that
        // add can then be lost on restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_fragment_layout, fragment).commitAllowingStateLoss()
    }

    override fun initListener() {
        super.initListener()
        bind.ivBack.setOnClickListener {
            finish()
        }
        bind.tvSearch.setOnClickListener {
            request()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMeTeamRecordSearchBinding {
        return ActivityMeTeamRecordSearchBinding.inflate(inflater)
    }

    private fun request() {
        val keyword = bind.etSearch.text.toString()
        // Only a zero-length string is rejected; whitespace such as "  " passes and is sent as the
        // keyword.
        if (keyword.isEmpty()) {
            ToastUtils.show(mAct, "请输入搜索内容")
            return
        }
        // The first two parameters keep their defaults
        fragment.requestData(phone = keyword)
    }

    companion object {
        @JvmStatic
        fun start(context: Activity) {
            val starter = Intent(context, MeTeamRecordSearchActivity::class.java)
            context.startActivity(starter)
        }
    }
}
