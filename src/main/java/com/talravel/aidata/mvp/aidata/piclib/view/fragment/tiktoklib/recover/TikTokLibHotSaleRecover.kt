/*
 * Rebuilds the hot-sale page's display state from a saved request map. recoverRank turns the sort
 * field and direction into a Chinese rank label plus the sort values. onRecoverChoose first runs
 * the base behaviour, then copies volume and amount bounds and the sort date range into the
 * choose-parameter map. Both methods only read requestMap and write into the maps passed in.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.recover

import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ext.getStringValue

class TikTokLibHotSaleRecover : BaseTikTokLibRecover() {
    override fun getPageName(): String {
        return "热销"
    }

    /**
     * A descending sort on one of the three daily metrics (any sortType other than "asc") replaces
     * the request's dates with a range from DateUtils.getDate(-30) to yesterday. Price and
     * record-time sorts keep the request's own dates.
     */
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        var rankName = ""
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")
        var sortStartDate = requestMap.getStringValue("sortStartDate")
        var sortEndDate = requestMap.getStringValue("sortEndDate")
        // An ascending daily-metric sort, or any other sortField, matches no case and leaves
        // rankName empty.
        when {
            (sortField == "saleVolumeDaily" && sortType != "asc") -> {
                rankName = "本期销量降序"
                sortStartDate = DateUtils.getDate(-30)
                sortEndDate = DateUtils.getYesterdayDate()
            }
            (sortField == "saleAmountDaily" && sortType != "asc") -> {
                rankName = "本期销售额降序"
                sortStartDate = DateUtils.getDate(-30)
                sortEndDate = DateUtils.getYesterdayDate()
            }
            (sortField == "viewNumDaily" && sortType != "asc") -> {
                rankName = "本期浏览量降序"
                sortStartDate = DateUtils.getDate(-30)
                sortEndDate = DateUtils.getYesterdayDate()
            }
            (sortField == "goodsPrice") -> {
                rankName = if (sortType == "asc") {
                    "价格升序"
                } else {
                    "价格降序"
                }
            }
            (sortField == "firstRecordTime") -> {
                rankName = if (sortType == "asc") {
                    "收录时间升序"
                } else {
                    "收录时间降序"
                }
            }
        }
        // Nothing is written when no case matched. For example, sortField "saleVolumeDaily" with
        // sortType "asc" adds no keys.
        if (!rankName.isNullOrBlank()) {
            resultMap["sortField"] = sortField
            resultMap["sortType"] = sortType
            resultMap["rank_name"] = rankName
            // The dates are written only as a pair: if either one is blank, neither is set.
            if (!sortStartDate.isNullOrBlank() && !sortEndDate.isNullOrBlank()) {
                resultMap["sortStartDate"] = sortStartDate
                resultMap["sortEndDate"] = sortEndDate
            }
        }
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)
        // The yesterday volume bounds are copied without conversion under keys that drop the
        // Yesterday suffix.
        chooseParamsMap["minSaleVolume"] = requestMap.getStringValue("minSaleVolumeYesterday")
        chooseParamsMap["maxSaleVolume"] = requestMap.getStringValue("maxSaleVolumeYesterday")
        val minSaleAmount = requestMap.getStringValue("minSaleAmountYesterday")
        val maxSaleAmount = requestMap.getStringValue("maxSaleAmountYesterday")
        // Amount bounds are divided by 100 using integer division, so "12345" becomes "123". A
        // value that is not an integer leaves the key unset.
        minSaleAmount.toIntOrNull()?.run {
            chooseParamsMap["minSaleAmount"] = (this / 100).toString()
        }
        maxSaleAmount.toIntOrNull()?.run {
            chooseParamsMap["maxSaleAmount"] = (this / 100).toString()
        }
        val sortStartDate = requestMap.getStringValue("sortStartDate")
        val sortEndDate = requestMap.getStringValue("sortEndDate")
        // A missing or non-numeric zy_statistics_time gives null. Null is passed to parseDate as
        // -1 and stored as an empty sort_date_type.
        val statisticsDate = requestMap["zy_statistics_time"]?.run { toString().toIntOrNull() }
        if (!sortStartDate.isNullOrBlank() && !sortEndDate.isNullOrBlank()) {
            val date = parseDate(sortStartDate, sortEndDate, statisticsDate ?: -1, 30)
            chooseParamsMap["sortStartDate"] = date.startDate
            chooseParamsMap["sortEndDate"] = date.endDate
            chooseParamsMap["sort_date_type"] = statisticsDate?.toString() ?: ""
        }
    }

    /**
     * Adds nothing beyond the base table.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        super.buildChooseDirectionCopyTable(table)
    }
}
