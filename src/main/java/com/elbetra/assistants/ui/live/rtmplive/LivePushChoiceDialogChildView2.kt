/*
 * View holding a row list and a ViewPager, both built from the same LivePushData.getData2() list,
 * so row index and page index line up. Tapping a row stores its id in mId, redraws every row so
 * the flag follows mId, and switches the pager to that row's position. Pages are chosen by entry
 * id: one push view for "1000", another for "1001", and CommLiveTelecastView for every other id.
 * The context must be a BaseActivity because init casts it, and the optional listener is handed to
 * every page.
 */
package com.elbetra.assistants.ui.live.rtmplive

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.base.BaseViewPagerAdapter
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.ui.live.rtmplive.dy.DyLivePushView
import com.elbetra.assistants.ui.live.rtmplive.ks.KuaiShouLiveTelecastView
import com.dramerix.elbetra.assistant.databinding.AdapterDialogPushTabBinding
import com.dramerix.elbetra.assistant.databinding.DialogPushChildView2Binding

@SuppressLint("ViewConstructor")
class LivePushChoiceDialogChildView2(context: Context,var listener: IOpenLiveListener?=null) : FrameLayout(context,
    null,0){
    private lateinit var bind: DialogPushChildView2Binding
    lateinit var mAct: BaseActivity
    /**
     * Id of the row whose flag is shown; starting at "1000" flags that entry before any tap.
     */
    var mId = "1000"

    init {
        bind = DialogPushChildView2Binding.inflate(LayoutInflater.from(context),this,true)
        mAct = context as BaseActivity
        mId = "1000"
        val data = LivePushData.getData2()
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
                // The flag is visible on every row whose id equals mId, so duplicate ids would
                // flag several rows.
                holder.bind.tvItemFlag.visibility = if (mId == item.id) View.VISIBLE else View.INVISIBLE
                holder.itemView.setOnClickListener {
                    mId = item.id
                    notifyAllItem()
                    // Uses the row position as the page index, which holds only because the pager
                    // adapter is built from the same data list.
                    loadPage(position)
                }
            }
        }
        bind.viewPager.adapter = object : BaseViewPagerAdapter(data.size) {
            override fun createView(container: ViewGroup, position: Int): Any {
                // The page type depends on the entry's id, not its position, so reordering data
                // moves pages without changing which view each id gets.
                val itemData = data[position].id
                // "1000" and "1001" have their own push views, other ids share the common one
                val view = if (itemData == "1000") {
                    DyLivePushView(context,this@LivePushChoiceDialogChildView2.listener)
                } else if(itemData == "1001") {
                    KuaiShouLiveTelecastView(context,this@LivePushChoiceDialogChildView2.listener)
                } else {
                    CommLiveTelecastView(mAct, itemData,this@LivePushChoiceDialogChildView2.listener)
                }
                container.addView(view)
                return view
            }

        }
        // Shows page 0 whatever mId holds, so the flagged row matches the visible page only when
        // the first entry's id is "1000".
        loadPage()
    }

    fun loadPage(pos:Int=0){
        bind.viewPager.currentItem = pos
    }



}
