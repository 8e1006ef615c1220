/*
 * Lets the user pick saved phantom entries and passes the picked ones to SharePhantomActivity.
 * updateData loads every saved entry from PhantomModel.getAllSaved with its selection cleared. The
 * adapter's onSelectedChange callback and the select-all toggle both feed updateBottomBtn, which
 * enables the share button only for a positive count. share collects the flagged entries in
 * adapter order and closes this screen after starting the share screen.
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
import com.elbetra.assistants.model.sq.enity.PhantomEntity
import com.elbetra.assistants.ui.live.phantom.PhantomModel
import com.elbetra.assistants.ui.material.mine.adapter.EditPhantomAdapter
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.dramerix.elbetra.assistant.databinding.ActivityShareChoiceBinding

open class ShareChoicePhantomActivity : BaseViewBindingActivity<ActivityShareChoiceBinding>() {
    lateinit var mAdapter: EditPhantomAdapter

    override fun initData() {
        getBind().commTitleView.setTitle("选择幻影")
        getBind().tvShare.setOnClickListener {
            share()
        }
        getBind().llCheckBox.setOnClickListener {
            it.isSelected = !it.isSelected
            checkSelectAll(it.isSelected)
        }
        initAdapter()
        updateBottomBtn()
        // The layout's hint row stays hidden because this screen sets no hint text.
        getBind().llHint.visibility = View.GONE
    }

    private fun share() {
        val mSelectList = ArrayList<PhantomEntity>()
        mAdapter.data.forEach { bean ->
            if (bean.isSelect) {
                mSelectList.add(bean)
            }
        }
        // If nothing is flagged, the method returns and the screen stays open.
        if (mSelectList.isEmpty()) return
        SharePhantomActivity.start(mAct, mSelectList)
        finish() // 跳转到分享页后自动关闭当前页面
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityShareChoiceBinding {
        return ActivityShareChoiceBinding.inflate(inflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkSelectAll(selected: Boolean) {
        mAdapter.data.forEach { it.isSelect = selected }
        mAdapter.notifyDataSetChanged()
        // Select-all on uses itemCount, so 6 entries label the button with 6; select-all off
        // passes 0 and disables the button.
        updateBottomBtn(if (selected) mAdapter.itemCount else 0)
    }

    private fun initAdapter() {
        getBind().groupRecycleView.layoutManager = GridLayoutManager(mAct, 3)
        getBind().groupRecycleView.addItemDecoration(GridItemMiddleDecoration(3, SizeUtils.dp2px(10f)))

        mAdapter = EditPhantomAdapter(object : EditPhantomAdapter.OnItemListener {
            // Renaming is not offered on this screen, so this callback does nothing.
            override fun updateName(item: PhantomEntity, position: Int) {}

            override fun onSelectedChange() {
                // Recounts the flags over the whole adapter list on every change; with 2 of 5
                // flagged, select-all stays unchecked and the label shows 2.
                var countSelect = 0
                for (x in 0 until mAdapter.data.size) {
                    val bean = mAdapter.data[x]
                    if (bean.isSelect) {
                        countSelect++
                    }
                }
                // On an empty list, 0 equals 0, so the select-all box turns checked.
                getBind().llCheckBox.isSelected = countSelect == mAdapter.data.size
                updateBottomBtn(countSelect)
            }
        })
        mAdapter.setEditStatus(true)
        // Edit mode is on so items show their selection state, and the move controls are turned
        // off.
        mAdapter.setShowMoveStatus(false)
        getBind().groupRecycleView.adapter = mAdapter
        updateData()
    }

    @SuppressLint("SetTextI18n")
    private fun updateBottomBtn(count: Int = 0) {
        // A count of 0 gives 0.6 alpha and a disabled plain label, while 3 gives full alpha and a
        // label with the count.
        getBind().tvShare.alpha = if (count > 0) 1f else 0.6f
        getBind().tvShare.isEnabled = count > 0
        if (count > 0) {
            getBind().tvShare.text = "分享（$count）"
        } else {
            getBind().tvShare.text = "分享"
        }
    }

    private fun updateData() {
        val list = PhantomModel.getAllSaved()
        // Flags are cleared before display so each load starts with nothing selected.
        list.forEach { b -> b.isSelect = false }
        mAdapter.replaceData(list)
        getBind().llCheckBox.isSelected = false
    }

    override fun onTitleRightClick() {
        sort()
        finish()
    }

    private fun sort() {
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, ShareChoicePhantomActivity::class.java)
            context.startActivity(starter)
        }
    }
}
