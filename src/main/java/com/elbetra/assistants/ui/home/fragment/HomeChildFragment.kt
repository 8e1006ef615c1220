/*
 * Hosts the material and course home pages in one container and switches between them with two
 * tabs. onViewCreated wires the tab clicks first, then initData adds both children and shows the
 * material page. Later clicks only show one child and hide the other, so each child keeps its view
 * while hidden, and initTab redraws the tab bar to match.
 */
package com.elbetra.assistants.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseFragment
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.FragmentHomeChildBinding

/**
 * 首页
 */
class HomeChildFragment : BaseFragment() {

    private lateinit var bind: FragmentHomeChildBinding

    /**
     * Both children are created with this fragment and reused by every transaction, so a tab
     * switch never recreates them.
     */
    private val materialFragment = HomeMaterialChildFragment() // 素材首页
    private val courseFragment = HomeCourseChildFragment() // 素材课程首页

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentHomeChildBinding.inflate(layoutInflater, viewGroup, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
    }

    private fun initData() {
        if (!isAdded) return

        initTab(0)

        // commitAllowingStateLoss runs the transaction even after state was saved, at the cost of
        // losing it on restore.
        childFragmentManager.beginTransaction()
            .add(R.id.fl_fragment_layout, materialFragment)
            .add(R.id.fl_fragment_layout, courseFragment)
            .show(materialFragment)
            .hide(courseFragment)
            .commitAllowingStateLoss()
    }

    /**
     * Index 0 marks the first tab and 1 the second. The chosen tab gets the selected state, a
     * visible background and underline, and 14sp text. The other tab gets 13sp text and INVISIBLE
     * views, which keep their space so the bar does not shift.
     */
    private fun initTab(i: Int = 0) {
        bind.flTab1.isSelected = i == 0
        bind.flTab2.isSelected = i == 1

        bind.ivTabBg1.visibility = if (i == 0) View.VISIBLE else View.INVISIBLE
        bind.ivTabLine1.visibility = if (i == 0) View.VISIBLE else View.INVISIBLE
        bind.tvTab1.textSize = if (i == 0) 14f else 13f

        bind.ivTabBg2.visibility = if (i == 1) View.VISIBLE else View.INVISIBLE
        bind.ivTabLine2.visibility = if (i == 1) View.VISIBLE else View.INVISIBLE
        bind.tvTab2.textSize = if (i == 1) 14f else 13f
    }

    private fun initView() {
        bind.flTab1.setOnClickListener {
            initTab(0)
            if (!isAdded || !materialFragment.isAdded) return@setOnClickListener

            childFragmentManager.beginTransaction().show(materialFragment).hide(courseFragment).commitAllowingStateLoss()
        }

        bind.flTab2.setOnClickListener {
            initTab(1)
            // If the course child is not attached, initData runs again instead of a plain switch.
            if (!isAdded || !courseFragment.isAdded) {
                initData(); return@setOnClickListener
            }

            childFragmentManager.beginTransaction().show(courseFragment).hide(materialFragment).commitAllowingStateLoss()
        }
    }
}
