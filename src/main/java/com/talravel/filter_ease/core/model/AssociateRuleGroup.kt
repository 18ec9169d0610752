/*
 * Rule built from child rules, which may be nested groups; it reports the union of their item
 * types and resolves an operation strategy from them when it has none of its own.
 */
package com.talravel.filter_ease.core.model

/**
 * 规则组：按 [groupStrategy] 组合多条规则（可嵌套规则组）
 *
 * @param rules 组内规则
 * @param groupStrategy 组内规则的组合方式
 * @param opStrategy 组的操作策略，[FilterOpStrategy.FILTER_NONE] 表示以组内规则的策略为主
 */
open class AssociateRuleGroup(
    val rules: List<AssociateRule>,
    val groupStrategy: GroupStrategy = GroupStrategy.AND,
    opStrategy: FilterOpStrategy = FilterOpStrategy.FILTER_NONE
) : AssociateRule("", null, false, opStrategy) {

    /**
     * distinct removes types shared by several rules while keeping first-seen order.
     */
    override val itemTypeList: List<String>
        get() = rules.flatMap { it.itemTypeList }.distinct()

    /**
     * 组的实际操作策略：组没有设置时取组内规则中序号最大的策略
     */
    fun getRealOpStrategy(): FilterOpStrategy {
        // An explicit group strategy overrides every child's.
        if (opStrategy != FilterOpStrategy.FILTER_NONE) {
            return opStrategy
        }
        // Starts from FILTER_NONE and folds each child's strategy, resolved recursively for nested
        // groups, through getMaxFilterOpStrategy; an empty group stays FILTER_NONE.
        var result = FilterOpStrategy.FILTER_NONE
        rules.forEach {
            val ruleStrategy = if (it is AssociateRuleGroup) it.getRealOpStrategy() else it.opStrategy
            result = result.getMaxFilterOpStrategy(ruleStrategy)
        }
        return result
    }

    override fun toString(): String {
        return "AssociateRuleGroup(rules=$rules, groupStrategy=$groupStrategy, opStrategy=$opStrategy)"
    }
}
