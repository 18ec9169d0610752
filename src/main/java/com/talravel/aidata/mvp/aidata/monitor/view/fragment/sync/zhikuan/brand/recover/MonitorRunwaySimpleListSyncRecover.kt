/*
 * Registers gender, season and the is-book item as direct copies. Here is-book travels through the
 * choose table under is_book, not through the outer-filter conversion that the brand root recover
 * uses.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.recover

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.BaseMonitorBrandSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class MonitorRunwaySimpleListSyncRecover : BaseMonitorBrandSyncRecover() {

    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        table.add(DirectCopyItem("ZhiKuan_item_gender", "gender"))
        table.add(DirectCopyItem("ZhiKuan_item_season", "season"))
        table.add(DirectCopyItem("zhikuan_item_is_book", "is_book"))

    }

}
