/*
 * Rebuilds the hot-sale page's state from a saved request map by overriding three hooks of
 * BaseQuickAccessRecover, which decides when each one runs. recoverRank turns sortField and
 * sortType into a rank label and writes the sort and group values into resultMap. onRecoverChoose
 * writes the price bounds and the date range into chooseParamsMap. buildChooseDirectionCopyTable
 * appends filter key names to the list it is handed.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

/**
 * 监控-TikTok主播-热销 快捷入口 恢复数据工具类
 * */
class MonitorTitTokHostHotSaleRecover : BaseQuickAccessRecover() {
    override fun getPageName() = "热销"

    /**
     * Adds these seven key names to the caller's list without clearing it first.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("goodsType")
        table.add("shipAddress")
        table.add("isHotStyleRank")
        table.add("style")
        table.add("rootCategoryId")
        table.add("categoryId")
        table.add("industry")
    }

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")


        // Each field code has two branches: sortType "0" picks the ascending label, and any other
        // value, including a blank one, picks the descending label. For example, sortField "7"
        // with sortType "1" gives the descending price label. A code outside 1, 2, 3 and 7 gives
        // an empty label.
        val rankName = when {
            sortField == "1" && sortType != "0" -> "本期销量降序"
            sortField == "1" && sortType == "0" -> "本期销量升序"
            sortField == "2" && sortType != "0" -> "本期浏览量降序"
            sortField == "2" && sortType == "0" -> "本期浏览量升序"
            sortField == "3" && sortType != "0" -> "收录时间降序"
            sortField == "3" && sortType == "0" -> "收录时间升序"
            sortField == "7" && sortType != "0" -> "价格降序"
            sortField == "7" && sortType == "0" -> "价格升序"


            else -> ""

        }



        resultMap["sortField"] = sortField
        resultMap["sortType"] = sortType
        resultMap["rank_name"] = rankName

        // An absent streamerGroupIds, a non-list value, an empty list or a null
        // first entry falls back to "-4".
        resultMap["groupId"] = (requestMap["streamerGroupIds"] as? List<String?>)?.firstOrNull() ?: "-4"

        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        val dataStart = requestMap.getStringValue("minPrice")
        val dataEnd = requestMap.getStringValue("maxPrice")
        // toIntOrNull keeps only whole numbers and stores them in canonical form, so "050" becomes
        // "50", while "12.5" or a blank value leaves the key unset.
        dataStart.toIntOrNull()?.let {
            chooseParamsMap["minPrice"] = it.toString()
        }
        dataEnd.toIntOrNull()?.let {
            chooseParamsMap["maxPrice"] = it.toString()
        }

        val startDate = requestMap.getStringValue("startDate")
        val endDate = requestMap.getStringValue("endDate")

        val statisticsTime = requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()

        // The dates are rewritten only when both ends are present. A missing or non-integer
        // zy_statistics_time reaches parseDate as -1 and is stored as an empty date_type.
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            val dateBean = parseDate(startDate, endDate, statisticsTime ?: -1, 29)
            chooseParamsMap["startDate"] = dateBean.startDate
            chooseParamsMap["endDate"] = dateBean.endDate

            chooseParamsMap["date_type"] = statisticsTime?.toString() ?: ""
        }
    }


}
