/*
 * Restores the creator's cooperating-shops list. onRecoverChoose rebuilds the date window and
 * forwards the second statistics-time value. recoverRank derives two labels from sortField,
 * sortType and coopType: rankType names the metric, and rankName adds the direction. It also sets
 * groupId from the first streamer group. buildChooseDirectionCopyTable adds industryList and
 * onlyMonitorShop to the base table.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

/**
 * 达人合作店铺
 */
class MonitorTikTokHostCoopShopRecover : BaseQuickAccessRecover() {

    override fun getPageName(): String {
        return "合作店铺"
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("industryList")
        table.add("onlyMonitorShop")
    }

    /**
     * resultMap is not used. Nothing is written unless both dates are non-blank.
     */
    override fun onRecoverChoose(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>, chooseParamsMap: MutableMap<String, Any>) {
        val startDate =  getStringValue(requestMap, "startDate")
        val endDate =  getStringValue(requestMap, "endDate")
        // A missing or non-integer value becomes null, which is sent to parseDate as -1 and stored
        // back as "".
        val zyStatisticsTime = requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()

        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            val dateBean = parseDate(startDate, endDate, zyStatisticsTime ?: -1, 29)
            chooseParamsMap["startDate"] = dateBean.startDate
            chooseParamsMap["endDate"] = dateBean.endDate
            chooseParamsMap["zy_statistics_time"] = (zyStatisticsTime?.toString() ?: "")

            // The value is forwarded as-is, whatever its type, and only when the key holds a
            // non-null value.
            val zyStatisticsTimeV2 = requestMap["zy_statistics_time_v2"]
            if (zyStatisticsTimeV2 != null) {
                chooseParamsMap["zy_statistics_time_v2"] = zyStatisticsTimeV2
            }
        }
    }

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {

        val sortField = getStringValue(requestMap, "sortField")
        val sortType = getStringValue(requestMap, "sortType")
        val coopType = getStringValue(requestMap, "coopType")

        // Each matching branch assigns rankName. The else branch leaves it as "".
        var rankName = ""

        // coopType only matters for coopSaleVolume and coopSaleAmount. Any coopType other than
        // "liveCoop", including an empty one, picks the works (作品) wording. For example,
        // coopSaleAmount with sortType "" and coopType "liveCoop" gives rankType 合作直播销售额 and
        // rankName 合作直播销售额降序.
        var rankType = when {
            sortField == "coopSaleVolume" && sortType != "asc" -> {
                rankName = if (coopType == "liveCoop") "合作直播销量降序" else "合作作品销量降序"
                if (coopType == "liveCoop") {
                    "合作直播销量"
                } else {
                    "合作作品销量"
                }
            }
            // Because the branch above catches every sortType except "asc", this branch only
            // matches "asc".
            sortField == ("coopSaleVolume") && sortType == "asc" -> {
                rankName = if (coopType == "liveCoop") "合作直播销量升序" else "合作作品销量升序"
                if (coopType == "liveCoop") {
                    "合作直播销量"
                } else {
                    "合作作品销量"
                }
            }
            sortField == "coopSaleAmount" && sortType != "asc" -> {
                rankName = if (coopType == "liveCoop") "合作直播销售额降序" else "合作作品销售额降序"
                if (coopType == "liveCoop") {
                    "合作直播销售额"
                } else {
                    "合作作品销售额"
                }
            }
            sortField == "coopSaleAmount" && sortType == "asc" -> {
                rankName = if (coopType == "liveCoop") "合作直播销售额升序" else "合作作品销售额升序"
                if (coopType == "liveCoop") {
                    "合作直播销售额"
                } else {
                    "合作作品销售额"
                }
            }
            sortField == "coopLiveNum" && sortType != "asc" -> {
                rankName = "合作直播数降序"
                "合作直播数"
            }
            sortField == "coopLiveNum" && sortType == "asc" -> {
                rankName = "合作直播数升序"
                "合作直播数"
            }
            sortField == "coopVideoNum" && sortType != "asc" -> {
                rankName = "合作作品数降序"
                "合作作品数"
            }
            sortField == "coopVideoNum" && sortType == "asc" -> {
                rankName = "合作作品数升序"
                "合作作品数"
            }
            sortField == "coopItemNum" && sortType != "asc" -> {
                rankName = "合作商品数降序"
                "合作商品数"
            }
            sortField == "coopItemNum" && sortType == "asc" -> {
                rankName = "合作商品数升序"
                "合作商品数"
            }
            sortField == "relateStreamerNum" && sortType != "asc" -> {
                rankName = "合作达人数降序"
                "合作达人数"
            }
            sortField == "relateStreamerNum" && sortType == "asc" -> {
                rankName = "合作达人数升序"
                "合作达人数"
            }
            else -> ""
        }

        // All four keys are stored even when no branch matched, in which case both labels are "".
        resultMap["sortField"] = sortField
        resultMap["sortType"] = sortType
        resultMap["rank_name"] = rankName
        resultMap["rankType"] = rankType
        // streamerGroupIds may be absent. The
        // first list entry becomes the groupId. "-4" is used when the value is absent, is not a
        // list or the list is empty.
        resultMap["groupId"] = (requestMap["streamerGroupIds"] as? List<String>)
                ?.firstOrNull() ?: "-4"
        // zy_group_name is copied on its own and is not checked against the groupId chosen above.
        resultMap["zy_group_name"] = getStringValue(requestMap, "zy_group_name")
    }
}
