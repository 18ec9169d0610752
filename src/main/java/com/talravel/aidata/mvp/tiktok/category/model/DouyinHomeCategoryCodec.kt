/*
 * Reads and rewrites the category keys of a request parameter map against the current store tree.
 * Saved values come from a map or from JSON text. One set of functions writes a full selection
 * through the request encoder, and the root-only set keeps a single root id. Both sets clear the
 * older industry keys. The NonNull overloads cast and forward to the nullable-map versions.
 */
package com.talravel.aidata.mvp.tiktok.category.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Douyin 首页分类请求参数的编码与规范化；规范化时会移除旧的
 * industry/topicIndustry/labelIndustry 字段。
 */
object DouyinHomeCategoryCodec {
    /**
     * From a map, only String keys with non-null values are kept; a String is parsed as JSON, and
     * a parse failure or any other type gives null.
     */
    fun savedRequest(value: Any?): Map<String, Any?>? = when (value) {
        is Map<*, *> -> value.entries
            .mapNotNull { (key, item) -> if (key is String && item != null) key to item else null }
            .toMap()
        is String -> runCatching {
            Gson().fromJson<Map<String, Any?>>(value, object : TypeToken<Map<String, Any?>>() {}.type)
        }.getOrNull()
        else -> null
    }

    fun initial(saved: Map<String, Any?>?): MutableMap<String, Any?> = (saved?.toMutableMap() ?: mutableMapOf()).also {
        // With nothing saved, the default initial selection is applied. A saved map with no
        // category argument gets an explicit empty selection. Any other saved map is only
        // normalized.
        if (saved == null) select(it, DouyinCategoryDefaults.initialSelection(null)) else {
            val hasArgument = DouyinCategoryDefaults.hasCategoryArgument { key -> it[key] }
            if (!hasArgument) {
                select(it, emptyList())
            }
        }
        normalize(it)
    }

    /**
     * Full normalization runs first, and its result is then reduced to one root id.
     */
    fun initialRootOnly(saved: Map<String, Any?>?): MutableMap<String, Any?> = initial(saved).also {
        normalizeRootOnly(it)
    }

    fun select(params: MutableMap<String, Any?>, ids: Collection<String>) {
        DouyinCategoryRequestEncoder.applyTo(params, DouyinCategoryStore.roots, ids)
        // An empty choice is stored as an explicit empty list, which normalize then keeps.
        if (ids.isEmpty()) params["newCategoryIdList"] = emptyList<String>()
        normalize(params)
    }

    fun selectRootOnly(params: MutableMap<String, Any?>, ids: Collection<String>) {
        val roots = DouyinCategoryStore.roots
        // Ids missing from the tree are skipped; for example, [unknownId, chipsId] gives the root
        // above chipsId.
        val root = ids.asSequence()
            .mapNotNull { id -> DouyinCategoryTree.pathTo(roots, id)?.firstOrNull()?.id }
            .firstOrNull()
        // Every category request key is cleared before the root is written, so when no id is found
        // the map has no category key at all.
        DouyinCategoryFilterCodec.requestKeys.forEach(params::remove)
        params.remove("industry")
        params.remove("topicIndustry")
        params.remove("labelIndustry")
        if (root != null) params["newRootCategoryId"] = root
    }

    fun normalizeRootOnly(params: MutableMap<String, Any?>) {
        // Re-encodes from the ids already in params, so a full selection collapses to its root.
        selectRootOnly(params, DouyinCategoryRequestEncoder.selectedIdsFrom(params))
    }

    fun workLibraryRequest(source: Map<String, Any?>): MutableMap<String, Any?> =
        source.toMutableMap().also {
            normalizeRootOnly(it)
            // The root becomes a one-item list of longs; a non-numeric id is dropped.
            val root = it.remove("newRootCategoryId")?.toString()?.toLongOrNull()
            it.remove("newSecondCategoryIdList")
            if (root != null) it["newRootCategoryIdList"] = listOf(root)
        }

    fun normalize(params: MutableMap<String, Any?>) {
        params.remove("industry")
        params.remove("topicIndustry")
        params.remove("labelIndustry")
        // An explicit empty list is noted before normalizeExistingV2 runs and restored after it. A
        // missing key stays missing.
        val hasExplicitEmptySelection = params["newCategoryIdList"] == emptyList<String>()
        DouyinCategoryRequestEncoder.normalizeExistingV2(params)
        if (hasExplicitEmptySelection) {
            params["newCategoryIdList"] = emptyList<String>()
        }
        params.remove("categoryId")
    }

    fun title(params: Map<String, Any?>): String {
        val ids = DouyinCategoryRequestEncoder.selectedIdsFrom(params)
        // One id shows its parent-leaf label, or a fallback text when the id is not in the current
        // tree. Several ids show a count, so three ids give 品类(3).
        if (ids.isEmpty()) return "品类"
        val labels = ids.mapNotNull { DouyinCategoryTree.selectedLabel(DouyinCategoryStore.roots, it) }
        return if (ids.size == 1) labels.singleOrNull() ?: "已保存品类" else "品类(${ids.size})"
    }

    fun copySelection(source: Map<String, Any?>, target: MutableMap<String, Any?>) {
        // The values are copied first, so they can still be read while target is cleared, even
        // when source and target are the same map.
        val sourceValues = source.toMap()
        DouyinCategoryFilterCodec.requestKeys.forEach(target::remove)
        DouyinCategoryFilterCodec.requestKeys.forEach { key ->
            sourceValues[key]?.let { target[key] = it }
        }
        // When the copied keys hold no category argument, an explicit empty selection keeps the
        // target unselected after normalize.
        if (!DouyinCategoryDefaults.hasCategoryArgument { target[it] }) target["newCategoryIdList"] = emptyList<String>()
        normalize(target)
    }

    fun copyRootOnlySelection(source: Map<String, Any?>, target: MutableMap<String, Any?>) {
        val sourceValues = source.toMap()
        selectRootOnly(target, DouyinCategoryRequestEncoder.selectedIdsFrom(sourceValues))
    }

    /** The same for callers whose maps are typed without null values. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("selectNonNull")
    fun select(params: MutableMap<String, Any>, ids: Collection<String>) =
        select(params as MutableMap<String, Any?>, ids)

    /** The same for callers whose maps are typed without null values. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("selectRootOnlyNonNull")
    fun selectRootOnly(params: MutableMap<String, Any>, ids: Collection<String>) =
        selectRootOnly(params as MutableMap<String, Any?>, ids)

    /** The same for callers whose maps are typed without null values. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("normalizeRootOnlyNonNull")
    fun normalizeRootOnly(params: MutableMap<String, Any>) =
        normalizeRootOnly(params as MutableMap<String, Any?>)

    /** The same for callers whose maps are typed without null values. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("normalizeNonNull")
    fun normalize(params: MutableMap<String, Any>) =
        normalize(params as MutableMap<String, Any?>)

    /** The same for callers whose maps are typed without null values. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("copySelectionNonNull")
    fun copySelection(source: Map<String, Any?>, target: MutableMap<String, Any>) =
        copySelection(source, target as MutableMap<String, Any?>)

    /** The same for callers whose maps are typed without null values. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("copyRootOnlySelectionNonNull")
    fun copyRootOnlySelection(source: Map<String, Any?>, target: MutableMap<String, Any>) =
        copyRootOnlySelection(source, target as MutableMap<String, Any?>)
}
