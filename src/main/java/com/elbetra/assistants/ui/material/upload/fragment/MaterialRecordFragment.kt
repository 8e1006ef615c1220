/*
 * Hosts five tabbed upload-record lists that share one user type and differ only in their state
 * filter. Each page is a MaterialRecordChildFragment built for its tab position.
 */
package com.elbetra.assistants.ui.material.upload.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.model.bean.MaterialBean
import com.dramerix.elbetra.assistant.databinding.FragmentMaterialUploadRecordBinding

class MaterialRecordFragment(var type: String = "2") : BaseFragment() {
    private lateinit var bind: FragmentMaterialUploadRecordBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = FragmentMaterialUploadRecordBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titles = listOf("全部", "审核成功", "审核中", "审核失败", "已下架")
        val fragmentCount = titles.size

        bind.viewPager.clearOnPageChangeListeners()

        bind.viewPager.adapter =
            object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = fragmentCount

                override fun getItem(position: Int): Fragment {
                    // The position indexes MaterialBean.mStates, so that list must line up with
                    // titles and hold at least five entries.
                    return MaterialRecordChildFragment(type, MaterialBean.mStates[position])
                }
            }
        // Keeps all five pages alive, so switching tabs resumes the existing lists instead of
        // recreating them.
        bind.viewPager.offscreenPageLimit = fragmentCount

        bind.tabLayout.setTabData(bind.viewPager, titles, 100)

        bind.viewPager.currentItem = 0

    }


}
