/*
 * Rebuilds the hot-sale page's sort, group, price and date selections from a stored request map
 * through BaseRecover overrides. recoverRank turns the sortField/sortType pair into a label and
 * copies the sort and group keys into resultMap. onRecoverChoose fills chooseParamsMap with the
 * price and date filters. buildChooseDirectionCopyTable lists further filter keys.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseRecover
import com.talravel.aidata.utils.ext.getStringValue

class MonitorTitTokHostHotSaleRecover:BaseRecover() {

    override fun getPageName(): String {
        return "热销"
    }

    /**
     * Any sortType other than "0", blank included, counts as descending. For example, sortField
     * "7" with sortType "1" gives "价格降序", and an unlisted sortField such as "5" leaves rank_name
     * as "".
     */
    override fun recoverRank(requestMap: Map<String, Any?>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")
        val rankName = when {
            sortField == "1" && sortType != "0" -> {
                "本期销量降序"
            }
            sortField == "1" && sortType == "0" -> {
                "本期销量升序"
            }
            sortField == "2" && sortType != "0" -> {
                "本期浏览量降序"
            }
            sortField == "2" && sortType == "0" -> {
                "本期浏览量升序"
            }
            sortField == "3" && sortType != "0" -> {
                "收录时间降序"
            }
            sortField == "3" && sortType == "0" -> {
                "收录时间升序"
            }
            sortField == "7" && sortType != "0" -> {
                "价格降序"
            }
            sortField == "7" && sortType == "0" -> {
                "价格升序"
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
        val minPrice = requestMap.getStringValue("minPrice")
        val maxPrice = requestMap.getStringValue("maxPrice")
        // Integer division by 100 truncates, so "12999" becomes "129". A non-integer such as
        // "12.5" fails toIntOrNull, and the key is then left unset.
        minPrice.toIntOrNull()?.run {
            chooseParamsMap["minPrice"] = (this / 100).toString()
        }
        maxPrice.toIntOrNull()?.run {
            chooseParamsMap["maxPrice"] = (this / 100).toString()
        }
        val startDate = requestMap.getStringValue("startDate")
        val endDate = requestMap.getStringValue("endDate")
        val dateType = requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()
        // Dates are written only when both ends are non-blank. A missing or non-numeric
        // zy_statistics_time is passed to parseDate as -1 and stored as an empty date_type.
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            val dateBean = parseDate(startDate, endDate, dateType ?: -1, 29)
            chooseParamsMap["startDate"] = dateBean.startDate
            chooseParamsMap["endDate"] = dateBean.endDate
            chooseParamsMap["date_type"] =dateType?.toString() ?:""
        }
    }

    /**
     * Appends this page's filter keys to table without clearing or deduplicating it first.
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
}
