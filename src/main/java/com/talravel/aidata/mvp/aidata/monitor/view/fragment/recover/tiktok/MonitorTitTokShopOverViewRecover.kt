/*
 * Turns a shop overview request's sort, group, date and filter parameters back into display
 * values. recoverRank derives a metric label and a sort name from sortField and sortType, then
 * writes them into resultMap with the raw sort values, the group id and the group name.
 * onRecoverChoose carries the date range and statistics time into chooseParamsMap.
 * buildChooseDirectionCopyTable lists this page's filter keys.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

class MonitorTitTokShopOverViewRecover : BaseQuickAccessRecover() {
    override fun getPageName(): String = "概览"

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val orderByNum = requestMap.getStringValue("sortType")
        // The metric label comes from the first test that matches. Any sortField containing
        // "SaleAmount" (liveSaleAmount, videoSaleAmount, cardSaleAmount) or equal to "saleAmount"
        // gets the sales-amount label. Anything unmatched, an empty field included, falls back to
        // the sales-volume label.
        val type = when {
            sortField.contains("SaleAmount") || sortField == "saleAmount" -> "销售额"
            sortField.contains("onsaleItemNum") -> "在售商品数"
            sortField.contains("streamerNum") -> "合作达人数"
            sortField.contains("totalCoopNum") -> "合作总数"
            else -> "销量"
        }
        // Only exact sortField values match here, and any sortType other than "asc", an empty one
        // included, counts as descending. For example, "cardSaleAmount" with "desc" gives the card
        // sales-amount descending name, and an unlisted field gives an empty name.
        val rankName = when {
            sortField == "saleVolume" && orderByNum != "asc" -> "本期销量降序"
            sortField == "saleVolume" && orderByNum == "asc" -> "本期销量升序"
            sortField == "liveSaleVolume" && orderByNum != "asc" -> "本期直播销量降序"
            sortField == "liveSaleVolume" && orderByNum == "asc" -> "本期直播销量升序"
            sortField == "videoSaleVolume" && orderByNum != "asc" -> "本期作品销量降序"
            sortField == "videoSaleVolume" && orderByNum == "asc" -> "本期作品销量升序"
            sortField == "cardSaleVolume" && orderByNum != "asc" -> "本期商品卡销量降序"
            sortField == "cardSaleVolume" && orderByNum == "asc" -> "本期商品卡销量升序"
            sortField == "saleAmount" && orderByNum != "asc" -> "本期销售额降序"
            sortField == "saleAmount" && orderByNum == "asc" -> "本期销售额升序"
            sortField == "liveSaleAmount" && orderByNum != "asc" -> "本期直播销售额降序"
            sortField == "liveSaleAmount" && orderByNum == "asc" -> "本期直播销售额升序"
            sortField == "videoSaleAmount" && orderByNum != "asc" -> "本期作品销售额降序"
            sortField == "videoSaleAmount" && orderByNum == "asc" -> "本期作品销售额升序"
            sortField == "cardSaleAmount" && orderByNum != "asc" -> "本期商品卡销售额降序"
            sortField == "cardSaleAmount" && orderByNum == "asc" -> "本期商品卡销售额升序"
            sortField == "onsaleItemNum" && orderByNum != "asc" -> "在售商品数降序"
            sortField == "onsaleItemNum" && orderByNum == "asc" -> "在售商品数升序"
            sortField == "streamerNum" && orderByNum != "asc" -> "合作达人数降序"
            sortField == "streamerNum" && orderByNum == "asc" -> "合作达人数升序"
            sortField == "totalCoopNum" && orderByNum != "asc" -> "合作总数降序"
            sortField == "totalCoopNum" && orderByNum == "asc" -> "合作总数升序"
            else -> ""
        }
        resultMap["rankType"] = type
        resultMap["sortField"] = sortField
        resultMap["sortType"] = orderByNum
        resultMap["rank_name"] = rankName

        // The first shop group id. An absent key, a null or a non-list value falls back to "-4", as
        // does an empty list. The first element must be a String or null; any other type makes
        // this cast throw.
        resultMap["groupId"] = (requestMap["shopGroupIds"] as? List<*>)?.firstOrNull() as String? ?: "-4"
        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
    }

    /**
     * Fills chooseParamsMap only when both startDate and endDate are non-blank; otherwise it is
     * left as received.
     */
    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        val startDate = requestMap.getStringValue("startDate")
        val endDate = requestMap.getStringValue("endDate")
        // A missing or non-numeric statistics time becomes null. That null is passed to parseDate
        // as -1 and stored as an empty string. For example, "7" gives 7 and "7", while "abc" gives
        // -1 and "".
        val statisticsTime: Int? = requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            val dateRecord = parseDate(startDate, endDate, statisticsTime ?: -1, 29)
            chooseParamsMap["startDate"] = dateRecord.startDate
            chooseParamsMap["endDate"] = dateRecord.endDate
            chooseParamsMap["zy_statistics_time"] = statisticsTime?.toString() ?: ""
            // The v2 statistics time is copied unchanged and only when the key is present, so an
            // absent key adds no entry.
            requestMap["zy_statistics_time_v2"]?.let {
                chooseParamsMap["zy_statistics_time_v2"] = it
            }
        }
    }

    /**
     * Appends this page's filter keys to the given list without clearing it, so entries already in
     * table stay ahead of them.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("shopMainIndustryIdList")
        table.add("minPerSalePrice")
        table.add("maxPerSalePrice")
        table.add("minStreamerNum")
        table.add("maxStreamerNum")
        table.add("minTotalCoopNum")
        table.add("maxTotalCoopNum")
        table.add("mainSaleType")
    }
}
