/*
 * Assigns a group name to each filter entity by matching its item type against rules that a
 * subclass supplies. inflateFilterGroupNameRule must run first so the subclass can fill the rule
 * list. refreshFilterEntityFilterGroupName then finds the first rule listing each entity's type.
 * It may replace that rule's name with an alternative keyed by the platformId in the extra params.
 */
package com.talravel.filter_ease.core.support.group

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.filter_ease.core.model.FilterEntity

abstract class BaseFilterEntityGrouper {

    /**
     * Lookup takes the first rule whose itemTypes contain the type, so rules added earlier win
     * over later ones.
     */
    private val mFilterEntityGroupRuleList: MutableList<FilterEntityGroupRule> = mutableListOf()

    fun inflateFilterGroupNameRule() {
        onInflateFilterGroupNameRule(mFilterEntityGroupRuleList)
    }

    protected abstract fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>)

    fun refreshFilterEntityFilterGroupName(
        originList: List<FilterEntity<*>>,
        extraParams: Map<String, String>,
    ) {

        originList.forEach {
            // An entity with no matching rule is given an empty name rather than keeping its
            // previous one.
            val groupName = getFilterGroupNameByFilterItemType(it.itemType, extraParams) ?: ""
            it.filterGroupName = groupName
        }

    }

    private fun getFilterGroupNameByFilterItemType(
        itemType: String,
        extraParams: Map<String, String>
    ): String? {

        val groupRule = mFilterEntityGroupRuleList
            .firstOrNull { rule -> rule.itemTypes.contains(itemType) }
            ?: return null

        return if (groupRule.filterAlternativeGroupNames.isNotEmpty()) {
            val alternativeGroup = getFilterGroupFromAlternativeNameList(groupRule, extraParams)
            if (alternativeGroup.isNotBlank()) {
                alternativeGroup
            } else {
                groupRule.filterGroupName
            }
        } else {
            groupRule.filterGroupName
        }

    }

    private fun getFilterGroupFromAlternativeNameList(
        groupRule: FilterEntityGroupRule,
        extraParams: Map<String, String>
    ): String {

        val platformId = extraParams.getStringValue("platformId")

        if (platformId.isBlank()) {
            return ""
        }

        // Only keys named platformId with exactly the given value count. For example, with
        // platformId "3" and the entry (platformId,"3") mapped to "X", the result is "X". A
        // missing or blank match returns "", and the caller then falls back to filterGroupName.
        val groupName = groupRule.filterAlternativeGroupNames.filter {
            it.key.paramsName == "platformId" && it.key.paramsValue == platformId
        }.values.firstOrNull()

        return if (!groupName.isNullOrBlank()) groupName else ""

    }

}
