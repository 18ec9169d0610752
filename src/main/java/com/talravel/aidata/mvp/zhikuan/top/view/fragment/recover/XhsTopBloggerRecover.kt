/*
 * Rebuilds a blogger ranking page's state from a saved request map without running any base
 * onRecoverChoose step. The rank time range, normalized by parseDate, and gender go to resultMap,
 * and the two category levels go to chooseParamsMap under new key names. recoverRank turns
 * rankType into a page title.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover
import com.talravel.filter_ease.core.model.FilterQuickAccessTimeBean

internal class XhsTopBloggerRecover : BaseQuickAccessRecover() {
    override fun getPageName(): String {
        return "博主"
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        val blogTimeStart = requestMap.getStringValue("blogTimeStart")
        val blogTimeEnd = requestMap.getStringValue("blogTimeEnd")
        val zyRankTimeV2 = requestMap["zy_rank_time_v2"] as? FilterQuickAccessTimeBean
        // An absent bean or a non-integer day_offset makes parseDate receive -1. The range and the
        // raw zy_rank_time_v2 value are written only when both ends are non-blank.
        val dayOffset = zyRankTimeV2?.day_offset?.toIntOrNull()
        if (blogTimeStart.isNotBlank() && blogTimeEnd.isNotBlank()) {
            val timeCompute = parseDate(blogTimeStart, blogTimeEnd, dayOffset ?: -1, 29)
            resultMap["blogTimeStart"] = timeCompute.startDate
            resultMap["blogTimeEnd"] = timeCompute.endDate
            requestMap["zy_rank_time_v2"]?.let {
                resultMap["zy_rank_time_v2"] = it
            }
        }
        resultMap["gender"] = requestMap.getStringValue("gender")

        chooseParamsMap["categoryFirstName"] = requestMap.getStringValue("rootCategory")
        chooseParamsMap["categorySecondName"] = requestMap.getStringValue("category")
    }

    /**
     * Left empty, so this page adds no key names to the caller's list.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {

    }

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val rankType = requestMap.getStringValue("rankType")
        // Any value outside "1" to "5", including a blank one, gets the title used for "1".
        val title = when (rankType) {
            "1" -> "博主涨粉榜"
            "2" -> "涨粉飙升榜"
            "3" -> "博主互动榜"
            "4" -> "互动飙升榜"
            "5" -> "新人榜"
            else -> "博主涨粉榜"
        }
        resultMap["title"] = title
    }
}
