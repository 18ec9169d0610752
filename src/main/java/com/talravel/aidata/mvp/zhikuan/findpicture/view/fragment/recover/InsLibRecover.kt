/*
 * Recovers the INS picture-library page state. recoverRank finds the rank entry whose type matches
 * the saved rankStatus, falls back to type "47", and writes its name, type and parent.
 * onRecoverChoose runs the base parsing, moves category_datas from the choose parameters into the
 * result, and then adds blogger and suit flags.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ZkPicLibRankModel
import com.talravel.aidata.network.support.ApiConstants

class InsLibRecover : BaseZkRecover() {

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        var rankStatus = requestMap.getStringValue("rankStatus")
        val rankMap = ZkPicLibRankModel.getRankList(11)
        // Child items from every rank group are flattened into one list, so a type is found
        // whichever group holds it.
        val tempList = mutableListOf<TikTokGalleryChildItem>()
        rankMap.forEach {
            tempList.addAll(it.value)
        }
        // An unknown or blank rankStatus falls back to "47". If that type is also absent, rankName
        // is null and nothing is written to resultMap.
        if (tempList.firstOrNull { it.type == rankStatus } == null) {
            rankStatus = "47"
        }
        val firstRankName = tempList.firstOrNull { it.type == rankStatus }?.parent
        val rankName = tempList.firstOrNull { it.type == rankStatus }?.name
        if (rankName?.isNotBlank() == true) {
            resultMap["rank_name"] = rankName
            resultMap["rankStatus"] = rankStatus
            resultMap[ApiConstants.FIRST_RANK_NAME] = firstRankName ?: ""
        }
    }

    override fun onRecoverChoose(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>, chooseParamsMap: MutableMap<String, Any>) {
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)

        // category_datas is set only by the base call. After this move the result map carries it
        // and the choose parameters no longer do.
        val categoryMap = chooseParamsMap["category_datas"] as? Map<*, *>
        if (categoryMap != null) {
            resultMap["category_datas"] = categoryMap
            chooseParamsMap.remove("category_datas")
        }

        // The flag is inverted: any value other than "1", including a missing one, sends
        // not_show_sub_blogger_flag = "1".
        if (requestMap.getStringValue("showSubBloggerFlag") != "1") {
            chooseParamsMap["not_show_sub_blogger_flag"] = "1"
        }

        // Only the exact strings "true" or "false" parse. Anything else, e.g. "TRUE" or an empty
        // value, becomes false, so onlySuit is always present as a Boolean.
        val onlySuit = requestMap.getStringValue("onlySuit").toBooleanStrictOrNull() ?: false
        chooseParamsMap["onlySuit"] = onlySuit;
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("season")
        table.add("selectedFlag")
        table.add("minImageNum")
        table.add("maxImageNum")
        table.add("minLikeNum")
        table.add("maxLikeNum")
        table.add("minCommentNum")
        table.add("maxCommentNum")
        table.add("bloggerTags")
        table.add("bloggerStyles")
        table.add(ApiConstants.BLOGGER_SKIN_COLORS)
        table.add(ApiConstants.BLOGGER_BODY_SHAPES)
        table.add(ApiConstants.BLOGGER_TYPE)
        table.add("minFansNum")
        table.add("maxFansNum")
        table.add(ApiConstants.ONLY_SHOW_LARGE_STYLE)
        table.add("noteType")
    }

    override fun getPageName() = "INS"
}
