/*
 * Restores the "all" topic tab. onRecoverChoose runs the base recovery and then adds gender and
 * onlySuit. recoverRank maps a rankStatus code to a label and copies two flags.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover.BaseZkRecover

class MonitorTopicAllRecover : BaseZkRecover() {

    override fun getPageName(): String {
        return "全部"
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("season")
    }

    override fun onRecoverChoose(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>, chooseParamsMap: MutableMap<String, Any>) {
        // The base runs first, so the two keys written after it replace any values the base set
        // under the same names.
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)

        chooseParamsMap["gender"] = getStringValue(requestMap, "gender")
        // toBooleanStrictOrNull accepts only the exact strings "true" and "false". Values such as
        // "TRUE" or "" become false.
        chooseParamsMap["onlySuit"] = getStringValue(requestMap, "onlySuit").toBooleanStrictOrNull() ?: false
    }

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {

        val rankStatus = getStringValue(requestMap, "rankStatus")
        val rankName= when (rankStatus) {
            "1" -> "最新发布"
            "2" -> "点赞最多"
            "3" -> "评论最多"
            else -> ""
        }
        // An unknown code leaves both rank_name and rankStatus unchanged in resultMap.
        if (rankName.isNotBlank()) {
            resultMap["rank_name"] = rankName
            resultMap["rankStatus"] = rankStatus
        }
        resultMap["onlyClothes"] = getStringValue(requestMap, "onlyClothes")
        resultMap["subscribeType"] = getStringValue(requestMap, "subscribeType")
    }
}
