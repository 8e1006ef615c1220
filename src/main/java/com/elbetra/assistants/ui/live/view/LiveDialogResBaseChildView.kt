/*
 * Generic base for dialog pages that list T items in a RecyclerView. Subclasses supply item
 * bindings through onCreateHolder and fill them in onBindChildHolder. The default adapter forwards
 * to both. Because setup runs in this init block, overrides called from it run before the
 * subclass's own property initializers and must not rely on them.
 */
package com.elbetra.assistants.ui.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.dramerix.elbetra.assistant.databinding.LiveDialogResBaseChildViewBinding

abstract class LiveDialogResBaseChildView<T, VH : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBottomDialogChildView(context, attrs, defStyleAttr) {
    val mAct: Activity
    val bind: LiveDialogResBaseChildViewBinding
    val mAdapter: BaseViewBindingAdapter<T, VH>
    var isShare = false
    var childTitleName = ""
    abstract fun onCreateHolder(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): VH

    init {
        // The context must be an Activity, or this cast throws ClassCastException.
        mAct = context as Activity
        bind =
            LiveDialogResBaseChildViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The adapter is built first, then initRecyclerView can configure the list, and only then
        // is the adapter attached.
        mAdapter = createAdapter()
        initRecyclerView()
        bind.recyclerView.setAdapter(mAdapter)
    }

    open fun initRecyclerView() {

    }

    open fun createAdapter(): BaseViewBindingAdapter<T, VH> {
        return object : ViewBindingAdapter<T, VH>() {
            override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VH {
                return onCreateHolder(inflater, parent, viewType)
            }

            override fun onBindHolder(holder: ViewBindingHolder<VH>, position: Int, item: T) {
                onBindChildHolder(holder, position, item)
            }
        }
    }

    open fun onBindChildHolder(holder: ViewBindingHolder<VH>, position: Int, item: T) {

    }
}
