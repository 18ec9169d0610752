/*
 * Restores a goods list page from a saved request map. recoverRank rebuilds the sort field, sort
 * type, sort label and group into the result map. onRecoverChoose rebuilds reference height,
 * custom property tags, sale dates and statistic dates into the choose parameters, using parseDate
 * for both date ranges. buildChooseDirectionCopyTable lists the filter keys for this page.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

class MonitorTbGoodsRecover : BaseQuickAccessRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        // 处理排序
        val sortField: String = getStringValue(requestMap, "sortField")
        val sortType: String = getStringValue(requestMap, "sortType")
        // Any sortType other than "asc", blank included, counts as descending. For example, cPrice
        // with "" gives the price descending label, while collectTime with "asc" matches no branch
        // and gives "".
        val rankName: String = when {
            sortField == "collectTime" && sortType != "asc" -> "默认"
            sortField == "aggSaleVolume" && sortType != "asc" -> "本期销量降序"
            sortField == "totalSaleVolume" && sortType != "asc" -> "总销量降序"
            sortField == "collect" && sortType != "asc" -> "收藏量降序"
            sortField == "cPrice" && sortType != "asc" -> "价格降序"
            sortField == "cPrice" && sortType == "asc" -> "价格升序"
            else -> ""
        }
        resultMap["sortField"] = sortField
        resultMap["sortType"] = sortType
        resultMap["rank_name"] = rankName

        //处理分组
        val groupIdList: List<Any>? =
            requestMap["groupIdList"] as? ArrayList<Any>
        // Takes the first entry of groupIdList as text. A missing, non-ArrayList or empty value
        // gives "".
        val firstGroupId =
            if (groupIdList?.isNotEmpty() == true) groupIdList.first().toString() else ""
        // Falls back to the plain groupId key when the first list entry is blank. For example,
        // groupIdList [" "] is blank, so groupId is used.
        val groupId =
            if (firstGroupId.isBlank()) getStringValue(
                requestMap,
                "groupId"
            ) else firstGroupId
        resultMap["groupId"] = groupId
        resultMap["zy_group_name"] = getStringValue(requestMap, "zy_group_name")
        resultMap["zy_is_team_group"] = getStringValue(requestMap, "zy_is_team_group")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        // Only a non-empty String is copied into length; a value of any other type is dropped by
        // the safe cast.
        val length: String? = requestMap["zy_reference_height"] as? String
        if (!length.isNullOrEmpty()) {
            chooseParamsMap["length"] = length
        }

        // 处理自定义标签
        val propertyList = requestMap["propertyList"] as? List<Map<String, String>>
        if (propertyList?.isNotEmpty() == true) {
            val list = ArrayList<PropertyModel>()
            propertyList.forEach {
                val model = PropertyModel()
                model.name = it["name"]
                model.values = it["values"]
                /**
                 * 若点击参考身高标签，则 length 参数变更，标签参数不变更
                 */
                if (model.name != "参考身高" || model.values != length || length.isNullOrBlank()) {
                    list.add(model)
                }
            }
            // Written whenever the input list was non-empty, even if filtering removed every
            // entry, which leaves an empty list.
            chooseParamsMap["propertyList"] = list
        }

        // 处理上架时间
        val saleStartDate: String = getStringValue(requestMap, "saleStartDate")
        val saleEndDate: String = getStringValue(requestMap, "saleEndDate")
        // A missing or non-numeric zy_on_sale_time gives null, and null is passed to parseDate as
        // -1.
        val onSaleTime: Int? = requestMap["zy_on_sale_time"]?.toString()?.toIntOrNull()
        // Both bounds must be non-blank; otherwise no sale dates are written.
        if (saleStartDate.isNotBlank() && saleEndDate.isNotBlank()) {
            val result =
                parseDate(saleStartDate, saleEndDate, onSaleTime ?: -1, 29)
            chooseParamsMap["saleStartDate"] = result.startDate
            chooseParamsMap["saleEndDate"] = result.endDate
        }

        // 处理数据统计时间
        val startDate: String = getStringValue(requestMap, "startDate")
        val endDate: String = getStringValue(requestMap, "endDate")
        val statisticDate: Int? =
            requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()
        // Same rule as the sale dates: zy_statistics_time defaults to -1, and dates are written
        // only when startDate and endDate are both non-blank.
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            val result =
                parseDate(startDate, endDate, statisticDate ?: -1, 29)
            chooseParamsMap["startDate"] = result.startDate
            chooseParamsMap["endDate"] = result.endDate
        }
    }

    /**
     * These keys are appended in this order; price, volume and collect keys appear both as minimum
     * and maximum.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.run {
            add("rootCategoryId")
            add("categoryId")
            add("yearSeasonList")
            add("ageLevelList")
            add("minPrice")
            add("maxPrice")
            add("minVolume")
            add("maxVolume")
            add("maxCollect")
            add("minCollect")
            add("province")
            add("city")
            add("isJhsItem")
            add("isNotJhsItem")
            add("isMallItem")
            add("isNotMallItem")
            add("isLiveItem")
            add("isNotLiveItem")
            add("saleTypeStatus")
            add("shopType")
            add("whiteBgFlag")
            add("shopLabelList")
            add("shopStyleList")
        }
    }

    override fun getPageName(): String {
        return "在售"
    }
}
