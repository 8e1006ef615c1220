/*
 * A floating-window dialog that edits a RemoteLayerBean's background animation, animation
 * duration, volume and loop flag, and pushes each change out through FWCTools.sendLayerControlMsg.
 * The bound bean is the shared state: list clicks, seek bars and loop buttons write into it, and
 * sendMsg stamps a control code on it and sends the whole bean. The init block wires the
 * listeners, then builds the adapter. update() depends on that adapter, so it runs only after the
 * adapter is built. updateBean swaps in another bean and refreshes every view from it.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.AnimItemBean
import com.elbetra.assistants.ui.floatwindow.control.view.FWCTools
import com.elbetra.assistants.ui.live.model.LiveLayerAnimModel
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.netty.chat.model.RemoteLayerBean
import com.dramerix.elbetra.assistant.databinding.FwcDialogLayerBgSettingBinding
import com.dramerix.elbetra.assistant.databinding.ItemAdapterLayerAnim1Binding

/**
 * 视频素材设置
 */
@SuppressLint("ViewConstructor")
open class FWCLayerSettingBgDialog(context: Context,
    var bean: RemoteLayerBean = RemoteLayerBean()
) : FwcBaseDialog(context) {

    /**
     * Inflated and attached to this dialog at construction; it is declared above the init block,
     * so it is ready when init runs the listener and data setup.
     */
    private var bind = FwcDialogLayerBgSettingBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Assigned only in initData; update() reads it, so update must not run before initData.
     */
    private lateinit var mAdapter: ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnim1Binding>

    init {
        initListener()
        initData()
    }

    /**
     * Re-applies the new bean's loop state and reloads the list and seek bars; false makes the
     * list scroll straight to the selected item instead of two items before it.
     */
    fun updateBean(item: RemoteLayerBean){
        bean = item
        changeLoop(bean.loop)
        update(false)
    }

    private fun initData() {
        mAdapter = object :
            ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnim1Binding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup?,
                viewType: Int
            ): ItemAdapterLayerAnim1Binding
                = ItemAdapterLayerAnim1Binding.inflate(inflater,parent,false)

            override fun onBindHolder(
                holder: ViewBindingHolder<ItemAdapterLayerAnim1Binding>,
                position: Int,
                item: AnimItemBean
            ) {
                holder.bind.tvItemName.text = item.text
                holder.bind.tvItemName.isSelected = item.isSelect
                holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.GONE
                GlideUtils.load(holder.bind.ivItemImage,item.resId)
                holder.itemView.setOnClickListener {
                    // Single selection: only the clicked item stays selected. The clicked path
                    // then becomes bean.anim and is sent with control code 9.
                    data.forEach {
                        it.isSelect = it == item
                    }
                    notifyAllItem()
                    bean.anim = item.path
                    // The duration row depends on bean.anim, so it is re-evaluated after the
                    // animation changes.
                    updateSeekbarState()
                    sendMsg(9)
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
        update(true)
    }

    @SuppressLint("SetTextI18n")
    private fun update(isChangeIndex: Boolean){
        // Stays 0 when no animation path matches bean.anim, so the list then scrolls to the top.
        var index = 0
        val list = LiveLayerAnimModel.getBgAnims()
        list.forEachIndexed { i, a ->
            a.isSelect = a.path == bean.anim
            if (a.isSelect) index = i
        }
        mAdapter.updateData(list)
        // On first load the scroll target is two items before the selection. For example, index 5
        // scrolls to 3, and index 1 gives -1, which is clamped to 0.
        if(isChangeIndex) index -= 2
        if(index < 0) index = 0
        bind.recyclerView.scrollToPosition(index)
        updateSeekbarState()
        // Duration progress is in tenths of a second, matching the listener's division by 10.
        bind.seekBarTime.progress = bean.animDurationInt
        bind.tvTime.text = "${bean.animDuration}s"
        bind.seekBarBgVolume.progress = bean.volume
        bind.tvBgVolume.text = bean.volume.toString()
    }

    private fun updateSeekbarState(){
        // An animation path of 0 hides the duration row; INVISIBLE keeps its layout space so the
        // dialog does not shift.
        bind.flTime.visibility = if(bean.anim == 0) View.INVISIBLE else View.VISIBLE
    }

    private fun initListener() {
        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }
        // Every progress step updates the label and bean.volume. Only user drags send code 7 with
        // toggle 0, and releasing the bar sends the final volume again with toggle 1.
        bind.seekBarBgVolume.setListener(object : TextSeekBar.MyProgressListener{
            override fun onProgressChanged(
                seekBar: SeekBar,
                value: Int,
                fromUser: Boolean
            ) {
                bind.tvBgVolume.text = value.toString()
                bean.volume = value
                if(!fromUser) return
                bean.toggle = 0
                sendMsg(7)
            }

            override fun onStopTrackingTouch(progress: Int) {
                bean.volume = progress
                bean.toggle = 1
                sendMsg(7)
            }
        })
        bind.seekBarTime.setListener(object : TextSeekBar.MyProgressListener{
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(
                seekBar: SeekBar,
                value: Int,
                fromUser: Boolean
            ) {
                // Progress is tenths of a second, e.g. 25 becomes 2.5s. User drags send code 10
                // with toggle 0, and the release sends code 10 with toggle 1.
                bind.tvTime.text =  "${(value / 10f)}s"
                bean.animDuration =  (value / 10f)
                if(!fromUser) return

                bean.toggle = 0
                sendMsg(10)
            }

            override fun onStopTrackingTouch(progress: Int) {
                bean.animDuration = ( progress / 10f)
                bean.toggle = 1
                sendMsg(10)
            }
        })
        // The close button stores loop 1 and the open button stores loop 0; both send control code
        // 8.
        bind.tvPlayLoopClose.setOnClickListener {
            changeLoop(1)
            sendMsg(8)
        }
        bind.tvPlayLoopOpen.setOnClickListener {
            changeLoop(0)
            sendMsg(8)
        }
        // Syncs the two loop buttons with the bean passed to the constructor.
        changeLoop(bean.loop)
    }

    /**
     * Only 0 and 1 select a button; any other value deselects both but is still stored in the
     * bean.
     */
    private fun changeLoop(loop: Int){
        bind.tvPlayLoopClose.isSelected = loop == 1
        bind.tvPlayLoopOpen.isSelected = loop == 0
        bean.loop = loop
    }

    /**
     * control is overwritten on every send, so the bean always carries the code of the latest
     * action.
     */
    private fun sendMsg(control: Int){
        bean.control = control
        FWCTools.sendLayerControlMsg(bean)
    }
}
