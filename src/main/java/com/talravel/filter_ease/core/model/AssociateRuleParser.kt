/*
 * Marks each rule as inner or outer by whether its itemType belongs to the current filter, and
 * collects which kinds occur.
 */
package com.talravel.filter_ease.core.model

/**
 * 解析关联规则，区分规则依赖的是筛选器内部的筛选项还是外部参数
 */
object AssociateRuleParser {

    /**
     * 递归解析规则（规则组逐条解析），把解析出的影响类型加入 [entityRuleTypeList]
     * @param allInnerItemTypeList 当前筛选器内所有筛选项的类型
     */
    fun parseRuleRecursion(
        rule: AssociateRule,
        allInnerItemTypeList: List<String>,
        entityRuleTypeList: MutableSet<FilterEntity.EntityRuleType>
    ) {
        // Groups only recurse; their own flag is left as is and they add no type themselves.
        if (rule is AssociateRuleGroup) {
            rule.rules.forEach {
                parseRuleRecursion(it, allInnerItemTypeList, entityRuleTypeList)
            }
            return
        }
        // A blank itemType, as in ALWAYS_SHOW, adds no rule type and keeps its flag.
        if (rule.itemType.isBlank()) {
            return
        }
        // Sets isInnerFilterRule in place on the rule object and records its kind; a group mixing
        // both kinds adds both entries to the set.
        if (rule.itemType in allInnerItemTypeList) {
            rule.isInnerFilterRule = true
            entityRuleTypeList.add(FilterEntity.EntityRuleType.AFFECT_ONLY_BY_INNER_RULE)
        } else {
            rule.isInnerFilterRule = false
            entityRuleTypeList.add(FilterEntity.EntityRuleType.AFFECT_ONLY_BY_OUTER_RULE)
        }
    }
}
