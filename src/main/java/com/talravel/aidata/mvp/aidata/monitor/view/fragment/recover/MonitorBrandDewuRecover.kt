/*
 * Restores a saved brand monitor request. recoverRank copies only subscribeType into resultMap.
 * onRecoverChoose sets gender in chooseParamsMap after the superclass runs, and
 * buildChooseDirectionCopyTable adds season.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover.BaseZkRecover

class MonitorBrandDewuRecover : BaseZkRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        resultMap["subscribeType"] = requestMap.getStringValue("subscribeType")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        // The superclass runs first, so the gender set here replaces any gender it wrote.
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)
        chooseParamsMap["gender"] = requestMap.getStringValue("gender")
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("season")
    }

    override fun getPageName(): String {
        return "得物"
    }
}
