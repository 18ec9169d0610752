/*
 * Registers gender and season as direct copies to the target keys gender and season. No conversion
 * code is needed, so season stays a plain value rather than being wrapped in a list.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.recover

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.BaseMonitorBrandSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class MonitorRunwayBookListSyncRecover : BaseMonitorBrandSyncRecover() {

    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        table.add(DirectCopyItem("ZhiKuan_item_gender", "gender"))
        table.add(DirectCopyItem("ZhiKuan_item_season", "season"))
    }

}
