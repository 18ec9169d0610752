/*
 * Restores subscribeType into the result map. onRecoverChoose runs the base recovery first and
 * then writes gender and onlySuit into the choose parameters. buildChooseDirectionCopyTable lists
 * season as its only key.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover.BaseZkRecover

class MonitorBrandPublishRecover : BaseZkRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        resultMap["subscribeType"] = getStringValue(requestMap, "subscribeType")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)
        // These writes come after the base call, so they replace any gender or onlySuit value the
        // base already put in the map.
        chooseParamsMap["gender"] = getStringValue(requestMap, "gender")
        // Only an exact "true" or "false" parses; any other text becomes false.
        chooseParamsMap["onlySuit"] =
            getStringValue(requestMap, "onlySuit").toBooleanStrictOrNull() ?: false
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("season")
    }

    override fun getPageName(): String {
        return "秀场"
    }
}
