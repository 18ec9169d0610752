/*
 * Extends the monitor-group conversion with time and industry filters. The four time keys go
 * through a direct-copy table entry under TikTok_ITEM_DATA_TIME. Industry is written out from the
 * matching item and read back from the newRootCategoryIdList list.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.recover

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.BaseMonitorTiktokSyncRecover
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class MonitorTiktokHostOverViewSyncRecover : BaseMonitorTiktokSyncRecover() {

    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        // Calling super first preserves whatever the base registered.
        super.buildChooseDirectionCopyTable(table)
        //时间
        table.add(DirectCopyItem(
            "TikTok_ITEM_DATA_TIME",
            "startDate", "endDate",
            "zy_statistics_time_v2", "zy_statistics_time"))
    }

    override fun onConvertLocalChooseParamsToTargetParams(
        data: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
        // The base choose hook adds nothing, but calling it keeps overrides layered.
        super.onConvertLocalChooseParamsToTargetParams(data, resultParams)
        //行业
        data.forEach { item ->
            if (item.id == "TikTok_item_tiktok_industry") {
                // Each industry item found is passed with identical source and target keys, and
                // the value is left as is.
                SyncParamsHelper.convertLocalParamsToTargetParams(item, "newRootCategoryIdList", "newRootCategoryIdList", resultParams) {
                    it
                }
            }
        }

    }

    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
        // The monitor-group entry comes from super, and industry is added afterwards.
        super.onConvertTargetParamsToLocalParams(params, resultMap)
        //行业
        (params["newRootCategoryIdList"] as? List<String>)?.let {
            // A null or non-list value leaves industry out. The cast does not verify that elements
            // are Strings.
            SyncParamsHelper.convertParamsToLocalParams(it, "TikTok_item_tiktok_industry", "newRootCategoryIdList", resultMap)
        }
    }
}
