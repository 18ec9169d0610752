/*
 * Rebuilds the sort and filter state of a saved cooperation query from its request map, as an
 * override of BaseQuickAccessRecover. recoverRank derives a rank name and rank type from
 * sortField, sortType and coopType, then stores them with the raw sort values and the first shop
 * group id in resultMap. onRecoverChoose restores one statistics date range into chooseParamsMap.
 * buildChooseDirectionCopyTable appends two keys.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

class MonitorTikTokShopCoopHostRecover : BaseQuickAccessRecover() {

    override fun getPageName(): String {
        return "合作达人"
    }

    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {
        //达人
        //排序
        val sortField = requestMap.getStringValue("sortField")
        val sortType = requestMap.getStringValue("sortType")
        val coopType = requestMap.getStringValue("coopType")
        // coopType matters only for coopSaleVolume and coopSaleAmount: exactly "liveCoop" picks
        // the 直播 label, and any other value, including empty, picks the 作品 label. Only sortType
        // "asc" counts as ascending.
        val rankName = when {
            sortField == "coopSaleVolume" && sortType != "asc" -> if (coopType == "liveCoop") "本期直播销量降序" else "本期作品销量降序"
            sortField == "coopSaleVolume" && sortType == "asc" -> if (coopType == "liveCoop") "本期直播销量升序" else "本期作品销量升序"
            sortField == "coopSaleAmount" && sortType != "asc" -> if (coopType == "liveCoop") "本期直播销售额降序" else "本期作品销售额降序"
            sortField == "coopSaleAmount" && sortType == "asc" -> if (coopType == "liveCoop") "本期直播销售额升序" else "本期作品销售额升序"
            sortField == "coopLiveNum" && sortType != "asc" -> "合作直播数降序"
            sortField == "coopLiveNum" && sortType == "asc" -> "合作直播数升序"
            sortField == "coopItemNum" && sortType != "asc" -> "合作商品数降序"
            sortField == "coopItemNum" && sortType == "asc" -> "合作商品数升序"
            sortField == "coopCategoryNum" && sortType != "asc" -> "合作品类数降序"
            sortField == "coopCategoryNum" && sortType == "asc" -> "合作品类数升序"
            sortField == "relateShopNum" && sortType != "asc" -> "关联店铺数降序"
            sortField == "relateShopNum" && sortType == "asc" -> "关联店铺数升序"
            else -> ""
        }
        // Branches match by substring and run in order. Their coverage differs from rankName:
        // coopVideoNum gets 合作作品数 here but an empty rank_name, while coopCategoryNum gets a
        // rank_name but an empty rankType.
        val rankType = when {
            sortField.contains("SaleVolume") -> if (coopType == "liveCoop") "合作直播销量" else "合作作品销量"
            sortField.contains("SaleAmount") -> if (coopType == "liveCoop") "合作直播销售额" else "合作作品销售额"
            sortField.contains("coopItemNum") -> "合作商品数"
            sortField.contains("coopLiveNum") -> "合作直播数"
            sortField.contains("coopVideoNum") -> "合作作品数"
            sortField.contains("relateShopNum") -> "关联店铺数"
            else -> ""
        }
        resultMap["rankType"] = rankType
        resultMap["sortField"] = sortField
        resultMap["sortType"] = sortType
        resultMap["rank_name"] = rankName
        //分组ID
        resultMap["groupId"] = (requestMap["shopGroupIds"] as? List<String>)?.firstOrNull() ?: "-4"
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
        // Restores the range only when both ends are non-blank. parseDate gets 31 here, and the
        // index becomes -1 for parseDate and "" in chooseParamsMap when it is missing or not an
        // integer.
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            val resultDate = parseDate(startDate, endDate, statisticsTime ?: -1,31)
            chooseParamsMap["startDate"] = resultDate.startDate
            chooseParamsMap["endDate"] = resultDate.endDate
            chooseParamsMap["zy_statistics_time"] = statisticsTime?.toString() ?: ""
            // Copied only when present, so any zy_statistics_time_v2 already in chooseParamsMap is
            // otherwise left as it was.
            val timeVO = requestMap["zy_statistics_time_v2"]
            if (timeVO != null) {
                chooseParamsMap["zy_statistics_time_v2"] = timeVO
            }
        }

    }

    /**
     * Appends two keys after whatever the table already holds.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("onlyMonitorStreamer")
        table.add("shopMainIndustryIdList")
    }
}
