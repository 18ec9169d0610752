/*
 * Fixture shared by the category tests: a two-root tree whose level numbers match each node's
 * depth (1 to 3), plus a lookup of a node by id.
 */
package com.talravel.aidata.mvp.tiktok.category.model

/** 1 > (11 > 111, 112), 12 ; 2 > 21, 22 */
internal val testRoots = listOf(
    DouyinCategoryNode(
        "1", "服装", 1, listOf(
            DouyinCategoryNode(
                "11", "女装", 2, listOf(
                    DouyinCategoryNode("111", "连衣裙", 3),
                    DouyinCategoryNode("112", "T恤", 3)
                )
            ),
            DouyinCategoryNode("12", "男装", 2)
        )
    ),
    DouyinCategoryNode(
        "2", "鞋靴", 1, listOf(
            DouyinCategoryNode("21", "女鞋", 2),
            DouyinCategoryNode("22", "男鞋", 2)
        )
    )
)

/**
 * The lookup searches every depth through DouyinCategoryTree.flatten. An unknown id makes first
 * throw NoSuchElementException, so a mistyped id fails the test instead of yielding null.
 */
internal fun node(id: String): DouyinCategoryNode = DouyinCategoryTree.flatten(testRoots).first { it.id == id }
