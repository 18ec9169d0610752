/*
 * Restores the 作品 ranking page's state from a saved request map. The saved type selects one of
 * three titles, with ReMenDianZanVideoRank's title as the fallback, and recordTime and
 * streamerStyle are added to the extra filter keys to copy. onRecoverChoose writes the dates, the
 * optional zy_rank_time_v2 value, the category ids and the codec's saved fields into the result
 * map.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec

/**
 * 恢复上一个页面的数据和视图
 */
class TikTokTopVideoRecover : BaseQuickAccessRecover() {

    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
    ) {
        //用于标题的映射扩展
        resultMap["title"] = when (requestMap.getStringValue("type")) {
            "ReMenDianZanVideoRank" -> "热门点赞榜"
            "ReXiaoZuoPinVideoRank" -> "热销作品榜"
            "DianZanBiaoShengVideoRank" -> "点赞飙升榜"
            else -> "热门点赞榜"
        }
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        // Keys are appended in this order to the caller's list; nothing here checks for
        // duplicates.
        table.add("recordTime")
        table.add("streamerStyle")
    }

    override fun getPageName(): String = "作品"

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>,
    ) {
        resultMap["startDate"] = requestMap.getStringValue("startDate")
        resultMap["endDate"] = requestMap.getStringValue("endDate")
        // Copied only when non-null because resultMap cannot hold null; otherwise any existing key
        // stays as it was.
        val zy_rank_time_v2 = requestMap["zy_rank_time_v2"]
        if (zy_rank_time_v2!=null){
            resultMap["zy_rank_time_v2"] = zy_rank_time_v2
        }
        resultMap["rootCategoryId"] = requestMap.getStringValue("rootCategoryId")
        resultMap["categoryId"] = requestMap.getStringValue("categoryId")
        // Runs last, so where it writes a key already set above, its value wins.
        DouyinRankCategoryCodec.copySavedFields(
            source = requestMap,
            destination = resultMap
        )
    }
}
