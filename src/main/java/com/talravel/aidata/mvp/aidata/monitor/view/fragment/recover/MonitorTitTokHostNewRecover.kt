/*
 * Rebuilds the new-product page's sort, group, price and date selections from a stored request map
 * through BaseRecover overrides. It matches the hot-sale recovery except for its sortField codes
 * and two extra sales-volume filter keys.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseRecover
import com.talravel.aidata.utils.ext.getStringValue

class MonitorTitTokHostNewRecover:BaseRecover() {
    override fun getPageName(): String {
        return "新品"
    }

    /**
     * The codes here describe yesterday's figures, and "3" and "5" mean different things than they
     * do on the hot-sale page. Any sortType other than "0" counts as descending: sortField "17"
     * with sortType "1" gives "昨日销售额降序", and unlisted codes yield an empty rank_name.
     */
    override fun recoverRank(requestMap: Map<String, Any?>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")
        val rankName = when {
            sortField == "4" && sortType != "0" -> {
                "昨日销量降序"
            }
            sortField == "4" && sortType == "0" -> {
                "昨日销量升序"
            }
            sortField == "17" && sortType != "0"->{
                "昨日销售额降序"
            }
            sortField == "17" && sortType == "0"->{
                "昨日销售额升序"
            }
            sortField == "5" && sortType != "0"->{
                "昨日浏览量降序"
            }
            sortField == "5" && sortType == "0"->{
                "昨日浏览量升序"
            }
            sortField == "3" && sortType != "0"->{
                "收录时间降序"
            }
            sortField == "3" && sortType == "0"->{
                "收录时间升序"
            }
            else -> {
                ""
            }
        }
        // sortField and sortType are kept even when no label matched.
        resultMap["sortField"] = sortField
        resultMap["sortType"] = sortType
        resultMap["rank_name"] = rankName
        resultMap["groupId"] = requestMap.getStringValue("groupId")
        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any?>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, String>
    ) {
        val minPrice = requestMap.getStringValue("minPrice")
        val maxPrice = requestMap.getStringValue("maxPrice")
        // Integer division truncates, so "9950" becomes "99", and "-150" becomes "-1" because
        // division rounds toward zero. Non-integer text leaves the key unset.
        minPrice.toIntOrNull()?.run {
            chooseParamsMap["minPrice"] = (this / 100).toString()
        }
        maxPrice.toIntOrNull()?.run {
            chooseParamsMap["maxPrice"] = (this / 100).toString()
        }
        val startDate = requestMap.getStringValue("startDate")
        val endDate = requestMap.getStringValue("endDate")
        val dateType = requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()
        // Requires both dates to be non-blank. A missing or non-numeric zy_statistics_time becomes
        // -1 for parseDate and an empty date_type.
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            val dateBean = parseDate(startDate, endDate, dateType ?: -1, 29)
            chooseParamsMap["startDate"] = dateBean.startDate
            chooseParamsMap["endDate"] = dateBean.endDate
            chooseParamsMap["date_type"] =dateType?.toString() ?:""
        }
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("goodsType")
        table.add("shipAddress")
        table.add("isHotStyleRank")
        table.add("style")
        table.add("rootCategoryId")
        table.add("categoryId")
        table.add("industry")
        // Both sales-volume bounds are listed here; the other keys match the hot-sale page.
        table.add("saleVolumeMax")
        table.add("saleVolumeMin")
    }
}
