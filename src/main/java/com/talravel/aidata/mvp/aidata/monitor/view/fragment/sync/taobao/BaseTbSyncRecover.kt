/*
 * Gives each of the four BaseSyncRecover conversion hooks it overrides an empty body. A Taobao
 * recover subclass can then override only the hooks it needs and call super on the rest without
 * effect.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao

import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

open class BaseTbSyncRecover : BaseSyncRecover() {
    /**
     * Leaves resultMap unchanged; BaseMonitorTaoBaoSyncRecover overrides it with the group
     * mapping.
     */
    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
    }

    override fun onConvertOuterLocalFilterParamsToTargetParams(
        list: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {

    }

    override fun onConvertLocalChooseParamsToTargetParams(
        data: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
    }

    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
    }
}
