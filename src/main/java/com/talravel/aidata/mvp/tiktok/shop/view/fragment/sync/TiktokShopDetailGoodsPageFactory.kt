/*
 * Builds a sync page for the given page id that lists the three goods filter keys, in the same
 * order the filter register adds them.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.fragment.sync

import com.talravel.aidata.utils.sync.model.SyncPage

object TiktokShopDetailGoodsPageFactory {

    fun getTiktokShopSyncPage(pageId: String): SyncPage {
        return SyncPage(
            pageId, listOf(
                "TikTok_item_tiktok_industry_category",
                "TikTok_IS_LIVE_ITEM",
                "TikTok_IS_VIDEO_ITEM",
            )
        )
    }
}
