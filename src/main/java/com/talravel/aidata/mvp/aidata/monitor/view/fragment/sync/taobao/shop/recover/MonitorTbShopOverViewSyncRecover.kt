/*
 * Syncs the overview page through direct copies only: the industry root id and its name, plus the
 * market type.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.shop.recover

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.BaseMonitorTaoBaoSyncRecover
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class MonitorTbShopOverViewSyncRecover : BaseMonitorTaoBaoSyncRecover() {

    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        super.buildChooseDirectionCopyTable(table)
        // Copies only the root category, not "categoryId", because the overview industry carries
        // no sub-category.
        table.add(DirectCopyItem("item_taobao_industry", "rootCategoryId", "zy_root_category_name"))
        table.add(DirectCopyItem("item_taobao_market_type", "shopType"))
    }

    /**
     * Left empty, so no renamed or flag parameters are produced from this page's choices.
     */
    override fun onConvertLocalChooseParamsToTargetParams(data: List<SyncFilterItem>, resultParams: MutableMap<String, Any?>) {
    }
}
