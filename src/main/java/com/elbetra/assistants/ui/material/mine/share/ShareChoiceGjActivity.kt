/*
 * Lets the user pick custom layers from one parent and passes the picked ones on to
 * ShareGjActivity. start stores the parent id in the companion, and updateData uses it to load
 * layers from SQLiteModel, dropping the original ones. initData sets up the title, the hint, the
 * share button and the select-all box, then builds the three-column grid. Both the adapter
 * callback and checkSelectAll end in updateBottomBtn, which matches the share button's enabled
 * state, alpha and label to the number of picked layers. Sharing gathers the flagged layers, opens
 * the share screen and finishes this one.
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
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.material.mine.adapter.EditGjAdapter
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.dramerix.elbetra.assistant.databinding.ActivityShareChoiceBinding

class ShareChoiceGjActivity : BaseViewBindingActivity<ActivityShareChoiceBinding>() {

    companion object {
        /**
         * Shared across instances through the companion; updateData reads the value stored by the
         * latest start call.
         */
        var mParentId: String = ""
        fun start(context: Context, parentId: String = "") {
            mParentId = parentId
            context.startActivity(Intent(context, ShareChoiceGjActivity::class.java))
        }
    }

    /**
     * Built in initAdapter, which initData calls before any click handler can use it.
     */
    lateinit var mAdapter: EditGjAdapter
    /**
     * Refilled by updateData with the non-original layers only and given to the adapter as its
     * data.
     */
    val mList = ArrayList<LayerEntity>()

    override fun initData() {
        getBind().commTitleView.setTitle("选择挂件")

        getBind().tvShare.setOnClickListener { share() }
        getBind().llCheckBox.setOnClickListener {
            // The box toggles itself before checkSelectAll runs, so one tap selects everything or
            // clears everything.
            it.isSelected = !it.isSelected
            checkSelectAll(it.isSelected)
        }

        initAdapter()
        // Disabled at first, since every loaded layer starts unpicked.
        updateBottomBtn(0)

        getBind().tvHint.text = "只有自定义挂件可以分享～"
        getBind().llHint.visibility = View.VISIBLE

    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityShareChoiceBinding = ActivityShareChoiceBinding.inflate(inflater)

    override fun onTitleRightClick() {
        sort()
        finish()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkSelectAll(selected: Boolean) {
        mAdapter.data.forEach { it.isSelect = selected }
        mAdapter.notifyDataSetChanged()
        // The label count for select-all comes from the adapter's item count; clearing the
        // selection passes 0.
        updateBottomBtn(if (selected) mAdapter.itemCount else 0)
    }

    private fun initAdapter() {
        getBind().groupRecycleView.layoutManager = GridLayoutManager(mAct, 3)
        getBind().groupRecycleView.addItemDecoration(GridItemMiddleDecoration(3, SizeUtils.dp2px(10f)))
        // The box is checked only when the selected records match the data size, for example 3 of
        // 3; 2 of 3 leaves it unchecked.
        mAdapter = EditGjAdapter(arrayListOf()) { records: MutableList<LayerEntity> ->
            getBind().llCheckBox.isSelected = records.size == mAdapter.data.size
            updateBottomBtn(records.size)
        }
        mAdapter.setEditStatus(true)
        getBind().groupRecycleView.adapter = mAdapter
        updateData()
    }

    @SuppressLint("SetTextI18n")
    private fun updateBottomBtn(count: Int = 0) {
        // A count of 0 gives 0.6 alpha and a disabled button; 1 or more restores full alpha and
        // adds the count to the label.
        getBind().tvShare.alpha = if (count > 0) 1f else 0.6f
        getBind().tvShare.isEnabled = count > 0
        if (count > 0) getBind().tvShare.text = "分享（$count）" else getBind().tvShare.text = "分享"
    }

    private fun share() {
        val list = arrayListOf<LayerEntity>()
        for (b in mAdapter.data) if (b.isSelect) list.add(b)
        // Returns without leaving the picker when nothing is flagged.
        if (list.isEmpty()) return
        ShareGjActivity.start(mAct, list)
        // Finishing takes the picker off the back stack once the share screen is started.
        finish()
    }

    private fun updateData() {
        val list = SQLiteModel.getInstance().getLayerByParentId(mParentId)
        mList.clear()
        // indexAsc follows the position in the full list, skipped entries included
        for ((i, layerEntity) in list.withIndex()) {
            // With 5 layers where the first is original, the kept ones get indexAsc 2, 3, 4 and 5,
            // because the index counts skipped entries too.
            if (layerEntity.isOriginal) continue
            // Each kept layer is reset to unpicked, which matches the disabled button and
            // unchecked box.
            layerEntity.isSelect = false
            layerEntity.indexAsc = i + 1
            mList.add(layerEntity)
        }
        mAdapter.replaceData(mList)
        getBind().llCheckBox.isSelected = false
    }

    private fun sort() {
    }

}
