/*
 * Translates between the TikTok filter selections and a request parameter map in both directions.
 * convert writes parameters for the selected children of each item type. The reverseConvert
 * overloads rebuild display names from a saved map. reversePlaceHolderConvert rebuilds the value
 * to preselect. onInjectFilterValueMap ties each item type to its keys. The class is open so the
 * brand variant can replace that map.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.coopshop

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

open class MonitorTiktokHostCoopShopParamsCovert : BaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["TikTok_ITEM_DATA_TIME"] = listOf("startDate", "endDate")
        filterParamsMap["TikTok_ONLY_MONITOR_SHOP"] = listOf("onlyMonitorShop")
        filterParamsMap["TikTok_item_tiktok_industry"] = DouyinMonitorIndustryCodec.requestKeys
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "TikTok_ONLY_MONITOR_SHOP"->{
                (selectChildItem.firstOrNull()?.item as? Boolean)?.run {
                    if (this){
                        resultMap["onlyMonitorShop"] = "1"
                    }
                }
            }
            "TikTok_ITEM_DATA_TIME" -> {
                //统计时间
                setDateBeanParam(selectChildItem, resultMap, "startDate", "endDate")
                // Alongside startDate and endDate, a date-type value is written under
                // "zy_statistics_time".
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_statistics_time")
            }
            "TikTok_item_tiktok_industry" -> DouyinMonitorIndustryCodec.apply(selectChildItem, resultMap)
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {

    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        when(entity.itemType_2){
            "TikTok_ITEM_DATA_TIME" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "startDate", "endDate")
            }
            "TikTok_item_tiktok_industry" -> {
                // A display name is added only when the codec restores one from the map.
                DouyinMonitorIndustryCodec.restoredName(paramsMap)?.let { resultList.add(it) }
            }
        }
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        when (itemType) {
            "TikTok_SUB_TITLE" -> {
                (paramsMap["title"]?.toString() ?: "").apply {
                    if (!this.isBlank()){
                        resultList.add(this)
                    }
                }
            }
        }
        // The parent runs for every item type, including after the subtitle is handled.
        super.reverseConvert(itemType, paramsMap, resultList)
    }



    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        when(entity.itemType_2){
            "TikTok_ONLY_MONITOR_SHOP" -> {
                // True only for the String "1" that convert writes; any other value, including an
                // Int 1, gives false.
                return paramsMap["onlyMonitorShop"] == "1"
            }
            "TikTok_ITEM_DATA_TIME" -> {
                val startDate = paramsMap["startDate"]?.toString() ?: ""
                val endDate = paramsMap["endDate"]?.toString() ?: ""
                // With both dates empty, there is nothing to preselect. If only one is empty, a
                // DateBean is still built with that side empty and an empty description.
                if (startDate == "" && endDate == ""){
                    return null
                }else{
                    return DateBean(startDate,endDate,"")
                }
            }
        }
        // Item types other than these two, and a date item that falls through, defer to the
        // parent.
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }

}
