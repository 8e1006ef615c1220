/*
 * Hosts two search-result tabs as child fragments in one container and switches between them by
 * show/hide instead of recreating them. curTab records the selected tab. update sends the keyword,
 * by default SearchActivity.search, only to that tab's child. onViewCreated adds both children,
 * re-shows the current tab and then calls update.
 */
package com.elbetra.assistants.ui.material.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseFragment
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.FragmentSearchResultBinding

class SearchResultFragment : BaseFragment() {
    private lateinit var bind: FragmentSearchResultBinding
    /**
     * Both children are created once with this fragment and reused across tab switches.
     */
    private val materialFragment = SearchResultFragment1()
    private val courseFragment = SearchResultFragment2()
    private var curTab=0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentSearchResultBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        update()
    }

    private fun initView() {
        // Both children are added and one is hidden, so each keeps its own state when tabs switch.
        if (isAdded) {
            initTab(0)
            childFragmentManager
                .beginTransaction()
                .add(R.id.fl_fragment_layout, materialFragment)
                .add(R.id.fl_fragment_layout, courseFragment)
                .show(materialFragment)
                .hide(courseFragment)
                .commitAllowingStateLoss()
        }

        bind.flTab1.setOnClickListener {
            initTab(0)
            showMaterial()
        }
        bind.flTab2.setOnClickListener {
            initTab(1)
            showCourse()
        }
    }

    private fun showMaterial() {
        // Does nothing unless this fragment and the target child are attached. In that case the
        // tab styling from initTab still changes, but the visible child does not.
        if (isAdded && materialFragment.isAdded) {
            childFragmentManager
                .beginTransaction()
                .show(materialFragment)
                .hide(courseFragment)
                .commitAllowingStateLoss()
            // After the switch, the newly visible child receives the current keyword.
            update()
        }
    }

    private fun showCourse() {
        if (isAdded && courseFragment.isAdded) {
            childFragmentManager
                .beginTransaction()
                .show(courseFragment)
                .hide(materialFragment)
                .commitAllowingStateLoss()
            update()
        }
    }

    private fun initTab(i: Int = 0) {
        // i is expected to be 0 or 1. Any other value deselects both tabs, and update then routes
        // to the material child.
        curTab=i
        bind.flTab1.isSelected = i == 0
        bind.flTab2.isSelected = i == 1
        bind.ivTabBg1.visibility = if (i == 0) View.VISIBLE else View.INVISIBLE
        bind.ivTabLine1.visibility = if (i == 0) View.VISIBLE else View.INVISIBLE
        bind.tvTab1.textSize =
            if (i == 0) 14F else 13F
        bind.ivTabBg2.visibility = if (i == 1) View.VISIBLE else View.INVISIBLE
        bind.ivTabLine2.visibility = if (i == 1) View.VISIBLE else View.INVISIBLE
        bind.tvTab2.textSize =
            if (i == 1) 14F else 13F
    }


    private fun initData() {
        if (isAdded) {
            // Re-applies the current tab. Through showMaterial or showCourse, this also calls
            // update.
            if(curTab==0) showMaterial() else showCourse()
        }
    }

    fun update(keyword: String=SearchActivity.search) {
        // Only tab 1 goes to the course child; every other value goes to the material child.
        if (curTab==1) {
            courseFragment.update(keyword)
        } else {
            materialFragment.update(keyword)
        }
    }

}
