/*
 * FrameLayout base that meets IBottomDialogCommView with no-op refresh, initData and onDestroy and
 * returns itself as the view, so subclasses override only the callbacks they need.
 */
package com.elbetra.assistants.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class BaseBottomDialogChildView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), IBottomDialogCommView {

    open override val view: View
        get() {
            return this
        }

    override fun refresh() {

    }

    override fun initData(parentId: String) {
    }

    override fun onDestroy() {
    }
}
