/*
 * Moves the data-time filter between its local form, a SyncFilterItem with id
 * TikTok_ITEM_DATA_TIME, and a flat parameter map, using SyncParamsHelper in both directions with
 * the same three keys: startDate, endDate and zy_rank_time_v2. Items with other ids are skipped on
 * the way out, and the choose-params hook adds nothing. A DirectCopyItem registers the same item
 * and keys. These key names have to stay in step with TiktokLeaderBoardModule's multi-parameter
 * table.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.sync

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.BaseTbSyncRecover
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class TiktokLeaderBoardSyncRecover : BaseTbSyncRecover() {
    override fun onConvertOuterLocalFilterParamsToTargetParams(
        list: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
        // The when has no else branch, so an item with any id other than TikTok_ITEM_DATA_TIME
        // writes nothing to resultParams.
        list.forEach { item ->
            when (item.id) {
                "TikTok_ITEM_DATA_TIME" -> {
                    // Each call passes the same name as both the local and the target key, so no
                    // key is renamed on the way out.
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "startDate",
                        "startDate",
                        resultParams
                    )
                    SyncParamsHelper.convertLocalParamsToTargetParams(item, "endDate", "endDate", resultParams)
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "zy_rank_time_v2",
                        "zy_rank_time_v2",
                        resultParams
                    )
                }
            }
        }
    }

    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
        // Reverse direction: the three reads are all filed under filterItemId
        // TikTok_ITEM_DATA_TIME in resultMap, one call per key, so each key's value ends up under
        // that single item.
        SyncParamsHelper.convertParamsToLocalParams(
            paramsValue = params.getStringValue("startDate"),
            filterItemId = "TikTok_ITEM_DATA_TIME",
            localParamsKey = "startDate",
            resultMap = resultMap
        )

        SyncParamsHelper.convertParamsToLocalParams(
            paramsValue = params.getStringValue("endDate"),
            filterItemId = "TikTok_ITEM_DATA_TIME",
            localParamsKey = "endDate",
            resultMap = resultMap
        )

        SyncParamsHelper.convertParamsToLocalParams(
            paramsValue = params.getStringValue("zy_rank_time_v2"),
            filterItemId = "TikTok_ITEM_DATA_TIME",
            localParamsKey = "zy_rank_time_v2",
            resultMap = resultMap
        )
    }

    /**
     * When startDate exists it maps to endDate. Otherwise the key is zy_rank_time_v2, the same
     * key used by the conversions above.
     */
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        // The filter id and key strings here must match the ones used in both conversion methods
        // above, or the copy entry refers to a different item or key.
        table.add(
            DirectCopyItem(
                "TikTok_ITEM_DATA_TIME",
                "startDate",
                "endDate",
                "zy_rank_time_v2"
            )
        )
    }

    /**
     * Left empty, so this step adds nothing to resultParams.
     */
    override fun onConvertLocalChooseParamsToTargetParams(
        data: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {

    }
}
