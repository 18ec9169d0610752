/*
 * Builds the category lists behind a sub leaderboard for one entry type. generateRankList matches
 * the type against seven constants and hands off to a private builder. Each builder reads a string
 * array from the app's resources and wraps every entry in a TikTokGalleryChildItem. Each item gets
 * a fixed category label and an empty third argument. The builder then returns a one-key map keyed
 * by that same label. App.instance must already be set up before any call.
 */
package com.talravel.aidata.mvp.aidata.selection.model

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseRankModel
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem

object TikTokTopSubLeaderBoardModel : BaseRankModel() {

    /**
     * These constants are the only keys generateRankList recognises, and they must match exactly,
     * including case.
     */
    const val ENTER_TYPE_GOODS = "enter_type_goods"
    const val ENTER_TYPE_HOST = "enter_type_host"
    const val ENTER_TYPE_LIVE = "enter_type_live"
    const val ENTER_TYPE_SHOP = "enter_type_shop"
    const val ENTER_TYPE_BRAND = "enter_type_brand"
    const val ENTER_TYPE_TOPIC = "enter_type_topic"
    const val ENTER_TYPE_VIDEO = "enter_type_video"

    /**
     * Builds a new map on every call, so the result follows the current resource configuration.
     * For example, ENTER_TYPE_SHOP with a three-entry array gives one key holding three items. Any
     * unmatched string gives an empty map.
     */
    override fun generateRankList(enterType: String): Map<String, List<TikTokGalleryChildItem>> {
        return when (enterType) {
            ENTER_TYPE_GOODS -> buildGoodsTopType()
            ENTER_TYPE_HOST -> buildHostType()
            ENTER_TYPE_LIVE -> buildLiveType()
            ENTER_TYPE_SHOP -> buildShopTopType()
            ENTER_TYPE_BRAND -> buildBrandType()
            ENTER_TYPE_TOPIC -> buildTopicType()
            ENTER_TYPE_VIDEO -> buildVideoType()
            else -> emptyMap()
        }
    }

    private fun buildGoodsTopType(): Map<String, List<TikTokGalleryChildItem>> {
        val map = linkedMapOf<String, List<TikTokGalleryChildItem>>()
        // An empty resource array still adds the key, with an empty list rather than no key at
        // all.
        map["商品"] = App.instance.resources.getStringArray(R.array.array_tiktok_top_goods).map {
            TikTokGalleryChildItem(it, "商品", "")
        }
        return map
    }

    private fun buildShopTopType(): Map<String, List<TikTokGalleryChildItem>> {
        val map = linkedMapOf<String, List<TikTokGalleryChildItem>>()
        map["店铺"] = App.instance.resources.getStringArray(R.array.array_tiktok_top_shop).map {
            TikTokGalleryChildItem(it, "店铺", "")
        }
        return map
    }

    private fun buildBrandType(): Map<String, List<TikTokGalleryChildItem>> {
        val map = linkedMapOf<String, List<TikTokGalleryChildItem>>()
        map["品牌"] = App.instance.resources.getStringArray(R.array.array_tiktok_top_brand).map {
            TikTokGalleryChildItem(it, "品牌", "")
        }
        return map
    }

    private fun buildLiveType(): Map<String, List<TikTokGalleryChildItem>> {
        val map = linkedMapOf<String, List<TikTokGalleryChildItem>>()
        map["直播"] = App.instance.resources.getStringArray(R.array.array_tiktok_top_live).map {
            TikTokGalleryChildItem(it, "直播", "")
        }
        return map
    }

    private fun buildHostType(): Map<String, List<TikTokGalleryChildItem>> {
        val map = linkedMapOf<String, List<TikTokGalleryChildItem>>()
        map["达人"] = App.instance.resources.getStringArray(R.array.array_tiktok_top_host).map {
            TikTokGalleryChildItem(it, "达人", "")
        }
        return map
    }

    private fun buildTopicType(): Map<String, List<TikTokGalleryChildItem>> {
        val map = linkedMapOf<String, List<TikTokGalleryChildItem>>()
        map["话题"] = App.instance.resources.getStringArray(R.array.array_tiktok_top_topic).map {
            TikTokGalleryChildItem(it, "话题", "")
        }
        return map
    }

    private fun buildVideoType(): Map<String, List<TikTokGalleryChildItem>> {
        val map = linkedMapOf<String, List<TikTokGalleryChildItem>>()
        // As in every builder here, the map key and the item label are the same literal, so a
        // change to one must be made to both.
        map["作品"] = App.instance.resources.getStringArray(R.array.array_tiktok_top_video).map {
            TikTokGalleryChildItem(it, "作品", "")
        }
        return map
    }
}
