/*
 * Shared base for brand monitor recovery that adds the monitor group filter on top of the ZhiKuan
 * base. The item's groupId and groupName are mapped to the subscribeType and zy_group_name params,
 * and mapped back again when restoring. The choose-params hook only defers to super. The
 * direct-copy table is left empty because buildChooseDirectionCopyTable does not call super.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.BaseMonitorZhiKuanSyncRecover
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

abstract class BaseMonitorBrandSyncRecover : BaseMonitorZhiKuanSyncRecover() {

    override fun onConvertOuterLocalFilterParamsToTargetParams(list: List<SyncFilterItem>, resultParams: MutableMap<String, Any?>) {
        super.onConvertOuterLocalFilterParamsToTargetParams(list, resultParams)

        list.forEach {
            when (it.id) {
                /*选择监测组*/
                "zhikuan_item_monitor_group" -> {
                    // Both values come from the same item, so one local filter fills two target
                    // params.
                    SyncParamsHelper.convertLocalParamsToTargetParams(it, "groupId", "subscribeType", resultParams)
                    SyncParamsHelper.convertLocalParamsToTargetParams(it, "groupName", "zy_group_name", resultParams)
                }
            }
        }

    }

    override fun onConvertLocalChooseParamsToTargetParams(data: List<SyncFilterItem>, resultParams: MutableMap<String, Any?>) {
        super.onConvertLocalChooseParamsToTargetParams(data, resultParams)

    }

    override fun onConvertTargetParamsToLocalParams(params: Map<String, Any?>, resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>) {
        super.onConvertTargetParamsToLocalParams(params, resultMap)

        // Both reads happen whether or not params holds these keys; whatever getStringValue
        // returns for a missing key becomes the stored value.
        val groupId = getStringValue(params, "subscribeType")
        val groupName = getStringValue(params, "zy_group_name")
        // Assignment replaces any earlier entry that super may have put under this id.
        resultMap["zhikuan_item_monitor_group"] = mutableListOf(
            SyncFilterItemValue("groupId", groupId),
            SyncFilterItemValue("groupName", groupName),
        )
    }

    /**
     * Without a super call or any entries, brand subclasses start with an empty direct-copy table.
     */
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
    }

}
