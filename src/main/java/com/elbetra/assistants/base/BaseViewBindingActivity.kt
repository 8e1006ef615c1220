package com.elbetra.assistants.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.elbetra.assistants.ui.view.CommTitleView
import com.dramerix.elbetra.assistant.R

abstract class BaseViewBindingActivity<B : ViewBinding> : BaseActivity() {
    // Screens read the binding as bind or getBind(); the property's own getter takes another JVM
    // name so that the two don't clash.
    @get:JvmName("bindValue")
    lateinit var bind: B

    fun getBind(): B = bind
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = layoutInflater
        // Subclasses build the binding before setContentView, so bind must not be read inside
        // createViewBinding.
        bind = createViewBinding(layoutInflater)
        setContentView(bind.root)


        // These hooks run after setContentView so they can reach the inflated views. initData
        // always runs before initListener.
        initCommTitle()
        initData()
        initListener()


    }

    @SuppressLint("ResourceType")
    private fun initCommTitle() {
        try {
            val commTitleView = bind.root.findViewById<CommTitleView>(R.id.comm_title_view)
            // Layouts without comm_title_view yield null and are skipped. Failures are only
            // printed.
            commTitleView?.run {
                initTitleClick(this)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun initData() {

    }

    open fun initListener() {}

    /**
     * 创建 binding
     * @param layoutInflater
     * @return
     */
    abstract fun createViewBinding(layoutInflater: LayoutInflater): B
}
