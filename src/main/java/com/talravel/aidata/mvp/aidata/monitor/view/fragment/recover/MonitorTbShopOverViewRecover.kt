/*
 * Rebuilds the overview page's ranking label and statistics window from a saved request map. It
 * restores no property, price or sale-date filters, and it holds no state.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

class MonitorTbShopOverViewRecover : BaseQuickAccessRecover() {
    override fun getPageName(): String = "概览"

    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {
        val rankStatus = requestMap.getStringValue("rankStatus")
        // Only codes 1, 3 and 5 have names. Any other code, or a missing one, shows the same name
        // as 1.
        val rankName = when (rankStatus) {
            "1" -> "上新榜单"
            "3" -> "销量榜单"
            "5" -> "销售额榜单"
            else -> "上新榜单"
        }

        resultMap["rank_name"] = rankName
        resultMap["groupId"] = requestMap.getStringValue("groupId")
        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
        resultMap["zy_is_team_group"] = requestMap.getStringValue("zy_is_team_group")
    }

    override fun onRecoverChoose(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>, chooseParamsMap: MutableMap<String, Any>) {
        // Only the statistics window is restored. If either date is blank, chooseParamsMap is left
        // untouched.
        val startDate = requestMap.getStringValue("startDate")
        val endDate = requestMap.getStringValue("endDate")
        val time = requestMap["zy_statistics_time"]?.toString()?.toIntOrNull()

        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            // A missing or non-numeric zy_statistics_time is passed as -1.
            val dateTimeBean = parseDate(startDate, endDate, time ?: -1, 29)
            chooseParamsMap["startDate"] = dateTimeBean.startDate
            chooseParamsMap["endDate"] = dateTimeBean.endDate
        }
    }

    /**
     * Appends four keys only.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("rootCategoryId")
        table.add("labelStyle")
        table.add("labelType")
        table.add("shopType")
    }

}
