/*
 * Restores the sort and filter state of the all-goods page, named 全部. recoverRank maps the saved
 * sortField and sortType to a category label and a detail label, and writes them into the result
 * map with the raw sort values. Filter restoration is inherited unchanged from the base class. The
 * copy table is the base table plus four yesterday sales keys.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.network.support.ApiConstants

/**
 * ************************************************************
 * 描 全部
 * ************************************************************
 */
class TikTokLibAllRecover : BaseTikTokLibRecover() {
    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {
        // sortType counts as descending for any value other than "asc", blank included.
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")
        var firstRank = ""
        var secondRank = ""
        // This match ignores case, so "liveSaleVolumeDaily" lands here too. An ascending sort or
        // an unlisted field still sets the category but leaves the detail empty: saleVolumeDaily
        // with asc gives 销量 and "".
        if (sortField.contains("saleVolume", ignoreCase = true)) {
            secondRank = "销量"
            if (sortField == "saleVolumeDaily" && sortType != "asc") {
                firstRank = "本期销量降序"
            } else if (sortField == "liveSaleVolumeDaily" && sortType != "asc") {
                firstRank = "本期直播销量降序"
            } else if (sortField == "videoSaleVolumeDaily" && sortType != "asc") {
                firstRank = "本期作品销量降序"
            } else if (sortField == "cardSaleVolumeDaily" && sortType != "asc") {
                firstRank = "本期商品卡销量降序"
            }
        } else if (sortField.contains("saleAmount", ignoreCase = true)) {
            // Only the four Daily amount fields sorted descending get a detail label. Any other
            // field containing saleAmount gets just the 销售额 category.
            secondRank = "销售额"
            if (sortField == "saleAmountDaily" && sortType != "asc") {
                firstRank = "本期销售额降序"
            } else if (sortField == "liveSaleAmountDaily" && sortType != "asc") {
                firstRank = "本期直播销售额降序"
            } else if (sortField == "videoSaleAmountDaily" && sortType != "asc") {
                firstRank = "本期作品销售额降序"
            } else if (sortField == "cardSaleAmountDaily" && sortType != "asc") {
                firstRank = "本期商品卡销售额降序"
            }
        } else if (sortField.contains("saleAmount")) {
            secondRank = "销售额"
            if (sortField == "saleAmountDaily" && sortType != "asc") {
                firstRank = "本期销售额降序"
            } else if (sortField == "liveSaleAmountDaily" && sortType != "asc") {
                firstRank = "本期直播销售额降序"
            } else if (sortField == "videoSaleAmountDaily" && sortType != "asc") {
                firstRank = "本期作品销售额降序"
            } else if (sortField == "cardSaleAmountDaily" && sortType != "asc") {
                firstRank = "本期商品卡销售额降序"
            }
        } else if (sortField.contains("Price")) {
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
        }  else if (sortField == "firstRecordTime") {
            secondRank = "时间"
            if (sortType != "asc") {
                firstRank = "收录时间降序"
            } else {
                firstRank = "收录时间升序"
            }
        } else if (sortField == "commentNum" && sortType != "asc") {
            secondRank = "更多"
            firstRank = "评论数降序"
        } else if (sortField == "commentNum" && sortType == "asc") {
            secondRank = "更多"
            firstRank = "评论数升序"
        } else if (sortField == "hasGoodsStreamerNum" && sortType != "asc") {
            secondRank = "更多"
            firstRank = "带货达人数降序"
        } else if (sortField == "hasGoodsStreamerNum" && sortType == "asc") {
            secondRank = "更多"
            firstRank = "带货达人数升序"
        }
        // When no branch matched, nothing is written and the result map keeps its previous sort.
        // The category goes under FIRST_RANK_NAME and the detail under SECOND_RANK_NAME.
        if (secondRank.isNotBlank()) {
            resultMap["sortField"] = sortField
            resultMap["sortType"] = sortType
            resultMap[ApiConstants.FIRST_RANK_NAME] = secondRank
            resultMap[ApiConstants.SECOND_RANK_NAME] = firstRank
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
     * The four yesterday keys are appended after the base entries.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        super.buildChooseDirectionCopyTable(table)

        table.add("minSaleAmountYesterday")//昨日销售额
        table.add("maxSaleAmountYesterday")//昨日销售额
        table.add("minSaleVolumeYesterday")//昨日销量
        table.add("maxSaleVolumeYesterday")//昨日销量
    }

    override fun getPageName(): String = "全部"
}
