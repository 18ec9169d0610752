/*
 * Translates the live category filter's selected value to and from the flat request parameter map,
 * against a category tree that defaults to DouyinCategoryStore.roots. restoredValue turns saved
 * parameters into either a plain node id or a SavedSelection, and selectedIds and displayName read
 * either form back. applySelection writes a value into a parameter map, and normalizeForNetwork
 * must run afterwards before sending, because it drops the UI-only keys that applySelection adds
 * and reshapes the "other" selection. selectorRequest performs that cleanup on a copy.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity.filter

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree
import java.io.Serializable

object DouyinLiveCategoryCodec {

    /**
     * Every key this codec owns: applySelection clears all of them first, and restoredValue and
     * savedFields keep only these.
     */
    val requestKeys = listOf(
        "newRootCategoryId", "newCategoryIdList", "rootCategoryId", "categoryId", "categoryIdList",
        "zy_douyin_category_info", "zy_douyin_selected_category_id",
        "excludeRootCategoryIdList"
    )
    /**
     * Marks the "other" choice; applySelection stores it as rootCategoryId.
     */
    const val OTHER = "-1"
    const val SELECTED_NODE = "zy_douyin_selected_category_id"
    const val EXCLUDED_ROOTS = "excludeRootCategoryIdList"

    /**
     * Holds raw request fields that cannot be reduced to one tree node, so they can be re-applied
     * unchanged.
     */
    data class SavedSelection(val fields: Map<String, Any>) : Serializable {
        override fun toString() = if (fields.isOther) "其他行业" else "已保存品类"
    }

    /**
     * Returns null when no owned key is present, or when new-format fields yield no ids from the
     * encoder. Returns the plain id when originalId resolves to a node on the tree. Otherwise it
     * returns a SavedSelection, which covers legacy and "other" fields.
     */
    fun restoredValue(params: Map<String, Any>, roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots): Any? {
        val fields = requestKeys.mapNotNull { key -> params[key]?.let { key to it } }.toMap()
        if (fields.isEmpty()) return null
        if (fields.isOther) return SavedSelection(fields)
        if (fields.hasNewFields) {
            val originalId = fields.originalId(roots)
            if (originalId != null && DouyinCategoryTree.pathTo(roots, originalId) != null) return originalId
            if (DouyinCategoryRequestEncoder.selectedIdsFrom(fields, roots).isEmpty()) return null
        }
        return SavedSelection(fields)
    }

    /**
     * For an int 123 the result is ["123"]. Saved fields give ["-1"] for "other", else the
     * originalId if there is one.
     */
    fun selectedIds(value: Any?, roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots): List<String> {
        val fields = value.savedFields()
        return if (fields != null) {
            if (fields.isOther) listOf(OTHER) else listOfNotNull(fields.originalId(roots))
        } else {
            listOfNotNull(value.id())
        }
    }

    /**
     * A label is given only when exactly one id resolves to a node. Otherwise saved fields and an
     * empty selection get different fallback labels.
     */
    fun displayName(value: Any?, roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots): String {
        val selected = selectedIds(value, roots)
        return when {
            selected.singleOrNull() == OTHER -> "其他行业"
            else -> selected.singleOrNull()
                ?.let { DouyinCategoryTree.pathTo(roots, it) }
                ?.last()
                ?.let { DouyinCategoryTree.selectedLabel(roots, it.id) }
                ?: if (value.savedFields() != null) "原类目筛选" else "不限"
        }
    }

    /**
     * Clearing the owned keys first keeps stale keys from an earlier selection out of the map. An
     * id missing from the tree still goes out as newCategoryIdList.
     */
    fun applySelection(target: MutableMap<String, Any>, value: Any?, roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots) {
        requestKeys.forEach(target::remove)
        val fields = value.savedFields()
        if (fields != null) {
            target.putAll(fields)
            return
        }

        val id = value.id() ?: return
        if (id == OTHER) {
            target["rootCategoryId"] = "-1"
            return
        }
        val path = DouyinCategoryTree.pathTo(roots, id)
        val node = path?.lastOrNull()
        if (node == null) {
            target["newCategoryIdList"] = listOf(id)
        } else {
            DouyinCategoryRequestEncoder.applyTo(target, roots, listOf(id))
            if (node.isLeaf) target["categoryId"] = node.id
        }
        // Recording the chosen id lets originalId recover the exact node later, even when its
        // leaves were expanded into the list.
        target[SELECTED_NODE] = id
    }

    fun normalizeForNetwork(
        target: MutableMap<String, Any>,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots,
        legacyExcludedRoots: Collection<String> = emptyList()
    ) {
        if (target.hasNewFields) {
            val originalId = target.originalId(roots)
            val requestCategoryId = target["categoryId"].id()?.takeIf { rawLeaf ->
                // Without a loaded category tree, keep an incoming categoryId that matches the sole selected id.
                roots.isEmpty() &&
                    rawLeaf == target[SELECTED_NODE].id() &&
                    target["newCategoryIdList"].ids() == listOf(rawLeaf)
            }
            DouyinCategoryRequestEncoder.normalizeExistingV2(target, roots)
            // Put back after the encoder call, which may have rewritten categoryId.
            requestCategoryId?.let { target["categoryId"] = it }
            target.remove(EXCLUDED_ROOTS)
            // A leaf chosen through originalId overrides any categoryId the encoder set.
            val leaf = originalId?.let { DouyinCategoryTree.pathTo(roots, it) }?.lastOrNull()?.takeIf { it.isLeaf }
            leaf?.let { target["categoryId"] = it.id }
        } else if (target["rootCategoryId"].id() == OTHER) {
            // For example, " 3 ,-1,3" becomes ["3"] after splitting, trimming, dropping "-1" and
            // removing duplicates. If nothing remains, rootCategoryId "-1" is left in place.
            val roots = target[EXCLUDED_ROOTS].ids().ifEmpty { legacyExcludedRoots }
                .filter { it.isNotBlank() && it != OTHER }.distinct()
            if (roots.isNotEmpty()) {
                target[EXCLUDED_ROOTS] = roots
                target.remove("rootCategoryId")
                target.remove("categoryId")
                target.remove("categoryIdList")
            }
        }
        // Removed on every branch, since only the UI reads these keys.
        target.remove(SELECTED_NODE)
        target.remove("zy_douyin_category_info")
    }

    /** The same for maps typed with null values. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("applySelectionNullable")
    fun applySelection(target: MutableMap<String, Any?>, value: Any?, roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots) =
        applySelection(target as MutableMap<String, Any>, value, roots)

    /**
     * True for legacy "other" fields with no exclusion list, where a caller has to supply
     * legacyExcludedRoots to normalizeForNetwork.
     */
    fun requiresLegacyExclusions(fields: Map<String, Any>) =
        !fields.hasNewFields && fields["rootCategoryId"].id() == OTHER && fields[EXCLUDED_ROOTS].ids().isEmpty()

    fun selectorRequest(
        liveId: String,
        fields: Map<String, Any>,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots
    ): LinkedHashMap<String, Any?> {
        // Works on a copy, so the caller's map is not changed.
        val rawFields = fields.filterKeys { it in requestKeys }.toMutableMap()
        val request = linkedMapOf<String, Any?>("liveId" to liveId)
        // A legacy "other" selection sends liveId alone.
        if (rawFields.isOther && !rawFields.hasNewFields) return request
        normalizeForNetwork(rawFields, roots)
        // Only these four keys are copied, in this order, so categoryIdList and the exclusion list
        // are never sent.
        listOf("newRootCategoryId", "newCategoryIdList", "rootCategoryId", "categoryId").forEach { key ->
            rawFields[key]?.let { request[key] = it }
        }
        return request
    }

    /** The same for maps typed with null values; keys holding null are not sent. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("selectorRequestNullable")
    fun selectorRequest(
        liveId: String,
        fields: Map<String, Any?>,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots
    ): LinkedHashMap<String, Any?> = selectorRequest(liveId, fields as Map<String, Any>, roots)

    /**
     * Prefers SELECTED_NODE when it is on the tree and newCategoryIdList is empty or holds the
     * same leaf ids as a set. Otherwise it takes the encoder's ids, and yields null for zero or
     * several.
     */
    private fun Map<String, Any>.originalId(roots: List<DouyinCategoryNode>): String? {
        val selected = this[SELECTED_NODE].id()
        val ids = this["newCategoryIdList"].ids()
        if (selected != null) {
            val path = DouyinCategoryTree.pathTo(roots, selected)
            if (path != null && (ids.isEmpty() ||
                    DouyinCategoryRequestEncoder.leafIds(listOf(path.last())).toSet() == ids.toSet())
            ) return selected
        }
        return DouyinCategoryRequestEncoder.selectedIdsFrom(this, roots).singleOrNull()
    }

    /**
     * The new-format keys take precedence, so any fields that hold them are never "other".
     */
    private val Map<String, *>.isOther: Boolean
        get() = !hasNewFields &&
            (this["rootCategoryId"].id() == OTHER || this[EXCLUDED_ROOTS].ids().isNotEmpty())

    private val Map<String, *>.hasNewFields: Boolean
        get() = containsKey("newRootCategoryId") || containsKey("newCategoryIdList")

    /**
     * Besides SavedSelection, this accepts a map with a "fields" map, keeping String keys from
     * requestKeys with non-null values. A "fields" map with no such entries gives an empty map,
     * not null.
     */
    private fun Any?.savedFields(): Map<String, Any>? {
        if (this is SavedSelection) return fields
        val obj = this as? Map<*, *> ?: return null
        return (obj["fields"] as? Map<*, *>)?.entries?.mapNotNull { (k, v) ->
            val key = k as? String ?: return@mapNotNull null
            if (key !in requestKeys || v == null) return@mapNotNull null
            key to v
        }?.toMap()
    }

    private fun Any?.ids(): List<String> = when (this) {
        is Collection<*> -> mapNotNull { it.id() }
        is String -> split(',').mapNotNull { it.id() }
        else -> listOfNotNull(id())
    }

    /**
     * Numbers are cut to a whole number, so 12.7 gives "12". Blank strings give null.
     */
    private fun Any?.id(): String? = when (this) {
        is Number -> toLong().toString()
        is String -> trim().takeIf(String::isNotEmpty)
        else -> null
    }
}
