/*
 * Rebuilds the overview page's state from a saved request map through the three
 * BaseQuickAccessRecover hooks. Unlike the other pages, its sort codes are field names and the
 * direction flag is "asc". recoverRank writes a rank label, a rankType, the sort values and the
 * group into resultMap. onRecoverChoose moves the date range, the period and a v2 period value
 * into chooseParamsMap. buildChooseDirectionCopyTable appends four filter key names.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

/**
 * 监控-TikTok主播-概览 快捷入口 恢复数据工具类
 * */
class MonitorTitTokHostOverViewRecover : BaseQuickAccessRecover() {
    override fun getPageName() = "概览"

    /**
     * These four keys differ from every other page's table; industryList is used here, not
     * industry.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("styleTag")
        table.add("industryList")
        table.add("commerceType")
        table.add("queryType")
    }

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")


        var rankName = ""
        var rankType = ""
        // The direction is tested against "asc", not "0": "asc" picks the ascending label, and
        // anything else, including a blank value, picks the descending one. For example, sortField
        // "liveNum" with sortType "desc" gives the descending live-count label and its rankType.
        // An unknown field leaves both values empty.
        when {
            sortField == "saleVolume" && sortType != "asc" -> {
                rankName = "本期销量降序"
                rankType = "本期销量"
            }

            sortField == "saleVolume" && sortType == "asc" -> {
                rankName = "本期销量升序"
                rankType = "本期销量"
            }

            sortField == "saleAmount" && sortType != "asc" -> {
                rankName = "本期销售额降序"
                rankType = "本期销售额"
            }

            sortField == "saleAmount" && sortType == "asc" -> {
                rankName = "本期销售额升序"
                rankType = "本期销售额"
            }

            sortField == "videoNum" && sortType != "asc" -> {
                rankName = "作品数降序"
                rankType = "作品数"
            }

            sortField == "videoNum" && sortType == "asc" -> {
                rankName = "作品数升序"
                rankType = "作品数"
            }

            sortField == "liveNum" && sortType != "asc" -> {
                rankName = "开播数降序"
                rankType = "开播数"
            }

            sortField == "liveNum" && sortType == "asc" -> {
                rankName = "开播数升序"
                rankType = "开播数"
            }

            sortField == "itemNum" && sortType != "asc" -> {
                rankName = "商品数降序"
                rankType = "商品数"
            }

            sortField == "itemNum" && sortType == "asc" -> {
                rankName = "商品数升序"
                rankType = "商品数"
            }
        }


        resultMap["rankType"] = rankType
        resultMap["sortField"] = sortField
        resultMap["sortType"] = sortType
        resultMap["rank_name"] = rankName

        // A missing streamerGroupIds, an empty or non-list value, or a null
        // first entry, falls back to "-4".
        resultMap["groupId"] = (requestMap["streamerGroupIds"] as? List<String?>)?.firstOrNull() ?: "-4"

        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {

        val startDate = requestMap.getStringValue("startDate")
        val endDate = requestMap.getStringValue("endDate")

        val statisticsTime = requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()
        // Unlike the hot-sale and new-goods pages, the period is written back under its own key,
        // zy_statistics_time. It is empty if the value was missing or not an integer, and in that
        // case parseDate receives -1.
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            val dateBean = parseDate(startDate, endDate, statisticsTime ?: -1, 29)
            chooseParamsMap["startDate"] = dateBean.startDate
            chooseParamsMap["endDate"] = dateBean.endDate

            chooseParamsMap["zy_statistics_time"] = statisticsTime?.toString() ?: ""

            // The v2 period value is copied as-is, and only when both dates are present.
            requestMap["zy_statistics_time_v2"]?.let {
                chooseParamsMap["zy_statistics_time_v2"] = it
            }
        }
    }


}
