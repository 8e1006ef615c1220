/*
 * Lets the user pick custom background templates from one group and passes the picked ones to
 * ShareModuleActivity. start stores the group id in the companion field mParentId before
 * launching, and updateData uses it to load that group from SQLiteModel, skipping original
 * entries. The adapter's selection callback and the select-all toggle both feed updateBottomBtn,
 * which enables sharing only for a positive count. share collects the flagged entries and closes
 * this screen after opening the next one.
 */
package com.elbetra.assistants.ui.material.mine.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.BgEntity
import com.elbetra.assistants.ui.material.mine.adapter.EditBgAdapter
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.dramerix.elbetra.assistant.databinding.ActivityShareChoiceBinding

open class ShareChoiceModuleActivity : BaseViewBindingActivity<ActivityShareChoiceBinding>() {
    lateinit var mAdapter: EditBgAdapter
    /**
     * Holds only the non-original entries from the latest load and is cleared and refilled on
     * every updateData call.
     */
    val mList = ArrayList<BgEntity>()

    override fun initData() {
        getBind().commTitleView.setTitle("选择模板")
        getBind().tvShare.setOnClickListener {
            share()
        }
        getBind().llCheckBox.setOnClickListener {
            it.isSelected = !it.isSelected
            checkSelectAll(it.isSelected)
        }
        initAdapter()
        updateBottomBtn()
        getBind().tvHint.text = "只有自定义模板可以分享～"
        getBind().llHint.visibility = View.VISIBLE
    }

    private fun share() {
        val mSelectList = ArrayList<BgEntity>()
        mAdapter.data.forEach { bean ->
            if (bean.isSelect) {
                mSelectList.add(bean)
            }
        }
        // With nothing flagged the method returns early and the screen stays open.
        if (mSelectList.isEmpty()) return
        ShareModuleActivity.start(mAct, mSelectList)
        finish() // 跳转到分享页后自动关闭当前页面
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityShareChoiceBinding {
        return ActivityShareChoiceBinding.inflate(inflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkSelectAll(selected: Boolean) {
        mAdapter.data.forEach { it.isSelect = selected }
        mAdapter.notifyDataSetChanged()
        // With select-all on, the count is every item, so 7 entries put 7 in the label; with it
        // off, 0 resets the button to its disabled state.
        updateBottomBtn(if (selected) mAdapter.itemCount else 0)
    }

    private fun initAdapter() {
        getBind().groupRecycleView.layoutManager = GridLayoutManager(mAct, 3)
        getBind().groupRecycleView.addItemDecoration(GridItemMiddleDecoration(3, SizeUtils.dp2px(10f)))
        mAdapter = EditBgAdapter(ArrayList()) { list ->
            getBind().llCheckBox.isSelected = list.size == mAdapter.data.size
            updateBottomBtn(list.size)
        }
        mAdapter.setEditStatus(true)
        getBind().groupRecycleView.adapter = mAdapter
        updateData()
    }

    @SuppressLint("SetTextI18n")
    private fun updateBottomBtn(count: Int = 0) {
        // A count of 0 dims the button to 0.6 alpha and disables it, and any positive count
        // enables it and shows the number.
        getBind().tvShare.alpha = if (count > 0) 1f else 0.6f
        getBind().tvShare.isEnabled = count > 0
        if (count > 0) {
            getBind().tvShare.text = "分享（$count）"
        } else {
            getBind().tvShare.text = "分享"
        }
    }

    private fun updateData() {
        val list = SQLiteModel.getInstance().getBgsFromGroupId(mParentId)
        mList.clear()
        // indexAsc follows the position in the full list, built-in entries included
        list.forEachIndexed { index, b ->
            if (b.isOriginal()) return@forEachIndexed
            // Flags are cleared on each load so earlier selections do not reach the share list.
            b.isSelect = false
            // For example, five entries with the first two original keep three entries, with
            // indexAsc 3, 4 and 5.
            b.indexAsc = index + 1
            mList.add(b)
        }
        mAdapter.replaceData(mList)
        getBind().llCheckBox.isSelected = false
    }

    override fun onTitleRightClick() {
        sort()
        finish()
    }

    private fun sort() {
    }

    companion object {
        /**
         * Written by start before launching and read in updateData, so a launch that bypasses
         * start reuses the last stored id.
         */
        var mParentId: String = ""

        fun start(context: Context, parentId: String = "") {
            mParentId = parentId
            val starter = Intent(context, ShareChoiceModuleActivity::class.java)
            context.startActivity(starter)
        }
    }
}
