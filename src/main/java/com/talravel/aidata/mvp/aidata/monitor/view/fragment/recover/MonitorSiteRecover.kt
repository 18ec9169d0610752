/*
 * Restores a site page from a saved request map. recoverRank copies bloggerGroupId, subscribeType
 * and zy_group_name into the result map. onRecoverChoose runs the base recovery, then sets gender
 * and onlySuit. buildChooseDirectionCopyTable is empty, so no direction keys are listed.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover.BaseZkRecover

class MonitorSiteRecover : BaseZkRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        resultMap["bloggerGroupId"] = getStringValue(requestMap, "bloggerGroupId")
        resultMap["subscribeType"] = getStringValue(requestMap, "subscribeType")
        resultMap["zy_group_name"] = getStringValue(requestMap, "zy_group_name")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)
        // Written after super, so gender and onlySuit override any value the base stored under the
        // same keys.
        chooseParamsMap["gender"] = getStringValue(requestMap, "gender")
        // Any text other than exactly "true" or "false" becomes false.
        chooseParamsMap["onlySuit"] =
            getStringValue(requestMap, "onlySuit").toBooleanStrictOrNull() ?: false
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
    }

    override fun getPageName(): String {
        return "站点"
    }
}
