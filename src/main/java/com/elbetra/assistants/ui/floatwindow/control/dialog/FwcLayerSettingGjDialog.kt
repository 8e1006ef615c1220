/*
 * A floating-window dialog that edits one RemoteLayerBean's playback, animation and color-key
 * settings and pushes each change out through FWCTools.sendLayerControlMsg. The constructor
 * inflates the binding, wires the listeners, then builds the animation list adapter and calls
 * update(true) to copy the bean into the widgets. updateBean swaps in another bean and refreshes
 * without the scroll offset. Every control writes into the shared bean, stamps a numeric control
 * code in sendMsg and sends the whole bean, with seek bars sending toggle 0 while dragging and
 * toggle 1 on release. mCutout mirrors bean.cutout and decides which color fields and bar limits
 * the min/max seek bars use.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.AnimItemBean
import com.elbetra.assistants.ui.floatwindow.control.view.FWCTools
import com.elbetra.assistants.ui.live.model.LiveLayerAnimModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.netty.chat.model.RemoteLayerBean
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.FwcDialogLayerGjSettingBinding
import com.dramerix.elbetra.assistant.databinding.ItemAdapterLayerAnim1Binding

@SuppressLint("ViewConstructor")
class FwcLayerSettingGjDialog : FwcBaseDialog {
    private lateinit var bind: FwcDialogLayerGjSettingBinding
    /**
     * Shared mutable state: every listener and sendMsg write into this instance, so replacing it
     * through updateBean sends every later edit to the new object.
     */
    lateinit var bean: RemoteLayerBean

    /**
     * Order matters: bind must be inflated before initListener and initData touch its views, and
     * initData creates mAdapter before update(true) uses it. The default argument supplies a fresh
     * RemoteLayerBean when the caller passes none.
     */
    constructor(context: Context, bean: RemoteLayerBean = RemoteLayerBean()) : super(context) {
        this.bean = bean
        bind = FwcDialogLayerGjSettingBinding.inflate(LayoutInflater.from(context), this, true)
        initListener()
        initData()
    }

    /**
     * Refreshes all widgets from item. Passing false scrolls straight to the selected animation
     * instead of two rows before it.
     */
    fun updateBean(item: RemoteLayerBean) {
        this.bean = item
        update(false)
    }

    private lateinit var mAdapter: ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnim1Binding>
    @SuppressLint("SetTextI18n")
    private fun initData() {
        mAdapter = object : ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnim1Binding>() {
            override fun onBindHolder(
                holder: ViewBindingHolder<ItemAdapterLayerAnim1Binding>,
                position: Int,
                item: AnimItemBean
            ) {
                // Each row shows its text and image, plus a flag that is visible only when the
                // item is selected.
                holder.bind.tvItemName.text = item.text
                holder.bind.tvItemName.isSelected = item.isSelect
                holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.GONE
                GlideUtils.load(holder.bind.ivItemImage, item.resId)
                // A click makes the tapped item the only selected entry in data, redraws all rows,
                // stores its path as bean.anim, refreshes the duration row's visibility and sends
                // control 9.
                holder.itemView.setOnClickListener {
                    data.forEach {
                        it.isSelect = it == item
                    }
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

    @SuppressLint("SetTextI18n")
    private fun update(isChangeIndex: Boolean) {
        // Loop, volume and cutout rows apply only to video layers. For other layers they are
        // hidden, mCutout keeps its old value and initCutout is not called.
        if (bean.isVideo()) {
            bind.llLoop.visibility = View.VISIBLE
            bind.llVolume.visibility = View.VISIBLE
            bind.llCutout.visibility = View.VISIBLE
            bind.llCutoutParams.visibility = View.VISIBLE
            bind.seekBarVolume.setProgress(bean.volume)
            changeLoop(bean.loop)
            // mCutout must be set before initCutout, which reads it to pick the color channel.
            mCutout = bean.cutout
            initCutout()
        } else {
            bind.llLoop.visibility = View.GONE
            bind.llVolume.visibility = View.GONE
            bind.llCutout.visibility = View.GONE
            bind.llCutoutParams.visibility = View.GONE
        }

        // The bind toggle mirrors bean.isBindGuiji(); its click handler in initListener flips it.
        bind.ivToggleBind.isSelected = bean.isBindGuiji()

        // The duration bar takes the integer form from getAnimDurationInt, while the label prints
        // animDuration directly.
        bind.seekBarTime.setProgress(bean.getAnimDurationInt())
        bind.tvTime.text = "${bean.animDuration}s"
        bind.seekBarAlpha.setProgress(bean.alpha)
        bind.tvAlpha.text = "${bean.alpha}"

        // index stays 0 when no entry's path matches bean.anim; if several match, the last match
        // wins.
        var index = 0
        val list = LiveLayerAnimModel.getCustomAnims(0)
        list.forEachIndexed { i, it ->
            it.isSelect = it.path == bean.anim
            if (it.isSelect) {
                index = i
            }
        }
        mAdapter.updateData(list)
        // On first display the list scrolls to two rows before the selection. A selection at 5
        // scrolls to 3, and a selection at 1 gives -1, which is clamped to 0.
        if (isChangeIndex) {
            index -= 2
        }
        if (index < 0) {
            index = 0
        }
        bind.recyclerView.scrollToPosition(index)

        updateSeekbarState()
        // isChangeIndex is also passed on to the delay bar's updatePos.
        bind.seekBarDelayTime.updatePos(bean.delay, isChangeIndex)
    }

    private fun updateSeekbarState() {
        // An anim of 0 hides the duration row. INVISIBLE keeps its space in the layout, so the
        // surrounding views do not shift.
        bind.flTime.visibility = if (bean.anim == 0) View.INVISIBLE else View.VISIBLE
    }

    private fun initListener() {
        bind.ivDialogClose.setOnClickListener { dismiss() }
        // Loop codes passed to changeLoop: tvPlayLoopClose is 2, tvPlayLoopOpen is 0 and
        // tvPlayLoopCloseHide is 1. Each sends control 8.
        bind.tvPlayLoopClose.setOnClickListener {
            changeLoop(2)
            sendMsg(8)
        }
        bind.tvPlayLoopOpen.setOnClickListener {
            changeLoop(0)
            sendMsg(8)
        }
        bind.tvPlayLoopCloseHide.setOnClickListener {
            changeLoop(1)
            sendMsg(8)
        }
        // Flips the view's current selection and hands the new state to onClickBindAnim, which
        // stores it as 1 or 0 and sends control 13.
        bind.ivToggleBind.setOnClickListener {
            val select = !it.isSelected
            bind.ivToggleBind.isSelected = select
            onClickBindAnim(select)
        }
        bind.seekBarVolume.setListener(object : TextSeekBar.MyProgressListener {
            // The bean is updated on every change, including programmatic ones, but a message goes
            // out only for user drags. On release, onStopTrackingTouch sends again with toggle 1.
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                bind.tvVolume.text = "${value}"
                bean.volume = value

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
        // Delay changes are stored and sent with control 11. No toggle is set here, so bean.toggle
        // keeps whatever value the last seek bar left.
        bind.seekBarDelayTime.setListener {
            bean.delay = it
            sendMsg(11)
        }
        bind.seekBarDelayTime.setColor(
            R.drawable.shape_color_33fffff_radius_4dp,
            android.graphics.Color.WHITE
        )

        bind.seekBarTime.setListener(object : TextSeekBar.MyProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                // Progress is in tenths of a second: 25 becomes 2.5 and shows as 2.5s.
                val progress = value.toFloat() / 10;
                bind.tvTime.text = "${progress}s"
                bean.animDuration = progress

                if (!fromUser) return
                bean.toggle = 0
                sendMsg(10)
            }

            override fun onStopTrackingTouch(progress: Int) {
                val value = progress.toFloat() / 10;
                bean.animDuration = value

                bean.toggle = 1
                sendMsg(10)
            }
        })
        bind.seekBarAlpha.setListener(object : TextSeekBar.MyProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                bind.tvAlpha.text = "${value}"
                bean.alpha = value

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
        // The matting level goes out as control 15. initCutout disables this bar when no color
        // channel is chosen.
        bind.seekBarStrength.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                bind.tvStrength.text = "${value}"
                bean.mattingLevel = value

                if (fromUser) {
                    bean.toggle = 0
                    sendMsg(15)
                }
            }

            override fun onStopTrackingTouch(progress: Int) {
                bean.mattingLevel = progress

                bean.toggle = 1
                sendMsg(15)
            }
        })
        // The min and max bars follow one pattern: the value is saved into the channel chosen by
        // mCutout, and the control code depends on the channel (green 16/17, red 18/19, blue
        // 20/21). With mCutout 0 the value is shown, but nothing is saved or sent.
        bind.seekBarColorMin.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                bind.tvColorMin.text = "${value}"
                onSaveColor(false, value)

                if (fromUser) {
                    bean.toggle = 0
                    when (mCutout) {
                        1 -> sendMsg(16)
                        2 -> sendMsg(18)
                        3 -> sendMsg(20)
                    }
                }
            }

            // Release does not store progress itself. The bean keeps whatever onSaveColor last
            // wrote.
            override fun onStopTrackingTouch(progress: Int) {
                bean.toggle = 1
                when (mCutout) {
                    1 -> sendMsg(16)
                    2 -> sendMsg(18)
                    3 -> sendMsg(20)
                }
            }
        })
        bind.seekBarColorMax.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                bind.tvColorMax.text = "${value}"
                onSaveColor(true, value)

                if (fromUser) {
                    bean.toggle = 0
                    when (mCutout) {
                        1 -> sendMsg(17)
                        2 -> sendMsg(19)
                        3 -> sendMsg(21)
                    }
                }
            }

            override fun onStopTrackingTouch(progress: Int) {
                bean.toggle = 1
                when (mCutout) {
                    1 -> sendMsg(17)
                    2 -> sendMsg(19)
                    3 -> sendMsg(21)
                }
            }
        })
        // Each channel button sets mCutout and bean.cutout together, reconfigures the bars through
        // initCutout and sends control 14. The values are 0 for tvNor, 1 for green, 2 for red and
        // 3 for blue.
        bind.tvNor.setOnClickListener {
            mCutout = 0
            bean.cutout = mCutout
            initCutout()
            sendMsg(14)
        }
        bind.tvGreen.setOnClickListener {
            mCutout = 1
            bean.cutout = mCutout
            initCutout()
            sendMsg(14)
        }
        bind.tvRed.setOnClickListener {
            mCutout = 2
            bean.cutout = mCutout
            initCutout()
            sendMsg(14)
        }
        bind.tvBlue.setOnClickListener {
            mCutout = 3
            bean.cutout = mCutout
            initCutout()
            sendMsg(14)
        }
    }

    /**
     * Clears all three loop buttons first, so exactly one ends up selected. Any value other than 0
     * or 1 selects tvPlayLoopClose but is still stored unchanged in bean.loop.
     */
    private fun changeLoop(isLoop: Int) {
        bind.tvPlayLoopOpen.isSelected = false
        bind.tvPlayLoopCloseHide.isSelected = false
        bind.tvPlayLoopClose.isSelected = false
        when (isLoop) {
            0 -> bind.tvPlayLoopOpen.isSelected = true
            1 -> bind.tvPlayLoopCloseHide.isSelected = true
            else -> bind.tvPlayLoopClose.isSelected = true
        }
        bean.loop = isLoop
    }

    /**
     * Sets the view state again, even when the caller already did, so the icon and bean.bindGuiJi
     * cannot disagree.
     */
    private fun onClickBindAnim(selected: Boolean) {
        bind.ivToggleBind.isSelected = selected
        bean.bindGuiJi = if (selected) 1 else 0

        sendMsg(13)
    }

    /**
     * Writes progress into the min or max field of the channel in mCutout. With mCutout 0, or any
     * value outside 1 to 3, it does nothing.
     */
    private fun onSaveColor(isMax: Boolean, progress: Int) {
        if (isMax) {
            when (mCutout) {
                1 -> bean.mattingGreenMax = progress
                2 -> bean.mattingRedMax = progress
                3 -> bean.mattingBlueMax = progress
                else -> {}
            }
        } else {
            when (mCutout) {
                1 -> bean.mattingGreenMin = progress
                2 -> bean.mattingRedMin = progress
                3 -> bean.mattingBlueMin = progress
                else -> {}
            }
        }
    }

    /**
     * The current color-key channel: 0 none, 1 green, 2 red, 3 blue. onSaveColor and the when
     * blocks in the listeners branch on it.
     */
    private var mCutout: Int = 0
    /**
     * Resets all channel buttons and enables the three bars, then sets per-channel bar limits and
     * clamps the stored values before showing them. The ranges are blue min 170..200 and max
     * 220..260, red min 230..365 and max 360..390, and green min 0..100 and max 150..210. For
     * example, a stored blue min of 150 shows as 170. This method does not write the clamped
     * values back to the bean.
     */
    private fun initCutout() {
        var max = 0
        var min = 0
        val levl = bean.mattingLevel
        bind.tvNor.isSelected = false
        bind.tvGreen.isSelected = false
        bind.tvRed.isSelected = false
        bind.tvBlue.isSelected = false

        bind.seekBarStrength.setEnabled(true);
        bind.seekBarStrength.setAlpha(1f);
        bind.seekBarColorMin.setEnabled(true);
        bind.seekBarColorMin.setAlpha(1f);
        bind.seekBarColorMax.setEnabled(true);
        bind.seekBarColorMax.setAlpha(1f);
        if (mCutout == 3) {
            bind.tvBlue.isSelected = true
            max = bean.mattingBlueMax
            min = bean.mattingBlueMin
            bind.seekBarColorMin.setMin(170)
            bind.seekBarColorMin.setMax(30)
            bind.seekBarColorMax.setMin(220)
            bind.seekBarColorMax.setMax(40)

            // In each channel, the upper clamp equals the bar's setMin argument plus its setMax
            // argument: 170 plus 30 gives 200 here.
            if (min < 170) {
                min = 170
            }
            if (min > 200) {
                min = 200
            }
            if (max < 220) {
                max = 220
            }
            if (max > 260) {
                max = 260
            }
        } else if (mCutout == 2) {
            bind.tvRed.isSelected = true
            max = bean.mattingRedMax
            min = bean.mattingRedMin
            bind.seekBarColorMin.setMin(230)
            bind.seekBarColorMin.setMax(135)
            bind.seekBarColorMax.setMin(360)
            bind.seekBarColorMax.setMax(30)

            if (min < 230) {
                min = 230
            }
            if (min > 365) {
                min = 365
            }
            if (max < 360) {
                max = 360
            }
            if (max > 390) {
                max = 390
            }
        } else if (mCutout == 1) {
            bind.tvGreen.isSelected = true
            max = bean.mattingGreenMax
            min = bean.mattingGreenMin
            bind.seekBarColorMin.setMin(0)
            bind.seekBarColorMin.setMax(100)
            bind.seekBarColorMax.setMin(150)
            bind.seekBarColorMax.setMax(60)

            if (min < 0) {
                min = 0
            }
            if (min > 100) {
                min = 100
            }
            if (max < 150) {
                max = 150
            }
            if (max > 210) {
                max = 210
            }
        } else {
            // With no channel, both color bars get setMin 0 and setMax 100 and show 0. All three
            // bars are disabled and dimmed to alpha 0.4.
            bind.tvNor.isSelected = true
            max = 0
            min = 0
            bind.seekBarColorMin.setMin(0)
            bind.seekBarColorMin.setMax(100)
            bind.seekBarColorMax.setMin(0)
            bind.seekBarColorMax.setMax(100)
            bind.seekBarStrength.setEnabled(false);
            bind.seekBarStrength.setAlpha(0.4f);
            bind.seekBarColorMin.setEnabled(false);
            bind.seekBarColorMin.setAlpha(0.4f);
            bind.seekBarColorMax.setEnabled(false);
            bind.seekBarColorMax.setAlpha(0.4f);
        }
        // Choosing none leaves LiveModel.tempTxCutout at its previous channel.
        if (mCutout > 0) {
            // 保存数据-临时抠图选择
            LiveModel.tempTxCutout = mCutout
        }
        // Strength always shows bean.mattingLevel as stored, without clamping.
        bind.seekBarStrength.setProgress(levl)
        bind.tvStrength.text = "" + levl

        bind.seekBarColorMin.setProgress(min)
        bind.tvColorMin.text = "" + min

        bind.seekBarColorMax.setProgress(max)
        bind.tvColorMax.text = "" + max
    }

    /**
     * Stamps the control code onto the bean before sending, so the sent bean carries the code of
     * the setting just changed together with all current values.
     */
    private fun sendMsg(control: Int) {
        bean.control = control
        FWCTools.sendLayerControlMsg(bean)
    }

}
