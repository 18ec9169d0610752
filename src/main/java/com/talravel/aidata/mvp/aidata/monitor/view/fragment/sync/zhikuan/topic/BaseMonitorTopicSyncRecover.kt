/*
 * Recovers the topic pages' one outer filter, the monitor group. That filter is carried as two
 * values, groupId and groupName. Going out, groupId is written under groupId and groupName under
 * zy_group_name. Coming back, both strings are read and rebuilt into the group item. The
 * choose-side table and conversion are left empty, so no chosen filters are mapped for topics.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.topic

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

/**
 * 描述：直款话题
 */
open class BaseMonitorTopicSyncRecover : BaseSyncRecover() {

    override fun onConvertOuterLocalFilterParamsToTargetParams(list: List<SyncFilterItem>, resultParams: MutableMap<String, Any?>) {
        list.forEach { item ->
            when (item.id) {
                "zhikuan_item_monitor_group" -> {
                    // Each call copies one of the group's two values, so the group needs both
                    // calls to travel complete.
                    SyncParamsHelper.convertLocalParamsToTargetParams(item, "groupId", "groupId", resultParams)
                    SyncParamsHelper.convertLocalParamsToTargetParams(item, "groupName", "zy_group_name", resultParams)
                }
            }
        }
    }

    override fun onConvertTargetParamsToLocalParams(params: Map<String,Any?>, resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>) {
        val groupId = params.getStringValue("groupId")
        val groupName = params.getStringValue("zy_group_name")
        // The entry is always replaced with exactly two values. This happens even when params lack
        // the keys, in which case it holds whatever getStringValue returns for them.
        resultMap["zhikuan_item_monitor_group"] = mutableListOf(
            SyncFilterItemValue("groupId",groupId),
            SyncFilterItemValue("groupName",groupName))
    }

    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {

    }

    override fun onConvertLocalChooseParamsToTargetParams(data: List<SyncFilterItem>, resultParams: MutableMap<String, Any?>) {

    }
}
