/*
 * Registers the filter tables for the monitor goods sync module with id "monitor_tb_goods". One
 * table maps each filter item that holds a single value to one parameter key. The other maps each
 * item that holds several values to an ordered list of keys. These key names must match the ones
 * the recover classes read and write.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.goods

import com.talravel.aidata.utils.sync.model.BaseSyncModule

/**
 * Des : 监控商品TB模块
 */

object MonitorTaoBaoGoodsModule : BaseSyncModule(moduleId = "monitor_tb_goods") {
    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {
        oneFilterOptions["item_taobao_property"] = "propertyList"
        oneFilterOptions["item_taobao_year_season"] = "yearSeasonList"
        oneFilterOptions["item_taobao_fit_age"] = "ageLevelList"
        // referenceHeight is the local key; MonitorTbGoodsAllSyncRecover sends it under the target
        // key "length".
        oneFilterOptions["item_taobao_reference_height"] = "referenceHeight"
        oneFilterOptions["item_taobao_mall_eq"] = "is_mall_eq"
        oneFilterOptions["item_taobao_shop_type"] = "shopLabelList"
        oneFilterOptions["item_taobao_shop_style"] = "shopStyleList"
        oneFilterOptions["item_taobao_juhuasuan"] = "is_juhuasuan"
    }

    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {
        // These three keys are the same ones BaseMonitorTaoBaoSyncRecover converts for the group
        // item.
        multiFilterOptions["item_taobao_monitor_group"] =
            listOf("groupId", "groupName", "zy_is_team_group")
        multiFilterOptions["item_taobao_industry_taobao_category"] =
            listOf("rootCategoryId", "categoryId", "zy_root_category_name", "zy_category_name_list")
        multiFilterOptions["item_taobao_statistic_time"] =
            listOf("startDate", "endDate", "zy_statistics_time_v2", "zy_statistics_time")
        multiFilterOptions["item_taobao_interval_price"] = listOf("minPrice", "maxPrice")
        multiFilterOptions["item_taobao_interval_volume"] = listOf("minVolume", "maxVolume")
        multiFilterOptions["item_taobao_interval_collect"] = listOf("minCollect", "maxCollect")
    }

    /**
     * No alternative ids are registered for this module.
     */
    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) {
    }
}
