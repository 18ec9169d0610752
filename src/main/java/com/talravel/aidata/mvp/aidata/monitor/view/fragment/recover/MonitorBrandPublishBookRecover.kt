/*
 * Restores subscribeType into the result map and gender into the choose parameters, and lists
 * season as the only direction key.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

class MonitorBrandPublishBookRecover : BaseQuickAccessRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        resultMap["subscribeType"] = getStringValue(requestMap, "subscribeType")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        // The base onRecoverChoose is not called here, so gender is the only key this recoverer
        // writes into chooseParamsMap.
        chooseParamsMap["gender"] = getStringValue(requestMap, "gender")
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("season")
    }

    override fun getPageName(): String {
        return "秀场"
    }
}
