/*
 * Hosts the material upload screen: a banner at the top and three tabs that switch among three
 * child fragments in one container. onViewCreated wires the tabs, loads the banner, builds the
 * child list and then selects the stored tab. Tabs switch by hiding the current child and showing
 * or adding the chosen one, so each child keeps its state while hidden. Children are found again
 * by tag, so ones the child fragment manager restored are reused instead of duplicated.
 */
package com.elbetra.assistants.ui.material.upload.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.model.bean.AppPageBean
import com.elbetra.assistants.ui.home.fragment.BannerImageHolder
import com.elbetra.assistants.ui.home.fragment.MyBannerAdapter
import com.elbetra.assistants.ui.home.model.HomeModel
import com.elbetra.assistants.ui.material.upload.MaterialUploadModel
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.FragmentTabUploadMaterialBinding

class TabMaterialUploadFragment : BaseFragment() {

    private lateinit var bind: FragmentTabUploadMaterialBinding

    /**
     * Lives on the fragment instance, so when the view is recreated the last selected tab is
     * chosen again; it starts at 0.
     */
    private var mTab: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentTabUploadMaterialBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTab()
        loadBanner()
        // Must run before setTab, because setTab indexes mFragments and would go out of bounds on
        // an empty list.
        initFragment()
        setTab(mTab)
    }

    private fun loadBanner() {
        MaterialUploadModel.getBanner {
            // An empty result gets one blank page, so the banner still shows the default image as
            // its placeholder.
            if (it.isEmpty()) it.add(AppPageBean())
            bind.banner.setAdapter(object : MyBannerAdapter<AppPageBean>(it, mAct) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: AppPageBean,
                    position: Int,
                    size: Int
                ) {
                    // Skips binding once the host activity is destroyed, so Glide is not started
                    // on a dead activity.
                    if (mAct.isDestroyed) return
                    GlideUtils.load(
                        holder.imageView,
                        data.picUrl,
                        R.mipmap.material_upload_banner,
                    )
                    holder.itemView.setOnClickListener {
                        HomeModel.toPage(mAct, data)
                    }
                }
            }).addBannerLifecycleObserver(this)
                .isAutoLoop(it.size > 1)
                .start()
        }
    }

    private fun initTab() {
        bind.tvTab1.setOnClickListener {
            setTab(0)
        }
        bind.tvTab2.setOnClickListener {
            setTab(1)
        }
        bind.tvTab3.setOnClickListener {
            setTab(2)
        }
    }

    /**
     * Each tab is selected and drawn bold only when its index matches pos; for example, pos 1
     * marks only tvTab2.
     */
    private fun setTab(pos: Int = 0) {
        mTab = pos
        bind.tvTab1.isSelected = pos == 0
        bind.tvTab1.paint.isFakeBoldText = pos == 0
        bind.tvTab2.isSelected = pos == 1
        bind.tvTab2.paint.isFakeBoldText = pos == 1
        bind.tvTab3.isSelected = pos == 2
        bind.tvTab3.paint.isFakeBoldText = pos == 2
        initMaterial(pos)
    }

    private var curFragment: BaseFragment? = null
    private val mFragments = arrayListOf<BaseFragment>()
    private fun initFragment() {
        mFragments.clear()
        // Index order 0, 1, 2 must match the tab indexes passed to setTab and the tags from
        // childTag.
        mFragments.add(findChild(0) ?: MaterialUploadSubmitFragment())
        mFragments.add(findChild(1) ?: MaterialUploadTeamFragment())
        mFragments.add(findChild(2) ?: MaterialUploadCourseFragment())
        // Children kept by the child fragment manager are hidden until a tab is selected.
        curFragment = null
        val ft = childFragmentManager.beginTransaction()
        mFragments.forEach { if (it.isAdded) ft.hide(it) }
        ft.commitAllowingStateLoss()
    }

    /**
     * The same tag is used when adding a child and when looking it up, which is how restored
     * children are found.
     */
    private fun childTag(i: Int) = "material_upload_child_$i"

    /**
     * Gives null when no fragment has the tag or it is not a BaseFragment, and a new child is then
     * created.
     */
    private fun findChild(i: Int) =
        childFragmentManager.findFragmentByTag(childTag(i)) as? BaseFragment

    private fun initMaterial(i: Int) {
        // Fragment transactions are skipped while this fragment is not attached.
        if (!isAdded) return
        val f = mFragments[i]
        // Selecting the tab that is already shown does nothing.
        if (curFragment !== f) {
            val ft = childFragmentManager.beginTransaction()
            curFragment?.let { ft.hide(it) }
            curFragment = f

            if (f.isAdded) {
                // commitAllowingStateLoss lets this run after state is saved, but that change may
                // not be restored later.
                ft.show(f).commitAllowingStateLoss()
            } else {
                ft.add(R.id.fl_fragment_layout, f, childTag(i)).commitAllowingStateLoss()
            }
        }
    }
}
