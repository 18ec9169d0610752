/*
 * Restores a hot-word ranking page. onRecoverChoose copies only gender, the copy list stays empty,
 * and recoverRank stores both a label and the raw value for rankStatus and for type, putting the
 * type label under ApiConstants.TYPE_NAME.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover
import com.talravel.aidata.network.support.ApiConstants

internal class XhsTopWordsRecover : BaseQuickAccessRecover() {
    override fun getPageName(): String {
        return "热词"
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        resultMap["gender"] = requestMap.getStringValue("gender")
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {

    }

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val rankStatus = requestMap.getStringValue("rankStatus")
        val newRankStatus = when (rankStatus) {
            "1" -> "新增笔记降序"
            "2" -> "新增互动降序"
            else -> "新增笔记降序"
        }
        resultMap["rank_name"] = newRankStatus
        // The raw value is stored as given, so an unknown rankStatus such as "3" sits beside the
        // label chosen for "1".
        resultMap["rankStatus"] = rankStatus

        val type = requestMap.getStringValue("type")
        // Likewise, any type other than "2" gets the label for "1", while the raw type is still
        // stored unchanged.
        val timeRangeName = when (type) {
            "1" -> "近7日"
            "2" -> "近30日"
            else -> "近7日"
        }
        resultMap[ApiConstants.TYPE_NAME] = timeRangeName
        resultMap["type"] = type
    }
}
