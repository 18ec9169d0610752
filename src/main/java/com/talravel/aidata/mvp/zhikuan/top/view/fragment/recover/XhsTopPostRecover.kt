/*
 * Rebuilds a note ranking page's state from a saved request map. onRecoverChoose runs the base
 * step, then writes the parseDate-normalized rank range and publish range, with the publish ends
 * padded to full-day times, plus gender, to resultMap, and a strict onlySuit flag to
 * chooseParamsMap. buildChooseDirectionCopyTable appends eight key names, and recoverRank maps
 * rankType to one of four titles.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover.BaseZkRecover
import com.talravel.filter_ease.core.model.FilterQuickAccessTimeBean

internal class XhsTopPostRecover : BaseZkRecover() {
    override fun getPageName(): String {
        return "帖子"
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        // Called first, so the writes below win over any matching keys the base step sets.
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)

        val blogTimeStart = requestMap.getStringValue("blogTimeStart")
        val blogTimeEnd = requestMap.getStringValue("blogTimeEnd")
        val zyRankTimeV2 = requestMap["zy_rank_time_v2"] as? FilterQuickAccessTimeBean
        // Non-numeric, null or uncast day_offset values all send -1 to parseDate.
        val dayOffset = zyRankTimeV2?.day_offset?.toIntOrNull()
        if (blogTimeStart.isNotBlank() && blogTimeEnd.isNotBlank()) {
            val timeCompute = parseDate(blogTimeStart, blogTimeEnd, dayOffset ?: -1, 29)
            resultMap["blogTimeStart"] = timeCompute.startDate
            resultMap["blogTimeEnd"] = timeCompute.endDate
            requestMap["zy_rank_time_v2"]?.let {
                resultMap["zy_rank_time_v2"] = it
            }
        }

        val blogPublishTimeStart = requestMap.getStringValue("blogPublishTimeStart")
        val blogPublishTimeEnd = requestMap.getStringValue("blogPublishTimeEnd")
        val zyPostTimeV2 = requestMap["zy_post_time_v2"] as? FilterQuickAccessTimeBean
        val postDayOffset = zyPostTimeV2?.day_offset?.toIntOrNull()
        // Both publish ends must be non-blank; otherwise neither the publish range nor
        // zy_post_time_v2 is written.
        if (blogPublishTimeStart.isNotBlank() && blogPublishTimeEnd.isNotBlank()) {
            val timeCompute = parseDate(
                blogPublishTimeStart,
                blogPublishTimeEnd,
                postDayOffset ?: -1,
                29
            )
            val tempStartDate = timeCompute.startDate
            val tempEndDate = timeCompute.endDate
            // A start containing "00:00:00" and an end containing "23:59:59" are left unchanged.
            // Otherwise the start gets " 00:00:00" and the end becomes its date part with
            // " 23:59:59", e.g. "yyyy-MM-dd" or "yyyy-MM-dd 00:00:00" becomes "yyyy-MM-dd 23:59:59".
            resultMap["blogPublishTimeStart"] =
                tempStartDate.takeIf { it.contains("00:00:00") } ?: "$tempStartDate 00:00:00"
            resultMap["blogPublishTimeEnd"] =
                tempEndDate.takeIf { it.contains("23:59:59") }
                    ?: "${tempEndDate.substringBefore(" ")} 23:59:59"
            // The raw object is forwarded even when the cast above failed.
            requestMap["zy_post_time_v2"]?.let {
                resultMap["zy_post_time_v2"] = it
            }
        }

        resultMap["gender"] = requestMap.getStringValue("gender")

        // Only exact "true" or "false" parse; anything else, such as "TRUE", stores false.
        chooseParamsMap["onlySuit"] = requestMap.getStringValue("onlySuit")
            .toBooleanStrictOrNull() ?: false
    }

    /**
     * Same keys as InsTopPostRecover except region, in a different order.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("style")
        table.add("styleList")
        table.add("minFansNum")
        table.add("maxFansNum")
        table.add("noteType")
        table.add("rootCategory")
        table.add("category")
        table.add("qualityStatus")
    }

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val rankType = requestMap.getStringValue("rankType")
        // Unlisted values, such as "5" or a blank one, get the title for "1".
        val title = when (rankType) {
            "1" -> "热门笔记榜"
            "2" -> "笔记飙升榜"
            "3" -> "新帖榜"
            "4" -> "赞粉比榜"
            else -> "热门笔记榜"
        }
        resultMap["title"] = title
    }
}
