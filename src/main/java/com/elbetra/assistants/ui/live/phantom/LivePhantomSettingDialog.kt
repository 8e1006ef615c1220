/*
 * Presents a dialog that edits a PhantomEntity's camera side, colour, mirroring, opacity, scale,
 * skew, edge gradients and position, and sends every change to a live preview through the
 * listener. Each control writes straight into entity and then calls notifyData. notifyData opens
 * the preview through onOpenPre when the entity is empty or PhantomModel reports closed; otherwise
 * it pushes onUpdateData. onCreate must inflate the binding before anything touches bind, and it
 * snapshots entity into tempEntity before initData so a cancel can push the opening values back.
 * Saving stores the entity through SQLiteModel and resyncs remote control, and the three close
 * paths differ in whether they close, revert or keep the preview.
 */
package com.elbetra.assistants.ui.live.phantom

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.PhantomEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.faceunity.seekbar.DiscreteSeekBar
import com.dramerix.elbetra.assistant.databinding.DialogLivePhantomSettingBinding
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * entity is the caller's own object and is changed in place, so the caller sees the edits even
 * after a cancel. listener may be null, in which case no preview calls are made.
 */
class LivePhantomSettingDialog(context: Context, var entity: PhantomEntity = PhantomEntity(), var listener: LivePhantomDialog.ILiveStickerDialogListener?) :
    LiveBaseDialog(context) {

    private lateinit var bind: DialogLivePhantomSettingBinding
    /**
     * Shared by all four move buttons. A long press sets it on the main thread and the polling
     * thread clears it, so it is atomic to stay visible across both threads. While it is true,
     * onMove keeps rescheduling itself.
     */
    private val isLongClick: AtomicBoolean = AtomicBoolean()
    /**
     * Caps the release poll at 10000 × 200 ms, about 2000 seconds. If the button is still pressed
     * after that, the loop ends without clearing isLongClick.
     */
    val maxLongPressCount = 10000
    /**
     * Snapshot of entity as it was when the dialog opened; only dismissOnCancel reads it.
     */
    private var tempEntity = PhantomEntity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLivePhantomSettingBinding.inflate(layoutInflater)
        initDialog(bind.root, false)
        // Taken before initData, because initData and any seek-bar callbacks it triggers write
        // back into entity. For example, alpha 0.555 becomes progress 55 and then 0.55.
        tempEntity.copy1(entity)
        initListener()
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        bind.seekBarAlpha.setListener(object : TextSeekBar.MyProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                bind.tvAlpha.text = "$progress%"
                // Progress is a percentage mapped to 0..1, so 40 gives 0.4. Changes made by
                // initData arrive with fromUser false and are not sent, because initData notifies
                // once itself.
                entity.alpha = progress / 100f
                if (fromUser) notifyData()
            }
        })

        bind.seekBarGradientTop.setListener(object : TextSeekBar.MyProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                bind.tvGradientTop.text = "$progress%"
                // Each gradient edge uses the same percent-to-fraction mapping as alpha and is
                // stored per side.
                entity.gradualT = progress / 100f
                if (fromUser) notifyData()
            }
        })
        bind.seekBarGradientBottom.setListener(object : TextSeekBar.MyProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                bind.tvGradientBottom.text = "$progress%"
                entity.gradualB = progress / 100f
                if (fromUser) notifyData()
            }
        })
        bind.seekBarGradientLeft.setListener(object : TextSeekBar.MyProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                bind.tvGradientLeft.text = "$progress%"
                entity.gradualL = progress / 100f
                if (fromUser) notifyData()
            }
        })
        bind.seekBarGradientRight.setListener(object : TextSeekBar.MyProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                bind.tvGradientRight.text = "$progress%"
                entity.gradualR = progress / 100f
                if (fromUser) notifyData()
            }
        })
        bind.seekBarScale.setOnProgressChangeListener(object :
            DiscreteSeekBar.MyOnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
                // The labels split the signed value across the two ends: -30 shows 30% on the left
                // and 0% on the right, and +30 the reverse.
                val abs = abs(value)
                if (value >= 0) {
                    bind.tvScaleLeft.text = "0%"
                    bind.tvScaleRight.text = "$abs%"
                } else {
                    bind.tvScaleLeft.text = "$abs%"
                    bind.tvScaleRight.text = "0%"
                }
                // The value is a percent offset from 1, so 50 gives 1.5 and -30 gives 0.7. A value
                // of -100 or lower would give zero or a negative scale, so the scale is clamped to
                // 0.01.
                entity.scale = 1f + value / 100f
                if (entity.scale <= 0) entity.scale = 0.01f
                if (fromUser) notifyData()
            }
        })
        bind.seekBarSkewX.setOnProgressChangeListener(object :
            DiscreteSeekBar.MyOnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
                val abs = abs(value)
                if (value >= 0) {
                    bind.tvSkewXLeft.text = "0°"
                    bind.tvSkewXRight.text = "$abs°"
                } else {
                    bind.tvSkewXLeft.text = "$abs°"
                    bind.tvSkewXRight.text = "0°"
                }
                // Skew is passed through as degrees with no scaling; the labels follow the same
                // sign split as the scale bar.
                entity.hAngle = value.toFloat()
                if (fromUser) notifyData()
            }
        })
        bind.seekBarSkewY.setOnProgressChangeListener(object :
            DiscreteSeekBar.MyOnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
                val abs = abs(value)
                if (value >= 0) {
                    bind.tvSkewYLeft.text = "0°"
                    bind.tvSkewYRight.text = "$abs°"
                } else {
                    bind.tvSkewYLeft.text = "$abs°"
                    bind.tvSkewYRight.text = "0°"
                }
                entity.vAngle = value.toFloat()
                if (fromUser) notifyData()
            }
        })


        // Each pair of buttons acts as a two-way switch; isNotice true sends the change to the
        // preview at once.
        bind.tvCameraFront.setOnClickListener { onChangeIndex(true, true) }
        bind.tvCameraBack.setOnClickListener { onChangeIndex(false, true) }

        bind.tvOriginalColor.setOnClickListener { onChangeColor(true, true) }
        bind.tvBlackColor.setOnClickListener { onChangeColor(false, true) }

        bind.tvMirrorXClose.setOnClickListener { onChangeMirrorX(false, true) }
        bind.tvMirrorXOpen.setOnClickListener { onChangeMirrorX(true, true) }

        bind.tvMirrorYClose.setOnClickListener { onChangeMirrorY(false, true) }
        bind.tvMirrorYOpen.setOnClickListener { onChangeMirrorY(true, true) }

        // Unlike dismiss and dismissOnCancel, this close path never calls onClosePre or onUpdateData, so
        // the preview keeps its current state.
        bind.llTitleLeft.setOnClickListener {
            mIDialogOkListener?.onClick("")
            dismissKeepingPreview()
        }

        bind.llCancel.setOnClickListener { dismissOnCancel() }
        bind.llSave.setOnClickListener { onSave() }

        // A tap moves one LiveModel.moveStep; a long press starts repeated moves in the same
        // direction.
        bind.ivMoveLeft.setOnClickListener { onMove(-LiveModel.moveStep, 0f) }
        bind.ivMoveLeft.setOnLongClickListener { v -> onCommLongClickMove(v, -LiveModel.moveStep, 0f) }


        bind.ivMoveRight.setOnClickListener { onMove(LiveModel.moveStep, 0f) }
        bind.ivMoveRight.setOnLongClickListener { v -> onCommLongClickMove(v, LiveModel.moveStep, 0f) }


        bind.ivMoveTop.setOnClickListener { onMove(0f, -LiveModel.moveStep) }
        bind.ivMoveTop.setOnLongClickListener { v -> onCommLongClickMove(v, 0f, -LiveModel.moveStep) }


        bind.ivMoveBottom.setOnClickListener { onMove(0f, LiveModel.moveStep) }
        bind.ivMoveBottom.setOnLongClickListener { v -> onCommLongClickMove(v, 0f, LiveModel.moveStep) }

        // Restores defaults in entity, then initData rewrites every control from it and sends one
        // preview update.
        bind.ivReset.setOnClickListener {
            entity.reset()
            initData()
        }
    }

    private fun onCommLongClickMove(v: View, x: Float, y: Float): Boolean {
        // Set before the first onMove so that this first call already schedules the repeat.
        isLongClick.set(true)
        onMove(x, y)
        // Poll the button until it is released to stop the repeated move
        ThreadUtils.getIoPool().execute {
            for (i in 0 until maxLongPressCount) {
                try {
                    Thread.sleep(200)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The check runs every 200 ms, so after release the repeat can keep moving for up
                // to that long.
                if (!v.isPressed) {
                    isLongClick.set(false)
                    break
                }
            }
        }
        // Returning true consumes the long click, so the view's normal click does not also fire a
        // single move.
        return true
    }

    private fun onMove(x: Float, y: Float) {
        // Offsets accumulate from the current position, and each step, whether tapped or repeated,
        // is pushed to the preview immediately.
        entity.hMove += x
        entity.vMove += y
        this.notifyData()
        if (isLongClick.get()) {
            // Re-posts itself every LiveModel.FAST_MOVE_TIME on MyApp.pHandler until the poller
            // clears isLongClick.
            MyApp.pHandler.postDelayed({ onMove(x, y) }, LiveModel.FAST_MOVE_TIME)
        }
    }


    private fun onSave() {
        // An empty entity is treated as new and gets a name, id, category and creation time before
        // it is stored. Otherwise the existing record is written again with its current fields.
        if (entity.isEmpty()) {
            //新建
            CommEditDialog(mAct, "请输入幻影名称", "保存", 10)
                .setDialogOkListener { text ->
                    entity.name = text.toString()
                    // The id and createTime come from two separate currentTimeMillis reads, so
                    // they can differ by a millisecond.
                    entity.phantomId = System.currentTimeMillis().toString()
                    entity.parentId = "shadow_default_cate"
                    entity.createTime = System.currentTimeMillis()
                    SQLiteModel.getInstance().add(entity)
                    //同步远控
                    RemoteControlHelper.syncAllPhantoms()
                    this.dismiss()
                    this.listener?.onClosePre(entity)
                }.show()
        } else {
            //编辑
            SQLiteModel.getInstance().add(entity)
            //同步远控
            RemoteControlHelper.syncAllPhantoms()
            this.dismiss()
        }
    }


    override fun dismiss() {
        super.dismiss()
        // Closes the preview only when the entity is empty or PhantomModel reports closed;
        // otherwise the preview keeps the edited values. Both save paths end here, so
        // mIDialogCancelListener also fires after a save.
        if (entity.isEmpty() || PhantomModel.isClose()) {
            listener?.onClosePre(entity)
        }
        mIDialogCancelListener?.onClick("")
    }

    private fun dismissKeepingPreview() {
        super.dismiss()
        mIDialogCancelListener?.onClick("")
    }

    private fun dismissOnCancel() {
        // Reverts instead of keeping: an open preview for a stored phantom receives tempEntity,
        // the values from when the dialog opened. Unlike dismiss, this path does not notify
        // mIDialogCancelListener.
        super.dismiss()
        if (entity.isEmpty() || PhantomModel.isClose()) {
            listener?.onClosePre(entity)
        } else {
            listener?.onUpdateData(tempEntity)
        }
    }


    private fun onChangeMirrorY(b: Boolean, isNotice: Boolean) {
        bind.tvMirrorYClose.isSelected = !b
        bind.tvMirrorYOpen.isSelected = b
        // The entity reads the flag back from the selected view, so the view state and the entity
        // agree after this call; the other three switches follow the same pattern.
        entity.vMirror = bind.tvMirrorYOpen.isSelected
        if (isNotice) notifyData()
    }

    private fun onChangeMirrorX(b: Boolean, isNotice: Boolean) {
        bind.tvMirrorXClose.isSelected = !b
        bind.tvMirrorXOpen.isSelected = b
        entity.hMirror = bind.tvMirrorXOpen.isSelected
        if (isNotice) notifyData()
    }

    private fun onChangeColor(b: Boolean, isNotice: Boolean) {
        bind.tvOriginalColor.isSelected = b
        bind.tvBlackColor.isSelected = !b
        entity.origin = bind.tvOriginalColor.isSelected
        if (isNotice) notifyData()
    }

    private fun onChangeIndex(b: Boolean, isNotice: Boolean) {
        bind.tvCameraFront.isSelected = b
        bind.tvCameraBack.isSelected = !b
        entity.front = bind.tvCameraFront.isSelected
        if (isNotice) notifyData()
    }

    private fun notifyData() {
        // Routing matches dismiss: with no preview open (empty entity or PhantomModel closed),
        // onOpenPre starts one with the current values; otherwise onUpdateData refreshes it.
        if (entity.isEmpty() || PhantomModel.isClose()) {
            listener?.onOpenPre(entity)
        } else {
            listener?.onUpdateData(entity)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Notifies first, then sets the switches with isNotice false, so the preview gets one
        // update here rather than one per switch.
        notifyData()
        onChangeIndex(entity.front, false)
        onChangeColor(entity.origin, false)
        onChangeMirrorX(entity.hMirror, false)
        onChangeMirrorY(entity.vMirror, false)
        val alpha = (entity.alpha * 100).toInt()
        bind.seekBarAlpha.progress = alpha
        bind.tvAlpha.text = "$alpha%"

        // This is the inverse of the scale listener: 1.5 gives 50 and 0.01 gives -99. toInt
        // truncates, so a fraction of a percent can be lost.
        bind.seekBarScale.progress = ((entity.scale - 1) * 100).toInt()
        bind.seekBarSkewX.progress = entity.hAngle.toInt()
        bind.seekBarSkewY.progress = entity.vAngle.toInt()

        bind.seekBarGradientLeft.progress = (entity.gradualL * 100).toInt()
        bind.seekBarGradientRight.progress = (entity.gradualR * 100).toInt()
        bind.seekBarGradientTop.progress = (entity.gradualT * 100).toInt()
        bind.seekBarGradientBottom.progress = (entity.gradualB * 100).toInt()
    }


}
