/*
 * Shows the users the current user follows as a paged list, with pull-to-refresh, load-more and an
 * unfollow button on each row. initData builds the row adapter. Every reload resets page to 1 and
 * calls resetRequest: onResume, pull-to-refresh, a tap on the empty placeholder and a successful
 * unfollow. Load-more increments page before calling it. resetRequest replaces the adapter's rows
 * when page is 1 and appends them otherwise, then shows or hides the empty placeholder. It reads
 * the lateinit mAdapter, so initData must have assigned it before any response is handled.
 */
package com.elbetra.assistants.ui.mine.link

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.FriendApplyBean
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.ui.material.pre.CreatorInfoActivity
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityMyFollowUserBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemMeFollowUserBinding

class MyFollowUserActivity : BaseViewBindingActivity<ActivityMyFollowUserBinding>() {
    /**
     * Page number sent to getMyFollow; resetRequest also reads it to choose between replacing the
     * list (1) and appending to it (anything higher).
     */
    private var page = 1
    /**
     * lateinit: assigned in initData, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ViewBindingAdapter<FriendApplyBean, AdapterItemMeFollowUserBinding>
    override fun getStatesBarColor(): Int {
        return R.color.color_f6f6f6
    }

    override fun initData() {
        super.initData()
        mAdapter =
            object : ViewBindingAdapter<FriendApplyBean, AdapterItemMeFollowUserBinding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup?,
                    viewType: Int
                ): AdapterItemMeFollowUserBinding {
                    return AdapterItemMeFollowUserBinding.inflate(inflater, parent, false)
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemMeFollowUserBinding>,
                    position: Int,
                    item: FriendApplyBean
                ) {
                    // A deregistered account shows the fixed name "该用户已注销" ("this user has been
                    // deregistered"), a hidden code row and the default avatar. Both branches set
                    // text and visibility because holders are recycled, and a reused row would
                    // otherwise keep the previous item's state.
                    if (item.isLogout1) {
                        holder.bind.tvItemName.text = "该用户已注销"
                        holder.bind.tvItemCode.text = ""
                        holder.bind.tvItemCode.visibility = View.GONE
                        GlideUtils.loadCircle(
                            holder.bind.ivItemAvatar,
                            com.dramerix.elbetra.assistant.R.mipmap.default_avatar,
                            com.dramerix.elbetra.assistant.R.mipmap.default_avatar
                        )
                    } else {
                        holder.bind.tvItemName.text = item.nickName
                        holder.bind.tvItemCode.text = item.code1
                        holder.bind.tvItemCode.visibility = View.VISIBLE
                        GlideUtils.loadCircle(
                            holder.bind.ivItemAvatar,
                            item.avatar,
                            com.dramerix.elbetra.assistant.R.mipmap.default_avatar
                        )
                    }
                    // Listeners are set again on every bind so that a recycled holder acts on the
                    // item now bound to it.
                    holder.bind.ivDelete.setOnClickListener { onDeleteItem(item) }
                    holder.itemView.setOnClickListener {
                        CreatorInfoActivity.start(mAct, item.userId)
                    }
                }
            }
        bind.recyclerView.adapter = mAdapter
    }

    /**
     * Requests again from the first page each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        // Going back to the first page makes the response replace the list rather than append a
        // duplicate page.
        page = 1
        resetRequest()
    }

    /**
     * Unfollows item.userId. On success it reloads from page 1 so the removed user drops out. On
     * failure it shows "msg : code" in a toast and leaves the list untouched.
     */
    private fun onDeleteItem(item: FriendApplyBean) {
        MeFollowModel.cancelFollowUser(mAct, item.userId, object : ICallBack<Any> {
            override fun onOk(t: Any) {
                page = 1
                resetRequest()
            }

            override fun onErr(code: Int, msg: String) {
                ToastUtils.show(mAct, "$msg : $code")
            }

        })
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            resetRequest()
        }
        bind.refreshLayout.setOnLoadMoreListener {
            // Load-more asks for the next page, and its rows are appended: after page 2 this
            // requests 3.
            page++
            resetRequest()
        }
        // Tapping the empty placeholder retries from the first page.
        bind.llEmpty.llEmptyPage.setOnClickListener {
            page = 1
            resetRequest()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMyFollowUserBinding {
        return ActivityMyFollowUserBinding.inflate(inflater)
    }

    /**
     * Stops both the refresh and the load-more indicators, since the response does not record
     * which gesture started the request.
     */
    private fun resetRequest() {
        MeFollowModel.getMyFollow(page, callback = {
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            if (page == 1) {
                mAdapter.updateData(it)
            } else {
                mAdapter.addData(it)
            }
            bind.llEmpty.llEmptyPage.visibility = if (mAdapter.isEmpty()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        })
    }

    companion object {
        /**
         * Lets Java callers write MyFollowUserActivity.start(context) without going through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyFollowUserActivity::class.java))
        }
    }
}
