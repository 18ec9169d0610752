/*
 * Fills the filter tables for the sync module keyed "tb_shop_detail". Each single-value filter
 * item id maps to one request parameter name, and each range or category item id maps to a list of
 * parameter names. The recover class and the page lists reuse these same ids.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.sync

import com.talravel.aidata.utils.sync.model.BaseSyncModule

/**
 * <pre>
 *     desc   : 淘宝店铺详情模块
 * </pre>
 */
object TaobaoShopDetailModule : BaseSyncModule("tb_shop_detail") {

    /**
     * Left empty, so this module registers no alternative ids.
     */
    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) {

    }

    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {
        oneFilterOptions["item_taobao_goods_status"] = "saleTypeStatus"
        oneFilterOptions["item_taobao_property"] = "propertyList"
        oneFilterOptions["item_taobao_year_season"] = "yearSeasonList"
        oneFilterOptions["item_taobao_smart_filter"] = "wiseFilterFlag"
        oneFilterOptions["item_taobao_mall_eq"] = "is_mall_eq"
    }

    /**
     * Each list puts the min key before the max key, and the leaf category key before the root
     * one.
     */
    override fun buildMultiParamsSyncFilterItemTable(
        multiFilterOptions: MutableMap<String, List<String>>
    ) {
        multiFilterOptions["item_taobao_industry_taobao_category"] =
            listOf("categoryId", "rootCategoryId")
        multiFilterOptions["item_taobao_interval_price"] =
            listOf("minPrice", "maxPrice")
        multiFilterOptions["item_taobao_interval_current_price"] =
            listOf("minCouponCprice", "maxCouponCprice")
        multiFilterOptions["item_taobao_interval_collect"] =
            listOf("minCollect", "maxCollect")
        multiFilterOptions["item_taobao_interval_history_min_price"] =
            listOf("minHistoryMinLeftCprice", "maxHistoryMinLeftCprice")
    }
}
