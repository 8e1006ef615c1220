/*
 * Lets the user pick saved colour presets and passes the picked ones on to ShareColorActivity.
 * Unlike the background and layer pickers, it needs no group id: updateData takes every entry from
 * ColorModel.getAllSaved without filtering, and the hint row is hidden. Selection changes arrive
 * through the adapter's OnItemListener, which recounts the flags itself, or through
 * checkSelectAll. Both paths finish in updateBottomBtn, which keeps the share button's enabled
 * state, alpha and count label in step. Sharing collects the flagged presets in adapter order,
 * opens the share screen and closes this one.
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
import com.elbetra.assistants.model.sq.enity.ColorEntity
import com.elbetra.assistants.ui.live.color.ColorModel
import com.elbetra.assistants.ui.material.mine.adapter.EditColorAdapter
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.dramerix.elbetra.assistant.databinding.ActivityShareChoiceBinding

class ShareChoiceColorActivity : BaseViewBindingActivity<ActivityShareChoiceBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ShareChoiceColorActivity::class.java))
        }
    }

    /**
     * Created in initAdapter during initData, before any click can reach checkSelectAll or share.
     */
    lateinit var mAdapter: EditColorAdapter

    override fun initData() {
        getBind().commTitleView.setTitle("选择调色")

        getBind().tvShare.setOnClickListener { share() }
        getBind().llCheckBox.setOnClickListener {
            // Flipping the box first means checkSelectAll receives the state the user just chose.
            it.isSelected = !it.isSelected
            checkSelectAll(it.isSelected)
        }

        initAdapter()
        updateBottomBtn(0)
        // Hidden because every saved preset can be picked here.
        getBind().llHint.visibility = View.GONE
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
        // Selecting all uses the adapter's item count for the label; deselecting resets it to 0.
        updateBottomBtn(if (selected) mAdapter.itemCount else 0)
    }

    private fun initAdapter() {
        getBind().groupRecycleView.layoutManager = GridLayoutManager(mAct, 3)
        getBind().groupRecycleView.addItemDecoration(GridItemMiddleDecoration(3, SizeUtils.dp2px(10f)))
        mAdapter = EditColorAdapter(object : EditColorAdapter.OnItemListener {
            // Renaming has no role on this screen, so this is left empty.
            override fun updateName(item: ColorEntity, position: Int) {
            }

            override fun onSelectedChange() {
                // The listener passes no records, so the count is rebuilt from each item's
                // isSelect flag; for example, 2 flagged out of 5 leaves the box unchecked and
                // shows 2.
                var countSelect = 0
                for (i in mAdapter.data.indices) {
                    val bean = mAdapter.data[i]
                    if (bean.isSelect) countSelect += 1
                }
                getBind().llCheckBox.isSelected = countSelect == mAdapter.data.size
                updateBottomBtn(countSelect)
            }
        })
        mAdapter.setEditStatus(true)
        // Edit mode is on for the checkboxes, while the move controls are switched off.
        mAdapter.setShowMoveStatus(false)
        getBind().groupRecycleView.adapter = mAdapter
        updateData()
    }

    @SuppressLint("SetTextI18n")
    private fun updateBottomBtn(count: Int = 0) {
        // 0 disables and dims the button to 0.6 alpha; any positive count enables it and shows
        // that count in the label.
        getBind().tvShare.alpha = if (count > 0) 1f else 0.6f
        getBind().tvShare.isEnabled = count > 0
        if (count > 0) getBind().tvShare.text = "分享（$count）" else getBind().tvShare.text = "分享"
    }

    private fun share() {
        val list = arrayListOf<ColorEntity>()
        for (b in mAdapter.data) if (b.isSelect) list.add(b)
        // An empty pick sends nothing and keeps the picker open.
        if (list.isEmpty()) return
        ShareColorActivity.start(mAct, list)
        // Finishing drops the picker from the back stack after the share screen opens.
        finish()
    }

    private fun updateData() {
        val list = ColorModel.getAllSaved()
        // Every preset starts unpicked, which matches the disabled button set in initData.
        for (b in list) b.isSelect = false
        mAdapter.replaceData(list)
        getBind().llCheckBox.isSelected = false
    }

    private fun sort() {
    }

}
