/*
 * Restores subscribeType into the result map. The base choose recovery runs first, and then gender
 * and onlySuit are written into the choose parameters. buildChooseDirectionCopyTable lists season
 * as its only key.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover.BaseZkRecover

class MonitorBrandRecover : BaseZkRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        resultMap["subscribeType"] = getStringValue(requestMap, "subscribeType")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)
        // These writes follow super, so they replace any gender or onlySuit entries the base
        // recovery placed in chooseParamsMap.
        chooseParamsMap["gender"] = getStringValue(requestMap, "gender")
        // Strict parsing: only "true" or "false" are read; blank or other text yields false.
        chooseParamsMap["onlySuit"] =
            getStringValue(requestMap, "onlySuit").toBooleanStrictOrNull() ?: false
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("season")
    }

    override fun getPageName(): String {
        return "品牌精选"
    }
}
