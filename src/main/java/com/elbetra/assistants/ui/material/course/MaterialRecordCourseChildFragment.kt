/*
 * Shows one tab's paged list of the user's uploaded courses, filtered by the state string given to
 * the constructor. Pull-to-refresh, load-more, the empty view, a finished edit and every resume
 * all go through onRefresh or onLoadMore, which set page and call requestData. requestData calls
 * CourseModel.getMyUploadCourse, and its callback either replaces or appends the adapter data.
 * checkEmptyView then switches between the list and the empty view.
 */
package com.elbetra.assistants.ui.material.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.ui.live.model.LiveModel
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
 * state defaults to an empty string, so all parameters have defaults and Kotlin also generates the
 * no-argument constructor the framework uses when it recreates the fragment. The saved bundle
 * carries the real value.
 */
class MaterialRecordCourseChildFragment(var state: String = "") :
    BaseFragment(),
    OnRefreshListener, OnLoadMoreListener{

    private lateinit var bind: FragmentMaterialUploadRecordChildBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is only overwritten when the key is present, so a fresh instance keeps its
        // constructor argument.
        savedInstanceState?.getString("state")?.let { state = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("state", state)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentMaterialUploadRecordChildBinding.inflate(inflater, container, false)
        return bind.root
    }

    var mAdapter: ViewBindingAdapter<CourseBean, AdapterItemMaterialUploadRecordBinding>? = null
    var mType: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load-more cannot trigger while fewer rows than a screenful are shown.
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        bind.refreshLayout.setOnRefreshListener(this)
        bind.refreshLayout.setOnLoadMoreListener(this)

        mAdapter = object :
            ViewBindingAdapter<CourseBean, AdapterItemMaterialUploadRecordBinding>() {
            override fun onCreateViewBinding(
                layoutInflater: LayoutInflater?,
                parent: ViewGroup?,
                viewType: Int
            ): AdapterItemMaterialUploadRecordBinding {
                return AdapterItemMaterialUploadRecordBinding.inflate(layoutInflater!!, parent, false)
            }

            override fun onBindHolder(holder: ViewBindingHolder<AdapterItemMaterialUploadRecordBinding>?, position: Int, item: CourseBean) {
                // Asserts the holder is non-null, throwing otherwise, and smart-casts it for the
                // lines below.
                holder!!
                holder.bind.run {
                    GlideUtils.load(
                        ivItemImage, item.cover,
                        R.mipmap.default_placeholder1,
                        LiveModel.dp80, LiveModel.dp142
                    )
                    tvItemName.text = item.title
                    tvItemTime.text = item.updateTime
                    tvItemState2.run {
                        text = item.uploadState
                        setTextColor(item.uploadStateColor)
                    }
                    // The state badge's background and the state text above both use
                    // uploadStateColor, so the two always match.
                    tvItemState1.delegate.run {
                        setBackgroundColor(item.uploadStateColor)
                    }
                    tvItemDesc.text = item.reason
                    llErr.visibility =
                        if (item.isShowErrReason) View.VISIBLE else View.GONE
                    tvItemDelete.visibility =
                        if (item.isDelete) View.VISIBLE else View.GONE
                    tvItemPrice.text = item.priceStr1
                    holder.itemView.setOnClickListener {
                        MaterialCourseRecordDetailActivity.start(mAct, item.idStr)
                    }
                    // The more button hands the item to CourseModel.onEditItem, which reloads page
                    // 1 once it reports back.
                    tvMore.setOnClickListener { onEditItem(item) }
                }

            }
        }
        bind.recyclerView.adapter = mAdapter
        bind.emptyView.run {
            //空状态
            tvEmptyPage.text = "暂无记录，快去投稿吧~"
            // Refresh and load-more are disabled while the list is empty, so tapping the empty
            // view is how the user retries.
            llEmptyPage.setOnClickListener {
                onRefresh(bind.refreshLayout)
            }
        }

    }

    private fun onEditItem(item: CourseBean) {
        CourseModel.onEditItem(mAct, item, object : BaseCallBack<Any>() {
            override fun onOk(code: Int, msg: String, data: Any) {
                onRefresh(bind.refreshLayout)
            }

            override fun onErr(code: Int, msg: String?, call: Call<ConmdBean<Any>>?) {
                super.onErr(code, msg, call)
                // An error with code 0 is treated like success and reloads the list. Any other
                // code shows a toast with the message and the code.
                if (code == 0) onRefresh(bind.refreshLayout)
                else ToastUtils.show(mAct, "$msg : $code")
            }

        })
    }

    var page = 1
    /**
     * The blocking loading dialog appears only for the first request. Later reloads rely on the
     * refresh layout's own indicators.
     */
    private var isFirstLoading = true
    private fun requestData() {
        if (isFirstLoading) {
            isFirstLoading = false
            showLoadingDialog("加载中...")
        }
        // Captures the page at call time, so the callback decides between replace and append from
        // this request's page, not from whatever page holds when the response arrives.
        val requestPage = page
        CourseModel.getMyUploadCourse(HashMap<String, String>().apply {
            put("page", "" + page)
            put("page_size", "20")
            put("state", state)
            put("sort", "1")
        }) {
            // Both indicators are finished regardless of which gesture started the request.
            dismissLoadingDialog()
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            // Page 1 replaces the list. For example, after two load-mores page is 3, and those 20
            // rows are appended.
            if (requestPage == 1) mAdapter?.updateData(it)
            else mAdapter?.addData(it)
            checkEmptyView()
        }
    }

    private fun checkEmptyView() {
        // A null adapter counts as not empty, which leaves the empty view hidden.
        val isEmpty = mAdapter?.run { isEmpty() } ?: false
        bind.emptyView.llEmptyPage.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // An empty result turns off both gestures until a later load brings rows back.
        bind.refreshLayout.setEnableLoadMore(!isEmpty)
        bind.refreshLayout.setEnableRefresh(!isEmpty)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to page 1 makes the response replace the current rows instead of appending to
        // them.
        page = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        requestData()
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 1, so returning to this tab shows current data.
        onRefresh(bind.refreshLayout)
    }
}
