/*
 * Bottom dialog where the user picks a game, laid out as a ViewPager with a linked tab strip
 * holding two pages. Page 0 is ChoiceGameDialogChildView1 and every other page is
 * ChoiceGameDialogChildView2. Both pages get the same listener, so all choices reach the caller
 * through IChoiceGameDialogListener. Each call to show refreshes the pages so their state matches
 * the current data.
 */
package com.elbetra.assistants.ui.game

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseViewPagerAdapter
import com.elbetra.assistants.model.sq.enity.GameEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.view.BaseBottomDialogChildView
import com.dramerix.elbetra.assistant.databinding.DialogChoiceGameBinding

class ChoiceGameDialog(context: Context, var listener: IChoiceGameDialogListener? = null) :
    LiveBaseDialog(context) {
    private lateinit var bind: DialogChoiceGameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogChoiceGameBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, applySky = false)
        initTab()
    }

    private fun initTab() {
        val names: ArrayList<String> = arrayListOf("官方小游戏", "其它游戏")
        // The adapter is sized from the label list, so one page is created for each tab label.
        bind.viewPage.adapter = object : BaseViewPagerAdapter(names.size) {
            override fun createView(container: ViewGroup, position: Int): Any {
                val childView = if (position == 0) {
                    ChoiceGameDialogChildView1(mAct, listener)
                } else {
                    ChoiceGameDialogChildView2(mAct, listener)
                }
                container.addView(childView)
                return childView
            }
        }
        // Keeps every page attached to the pager, so the child loop in show reaches both pages and
        // none misses a refresh.
        bind.viewPage.offscreenPageLimit = names.size
        bind.viewPage.currentItem = 0
        bind.tabLayout.setTabData(bind.viewPage, names)
    }

    /**
     * onItemClick is called by the first page; onLink and onOpenOtherGame are called by the
     * second.
     */
    interface IChoiceGameDialogListener {
        fun onItemClick(item: GameEntity)
        fun onLink()
        fun onOpenOtherGame()
    }

    /**
     * super.show runs first because the first show triggers onCreate, which assigns bind. The
     * pager's direct children are the views added in createView.
     */
    override fun show() {
        super.show()
        bind.viewPage.let {
            for (i in 0 until it.childCount) {
                val childView = it.getChildAt(i)
                if (childView is BaseBottomDialogChildView) {
                    childView.refresh()
                }
            }
        }
    }
}
