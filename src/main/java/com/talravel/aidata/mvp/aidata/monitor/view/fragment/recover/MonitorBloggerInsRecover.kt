/*
 * Restores a saved INS blogger monitor request. recoverRank checks rankStatus against the rank
 * list that ZkPicLibRankModel returns for 11 and monitor, and falls back to 1 when no entry
 * matches. It then writes the rank name, status and parent, plus the clothes, group and
 * subscription keys, into resultMap. onRecoverChoose runs the superclass first, then sets gender
 * and an onlySuit boolean in chooseParamsMap. buildChooseDirectionCopyTable adds season and
 * noteType.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ZkPicLibRankModel
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover.BaseZkRecover
import com.talravel.aidata.network.support.ApiConstants

class MonitorBloggerInsRecover : BaseZkRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        var rankStatus: String = requestMap.getStringValue("rankStatus")
        val rankList = ZkPicLibRankModel.getRankList(11, "monitor")
        // The grouped rank lists are merged into one list, so a type can be matched in any group.
        val flatList = rankList.values.flatMap { it }
        // If no rank has this type, the status resets to 1. For example, a stale 99 is recovered
        // as 1.
        flatList.firstOrNull { it.type == rankStatus } ?: run {
            rankStatus = "1" // 找不到就设置成默认
        }
        // The search runs again so the default is used. If type 1 is also missing, or its name is
        // blank, none of the three rank keys is written.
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
        // Strict parse: only the exact strings true and false are kept. Any other value, blank
        // included, becomes false.
        chooseParamsMap["onlySuit"] = (requestMap.getStringValue("onlySuit")).toBooleanStrictOrNull() ?: false
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("season")
        table.add("noteType")
    }

    override fun getPageName(): String {
        return "INS"
    }
}
