/*
 * Restores the topic ranking page's state from a saved request map, choosing between two titles by
 * the saved type. onRecoverChoose copies the codec's saved fields, the start and end dates, the
 * optional zy_rank_time_v2 value and the category ids into the result map. Unlike the shop and
 * video recovers, it adds no extra filter keys to the copy table.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec

class TikTokTopTopicRecover : BaseQuickAccessRecover() {

    override fun getPageName(): String = "话题"

    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {
        //用于标题的映射扩展
        resultMap["title"] = when (requestMap.getStringValue("type")) {
             "ZuoPinBiaoShengTopicRank" -> "作品飙升榜"
            "ZuoPinReMenTopicRank" -> "作品热门榜"
            else -> "作品飙升榜"
        }
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>,
    ) {
        // Called before the explicit copies here, so if it writes the dates or category ids, the
        // lines below replace those values.
        DouyinRankCategoryCodec.copySavedFields(
            source = requestMap,
            destination = resultMap
        )
        resultMap["startDate"] = requestMap.getStringValue("startDate")
        resultMap["endDate"] = requestMap.getStringValue("endDate")
        val zy_rank_time_v2 = requestMap["zy_rank_time_v2"]
        // Only copied when non-null, since resultMap cannot hold null.
        if (zy_rank_time_v2!=null){
            resultMap["zy_rank_time_v2"] = zy_rank_time_v2
        }
        resultMap["rootCategoryId"] = requestMap.getStringValue("rootCategoryId")
        resultMap["categoryId"] = requestMap.getStringValue("categoryId")
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        //话题页没有需要额外复制的筛选项
    }
}
