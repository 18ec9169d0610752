/*
 * Builds the SyncPage for a given page id, listing fourteen item types to sync; each has an entry
 * in one of TiktokGalleryModule's two tables.
 */
package com.talravel.aidata.mvp.tiktok.gallery.view.sync

import com.talravel.aidata.utils.sync.model.SyncPage

object TiktokGalleryPageFactory {
    /**
     * Returns a new SyncPage on every call, with the pageId passed through unchanged and the same
     * fixed id list.
     */
    fun getTiktokSyncPage(pageId: String): SyncPage {
        return SyncPage(
            pageId = pageId,
            syncFilterItemIdList = listOf(
                "TikTok_item_tiktok_industry_category",
                "TikTok_ITEM_PUBLISH_TIME",
                "TikTok_IS_MONITOR_STREAMER",
                "TikTok_interval_FANS_NUM",
                "TikTok_IS_VIDEO_ITEM",
                "TikTok_SMART_FILTER",
                "TikTok_HAS_OFFICIAL_BRAND",
                "TikTok_IS_ZHIYI_RECOMMEND",
                "TikTok_interval_LIKE_NUM",
                "TikTok_interval_COMMENT_NUM",
                "TikTok_interval_FORWARD_NUM",
                "TikTok_VIDEO_TYPE",
                "TikTok_interval_LIKE_FANS_RATIO",
                "TikTok_IS_PREHEATED_VIDEO"
            )
        )
    }
}
