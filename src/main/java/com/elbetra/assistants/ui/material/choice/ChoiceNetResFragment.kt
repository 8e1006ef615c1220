/*
 * Hosts a searchable material list: the filters are chosen in this fragment, and the list itself
 * is shown by a child ChoiceSearchResultChildFragment. The top tab row sets userType, the category
 * row (rvTab1) sets childTag, the vip row (rvTab2) sets vip, and the search box supplies text.
 * Each change calls update(), which packs these fields with tagId into a MaterialRequest and
 * passes it to the child through changeParams. onViewCreated must read tagId first and run
 * initData before update, because update reads the lateinit materialFragment that initData
 * assigns.
 */
package com.elbetra.assistants.ui.material.choice

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.androidkun.xtablayout.XTabLayout
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.MyTextWatcher
import com.tencent.mm.opensdk.utils.Log
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialTab1Binding
import com.dramerix.elbetra.assistant.databinding.FragmentChoiceSearchNetBinding

class ChoiceNetResFragment : BaseFragment() {
    lateinit var bind: FragmentChoiceSearchNetBinding
    lateinit var materialFragment: ChoiceSearchResultChildFragment


    /**
     * Filter state kept across callbacks; each value starts empty and is copied into every request
     * that update builds.
     */
    var childTag = ""
    var vip = ""
    var userType = ""
    /**
     * Assigned in onViewCreated before the init methods that pass it to MaterialModel and to the
     * child fragment.
     */
    var tagId: String = ""

