/*
 * Declares the sync module "tiktok_gallery_lib", which maps filter item types to parameter names.
 * The one-param table gives a single parameter for each on/off or choice row. The multi-param
 * table gives a list for each row that spans several values, such as the interval rows, which map
 * to a min/max pair. addAlternativeIds adds nothing.
 */
package com.talravel.aidata.mvp.tiktok.gallery.view.sync

import com.talravel.aidata.utils.sync.model.BaseSyncModule

object TiktokGalleryModule : BaseSyncModule(moduleId = "tiktok_gallery_lib") {
    /**
     * Leaves the map untouched, so this module contributes no alternative ids.
     */
    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) {

    }

    /**
     * Each key is a row type from the filter register, paired with the one parameter name its
     * selection syncs to.
     */
    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {
        oneFilterOptions.put(
            "TikTok_HAS_OFFICIAL_BRAND",
            "hasOfficialBrand"
        )
        oneFilterOptions.put(
            "TikTok_IS_ZHIYI_RECOMMEND",
            "isRecommend"
        )

        oneFilterOptions.put(
            "TikTok_IS_MONITOR_STREAMER",
            "isMonitorStreamer"
        )
        oneFilterOptions.put(
            "TikTok_IS_VIDEO_ITEM",
            "hasSaleGoods"
        )
        oneFilterOptions.put(
            "TikTok_VIDEO_TYPE",
            "productType"
        )
        oneFilterOptions.put(
            "TikTok_SMART_FILTER",
            "wiseFilterFlag"
        )
        oneFilterOptions.put(
            "TikTok_IS_PREHEATED_VIDEO",
            "isPreheated"
        )
    }

    /**
     * Each interval row maps to a [min, max] pair; for example, TikTok_interval_FANS_NUM maps to
     * minFansNum and maxFansNum.
     */
    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {
        multiFilterOptions.put(
            "TikTok_interval_FANS_NUM",
            listOf("minFansNum", "maxFansNum")
        )
        multiFilterOptions.put(
            "TikTok_ITEM_PUBLISH_TIME",
            listOf("minPublishTime", "maxPublishTime")
        )
        // The industry category row alone spans five parameter names.
        multiFilterOptions.put(
            "TikTok_item_tiktok_industry_category",
            listOf(
                "newRootCategoryId",
                "newCategoryIdList",
                "zy_douyin_category_info",
                "rootCategoryId",
                "categoryId"
            )
        )
        multiFilterOptions.put(
            "TikTok_interval_LIKE_NUM",
            listOf("minLikeNum", "maxLikeNum")
        )
        multiFilterOptions.put(
            "TikTok_interval_COMMENT_NUM",
            listOf("minCommentNum", "maxCommentNum")
        )
        multiFilterOptions.put(
            "TikTok_interval_FORWARD_NUM",
            listOf("minForwardNum", "maxForwardNum")
        )
        multiFilterOptions.put(
            "TikTok_interval_LIKE_FANS_RATIO",
            listOf("minLikeFansRatio", "maxLikeFansRatio")
        )
    }
}
