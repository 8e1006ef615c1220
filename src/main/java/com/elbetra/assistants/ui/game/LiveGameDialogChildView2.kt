/*
 * Lists the other devices connected to the game session and lets the user choose which one pushes
 * its stream. Rows come from NettyUserGameManager.getOtherUsers, which is given this device's IP,
 * and an empty-state page replaces the list when it is empty. Tapping a row marks it as the only
 * selected item and sends a type-3 start-push message to that account. The close button removes
 * the row, sends a type-5 message, closes the channel and then switches to a neighbouring device.
 * The adapter and binding come from LiveDialogResBaseChildView, and refresh simply reloads the
 * list.
 */
package com.elbetra.assistants.ui.game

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
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.view.LiveDialogResBaseChildView
import com.elbetra.assistants.utils.ColorUtils
import com.faceunity.R
import com.zenbetix.common.util.Utils
import com.zenbetix.netty.chat.NettyLibUtils
import com.zenbetix.netty.chat.game.NettyChannelGameManager
import com.zenbetix.netty.chat.game.NettyClientGameHelper
import com.zenbetix.netty.chat.game.NettyUserGameManager
import com.zenbetix.netty.chat.model.NMessage
import com.zenbetix.netty.chat.model.NettyUserInfo
import com.dramerix.elbetra.assistant.databinding.AdapterMultiListItemBinding

class LiveGameDialogChildView2 @JvmOverloads constructor(context: Context, var mListener: LiveGameDialog.IGameConnectDialogListener? = null) : LiveDialogResBaseChildView<NettyUserInfo, AdapterMultiListItemBinding>(context) {

    override fun initData(parentId: String) {
        val list = NettyUserGameManager.getOtherUsers(NettyLibUtils.getIp())
        mAdapter.updateData(list)
        // INVISIBLE rather than GONE keeps both views in the layout, so switching between the
        // empty state and the list does not shift the layout.
        bind.llEmpty.llEmptyPage.visibility = if (list.isEmpty()) View.VISIBLE else View.INVISIBLE
        bind.recyclerView.visibility = if (list.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        bind.llEmpty.tvEmptyPage.text = "暂无设备连接"

        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        bind.recyclerView.background = AppCompatResources.getDrawable(context, R.drawable.shape_color_white_radius_8dp)
        bind.recyclerView.setPadding(0, LiveModel.dp10 / 2, 0, LiveModel.dp10 / 2)

        // The cast assumes the RecyclerView sits in a FrameLayout; any other parent throws
        // ClassCastException. The margins are changed in place on the existing params object.
        val layoutParams = bind.recyclerView.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(LiveModel.dp10, 0, LiveModel.dp10, 0)
    }

    override fun refresh() {
        initData("")
    }

    @SuppressLint("SetTextI18n")
    override fun onBindChildHolder(holder: ViewBindingHolder<AdapterMultiListItemBinding>, position: Int, item: NettyUserInfo) {
        super.onBindChildHolder(holder, position, item)

        holder.bind.tvItemName.text = item.deviceName
        // Rows alternate in colour: even positions are white and odd positions use
        // ColorUtils.colorF4f4f4.
        holder.itemView.setBackgroundColor(if (position % 2 == 0) Color.WHITE else ColorUtils.colorF4f4f4)
        holder.bind.llName.isSelected = item.isSelect

        holder.bind.tvItemClose.setOnClickListener {
            // The row is removed before onCheckNextItem runs, so that method picks from the list
            // that is left.
            mAdapter.remove(position)
            NettyClientGameHelper.sendMsg(5, item.account)
            NettyChannelGameManager.onClose(item.account)
            onCheckNextItem(position)
        }

        holder.itemView.setOnClickListener {
            // Tapping the row that is already selected does nothing, so the start-push message is
            // not sent again.
            if (item.isSelect) return@setOnClickListener
            // The selection changes and the message is sent only when Utils.isFastClick() returns
            // true.
            if (Utils.isFastClick()) {
                for (i in mAdapter.getData()) {
                    i.isSelect = i == item
                }
                mAdapter.notifyAllItem()

                onSwitchItem(item)
            }
        }
    }

    /**
     * Picks the device to switch to after a removal. With one device left, that device is chosen.
     * Otherwise the same index is used, clamped to the last entry. For example, removing index 2
     * from three items leaves two; since 2 >= 2, index 1 is chosen. Removing index 0 from three
     * items chooses the new index 0, which was index 1 before. An empty list sends nothing.
     */
    private fun onCheckNextItem(position: Int) {
        val data = mAdapter.getData()
        if (data.isEmpty()) {
            return
        }
        if (data.size == 1) {
            onSwitchItem(data[0])
        } else {
            val pos = if (position >= data.size) data.size - 1 else position
            val info = mAdapter.getItem(pos)
            info?.let { onSwitchItem(it) }
        }
    }

    private fun onSwitchItem(item: NettyUserInfo) {
        // Builds the message from this device's own account to the target's account, with type 3
        // and a fixed content string.
        val cMessage = NMessage()
        cMessage.from = NettyClientGameHelper.getMyInfo().account
        cMessage.to = item.account
        cMessage.type = 3
        cMessage.content = "netty_lmzs_client_start_push"
        NettyClientGameHelper.sendMsg(cMessage)
    }

    override fun onCreateHolder(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int,
    ): AdapterMultiListItemBinding {
        return AdapterMultiListItemBinding.inflate(inflater, parent, false)
    }
}
