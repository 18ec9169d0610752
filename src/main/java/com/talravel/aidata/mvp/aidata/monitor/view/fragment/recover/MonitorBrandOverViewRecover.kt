/*
 * Restores only subscribeType, into the result map. onRecoverChoose and
 * buildChooseDirectionCopyTable have empty bodies, so no choose parameters come back from the
 * request and no direction keys are listed. The base class is BaseQuickAccessRecover rather than
 * BaseZkRecover.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

class MonitorBrandOverViewRecover : BaseQuickAccessRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        resultMap["subscribeType"] = getStringValue(requestMap, "subscribeType")
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
    }

    override fun getPageName(): String {
        return "概览"
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {

    }
}