    /**
     * Set only in initTab2; updateVipType uses safe calls, so a call made before then leaves the
     * vip list untouched.
     */
    var mAdapter2: ViewBindingAdapter<MaterialBean, AdapterItemMaterialTab1Binding>? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bind = FragmentChoiceSearchNetBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tagId = ChoiceNoticeHelper.get().tagId
        initTab0()
        initTab1()
        initTab2()
        initData()
        initListener()
        update()
        // Opens with the filter rows collapsed and the toggle label not bold; this runs after
        // update(), which may have made llTab1 visible.
        bind.llTabToggle.isSelected = false
        bind.tvTabToggle.paint.isFakeBoldText = false
        showTab(false)
    }

    private fun initTab0() {
        // Each tab's tag becomes userType when the tab is selected; the first tab's tag is empty,
        // matching userType's starting value.
        bind.xTabLayout.addTab(bind.xTabLayout.newTab().setText("全部").setTag(""))
        bind.xTabLayout.addTab(bind.xTabLayout.newTab().setText("官方").setTag("1"))
        bind.xTabLayout.addTab(bind.xTabLayout.newTab().setText("投稿").setTag("2"))
        bind.xTabLayout.addTab(bind.xTabLayout.newTab().setText("团队").setTag("3"))
        bind.xTabLayout.addTab(bind.xTabLayout.newTab().setText("关注").setTag("5"))
        bind.xTabLayout.setOnTabSelectedListener(object : XTabLayout.AbOnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab) {
                // Switching user type clears the category and vip choices, because the vip list on
                // offer depends on userType and is reloaded before the request is rebuilt.
                userType = tab.tag as String
                childTag = ""
                vip = ""
                updateVipType()
                update()
            }
        })
        bind.llTabToggle.setOnClickListener {
            // The toggle's selected state drives both the bold label and the visibility of the two
            // filter rows, so the three stay in step.
            it.isSelected = !it.isSelected
            bind.tvTabToggle.paint.isFakeBoldText = it.isSelected
            showTab(it.isSelected)
        }
    }

    fun initListener() {
        bind.tvSearch.setOnClickListener { update() }
        bind.etSearch.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Only an emptied box triggers a reload, so clearing the text, including through
                // ivCloseInput, restores the unfiltered list at once; typed text is applied only
                // when tvSearch is clicked.
                if (s.isNullOrEmpty()) {
                    update()
                }
                bind.ivCloseInput.isVisible = s.isEmpty().not()
            }
        })
        bind.ivCloseInput.setOnClickListener {
            bind.etSearch.setText("")
        }
    }

    private fun showTab(isShow: Boolean = false) {
        LogUtils.e("showTab $isShow")
        bind.llTab1.isVisible = isShow
        bind.llTab2.isVisible = isShow
    }


    open fun initData() {
        materialFragment = ChoiceSearchResultChildFragment(tagId)
        // When detached, the child is created but never committed, so its isAdded stays false and
        // update() sends nothing.
        if (isAdded.not()) {
            Log.e("lmapp", "SearchResultFragment showFragment err")
            return
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment_layout, materialFragment).commitAllowingStateLoss()
    }

    open fun initTab1() {
        val rvTab1 = bind.rvTab1
        val viewBindingAdapter =
            object : ViewBindingAdapter<MaterialBean, AdapterItemMaterialTab1Binding>() {


                override fun onCreateViewBinding(
                    inflater: LayoutInflater, parent: ViewGroup, viewType: Int
                ): AdapterItemMaterialTab1Binding =
                    AdapterItemMaterialTab1Binding.inflate(inflater, parent, false)

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemMaterialTab1Binding>,
                    position: Int,
                    item: MaterialBean
                ) {
                    holder.itemView.isSelected = item.isSelect
                    holder.bind.tvTitle.text = item.name
                    holder.itemView.setOnClickListener {
                        // Single selection: only the clicked item keeps isSelect; for example,
                        // tapping the third entry clears the flag on the prepended first entry.
                        mData.forEach {
                            it.isSelect = it.equals(item)
                        }
                        notifyAllItem()

                        childTag = item.tag
                        update()
                    }

                }

            }
        // The callback prepends an entry with id "0" and selects it, so the category row opens on
        // that entry.
        MaterialModel.getMaterialType(tagId, false) { data ->
            val arrayList = arrayListOf<MaterialBean>()
            arrayList.add(MaterialBean("0", "全部分类"))
            arrayList.addAll(data)
            arrayList[0].isSelect = true
            viewBindingAdapter.updateData(arrayList)
        }
        rvTab1.adapter = viewBindingAdapter
    }

    fun initTab2() {
        val vipAdapter =
            object : ViewBindingAdapter<MaterialBean, AdapterItemMaterialTab1Binding>() {

                override fun onCreateViewBinding(
                    inflater: LayoutInflater, parent: ViewGroup, viewType: Int
                ): AdapterItemMaterialTab1Binding =
                    AdapterItemMaterialTab1Binding.inflate(inflater, parent, false)

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemMaterialTab1Binding>,
                    position: Int,
                    item: MaterialBean
                ) {
                    holder.itemView.isSelected = item.isSelect
                    holder.bind.tvTitle.text = item.name
                    holder.itemView.setOnClickListener {
                        // Same single-selection rule as the category row, but here the item's id,
                        // not its tag, becomes vip.
                        mData.forEach {
                            it.isSelect = it.equals(item)
                        }
                        notifyAllItem()
                        vip = item.id

                        update()
                    }

                }

            }
        mAdapter2 = vipAdapter
        bind.rvTab2.adapter = mAdapter2
        // Resetting userType to empty before updateVipType makes the first vip list the one for
        // the default tab.
        userType = ""
        updateVipType()


    }

    private fun updateVipType() {
        // Module tags with user type "3" get their own vip list; every other combination asks
        // getVipTypes for the current userType, e.g. userType "" on start.
        if (MaterialModel.isModuleTag(tagId) && "3" == userType) {
            mAdapter2?.updateData(MaterialModel.getModuleVipTypes())
        } else {
            mAdapter2?.updateData(MaterialModel.getVipTypes(userType))
        }
    }

    fun update() {
        // user types 2, 3 and 5 have no category tab, so the category filter is dropped
        val childTag =
            if (userType == "2" || userType == "3" || userType == "5") {
                bind.llTab1.isVisible = false
                ""
            } else {
                bind.llTab1.isVisible = true
                // The local val shadows the field, so the stored childTag is left unchanged and is
                // used again when the user switches back to a type that shows categories.
                childTag
            }
        // Skipped until the child fragment is attached; materialFragment.page is read on each
        // call, so the request carries the child's current page.
        if (materialFragment.isAdded) {
            val content = bind.etSearch.text.toString().trim()
            val request = MaterialRequest(
                tagId,
                childTag,
                materialFragment.page,
                20,
                userType,
                content,
                vip,
                "0",
                "0"
            )
            materialFragment.changeParams(request)
        }
    }

    /**
     * External refreshes reuse the current filters unchanged.
     */
    override fun refresh() {
        update()
    }


}
