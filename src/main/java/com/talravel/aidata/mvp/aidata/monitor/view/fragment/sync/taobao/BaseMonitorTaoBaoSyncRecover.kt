/*
 * Maps the Taobao monitor group filter between the local filter item "item_taobao_monitor_group"
 * and a flat target parameter map, in both directions. The outer-filter conversion copies three
 * local keys into target keys through SyncParamsHelper, and the reverse conversion reads the same
 * three target keys back into the item's value list. The key pairs in the two methods must stay
 * matched, or the group will not round-trip. The choose-side hooks stay empty here, so subclasses
 * can extend them.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

open class BaseMonitorTaoBaoSyncRecover : BaseTbSyncRecover() {

    override fun onConvertOuterLocalFilterParamsToTargetParams(
        list: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
        // Only the group item is handled; items with any other id are skipped.
        list.forEach {
            when (it.id) {
                "item_taobao_monitor_group" -> {
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        it,
                        targetKey = "groupId",
                        localKey = "groupId",
                        resultParams = resultParams
                    )
                    // groupName is renamed to zy_group_name on the way out, and
                    // onConvertTargetParamsToLocalParams reverses this rename.
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        it,
                        targetKey = "zy_group_name",
                        localKey = "groupName",
                        resultParams = resultParams
                    )
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        it,
                        targetKey = "zy_is_team_group",
                        localKey = "zy_is_team_group",
                        resultParams = resultParams
                    )
                }
            }
        }
    }

    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
        val groupId = params.getStringValue("groupId")
        val groupName = params.getStringValue("zy_group_name")
        val isTeamGroup = params.getStringValue("zy_is_team_group")
        // The entry is replaced whole even when params hold none of the keys, so after this call
        // the group item always has three values.
        resultMap["item_taobao_monitor_group"] = mutableListOf(
            SyncFilterItemValue("groupId", groupId),
            SyncFilterItemValue("groupName", groupName),
            SyncFilterItemValue("zy_is_team_group", isTeamGroup)
        )
    }

    /**
     * Adds no rows; MonitorTbGoodsAllSyncRecover calls super here and then adds its own.
     */
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
    }

    override fun onConvertLocalChooseParamsToTargetParams(
        data: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
    }
}
