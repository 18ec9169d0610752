/*
 * Restores the topic overview page. It copies no keys and changes no filters, so only queryType is
 * carried into resultMap.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

/**
 * 话题概览
 */
class MonitorTopicOverViewRecover : BaseQuickAccessRecover() {

    override fun getPageName(): String = "概览"

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {

    }

    /**
     * The empty override means no base-class logic runs here, and chooseParamsMap stays as it was
     * passed in.
     */
    override fun onRecoverChoose(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>, chooseParamsMap: MutableMap<String, Any>) {

    }

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        resultMap["queryType"] = getStringValue(requestMap, "queryType")
    }

}
