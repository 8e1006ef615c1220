/*
 * Hosts a SearchMaterialFragment under a row of four filter buttons (vip, category, tag, sort) and
 * passes it a new MaterialRequest each time a filter changes. Each button opens a dropdown popup.
 * The popup's selection is saved in one of the filter fields, shown on that button's label, and
 * then sent to the child through onChangParams. onViewCreated first attaches the child, then wires
 * the buttons, then sets the child's fields and schedules the first request.
 */
package com.elbetra.assistants.ui.material.scene

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.search.SearchMaterialFragment
import com.elbetra.assistants.ui.view.popuwindow.MyPopupCallBack
import com.lxj.xpopup1.XPopup
import com.lxj.xpopup1.core.BasePopupView
import com.lxj.xpopup1.enums.PopupAnimation
import com.lxj.xpopup1.enums.PopupPosition
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.FragmentTabMaterialChild1Binding

/**
 * userType is passed to the child and to every popup; the category button can appear only when it
 * is "1".
 */
class TabMaterialChild1Fragment(var userType: String = "1") : BaseFragment() {

    private var vip = ""

    private var childTag = ""

    private var sort = ""

    /**
     * Set together with materialTagId by the tag popup; onChangParams swaps in
     * MaterialModel.getAllRequestTag() whenever either of the two is empty.
     */
    private var materialTag = ""

    private var materialTagId = ""

    private lateinit var bind: FragmentTabMaterialChild1Binding

    private var materialFragment = SearchMaterialFragment();

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentTabMaterialChild1Binding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initChoiceType()
        initFragment()
    }

    private fun initView() {
        // childFragmentManager can only be used while the fragment is attached, and
        // commitAllowingStateLoss avoids an exception if the state was already saved.
        if (isAdded) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment_layout, materialFragment).show(materialFragment)
                .commitAllowingStateLoss()
        }

    }

    private fun initChoiceType() {
        // 重置选择样式
        resetChoice()
        // vip
        bind.llChoiceVip.setOnClickListener {
            // Flips the arrow icon while the popup is open; resetChoice clears it again when the
            // popup is dismissed.
            bind.ivChoiceVip.isSelected = !bind.ivChoiceVip.isSelected
            showChoiceTypePopup(0)
        }
        // 分类
        bind.llChoiceType.setOnClickListener {
            bind.ivChoiceType.isSelected = !bind.ivChoiceType.isSelected
            showChoiceTypePopup(1)
        }
        // 标签
        bind.llChoiceTag.setOnClickListener {
            bind.ivChoiceTag.isSelected = !bind.ivChoiceTag.isSelected
            // The tag popup uses choice type 3 and the sort popup uses 2, so sort is handled by
            // the else branches.
            showChoiceTypePopup(3)
        }
        // 排序
        bind.llChoiceSort.setOnClickListener {
            bind.ivChoiceSort.isSelected = !bind.ivChoiceSort.isSelected
            showChoiceTypePopup(2)
        }
    }

    private fun showChoiceTypePopup(choiceType: Int) {
        // Gives the popup the value currently stored for that filter; 2 and any other unknown type
        // fall back to sort.
        var materialId = when (choiceType) {
            0 -> vip
            1 -> childTag
            3 -> materialTagId
            else -> sort
        }
        XPopup.Builder(mAct)
            .atView(bind.llTab)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .hasStatusBarShadow(false)
            .hasShadowBg(false)
            .enableDrag(false)
            .popupPosition(PopupPosition.Bottom)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .offsetX(0)
            .offsetY(-3)
            .setPopupCallback(object : MyPopupCallBack() {
                // Any dismissal resets all four arrows, whether or not an item was picked.
                override fun onDismiss(popupView: BasePopupView?) {
                    // 重置选择状态
                    resetChoice()
                }
            }).asCustom(
                MaterialChoiceTypePopup(
                    mAct,
                    choiceType,
                    materialTag,
                    materialId,
                    userType
                ) {
                    // The vip and sort choices store the item's id, the category choice stores its
                    // tag, and the tag choice stores both tag and id.
                    when (choiceType) {
                        0 -> {
                            vip = it.id
                            bind.tvChoiceVip.isSelected = true
                            bind.tvChoiceVip.text = it.name
                        }
                        1 -> {
                            childTag = it.tag
                            bind.tvChoiceType.isSelected = true
                            bind.tvChoiceType.text = it.name
                        }
                        3 -> {
                            materialTag = it.tag
                            materialTagId = it.id
                            bind.tvChoiceTag.isSelected = true
                            bind.tvChoiceTag.text = it.name
                            // Picking a tag clears any chosen category. The category row is then
                            // shown only if the new tag has a non-empty id and userType is "1".
                            resetChoiceType()
                            if (!TextUtils.isEmpty(materialTagId) && userType == "1") {
                                bind.llChoiceType.visibility = View.VISIBLE
                            } else {
                                bind.llChoiceType.visibility = View.GONE
                            }
                        }
                        else -> {
                            sort = it.id
                            bind.tvChoiceSort.isSelected = true
                            bind.tvChoiceSort.text = it.name
                        }

                    }
                    // Every selection sends a fresh request, even if the same item was picked
                    // again.
                    onChangParams()
                }
            ).show()
    }


    /**
     * 改变筛选之后的素材 传给子组件
     */
    private fun onChangParams() {
        // For example, with tag "x" and an empty materialTagId, the request uses the all-materials
        // tag instead of "x".
        if (TextUtils.isEmpty(materialTagId) || TextUtils.isEmpty(materialTag)) {
            materialTag = MaterialModel.getAllRequestTag()
        }
        // The values 1 and 20 are fixed, so every filter change sends the same numbers along with
        // the current filters.
        materialFragment.changeParams(
            MaterialRequest(
                materialFragment.userType1,
                materialTag,
                childTag,
                1,
                20,
                vip,
                sort
            )
        )
    }

    /**
     * 重置筛选条件选择样式
     */
    private fun resetChoice() {
        bind.ivChoiceVip.isSelected = false
        bind.ivChoiceType.isSelected = false
        bind.ivChoiceSort.isSelected = false
        bind.ivChoiceTag.isSelected = false
    }

    /**
     * 初始化子组件 Fragment
     */
    private fun initFragment() {
        bind.llChoiceType.visibility = View.GONE
        materialFragment.userType1 = userType
        materialFragment.parentTag = MaterialModel.getAllRequestTag()
        // The first request waits 100 ms because the child transaction from initView is committed
        // asynchronously.
        bind.flFragmentLayout.postDelayed(
            {
                onChangParams()
            }, 100
        )

    }

    /**
     * Clears only the category filter and puts its button label back to the default text.
     */
    private fun resetChoiceType() {
        childTag = ""
        bind.tvChoiceType.isSelected = false
        bind.tvChoiceType.text = "素材分类"
    }


}
