/*
 * Runs a material search in a list built on BaseMaterialFragment. The user type, keyword, tags,
 * vip and sort kept in this fragment are written into every MaterialRequest before it goes to the
 * base class. changeParams replaces that state from a request and restarts at page 1. load scrolls
 * back to the top whenever page 1 arrives.
 */
package com.elbetra.assistants.ui.material.search

import android.widget.TextView
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.material.scene.BaseMaterialFragment
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.fileutil.StringUtils

open class SearchMaterialFragment (var userType1:String="", parentTag:String)
    : BaseMaterialFragment(userType1, parentTag) {
    var vip: String = ""
    var searchText: String = ""
    var sort: String = ""

    /**
     * The no-argument constructor uses user type "1" and an empty parent tag.
     */
    constructor() : this("1", "")

    override fun setItemName(textView: TextView, item: MaterialBean) {
        // Highlights SearchActivity.search within the name in the theme colour. A null name leaves
        // the view unchanged.
        item.name?.let { textView.text = StringUtils.addLightText(it, SearchActivity.search, ColorUtils.themeColor) }
    }

    override fun initData() {
        // requestData then overwrites the user type, keyword, tags, vip, sort and page on this
        // request from the fragment's fields.
        requestData(MaterialRequest(parentTag, childTag, page, 20, userType1, SearchActivity.search, vip, "0", sort))
    }

    override fun requestData(request: MaterialRequest) {
        LogUtils.i("requestData request $userType1 $request")
        request.userType = userType1
        request.keyword = searchText
        request.tag = childTag
        request.sortTag =parentTag
        request.vip2 = vip
        request.sort = sort
        request.page = page
        super.requestData(request)
    }

    open fun changeParams(request: MaterialRequest) {
        page = 1
        LogUtils.i("changeParams request $userType1 , $request")
        // These copy the same fields that requestData writes back, so the request sent keeps the
        // caller's values except page, which is now 1.
        this.userType1 = request.userType
        this.searchText = request.keyword
        this.parentTag = request.sortTag
        this.childTag = request.tag
        this.vip = request.vip2
        this.sort = request.sort
        requestData(request)
    }

    override fun load(items: List<MaterialBean>) {
        super.load(items)
        if(page==1){
            // Scroll failures are printed and swallowed, so loading still completes.
            try {
                bind.recyclerView.scrollToPosition(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
