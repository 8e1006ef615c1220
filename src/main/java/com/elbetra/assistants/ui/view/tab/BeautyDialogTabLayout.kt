/*
 * Provides the tab strip's item adapter, drawing each String title as a fixed-width tab whose
 * selected state and bold text follow lastPos. A set of flagged positions shows the drawable mRes
 * on those tabs. setFlag replaces that set and drawable, then rebinds every item through mAdapter.
 * Tapping a tab moves viewPager when one is set, otherwise selects the tab directly, and then
 * reports the position to listener.
 */
package com.elbetra.assistants.ui.view.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemBeautyDialogTabBinding

class BeautyDialogTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomDialogTabLayout(context, attrs, defStyleAttr) {
    private var mRes = R.drawable.shape_point_color_facb1f_circle
    /**
     * Positions showing the flag image; each setFlag call clears it first, so flags never
     * accumulate.
     */
    private var vipPos : ArrayList<Int> = arrayListOf()
    override fun createAdapter(): ViewBindingAdapter<String, *> {
        return object : ViewBindingAdapter<String, AdapterItemBeautyDialogTabBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemBeautyDialogTabBinding {
                return AdapterItemBeautyDialogTabBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemBeautyDialogTabBinding>,
                position: Int,
                item: String
            ) {
                holder.itemView.layoutParams.apply {
                    this.width = tabWidth
                    // -1 is MATCH_PARENT, so every tab fills the strip's height.
                    this.height = -1
                    holder.itemView.layoutParams = this
                }
                holder.bind.tvItemName.text = item
                holder.itemView.isSelected = lastPos == position
                holder.bind.ivItemImage.setImageResource(mRes)

                if (vipPos.isNotEmpty() && vipPos.contains(position)){
                    holder.bind.ivItemImage.visibility = View.VISIBLE
                }else {
                    // INVISIBLE keeps the image's space, so flagged and unflagged titles line up.
                    holder.bind.ivItemImage.visibility = View.INVISIBLE
                }

                holder.bind.tvItemName.paint.isFakeBoldText = lastPos == position
                holder.itemView.setOnClickListener {
                    viewPager?.setCurrentItem(position)
                    // onSelectedTab is only called directly when no pager is attached; listener
                    // hears the tap either way.
                    if (viewPager == null) {
                        onSelectedTab(position)
                    }
                    listener?.onItemClick(position)
                }
            }
        }
    }

    fun setFlag(list: ArrayList<Int> =  arrayListOf(),res : Int = R.drawable.shape_point_color_facb1f_circle){
        this.vipPos.clear()
        this.vipPos.addAll(list)
        mRes = res
        mAdapter?.notifyAllItem()
    }

    /**
     * With defaults this flags tab 0, while the list overload's defaults clear every flag.
     */
    fun setFlag(vipPos: Int =  0,res : Int = R.drawable.shape_point_color_facb1f_circle){
        this.vipPos.clear()
        this.vipPos.add(vipPos)
        mRes = res
        mAdapter?.notifyAllItem()
    }

}
