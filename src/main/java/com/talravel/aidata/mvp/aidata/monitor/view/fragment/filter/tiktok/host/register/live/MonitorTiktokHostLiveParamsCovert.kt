/*
 * Converts between filter selections and request parameters. onInjectFilterValueMap declares which
 * parameter keys each item type owns. convert writes the selected children into the result map.
 * reverseConvert and reversePlaceHolderConvert rebuild display names or a DateBean from a saved
 * parameter map. Industry values are handled entirely by DouyinMonitorIndustryCodec, and sale
 * status uses "1" and "0" in both directions.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.live

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class MonitorTiktokHostLiveParamsCovert : BaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // The live-time item owns both dateEnd and dateStart.
        filterParamsMap.updateParamsForceCount("TikTok_ITEM_LIVE_TIME", listOf("dateEnd","dateStart"))
        filterParamsMap["TikTok_item_tiktok_industry"] = DouyinMonitorIndustryCodec.requestKeys
        filterParamsMap["TikTok_IS_LIVE_ITEM"] = listOf("hasSaleGoods")
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        when (entity.itemType_2) {
            "TikTok_ITEM_LIVE_TIME" -> {
                // A missing key becomes "". For example, dateStart "a" with no dateEnd yields
                // DateBean("a", "", "").
                val startDate=paramsMap["dateStart"]?.toString()?:""
                val endDate=paramsMap["dateEnd"]?.toString()?:""
                // Null when neither date is present, so no placeholder is rebuilt.
                if(startDate=="" && endDate==""){
                    return null
                }
                return DateBean(startDate,endDate,"")
            }

        }
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "TikTok_item_tiktok_industry"->{
                // The cast is needed because the codec takes a map with nullable values.
                DouyinMonitorIndustryCodec.apply(selectChildItem,resultMap as MutableMap<String, Any?>)
            }
            "TikTok_IS_LIVE_ITEM" ->{
                // Only the first selected child counts. "带货" gives "1" and "未带货" gives "0". Any
                // other string, such as "不限", writes "", so the key is still present.
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is String?) {
                        when (it) {
                            "带货" -> resultMap["hasSaleGoods"] = "1"
                            "未带货" -> resultMap["hasSaleGoods"] = "0"
                            else -> resultMap["hasSaleGoods"] = ""
                        }
                    }
                }
            }

            "TikTok_ITEM_INDUSTRY_STYLE"->{
                setStringParam(selectChildItem,resultMap,"style")
            }
            "TikTok_ITEM_LIVE_TIME" ->{
                // Writes the range to dateStart and dateEnd, and the helper separately sets a date
                // type under "zy_live_time".
                setDateBeanParam(selectChildItem, resultMap, "dateStart", "dateEnd")
                FilterParamsConvertHelper.setDateType(selectChildItem,resultMap,"zy_live_time")
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // No item type here uses multi-level children, so nothing is written.
        when (entity.itemType_2) {

        }
    }

    override fun reverseMultiLevelConvert(
        itemType: String,
        paramsMap: Map<String, *>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        when (itemType) {

        }
        // Every item type is left to the base class.
        super.reverseMultiLevelConvert(itemType, paramsMap, resultList)
    }

    override fun reverseConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        when (entity.itemType_2) {
            "TikTok_item_tiktok_industry"->{
                // A name is added only when the codec can restore one.
                DouyinMonitorIndustryCodec.restoredName(paramsMap)?.let { resultList.add(it) }
            }
            "TikTok_IS_LIVE_ITEM" -> {
                paramsMap["hasSaleGoods"]?.let {
                    // Inverse of convert. Only "1" and "0" map back to names, so "" or any other
                    // value adds nothing.
                    val name = when (it.toString()) {
                        "1"->"带货"
                        "0"->"未带货"
                        else->null
                    }
                    name?.let { resultList.add(name) }
                }
            }
            "TikTok_ITEM_INDUSTRY_STYLE"->{
                reverseStringConvert(paramsMap,resultList,"style")
            }

            "TikTok_ITEM_LIVE_TIME" ->{
                // Rebuilds the live-time name from the same dateStart and dateEnd keys that
                // convert writes.
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap,entity,resultList,"dateStart","dateEnd")
            }
        }
    }
}
