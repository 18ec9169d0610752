package com.talravel.filter_ease.core.model

/**
 * 筛选组策略枚举
 */
enum class GroupStrategy(desc: String) {
    // 组中只需要满足一个规则即可
    OR("组中只需要满足一个规则即可"),

    // 组中所有规则都要满足
    AND("组中所有规则都要满足");
}
