/*
 * Hosts three record lists behind a tab bar and switches between them by hiding and showing
 * fragments in one container. start stores the requested tab in the companion field mType, capped
 * at 2, before the activity exists. initData builds the fragment list and may show a one-time
 * price-update dialog; initListener then selects tab mType and shows its fragment. Both the title
 * bar's right button and the dialog's confirm action open MaterialUploadEditPriceActivity.
 */
package com.elbetra.assistants.ui.material.upload

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.androidkun.xtablayout.XTabLayout
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.material.course.MaterialRecordCourseFragment
import com.elbetra.assistants.ui.material.upload.fragment.MaterialRecordFragment
import com.elbetra.assistants.utils.sp.SpUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialUploadRecordBinding

class MaterialUploadRecordActivity : BaseViewBindingActivity<ActivityMaterialUploadRecordBinding>() {

    private var curFragment: BaseFragment? = null
    private val mFragments = ArrayList<BaseFragment>()

    companion object {
        // This is shared by every instance, so it holds whatever value was last passed to start.
        var mType = 0
        fun start(activity: Activity, type: Int = 0) {
            mType = type
            if (mType > 2) mType = 2
            activity.startActivity(Intent(activity, MaterialUploadRecordActivity::class.java))
        }
    }

    override fun getStatesBarColor(): Int {
        return R.color.color_f6f6f6
    }

    override fun initData() {
        mFragments.add(MaterialRecordFragment("2"))
        mFragments.add(MaterialRecordFragment("3"))
        mFragments.add(MaterialRecordCourseFragment())
        getBind().commTitleView.setRightVisible(if (MaterialUploadModel.mConfig.isOpenPriceEdit) View.VISIBLE else View.INVISIBLE)
        // Show the price-update notice only once
        if(MaterialUploadModel.mConfig.isOpenPriceEdit&&mType<2&&SpUtils.getSp().getBoolean("edit_material_price",true)){
            SpUtils.getSp().put("edit_material_price",false);
            var desc = "因定价规则升级，以往不符合最新定价规则的付费素材请做价格更新，以防造成用户不可购买，更新价格不扣次数，只可免费更新一次，此功能限时开放，请及时更新"
            CommDialog(mAct, "价格更新", desc, "去更新", "暂不更新").setDialogOkListener {
                MaterialUploadEditPriceActivity.start(mAct)
            }.show()

        }

    }

    override fun initListener() {
        initTitleClick(getBind().commTitleView)
        // This is a second bound on mType: with three fragments it caps at index 2. It depends on
        // initData having already filled mFragments.
        if (mType >= mFragments.size) mType = mFragments.size - 1
        getBind().xTabLayout.addTab(getBind().xTabLayout.newTab().setText("发布投稿记录"), mType == 0)
        getBind().xTabLayout.addTab(getBind().xTabLayout.newTab().setText("发布团队素材记录"), mType == 1)
        getBind().xTabLayout.addTab(getBind().xTabLayout.newTab().setText("发布课程记录"), mType == 2)
        getBind().xTabLayout.setOnTabSelectedListener(object : XTabLayout.AbOnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab) {
                initMaterial(tab.position)
            }
        })
        getBind().xTabLayout.setScrollPosition(mType, 0f, true);
        // The listener is attached only after the tabs are added, so the initial selection never
        // reaches it; this call shows the starting fragment instead.
        initMaterial(mType)
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialUploadRecordBinding {
        return ActivityMaterialUploadRecordBinding.inflate(inflater)
    }

    /**
     * Hides the previous fragment and shows the chosen one, adding it to fl_fragment_layout the
     * first time it is used. Fragments are never removed, so each keeps its state across tab
     * switches, and choosing the current fragment again does nothing.
     */
    private fun initMaterial(i: Int) {
        val fragment: BaseFragment = mFragments[i]

        if (curFragment !== fragment) {
            val transaction = supportFragmentManager.beginTransaction()
            curFragment?.let {
                transaction.hide(it)
            }
            curFragment = fragment
            if (fragment.isAdded) {
                transaction.show(fragment).commitAllowingStateLoss()
            } else {
                transaction.add(com.dramerix.elbetra.assistant.R.id.fl_fragment_layout, fragment)
                    .commitAllowingStateLoss()
            }
        }
    }
    override fun onTitleRightClick() {
        super.onTitleRightClick()
        MaterialUploadEditPriceActivity.start(mAct)
    }


}
