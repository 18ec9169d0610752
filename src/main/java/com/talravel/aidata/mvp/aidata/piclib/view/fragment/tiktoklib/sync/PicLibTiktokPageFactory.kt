/*
 * Builds the TikTok picture-library sync page: a SyncPage under the caller's pageId carrying a
 * fixed list of 17 filter item ids.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.sync

import com.talravel.aidata.utils.sync.model.SyncPage

object PicLibTiktokPageFactory {

    fun getTiktokSyncPage(pageId: String): SyncPage {
        // Lists each id from PicLibTiktokModule's single and range tables exactly once, in the
        // page's own order rather than the module's.
        val data = listOf(
            "TikTok_interval_price",
            "TikTok_ITEM_RESOURCE",
            "TikTok_ITEM_FIT_AGE",
            "TikTok_ITEM_YEAR_SEASON",
            "TikTok_interval_VOLUME",
            "TikTok_interval_SALE_AMOUNT",
            "TikTok_FROM_AREA",
            "TikTok_COS_RATIO",
            "TikTok_IS_IN_DY_TOP_LIST",
            "TikTok_IS_LIVE_ITEM",
            "TikTok_IS_VIDEO_ITEM",
            "TikTok_interval_RELATE_HOST_NUM",
            "TikTok_IS_ZHIYI_RECOMMEND",
            "TikTok_item_style",
            "TikTok_IS_MONITOR_STREAMER",
            "TikTok_SHOP_SCORE",
            "TikTok_IS_MONITORED_SHOP"
        )
        return SyncPage(pageId, data)
    }
}
