/*
 * Hosts a four-tab material screen: a horizontal tab list picks which of four child fragments is
 * shown in one container, and a search bar shows a random suggested keyword. The selected tab
 * lives in the shared companion field mTabPos, so it outlasts any one instance and is read both by
 * the tab highlighting and by initMaterial. onViewCreated builds the tabs before initFragment,
 * which fills the mFragments list that initMaterial indexes by position. Switching hides the child
 * shown before and shows or adds the new one, so one child is visible at a time.
 */
package com.elbetra.assistants.ui.material.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.ui.home.model.HomeModel
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.mine.MyLiveMaterialActivity
import com.elbetra.assistants.ui.material.mine.MyMaterialActivity
import com.elbetra.assistants.ui.material.search.SearchActivity
import com.elbetra.assistants.utils.LogUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterMaterialTabItem1Binding
import com.dramerix.elbetra.assistant.databinding.FragmentTabMaterialBinding

import java.util.Random

import com.elbetra.assistants.model.bean.ConmdBean
import retrofit2.Call

class TabMaterialFragment : BaseFragment {

    /**
     * Passed to the shown child's selectedChildTab whenever a child-tab reselection is requested.
     */
    var sortTag = ""

    @JvmOverloads
    constructor(sortTag: String = "") {
        this.sortTag = sortTag
    }

    companion object {
        /**
         * Index of the selected main tab, 0 to 3, shared by every instance; starts on tab 1 and is
         * read both when highlighting items and when rebuilding children.
         */
        @JvmField
        var mTabPos = 1
        /**
         * Child-tab index forwarded with sortTag to the shown child; this class only reads it.
         */
        var mTabChildPos = 0
    }

    private var mAdapter: ViewBindingAdapter<String, AdapterMaterialTabItem1Binding>? = null
    private val mFragments = ArrayList<TabMaterialChildFragment>()
    /**
     * Holds the flag passed to the most recent initMaterial call.
     */
    private var isChangeChildTab = false
    /**
     * Child now shown in the container; null until the first switch unless a visible child was
     * restored.
     */
    private var curFragment: TabMaterialChildFragment? = null

    private lateinit var bind: FragmentTabMaterialBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentTabMaterialBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTab()
        initFragment()
        bind.ivMyMaterial.setOnClickListener {
            MyLiveMaterialActivity.start(mAct, MyLiveMaterialActivity.BG, MyMaterialActivity::class.java)
        }
        bind.flSearch.setOnClickListener { showSearchChoice() }
    }

    private fun initTab() {
        val tab = listOf("关注", "官方", "投稿", "团队")
        mAdapter = object : ViewBindingAdapter<String, AdapterMaterialTabItem1Binding>(tab) {
            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterMaterialTabItem1Binding>, position: Int, item: String
            ) {
                // Highlighting follows mTabPos rather than the tapped item, so after a tap that
                // initMaterial turns away, the old tab stays highlighted.
                if (position == mTabPos) {
                    holder.bind.tvItemName.isSelected = true
                    holder.bind.tvItemName.paint.isFakeBoldText = true
                    holder.bind.tvItemName.textSize = 17f
                } else {
                    holder.bind.tvItemName.isSelected = false
                    holder.bind.tvItemName.paint.isFakeBoldText = false
                    holder.bind.tvItemName.textSize = 14f
                }
                holder.bind.tvItemName.text = item
                holder.itemView.setOnClickListener {
                    // The switch runs first so the redraw below sees the updated mTabPos.
                    initMaterial(position)
                    notifyAllItem()
                }
            }
        }
        bind.tabLayout.setAdapter(mAdapter)
        mAdapter?.updateData(tab)
    }

    private fun showSearchChoice() {
        HomeModel.checkLogin(mAct) {
            SearchActivity.start(mAct)
        }
    }

    private fun initFragment() {
        mFragments.clear()
        // After a recreation the system has restored the children it had: those are kept, and the
        // one it shows is the current one.
        val restored = childFragmentManager.fragments.filterIsInstance<TabMaterialChildFragment>()
        // One child per tab index 0 to 3, so mFragments[pos] in initMaterial is valid for every
        // tab position.
        for (tab in 0..3) {
            mFragments.add(restored.firstOrNull { it.tab == tab } ?: TabMaterialChildFragment(tab))
        }
        curFragment = restored.firstOrNull { !it.isHidden }

        // The first switch also forwards sortTag and mTabChildPos to the shown child.
        initMaterial(mTabPos, true)
    }

    /**
     * 选择主Tab材料 0-关注 1-官方 2-投稿 3-团队
     */
    private fun initMaterial(pos: Int, isChangeChildTab: Boolean = false) {
        this.isChangeChildTab = isChangeChildTab
        // Choosing tab 0 while checkLogin returns true leaves mTabPos and the shown child
        // unchanged.
        if (pos == 0 && HomeModel.checkLogin(mAct)) {
            return
        }
        mTabPos = pos
        // mTabPos is stored before this check, so a choice made while detached is applied when the
        // children are next built.
        if (!isAdded) {
            return
        }
        val fragment = mFragments[pos]
        // Reselecting the shown tab skips the transaction; for example, tapping tab 2 while tab 1
        // shows hides child 1, then adds child 2 on first use or only shows it on later visits.
        if (curFragment != fragment) {
            val transitionTrans = childFragmentManager.beginTransaction()
            curFragment?.let {
                transitionTrans.hide(it)
            }
            curFragment = fragment
            if (fragment.isAdded) {
                transitionTrans.show(fragment).commitAllowingStateLoss()
            } else {
                transitionTrans.add(
                    R.id.fl_fragment_layout, fragment
                ).commitAllowingStateLoss()
            }
        }
        if (isChangeChildTab) {
            curFragment?.selectedChildTab(sortTag, mTabChildPos)
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.e("onResume $mTabPos")
        // Runs on every resume, so the hint can change each time the screen returns.
        updateSearchWord()
    }

    /**
     * 获取搜索关键字
     */
    private fun updateSearchWord() {
        MaterialModel.getSearchKeywordList(object : BaseCallBack<List<String>>() {
            override fun onOk(code: Int, msg: String, data: List<String>) {
                if (data.isEmpty()) return
                // nextInt(size) yields 0 to size-1; with three keywords, index 0, 1 or 2 is
                // picked, and the empty check above keeps nextInt from getting 0, which it
                // rejects.
                val randomIndex = Random().nextInt(data.size)
                val randomElement = "大家都在搜“${data[randomIndex]}”"
                bind.tvSearch.text = randomElement
            }

            override fun onErr(code: Int, msg: String, call: Call<ConmdBean<List<String>>>?) {
                super.onErr(code, msg, call)
            }
        })

    }

    fun selectedChildTab() {
        // Public entry point that redraws the highlight and reapplies the child tab selection for
        // the current main tab.
        mAdapter?.notifyAllItem()
        initMaterial(mTabPos, true)
    }
}
