/*
 * Search list that stays empty until changeParams is first called: initData requests data only
 * after that, and the flag is never cleared.
 */
package com.elbetra.assistants.ui.material.search

import com.elbetra.assistants.model.network.server.request.MaterialRequest

open class SearchResultChildFragment(userType:String="", parentTag:String) : SearchMaterialFragment(userType, parentTag) {
    private var isStartSearchData = false

    constructor() : this("1", "")

    override fun initData() {
        if (isStartSearchData) super.initData()
    }

    override fun changeParams(request: MaterialRequest) {
        isStartSearchData = true
        super.changeParams(request)
    }


}
