/*
 * Adds an industry-category filter by direct-copying every request key listed in
 * DouyinCategoryFilterCodec. It uses id TikTok_item_tiktok_industry_category, not the
 * TikTok_item_tiktok_industry id used by the other recovers.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.recover

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.BaseMonitorTiktokSyncRecover
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class MonitorTiktokRealTimeGoodsSyncRecover : BaseMonitorTiktokSyncRecover() {

    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        super.buildChooseDirectionCopyTable(table)
        //行业
        DouyinCategoryFilterCodec.requestKeys.forEach {
            // Adds one DirectCopyItem per request key, all under the same filter id.
            table.add(DirectCopyItem("TikTok_item_tiktok_industry_category", it))
        }
    }

}
