package com.talravel.filter_ease.core.model

class ext {
    val supportAge = AssociateRule(
        anchorTitle = "行业",
        antiTitle = listOf("女装", "男装"),
        actionStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
    )

    /**
     * Both rules must hold under AND; the action is set once on the group, not per rule.
     */
    val height = AssociateRuleGroup(
        rules = listOf(
            AssociateRule(
                anchorTitle = "行业",
                antiTitle = listOf("童装")
            ),
            AssociateRule(
                anchorTitle = "类型",
                antiTitle = listOf("精选"),
                isExclude = false
            )
        ),
        andOrStrategy = GroupStrategy.AND,
        actionOnAntiTitle = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
    )

    /**
     * Both rules share anchor and title list and differ only in isExclude; OR joins them, so
     * either holding is enough.
     */
    val property = AssociateRuleGroup(
        rules = listOf(
            AssociateRule(
                anchorTitle = "行业",
                antiTitle = listOf("女装", "男装", "童装", "家居服"),
                isExclude = true,
                actionStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            AssociateRule(
                anchorTitle = "行业",
                antiTitle = listOf("女装", "男装", "童装", "家居服"),
                isExclude = false,
                actionStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            )
        ),
        andOrStrategy = GroupStrategy.OR
    )
    val sale = AssociateRule(
        anchorTitle = "预售类型",
        antiTitle = listOf("全款预售"),
        isExclude = false,
        actionStrategy = FilterOpStrategy.FILTER_VISIBLE
    )
    /**
     * Unlike sale, this rule excludes the listed shop types and only refreshes data.
     */
    val coopType = AssociateRule(
        anchorTitle = "店铺类型",
        antiTitle = listOf("抖音店铺", "淘宝店铺"),
        isExclude = true,
        actionStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
    )
}
