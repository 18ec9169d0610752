/*
 * Restores the sort and filter state of the real-time page, named 实时. recoverRank maps sortField
 * and sortType to a category and a detail label, and writes them with the raw sort values. When
 * both sort dates are present, it writes those too. Filters come from the base class. The copy
 * table adds keys for today's sales bounds, the today flag and related-streamer bounds.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.network.support.ApiConstants

/**
 * ************************************************************
 * 描 实时 带货款库
 * ************************************************************
 */
class TikTokLibTodayRecover : BaseTikTokLibRecover() {
    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")
        // The sort dates are read up front but copied only if a category is recognized below.
        val sortStartDate = requestMap.getStringValue("sortStartDate")
        val sortEndDate = requestMap.getStringValue("sortEndDate")
        var firstRank = ""
        var secondRank = ""
        // This match is case-sensitive, unlike the all page, so only fields containing lowercase
        // saleVolume qualify. saleVolumeToday and saleVolumeHour get labels in both directions;
        // other matches keep an empty detail.
        if (sortField.contains("saleVolume")) {
            firstRank = ""
            secondRank = "销量"
            if (sortField == "saleVolumeToday" && sortType != "asc") {
                firstRank = "今日销量降序"
            } else if (sortField == "saleVolumeToday" && sortType == "asc") {
                firstRank = "今日销量升序"
            } else if (sortField == "saleVolumeHour" && sortType != "asc") {
                firstRank = "小时销量降序"
            } else if (sortField == "saleVolumeHour" && sortType == "asc") {
                firstRank = "小时销量升序"
            }
        } else if (sortField.contains("saleAmount")) {
            firstRank = ""
            secondRank = "销售额"
            if (sortField == "saleAmountToday" && sortType != "asc") {
                firstRank = "今日销售额降序"
            } else if (sortField == "saleAmountToday" && sortType == "asc") {
                firstRank = "今日销售额升序"
            } else if (sortField == "saleAmountHour" && sortType != "asc") {
                firstRank = "小时销售额降序"
            } else if (sortField == "saleAmountHour" && sortType == "asc") {
                firstRank = "小时销售额升序"
            }
        }  else if (sortField.contains("Price")) {
            firstRank = ""
            secondRank = "价格"
            if (sortField == "goodsPrice" && sortType != "asc") {
                firstRank = "当前价格降序"
            } else if (sortField == "goodsPrice" && sortType == "asc") {
                firstRank = "当前价格升序"
            } else if (sortField == "minPrice" && sortType != "asc") {
                firstRank = "历史最低价降序"
            } else if (sortField == "minPrice" && sortType == "asc") {
                firstRank = "历史最低价升序"
            }
        } else if (sortField == "firstRecordTime") {
            firstRank = ""
            secondRank = "时间"
            if (sortType != "asc") {
                firstRank = "收录时间降序"
            } else {
                firstRank = "收录时间升序"
            }
        } else if (sortField == "commentNum" && sortType != "asc") {
            firstRank = ""
            secondRank = "更多"
            firstRank = "评论数降序"
        } else if (sortField == "commentNum" && sortType == "asc") {
            firstRank = ""
            secondRank = "更多"
            firstRank = "评论数升序"
        } else if (sortField == "hasGoodsStreamerNum" && sortType != "asc") {
            firstRank = ""
            secondRank = "更多"
            firstRank = "带货达人数降序"
        } else if (sortField == "hasGoodsStreamerNum" && sortType == "asc") {
            firstRank = ""
            secondRank = "更多"
            firstRank = "带货达人数升序"
        }
        // With no category, nothing is written. Example: saleVolumeHour with asc writes 销量 under
        // FIRST_RANK_NAME and 小时销量升序 under SECOND_RANK_NAME. The dates follow only if neither is
        // blank.
        if (secondRank.isNotBlank()) {
            resultMap["sortField"] = sortField
            resultMap["sortType"] = sortType
            resultMap[ApiConstants.FIRST_RANK_NAME] = secondRank
            resultMap[ApiConstants.SECOND_RANK_NAME] = firstRank
            if (sortStartDate.isNotBlank() && sortEndDate.isNotBlank()) {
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

    }

    /**
     * Today's volume and amount bounds, the today flag and the related-streamer bounds are
     * appended after the base keys.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        super.buildChooseDirectionCopyTable(table)
        table.add("minSaleVolumeToday")//今日销量
        table.add("maxSaleVolumeToday")//今日销量
        table.add("minSaleAmountToday")//今日销售额
        table.add("maxSaleAmountToday")//今日销售额
        table.add("isToday")//今日款
        table.add("minRelateStreamerNumToday")//关联达人数
        table.add("maxRelateStreamerNumToday")//关联达人数
    }

    override fun getPageName(): String = "实时"
}
