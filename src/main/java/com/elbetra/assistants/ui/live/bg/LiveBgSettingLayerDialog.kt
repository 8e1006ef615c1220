/*
 * Presents a bottom dialog for the current layer background, with a selectable list of animations,
 * an animation-duration slider, a volume slider and a loop on/off pair. update() reads the
 * starting state from LiveModel's layer background config and LiveBgModel's current background,
 * and it runs again after a confirmed reset so the controls show the restored values. The dialog
 * saves no changes itself: volume, loop and reset go out through bgListener, and the animation
 * choice and duration go through animListener. Only the selected animation and duration are kept
 * in local fields. onCreate must build mAdapter in initData before update() uses it.
 */
package com.elbetra.assistants.ui.live.bg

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
import com.elbetra.assistants.ui.live.model.LiveBgModel
import com.elbetra.assistants.ui.live.model.LiveLayerAnimModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.databinding.DialogLayerLiveBgSettingBinding
import com.dramerix.elbetra.assistant.databinding.ItemAdapterLayerAnimBinding

open class LiveBgSettingLayerDialog(
    context: Activity,
    var bgListener: OnLiveBgSettingLayerDialogListener? = null,
    var animListener: LiveLayerDialog.OnLiveLayerAnimListener? = null
) :
    LiveBaseDialog(context) {
    private lateinit var bind: DialogLayerLiveBgSettingBinding

    /**
     * Holds the chosen animation's path value, not its list position, and 0 hides the duration
     * slider.
     */
    private var anim: Int = 0//动画效果
    /**
     * Measured in tenths of a second, so 10 is shown as "1.0s" and 25 as "2.5s".
     */
    private var time: Int = 10//动画时间 10=1s

    /**
     * onBgVolume gets isStop false while dragging and true on release, and onBgPlayLoop gets 1 for
     * loop off and 0 for loop on.
     */
    interface OnLiveBgSettingLayerDialogListener {
        fun onBgVolume(volume: Int, isStop: Boolean)
        fun onBgPlayLoop(type: Int)
        fun onReset()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLayerLiveBgSettingBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)

        initListener()
        initData()
    }

    /**
     * Must be assigned before update() runs, because update() calls updateData on it.
     */
    private lateinit var mAdapter: ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnimBinding>

    private fun initData() {
        mAdapter = object :
            ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnimBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup?,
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
                    // When checkVip returns true the click is ignored, so the selection, anim and
                    // the listener stay unchanged.
                    if (LiveVipDialogModel.checkVip(10)) return@setOnClickListener
                    // Keeps a single selection: every other item is cleared and only the clicked
                    // one is marked.
                    for (b in data) {
                        b.isSelect = (b == item)
                    }
                    notifyAllItem()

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
        anim = LiveModel.getLayerBgConfig().bgAnimIndex
        var defaultIndex = 0
        val list: List<AnimItemBean> = LiveLayerAnimModel.getBgAnims()
        run {
            var i = 0
            val bgAnimsSize = list.size
            while (i < bgAnimsSize) {
                val animItemBean = list[i]
                // An item is selected by matching its path to the stored bgAnimIndex, and if
                // nothing matches, no item is selected and defaultIndex stays 0.
                animItemBean.isSelect = animItemBean.path == anim
                if (animItemBean.isSelect) defaultIndex = i
                i++
            }
        }
        mAdapter.updateData(list)
        // Scrolls to two items before the selection so the selected item is not at the very edge.
        // For example, selection 5 scrolls to 3, and selection 1 is clamped to 0.
        defaultIndex -= 2
        if (defaultIndex < 0) defaultIndex = 0
        bind.recyclerView.scrollToPosition(defaultIndex)

        updateSeekbarState()
        time = LiveModel.getLayerBgConfig().bgAnimTime
        // Values below 1 are raised to 1, so a stored 0 is shown as "0.1s" on the slider.
        if (time < 1) time = 1

        bind.seekBarTime.progress = time
        bind.tvTime.text = "${time / 10.0f}s"

        // toInt drops any fractional part of the stored volume before it reaches the slider and
        // the label.
        bind.seekBarBgVolume.progress = LiveBgModel.getCurBg().volume.toInt()
        bind.tvBgVolume.text = LiveBgModel.getCurBg().volume.toInt().toString()
        changeLoop(LiveBgModel.getCurBg().isLoop)
    }

    private fun updateSeekbarState() {
        // INVISIBLE rather than GONE keeps the slider's space, so the layout does not shift when
        // the animation changes.
        val i = if (anim == 0) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        bind.flTime.visibility = i
    }

    private fun initListener() {
        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }
        bind.ivDialogReset.setOnClickListener {
            onReset()
        }

        // The hint is made visible again every time the dialog is created, even if the user closed
        // it before.
        bind.flHint.visibility = View.VISIBLE
        bind.ivCloseHint.setOnClickListener {
            bind.flHint.visibility = View.GONE
        }

        bind.seekBarBgVolume.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                // fromUser is not checked, so any progress change this listener receives is
                // forwarded, not only drags.
                bgListener?.onBgVolume(value, false)
                bind.tvBgVolume.text = value.toString()
            }

            override fun onStopTrackingTouch(progress: Int) {
                bgListener?.onBgVolume(progress, true)
            }
        })

        bind.seekBarTime.setListener(object : TextSeekBar.MyProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                // During a drag only the label changes, and the duration goes to animListener only
                // on release, without updating the local time field.
                bind.tvTime.text = "${value / 10.0f}s"
            }

            override fun onStopTrackingTouch(progress: Int) {
                animListener?.onUpdateAnimTime(progress)
            }
        })

        // The loop buttons send 1 for off and 0 for on, which is the reverse of the boolean passed
        // to changeLoop.
        bind.tvPlayLoopClose.setOnClickListener {
            changeLoop(false)
            bgListener?.onBgPlayLoop(1)
        }
        bind.tvPlayLoopOpen.setOnClickListener {
            changeLoop(true)
            bgListener?.onBgPlayLoop(0)
        }
    }

    /**
     * Exactly one of the two loop buttons is left selected.
     */
    private fun changeLoop(isLoop: Boolean) {
        bind.tvPlayLoopClose.isSelected = !isLoop
        bind.tvPlayLoopOpen.isSelected = isLoop
    }

    private fun onReset() {
        CommDialog(mAct, "确定要初始化当前背景数据吗", "初始化后当前背景数据将恢复默认")
            .setDialogOkListener {
                // update() rereads the models after the listener's reset, so the controls show
                // whatever values the listener has restored by then.
                bgListener?.onReset()
                update()
            }
            .show()
    }
}
