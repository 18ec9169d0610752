/*
 * Restores the sort state of the real-time live page. recoverRank maps sortField and sortType to a
 * sort name and a metric label, and stores them in resultMap with the raw sort values, the
 * streamer group id and the group name. buildChooseDirectionCopyTable supplies the streamer and
 * live-status filter keys. onRecoverChoose leaves chooseParamsMap untouched.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok.realtime

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

class MonitorTiktokHostRealTimeLiveRecover : BaseQuickAccessRecover() {
    override fun getPageName(): String = "实时直播"

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val oderByNum = requestMap.getStringValue("sortType")
        // Uses the same exact matching as the goods page, with firstRecordTime added. An empty or
        // unknown sortType counts as descending; for example, firstRecordTime with "asc" gives the
        // start-time ascending name.
        val rankName = when {
            sortField == "saleVolume" && oderByNum != "asc" -> "直播销量降序"
            sortField == "saleVolume" && oderByNum == "asc" -> "直播销量升序"
            sortField == "saleAmount" && oderByNum != "asc" -> "直播销售额降序"
            sortField == "saleAmount" && oderByNum == "asc" -> "直播销售额升序"
            sortField == "currentUserNum" && oderByNum != "asc" -> "在线人数降序"
            sortField == "currentUserNum" && oderByNum == "asc" -> "在线人数升序"
            sortField == "newItemNum" && oderByNum != "asc" -> "上架新品数降序"
            sortField == "newItemNum" && oderByNum == "asc" -> "上架新品数升序"
            sortField == "firstRecordTime" && oderByNum != "asc" -> "开播时间降序"
            sortField == "firstRecordTime" && oderByNum == "asc" -> "开播时间升序"
            else -> ""
        }
        resultMap["sortField"] = sortField
        resultMap["sortType"] = oderByNum
        resultMap["rank_name"] = rankName
        // Order matters: newItemNum is tested first, then currentUserNum, "Amount" and "Time". So
        // "firstRecordTime" reaches the start-time label, and anything else, an empty field
        // included, gets the sales-volume label.
        resultMap["rankType"] = when {
            sortField.contains("newItemNum") -> "上架新品数"
            sortField.contains("currentUserNum") -> "在线人数"
            sortField.contains("Amount") -> "销售额"
            sortField.contains("Time") -> "开播时间"
            else -> "销量"
        }
        // The group id is read from streamerGroupIds through getStringValue, unlike the shop
        // overview page, which takes the first element of a list.
        resultMap["groupId"] = requestMap.getStringValue("streamerGroupIds")
        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
    }

    /**
     * Appends the streamer location, industry, fan-count range and live status keys to the list
     * without clearing it.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("industry")
        table.add("streamerCity")
        table.add("streamerProvince")
        table.add("minStreamerFansNum")
        table.add("maxStreamerFansNum")
        table.add("liveStatus")
    }
}
