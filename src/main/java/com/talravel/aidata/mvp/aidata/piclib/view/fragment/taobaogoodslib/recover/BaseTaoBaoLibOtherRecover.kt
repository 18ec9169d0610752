/*
 * Turns the request's sortField and sortType pair into a display label and writes all three into
 * the result map. Subclasses that extend this class instead of BaseQuickAccessRecover directly
 * share this rank recovery.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

abstract class BaseTaoBaoLibOtherRecover : BaseQuickAccessRecover() {

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")
        // Each branch checks the field name and whether sortType is exactly "asc". Any other
        // sortType, blank included, counts as descending, so sortField "cPrice" with "desc" or ""
        // gives 价格降序 and with "asc" gives 价格升序. No two branches share both a field and a
        // direction, so their order does not change the result.
        val rankName = when {
            sortField == "firstDaySalesVolume" && sortType != "asc" -> "默认"
            sortField == "favorNum" && sortType != "asc" -> "综合"
            sortField == "collect" && sortType != "asc" -> "总收藏量降序"
            sortField == "commentCount" && sortType != "asc" -> "评价数降序"
            sortField == "commentCount" && sortType == "asc" -> "评价数升序"
            sortField == "totalSaleAmount" && sortType != "asc" -> "总销售额降序"
            sortField == "aggSaleAmount" && sortType != "asc" -> "本期销售额降序"
            sortField == "aggSaleAmount" && sortType == "asc" -> "本期销售额升序"
            sortField == "totalSaleVolume" && sortType != "asc" -> "总销量降序"
            sortField == "aggSaleVolume" && sortType != "asc" -> "本期销量降序"
            sortField == "aggSaleVolume" && sortType == "asc" -> "本期销量升序"
            sortField == "sale7day" && sortType != "asc" -> "近7天销量降序"
            sortField == "sale30day" && sortType != "asc" -> "近30天销量降序"
            sortField == "saleAmount7day" && sortType != "asc" -> "近7天销售额降序"
            sortField == "saleAmount30day" && sortType != "asc" -> "近30天销售额降序"
            sortField == "aggCollection" && sortType != "asc" -> "本期收藏量降序"
            sortField == "aggCollection" && sortType == "asc" -> "本期收藏量升序"
            sortField == "saleTime" && sortType != "asc" -> "最新上架"
            sortField == "saleTime" && sortType == "asc" -> "最早上架"
            sortField == "cPrice" && sortType != "asc" -> "价格降序"
            sortField == "cPrice" && sortType == "asc" -> "价格升序"
            else -> ""
        }
        // Fields with no ascending branch, such as sale7day with "asc", and any unlisted field get
        // an empty label, but all three keys are still written.
        resultMap["sortField"] = sortField
        resultMap["sortType"] = sortType
        resultMap["rank_name"] = rankName
    }
}
