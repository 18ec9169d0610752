/*
 * Rebuilds the saved state of the pre-sale list from a stored request map. onRecoverChoose turns
 * request values into filter entries in chooseParamsMap: height, property list, pre-heat day
 * range, sale type and the date window. recoverRank turns the sortField and sortType pair into a
 * rank label and copies the group fields into resultMap. buildChooseDirectionCopyTable only
 * appends key names to a table supplied by the base class.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover
import com.talravel.aidata.network.support.ApiConstants

/**
 * 预热款
 */
class MonitorTbShopPreSaleRecover : BaseQuickAccessRecover() {

    override fun getPageName(): String {
        return "预售"
    }

    /**
     * Appends 26 keys in a fixed order. Calling it twice on the same list adds each key again,
     * because MutableList.add keeps duplicates.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("saleStartDate")
        table.add("saleEndDate")
        table.add("Sell_type")
        table.add("itemStatus")
        table.add("rootCategoryId")
        table.add("categoryId")
        table.add("yearSeasonList")
        table.add("ageLevelList")
        table.add("minPrice")
        table.add("maxPrice")
        table.add("minVolume")
        table.add("maxVolume")
        table.add("maxCollect")
        table.add("minCollect")
        table.add("province")
        table.add("city")
        table.add("isJhsItem")
        table.add("isNotJhsItem")
        table.add("isMallItem")
        table.add("isNotMallItem")
        table.add("isLiveItem")
        table.add("isNotLiveItem")
        table.add("shopType")
        table.add("whiteBgFlag")
        table.add("shopLabelList")
        table.add("shopStyleList")
    }

    /**
     * resultMap is not touched here. Every value goes into chooseParamsMap.
     */
    override fun onRecoverChoose(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>, chooseParamsMap: MutableMap<String, Any>) {

        // The as? String cast yields null for a value that is not a String, such as a number. In
        // that case "length" is not set, and no property entry is treated as a repeat of the
        // height.
        val paramHeight = requestMap["zy_reference_height"] as? String
        if (!paramHeight.isNullOrEmpty()) {
            chooseParamsMap["length"] = paramHeight
        }
        // When the list is missing or empty, the "propertyList" key in chooseParamsMap is left
        // unchanged.
        val paramList = requestMap["propertyList"] as? List<Map<String, String>>
        if (!paramList.isNullOrEmpty()) {
            val result = ArrayList<PropertyModel>()
            paramList.forEach {
                // With a height of "160", an entry named 参考身高 with values "160" is skipped, while
                // one with "165" is kept. With no height, every entry is kept because of the
                // isNullOrBlank guard.
                val model = PropertyModel(name = it["name"], values = it["values"])
                // the reference height entry is dropped when it repeats the separate height value
                if (!(model.name == "参考身高"
                                && model.values == paramHeight
                                && !paramHeight.isNullOrBlank())) {
                    result.add(model)
                }
            }
            chooseParamsMap["propertyList"] = result
        }
        // These three keys are written even when the request lacks them. zy_pre_sale_type is
        // stored under Sell_type, the same name that appears in the copy table.
        chooseParamsMap["preHeatMinDay"] = getStringValue(requestMap, "preHeatMinDay")
        chooseParamsMap["preHeatMaxDay"] = getStringValue(requestMap, "preHeatMaxDay")
        chooseParamsMap["Sell_type"] = getStringValue(requestMap, "zy_pre_sale_type")

        val startDate = getStringValue(requestMap, "startDate")
        val endDate = getStringValue(requestMap, "endDate")
        // toString lets the value arrive as either a number or a string. "7" gives 7, while "abc"
        // or a missing value gives null.
        val zyStatisticsTime = requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()

        // Both dates must be non-blank. Otherwise no date, statistics-time or insert keys are
        // written.
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            // A missing or non-integer statistics time is passed to parseDate as -1, along with
            // the fixed value 29.
            val dateBean = parseDate(startDate, endDate, zyStatisticsTime ?: -1, 29)
            chooseParamsMap["startDate"] = dateBean.startDate
            chooseParamsMap["endDate"] = dateBean.endDate
            // The value is written back as a string, and becomes "" when the request had no
            // integer.
            chooseParamsMap["zy_statistics_time"] = (zyStatisticsTime?.toString() ?: "")

            // Only the presence of insertStartDate is checked. The insert dates take the parsed
            // start and end, not the request's own insert values.
            if (getStringValue(requestMap, "insertStartDate").isNotBlank()) {
                chooseParamsMap[ApiConstants.IS_PRE_SALE_TIME] = "1"
                chooseParamsMap["insertStartDate"] = dateBean.startDate
                chooseParamsMap["insertEndDate"] = dateBean.endDate
            }
        }
    }

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val sortField = getStringValue(requestMap, "sortField")
        val sortType = getStringValue(requestMap, "sortType")

        // Any sortType other than "asc", including an empty one, counts as descending. Only cPrice
        // has an ascending label. For example, "collect" with "asc" falls through to "".
        val rankName = when {
            sortField == "saleTime" && sortType != "asc" -> "最新上架"
            sortField == "collect" && sortType != "asc" -> "总收藏降序"
            sortField == "preHeatDay" && sortType != "asc" -> "预售时长降序"
            sortField == "cPrice" && sortType != "asc" -> "价格降序"
            sortField == "cPrice" && sortType == "asc" -> "价格升序"
            sortField == "totalSaleVolume" && sortType != "asc" -> "总销量降序"
            sortField == "totalSaleAmount" && sortType != "asc" -> "总销售额降序"
            sortField == "aggPreSaleVolume" && sortType != "asc" -> "预定数降序"
            else -> ""
        }
        // The raw sort values are stored even when no label matched.
        resultMap["sortField"] = sortField
        resultMap["sortType"] = sortType
        resultMap["rank_name"] = rankName
        resultMap["groupId"] = getStringValue(requestMap, "groupId")
        resultMap["zy_group_name"] = getStringValue(requestMap, "zy_group_name")
        resultMap["zy_is_team_group"] = getStringValue(requestMap, "zy_is_team_group")
    }
}
