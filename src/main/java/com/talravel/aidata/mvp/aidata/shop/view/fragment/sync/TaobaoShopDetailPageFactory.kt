/*
 * Builds the SyncPage for a Taobao shop page from a caller-supplied page id and a fixed list of
 * filter item ids. Every id in the lists has an entry in TaobaoShopDetailModule's filter tables.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.sync

import com.talravel.aidata.utils.sync.model.SyncPage

/**
 * <pre>
 *     desc   : 淘宝店铺同步页面选项
 * </pre>
 */
object TaobaoShopDetailPageFactory {

    /**
     * 淘宝店铺参数
     */
    fun getTaobaoShopSyncPage(pageId: String): SyncPage {
        // Lists all ten filter items of the module, including the sales-status filter.
        return SyncPage(
            pageId = pageId,
            listOf(
                "item_taobao_industry_taobao_category",
                "item_taobao_interval_current_price",
                "item_taobao_smart_filter",
                "item_taobao_interval_history_min_price",
                "item_taobao_goods_status",
                "item_taobao_property",
                "item_taobao_year_season",
                "item_taobao_interval_price",
                "item_taobao_interval_collect",
                "item_taobao_mall_eq"
            )
        )
    }

    /**
     * 淘宝预售店铺参数
     */
    fun getTaobaoPreSellShopSyncPage(pageId: String): SyncPage {
        // Holds the same items in the same order as the regular shop page except
        // "item_taobao_goods_status", so pre-sale pages offer nine filters.
        return SyncPage(
            pageId = pageId,
            listOf(
                "item_taobao_industry_taobao_category",
                "item_taobao_interval_current_price",
                "item_taobao_smart_filter",
                "item_taobao_interval_history_min_price",
                "item_taobao_property",
                "item_taobao_year_season",
                "item_taobao_interval_price",
                "item_taobao_interval_collect",
                "item_taobao_mall_eq"
            )
        )
    }
}
