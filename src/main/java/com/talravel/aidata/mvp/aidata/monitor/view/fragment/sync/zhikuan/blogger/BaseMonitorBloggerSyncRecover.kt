/*
 * Extends the base monitor sync recover with the monitor group filter, turning that filter into
 * four target parameters and back again. Each override first runs the parent version, so the eight
 * design direct copies still apply, and then handles the group item. The two group methods must
 * use the same key pairs, or a round trip will not give back what was sent.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.blogger

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.BaseMonitorZhiKuanSyncRecover
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

/**
 * 志宽监控模块博主同步器的基类，额外处理监控分组
 */
abstract class BaseMonitorBloggerSyncRecover : BaseMonitorZhiKuanSyncRecover() {




    /**
     * Only delegates, so the direct copy table is exactly the parent's eight design items.
     */
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        super.buildChooseDirectionCopyTable(table)
    }

    override fun onConvertOuterLocalFilterParamsToTargetParams(
        list: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
        super.onConvertOuterLocalFilterParamsToTargetParams(list, resultParams)
        // Only an item whose id is zhikuan_item_monitor_group is converted; this loop skips any
        // other id in the list.
        for (item in list) {
            when (item.id) {
                "zhikuan_item_monitor_group" -> {
                    // Local key groupId pairs with target key bloggerGroupId, groupType with
                    // subscribeType, and groupName with zy_group_name, while zy_is_team_group
                    // keeps its name. onConvertTargetParamsToLocalParams reads the same four
                    // target keys back.
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "groupId",
                        "bloggerGroupId",
                        resultParams
                    )
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "groupType",
                        "subscribeType",
                        resultParams
                    )
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "groupName",
                        "zy_group_name",
                        resultParams
                    )
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "zy_is_team_group",
                        "zy_is_team_group",
                        resultParams
                    )
                }
            }
        }
    }

    override fun onConvertLocalChooseParamsToTargetParams(
        data: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
        // Only delegates; the group item is converted in
        // onConvertOuterLocalFilterParamsToTargetParams, not here.
        super.onConvertLocalChooseParamsToTargetParams(data, resultParams)
    }

    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
        super.onConvertTargetParamsToLocalParams(params, resultMap)
        val groupId: String? = params.getStringValue("bloggerGroupId")
        val groupName: String? = params.getStringValue("zy_group_name")
        val groupType: String? = params.getStringValue("subscribeType")
        val isTeamGroup: String? = params.getStringValue("zy_is_team_group")
        // The entry is written on every call and replaces any earlier list under this id, even
        // when params hold none of the group keys. For example, params with bloggerGroupId 12 and
        // subscribeType 1 give groupId 12 and groupType 1. In that case groupName and
        // zy_is_team_group hold whatever getStringValue returns for a missing key.
        resultMap["zhikuan_item_monitor_group"] = mutableListOf(
            SyncFilterItemValue(key = "groupId", groupId),
            SyncFilterItemValue(key = "groupName", groupName),
            SyncFilterItemValue(key = "groupType", groupType),
            SyncFilterItemValue(key = "zy_is_team_group", isTeamGroup)
        )
    }


}
