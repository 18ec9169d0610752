/*
 * Adds direct-copy entries for the shop goods page on top of whatever BaseMonitorTiktokSyncRecover
 * contributes.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.shop.recover

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.BaseMonitorTiktokSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class MonitorTikTokShopGoodsSyncRecover : BaseMonitorTiktokSyncRecover() {
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        super.buildChooseDirectionCopyTable(table)
        table.apply {
            add(DirectCopyItem("TikTok_item_tiktok_industry_category", "categoryIdList"))

            // The category filter gets four entries in total: categoryIdList plus these three
            // keys, all under the same filter id.
            listOf(
                "newRootCategoryId",
                "newCategoryIdList",
                "zy_douyin_category_info"
            ).forEach {
                add(DirectCopyItem("TikTok_item_tiktok_industry_category", it))
            }

            // The area and hot-style-rank entries use the same keys that MonitorTikTokShopModule
            // maps these ids to.
            add(DirectCopyItem("TikTok_FROM_AREA", "shipAddress"))
            add(DirectCopyItem("TikTok_IS_IN_DY_TOP_LIST", "isHotStyleRank"))
        }
    }

}
