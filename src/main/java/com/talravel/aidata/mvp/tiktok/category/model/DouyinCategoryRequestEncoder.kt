/*
 * Converts the category selection in a request parameter map between the legacy keys
 * (rootCategoryId, categoryId, categoryIdList) and the newer keys (newRootCategoryId,
 * newCategoryIdList, zy_douyin_category_info). selectedIdsFrom reads whichever form is present
 * into one flat id list. fields resolves those ids against the category tree into a root id, leaf
 * ids and a per-root grouping. applyTo writes that result back after clearing every category key.
 * queryParams and shopRequestParams return reshaped copies for two outgoing calls and leave the
 * input map unchanged.
 */
package com.talravel.aidata.mvp.tiktok.category.model

object DouyinCategoryRequestEncoder {
    /**
     * Marker value that selectedIdsFrom drops from a legacy categoryId list.
     */
    private const val MULTIPLE_VALUES = "\u591a\u4e2a\u503c"

    fun normalizeExistingV2(
        request: MutableMap<String, Any?>,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots
    ) {
        // Requests that carry only legacy keys are left untouched.
        if (!request.containsKey("newCategoryIdList") && !request.containsKey("newRootCategoryId")) return

        val selectedIds = selectedIdsFrom(request, roots)
        // Legacy keys are removed even when the rewrite below is skipped, so the request ends up
        // without both forms.
        request.remove("rootCategoryId")
        request.remove("categoryId")
        request.remove("categoryIdList")
        // Only rewrite when every selected id resolves to a path in the current tree
        if (roots.isNotEmpty() && selectedIds.none { DouyinCategoryTree.pathTo(roots, it) == null }) {
            applyTo(request, roots, selectedIds)
        }
    }

    fun queryParams(request: Map<String, Any?>): HashMap<String, Any?> {
        return HashMap(request).apply {
            get("newCategoryIdList")?.let { value ->
                if (value is Collection<*>) {
                    // A collection such as [1, 2] becomes "1,2"; values that are not collections
                    // are kept as they are.
                    put("newCategoryIdList", value.joinToString(","))
                }
            }
            remove("zy_douyin_category_info")
        }
    }

    fun shopRequestParams(
        request: Map<String, Any?>,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots
    ): HashMap<String, Any?> {
        return HashMap(request).apply {
            val selectedIds = selectedIdsFrom(this, roots)
            val selectedPaths = selectedIds.mapNotNull { id -> DouyinCategoryTree.pathTo(roots, id) }
            // When exactly one id resolves and its path ends at a level-1 node, newCategoryIdList
            // is dropped so that only the root list is sent.
            val singleLeaf = selectedPaths.singleOrNull()?.lastOrNull()
            if (singleLeaf?.level == 1) {
                remove("newCategoryIdList")
            }
            remove("newRootCategoryId")
            remove("newRootCategoryIdList")
            // The first node of each resolved path gives a root id, with duplicates removed; a
            // numeric id such as "12" is sent as 12L, and any other id stays a string.
            selectedPaths
                .mapNotNull { it.firstOrNull()?.id }
                .distinct()
                .takeIf { it.isNotEmpty() }
                ?.let { rootIds ->
                    put(
                        "newRootCategoryIdList",
                        rootIds.map { id -> id.toLongOrNull() ?: id }
                    )
                }
            // This re-reads the key from the copy, so it sees the removal above; an empty result
            // removes the key.
            val selectedCategoryIds = categoryIdList(get("newCategoryIdList"))
            if (selectedCategoryIds.isEmpty()) {
                remove("newCategoryIdList")
            } else {
                put("newCategoryIdList", selectedCategoryIds.map { id -> id.toLongOrNull() ?: id })
            }
            remove("categoryId")
            remove("zy_douyin_category_info")
            put("categoryVersion", "latest")
        }
    }

    fun selectedIdsFrom(
        request: Map<String, *>,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots
    ): List<String> {
        // Collects the ids from every value list in the grouping map, flattened and with
        // duplicates removed.
        val ids = (request["zy_douyin_category_info"] as? Map<*, *>)
            ?.values
            ?.flatMap(::categoryIdList)
            ?.distinct()
            .orEmpty()
        // Legacy keys are tried in this order: categoryIdList, then the grouping map, then
        // rootCategoryId, then categoryId. The first one that yields ids wins.
        if (!request.containsKey("newCategoryIdList") && !request.containsKey("newRootCategoryId")) {
            categoryIdList(request["categoryIdList"]).takeIf { it.isNotEmpty() }?.let { return it }
            ids.takeIf { it.isNotEmpty() }?.let { return it }
            categoryId(request["rootCategoryId"])?.let { return listOf(it) }
            return categoryIdList(request["categoryId"]).filterNot { it == MULTIPLE_VALUES }
        }
        val explicitIds = categoryIdList(request["newCategoryIdList"])
        if (explicitIds.isNotEmpty() && roots.isNotEmpty()) {
            // If the grouping map resolves to the same leaf set as newCategoryIdList, the grouping
            // map is used, because it can name inner nodes that the leaf list has expanded.
            if (ids.isNotEmpty() && fields(roots, ids).categoryIds.toSet() == explicitIds.toSet()) {
                return DouyinCategorySelection(roots, ids).selectedIds()
            }
            // Otherwise the explicit ids are used only if every one of them resolves in the tree.
            if (explicitIds.all { DouyinCategoryTree.pathTo(roots, it) != null }) {
                return DouyinCategorySelection(roots, explicitIds).selectedIds()
            }
        }
        // As a fallback, the raw explicit ids are returned; if there are none, newRootCategoryId
        // alone is used.
        return explicitIds.ifEmpty { listOfNotNull(categoryId(request["newRootCategoryId"])) }
    }

