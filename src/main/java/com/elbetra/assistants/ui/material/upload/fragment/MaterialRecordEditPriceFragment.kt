/*
 * Shows a paged, pull-to-refresh list of the user's materials and lets the user change their
 * prices, either one item at a time or as a batch. Loading runs from onResume or onRefresh, which
 * reset page to 1, or from onLoadMore, which moves it forward. Each path calls requestData, whose
 * callback replaces or appends adapter data and then calls checkEmptyView. Batch mode is the
 * selected state of llChoiceAllPrice, and per-item selection lives in each MaterialBean.isSelect,
 * which updateBtn recounts. Both edit paths fill resIds before opening MaterialPriceDialog, and
 * the confirmed price is posted by onEditAllPrice, which then reloads page 1.
 */
package com.elbetra.assistants.ui.material.upload.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.upload.MaterialUploadModel
import com.elbetra.assistants.ui.material.upload.MaterialUploadRecordDetailActivity
import com.elbetra.assistants.ui.material.upload.dialog.MaterialPriceDialog
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.StringUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialUploadEditPriceBinding
import com.dramerix.elbetra.assistant.databinding.FragmentMaterialUploadEditPriceBinding

import retrofit2.Call

/**
 * userType and childTag go into every MaterialRequest built by requestData, as the first
 * constructor argument and as the tag.
 */
