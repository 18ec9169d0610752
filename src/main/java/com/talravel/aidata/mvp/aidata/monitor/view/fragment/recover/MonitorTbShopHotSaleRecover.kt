/*
 * Rebuilds the hot-sale page's rank label and filter parameters from a saved request map.
 * recoverRank turns the numeric rankStatus code into a rank name and carries the group fields into
 * resultMap. onRecoverChoose fills chooseParamsMap with category, reference height, property
 * filters and two date windows. buildChooseDirectionCopyTable appends the request keys for the
 * copy table. The class has no fields, so the overrides share no state beyond the maps passed in.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

class MonitorTbShopHotSaleRecover : BaseQuickAccessRecover() {
    override fun getPageName(): String = "热销"

    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {
        // Anything outside the eight listed codes, including a missing key, falls back to the same
        // name as "1", so rank_name is never empty. For example, "9" gives ascending price and "3"
        // gives the current-period sales name.
        val rankStatus = requestMap.getStringValue("rankStatus")
        val rankName = when (rankStatus) {
            "1" -> "本期销量降序"

            "2" -> "总销量降序"

            "4" -> "总收藏降序"

            "12" -> "本期收藏降序"

            "17" -> "本期销售额降序"

            "15" -> "总销售额降序"

            "8" -> "价格降序"

            "9" -> "价格升序"

            else -> "本期销量降序"

        }

        resultMap["rank_name"] = rankName
        // Group id, name and team flag are copied through unchanged alongside the rank name.
        resultMap["groupId"] = requestMap.getStringValue("groupId")
        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
        resultMap["zy_is_team_group"] = requestMap.getStringValue("zy_is_team_group")
    }

    override fun onRecoverChoose(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>, chooseParamsMap: MutableMap<String, Any>) {
        chooseParamsMap["rootCategoryId"] = requestMap.getStringValue("rootCategoryId")
        chooseParamsMap["categoryId"] = requestMap.getStringValue("categoryId")
        // This is read with as?, so a value that is not a String counts as absent. An empty string
        // also leaves length unset.
        val referenceHeight = requestMap["zy_reference_height"] as? String

        if (!referenceHeight.isNullOrEmpty()) {
            chooseParamsMap["length"] = referenceHeight
        }

        // Each entry must hold non-null String name and values, because the casts below throw
        // otherwise.
        val propertyList = requestMap["propertyList"] as? MutableList<MutableMap<String, Any?>>

        if (!propertyList.isNullOrEmpty()) {
            val newPropertyList = mutableListOf<PropertyModel>()
            propertyList.forEach {
                val propertyModel = PropertyModel()
                propertyModel.name = it["name"] as String
                propertyModel.values = it["values"] as String

                // With zy_reference_height "160", an entry named 参考身高 with values "160" is
                // dropped, while one with "170" is kept. If every entry is dropped, an empty list
                // is still stored.
                if (propertyModel.name == "参考身高" && propertyModel.values == referenceHeight && !referenceHeight.isNullOrBlank()) {
                    // the reference height is already restored as "length"
                } else {
                    newPropertyList.add(propertyModel)
                }
            }

            chooseParamsMap["propertyList"] = newPropertyList
        }

        val saleStartDate = requestMap.getStringValue("saleStartDate")
        val saleEndDate = requestMap.getStringValue("saleEndDate")
        // This accepts a number or a numeric string. Anything else becomes null, which is passed
        // to parseDate as -1 and written back as an empty string.
        val saleTime = requestMap["zy_first_on_sale_time"]?.toString()?.toIntOrNull()

        if (saleStartDate.isNotBlank() && saleEndDate.isNotBlank()) {
            // The sale window passes 28 as the last argument, while the statistics window below
            // passes 29. Each window is restored only when both of its dates are non-blank.
            val dateTimeBean = parseDate(saleStartDate, saleEndDate, saleTime ?: -1, 28)
            chooseParamsMap["saleStartDate"] = dateTimeBean.startDate
            chooseParamsMap["saleEndDate"] = dateTimeBean.endDate
            chooseParamsMap["zy_first_on_sale_time"] = saleTime?.toString() ?: ""
        }

        val startDate = requestMap.getStringValue("startDate")
        val endDate = requestMap.getStringValue("endDate")
        val time = requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()

        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            val dateTimeBean = parseDate(startDate, endDate, time ?: -1, 29)
            chooseParamsMap["startDate"] = dateTimeBean.startDate
            chooseParamsMap["endDate"] = dateTimeBean.endDate
            chooseParamsMap["zy_statistics_time"] = time?.toString() ?: ""
        }

        chooseParamsMap["Sell_type"] = requestMap.getStringValue("type")
    }

    /**
     * Appends 24 key names. rootCategoryId and categoryId are also written directly in
     * onRecoverChoose.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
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

        table.add("saleTypeStatus")

        table.add("shopType")
        table.add("whiteBgFlag")

        table.add("shopLabelList")
        table.add("shopStyleList")
        table.add("wiseFilterFlag")

    }

}
