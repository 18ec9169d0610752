/*
 * Rebuilds the live page's sort, group and date selections from a stored request map through
 * BaseRecover overrides. Unlike the hot-sale page, it has no price filter, and its sortField codes
 * differ.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseRecover
import com.talravel.aidata.utils.ext.getStringValue

class MonitorTitTokHostLiveRecover:BaseRecover() {

    override fun getPageName(): String {
        return "直播"
    }

    /**
     * A sortType other than "0", blank included, reads as descending. For example, sortField "10"
     * with sortType "0" gives "开播时间升序", while an unlisted code leaves rank_name as "".
     */
    override fun recoverRank(requestMap: Map<String, Any?>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")
        val rankName = when {
            sortField == "5" && sortType != "0" -> {
                "直播销量降序"
            }
            sortField == "5" && sortType == "0" -> {
                "直播销量升序"
            }
            sortField == "11" && sortType != "0"->{
                "观众数降序"
            }
            sortField == "11" && sortType == "0"->{
                "观众数升序"
            }
            sortField == "10" && sortType != "0"->{
                "开播时间降序"
            }
            sortField == "10" && sortType == "0"->{
                "开播时间升序"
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
        // Reads dateStart and dateEnd, but writes the results into chooseParamsMap under startDate
        // and endDate.
        val startDate = requestMap.getStringValue("dateStart")
        val endDate = requestMap.getStringValue("dateEnd")
        val dateType = requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()
        // Nothing is written unless both dates are non-blank. Without a numeric
        // zy_statistics_time, parseDate receives -1 and date_type becomes "".
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            val dateBean = parseDate(startDate, endDate, dateType ?: -1, 29)
            chooseParamsMap["startDate"] = dateBean.startDate
            chooseParamsMap["endDate"] = dateBean.endDate
            chooseParamsMap["date_type"] =dateType?.toString() ?:""
        }
    }

    /**
     * Appends only three filter keys, fewer than the hot-sale page does.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("style")
        table.add("rootCategoryId")
        table.add("industry")
    }
}
