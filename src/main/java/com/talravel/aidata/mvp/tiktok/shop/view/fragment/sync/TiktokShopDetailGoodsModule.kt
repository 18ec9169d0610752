/*
 * Maps the shop-detail goods filter keys to the parameter names used when filter state is synced
 * under the module id "tiktok_shop_detail".
 */
package com.talravel.aidata.mvp.tiktok.shop.view.fragment.sync

import com.talravel.aidata.utils.sync.model.BaseSyncModule

object TiktokShopDetailGoodsModule : BaseSyncModule("tiktok_shop_detail") {

    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {
        // The category key maps to two parameters, while the live and video keys below map to one
        // each; addAlternativeIds adds nothing.
        multiFilterOptions["TikTok_item_tiktok_industry_category"] = listOf("categoryId", "rootCategoryId")
    }

    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {
        oneFilterOptions["TikTok_IS_LIVE_ITEM"] = "isLiveItem"
        oneFilterOptions["TikTok_IS_VIDEO_ITEM"] = "isVideoItem"
    }

    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) {

    }
}
