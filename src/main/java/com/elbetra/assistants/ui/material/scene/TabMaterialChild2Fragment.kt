/*
 * Shows a course list in a child fragment and lets the user narrow it with four filter buttons
 * above it. Each button opens a drop-down popup for one filter kind. A pick stores the chosen id,
 * writes the item's name into the button, and sends every stored filter to the list with paging
 * reset to page 1. The tab value picks the type and parentTag sent along, and the first load runs
 * shortly after the view is created.
 */
package com.elbetra.assistants.ui.material.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.ui.material.course.CourseSearchResultFragment
import com.elbetra.assistants.ui.view.popuwindow.MyPopupCallBack
import com.lxj.xpopup1.XPopup
import com.lxj.xpopup1.core.BasePopupView
import com.lxj.xpopup1.enums.PopupAnimation
import com.lxj.xpopup1.enums.PopupPosition
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.FragmentTabMaterialChild2Binding

/**
 * tab 0 is the only value that sends follow as "1", and it also selects type and parentTag in
 * initFragment; values outside 0 to 3 leave both fields at their starting values.
 */
class TabMaterialChild2Fragment(var tab: Int = 1) : BaseFragment() {
    private lateinit var bind: FragmentTabMaterialChild2Binding
    private var courseFragment: CourseSearchResultFragment = CourseSearchResultFragment()
    /**
     * The filter ids, each replaced by the id picked in its own popup; all of them are sent
     * together on every update.
     */
    private var vip: String = ""
    private var cid: String = ""
    private var sort: String = ""
    private var diff: String = ""
    private var type: String = ""
    private var parentTag: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentTabMaterialChild2Binding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initChoiceType()
        initFragment()
    }

    private fun initView() {
        // replace puts the single list fragment into the container, and the isAdded check skips
        // the transaction once this fragment is detached.
        if (isAdded) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment_layout, courseFragment).show(courseFragment)
                .commitAllowingStateLoss()
        }
    }

    private fun initChoiceType() {
        resetChoice()
        // Each click flips its own arrow icon and opens the popup for one kind: vip is 0, type 1,
        // sort 2 and tag 3. That number chooses both the id the popup starts from and the field
        // the result is written to.
        bind.llChoiceVip.setOnClickListener {
            bind.ivChoiceVip.isSelected = !bind.ivChoiceVip.isSelected
            showChoiceTypePopup(0)
        }
        bind.llChoiceType.setOnClickListener {
            bind.ivChoiceType.isSelected = !bind.ivChoiceType.isSelected
            showChoiceTypePopup(1)
        }
        bind.llChoiceTag.setOnClickListener {
            bind.ivChoiceTag.isSelected = !bind.ivChoiceTag.isSelected
            showChoiceTypePopup(3)
        }
        bind.llChoiceSort.setOnClickListener {
            bind.ivChoiceSort.isSelected = !bind.ivChoiceSort.isSelected
            showChoiceTypePopup(2)
        }
    }

    private fun showChoiceTypePopup(choiceType: Int) {
        // For kind 1 the stored value is diff, not type; type is only ever set by initFragment.
        var materialId = when (choiceType) {
            0 -> vip
            1 -> diff
            3 -> cid
            else -> sort
        }
        XPopup.Builder(mAct)
            .atView(bind.llTab)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .hasStatusBarShadow(false)
            .enableDrag(false)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom)
            .offsetX(0)
            .offsetY(-3)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .setPopupCallback(object : MyPopupCallBack() {
                // Runs on every dismissal, whether or not an item was picked, so all the arrow
                // icons go back to unselected; the popup is destroyed on dismiss, so the next
                // click builds a new one.
                override fun onDismiss(popupView: BasePopupView) {
                    resetChoice()
                }
            })
            .asCustom(CourseChoiceTypePopup(mAct, choiceType, parentTag, materialId, cid) {
                // The picked item's id replaces the stored filter, and its name becomes the button
                // label, which stays selected from then on.
                when (choiceType) {
                    0 -> {
                        vip = it.id
                        bind.tvChoiceVip.isSelected = true
                        bind.tvChoiceVip.text = it.name
                    }
                    1 -> {
                        diff = it.id
                        bind.tvChoiceType.isSelected = true
                        bind.tvChoiceType.text = it.name
                    }
                    3 -> {
                        cid = it.id
                        bind.tvChoiceTag.isSelected = true
                        bind.tvChoiceTag.text = it.name
                    }
                    else -> {
                        sort = it.id
                        bind.tvChoiceSort.isSelected = true
                        bind.tvChoiceSort.text = it.name
                    }
                }
                onChangParams()
            }).show()
    }

    private fun onChangParams() {
        val follow = if (tab == 0) "1" else ""
        // Paging restarts at 1 so each change is read from the first page.
        courseFragment.page = 1
        courseFragment.update(cid, type, sort, diff, vip, follow)
    }

    private fun resetChoice() {
        bind.ivChoiceVip.isSelected = false
        bind.ivChoiceType.isSelected = false
        bind.ivChoiceSort.isSelected = false
        bind.ivChoiceTag.isSelected = false
    }

    private fun initFragment() {
        when (tab) {
            0 -> {
                type = "2"
                parentTag = "Lmzs-Course-B"
            }
            1 -> {
                type = "1"
                parentTag = "Lmzs-Course-B"
            }
            2 -> {
                type = "2"
                parentTag = "Lmzs-Course-B"
            }
            3 -> {
                type = "2"
                parentTag = "Lmzs-Course-B"
            }
        }
        // Posted to the container view, so the first load runs 100 ms later on the main thread,
        // using the type and parentTag just set.
        bind.flFragmentLayout.postDelayed({ onChangParams() }, 100)
    }
}
