/*
 * Declares which parameter keys each filter id of the monitor_tiktok_host module carries. The
 * industry filter maps to a single key, while the monitor-group and data-time filters map to key
 * lists.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host

import com.talravel.aidata.utils.sync.model.BaseSyncModule

object MonitorTikTokHostModule : BaseSyncModule("monitor_tiktok_host") {

    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {
        // The industry filter carries only newRootCategoryIdList.
        oneFilterOptions["TikTok_item_tiktok_industry"] = "newRootCategoryIdList"
    }

    override fun buildMultiParamsSyncFilterItemTable(
        multiFilterOptions: MutableMap<String, List<String>>
    ) {
        // These are the same three local keys that BaseMonitorTiktokSyncRecover converts.
        multiFilterOptions["Tiktok_item_monitor_group"] = listOf(
            "groupId",
            "groupName",
            "zy_is_team_group",
        )
        multiFilterOptions["TikTok_ITEM_DATA_TIME"] = listOf(
            "startDate",
            "endDate",
            "zy_statistics_time_v2",
            "zy_statistics_time"
        )
    }

    /**
     * No alternative ids are registered.
     */
    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) {
    }


}
