/*
 * Registers the "pic_lib_tb" sync module and maps each Taobao filter item id to the request keys
 * it fills. Multi-param entries map one id to several keys, such as ship address to city and
 * province. One-param entries map an id to a single key. No alternative ids are added. The ten ids
 * match those listed by PicLibTaobaoPageFactory.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.sync

import com.talravel.aidata.utils.sync.model.BaseSyncModule

object PicLibTaobaoModule : BaseSyncModule("pic_lib_tb")  {
    /**
     * The map is left unchanged, so this module contributes no alternative ids.
     */
    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) {

    }

    /**
     * Each list names its keys in order, city before province and minimum before maximum.
     */
    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {
        //发货地
        multiFilterOptions["item_taobao_ship_address"] =
            listOf("city","province")
        //区间销量
        multiFilterOptions["item_taobao_interval_volume"] =
            listOf("minVolume","maxVolume")
        //区间宝贝收藏数
        multiFilterOptions["item_taobao_interval_collect"] =
            listOf("minCollect","maxCollect")
    }

    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {
        //属性
        oneFilterOptions["item_taobao_property"] = "propertyList"
        //年份季节
        oneFilterOptions["item_taobao_year_season"] = "yearSeasonList"
        //适用年龄
        oneFilterOptions["item_taobao_fit_age"] = "ageLevelList"
        //品牌
        oneFilterOptions["item_taobao_brand"] = "brandList"
        //店铺风格
        oneFilterOptions["item_taobao_shop_style"] = "shopStyleList"
        //店铺类型
        oneFilterOptions["item_taobao_shop_type"] = "shopLabelList"
        //是否聚划算
        oneFilterOptions["item_taobao_juhuasuan"] = "is_juhuasuan"
    }
}
