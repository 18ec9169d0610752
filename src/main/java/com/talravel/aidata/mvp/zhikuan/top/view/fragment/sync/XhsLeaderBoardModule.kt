/*
 * Registers the sync module with id "leader_board_xhs" and groups three date keys under one
 * multi-parameter filter item, "ZhiKuan_item_update_time". The single-parameter and alternative-id
 * tables stay empty.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment.sync

import com.talravel.aidata.utils.sync.model.BaseSyncModule

object XhsLeaderBoardModule : BaseSyncModule(
    moduleId = "leader_board_xhs"
) {
    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {

    }

    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {
        multiFilterOptions["ZhiKuan_item_update_time"] = listOf(
            "blog_time_start",
            "blog_time_end",
            "zy_rank_time_v2"
        )
    }

    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) {

    }
}
