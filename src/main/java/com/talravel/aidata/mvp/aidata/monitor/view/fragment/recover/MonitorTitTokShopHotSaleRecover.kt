/*
 * Restores the sort and date state of the hot-sale (热销) page from a saved request map. recoverRank
 * maps the sortField and sortType codes to a 本期 (current period) rank_name label and copies the
 * codes and group fields into resultMap. onRecoverChoose passes the startDate and endDate range
 * and zy_statistics_time through the inherited parseDate to fill chooseParamsMap.
 * buildChooseDirectionCopyTable adds five filter keys for copying.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseRecover
import com.talravel.aidata.utils.ext.getStringValue

class MonitorTitTokShopHotSaleRecover: BaseRecover() {
    override fun recoverRank(requestMap: Map<String, Any?>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")

        // Codes 1, 17, 2 and 3 stand for sales volume, sales amount, views and inclusion time. Any
        // other sortField leaves the label empty.
        var rank_name = ""
        // Only a sortType of exactly "0" picks ascending. For example, sortField "17" with an
        // empty sortType gives 本期销售额降序.
        if(sortField == "1" && sortType != "0"){
            rank_name = "本期销量降序"
        }else if(sortField == "1" && sortType == "0"){
            rank_name = "本期销量升序"
        }else if(sortField == "17" && sortType != "0"){
            rank_name = "本期销售额降序"
        }else if(sortField == "17" && sortType == "0"){
            rank_name = "本期销售额升序"
        }else if(sortField == "2" && sortType != "0"){
            rank_name = "本期浏览量降序"
        }else if(sortField == "2" && sortType == "0"){
            rank_name = "本期浏览量升序"
        }else if(sortField == "3" && sortType != "0"){
            rank_name = "收录时间降序"
        }else if(sortField == "3" && sortType == "0"){
            rank_name = "收录时间升序"
        }

        // This page has no streamerProductType, so only the two sort codes, the label and the
        // group fields are restored.
        resultMap["sortField"] = sortField
        resultMap["sortType"] = sortType
        resultMap["rank_name"] = rank_name
        resultMap["groupId"] = requestMap.getStringValue("groupId")
        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any?>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, String>
    ) {
        // The range is read from the same startDate and endDate keys that are written to
        // chooseParamsMap.
        val startDate = requestMap.getStringValue("startDate")
        val endDate = requestMap.getStringValue("endDate")
        // A missing or non-numeric value becomes null, which is passed to parseDate as -1, and
        // date_type becomes an empty string.
        val zy_statistics_time = requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()
        if(startDate.isNotBlank() && endDate.isNotBlank()){
            val time = parseDate(startDate, endDate, zy_statistics_time ?: -1, 29)
            chooseParamsMap["startDate"] = time.startDate
            chooseParamsMap["endDate"] = time.endDate
            chooseParamsMap["date_type"] = zy_statistics_time?.toString() ?: ""
        }
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("goodsType")
        table.add("shipAddress")
        table.add("isHotStyleRank")
        table.add("rootCategoryId")
        table.add("categoryId")
    }

    override fun getPageName(): String {
        return "热销"
    }
}
