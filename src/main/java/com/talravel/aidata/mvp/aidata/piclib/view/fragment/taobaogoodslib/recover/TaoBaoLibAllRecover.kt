/*
 * Restores the all-goods page from a saved request. It names the sort order from its own field
 * table, rebuilds the property filters and sale date range into the choose-parameter map, lists
 * the filter keys to copy and returns the page label. It extends BaseQuickAccessRecover directly,
 * so it does not use the rank table in BaseTaoBaoLibOtherRecover.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

class TaoBaoLibAllRecover : BaseQuickAccessRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")
        // This table is smaller than the one in BaseTaoBaoLibOtherRecover, and newest listing is
        // keyed on saleDate here rather than saleTime. Only cPrice has an ascending label, so
        // commentCount with "asc" gives an empty rank_name.
        val rankName = when {
            sortField == "firstDaySalesVolume" && sortType != "asc" -> "默认"
            sortField == "saleDate" && sortType != "asc" -> "最新上架"
            sortField == "sale7day" && sortType != "asc" -> "近7天销量降序"
            sortField == "sale30day" && sortType != "asc" -> "近30天销量降序"
            sortField == "saleAmount7day" && sortType != "asc" -> "近7天销售额降序"
            sortField == "saleAmount30day" && sortType != "asc" -> "近30天销售额降序"
            sortField == "totalSaleVolume" && sortType != "asc" -> "总销量降序"
            sortField == "totalSaleAmount" && sortType != "asc" -> "总销售额降序"
            sortField == "commentCount" && sortType != "asc" -> "评价数降序"
            sortField == "collect" && sortType != "asc" -> "总收藏量降序"
            sortField == "cPrice" && sortType != "asc" -> "价格降序"
            sortField == "cPrice" && sortType == "asc" -> "价格升序"
            else -> ""
        }
        resultMap["sortField"] = sortField
        resultMap["sortType"] = sortType
        resultMap["rank_name"] = rankName
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        // A value that is not a List becomes null, and the whole block is skipped. Each entry's
        // name and values must be a String or null, because the as String? casts throw on any
        // other type.
        val propertyList = requestMap["propertyList"] as? List<Map<String, Any?>>
        if (!propertyList.isNullOrEmpty()) {
            val properties = arrayListOf<PropertyModel>()
            for (property in propertyList) {
                properties.add(PropertyModel().apply {
                    name = property["name"] as String?
                    values = property["values"] as String?
                })
            }
            chooseParamsMap["propertyList"] = properties
        }
        // The dates are restored only when both bounds are non-blank. If zy_on_sale_time is absent
        // or not an integer, for example "abc", it is passed to parseDate as -1.
        val startDate = requestMap.getStringValue("saleStartDate")
        val endDate = requestMap.getStringValue("saleEndDate")
        val type = requestMap["zy_on_sale_time"]?.toString()?.toIntOrNull()
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            val dateBean: DateBean = parseDate(
                startDate,
                endDate,
                type ?: -1,
                28
            )
            chooseParamsMap["saleStartDate"] = dateBean.startDate
            chooseParamsMap["saleEndDate"] = dateBean.endDate
        }
    }

    /**
     * Appends these key names to the caller's list in this order. This page's list includes
     * saleTypeStatus and wiseFilterFlag.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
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
        table.add("saleTypeStatus")
        table.add("shopType")
        table.add("whiteBgFlag")
        table.add("shopLabelList")
        table.add("shopStyleList")
        table.add("brandList")
        table.add("wiseFilterFlag")
    }

    override fun getPageName(): String {
        return "全部"
    }
}
