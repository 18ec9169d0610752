/*
 * Rebuilds a post ranking page's state from a saved request map. onRecoverChoose runs the base
 * step first. It then writes two parseDate-normalized date ranges, gender and zy_rank_time to
 * resultMap, and an onlySuit flag to chooseParamsMap. buildChooseDirectionCopyTable appends nine
 * filter key names to the caller's list, and recoverRank turns rankType into a page title. No
 * state is kept in the class: every value flows through the maps the caller passes in.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover.BaseZkRecover
import com.talravel.filter_ease.core.model.FilterQuickAccessTimeBean

internal class InsTopPostRecover : BaseZkRecover() {
    override fun getPageName(): String {
        return "帖子"
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        // The base step runs first, so any key it also sets in resultMap or chooseParamsMap is
        // overwritten by the writes below.
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)
        val blogTimeStart = requestMap.getStringValue("blogTimeStart")
        val blogTimeEnd = requestMap.getStringValue("blogTimeEnd")
        val zyRankTimeV2 = requestMap["zy_rank_time_v2"] as? FilterQuickAccessTimeBean
        // A missing bean, a value of another type, or a day_offset that is not an integer all make
        // parseDate receive -1.
        val dayOffset = zyRankTimeV2?.day_offset?.toIntOrNull()
        if (blogTimeStart.isNotBlank() && blogTimeEnd.isNotBlank()) {
            val timeCompute = parseDate(blogTimeStart, blogTimeEnd, dayOffset ?: -1, 29)
            resultMap["blogTimeStart"] = timeCompute.startDate
            resultMap["blogTimeEnd"] = timeCompute.endDate
            // The raw request value is forwarded, not the cast bean, so it is copied even when the
            // cast above failed, but only when both range ends are non-blank.
            requestMap["zy_rank_time_v2"]?.let {
                resultMap["zy_rank_time_v2"] = it
            }
        }
        // Unlike the ranges, this is written on every call, whatever the blank checks above
        // decided.
        resultMap["zy_rank_time"] = requestMap.getStringValue("zy_rank_time")

        val blogPublishTimeStart = requestMap.getStringValue("blogPublishTimeStart")
        val blogPublishTimeEnd = requestMap.getStringValue("blogPublishTimeEnd")
        val zyPostTimeV2 = requestMap["zy_post_time_v2"] as? FilterQuickAccessTimeBean
        val postDayOffset = zyPostTimeV2?.day_offset?.toIntOrNull()
        // If either publish end is blank, neither the publish range nor zy_post_time_v2 is
        // written.
        if (blogPublishTimeStart.isNotBlank() && blogPublishTimeEnd.isNotBlank()) {
            val timeCompute = parseDate(
                blogPublishTimeStart,
                blogPublishTimeEnd,
                postDayOffset ?: -1,
                29
            )
            val tempStartDate = timeCompute.startDate
            val tempEndDate = timeCompute.endDate
            // A start already containing "00:00:00" is kept as is. Any other start gets a time
            // appended: "yyyy-MM-dd" becomes "yyyy-MM-dd 00:00:00". An end already containing
            // "23:59:59" is kept as is; any other end becomes its date part with "23:59:59".
            resultMap["blogPublishTimeStart"] =
                tempStartDate.takeIf { it.contains("00:00:00") } ?: "$tempStartDate 00:00:00"
            resultMap["blogPublishTimeEnd"] =
                tempEndDate.takeIf { it.contains("23:59:59") }
                    ?: "${tempEndDate.substringBefore(" ")} 23:59:59"
            requestMap["zy_post_time_v2"]?.let {
                resultMap["zy_post_time_v2"] = it
            }
        }
        resultMap["gender"] = requestMap.getStringValue("gender")

        // Only the exact strings "true" and "false" parse; "True", "1" or a blank value all store
        // false.
        chooseParamsMap["onlySuit"] = requestMap.getStringValue("onlySuit")
            .toBooleanStrictOrNull() ?: false
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("rootCategory")
        table.add("category")
        table.add("region")
        table.add("style")
        table.add("minFansNum")
        table.add("maxFansNum")
        table.add("noteType")
        table.add("qualityStatus")
        table.add("styleList")
    }

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val rankType = requestMap.getStringValue("rankType")
        // rankType "3" or any other unlisted value falls back to the same title as "1".
        val title = when (rankType) {
            "1" -> "热门帖子榜"
            "2" -> "帖子飙升榜"
            "4" -> "赞粉比榜"
            else -> "热门帖子榜"
        }
        resultMap["title"] = title
    }
}
