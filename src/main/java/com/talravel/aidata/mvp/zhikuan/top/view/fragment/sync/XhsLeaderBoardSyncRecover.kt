/*
 * Converts the leaderboard's date filter in both directions between the local sync form and the
 * target request parameters. Going out, the item with id "ZhiKuan_item_update_time" is split into
 * the keys blogTimeStart, blogTimeEnd and zy_rank_time_v2. Coming back, those keys are folded into
 * value lists under that same item id. The direct-copy and local-choose conversions add nothing.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment.sync

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class XhsLeaderBoardSyncRecover : BaseSyncRecover() {
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {

    }

    /**
     * Items with any other id add nothing to resultParams.
     */
    override fun onConvertOuterLocalFilterParamsToTargetParams(
        list: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
        list.forEach {
            when (it.id) {
                "ZhiKuan_item_update_time" -> {
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        it,
                        "blog_time_start",
                        "blogTimeStart",
                        resultParams
                    )
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        it,
                        "blog_time_end",
                        "blogTimeEnd",
                        resultParams
                    )
                    // The rank-time key keeps the same name on both sides, while the two blog-time
                    // keys are renamed to camelCase.
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        it,
                        "zy_rank_time_v2",
                        "zy_rank_time_v2",
                        resultParams
                    )
                }
            }
        }
    }

    override fun onConvertLocalChooseParamsToTargetParams(
        data: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
    }

    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
        SyncParamsHelper.convertParamsToLocalParams(
            params.getStringValue("blogTimeStart"),
            "ZhiKuan_item_update_time",
            "blog_time_start",
            resultMap
        )
        SyncParamsHelper.convertParamsToLocalParams(
            params.getStringValue("blogTimeEnd"),
            "ZhiKuan_item_update_time",
            "blog_time_end",
            resultMap
        )
        // The start and end times are read through getStringValue. zy_rank_time_v2 is passed as
        // its raw value, and only when the map holds a non-null entry for it.
        params["zy_rank_time_v2"]?.let {
            SyncParamsHelper.convertParamsToLocalParams(
                it,
                "ZhiKuan_item_update_time",
                "zy_rank_time_v2",
                resultMap
            )
        }
    }
}
