/*
 * Shows the storage space log screen. It fills the available and locked space labels from the
 * upload model's config. It then builds three SpaceLogFragment pages, one per tab, and hands the
 * titles and pages to the tab layout along with the view pager. The titles and fragments are
 * matched by index, so the two lists must change together. A button opens the payment screen.
 */
package com.elbetra.assistants.ui.mine.space

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.ui.material.upload.MaterialUploadModel
import com.elbetra.assistants.ui.mine.pay.PayActivity
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivitySpaceLogBinding

class SpaceLogActivity : BaseViewBindingActivity<ActivitySpaceLogBinding>() {

    override fun createViewBinding(inflater: LayoutInflater): ActivitySpaceLogBinding {
        return ActivitySpaceLogBinding.inflate(inflater)
    }

    override fun getStatesBarColor(): Int {
        return R.color.color_f6f6f6
    }

    override fun initData() {
        super.initData()
        bind.tvSpace.text = MaterialUploadModel.mConfig.canSpaceStr
        bind.tvSpaceLock.text = MaterialUploadModel.mConfig.lockSpaceStr

        // The titles read All, Recharge details and Usage details, and their order must match the
        // fragment list below.
        val mNames = arrayOf<String>("全部", "充值明细", "使用明细")

        val fragments = ArrayList<Fragment>()
        //0 全部  1充值  2使用
        fragments.add(SpaceLogFragment(0))
        fragments.add(SpaceLogFragment(1))
        fragments.add(SpaceLogFragment(2))
        bind.tabLayout.setViewPager(bind.viewPager, mNames, mAct, fragments)
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)
        bind.tvPaySpace.setOnClickListener {
            // The payment screen is always opened with the argument 3 from here.
            PayActivity.start(mAct,3);
        }
    }


    companion object {
        fun start(context: Activity) {
            context.startActivity(Intent(context, SpaceLogActivity::class.java))
        }
    }

}
