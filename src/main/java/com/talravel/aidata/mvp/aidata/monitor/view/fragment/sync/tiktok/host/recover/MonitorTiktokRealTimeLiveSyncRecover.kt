/*
 * Extends the base TikTok sync recovery's direct-copy table with one entry pairing the industry
 * filter id with newRootCategoryIdList.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.recover

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.BaseMonitorTiktokSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class MonitorTiktokRealTimeLiveSyncRecover : BaseMonitorTiktokSyncRecover() {

    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        // Super runs first, so the base entries stay and this entry follows them.
        super.buildChooseDirectionCopyTable(table)
        table.apply {
            add(DirectCopyItem("TikTok_item_tiktok_industry", "newRootCategoryIdList"))
        }
    }
}
