/*
 * Declares the filter items that the Taobao shop monitoring pages share, so their values can be
 * synced from one page to another. Each table maps a filter item id to the parameter key or keys
 * that hold its value. Items from the one-key table store a single key, while items from the
 * multi-key table carry several keys together, such as a minimum and maximum. The alternative-id
 * table lets an item take its value from an item with a different id on another page.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.shop

import com.talravel.aidata.utils.sync.model.BaseSyncModule

/**
 * 监控淘宝店铺各页面共有的参数，页面之间可以进行参数同步
 */
object MonitorTaoBaoShopModule : BaseSyncModule("monitor_tb_shop") {

    /**
     * Maps each filter item id to the one parameter key that holds its value, for example
     * "item_taobao_market_type" to "shopType".
     */
    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {
        //市场分类
        oneFilterOptions["item_taobao_market_type"] = "shopType"
        //产品属性
        oneFilterOptions["item_taobao_property"] = "propertyList"
        //年份季节
        oneFilterOptions["item_taobao_year_season"] = "yearSeasonList"
        //适用年龄
        oneFilterOptions["item_taobao_fit_age"] = "ageLevelList"
        //参考身高
        oneFilterOptions["item_taobao_reference_height"] = "referenceHeight"
        //商品状态
        oneFilterOptions["item_taobao_goods_status"] = "goodStatus"
        //是否天猫
        oneFilterOptions["item_taobao_mall_eq"] = "is_mall_eq"
        //店铺类型
        oneFilterOptions["item_taobao_shop_type"] = "shopLabelList"
        //店铺风格
        oneFilterOptions["item_taobao_shop_style"] = "shopStyleList"
        //是否聚划算
        oneFilterOptions["item_taobao_juhuasuan"] = "is_juhuasuan"
    }

    /**
     * Maps filter items whose value is spread over several keys, such as min/max ranges or an id
     * together with its display name, so that the keys move together.
     */
    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {
        //监控分组
        multiFilterOptions["item_taobao_monitor_group"] = listOf("groupId", "groupName", "zy_is_team_group")
        //淘宝行业 淘宝类目
        multiFilterOptions["item_taobao_industry_taobao_category"] = listOf("rootCategoryId", "categoryId", "zy_root_category_name", "zy_category_name_list")
        //售价区间
        multiFilterOptions["item_taobao_interval_price"] = listOf("minPrice", "maxPrice")
        //宝贝所在地
        multiFilterOptions["item_taobao_ship_address"] = listOf("province", "city")
        //成交量区间
        multiFilterOptions["item_taobao_interval_volume"] = listOf("minVolume", "maxVolume")
        //收藏量区间
        multiFilterOptions["item_taobao_interval_collect"] = listOf("minCollect", "maxCollect")
    }

    /**
     * The overview page only offers "item_taobao_industry", so this entry is what lets its chosen
     * industry fill the category item on the detail pages.
     */
    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) {
        //淘宝行业 淘宝类目也可以使用总览页面中的淘宝行业
        alternativeIdMap["item_taobao_industry_taobao_category"] = listOf("item_taobao_industry")
    }
}
