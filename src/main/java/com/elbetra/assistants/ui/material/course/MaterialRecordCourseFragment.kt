/*
 * Hosts a tab strip over a view pager with five labelled pages. Each page is a
 * MaterialRecordCourseChildFragment built with the entry of MaterialBean.mStates at the same
 * index. The label list and mStates must therefore stay aligned position by position.
 */
package com.elbetra.assistants.ui.material.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.model.bean.MaterialBean
import com.dramerix.elbetra.assistant.databinding.FragmentMaterialUploadRecordBinding

class MaterialRecordCourseFragment : BaseFragment() {

    private lateinit var bind: FragmentMaterialUploadRecordBinding
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentMaterialUploadRecordBinding.inflate(layoutInflater, parent, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of these labels decides which mStates entry each tab's list is filtered by.
        // Their count sets both getCount and offscreenPageLimit.
        val list = listOf<String>("全部", "审核成功", "审核中", "审核失败", "已下架")
        val count = list.size
        bind.viewPager.run {
            //移除页面切换监听
            clearOnPageChangeListeners()
            adapter = object :
                FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    val state = MaterialBean.mStates[position]
                    return MaterialRecordCourseChildFragment(state)
                }

                override fun getCount(): Int {
                    return count
                }

            }
            // Keeps every page within the limit, so all tabs stay alive instead of being destroyed
            // and rebuilt.
            offscreenPageLimit = count
        }
        bind.tabLayout.setTabData(bind.viewPager, list, 100)
        bind.viewPager.currentItem = 0
    }
}
