/*
 * Converts the five filter items to request parameters and back again. onInjectFilterValueMap
 * declares which parameter keys each item owns. convert writes the selected child items into the
 * request map. reverseConvert and reversePlaceHolderConvert read a saved params map back into
 * child names or a DateBean. The fixed Chinese labels and codes in convert must mirror those in
 * reverseConvert, or a saved filter will not restore its selection.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.host

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class MonitorTiktokHostOverviewParamsCovert : BaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        //统计时间
        filterParamsMap.updateParamsForceCount(
            "TikTok_ITEM_DATA_TIME",
            listOf(
                "startDate",
                "endDate",
            )
        )
        //行业
        filterParamsMap.set(
            "TikTok_item_tiktok_industry",
            DouyinMonitorIndustryCodec.requestKeys
        )

        //带货风格
        filterParamsMap.set("TikTok_ITEM_INDUSTRY_STYLE", listOf("styleTag"))

        //带货方式
        filterParamsMap.set("TikTok_SALE_TYPE", listOf("commerceType"))

        //达人类型
        filterParamsMap.set("TikTok_HOST_TYPE", listOf("queryType"))
    }

    /**
     *  通过占位符和筛选bean,还原类型
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        // Only the date item rebuilds an object here. For example, {startDate="a"} with no endDate
        // gives DateBean("a", "", ""), while missing or null values for both give null. Other
        // items go to the base class.
        when (entity.itemType_2) {
            "TikTok_ITEM_DATA_TIME" -> {
                val startDate = (paramsMap["startDate"]?.toString() ?: "")
                val endDate = (paramsMap["endDate"]?.toString() ?: "")
                if (startDate == "" && endDate == "") return null
                return DateBean(
                    startDate = startDate,
                    endDate = endDate,
                    "",
                )
            }

            else -> return super.reversePlaceHolderConvert(paramsMap, entity)
        }
    }

    /**
     *  类型转换过程
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "TikTok_ITEM_DATA_TIME" -> {
                // Writes the range under startDate/endDate, then setDateType adds a marker under
                // "zy_statistics_time".
                setDateBeanParam(selectChildItem, resultMap, "startDate", "endDate")
                //特殊标识
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_statistics_time")
            }


            "TikTok_item_tiktok_industry" -> {
                // The cast is needed because the codec takes a map with nullable values. It is the
                // same map object, so whatever the codec writes lands in resultMap.
                DouyinMonitorIndustryCodec.apply(selectChildItem, resultMap as MutableMap<String, Any?>)
            }

            "TikTok_ITEM_INDUSTRY_STYLE" -> {
                setStringParam(selectChildItem, resultMap, "styleTag")

            }

            "TikTok_SALE_TYPE" -> {
                // Only the first selected child is read. An unmatched label (for example "不限")
                // leaves commerceType out of the map.
                val select = selectChildItem.firstOrNull()?.item
                if (select is String) {
                    if (select == "作品带货为主") {
                        resultMap["commerceType"] = "VideoSale"
                    } else if (select == "直播带货为主") {
                        resultMap["commerceType"] = "LiveSale"
                    }
                }
            }

            "TikTok_HOST_TYPE" -> {
                // Maps "带货达人" to "LiveStreamerLibrary" and "作品达人" to "VideoStreamerLibrary". Any
                // other label leaves queryType unset.
                val select = selectChildItem.firstOrNull()?.item
                if (select is String) {
                    if (select == "带货达人") {
                        resultMap["queryType"] = "LiveStreamerLibrary"
                    } else if (select == "作品达人") {
                        resultMap["queryType"] = "VideoStreamerLibrary"
                    }
                }
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
        }
    }


    override fun reverseMultiLevelConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(itemType, paramsMap, resultList)
    }

    /**
     *  类型还原过程
     */
    override fun reverseConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        when (entity.itemType_2) {
            "TikTok_ITEM_DATA_TIME" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "startDate", "endDate")
            }

            "TikTok_item_tiktok_industry" -> {
                // If the codec cannot restore a name, nothing is added and the item shows no
                // selection.
                DouyinMonitorIndustryCodec.restoredName(paramsMap)?.let { resultList.add(it) }
            }

            "TikTok_ITEM_INDUSTRY_STYLE" -> {
                reverseStringConvert(paramsMap, resultList, "styleTag")
            }

            "TikTok_SALE_TYPE" -> {
                // This is the inverse of convert: "VideoSale" restores "作品带货为主" and "LiveSale"
                // restores "直播带货为主".
                val value = paramsMap["commerceType"]?.toString()
                if (value == "VideoSale") {
                    "作品带货为主"
                } else if (value == "LiveSale") {
                    "直播带货为主"
                } else {
                    null
                }.let {
                    // The return leaves reverseConvert entirely, so an unknown or missing code
                    // adds nothing to resultList.
                    if (it == null) return

                    resultList.add(it)
                }
            }

            "TikTok_HOST_TYPE" -> {
                // This is the inverse of the TikTok_HOST_TYPE branch in convert. Any code outside
                // the two known values adds nothing.
                val value = paramsMap["queryType"]?.toString()
                if (value == "LiveStreamerLibrary") {
                    "带货达人"
                } else if (value == "VideoStreamerLibrary") {
                    "作品达人"
                } else {
                    null
                }.let {
                    if (it == null) return

                    resultList.add(it)
                }
            }
        }
    }

}
