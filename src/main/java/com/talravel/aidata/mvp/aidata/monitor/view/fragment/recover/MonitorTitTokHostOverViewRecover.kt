/*
 * Rebuilds the overview page's sort, group and date selections from a stored request map through
 * BaseRecover overrides, with no price filter.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseRecover
import com.talravel.aidata.utils.ext.getStringValue

class MonitorTitTokHostOverViewRecover : BaseRecover() {
    override fun getPageName(): String {
        return "概览"
    }

    /**
     * Here "1" means monitoring time and "11" means fan change, unlike on the live and hot-sale
     * pages. A sortType other than "0", blank included, means descending: "11" with "0" gives
     * "粉丝变化升序", and unlisted codes give "".
     */
    override fun recoverRank(requestMap: Map<String, Any?>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")
        val rankName = when {
            sortField == "1" && sortType != "0" -> {
                "监控时间降序"
            }
            sortField == "1" && sortType == "0" -> {
                "监控时间升序"
            }
            sortField == "5" && sortType != "0" -> {
                "直播销量降序"
            }
            sortField == "5" && sortType == "0" -> {
                "直播销量升序"
            }
            sortField == "11" && sortType != "0" -> {
                "粉丝变化降序"
            }
            sortField == "11" && sortType == "0" -> {
                "粉丝变化升序"
            }
            else -> {
                ""
            }
        }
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
        // Like the live page, reads dateStart and dateEnd yet writes startDate and endDate into
        // chooseParamsMap.
        val startDate = requestMap.getStringValue("dateStart")
        val endDate = requestMap.getStringValue("dateEnd")
        val dateType = requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()
        // Both dates must be non-blank; otherwise chooseParamsMap is left untouched. A null or
        // non-numeric zy_statistics_time is sent to parseDate as -1 and stored as "".
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            val dateBean = parseDate(startDate, endDate, dateType ?: -1, 29)
            chooseParamsMap["startDate"] = dateBean.startDate
            chooseParamsMap["endDate"] = dateBean.endDate
            chooseParamsMap["date_type"] =dateType?.toString() ?:""
        }
    }

    /**
     * Appends the same three keys as the live page, without clearing table first.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("style")
        table.add("rootCategoryId")
        table.add("industry")
    }

}
