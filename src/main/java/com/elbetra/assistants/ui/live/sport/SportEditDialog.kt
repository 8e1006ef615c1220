/*
 * Edits the entries of SportModel.mEntityList one at a time, selected by curPos, which starts from
 * pos and moves with the previous and next buttons. Arrow taps and holds shift the entry's center,
 * reset restores it, and four sliders set scale, speed, alpha and rotation. Every change writes
 * straight into the shared list entry, copies that entry into item, and calls notice(), which
 * passes it to sportDialogListener. The listeners read bind and curPos, which are set only in
 * onCreate.
 */
package com.elbetra.assistants.ui.live.sport

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.model.listeners.OnItemClickListener
import com.elbetra.assistants.model.sq.enity.SportEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.faceunity.seekbar.DiscreteSeekBar
import com.dramerix.elbetra.assistant.databinding.DialogLiveEditSportBinding
import kotlin.math.abs

@SuppressLint("SetTextI18n")
class SportEditDialog(
    context: Context, var pos: Int = 0,
    val sportDialogListener: OnLiveSportDialogListener?,
    var onClickPoint: OnItemClickListener<Int>?,
) : LiveBaseDialog(context) {
    private lateinit var bind: DialogLiveEditSportBinding
    /**
     * Index into SportModel.mEntityList; the previous and next handlers clamp it to 0..size-1, but
     * the starting value from pos is not checked.
     */
    private var curPos = 0
    /**
     * Upper bound on steps per long press: 100000 steps at 30 ms each is about 50 minutes of
     * holding.
     */
    val maxLongPressCount = 100000
    /**
     * Holds the same entry object as SportModel.mEntityList[curPos], so it can be handed to the
     * listener.
     */
    private var item: SportEntity = SportEntity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveEditSportBinding.inflate(
            layoutInflater
        )
        initDialog(bind.getRoot(), false)
        bind.ivDialogClose.setOnClickListener({ dismiss() })
        bind.ivDialogSave.setOnClickListener({ onSave() })
        // pos must be a valid index into mEntityList, or the lookup on the next line throws.
        curPos = pos
        item = SportModel.mEntityList[curPos]
        initListener()
        updateTitle()
        updateSeekbar()
    }

    // Keeps moving the point every 30 ms while the view stays pressed
    fun onCommLongClickMove(v: View, type: Int = 0): Boolean {
        // The hold loop runs on an IO pool thread, so the entry changes and notice() calls happen
        // off the main thread.
        ThreadUtils.getIoPool().execute {
            for (i in 0 until maxLongPressCount) {
                try {
                    // One step per 30 ms, so holding moves the point by LiveModel.dp2 about 33
                    // times a second.
                    Thread.sleep(30)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 0 moves up (centerY decreases), 1 down, 2 left, and any other value right.
                when (type) {
                    //上
                    0 -> SportModel.mEntityList[curPos].centerY -= LiveModel.dp2
                    //下
                    1 -> SportModel.mEntityList[curPos].centerY += LiveModel.dp2
                    //左
                    2 -> SportModel.mEntityList[curPos].centerX -= LiveModel.dp2
                    //右
                    else -> SportModel.mEntityList[curPos].centerX += LiveModel.dp2
                }
                item = (SportModel.mEntityList[curPos])
                notice()
                // The release check comes after the move, so at least one step is taken even if
                // the view is no longer pressed.
                if (!v.isPressed)
                    break
            }
        }
        // Returning true consumes the long press, so no click is delivered when the finger lifts.
        return true
    }

    private fun initListener() {
        //上移
        bind.ivMoveTop.setOnClickListener {
            SportModel.mEntityList[curPos].centerY -= LiveModel.dp2
            item = (SportModel.mEntityList[curPos])
            notice()
        }
        // The lambda returns true itself, so the result of onCommLongClickMove is ignored.
        bind.ivMoveTop.setOnLongClickListener {
            onCommLongClickMove(it, 0)
            true
        }
        //下移
        bind.ivMoveBottom.setOnClickListener {
            SportModel.mEntityList[curPos].centerY += LiveModel.dp2
            item = (SportModel.mEntityList[curPos])
            notice()
        }
        bind.ivMoveBottom.setOnLongClickListener {
            onCommLongClickMove(it, 1)
            true
        }
        //左移
        bind.ivMoveLeft.setOnClickListener {
            SportModel.mEntityList[curPos].centerX -= LiveModel.dp2
            item = (SportModel.mEntityList[curPos])
            notice()
        }
        bind.ivMoveLeft.setOnLongClickListener {
            onCommLongClickMove(it, 2)
            true
        }
        //右移
        bind.ivMoveRight.setOnClickListener {
            SportModel.mEntityList[curPos].centerX += LiveModel.dp2
            item = (SportModel.mEntityList[curPos])
            notice()
        }
        bind.ivMoveRight.setOnLongClickListener {
            onCommLongClickMove(it, 3)
            true
        }
        //重置
        bind.ivReset.setOnClickListener {
            SportModel.mEntityList[curPos].reset()
            item = (SportModel.mEntityList[curPos])
            // The sliders and their labels are refreshed so they show the entry's reset values.
            updateSeekbar()
            notice()
        }
        //上一个
        bind.llPre.setOnClickListener {
            // On the first entry this clamps back to 0, so the same entry is selected again and
            // still reported.
            curPos--
            if (curPos < 0) {
                curPos = 0
            }
            item = (SportModel.mEntityList[curPos])
            updateTitle()
            updateSeekbar()
            // The callback gets the entry's own position field, not curPos.
            onClickPoint?.onItemClick(item.position)
            notice()
        }
        //下一个
        bind.llNext.setOnClickListener {
            curPos++
            if (curPos >= SportModel.mEntityList.size) {
                curPos = SportModel.mEntityList.size - 1
            }
            item = (SportModel.mEntityList[curPos])
            updateTitle()
            updateSeekbar()
            onClickPoint?.onItemClick(item.position)
            notice()
        }
        //缩放比例
        bind.seekBarScale.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                bind.tvScaleValue.text = "${progress}%"
                // Slider percent becomes a scale factor, for example 150 becomes 1.5.
                SportModel.mEntityList[curPos].scale = (progress / 100f)
                item = (SportModel.mEntityList[curPos])
                notice()
            }
        })
        //运动速度
        bind.seekBarSpeed.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                // Progress counts tenths of a second, for example 25 shows 2.5s and stores
                // duration 2.5.
                bind.tvSpeedValue.text = "${(progress / 10f)}s"
                SportModel.mEntityList[curPos].duration = (progress / 10f)
                item = (SportModel.mEntityList[curPos])
                notice()
            }
        })
        //透明度
        bind.seekBarAlpha.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                bind.tvAlpha.text = "${progress}%"
                // Alpha keeps the raw percent value, unlike scale, which is divided by 100.
                SportModel.mEntityList[curPos].alpha = progress.toFloat()
                item = (SportModel.mEntityList[curPos])
                notice()
            }
        })
        //旋转角度
        bind.seekBarRotation.setOnProgressChangeListener(object :
            DiscreteSeekBar.MyOnSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                // The sign picks the side: -30 shows 左30度 and 右0度, and +30 shows the reverse.
                val abs = abs(value)
                if (value < 0) {
                    bind.tvLeftRotation.text = "左${abs}度"
                    bind.tvRightRotation.text = "右0度"
                } else {
                    bind.tvLeftRotation.text = "左0度"
                    bind.tvRightRotation.text = "右${abs}度"
                }
                // The signed slider value is stored unchanged as the rotation.
                SportModel.mEntityList[curPos].rotation = value.toFloat()
                item = (SportModel.mEntityList[curPos])
                notice()
            }
        })
    }

    //修改标题
    private fun updateTitle() {
        // Entries are shown one-based, so curPos 0 is titled as point 1.
        val num = (curPos + 1).toString()
        bind.tvDialogTitle.text = "正在编辑${num}号点位"
    }

    //更新滑动条数值
    private fun updateSeekbar() {
        //速度
        bind.tvSpeedValue.text = "${item.duration}s"
        // This is the inverse of the speed slider: 2.5s becomes progress 25, and toInt() drops any
        // finer fraction.
        bind.seekBarSpeed.progress = (item.duration * 10).toInt()
        //比例
        bind.tvScaleValue.text = "${(item.scale * 100).toInt()}%"
        bind.seekBarScale.progress = ((item.scale * 100).toInt())
        //透明度
        bind.tvAlpha.text = "${(item.alpha).toInt()}%"
        bind.seekBarAlpha.progress = (item.alpha.toInt())
        //旋转角度
        val rotation = item.rotation
        // toInt() truncates toward zero, so a rotation such as -0.5 falls in the non-negative
        // branch.
        if (rotation.toInt() < 0) {
            bind.tvLeftRotation.text = "左${abs(rotation).toInt()}度"
            bind.tvRightRotation.text = "右0度"
        } else {
            bind.tvLeftRotation.text = "左0度"
            bind.tvRightRotation.text = "右${abs(rotation).toInt()}度"
        }
        bind.seekBarRotation.progress = rotation.toInt()
    }

    private fun notice() {
        // Sends the same instance the list holds, not a copy.
        sportDialogListener?.onSelect(item)
    }

    private fun onSave() {
        // Only closes the dialog; every edit was already written into the list when it was made.
        dismiss()
    }
}
