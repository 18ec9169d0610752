/*
 * Adds the industry filter to the base monitor-group conversion as a direct copy of the single key
 * newRootCategoryIdList, with no time filter.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.recover

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.BaseMonitorTiktokSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class MonitorTiktokLiveSyncRecover : BaseMonitorTiktokSyncRecover() {

    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        // Super first keeps any base table entries.
        super.buildChooseDirectionCopyTable(table)
        //行业
        table.add(DirectCopyItem(
            "TikTok_item_tiktok_industry",
            "newRootCategoryIdList"))
    }
}
