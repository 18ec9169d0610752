/*
 * Rebuilds a brand ranking page's state from a saved request map, without a base onRecoverChoose
 * step. It writes the parseDate-normalized rank range, the raw zy_rank_time_v2 value and gender to
 * resultMap, and copies rootCategory and category into chooseParamsMap as the first and second
 * category names. The copy list stays empty, and recoverRank picks one of three titles.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover
import com.talravel.filter_ease.core.model.FilterQuickAccessTimeBean

internal class XhsTopBrandRecover : BaseQuickAccessRecover() {
    override fun getPageName(): String {
        return "品牌"
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        val blogTimeStart = requestMap.getStringValue("blogTimeStart")
        val blogTimeEnd = requestMap.getStringValue("blogTimeEnd")
        val zyRankTimeV2 = requestMap["zy_rank_time_v2"] as? FilterQuickAccessTimeBean
        // A missing bean or a day_offset that toIntOrNull rejects makes parseDate receive -1.
        val dayOffset = zyRankTimeV2?.day_offset?.toIntOrNull()
        if (blogTimeStart.isNotBlank() && blogTimeEnd.isNotBlank()) {
            val timeCompute = parseDate(blogTimeStart, blogTimeEnd, dayOffset ?: -1, 29)
            resultMap["blogTimeStart"] = timeCompute.startDate
            resultMap["blogTimeEnd"] = timeCompute.endDate
            // The uncast request value is forwarded, so it is copied even if it is not a
            // FilterQuickAccessTimeBean, but only when both range ends are non-blank.
            requestMap["zy_rank_time_v2"]?.let {
                resultMap["zy_rank_time_v2"] = it
            }
        }

        resultMap["gender"] = requestMap.getStringValue("gender")

        chooseParamsMap["categoryFirstName"] = requestMap.getStringValue("rootCategory")
        chooseParamsMap["categorySecondName"] = requestMap.getStringValue("category")
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {

    }

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val rankType = requestMap.getStringValue("rankType")
        // "4" or any other unlisted value falls back to the title for "1".
        val title = when (rankType) {
            "1" -> "热门品牌榜"
            "2" -> "品牌飙升榜"
            "3" -> "服饰品牌榜"
            else -> "热门品牌榜"
        }
        resultMap["title"] = title
    }
}
