/*
 * Hosts a material list and a course list in one container and swaps between them with show and
 * hide when one of two tab buttons is tapped. The outer tab, kept across recreation, sets the
 * material child's userType, whether the tab bar appears, and the tab passed to the course child.
 * curTab records which child is visible. selectedChildTab lets callers switch children from
 * outside.
 */
package com.elbetra.assistants.ui.material.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseFragment
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.FragmentTabMaterial1Binding

class TabMaterialChildFragment(var tab: Int = 0) : BaseFragment() {
    private lateinit var bind: FragmentTabMaterial1Binding
    private var materialFragment: TabMaterialChild1Fragment = TabMaterialChild1Fragment()
    private var courseFragment: TabMaterialChild2Fragment = TabMaterialChild2Fragment()
    /**
     * 0 means the material list is visible and 1 the course list.
     */
    private var curTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the tab comes from the saved state, and the children the system has
        // restored are kept.
        savedInstanceState?.let { tab = it.getInt("tab") }
        childFragmentManager.fragments.filterIsInstance<TabMaterialChild1Fragment>().firstOrNull()?.let { materialFragment = it }
        childFragmentManager.fragments.filterIsInstance<TabMaterialChild2Fragment>().firstOrNull()?.let { courseFragment = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tab", tab)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentTabMaterial1Binding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initFragment()
    }

    private fun initView() {
        // Both children are added only once; when they were restored and picked up in onCreate,
        // they are already added and this step is skipped. For curTab 0 material is shown and
        // course hidden, and for 1 the reverse.
        if (isAdded && !materialFragment.isAdded) {
            childFragmentManager.beginTransaction().add(R.id.fl_fragment_layout, materialFragment)
                .add(R.id.fl_fragment_layout, courseFragment)
                .show(if (curTab == 0) materialFragment else courseFragment)
                .hide(if (curTab == 1) materialFragment else courseFragment)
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
        // Both show methods do nothing while the child isn't attached.
        if (isAdded && materialFragment.isAdded) {
            childFragmentManager.beginTransaction().show(materialFragment).hide(courseFragment)
                .commitAllowingStateLoss()
        }
    }

    private fun showCourse() {
        if (isAdded && courseFragment.isAdded) {
            childFragmentManager.beginTransaction().show(courseFragment).hide(materialFragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The parameter shadows the property tab and only sets curTab. The chosen button gets its
     * background and underline visible and 14 sp text, while the other hides them and uses 13 sp.
     */
    private fun initTab(tab: Int = 0) {
        curTab = tab
        bind.flTab1.isSelected = tab == 0
        bind.flTab2.isSelected = tab == 1
        bind.ivTabBg1.visibility = if (tab == 0) View.VISIBLE else View.INVISIBLE
        bind.ivTabLine1.visibility = if (tab == 0) View.VISIBLE else View.INVISIBLE
        bind.tvTab1.textSize = if (tab == 0) 14f else 13f
        bind.ivTabBg2.visibility = if (tab == 1) View.VISIBLE else View.INVISIBLE
        bind.ivTabLine2.visibility = if (tab == 1) View.VISIBLE else View.INVISIBLE
        bind.tvTab2.textSize = if (tab == 1) 14f else 13f
    }

    private fun initFragment() {
        // The course child gets the same tab, which fixes its follow flag and type.
        courseFragment.tab = tab
        // Tab 3 removes the tab bar, so tapping can no longer switch children; any tab outside 1
        // to 3 gives userType "5".
        when (tab) {
            1 -> {
                materialFragment.userType = "1"
                bind.flTab.visibility = View.VISIBLE
            }
            2 -> {
                materialFragment.userType = "2"
                bind.flTab.visibility = View.VISIBLE
            }
            3 -> {
                materialFragment.userType = "3"
                bind.flTab.visibility = View.GONE
            }
            else -> {
                materialFragment.userType = "5"
                bind.flTab.visibility = View.VISIBLE
            }
        }

        // Applies curTab, which may have been stored by selectedChildTab before the view existed,
        // to both the buttons and the visible child.
        initTab(curTab)
        initMaterial()
    }

    private fun initMaterial() {
        if (isAdded) {
            if (curTab == 1) {
                showCourse()
            } else {
                showMaterial()
            }
        }
    }

    fun selectedChildTab(sortTag: String = "", tab: Int = 0) {
        // curTab is stored even before the view exists, so initFragment applies it once the view
        // is made.
        curTab = tab
        if (isAdded && view != null) {
            initTab(curTab)
            initMaterial()
        }
    }
}
