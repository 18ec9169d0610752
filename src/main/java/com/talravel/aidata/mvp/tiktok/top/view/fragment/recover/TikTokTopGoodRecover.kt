/*
 * Restores the goods rank screen from a saved request map into a result map for the base recover
 * class. recoverRank maps the request's type to one of nine titles. onRecoverChoose copies the
 * dates, the rank time, the category ids and the codec-saved fields. The copy table gets the goods
 * filter keys deliveryAddress, isOfficialBrand and priceLevel.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec

class TikTokTopGoodRecover : BaseQuickAccessRecover() {
    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {
        val type = getStringValue(requestMap, "type")

        // A type outside the nine cases, or a missing one, yields the same title as
        // DouYinReXiaoItemRank.
        val title = when (type) {
            "DianZanBiaoShengItemRank" -> {
                "点赞飙升榜"
            }

            "ReXiaoBiaoShengItemRank" -> {
                "热销飙升榜"
            }

            "ZuoPinDianZanItemRank" -> {
                "作品点赞榜"
            }

            "DouInReTuiItemRank" -> {
                "抖in热推榜"
            }

            "DouInBaoKuanItemRank" -> {
                "抖in爆款榜"
            }

            "GuanFangBaoKuanItemRank" -> {
                "全网爆款榜"
            }

            "XinPinReXiaoItemRank" -> {
                "新品热销榜"
            }

            "DouYinReXiaoItemRank" -> {
                "抖音热销榜"

            }

            "ZhiBoBaoKuanItemRank" -> {
                "直播爆款榜"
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
        // Rank time is copied only if present, so resultMap may lack it; the other values are
        // written unconditionally.
        requestMap["zy_rank_time_v2"]?.let {
            resultMap["zy_rank_time_v2"] = it
        }
        resultMap["rootCategoryId"] = getStringValue(requestMap, "rootCategoryId")
        resultMap["categoryId"] = getStringValue(requestMap, "categoryId")

        // Called after the explicit copies, so a key it writes wins over the same key set above.
        DouyinRankCategoryCodec.copySavedFields(requestMap, resultMap)
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        // Appends to whatever the caller already put in the table; duplicates are not checked.
        table.add("deliveryAddress")
        table.add("isOfficialBrand")
        table.add("priceLevel")
    }

    override fun getPageName(): String {
        return "商品"
    }
}
