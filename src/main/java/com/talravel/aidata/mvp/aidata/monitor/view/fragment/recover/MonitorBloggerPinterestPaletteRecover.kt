/*
 * Restores a saved Pinterest board monitor request. recoverRank maps rankStatus to a fixed label
 * and copies the first group id and the subscription keys into resultMap. onRecoverChoose runs the
 * superclass first, then turns a stored update-time range into chooseParamsMap dates through
 * parseDate. buildChooseDirectionCopyTable adds skin colour, body type and fan-count bounds.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover.BaseZkRecover
import com.talravel.aidata.network.support.ApiConstants

class MonitorBloggerPinterestPaletteRecover : BaseZkRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val rankStatus = requestMap.getStringValue("rankStatus")
        // Only 2, 3 and 4 have their own labels. Any other value, blank included, gets the
        // recently-updated label.
        val rankName = when (rankStatus) {
            "2" -> "最新创建"
            "3" -> "关注最多"
            "4" -> "图片最多"
            else -> "最近更新"
        }
        resultMap["rank_name"] = rankName
        (requestMap["bloggerGroupIdList"] as? List<*>)?.firstOrNull()?.let {
            resultMap["bloggerGroupId"] = it.toString()
        }
        resultMap["subscribeType"] = requestMap.getStringValue("subscribeType")
        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)
        val start = requestMap.getStringValue(ApiConstants.UPDATE_TIME_START)
        val end = requestMap.getStringValue(ApiConstants.UPDATE_TIME_END)
        // A missing or non-numeric zk_update_time becomes null, and is passed to parseDate as -1.
        val zkUpdateTime = requestMap["zk_update_time"]?.toString()?.toIntOrNull()
        // Both ends must be non-blank; otherwise neither date key is set in chooseParamsMap.
        if (start.isNotBlank() && end.isNotBlank()) {
            val parseDate = parseDate(start, end, zkUpdateTime ?: -1, getSupportParseType())
            chooseParamsMap[ApiConstants.UPDATE_TIME_START] = parseDate.startDate
            chooseParamsMap[ApiConstants.UPDATE_TIME_END] = parseDate.endDate
        }
    }


    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("skinColorList")
        table.add("bodyType")
        table.add("fansNumStart")
        table.add("fansNumEnd")
    }

    override fun getPageName(): String {
        return "Pinterest画板"
    }
}
