/*
 * Maps the monitor-group filter between a page's local filter items and a flat target parameter
 * map, in both directions. Going out, onConvertOuterLocalFilterParamsToTargetParams hands the
 * group item's three values to SyncParamsHelper. Coming back, onConvertTargetParamsToLocalParams
 * rebuilds one entry under the same id. The choose-side hooks do nothing here, so subclasses add
 * their time or industry handling after calling super.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

/**
 * Open so page-specific recover classes can extend it.
 */
open class BaseMonitorTiktokSyncRecover : BaseSyncRecover() {

    override fun onConvertOuterLocalFilterParamsToTargetParams(
        list: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
        // Items with any other id are skipped. If the list holds the group id more than once, each
        // copy is converted into the same resultParams.
        list.forEach { item ->
            when (item.id) {
                "Tiktok_item_monitor_group" -> {
                    SyncParamsHelper.convertLocalParamsToTargetParams(item, "groupId", "groupId", resultParams)
                    // Local key groupName maps to target key zy_group_name, and the reverse
                    // mapping happens in onConvertTargetParamsToLocalParams.
                    SyncParamsHelper.convertLocalParamsToTargetParams(item, "groupName", "zy_group_name", resultParams)
                    SyncParamsHelper.convertLocalParamsToTargetParams(item, "zy_is_team_group", "zy_is_team_group", resultParams)
                }
            }
        }
    }

    /**
     * Left empty, so a subclass's call to super adds nothing.
     */
    override fun onConvertLocalChooseParamsToTargetParams(
        data: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {

    }

    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
        //监控组的信息
        val monitorGroupId = params.getStringValue("groupId")
        val monitorGroupName = params.getStringValue("zy_group_name")
        val monitorTeam = params.getStringValue("zy_is_team_group")
        // The assignment is unconditional and replaces any earlier entry for this id. All three
        // values are written with whatever getStringValue returned.
        resultMap["Tiktok_item_monitor_group"] = mutableListOf(
            SyncFilterItemValue("groupId", monitorGroupId),
            SyncFilterItemValue("groupName", monitorGroupName),
            SyncFilterItemValue("zy_is_team_group", monitorTeam)
        )
    }

    /**
     * Left empty, so subclasses register their own DirectCopyItems after calling super.
     */
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
    }

}
