/*
 * Restores the live rank screen from a saved request map into a result map for the base recover
 * class. It writes one title, the dates, the optional rank time, the category ids and the
 * codec-saved fields, and adds streamerStyle to the copy table.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec

class TikTokTopLiveRecover : BaseQuickAccessRecover() {
    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {
        val type = getStringValue(requestMap, "type")

        // Every type value, including LiveRank and missing or unknown ones, produces the same
        // title.
        val title = when (type) {
            "LiveRank" -> {
                "直播榜"
            }

            else -> {
                "直播榜"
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
        // Only copied when the request holds it; the other fields are written regardless.
        requestMap["zy_rank_time_v2"]?.let {
            resultMap["zy_rank_time_v2"] = it
        }
        resultMap["rootCategoryId"] = getStringValue(requestMap, "rootCategoryId")
        resultMap["categoryId"] = getStringValue(requestMap, "categoryId")

        // Runs after the explicit copies, so its keys take precedence.
        DouyinRankCategoryCodec.copySavedFields(requestMap, resultMap)
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("streamerStyle")
    }

    override fun getPageName(): String {
        return "直播"
    }
}
