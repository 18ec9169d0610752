/*
 * Does the same two-way mapping of the monitor group filter as the all-topics recover, except that
 * groupId travels under queryType instead of subscribeType. The choose-params hook and the direct
 * copy table are left empty, so only outer filters and recovery move data.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.topic.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class MonitorTopicOverViewSyncRecover : BaseSyncRecover() {
    override fun onConvertLocalChooseParamsToTargetParams(
        data: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
    }

    override fun onConvertOuterLocalFilterParamsToTargetParams(
        list: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
        list.forEach {
            when (it.id) {
                "zhikuan_item_monitor_group" -> {
                    // groupId is paired with queryType here, and recovery reads queryType back
                    // into groupId, so both key names must change together.
                    SyncParamsHelper.convertLocalParamsToTargetParams(it, "groupId", "queryType", resultParams)
                    SyncParamsHelper.convertLocalParamsToTargetParams(it, "groupName", "zy_group_name", resultParams)
                }
            }
        }
    }

    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {}

    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
        val queryType = params.getStringValue("queryType")
        val groupName = params.getStringValue("zy_group_name")
        // The list is rebuilt from params alone and replaces any earlier entry under this id.
        resultMap["zhikuan_item_monitor_group"] = mutableListOf(
            SyncFilterItemValue("groupId", queryType),
            SyncFilterItemValue("groupName", groupName),
        )
    }
}
