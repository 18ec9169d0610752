/*
 * Converts the shop filter dialog's selections into request parameters and turns stored parameters
 * back into selections. onInjectFilterValueMap declares which parameter names each item key owns.
 * convert writes the selected child items into resultMap, choosing the branch by itemType_2.
 * reverseConvert rebuilds the display text from a stored map, and reversePlaceHolderConvert
 * rebuilds non-text objects such as input ranges and DateBean. All four methods must use the same
 * parameter names for an item, or a saved filter will not restore.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.impl

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class MonitorTiktokShopParamsConvert : BaseParamsConvert() {


    /**
     * Registers, for each item key, the request parameter names it owns. The date item goes
     * through updateParamsForceCount, while the others are plain map assignments.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.updateParamsForceCount(
            "TikTok_ITEM_DATA_TIME",
            listOf("startDate", "endDate")
        )
        // The industry keys are taken from the codec itself, so this list stays in step with
        // whatever DouyinMonitorIndustryCodec.apply writes.
        filterParamsMap["TikTok_item_tiktok_industry_category_bean"] =
            DouyinMonitorIndustryCodec.requestKeys
        filterParamsMap["TikTok_interval_price"] = listOf(
            "minPerSalePrice",
            "maxPerSalePrice"
        )
        filterParamsMap["TikTok_interval_COOP_HOST_NUM"] = listOf(
            "minStreamerNum",
            "maxStreamerNum"
        )
        filterParamsMap["TikTok_interval_COOP_NUM"] = listOf(
            "minTotalCoopNum",
            "maxTotalCoopNum"
        )
        filterParamsMap["TikTok_COOP_TYPE"] =
            listOf("mainSaleType")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // An itemType_2 with no branch here adds nothing to resultMap.
        when (entity.itemType_2) {

            "TikTok_interval_COOP_NUM" -> {
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minTotalCoopNum",
                    "maxTotalCoopNum"
                )
            }

            "TikTok_interval_COOP_HOST_NUM" -> {
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minStreamerNum",
                    "maxStreamerNum"
                )
            }

            "TikTok_interval_price" -> {
                // Only the price range passes true here. It passes the same flag to
                // getSelectedInputBean below, so change both together.
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minPerSalePrice",
                    "maxPerSalePrice",
                    true
                )
            }

            "TikTok_item_tiktok_industry_category_bean" -> {

                // The codec's map type allows null values, so the same resultMap instance is cast
                // rather than copied.
                DouyinMonitorIndustryCodec.apply(
                    selectChildItem,
                    resultMap as MutableMap<String, Any?>
                )
            }

            "TikTok_COOP_TYPE" -> {

                // Only the first selected child is read, and an item that is not a String leaves
                // mainSaleType unset. A known label maps to its code, so the second label writes
                // mainSaleType = "cardSale". An unrecognised label writes an empty string.
                selectChildItem.firstOrNull()?.item?.let { item ->
                    item as? String ?: return@let
                    val paramItemValue = when (item) {

                        "直播带货为主" -> "liveSale"
                        "商品卡为主" -> "cardSale"
                        "作品带货为主" -> "videoSale"

                        else -> ""
                    }

                    resultMap["mainSaleType"] = paramItemValue
                }
            }

            "TikTok_ITEM_DATA_TIME" -> {

                // The start and end dates come from the selected DateBean. The helper then adds
                // the date type under zy_statistics_time.
                setDateBeanParam(
                    selectChildItem,
                    resultMap,
                    "startDate",
                    "endDate"
                )
                FilterParamsConvertHelper.setDateType(
                    selectChildItem,
                    resultMap,
                    "zy_statistics_time"
                )
            }
        }
    }

    /**
     * @param entity 一级item实体
     * @param selectChildItem 二级item集合
     * @param resultMap 需要参数集合, key为参数名, value为参数值
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {


    }

    /**
     * This adds nothing to the base behaviour.
     */
    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
    }

    /**
     * 方法解释 : (将存储的参数逆向解析为对应FilterItem需要选中的文本)
     *
     * @param paramsMap 参数存储的Map,一般为用户自定义筛选时的 FilterItem需要选中的类型参数
     * @param entity Item的实体类
     * @param resultList Item选中的数据回显选中参数的文本集合
     */
    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // An item type with no branch leaves resultList unchanged.
        when (entity.itemType_2) {
            "TikTok_item_tiktok_industry_category_bean" -> {

                // When restoredName returns null, no text is added and the industry item shows
                // nothing selected.
                DouyinMonitorIndustryCodec.restoredName(paramsMap)?.let {
                    resultList.add(it)
                }
            }
            "TikTok_COOP_TYPE" -> {

                // This is the reverse of the mapping in convert, so the three codes must match
                // both ways. A missing, empty or unknown value returns early without adding any
                // text.
                val paramValue = paramsMap["mainSaleType"]?.toString()
                val result = when (paramValue) {
                    "liveSale" -> "直播带货为主"
                    "videoSale" -> "作品带货为主"
                    "cardSale" -> "商品卡为主"
                    else -> null
                } ?: return
                resultList.add(result)
            }
            "TikTok_interval_price" -> {

                reverseInputNumberConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minPerSalePrice",
                    "maxPerSalePrice"
                )
            }

            "TikTok_interval_COOP_NUM" -> {

                reverseInputNumberConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minTotalCoopNum",
                    "maxTotalCoopNum"
                )
            }

            "TikTok_interval_COOP_HOST_NUM" -> {

                reverseInputNumberConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minStreamerNum",
                    "maxStreamerNum"
                )
            }

            "TikTok_ITEM_DATA_TIME" -> {
                // Unlike the other branches, the date range is restored through the shared helper
                // rather than a base-class method.
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "startDate",
                    "endDate"
                )
            }
        }
    }

    /**
     * 方法解释 : (将存储的参数逆向解析为对应FilterItem需要选中的类型, 如果需要保存的不是文本的情况使用)
     *
     * @param paramsMap 参数存储的Map,一般为用户自定义筛选时的 FilterItem需要选中的类型参数
     * @param entity Item的实体类
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        // Interval items return the object built by getSelectedInputBean, and the date item
        // returns a DateBean. All other types fall through to the base class.
        when (entity.itemType_2) {

            "TikTok_interval_price" -> {
                val result = getSelectedInputBean(
                    paramsMap,
                    "minPerSalePrice",
                    "maxPerSalePrice",
                    true
                )
                return result
            }

            "TikTok_interval_COOP_NUM" -> {
                val result = getSelectedInputBean(
                    paramsMap,
                    "minTotalCoopNum",
                    "maxTotalCoopNum"
                )
                return result
            }

            "TikTok_interval_COOP_HOST_NUM" -> {
                val result = getSelectedInputBean(
                    paramsMap,
                    "minStreamerNum",
                    "maxStreamerNum"
                )
                return result
            }

            "TikTok_ITEM_DATA_TIME" -> {

                // A missing key becomes an empty string. If only startDate is stored, the result
                // is a DateBean with that start and an empty end.
                val startDate = paramsMap["startDate"]?.toString() ?: ""
                val endDate = paramsMap["endDate"]?.toString() ?: ""
                // When both dates are absent there is nothing to restore, so null is returned.
                if (startDate == "" && endDate == "") return null

                return DateBean(
                    startDate,
                    endDate,
                    ""
                )
            }
        }
        // The industry and cooperation-type items, along with any unlisted type, reach this line
        // and use the base result.
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }
}
