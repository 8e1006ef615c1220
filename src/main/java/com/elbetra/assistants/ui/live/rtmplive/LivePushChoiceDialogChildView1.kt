/*
 * Shows the LivePushData.getData1 entries in a list, and the first entry starts as the chosen one.
 * The chosen entry, mItem, is the one state that everything here shares: each row shows its flag
 * by comparing ids with it, a tap on a row replaces it and reloads the help page, and the open
 * button hands it to the listener.
 */
package com.elbetra.assistants.ui.live.rtmplive

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.dramerix.elbetra.assistant.databinding.AdapterDialogPushTabBinding
import com.dramerix.elbetra.assistant.databinding.DialogPushChildView1Binding

/**
 * First page of the push dialog: pick an app that records the screen itself (LivePushData.getData1),
 * read its help page, then open it through the listener's startOpenOtherApp.
 */
@SuppressLint("ViewConstructor")
class LivePushChoiceDialogChildView1(context: Context, var listener: IOpenLiveListener? = null) : FrameLayout(context,
    null, 0) {
    private var bind: DialogPushChildView1Binding =
        DialogPushChildView1Binding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The cast throws ClassCastException unless the view is built with a BaseActivity context.
     */
    var mAct: BaseActivity = context as BaseActivity
    private val data = LivePushData.getData1()
    /**
     * getData1 always returns four entries, so this is Douyin until a row is tapped.
     */
    private var mItem: LivePushData = data[0]

    init {
        bind.recyclerView.adapter = object : ViewBindingAdapter<LivePushData, AdapterDialogPushTabBinding>(data) {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterDialogPushTabBinding {
                return AdapterDialogPushTabBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(holder: ViewBindingHolder<AdapterDialogPushTabBinding>, position: Int, item: LivePushData) {
                holder.bind.tvItemName.text = item.name
                holder.bind.ivItemImage.setImageResource(item.iconId)
                // The flag is set only here, when a row is bound, so after mItem changes the rows
                // must be bound again before the flag moves.
                holder.bind.tvItemFlag.visibility = if (mItem.id == item.id) View.VISIBLE else View.INVISIBLE
                holder.itemView.setOnClickListener {
                    mItem = item
                    notifyAllItem()
                    loadHelper()
                }
            }
        }
        bind.tvOpenLive.setOnClickListener {
            // With no listener the button does nothing.
            listener?.startOpenOtherApp(mItem)
        }
        // Loads the help page for the starting entry, so the page is not empty before the first
        // tap.
        loadHelper()
    }

    private fun loadHelper() {
        bind.webView.loadUrl(LivePushData.getLivePushHelperUrl(mItem.id))
    }
}
