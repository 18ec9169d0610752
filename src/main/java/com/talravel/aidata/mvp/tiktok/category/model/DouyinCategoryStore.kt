/*
 * Keeps one validated category tree that any thread can read, and falls back to the bundled
 * default roots until a remote tree is accepted. update validates first and replaces both roots
 * and metrics only when the tree passes.
 */
package com.talravel.aidata.mvp.tiktok.category.model

/**
 * Cached category tree, stored as copies, with its validation metrics.
 */
object DouyinCategoryStore {

    @Volatile
    private var mRoots: List<DouyinCategoryNode> = emptyList()

    @Volatile
    private var mMetrics: DouyinCategoryTreeMetrics? = null

    val hasRemoteData: Boolean get() = mRoots.isNotEmpty()

    val roots: List<DouyinCategoryNode> get() = mRoots.ifEmpty { DouyinCategoryDefaults.bundledRoots }

    val metrics: DouyinCategoryTreeMetrics? get() = mMetrics ?: DouyinCategoryTree.validate(roots)

    @Synchronized
    fun update(roots: List<DouyinCategoryNode>?): DouyinCategoryTreeMetrics? {
        // An empty or invalid tree returns null and leaves the previous tree and metrics in place.
        val validated = DouyinCategoryTree.validate(roots) ?: return null
        mRoots = (roots ?: emptyList()).map { immutableCopy(it) }
        mMetrics = validated
        return validated
    }

    private fun immutableCopy(node: DouyinCategoryNode): DouyinCategoryNode = node.copy(
        children = node.children?.map(::immutableCopy),
    )
}
