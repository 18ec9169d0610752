/*
 * Builds on the blogger base recover rather than the brand one. The two conversion overrides only
 * call super, so they behave exactly like the base. The choose copy table keeps the base entries
 * and appends a gender mapping and a category mapping.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.site

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.blogger.BaseMonitorBloggerSyncRecover
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class MonitorSiteSyncRecover : BaseMonitorBloggerSyncRecover() {
    override fun onConvertOuterLocalFilterParamsToTargetParams(
        list: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
        super.onConvertOuterLocalFilterParamsToTargetParams(list, resultParams)
    }

    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
        super.onConvertTargetParamsToLocalParams(params, resultMap)
    }

    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        // Base entries are added first, and the entries below are appended after them.
        super.buildChooseDirectionCopyTable(table)
        table.add(DirectCopyItem("ZhiKuan_item_gender", "gender"))
        // Unlike gender, the category entry carries three names after the local id:
        // category_datas, zy_root_category_all_list and zy_category_info.
        table.add(
            DirectCopyItem(
                "ZhiKuan_item_category",
                "category_datas",
                "zy_root_category_all_list",
                "zy_category_info"
            )
        )
    }
}
