/*
 * Builds SyncPage descriptions that pair a caller-supplied page id with the ordered filter-item
 * ids that the page syncs. Both pages list the same fourteen ids in the same order. Each id has an
 * entry in MonitorTaoBaoGoodsModule: eight in the single-value table and six in the multi-value
 * table.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.goods

import com.talravel.aidata.utils.sync.model.SyncPage

object MonitorTaoBaoGoodsPageFactory {
    /**
     * Only pageId varies; the filter list is fixed.
     */
    fun getMonitorTbGoodsOnSalePage(pageId: String): SyncPage {
        return SyncPage(
            pageId, listOf(
                "item_taobao_monitor_group",
                "item_taobao_industry_taobao_category",
                "item_taobao_statistic_time",
                "item_taobao_interval_price",
                "item_taobao_property",
                "item_taobao_year_season",
                "item_taobao_fit_age",
                "item_taobao_reference_height",
                "item_taobao_mall_eq",
                "item_taobao_interval_volume",
                "item_taobao_interval_collect",
                "item_taobao_shop_type",
                "item_taobao_shop_style",
                "item_taobao_juhuasuan"
            )
        )
    }
    /**
     * Holds its own copy of the same list as the on-sale page, so an edit to one list does not
     * reach the other.
     */
    fun getMonitorTbGoodsAllPage(pageId: String): SyncPage {
        return SyncPage(
            pageId, listOf(
                "item_taobao_monitor_group",
                "item_taobao_industry_taobao_category",
                "item_taobao_statistic_time",
                "item_taobao_interval_price",
                "item_taobao_property",
                "item_taobao_year_season",
                "item_taobao_fit_age",
                "item_taobao_reference_height",
                "item_taobao_mall_eq",
                "item_taobao_interval_volume",
                "item_taobao_interval_collect",
                "item_taobao_shop_type",
                "item_taobao_shop_style",
                "item_taobao_juhuasuan"
            )
        )
    }
}
