/*
 * Shows course search results by hosting one CourseSearchResultFragment under three filter tabs.
 * The tag of the selected tab becomes the type passed along with the keyword. Selecting a tab
 * stores its tag and refreshes. update restarts the child at page 1 and does nothing while the
 * child is not attached.
 */
package com.elbetra.assistants.ui.material.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.androidkun.xtablayout.XTabLayout
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.ui.material.course.CourseSearchResultFragment
import com.tencent.mm.opensdk.utils.Log
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.FragmentSearchResult2Binding

/**
 * 教程
 */
class SearchResultFragment2 : BaseFragment() {
    private lateinit var bind: FragmentSearchResult2Binding
    private val materialFragment = CourseSearchResultFragment()
    /**
     * Tag of the selected tab. It starts empty, which matches the first tab's tag.
     */
    private var type:String=""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentSearchResult2Binding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTab0()
        initData()
    }

    private fun initTab0() {

        // The tab tags are "", "1" and "2". onTabSelected casts the tag to String, so every tab
        // needs a String tag.
        bind.xTabLayout.addTab(bind.xTabLayout.newTab().setText("全部").setTag(""))
        bind.xTabLayout.addTab(bind.xTabLayout.newTab().setText("官方").setTag("1"))
        bind.xTabLayout.addTab(bind.xTabLayout.newTab().setText("投稿").setTag("2"))
        bind.xTabLayout.setOnTabSelectedListener(object : XTabLayout.AbOnTabSelectedListener{
            override fun onTabSelected(tab: XTabLayout.Tab) {
                type= tab.tag as String
                update()
            }

        })
    }

    private fun initData() {
        if (isAdded) {
            // If this fragment is not attached, the child is not placed and only an error is
            // logged.
            childFragmentManager
                .beginTransaction()
                .replace(R.id.fl_fragment_layout, materialFragment)
                .commitAllowingStateLoss()
        } else {
            Log.e("lmapp","SearchResultFragment showFragment err")
        }
    }

    fun update(keyword: String=SearchActivity.search) {
        if(materialFragment.isAdded) {
            // Resets to the first page, so a new keyword or type starts from the top.
            materialFragment.page = 1
            materialFragment.update(type = type, search = keyword)
        }
    }

}
