/*
 * A floating settings panel that edits the shared PrompterConfig for the teleprompter window:
 * aspect ratio, countdown, text and line color, text size, scroll speed and window alpha. Every
 * control writes its new value into PrompterConfig.getConfig() first. It then looks up the window
 * tagged "tag_window_prompter" through FloatWindowManager and calls that window's matching
 * onChange method, so the change shows at once. Button groups use reset-then-highlight: every
 * button in the group is painted grey, then the chosen one takes the theme color. On dismiss the
 * config is saved.
 */
package com.elbetra.assistants.ui.floatwindow.root

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.ui.home.prompter.PrompterConfig
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.utils.ColorUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.AdapterPrompterColorBinding
import com.dramerix.elbetra.assistant.databinding.FloatWindowPrompterSettingViewBinding

class FWPrompterSettingView(
    context: Context,
    attrs: AttributeSet? = null,
) : FWBaseView(context, attrs) {

    /**
     * Assigned as the first step of init, before any init* helper runs; every helper and listener
     * reads views through it, so the inflate must stay first.
     */
    private lateinit var bind: FloatWindowPrompterSettingViewBinding
    /**
     * Grey background for unselected ratio and countdown buttons. Kotlin runs property
     * initializers and init blocks in declaration order, so this must stay above init, where
     * resetCountdown and resetBtnWh already read it.
     */
    private val color434343 = ColorUtils.getColor(R.color.color_434343)

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this view and no addView
        // call is needed.
        bind = FloatWindowPrompterSettingViewBinding.inflate(LayoutInflater.from(context), this, true)
        initWh()
        initOrientation()
        initColor()
        initCountdown()
        initSeekbar()
        bind.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Buttons 0 to 3 map to COUNTDOWN_0 to COUNTDOWN_3. Each click clears all four highlights,
     * lights the tapped button, stores the value and notifies the prompter window.
     */
    private fun initCountdown() {
        bind.tvCountdown0.setOnClickListener {
            resetCountdown()
            bind.tvCountdown0.delegate.backgroundColor = ColorUtils.themeColor
            PrompterConfig.getConfig().countdown = PrompterConfig.COUNTDOWN_0
            onClickChangeCountdown()
        }
        bind.tvCountdown1.setOnClickListener {
            resetCountdown()
            bind.tvCountdown1.delegate.backgroundColor = ColorUtils.themeColor
            PrompterConfig.getConfig().countdown = PrompterConfig.COUNTDOWN_1
            onClickChangeCountdown()
        }
        bind.tvCountdown2.setOnClickListener {
            resetCountdown()
            bind.tvCountdown2.delegate.backgroundColor = ColorUtils.themeColor
            PrompterConfig.getConfig().countdown = PrompterConfig.COUNTDOWN_2
            onClickChangeCountdown()
        }
        bind.tvCountdown3.setOnClickListener {
            resetCountdown()
            bind.tvCountdown3.delegate.backgroundColor = ColorUtils.themeColor
            PrompterConfig.getConfig().countdown = PrompterConfig.COUNTDOWN_3
            onClickChangeCountdown()
        }
        // Shows the stored value. Any countdown other than COUNTDOWN_1, 2 or 3 falls to the else
        // branch and highlights button 0, so exactly one button is lit.
        resetCountdown()
        when (PrompterConfig.getConfig().countdown) {
            PrompterConfig.COUNTDOWN_1 -> bind.tvCountdown1.delegate.backgroundColor = ColorUtils.themeColor
            PrompterConfig.COUNTDOWN_2 -> bind.tvCountdown2.delegate.backgroundColor = ColorUtils.themeColor
            PrompterConfig.COUNTDOWN_3 -> bind.tvCountdown3.delegate.backgroundColor = ColorUtils.themeColor
            else -> bind.tvCountdown0.delegate.backgroundColor = ColorUtils.themeColor
        }
    }

    /**
     * When no window has the tag, fw is null and the safe call does nothing. When a window of
     * another type holds the tag, no branch matches and nothing is called, so the cast below never
     * fails.
     */
    private fun onClickChangeCountdown() {
        when (val fw = FloatWindowManager.findFloatWindow("tag_window_prompter")) {
            null, is FWPrompterView -> {
                (fw as FWPrompterView?)?.onChangeCountdown()
            }
        }
    }

    private fun resetCountdown() {
        bind.tvCountdown0.delegate.backgroundColor = color434343
        bind.tvCountdown1.delegate.backgroundColor = color434343
        bind.tvCountdown2.delegate.backgroundColor = color434343
        bind.tvCountdown3.delegate.backgroundColor = color434343
    }

    /**
     * Each bar starts from the stored value, and its label shows the same number. The listener is
     * attached only after setProgress, so loading the start value does not trigger the
     * save-and-notify path.
     */
    private fun initSeekbar() {
        bind.tvTextSize.text = "${PrompterConfig.getConfig().textSize}"
        bind.seekBarTextSize.setProgress(PrompterConfig.getConfig().textSize)
        bind.seekBarTextSize.setListener(object : TextSeekBar.MyProgressListener {
            // fromUser is not checked, so any progress change sent to this listener updates the
            // label, the config and the live window alike.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                bind.tvTextSize.text = "$progress"
                PrompterConfig.getConfig().textSize = progress
                onTextSizeChange()
            }
        })

        bind.tvSpeed.text = "${PrompterConfig.getConfig().speed}"
        bind.seekBarSpeed.setProgress(PrompterConfig.getConfig().speed)
        bind.seekBarSpeed.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                bind.tvSpeed.text = "$progress"
                PrompterConfig.getConfig().speed = progress
                onChangeSpeed()
            }
        })

        bind.tvAlpha.text = "${PrompterConfig.getConfig().windowAlpha}"
        bind.seekBarAlpha.setProgress(PrompterConfig.getConfig().windowAlpha)
        bind.seekBarAlpha.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                bind.tvAlpha.text = "$progress"
                PrompterConfig.getConfig().windowAlpha = progress
                onChangeBgAlpha()
            }
        })
    }

    /**
     * Same lookup as onClickChangeCountdown; it forwards the new windowAlpha to the live prompter
     * window.
     */
    private fun onChangeBgAlpha() {
        when (val fw = FloatWindowManager.findFloatWindow("tag_window_prompter")) {
            null, is FWPrompterView -> {
                (fw as FWPrompterView?)?.onChangeBgAlpha()
            }
        }
    }

    /**
     * Forwards the new speed the same way; it does nothing when no prompter window is open.
     */
    private fun onChangeSpeed() {
        when (val fw = FloatWindowManager.findFloatWindow("tag_window_prompter")) {
            null, is FWPrompterView -> {
                (fw as FWPrompterView?)?.onChangeSpeed()
            }
        }
    }

    /**
     * Forwards the new textSize the same way.
     */
    private fun onTextSizeChange() {
        when (val fw = FloatWindowManager.findFloatWindow("tag_window_prompter")) {
            null, is FWPrompterView -> {
                (fw as FWPrompterView?)?.onChangeTextSize()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initColor() {
        // Both pickers share this list. Selection is judged by string equality with the stored
        // color, so a stored value spelled differently, for example in upper case, marks no item.
        val colorList = arrayListOf("#ff4f5a", "#ffd600", "#18ce86", "#47bbff", "#7e7eff", "#ffffff")
        bind.textRecyclerView.adapter = object : ViewBindingAdapter<String, AdapterPrompterColorBinding>(colorList) {
            override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterPrompterColorBinding {
                return AdapterPrompterColorBinding.inflate(inflater, parent, false)
            }

            // Each row paints its swatch in the item color with no stroke. The ring (tvItemFlag1)
            // takes the same color as its stroke, and the flag frame shows only on the row whose
            // string equals textColor.
            override fun onBindHolder(holder: ViewBindingHolder<AdapterPrompterColorBinding>, position: Int, item: String) {
                val color = ColorUtils.parseColor(item)
                holder.bind.flItemFlag.isVisible = PrompterConfig.getConfig().textColor == item
                holder.bind.tvItemColor.delegate.backgroundColor = color
                holder.bind.tvItemFlag2.delegate.backgroundColor = color
                holder.bind.tvItemColor.delegate.setStrokeWidth(0)
                holder.bind.tvItemFlag2.delegate.setStrokeWidth(0)
                holder.bind.tvItemFlag1.delegate.setStrokeColor(color)
                holder.itemView.setOnClickListener {
                    PrompterConfig.getConfig().textColor = item
                    // Rebinds every row, so the old selection hides its flag and the new one shows
                    // it. This full refresh is the reason for the SuppressLint annotation.
                    notifyDataSetChanged()
                    onClickChangeTextColor()
                }
            }

        }

        // Mirrors the text-color adapter with the same list and row layout, but reads and writes
        // lineColor and notifies through onClickChangeLineColor.
        bind.lineRecyclerView.adapter = object : ViewBindingAdapter<String, AdapterPrompterColorBinding>(colorList) {
            override fun onBindHolder(holder: ViewBindingHolder<AdapterPrompterColorBinding>, position: Int, item: String) {
                val color = ColorUtils.parseColor(item)
                holder.bind.flItemFlag.isVisible = PrompterConfig.getConfig().lineColor == item
                holder.bind.tvItemColor.delegate.backgroundColor = color
                holder.bind.tvItemFlag2.delegate.backgroundColor = color
                holder.bind.tvItemColor.delegate.setStrokeWidth(0)
                holder.bind.tvItemFlag2.delegate.setStrokeWidth(0)
                holder.bind.tvItemFlag1.delegate.setStrokeColor(color)
                holder.itemView.setOnClickListener {
                    PrompterConfig.getConfig().lineColor = item
                    notifyDataSetChanged()
                    onClickChangeLineColor()
                }
            }

        }
    }

    /**
     * Forwards the stored lineColor to the open prompter window, if it is an FWPrompterView.
     */
    internal fun onClickChangeLineColor() {
        when (val fw = FloatWindowManager.findFloatWindow("tag_window_prompter")) {
            null, is FWPrompterView -> {
                (fw as FWPrompterView?)?.onChangeLineColor()
            }
        }
    }

    /**
     * Forwards the stored textColor the same way.
     */
    internal fun onClickChangeTextColor() {
        when (val fw = FloatWindowManager.findFloatWindow("tag_window_prompter")) {
            null, is FWPrompterView -> {
                (fw as FWPrompterView?)?.onChangeTextColor()
            }
        }
    }

    private fun initOrientation() {
    }

    private fun onClickChangeOrientation() {
        when (val fw = FloatWindowManager.findFloatWindow("tag_window_prompter")) {
            null, is FWPrompterView -> {
                (fw as FWPrompterView?)?.onChangeOrientation()
            }
        }
    }

    /**
     * tvWh169 stores RATIO_0, tvWh43 stores RATIO_1 and tvWh11 stores RATIO_2. Each click resets
     * all three, highlights the tapped one and notifies the window.
     */
    private fun initWh() {
        bind.tvWh169.setOnClickListener {
            resetBtnWh()
            bind.tvWh169.delegate.backgroundColor = ColorUtils.themeColor
            PrompterConfig.getConfig().ratio = PrompterConfig.RATIO_0
            onClickChangeWh()
        }
        bind.tvWh43.setOnClickListener {
            resetBtnWh()
            bind.tvWh43.delegate.backgroundColor = ColorUtils.themeColor
            PrompterConfig.getConfig().ratio = PrompterConfig.RATIO_1
            onClickChangeWh()
        }
        bind.tvWh11.setOnClickListener {
            resetBtnWh()
            bind.tvWh11.delegate.backgroundColor = ColorUtils.themeColor
            PrompterConfig.getConfig().ratio = PrompterConfig.RATIO_2
            onClickChangeWh()
        }
        resetBtnWh()
        // Any ratio other than RATIO_1 or RATIO_2 highlights tvWh169, matching the RATIO_0 button.
        when (PrompterConfig.getConfig().ratio) {
            PrompterConfig.RATIO_1 -> bind.tvWh43.delegate.backgroundColor = ColorUtils.themeColor
            PrompterConfig.RATIO_2 -> bind.tvWh11.delegate.backgroundColor = ColorUtils.themeColor
            else -> bind.tvWh169.delegate.backgroundColor = ColorUtils.themeColor
        }
    }

    /**
     * Forwards the ratio change through the same tag lookup and type check.
     */
    private fun onClickChangeWh() {
        when (val fw = FloatWindowManager.findFloatWindow("tag_window_prompter")) {
            null, is FWPrompterView -> {
                (fw as FWPrompterView?)?.onChangeWh()
            }
        }
    }

    /**
     * After the base class shows the window and FloatWindowManager repositions it, the root
     * frame's width and height are copied from the window params, so the content matches the
     * window's size.
     */
    override fun show() {
        super.show()
        FloatWindowManager.updatePosition(this)
        val p = bind.flRoot.layoutParams
        p.width = params.width
        p.height = params.height
        bind.flRoot.layoutParams = p
    }

    /**
     * Paints all three ratio buttons grey; callers then highlight exactly one.
     */
    private fun resetBtnWh() {
        bind.tvWh169.delegate.backgroundColor = color434343
        bind.tvWh43.delegate.backgroundColor = color434343
        bind.tvWh11.delegate.backgroundColor = color434343
    }

    private fun resetBtnOrientation() {
    }

    override fun dismiss() {
        super.dismiss()
        // Stored so that the next prompter window, which calls PrompterConfig.init(), reads these settings.
        PrompterConfig.save()
        when (PrompterConfig.getConfig().ratio) {
            PrompterConfig.RATIO_1 -> {
            }
            PrompterConfig.RATIO_2 -> {
            }
            else -> {
            }
        }
    }
}