    fun fields(roots: List<DouyinCategoryNode>, selectedIds: Collection<String>): DouyinCategoryRequestFields {
        val selection = DouyinCategorySelection(roots, selectedIds)
        val selectedNodes = selection.selectedNodes()
        val rootCategoryIds = selectedNodes
            .mapNotNull(selection::rootOf)
            .map { it.id }
            .distinct()
        // Only nodes above level 1 go into the per-root grouping; a node whose root cannot be
        // found is dropped.
        val categoryIds = selectedNodes.filter { it.level > 1 }
        val categoryInfo = categoryIds.groupBy { node ->
            selection.rootOf(node)?.id ?: return@groupBy null
        }.mapValues { (_, nodes) -> nodes.map(DouyinCategoryNode::id) }
            .filterKeys { it != null }
            .mapKeys { (key, _) -> key!! }

        // rootCategoryId is set only when all selected nodes share one root; selections under
        // roots A and B give null.
        return DouyinCategoryRequestFields(
            rootCategoryId = rootCategoryIds.singleOrNull(),
            categoryIds = leafIds(selectedNodes),
            categoryInfo = categoryInfo
        )
    }

    /**
     * Walks each node depth-first and keeps only the childless ones. The insertion-ordered set
     * removes duplicates, for example when both a parent and its child are selected.
     */
    fun leafIds(nodes: List<DouyinCategoryNode>): List<String> {
        val result = linkedSetOf<String>()
        fun append(node: DouyinCategoryNode) {
            if (node.children.isNullOrEmpty()) {
                result.add(node.id)
            } else {
                node.children.forEach(::append)
            }
        }
        nodes.forEach(::append)
        return result.toList()
    }

    fun applyTo(
        request: MutableMap<String, Any?>,
        roots: List<DouyinCategoryNode>,
        selectedIds: Collection<String>
    ) {
        // Every category key in both forms is cleared first, so no stale value survives the
        // rewrite.
        request.remove("rootCategoryId")
        request.remove("categoryId")
        request.remove("categoryIdList")
        request.remove("zy_douyin_category_info")
        request.remove("newRootCategoryId")
        request.remove("newRootCategoryIdList")
        request.remove("newCategoryIdList")

        // Each field is written only when it is non-null or non-empty.
        val fields = fields(roots, selectedIds)
        fields.rootCategoryId?.let { request["newRootCategoryId"] = it }
        if (fields.categoryIds.isNotEmpty()) {
            request["newCategoryIdList"] = fields.categoryIds
        }
        if (fields.categoryInfo.isNotEmpty()) {
            request["zy_douyin_category_info"] = fields.categoryInfo
        }
    }

    /**
     * A string is split on commas, so "3, 4," gives ["3", "4"]; blank entries become null in
     * categoryId and are dropped.
     */
    private fun categoryIdList(value: Any?): List<String> {
        return when (value) {
            is Collection<*> -> value.mapNotNull(::categoryId)
            is Array<*> -> value.mapNotNull(::categoryId)
            is String -> value.split(',').mapNotNull(::categoryId)
            else -> listOfNotNull(categoryId(value))
        }
    }

    /**
     * A number with an integral value loses its decimal part, so 5.0 gives "5" while 5.5 gives
     * "5.5"; blank text gives null.
     */
    private fun categoryId(value: Any?): String? {
        return when (value) {
            is Number -> value.toLong().takeIf { value.toDouble() == it.toDouble() }?.toString()
                ?: value.toString()
            else -> value?.toString()
        }?.trim().orEmpty().ifEmpty { null }
    }

    /** The same for callers whose maps are typed without null values. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("normalizeExistingV2NonNull")
    fun normalizeExistingV2(
        request: MutableMap<String, Any>,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots
    ) = normalizeExistingV2(request as MutableMap<String, Any?>, roots)

    /** The same for callers whose maps are typed without null values. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("applyToNonNull")
    fun applyTo(
        request: MutableMap<String, Any>,
        roots: List<DouyinCategoryNode>,
        selectedIds: Collection<String>
    ) = applyTo(request as MutableMap<String, Any?>, roots, selectedIds)
}
