/*
 * Bottom-sheet dialog for adjusting a camera layer: an animation picked from a list, its duration,
 * a start delay and an alpha value. On creation it inflates the layout, wires the close, reset,
 * hint and seek bar listeners, then builds the animation adapter and loads the current values from
 * LiveModel's layer background config through update. Animation and duration changes go out
 * through animListener, while delay, alpha and reset go through listener; either may be null, and
 * then a change only shows inside the dialog. After a confirmed reset, update runs again so the
 * controls show the config anew.
 */
package com.elbetra.assistants.ui.live.camera.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.AnimItemBean
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.dialog.LiveLayerDialog
import com.elbetra.assistants.ui.live.model.LiveLayerAnimModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.databinding.DialogLayerLiveCameraSettingBinding
import com.dramerix.elbetra.assistant.databinding.ItemAdapterLayerAnimBinding

class LiveCameraSettingLayerDialog(
    context: Activity,
    var listener: OnLiveCameraSettingLayerDialogListener? = null,
    var animListener: LiveLayerDialog.OnLiveLayerAnimListener? = null,
) :
    LiveBaseDialog(context) {
    private lateinit var bind: DialogLayerLiveCameraSettingBinding
    /**
     * Duration in tenths of a second, shown as value / 10, so 15 displays as "1.5s"; the 10 here
     * is replaced once update reads the config.
     */
    private var time: Int = 10
    private var delayTime = 0
    private var alpha = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLayerLiveCameraSettingBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)

        // Both calls read bind, so they must come after the inflate above.
        initListener()
        initData()

    }

    /**
     * Path value of the selected animation; 0 hides the duration row through updateSeekbarState.
     */
    private var anim = 0
    private lateinit var mAdapter: ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnimBinding>
    private fun initData() {
        mAdapter =
            object :
                ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnimBinding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemAdapterLayerAnimBinding {
                    return ItemAdapterLayerAnimBinding.inflate(inflater, parent, false)
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<ItemAdapterLayerAnimBinding>,
                    position: Int,
                    item: AnimItemBean
                ) {
                    holder.bind.tvItemName.text = item.text
                    holder.bind.tvItemName.isSelected = item.isSelect
                    holder.bind.ivItemFlag.visibility =
                        if (item.isSelect) View.VISIBLE else View.GONE
                    GlideUtils.load(holder.bind.ivItemImage, item.resId)
                    holder.itemView.setOnClickListener {
                        // When checkVip(10) returns true the click is dropped and the selection
                        // stays as it was.
                        if (LiveVipDialogModel.checkVip(10)) {
                            return@setOnClickListener
                        }
                        // Clears the flag on every item that is not equal to the clicked one and
                        // sets it on the clicked one, then redraws all rows.
                        data.forEach {
                            it.isSelect = (it == item)
                        }
                        notifyAllItem()
                        // anim is set before updateSeekbarState so the duration row's visibility
                        // follows the new choice.
                        anim = item.path
                        updateSeekbarState()
                        animListener?.onUpdateAnim(anim)
                    }
                }
            }
        bind.recyclerView.adapter = mAdapter
        update()
    }

    @SuppressLint("SetTextI18n")
    private fun update() {
        // Items whose path equals the stored index are marked selected; if none matches, nothing
        // is selected and pos stays 0.
        anim = LiveModel.getLayerBgConfig().cameraAnimIndex
        var pos = 0
        val list = LiveLayerAnimModel.getCustomAnims(1).onEachIndexed { index, it ->
            it.isSelect = it.path == anim
            if (it.isSelect) {
                pos = index
            }
        }
        mAdapter.updateData(list)
        // Scroll so that the selected item is shown with up to two items before it
        if (pos - 2 < 0) {
            pos = 0
        } else {
            pos -= 2
        }
        // For example, a selected index of 5 scrolls to 3, and an index of 1 clamps to 0.
        bind.recyclerView.scrollToPosition(pos)
        updateSeekbarState()

        time = LiveModel.getLayerBgConfig().cameraAnimTime
        // A stored duration below 1 is shown as 1 (0.1s); the clamped value is not written back to
        // the config.
        if (time < 1) time = 1
        bind.seekBarTime.setProgress(time)
        bind.tvTime.text = "${time / 10.0f}s"

        delayTime = LiveModel.getLayerBgConfig().cameraDelayTime
        bind.seekBarDelayTime.updatePos(delayTime)

        alpha = LiveModel.getLayerBgConfig().cameraAlpha
        bind.seekBarAlpha.setProgress(alpha)
        bind.tvAlpha.text = "$alpha"
    }

    private fun updateSeekbarState() {
        // INVISIBLE rather than GONE keeps the row's space, so the layout below does not shift.
        bind.flTime.visibility = if (anim == 0) View.INVISIBLE else View.VISIBLE
    }


    private fun initListener() {
        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }
        bind.ivDialogReset.setOnClickListener {
            onReset()
        }
        bind.flHint.visibility = View.VISIBLE
        bind.ivCloseHint.setOnClickListener {
            bind.flHint.visibility = View.GONE
        }
        bind.seekBarDelayTime.setListener { time ->
            listener?.onDelayTime(time)
        }
        bind.seekBarTime.setListener(object : TextSeekBar.MyProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                // The label follows the drag, but the new duration is only reported when tracking
                // stops, and the time field is not updated here.
                bind.tvTime.text = "${value / 10.0f}s"
            }

            override fun onStopTrackingTouch(progress: Int) {
                animListener?.onUpdateAnimTime(progress)
            }
        })
        bind.seekBarAlpha.setListener(object : TextSeekBar.MyProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                bind.tvAlpha.text = "$value"
                // Every change is sent with false and the release with true, so the listener can
                // tell a live preview from the final value regardless of the fromUser argument.
                listener?.onAlpha(value, false)
            }

            override fun onStopTrackingTouch(progress: Int) {
                listener?.onAlpha(progress, true)
            }
        })
    }


    private fun onReset() {
        CommDialog(
            mAct,
            "确定要初始化当前人像数据吗",
            "初始化后当前人像数据将恢复默认"
        )
            .setDialogOkListener {
                // The listener is told first, so that if it resets the config, update then shows
                // the restored values; cancelling the confirmation changes nothing.
                listener?.onReset()
                update()
            }
            .show()
    }

    /**
     * Receives delay, alpha and reset events; animation and duration events go to
     * LiveLayerDialog.OnLiveLayerAnimListener instead.
     */
    interface OnLiveCameraSettingLayerDialogListener {
        fun onDelayTime(delayTime: Int)
        fun onReset()
        fun onAlpha(alpha: Int, fromUser: Boolean)
    }
}
