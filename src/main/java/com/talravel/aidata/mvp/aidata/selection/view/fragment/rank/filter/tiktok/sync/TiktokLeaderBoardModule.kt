/*
 * Singleton sync module keyed "leader_board_tiktok" that maps filter item ids to the parameter
 * keys each one spans; only the multi-parameter table receives entries.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.sync

import com.talravel.aidata.utils.sync.model.BaseSyncModule

object TiktokLeaderBoardModule : BaseSyncModule(
    "leader_board_tiktok"
) {
    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {
        // The TikTok_ITEM_DATA_TIME keys below are the ones TiktokLeaderBoardSyncRecover copies,
        // so they must change together.
        multiFilterOptions["TikTok_item_tiktok_industry_category"] =
            listOf("categoryId", "rootCategoryId", "industry")

        multiFilterOptions["TikTok_ITEM_DATA_TIME"] =
            listOf("startDate", "endDate", "zy_rank_time_v2")

    }

    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) {

    }

    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {

    }
}
