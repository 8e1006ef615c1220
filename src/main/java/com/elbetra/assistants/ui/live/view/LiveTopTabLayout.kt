/*
 * Row of five tabs that keeps one tab highlighted and reports clicks to an optional
 * OnItemClickListener. A click highlights the tab through onSelected before notifying the listener
 * with the tab index. Callers can also call onSelected directly to sync the highlight without a
 * callback. No tab is highlighted until onSelected first runs.
 */
package com.elbetra.assistants.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.elbetra.assistants.model.listeners.OnItemClickListener
import com.dramerix.elbetra.assistant.databinding.LiveTopTabViewBinding

class LiveTopTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val bind = LiveTopTabViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: OnItemClickListener<Int>? = null

    init {

        bind.tvTab0.setOnClickListener { onClickItem(0) }
        bind.tvTab1.setOnClickListener { onClickItem(1) }
        bind.tvTab2.setOnClickListener { onClickItem(2) }
        bind.tvTab3.setOnClickListener { onClickItem(3) }
        bind.tvTab4.setOnClickListener { onClickItem(4) }
    }

    private var curPos = 0
    /**
     * Positions above 4 reset to 0, so onSelected(7) highlights tab 0; a negative position keeps
     * its value in curPos but also falls to the else branch and highlights tab 0.
     */
    fun onSelected(position: Int) {
        curPos = if (position > 4) 0 else position
        bind.tvTab0.isSelected = false
        bind.tvTab1.isSelected = false
        bind.tvTab2.isSelected = false
        bind.tvTab3.isSelected = false
        bind.tvTab4.isSelected = false

        when (curPos) {
            1 -> bind.tvTab1.isSelected = true
            2 -> bind.tvTab2.isSelected = true
            3 -> bind.tvTab3.isSelected = true
            4 -> bind.tvTab4.isSelected = true
            else -> bind.tvTab0.isSelected = true
        }


    }

    private fun onClickItem(pos: Int) {
        onSelected(pos)
        listener?.onItemClick(pos)
    }

    fun setOnItemClickListener(l: OnItemClickListener<Int>?) {
        listener = l
    }

}
