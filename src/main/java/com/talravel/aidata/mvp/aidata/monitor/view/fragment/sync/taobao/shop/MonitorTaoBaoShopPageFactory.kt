/*
 * Builds the sync descriptions for the four Taobao shop monitoring pages, each as a page id plus
 * the filter item ids that page shows. The hot-sale, new and pre-sell pages list the same sixteen
 * items, and all of them are defined in MonitorTaoBaoShopModule's tables. The overview page lists
 * only three items, and one of them, "item_taobao_industry", is not in those tables. It reaches
 * the category item of the other pages only through the module's alternative-id table.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.shop

import com.talravel.aidata.utils.sync.model.SyncPage

object MonitorTaoBaoShopPageFactory {

    /**
     * Callers supply the page id, so a factory method can be reused for different page instances
     * with the same filter set.
     */
    fun getMonitorTbShopHotSalePage(pageId: String): SyncPage {
        return SyncPage(pageId, listOf(
                "item_taobao_monitor_group",
                "item_taobao_industry_taobao_category",
                "item_taobao_market_type",
                "item_taobao_interval_price",
                "item_taobao_property",
                "item_taobao_year_season",
                "item_taobao_fit_age",
                "item_taobao_reference_height",
                "item_taobao_goods_status",
                "item_taobao_mall_eq",
                "item_taobao_ship_address",
                "item_taobao_interval_volume",
                "item_taobao_interval_collect",
                "item_taobao_shop_type",
                "item_taobao_shop_style",
                "item_taobao_juhuasuan"))
    }

    /**
     * Same item list as the hot-sale page, so a filter chosen on either page can be synced
     * one-to-one to the other.
     */
    fun getMonitorTbShopNewPage(pageId: String): SyncPage {
        return SyncPage(pageId, listOf(
                "item_taobao_monitor_group",
                "item_taobao_industry_taobao_category",
                "item_taobao_market_type",
                "item_taobao_interval_price",
                "item_taobao_property",
                "item_taobao_year_season",
                "item_taobao_fit_age",
                "item_taobao_reference_height",
                "item_taobao_goods_status",
                "item_taobao_mall_eq",
                "item_taobao_ship_address",
                "item_taobao_interval_volume",
                "item_taobao_interval_collect",
                "item_taobao_shop_type",
                "item_taobao_shop_style",
                "item_taobao_juhuasuan"))
    }

    /**
     * Same item list as the hot-sale and new pages, which matches the pre-sell recover class
     * inheriting the hot-sale conversion unchanged.
     */
    fun getMonitorTbShopPreSellPage(pageId: String): SyncPage {
        return SyncPage(pageId, listOf(
                "item_taobao_monitor_group",
                "item_taobao_industry_taobao_category",
                "item_taobao_market_type",
                "item_taobao_interval_price",
                "item_taobao_property",
                "item_taobao_year_season",
                "item_taobao_fit_age",
                "item_taobao_reference_height",
                "item_taobao_goods_status",
                "item_taobao_mall_eq",
                "item_taobao_ship_address",
                "item_taobao_interval_volume",
                "item_taobao_interval_collect",
                "item_taobao_shop_type",
                "item_taobao_shop_style",
                "item_taobao_juhuasuan"))
    }

    /**
     * Holds only group, market type and industry, so syncing into the detail pages fills just
     * those filters and leaves the rest as they were.
     */
    fun getMonitorTbShopOverViewPage(pageId: String): SyncPage {
        return SyncPage(pageId, listOf(
                "item_taobao_monitor_group",
                "item_taobao_market_type",
                "item_taobao_industry"
        ))
    }
}
