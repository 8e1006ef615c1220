/*
 * Shows a bottom-sheet dialog that edits one LayerEntity in place: its entry animation, animation
 * time, delay and alpha, plus loop mode, volume and colour cutout for video layers. onCreate
 * registers every control listener before initData copies the entity's values into the views, so
 * later user edits go straight back into the same entity. Every change passes through notice,
 * which can save the entity to LiveCacheLayerModel and then always reports it to the optional
 * listener. The animation list is a single-selection adapter whose clicks write entity.animIndex
 * and call onChangeAnim.
 */
package com.elbetra.assistants.ui.live.gj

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
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.model.LiveBgModel
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.live.model.LiveLayerAnimModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.databinding.DialogLayerLiveGjSettingBinding
import com.dramerix.elbetra.assistant.databinding.ItemAdapterLayerAnimBinding

/**
 * The entity passed in is edited directly rather than copied, so the caller sees every change as
 * it happens, even before any listener callback.
 */
class LiveGjSettingLayerDialog(context: Activity, val entity: LayerEntity, var listener: OnLiveGjSettingLayerDialogListener? = null) : LiveBaseDialog(context) {

    /**
     * Assigned in onCreate; every method that touches a view needs onCreate to have run first.
     */
    private lateinit var bind: DialogLayerLiveGjSettingBinding
    /**
     * Built again on each initData call, so a reset replaces the adapter attached to the
     * RecyclerView.
     */
    private lateinit var mAdapter: ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnimBinding>

