/*
 * Builds rank lists lazily and caches one per enter type. getRankList returns the cached map or
 * calls generateRankList once and stores the result. getRankValueByName searches the groups in map
 * order and returns the first item whose name matches.
 */
package com.talravel.aidata.base

import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem

abstract class BaseRankModel {
    protected val mSortMap: MutableMap<Key, Map<String, List<TikTokGalleryChildItem>>> = linkedMapOf()

    fun getRankList(enterType: String): Map<String, List<TikTokGalleryChildItem>> {

        val key = Key(enterType)

        // An empty map is non-null, so it is cached too and is not generated again.
        mSortMap[key]?.let {
            return it
        }

        return generateRankList(enterType).also {
            mSortMap[key] = it
        }

    }

    abstract fun generateRankList(enterType: String): Map<String, List<TikTokGalleryChildItem>>


    fun getRankValueByName(name: String, sourceType: String): TikTokGalleryChildItem? {

        for (rank in getRankList(sourceType)) {
            rank.value.forEach {
                if (it.name == name) {
                    return it
                }
            }
        }
        return null
    }

    data class Key(
        val enterType: String
    )

}
