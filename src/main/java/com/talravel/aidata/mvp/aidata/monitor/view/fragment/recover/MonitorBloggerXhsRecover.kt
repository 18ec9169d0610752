/*
 * Restores a saved blogger monitor request. recoverRank checks rankStatus against the rank list
 * that ZkPicLibRankModel gives for 37 and monitor, falls back to 1, and writes the rank keys plus
 * the clothes, group and subscription keys into resultMap. onRecoverChoose runs the superclass
 * first, then fills chooseParamsMap with gender, a note-type label and an onlySuit boolean.
 * buildChooseDirectionCopyTable adds season.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ZkPicLibRankModel
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover.BaseZkRecover
import com.talravel.aidata.network.support.ApiConstants

class MonitorBloggerXhsRecover : BaseZkRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        var rankStatus: String = requestMap.getStringValue("rankStatus")
        val rankList = ZkPicLibRankModel.getRankList(37, "monitor")
        val flatList = rankList.values.flatMap { it }
        // An unknown type resets the status to 1. For example, a stored 99 is recovered as 1.
        flatList.firstOrNull { it.type == rankStatus } ?: run {
            rankStatus = "1" // 找不到就设置成默认
        }
        // The lookup is repeated so the default applies. If 1 is also absent, or its name is
        // blank, rank_name, rankStatus and the first rank name stay unset.
        flatList.firstOrNull { it.type == rankStatus }?.let {
            if (it.name.isNotBlank()) {
                resultMap["rank_name"] = it.name
                resultMap["rankStatus"] = rankStatus
                resultMap[ApiConstants.FIRST_RANK_NAME] = it.parent
            }
        }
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
        chooseParamsMap["gender"] = requestMap.getStringValue("gender")
        // Codes 1 and 2 become the image-text and video note labels. Any other code stores an
        // empty string instead of leaving the key out.
        chooseParamsMap["noteType"] = when (requestMap.getStringValue("noteType")) {
            "1" -> "图文笔记"
            "2" -> "视频笔记"
            else -> ""
        }
        // Only the exact strings true and false parse; anything else becomes false.
        chooseParamsMap["onlySuit"] = (requestMap.getStringValue("onlySuit")).toBooleanStrictOrNull() ?: false
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("season")
    }

    override fun getPageName(): String {
        return "INS"
    }
}
