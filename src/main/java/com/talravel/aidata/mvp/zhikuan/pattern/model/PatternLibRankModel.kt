/*
 * Builds option lists keyed by "排序" for the pattern library, chosen by an entry type string.
 * generateRankList matches the type against the constants below and hands off to one private
 * builder; each builder returns a single-key map whose list of TikTokGalleryChildItem entries
 * differs per type. The object holds no state, so calls may come in any order.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.model

import com.talravel.aidata.base.BaseRankModel
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem

object PatternLibRankModel : BaseRankModel() {

    /**
     * No branch matches this value by name; it reaches the else branch like any unknown type.
     */
    const val TYPE_ALL = "type_all"

    //联动面板
    const val TYPE_CROSS_BOARD = "type_cross_board"

    //pin详情面板
    const val TYPE_PIN = "type_pin"

    //品牌详情面板
    const val TYPE_BRAND = "type_brand"

    /**
     * Any string other than the three matched constants, null-free but possibly empty, yields the
     * full list; for example TYPE_PIN returns three items in the order "3", "1", "2".
     */
    override fun generateRankList(enterType: String): Map<String, List<TikTokGalleryChildItem>> {

        return when (enterType) {

            TYPE_BRAND -> buildBrandRankList()

            TYPE_PIN -> buildPinRankList()

            TYPE_CROSS_BOARD -> buildCrossRankList()

            else -> buildAllRankList()
        }
    }

    //全部列表
    private fun buildAllRankList(): Map<String, List<TikTokGalleryChildItem>> {
        // A new mutable map and list are built on every call, so changing one result leaves later
        // results unaffected.
        val rankList = mutableMapOf<String, List<TikTokGalleryChildItem>>(
            "排序" to mutableListOf<TikTokGalleryChildItem>().also {
                it.add(TikTokGalleryChildItem("精选", "排序", "4"))
                it.add(TikTokGalleryChildItem("最新发布", "排序", "5"))
            }
        )

        return rankList
    }

    //跨面板列表
    private fun buildCrossRankList(): Map<String, List<TikTokGalleryChildItem>> {
        val rankList = mutableMapOf<String, List<TikTokGalleryChildItem>>(
            "排序" to mutableListOf<TikTokGalleryChildItem>().also {
                it.add(TikTokGalleryChildItem("最新发布", "排序", "1"))
            }
        )

        return rankList
    }

    //pin详情列表
    private fun buildPinRankList(): Map<String, List<TikTokGalleryChildItem>> {
        val rankList = mutableMapOf<String, List<TikTokGalleryChildItem>>(
            "排序" to mutableListOf<TikTokGalleryChildItem>().also {
                // Items keep the order they are added in.
                it.add(TikTokGalleryChildItem("最新收录", "排序", "3"))
                it.add(TikTokGalleryChildItem("最新发布", "排序", "1"))
                it.add(TikTokGalleryChildItem("收藏最多", "排序", "2"))
            }
        )

        return rankList
    }

    //品牌列表
    private fun buildBrandRankList(): Map<String, List<TikTokGalleryChildItem>> {
        val rankList = mutableMapOf<String, List<TikTokGalleryChildItem>>(
            "排序" to mutableListOf<TikTokGalleryChildItem>().also {
                it.add(TikTokGalleryChildItem("最新发布", "排序", "1"))
            }
        )

        return rankList
    }

}
