/*
 * Edits a PhantomEntity live through seek bars, option pairs and arrow buttons, and sends each
 * user change at once to ILiveStickerDialogListener.onUpdateData so the owner can preview it.
 * Construction copies the incoming entity into tempEntity, registers every handler, then loads the
 * entity values into the widgets. The handlers write back into that same entity object. Save
 * either asks the listener for a name when the entity is empty, or saves and closes, while cancel
 * sends the tempEntity snapshot back. Arrow long presses repeat moves on MyApp.pHandler while an
 * IO-pool thread watches whether the button is still pressed.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.model.sq.enity.PhantomEntity
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.faceunity.seekbar.DiscreteSeekBar
import com.dramerix.elbetra.assistant.databinding.DialogFwcPhantomSettingBinding
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

class FwcPhantomSettingDialog(
    context: Context,
    var entity: PhantomEntity = PhantomEntity(),
    var listener: ILiveStickerDialogListener?
) :
    FwcBaseDialog(context) {
    /**
     * True while an arrow button is held. It is shared between the main-handler move loop in
     * onMove and the IO-pool watcher in onCommLongClickMove, hence atomic.
     */
    private val isLongClick = AtomicBoolean()
    /**
     * Filled in init from the entity as it was opened; dismissWithoutSave sends it back to undo
     * live edits.
     */
    private var tempEntity = PhantomEntity()//临时虚影配置
    private val bind = DialogFwcPhantomSettingBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // Must run before initListener and initData so the snapshot holds the values from before
        // any handler writes to entity.
        tempEntity.copy1(entity)
        initListener()
        initData()
    }

    /**
     * Bounds the watcher loop in onCommLongClickMove: 10000 polls of 200 ms is about 2000 seconds,
     * after which the watcher stops checking.
     */
    val maxLongPressCount = 10000 //最大长按计数

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        // Fired during construction, before any widget has been set up.
        listener?.onOpenPre(entity)

        bind.seekBarAlpha.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label shows the magnitude while entity.alpha keeps the sign; for example
                // progress 40 gives "40%" and alpha 0.4.
                val i = abs(progress)
                bind.tvAlpha.text = "$i%"
                entity.alpha = progress / 100f
                if (fromUser) notifyData()
            }
        })

        // The four gradient bars map progress to a fraction by dividing by 100, so 25 gives 0.25;
        // initData multiplies by 100 to go back.
        bind.seekBarGradientTop.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                entity.gradualT = progress / 100f
                if (fromUser) notifyData()
            }
        })
        bind.seekBarGradientBottom.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                entity.gradualB = progress / 100f
                if (fromUser) notifyData()
            }
        })
        bind.seekBarGradientLeft.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                entity.gradualL = progress / 100f
                if (fromUser) notifyData()
            }
        })
        bind.seekBarGradientRight.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                entity.gradualR = progress / 100f
                if (fromUser) notifyData()
            }
        })

        bind.seekBarScale.setOnProgressChangeListener(object :
            DiscreteSeekBar.MyOnSeekBarChangeListener() {
            override fun onProgressChanged(
                seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean
            ) {
                // Negative values are labelled on the left and positive ones on the right, with
                // the other side shown as 0%; for example -30 shows "30%" left and "0%" right.
                val abs = abs(value)
                if (value >= 0) {
                    bind.tvScaleLeft.text = "0%"
                    bind.tvScaleRight.text = "$abs%"
                } else {
                    bind.tvScaleLeft.text = "$abs%"
                    bind.tvScaleRight.text = "0%"
                }
                // Progress is a percent offset from unit scale: 50 gives 1.5 and -50 gives 0.5,
                // while -100 gives 0 and is raised to 0.01 below so the scale stays positive.
                entity.scale = 1 + value / 100f
                if (entity.scale <= 0) {
                    entity.scale = 0.01f
                }
                if (fromUser) {
                    notifyData()
                }
            }
        })

        bind.seekBarSkewX.setOnProgressChangeListener(object :
            DiscreteSeekBar.MyOnSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                val abs = abs(value)
                if (value >= 0) {
                    bind.tvSkewXLeft.text = "0°"
                    bind.tvSkewXRight.text = "$abs°"
                } else {
                    bind.tvSkewXLeft.text = "$abs°"
                    bind.tvSkewXRight.text = "0°"
                }
                // Skew uses the raw progress as degrees, so -15 gives hAngle -15f; seekBarSkewY
                // does the same for vAngle.
                entity.hAngle = value.toFloat()
                if (fromUser) {
                    notifyData()
                }
            }
        })
        bind.seekBarSkewY.setOnProgressChangeListener(object :
            DiscreteSeekBar.MyOnSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                val abs = abs(value)
                if (value >= 0) {
                    bind.tvSkewYLeft.text = "0°"
                    bind.tvSkewYRight.text = "$abs°"
                } else {
                    bind.tvSkewYLeft.text = "$abs°"
                    bind.tvSkewYRight.text = "0°"
                }
                entity.vAngle = value.toFloat()
                if (fromUser) {
                    notifyData()
                }
            }
        })

        // Each option pair calls a shared helper with isNotice true so the choice also reaches the
        // listener; initData calls the same helpers with false.
        bind.tvCameraFront.setOnClickListener {
            onChangeIndex(true, true)
        }
        bind.tvCameraBack.setOnClickListener {
            onChangeIndex(false, true)
        }

        bind.tvOriginalColor.setOnClickListener {
            onChangeColor(true, true)
        }
        bind.tvBlackColor.setOnClickListener {
            onChangeColor(false, true)
        }

        bind.tvMirrorXClose.setOnClickListener {
            onChangeMirrorX(false, true)
        }
        bind.tvMirrorXOpen.setOnClickListener {
            onChangeMirrorX(true, true)
        }
        bind.tvMirrorYClose.setOnClickListener {
            onChangeMirrorY(false, true)
        }
        bind.tvMirrorYOpen.setOnClickListener {
            onChangeMirrorY(true, true)
        }

        // Cancel and the close icon both discard edits; only tvSave goes through onSave.
        bind.tvCancel.setOnClickListener { dismissWithoutSave() }
        bind.ivDialogClose.setOnClickListener { dismissWithoutSave() }
        bind.tvSave.setOnClickListener { onSave() }

        // A tap moves one LiveModel.moveStep along one axis, with left and top using the negative
        // step.
        bind.ivMoveLeft.setOnClickListener { onMove(-LiveModel.moveStep, 0f) }
        bind.ivMoveLeft.setOnLongClickListener { v ->
            onCommLongClickMove(
                v, -LiveModel.moveStep, 0f
            )
        }
        bind.ivMoveRight.setOnClickListener { onMove(LiveModel.moveStep, 0f) }
        bind.ivMoveRight.setOnLongClickListener { v ->
            onCommLongClickMove(
                v, LiveModel.moveStep, 0f
            )
        }

        bind.ivMoveTop.setOnClickListener { onMove(0f, -LiveModel.moveStep) }
        bind.ivMoveTop.setOnLongClickListener { v ->
            onCommLongClickMove(v, 0f, -LiveModel.moveStep)
        }

        bind.ivMoveBottom.setOnClickListener { onMove(0f, LiveModel.moveStep) }
        bind.ivMoveBottom.setOnLongClickListener { v ->
            onCommLongClickMove(v, 0f, LiveModel.moveStep)
        }

        // Reset clears entity and previews the result, then reruns initData so the widgets show
        // the reset values.
        bind.ivReset.setOnClickListener {
            entity.reset()
            notifyData()
            initData()
        }
    }

    /**
     * Starts a repeating move: it sets isLongClick and moves once, and onMove keeps reposting
     * itself while the flag holds. It also starts a watcher that polls v.isPressed every 200 ms on
     * the IO pool and clears the flag once the button is let go.
     */
    private fun onCommLongClickMove(v: View, x: Float, y: Float): Boolean {
        isLongClick.set(true)
        onMove(x, y)
        ThreadUtils.getIoPool().execute {
            for (i in 0 until maxLongPressCount) {
                try {
                    Thread.sleep(200)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Clearing the flag here ends the onMove repost chain on the main handler.
                if (!v.isPressed) {
                    isLongClick.set(false)
                    break
                }
            }
        }
        // Returning true consumes the long click, so Android does not also deliver a tap to the
        // click listener.
        return true
    }

    /**
     * Adds (x, y) to the stored offsets and previews the result; while isLongClick is set it
     * reposts itself after LiveModel.FAST_MOVE_TIME with the same step.
     */
    private fun onMove(x: Float, y: Float) {
        // Clamping happens before the step is added, so with a step s an offset of 1 ends up at 1
        // + s, just outside -1..1.
        if (entity.hMove < -1f) {
            entity.hMove = -1f
        }
        if (entity.hMove > 1f) {
            entity.hMove = 1f
        }
        if (entity.vMove < -1f) {
            entity.vMove = -1f
        }
        if (entity.vMove > 1f) {
            entity.vMove = 1f
        }
        entity.hMove = entity.hMove + x
        entity.vMove = entity.vMove + y
        notifyData()
        if (isLongClick.get()) {
            MyApp.pHandler.postDelayed({ onMove(x, y) }, LiveModel.FAST_MOVE_TIME)
        }
    }

    /**
     * An empty entity goes to showInputNameDialog and the dialog stays open; otherwise the entity
     * is saved and dismiss also sends onClosePre.
     */
    private fun onSave() {
        if (entity.isEmpty()) {
            //弹窗输入名字并保存
            listener?.showInputNameDialog(entity)
        } else {
            listener?.onSaveData(entity)
            dismiss()
        }
    }

    /**
     * Every close through this method reports onClosePre after the base dismiss runs.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.onClosePre(entity)
    }

    /**
     * Calls super.dismiss directly, so the override's onClosePre is skipped for a non-empty
     * entity. That case instead sends the tempEntity snapshot through onUpdateData to return the
     * preview to its opening values.
     */
    private fun dismissWithoutSave() {
        super.dismiss()
        if (entity.isEmpty()) {
            listener?.onClosePre(entity)
        } else {
            listener?.onUpdateData(tempEntity)
        }
    }

    /**
     * Each option pair selects exactly one of its two views and reads the entity flag back from
     * the view that stands for true; isNotice decides whether the listener is told.
     */
    private fun onChangeMirrorY(b: Boolean, isNotice: Boolean) {
        bind.tvMirrorYClose.isSelected = !b
        bind.tvMirrorYOpen.isSelected = b
        entity.vMirror = bind.tvMirrorYOpen.isSelected
        if (isNotice) {
            notifyData()
        }
    }

    private fun onChangeMirrorX(b: Boolean, isNotice: Boolean) {
        bind.tvMirrorXClose.isSelected = !b
        bind.tvMirrorXOpen.isSelected = b
        entity.hMirror = bind.tvMirrorXOpen.isSelected
        if (isNotice) {
            notifyData()
        }
    }

    private fun onChangeColor(b: Boolean, isNotice: Boolean) {
        bind.tvOriginalColor.isSelected = b
        bind.tvBlackColor.isSelected = !b
        entity.origin = bind.tvOriginalColor.isSelected
        if (isNotice) {
            notifyData()
        }
    }

    private fun onChangeIndex(b: Boolean, isNotice: Boolean) {
        bind.tvCameraFront.isSelected = b
        bind.tvCameraBack.isSelected = !b
        entity.front = bind.tvCameraFront.isSelected
        if (isNotice) {
            notifyData()
        }
    }

    /**
     * Sends the same mutable entity instance each time, not a copy.
     */
    override fun notifyData() {
        listener?.onUpdateData(entity)
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // isNotice is false so restoring the widgets does not echo values back to the listener.
        onChangeIndex(entity.front, false)
        onChangeColor(entity.origin, false)
        onChangeMirrorX(entity.hMirror, false)
        onChangeMirrorY(entity.vMirror, false)

        // Inverse of the listener mappings: alpha 0.4 gives 40, scale 1.5 gives 50 and a 0.25
        // gradient gives 25, with toInt dropping any fraction.
        val alpha = (entity.alpha * 100).toInt()
        bind.seekBarAlpha.setProgress(alpha)
        bind.tvAlpha.text = "$alpha%"
        bind.seekBarScale.setProgress(((entity.scale - 1) * 100).toInt())
        bind.seekBarSkewX.setProgress(entity.gethAngle().toInt())
        bind.seekBarSkewY.setProgress(entity.getvAngle().toInt())

        bind.seekBarGradientLeft.setProgress((entity.gradualL * 100).toInt())
        bind.seekBarGradientRight.setProgress((entity.gradualR * 100).toInt())
        bind.seekBarGradientTop.setProgress((entity.gradualT * 100).toInt())
        bind.seekBarGradientBottom.setProgress((entity.gradualB * 100).toInt())
    }

    /**
     * Callbacks for the dialog's owner: open and close around the preview, onUpdateData for live
     * changes and cancel restores, onSaveData for a final save, and showInputNameDialog when an
     * empty entity needs a name.
     */
    interface ILiveStickerDialogListener {
        fun onOpenPre(entity: PhantomEntity)

        fun onClosePre(entity: PhantomEntity)

        fun showInputNameDialog(entity: PhantomEntity)

        fun onUpdateData(entity: PhantomEntity)

        fun onSaveData(entity: PhantomEntity)

    }
}
