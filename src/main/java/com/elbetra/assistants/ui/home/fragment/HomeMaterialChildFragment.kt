/*
 * Shows four material sections on the home screen: template, background, picture and svga. Each
 * section has its own HomeMaterialAdapter, request and "more" link, all keyed by the same sort tag
 * string. After the views are wired, each section is loaded from MaterialModel.getHomeMaterial,
 * and pull-to-refresh repeats those four loads. The adapters call back here for item clicks,
 * collecting and "more", which open a preview, toggle the collect state on the server, or switch
 * MainActivity to the category tab.
 */
package com.elbetra.assistants.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.ui.home.MainActivity
import com.elbetra.assistants.ui.home.model.HomeMaterialAdapter
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.pre.MaterialPreviewModel
import com.elbetra.assistants.ui.material.scene.TabMaterialFragment
import com.dramerix.elbetra.assistant.databinding.FragmentHomeMaterialChildBinding

/*
 * 首页-素材
 */
class HomeMaterialChildFragment : BaseFragment(), HomeMaterialAdapter.IHomeMaterialAdapterListener {
    private lateinit var bind: FragmentHomeMaterialChildBinding
    private lateinit var mBgAdapter: HomeMaterialAdapter
    private lateinit var mGjAdapter: HomeMaterialAdapter
    private lateinit var mModuleAdapter: HomeMaterialAdapter
    private lateinit var mSvgAdapter: HomeMaterialAdapter
    private val mList = ArrayList<MaterialBean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentHomeMaterialChildBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView assigns the lateinit adapters that the data callbacks write to, so it must run
        // before initData.
        initView()
        initData()
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        mList.clear()
        //刷新控件
        bind.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            // A refresh reruns all four requests, but only the template callback calls
            // finishRefresh. The spinner stops when that section returns, whatever the state of
            // the other three.
            setOnRefreshListener {
                initData()
            }
        }
        //点击更多
        bind.tvMoreModule.setOnClickListener { onItemMore("Lmzs-Template") }
        bind.tvMoreBg.setOnClickListener { onItemMore("Lmzs-Background") }
        bind.tvMoreGj.setOnClickListener { onItemMore("Lmzs-Picture") }
        bind.tvMoreSvg.setOnClickListener { onItemMore("Lmzs-svga") }

        //初始化适配器
        mModuleAdapter = HomeMaterialAdapter("Lmzs-Template", this)
        bind.rvModule.adapter = mModuleAdapter
        mBgAdapter = HomeMaterialAdapter("Lmzs-Background", this)
        bind.rvBg.adapter = mBgAdapter
        mGjAdapter = HomeMaterialAdapter("Lmzs-Picture", this)
        bind.rvGj.adapter = mGjAdapter
        mSvgAdapter = HomeMaterialAdapter("Lmzs-svga", this)
        bind.rvSvg.adapter = mSvgAdapter
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        initModuleData()
        initBgData()
        initGjData()
        initSvgData()
    }

    /**
     * 初始化模板数据
     */
    private fun initModuleData() {
        MaterialModel
            .getHomeMaterial("Lmzs-Template") {
                bind.refreshLayout.finishRefresh()
                bind.tvModuleTitle.text = it.getTitle1("Lmzs-Template")
                // A blank MaterialBean is appended after the server items, so the adapter always
                // gets one more entry than was returned. For example, 5 templates become 6
                // entries.
                it.lt.add(MaterialBean())
                mModuleAdapter.updateData(it.lt)
            }
    }

    /**
     * 初始化背景数据
     */
    private fun initBgData() {
        MaterialModel
            .getHomeMaterial("Lmzs-Background") {
                bind.tvBgTitle.text = it.getTitle1("Lmzs-Background")
                it.lt.add(MaterialBean())
                mBgAdapter.updateData(it.lt)
            }
    }

    /**
     * 初始化图片数据
     */
    private fun initGjData() {
        MaterialModel
            .getHomeMaterial("Lmzs-Picture") {
                bind.tvGjTitle.text = it.getTitle1("Lmzs-Picture")
                it.lt.add(MaterialBean())
                mGjAdapter.updateData(it.lt)
            }
    }

    /**
     * 初始化SVG数据
     */
    private fun initSvgData() {
        MaterialModel
            .getHomeMaterial("Lmzs-svga") {
                bind.tvSvgTitle.text = it.getTitle1("Lmzs-svga")
                it.lt.add(MaterialBean())
                mSvgAdapter.updateData(it.lt)
            }
    }

    /**
     * 点击素材item
     */
    override fun onItemClick(item: MaterialBean) {
        MaterialPreviewModel.onCheckItem(mAct, item)
    }

    /**
     * 收藏素材item
     */
    override fun onCollectItem(item: MaterialBean, position: Int, sortTag: String) {
        // Collecting runs only after the login check passes its callback.
        UserInfo.checkLogin(mAct) {
            // The item's current collect flag goes to the server. The returned collect flag and
            // count are written into the same item object that the adapter passed in.
            MaterialModel.collectResAndGetData(item.id, item.collect) {
                item.apply {
                    collect = it.collect
                    collectNum = it.collectNum
                }
                when {
                    MaterialModel.isModuleTag(sortTag) -> mModuleAdapter.notifyAllItem()
                    MaterialModel.isBgTag(sortTag) -> mBgAdapter.notifyAllItem()
                    MaterialModel.isGJTag(sortTag) -> mGjAdapter.notifyAllItem()
                    MaterialModel.isSVGA(sortTag) -> mSvgAdapter.notifyAllItem()
                }
            }
        }
    }

    /**
     * 点击children more
     */
    override fun onItemMore(sortTag: String) {
        // The click does nothing unless the host is MainActivity.
        if (mAct is MainActivity) {
            // These static tab positions are set before the tab switch, so TabMaterialFragment
            // opens on top tab 1 and child tab 0.
            TabMaterialFragment.mTabPos = 1
            TabMaterialFragment.mTabChildPos = 0
            (mAct as MainActivity).selectedFenLeiTab(sortTag)
        }
    }
}
