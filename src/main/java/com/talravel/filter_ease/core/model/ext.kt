/*
 * Declares sample association rules as properties of one class. Each single rule pairs an item
 * type with a list of values. Each group combines rules under an AND or OR group strategy. Op
 * strategies are set either on a rule or on the group.
 */
package com.talravel.filter_ease.core.model

class ext {
    val supportAge = AssociateRule(
        itemType = "行业",
        values = listOf("女装", "男装"),
        opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
    )

    /**
     * The first rule leaves isReverse and opStrategy at their defaults, so the strategy here comes
     * only from the group.
     */
    val height = AssociateRuleGroup(
        rules = listOf(
            AssociateRule(
                itemType = "行业",
                values = listOf("童装")
            ),
            AssociateRule(
                itemType = "类型",
                values = listOf("精选"),
                isReverse = false
            )
        ),
        groupStrategy = GroupStrategy.AND,
        opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
    )

    /**
     * The two rules match the same type and values and differ only in isReverse; the group's own
     * opStrategy stays at its default.
     */
    val property = AssociateRuleGroup(
        rules = listOf(
            AssociateRule(
                itemType = "行业",
                values = listOf("女装", "男装", "童装", "家居服"),
                isReverse = true,
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            AssociateRule(
                itemType = "行业",
                values = listOf("女装", "男装", "童装", "家居服"),
                isReverse = false,
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            )
        ),
        groupStrategy = GroupStrategy.OR
    )
    val sale = AssociateRule(
        itemType = "预售类型",
        values = listOf("全款预售"),
        isReverse = false,
        opStrategy = FilterOpStrategy.FILTER_VISIBLE
    )
    /**
     * Unlike sale, this rule sets isReverse to true and uses the data-refresh-only strategy.
     */
    val coopType = AssociateRule(
        itemType = "店铺类型",
        values = listOf("抖音店铺", "淘宝店铺"),
        isReverse = true,
        opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
    )
}
