/*
 * Declares the sync module keyed monitor_tiktok_shop and fills its tables that map filter-item ids
 * to request parameter names.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.shop

import com.talravel.aidata.utils.sync.model.BaseSyncModule

object MonitorTikTokShopModule : BaseSyncModule("monitor_tiktok_shop") {

    /**
     * Each id here maps to exactly one parameter key; for example, TikTok_FROM_AREA maps to
     * shipAddress.
     */
    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {
        oneFilterOptions.apply {
            put("TikTok_item_tiktok_industry_category", "newCategoryIdList")
            put("TikTok_FROM_AREA", "shipAddress")
            put("TikTok_IS_IN_DY_TOP_LIST", "isHotStyleRank")
        }
    }

    /**
     * The monitor-group filter maps to three keys at once: groupId, groupName and
     * zy_is_team_group.
     */
    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {
        multiFilterOptions.apply {
            put(
                "Tiktok_item_monitor_group", listOf(
                    "groupId",
                    "groupName",
                    "zy_is_team_group"
                )
            )
        }
    }

    /**
     * Left empty, so this module registers no alternative ids.
     */
    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) {

    }
}
