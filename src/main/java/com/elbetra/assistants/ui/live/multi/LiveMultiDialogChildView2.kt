/*
 * Lists the other connected camera devices from NettyUserMultiManager, leaving out this device's
 * own IP, and shows an empty page when there are none. Tapping a row makes it the only selected
 * item and sends that device a start message. Closing a row removes it, notifies the device,
 * closes its channel, and then switches to a neighbouring item. refresh reloads the list from the
 * manager.
 */
package com.elbetra.assistants.ui.live.multi

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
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
import com.zenbetix.common.util.Utils
import com.zenbetix.netty.chat.NettyLibUtils
import com.zenbetix.netty.chat.model.NMessage
import com.zenbetix.netty.chat.model.NettyUserInfo
import com.zenbetix.netty.chat.multi.NettyChannelMultiManager
import com.zenbetix.netty.chat.multi.NettyClientMultiHelper
import com.zenbetix.netty.chat.multi.NettyUserMultiManager
import com.dramerix.elbetra.assistant.databinding.AdapterMultiListItemBinding

/**
 * @description 机位列表
 */
class LiveMultiDialogChildView2 @JvmOverloads constructor(
    context : Context,
    var mListener  : OnItemClickListener<BgEntity>?=null
) :
    LiveDialogResBaseChildView<NettyUserInfo, AdapterMultiListItemBinding>(context = context) {
    /**
     * parentId is ignored, and refresh passes an empty string.
     */
    override fun initData(parentId: String) {
        val tempList:MutableList<NettyUserInfo> = NettyUserMultiManager.getOtherUsers(NettyLibUtils.getIp())
        mAdapter.updateData(tempList)
        // The empty page and the list are never both visible, and INVISIBLE keeps the hidden one's
        // layout space.
        bind.llEmpty.llEmptyPage.visibility =
            if (tempList.isNullOrEmpty()){ VISIBLE }else{ INVISIBLE }
        bind.recyclerView.visibility = if (!tempList.isNullOrEmpty()){ VISIBLE }else{ INVISIBLE }
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        bind.llEmpty.tvEmptyPage.text = "暂无设备连接"
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        bind.recyclerView.background = AppCompatResources.getDrawable(context,R.drawable.shape_color_white_radius_8dp)
        // Padding is half of LiveModel.dp10 at the top and bottom, and the side margins are dp10.
        // The cast assumes the list sits in a FrameLayout.
        bind.recyclerView.setPadding(0,LiveModel.dp10/2,0,LiveModel.dp10/2)
        val layoutParams = bind.recyclerView.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(LiveModel.dp10,0,LiveModel.dp10,0)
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
        // Even positions are white and odd positions use ColorUtils.colorF4f4f4.
        holder.itemView.setBackgroundColor(if (position%2==0) Color.WHITE else ColorUtils.colorF4f4f4)
        holder.bind.llName.isSelected = item.isSelect
        holder.bind.tvItemClose.setOnClickListener{
            // The row is removed before onCheckNextItem runs, so that method sees the shortened
            // list, where position now points at the item after the removed one.
            mAdapter.remove(position)
            // 告诉手机关闭推流
            NettyClientMultiHelper.sendMsg(5,item.account)
            // 关闭机位连接
            NettyChannelMultiManager.onClose(item.account)
            // 检查下一个播放
            onCheckNextItem(position)
        }
        holder.itemView.setOnClickListener{
            // Tapping the row that is already selected does nothing, so no repeat start message is
            // sent.
            if (item.isSelect){
                return@setOnClickListener
            }
            if (Utils.isFastClick()){
                // Each item equal to the tapped one becomes selected, and every other item is
                // cleared.
                mAdapter.data.forEach {
                    it.isSelect = it == item
                }
                mAdapter.notifyAllItem()
                onSwitchItem(item)
            }
        }
    }

    /**
     * Picks which device plays after a removal. Removing index 2 of 3 leaves size 2, so the index
     * clamps to 1. Removing index 0 of 3 selects the former index 1, which is now at 0. An empty
     * list switches nothing.
     */
    private fun onCheckNextItem(position: Int){
        val tempList = mAdapter.data
        if (tempList.isNullOrEmpty()) return
        if (tempList.size == 1){
            onSwitchItem(tempList[0])
        }else{
            var tPosition = position
            // When the last item was removed, tPosition equals size, so this clamp moves it
            // to the new last item.
            if (tPosition >= tempList.size) tPosition = tempList.size - 1
            val tempItem = mAdapter.getItem(tPosition) ?: return
            onSwitchItem(tempItem)
        }
    }

    private fun onSwitchItem(item: NettyUserInfo){
        val message = NMessage().apply {
            from = NettyClientMultiHelper.getMyInfo().account
            to = item.account
            type = 3
            content = "netty_lmzs_client_start_push"
        }
        // 播放新的机位
        NettyClientMultiHelper.sendMsg(message)
    }

    override fun onCreateHolder(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): AdapterMultiListItemBinding {
        // attachToParent is false because the RecyclerView attaches the row itself.
        return AdapterMultiListItemBinding.inflate(inflater,parent,false)
    }
}
