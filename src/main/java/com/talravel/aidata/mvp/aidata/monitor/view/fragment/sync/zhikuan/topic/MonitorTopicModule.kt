/*
 * Registers the topic sync module under monitor_topic. Its only filter is the multi-value monitor
 * group, made of groupId and groupName, which matches the two values BaseMonitorTopicSyncRecover
 * writes.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.topic

import com.talravel.aidata.utils.sync.model.BaseSyncModule

/**
 * 描述：直款话题
 */

object MonitorTopicModule : BaseSyncModule("monitor_topic") {

    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {

    }

    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {
        // The order groupId then groupName matches the value list the recover rebuilds.
        multiFilterOptions["zhikuan_item_monitor_group"] = listOf("groupId", "groupName")
    }

    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) {

    }
}
