/*
 * Checks and walks category trees whose levels run from 1 at the roots to 4 at the deepest.
 * validate makes one depth-first pass and rejects the whole tree at the first bad node. The other
 * functions flatten the tree in pre-order, find a node by name or id, or build a short label from
 * the path to a node.
 */
package com.talravel.aidata.mvp.tiktok.category.model

import kotlin.math.max

/** Pure validation, traversal, selected-path, and display-name algorithms. */
object DouyinCategoryTree {
    private const val MIN_LEVEL = 1
    private const val MAX_LEVEL = 4

    fun validate(roots: List<DouyinCategoryNode>?): DouyinCategoryTreeMetrics? {
        if (roots.isNullOrEmpty()) return null
        val seen = HashSet<String>()
        var nodeCount = 0
        var maxDepth = 0

        fun visit(node: DouyinCategoryNode, expectedLevel: Int): Boolean {
            if (node.id.isBlank() || node.name.isBlank()) return false
            if (node.level != expectedLevel || node.level !in MIN_LEVEL..MAX_LEVEL) return false
            // Ids must be unique across the whole tree, not just among siblings.
            if (!seen.add(node.id)) return false
            nodeCount += 1
            maxDepth = max(maxDepth, node.level)
            val children = node.children.orEmpty()
            // A level-4 node may not have children, so no accepted tree is deeper than four
            // levels.
            if ((node.level == MAX_LEVEL) && children.isNotEmpty()) return false
            return children.all { visit(it, node.level + 1) }
        }

        // This return leaves validate itself, so one bad root discards everything; for example,
        // two roots where the second has a blank name give null.
        roots.forEach { root -> if (!visit(root, 1)) return null }
        return DouyinCategoryTreeMetrics(roots.size, nodeCount, maxDepth)
    }

    fun flatten(roots: List<DouyinCategoryNode>): List<DouyinCategoryNode> = buildList {
        fun visit(node: DouyinCategoryNode) {
            add(node)
            node.children.orEmpty().forEach(::visit)
        }
        roots.forEach(::visit)
    }

    fun uniqueNodeByName(roots: List<DouyinCategoryNode>, name: String): DouyinCategoryNode? {
        val clean = name.trim().takeIf(String::isNotEmpty) ?: return null
        // Gives null when no node, or more than one node, has the trimmed name.
        return flatten(roots).singleOrNull { it.name == clean }
    }

    fun pathTo(roots: List<DouyinCategoryNode>, targetId: String): List<DouyinCategoryNode>? {
        fun find(node: DouyinCategoryNode, path: MutableList<DouyinCategoryNode>): Boolean {
            path += node
            if (node.id == targetId) return true
            // any stops at the first subtree that holds the target, so path ends as the chain from
            // root to target.
            if (node.children.orEmpty().any { find(it, path) }) return true
            path.removeAt(path.lastIndex)
            return false
        }
        for (root in roots) {
            val path = ArrayList<DouyinCategoryNode>()
            if (find(root, path)) return path
        }
        return null
    }

    fun selectedLabel(roots: List<DouyinCategoryNode>, targetId: String): String? {
        val path = pathTo(roots, targetId) ?: return null
        val leaf = path.last().name
        val parent = path.getOrNull(path.lastIndex - 1)?.name
        // For example, the path Food > Snacks > Chips gives Snacks-Chips, and a root on its own
        // gives just its name.
        return if (parent == null) leaf else "$parent-$leaf"
    }

    /** Copies of the roots at the top level, without children. */
    fun rootOnly(roots: List<DouyinCategoryNode>): List<DouyinCategoryNode> = roots.map {
        it.copy(level = MIN_LEVEL, children = null)
    }
}
