/*
 * Prepares category request keys in param maps. It seeds the women's category only on a first
 * entry, supplies a fallback root string, and copies category keys between maps.
 */
package com.talravel.aidata.mvp.tiktok.defaults

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryDefaults
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore

object DouyinEntryCategoryDefaults {
    // Applies the women's category only when there is no saved state and no category key is present yet.
    fun applyIfFirstEntry(
        target: MutableMap<String, Any>,
        hasSavedState: Boolean,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots,
    ): Boolean {
        if (hasSavedState || DouyinCategoryFilterCodec.requestKeys.any(target::containsKey)) {
            return false
        }

        // When the roots hold no women's id, it returns false and leaves the map untouched.
        val womenId = DouyinCategoryDefaults.womenId(roots) ?: return false
        DouyinCategoryRequestEncoder.applyTo(target, roots, listOf(womenId))
        return true
    }

    fun legacyRoot(
        existing: String?,
        hasSavedState: Boolean = false,
    ): String {
        // An existing value always wins. Otherwise, saved state yields an empty string and a fresh
        // entry yields the fixed fallback value.
        return existing ?: if (hasSavedState) "" else "20005"
    }

    fun copyCategory(
        source: Map<String, *>,
        destination: MutableMap<String, Any>,
    ) {
        DouyinCategoryFilterCodec.requestKeys.forEach { key ->
            destination.remove(key)
            source[key]?.let { destination[key] = it }
        }
    }
}
