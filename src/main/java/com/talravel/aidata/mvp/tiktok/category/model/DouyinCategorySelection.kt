/*
 * Tracks a multi-choice selection over a forest of category nodes, storing only the highest fully
 * chosen ids so that a stored node implies all of its descendants. The constructor indexes every
 * node in preorder with its parent, root and position, and every query reads those maps. check and
 * uncheck keep the stored set minimal: checking drops covered descendants and collapses full
 * sibling groups upward, while unchecking an implied node expands its stored ancestor.
 */
package com.talravel.aidata.mvp.tiktok.category.model

import java.util.Locale

class DouyinCategorySelection(
    private val roots: List<DouyinCategoryNode>,
    selectedIds: Collection<String> = emptyList(),
    private val selectionWithinSingleRoot: Boolean = false
) {
    enum class CheckState {
        CHECKED,
        PARTIAL,
        UNCHECKED
    }

    private val mNodesById = LinkedHashMap<String, DouyinCategoryNode>()
    private val mParentIdById = HashMap<String, String?>()
    private val mRootIdById = HashMap<String, String?>()
    /**
     * Preorder position, used to sort results and restored ids so that ancestors come before their
     * descendants.
     */
    private val mOrderById = HashMap<String, Int>()
    /**
     * A node is CHECKED when it or any ancestor is in this set.
     */
    private val mSelectedIds = linkedSetOf<String>()

    // Whether a fully checked level-1 node may replace its checked children with itself
    private var mAllowRootCollapse = true

    init {
        var order = 0
        // Recursive preorder walk; every descendant records the top-level root's id, and a
        // repeated id overwrites the earlier entries.
        fun indexNode(node: DouyinCategoryNode, parentId: String?, rootId: String?) {
            mNodesById[node.id] = node
            mParentIdById[node.id] = parentId
            mRootIdById[node.id] = rootId
            mOrderById[node.id] = order++
            node.children.orEmpty().forEach { child ->
                indexNode(child, node.id, rootId)
            }
        }

        roots.forEach { root ->
            indexNode(root, null, root.id)
        }
        // Runs after indexing because check needs the parent, root and order maps.
        replaceSelected(selectedIds)
    }

    fun selectedNodes(): List<DouyinCategoryNode> {
        // Ids not in the tree are dropped, and the rest come out in preorder.
        return mSelectedIds.mapNotNull { mNodesById[it] }
            .sortedBy { mOrderById[it.id] ?: Int.MAX_VALUE }
    }

    fun selectedIds(): List<String> {
        return selectedNodes().map { it.id }
    }

    fun deepSelectedCount(): Int {
        return selectedNodes().count { it.level > 1 }
    }

    fun replaceSelected(ids: Collection<String>) {
        mSelectedIds.clear()
        // In single-root mode, the first id found in the tree picks the root, and ids from other
        // roots are ignored.
        val targetRootId = if (selectionWithinSingleRoot) {
            ids.firstOrNull { mRootIdById.containsKey(it) }?.let { mRootIdById[it] }
        } else {
            null
        }
        // Sorting by preorder means ancestors are checked before their descendants.
        val nodes = ids
            .mapNotNull { mNodesById[it] }
            .filter { targetRootId == null || mRootIdById[it.id] == targetRootId }
            .sortedBy { mOrderById[it.id] ?: Int.MAX_VALUE }
        // Example: restoring two children that fill root A, plus one child of root B, would
        // collapse A into a sole root selection. Checking B's child would then drop A, so root
        // collapse is turned off when the ids span several roots.
        mAllowRootCollapse = nodes.mapNotNull { mRootIdById[it.id] }.distinct().size <= 1
        nodes.forEach { check(it) }
        // Turned back on so that interactive checks may collapse to a root again.
        mAllowRootCollapse = true
    }

    fun state(node: DouyinCategoryNode): CheckState {
        if (isCoveredBySelection(node.id)) {
            return CheckState.CHECKED
        }
        // PARTIAL when some stored id sits strictly below the node.
        return if (mSelectedIds.any { isDescendant(it, node.id) }) {
            CheckState.PARTIAL
        } else {
            CheckState.UNCHECKED
        }
    }

    fun toggle(node: DouyinCategoryNode) {
        if (selectionWithinSingleRoot) {
            // Unindexed nodes are ignored here, and picking a node from another root clears the
            // old selection first.
            val targetRootId = mRootIdById[node.id] ?: return
            if (mSelectedIds.any { mRootIdById[it] != targetRootId }) {
                reset()
            }
        }
        if (state(node) == CheckState.CHECKED) {
            uncheck(node)
        } else {
            check(node)
        }
    }

    fun reset() {
        mSelectedIds.clear()
    }

    /**
     * A null parent clears everything; otherwise the parent is toggled like any other node.
     */
    fun toggleUnlimited(parent: DouyinCategoryNode?) {
        if (parent == null) {
            reset()
        } else {
            toggle(parent)
        }
    }

    fun search(keyword: String): List<DouyinCategoryNode> {
        // A blank keyword returns no results.
        val normalized = keyword.trim().toLowerCase(Locale.ROOT)
        if (normalized.isEmpty()) {
            return emptyList()
        }
        // A node matches if any name on its root path contains the keyword, so a matching parent
        // also returns every descendant, in preorder.
        return mNodesById.values.filter { node ->
            pathTo(node.id).orEmpty().any { it.name.toLowerCase(Locale.ROOT).contains(normalized) }
        }
    }

    fun displayPath(node: DouyinCategoryNode): String {
        val path = pathTo(node.id).orEmpty().joinToString("/") { it.name }
        // An unindexed node yields an empty path and falls back to its own name.
        return if (path.isBlank()) node.name else path
    }

    fun rootOf(node: DouyinCategoryNode): DouyinCategoryNode? {
        return mRootIdById[node.id]?.let { mNodesById[it] }
    }

    /**
     * Returns the nodes from the root down to nodeId, or null for an id not in the tree.
     */
    fun pathTo(nodeId: String): List<DouyinCategoryNode>? {
        if (!mNodesById.containsKey(nodeId)) {
            return null
        }
        val path = mutableListOf<DouyinCategoryNode>()
        var currentId: String? = nodeId
        while (currentId != null) {
            mNodesById[currentId]?.let { path.add(it) }
            currentId = mParentIdById[currentId]
        }
        path.reverse()
        return path
    }

    private fun check(node: DouyinCategoryNode) {
        // A level-1 node replaces the whole selection, including picks in other roots.
        if (node.level == 1) {
            mSelectedIds.clear()
            mSelectedIds.add(node.id)
            return
        }
        // Stored roots are dropped first, so checking a node under a stored root narrows the
        // selection to that node.
        mSelectedIds.removeAll { mNodesById[it]?.level == 1 }
        if (isCoveredBySelection(node.id)) {
            return
        }
        // These descendants are now implied by node, so keeping them would be redundant.
        mSelectedIds.removeAll { isDescendant(it, node.id) }
        mSelectedIds.add(node.id)
        collapseSelectedSiblings(mParentIdById[node.id])
    }

    // Replaces the children with their parent once all of them are checked, walking up the tree
    private fun collapseSelectedSiblings(parentId: String?) {
        val parent = parentId?.let { mNodesById[it] } ?: return
        val children = parent.children.orEmpty()
        // Example: parent P has children A and B, and {A} is stored. Checking B makes both
        // CHECKED, so {A, B} becomes {P}, and the test repeats for P's parent.
        if (children.isEmpty() || !children.all { state(it) == CheckState.CHECKED }) {
            return
        }
        if (parent.level == 1) {
            // A root becomes the sole selection, so collapse into it happens only when allowed and
            // when nothing outside that root is stored.
            if (!mAllowRootCollapse || mSelectedIds.any { mRootIdById[it] != parent.id }) {
                return
            }
        }
        mSelectedIds.removeAll { it == parent.id || isDescendant(it, parent.id) }
        if (parent.level == 1) {
            mSelectedIds.clear()
        }
        mSelectedIds.add(parent.id)
        collapseSelectedSiblings(mParentIdById[parent.id])
    }

    // Unchecking a node covered by a selected ancestor expands that ancestor into the node's siblings along the path
    private fun uncheck(node: DouyinCategoryNode) {
        // A directly stored node is just removed, because its descendants were never stored
        // alongside it.
        if (mSelectedIds.remove(node.id)) {
            return
        }

        val path = pathTo(node.id).orEmpty()
        // Nearest stored ancestor; if there is none, the node was not covered and nothing changes.
        val ancestor = path
            .dropLast(1)
            .map { it.id }
            .asReversed()
            .firstOrNull { mSelectedIds.contains(it) }
            ?: return
        mSelectedIds.remove(ancestor)

        val ancestorPath = pathTo(node.id).orEmpty()
        val ancestorIndex = ancestorPath.indexOfFirst { it.id == ancestor }
        // Example: root R has children P and Q, P has children A and B, and {R} is stored.
        // Unchecking A removes R, then adds Q beside P and B beside A, leaving {Q, B}.
        if (ancestorIndex in 0 until ancestorPath.lastIndex) {
            for (index in ancestorIndex + 1..ancestorPath.lastIndex) {
                val parent = ancestorPath[index - 1]
                val selectedChild = ancestorPath[index]
                parent.children.orEmpty()
                    .filter { it.id != selectedChild.id }
                    .forEach { mSelectedIds.add(it.id) }
            }
        }
    }

    private fun isCoveredBySelection(nodeId: String?): Boolean {
        var currentId = nodeId
        while (currentId != null) {
            if (mSelectedIds.contains(currentId)) {
                return true
            }
            currentId = mParentIdById[currentId]
        }
        return false
    }

    /**
     * Strict check: a node is not its own descendant, and an unknown id has no parent, so it
     * returns false.
     */
    private fun isDescendant(candidateId: String, ancestorId: String): Boolean {
        var parentId = mParentIdById[candidateId]
        while (parentId != null) {
            if (parentId == ancestorId) {
                return true
            }
            parentId = mParentIdById[parentId]
        }
        return false
    }
}
