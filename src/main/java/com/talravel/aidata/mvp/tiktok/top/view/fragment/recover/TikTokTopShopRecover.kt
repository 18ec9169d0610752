/*
 * Restores the shop ranking page's state from a saved request map. It picks a rank title from the
 * saved type and adds shopType to the extra filter keys to copy. onRecoverChoose writes the dates,
 * the optional zy_rank_time_v2 value, the category ids and the codec's saved fields into the
 * result map.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec

/**
 * 恢复上一个页面的数据和视图
 */
class TikTokTopShopRecover : BaseQuickAccessRecover() {

    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
    ) {
        //用于标题的映射扩展
        resultMap["title"] = when (requestMap.getStringValue("type")) {

            "ReXiaoBiaoShengShopRank" -> "热销飙升榜"
            "DianZanBiaoShengShopRank" -> "点赞飙升榜"
            "DouYinReXiaoShopRank" -> "抖音热销榜"
            "XinPinReXiaoShopRank" -> "新品热销榜"
            "ZuoPinDianZanShopRank" -> "作品点赞榜"
            else -> "抖音热销榜"
        }
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("shopType")
    }

    override fun getPageName(): String = "店铺"

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        resultMap["startDate"] = requestMap.getStringValue("startDate")
        resultMap["endDate"] = requestMap.getStringValue("endDate")
        // Copied only when non-null because resultMap holds non-null values; when absent, any
        // existing key in resultMap is left untouched.
        val zy_rank_time_v2 = requestMap["zy_rank_time_v2"]
        if (zy_rank_time_v2!=null){
            resultMap["zy_rank_time_v2"] = zy_rank_time_v2
        }
        resultMap["rootCategoryId"] = requestMap.getStringValue("rootCategoryId")
        resultMap["categoryId"] = requestMap.getStringValue("categoryId")
        // Runs after the explicit copies above, so any of those keys it also writes ends up with
        // its value.
        DouyinRankCategoryCodec.copySavedFields(
            source = requestMap,
            destination = resultMap
        )
    }
}
