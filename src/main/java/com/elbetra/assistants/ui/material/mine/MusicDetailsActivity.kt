/*
 * Shows the music items stored under one parent id in a three-column grid, where the user can
 * rename, delete, attach lyrics to, reorder and add items. The parent id sits in a companion field
 * that start sets before launching. Each onResume calls loadData, which reads the matching rows
 * from SQLiteModel, so items added in other screens appear on return. Rename and delete are
 * written to SQLiteModel as soon as they are confirmed. Drag reordering changes only the adapter
 * list until finish writes that order back as createTime values.
 */
package com.elbetra.assistants.ui.material.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.audio.ChoiceLocalLrcFileActivity
import com.elbetra.assistants.ui.live.audio.ChoiceLocalVideoToMusicActivity
import com.elbetra.assistants.ui.live.audio.ChoiceMusicLyricDialog
import com.elbetra.assistants.ui.live.audio.EditLyricActivity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.material.mine.adapter.MusicDetailsAdapter
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ScreenUtils
import com.elbetra.assistants.utils.ToastUtils
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityMusicDetailsBinding

class MusicDetailsActivity : BaseViewBindingActivity<ActivityMusicDetailsBinding>() {

    //父Id
    companion object {
        /**
         * Kept in the companion, so it is shared by every instance and holds the last id passed to
         * start; loadData reads it, so it must be set before the activity resumes.
         */
        private var parentId = ""
        fun start(context: Context, id: String) {
            // Set before startActivity so the first onResume loads the requested parent.
            this.parentId = id
            context.startActivity(Intent(context, MusicDetailsActivity::class.java))
        }
    }

    private lateinit var mAdapter: MusicDetailsAdapter
    override fun getStatesBarColor(): Int {
        return R.color.white
    }

    override fun initData() {
        super.initData()
        // Spacing for a three-column grid, with 10dp converted to pixels for this screen.
        getBind().recyclerView.addItemDecoration(
            GridItemMiddleDecoration(
                3, ScreenUtils.dip2px(
                    this, 10f
                )
            )
        )
        mAdapter = MusicDetailsAdapter(object :MusicDetailsAdapter.OnItemListener{
            override fun updateName(item: LayerEntity,position:Int) {
                //重命名
                CommEditDialog(
                    mAct,
                    "音乐重命名",
                    "",
                    item.name
                ).setDialogOkListener { text ->
                    item.name = text.toString()
                    // Saves the renamed entity back through SQLiteModel before redrawing only that
                    // row.
                    SQLiteModel.getInstance().add(item)
                    mAdapter.notifyItemChanged(position)
                }.show()
            }

            override fun delete(item: LayerEntity,position:Int) {
                //删除
                CommDialog(mAct, "删除音乐", "确认删除选中音乐？").setDialogOkListener {
                        // Removes the row from the adapter first, then deletes the same entity
                        // from storage; position is the one handed to the row callback.
                        mAdapter.remove(position)
                        SQLiteModel.getInstance().delete(item)
                        ToastUtils.show(mAct,"已删除")
                    }.show()
            }

            override fun uploadLyric(item: LayerEntity,position:Int) {
                ChoiceMusicLyricDialog(mAct).setStateBar(
                    false,
                    false
                ).setDialogOkListener { type ->
                    if (type as Int == 0) {
                        ChoiceLocalLrcFileActivity.start(mAct,item.layerId)
                    } else {
                        // The editor starts from the saved info text, or from the item name when
                        // info is empty.
                        EditLyricActivity.start(mAct, if (TextUtils.isEmpty(item.info)) item.name else item.info,item.layerId)
                    }
                }.show()
            }
        })
        getBind().recyclerView.setAdapter(mAdapter)

        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(mAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(getBind().recyclerView)
        //开启拖拽
        mAdapter.enableDragItem(itemTouchHelper, com.dramerix.elbetra.assistant.R.id.iv_item_swip, true)
        mAdapter.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // Redraws every row after a drop; the new order stays in memory until finish calls
                // sort.
                mAdapter.notifyDataSetChanged()
            }

        })
    }

    private fun loadData() {
        val layerByParentId = SQLiteModel.getInstance().getLayerByParentId(parentId)
        mAdapter.replaceData(layerByParentId)
        // An empty result shows the empty-page layout instead of a blank grid.
        if (layerByParentId.isEmpty()) {
            getBind().llEmpty.llEmptyPage.visibility = View.VISIBLE
        } else {
            getBind().llEmpty.llEmptyPage.visibility = View.GONE
        }

    }

    override fun initListener() {
        super.initListener()
        registerEventBus(this)
        initTitleClick(getBind().commTitleView)
        getBind().commTitleView.setRightVisible(View.GONE)

        getBind().ivAdd.setOnClickListener {
            LiveChoiceTypeDialog(
                mAct,
                LiveChoiceTypeDialogBean.createMusic1(true)
            ).setDialogOkListener { t ->
                when (t as Int) {
                    0 -> {
                        //选择本地视频/音频
                        ChoiceLocalVideoToMusicActivity.start(mAct)
                    }
                    2 -> {
                        //打开文件选择器选择音频
                        ChoiceFileModel.open(
                            mAct,
                            "audio/*",
                            250
                        )
                    }
                }
            }
                .show()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMusicDetailsBinding {
        return ActivityMusicDetailsBinding.inflate(inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded unfiltered; ChoiceFileModel decides from requestCode and
        // resultCode whether it applies.
        ChoiceFileModel.onChoiceActivityResult(this,requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here picks up items added by the chooser activities and lyric screens once
        // they close.
        loadData()
    }

    override fun finish() {
        super.finish()
        // Saving the order here means every close through finish keeps the order left by dragging.
        sort()
    }

    // 按当前列表顺序重写排序值并保存
    private fun sort()
    {
       // The counter is raised before each assignment, so numbering starts at 1. For example, rows
       // A, B and C get createTime 1, 2 and 3 and are each saved again. An empty list writes
       // nothing.
       var order = 0
        (mAdapter.data)?.forEach {
            order++
            it.createTime = order.toLong()
            SQLiteModel.getInstance().add(it)
        }
    }
}
