/*
 * Reduces category selection to a choice of one root. It builds filter options from the roots,
 * writes the chosen root ids into request params after removing older category keys, and reads
 * params back into a root id or name. Reading back also uses legacy keys, names and
 * `CategoryUtils.mTiktokCategory`. The display helpers show roots named in `expandedRootNames` one
 * level down. `normalize` chains `restoredId` into `applyId`, so params that are rewritten end up
 * holding only the root-list form.
 */
package com.talravel.aidata.mvp.tiktok.category.model

import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.filter_ease.core.model.FilterChildItem

object DouyinMonitorIndustryCodec {
    /**
     * These are the keys `applyIds` clears, and the keys `normalize` checks to decide whether
     * params already carry a category value.
     */
    val requestKeys = listOf(
        "newRootCategoryIdList", "newRootCategoryId", "industry", "industryList",
        "shopMainIndustryIdList", "rootCategoryId", "newCategoryIdList", "categoryId",
        "categoryIdList", "zy_douyin_category_info", "zy_root_category_name"
    )

    /**
     * Roots with these names are shown through their children instead of as themselves.
     */
    val expandedRootNames = listOf("服装", "鞋靴")

    /**
     * Example: roots [X, 服装 with children c1, c2] give [X, c1, c2].
     */
    fun displayNodes(roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots) =
        roots.flatMap { root ->
            if (root.name in expandedRootNames) root.children.orEmpty() else listOf(root)
        }

    fun displayTree(roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots) =
        roots.map { root ->
            if (root.name in expandedRootNames) {
                // Only one level of children is kept, and their own children are dropped.
                root.copy(children = root.children?.map { it.copy(children = null) })
            } else {
                root.copy(children = null)
            }
        }

    fun displayNode(id: String, roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots) =
        DouyinCategoryTree.pathTo(roots, id)?.let { path ->
            if (path.last().level > 1 && path.first().name in expandedRootNames) {
                path.getOrNull(1) ?: path.first()
            } else {
                path.first()
            }
        }

    fun rootNode(id: String, roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots) =
        DouyinCategoryTree.pathTo(roots, id)?.firstOrNull()

    fun isIndustry(itemType: String) =
        itemType == "TikTok_item_tiktok_industry" ||
            itemType == "TikTok_item_tiktok_industry_category_bean"

    fun options(
        itemType: String,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots
    ): List<FilterChildItem<Any>> = (listOf(DouyinCategoryNode(name = "不限")) + roots).map { root ->
        if (itemType == "TikTok_item_tiktok_industry_category_bean") {
            FilterChildItem(
                root.name,
                CategoryBean(first = CategoryBean.First(root.id, root.name))
            )
        } else {
            FilterChildItem(root.name, root.id)
        }
    }

    /** Root options keyed by node id; a blank id is encoded as "不限". */
    fun rootOptions(
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots
    ): List<FilterChildItem<Any>> = (listOf(DouyinCategoryNode(name = "不限")) + roots).map {
        FilterChildItem(it.name, it.id.ifBlank { "不限" })
    }

    /**
     * Only the first item is read, and an id that is not in the store tree yields null, which
     * clears the selection.
     */
    fun selectedId(items: List<FilterChildItem<*>>): String? {
        val id = when (val value = items.firstOrNull()?.item) {
            is CategoryBean -> value.first?.id
            is String -> value
            else -> null
        }
        return id?.takeIf { DouyinCategoryTree.pathTo(DouyinCategoryStore.roots, it) != null }
    }

    fun apply(items: List<FilterChildItem<*>>, params: MutableMap<String, Any?>) =
        applyId(selectedId(items), params)

    fun applyId(id: String?, params: MutableMap<String, Any?>) =
        applyIds(listOfNotNull(id), params)

