/*
 * Shows a floating-window dialog for tuning one RemoteLayerBean layer: a list of entrance
 * animations, duration and delay sliders, and, for layers where isZJSvga() holds, loop, volume and
 * bind controls. Every control edits the shared bean in place and then calls sendMsg. sendMsg
 * stamps a control code into bean.control and pushes the whole bean through
 * FWCTools.sendLayerControlMsg. update() rebuilds the visible state from the bean. It runs once
 * during construction and again whenever updateBean swaps in a new bean.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.AnimItemBean
import com.elbetra.assistants.ui.floatwindow.control.view.FWCTools
import com.elbetra.assistants.ui.live.model.LiveLayerAnimModel
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.netty.chat.model.RemoteLayerBean
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.FwcDialogLayerTxSettingBinding
import com.dramerix.elbetra.assistant.databinding.ItemAdapterLayerAnim1Binding

/**
 * 直播间 - 时钟or特效 - 图层动画设置
 */
@SuppressLint("ViewConstructor")
class FwcLayerSettingTxDialog(context: Context, var bean: RemoteLayerBean = RemoteLayerBean()) : FwcBaseDialog(context) {

    /**
     * Inflated with attachToParent true, so the layout becomes this dialog's child as soon as the
     * field is initialized.
     */
    private val bind = FwcDialogLayerTxSettingBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var mAdapter: ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnim1Binding>

    //typeName 当前是什么样的类型
    private var typeName = "特效"

    /**
     * mAdapter is lateinit and is only assigned inside initData, so update(), which calls
     * mAdapter.updateData, can only run after that assignment.
     */
    init {
        initListener()
        initData()
    }

    /**
     * Refreshes the dialog without the two-item scroll offset that is used at construction.
     */
    fun updateBean(item: RemoteLayerBean) {
        bean = item
        update(false)
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        mAdapter = object : ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnim1Binding>() {
            override fun onBindHolder(holder: ViewBindingHolder<ItemAdapterLayerAnim1Binding>, position: Int, item: AnimItemBean) {
                holder.bind.tvItemName.text = item.text
                holder.bind.tvItemName.isSelected = item.isSelect
                holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.GONE
                GlideUtils.load(holder.bind.ivItemImage, item.resId)
                holder.itemView.setOnClickListener {
                    // Keeps a single selection: only the clicked item, compared with ==, stays
                    // selected. The bean's anim then takes that item's path, and control code 9 is
                    // sent.
                    data.forEach { temp -> temp.isSelect = temp == item }
                    notifyAllItem()
                    bean.anim = item.path
                    updateSeekbarState()
                    sendMsg(9)
                }
            }

        }
        bind.recyclerView.adapter = mAdapter
        update(true)
    }

    /**
     * @param isChangeIndex 为 true 时滚动位置比【选中item】靠前两项
     */
    @SuppressLint("SetTextI18n")
    private fun update(isChangeIndex: Boolean) {
        // Only layers where isZJSvga() holds show the loop, volume, path and delay rows filled
        // from the bean. Other layers hide those rows and use the other typeName label.
        if (bean.isZJSvga()) {
            bind.llLoop.visibility = View.VISIBLE
            bind.llVolume.visibility = View.VISIBLE
            bind.llAnimPath.visibility = View.VISIBLE
            bind.llDelayTime.visibility = View.VISIBLE
            bind.seekBarVolume.progress = bean.volume
            changeLoop(bean.isLoop())
            bind.ivToggleBind.isSelected = bean.isBindGuiji()
            typeName = "特效"

        } else {
            bind.llLoop.visibility = View.GONE
            bind.llVolume.visibility = View.GONE
            bind.llAnimPath.visibility = View.GONE
            bind.llDelayTime.visibility = View.GONE
            typeName = "时钟"
        }

        bind.tvDialogName.text = "调节${typeName}层效果"
        bind.tvAnimName.text = typeName + "进场动画"
        bind.tvAnimDesc.text = "设置当前场景中${typeName}进场动画效果，只有在切换当前场景时生效一次"
        bind.seekBarTime.progress = bean.getAnimDurationInt()
        bind.tvTime.text = "${bean.animDuration}s"

        // If no item's path equals bean.anim, nothing is selected and the index stays 0.
        var currentSelectIndex = 0
        val list = LiveLayerAnimModel.getCustomAnims(0)
        for ((index, it) in list.withIndex()) {
            it.isSelect = it.path == bean.anim
            if (it.isSelect) currentSelectIndex = index
        }
        mAdapter.updateData(list)

        //有可能出现看不到【当前选中项】的情况，因此需要定位到已选中的项
        if (isChangeIndex) currentSelectIndex -= 2
        if (currentSelectIndex < 0) currentSelectIndex = 0
        bind.recyclerView.scrollToPosition(currentSelectIndex)

        updateSeekbarState()
        bind.seekBarDelayTime.updatePos(bean.delay, isChangeIndex)
    }

