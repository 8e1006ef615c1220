/*
 * Lists the layers stored under one parent id, leaving out original entries, as a three-column
 * grid of selectable items, and sends the chosen ones to ShareSvgActivity. The select-all box and
 * the adapter's per-item selection callback both end in updateBottomBtn. That keeps the share
 * button's enabled state, opacity and count label in line with the selection. The adapter is built
 * and filled in initAdapter, which initData calls. The click listeners set before it only read the
 * adapter once the user taps, by which time it exists.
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
import com.elbetra.assistants.ui.material.mine.adapter.EditZjAdapter
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.dramerix.elbetra.assistant.databinding.ActivityShareChoiceBinding

class ShareChoiceSvgActivity : BaseViewBindingActivity<ActivityShareChoiceBinding>() {


    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ShareChoiceSvgActivity::class.java)
            )


        }

    }


    /**
     * Assigned in initAdapter. The share and select-all listeners only touch it on a click, after
     * initData has finished.
     */
    lateinit var mAdapter: EditZjAdapter
    /**
     * Holds the filtered layers that back the adapter. It is cleared and refilled on each
     * updateData.
     */
    val mList = ArrayList<LayerEntity>()
    override fun initData() {
        bind.commTitleView.setTitle("选择特效")



        bind.tvShare.setOnClickListener {
            share()
        }
        bind.llCheckBox.setOnClickListener {
            // The box's selected flag is the select-all state, so flipping it here and passing it
            // on selects or clears every row.
            it.isSelected = !it.isSelected
            checkSelectAll(it.isSelected)
        }

        initAdapter()
        // Starts with sharing disabled, because updateData has just cleared every row's selection.
        updateBottomBtn(0)


        bind.tvHint.text="只有自定义特效可以分享～"
        bind.llHint.visibility= View.VISIBLE
    }
    private fun share(){
        val selectList=ArrayList<LayerEntity>()
        mAdapter.data.forEach {
            if(it.isSelect){
                selectList.add(it)
            }
        }
        // Nothing is launched when no row is selected.
        if(selectList.isEmpty()){
            return
        }
        ShareSvgActivity.start(mAct,selectList)
        // Closes this picker so going back from the share screen does not return here.
        finish()

    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityShareChoiceBinding {
        return ActivityShareChoiceBinding.inflate(inflater)
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun checkSelectAll(selected: Boolean) {
        mAdapter.data.forEach {
            it.isSelect = selected
        }
        mAdapter.notifyDataSetChanged()
        // Selecting all shows the adapter's item count on the button, e.g. 5 rows gives a count of
        // 5, while clearing disables it.
        updateBottomBtn(if (selected) mAdapter.itemCount else 0)
    }


    private fun initAdapter() {
        bind.groupRecycleView.layoutManager = GridLayoutManager(mAct, 3)
        bind.groupRecycleView.addItemDecoration(
            GridItemMiddleDecoration(
                3,
                SizeUtils.dp2px(10f)
            )
        )

        mAdapter = EditZjAdapter(object : EditZjAdapter.OnItemListener {
            override fun updateName(item: LayerEntity, position: Int) {

            }

            override fun onSelectedChange() {
                // Recounts from scratch on each change instead of tracking deltas.
                var countSelect = 0
                for (x in 0 until mAdapter.data.size) {
                    val bean = mAdapter.data[x];
                    if (bean.isSelect) {
                        countSelect++
                    }
                }
                // Ticks the box only when every row is selected, e.g. 3 of 3. With an empty list,
                // 0 equals 0, so the box also shows as ticked.
                bind.llCheckBox.isSelected = (countSelect == mAdapter.data.size)
                updateBottomBtn(countSelect)
            }

            override fun onItemClick(item: LayerEntity, position: Int) {

            }


        })
        mAdapter.setEditStatus(true)
        mAdapter.setShowMoveStatus(false)
        bind.groupRecycleView.adapter = mAdapter

        updateData()
    }

    @SuppressLint("SetTextI18n")
    private fun updateBottomBtn(count: Int = 0) {
        // Any positive count enables the button at full opacity; 0 dims it to 0.6 and disables it.
        bind.tvShare.alpha = if (count > 0) 1f else 0.6f
        bind.tvShare.isEnabled = count > 0
        if (count > 0) {
            bind.tvShare.text = "分享（${count}）"
        } else {
            bind.tvShare.text = "分享"
        }
    }

    private fun updateData() {
        val list = SQLiteModel.getInstance().getLayerByParentId("svg_default_cate")
        mList.clear()
        list.forEachIndexed { index, bean ->
            if (bean.isOriginal()) {
                return@forEachIndexed
            }
            bean.isSelect = false
            // Numbers each layer by its position in the unfiltered list, plus one. Skipped
            // originals leave gaps: if index 0 is original, the first kept layer gets 2.
            bean.indexAsc = index + 1
            mList.add(bean)
        }
        mAdapter.replaceData(mList)
        // Resets the select-all box to match the cleared selections.
        bind.llCheckBox.isSelected = false

    }


    /**
     * Runs sort, whose body is empty, and then closes the screen.
     */
    override fun onTitleRightClick() {
        sort()
        finish()
    }

    private fun sort() {
    }

}
