/*
 * Rebuilds the new-product page's sort label and filter parameters from a saved request map.
 * recoverRank derives a rank name from the sortField and sortType pair and keeps both raw values.
 * onRecoverChoose restores reference height, property filters and the sale-date window.
 * buildChooseDirectionCopyTable lists the keys for the copy table. No state is held between calls.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

class MonitorTbShopNewRecover : BaseQuickAccessRecover() {
    override fun getPageName(): String = "新品"

    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {
        val rankStatus = requestMap.getStringValue("sortField")
        val rankType = requestMap.getStringValue("sortType")
        // Any sortType other than "asc", including an empty one, counts as descending. Only cPrice
        // has an ascending label. For example, cPrice with "asc" gives 价格升序, while saleTime with
        // "asc" falls to the empty name.
        val rankName = if (rankStatus == "saleTime" && rankType != "asc") {
            "最新上架"
        } else if (rankStatus == "totalSaleVolume" && rankType != "asc") {
            "总销量降序"
        } else if (rankStatus == "firstDaySalesVolume" && rankType != "asc") {
            "首日销量降序"
        } else if (rankStatus == "collect" && rankType != "asc") {
            "总收藏降序"
        } else if (rankStatus == "totalSaleAmount" && rankType != "asc") {
            "总销售额降序"
        } else if (rankStatus == "cPrice" && rankType != "asc") {
            "价格降序"
        } else if (rankStatus == "cPrice" && rankType == "asc") {
            "价格升序"
        } else {
            ""
        }

        // The raw field and direction are stored as well, so a combination with an empty label
        // still keeps its sort.
        resultMap["sortField"] = rankStatus
        resultMap["sortType"] = rankType
        resultMap["rank_name"] = rankName
        resultMap["groupId"] = requestMap.getStringValue("groupId")
        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
        resultMap["zy_is_team_group"] = requestMap.getStringValue("zy_is_team_group")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        // Only a non-empty String is used. Any other type is treated as absent by the as? cast.
        val referenceHeight = requestMap["zy_reference_height"] as? String

        if (!referenceHeight.isNullOrEmpty()) {
            chooseParamsMap["length"] = referenceHeight
        }

        // Entries need non-null String name and values, or the casts throw.
        val propertyList = requestMap["propertyList"] as? MutableList<MutableMap<String, Any?>>

        if (!propertyList.isNullOrEmpty()) {
            val newPropertyList = mutableListOf<PropertyModel>()
            propertyList.forEach {
                val propertyModel = PropertyModel()
                propertyModel.name = it["name"] as String
                propertyModel.values = it["values"] as String

                // A 参考身高 entry is dropped only when its values equal the non-blank reference
                // height. A list whose entries are all dropped still leaves an empty list.
                if (propertyModel.name == "参考身高" && propertyModel.values == referenceHeight && !referenceHeight.isNullOrBlank()) {
                    // the reference height is already restored as "length"
                } else {
                    newPropertyList.add(propertyModel)
                }
            }

            chooseParamsMap["propertyList"] = newPropertyList
        }

        // The sale dates are read here but written under startDate and endDate. zy_on_sale_time
        // only feeds parseDate, with -1 when missing or non-numeric, and is not written back.
        val startDate = requestMap.getStringValue("saleStartDate")
        val endDate = requestMap.getStringValue("saleEndDate")
        val time = requestMap["zy_on_sale_time"]?.toString()?.toIntOrNull()

        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            val dateTimeBean = parseDate(startDate, endDate, time ?: -1, 29)
            chooseParamsMap["startDate"] = dateTimeBean.startDate
            chooseParamsMap["endDate"] = dateTimeBean.endDate
        }

        chooseParamsMap["Sell_type"] = requestMap.getStringValue("type")
    }

    /**
     * Appends 23 names, the same list as the hot-sale page without wiseFilterFlag.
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

    }

}
