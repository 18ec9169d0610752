/*
 * Adds one outer filter, the is-book item zhikuan_item_is_book, on top of the shared brand
 * mappings. Each override calls super first, so the base mappings are kept.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.BaseMonitorBrandSyncRecover
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue

class MonitorBrandRootSyncRecover : BaseMonitorBrandSyncRecover() {

    override fun onConvertOuterLocalFilterParamsToTargetParams(list: List<SyncFilterItem>, resultParams: MutableMap<String, Any?>) {
        super.onConvertOuterLocalFilterParamsToTargetParams(list, resultParams)
        // Only the id zhikuan_item_is_book is matched here, and other items fall through
        // untouched.
        list.forEach { item ->
            when (item.id) {
                "zhikuan_item_is_book" -> {
                    // Copies the item's ApiConstants.IS_BOOK value into the target params under
                    // is_book.
                    SyncParamsHelper.convertLocalParamsToTargetParams(item, ApiConstants.IS_BOOK, "is_book", resultParams)
                }
            }
        }
    }

    override fun onConvertTargetParamsToLocalParams(params: Map<String, Any?>, resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>) {
        super.onConvertTargetParamsToLocalParams(params, resultMap)
        // Rebuilds the is-book item from the string read under ApiConstants.IS_BOOK.
        SyncParamsHelper.convertParamsToLocalParams(params.getStringValue(ApiConstants.IS_BOOK), "zhikuan_item_is_book", ApiConstants.IS_BOOK, resultMap)
    }
}
