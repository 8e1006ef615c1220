/*
 * Calls initConfig and then updateRecord on every resume; both do nothing unless a subclass
 * overrides them.
 */
package com.elbetra.assistants.ui.material.upload.fragment

import com.elbetra.assistants.base.BaseFragment

open class MaterialUploadCommFragment : BaseFragment() {


    open fun updateRecord() {

    }

    open fun initConfig() {
    }

    override fun onResume() {
        super.onResume()
        initConfig()
        updateRecord()
    }
}
