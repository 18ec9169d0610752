/*
 * Rebuilds the new-goods page's state from a saved request map through the three
 * BaseQuickAccessRecover hooks. recoverRank maps the sort code and direction to a label and copies
 * the sort and group values into resultMap. onRecoverChoose converts the saved date range and
 * period into chooseParamsMap entries. buildChooseDirectionCopyTable appends nine filter key
 * names.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

/**
 * 监控-TikTok主播-新品 快捷入口 恢复数据工具类
 * */
class MonitorTitTokHostNewRecover : BaseQuickAccessRecover() {
    override fun getPageName() = "新品"

    /**
     * These are the same seven keys as on the hot-sale page, plus the two sale-volume bounds.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("goodsType")
        table.add("shipAddress")
        table.add("isHotStyleRank")
        table.add("style")
        table.add("rootCategoryId")
        table.add("categoryId")
        table.add("industry")
        table.add("saleVolumeMax")
        table.add("saleVolumeMin")
    }

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {

        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")


        // sortType "0" selects the ascending label for each code, and any other value selects the
        // descending one. Codes other than 4, 17, 5 and 3 give an empty label; code "7", for
        // example, gets a label on the hot-sale page but not here.
        val rankName = when {
            sortField == "4" && sortType != "0" -> "昨日销量降序"
            sortField == "4" && sortType == "0" -> "昨日销量升序"
            sortField == "17" && sortType != "0" -> "昨日销售额降序"
            sortField == "17" && sortType == "0" -> "昨日销售额升序"
            sortField == "5" && sortType != "0" -> "昨日浏览量降序"
            sortField == "5" && sortType == "0" -> "昨日浏览量升序"
            sortField == "3" && sortType != "0" -> "收录时间降序"
            sortField == "3" && sortType == "0" -> "收录时间升序"
            else -> ""
        }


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
        // The range is read from startDate and endDate but written under dateStart and dateEnd.
        // The period goes to date_type, which is empty when zy_statistics_time is missing or not
        // an integer; in that case parseDate receives -1.
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            val dateBean = parseDate(startDate, endDate, statisticsTime ?: -1, 29)
            chooseParamsMap["dateStart"] = dateBean.startDate
            chooseParamsMap["dateEnd"] = dateBean.endDate

            chooseParamsMap["date_type"] = statisticsTime?.toString() ?: ""
        }
    }


}