    // 0 none, 1 green, 2 red, 3 blue
    private var mCutout = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLayerLiveGjSettingBinding.inflate(layoutInflater)
        // The false argument is passed to LiveBaseDialog, whose handling is not visible in this
        // class.
        initBottomDialog(bind.root, false)
        // Listeners are attached before initData assigns progress values and calls initCutout, so
        // those controls already have their listeners registered when the values arrive.
        initListener()

        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Loop, volume and cutout rows are shown only for video layers; for other layers their
        // values are neither displayed nor touched.
        if (entity.isVideoGj) {
            bind.llLoop.visibility = View.VISIBLE
            bind.llVolume.visibility = View.VISIBLE
            bind.llCutout.visibility = View.VISIBLE
            bind.llCutoutParams.visibility = View.VISIBLE
            bind.seekBarVolume.progress = entity.volume
            changeLoop(entity.loop1)
            mCutout = entity.cutout
            initCutout()
        } else {
            bind.llLoop.visibility = View.GONE
            bind.llVolume.visibility = View.GONE
            bind.llCutout.visibility = View.GONE
            bind.llCutoutParams.visibility = View.GONE
        }
        // The toggle reflects whether LiveBgModel already holds this layerId, not a field stored
        // on the entity.
        bind.ivToggleBind.isSelected = LiveBgModel.contLayerAnim(entity.layerId)
        // Raises an animTime below 1 to 1 and writes it back to the entity before it is displayed.
        if (entity.animTime < 1) {
            entity.animTime = 1
        }
        bind.seekBarTime.progress = entity.animTime
        // The progress counts tenths of a second: animTime 15 is shown as "1.5s".
        bind.tvTime.text = "${entity.animTime / 10f}s"
        bind.seekBarDelayTime.updatePos(entity.delayTime.toInt())
        bind.seekBarAlpha.progress = entity.alpha.toInt()
        bind.tvAlpha.text = "${entity.alpha.toInt()}"
        mAdapter = object : ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnimBinding>() {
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
                holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.GONE
                GlideUtils.load(holder.bind.ivItemImage, item.resId)
                holder.itemView.setOnClickListener {
                    // When checkVip(10) returns true the click is dropped, and the selection and
                    // entity stay unchanged.
                    if (LiveVipDialogModel.checkVip(10)) {
                        return@setOnClickListener
                    }
                    // Clears every item except the clicked one, so at most one item is marked
                    // selected.
                    data.forEach { it.isSelect = it == item }
                    notifyAllItem()
                    // The item's path is what gets stored as animIndex; update later matches on
                    // the same field.
                    entity.animIndex = item.path
                    updateSeekbarState()
                    // Only onChangeAnim is called here; notice is not, so this click does not
                    // write the entity to LiveCacheLayerModel.
                    listener?.onChangeAnim(entity)
                }
            }

        }
        bind.recyclerView.adapter = mAdapter
        update()
    }

    @SuppressLint("SetTextI18n")
    private fun update() {
        val data = LiveLayerAnimModel.getCustomAnims(0)
        var index = 0
        // If no path matches entity.animIndex, nothing is selected and index stays 0.
        data.forEachIndexed { i, animItemBean ->
            animItemBean.isSelect = animItemBean.path == entity.animIndex
            if (animItemBean.isSelect) {
                index = i
            }
        }
        mAdapter.updateData(data)
        // Scrolls so the selection appears two rows in from the start: a selection at position 5
        // scrolls to 3, and one at position 1 clamps to 0.
        index -= 2
        if (index < 0) {
            index = 0
        }
        bind.recyclerView.scrollToPosition(index)
        updateSeekbarState()
    }

    private fun updateSeekbarState() {
        // animIndex 0 hides the time row; INVISIBLE keeps its space so the layout does not jump.
        val visible = if (entity.animIndex == 0) View.INVISIBLE else View.VISIBLE
        bind.flTime.visibility = visible
    }

    private fun initListener() {
        bind.ivDialogClose.setOnClickListener { dismiss() }
        bind.ivDialogReset.setOnClickListener { onReset() }
        // The hint is made visible every time the dialog is created; closing it only hides it for
        // this instance.
        bind.flHint.visibility = View.VISIBLE
        bind.ivCloseHint.setOnClickListener { bind.flHint.visibility = View.GONE }
        bind.tvPlayLoopClose.setOnClickListener {
            // Each loop button passes its own mode to changeLoop and then saves and notifies.
            changeLoop(2)
            notice()
        }
        bind.tvPlayLoopOpen.setOnClickListener {
            changeLoop(0)
            notice()
        }
        bind.tvPlayLoopCloseHide.setOnClickListener {
            changeLoop(1)
            notice()
        }
        bind.ivToggleBind.setOnClickListener {
            it.isSelected = !it.isSelected
            // Its isSelected may be overwritten inside onClickBindAnim when adding the layer
            // fails.
            onClickBindAnim(it.isSelected)
            notice()
        }
        bind.seekBarVolume.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                bind.tvVolume.text = "$progress"
                entity.volume = progress
                if (fromUser) {
                    // While dragging, the listener gets each value but nothing is saved; the cache
                    // is written only by a later notice() call.
                    notice(false)
                }
            }
        })
        bind.seekBarStrength.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                bind.tvStrength.text = "$progress"
                entity.strength = progress
                if (fromUser) {
                    notice(false)
                }
            }
        })
        bind.seekBarColorMin.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                bind.tvColorMin.text = "$progress"
                // The value goes into the min field of the colour picked by mCutout, and with no
                // cutout it is dropped.
                onSaveColor(false, progress)
                if (fromUser) {
                    notice(false)
                }
            }
        })
        bind.seekBarColorMax.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                bind.tvColorMax.text = "$progress"
                onSaveColor(true, progress)
                if (fromUser) {
                    // Unlike the min slider, each user change here both saves the entity and
                    // notifies the listener.
                    notice()
                }
            }
        })
        bind.tvNor.setOnClickListener {
            mCutout = 0
            // Each cutout button stores its code in both mCutout and the entity, redraws the
            // sliders, then saves.
            entity.cutout = mCutout
            initCutout()
            notice()
        }
        bind.tvGreen.setOnClickListener {
            mCutout = 1
            entity.cutout = mCutout
            initCutout()
            notice()
        }
        bind.tvRed.setOnClickListener {
            mCutout = 2
            entity.cutout = mCutout
            initCutout()
            notice()
        }
        bind.tvBlue.setOnClickListener {
            mCutout = 3
            entity.cutout = mCutout
            initCutout()
            notice()
        }
        bind.seekBarTime.setListener(object : TextSeekBar.MyProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // During a drag only the label changes; listeners notified here still see the old
                // entity.animTime.
                bind.tvTime.text = "${progress / 10f}s"
                if (fromUser) {
                    notice(false)
                }
            }

            override fun onStopTrackingTouch(progress: Int) {
                // animTime is written only when the touch ends, and only then is the entity saved.
                entity.animTime = progress
                notice()
            }
        })
        bind.seekBarAlpha.setListener(object : TextSeekBar.MyProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                bind.tvAlpha.text = "$progress"
                // Alpha is written on every progress change, but saving waits for the end of the
                // touch.
                entity.alpha = progress.toFloat()
                if (fromUser) {
                    notice(false)
                }
            }

            override fun onStopTrackingTouch(progress: Int) {
                notice()
            }
        })
        bind.seekBarDelayTime.setListener {
            // The delay value is stored as a Float and saved on every report from this slider.
            entity.delayTime = it.toFloat()
            notice()
        }
    }

    // 0 loop, 1 close and hide, 2 close
    private fun changeLoop(isLoop: Int) {
        bind.tvPlayLoopOpen.isSelected = false
        bind.tvPlayLoopCloseHide.isSelected = false
        bind.tvPlayLoopClose.isSelected = false
        // Any value other than 0 or 1 selects the close button, but the raw value is still stored
        // in loop1.
        when (isLoop) {
            0 -> {
                bind.tvPlayLoopOpen.isSelected = true
            }

            1 -> {
                bind.tvPlayLoopCloseHide.isSelected = true
            }

            else -> {
                bind.tvPlayLoopClose.isSelected = true
            }
        }
        // Written after the views are updated, so initData calling this also stores the loaded
        // value back.
        entity.loop1 = isLoop
    }

    private fun onClickBindAnim(selected: Boolean) {
        if (selected) {
            // addLayerAnim reports success; a refused add leaves the toggle unselected even though
            // it was clicked on.
            val addLayerAnim = LiveBgModel.addLayerAnim(entity.layerId)
            bind.ivToggleBind.isSelected = addLayerAnim
        } else {
            LiveBgModel.removeLayerAnim(entity.layerId)
        }
        // Runs after both adding and removing, so the remote side is synced in either case.
        RemoteControlHelper.syncSelectWidgetData()
    }

    private fun onSaveColor(isMax: Boolean, progress: Int) {
        // With mCutout 0 neither branch matches and no field is written.
        if (isMax) {
            when (mCutout) {
                1 -> {
                    entity.greenMaxColor = progress
                }

                2 -> {
                    entity.redMaxColor = progress
                }

                3 -> {
                    entity.blueMaxColor = progress
                }
            }
        } else {
            when (mCutout) {
                1 -> {
                    entity.greenMinColor = progress
                }

                2 -> {
                    entity.redMinColor = progress
                }

                3 -> {
                    entity.blueMinColor = progress
                }
            }
        }
    }

    private fun notice(isSave: Boolean = true) {
        if (isSave) {
            // Saving happens before the listener is told, so a listener that reads the cache finds
            // the new values.
            LiveCacheLayerModel.replace(entity)
        }
        listener?.onChangeLayerParams(entity)
    }

    private fun onReset() {
        // The reset runs only after the user confirms in CommDialog.
        CommDialog(
            mAct,
            "确定要初始化当前挂件数据吗",
            "初始化后当前挂件数据将恢复默认"
        )
            .setDialogOkListener {
                // After defaults are applied, initData reloads every control and rebuilds the
                // adapter, then notice saves the result.
                entity.setVideoDefaultParams()
                initData()
                notice()
            }
            .show()
    }

    private fun initCutout() {
        // Strength is read before any slider changes, so its stored value is what gets shown
        // again.
        val strength = entity.strength
        bind.tvNor.isSelected = false
        bind.tvGreen.isSelected = false
        bind.tvRed.isSelected = false
        bind.tvBlue.isSelected = false
        // All three sliders are enabled first; only the no-cutout branch disables and fades them
        // again.
        bind.seekBarStrength.isEnabled = true
        bind.seekBarStrength.alpha = 1f
        bind.seekBarColorMin.isEnabled = true
        bind.seekBarColorMin.alpha = 1f
        bind.seekBarColorMax.isEnabled = true
        bind.seekBarColorMax.alpha = 1f
        var min: Int
        var max: Int
        if (mCutout == 3) {
            bind.tvBlue.isSelected = true
            min = entity.blueMinColor
            max = entity.blueMaxColor
            // In each colour branch the clamp bounds match the setMin value plus the setMax value:
            // 170 + 30 = 200 for min and 220 + 40 = 260 for max, so a stored blue min of 150 is
            // shown as 170.
            bind.seekBarColorMin.setMin(170)
            bind.seekBarColorMin.setMax(30)
            bind.seekBarColorMax.setMin(220)
            bind.seekBarColorMax.setMax(40)
            if (min < 170) {
                min = 170
            } else if (min > 200) {
                min = 200
            }
            if (max < 220) {
                max = 220
            } else if (max > 260) {
                max = 260
            }
        } else if (mCutout == 2) {
            bind.tvRed.isSelected = true
            min = entity.redMinColor
            max = entity.redMaxColor
            bind.seekBarColorMin.setMin(230)
            bind.seekBarColorMin.setMax(135)
            bind.seekBarColorMax.setMin(360)
            bind.seekBarColorMax.setMax(30)
            // Red allows 230 to 365 for min and 360 to 390 for max, so a stored red max of 400 is
            // shown as 390.
            if (min < 230) {
                min = 230
            } else if (min > 365) {
                min = 365
            }
            if (max < 360) {
                max = 360
            } else if (max > 390) {
                max = 390
            }
        } else if (mCutout == 1) {
            bind.tvGreen.isSelected = true
            min = entity.greenMinColor
            max = entity.greenMaxColor
            bind.seekBarColorMin.setMin(0)
            bind.seekBarColorMin.setMax(100)
            bind.seekBarColorMax.setMin(150)
            bind.seekBarColorMax.setMax(60)
            // For green, a stored min of 120 is shown as 100 and a max of 140 is shown as 150.
            if (min < 0) {
                min = 0
            } else if (min > 100) {
                min = 100
            }
            if (max < 150) {
                max = 150
            } else if (max > 210) {
                max = 210
            }
        } else {
            // With no cutout both sliders show 0, and all three sliders are disabled and drawn at
            // 0.4 alpha.
            bind.tvNor.isSelected = true
            min = 0
            max = 0
            bind.seekBarColorMin.setMin(0)
            bind.seekBarColorMin.setMax(100)
            bind.seekBarColorMax.setMin(0)
            bind.seekBarColorMax.setMax(100)
            bind.seekBarStrength.isEnabled = false
            bind.seekBarStrength.alpha = 0.4f
            bind.seekBarColorMin.isEnabled = false
            bind.seekBarColorMin.alpha = 0.4f
            bind.seekBarColorMax.isEnabled = false
            bind.seekBarColorMax.alpha = 0.4f
        }
        // Choosing no cutout leaves LiveModel.tempTxCutout at its previous colour code.
        if (mCutout > 0) {
            LiveModel.tempTxCutout = mCutout
        }
        bind.seekBarStrength.progress = strength
        bind.tvStrength.text = "$strength"
        // Only the slider and label show the clamped value; the entity keeps its stored value
        // until the user moves the slider.
        bind.seekBarColorMin.progress = min
        bind.tvColorMin.text = "$min"
        bind.seekBarColorMax.progress = max
        bind.tvColorMax.text = "$max"
    }

    /**
     * The host implements this to react to edits: onChangeAnim after an animation click, and
     * onChangeLayerParams after every notice call.
     */
    interface OnLiveGjSettingLayerDialogListener {
        fun onChangeAnim(entity: LayerEntity)

        fun onChangeLayerParams(entity: LayerEntity)
    }
}
