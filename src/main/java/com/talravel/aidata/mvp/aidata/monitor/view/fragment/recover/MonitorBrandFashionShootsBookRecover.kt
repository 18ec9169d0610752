/*
 * Restores a saved brand shoots monitor request. recoverRank copies subscribeType into resultMap,
 * and onRecoverChoose adds a single season to chooseParamsMap after the superclass runs.
 * buildChooseDirectionCopyTable adds gender, columnName and cityList.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover.BaseZkRecover

class MonitorBrandFashionShootsBookRecover : BaseZkRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        resultMap["subscribeType"] = requestMap.getStringValue("subscribeType")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)
        // Only the first entry of seasonList is used.
        val seasonList = requestMap["seasonList"] as? List<String>
        val season = seasonList?.firstOrNull()
        // An absent seasonList, an empty list, or a blank first entry leaves season unset. For
        // example, a list starting with an empty string sets nothing, even if later entries hold
        // seasons.
        if (!season.isNullOrBlank()) {
            chooseParamsMap["season"] = season
        }
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("gender")
        table.add("columnName")
        table.add("cityList")
    }

    override fun getPageName(): String {
        return "大片"
    }
}