    /** For callers whose maps hold no nulls; only non-null values are written. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("applyNonNull")
    fun apply(items: List<FilterChildItem<*>>, params: MutableMap<String, Any>) =
        apply(items, params as MutableMap<String, Any?>)

    fun applyIds(
        ids: Collection<String>,
        params: MutableMap<String, Any?>,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots
    ) {
        // Ids that do not resolve to a root are dropped, and several ids under one root collapse
        // to one.
        val rootIds = ids
            .mapNotNull { rootNode(it, roots)?.id }
            .distinct()
        requestKeys.forEach(params::remove)
        params.remove("topicIndustry")
        params.remove("labelIndustry")
        params.remove("newSecondCategoryIdList")
        // This is written even when the list is empty; `restoredName` reads an empty list as "不限".
        params["newRootCategoryIdList"] = rootIds
        params["categoryVersion"] = "latest"
        // The root name is stored only for a single root.
        if (rootIds.size == 1) {
            rootNode(rootIds.single(), roots)?.let { params["zy_root_category_name"] = it.name }
        }
    }

    fun restoredId(
        params: Map<String, *>,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots,
        legacyRoots: List<CategoryBean> = emptyList()
    ): String? {
        // A present key wins even when it holds zero or several ids; that case returns null with
        // no fallback.
        if (params.containsKey("newRootCategoryIdList")) {
            return idText((params["newRootCategoryIdList"] as? List<*>)?.singleOrNull())
                ?.let { rootNode(it, roots)?.id }
        }
        idText(params["newRootCategoryId"])?.let { return rootNode(it, roots)?.id }

        // This id is used only to find a name in `legacyRoots`; the result comes from the unique
        // node with the resolved name, mapped to its root.
        var id = idText((params["shopMainIndustryIdList"] as? List<*>)?.singleOrNull())
            ?: idText(params["rootCategoryId"])
        var name = params["industry"]?.toString()
            ?: (params["industryList"] as? List<*>)?.singleOrNull()?.toString()
            ?: legacyRoots.find { it.first?.id == id }?.first?.name
            ?: params["zy_root_category_name"]?.toString()
            ?: return null
        return DouyinCategoryTree.uniqueNodeByName(roots, name)?.let { rootNode(it.id, roots)?.id }
    }

    fun restoredName(params: Map<String, *>): String? =
        restoredId(params, legacyRoots = CategoryUtils.mTiktokCategory)
            ?.let { rootNode(it)?.name }
            ?: when {
                params["newRootCategoryIdList"] == emptyList<String>() -> "不限"
                else -> null
            }

    fun legacyEventId(params: Map<String, *>): String? {
        // Returns "" when nothing is restored, and null when no single legacy entry matches the
        // root's name.
        val id = restoredId(params, legacyRoots = CategoryUtils.mTiktokCategory) ?: return ""
        val name = rootNode(id)?.name ?: return null
        return CategoryUtils.mTiktokCategory.singleOrNull { it.first?.name == name }?.first?.id
    }

    private fun idText(value: Any?) = when (value) {
        is Number -> value.toLong().toString()
        null -> null
        else -> value.toString()
    }?.takeIf { it.isNotBlank() }

    private fun hasValue(value: Any?): Boolean = when (value) {
        is Collection<*> -> value.any(::hasValue)
        null, "", "不限" -> false
        else -> true
    }

    fun normalize(params: MutableMap<String, Any?>) {
        val restoredId = restoredId(params, legacyRoots = CategoryUtils.mTiktokCategory)
        val hasExplicitRequest = params.containsKey("newRootCategoryIdList") || restoredId != null
        // Params are rewritten only when a root is explicit or resolvable, or when no request key
        // holds a value. Example: {} becomes an empty root list with "latest", while {"industry":
        // name that does not resolve} is left as is.
        if (hasExplicitRequest || requestKeys.none { hasValue(params[it]) }) {
            applyId(restoredId, params)
        }
    }

    /** For callers whose maps hold no nulls; only non-null values are written. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("normalizeNonNull")
    fun normalize(params: MutableMap<String, Any>) =
        normalize(params as MutableMap<String, Any?>)
}
