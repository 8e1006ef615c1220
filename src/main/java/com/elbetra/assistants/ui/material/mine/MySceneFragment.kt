/*
 * Hosts seven tabs of the user's own material in a ViewPager and keeps a title-bar action in step
 * with the current tab. Tab labels and page fragments are matched by position in initViewPager,
 * and onTitleRightClick uses the same positions to pick an edit screen, so these mappings must
 * change together. Page changes tell the OnTitleListener whether to show the title-right action,
 * and the first page shown comes from MyLiveMaterialActivity.tabPos. Tab 1 is gated by
 * LiveVipDialogModel.checkSuperVip(1), both on tab clicks and on the initial selection.
 */
package com.elbetra.assistants.ui.material.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.ui.home.fragment.MyOnPageChangeListener
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.material.mine.edit.EditBgGroupActivity
import com.elbetra.assistants.ui.material.mine.edit.EditGjGroupActivity
import com.elbetra.assistants.ui.material.mine.edit.EditMusicGroupActivity
import com.elbetra.assistants.ui.material.mine.edit.EditZjActivity
import com.elbetra.assistants.utils.LogUtils
import com.dramerix.elbetra.assistant.databinding.FragmentMySceneBinding

class MySceneFragment : BaseFragment() {

    private lateinit var bind: FragmentMySceneBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        bind = FragmentMySceneBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
    }

    private fun initViewPager() {
        // The order of these labels fixes the page index of each fragment in getItem and of each
        // edit action in onTitleRightClick.
        val list = listOf("我的背景", "我的模板", "我的挂件", "我的音乐", "我的时钟", "我的特效", "我的素材包权益")
        val tabCount = list.size
        // Removes listeners left from an earlier call before a new one is added below, so a page
        // change is not reported twice.
        bind.viewPager.clearOnPageChangeListeners();
        // childFragmentManager can only be used while the fragment is attached, so when it is not
        // attached no adapter or tabs are set up.
        if (isAdded) {
            bind.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    // Positions 4 and 5 both use MyZjFragment, with the arguments 10 and 8;
                    // position 6 and any higher index fall through to MyMaterialPackageFragment.
                    val fragment: BaseFragment = when(position){
                        0 ->{
                            MyBgMaterialFragment()
                        }
                        2 ->{
                            MyGjFragment(false)
                        }
                        3 ->{
                            MyMusicFragment()
                        }
                        4 ->{
                            MyZjFragment(10)
                        }
                        5 ->{
                            MyZjFragment(8)
                        }
                        1 -> {
                            MyCustomModuleFragment()
                        }
                        else ->MyMaterialPackageFragment()
                    }
                    return fragment
                }

                override fun getCount(): Int {
                    return tabCount
                }
            }
            // Using the tab count as the limit keeps all seven pages alive, so switching tabs does
            // not recreate them.
            bind.viewPager.offscreenPageLimit = tabCount
            bind.tabLayout.setTabData(bind.viewPager, list, 1)
            bind.viewPager.addOnPageChangeListener(object : MyOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The last tab has no title-right action
                    if (position == tabCount - 1) {
                        // The listener is null until setListener is called, and in that case the
                        // safe call drops the update.
                        listener?.onTitleRightVisible(View.GONE)
                    } else {
                        listener?.onTitleRightVisible(View.VISIBLE)
                    }
                }
            })

            // When tab 1 is clicked and checkSuperVip(1) returns true, the pager does not move and
            // only the title action is shown; every other click switches to the clicked page.
            bind.tabLayout.setOnTabClickListener { it ->
                if (it != null && it.toInt() == 1 && LiveVipDialogModel.checkSuperVip(1)) {
                    listener?.onTitleRightVisible(View.VISIBLE)
                } else {
                    bind.viewPager.setCurrentItem(it.toInt());
                }
            }
            LogUtils.e("tabPos " + MyLiveMaterialActivity.tabPos)
            // This is the same gate as the tab click: if the saved tab is 1 and the check returns
            // true, the method returns before selecting a page, so the pager stays on its default
            // page 0.
            if (MyLiveMaterialActivity.tabPos == 1 && LiveVipDialogModel.checkSuperVip(1)) {
                return
            }
            // The pager and the tab strip are set separately so that both show the same tab.
            bind.viewPager.setCurrentItem(MyLiveMaterialActivity.tabPos)
            bind.tabLayout.onSelectedTab(MyLiveMaterialActivity.tabPos)
        }
    }

    private var listener: OnTitleListener? = null

    /**
     * Picks the edit screen from the pager's current page; bind is lateinit, so the view must
     * already be created.
     */
    fun onTitleRightClick() {
        when (bind.viewPager.currentItem) {
            0 -> {
                EditBgGroupActivity.start(mAct, 0)
            }
            2 -> {
                EditGjGroupActivity.start(mAct)
            }
            3 -> {
                EditMusicGroupActivity.start(mAct)
            }
            4 -> {
                EditZjActivity.start(mAct, 10)
            }
            5 -> {
                EditZjActivity.start(mAct, 8)
            }
            else -> {
                EditBgGroupActivity.start(mAct, 1)
            }
        }
    }

    /**
     * Calling this with no argument clears the listener.
     */
    fun setListener(listener: OnTitleListener? = null) {
        this.listener = listener
    }

}
