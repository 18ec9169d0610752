/*
 * Supplies default category choices and the bundled tree: womenId finds one node by name,
 * initialSelection falls back to it when nothing is saved, and bundledRoots parses and checks a
 * JSON resource once.
 */
package com.talravel.aidata.mvp.tiktok.category.model

import com.google.gson.Gson

object DouyinCategoryDefaults {

    /**
     * Returns null unless exactly one root, and exactly one of that root's children, carry the
     * expected names.
     */
    fun womenId(roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots): String? {
        return roots.singleOrNull { it.name == "服装" }
            ?.children
            .orEmpty()
            .singleOrNull { it.name == "女装" }
            ?.id
    }

    fun initialSelection(
        saved: List<String>?,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots
    ): java.util.ArrayList<String> = ArrayList(saved ?: listOfNotNull(womenId(roots)))

    fun hasCategoryArgument(valueForKey: (String) -> Any?): Boolean {
        return listOf(
            "newCategoryIdList",
            "categoryIdList",
            "newRootCategoryId",
            "rootCategoryId",
            "categoryId"
        ).any { valueForKey(it) != null }
    }

    /**
     * Loaded on first access; a missing resource, or a tree for which DouyinCategoryTree.validate
     * returns null, throws instead of yielding roots.
     */
    internal val bundledRoots: List<DouyinCategoryNode> by lazy {
        val stream = requireNotNull(
            DouyinCategoryDefaults::class.java
                .getResourceAsStream("/douyin_category_tree.json")
        )
        val roots = stream.bufferedReader().use { reader ->
            Gson().fromJson(reader, Array<DouyinCategoryNode>::class.java).toList()
        }
        check(DouyinCategoryTree.validate(roots) != null) { "Invalid bundled Douyin category tree" }
        roots
    }
}
