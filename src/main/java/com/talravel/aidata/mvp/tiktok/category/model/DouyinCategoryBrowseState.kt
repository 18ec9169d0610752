/*
 * Holds the selection state of a three-level category tree, used to browse Douyin categories:
 * level-1 roots expand and collapse, a level-2 node is the selection, and its level-3 children are
 * the categories on show. The constructor calls update, which replaces the tree and picks a
 * default selection, and click changes state as the user taps. rows turns the state into a flat
 * list for display, and requestFor builds request parameters for one shown category. The companion
 * object maps level-3 nodes to icons.
 */
package com.talravel.aidata.mvp.tiktok.category.model

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.selection.model.CategoryTreeBean

/**
 * 抖音分类浏览状态：一级分类可展开/收起，二级分类为选中项，
 * 选中项下的三级分类为展示分类。
 */
class DouyinCategoryBrowseState(roots: List<DouyinCategoryNode>) {
    var roots: List<DouyinCategoryNode> = emptyList()
        private set

    /**
     * At most one root is expanded at a time, and null means every root is collapsed; it can
     * differ from the selection's root once the user collapses that root.
     */
    private var expandedRootId: String? = null

    var selectedId: String? = null
        private set

    init {
        update(roots)
    }

    /**
     * Found again on every read by searching roots, so it becomes null as soon as selectedId is no
     * longer in the tree.
     */
    val selected: DouyinCategoryNode?
        get() = selectedId?.let { DouyinCategoryTree.pathTo(roots, it) }?.lastOrNull()

    val selectedRoot: DouyinCategoryNode?
        get() = selectedId?.let { DouyinCategoryTree.pathTo(roots, it) }?.firstOrNull()

    val usesImages: Boolean
        get() = selectedId != null && selectedId == DouyinCategoryDefaults.womenId(roots)

    /**
     * Empty when nothing is selected or the selected node has no level-3 children.
     */
    val categories: List<DouyinCategoryNode>
        get() = selected?.children.orEmpty().filter { it.level == 3 }

    fun update(newRoots: List<DouyinCategoryNode>) {
        roots = newRoots
        // Drops an expanded id that no longer exists, so no stale row is shown as expanded.
        if (roots.none { it.id == expandedRootId }) {
            expandedRootId = null
        }

        val current = selected
        // Keeps a level-2 selection that still exists in the new tree, and its expanded state with
        // it.
        if (current?.level == 2) return

        // Falls back to the first child of the first root, and stays null when roots is empty or
        // that root has no children.
        selectedId = DouyinCategoryDefaults.womenId(roots)
            ?: roots.firstOrNull()?.children.orEmpty()
                .firstOrNull()
                ?.id
        expandedRootId = selectedRoot?.id
    }

    fun rows(): List<Row> {
        val domainId = DouyinCategoryDefaults.womenId(roots)
        // The root above the women's category, used only to order the rows.
        val domainRoot = domainId?.let { DouyinCategoryTree.pathTo(roots, it)?.firstOrNull()?.id }
        // 女装所在的一级分类排在最前
        val ordered = roots.filter { it.id == domainRoot } + roots.filter { it.id != domainRoot }
        val rootPathId = selectedRoot?.id
        // Example: with roots A(a1, a2) and B(b1), A expanded and a2 selected, the rows are
        // A(expanded, selected), a1, a2(selected), B.
        return ordered.flatMap { root ->
            val expanded = root.id == expandedRootId
            listOf(Row(root, expanded, rootPathId == root.id)) +
                if (expanded) {
                    root.children.orEmpty().map { Row(it, false, it.id == selectedId) }
                } else {
                    emptyList()
                }
        }
    }

