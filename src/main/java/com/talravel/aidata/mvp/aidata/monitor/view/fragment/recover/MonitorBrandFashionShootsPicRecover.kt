/*
 * Restores this page's state from a saved request map. recoverRank copies subscribeType into the
 * result map. onRecoverChoose runs the base recovery first, then adds a season and an onlySuit
 * flag to the choose parameters. buildChooseDirectionCopyTable lists gender, columnName and
 * cityList as its keys.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover.BaseZkRecover

class MonitorBrandFashionShootsPicRecover : BaseZkRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        resultMap["subscribeType"] = getStringValue(requestMap, "subscribeType")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)
        (requestMap["seasonList"] as? List<String>)?.firstOrNull()?.let {
            chooseParamsMap["season"] = it
        }
        // toBooleanStrictOrNull accepts only exactly "true" or "false", so input such as "TRUE" or
        // "" falls back to false.
        chooseParamsMap["onlySuit"] =
            getStringValue(requestMap, "onlySuit").toBooleanStrictOrNull() ?: false
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.run {
            add("gender")
            add("columnName")
            add("cityList")
        }
    }

    override fun getPageName(): String {
        return "大片"
    }
}
