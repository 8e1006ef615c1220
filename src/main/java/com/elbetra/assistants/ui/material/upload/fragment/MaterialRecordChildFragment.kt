/*
 * Shows one paged list of upload records for a single state, filled by pull-to-refresh and
 * load-more. Refresh and load-more only set the page number and call requestData. requestData
 * builds the query, then replaces or appends rows in the adapter and updates the empty view. The
 * page number is shared state, and each reply is checked against it so that a reply for a
 * superseded page is dropped. Every resume reloads page one.
 */
package com.elbetra.assistants.ui.material.upload.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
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
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialUploadRecordBinding
import com.dramerix.elbetra.assistant.databinding.FragmentMaterialUploadRecordChildBinding
import retrofit2.Call

/**
 * Both constructor values have defaults, so the platform can recreate the fragment without
 * arguments; onCreate then restores them from the saved bundle.
 */
class MaterialRecordChildFragment(var userType: String = "2", var state: String = "") :
    BaseFragment(), OnRefreshListener, OnLoadMoreListener {
    private lateinit var bind: FragmentMaterialUploadRecordChildBinding

    var mAdapter: ViewBindingAdapter<MaterialBean, AdapterItemMaterialUploadRecordBinding>? = null

    /**
     * Set from userType in onViewCreated: 0 for "2" and 1 for anything else, including "3". It is
     * only passed on to the detail screen.
     */
    var mType = 0

    /**
     * Page of the pending or next request; 1 replaces the list and higher values append to it.
     */
    var page = 1

    private var isFirstLoading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("userType")?.let { userType = it }
        savedInstanceState?.getString("state")?.let { state = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("userType", userType)
        outState.putString("state", state)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = FragmentMaterialUploadRecordChildBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load-more stays off until the rows overflow the screen, so a short first page does not
        // trigger a request for page two at once.
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        bind.refreshLayout.setOnRefreshListener(this)
        bind.refreshLayout.setOnLoadMoreListener(this)

        mType = if ("2" == this.userType) 0 else 1

        mAdapter = object :
            ViewBindingAdapter<MaterialBean, AdapterItemMaterialUploadRecordBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup?,
                viewType: Int
            ): AdapterItemMaterialUploadRecordBinding {
                return AdapterItemMaterialUploadRecordBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemMaterialUploadRecordBinding>,
                position: Int,
                item: MaterialBean
            ) {
                holder.bind.ivItemImage.apply {
                    GlideUtils.load(
                        this,
                        item.preview,
                        R.mipmap.default_placeholder1,
                        LiveModel.dp80,
                        LiveModel.dp142
                    )
                }
                holder.bind.tvItemName.text = item.sortTagAndName
                holder.bind.tvItemTime.text = item.time
                holder.bind.tvItemState2.text = item.uploadState
                holder.bind.tvItemState2.setTextColor(item.uploadStateColor)
                holder.bind.tvItemState1.delegate.setBackgroundColor(item.uploadStateColor)
                holder.bind.tvItemDesc.text = item.reason
                // The error row and the delete label are shown or removed for each item, so a
                // recycled holder never keeps another item's visibility.
                holder.bind.llErr.visibility =
                    if (item.isShowErrReason) View.VISIBLE else View.GONE
                holder.bind.tvItemDelete.visibility =
                    if (item.isDelete1) View.VISIBLE else View.GONE

                holder.bind.tvItemPrice.text = item.amountStr2

                // Listeners are set on every bind and capture the current item, so a recycled row
                // opens the record it now shows.
                holder.itemView.setOnClickListener {
                    MaterialUploadRecordDetailActivity.start(mAct, item.id, mType)
                }
                holder.bind.tvMore.setOnClickListener {
                    onEditItem(item)
                }
            }
        }

        bind.recyclerView.adapter = mAdapter

        bind.emptyView.tvEmptyPage.text = "暂无记录，快去投稿吧~"
        // Tapping the empty page gives a retry path while checkEmptyView has pull-to-refresh
        // turned off.
        bind.emptyView.llEmptyPage.setOnClickListener {
            onRefresh(bind.refreshLayout)
        }
    }


    private fun onEditItem(item: MaterialBean) {
        MaterialUploadModel.onEditItem(mAct, item, object : BaseCallBack<Any>() {
            override fun onOk(code: Int, msg: String, data: Any) {
                onRefresh(bind.refreshLayout)
            }

            override fun onErr(code: Int, msg: String?, call: Call<ConmdBean<Any>>?) {
                super.onErr(code, msg, call)
                // A failure with code 0 still reloads page one. Any other code shows the message
                // and code, e.g. "failed : 500".
                if (code == 0) {
                    onRefresh(bind.refreshLayout)
                } else {
                    ToastUtils.show(mAct, "$msg : $code")
                }
            }
        })
    }

    private fun requestData() {
        if (isFirstLoading) {
            isFirstLoading = false
            showLoadingDialog("加载中...")
        }
        // Captured before the call so the callback can tell whether page changed while the request
        // was pending.
        val requestPage = page
        val request =
            MaterialRequest(userType, page, 20, "").apply {
                this.state = this@MaterialRecordChildFragment.state
                // Type "3" is queried as type "2" with the team flag set
                if ("3" == this@MaterialRecordChildFragment.userType) {
                    this.userType = "2"
                    this.team = "1"
                } else {
                    this.team = ""
                }
            }
        MaterialModel.getMyMaterials(request) {
            dismissLoadingDialog()
            // Both indicators are stopped before the stale check, so even a dropped reply ends the
            // spinner.
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            // Example: load-more sets page to 2 while the page 1 reply is still pending. When that
            // reply arrives, 1 != 2, so it is ignored and only the page 2 rows are applied. A
            // refresh during a load-more drops the page 2 reply the same way.
            if (requestPage != page) return@getMyMaterials
            if (requestPage == 1) {
                mAdapter?.updateData(it)
            } else {
                mAdapter?.addData(it)
            }
            checkEmptyView()
        }
    }

    private fun checkEmptyView() {
        // With no adapter, the list counts as not empty.
        val empty = mAdapter?.isEmpty() ?: false
        bind.emptyView.llEmptyPage.visibility = if (empty) View.VISIBLE else View.GONE
        // An empty list turns off both gestures, so the empty-view tap and onResume are left to
        // reload it.
        bind.refreshLayout.setEnableLoadMore(empty.not())
        bind.refreshLayout.setEnableRefresh(empty.not())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so page already names the page being fetched.
        page++
        requestData()
    }


    override fun onResume() {
        super.onResume()
        // Reloads page one on every resume, so returning to this list always fetches fresh data.
        onRefresh(bind.refreshLayout)
    }
}