    fun click(id: String) {
        // Ignores ids that are not in the tree, and nodes below level 2.
        val node = DouyinCategoryTree.pathTo(roots, id)?.lastOrNull() ?: return
        when (node.level) {
            // Example: with a2 selected, a tap on B expands B and selects b1. A second tap on B
            // collapses it but keeps b1 selected.
            1 -> if (expandedRootId == id) {
                expandedRootId = null
            } else {
                expandedRootId = id
                if (selectedRoot?.id != id) {
                    // This is null when the root has no children.
                    selectedId = node.children.orEmpty().firstOrNull()?.id
                }
            }
            2 -> {
                selectedId = id
                expandedRootId = selectedRoot?.id
            }
        }
    }

    fun requestFor(categoryId: String): Map<String, Any?> {
        // Throws IllegalArgumentException unless the id is one of the level-3 categories currently
        // shown.
        require(categories.any { it.id == categoryId })
        return mutableMapOf<String, Any?>().apply {
            DouyinCategoryRequestEncoder.applyTo(this, roots, listOf(categoryId))
        }
    }

    data class Row(
        val node: DouyinCategoryNode,
        val expanded: Boolean,
        val selected: Boolean
    )

    companion object {
        /** 三级分类 id → 内置图标资源。 */
        val bundledIcons: Map<String, Int> = mapOf(
            "1000003331" to R.drawable.douyin_category_1000003331,
            "1000003332" to R.drawable.douyin_category_1000003332,
            "1000003334" to R.drawable.douyin_category_1000003334,
            "1000003335" to R.drawable.douyin_category_1000003335,
            "1000003336" to R.drawable.douyin_category_1000003336,
            "1000003338" to R.drawable.douyin_category_1000003338,
            "1000003350" to R.drawable.douyin_category_1000003350,
            "1000003351" to R.drawable.douyin_category_1000003351,
            "1000003352" to R.drawable.douyin_category_1000003352,
            "1000003354" to R.drawable.douyin_category_1000003354,
            "1000003357" to R.drawable.douyin_category_1000003357,
            "1000003358" to R.drawable.douyin_category_1000003358,
            "1000003363" to R.drawable.douyin_category_1000003363,
            "1000003364" to R.drawable.douyin_category_1000003364,
            "1000003365" to R.drawable.douyin_category_1000003365,
            "1000003368" to R.drawable.douyin_category_1000003368,
            "1000003374" to R.drawable.douyin_category_1000003374,
            "1000008024" to R.drawable.douyin_category_1000008024,
            "1000008160" to R.drawable.douyin_category_1000008160,
            "1000008296" to R.drawable.douyin_category_1000008296,
            "1000008348" to R.drawable.douyin_category_1000008348,
            "1000008486" to R.drawable.douyin_category_1000008486,
            "1000008501" to R.drawable.douyin_category_1000008501,
            "1000009609" to R.drawable.douyin_category_1000009609,
            "1000009611" to R.drawable.douyin_category_1000009611,
            "1000010717" to R.drawable.douyin_category_1000010717,
        )

        /** 三级节点的图标：优先内置资源，否则按名称取旧女装图标。一二级恒为 null。 */
        fun iconFor(node: DouyinCategoryNode, legacyWomenIcons: Map<String, String>): Any? =
            if (node.level == 3) bundledIcons[node.id] ?: legacyWomenIcons[node.name] else null

        /**
         * 从旧分类树中唯一的「女装」节点取子分类名称 → 图标；
         * 同一名称对应多个不同图标时舍弃该名称。
         */
        fun womenIcons(legacy: List<CategoryTreeBean.Category.ChildNode>): Map<String, String> =
            legacy.singleOrNull { it.categoryName == "女装" }
                ?.childNodes.orEmpty()
                .mapNotNull { child ->
                    val name = child.categoryName?.takeIf { it.isNotBlank() }
                    // Drops icons that are not non-blank strings. A name is kept only when all of
                    // its icons are the same, so a name with conflicting icons gets no icon.
                    val icon = (child.icon as? String)?.takeIf { it.isNotBlank() }
                    if (name != null && icon != null) name to icon else null
                }
                .groupBy({ it.first }, { it.second })
                .mapNotNull { (name, icons) -> icons.distinct().singleOrNull()?.let { name to it } }
                .toMap()
    }
}
