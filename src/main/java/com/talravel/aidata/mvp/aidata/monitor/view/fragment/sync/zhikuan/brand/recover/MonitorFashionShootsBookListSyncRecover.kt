/*
 * Maps two chosen filters for the fashion-shoots book list. Gender goes through the direct copy
 * table. Season needs hand-written conversion in both directions because the target side holds it
 * as a list under seasonList. Going out, a local season value A becomes seasonList = [A]. Coming
 * back, the first element of that list is turned back into the local season value.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.recover

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.BaseMonitorBrandSyncRecover
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class MonitorFashionShootsBookListSyncRecover : BaseMonitorBrandSyncRecover() {

    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        // Registers ZhiKuan_item_gender as a plain copy to the target key gender, so it needs no
        // conversion code.
        table.add(DirectCopyItem("ZhiKuan_item_gender", "gender"))
    }

    override fun onConvertLocalChooseParamsToTargetParams(data: List<SyncFilterItem>, resultParams: MutableMap<String, Any?>) {
        // The super call keeps any base choose mappings before the season conversion is added.
        super.onConvertLocalChooseParamsToTargetParams(data, resultParams)
        data.forEach { item ->
            when (item.id) {
                "ZhiKuan_item_season" -> {
                    // the target side expects the season wrapped in a list
                    SyncParamsHelper.convertLocalParamsToTargetParams(item, "season", "seasonList", resultParams) {
                        listOf(it)
                    }
                }
            }
        }
    }

    override fun onConvertTargetParamsToLocalParams(params: Map<String, Any?>, resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>) {
        super.onConvertTargetParamsToLocalParams(params, resultMap)
        // Only the first list element is used. If seasonList is missing, is not a list or is
        // empty, an empty string is passed instead. For example, [A, B] yields A.
        SyncParamsHelper.convertParamsToLocalParams( (params["seasonList"] as? List<*>)?.firstOrNull()?.toString() ?: "",
            "ZhiKuan_item_season", "season", resultMap)
    }

}
