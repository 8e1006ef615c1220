/*
 * Lets the user pick one digital-human entry from AnchorModel's cached list in a grid and delete
 * it. It reuses the EditBgGroupActivity screen, hides the controls it does not need and keeps only
 * delete. Tapping a tile selects that tile alone and enables delete. deleteGroup sends the
 * selected id to AnchorModel.delete and closes the screen on success. initAdapter must run before
 * updateData, since updateData writes into mAdapter.
 */
package com.elbetra.assistants.ui.material.mine.edit

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.ui.live.anchor.AnchorBean
import com.elbetra.assistants.ui.live.anchor.AnchorModel
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogSport2Binding

open class EditAnchorActivity : EditBgGroupActivity() {

    companion object {
        /**
         * Label shared through the companion and used in the "nothing selected" toast. It is a
         * var, so other code can change it.
         */
        var mName = "数字人"
        fun start(context: Context?) {
            context?.startActivity(Intent(context, EditAnchorActivity::class.java))
        }
    }

    private lateinit var mAdapter: ViewBindingAdapter<AnchorBean, AdapterItemLiveDialogSport2Binding>

    override fun initData() {
        bind.commTitleView.setTitle("管理数字人")
        bind.tvDelete.setOnClickListener {
            deleteGroup()
        }
        // These base-screen controls have no role here, so only delete stays visible.
        bind.tvCopy.visibility = View.GONE
        bind.tvHide.visibility = View.GONE
        bind.tvShow.visibility = View.GONE
        bind.tvMove.visibility = View.GONE
        bind.llCheckBox.visibility = View.GONE
        bind.llFint.visibility = View.GONE
        initAdapter()
        updateBottomBtn(false)
    }

    private fun initAdapter() {
        bind.groupRecycleView.layoutManager = GridLayoutManager(mAct, 3)
        bind.groupRecycleView.addItemDecoration(GridItemMiddleDecoration(3, SizeUtils.dp2px(10f)))
        // Sizes are given in dp and converted to pixels: 40dp top and 54dp bottom margins, plus
        // 14dp padding on all sides of the grid.
        val top = SizeUtils.dp2px(40f)
        val bottom = SizeUtils.dp2px(54f)
        val pad = SizeUtils.dp2px(14f)
        val params = bind.groupRecycleView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, top, 0, bottom)
        bind.groupRecycleView.layoutParams = params
        bind.groupRecycleView.setPadding(pad, pad, pad, pad)
        mAdapter = object :
            ViewBindingAdapter<AnchorBean, AdapterItemLiveDialogSport2Binding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup?,
                viewType: Int
            ): AdapterItemLiveDialogSport2Binding {
                return AdapterItemLiveDialogSport2Binding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemLiveDialogSport2Binding>,
                position: Int,
                item: AnchorBean
            ) {
                holder.bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
                GlideUtils.load(holder.bind.ivItemImage, item.preview, R.mipmap.default_anchor)
                holder.bind.rlEdit.visibility = View.VISIBLE
                holder.bind.tvItemName.text = item.name
                holder.bind.tvItemNumber.visibility = View.GONE
                holder.bind.ivItemFlag.visibility = View.GONE
                holder.bind.checkbox.isSelected = item.isSelect
                holder.itemView.setOnClickListener {
                    // Single selection: every entry is compared with the tapped item, so exactly
                    // the equal one ends up selected and delete becomes enabled.
                    for (b in data) {
                        b.isSelect = b == item
                        if (b.isSelect) {
                            updateBottomBtn(true)
                        }
                    }
                    // Every tile is refreshed so that the check box of the previous selection
                    // clears.
                    notifyAllItem()
                }
            }
        }
        bind.groupRecycleView.adapter = mAdapter
        updateData()
    }

    private fun updateBottomBtn(b: Boolean) {
        // Delete is shown at 0.6 alpha and disabled until something is selected.
        bind.tvDelete.alpha = (if (b) 1.0f else 0.6f)
        bind.tvDelete.isEnabled = b
    }

    private fun updateData() {
        // Cached entries may still hold an old selection flag, so all are cleared before display.
        val list = AnchorModel.getCacheList()
        for (b in list) {
            b.isSelect = false
        }
        mAdapter.updateData(list)
    }

    private fun deleteGroup() {
        // The first selected entry wins. An id left empty means nothing was selected, which gives
        // a toast instead of a delete call.
        var id = ""
        for (b in mAdapter.data) {
            if (b.isSelect) {
                id = b.id
                break
            }
        }
        if (id.isNotEmpty()) {
            AnchorModel.delete(id, object : ICallBack<Any> {
                override fun onOk(t: Any) {
                    // On success the screen closes rather than reloading the list.
                    finish()
                }

                override fun onErr(code: Int, msg: String) {
                    ToastUtils.show(mAct, "$code : $msg")
                }

            })
        } else {
            ToastUtils.show(mAct, "请选择要删除的${mName}！")
        }
    }

    /**
     * The title's right action just closes the screen.
     */
    override fun onTitleRightClick() {
        finish()
    }

}
