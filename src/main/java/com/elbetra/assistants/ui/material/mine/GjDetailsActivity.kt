/*
 * Lists in a grid the LayerEntity records stored locally under the parentId passed to start, and
 * lets the user preview, rename, add, share or edit them. parentId lives in the companion object
 * and is set by start just before the Intent is sent, so every query and every launched screen
 * reads that shared value. initData builds the adapter once, and onResume reloads it from
 * SQLiteModel. The rename dialog writes straight to the database and redraws only the changed row.
 */
package com.elbetra.assistants.ui.material.mine

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.material.choice.ChoiceWidgetActivity
import com.elbetra.assistants.ui.material.choice.PreviewActivity
import com.elbetra.assistants.ui.material.mine.adapter.EditGjAdapter
import com.elbetra.assistants.ui.material.mine.edit.EditGjActivity
import com.elbetra.assistants.ui.material.mine.share.ShareChoiceGjActivity
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ScreenUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityGjDetailsBinding

import java.util.ArrayList

class GjDetailsActivity : BaseViewBindingActivity<ActivityGjDetailsBinding>() {
    var isShare = false
    private lateinit var mAdapter: EditGjAdapter
    override fun getStatesBarColor(): Int {
        return R.color.white
    }

    override fun initData() {
        super.initData()
        // Decoration built with 3 and a 10dp gap converted to pixels for this screen's density.
        bind.recyclerView.addItemDecoration(
            GridItemMiddleDecoration(3, ScreenUtils.dip2px(this, 10f))
        )
        mAdapter = EditGjAdapter(ArrayList(), object : EditGjAdapter.OnItemBgDetailsListener {
            override fun onItemClick(b: LayerEntity, position: Int) {
                PreviewActivity.start(mAct, b.path)
            }

            override fun onSelect(list: MutableList<LayerEntity>) {

            }

            override fun updateName(item: LayerEntity, name: String, position: Int) {
                CommEditDialog(
                    mAct,
                    "修改挂件名称",
                    "",
                    item.name
                ).setDialogOkListener {
                    // The record is saved through SQLiteModel.add and only the edited position is
                    // redrawn; the list is not queried again.
                    item.name = it.toString()
                    SQLiteModel.getInstance().add(item)
                    mAdapter.notifyItemChanged(position)
                }.show()
            }
        })
        bind.recyclerView.adapter = mAdapter
    }

    private fun loadData() {
        val list = SQLiteModel.getInstance().getLayerByParentId(parentId)
        list.forEachIndexed { index, bean ->
            bean.isSelect = false
            bean.indexAsc = index + 1
        }
        mAdapter.replaceData(list)
        if (list.isEmpty()) {
            bind.llEmpty.llEmptyPage.visibility = View.VISIBLE
        } else {
            bind.llEmpty.llEmptyPage.visibility = View.GONE
        }
        // The share button is shown after any load, including an empty one.
        bind.ivShare.visibility = View.VISIBLE
    }

    override fun initListener() {
        super.initListener()
        // Paired with unRegisterEventBus in onDestroy.
        registerEventBus(this)
        initTitleClick(bind.commTitleView)
        bind.ivAdd.setOnClickListener {
            val dialog = LiveChoiceTypeDialog(
                mAct,
                LiveChoiceTypeDialogBean.createGj1(true)
            )
            dialog.setDialogOkListener {
                // The dialog result is cast to Int; only 0 passes true as the last argument to
                // ChoiceWidgetActivity.
                val intT = it as Int
                ChoiceWidgetActivity.start(
                    mAct,
                    "Lmzs-Picture",
                    parentId,
                    "",
                    intT == 0
                )
            }.show()
        }
        bind.ivShare.setOnClickListener {
            ShareChoiceGjActivity.start(mAct, parentId)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityGjDetailsBinding {
        return ActivityGjDetailsBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up records added, renamed or shared in the screens this
        // one opens.
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }

    override fun onTitleRightClick() {
        super.onTitleRightClick()
        EditGjActivity.start(mAct, parentId)
    }

    companion object {
        /**
         * Held statically, so opening this screen again through start changes the id that every
         * existing instance reads.
         */
        private var parentId = ""
        fun start(context: Context, id: String) {
            parentId = id
            val intent = Intent(context, GjDetailsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
