/*
 * Recovers synced filter state for the shop-detail goods list through a direct-copy table that
 * pairs each filter key with its parameter names. The three conversion overrides have empty bodies
 * and write nothing into their result maps, so the copy table holds all of this class's own
 * mapping.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.fragment.sync.recover

import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class TiktokShopDetailGoodsSyncRecover : BaseSyncRecover() {

    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        // The category key copies both categoryId and rootCategoryId, which matches the
        // two-parameter entry in the sync module.
        table.add(DirectCopyItem("TikTok_item_tiktok_industry_category", "categoryId", "rootCategoryId"))
        table.add(DirectCopyItem("TikTok_IS_LIVE_ITEM", "isLiveItem"))
        table.add(DirectCopyItem("TikTok_IS_VIDEO_ITEM", "isVideoItem"))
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

    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {

    }
}
