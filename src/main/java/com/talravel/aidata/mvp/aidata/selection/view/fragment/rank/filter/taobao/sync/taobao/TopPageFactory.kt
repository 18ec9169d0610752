/*
 * Builds the SyncPage for a leaderboard page by pairing the caller's pageId with a fixed list of
 * filter item ids. The Taobao page lists four ids, and the TikTok and Xhs pages list one each.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.taobao.sync.taobao

import com.talravel.aidata.utils.sync.model.SyncPage

object TopPageFactory {

    /**
     * These four ids are the keys that TopTaobaoModule and TopTaobaoSyncRecover work with. An id
     * added here also needs an entry there before those classes map it to any parameter.
     */
    fun getTaobaoSyncPage(pageId: String): SyncPage {
        return SyncPage(
            pageId = pageId,
            syncFilterItemIdList = listOf(
                "item_taobao_statistic_time",
                "item_taobao_ranking_type",
                "item_taobao_market_type",
                "item_taobao_competing_shop_grouping"
            )
        )
    }

    fun getTiktokSyncPage(pageId: String): SyncPage {
        return SyncPage(
            pageId = pageId,
            syncFilterItemIdList = listOf(
                "TikTok_ITEM_DATA_TIME"
            )
        )
    }

    fun getXhsSyncPage(pageId: String): SyncPage {
        return SyncPage(
            pageId = pageId,
            syncFilterItemIdList = listOf(
                "ZhiKuan_item_update_time"
            )
        )
    }
}
