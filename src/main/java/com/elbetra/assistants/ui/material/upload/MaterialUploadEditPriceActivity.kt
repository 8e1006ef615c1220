/*
 * Shows a six-page tabbed pager of price-editing lists, with one MaterialRecordEditPriceFragment
 * for each tab title in names. initData builds a FragmentStatePagerAdapter whose page count
 * follows names, binds it to both the view pager and the tab layout, and opens on the first page;
 * initListener only wires the title bar.
 */
package com.elbetra.assistants.ui.material.upload

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.upload.fragment.MaterialRecordEditPriceFragment
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialUploadEditPriceBinding

class MaterialUploadEditPriceActivity :
    BaseViewBindingActivity<ActivityMaterialUploadEditPriceBinding>() {

    /**
     * These are the tab titles, and their count sets the page count. Each page after the first
     * maps to MaterialModel.sCreatorTags at its index minus one, so that list needs at least five
     * non-null entries.
     */
    private val names = arrayListOf("全部", "模板素材", "背景素材", "图片挂件", "视频挂件", "特效素材")

    companion object {
        fun start(activity: Activity, type: Int = 0) {
            activity.startActivity(Intent(activity, MaterialUploadEditPriceActivity::class.java))
        }
    }

    override fun initData() {
        getBind().viewPager.clearOnPageChangeListeners()
        var mAdapter = object :
            FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // For example, position 3 reads sCreatorTags[2], and a null tag there makes the !!
            // throw.
            override fun getItem(position: Int): Fragment {
                // The first page ("全部") has no tag filter
                val suffix = if (position == 0) "" else MaterialModel.sCreatorTags[position - 1]
                return MaterialRecordEditPriceFragment("2", suffix!!)
            }

            override fun getCount(): Int {
                return names.size
            }
        }
        getBind().viewPager.adapter = mAdapter
        // Keeps every page's fragment alive so that swiping back does not rebuild it, while the
        // adapter's behaviour still resumes only the visible page.
        getBind().viewPager.setOffscreenPageLimit(names.size);
        getBind().tabLayout.setTabData(getBind().viewPager, names, 100)
        getBind().viewPager.currentItem = 0;

    }

    override fun initListener() {
        initTitleClick(getBind().commTitleView)

    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialUploadEditPriceBinding {
        return ActivityMaterialUploadEditPriceBinding.inflate(inflater)
    }
}
