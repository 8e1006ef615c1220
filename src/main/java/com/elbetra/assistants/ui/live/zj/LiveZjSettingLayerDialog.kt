/*
 * A bottom-sheet dialog that edits one LayerEntity's settings for the current template: its
 * entrance animation and that animation's duration, plus loop, volume, layer binding and delay
 * when the entity is an SVGA entry. initData copies the entity's values into the views and builds
 * the animation list. Every listener writes straight into the same entity and then calls notice,
 * which may cache the entity in LiveCacheLayerModel and then passes it to the listener. Reset
 * restores defaults and runs initData again. onCreate must inflate bind before initListener and
 * initData touch any view.
 */
package com.elbetra.assistants.ui.live.zj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.AnimItemBean
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.gj.LiveGjSettingLayerDialog
import com.elbetra.assistants.ui.live.model.LiveBgModel
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.live.model.LiveLayerAnimModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.databinding.DialogLayerLiveZjSettingBinding
import com.dramerix.elbetra.assistant.databinding.ItemAdapterLayerAnimBinding

/**
 * The entity is changed in place, so the listener always gets this same instance back.
 */
class LiveZjSettingLayerDialog(
    context: Activity,
    val entity: LayerEntity,
    var listener: LiveGjSettingLayerDialog.OnLiveGjSettingLayerDialogListener? = null
) : LiveBaseDialog(context) {

    private lateinit var bind: DialogLayerLiveZjSettingBinding
    private lateinit var mAdapter: ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnimBinding>
    /**
     * Set in initData from isZjClock and reused in every title, hint and the reset prompt.
     */
    private var typeName: String = "特效"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLayerLiveZjSettingBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        // Listeners are attached before initData sets the seek bars. If those calls reach
        // onProgressChanged, fromUser is false, so they only update text and entity fields without
        // calling notice.
        initListener()
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        entity.run {
            // Only SVGA entries show the loop, volume, animation-path and delay rows; other
            // entities hide all four.
            if (isZjSVGA()) {
                bind.llLoop.isVisible = true
                bind.llVolume.isVisible = true
                bind.llAnimPath.isVisible = true
                bind.llDelayTime.isVisible = true
                bind.seekBarVolume.setProgress(getVolume())
                changeLoop(isLoop())
                // The toggle starts selected only if LiveBgModel already holds this layer id.
                bind.ivToggleBind.isSelected = LiveBgModel.contLayerAnim(getLayerId())
                bind.seekBarDelayTime.updatePos(entity.delayTime.toInt())
            } else {
                bind.llLoop.isVisible = false
                bind.llVolume.isVisible = false
                bind.llAnimPath.isVisible = false
                bind.llDelayTime.isVisible = false
            }
        }
        typeName = if (entity.isZjClock()) "时钟" else "特效"
        // animTime is in tenths of a second and is raised to at least 1. For example, 0 becomes 1
        // and shows "0.1s", and 15 shows "1.5s".
        if (entity.animTime < 1) {
            entity.animTime = 1
        }
        bind.seekBarTime.setProgress(entity.animTime)
        bind.tvTime.text = (entity.animTime / 10f).toString() + "s"

        bind.tvHint.text = "以下参数只对当前模板生效，公用设置请到${typeName}设置中调节"
        bind.tvDialogName.text = "${typeName}层效果"

        bind.tvAnimName.text = "${typeName}进场动画"
        bind.tvAnimDesc.text = "设置当前场景中${typeName}进场动画效果，只有在切换当前场景时生效一次"

        // Rebuilt on every initData call, including after a reset, and then attached to the list
        // again.
        mAdapter = object : ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnimBinding>() {

            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ) = ItemAdapterLayerAnimBinding.inflate(inflater, parent, false)

            override fun onBindHolder(
                holder: ViewBindingHolder<ItemAdapterLayerAnimBinding>,
                position: Int,
                item: AnimItemBean
            ) {
                holder.bind.tvItemName.text = item.text
                holder.bind.tvItemName.isSelected = item.isSelect
                holder.bind.ivItemFlag.isVisible = item.isSelect
                GlideUtils.load(holder.bind.ivItemImage, item.resId)
                holder.itemView.setOnClickListener {
                    // When checkVip(10) returns true, the click is dropped and nothing changes.
                    if (LiveVipDialogModel.checkVip(10)) return@setOnClickListener
                    // Single selection: only the clicked item stays selected, by equality with the
                    // bound item.
                    data.forEach { it.isSelect = it == item }
                    notifyAllItem()
                    // The item's path becomes animIndex. A value of 0 hides the duration row
                    // through updateSeekbarState.
                    entity.animIndex = item.path
                    updateSeekbarState()
                    listener?.onChangeAnim(entity)
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
        update()
    }

    private fun update() {
        // Marks the item whose path equals animIndex. If none matches, no item is selected and
        // selectIndex stays 0.
        val items = LiveLayerAnimModel.getCustomAnims(0)
        var selectIndex = 0
        items.forEachIndexed { index, animItemBean ->
            animItemBean.isSelect = animItemBean.path == entity.animIndex
            if (animItemBean.isSelect) {
                selectIndex = index
            }
        }
        // Scroll example: selected index 5 scrolls to 3, and selected index 1 clamps to 0.
        mAdapter.updateData(items)
        // Keep up to two items visible before the selected one
        bind.recyclerView.scrollToPosition((selectIndex - 2).coerceAtLeast(0))
        updateSeekbarState()
    }

    private fun updateSeekbarState() {
        // INVISIBLE rather than GONE, so the row keeps its space and the layout does not shift.
        bind.flTime.visibility = if (entity.animIndex == 0) View.INVISIBLE else View.VISIBLE
    }

    private fun initListener() {
        //关闭
        bind.ivDialogClose.setOnClickListener { dismiss() }
        //还原
        bind.ivDialogReset.setOnClickListener { onReset() }
        // The hint banner shows again each time the dialog is created, until its close icon is
        // tapped.
        bind.flHint.isVisible = true
        bind.ivCloseHint.setOnClickListener {
            bind.flHint.isVisible = false
        }
        bind.tvPlayLoopOpen.setOnClickListener {
            changeLoop(true)
            notice()
        }
        bind.tvPlayLoopCloseHide.setOnClickListener {
            changeLoop(false)
            notice()
        }
        bind.ivToggleBind.setOnClickListener {
            it.isSelected = !it.isSelected
            onClickBindAnim(it.isSelected)
            notice()
        }
        // While dragging, notice(false) only informs the listener. Releasing the bar calls
        // notice(), which also writes the entity to the cache.
        bind.seekBarVolume.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, pro: Int, fromUser: Boolean) {
                bind.tvVolume.text = pro.toString()
                entity.setVolume(pro)
                if (fromUser) {
                    notice(false)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                notice()
            }
        })
        bind.seekBarTime.setListener(object : TextSeekBar.MyProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, pro: Int, fromUser: Boolean) {
                bind.tvTime.text = (pro / 10f).toString() + "s"
                entity.animTime = pro
                if (fromUser) {
                    notice(false)
                }
            }

            // This bar's stop callback takes an Int, unlike the volume bar's SeekBar overload, and
            // the value is ignored.
            override fun onStopTrackingTouch(pro: Int) {
                notice()
            }
        })
        // The delay is truncated to whole units, so 2.7 is stored as 2.0, and it is saved at once.
        bind.seekBarDelayTime.setListener {
            entity.delayTime = it.toInt().toFloat()
            notice()
        }
    }

    /**
     * Keeps the two loop buttons mutually exclusive and stores the choice on the entity.
     */
    private fun changeLoop(isLoop: Boolean) {
        bind.tvPlayLoopCloseHide.isSelected = !isLoop
        bind.tvPlayLoopOpen.isSelected = isLoop
        entity.setLoop(isLoop)
    }

    private fun onClickBindAnim(selected: Boolean) {
        if (selected) {
            // addLayerAnim returns whether the id was added, and the toggle is set back to that
            // result, so a failed add leaves it unselected.
            val addLayerAnim = LiveBgModel.addLayerAnim(entity.getLayerId())
            bind.ivToggleBind.isSelected = addLayerAnim
        } else {
            LiveBgModel.removeLayerAnim(entity.getLayerId())
        }
        // Runs after both adding and removing so the remote side sees the new binding.
        RemoteControlHelper.syncSelectWidgetData()
    }

    private fun notice(){
        notice(true)
    }

    /**
     * Passing false skips the cache write but still tells the listener, which is used for live
     * preview during drags.
     */
    private fun notice(save : Boolean) {
        if (save){
            LiveCacheLayerModel.replace(entity)
        }
        listener?.onChangeLayerParams(entity)
    }

    /**
     * Asks for confirmation first. On OK, defaults are applied, initData refreshes every view and
     * the adapter, and the result is saved.
     */
    private fun onReset() {
        CommDialog(
            mAct,
            "确定要初始化当前${typeName}数据吗",
            "初始化后当前${typeName}数据将恢复默认"
        ).setDialogOkListener {
            entity.setVideoDefaultParams()
            initData()
            notice()
        }.show()
    }
}
