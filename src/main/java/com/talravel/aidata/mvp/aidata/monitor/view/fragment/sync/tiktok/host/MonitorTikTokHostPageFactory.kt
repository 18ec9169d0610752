/*
 * Builds SyncPage descriptors, each pairing the caller's pageId with the filter ids that page
 * syncs. Three combinations occur. Some pages take only the monitor group. Others take the monitor
 * group and the industry filter. The rest take the monitor group, the data-time filter and the
 * industry filter. All of these ids are keyed in MonitorTikTokHostModule.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host

import com.talravel.aidata.utils.sync.model.SyncPage

/**
 * Stateless, and each call returns a new SyncPage. The order of ids in each list is kept as
 * written.
 */
object MonitorTikTokHostPageFactory {

    /**
     * 构建创建监控的页面
     */
    fun getMonitorTikTokGoodsPage(pageId: String): SyncPage =
        SyncPage(pageId, listOf("Tiktok_item_monitor_group"))

    /**
     * 创建实时直播的监控
     */
    fun getMonitorTikTokRealTimeLivePage(pageId: String): SyncPage =
        SyncPage(pageId, listOf("Tiktok_item_monitor_group", "TikTok_item_tiktok_industry"))

    /**
     * Same filter list as the goods page, with no industry filter, unlike the real-time live page.
     */
    fun getMonitorTikTokRealTimeGoodsPage(pageId: String): SyncPage =
        SyncPage(pageId, listOf("Tiktok_item_monitor_group"))

    /**
     * 构建新对标直播间
     */
    fun getMonitorTikTokLivePage(pageId: String): SyncPage =
        SyncPage(pageId, listOf("Tiktok_item_monitor_group", "TikTok_item_tiktok_industry"))

    /**
     * 构建新对标达人合作品牌
     */
    fun getMonitorTikTokHostCoopBrandPage(pageId: String): SyncPage =
        SyncPage(pageId, listOf("Tiktok_item_monitor_group", "TikTok_ITEM_DATA_TIME", "TikTok_item_tiktok_industry"))
    /**
     * 构建新对标达人带货店铺
     */
    fun getMonitorTikTokHostCoopShopPage(pageId: String): SyncPage =
        SyncPage(pageId, listOf("Tiktok_item_monitor_group", "TikTok_ITEM_DATA_TIME", "TikTok_item_tiktok_industry"))

    /**
     * 构建对标达人概览
     */
    fun getMonitorTikTokHostOverViewPage(pageId: String): SyncPage =
        SyncPage(pageId, listOf("Tiktok_item_monitor_group", "TikTok_ITEM_DATA_TIME", "TikTok_item_tiktok_industry"))

    /**
     * 构建新对标达人热门视频
     */
    fun getMonitorTikTokHotVideoPage(pageId: String): SyncPage =
        SyncPage(pageId, listOf("Tiktok_item_monitor_group", "TikTok_ITEM_DATA_TIME", "TikTok_item_tiktok_industry"))

    /**
     * 构建新对标达人新视频
     */
    fun getMonitorTikTokNewVideoPage(pageId: String): SyncPage =
        SyncPage(pageId, listOf("Tiktok_item_monitor_group", "TikTok_ITEM_DATA_TIME", "TikTok_item_tiktok_industry"))
}
