/*
 * Hosts ChoiceMyCustomModuleFragment under a title bar whose right-side button opens
 * ChoiceCustomModuleActivity. start stores the type in a companion field shared by all instances,
 * then launches the screen from inside the callback given to
 * HomeModel.checkLoginOrWritePermission. initData sets the title texts and attaches the fragment.
 */
package com.elbetra.assistants.ui.material.choice

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.ui.home.model.HomeModel
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityMyLiveMaterialBinding

/**
 * 我的自定义模板组
 */
class ChoiceCustomModulePreActivity :
    BaseViewBindingActivity<ActivityMyLiveMaterialBinding>() {

    companion object {
        /**
         * Because this lives in the companion, one value is shared by every instance and each
         * start call overwrites it.
         */
        var mType = 0
        fun start(activity: Activity, type: Int = 0) {
            // Assigned before the check, so the value changes even if the callback that launches
            // the screen is never run.
            mType = type
            HomeModel.checkLoginOrWritePermission(activity) {
                activity.startActivity(Intent(activity, ChoiceCustomModulePreActivity::class.java))
            }
        }
    }


    override fun getStatesBarColor() = R.color.white

    override fun initData() {
        super.initData()
        getBind().commTitleView.setTitle("我的自定义模板组")
        getBind().commTitleView.setRightText("选择")
        // After recreation the fragment manager restores the earlier fragment into this container,
        // so adding unconditionally would stack a second copy.
        if (supportFragmentManager.findFragmentById(com.dramerix.elbetra.assistant.R.id.fl_fragment_layout) == null) {
            // commitAllowingStateLoss lets the commit go through after state is saved, but the
            // transaction may then be lost on restore.
            supportFragmentManager.beginTransaction()
                .add(com.dramerix.elbetra.assistant.R.id.fl_fragment_layout, ChoiceMyCustomModuleFragment())
                .commitAllowingStateLoss()
        }
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(getBind().commTitleView)
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMyLiveMaterialBinding {
        return ActivityMyLiveMaterialBinding.inflate(inflater)
    }

    override fun onTitleRightClick() {
        super.onTitleRightClick()
        // This screen is not finished, so the choice screen opens on top of it.
        ChoiceCustomModuleActivity.start(mAct)
    }


}
