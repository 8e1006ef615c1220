/*
 * Lists the creators of packaged material, each with an avatar, a name and one line of message
 * text. Data comes from MaterialModel.getMaterialPackageList through a callback. Loading runs on
 * every resume, on pull-to-refresh and when the empty page is tapped. Each result ends the refresh
 * indicator, replaces the adapter data, updates the count heading and toggles the empty page.
 * Tapping a row opens CreatorInfoActivity for that creator's userId.
 */
package com.elbetra.assistants.ui.material.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialPackageBean
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.pre.CreatorInfoActivity
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialPackageBinding
import com.dramerix.elbetra.assistant.databinding.FragmentMyMaterialPackageBinding

/**
 * @desc 打包素材
 */
class MyMaterialPackageFragment : BaseFragment() {

    private lateinit var bind: FragmentMyMaterialPackageBinding
    /**
     * Created in onViewCreated before initListener, so the refresh and empty-page callbacks always
     * find it set.
     */
    private lateinit var mAdapter: BaseViewBindingAdapter<MaterialPackageBean, AdapterItemMaterialPackageBinding>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentMyMaterialPackageBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = object : BaseViewBindingAdapter<MaterialPackageBean, AdapterItemMaterialPackageBinding>() {
            override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterItemMaterialPackageBinding {
                return AdapterItemMaterialPackageBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(holder: ViewBindingHolder<AdapterItemMaterialPackageBinding>, position: Int, item: MaterialPackageBean) {
                GlideUtils.loadCircle(holder.bind.ivItemImage, item.avatar, R.mipmap.default_avatar)
                holder.bind.tvItemName.text = item.nickName
                // Two description views take turns: a new message goes in tvItemDesc, otherwise
                // messageDesc goes in tvItemDesc1. The hidden view's text is cleared so a recycled
                // row never keeps old text.
                if (item.hasNewMessage()) {
                    holder.bind.tvItemDesc.visibility = View.VISIBLE
                    holder.bind.tvItemDesc1.visibility = View.GONE
                    holder.bind.tvItemDesc.text = item.message
                    holder.bind.tvItemDesc1.text = ""
                } else {
                    holder.bind.tvItemDesc.visibility = View.GONE
                    holder.bind.tvItemDesc1.visibility = View.VISIBLE
                    holder.bind.tvItemDesc1.text = item.messageDesc
                    holder.bind.tvItemDesc.text = ""
                }
                holder.itemView.setOnClickListener {
                    CreatorInfoActivity.start(mAct, item.userId)
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
        initListener()
    }

    private fun initListener() {
        bind.refreshLayout.setEnableRefresh(true)
        // Only pull-to-refresh is enabled, and the whole list arrives from a single call.
        bind.refreshLayout.setEnableLoadMore(false)
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        bind.refreshLayout.setOnRefreshListener { loadData() }
        bind.emptyPage.llEmptyPage.setOnClickListener { loadData() }
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    @SuppressLint("SetTextI18n")
    private fun loadData() {
        // The callback gets the complete list, and both finish calls stop whichever indicator is
        // running.
        MaterialModel.getMaterialPackageList {
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            mAdapter.updateData(it)
            // The heading shows the number of creators; for example, 3 results display
            // "打包素材创作者（3）".
            bind.tvCount.text = "打包素材创作者（" + it.size + "）"
            // The empty page is shown only when the adapter holds no items after the update, and
            // it is made INVISIBLE otherwise.
            bind.emptyPage.llEmptyPage.visibility = if (mAdapter.isEmpty) View.VISIBLE else View.INVISIBLE
        }
    }

}