class MaterialRecordEditPriceFragment(var userType: String = "2", var childTag: String = "") : BaseFragment(),
    OnRefreshListener, OnLoadMoreListener {

    private lateinit var bind: FragmentMaterialUploadEditPriceBinding
    private lateinit var mAdapter: ViewBindingAdapter<MaterialBean, AdapterItemMaterialUploadEditPriceBinding>
    /**
     * The page number starts at 1; requestData snapshots it so that late responses for an older
     * page can be dropped.
     */
    var page = 1
    /**
     * Shared by the single-item and batch paths: each clears and refills it before showing the
     * dialog, and onEditAllPrice reads it when the dialog confirms.
     */
    private val resIds: ArrayList<String> = arrayListOf()
    /**
     * Only the first request shows the loading dialog; later loads rely on the refresh layout's
     * own header and footer.
     */
    private var isFirstLoading = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentMaterialUploadEditPriceBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        bind.refreshLayout.setOnRefreshListener(this)
        bind.refreshLayout.setOnLoadMoreListener(this)

        mAdapter = object : ViewBindingAdapter<MaterialBean, AdapterItemMaterialUploadEditPriceBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemMaterialUploadEditPriceBinding {
                return AdapterItemMaterialUploadEditPriceBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemMaterialUploadEditPriceBinding>,
                position: Int,
                item: MaterialBean
            ) {
                GlideUtils.load(
                    holder.bind.ivItemImage, item.preview, R.mipmap.default_placeholder1,
                    LiveModel.dp80, LiveModel.dp142
                )
                holder.bind.tvItemName.text = item.sortTagAndName
                holder.bind.tvItemTime.text = item.time
                holder.bind.tvItemState2.text = item.uploadState
                holder.bind.tvItemState2.setTextColor(item.uploadStateColor)
                holder.bind.tvItemState1.delegate.setBackgroundColor(item.uploadStateColor)
                holder.bind.tvItemDesc.text = item.reason
                holder.bind.llErr.visibility = if (item.isShowErrReason) VISIBLE else GONE
                holder.bind.tvItemDelete.visibility = if (item.isDelete1) VISIBLE else GONE
                holder.bind.tvItemPrice.text = item.amountStr2
                // Checkboxes are visible only in batch mode; updateBottomView notifies every item
                // when the mode flips, so this line is re-run for every row.
                holder.bind.ivCheckBox.visibility = if (bind.llChoiceAllPrice.isSelected) VISIBLE else GONE
                holder.bind.ivCheckBox.isSelected = item.isSelect
                // In batch mode a row tap toggles selection, while outside batch mode it opens the
                // detail screen in edit-price mode.
                holder.itemView.setOnClickListener {
                    if (bind.llChoiceAllPrice.isSelected) {
                        item.isSelect = !item.isSelect
                        // The position is the one captured at bind time; rebinding the row redraws
                        // the checkbox from the new isSelect value.
                        notifyItemChanged(position)
                        updateBtn()
                    } else {
                        MaterialUploadRecordDetailActivity.start(mAct, item.id,MaterialUploadRecordDetailActivity.TYPE_EDIT_PRICE)
                    }
                }
                holder.bind.tvEditPrice.setOnClickListener {
                    onEditItem(item)
                }
                holder.bind.ivCheckBox.setOnClickListener {
                    item.isSelect = !item.isSelect
                    notifyItemChanged(position)
                    updateBtn()
                }
            }
        }

        bind.recyclerView.adapter = mAdapter

        initListener()

    }

    private fun initListener() {
        bind.emptyView.tvEmptyPage.text = "暂无记录，快去投稿吧~"
        bind.emptyView.llEmptyPage.setOnClickListener {
            onRefresh(bind.refreshLayout)
        }

        // Copies the new select-all flag into every bean. updateBtn then recomputes the flag, so
        // on an empty list it falls back to unselected because no item is counted.
        bind.llChoiceAllItem.setOnClickListener {
            it.isSelected = !it.isSelected
            mAdapter.data.forEach { bean ->
                bean.isSelect = it.isSelected
            }
            updateBtn()
            mAdapter.notifyAllItem()
        }
        // Runs once at setup so the bottom bar, the select-all alpha and the enabled state match
        // llChoiceAllPrice's starting state.
        updateBottomView()

        // Entering or leaving batch mode goes through updateBottomView, which clears every item's
        // selection.
        bind.llChoiceAllPrice.setOnClickListener {
            it.isSelected = !it.isSelected
            updateBottomView()
        }

        bind.tvEditPrice.setOnClickListener {
            resIds.clear()
            // amount ends equal to the number of ids collected, for example 3 selected rows give 3
            // ids and the label "（已选3）".
            var amount = 0
            mAdapter.data.forEach { item ->
                if (item.isSelect) {
                    resIds.add(item.id)
                    amount++
                }
            }
            if (amount <= 0) {
                ToastUtils.show(mAct, "请选择素材")
                return@setOnClickListener
            }
            val desc1 = "批量更新价格"
            val desc2 = "（已选$amount）"
            val desc = StringUtils.addLightText(desc1 + desc2, desc2, ColorUtils.getColor(com.faceunity.R.color.color_fd7a0d))
            MaterialPriceDialog(mAct, desc,1).setDialogOkListener{
                onEditAllPrice(it as Int)
            }.show()
        }

    }

    /**
     * Posts one price for every id in resIds. The list is reloaded from page 1 on success, so the
     * new prices and the cleared selections come from the server.
     */
    private fun onEditAllPrice(price: Int = 3) {
        if (resIds.isEmpty()) {
            ToastUtils.show(mAct, "请选择素材")
            return
        }
        MaterialUploadModel.onEditPrice(price, resIds, object : BaseCallBack<Any>() {

            override fun onOk(code: Int, msg: String, data: Any) {
                onRefresh(bind.refreshLayout)
            }

            override fun onErr(code: Int, msg: String?, call: Call<ConmdBean<Any?>>?) {
                super.onErr(code, msg, call)
                // An onErr with code 0 is handled like success and reloads the list; any other
                // code shows "msg : code", for example "failed : 500".
                if (code == 0) {
                    onRefresh(bind.refreshLayout)
                } else {
                    ToastUtils.show(mAct, "$msg : $code")
                }
            }
        })
    }


    /**
     * This leaves the bottom bar visible and select-all at full alpha and enabled only in batch
     * mode. Leaving batch mode also unticks select-all. Either way every selection is cleared, so
     * each mode switch starts with nothing chosen.
     */
    private fun updateBottomView() {
        bind.flBottom.visibility = if(bind.llChoiceAllPrice.isSelected) View.VISIBLE else View.INVISIBLE
        bind.llChoiceAllItem.isEnabled =  bind.llChoiceAllPrice.isSelected
        bind.llChoiceAllItem.alpha = if(bind.llChoiceAllPrice.isSelected) 1.0f else 0.4f
        bind.llChoiceAllItem.isEnabled =  bind.llChoiceAllPrice.isSelected
        if(bind.llChoiceAllPrice.isSelected){
            bind.flBottom.visibility =  View.VISIBLE
            bind.llChoiceAllItem.alpha = 1.0f
        }else{
            bind.flBottom.visibility = View.INVISIBLE
            bind.llChoiceAllItem.alpha = 0.4f
            bind.llChoiceAllItem.isSelected = false
        }
        mAdapter.data.forEach {
            it.isSelect = false
        }
        mAdapter.notifyAllItem()
        updateBtn()

    }

    /**
     * Counts the selected beans to drive the batch button and the select-all flag. With 20 loaded
     * and 20 selected in batch mode, the label is "价格更新（20）" and select-all is on; with 19,
     * select-all turns off; with 0, the button is dimmed and disabled.
     */
    private fun updateBtn() {
        var amount: Int = 0
        val totalI = mAdapter.data.size
        mAdapter.data.forEach { item ->
            if (item.isSelect) {
                amount++
            }
        }
        bind.tvEditPrice.alpha = if (amount > 0) 1.0f else 0.4f
        bind.tvEditPrice.isEnabled = amount > 0
        bind.tvEditPrice.text = if (amount > 0) "价格更新（$amount）" else "价格更新"
        bind.llChoiceAllItem.isSelected = (amount > 0) and (amount == totalI)  and bind.llChoiceAllPrice.isSelected

    }

    /**
     * 编辑单个
     */
    private fun onEditItem(item: MaterialBean) {
        resIds.clear()
        resIds.add(item.id)
        MaterialPriceDialog(mAct,item.sortTagAndName).setDialogOkListener{
            onEditAllPrice(it as Int)
        }.show()
    }

    private fun requestData() {
        // Each request asks for 20 items; state "10" and the "3" argument stay fixed for this
        // screen.
        val request = MaterialRequest(userType, page, 20, "3")
        request.tag = childTag
        request.state = "10"
        if (isFirstLoading) {
            isFirstLoading = false
            showLoadingDialog("加载中...")
        }
        // If a refresh starts while page 2 is in flight, page becomes 1. The page-2 response then
        // has requestPage 2 ≠ 1 and is ignored, but only after the spinners are stopped.
        val requestPage = page
        MaterialModel.getMyMaterials(request) {
            dismissLoadingDialog()
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            if (requestPage != page) return@getMyMaterials

            // Page 1 replaces the data and recounts the button, because old selections are gone;
            // later pages are appended.
            if (requestPage == 1) {
                mAdapter.updateData(it)
                updateBtn()
            } else {
                mAdapter.addData(it)
            }

            // Newly arrived items are unselected, so select-all can no longer be true.
            if(it.size > 0) {
                bind.llChoiceAllItem.isSelected = false
            }

            checkEmptyView()
        }

    }

    /**
     * An empty list shows the empty page and hides the choice bar while keeping its space. It also
     * turns off both refresh and load-more, so tapping the empty page is the way to reload. The
     * empty-page text set in initListener is replaced here.
     */
    private fun checkEmptyView() {
        bind.emptyView.llEmptyPage.visibility = if (mAdapter.isEmpty()) VISIBLE else GONE
        bind.emptyView.tvEmptyPage.text = "暂无可修改价格素材"
        bind.flChoice.visibility = if(mAdapter.isEmpty()) View.INVISIBLE else View.VISIBLE
        bind.refreshLayout.setEnableLoadMore(!mAdapter.isEmpty())
        bind.refreshLayout.setEnableRefresh(!mAdapter.isEmpty())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page moves forward before the request, and requestData's guard relies on this current
        // value.
        page += 1
        requestData()
    }

    /**
     * Every resume reloads page 1, including the first display and the return from the detail
     * screen.
     */
    override fun onResume() {
        super.onResume()
        onRefresh(bind.refreshLayout)
    }

}
