/*
 * Translates the category selector to and from request parameters: convert writes a selector's
 * value into the request map, restoredValue turns parameters back into a selector value, and
 * selectedIds reads ids from either form. A value is either a comma-joined id string or a
 * SavedSelection of raw request fields, kept when the ids cannot all be resolved in the tree.
 */
package com.talravel.aidata.mvp.tiktok.category.model

import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.SelectorFilterEntity
import java.io.Serializable

object DouyinCategoryFilterCodec {
    /**
     * Every key treated as category data; these keys are cleared together and copied together.
     */
    val requestKeys = listOf(
        "newRootCategoryId",
        "newRootCategoryIdList",
        "newCategoryIdList",
        "zy_douyin_category_info",
        "rootCategoryId",
        "categoryIdList",
        "categoryId"
    )

    fun isCategorySelector(entity: FilterEntity<*>): Boolean {
        return entity is SelectorFilterEntity &&
            entity.itemType_2 in listOf(
                "TikTok_item_tiktok_industry_category",
                "TikTok_item_tiktok_live_industry_category"
            )
    }

    /**
     * Returns false only for non-category selectors; in every other case it writes into result and
     * returns true.
     */
    fun convert(
        entity: FilterEntity<*>,
        result: MutableMap<String, Any>,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots
    ): Boolean {
        if (!isCategorySelector(entity)) return false
        val item = entity.selectChildItem.firstOrNull()?.item
        val saved = savedFields(item)
        // Saved fields take priority over an id string; an empty map still counts as saved, so it
        // only clears the keys.
        if (saved != null) {
            // Drop every category key before applying the saved fields.
            requestKeys.forEach(result::remove)
            result.putAll(saved)
            DouyinCategoryRequestEncoder.normalizeExistingV2(result, roots)
            return true
        }
        val encoded = item as? String
        val ids = DouyinCategoryFilterValue.decode(encoded)
        if (ids.isNotEmpty()) {
            val resolved = roots.isNotEmpty() && ids.none { id ->
                DouyinCategoryTree.pathTo(roots, id) == null
            }
            // If the tree is empty or any id is missing from it, all category keys are cleared and
            // only the raw ids are written, under newCategoryIdList.
            if (resolved) {
                DouyinCategoryRequestEncoder.applyTo(result, roots, ids)
            } else {
                requestKeys.forEach(result::remove)
                result["newCategoryIdList"] = ids
            }
            return true
        }

        // With no ids, the encoder still runs with an empty list.
        DouyinCategoryRequestEncoder.applyTo(result, roots, ids)
        return true
    }

    fun restoredValue(
        params: Map<String, Any?>,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots
    ): Any? {
        val ids = DouyinCategoryRequestEncoder.selectedIdsFrom(params, roots)
        if (ids.isEmpty()) return null
        val isV2 = params.containsKey("newCategoryIdList") || params.containsKey("newRootCategoryId")
        val resolvable = roots.isNotEmpty() && ids.all { DouyinCategoryTree.pathTo(roots, it) != null }
        // An id string is returned only for newCategoryIdList or newRootCategoryId parameters
        // whose ids all resolve, for example "a,b"; anything else keeps a snapshot of the non-null
        // request keys.
        return if (isV2 && resolvable) {
            DouyinCategoryFilterValue.encode(ids)
        } else {
            SavedSelection(
                requestKeys.mapNotNull { key -> params[key]?.let { key to it } }.toMap()
            )
        }
    }

    fun selectedIds(value: Any?): List<String> {
        return savedFields(value)?.let { DouyinCategoryRequestEncoder.selectedIdsFrom(it) }
            ?: DouyinCategoryFilterValue.decode(value as? String)
    }

    /**
     * Accepts a SavedSelection, or a map whose "fields" entry is a map, and keeps only string
     * request keys with non-null values.
     */
    private fun savedFields(value: Any?): Map<String, Any>? {
        if (value is SavedSelection) return value.fields
        val root = value as? Map<*, *> ?: return null
        val fields = root["fields"] as? Map<*, *> ?: return null
        return fields.mapNotNull { (key, item) ->
            val text = key as? String ?: return@mapNotNull null
            if (text in requestKeys && item != null) text to item else null
        }.toMap()
    }

    data class SavedSelection(val fields: Map<String, Any>) : Serializable {
        override fun toString(): String {
            return if (fields.containsKey("newCategoryIdList") || fields.containsKey("newRootCategoryId")) {
                "已保存品类"
            } else "原类目筛选"
        }
    }
}
