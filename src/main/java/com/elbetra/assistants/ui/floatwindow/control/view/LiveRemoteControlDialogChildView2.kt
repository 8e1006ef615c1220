/*
 * Lists the other devices connected for remote control and lets the user disconnect each one.
 * initData asks NettyUserControlManager for the users whose IP differs from this device's, fills
 * the adapter, and switches between the list and an empty-state page. refresh repeats that query.
 * Each row shows a device name on an alternating background, and its close button removes the row,
 * sends message code 5 to that account and closes the account's channel.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.listeners.OnItemClickListener
import com.elbetra.assistants.model.sq.enity.BgEntity
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.view.LiveDialogResBaseChildView
import com.elbetra.assistants.utils.ColorUtils
import com.faceunity.R
import com.zenbetix.netty.chat.NettyLibUtils
import com.zenbetix.netty.chat.control.NettyChannelControlManager
import com.zenbetix.netty.chat.control.NettyClientControlHelper
import com.zenbetix.netty.chat.control.NettyUserControlManager
import com.zenbetix.netty.chat.model.NettyUserInfo
import com.dramerix.elbetra.assistant.databinding.AdapterMultiListItemBinding

class LiveRemoteControlDialogChildView2 @JvmOverloads constructor(
    context: Context,
    var mListener: OnItemClickListener<BgEntity>? = null
) : LiveDialogResBaseChildView<NettyUserInfo, AdapterMultiListItemBinding>(context) {


    /**
     * parentId is not used here; refresh passes an empty string.
     */
    override fun initData(parentId: String) {
        val data = NettyUserControlManager.getOtherUsers(NettyLibUtils.getIp())
        mAdapter.updateData(data)
        // INVISIBLE rather than GONE keeps both views laid out, so switching between them does not
        // shift the dialog's layout; exactly one of the two is visible.
        bind.llEmpty.llEmptyPage.visibility = if (data.isEmpty()) View.VISIBLE else View.INVISIBLE
        bind.recyclerView.visibility = if (data.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        bind.llEmpty.tvEmptyPage.text = "暂无设备连接"
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        bind.recyclerView.background = AppCompatResources.getDrawable(context, R.drawable.shape_color_white_radius_8dp)
        // Vertical padding is half of dp10 on each side, for example 15 px top and bottom when
        // dp10 is 30 px.
        bind.recyclerView.setPadding(0, LiveModel.dp10 / 2, 0, LiveModel.dp10 / 2)
        // The cast assumes the RecyclerView sits in a FrameLayout and throws ClassCastException
        // otherwise.
        val layoutParams: ViewGroup.LayoutParams = bind.recyclerView.layoutParams
        (layoutParams as FrameLayout.LayoutParams).setMargins(LiveModel.dp10, 0, LiveModel.dp10, 0)
    }

    override fun refresh() {
        initData("")
    }

    @SuppressLint("SetTextI18n")
    override fun onBindChildHolder(
        holder: ViewBindingHolder<AdapterMultiListItemBinding>,
        position: Int,
        item: NettyUserInfo
    ) {
        super.onBindChildHolder(holder, position, item)
        holder.bind.tvItemName.text = item.deviceName
        // Even positions are white and odd ones light grey, so rows 0 and 2 are white while rows 1
        // and 3 are grey.
        holder.itemView.setBackgroundColor(if (position % 2 == 0) Color.WHITE else ColorUtils.colorF4f4f4)
        holder.bind.tvItemClose.setOnClickListener {
            // The row leaves the local list first; then the peer is sent code 5 and its channel is
            // closed by account.
            mAdapter.remove(position)
            NettyClientControlHelper.sendMsg(5,item.account)
            NettyChannelControlManager.onClose(item.account)
        }
    }

    override fun onCreateHolder(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): AdapterMultiListItemBinding {
        return AdapterMultiListItemBinding.inflate(inflater, parent, false)
    }
}
