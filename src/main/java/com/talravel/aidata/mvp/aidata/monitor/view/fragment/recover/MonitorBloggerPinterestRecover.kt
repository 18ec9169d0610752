/*
 * Restores a saved Pinterest image monitor request. recoverRank maps rankStatus to one of three
 * fixed labels, then copies the clothes flag, group and subscription keys into resultMap.
 * onRecoverChoose runs the superclass first, then sets an inverted sub-blogger flag and an
 * onlySuit boolean in chooseParamsMap. buildChooseDirectionCopyTable adds gender, season, blog
 * type, collect, fan and monthly-view bounds, styles, and the skin and body keys.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover.BaseZkRecover
import com.talravel.aidata.network.support.ApiConstants

class MonitorBloggerPinterestRecover : BaseZkRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val rankStatus = requestMap.getStringValue("rankStatus")
        // 70 and 71 get their own labels. Every other value, blank included, falls back to the
        // newest-published label.
        val rankName = when (rankStatus) {
            "70" -> "收藏最多"
            "71" -> "点赞最多"
            else -> "最新发布"
        }
        resultMap["rank_name"] = rankName
        resultMap["onlyClothes"] = requestMap.getStringValue("onlyClothes")
        resultMap["bloggerGroupId"] = requestMap.getStringValue("bloggerGroupId")
        resultMap["subscribeType"] = requestMap.getStringValue("subscribeType")
        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)
        // Any value other than exactly 1, blank included, sets not_show_sub_blogger_flag to 1.
        // When the flag is 1, the key is left out rather than given another value.
        if (requestMap.getStringValue("showSubBloggerFlag") != "1") {
            // 这是个反向字段
            chooseParamsMap["not_show_sub_blogger_flag"] = "1"
        }
        // Strict parse: only the exact strings true and false are kept, so a value such as True or
        // a blank becomes false.
        chooseParamsMap["onlySuit"] = (requestMap.getStringValue("onlySuit")).toBooleanStrictOrNull() ?: false
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("gender")
        table.add("season")
        table.add("pinterestBlogType")
        table.add("minCollectNum")
        table.add("maxCollectNum")
        table.add("bloggerStyles")
        table.add("minFansNum")
        table.add("maxFansNum")
        table.add("monthViewsStart")
        table.add("monthViewsEnd")
        table.add(ApiConstants.BLOGGER_SKIN_COLORS)
        table.add(ApiConstants.BLOGGER_BODY_SHAPES)
    }

    override fun getPageName(): String {
        return "Pinterest图片"
    }
}
