/*
 * Lists bought material when type is 0 and collected material for any other value, building on the
 * search-result list fragment. requestData picks the MaterialModel call by type and passes the
 * fragment itself as the callback. setResType switches the list and reloads it.
 */
package com.elbetra.assistants.ui.material.choice

import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.utils.LogUtils

/**
 * 已购（type == 0）或收藏的素材列表
 */
open class ChoiceMyBuyChildResFragment(parentId: String, var type: Int = 0) :
    ChoiceSearchResultChildFragment(parentId) {

    override fun requestData(request: MaterialRequest) {
        LogUtils.e("ChoiceMyBuyChildResFragment ${type}")
        // Only 0 means bought, so 1, 2 or any other value loads collected items.
        if (type == 0) {
            MaterialModel.getMyBuyMaterialList(parentTag, page, this)
        } else {
            MaterialModel.getMyCollectMaterialList(parentTag, page, this)
        }
    }

    fun setResType(type: Int) {
        this.type = type
        requestData()
    }

    override fun onCollectItem(item: MaterialBean, position: Int) {
        MaterialModel.collectResAndGetData(item.id, item.collect) {
            // Copies the collect state and count returned by the server onto the same item, so the
            // row shows what the server holds.
            item.collect = it.collect
            item.collectNum = it.collectNum
            // In the collected list, an item that is no longer collected is removed and the empty
            // view is rechecked. In the bought list it stays and only its row is redrawn.
            if (!item.isCollect() && type != 0) {
                mAdapter.remove(position)
                checkEmptyView()
            } else {
                mAdapter.notifyItemChanged(position)
            }
        }
    }
}