    private fun updateSeekbarState() {
        // An anim of 0 hides the duration row. INVISIBLE keeps the row's space, so the layout does
        // not shift.
        val state = if (bean.anim == 0) View.INVISIBLE else View.VISIBLE
        bind.flTime.visibility = state
    }

    private fun initListener() {
        bind.ivDialogClose.setOnClickListener { dismiss() }
        bind.tvPlayLoopOpen.setOnClickListener { changeLoop(true); sendMsg(8) }
        bind.tvPlayLoopCloseHide.setOnClickListener { changeLoop(false); sendMsg(8) }
        bind.ivToggleBind.setOnClickListener { it.isSelected = !it.isSelected; onClickBindAnim(it.isSelected) }
        bind.seekBarVolume.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                bind.tvVolume.text = value.toString()
                bean.volume = value
                // Changes not made by the user still update the label and the bean but send
                // nothing. While dragging, the message goes with toggle 0; on release,
                // onStopTrackingTouch sends the final value with toggle 1.
                if (!fromUser) return
                bean.toggle = 0
                sendMsg(7)
            }

            override fun onStopTrackingTouch(progress: Int) {
                bean.volume = progress
                bean.toggle = 1
                sendMsg(7)
            }
        })

        // The delay slider sends control code 11 on every value it reports, with no fromUser
        // check.
        bind.seekBarDelayTime.setListener {
            bean.delay = it
            sendMsg(11)
        }
        bind.seekBarDelayTime.setColor(R.drawable.shape_color_33fffff_radius_4dp, Color.WHITE)
        bind.seekBarTime.setListener(object : TextSeekBar.MyProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                // Progress counts tenths of a second: progress 15 shows "1.5s" and sets
                // animDuration to 1.5.
                bind.tvTime.text = "${value / 10.0F}s"
                bean.animDuration = value / 10.0F
                if (!fromUser) return
                bean.toggle = 0
                sendMsg(10)
            }

            override fun onStopTrackingTouch(progress: Int) {
                bean.animDuration = progress / 10.0F
                bean.toggle = 1
                sendMsg(10)
            }
        })
    }


    private fun changeLoop(isLoop: Boolean) {
        bind.tvPlayLoopOpen.isSelected = isLoop
        bind.tvPlayLoopCloseHide.isSelected = !isLoop
        // The encoding is inverted: looping stores 0, and not looping stores 1.
        bean.loop = if (isLoop) 0 else 1
    }

    //绑定动画
    private fun onClickBindAnim(isSelect: Boolean) {
        bind.ivToggleBind.isSelected = isSelect
        // bindGuiJi stores 1 when selected and 0 otherwise, then control code 13 is sent.
        bean.bindGuiJi = if (isSelect) 1 else 0
        sendMsg(13)
    }

    private fun sendMsg(control: Int) {
        // bean.control is overwritten on every send, so it always holds the code of the latest
        // change.
        bean.control = control
        FWCTools.sendLayerControlMsg(bean)
    }

}
