/*
 * Builds SyncPage definitions for the TikTok shop monitor screens, each pairing a caller-supplied
 * page id with the filter-item ids that page syncs.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.shop

import com.talravel.aidata.utils.sync.model.SyncPage

object MonitorTikTokShopPageFactory
{
    // The goods page is the only one with more than the group filter, and its four ids are the
    // same ones MonitorTikTokShopModule registers.
    fun getMonitorTikTokShopGoodsPage(pageId:String): SyncPage {
        return SyncPage(
            pageId, listOf(
                "Tiktok_item_monitor_group",
                "TikTok_item_tiktok_industry_category",
                "TikTok_FROM_AREA",
                "TikTok_IS_IN_DY_TOP_LIST"
            )
        )
    }

    // The coop host, video, live and overview pages each sync only the monitor-group filter.
    fun getMonitorTikTokShopCoopHostPage(pageId:String): SyncPage {
        return SyncPage(
            pageId, listOf(
                "Tiktok_item_monitor_group"
            )
        )
    }

    fun getMonitorTikTokShopCoopVideoPage(pageId:String): SyncPage {
        return SyncPage(
            pageId, listOf(
                "Tiktok_item_monitor_group"
            )
        )
    }

    fun getMonitorTikTokShopCoopLivePage(pageId:String): SyncPage {
        return SyncPage(
            pageId, listOf(
                "Tiktok_item_monitor_group"
            )
        )
    }

    fun getMonitorTikTokShopOverView(pageId:String): SyncPage {
        return SyncPage(
            pageId, listOf(
                "Tiktok_item_monitor_group"
            )
        )
    }
}
