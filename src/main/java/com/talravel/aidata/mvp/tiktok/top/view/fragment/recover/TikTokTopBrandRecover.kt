/*
 * Rebuilds the brand rank screen's title and chosen filters from a saved request map, filling a
 * result map that the base recover class reads. recoverRank turns the request's type into a
 * display title. onRecoverChoose copies the dates, the rank time, the category ids and the
 * codec-saved fields.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec

class TikTokTopBrandRecover : BaseQuickAccessRecover() {
    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {
        val type = getStringValue(requestMap, "type")

        // Unknown or missing types get the same default title as the DouYinReXiaoBrandRank case,
        // so resultMap always receives a title.
        val title = when (type) {
            "XinPinReXiaoBrandRank" -> {
                "新品热销榜"
            }

            "ReXiaoBiaoShengBrandRank" -> {
                "热销飙升榜"
            }

            "DianZanBiaoShengBrandRank" -> {
                "点赞飙升榜"
            }

            "ZuoPinDianZanBrandRank" -> {
                "作品点赞榜"
            }

            "DouYinReXiaoBrandRank" -> {
                "抖音热销榜"
            }

            else -> {
                "抖音热销榜"
            }
        }
        resultMap["title"] = title
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        resultMap["startDate"] = getStringValue(requestMap, "startDate")
        resultMap["endDate"] = getStringValue(requestMap, "endDate")
        // Copied only when the key exists, unlike the string fields around it, which go through
        // getStringValue.
        requestMap["zy_rank_time_v2"]?.let {
            resultMap["zy_rank_time_v2"] = it
        }

        resultMap["rootCategoryId"] = getStringValue(requestMap, "rootCategoryId")

        resultMap["categoryId"] = getStringValue(requestMap, "categoryId")

        // Runs last, so any key it writes replaces one set above.
        DouyinRankCategoryCodec.copySavedFields(requestMap, resultMap)
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
    }

    override fun getPageName(): String {
        return "品牌"
    }
}
