/*
 * Registers parameter names for the Taobao leaderboard's filter items under the module key
 * "leader_board_tb". Three items each map to a single parameter, and the statistic-time item maps
 * to a startDate and endDate pair.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.taobao.sync.taobao

import com.talravel.aidata.utils.sync.model.BaseSyncModule

object TopTaobaoModule : BaseSyncModule("leader_board_tb") {
    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {
        oneFilterOptions["item_taobao_market_type"] = "shopType"
        oneFilterOptions["item_taobao_ranking_type"] = "entrance"
        oneFilterOptions["item_taobao_competing_shop_grouping"] = "groupId"
    }

    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {
        multiFilterOptions["item_taobao_statistic_time"] = listOf(
            "startDate",
            "endDate"
        )
    }

    /**
     * Left empty, so this module registers no alternative ids.
     */
    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) {

    }
}
