/*
 * Shows a course tab made of up to four category sections, each with its own list and
 * CourseAdapter. When onResume finds no cached categories, or the user pulls to refresh or taps
 * the empty page, the fragment fetches the course categories. It then requests a short course list
 * for each category and fills the section whose index matches that category's position. Each
 * adapter stores its category id, so the section's "more" link can open the search screen filtered
 * to it. Navigation from the buttons and list items goes through a login check.
 */
package com.elbetra.assistants.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.listeners.OnItemClickListener
import com.elbetra.assistants.ui.home.model.CourseAdapter
import com.elbetra.assistants.ui.home.model.HomeModel
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.course.CourseBean
import com.elbetra.assistants.ui.material.course.CourseModel
import com.elbetra.assistants.ui.material.course.CourseSearchActivity
import com.elbetra.assistants.ui.material.course.MaterialCourseRecordDetailActivity
import com.elbetra.assistants.ui.material.course.study.StudyCenterActivity
import com.dramerix.elbetra.assistant.databinding.FragmentTabCourseBinding
import java.util.HashMap

class TabCourseFragment : BaseFragment(),OnItemClickListener<CourseBean> {

    private lateinit var bind: FragmentTabCourseBinding
    /**
     * The four adapters map one-to-one to rv1–rv4 and llCourse1–4. They are lateinit, so
     * initRecyclerView must run before any listener or load callback reads them.
     */
    private lateinit var mAdapter1: CourseAdapter
    private lateinit var mAdapter2: CourseAdapter
    private lateinit var mAdapter3: CourseAdapter
    private lateinit var mAdapter4: CourseAdapter


    /**
     * Holds the categories from the last fetch. onResume fetches again only while this is empty,
     * so an empty result is retried on every resume.
     */
    private val tagsList: ArrayList<MaterialBean> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentTabCourseBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()

        initListener()
    }

    private fun initRecyclerView() {
        // Each adapter gets this fragment as its item listener, so a tap in any of the four lists
        // arrives in onItemClick.
        mAdapter1 = CourseAdapter(this)
        bind.rv1.adapter = mAdapter1

        mAdapter2 = CourseAdapter(this)
        bind.rv2.adapter = mAdapter2

        mAdapter3 = CourseAdapter(this)
        bind.rv3.adapter = mAdapter3

        mAdapter4 = CourseAdapter(this)
        bind.rv4.adapter = mAdapter4

    }

    private fun initListener() {
        bind.ivCourseCenter.setOnClickListener {
            UserInfo.checkLogin(mAct,3) {
                StudyCenterActivity.start(mAct)
            }
        }
        bind.flSearch.setOnClickListener {
            UserInfo.checkLogin(mAct,3) {
                CourseSearchActivity.start(mAct)
            }
        }

        bind.tvMore1.setOnClickListener {
            UserInfo.checkLogin(mAct,3) {
                // The tag was set to this section's category id when the section was filled, so
                // search opens already filtered to that category.
                val tag = mAdapter1.tag
                CourseSearchActivity.start(mAct, tag)
            }
        }
        bind.tvMore2.setOnClickListener {
            UserInfo.checkLogin(mAct,3) {
                val tag = mAdapter2.tag
                CourseSearchActivity.start(mAct, tag)
            }
        }
        bind.tvMore3.setOnClickListener {
            UserInfo.checkLogin(mAct,3) {
                val tag = mAdapter3.tag
                CourseSearchActivity.start(mAct, tag)
            }
        }
        bind.tvMore4.setOnClickListener {
            UserInfo.checkLogin(mAct,3) {
                val tag = mAdapter4.tag
                CourseSearchActivity.start(mAct, tag)
            }
        }

        // Tapping the empty page and pulling to refresh both rerun the whole category fetch.
        bind.emptyLayout.llEmptyPage.setOnClickListener {
            initTag()
        }
        bind.refreshLayout.setOnRefreshListener {
            initTag()
        }

    }

    private fun initTag() {
        // The callback first stops the refresh spinner. It then replaces the tag list instead of
        // appending to it, so repeated refreshes do not duplicate categories.
        MaterialModel.getMaterialType(MaterialModel.getCourseTag(), false) {
            bind.refreshLayout.finishRefresh()

            tagsList.clear()
            tagsList.addAll(it)

            initCourseTag()
        }
    }

    override fun onResume() {
        super.onResume()
        if(tagsList.isEmpty()){
            initTag()
        }
    }

    private fun initCourseTag() {
        // With no categories, all four sections are hidden and the empty page is shown. Otherwise
        // one course request goes out per category.
        if (tagsList.isEmpty()) {
            bind.llCourse1.visibility = View.GONE
            bind.llCourse2.visibility = View.GONE
            bind.llCourse3.visibility = View.GONE
            bind.llCourse4.visibility = View.GONE
            bind.emptyLayout.llEmptyPage.visibility = View.VISIBLE
        } else {
            bind.emptyLayout.llEmptyPage.visibility = View.GONE

            // The index is passed along so each asynchronous reply fills the section for its
            // category's position, whatever order the replies arrive in.
            for (i in tagsList.indices) {
                loadCourseItem(tagsList[i], i)
            }
        }
    }

    private fun loadCourseItem(bean: MaterialBean, i: Int) {
        // Requests page 1, four courses, sort 1, within category bean.id.
        val map = HashMap<String, String>()
        map["page"] = "1"
        map["page_size"] = "4"
        map["sort"] = "1"
        map["cid"] = bean.id
        CourseModel.getCourseListBySearch(map) {
            // An empty course list leaves the section's visibility unchanged, so a category with
            // no courses does not reveal a section.
            if (it.isEmpty()) {
                return@getCourseListBySearch
            }
            // Only positions 0 to 3 have a section. A fifth or later category is still requested,
            // but no branch here handles its result.
            when (i) {
                0 -> {
                    bind.llCourse1.visibility = View.VISIBLE
                    bind.tvChildTitle1.text = bean.name
                    mAdapter1.updateData(it)
                    mAdapter1.tag = bean.id
                }
                1 -> {
                    bind.llCourse2.visibility = View.VISIBLE
                    bind.tvChildTitle2.text = bean.name
                    mAdapter2.updateData(it)
                    mAdapter2.tag = bean.id
                }
                2 -> {
                    bind.llCourse3.visibility = View.VISIBLE
                    bind.tvChildTitle3.text = bean.name
                    mAdapter3.updateData(it)
                    mAdapter3.tag = bean.id
                }
                3 -> {
                    bind.llCourse4.visibility = View.VISIBLE
                    bind.tvChildTitle4.text = bean.name
                    mAdapter4.updateData(it)
                    mAdapter4.tag = bean.id
                }
            }


        }
    }

    override fun onItemClick(t: CourseBean) {
        // Goes through HomeModel's login check rather than UserInfo's, then opens the tapped
        // course's record detail in TYPE_LOOK mode using idStr.
        HomeModel.checkLogin(mAct){
            MaterialCourseRecordDetailActivity.start(mAct,t.idStr, MaterialCourseRecordDetailActivity.TYPE_LOOK)
        }
    }


}
