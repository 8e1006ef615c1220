/*
 * Lets the user pick an animation for a camera layer and tune its duration, alpha and delay,
 * sending each change as a layer control message. The shared bean holds the current settings: the
 * list adapter and the seek-bar listeners write into it. sendMsg then sets a control code and
 * passes the whole bean to FWCTools: 9 after choosing an item, 10 for duration, 11 for delay and
 * 12 for alpha. update reads the bean back into the widgets, both at construction and when
 * updateBean swaps in a new bean. Listeners are registered before initData, so they already exist
 * when update first sets the widgets.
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
import com.dramerix.elbetra.assistant.databinding.FwcDialogLayerCameraSettingBinding
import com.dramerix.elbetra.assistant.databinding.ItemAdapterLayerAnim1Binding

/**
 * 摄像头图层设置
 */
@SuppressLint("ViewConstructor")
open class FwcLayerSettingCameraDialog(
    context: Context,
    var bean: RemoteLayerBean = RemoteLayerBean()
) : FwcBaseDialog(context) {
    /**
     * Assigned in initData, which init calls, so it is set before any call to update.
     */
    private lateinit var mAdapter: ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnim1Binding>

    /**
     * Declared above the init block, so the layout is inflated and attached before initListener
     * and initData run.
     */
    private val bind: FwcDialogLayerCameraSettingBinding = FwcDialogLayerCameraSettingBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        initListener()
        initData()
    }

    private fun initData() {
        mAdapter =
            object : ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnim1Binding>() {
                override fun onBindHolder(
                    holder: ViewBindingHolder<ItemAdapterLayerAnim1Binding>,
                    position: Int,
                    item: AnimItemBean
                ) {
                    holder.bind.apply {
                        tvItemName.text = item.text
                        tvItemName.isSelected = item.isSelect
                        ivItemFlag.visibility =
                            if (item.isSelect) View.VISIBLE else View.GONE
                        GlideUtils.load(ivItemImage, item.resId)
                        // A tap selects only the tapped item, matched by equality, stores its path
                        // as bean.anim, refreshes the duration row and sends control 9.
                        holder.itemView.setOnClickListener {
                            getData().forEach {
                                it.isSelect = it == item
                            }
                            notifyAllItem()
                            bean.anim = item.path
                            updateSeekbarState()
                            sendMsg(9)
                        }
                    }
                }
            }
        bind.recyclerView.adapter = mAdapter
        // Passing true makes the first scroll leave room before the selected animation.
        update(true)
    }

    @SuppressLint("SetTextI18n")
    private fun update(isChangeIndex: Boolean) {
        var index = 0
        // The list is fetched again on every call, and each item's selection is recomputed from
        // bean.anim; index stays 0 when nothing matches.
        val data = LiveLayerAnimModel.getCustomAnims(1)
        data.forEachIndexed { i, a ->
            a.isSelect = a.path == bean.anim
            if (a.isSelect) index = i
        }
        mAdapter.updateData(data)

        // 滚动时在选中项前留出两项
        if (isChangeIndex) index -= 2
        // For example, a selection at 5 scrolls to 3, while at 1 the value 1 - 2 = -1 is clamped
        // to 0. updateBean passes false, so the selected item itself is scrolled to.
        if (index < 0) index = 0
        bind.recyclerView.scrollToPosition(index)

        updateSeekbarState()

        //持续时间（动画有效）
        bind.seekBarTime.setProgress(bean.getAnimDurationInt())
        // The label shows the bean's float duration, while the seek bar gets the integer from
        // getAnimDurationInt.
        bind.tvTime.text = "${bean.animDuration}s"
        // 透明度
        bind.seekBarAlpha.setProgress(bean.alpha)
        bind.tvAlpha.text = "${bean.alpha}"
        // 延迟时间
        bind.seekBarDelayTime.updatePos(bean.delay, isChangeIndex)
    }

    private fun updateSeekbarState() {
        // An anim of 0 hides the duration row with INVISIBLE, so its space in the layout stays
        // reserved.
        bind.flTime.visibility = if (bean.anim == 0) View.INVISIBLE else View.VISIBLE
    }

    private fun initListener() {
        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }
        // 延时显示
        bind.seekBarDelayTime.setListener {
            bean.delay = it
            sendMsg(11)
        }
        bind.seekBarDelayTime.setColor(R.drawable.shape_color_33fffff_radius_4dp, Color.WHITE)
        // 持续时间
        bind.seekBarTime.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                value: Int,
                fromUser: Boolean
            ) {
                // The bar works in tenths of a second: progress 25 shows "2.5s" and stores 2.5.
                bind.tvTime.text = "${value / 10f}s"
                bean.animDuration = value / 10f
                // Changes not made by the user only mirror the value; user drags send control 10
                // with toggle 0, and the release sends it again with toggle 1.
                if (!fromUser) return
                bean.toggle = 0
                sendMsg(10)
            }

            override fun onStopTrackingTouch(progress: Int) {
                bean.animDuration = progress / 10f
                bean.toggle = 1
                sendMsg(10)
            }

        })
        // 透明度
        bind.seekBarAlpha.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                value: Int,
                fromUser: Boolean
            ) {
                bind.tvAlpha.text = "${value}"
                bean.alpha = value
                // Same pattern as duration, but with control 12 and the raw progress used as
                // alpha.
                if (!fromUser) return
                bean.toggle = 0
                sendMsg(12)
            }

            override fun onStopTrackingTouch(progress: Int) {
                bean.alpha = progress
                bean.toggle = 1
                sendMsg(12)
            }

        })
    }

    private fun sendMsg(control: Int) {
        // control is left on the bean after sending, so it holds the last code used.
        bean.control = control
        FWCTools.sendLayerControlMsg(bean)
    }

    /**
     * Replaces the edited bean and reloads every widget from it, scrolling straight to the
     * selected item without the two-item offset.
     */
    fun updateBean(item: RemoteLayerBean) {
        item.let {
            this.bean = it
            update(false)
        }
    }
}
